/*
 * Mutable bean for one subject disposition record, keyed by study, site and subject identifiers,
 * with every value held as a String. It adds only getters and setters to PimsBaseDto and declares
 * no conditionDates override, so the base class's version applies unchanged. No field is parsed,
 * validated or derived from another.
 */
package com.pelletix.pgrd.cordis.cds.dto.pims;

public class PimsSubjectDisposition extends PimsBaseDto {
   /**
    * Lower-case names give JavaBeans property names such as studyid and siteid, not studyId as in
    * PimsStudy, so any name-based mapping has to use this spelling.
    */
   private String studyid;
   private String siteid;
   private String subjid;
   private String country;
   private String dsdtf;
   private String dsphase;
   private String dsreas;
   private String dsrsoth;
   private String dsstat;
   private String period;
   private String periodc;
   private String phase;
   private String phasec;
   private String speriod;
   private String speriodc;
   private String subevenf;
   private String visit;
   private String visnumf;

   /**
    * Accessors are listed alphabetically by field rather than in declaration order, so the
    * identifier accessors appear further down the class.
    */
   public String getCountry() {
      return country;
   }

   /**
    * Setters store the argument unchanged, including null or empty strings; getters return null
    * for any field never set.
    */
   public void setCountry(String country) {
      this.country = country;
   }

   public String getDsdtf() {
      return dsdtf;
   }

   public void setDsdtf(String dsdtf) {
      this.dsdtf = dsdtf;
   }

   public String getDsphase() {
      return dsphase;
   }

   public void setDsphase(String dsphase) {
      this.dsphase = dsphase;
   }

   public String getDsreas() {
      return dsreas;
   }

   public void setDsreas(String dsreas) {
      this.dsreas = dsreas;
   }

   public String getDsrsoth() {
      return dsrsoth;
   }

   public void setDsrsoth(String dsrsoth) {
      this.dsrsoth = dsrsoth;
   }

   public String getDsstat() {
      return dsstat;
   }

   public void setDsstat(String dsstat) {
      this.dsstat = dsstat;
   }

   public String getPeriod() {
      return period;
   }

   public void setPeriod(String period) {
      this.period = period;
   }

   public String getPeriodc() {
      return periodc;
   }

   public void setPeriodc(String periodc) {
      this.periodc = periodc;
   }

   public String getPhase() {
      return phase;
   }

   public void setPhase(String phase) {
      this.phase = phase;
   }

   public String getPhasec() {
      return phasec;
   }

   public void setPhasec(String phasec) {
      this.phasec = phasec;
   }

   public String getSiteid() {
      return siteid;
   }

   public void setSiteid(String siteid) {
      this.siteid = siteid;
   }

   public String getSperiod() {
      return speriod;
   }

   public void setSperiod(String speriod) {
      this.speriod = speriod;
   }

   public String getSperiodc() {
      return speriodc;
   }

   public void setSperiodc(String speriodc) {
      this.speriodc = speriodc;
   }

   public String getStudyid() {
      return studyid;
   }

   public void setStudyid(String studyid) {
      this.studyid = studyid;
   }

   public String getSubevenf() {
      return subevenf;
   }

   public void setSubevenf(String subevenf) {
      this.subevenf = subevenf;
   }

   public String getSubjid() {
      return subjid;
   }

   public void setSubjid(String subjid) {
      this.subjid = subjid;
   }

   public String getVisit() {
      return visit;
   }

   public void setVisit(String visit) {
      this.visit = visit;
   }

   public String getVisnumf() {
      return visnumf;
   }

   /**
    * Each field needs both accessors to be a read-write bean property; a field added with a getter
    * alone would be read-only to introspection.
    */
   public void setVisnumf(String visnumf) {
      this.visnumf = visnumf;
   }

}
