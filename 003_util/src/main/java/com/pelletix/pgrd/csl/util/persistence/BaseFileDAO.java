package com.pelletix.pgrd.csl.util.persistence;

import com.pelletix.pgrd.csl.util.property.FilePropertyResourceManager;

/**
 * Base class for data access objects that are backed by a properties
 * resource file.
 *
 */
public abstract class BaseFileDAO {
    // Resource manager for properties file
    /** pfizerResourceMgr. */
    private FilePropertyResourceManager pfizerResourceMgr = null;

    /**
     * empty construtor
     */
    public BaseFileDAO() {

    }
    
    /**
     * Loads the properties resource file.
     *
     * @param inputParam Name of the properties resource file.
     *
     * @return true if set was successful.
     *
     * @exception Exception Throns on error.
     */
    public boolean setFileName(final String inputParam) throws Exception {
        boolean success = false;
        // Building the manager loads the file right away. A read failure throws out of this method
        // and leaves the previous manager in place.
        setPfizerResourceMgr(new FilePropertyResourceManager(inputParam));

        // A constructor never yields null, so this is true whenever no exception was thrown.
        if (getPfizerResourceMgr() != null) {
            success = true;
        }

        return success;
    }
    
    /**
     * Property Resource management.
     *
     * @return FilePropertyResourceManager that contains the property file contents.
     */
    public FilePropertyResourceManager getPfizerResourceMgr() {
        // Null until setFileName or the setter has run.
        return pfizerResourceMgr;
    }
    
    /**
     * Property Resource management.
     *
     * @param inResourceMgr Stores the prperties resource file in memory.
     */
    public void setPfizerResourceMgr(
            final FilePropertyResourceManager inResourceMgr) {
        this.pfizerResourceMgr = inResourceMgr;
    }

}
