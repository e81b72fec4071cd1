package com.lorvivex.commonutil.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Properties;

/**
 * See {@link ILogFormatter}
 *
 * <P>This implementation formats log messages as follows:
 * <pre>
 * &lt;Message&gt;
 * &lt;Date&gt;2006-10-13 10:49:53&lt;/Date&gt;
 * &lt;Thread&gt;regression&lt;/Thread&gt;
 * &lt;LogLevel&gt;INFO&lt;/LogLevel&gt;
 * &lt;Body&gt;
 * Executing PoolTest()
 * &lt;/Body&gt;
 * &lt;Exception&gt;
 * &lt;StackTrace&gt;
 * (stack trace of the exception, if one was given)
 * &lt;/StackTrace&gt;
 * &lt;/Exception&gt;
 * &lt;/Message&gt;
 * </pre>
 * </P>
 * 
 */
public class XMLLogFormatter implements ILogFormatter
{
	
	/**
	 * One immutable, thread-safe formatter shared by all calls. It yields values like
	 * "2006-10-13 10:49:53" with a 24-hour clock.
	 */
	private static final DateTimeFormatter sDateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	
    /**
     * Constructs an XMLLogFormatter based on the specified
     * properties.  Enables formatting of log messages in XML.
     * @param aPrefix When specifying the properties in a 
     * property file, each property must be prefixed 
     * by this value followed by a period ".".
     * @param aProperties Instance of the <code>java.util.Properties</code>
     * class containing properties to configure this 
     * log message formatter.
     */
    public XMLLogFormatter(String aPrefix, Properties aProperties) {
    }
    /**
     * Formats the log message as an XML <code>Message</code> element
     * holding the date, thread name, log level, message body and,
     * if given, the exception's stack trace.
     * @param aLogLevel The log level to leverage during formatting.
     * @param aMessage The string log message to format.
     * @param aException A Java Exception object associated with this log message
     */
    public String format(int aLogLevel, String aMessage,
    		Exception aException) {
        // The message is built in memory and returned as one string. println ends each element
        // with the platform line separator.
        StringWriter mStringWriter = new StringWriter();
        
        PrintWriter mPrintWriter = new PrintWriter(mStringWriter);
        
        mPrintWriter.println("<Message>");
        
        mPrintWriter.print("<Date>");
        mPrintWriter.print(sDateFormat.format(LocalDateTime.now()));
        mPrintWriter.println("</Date>");
        
        mPrintWriter.print("<Thread>");
        mPrintWriter.print(Thread.currentThread().getName());
        mPrintWriter.println("</Thread>");
        
        mPrintWriter.print("<LogLevel>");
        mPrintWriter.print(LogLevel.getText(aLogLevel));
        mPrintWriter.println("</LogLevel>");
        
        mPrintWriter.println("<Body>");
        // Characters such as < or & are escaped, so the body reads back as given.
        mPrintWriter.println(escape(String.valueOf(aMessage)));
        mPrintWriter.println("</Body>");
        
        // Prints an empty string when no exception was given, so the Exception element appears
        // only when one was passed.
        mPrintWriter.print(getExceptionXML(aException));

        mPrintWriter.println("</Message>");
        
        return mStringWriter.toString();
    }
    
    /**
     * Uses the #format(int, String, Exception) method
     * @param aLogLevel The log level to leverage during formatting.
     * @param aMessage The string log message to format.
     * @see #format(int, String, Exception)
     */
    public String format(int aLogLevel, String aMessage) {
        return format(aLogLevel, aMessage, null);
    }
    
    /**
     * Returns "" for null. Otherwise it wraps the full stack trace, including causes as printed by
     * printStackTrace, in Exception and StackTrace elements.
     */
    private String getExceptionXML(Exception aException) {
    	if(aException == null) {
    		return "";
    	}
    	
        StringWriter mStringWriter = new StringWriter();
        PrintWriter mWriter = new PrintWriter(mStringWriter);
        mWriter.println("<Exception>");
        mWriter.println("<StackTrace>");
        StringWriter mTrace = new StringWriter();
    	aException.printStackTrace(new PrintWriter(mTrace));
        mWriter.print(escape(mTrace.toString()));
        mWriter.println("</StackTrace>");
        mWriter.println("</Exception>");
    	return mStringWriter.toString();
    }

    /**
     * Escapes &amp;, &lt; and &gt; so that the text reads back unchanged from its element.
     */
    private static String escape(String aText) {
        return aText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

}
