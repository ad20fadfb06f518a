package com.pelletix.pgrd.csl.util.persistence;

import com.pelletix.pgrd.csl.util.servicelocator.ServiceException;
import com.pelletix.pgrd.csl.util.servicelocator.ServiceLocator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.sql.DataSource;

/**
 * This implements the Abstract Factory design pattern that helps to create a
 * data access object for a specific data source such as an Oracle database. It
 * also provides methods for acquiring a connection to a DataSource, cleaning
 * up resources, and converting data types from DB to java.
 *
 */
public abstract class BaseRDBMSDAO {
    // The datasource name for the subclass use when attempting a connection.
    /** data source. */
    private String dataSource = null;

    // A data source named a datasouce within the servicelocator (registry).
    /** data source. */
    private DataSource ds = null;

    /**
     * empty constuctor create an instance of BaseRDBMSDAO object
     */
    public BaseRDBMSDAO() {
    }

    /**
     * Change accessor. Used to set datasource name for establishing connection.
     *
     * @param dataSource the name of the datasource
     */
    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Change accessor. Used get the data source name.
     *
     * @return the name of the data source.
     */
    public String getDataSource() {
        return this.dataSource;
    }

    /**
     * Obtains a connection to the database. This implementation uses the
     * ServiceLocator to lookup the datasource. Subclass should override if a
     * different connection method is needed.
     *
     * @return Connection a connection to the data source.
     *
     * @exception PersistenceException Thrown on error
     */
    protected Connection getConnection()
        throws PersistenceException {
        ServiceLocator serviceLoc = ServiceLocator.getInstance();

        try {
            // The DataSource looked up here is kept for the life of this object. A later
            // setDataSource changes only the name, not this cached DataSource.
            if (ds == null) {
                ds = serviceLoc.getDataSource(dataSource);
            }

            // Each call returns a new connection that the caller must release, usually through
            // cleanup in a finally block.
            return ds.getConnection();
        } catch (ServiceException se) {
            // Lookup failures and connection failures both become PersistenceException. They are
            // told apart by the message and the cause.
            throw new PersistenceException(se, 
                    "BaseRDBMSDAO:getConnection:Error locating DataSource");
        } catch (SQLException sqe) {
            throw new PersistenceException(sqe, 
                    "BaseRDBMSDAO:getConnection:Error getting Connection to Pool");
        }
    }

    /**
     * This method will cleanup any connection and a prepared statement
     * resources used by a class. Most frequently called by the finder of each
     * class to finish closing off the DB resources (usually in a "finally"
     * block).
     *
     * @param conn A dbms connection.
     * @param stmt A Prepared Statement.
     *
     * @exception PersistenceException General database exception is thrown.
     */
    protected void cleanup(Connection conn, PreparedStatement stmt)
        throws PersistenceException {
        // The statement is closed before the connection it belongs to. Either argument may be
        // null, and nulls are skipped.
        try {
            if (stmt != null) {
                stmt.close();
            }
        } catch (Exception ex) {
            // If closing the statement fails, this call with a null statement still closes the
            // connection before the statement error is thrown. If that connection close also
            // fails, its error is thrown instead.
            cleanup(conn, null);
            throw new PersistenceException(ex, 
                    "BaseRDBMSDAO:cleanup:Error closing PreparedStatement");
        }

        try {
            if (conn != null) {
                conn.close();
            }
        } catch (Exception ex) {
            throw new PersistenceException(ex, 
                    "BaseRDBMSDAO:cleanup:Error closing Connection");
        }
    }

    /**
     * This method takes a Calendar object and returns a java.sql.Timestamp object.
     * 
     * @param cal java.util.Calendar to convert.
     * 
     * @return java.sql.Timestamp a SQL Timestamp.
     */
    public static Timestamp getTimestampFromCalendar(Calendar cal) {
        // Only the instant is carried over. The Calendar's time zone is not kept in the Timestamp.
        Timestamp ts = new Timestamp(cal.getTime().getTime());
        return ts;
    }

    /**
     * This method will convert java.sql.Timestamp object to java.util.Calendar Object.
     * 
     * @param ts The java.Sql.TimeStamp timestamp to convert.
     * 
     * @return Calendar The java.util.Calendar representation of the Timestamp.
     */
    public static Calendar getCalendarFromTimestamp(Timestamp ts) {
        // The Calendar uses the default time zone and locale.
        Calendar cal = new GregorianCalendar();
        cal.setTime(ts);
        return cal;
    }
    /**
     * This method will return nextVal(int type) for the Sequence passed by the user.
     *
     * @param seqName Name of the Sequence for which the nextVal() is requested.
     *
     * @return int is the nextval() from the sequence passed by the user.
     *
     * @throws PersistenceException is thrown when something goes wrong.
     */
    public int getNextVal(final String seqName) throws PersistenceException {
        // This connection is handed to SequenceUtil, which closes it in its finally block, so it
        // is not closed here.
        int nextVal = SequenceUtil.getNextVal(getConnection(), seqName);

        return nextVal;
    }
}
