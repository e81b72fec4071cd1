package com.lorvivex.commonutil.config;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Thin wrapper over a Properties object, loaded from a file, a classpath resource, a stream or an
 * existing Properties.
 */
public class Config {

  private Properties iProperties = null;

  private static final String DEFAULT_CONFIG_FILE = "wms.config";

  private String iPropertiesFile = null;
  /**
   * Initializes the properties object from the default config file.
   *
   * @throws FileNotFoundException
   * @throws IOException
   */
  public Config() throws FileNotFoundException, IOException {
    iProperties = new Properties();
    // The default file is resolved against the working directory.
    try (InputStream mIn = new FileInputStream(DEFAULT_CONFIG_FILE)) {
      iProperties.load(mIn);
    }
    iPropertiesFile = DEFAULT_CONFIG_FILE;
  }

  public Config(String aFileName) throws FileNotFoundException, IOException {
    iProperties = new Properties();

    // Looked up as a classpath resource through this class, so "/name" resolves at the root of
    // the classpath and a name without a leading slash against this package. A missing resource
    // gives null, which load then rejects.
    try (InputStream mIn = Config.class.getResourceAsStream(aFileName)) {
      iProperties.load(mIn);
    }
    iPropertiesFile = aFileName;
  }

  /**
   * Initialized the properties object from a properties object.
   *
   * @param aProperty properties object
   */
  public Config(Properties aProperty) {
    // Holds the caller's object as is, so later changes on either side are shared. No file name is
    // recorded, so only the store overloads that take a file name or stream have a target.
    this.iProperties = aProperty;
  }

  /**
   * Initialized the properties object from a input stream.
   *
   * @param aIn input stream with property information
   * @throws IOException
   */
  public Config(InputStream aIn) throws IOException {
    this.iProperties = new Properties();
    // The stream stays open; the caller owns and closes it.
    this.iProperties.load(aIn);
  }

  /**
   * Get the value of a property using the key
   *
   * @param aKey
   * @return Value of the property
   */
  public String getProperty(String aKey) {
    return iProperties.getProperty(aKey);
  }

  /**
   * Get the entire list of property names
   *
   * @return Enumeration with all the property names
   */
  public Enumeration getKeys() {
    return iProperties.propertyNames();
  }

  /**
   * Add a property to the properties object.
   *
   * @param aKey   name of the property
   * @param aValue value of the property
   */
  public void addProperty(String aKey, String aValue) {
    iProperties.setProperty(aKey, aValue);
  }
	/**
	 * set Property to the properties object and later write to output streaming (OutputStream)
	 * @param aKey name of the property
	 * @param aValue value of the property
	 */
	public void setProperty(String aKey, String aValue) {
    // Same effect as addProperty. The change stays in memory until one of the store methods is
    // called.
    iProperties.setProperty(aKey, aValue);
	}
	/**
	 * Store setProperties to  output streaming (OutputStream)
	 *@param  aOutStream  OutputStream
	 */
	public void store(OutputStream aOutStream) throws IOException
	{
		// A null comment writes only the timestamp header line.
		iProperties.store(aOutStream,null);
	}

	/**
	 * Store setProperties to  DEFAULT FILE
	 *
	 */
	public void store() throws IOException
	{
		// Always writes to the default file name, even when this object was loaded from another
		// file or stream.
		store(DEFAULT_CONFIG_FILE);
	}
	/**
	 * Store setProperties to the named file
	 *@param  aFilename String
	 */
	public void store(String aFilename) throws FileNotFoundException, IOException
	{
		// Overwrites the file rather than appending.
		try (FileOutputStream mFos = new FileOutputStream(aFilename)) {
			iProperties.store(mFos,null);
		}
	}
}
