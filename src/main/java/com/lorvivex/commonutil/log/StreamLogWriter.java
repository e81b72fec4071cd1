package com.lorvivex.commonutil.log;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * StreamLogWriter is a convenience class for any output stream such as 
 * <code>System.out</code> or <code>System.err</code>.
 * 
 */
public class StreamLogWriter implements ILogWriter{
    
    /**
     * Holds total errors seen writing to this stream
     */
    private int iErrorCount = 0;
    /**
     * Number of allowed I/O errors before this stream is disabled.
     */
    public static final int ERROR_COUNT_THRESHOLD = 10;
    
    /**
     * Flag to indicate this stream has been disabled due to too many I/O errors
     */
    private boolean iDisabled = false;
    
    private OutputStreamWriter iStreamWriter;
    
    /**
     * Creates a log message writer for any stream, such as 
     * <code>System.out</code> or <code>System.err</code>.
     * The {@link #close()} method closes the underlying stream.
     * For example, the following will log messages to <code>System.out</code>:
     * <pre>
     * 	new StreamLogWriter(System.out);
     * </pre>
     * @param aStream The output stream to use for writing.
     */
    public StreamLogWriter(OutputStream aStream) {
        //Use a writer to map to the default character encoding
        if(aStream != null) {
            // Characters are encoded with the platform default charset.
            iStreamWriter = new OutputStreamWriter(aStream);
        }
        else {
            System.err.println("StreamLogWriter<init>: OutputStream cannot be null");
        }
    }

    /**
     * @see com.lorvivex.commonutil.log.ILogWriter#write(java.lang.String)
     */
    public void write(String aConvertedMessage) {
        // Once disabled, messages are dropped without notice. Nothing in this class resets the
        // flag.
        if(iDisabled) {
            return;
        }
        
        try {
            iStreamWriter.write(aConvertedMessage);
            // Flushing after each message puts it on the stream right away instead of leaving it
            // in the writer's buffer.
            iStreamWriter.flush();
        }
        catch(IOException ioe) {
            bumpErrorCount();
            ioe.printStackTrace();
        }
    }
    
    /**
     * Closes the writer and the underlying stream.
     * @throws IOException If closing the stream fails
     */
    public void close() throws IOException {
        iStreamWriter.close();
    }
    
    /**
     * Counter and flag belong to this instance. On its tenth error (ERROR_COUNT_THRESHOLD) this
     * instance stops writing and its writer is closed.
     */
    private synchronized void bumpErrorCount() {
        iErrorCount++;
        if(iErrorCount >= ERROR_COUNT_THRESHOLD) {
            iDisabled = true;
            System.err.println("The maximum I/O error count (" + ERROR_COUNT_THRESHOLD + ") " + 
            		"for this output stream has been reached.  " +
            		"New log messages will be ignored.");
            
            // Close failures are ignored because this stream is being abandoned anyway.
            try{
                iStreamWriter.close();
            } catch(Exception ignore){}
        }
    }
}
