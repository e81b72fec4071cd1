package com.lorvivex.commonutil.log;

import java.io.IOException;
import java.util.Properties;

/**
 * Logger class composes a log entry and writes it into a file,
 * a database, or an output stream.
 *
 */
public class Logger {
  /**
   * Minimum log level that gets written.
   */
  private int iMinLogLevel;

  /**
   * Formatter used for formatting log entries.
   *
   */
  private ILogFormatter iFormatter;

  /**
   * Writer used for writing log entries into a file, a database, or
   * other media.
   */
  private ILogWriter iWriter;

  //constructors
  public Logger(int aMinLogLevel, ILogFormatter aFormatter, ILogWriter aWriter) {
    super();

    // An out-of-range level falls back to INFO, and null formatter or writer arguments fall back
    // to defaults.
    if(LogLevel.isValidLogLevel(aMinLogLevel)) {
      iMinLogLevel = aMinLogLevel;
    } else {
      iMinLogLevel = LogLevel.INFO;
    }

    if(aFormatter != null) {
      iFormatter = aFormatter;
    } else {
      iFormatter = new DefaultLogFormatter("", new Properties());
    }

    if(aWriter != null) {
      iWriter = aWriter;
    } else {
      iWriter = new StreamLogWriter(System.out);
    }

  }

  public Logger(int aLogLevel, String aLogType, String aLogFormat, String aLogFileName) {

   super();
   ILogFormatter mLogFormatter = null;
   ILogWriter mLogWriter = null;

   if(!LogLevel.isValidLogLevel(aLogLevel)) {
     aLogLevel = LogLevel.INFO;
    }

   // if invalid log type, still have to get logWriter
   if(LogLevel.isValidLogType(aLogType)) {
    // The file name is used as the file prefix, and a date suffix is added at write time.
    if(aLogType.equalsIgnoreCase(LogLevel.FILE)) {
     mLogWriter = new FileLogWriter(aLogFileName);
    } else if (aLogType.equalsIgnoreCase(LogLevel.CONSOLE)) {
              mLogWriter = new StreamLogWriter(System.out);
      } else if (aLogType.equalsIgnoreCase(LogLevel.DB)) {
        // no writer is created for the DB log type
      } else {
        // Cannot be reached, because isValidLogType accepts only FILE, DB or CONSOLE.
        mLogWriter = new StreamLogWriter(System.out);
      }
   } else {
      // A null type throws in isValidLogType before reaching here.
      aLogType = LogLevel.CONSOLE;
      mLogWriter = new StreamLogWriter(System.out);
   }

   // After this, the format is never null and always valid, so the inner fallbacks below are never
   // taken.
   if(!LogLevel.isValidLogFormat(aLogFormat)) {
     aLogFormat = LogLevel.DEFAULT;
   }

   // no formatter is created for the DB log type
   if(!aLogType.equalsIgnoreCase(LogLevel.DB)) {
       if(aLogFormat != null) {
         if(LogLevel.isValidLogFormat(aLogFormat)) {
            if(aLogFormat.equalsIgnoreCase(LogLevel.XML)) {
             mLogFormatter = new XMLLogFormatter("", new Properties() );
           }else {
             mLogFormatter = new DefaultLogFormatter( "", new Properties() );
            }
      }else {
             mLogFormatter = new DefaultLogFormatter( "", new Properties() );
            }
      } else {
          mLogFormatter = new DefaultLogFormatter( "", new Properties() );
        }
   }

   // The DB type has no writer or formatter of its own, so, as in the other constructor, it falls
   // back to the default format on the console.
   this.iFormatter = mLogFormatter != null ? mLogFormatter : new DefaultLogFormatter("", new Properties());
   this.iWriter = mLogWriter != null ? mLogWriter : new StreamLogWriter(System.out);
   this.iMinLogLevel = aLogLevel;
  }

  /**
   * Formats a log entry, calling a formatter <code>ILogFormatter</code>
   * and writes it using a writer <code>ILogWriter</code>.
   *
   * @param aLogLevel   -  defined as a constant under <code>LogLevel</code>.
   * @param aMessage    -  (optional) string message to log
   * @param aException  -  (optional) exception to log
   *
   */
  public void write(int aLogLevel, String aMessage, Exception aException) {
    // Only levels at or above the minimum are written, so a minimum of INFO also passes ERROR and
    // FATAL.
    if (aLogLevel >= iMinLogLevel) {
      try {
        iWriter.write(iFormatter.format(aLogLevel, aMessage, aException));
      } catch (IOException ioe) {
        // Write failures go to stderr instead of reaching the caller. Other runtime errors still
        // propagate.
        System.err.println("Could not write loglevel: " + aLogLevel +
                           ", Message: '" + aMessage +
                           "', Exception: '" + aException + "'.");
      }
    }
  }

  /**
   * Close and reset the iWriter
   */
  public void close(){
    try{
      iWriter.close();
    }catch(Exception e){
      e.printStackTrace();
    }
  }

}
