package com.pelletix.pgrd.cordis.cds.dataaccess;

import java.util.Date;

/**
 * Helpers for the values that the data access layer reads.
 *
 */
public class DaoHelper {

   private DaoHelper() {
   }

   /**
    * Turns any Date, such as a java.sql.Timestamp read through JDBC, into a plain
    * java.util.Date of the same instant, so that it serialises like any date.
    */
   public static Date conditionDate(Date date) {
      return (date == null) ? null : new Date(date.getTime());
   }
}
