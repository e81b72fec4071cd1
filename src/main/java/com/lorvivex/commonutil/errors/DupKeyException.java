/*
 * VZWException subtype with the same three constructor forms; the no-argument form leaves the
 * message null.
 */
package com.lorvivex.commonutil.errors;

public class DupKeyException extends VZWException
{
  public  DupKeyException() {
  }
  public DupKeyException(String aMessage)
  {
    super(aMessage);
  }
  public DupKeyException( String aMessage ,  Exception aException)
  {
    super (aMessage,aException);
  }
}
