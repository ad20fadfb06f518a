package com.pelletix.pgrd.csl.util.property;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Helper class to allow easy access to a resource-based properties file.
 *
 */
public class FilePropertyResourceManager extends Properties {
    /** File name. */
    private static final String PROPERTY_FILE = "/enterprise.properties";

    /**
     * Creates instance using default properties file.
     * @throws IOException if error in reading property file.
     */
    public FilePropertyResourceManager() throws IOException {
        // The leading slash makes the resource name absolute on the classpath, not relative to
        // this class's package.
        this(PROPERTY_FILE);
    }

    /**
     * Creates instance using a supplied file.
     * @param fileName the name of the property file.
     * @throws IOException if error in reading property file.
     */
    public FilePropertyResourceManager(String fileName) throws IOException {
        // System properties act as defaults. Keys missing from the file fall back to them, and
        // propertyNames lists them as well.
        super(System.getProperties());

        InputStream in = null;
        try {
            in = this.getClass().getResourceAsStream(fileName);

            // load properties file into internal properties
            this.load(in);
        } catch (Exception e) {
            e.printStackTrace();
            // Any load failure ends here. The original cause is only printed, and the IOException
            // carries no message.
            throw new IOException();
        } finally {
            try {
                in.close();
            } catch (Exception e) {
                // ignore
                e.printStackTrace();
            }
        }
    }

    /**
     * Return a property value (same as getProperty).
     *
     * @param key to use to obtain the value.
     *
     * @return String value of the property.
     */
    public String lookup(String key) {
        // getProperty returns null for an unknown key, so "Error" is returned only if getProperty
        // itself throws.
        String value = "Error";

        try {
            value = this.getProperty(key);
        } catch (Exception e) {
            // ignore - return error at the end
        }

        // return error at this point
        return value;
    }

    /**
     * Return a boolean property.
     *
     * @param key the key for the property.
     *
     * @return boolean true or false.
     */
    public boolean lookupBoolean(String key) {
        // Only "true", in any letter case, gives true. An absent key or any other text gives
        // false.
        return (Boolean.valueOf(lookup(key))).booleanValue();
    }
}
