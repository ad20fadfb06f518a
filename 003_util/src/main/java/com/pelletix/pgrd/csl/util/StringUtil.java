package com.pelletix.pgrd.csl.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;

/**
 * Static helpers for string tests, substitution and hex encoding of serialized objects. Most
 * methods dereference their string argument, so a null string raises NullPointerException.
 */
public class StringUtil {

    /**
     * Disallow instantiation.
     */
    private StringUtil() {
    }

    /**
     * Utility method, converts an Exception into a String
     */
    public static String exceptionToString(Exception t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw, true));
        return sw.toString();
    }

    /**
     * Utility method, finds a string inside a string array. Returns the index of the string
     * in the array or -1 if it is not there.
     * @param strtofind The string to find
     * @param strs The array of strings to search
     */
    public static int findStringInStringArray(String strtofind, String[] strs){
        int theIndex = -1;
        // The first match wins, and case is ignored, so "abc" finds "ABC". A null array element
        // raises NullPointerException.
        for(int i = 0; i < strs.length; i++){
            if (strs[i].equalsIgnoreCase(strtofind)){
                theIndex = i;
                break;
            }
        }
        return theIndex;
    }


    /**
     * Utility method, determines if a string contains any numeric
     * values
     */
    public static boolean partNumeric(String g) {
        boolean result = false;
        g = g.trim();
        for (int r = 0; r < g.length(); r++) {
            if (Character.isDigit(g.charAt(r))) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Utility method, determines if a string contains only
     * numeric values
     */
    public static boolean allNumeric(String g) {
        // After trimming, an empty or blank string counts as numeric and returns true, while inner
        // spaces make it fail.
        g = g.trim();
        for (int r = 0; r < g.length(); r++) {
            if (Character.isDigit(g.charAt(r)) == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Utility method, determines if a string contains only
     * numeric values, optionally allowing decimal points
     */
    public static boolean allNumeric(String g, boolean decimalPoint) {

        g = g.trim();
        if (!decimalPoint) {
            return allNumeric(g);
        }
        // Any number of points is accepted, so "1.2.3" and "." both return true.
        for (int r = 0; r < g.length(); r++) {
            if (Character.isDigit(g.charAt(r)) == false &&
                    g.charAt(r) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Utility method, removes all occurences a substring from a string
     */
    public static String removeSubstringAll(String th, String removeThis) {
        return replaceSubstringAll(th, removeThis, "");
    }

    /**
     * Utility method, replaces all occurences a substring from a string
     */
    public static String replaceSubstringAll(String th, String removeThis, String replaceThis) {
        // Scanning resumes after each replacement and never rescans inserted text, so replacing
        // "aa" with "a" in "aaaa" gives "aa".
        StringBuffer theReturn = new StringBuffer("");
        int theSubLen = removeThis.length();
        int what = th.indexOf(removeThis);
        while (what != -1) {
            theReturn.append(th.substring(0, what) + replaceThis);
            th = th.substring(what + theSubLen);
            what = th.indexOf(removeThis);
        }
        theReturn.append(th);
        return theReturn.toString();
    }

    /**
     * Utility method, return a string with spaces appened at the start or end or where two tags are next to each
     * other
     */
    public static String addSpaceToNullTokens(String th, String theTag) {

        // With tag "#", the input "#a##b#" becomes " #a# #b# ".
        String nullTokenStr = theTag + theTag; // '##'
        String replaceNullTokenStr = theTag + " " + theTag; // '# #'

        if (th.length() > 0 && th.substring(0, 1).equals(theTag)) {
            th = " " + th; // put a space in front
        }
        if (th.length() > 0 && th.substring(th.length() - 1, th.length()).equals(theTag)) {
            th = th + " ";
        }
        // One pass leaves runs behind: "###" becomes "# ##", and only a second pass gives "# # #".
        while (th.indexOf(nullTokenStr) != -1) {
            th = replaceSubstringAll(th, nullTokenStr, replaceNullTokenStr);
        }
        return th;
    }

    /**
     * Impact csl utility method, converts a string to java Integer (can be null)
     */
    public final static Integer formatToInteger(String inString, boolean resultCanBeNull) {
        Integer toReturn = null;
        // Commas are removed as thousands separators, so "1,234" gives 1234. A sign, a decimal
        // point or blank input gives null or 0, depending on resultCanBeNull. A value beyond int
        // range throws NumberFormatException.
        if (inString.trim().length() > 0) {
            inString = removeSubstringAll(inString, ",");
            if (allNumeric(inString)) {
                toReturn = new Integer(inString.trim());
            }
        }
        if (toReturn == null) {
            if (!resultCanBeNull) {
                toReturn = new Integer(0);
            }
        }
        return toReturn;
    }

   

    /**
     * Utility method, serializes the given object and encodes the bytes
     * as a lower-case hex string
     */
    public static String uuencode(Object o) {

        // Each byte becomes two lower-case hex characters, high nibble first, so byte 0xAC gives
        // "ac" and the output is twice the serialized length. Any failure, such as a
        // non-serializable object, is printed and returns null.
        String toRet = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(o);
            oos.flush();

            byte[] aasciiBytes = null;
            byte[] ba = baos.toByteArray();

            aasciiBytes = new byte[ba.length * 2];
            int aascpos = 0;
            for (int i = 0; i < ba.length; i++) {
                byte _b = ba[i];

                // The mask drops sign extension from the shift, so the negative byte 0xAC gives 10
                // here.
                byte _b1 = (byte) ((_b >> 4) & 0xf);
                byte _b2 = (byte) ((_b) & 0xf);

                if (_b1 >= 10) {
                    _b1 = (byte) ('a' + (_b1 - 10));
                } else {
                    _b1 = (byte) ('0' + _b1);
                }

                if (_b2 >= 10) {
                    _b2 = (byte) ('a' + (_b2 - 10));
                } else {
                    _b2 = (byte) ('0' + _b2);
                }

                aasciiBytes[aascpos++] = _b1;
                aasciiBytes[aascpos++] = _b2;
            }
            toRet = new String(aasciiBytes);
            baos.close();
        } catch (Exception e) {
            System.out.println("<PfeUtil:uuencode> Exception " + e);
            toRet = null;
        }

        return toRet;
    }

    /**
     * Utility method, decodes a hex string produced by uuencode back into
     * the serialized object; returns null on failure
     */
   public static Object uudecode(String g) {
        Object obj = null;

        try {
            int gLen = g.length();

            // Input is case-insensitive. An odd length, bad hex or bytes that are not a serialized
            // object are printed and return null.
            int bytesCount = gLen / 2;
            byte[] ba = new byte[bytesCount];

            int asciipos = 0;
            int bapos = 0;

            while (asciipos < gLen) {
                char c1 = Character.toLowerCase(g.charAt(asciipos++));
                char c2 = Character.toLowerCase(g.charAt(asciipos++));

                byte b1 = 0; // most significant byte('0' is 0)
                byte b2 = 0; // less significant byte
                b1 = (byte) (((c1 >= 'a') ? (c1 - 'a' + 10) : (c1 - '0')) * 16);
                b2 = (byte) ((c2 >= 'a') ? (c2 - 'a' + 10) : (c2 - '0'));

                // The masks keep each nibble in its own half of the byte.
                b1 = (byte) (b1 & 0xf0);
                b2 = (byte) (b2 & 0x0f);
                ba[bapos++] = (byte) (b1 | b2);
            }
            ByteArrayInputStream bais = new ByteArrayInputStream(ba);
            ObjectInputStream ois = new ObjectInputStream(bais);
            obj = ois.readObject();
            ois.close();
            bais.close();

        } catch (Exception e) {
            System.out.println(" <csl-util:uuencode> Object is null. " + e);
            obj = null;
        }

        return obj;

    }

    /**
     * Utility method, trims the string and removes all double and single quotes
     */
    public static String removeQuotes(String oda) {
        // Quotes are removed everywhere, not just at the ends. Because trimming comes first, a
        // value such as " a " inside quotes keeps its spaces.
        oda = oda.trim();
        oda = removeSubstringAll(oda, (char) 34 + ""); // char34 is 0x022  : "
        oda = removeSubstringAll(oda, (char) 39 + ""); // char39 is 0x027  : ' 
        return oda;
    }

   

    /**
     * Surrounds each character with two random filler characters and
     * hex-encodes the result
     */
    public static String encrypt(String s) {

        // Each input character is placed between two filler characters taken from this
        // 50-character string. Math.abs of a remainder by 50 always gives an index from 0 to 49.
        String pwd = "4d&^(jia82987h^@~~0a*4|$5%zzyy#(&sk3?/a!@$&^y65#*(";

        String x = "";

        StringBuffer outsb = new StringBuffer();

        Random ran = new Random();
        // The seed comes from the clock, so the same input gives different output on each call,
        // and only dencrypt reads it back.
        ran.setSeed(System.currentTimeMillis());

        for (int i = 0; i < s.length(); i++) {

            int jp = ran.nextInt();
            jp = Math.abs(jp % 50);

            int pwdidx = jp;

            // add holder
            char holder = pwd.charAt(pwdidx);

            outsb.append(holder);
            // add the actual letter
            outsb.append(s.charAt(i));

            jp = ran.nextInt();
            jp = Math.abs(jp % 50);
            pwdidx = jp;
            // add another holder
            holder = pwd.charAt(pwdidx);
            outsb.append(holder);

        }

        x = uuencode(outsb.toString()).toString();

        return x;
    }

    /**
     * Reverses encrypt: decodes the string and keeps every third character
     */
    public static String dencrypt(String s) {

        StringBuffer insb = new StringBuffer();
        StringBuffer outsb = new StringBuffer();
        String x = "";

        // The decoded object is the string built by encrypt. The original characters sit at
        // positions 1, 4, 7 and so on. A null result from uudecode raises NullPointerException.
        Object ox = uudecode(s);
        insb.append(ox.toString());

        for (int i = 1; i < insb.length(); i = i + 3) {

            char realLetter = insb.charAt(i);
            outsb.append(realLetter);
        }
        x = outsb.toString();
        return x;
    }

}
