/*
 * Tests the ApplicationServices singleton with the shipped tool.config, and without any
 * tool.config in a separate JVM started in an empty temporary folder. main is the entry point of
 * that child JVM.
 */
package com.lorvivex.commonutil.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ApplicationServicesTest {

  @Rule
  public TemporaryFolder iFolder = new TemporaryFolder();

  /**
   * Run in a folder without tool.config by the test below: prints what the getters return.
   */
  public static void main(String[] aArgs) {
    ApplicationServices mServices = ApplicationServices.getInstance();
    // Concatenation prints a null getter as the text null.
    System.out.println("getters: " + mServices.getLogManager() + " " + mServices.getToolConfig()
        + " " + mServices.getAppConfig() + " " + mServices.getErrorConfig());
  }

  @Test
  public void readsShippedToolConfigAndTheFilesItNames() {
    ApplicationServices mServices = ApplicationServices.getInstance();

    // getInstance returns one shared object, so a test in this JVM cannot change what it loaded;
    // that is why the missing-file case runs in its own process.
    assertSame(mServices, ApplicationServices.getInstance());
    assertEquals("CONSOLE", mServices.getToolConfig().getProperty("LogType"));
    assertEquals("commonutil example", mServices.getAppConfig().getProperty("AppTitle"));
    assertEquals("Record not found", mServices.getErrorConfig().getProperty("E100"));
    assertNotNull(mServices.getLogManager());
    assertEquals(ApplicationServices.DEBUG, mServices.getLogLevel());
  }

  @Test
  public void missingToolConfigIsLoggedAndGettersStayNull() throws Exception {
    // The child's classpath is the build output under target, so the test assumes it runs from the
    // project root after compiling.
    String mClassPath = new File("target/classes").getAbsolutePath() + File.pathSeparator
        + new File("target/test-classes").getAbsolutePath();
    Process mProcess = new ProcessBuilder(
        new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", mClassPath,
        ApplicationServicesTest.class.getName())
        .directory(iFolder.getRoot()).redirectErrorStream(true).start();
    String mText = new String(mProcess.getInputStream().readAllBytes());

    // Exit code 0 shows that the missing file is logged instead of escaping main as an exception.
    assertEquals(mText, 0, mProcess.waitFor());
    assertTrue(mText, mText.contains("'> Error:\n+ ApplicationServices: cannot read tool.config\n"));
    assertTrue(mText, mText.contains("getters: null null null null"));
  }
}
