package com.lorvivex.commonutil.log;

/**
 * Defines a set of methods for formatting log entries. 
 *
 */
public interface ILogFormatter {
  /**
   * Formats a log entry.
   * 
   * @param aLogLevel 
   * @param aMessage
   * @param aException
   * @return formatted log entry
   */
  public String format(int aLogLevel, String aMessage, Exception aException); 

  /**
   * Formats a log entry.
   * 
   * @param aLogLevel
   * @param aMessage
   * @return formatted log entry
   */
  public String format(int aLogLevel, String aMessage);

}
