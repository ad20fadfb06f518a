package com.pelletix.pgrd.csl.util.property;

import com.pelletix.pgrd.csl.util.valuelisthandler.ICriteria;

/**
 * Criteria of a property selection, and a property found by it: a null name
 * asks for every property of the type.
 *
 */
public class PropertyResourceCriteria implements ICriteria {
    /** Property type. */
    private String type = null;

    /** Property name. */
    private String name = null;

    /** Property value. */
    private String value = null;

    /**
     * Creates the criteria.
     *
     * @param type The property type.
     * @param name The property name, or null for every property of the type.
     * @param value The property value.
     */
    public PropertyResourceCriteria(String type, String name, String value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
