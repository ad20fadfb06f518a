/*
 * Maps each configured source system between three spellings: a display label returned by
 * toString, the value that appears as a URI path variable, and the key used at the data-access
 * level. A static HashMap, filled once when the enum class initialises after its constants exist,
 * lets getSourceSystemFromUriVar turn a URI variable back into its constant.
 */
package com.pelletix.pgrd.cordis.cds.dto.pims;

import java.util.HashMap;
import java.util.Map;

/**
 * The mapping between the API URI variable and each
 * configured source, and the key each maps to
 * at the back-end level.
 *
 */
public enum PimsSourceSystem {
   NewHaven("New Haven", "new-haven", "newhaven"),
   Brussels("Brussels", "brussels", "brussels");

   private final String display;
   private final String uriStr;
   private final String daoKey;
   private static final Map<String, PimsSourceSystem> URI_VAR_TO_SOURCE_MAP = new HashMap<>(2);
   static {
      URI_VAR_TO_SOURCE_MAP.put(NewHaven.getUriVariable(), NewHaven);
      URI_VAR_TO_SOURCE_MAP.put(Brussels.getUriVariable(), Brussels);
   }

   PimsSourceSystem(String display, String uriStr, String daoKey) {
      this.display = display;
      this.uriStr = uriStr;
      this.daoKey = daoKey;
   }

   public String getUriVariable() {return uriStr;}
   public String getDaoKey() {return daoKey;}

   @Override
   public String toString() {return display;}

   /**
    * Exact, case-sensitive match; an unknown or null variable yields null rather than an
    * exception.
    */
   public static PimsSourceSystem getSourceSystemFromUriVar(String uriVar) {
      return URI_VAR_TO_SOURCE_MAP.get(uriVar);
   }
}
