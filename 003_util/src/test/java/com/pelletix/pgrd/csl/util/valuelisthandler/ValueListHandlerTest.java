/*
 * Pages through search results with the value list handler, using the XML property DAO as its
 * source and a MAIL criteria that matches two entries. A search must run before the list can be
 * read. The index moves forward and backward as pages are taken. A search needs both criteria and
 * a DAO.
 */
package com.pelletix.pgrd.csl.util.valuelisthandler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.pelletix.pgrd.csl.util.property.PropertyResourceCriteria;
import com.pelletix.pgrd.csl.util.property.XMLSystemPropertyDAO;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ValueListHandlerTest {

    /**
     * Maps result elements to their property names so that pages compare as plain string lists.
     */
    private static List<String> names(List elements) {
        List<String> names = new ArrayList<>();
        for (Object o : elements) {
            names.add(((PropertyResourceCriteria) o).getName());
        }
        return names;
    }

    @Test
    void pagesThroughTheSearchResult() throws Exception {
        XMLSystemPropertyDAO dao = new XMLSystemPropertyDAO();
        dao.setDataSource("/test-system-properties.xml");
        ValueListHandler handler = new ValueListHandler();
        handler.setDefaultDAO(dao);
        IValueListHandler vlh = handler;
        vlh.setCriteria(new PropertyResourceCriteria("MAIL", null, null));

        vlh.executeSearch();
        assertEquals(2, vlh.getSize());
        // The expected order of the two names comes from the handler's own list, so the test holds
        // whatever order the DAO returns.
        List<String> all = names(new ArrayList(handler.getList()));
        assertEquals(0, vlh.getCurrentIndex());
        assertEquals(all.get(0), ((PropertyResourceCriteria) vlh.getCurrentElement()).getName());

        assertEquals(all.subList(0, 1), names(vlh.getNextElements(1)));
        assertEquals(1, vlh.getCurrentIndex());
        // Asking for five when one remains returns just the last element; the index then sits past
        // the end, so getCurrentElement throws.
        assertEquals(all.subList(1, 2), names(vlh.getNextElements(5)));
        assertThrows(IteratorException.class, vlh::getCurrentElement);
        // Going back returns elements in reverse, from the last to the first, and stops at the
        // start even though five were asked for.
        assertEquals(List.of(all.get(1), all.get(0)), names(vlh.getPreviousElements(5)));
        vlh.getNextElements(2);
        vlh.resetIndex();
        assertEquals(0, vlh.getCurrentIndex());

        // Passing new criteria replaces the old ones and reruns the search, so the size drops to
        // the single REPORT entry.
        assertEquals(1, vlh.executeSearch(new PropertyResourceCriteria("REPORT", null, null)).size());
        assertEquals(1, vlh.getSize());
    }

    @Test
    void searchNeedsCriteriaAndDao() {
        ValueListHandler handler = new ValueListHandler();
        assertThrows(ListHandlerException.class, handler::executeSearch);
        assertThrows(ListHandlerException.class,
            () -> handler.executeSearch(new PropertyResourceCriteria("MAIL", null, null)));
        // With no search run, even the size is unavailable and throws IteratorException.
        assertThrows(IteratorException.class, handler::getSize);
    }
}
