/*
 * Carries one dosing record as 54 String properties, each read and written through a getter and
 * setter that only return or assign the field. The class extends PimsBaseDto and adds no behaviour
 * of its own. A record is built empty, filled field by field through setters, and read back
 * unchanged, and any property that was never set reads as null.
 */
package com.pelletix.pgrd.cordis.cds.dto.pims;


/**
 * No constructor is declared, so only the implicit no-argument constructor exists and every field
 * starts as null.
 */
public class PimsDose extends PimsBaseDto {

	/**
	 * studyid, siteid and subjid open the list as in PimsDemography and PimsPharmacokinetics, and
	 * country is also shared by all three classes.
	 */
	private String studyid;
	private String siteid;
	private String subjid;
	/**
	 * From here the fields run in alphabetical order, apart from dosuni, which sits before
	 * dosqtyf. The accessors below follow the same order, so a new property is easiest to find
	 * when placed at its alphabetical position.
	 */
	private String acendtf;
	private String acentmf;
	private String acstdtf;
	private String acsttmf;
	private String bodsit;
	private String colnof;
	private String compde;
	private String country;
	private String dosedtf;
	private String dosep;
	private String dosetmf;
	private String dosfrm;
	private String dosmsf;
	private String dosnd;
	private String dospnd;
	private String dostotf;
	private String dosuni;
	private String dosqtyf;
	private String dosuse;
	private String dscoll;
	private String dsptm;
	private String eccat;
	private String ecrefid;
	private String ecscat;
	private String infratf;
	private String infrau;
	private String infsp;
	private String infspr;
	private String infvlf;
	private String infvlu;
	private String medlbl;
	private String mendtf;
	private String mentmf;
	private String misdos;
	private String mstdtf;
	private String msttmf;
	/**
	 * period, periodc, phase, phasec, speriod, speriodc, subevenf, visit and visnumf also exist
	 * under the same names in PimsPharmacokinetics, so values can be copied between the two types
	 * through matching accessor names.
	 */
	private String period;
	private String periodc;
	private String phase;
	private String phasec;
	private String route;
	private String rownof;
	private String solcncf;
	private String solcnu;	
	private String solvlf;
	private String solvlu;
	private String speriod;
	private String speriodc;
	private String subevenf;
	private String visit;
	private String visnumf;

	
	/**
	 * The studyid and siteid accessors run as getStudyid, getSiteid, setSiteid, setStudyid; method
	 * order has no effect on behaviour.
	 */
	public String getStudyid() {

		return studyid;
	}

	public String getSiteid() {

		return siteid;
	}
	
	public void setSiteid(String siteid) {

		this.siteid = siteid;
	}

	public void setStudyid(String studyid) {

		this.studyid = studyid;
	}

	public String getSubjid() {

		return subjid;
	}

	public void setSubjid(String subjid) {

		this.subjid = subjid;
	}

	public String getAcendtf() {

		return acendtf;
	}

	public void setAcendtf(String acendtf) {

		this.acendtf = acendtf;
	}

	public String getAcentmf() {

		return acentmf;
	}

	public void setAcentmf(String acentmf) {

		this.acentmf = acentmf;
	}
	
	public String getAcstdtf() {

		return acstdtf;
	}

	public void setAcstdtf(String acstdtf) {

		this.acstdtf = acstdtf;
	}

	public String getAcsttmf() {

		return acsttmf;
	}

	public void setAcsttmf(String acsttmf) {

		this.acsttmf = acsttmf;
	}

	public String getBodsit() {

		return bodsit;
	}

	public void setBodsit(String bodsit) {

		this.bodsit = bodsit;
	}

	public String getColnof() {

		return colnof;
	}

	public void setColnof(String colnof) {

		this.colnof = colnof;
	}
	
	public String getCompde() {

		return compde;
	}

	public void setCompde(String compde) {

		this.compde = compde;
	}

	public String getCountry() {

		return country;
	}

	public void setCountry(String country) {

		this.country = country;
	}

	public String getDosedtf() {

		return dosedtf;
	}

	/**
	 * Like every field here, dosedtf is kept as text; no date or number parsing happens in this
	 * class, so malformed text is stored exactly as given.
	 */
	public void setDosedtf(String dosedtf) {

		this.dosedtf = dosedtf;
	}

	public String getDosep() {

		return dosep;
	}

	public void setDosep(String dosep) {

		this.dosep = dosep;
	}
	
	public String getDosetmf() {

		return dosetmf;
	}

	public void setDosetmf(String dosetmf) {

		this.dosetmf = dosetmf;
	}

	public String getDosfrm() {

		return dosfrm;
	}

	public void setDosfrm(String dosfrm) {

		this.dosfrm = dosfrm;
	}

	public String getDosmsf() {

		return dosmsf;
	}

	public void setDosmsf(String dosmsf) {

		this.dosmsf = dosmsf;
	}
	
