/*
 * Mutable bean for one subject's vital signs record, keyed by study, site and subject identifiers,
 * with all thirty-six fields held as Strings. It extends PimsBaseDto and, unlike PimsTreatment,
 * declares no conditionDates override, so the base class's behaviour applies. Accessors come in
 * getter and setter pairs in field declaration order and do nothing but read or write their own
 * field; no value is parsed, converted or checked against another.
 */
package com.pelletix.pgrd.cordis.cds.dto.pims;

public class PimsVitalSigns extends PimsBaseDto {
   /**
    * Identifiers first, then the other fields alphabetically; keeping that order keeps fields and
    * accessor pairs easy to match.
    */
   private String studyid;
   private String siteid;
   private String subjid;
   private String bmif;
   private String country;
   private String diabpf;
   private String heightf;
   private String hrpos;
   private String htunit;
   private String period;
   private String periodc;
   private String phase;
   private String phasec;
   private String ppos;
   private String pulsef;
   private String respf;
   private String speriod;
   private String speriodc;
   /**
    * The digit does not change bean naming: getSpo2 and setSpo2 give the property spo2.
    */
   private String spo2;
   /**
    * Stored independently of spo2; nothing requires one to be set when the other is.
    */
   private String spo2unit;
   private String subevenf;
   private String sysbpf;
   private String tempf;
   private String temsrc;
   private String tmpunit;
   private String visit;
   private String visnumf;
   private String vsacttmf;
   private String vsdtf;
   private String vsnd;
   private String vspos;
   private String vsptm;
   private String vsqual;
   /**
    * Held as text like every field here; compared as Strings, 10 sorts before 9, so numeric
    * ordering needs parsing first.
    */
   private String vsseqf;
   private String weightf;
   private String wtunit;

   /**
    * Returns the stored reference; a field never set reads as null.
    */
   public String getStudyid() {
      return studyid;
   }

   /**
    * Stores the argument as given, with no trimming, null check or copy, so null and empty strings
    * pass through unchanged.
    */
   public void setStudyid(String studyid) {
      this.studyid = studyid;
   }

   public String getSiteid() {
      return siteid;
   }

   public void setSiteid(String siteid) {
      this.siteid = siteid;
   }

   public String getSubjid() {
      return subjid;
   }

   public void setSubjid(String subjid) {
      this.subjid = subjid;
   }

   /**
    * Property names follow the lower-case field names, for example bmif, so mappings keyed by name
    * must use this spelling rather than a camel-case form.
    */
   public String getBmif() {
      return bmif;
   }

   public void setBmif(String bmif) {
      this.bmif = bmif;
   }

   public String getCountry() {
      return country;
   }

   public void setCountry(String country) {
      this.country = country;
   }

   public String getDiabpf() {
      return diabpf;
   }

   public void setDiabpf(String diabpf) {
      this.diabpf = diabpf;
   }

   public String getHeightf() {
      return heightf;
   }

   public void setHeightf(String heightf) {
      this.heightf = heightf;
   }

   public String getHrpos() {
      return hrpos;
   }

   public void setHrpos(String hrpos) {
      this.hrpos = hrpos;
   }

   public String getHtunit() {
      return htunit;
   }

   public void setHtunit(String htunit) {
      this.htunit = htunit;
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

   public String getPpos() {
      return ppos;
   }

   public void setPpos(String ppos) {
      this.ppos = ppos;
   }

   public String getPulsef() {
      return pulsef;
   }

   public void setPulsef(String pulsef) {
      this.pulsef = pulsef;
   }

   public String getRespf() {
      return respf;
   }

   public void setRespf(String respf) {
      this.respf = respf;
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

   public String getSpo2() {
      return spo2;
   }

   public void setSpo2(String spo2) {
      this.spo2 = spo2;
   }

   public String getSpo2unit() {
      return spo2unit;
   }

   public void setSpo2unit(String spo2unit) {
      this.spo2unit = spo2unit;
   }

   public String getSubevenf() {
      return subevenf;
   }

   public void setSubevenf(String subevenf) {
      this.subevenf = subevenf;
   }

   public String getSysbpf() {
      return sysbpf;
   }

   public void setSysbpf(String sysbpf) {
      this.sysbpf = sysbpf;
   }

   public String getTempf() {
      return tempf;
   }

   public void setTempf(String tempf) {
      this.tempf = tempf;
   }

   public String getTemsrc() {
      return temsrc;
   }

   public void setTemsrc(String temsrc) {
      this.temsrc = temsrc;
   }

   public String getTmpunit() {
      return tmpunit;
   }

   public void setTmpunit(String tmpunit) {
      this.tmpunit = tmpunit;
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

   public void setVisnumf(String visnumf) {
      this.visnumf = visnumf;
   }

   public String getVsacttmf() {
      return vsacttmf;
   }

   public void setVsacttmf(String vsacttmf) {
      this.vsacttmf = vsacttmf;
   }

   public String getVsdtf() {
      return vsdtf;
   }

   public void setVsdtf(String vsdtf) {
      this.vsdtf = vsdtf;
   }

   public String getVsnd() {
      return vsnd;
   }

   public void setVsnd(String vsnd) {
      this.vsnd = vsnd;
   }

   public String getVspos() {
      return vspos;
   }

   public void setVspos(String vspos) {
      this.vspos = vspos;
   }

   public String getVsptm() {
      return vsptm;
   }

   public void setVsptm(String vsptm) {
      this.vsptm = vsptm;
   }

   public String getVsqual() {
      return vsqual;
   }

   public void setVsqual(String vsqual) {
      this.vsqual = vsqual;
   }

   public String getVsseqf() {
      return vsseqf;
   }

   public void setVsseqf(String vsseqf) {
      this.vsseqf = vsseqf;
   }

   public String getWeightf() {
      return weightf;
   }

   public void setWeightf(String weightf) {
      this.weightf = weightf;
   }

   public String getWtunit() {
      return wtunit;
   }

   /**
    * Final accessor pair; any new field needs both a getter and a setter to be a read-write
    * JavaBeans property.
    */
   public void setWtunit(String wtunit) {
      this.wtunit = wtunit;
   }

}
