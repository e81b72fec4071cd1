/*
 * Tests the DAO base's id generation and its error handling on an in-memory H2 database. Each test
 * opens a fresh database holding ITEM_SEQ, a small subclass hands that connection to the base, and
 * getNextId reads the named sequence.
 */
package com.lorvivex.commonutil.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorvivex.commonutil.errors.DBException;
import java.sql.Connection;
import java.sql.DriverManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the DAO base against H2 in Oracle mode, in place of an Oracle database.
 */
public class AbstractVZWDAOTest {

  /**
   * A caller's DAO: it only has to name its columns.
   */
  static class ItemDAO extends AbstractVZWDAO {
    ItemDAO(Connection aConnection) throws DBException {
      // setDBConnection is expected to throw DBException with "Invalid Database Connection" for
      // null, as the second test checks.
      setDBConnection(aConnection);
    }

    public String getColumnNames() {
      return "ID";
    }

    public String getColumnNames(String aColumnPrefixString) {
      return aColumnPrefixString + "ID";
    }
  }

  private Connection iConnection;

  @Before
  public void openDatabase() throws Exception {
    // An H2 mem database lasts only while a connection is open, so closing it in closeDatabase
    // drops the sequence and the next test starts from 1 again.
    iConnection = DriverManager.getConnection("jdbc:h2:mem:dao;MODE=Oracle");
    // Starting at 1 means the first two getNextId calls give 1, then 2.
    iConnection.createStatement().execute("CREATE SEQUENCE ITEM_SEQ START WITH 1");
  }

  @After
  public void closeDatabase() throws Exception {
    iConnection.close();
  }

  @Test
  public void nextIdTakesSuccessiveSequenceValues() throws Exception {
    ItemDAO mDAO = new ItemDAO(iConnection);
    assertEquals(1, mDAO.getNextId("ITEM_SEQ"));
    assertEquals(2, mDAO.getNextId("ITEM_SEQ"));
  }

  @Test
  public void nullConnectionAndMissingSequenceGiveDBException() throws Exception {
    try {
      new ItemDAO(null);
      fail("a null connection was accepted");
    } catch (DBException aExpected) {
      assertEquals("Invalid Database Connection", aExpected.getMessage());
    }
    try {
      new ItemDAO(iConnection).getNextId("NO_SUCH_SEQ");
      fail("a missing sequence gave an id");
    } catch (DBException aExpected) {
      // Only the part naming the sequence with nextVal is checked, not the whole message.
      assertTrue(aExpected.getMessage().contains("NO_SUCH_SEQ.nextVal"));
    }
  }
}
