/*
 * Read access to an error code, its message and a combined description.
 */
package com.lorvivex.commonutil.errors;

public interface IVZWErrorInfo 
{
   public String getInfo();
   public String getErrorCode();
   public String getErrorMessage();
}
