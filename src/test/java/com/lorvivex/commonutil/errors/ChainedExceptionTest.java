/*
 * Tests the exception chain: walking causes to the innermost one, finding a class anywhere in the
 * chain, the code and message carried by VZWErrorInfo, and the text printStackTrace writes.
 */
package com.lorvivex.commonutil.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import org.junit.Test;

public class ChainedExceptionTest {

  @Test
  public void chainFindsRootAndContainedClasses() {
    IllegalStateException mInner = new IllegalStateException("inner");
    ChainedException mOuter = new ChainedException("outer", new DBException("mid", mInner));

    // The root is the deepest cause, two levels down here; an exception with no cause is its own
    // root.
    assertSame(mInner, mOuter.getRootException());
    // contains is expected to find classes at every depth of the chain and to report false for a
    // class absent from it.
    assertTrue(mOuter.contains(DBException.class));
    assertTrue(mOuter.contains(IllegalStateException.class));
    assertFalse(mOuter.contains(IOException.class));
    ChainedException mAlone = new ChainedException("alone");
    assertSame(mAlone, mAlone.getRootException());
  }

  @Test
  public void errorInfoGivesCodeMessageAndCombinedInfoOrNullWithoutInfo() throws Exception {
    VZWErrorInfo mInfo = new VZWErrorInfo("E1", "bad input");
    VZWException mException = new VZWException(mInfo);

    assertEquals("E1", mException.getErrorCode());
    assertEquals("bad input", mException.getErrorMessage());
    assertEquals("ErrorCode = E1 ErrorMessage = bad input", mException.getInfo());
    VZWErrorInfo mCopy = (VZWErrorInfo) mInfo.clone();
    assertNotSame(mInfo, mCopy);
    assertEquals(mInfo.getInfo(), mCopy.getInfo());
    // A DBException built from a message alone carries no error info, so both its code and its
    // combined info are null.
    DBException mPlain = new DBException("no row");
    assertNull(mPlain.getErrorCode());
    assertNull(mPlain.getInfo());
  }

  @Test
  public void printStackTracePrintsEachOfTheChainOnceOutermostFirst() {
    ChainedException mOuter =
        new ChainedException("outer", new ChainedException("mid", new Exception("inner")));
    // System.err is swapped for a buffer and restored in finally, so later tests still print to
    // the real stream.
    PrintStream mOldErr = System.err;
    ByteArrayOutputStream mErr = new ByteArrayOutputStream();
    System.setErr(new PrintStream(mErr, true));
    try {
      mOuter.printStackTrace();
    } finally {
      System.setErr(mOldErr);
    }

    String mText = mErr.toString();
    String[] mHeaders = {"ChainedException: outer", "ChainedException: mid", "Exception: inner"};
    int mLast = -1;
    for (String mHeader : mHeaders) {
      int mAt = mText.indexOf(mHeader);
      // Each header must come after the previous one and appear exactly once, so only a chain
      // printed outermost first with no cause repeated passes.
      assertTrue(mText, mAt > mLast && mText.indexOf(mHeader, mAt + 1) < 0);
      mLast = mAt;
    }
  }
}
