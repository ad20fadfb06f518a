/*
 * Mutable bean describing one study: identifier, compound, hard-lock flag, data standard and last
 * update time. Through HasDateFields, conditionDates passes the one Date field through
 * DaoHelper.conditionDate and keeps the returned value in its place.
 */
package com.pelletix.pgrd.cordis.cds.dto.pims;

import com.pelletix.pgrd.cordis.cds.dataaccess.DaoHelper;
import com.pelletix.pgrd.cordis.cds.dto.HasDateFields;

import java.util.Date;

/**
 * Encapsulates information about a study.
 *
 */
public class PimsStudy implements HasDateFields {
   private String studyId;
   private String compound;
   /**
    * Primitive, so it reads false until set and can never be null.
    */
   private boolean hardLock;
   private String dataStandard;
   private Date lastUpdateDate;

   @Override
   public void conditionDates() {
      // Overwrites the field with the helper's result, so a second call conditions an already
      // conditioned value; a null date is handed to the helper as is.
      lastUpdateDate = DaoHelper.conditionDate(lastUpdateDate);
   }

   public String getStudyId() {
      return studyId;
   }

   public void setStudyId(String studyId) {
      this.studyId = studyId;
   }

   public String getCompound() {
      return compound;
   }

   public void setCompound(String compound) {
      this.compound = compound;
   }

   public boolean isHardLock() {
      return hardLock;
   }

   public void setHardLock(boolean hardLock) {
      this.hardLock = hardLock;
   }

   public Date getLastUpdateDate() {
      return lastUpdateDate;
   }

   public void setLastUpdateDate(Date lastUpdateDate) {
      this.lastUpdateDate = lastUpdateDate;
   }

   public String getDataStandard() {
      return dataStandard;
   }

   public void setDataStandard(String dataStandard) {
      this.dataStandard = dataStandard;
   }

}
