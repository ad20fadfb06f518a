/*
 * Checks the reflective bean access of EntityBaseImpl on a small nested bean. setBeanAttributes
 * calls the setters named by the map keys, and getBeanAttributes returns getter results keyed by
 * getter name. toXML wraps those values in an Entity element, and id() combines the identity hash
 * with the key.
 */
package com.pelletix.pgrd.csl.util.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ReflectionBaseTest {

    public static class Patient extends EntityBaseImpl {
        private String name;
        private Integer age;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getAge() {
            return age;
        }

        public void setAge(Integer age) {
            this.age = age;
        }
    }

    @Test
    void beanAttributesAndXml() {
        Patient patient = new Patient();
        Map values = new HashMap();
        values.put("setName", "<b> && c");
        // Method names match ignoring case, and a key naming no setter is ignored.
        values.put("SETAGE", 42);
        values.put("setUnknown", "ignored");
        patient.setBeanAttributes(values);

        assertEquals(Map.of("getName", "<b> && c", "getAge", 42), patient.getBeanAttributes());
        // A value of the wrong type for the setter raises IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> patient.setBeanAttributes(Map.of("setAge", "old")));
        String xml = patient.toXML();
        assertTrue(xml.startsWith("<Entity>") && xml.endsWith("</Entity>"), xml);
        // & and < are escaped, while > is left as it is.
        assertTrue(xml.contains("<getName>&lt;b> &amp;&amp; c</getName>"), xml);
        assertTrue(xml.contains("<getAge>42</getAge>"), xml);

        // The id joins the identity hash, ", PK = ", the null key printed as null, and ctx, with
        // no separator before ctx.
        assertEquals(System.identityHashCode(patient) + ", PK = nullctx", patient.id());
    }
}
