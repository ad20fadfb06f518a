package com.pelletix.pgrd.csl.util.persistence;

import com.pelletix.pgrd.csl.util.servicelocator.ServiceLocator;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;

import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;

import org.mariadb.jdbc.MariaDbDataSource;

/**
 * Binds the test database (MariaDB in Oracle mode, prepared by .ci/run) into the shared naming
 * context as the application server would, and lays the shipped SYSTEM_PROPS schema anew.
 */
public final class TestDatabase {
    /** JNDI name of the DataSource. */
    public static final String JNDI_NAME = "jdbc/pgrd";

    /** Sequence made for the tests. */
    public static final String SEQUENCE = "PGRD_TEST_SEQ";

    private static MariaDbDataSource dataSource = null;

    private TestDatabase() {
    }

    /**
     * The data source is set up once per JVM. Later calls return it without laying the schema
     * again, and synchronized keeps two tests from doing it at once.
     */
    public static synchronized MariaDbDataSource bind() throws Exception {
        if (dataSource == null) {
            // Oracle mode lets MariaDB run the Oracle-style SQL of the DAOs and the shipped DDL.
            dataSource = new MariaDbDataSource(
                "jdbc:mariadb://127.0.0.1:3306/pgrd_test?sessionVariables=sql_mode=ORACLE");
            dataSource.setUser("pgrd");
            dataSource.setPassword("pgrd");

            String ddl;
            try (InputStream in = TestDatabase.class.getResourceAsStream("/sql/SYSTEM_PROPS.sql")) {
                // Trimmed so that the last ";" ends the statement.
                ddl = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
            try (Connection conn = dataSource.getConnection(); Statement stmt = conn.createStatement()) {
                // The table and sequence are dropped first so each run starts empty, with the
                // sequence counting from its start.
                stmt.execute("DROP TABLE IF EXISTS SYSTEM_PROPS");
                // The statement is executed without its closing semicolon, which assumes the file
                // holds exactly one statement.
                stmt.execute(ddl.substring(0, ddl.lastIndexOf(';')));
                stmt.execute("DROP SEQUENCE IF EXISTS " + SEQUENCE);
                stmt.execute("CREATE SEQUENCE " + SEQUENCE);
            }

            // The data source is bound only once the schema is ready, so a lookup never sees a
            // half-made table.
            rebind(JNDI_NAME, dataSource);
        }
        return dataSource;
    }

    /**
     * Binds an object into the shared naming context, making its first-level context if needed.
     */
    public static void rebind(String name, Object object) throws Exception {
        Context ctx = ServiceLocator.getInitialContext();
        try {
            // The first-level context is the part before the first "/", e.g. "jdbc" for
            // "jdbc/pgrd". A name without "/" throws StringIndexOutOfBoundsException.
            ctx.createSubcontext(name.substring(0, name.indexOf('/')));
        } catch (NameAlreadyBoundException e) {
            // made by an earlier binding
        }
        // rebind replaces any object already bound under the name.
        ctx.rebind(name, object);
    }
}
