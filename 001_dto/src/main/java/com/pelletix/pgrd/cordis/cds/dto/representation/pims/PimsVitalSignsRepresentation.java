/*
 * Converts PimsVitalSigns records to and from a Restlet Representation or text, for one record or
 * a list. Every constructor forwards to BaseRepresentation with one shared modifier array, and
 * getListElementName returns the alias stored first in that array.
 */
package com.pelletix.pgrd.cordis.cds.dto.representation.pims;

import com.pelletix.pgrd.cordis.cds.dto.pims.PimsVitalSigns;
import com.pelletix.pgrd.rest.client.representation.BaseRepresentation;

import java.util.List;

import org.restlet.data.MediaType;
import org.restlet.representation.Representation;

public class PimsVitalSignsRepresentation extends BaseRepresentation<PimsVitalSigns> {

	/**
	 * Order is relied on: getListElementName casts element 0 to Alias, so vitalSignsList has to
	 * come first.
	 */
	private static Modifier[] modifiers = {
			new Alias("vitalSignsList", List.class),
			new Alias("vitalSigns", PimsVitalSigns.class),
			new AliasField("item", PimsVitalSigns.class, "item", true),
	};
	
	public PimsVitalSignsRepresentation(MediaType mediaType, PimsVitalSigns data) {
		super(mediaType, data, modifiers);
	}

	/**
	 * Accepts a list of readings, paired with List.class through the vitalSignsList alias.
	 */
	public PimsVitalSignsRepresentation(MediaType mediaType, List<PimsVitalSigns> data) {
		super(mediaType, data, modifiers);
	}

	public PimsVitalSignsRepresentation(MediaType mediaType, Representation representation) {
		super(mediaType, representation, modifiers);
	}

	public PimsVitalSignsRepresentation(Representation representation) {
		super(representation, modifiers);
	}

	public PimsVitalSignsRepresentation(MediaType mediaType, String textRptn) {
		super(mediaType, textRptn, modifiers);
	}

	public PimsVitalSignsRepresentation(String textRptn) {
		super(textRptn, modifiers);
	}

	@Override
	public String getListElementName() {
		// Returns vitalSignsList; placing any non-Alias modifier at index 0 would make this cast
		// throw ClassCastException.
		return ((Alias)modifiers[0]).getAlias();
	}	
}
