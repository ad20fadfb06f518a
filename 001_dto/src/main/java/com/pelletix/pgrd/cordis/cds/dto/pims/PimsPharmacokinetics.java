/*
 * Carries one pharmacokinetics record as 38 String properties with plain getters and setters. Like
 * PimsDose, it extends PimsBaseDto, adds no behaviour, and stores whatever text a setter receives.
 * A property that was never set reads as null, and nothing is parsed, trimmed or checked.
 */
package com.pelletix.pgrd.cordis.cds.dto.pims;


/**
 * With no declared constructor, instances come only from the implicit no-argument constructor and
 * are filled through setters.
 */
public class PimsPharmacokinetics extends PimsBaseDto {

	/**
	 * studyid, siteid, subjid and country match fields of the same names in PimsDemography and
	 * PimsDose; studyid and subjid also match PimsPkLabInfo, which has no siteid.
	 */
	private String studyid;
	private String siteid;
	private String subjid;
	private String country;
	/**
	 * After the leading three, fields and accessors run in strict alphabetical order, so a new
	 * property is easiest to locate when added at its alphabetical place.
	 */
	private String period;
	private String periodc;
	private String phase;
	private String phasec;
	private String pkadtef;
	private String pkadtf;
	private String pkamt;
	private String pkamtu;
	private String pkatmef;
	private String pkatmf;
	/**
	 * pkbdfld, pkcoll, pkptm, pkptmi and visit are also String fields of PimsPkLabInfo under the
	 * same names, so values can pass between the two types through matching accessors.
	 */
	private String pkbdfld;
	private String pkcnc;
	private String pkcncu;
	private String pkcode;
	private String pkcoll;
	private String pkcomc;
	private String pkcoml;
	private String pkdecod;
	private String pkloqf;
	private String pknd;
	private String pkptm;
	private String pkptmi;
	private String pksmms;
	private String pksmmsu;
	private String pksmnd;
	private String pksmvl;
	private String pksmvlu;
	private String pkterm;
	private String pkusmid;
	private String speriod;
	private String speriodc;
	private String subevenf;
	private String visit;
	private String visnumf;

	
	public String getStudyid() {

		return studyid;
	}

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
	
	public String getCountry() {

		return country;
	}

	public void setCountry(String country) {

		this.country = country;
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

	public String getPkadtef() {

		return pkadtef;
	}

	public void setPkadtef(String pkadtef) {

		this.pkadtef = pkadtef;
	}
	
	public String getPkadtf() {

		return pkadtf;
	}

	public void setPkadtf(String pkadtf) {

		this.pkadtf = pkadtf;
	}
	
	/**
	 * pkamt and pkamtu are independent text properties; setting one never changes or checks the
	 * other.
	 */
	public String getPkamt() {

		return pkamt;
	}

	public void setPkamt(String pkamt) {

		this.pkamt = pkamt;
	}

	public String getPkamtu() {

		return pkamtu;
	}

	public void setPkamtu(String pkamtu) {

		this.pkamtu = pkamtu;
	}

	public String getPkatmef() {

		return pkatmef;
	}

	public void setPkatmef(String pkatmef) {

		this.pkatmef = pkatmef;
	}
	
	public String getPkatmf() {

		return pkatmf;
	}

	public void setPkatmf(String pkatmf) {

		this.pkatmf = pkatmf;
	}
	
	public String getPkbdfld() {

		return pkbdfld;
	}

	public void setPkbdfld(String pkbdfld) {

		this.pkbdfld = pkbdfld;
	}
	
	public String getPkcnc() {

		return pkcnc;
	}

	public void setPkcnc(String pkcnc) {

		this.pkcnc = pkcnc;
	}

	public String getPkcncu() {

		return pkcncu;
	}

	public void setPkcncu(String pkcncu) {

		this.pkcncu = pkcncu;
	}

	public String getPkcode() {

		return pkcode;
	}

	public void setPkcode(String pkcode) {

		this.pkcode = pkcode;
	}
	
	public String getPkcoll() {

		return pkcoll;
	}

	public void setPkcoll(String pkcoll) {

		this.pkcoll = pkcoll;
	}

	public String getPkcomc() {

		return pkcomc;
	}

	public void setPkcomc(String pkcomc) {

		this.pkcomc = pkcomc;
	}

	public String getPkcoml() {

		return pkcoml;
	}

	public void setPkcoml(String pkcoml) {

		this.pkcoml = pkcoml;
	}

	public String getPkdecod() {

		return pkdecod;
	}

	public void setPkdecod(String pkdecod) {

		this.pkdecod = pkdecod;
	}
	
	public String getPkloqf() {

		return pkloqf;
	}

	public void setPkloqf(String pkloqf) {

		this.pkloqf = pkloqf;
	}
	
	public String getPknd() {

		return pknd;
	}

	public void setPknd(String pknd) {

		this.pknd = pknd;
	}

	public String getPkptm() {

		return pkptm;
	}

	/**
	 * Accessor names capitalise only the first letter, so pkptm and pkptmi become the distinct
	 * JavaBeans properties "pkptm" and "pkptmi".
	 */
	public void setPkptm(String pkptm) {

		this.pkptm = pkptm;
	}

	public String getPkptmi() {

		return pkptmi;
	}

	public void setPkptmi(String pkptmi) {

		this.pkptmi = pkptmi;
	}
	
	public String getPksmms() {

		return pksmms;
	}

	public void setPksmms(String pksmms) {

		this.pksmms = pksmms;
	}

	public String getPksmmsu() {

		return pksmmsu;
	}

	public void setPksmmsu(String pksmmsu) {

		this.pksmmsu = pksmmsu;
	}

	public String getPksmnd() {

		return pksmnd;
	}

	public void setPksmnd(String pksmnd) {

		this.pksmnd = pksmnd;
	}
	
	public String getPksmvl() {

		return pksmvl;
	}

	/**
	 * Setters assign directly: null is accepted and clears the value, an empty string stays empty,
	 * and a later call replaces the earlier one with no change tracking.
	 */
	public void setPksmvl(String pksmvl) {

		this.pksmvl = pksmvl;
	}
	
	public String getPksmvlu() {

		return pksmvlu;
	}

	public void setPksmvlu(String pksmvlu) {

		this.pksmvlu = pksmvlu;
	}
	
	public String getPkterm() {

		return pkterm;
	}

	public void setPkterm(String pkterm) {

		this.pkterm = pkterm;
	}

	public String getPkusmid() {

		return pkusmid;
	}

	public void setPkusmid(String pkusmid) {

		this.pkusmid = pkusmid;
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
	 * This is the last accessor pair. equals, hashCode and toString are not declared here, so they
	 * come from PimsBaseDto or Object.
	 */
	public void setVisnumf(String visnumf) {

		this.visnumf = visnumf;
	}
	
}
