package com.lorvivex.commonutil.log;

/**
 * LogTester tests Logger classes.
 *
 * LogTester.java
 *
 */

public class LogTester {
  /**
   * Runs the tests.
   */
  public static void main(String[] args) {
    LogTester mLogTester = new LogTester();
    mLogTester.runTests();

  }

  /**
   * Runs a series of tests and returns the number of errors found.  Test messages are
   * written to the default log provided by LogManager.
   * 
   * @return number error found or only zero if no errors found
   */
  public  int runTests() {
    // Counts failures that were caught. Whether a message was filtered or shown is checked only by
    // eye on stdout.
    int mErrorCount = 0;
    
    mErrorCount += runLoggerTest();

    return mErrorCount;
  }

  /**
   * Tests Default logger configuration.
   * 
   * @return number of errors or zero if no error found
   */
  public int runLoggerTest() {
    int mErrorCount = 0;
    
    try {
	  // At INFO level, DEBUG (0) falls below the minimum, so test 1 should print nothing.
	  Logger mInfoLogger = new Logger(LogLevel.INFO, null, null);
      LogManager.setLogger(mInfoLogger);
    } catch (Exception e) {
      e.printStackTrace();
      mErrorCount++;
      return mErrorCount;
    }

    try {
      LogManager.debug("runLoggerTest(1): This message should not appear on stdout");
    } catch (Exception e) {
      e.printStackTrace();
      mErrorCount++;
    }

    try {
      LogManager.info("runLoggerTest(2): This message should appear on stdout");
    } catch (Exception e) {
      e.printStackTrace();
      mErrorCount++;
    }

    try {
      LogManager.info("runLoggerTest(3): This message should include an exception", 
                                               new Exception("Exception text"));
    } catch (Exception e) {
      e.printStackTrace();
      mErrorCount++;
    }
    
    try {            
	 Logger mXMLInfoLogger = new Logger(LogLevel.INFO,  new XMLLogFormatter(null, null), null);
 	 LogManager.setLogger(mXMLInfoLogger);
    } catch (Exception e) {
      e.printStackTrace();
      mErrorCount++;
      return mErrorCount;
    }

    try {            
	 // Repeats the previous setup block unchanged.
	 Logger mXMLInfoLogger = new Logger(LogLevel.INFO,  new XMLLogFormatter(null, null), null);
 	 LogManager.setLogger(mXMLInfoLogger);
    } catch (Exception e) {
      e.printStackTrace();
      mErrorCount++;
      return mErrorCount;
    }

    try {
      LogManager.info("runLoggerTest(4): This XML message should include an exception", 
                                               new Exception("XML Exception text"));
    } catch (Exception e) {
      e.printStackTrace();
      mErrorCount++;
    }    

 try {            
	 // This output lands in "./testlog.<yyyyMMdd>".
	 Logger mXMLFileLogger = new Logger(LogLevel.INFO,  new XMLLogFormatter(null, null), 
                                        new FileLogWriter("./testlog"));
 	 LogManager.setLogger(mXMLFileLogger);
    } catch (Exception e) {
      e.printStackTrace();
      mErrorCount++;
      return mErrorCount;
    }

    try {
      LogManager.info("runLoggerTest(4): This XML message should include an exception and should go to a log file.", 
                                               new Exception("XML Exception text"));
    } catch (Exception e) {
      e.printStackTrace();
      mErrorCount++;
    }    


    return mErrorCount;
    }
}
