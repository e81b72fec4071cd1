package com.lorvivex.commonutil.log;

/**
 * LogLevel contains log levels and log structure parameters
 * such as log types and formats.
 * 
 */
public class LogLevel {
  /**
   * Each level value is also an index into LEVEL_TEXT, so the two must stay in the same order.
   */
  public final static int DEBUG   = 0;
  public final static int INVALID = 1;
  public final static int INFO    = 2;
  public final static int ERROR   = 3;
  public final static int FATAL   = 4;
  /**
   * The names must line up with the constants above. For example, getText(3) returns "Error".
   */
  private static final String[] LEVEL_TEXT =
                   {"Debug", "Invalid", "Info", "Error", "Fatal"};

  /**
   * Log types and formats. XML and DEFAULT are formats, not types.
   */
  public final static String FILE    = "FILE";
  public final static String DB      = "DB";
  public final static String CONSOLE = "CONSOLE";
  public final static String XML     = "XML";
  public final static String DEFAULT = "DEFAULT";
    
  /**
  * Retrieves a string represntation of the <code>aLogLevel</code>.
  *
  * @param aLogLevel
  * @return text description of a log level
  */
  public static String getText(int aLogLevel) {
    if (isValidLogLevel(aLogLevel)) {
      return LEVEL_TEXT[aLogLevel];
    } else {
      return "Invalid log level";
    }
  }

  /**
   * Gets a log level value for a log level given in a string,
   * ignoring the case.
   * The default value is 1, which is an invalid log level.
   * 
   * @param aLevel log level as a string
   * @return integer value of the log level or 1 - invalid level
   */
  public static int getLevelValue(String aLevel) {
    // An unknown name maps to INVALID (1). That value is itself in range, so callers cannot tell
    // it apart from a real "Invalid" level.
    int mLevel = INVALID;

    for (int i = 0; i < LEVEL_TEXT.length; i++) {
      // If aLevel is null, it never matches, so the result is INVALID.
      if (LEVEL_TEXT[i].equalsIgnoreCase(aLevel)) {
        mLevel = i;
        break;
      }
    }
    
    return mLevel;
  }

  /**
   * Validates passed log level
   * 
   * @param aLogLevel
   * @return - true if valid log level passed
   */
  public static boolean isValidLogLevel(int aLogLevel) {
    boolean b = true;
    if (aLogLevel < 0                 || 
        aLogLevel >= LEVEL_TEXT.length ) {
        b = false;
    }
    return b;    
    
  }
  
  /** 
   * Validates a type of the log.  Valid log types are:
   * <ul>
   * <li> LogLevel.FILE
   * <li> LogLevel.DB
   * <li> LogLevel.CONSOLE
   * </ul>
   *
   * @param aLogType
   * @return true if valid log type passed
   */ 
  public static boolean isValidLogType(String aLogType) {
    boolean b = true;

    // Throws NullPointerException for a null type. XML and DEFAULT are not accepted as types.
    if(aLogType.equalsIgnoreCase(FILE)) {
      b = true;
    } else if(aLogType.equalsIgnoreCase(DB)) {
         b = true; 
    } else if(aLogType.equalsIgnoreCase(CONSOLE)) {
         b = true; 
    } else {
        b = false;
    }
    return b;
  }
 
  /** 
   * Validates a log format
   * 
   * @param aLogFormat
   * @return <code>true</code> - if valid log format is passed, <code>false</code>- otherwise
   */
  public static boolean isValidLogFormat(String aLogFormat) {
    // Throws NullPointerException for a null format.
    if(aLogFormat.equalsIgnoreCase(XML)) {
      return true;
    } else if(aLogFormat.equalsIgnoreCase(DEFAULT)) {
         return true;
    } else {
        return false;
    }
  }
 
}
