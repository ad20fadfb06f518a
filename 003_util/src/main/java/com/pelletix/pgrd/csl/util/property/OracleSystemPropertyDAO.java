package com.pelletix.pgrd.csl.util.property;

import com.pelletix.pgrd.csl.util.persistence.BaseRDBMSDAO;
import com.pelletix.pgrd.csl.util.persistence.PersistenceException;
import com.pelletix.pgrd.csl.util.valuelisthandler.ICriteria;
import com.pelletix.pgrd.csl.util.valuelisthandler.IDAOListHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Oracle based property DAO. Handles properties with the following pattern:
 * Type-->List of sub-type/value pairs.
 *
 */
public class OracleSystemPropertyDAO
    extends BaseRDBMSDAO
    implements IDAOSystemProperty, IDAOListHandler {
    
    // Global member for a singleton behavior.
    /** instance. */
    private static OracleSystemPropertyDAO instance = null;
    
    /**
     * Create a new default instance of OracleSystemPropertyDAO class.
     */
    public OracleSystemPropertyDAO() {
        super();
    }

    /**
     * Creates and returns single instance of OracleSystemPropertyDAO.
     *
     * @return the instance.
     */
    public static OracleSystemPropertyDAO instance() {
        // Internal reference to this object.
        if (instance == null) {
            // Created on first call. The constructor stays public, so other instances can exist
            // beside this one. The shared instance has no datasource name until setDataSource is
            // called on it.
            instance = new OracleSystemPropertyDAO();
        }

        return instance;
    }
    
    /**
     * Get a list of property types.
     *
     * @return List of property types.
     *
     * @throws PersistenceException thrown when trying to access the persistence service.
     */
    public List selectTypes() throws PersistenceException {
        PreparedStatement pstmt = null;
        Connection conn = null;
        List types = new ArrayList();

        // build sql statement.
        String statement =
            "select UNIQUE(PROPERTY_TYPE)" +
            " from SYSTEM_PROPS WHERE ACTIVE_YN='Y' order by UPPER(PROPERTY_TYPE)";

        // UNIQUE is the Oracle synonym for DISTINCT. Only rows with ACTIVE_YN='Y' count, and types
        // are sorted regardless of letter case.
        try {
            conn = getConnection();
            pstmt = conn.prepareStatement(statement);
            pstmt.executeQuery();

            // This result set is not closed on its own. Closing the statement in cleanup closes
            // it.
            ResultSet myResultSet = pstmt.getResultSet();

            while (myResultSet.next()) {
                String type = myResultSet.getString(1);
                types.add(type);
            }
        } catch (SQLException e) {
            throw new PersistenceException (
                e, 
                "OracleSystemPropertyDAO:selectResources:Error retrieving properties");
        } finally {
            // cleanup runs on both success and failure. If cleanup throws, its exception replaces
            // any exception from the try block.
            cleanup(conn, pstmt);
        }

        // An empty list means there are no active rows.
        return types;
    }

    /**
     * Retrieves a map of props for a specific type. The type describes a
     * group a properites such as:
     * "XYZPROCESSOR, URLS, DBPROPS"
     *
     * @param type The type of properties to obatin.
     *
     * @return Map the contents of the properties.
     *
     * @throws PersistenceException thrown when trying to access the persistence service.
     */
    public Map selectResources(String type)
        throws PersistenceException {
        PreparedStatement pstmt = null;
        String statement = "";
        Connection conn = null;
        Map map = new HashMap();
        String name = null;
        String value = null;

        // build sql statement.
        statement =
            "select PROPERTY_NAME, PROPERTY_VALUE from SYSTEM_PROPS where ACTIVE_YN='Y' and " +
                "PROPERTY_TYPE=? order by PROPERTY_NAME";

        try {
            conn = getConnection();
            pstmt = conn.prepareStatement(statement);
            // A null type binds SQL NULL. PROPERTY_TYPE=? never matches NULL, so an empty map
            // comes back.
            pstmt.setString(1, type);
            pstmt.executeQuery();

            ResultSet myResultSet = pstmt.getResultSet();

            while (myResultSet.next()) {
                name = myResultSet.getString(1);
                value = myResultSet.getString(2);
                
                // The HashMap does not keep the query's PROPERTY_NAME order. If a name appears
                // more than once within a type, the last row's value wins.
                map.put(name, value);
            }
        } catch (SQLException e) {
            throw new PersistenceException(
                e, 
                "OracleSystemPropertyDAO:selectResources:Error retrieving properties");
        } finally {
            cleanup(conn, pstmt);
        }

        return map;
    }

    /**
     * Retrieves a property by name.
     *
     * @param inType The type of properties to obatin.
     * @param inName The name of the property.
     *
     * @return String the value of the property.
     *
     * @throws PersistenceException thrown when trying to access the persistence service.
     */
    public String selectResource(String inType, String inName)
        throws PersistenceException {
        PreparedStatement pstmt = null;
        String statement = "";
        Connection conn = null;

        // build sql statement.
        statement =
            "select PROPERTY_VALUE from SYSTEM_PROPS where ACTIVE_YN='Y' and PROPERTY_TYPE = ? and PROPERTY_NAME = ?";

        try {
            conn = getConnection();
            pstmt = conn.prepareStatement(statement);
            pstmt.setString(1, inType);
            pstmt.setString(2, inName);
            pstmt.executeQuery();

            ResultSet myResultSet = pstmt.getResultSet();

            String value = null;

            // Only the first matching row is read. No match and a NULL PROPERTY_VALUE both give
            // null.
            if (myResultSet.next()) {
                value = myResultSet.getString(1);
            }

            // The finally block still runs cleanup before this value reaches the caller.
            return value;
        } catch (SQLException e) {
            throw new PersistenceException(
                e, 
                "OracleSystemPropertyDAO:selectResources:Error retrieving properties");
        } finally {
            cleanup(conn, pstmt);
        }
    }

    /**
     * Not implemented; always throws.
     * @param inType  The type of properties.
     * @param inName  The property name to retrieve.
     *
     * @throws PersistenceException is not implemented
     */
    public void deleteResource(String inType, String inName, String inUser)
        throws PersistenceException {
        // Always throws, with an empty Exception as the cause. No rows are ever deleted through
        // this class.
        throw new PersistenceException(
            new Exception(), 
            "OracleSystemPropertyDAO:deleteResource:Not implemented");
    }

    /**
     * Create a single  property. If the criteria is for SYSTEM properties, then
     * the valueobject passed in is a String representing a property value to
     * be assigned to the Key (type+sub-type).
     *
     * @param inType The type of properties.
     * @param inName The property name to create.
     * @param inVO The value of the property
     *
     * @throws PersistenceException thrown when trying to access the persistence service.
     */
    public void createResource(
        String inType, 
        String inName, 
        Object inVO, 
        String inUser)
        throws PersistenceException {
        PreparedStatement pstmt = null;
        String statement = "";
        Connection conn = null;

        // The insert does not set ACTIVE_YN. Whether a new row shows up in the select methods
        // depends on that column's value in the table.
        statement =
            "insert into SYSTEM_PROPS (PROPERTY_TYPE, PROPERTY_NAME, PROPERTY_VALUE, mod_user_id) values (?,?,?,?)";

        try {
            conn = getConnection();
            pstmt = conn.prepareStatement(statement);
            pstmt.setString(1, inType);
            pstmt.setString(2, inName);
            // inVO must not be null. Its toString() is what gets stored, so any object type is
            // accepted.
            pstmt.setString(3, inVO.toString());
            pstmt.setString(4, inUser);
            pstmt.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
            throw new PersistenceException(
                e, 
                "OracleSystemPropertyDAO:createResource:Error creating property");
        } finally {
            cleanup(conn, pstmt);
        }
    }

    /**
     * Creates multiple properties. The key is made of the property type and
     * name. The value is stored in the map.
     *
     * @param inType The properties type to save.
     * @param inVals The Map of properties.
     *
     * @throws PersistenceException is thrown when it fails to persist the information.
     */
    public boolean createResources(String inType, Map inVals, String inUser)
        throws PersistenceException {
        String name = null;
        String value = null;

        // foreach key val pair, create the record
        for (Iterator iter = inVals.entrySet().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();
            name = (String) entry.getKey();
            value = (String) entry.getValue();
            createResource(inType, name, value, inUser);
        }

        // True whenever no exception was thrown. An empty map gives true without touching the
        // database.
        return true;
    }

    /**
     * Updates multiple properties. The key is made of the property type and
     * name. The value is stored in the map.
     *
     * @param inType The properties type to save.
     * @param inVals The Map of properties.
     *
     * @throws PersistenceException is thrown when it fails to persist the information.
     */
    public boolean saveResources(String inType, Map inVals, String inUser)
        throws PersistenceException {
        String name = null;
        String value = null;

        // foreach key val pair, update the record
        for (Iterator iter = inVals.entrySet().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();
            name = (String) entry.getKey();
            value = (String) entry.getValue();
            saveResource(inType, name, value, inUser);
        }

        return true;
    }

    /**
     * Updates a property value.
     *
     * @param inType The property type
     * @param inName The property name
     * @param inValue The value of the property
     *
     * @throws PersistenceException if trying to persist or access the persistence service.
     */
    public void saveResource(String inType, String inName, Object inValue, String inUser)
        throws PersistenceException {
        PreparedStatement pstmt = null;
        String statement = null;
        Connection conn = null;

        // The update ignores ACTIVE_YN. A type and name with no matching row update zero rows, and
        // that count is not checked, so no error is raised.
        statement =
            "update SYSTEM_PROPS set PROPERTY_VALUE = ?, mod_user_id = ? where PROPERTY_TYPE = ? and PROPERTY_NAME = ?";

        try {
            conn = getConnection();
            pstmt = conn.prepareStatement(statement);
            pstmt.setString(1, inValue.toString());
            pstmt.setString(2, inUser);
            pstmt.setString(3, inType);
            pstmt.setString(4, inName);
            pstmt.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
            throw new PersistenceException(
                e, 
                "OracleSystemPropertyDAO:saveResource:Error updating property");
        } finally {
            cleanup(conn, pstmt);
        }
    }

    /**
     * Performs a multi-purpose select query. An implementation of the command
     * pattern designed to handle number of different searches. The method will
     * use the criteria to define what kind of list to retrieve.
     *
     * @param inCriteria an interface to some specific type of an ICriteria object.
     *
     * @return List. The result of the query, which is a list of objects based on
     * the criteria supplied.
     *
     * @exception PersistenceException a general database exception is thrown
     */
    public java.util.List executeSelect(ICriteria inCriteria)
        throws PersistenceException {
        // Note that the inCriteria.xxx methods are just helper methods to get the input parms
        Map map = null;
        PropertyResourceCriteria criteria;

        try {
            // Any other ICriteria type fails this cast. The catch below wraps that failure like
            // any other.
            criteria = (PropertyResourceCriteria) inCriteria;

            // With a name set, the result always holds that one name, with a null value when no
            // row matches.
            if (criteria.getName() != null) {
                // Get Single Resource
                map = new HashMap(1);
                map.put(criteria.getName(), selectResource(criteria.getType(), criteria.getName()));
            } else {
                // Get all Resource
                map = selectResources(criteria.getType());
            }

            // criteria receives either a map (single property), or list of properties.
            // Build an arraylist from the map by adding a similar criteria for the same type/name
            ArrayList propertyList = new ArrayList(map.size());

            // Names and values are paired by advancing the key and value iterators of the same map
            // in step. The list follows the map's iteration order, not name order.
            for (Iterator iter1 = map.keySet().iterator(),
                iter2 = map.values().iterator();
                iter1.hasNext();
                ) {
                propertyList.add(
                    new PropertyResourceCriteria(
                        criteria.getType(), 
                        (String) iter1.next(), 
                        (String) iter2.next()));
            }

            return propertyList;
        } catch (Exception e) {
            // Every failure, including a PersistenceException from the select methods, is wrapped
            // again here with the original as its cause.
            throw new PersistenceException(
                e, 
                "PersonDAO:createResource:Error creating Person");
        }
    }
}
