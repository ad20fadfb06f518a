/*
 * Converts one PimsStudy to and from a Restlet Representation or text, delegating to
 * BaseRepresentation with a single alias.
 */
package com.pelletix.pgrd.cordis.cds.dto.representation.pims;

import com.pelletix.pgrd.cordis.cds.dto.pims.PimsStudy;
import com.pelletix.pgrd.rest.client.representation.BaseRepresentation;

import org.restlet.data.MediaType;
import org.restlet.representation.Representation;

public class PimsStudyRepresentation extends BaseRepresentation<PimsStudy> {

	/**
	 * Holds only the pimsStudy alias; there is no list alias because no constructor takes a list.
	 */
	private static Modifier[] modifiers = {
			new Alias("pimsStudy", PimsStudy.class)
	};
	
	public PimsStudyRepresentation(MediaType mediaType, PimsStudy data) {
		super(mediaType, data, modifiers);
	}
	
	public PimsStudyRepresentation(MediaType mediaType, Representation representation) {
		super(mediaType, representation, modifiers);
	}

	public PimsStudyRepresentation(Representation representation) {
		super(representation, modifiers);
	}

	public PimsStudyRepresentation(MediaType mediaType, String textRptn) {
		super(mediaType, textRptn, modifiers);
	}

	public PimsStudyRepresentation(String textRptn) {
		super(textRptn, modifiers);
	}

	@Override
	public String getListElementName() {
		// Null, since only single studies are handled.
		return null;
	}
}
