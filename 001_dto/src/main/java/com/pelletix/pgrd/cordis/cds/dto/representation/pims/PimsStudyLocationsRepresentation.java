/*
 * Converts a single PimsStudyLocations object to and from a Restlet Representation or text. The
 * constructors pass their input and two modifiers to BaseRepresentation: one alias for the object
 * and one ListMapper for its strings.
 */
package com.pelletix.pgrd.cordis.cds.dto.representation.pims;

import com.pelletix.pgrd.cordis.cds.dto.pims.PimsStudyLocations;
import com.pelletix.pgrd.rest.client.representation.BaseRepresentation;

import org.restlet.data.MediaType;
import org.restlet.representation.Representation;

public class PimsStudyLocationsRepresentation extends BaseRepresentation<PimsStudyLocations> {


	/**
	 * Has no List.class alias, matching the absence of a list constructor.
	 */
	private static Modifier[] modifiers = {
			new Alias("studyLocations", PimsStudyLocations.class),
			new ListMapper(PimsStudyLocations.class, "locations", String.class, "location")
	};

	public PimsStudyLocationsRepresentation(MediaType mediaType, PimsStudyLocations data) {
		super(mediaType, data, modifiers);
	}
	
	public PimsStudyLocationsRepresentation(MediaType mediaType, Representation representation) {
		super(mediaType, representation, modifiers);
	}

	public PimsStudyLocationsRepresentation(Representation representation) {
		super(representation, modifiers);
	}

	public PimsStudyLocationsRepresentation(MediaType mediaType, String textRptn) {
		super(mediaType, textRptn, modifiers);
	}

	public PimsStudyLocationsRepresentation(String textRptn) {
		super(textRptn, modifiers);
	}

	@Override
	public String getListElementName() {
		// Returns null because this type is only handled as a single object.
		return null;
	}

}
