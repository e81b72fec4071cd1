/*
 * Holds an error code and an optional message, which can be set after construction, and joins them
 * in getInfo for VZWException to report.
 */
package com.lorvivex.commonutil.errors;

import java.io.Serializable;

public class VZWErrorInfo implements Serializable, Cloneable, IVZWErrorInfo 
{
    private String iErrorCode = null;
    private String iErrorMessage = null;
    
      public VZWErrorInfo ( String aErrorCode) 
      {
        super ();
        iErrorCode = aErrorCode;
      }

      public VZWErrorInfo ( String aErrorCode, String aErrorMessage) 
      {
        super ();
        iErrorCode = aErrorCode;
        iErrorMessage = aErrorMessage;
      }
      
      public void setErrorMessage( String aMessage ) 
      {
          iErrorMessage = aMessage;
      }
      
      public String getErrorCode () 
      {
          return iErrorCode;
      }
      
      public String getErrorMessage () 
      {
          return iErrorMessage;
      }
      
      /**
       * Null parts print as the text null, so code E1 with no message gives ErrorCode = E1
       * ErrorMessage = null.
       */
      public String getInfo() 
      {
	  	  return new StringBuffer().append("ErrorCode = ")
                                   .append(iErrorCode)
                                   .append(" ErrorMessage = ")
                                   .append(iErrorMessage).toString();

	  }
      
      /**
       * Shallow copy through Object.clone, which the Cloneable marker permits; both String fields
       * are shared.
       */
      public Object clone () throws CloneNotSupportedException 
      {
        return super.clone();
      }
}
