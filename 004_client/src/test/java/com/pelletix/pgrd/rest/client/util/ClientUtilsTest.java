/*
 * Checks the client's small helpers: content tests for strings and lists, mapping yes and true
 * words to Boolean, and collecting varargs into an array.
 */
package com.pelletix.pgrd.rest.client.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class ClientUtilsTest {

	@Test
	void hasContents() {
		assertFalse(ClientUtils.hasContents((String) null));
		assertFalse(ClientUtils.hasContents(""));
		// Whitespace counts as content; only null or empty input gives false.
		assertTrue(ClientUtils.hasContents(" "));
		assertFalse(ClientUtils.hasContents((List<?>) null));
		assertFalse(ClientUtils.hasContents(List.of()));
		assertTrue(ClientUtils.hasContents(List.of("a")));
	}

	@Test
	void isTrueString() {
		// Both short and long forms, in either letter case, read as true.
		for (String word : new String[] { "y", "Yes", "T", "true" }) {
			assertEquals(Boolean.TRUE, ClientUtils.isTrueString(word), word);
		}
		assertEquals(Boolean.FALSE, ClientUtils.isTrueString("no"));
		assertEquals(Boolean.FALSE, ClientUtils.isTrueString(""));
		// Null input gives null rather than FALSE, while an unmatched word or empty text gives
		// FALSE.
		assertNull(ClientUtils.isTrueString(null));
		// The varargs helper returns its arguments as an Object array, in order.
		assertArrayEquals(new Object[] { "a", 1 }, ClientUtils.argsToArray("a", 1));
	}
}
