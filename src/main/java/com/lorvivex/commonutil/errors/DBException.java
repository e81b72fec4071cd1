/*
 * VZWException subtype for database failures, optionally wrapping the underlying exception as its
 * chain cause.
 */
package com.lorvivex.commonutil.errors;

public class DBException extends VZWException {

  public  DBException() {

  }

  public DBException(String aMessage) {
    super(aMessage);
  }

  public DBException( String aMessage ,  Exception aException) {
    super (aMessage,aException);
  }

}
