/*
 * Two data standards, each with a display label, a URI variable and a DAO key, plus a static
 * lookup from URI variable back to the constant.
 */
package com.pelletix.pgrd.cordis.cds.dto.pims;

import java.util.HashMap;
import java.util.Map;

public enum PimsDataStandard {

	CDISC("CDISC", "cdisc", "cdisc"),
	PDS("PDS", "pds", "pds");

	private static final Map<String, PimsDataStandard> URI_VAR_TO_STANDARD_MAP;

	static {

		URI_VAR_TO_STANDARD_MAP = new HashMap<>(2);
		URI_VAR_TO_STANDARD_MAP.put(CDISC.getUriVariable(), CDISC);
		URI_VAR_TO_STANDARD_MAP.put(PDS.getUriVariable(), PDS);

	}

	private final String display;
	private final String uriStr;
	private final String daoKey;

	PimsDataStandard(String display, String uriStr, String daoKey) {

		this.display = display;
		this.uriStr = uriStr;
		this.daoKey = daoKey;
	}

	public String getUriVariable() {

		return uriStr;
	}

	public String getDaoKey() {

		return daoKey;
	}

	@Override
	public String toString() {

		return display;
	}

	public static PimsDataStandard getDataStandardFromUriVar(String uriVar) {

		// The argument is lower-cased first, so "PDS" finds PDS; this works only while each uriStr
		// stays lower-case. Unknown text returns null, and a null argument throws
		// NullPointerException.
		return URI_VAR_TO_STANDARD_MAP.get(uriVar.toLowerCase());
	}
}