	public String getDosnd() {

		return dosnd;
	}

	public void setDosnd(String dosnd) {

		this.dosnd = dosnd;
	}

	public String getDospnd() {

		return dospnd;
	}

	public void setDospnd(String dospnd) {

		this.dospnd = dospnd;
	}

	public String getDostotf() {

		return dostotf;
	}

	public void setDostotf(String dostotf) {

		this.dostotf = dostotf;
	}

	public String getDosuni() {

		return dosuni;
	}

	public void setDosuni(String dosuni) {

		this.dosuni = dosuni;
	}
	
	public String getDosqtyf() {

		return dosqtyf;
	}

	public void setDosqtyf(String dosqtyf) {

		this.dosqtyf = dosqtyf;
	}

	public String getDosuse() {

		return dosuse;
	}

	public void setDosuse(String dosuse) {

		this.dosuse = dosuse;
	}

	public String getDscoll() {

		return dscoll;
	}

	public void setDscoll(String dscoll) {

		this.dscoll = dscoll;
	}

	public String getDsptm() {

		return dsptm;
	}

	public void setDsptm(String dsptm) {

		this.dsptm = dsptm;
	}

	public String getEccat() {

		return eccat;
	}

	public void setEccat(String eccat) {

		this.eccat = eccat;
	}
	
	public String getEcrefid() {

		return ecrefid;
	}

	public void setEcrefid(String ecrefid) {

		this.ecrefid = ecrefid;
	}

	public String getEcscat() {

		return ecscat;
	}

	public void setEcscat(String ecscat) {

		this.ecscat = ecscat;
	}

	public String getInfratf() {

		return infratf;
	}

	public void setInfratf(String infratf) {

		this.infratf = infratf;
	}
	
	public String getInfrau() {

		return infrau;
	}

	public void setInfrau(String infrau) {

		this.infrau = infrau;
	}
	
	/**
	 * Accessor names come from capitalising the field's first letter, so infsp and infspr give
	 * getInfsp and getInfspr and remain two distinct JavaBeans properties despite the shared
	 * prefix.
	 */
	public String getInfsp() {

		return infsp;
	}

	public void setInfsp(String infsp) {

		this.infsp = infsp;
	}
	
	public String getInfspr() {

		return infspr;
	}

	public void setInfspr(String infspr) {

		this.infspr = infspr;
	}

	public String getInfvlf() {

		return infvlf;
	}

	public void setInfvlf(String infvlf) {

		this.infvlf = infvlf;
	}

	public String getInfvlu() {

		return infvlu;
	}

	public void setInfvlu(String infvlu) {

		this.infvlu = infvlu;
	}
	
	public String getMedlbl() {

		return medlbl;
	}

	public void setMedlbl(String medlbl) {

		this.medlbl = medlbl;
	}
	
	public String getMendtf() {

		return mendtf;
	}

	public void setMendtf(String mendtf) {

		this.mendtf = mendtf;
	}

	public String getMentmf() {

		return mentmf;
	}

	public void setMentmf(String mentmf) {

		this.mentmf = mentmf;
	}
	
	public String getMisdos() {

		return misdos;
	}

	/**
	 * Setters assign directly with no change tracking: null is accepted and clears the value, an
	 * empty string stays empty, and a second call simply replaces the first.
	 */
	public void setMisdos(String misdos) {

		this.misdos = misdos;
	}
	
	public String getMstdtf() {

		return mstdtf;
	}

	public void setMstdtf(String mstdtf) {

		this.mstdtf = mstdtf;
	}

	public String getMsttmf() {

		return msttmf;
	}

	public void setMsttmf(String msttmf) {

		this.msttmf = msttmf;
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

	public String getRoute() {

		return route;
	}

	public void setRoute(String route) {

		this.route = route;
	}

	public String getRownof() {

		return rownof;
	}

	public void setRownof(String rownof) {

		this.rownof = rownof;
	}
	
	/**
	 * solcncf and solcnu, like solvlf and solvlu, are separate properties with no link enforced
	 * between them; setting one never touches the other.
	 */
	public String getSolcncf() {

		return solcncf;
	}

	public void setSolcncf(String solcncf) {

		this.solcncf = solcncf;
	}
	
	public String getSolcnu() {

		return solcnu;
	}

	public void setSolcnu(String solcnu) {

		this.solcnu = solcnu;
	}

	public String getSolvlf() {

		return solvlf;
	}

	public void setSolvlf(String solvlf) {

		this.solvlf = solvlf;
	}

	public String getSolvlu() {

		return solvlu;
	}

	public void setSolvlu(String solvlu) {

		this.solvlu = solvlu;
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
	 * This is the last accessor pair. The class declares no equals, hashCode or toString, so two
	 * records holding identical values compare as equal only if a superclass supplies such a
	 * method.
	 */
	public void setVisnumf(String visnumf) {

		this.visnumf = visnumf;
	}
	
	
}
