/*
 * Tests that file logging appends each entry to a file named by the prefix plus today's date. It
 * also checks that LogTester finishes with 0 and writes its own dated file in the working
 * directory.
 */
package com.lorvivex.commonutil.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileLogWriterTest {

  @Rule
  public TemporaryFolder iFolder = new TemporaryFolder();

  private static String today() {
    // yyyyMMdd is the suffix FileLogWriter is expected to add after a dot.
    return new SimpleDateFormat("yyyyMMdd").format(new Date());
  }

  @After
  public void restoreSharedLogger() {
    // Tests replace the shared logger, so each test ends by putting back a DEBUG logger with null
    // formatter and writer.
    LogManager.setLogger(new Logger(LogLevel.DEBUG, null, null));
  }

  @Test
  public void entriesAppendToTheDatedFile() throws Exception {
    String mPrefix = new File(iFolder.getRoot(), "app").getPath();
    Logger mLogger = new Logger(LogLevel.INFO, null, new FileLogWriter(mPrefix));
    mLogger.write(LogLevel.INFO, "first entry", null);
    mLogger.write(LogLevel.INFO, "second entry", null);

    String mText = Files.readString(new File(mPrefix + "." + today()).toPath());
    int mFirst = mText.indexOf("+ first entry");
    // Entries are expected to carry a "+ " prefix and to appear in the order they were written.
    assertTrue(mText, mFirst >= 0 && mText.indexOf("+ second entry") > mFirst);
  }

  @Test
  public void logTesterRunsCleanAndWritesItsDatedFile() throws Exception {
    File mLogFile = new File("testlog." + today());
    // Deleting first stops a file from an earlier run on the same day from passing the check.
    mLogFile.delete();

    assertEquals(0, new LogTester().runTests());
    String mText = Files.readString(mLogFile.toPath());
    assertTrue(mText, mText.contains("should go to a log file.\n</Body>"));
  }
}
