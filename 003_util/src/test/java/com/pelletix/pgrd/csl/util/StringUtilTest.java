/*
 * Checks the static StringUtil helpers: the hex encoding of serialisable values and its
 * encrypt/dencrypt pair, the numeric tests and integer parsing, and the substring and token
 * utilities.
 */
package com.pelletix.pgrd.csl.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class StringUtilTest {

    @Test
    void encodingRoundTrips() {
        ArrayList<String> value = new ArrayList<>(List.of("alpha", "beta"));
        String encoded = StringUtil.uuencode(value);
        // The encoded form is lowercase hex, decoding also accepts uppercase, and hex that does
        // not decode to an object gives null.
        assertTrue(encoded.matches("[0-9a-f]+"), encoded);
        assertEquals(value, StringUtil.uudecode(encoded));
        assertEquals(value, StringUtil.uudecode(encoded.toUpperCase()));
        assertNull(StringUtil.uudecode("00ff"));

        String secret = StringUtil.encrypt("Pa55 word!");
        // The encrypted text differs from the plain encoding of the same string, yet dencrypt
        // restores the original.
        assertNotEquals(StringUtil.uuencode("Pa55 word!"), secret);
        assertEquals("Pa55 word!", StringUtil.dencrypt(secret));
    }

    @Test
    void numericChecks() {
        assertTrue(StringUtil.partNumeric(" ab1 "));
        assertFalse(StringUtil.partNumeric("abc"));
        assertTrue(StringUtil.allNumeric(" 123 "));
        assertFalse(StringUtil.allNumeric("12a"));
        // The second argument decides whether a decimal point is allowed.
        assertTrue(StringUtil.allNumeric("1.5", true));
        assertFalse(StringUtil.allNumeric("1.5", false));
        // Grouping commas and surrounding spaces are removed before parsing, any other character
        // gives null, and a blank string with false gives 0.
        assertEquals(Integer.valueOf(1234), StringUtil.formatToInteger("1,234", true));
        assertEquals(Integer.valueOf(12), StringUtil.formatToInteger(" 12 ", true));
        assertNull(StringUtil.formatToInteger("12x", true));
        assertEquals(Integer.valueOf(0), StringUtil.formatToInteger(" ", false));
    }

    @Test
    void substringHelpers() {
        assertEquals("abc", StringUtil.removeSubstringAll("-a-b-c-", "-"));
        assertEquals("a+b+", StringUtil.replaceSubstringAll("a--b--", "--", "+"));
        // Each empty token between two separators gets a single space, and so do the two ends:
        // "#a###b#" becomes " #a# # #b# ".
        assertEquals(" #a# # #b# ", StringUtil.addSpaceToNullTokens("#a###b#", "#"));
        // Surrounding spaces and the double quotes are removed, and the apostrophe inside is
        // dropped too.
        assertEquals("its here", StringUtil.removeQuotes("  \"it's here\" "));
        // Matching ignores case and returns the index, or -1 when the string is absent.
        assertEquals(1, StringUtil.findStringInStringArray("B", new String[] {"a", "b"}));
        assertEquals(-1, StringUtil.findStringInStringArray("z", new String[] {"a", "b"}));
    }
}
