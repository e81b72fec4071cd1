/*
 * Tests Logger output for several writer and formatter choices: the default text form, the XML
 * form with a stack trace, console output picked by setting names, and filtering by level. The
 * LogManager's shared logger and System.out are the shared state, and both are put back after each
 * test.
 */
package com.lorvivex.commonutil.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Test;

public class LoggerTest {

  @After
  public void restoreSharedLogger() {
    LogManager.setLogger(new Logger(LogLevel.DEBUG, null, null));
  }

  /**
   * Runs aAction with System.out captured and returns what it printed.
   */
  private static String captureStdout(Runnable aAction) {
    // System.out is restored in finally, so printing still reaches the real stream even when the
    // action fails.
    PrintStream mOldOut = System.out;
    ByteArrayOutputStream mOut = new ByteArrayOutputStream();
    System.setOut(new PrintStream(mOut, true));
    try {
      aAction.run();
    } finally {
      System.setOut(mOldOut);
    }
    return mOut.toString();
  }

  @Test
  public void writesDefaultAndXmlEntriesToStream() {
    ByteArrayOutputStream mOut = new ByteArrayOutputStream();
    new Logger(LogLevel.INFO, null, new StreamLogWriter(mOut))
        .write(LogLevel.INFO, "plain entry", null);
    // Both loggers write into one buffer, so the text holds the plain entry followed by the XML
    // one.
    new Logger(LogLevel.INFO, new XMLLogFormatter(null, null), new StreamLogWriter(mOut))
        .write(LogLevel.INFO, "xml entry", new Exception("xml cause"));

    String mText = mOut.toString();
    assertTrue(mText, mText.contains("'> Info:\n+ plain entry\n"));
    assertTrue(mText, mText.contains("<LogLevel>Info</LogLevel>\n<Body>\nxml entry\n</Body>"));
    assertTrue(mText, mText.contains("<StackTrace>\njava.lang.Exception: xml cause"));
  }

  @Test
  public void logManagerFromSettingsReplacesSharedLogger() {
    String mText = captureStdout(() -> {
      // Building a LogManager is expected to replace the shared logger, so the static debug call
      // goes to the new console XML logger.
      new LogManager(LogLevel.DEBUG, "CONSOLE", "XML", null);
      LogManager.debug("from settings");
    });
    assertTrue(mText, mText.contains("<LogLevel>Debug</LogLevel>\n<Body>\nfrom settings\n"));
  }

  @Test
  public void infoHidesDebugNotErrorAndUnknownOrDbTypeFallsBackToConsoleText() {
    String mText = captureStdout(() -> {
      // PRINTER and HTML are names this test expects Logger to fall back from to console text
      // output, and it expects the same for DB with XML.
      Logger mLogger = new Logger(LogLevel.INFO, "PRINTER", "HTML", null);
      // With the threshold at INFO, DEBUG entries are dropped, while INFO and the more severe
      // ERROR pass.
      mLogger.write(LogLevel.DEBUG, "hidden entry", null);
      mLogger.write(LogLevel.INFO, "shown entry", null);
      mLogger.write(LogLevel.ERROR, "error entry", null);
      new Logger(LogLevel.INFO, "DB", "XML", null).write(LogLevel.INFO, "db entry", null);
    });
    assertFalse(mText, mText.contains("hidden entry"));
    assertTrue(mText, mText.contains("'> Info:\n+ shown entry\n"));
    assertTrue(mText, mText.contains("'> Error:\n+ error entry\n"));
    assertTrue(mText, mText.contains("'> Info:\n+ db entry\n"));
  }
}
