package com.lorvivex.commonutil.log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * FileLogWriter writes formatted strings to a file.
 * File names are composed of a file name prefix, a separator (.)
 * and a date suffix (YYYYMMDD).
 *
 * <pre>
 * FileLogWriter mFileLogWriter =
 *        ((FileLogWriter) aLogWriterList.get(LogLevel.FILE));
 *mFileLogWriter.setFilePrefix("C:\\TEMP\\eq0filelog.txt.");
 *</pre>
 *
 */
public class FileLogWriter implements ILogWriter {
  /**
   * Property key suffix under which the file name prefix is configured.
   */
  private static final String FILE_NAME_KEY=          "FilePrefix";
  /**
   * The prefix key is aPrefix + "." + "FilePrefix", and the file name is prefix + "." + date.
   */
  private static final String SEPARATOR=              ".";
  private static final String DATE_SUFFIX_FORMAT=     "yyyyMMdd";
  private StreamLogWriter iStreamWriter;
  private DateFormat iDateFormat;
  private String iFilePrefix;
  private String iLastDateSuffix;

  /**
   * Each instance gets its own SimpleDateFormat, so instances do not share it across threads.
   */
  private FileLogWriter() {
      setDateFormat(new SimpleDateFormat(DATE_SUFFIX_FORMAT));
  }

  public FileLogWriter(String aFilePrefix) {
    this();
    setFilePrefix(aFilePrefix);
  }

  public FileLogWriter (String aPrefix, Properties aProperties) throws FileNotFoundException {
      this();

    String mKey=aPrefix + SEPARATOR + FILE_NAME_KEY;
    
    String mFilePrefix = aProperties.getProperty(mKey);
      // The prefix is stored before the null check, so a missing property still leaves a null
      // prefix on an object that is never returned.
      setFilePrefix(mFilePrefix);
      
      if (mFilePrefix==null) {
        throw new FileNotFoundException(
        "FileLogWriter<init>: property '" + mKey + "' must be specified.");
      }
  }

  /**
   * Appends data <code>aMessage</code> to the file named by
   * <code>getFileName()</code>, opening and closing it on each call. It is synchronized because
   * the threads that share this writer share its date format and suffix.
   *
   * @param aMessage
   * @throws IOException
   */
  public synchronized void write(String aMessage) throws IOException {
    // Today's date suffix is set first, so each write goes to the current day's file.
    setLastDateSuffix(getDateFormat().format(new Date()));
    File mLogFile = new File(getFileName());
    try (FileOutputStream mFos = new FileOutputStream(mLogFile, true)) {
      // Uses the platform default charset.
      mFos.write(aMessage.getBytes());
    }
  }

  /**
   * Closes this file without setting the file name for the next access.
   *
   * @throws IOException
   */
  public void close() throws IOException {
    // Only the stream opened by getWriter is closed. The write method keeps no stream open.
    if (iStreamWriter!= null) {
      iStreamWriter.close();
      iStreamWriter=null;
    }
  }

  /**
   * Defines the prefix for a file name.
   *
   * @param aFilePrefix
   */
  protected void setFilePrefix(String aFilePrefix) {
      iFilePrefix=aFilePrefix;
  }

  /**
   * Retrieves the prefix for a file name.
   *
   * @return prefix string of a file name.
   */
  protected String getFilePrefix() {
      return iFilePrefix;
  }

  /**
   * Defines a date suffix for a file name.
   *
   * @param aLastDateSuffix
   */
  protected void setLastDateSuffix(String aLastDateSuffix) {
      iLastDateSuffix=aLastDateSuffix;
  }

  /**
   * Gets a date suffix for a file name.
   *
   * @return last date suffix
   */
  protected String getLastDateSuffix() {
      return iLastDateSuffix;
  }

  /**
   * Defines a date format for a date suffix
   *
   * @param aDateFormat
   */
  protected void setDateFormat(DateFormat aDateFormat) {
      iDateFormat=aDateFormat;
  }

  /**
   * Retrieves a date format for a date suffix
   *
   * @return date format of the date suffix
   */
  protected DateFormat getDateFormat() {
      return iDateFormat;
  }

  /**
   * Composes a name of the file using the name prefix
   * and the date suffix.
   *
   * @return a name of the file
   */
  protected String getFileName() {
    // For example, prefix "./testlog" on 2 March gives "./testlog.20XX0302"-style names: prefix,
    // ".", then yyyyMMdd.
    return getFilePrefix() + SEPARATOR + getLastDateSuffix();
  }

  /**
   * Retrieves stream writer, reopening the file when the date has changed.
   *
   * @return stream writer for the current log file
   */
  protected StreamLogWriter getWriter() throws IOException {

    String mDateSuffix = getDateFormat().format(new Date());

    // When the date changes, the open file is closed and a new one is opened under the new day's
    // suffix.
    if (iStreamWriter != null && !mDateSuffix.equals(getLastDateSuffix())) {
      System.out.println(" Closing old file.");
      this.close();
    } 

      // The suffix must be set before getFileName so that the new file gets today's date.
      setLastDateSuffix(mDateSuffix);

      if (iStreamWriter==null) {
        System.out.println(" Creating/Opening the log file: " + getFileName());
        // Opened in append mode, so a restart on the same day continues the existing file.
        iStreamWriter=new StreamLogWriter(new FileOutputStream(getFileName(), true));
      }

      return iStreamWriter;
  }
}
