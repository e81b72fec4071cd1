/*
 * Gives data-access objects one shared JDBC connection, which subclasses must set through
 * setDBConnection before getNextId reads the next value of a named sequence; the close helpers
 * swallow errors. The insert, update and delete bodies are empty, so subclasses override what they
 * support.
 */
package com.lorvivex.commonutil.dao;

import com.lorvivex.commonutil.errors.DBException;
import com.lorvivex.commonutil.errors.VZWException;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class AbstractVZWDAO implements Serializable , IVZWDAO {

  public static int TRUE  = 1;
  public static int FALSE = 0;
  public static String YES   = "Y";
  public static String NO    = "N";

  /**
   * DB connection object. Most of the implementation of the
   * abstract methods will use this.
   *
   */
  private Connection iConnection = null;

  protected Connection getDBConnection() {
    return iConnection;
  }
  /**
   * Rejects null with DBException, so a successful set never leaves the connection null; before
   * any set, getDBConnection returns null.
   */
  protected void setDBConnection(Connection aConnection) throws DBException {

    if (aConnection != null) {
      iConnection = aConnection;
    } else {
      throw new DBException("Invalid Database Connection");
    }
  }

  protected int getNextId(String aSequenceName) throws DBException, Exception {

    PreparedStatement mQueryPS = null;
    ResultSet mQueryRS = null;
    int mId = 0;

    // For aSequenceName ORDER_SEQ this builds SELECT ORDER_SEQ.nextVal FROM dual, with the name
    // appended as given.
    String mQuery =
      new StringBuffer()
      .append(" SELECT ").append(aSequenceName).append(".nextVal ")
      .append(" FROM dual ")
      .toString();

      try {
        mQueryPS = getDBConnection().prepareStatement(mQuery );
        mQueryRS = mQueryPS.executeQuery();

        // An empty result becomes a plain Exception rather than DBException; only SQLException is
        // wrapped.
        if (mQueryRS.next() ) {
          mId = mQueryRS.getInt(1);
        } else {
          throw new Exception (new StringBuffer()
                               .append("Unable to create new ID  \nSQL: ")
                               .append(mQuery)
                               .toString());
        }
      } catch (SQLException ae) {
        throw new DBException(new StringBuffer().append("SQLException while creating new ID \nSQL: ")
                              .append(mQuery).toString(), ae);
      } catch (Exception e) {
        throw e;
      } finally {
        // Runs on success and failure; the helpers also catch the NullPointerException raised when
        // prepareStatement failed and the handles are still null.
        close(mQueryRS);
        close(mQueryPS);
      }

      return mId;

  }
  protected void close(ResultSet aRS) {
    try {
      aRS.close();
    } catch (Exception aIgnored) { ; }
  }
  protected void close(PreparedStatement aPS) {
    try {
      aPS.close();
    } catch (Exception aIgnored) { ; }
  }

  public void insert() throws VZWException {

  }
  public void update() throws VZWException {

  }
  public void delete() throws VZWException {

  }
  public abstract String getColumnNames();
  public abstract String getColumnNames(String aColumnPrefixString);
}
