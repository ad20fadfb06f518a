/*
 * Checks the JNDI service locator. Data sources are cached after their first lookup, and JMS
 * queues and the user transaction are fetched from the same naming context. Unbound names surface
 * as ServiceException carrying class and method details. The locator is obtained as a shared
 * instance and all tests use one JNDI context, so the first test restores the binding it removes.
 */
package com.pelletix.pgrd.csl.util.servicelocator;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.pelletix.pgrd.csl.util.persistence.TestDatabase;

import java.lang.reflect.Proxy;
import java.sql.Connection;

import javax.jms.Queue;
import javax.naming.Context;
import javax.sql.DataSource;
import javax.transaction.Status;
import javax.transaction.UserTransaction;

import org.junit.jupiter.api.Test;

class ServiceLocatorTest {

    @Test
    void dataSourceIsLookedUpOnceThenCached() throws Exception {
        // bind returns the very data source it registered, so identity can be checked below.
        DataSource bound = TestDatabase.bind();
        ServiceLocator locator = ServiceLocator.getInstance();

        DataSource ds = locator.getDataSource(TestDatabase.JNDI_NAME);
        assertSame(bound, ds);
        try (Connection conn = ds.getConnection()) {
            assertEquals("MariaDB", conn.getMetaData().getDatabaseProductName());
        }

        // Removing the binding proves the second getDataSource call is served from the locator's
        // cache, not from JNDI.
        Context ctx = ServiceLocator.getInitialContext();
        ctx.unbind(TestDatabase.JNDI_NAME);
        try {
            assertSame(bound, locator.getDataSource(TestDatabase.JNDI_NAME));
        } finally {
            // Rebinding in finally keeps the name available to other tests in the same JVM even
            // when the assertion fails.
            TestDatabase.rebind(TestDatabase.JNDI_NAME, bound);
        }
    }

    @Test
    void jmsQueueAndUserTransaction() throws Exception {
        // Queue's only abstract method used here is getQueueName, so a lambda serves as the queue.
        Queue queue = () -> "cds.requests";
        TestDatabase.rebind("jms/cdsRequests", queue);
        // The proxy answers every UserTransaction call with STATUS_NO_TRANSACTION, which is enough
        // for the status check below.
        UserTransaction transaction = (UserTransaction) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {UserTransaction.class}, (proxy, method, args) -> Status.STATUS_NO_TRANSACTION);
        // getUserTransaction is expected to look up this standard name, so the proxy must be bound
        // under it.
        ServiceLocator.getInitialContext().rebind("javax.transaction.UserTransaction", transaction);

        ServiceLocator locator = ServiceLocator.getInstance();
        assertEquals("cds.requests", locator.getJMSQueue("jms/cdsRequests").getQueueName());
        assertEquals(Status.STATUS_NO_TRANSACTION, locator.getUserTransaction().getStatus());
    }

    @Test
    void nameNotBoundGivesServiceException() {
        ServiceLocator locator = ServiceLocator.getInstance();
        ServiceException e = assertThrows(ServiceException.class, () -> locator.getDataSource("jdbc/missing"));
        assertEquals("ServiceLocator", e.getClassName());
        assertEquals("getDataSource", e.getMethodName());
        // The exception records the class and method where it was raised, and its message is
        // prefixed with its own class name.
        assertEquals("ServiceException: Could not find Named entity", e.getMessage());
        assertThrows(ServiceException.class, () -> locator.getJMSTopic("jms/missing"));
        assertThrows(ServiceException.class, () -> locator.getQueueConnectionFactory("jms/missingFactory"));

        Exception cause = new IllegalStateException("lookup failed");
        StackTraceElement[] origin = cause.getStackTrace();
        // Wrapping must not alter the cause's stack trace; getStackTrace returns a copy, so the
        // earlier copy can be compared with a fresh one.
        new ServiceException(cause, "wrapped");
        assertArrayEquals(origin, cause.getStackTrace());
    }
}
