package com.pelletix.pgrd.rest.client.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ClientUtils {

   private final static String[] TRUE_VALUES = {"Y","YES","T","TRUE"};
   public  final static Set<String> TRUE_SET;
   static {
      TRUE_SET = new HashSet<String>(Arrays.asList(TRUE_VALUES));
   }

    /**
     * Take an indefinitley long set of Objects and bunch them up into
     * an array of objects.
     *
     * @param args objects to stuff into an arrry
     * @return object versions of the original arguments
     */
    public static Object[] argsToArray(Object... args) {
        // Varargs hands back the caller's own array when one is passed, not a copy.
        return args;
    }

   public static boolean hasContents(String testStr) {
      // A whitespace-only string still counts as having contents.
      if ((testStr == null) || testStr.isEmpty()) {
         return false;
      } else {
         return true;
      }
   }

   public static boolean hasContents(Collection<?> testCollection) {
      if (testCollection == null || testCollection.isEmpty()) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * Simple function to parse a String and see if
    * it represents some form of True.
    *
    * @param testTrue String to check
    * @return True if the string has some form of true meaning.
    */
   public static Boolean isTrueString(String testTrue) {
      // A null input yields null rather than false, so callers unboxing the result must check for
      // null first.
      Boolean res = null;
      if (testTrue != null) {
         // Matching ignores case but not whitespace, so " yes" or "1" gives false.
         res = TRUE_SET.contains(testTrue.toUpperCase());
      }
      return res;
   }
}
