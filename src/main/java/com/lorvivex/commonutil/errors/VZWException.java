package com.lorvivex.commonutil.errors;

/**
 * Chained exception that may also carry a VZWErrorInfo.
 */
public class VZWException extends ChainedException 
{
    private VZWErrorInfo iErrorInfo = null;
   
   
    public VZWException() 
    {
       super();
    }

    public VZWException(String aMesg) 
    {
       super(aMesg);
    }

    public VZWException( String aMessage ,  Exception aException) 
    {
      super (aMessage,aException);
    }
    public VZWException(IVZWErrorInfo aInfo) 
    {
        super();
        // The cast fails with ClassCastException for any IVZWErrorInfo that is not a VZWErrorInfo.
        iErrorInfo = (VZWErrorInfo)aInfo;
    }
   
    /**
     * Only the IVZWErrorInfo constructor sets the info, so after any other constructor this and the
     * other info getters return null.
     */
    public String getErrorCode()
    {   
        return iErrorInfo == null ? null : iErrorInfo.getErrorCode();
    }
   
    public String getErrorMessage()
    {
        return iErrorInfo == null ? null : iErrorInfo.getErrorMessage();
    }
   
    public IVZWErrorInfo getVZWInfo () 
    {
        return iErrorInfo;
    }
   

    public String getInfo() 
    {
       return iErrorInfo == null ? null : iErrorInfo.getInfo();
    }

}
