package com.lorvivex.commonutil.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import org.junit.Test;

public class ChainedExceptionTest {

  @Test
  public void chainFindsRootAndContainedClasses() {
    IllegalStateException mInner = new IllegalStateException("inner");
    ChainedException mOuter = new ChainedException("outer", new DBException("mid", mInner));

    assertSame(mInner, mOuter.getRootException());
    assertTrue(mOuter.contains(DBException.class));
    assertTrue(mOuter.contains(IllegalStateException.class));
    assertFalse(mOuter.contains(IOException.class));
    ChainedException mAlone = new ChainedException("alone");
    assertSame(mAlone, mAlone.getRootException());
  }

  @Test
  public void errorInfoGivesCodeMessageAndCombinedInfo() throws Exception {
    VZWErrorInfo mInfo = new VZWErrorInfo("E1", "bad input");
    VZWException mException = new VZWException(mInfo);

    assertEquals("E1", mException.getErrorCode());
    assertEquals("bad input", mException.getErrorMessage());
    assertEquals("ErrorCode = E1 ErrorMessage = bad input", mException.getInfo());
    VZWErrorInfo mCopy = (VZWErrorInfo) mInfo.clone();
    assertNotSame(mInfo, mCopy);
    assertEquals(mInfo.getInfo(), mCopy.getInfo());
  }
}
