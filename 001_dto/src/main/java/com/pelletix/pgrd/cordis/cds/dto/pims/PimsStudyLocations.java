/*
 * Plain bean pairing a study identifier and data standard with a list of location strings. The
 * list reference is stored and returned without copying, so later changes a caller makes to that
 * list show through getLocations.
 */
package com.pelletix.pgrd.cordis.cds.dto.pims;

import java.util.List;

public class PimsStudyLocations {
   private String studyId;
   private String dataStandard;
   private List<String> locations;

   public String getStudyId() {
      return studyId;
   }
   public void setStudyId(String studyId) {
      this.studyId = studyId;
   }
   public String getDataStandard() {
      return dataStandard;
   }
   public void setDataStandard(String dataStandard) {
      this.dataStandard = dataStandard;
   }
   public List<String> getLocations() {
      return locations;
   }
   public void setLocations(List<String> locations) {
      this.locations = locations;
   }

}
