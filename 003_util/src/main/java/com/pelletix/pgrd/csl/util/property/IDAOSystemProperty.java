package com.pelletix.pgrd.csl.util.property;

import com.pelletix.pgrd.csl.util.persistence.IDAO;
import com.pelletix.pgrd.csl.util.persistence.PersistenceException;

import java.util.List;
import java.util.Map;

/**
 * Defines the methods needed to retireve data related to the system area. The
 * system data has to do with system properties saved and accessed to/from the
 * database. These properties might be read from any DAO type.
 *
 */
public interface IDAOSystemProperty
    extends IDAO {
    
    /**
     * Get a list of property types.
     *
     * @return List of property types.
     *
     * @throws PersistenceException thrown when trying to access the persistence service.
     */
    public List selectTypes() throws PersistenceException;

    /**
     * Return a MAP of properties based on property type.
     *
     * @param type The type of properties.
     *
     * @return Map the properties.
     *
     * @throws PersistenceException thrown when trying to access the persistence service.
     */
    public Map selectResources(String type) throws PersistenceException;

    /**
     * Return a property value based on property type and sub-type.
     *
     * @param type is used to identify the type description of the class.
     * @param name is used along with the type to look up the property value.
     *
     * @return String. The value of the property.
     *
     * @throws PersistenceException thrown when trying to access the persistence service.
     */
    public String selectResource(String type, String name)
        throws PersistenceException;

    /**
     * Deletes the resource value based on the criteria name and type.
     *
     * @param type  The type of properties.
     * @param name  The property name to retrieve.
     * @param userName  The user performing the delete.
     *
     * @throws PersistenceException thrown when trying to access the persistence service.
     */
    public void deleteResource(String type, String name, String userName)
        throws PersistenceException;

    /**
     * Create a single  property. If the criteria is for SYSTEM properties, then
     * the valueobject passed in is a String representing a property value to
     * be assigned to the Key (type+sub-type).
     *
     * @param type The type of properties.
     * @param name The property name to create.
     * @param value The value of the property
     * @param userName  The user performing the change.
     *
     * @throws PersistenceException thrown when trying to access the persistence service.
     */
    public void createResource(
        String type, 
        String name, 
        Object value, 
        String userName)
        throws PersistenceException;

    /**
     * Creates multiple properties. The key is made of the property type and
     * name. The value is stored in the map.
     *
     * @param type The properties type to save.
     * @param inVals The Map of properties.
     * @param userName  The user performing the change.
     *
     * @throws PersistenceException is thrown when it fails to persist the information.
     */
    public boolean createResources(String type, Map inVals, String userName)
        throws PersistenceException;

    /**
     * Updates multiple properties. The key is made of the property type and
     * name. The value is stored in the map.
     *
     * @param type The properties type to save.
     * @param inVals The Map of properties.
     * @param userName  The user performing the change.
     *
     * @throws PersistenceException is thrown when it fails to persist the information.
     */
    public boolean saveResources(String type, Map inVals, String userName)
        throws PersistenceException;

    /**
     * Updates a property value.
     *
     * @param type The property type
     * @param name The property name
     * @param inValue The value of the property
     * @param userName  The user performing the change.
     *
     * @throws PersistenceException if trying to persist or access the persistence service.
     */
    public void saveResource(
        String type, 
        String name, 
        Object inValue, 
        String userName)
        throws PersistenceException;
}
