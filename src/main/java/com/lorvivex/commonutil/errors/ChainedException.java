package com.lorvivex.commonutil.errors;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Represents a chained exception.  Chained exceptions allow keeping a stack of exceptions that
 * form the exception message, similar to tracking a root cause error, but with much more flexibility.
 *
 */
public class ChainedException extends Exception{
  /**
   * Kept separately from Throwable's own cause, so getCause() does not return it.
   */
  private Throwable iPreviousThrowable   = null;

  /**
   * Default ChainedException Constructor
   */
  public ChainedException() {
    super();
  }

  /**
   * Creates a ChainedException with a specific message.
   *
   * @param aMsg - Human-readable error message
   */
  public ChainedException(String aMsg) {
    super(aMsg);
  }

  /**
   * Constructs a ChainedException, wrapping another throwable.
   *
   * @param aEx - Throwable representing the previous exception.
   */
  public ChainedException(Throwable aEx) {
    super();
    iPreviousThrowable = aEx;
  }

  /**
   * Construct a ChainedException, wrapping another throwable.  This constructor also
   * allows specifying a specific error message.
   *
   * @param aMsg - String message describing this error
   * @param aEx  - Throwable representing the previous exception
   */
  public ChainedException(String aMsg, Throwable aEx) {
    super(aMsg);
    iPreviousThrowable = aEx;
  }

  /**
   * Extracts the previous exception of this exception.  Exceptions can
   * be chained, where the current exception is caused by a previous exception,
   * and so on.
   *
   * @return Throwable - the throwable this exception wraps, or null if there is none
   */
  public Throwable getWrappedException() {
    // Equivalent to returning the field directly.
    if (iPreviousThrowable != null) {
      return iPreviousThrowable;
    } else {
      return null;
    }
  }

  /**
   * Gets the root exception probably causing this error.  If this exception
   * does not wrap another exception, the itself is returned.
   * Otherwise, working down the exception hierarchy, the last exception
   * is returned -- i.e. the root exception.
   *
   * @return first exception thrown
   */
  public Throwable getRootException() {
    // Walks only through ChainedException links. The first wrapped throwable that is not a
    // ChainedException ends the walk, even if it has its own cause.
    if (iPreviousThrowable == null) {
      return this;
    } else if (!(iPreviousThrowable instanceof ChainedException)) {
      return iPreviousThrowable;
    } else {
      return ((ChainedException)iPreviousThrowable).getRootException();
    }
  }

  /**
   * Determines if this exception is caused by the given exception
   *
   * @param aCl the exception looking for
   * @return true if this exception is caused by the exception given
   */
  public boolean contains(Class aCl) {
    if(iPreviousThrowable == null) {
      return false;
    } else if(iPreviousThrowable.getClass().equals(aCl)) {
      return true;
    } else if(!(iPreviousThrowable instanceof ChainedException)) {
      return false;
    } else {
      return ((ChainedException)iPreviousThrowable).contains(aCl);
    }
  }

  /**
   * Prints the stack trace for this exception
   */
  public void printStackTrace() {
    // Goes through printStackTrace(PrintStream) on System.err, which prints the wrapped traces
    // after this one, so output runs from outermost to innermost, each once.
    super.printStackTrace();
  }

  /**
   * Prints the stack trace for this exception and the
   * exceptions in the exception chain to the print stream given.
   *
   * @param aPS Print stream to dump stack tracke to
   */
  public void printStackTrace(PrintStream aPS) {
    super.printStackTrace(aPS);
    if(iPreviousThrowable != null)
      iPreviousThrowable.printStackTrace(aPS);
  }

  /**
   * Prints the stack trace for this exception and the
   * exceptions in the exception chain to the print writer given.
   *
   * @param aPW Print writer to dump stack trace to
   */
  public void printStackTrace(PrintWriter aPW) {
    super.printStackTrace(aPW);
    if(iPreviousThrowable != null)
      iPreviousThrowable.printStackTrace(aPW);
  }
}
