/*
 * Reads the same mail and report settings through the flat properties-file DAO and the typed XML
 * DAO. It checks lookups by name, whole-map reads, type lists and criteria searches on each. The
 * properties DAO is pointed at a classpath resource, and then a manager built on that same
 * resource is checked. The XML DAO groups names under types and answers criteria queries with
 * filled-in criteria objects.
 */
package com.pelletix.pgrd.csl.util.property;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class FileAndXmlPropertyDAOTest {

    @Test
    void fileSystemPropertyDAO() throws Exception {
        FileSystemPropertyDAO dao = new FileSystemPropertyDAO();
        dao.setDataSource("/test-system.properties");

        // The first argument is a type; the properties-file DAO is expected to disregard it, so
        // any string works here.
        assertEquals("2525", dao.selectResource("ignored", "mail.port"));
        assertNull(dao.selectResource("ignored", "mail.user"));
        Map all = dao.selectResources("ignored");
        assertEquals("localhost", all.get("mail.host"));
        assertEquals("Weekly report", all.get("report.title"));
        // Whatever makes mail.user resolve to null above, the full map must still hold no null
        // values.
        assertFalse(all.containsValue(null));
        // The full map also carries JVM system properties, so java.version must match the running
        // JVM's value.
        assertEquals(System.getProperty("java.version"), all.get("java.version"));
        assertNull(dao.selectTypes());

        FilePropertyResourceManager manager = new FilePropertyResourceManager("/test-system.properties");
        assertEquals("localhost", manager.lookup("mail.host"));
        // Text that is not a boolean word, such as localhost, is expected to read as false rather
        // than throw.
        assertFalse(manager.lookupBoolean("mail.host"));
        // A resource that is not on the classpath must fail at construction with IOException.
        assertThrows(IOException.class, () -> new FilePropertyResourceManager("/missing.properties"));
    }

    @Test
    void xmlSystemPropertyDAO() throws Exception {
        XMLSystemPropertyDAO dao = new XMLSystemPropertyDAO();
        dao.setDataSource("/test-system-properties.xml");

        assertEquals(Set.of("MAIL", "REPORT"), Set.copyOf(dao.selectTypes()));
        assertEquals("2525", dao.selectResource("MAIL", "port"));
        assertNull(dao.selectResource("MAIL", "user"));
        // An unknown type gives null rather than an exception.
        assertNull(dao.selectResource("SMTP", "port"));
        assertEquals(Map.of("host", "localhost", "port", "2525"), dao.selectResources("MAIL"));

        // A null field in the criteria acts as a wildcard: type and name are fixed and the value
        // is open, so exactly one match comes back.
        List one = dao.executeSelect(new PropertyResourceCriteria("REPORT", "title", null));
        assertEquals(1, one.size());
        PropertyResourceCriteria title = (PropertyResourceCriteria) one.get(0);
        assertEquals("REPORT", title.getType());
        assertEquals("title", title.getName());
        // The XML entity for the ampersand must come back decoded in the returned value.
        assertEquals("Weekly & monthly report", title.getValue());

        List found = new ArrayList();
        for (Object o : dao.executeSelect(new PropertyResourceCriteria("MAIL", null, null))) {
            PropertyResourceCriteria p = (PropertyResourceCriteria) o;
            found.add(p.getName() + "=" + p.getValue());
        }
        assertEquals(Set.of("host=localhost", "port=2525"), Set.copyOf(found));
    }
}
