/*
 * Runs the full write-then-read cycle of the database-backed property DAO against the shared test
 * database, which is bound under a JNDI name. It covers single and bulk creates, type listing,
 * reads, single and bulk saves, criteria searches, and the failures for a duplicate create and a
 * delete. Each step's assertions depend on rows written by earlier steps, so the calls must run in
 * this order.
 */
package com.pelletix.pgrd.csl.util.property;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelletix.pgrd.csl.util.persistence.PersistenceException;
import com.pelletix.pgrd.csl.util.persistence.TestDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * OracleSystemPropertyDAO on MariaDB in Oracle mode, reached through ServiceLocator.
 */
class OracleSystemPropertyDAOTest {

    /**
     * Binds the test data source into JNDI once for the class, before setDataSource resolves the
     * name.
     */
    @BeforeAll
    static void bindDatabase() throws Exception {
        TestDatabase.bind();
    }

    @Test
    void createSelectSaveAndExecuteSelect() throws Exception {
        OracleSystemPropertyDAO dao = new OracleSystemPropertyDAO();
        dao.setDataSource(TestDatabase.JNDI_NAME);

        dao.createResource("mail", "host", "localhost", "tester");
        Map ldap = new HashMap();
        ldap.put("LDAP_PROVIDER_URL", "ldap://localhost:10389");
        ldap.put("LDAP_SEARCH_ROOT", "dc=pelletix,dc=com");
        assertTrue(dao.createResources("SECURITY_TYPE", ldap, "tester"));

        // The list comparison is order-sensitive, so mail must come back before SECURITY_TYPE.
        assertEquals(List.of("mail", "SECURITY_TYPE"), dao.selectTypes());
        assertEquals(ldap, dao.selectResources("SECURITY_TYPE"));
        assertEquals("localhost", dao.selectResource("mail", "host"));
        assertNull(dao.selectResource("mail", "port"));

        // The last argument names the user making the change; saving replaces the value written by
        // the earlier create.
        dao.saveResource("mail", "host", "mail.pelletix.com", "admin");
        assertEquals("mail.pelletix.com", dao.selectResource("mail", "host"));
        ldap.put("LDAP_SEARCH_ROOT", "ou=people,dc=pelletix,dc=com");
        assertTrue(dao.saveResources("SECURITY_TYPE", ldap, "admin"));
        assertEquals("ou=people,dc=pelletix,dc=com", dao.selectResource("SECURITY_TYPE", "LDAP_SEARCH_ROOT"));

        List all = dao.executeSelect(new PropertyResourceCriteria("SECURITY_TYPE", null, null));
        // Both LDAP entries of the type match a criteria whose name and value are left null.
        assertEquals(2, all.size());
        PropertyResourceCriteria one = (PropertyResourceCriteria) dao
            .executeSelect(new PropertyResourceCriteria("mail", "host", null)).get(0);
        assertEquals("mail.pelletix.com", one.getValue());

        // Creating an existing type and name must fail, and deleting is expected to throw
        // PersistenceException too, even for a row that exists.
        assertThrows(PersistenceException.class, () -> dao.createResource("mail", "host", "again", "tester"));
        assertThrows(PersistenceException.class, () -> dao.deleteResource("mail", "host", "admin"));
    }
}
