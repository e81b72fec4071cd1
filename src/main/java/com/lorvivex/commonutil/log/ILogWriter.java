package com.lorvivex.commonutil.log;

import java.io.IOException;

/**
 * Sink for formatted log entries.
 */
public interface ILogWriter {
  /**
   * Writes a log entry.
   * 
   * @param aMessage
   * @throws IOException
   */
  public void write(String aMessage) throws IOException;
  
  /**
   * Closes the log.
   * 
   * @throws IOException
   */
  public void close() throws IOException;
}
