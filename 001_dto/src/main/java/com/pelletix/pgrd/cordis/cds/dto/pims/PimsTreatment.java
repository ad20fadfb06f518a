/*
 * Mutable bean for one subject's treatment record, keyed by study, site and subject identifiers,
 * with all thirty-five fields held as Strings. It extends PimsBaseDto and overrides conditionDates
 * with an empty body, so the date-conditioning step that PimsStudy performs changes nothing here.
 * The rest of the class is getter and setter pairs in field declaration order, with no parsing,
 * validation or derived values.
 */
package com.pelletix.pgrd.cordis.cds.dto.pims;

/**
 * Represents treatment data for a study subject.
 *
 */
public class PimsTreatment extends PimsBaseDto {
   /**
    * The three identifier fields come first; the remaining fields follow in alphabetical order,
    * and the accessors keep that same order.
    */
   private String studyid;
   private String siteid;
   private String subjid;
   /**
    * From here on, fields are stored and exposed independently of one another; no accessor reads
    * or writes more than its own field.
    */
   private String actdtls;
   private String acttrt;
   private String acttrtc;
   private String cohort;
   private String comppctf;
   private String compsat;
   private String country;
   private String eval;
   private String exdetls;
   private String exendtf;
   private String exentmf;
   private String exstdtf;
   private String exsttmf;
   private String itt;
   private String period;
   private String periodc;
   private String phase;
   private String phasec;
   private String randno;
   private String randnof;
   private String randodtf;
   private String safety;
   private String speriod;
   private String speriodc;
   private String subevenf;
   private String trtgrp;
   private String trtgrpc;
   private String trtnd;
   private String trtseq;
   private String trtseql;
   private String visit;
   private String visnumf;

   /**
    * An empty override lets callers that condition dates on a mix of DTOs treat this one like the
    * others while nothing is altered; a java.util.Date field added here would need its own
    * conditioning call, as PimsStudy does with DaoHelper.conditionDate.
    */
   @Override
   public void conditionDates() {
      // Date fields are kept as strings; nothing to condition.
   }

   /**
    * Getters hand back the stored reference; a field never set reads as null, with nothing
    * defaulted.
    */
   public String getStudyid() {
      return studyid;
   }

   /**
    * Setters keep the argument exactly as given, with no trimming, null check or copy; an empty
    * string and null stay distinct.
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

   public String getActdtls() {
      return actdtls;
   }

   public void setActdtls(String actdtls) {
      this.actdtls = actdtls;
   }

   /**
    * acttrt and acttrtc, like the other name and name-with-c pairs below such as trtgrp and
    * trtgrpc, are separate values with no link kept between them.
    */
   public String getActtrt() {
      return acttrt;
   }

   public void setActtrt(String acttrt) {
      this.acttrt = acttrt;
   }

   public String getActtrtc() {
      return acttrtc;
   }

   public void setActtrtc(String acttrtc) {
      this.acttrtc = acttrtc;
   }

   public String getCohort() {
      return cohort;
   }

   public void setCohort(String cohort) {
      this.cohort = cohort;
   }

   public String getComppctf() {
      return comppctf;
   }

   public void setComppctf(String comppctf) {
      this.comppctf = comppctf;
   }

   public String getCompsat() {
      return compsat;
   }

   public void setCompsat(String compsat) {
      this.compsat = compsat;
   }

   public String getCountry() {
      return country;
   }

   public void setCountry(String country) {
      this.country = country;
   }

   public String getEval() {
      return eval;
   }

   public void setEval(String eval) {
      this.eval = eval;
   }

   public String getExdetls() {
      return exdetls;
   }

   public void setExdetls(String exdetls) {
      this.exdetls = exdetls;
   }

   public String getExendtf() {
      return exendtf;
   }

   public void setExendtf(String exendtf) {
      this.exendtf = exendtf;
   }

   public String getExentmf() {
      return exentmf;
   }

   public void setExentmf(String exentmf) {
      this.exentmf = exentmf;
   }

   /**
    * Kept as text like every other field, so it holds whatever string the setter received; nothing
    * here orders or compares it with exendtf.
    */
   public String getExstdtf() {
      return exstdtf;
   }

   public void setExstdtf(String exstdtf) {
      this.exstdtf = exstdtf;
   }

   public String getExsttmf() {
      return exsttmf;
   }

   public void setExsttmf(String exsttmf) {
      this.exsttmf = exsttmf;
   }

   public String getItt() {
      return itt;
   }

   public void setItt(String itt) {
      this.itt = itt;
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

   public String getRandno() {
      return randno;
   }

   public void setRandno(String randno) {
      this.randno = randno;
   }

   public String getRandnof() {
      return randnof;
   }

   /**
    * Separate from randno; the two are set independently and nothing keeps them in step.
    */
   public void setRandnof(String randnof) {
      this.randnof = randnof;
   }

   public String getRandodtf() {
      return randodtf;
   }

   public void setRandodtf(String randodtf) {
      this.randodtf = randodtf;
   }

   public String getSafety() {
      return safety;
   }

   public void setSafety(String safety) {
      this.safety = safety;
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

   public String getSubevenf() {
      return subevenf;
   }

   public void setSubevenf(String subevenf) {
      this.subevenf = subevenf;
   }

   public String getTrtgrp() {
      return trtgrp;
   }

   public void setTrtgrp(String trtgrp) {
      this.trtgrp = trtgrp;
   }

   public String getTrtgrpc() {
      return trtgrpc;
   }

   public void setTrtgrpc(String trtgrpc) {
      this.trtgrpc = trtgrpc;
   }

   public String getTrtnd() {
      return trtnd;
   }

   public void setTrtnd(String trtnd) {
      this.trtnd = trtnd;
   }

   public String getTrtseq() {
      return trtseq;
   }

   public void setTrtseq(String trtseq) {
      this.trtseq = trtseq;
   }

   public String getTrtseql() {
      return trtseql;
   }

   public void setTrtseql(String trtseql) {
      this.trtseql = trtseql;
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
    * Each field needs both accessors to count as a read-write JavaBeans property; a field added
    * with only a getter would be read-only to introspection-based mappers.
    */
   public void setVisnumf(String visnumf) {
      this.visnumf = visnumf;
   }

}
