package com.lorvivex.commonutil.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * DefaultLogFormatter is a class to format output for the log.
 * Log entries are in following format:
 * <h4><pre>
 * &lt;date, 'thread'&gt; loglevel:
 * message text or exception stack trace text
 * </pre></h4>
 * Where loglevel, message text, or stack trace are indented and conform to this structure:
 * <h4><pre>
 * '+' multi-line text startng on first line
 * '+' second line of multi-line text.
 * </pre></h4>
 *
 */
public class DefaultLogFormatter implements ILogFormatter {

  /**
   * Both arguments are ignored. They are kept so this class is built the same way as the other
   * formatters.
   */
  public DefaultLogFormatter( String aPrefix, Properties aProperties ){ }

  /**
   * Shared by every instance and thread, which DateTimeFormatter, being immutable, allows.
   */
  private final static DateTimeFormatter sDateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

  /**
   * Formats <code>aMessage</code> (if non-empty) as well as <code>aException</code> (if it is non-null)
   * with a log level <code>aLogLevel</code> to be logged by a writer.
   *
   * @param aLogLevel
   * @param aMessage (optional) message.
   * @param aException (optional) exception.
   * @return formatted string
   */
  public String format(int aLogLevel, String aMessage, Exception aException) {

      String mFullMessage = aMessage;
      if (mFullMessage == null) {
         // A null message is logged as a placeholder line rather than failing in indent.
         mFullMessage = "No message text";
      }
      
      StringWriter mStringWriter = new StringWriter();
      PrintWriter mPrintWriter = new PrintWriter( mStringWriter );
      mPrintWriter.print("<");
      mPrintWriter.print(sDateFormat.format(LocalDateTime.now()));
      mPrintWriter.print(", '");
      mPrintWriter.print(Thread.currentThread().getName());
      mPrintWriter.print("'> ");
      mPrintWriter.print(LogLevel.getText(aLogLevel));
      mPrintWriter.println(":");
      // Every line of the message gets a "+ " prefix, so a two-line message becomes "+ a\n+ b\n".
      mPrintWriter.print(indent(mFullMessage));
    
      if (aException != null) {
        mPrintWriter.print(indent(getStackTraceText(aException)));
      }
      mPrintWriter.println();
      return mStringWriter.toString();
    }

    /**
     * Formats <code>aMessage</code> with a log level <code>aLogLevel</code> to be logged by a writer.
     *
     * @param aLogLevel - log level
     * @param aMessage  - (Optional) message
     * @return formatted string
     */
    public String format(int aLogLevel, String aMessage) {
      return format(aLogLevel,aMessage,null);
    }

    /**
     * Indents each line by a plus sign (+)
     *
     * @param aMessage
     * @return indented string
     */
    private String indent(String aMessage) {
      // StringTokenizer drops empty tokens, so blank lines disappear, and an empty message
      // produces no output line. Any "\r" in the text stays in place.
      StringTokenizer mTokenizer = new StringTokenizer(aMessage,"\n");
      StringWriter mWriter = new StringWriter();
      while(mTokenizer.hasMoreTokens()) {
        mWriter.write("+ ");
        mWriter.write(mTokenizer.nextToken());
        mWriter.write("\n");
      }
      return mWriter.toString();
    }

    /**
     * Returns stack trace of an exception.
     *
     * @param aException
     * @return string of a stack
     */
    private String getStackTraceText(Exception aException) {
      StringWriter  mStringWriter = new StringWriter();
      PrintWriter mPrintWriter = new PrintWriter(mStringWriter);
      // This goes through any printStackTrace override, so a ChainedException also prints its
      // wrapped exception.
      aException.printStackTrace(mPrintWriter);
      return mStringWriter.toString();
   }
}
