/*
 * Carries one demography record as 29 String properties with matching getters and setters. It
 * extends PimsBaseDto and adds no logic of its own. Values go in through setters and come back
 * from getters unchanged, with no conversion, trimming or validation, and a property that was
 * never set reads as null.
 */
package com.pelletix.pgrd.cordis.cds.dto.pims;


/**
 * No constructor is declared, so the implicit no-argument one builds an empty instance that
 * callers fill through setters.
 */
public class PimsDemography extends PimsBaseDto {

	/**
	 * studyid, siteid and subjid lead the field list here as they do in PimsDose and
	 * PimsPharmacokinetics, and country appears in all three classes; after these three the fields
	 * run in alphabetical order.
	 */
	private String studyid;
	private String siteid;
	private String subjid;
	private String agedrv;
	private String agedrvu;
	private String alcqtyf;
	private String alcstat;
	private String bcmethod;
	private String bcother;
	private String birthdtf;
	private String country;
	private String dmdtf;
	private String ethdes;
	private String ethnic;
	private String hormsta;
	private String prvsite;
	private String prvstud;
	private String prvsubj;
	private String race;
	private String raceoth;
	private String raciald;
	private String rpchbio;
	private String rpnchbio;
	private String rpnchro;
	private String rpperf01;
	private String rpsxact;
	private String sex;
	private String smoksta;
	private String subjinit;

	
	/**
	 * Accessor names follow the JavaBeans pattern of capitalising the field's first letter, so
	 * studyid gives getStudyid and setStudyid, and a lookup by JavaBeans property name finds
	 * "studyid".
	 */
	public String getStudyid() {

		return studyid;
	}

	/**
	 * Setters assign the argument directly: null is accepted and clears the value, and an empty
	 * string stays an empty string rather than becoming null.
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

	public String getAgedrv() {

		return agedrv;
	}

	public void setAgedrv(String agedrv) {

		this.agedrv = agedrv;
	}

	public String getAgedrvu() {

		return agedrvu;
	}

	public void setAgedrvu(String agedrvu) {

		this.agedrvu = agedrvu;
	}
	
	public String getAlcqtyf() {

		return alcqtyf;
	}

	public void setAlcqtyf(String alcqtyf) {

		this.alcqtyf = alcqtyf;
	}

	public String getAlcstat() {

		return alcstat;
	}

	public void setAlcstat(String alcstat) {

		this.alcstat = alcstat;
	}

	public String getBcmethod() {

		return bcmethod;
	}

	public void setBcmethod(String bcmethod) {

		this.bcmethod = bcmethod;
	}

	public String getBcother() {

		return bcother;
	}

	public void setBcother(String bcother) {

		this.bcother = bcother;
	}
	
	/**
	 * Values that a caller may treat as dates or numbers are still stored here as plain text, so
	 * malformed text is kept exactly as given.
	 */
	public String getBirthdtf() {

		return birthdtf;
	}

	public void setBirthdtf(String birthdtf) {

		this.birthdtf = birthdtf;
	}

	public String getCountry() {

		return country;
	}

	public void setCountry(String country) {

		this.country = country;
	}

	public String getDmdtf() {

		return dmdtf;
	}

	public void setDmdtf(String dmdtf) {

		this.dmdtf = dmdtf;
	}

	public String getEthdes() {

		return ethdes;
	}

	public void setEthdes(String ethdes) {

		this.ethdes = ethdes;
	}
	
	public String getEthnic() {

		return ethnic;
	}

	public void setEthnic(String ethnic) {

		this.ethnic = ethnic;
	}

	public String getHormsta() {

		return hormsta;
	}

	public void setHormsta(String hormsta) {

		this.hormsta = hormsta;
	}

	public String getPrvsite() {

		return prvsite;
	}

	public void setPrvsite(String prvsite) {

		this.prvsite = prvsite;
	}

	public String getPrvstud() {

		return prvstud;
	}

	public void setPrvstud(String prvstud) {

		this.prvstud = prvstud;
	}
	
	public String getPrvsubj() {

		return prvsubj;
	}

	public void setPrvsubj(String prvsubj) {

		this.prvsubj = prvsubj;
	}

	public String getRace() {

		return race;
	}

	public void setRace(String race) {

		this.race = race;
	}

	public String getRaceoth() {

		return raceoth;
	}

	public void setRaceoth(String raceoth) {

		this.raceoth = raceoth;
	}

	public String getRaciald() {

		return raciald;
	}

	public void setRaciald(String raciald) {

		this.raciald = raciald;
	}
	
	public String getRpchbio() {

		return rpchbio;
	}

	public void setRpchbio(String rpchbio) {

		this.rpchbio = rpchbio;
	}

	public String getRpnchbio() {

		return rpnchbio;
	}

	public void setRpnchbio(String rpnchbio) {

		this.rpnchbio = rpnchbio;
	}

	public String getRpnchro() {

		return rpnchro;
	}

	public void setRpnchro(String rpnchro) {

		this.rpnchro = rpnchro;
	}

	/**
	 * Digits stay in the property name: rpperf01 pairs with getRpperf01 and setRpperf01, and its
	 * JavaBeans property name is "rpperf01".
	 */
	public String getRpperf01() {

		return rpperf01;
	}

	public void setRpperf01(String rpperf01) {

		this.rpperf01 = rpperf01;
	}
	
	public String getRpsxact() {

		return rpsxact;
	}

	public void setRpsxact(String rpsxact) {

		this.rpsxact = rpsxact;
	}

	public String getSex() {

		return sex;
	}

	public void setSex(String sex) {

		this.sex = sex;
	}

	public String getSmoksta() {

		return smoksta;
	}

	public void setSmoksta(String smoksta) {

		this.smoksta = smoksta;
	}

	public String getSubjinit() {

		return subjinit;
	}

	/**
	 * Like each setter, this overwrites without comparing against the old value, so repeated calls
	 * keep only the latest one; the class declares no equals, hashCode or toString, so those are
	 * inherited.
	 */
	public void setSubjinit(String subjinit) {

		this.subjinit = subjinit;
	}
	
}
