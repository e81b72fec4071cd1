/*
 * Routes log calls through one static Logger, which starts at DEBUG level with default formatting
 * to System.out. Constructing a LogManager builds a Logger from level, type, format and file name
 * and installs it for all callers. The level helpers funnel into the synchronized write, so
 * entries from different threads go out one at a time.
 */
package com.lorvivex.commonutil.log;

public class LogManager {

  private static Logger sLogger = new Logger(LogLevel.DEBUG, null, null);

  public LogManager(int aLogLevel, String aLogType, String aLogFormat, String aLogFileName) {
     Logger mLogger = new Logger(aLogLevel,aLogType,aLogFormat, aLogFileName);
     setLogger(mLogger);
  }

  public static synchronized void setLogger(Logger aLogger) {
    // A null logger is refused with a message on System.err, and the previous logger stays in
    // place.
    if (aLogger == null) {
      System.err.println("Logger cannot be set to null");
    } else {
      sLogger=aLogger;
    }
  }

  public static synchronized Logger getLogger() {
    return sLogger;
  }

  public static synchronized void write(int aLogLevel,
                                        String aMessage,
                                        Exception aException)
  {
      sLogger.write(aLogLevel, aMessage, aException);
  }

  public static void write(int aLogLevel, String aMessage) {
    write(aLogLevel, aMessage, null);
  }

  public static void debug(String aMessage, Exception aException) {
    write(LogLevel.DEBUG, aMessage, aException);
  }

  public static void debug(String aMessage) {
    debug(aMessage, null);
  }

  public static void info(String aMessage, Exception aException) {
    write(LogLevel.INFO, aMessage, aException);
  }

  public static void info(String aMessage) {
    info(aMessage, null);
  }

  public static void error(String aMessage, Exception aException) {
    write(LogLevel.ERROR, aMessage, aException);
  }

  public static void error(String aMessage) {
    error(aMessage, null);
  }



}
