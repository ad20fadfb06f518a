/*
 * Holds ten String fields and two Long fields behind plain getters and setters. It extends
 * ItemizedListElement and implements HasDateFields, so it can be passed wherever either type is
 * expected, although its conditionDates leaves every field untouched.
 */
package com.pelletix.pgrd.cordis.cds.dto.pims;

import com.pelletix.pgrd.cordis.cds.dto.HasDateFields;
import com.pelletix.pgrd.cordis.cds.dto.ItemizedListElement;

public class PimsPkLabInfo extends ItemizedListElement implements HasDateFields {

	/**
	 * Unlike PimsDemography, PimsDose and PimsPharmacokinetics, this class keeps no siteid or
	 * country; studyid, subjid, visit, pkptm, pkcoll, pkbdfld and pkptmi share their names with
	 * fields of PimsPharmacokinetics.
	 */
	private String studyid;
	private String subjid;
	private String barcode;
	private String labelType;
	private String visit;
	private String pkptm;	
	private String pkcoll;
	private String pkbdfld;
	/**
	 * subjectId and subjectNumber are boxed Long values, so they start as null, and unboxing
	 * either one to long before its setter runs throws NullPointerException.
	 */
	private Long subjectId;
	private Long subjectNumber;
	private String pkptmi;
	private String labelComment;

	@Override
	public void conditionDates() {

		// Intentionally empty: no date fields need conditioning.
	}
	
	public String getStudyid() {

		return studyid;
	}

	public void setStudyid(String studyid) {

		this.studyid = studyid;
	}

	
	public String getBarcode() {

		return barcode;
	}

	public void setBarcode(String barcode) {

		this.barcode = barcode;
	}

	
	public String getLabelType() {

		return labelType;
	}

	public void setLabelType(String labelType) {

		this.labelType = labelType;
	}
	
	public Long getSubjectNumber() {

		return subjectNumber;
	}

	public void setSubjectNumber(Long subjectNumber) {

		this.subjectNumber = subjectNumber;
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
	
	
	public String getPkptm() {

		return pkptm;
	}

	public void setPkptm(String pkptm) {

		this.pkptm = pkptm;
	}	
		
	
	public String getPkcoll() {

		return pkcoll;
	}

	public void setPkcoll(String pkcoll) {

		this.pkcoll = pkcoll;
	}
	
	public String getPkbdfld() {

		return pkbdfld;
	}

	public void setPkbdfld(String pkbdfld) {

		this.pkbdfld = pkbdfld;
	}

	
	public Long getSubjectId() {
		
		return subjectId;
	}
	
	public void setSubjectId(Long subjectId) {
		
		this.subjectId = subjectId;
	}

	public String getPkptmi() {
	
		return pkptmi;
	}

	public void setPkptmi(String pkptmi) {
	
		this.pkptmi = pkptmi;
	}

	public String getLabelComment() {
	
		return labelComment;
	}

	/**
	 * Setters here, as elsewhere, assign without checks, so null clears a field and a second call
	 * replaces the first.
	 */
	public void setLabelComment(String labelComment) {
	
		this.labelComment = labelComment;
	}	
	

}
