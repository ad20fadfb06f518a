package com.pelletix.pgrd.csl.util.property;

import com.pelletix.pgrd.csl.util.persistence.BaseFileDAO;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of data access interface.
 *
 */
public class FileSystemPropertyDAO
    extends BaseFileDAO
    implements IDAOSystemProperty {

    /**
     * Default constructor.
     */
    public FileSystemPropertyDAO() {
        
    }

    /**
     * Retrieves a map of all properties. The type is ignored by this
     * implementation.
     *
     * @param type The type of properties to obatin (not used).
     *
     * @return Map the contents of the properties.
     */
    public Map selectResources(String type) {
        // type is not used in this class
        HashMap map = null;

        // Before a file is set, the result is null, not an empty map.
        if (getPfizerResourceMgr() != null) {
            // propertyNames also walks the system-property defaults, so the map holds those as
            // well as the file's entries. On equal keys the file's value is used.
            Enumeration propNames = getPfizerResourceMgr().propertyNames();
            // The capacity of 5 is only an initial size; the map grows as needed.
            map = new HashMap(5);

            while (propNames.hasMoreElements()) {
                String name = (String) propNames.nextElement();
                map.put(name, getPfizerResourceMgr().lookup(name));
            }
        }

        return map;
    }

    /**
     * Retrieves a property by name.
     *
     * @param type The type of properties to obatin (not used).
     * @param name The name of the property.
     *
     * @return String the value of the property.
     */
    public String selectResource(String type, String name) {
        // type is not used in this class
        String value = null;

        // Returns null both before a file is set and for an unknown name.
        if (getPfizerResourceMgr() != null) {
            value = getPfizerResourceMgr().lookup(name);
        }

        return value;
    }

    /**
     * Not supported for properties files; only prints a message.
     *
     * @param type The property type.
     * @param name The property name.
     * @param value The value of the property.
     * @param userId The user performing the change.
     */
    public void saveResource(
        String type, 
        String name, 
        Object value, 
        String userId) {
        
        // Nothing is stored and no exception is raised; only this message is printed.
        System.out.println("Illegal Operation saveResource");
    }

    /**
     * Not supported for properties files; only prints a message.
     *
     * @param type The property type.
     * @param inValues The Map of properties.
     * @param userId The user performing the change.
     *
     * @return always false.
     */
    public boolean saveResources(String type, Map inValues, String userId) {
        // Nothing is stored. Callers learn of it only through the false result.
        System.out.println("Illegal Operation saveResources");
        return false;
    }

    /**
     * Not supported for properties files; only prints a message.
     *
     * @param type The property type.
     * @param name The property name.
     * @param value The value of the property.
     * @param userId The user performing the change.
     */
    public void createResource(
        String type, 
        String name, 
        Object value, 
        String userId) {
        System.out.println("Illegal Operation createResource");
    }

    /**
     * Not supported for properties files; only prints a message.
     *
     * @param type The property type.
     * @param name The property name.
     * @param userId The user performing the change.
     */
    public void deleteResource(String type, String name, String userId) {
        System.out.println("Illegal Operation deleteResource");
    }

    /**
     * Not supported for properties files; only prints a message.
     *
     * @param type The property type.
     * @param inValues The Map of properties.
     * @param userId The user performing the change.
     *
     * @return always false.
     */
    public boolean createResources(
        String type, 
        Map inValues, 
        String userId) {
        System.out.println("Illegal Operation createResources");
        return false;
    }

    /**
     * Not supported for properties files; only prints a message.
     *
     * @return always null.
     */
    public List selectTypes() {
        // Callers must handle a null result from this implementation.
        System.out.println("Illegal Operation selectTypes");
        return null;
    }

    /**
     * Change accessor. Used to set filename.
     *
     * @param dataSource the name of the datasource
     */    
    public void setDataSource(String dataSource) {
        try {
            // The datasource name is used as the classpath name of the properties file, for
            // example "/enterprise.properties". A load failure becomes an unchecked exception
            // because this setter declares no checked one.
            setFileName(dataSource);
        } catch (Exception e) {
           e.printStackTrace();
           throw new IllegalArgumentException("Cannot read properties file " + dataSource, e);
        }
    }

    /**
     * This won't work for properties file.
     * @return null.
     */
    public String getDataSource() {
        // The name given to setDataSource is not kept, so this always returns null.
        return null;
    }
}
