package com.pelletix.pgrd.csl.util.persistence;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

/**
 * Utility class that has helper methods to return the next value from Oracle
 * sequences. The method justs executes a nextvalue query and stores the next
 * value.
 *
 */
public class SequenceUtil {
    
    /**
     * private constuctor for static class pattern.
     */
    private SequenceUtil() {

    }

    /**
     * Return the next number from a sequence.
     *
     * @param ds DataSource used to retrieve sequence.
     * @param seqName Sequence name.
     *
     * @return int. The next value.
     *
     * @throws PersistenceException on error.
     */
    public static int getNextVal(DataSource ds, String seqName)
        throws PersistenceException {
        try {
            // The new connection is owned by the overload below, which always closes it before
            // returning or throwing.
            return getNextVal(ds.getConnection(), seqName);
        } catch (SQLException e) {
            e.printStackTrace();
            throw new PersistenceException(
                e, 
                "SequenceUtil:getNextVal: error getting nextVal for sequence " + 
                seqName);
        }
    }

    /**
     * Return the next number from a sequence.
     *
     * @param seqName Sequence name
     * @param conn a database connection.
     *
     * @return int the sequence value
     * @throws PersistenceException when something appears to fail
     */
    public static int getNextVal(Connection conn, String seqName)
        throws PersistenceException {
        ResultSet rs = null;
        Statement stmt = null;
        int nextVal = 0;

        try {
            // Sequence names cannot be bound as parameters, so only plain identifiers are accepted
            if (seqName == null || !seqName.matches("[A-Za-z0-9_$#.]+")) {
                throw new PersistenceException(
                    new IllegalArgumentException("Invalid sequence name"), 
                    "SequenceUtil:getNextVal: error getting nextVal for sequence " + 
                    seqName);
            }

            // PreparedStatement not used with sequences
            String query = "select " + seqName + ".nextval from dual";

            stmt = conn.createStatement();
            rs = stmt.executeQuery(query);
            // Selecting nextval from dual returns a single row, so the first row is read directly.
            rs.next();
            nextVal = rs.getInt(1);

            // Reached only on success. Closing the statement in the finally block also closes its
            // result set.
            rs.close();

            return nextVal;
        } catch (SQLException e) {
            e.printStackTrace();
            throw new PersistenceException(
                e, 
                "SequenceUtil:getNextVal: error getting nextVal for sequence " + 
                seqName);
        } finally {
            // Close failures are printed and swallowed, so they never hide the returned value or
            // the exception being thrown.
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (Exception ex) {
                // ignore
                ex.printStackTrace();
            }

            try {
                if (conn != null) {
                    // The connection is closed even when the caller passed it in, so it must not
                    // be reused after this call.
                    conn.close();
                }
            } catch (Exception ex) {
                // ignore
                ex.printStackTrace();
            }
        }
    }
}
