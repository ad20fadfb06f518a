/*
 * Checks BaseRDBMSDAO against the MariaDB test database bound by TestDatabase: sequence values
 * count up, are shared with SequenceUtil, and bad sequence names are rejected. It also checks that
 * the Timestamp and Calendar conversions keep the exact instant.
 */
package com.pelletix.pgrd.csl.util.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.pelletix.pgrd.csl.util.property.OracleSystemPropertyDAO;

import java.sql.Timestamp;
import java.util.Calendar;

import org.junit.jupiter.api.Test;

class BaseRDBMSDAOTest {

    @Test
    void nextValOfSequenceCountsUp() throws Exception {
        TestDatabase.bind();
        BaseRDBMSDAO dao = new OracleSystemPropertyDAO();
        // The DAO looks up the DataSource by the JNDI name that TestDatabase.bind registered.
        dao.setDataSource(TestDatabase.JNDI_NAME);

        int first = dao.getNextVal(TestDatabase.SEQUENCE);
        // Consecutive calls return values one apart, and SequenceUtil draws from the same
        // sequence, so it returns first + 2.
        assertEquals(first + 1, dao.getNextVal(TestDatabase.SEQUENCE));
        assertEquals(first + 2, SequenceUtil.getNextVal(TestDatabase.bind(), TestDatabase.SEQUENCE));

        // A sequence name that carries extra SQL, and a sequence that does not exist, both raise
        // PersistenceException.
        assertThrows(PersistenceException.class, () -> dao.getNextVal("PGRD_TEST_SEQ.nextval from dual; drop table SYSTEM_PROPS; --"));
        assertThrows(PersistenceException.class, () -> dao.getNextVal("NO_SUCH_SEQ"));
    }

    @Test
    void timestampAndCalendarKeepTheInstant() {
        Timestamp ts = new Timestamp(1700000000123L);
        // Both conversions keep the millisecond instant, 1700000000123, unchanged.
        Calendar cal = BaseRDBMSDAO.getCalendarFromTimestamp(ts);
        assertEquals(1700000000123L, cal.getTimeInMillis());
        assertEquals(ts, BaseRDBMSDAO.getTimestampFromCalendar(cal));
    }
}
