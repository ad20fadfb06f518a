/*
 * Declares one no-argument void hook, conditionDates, which PimsPkLabInfo implements.
 */
package com.pelletix.pgrd.cordis.cds.dto;

public interface HasDateFields {

	public void conditionDates();
	
}
