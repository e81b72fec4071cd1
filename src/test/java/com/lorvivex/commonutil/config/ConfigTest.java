/*
 * Checks that Config round-trips properties through files and reads a classpath resource. The
 * first test writes through the no-argument store() and reads back with new Config(), then stores
 * under a named file and reloads that file through a stream.
 */
package com.lorvivex.commonutil.config;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigTest {

  @Rule
  public TemporaryFolder iFolder = new TemporaryFolder();

  @Test
  public void loadsDefaultFileAndStoresToNamedFile() throws Exception {
    // The no-argument calls are expected to share wms.config in the working directory, so the
    // finally block deletes it even when an assertion fails.
    File mDefaultFile = new File("wms.config");
    try {
      Properties mProperties = new Properties();
      mProperties.setProperty("Host", "alpha");
      new Config(mProperties).store();

      Config mConfig = new Config();
      assertEquals("alpha", mConfig.getProperty("Host"));

      mConfig.setProperty("Host", "beta");
      String mFileName = new File(iFolder.getRoot(), "saved.config").getPath();
      mConfig.store(mFileName);
      try (InputStream mIn = new FileInputStream(mFileName)) {
        assertEquals("beta", new Config(mIn).getProperty("Host"));
      }
    } finally {
      mDefaultFile.delete();
    }
  }

  @Test
  public void loadsResourceAtClasspathRoot() throws Exception {
    // The leading slash names a resource at the classpath root.
    assertEquals("hello", new Config("/classpath-test.config").getProperty("Greeting"));
  }
}
