/*
 * Moves PimsDose records, singly or as a list, between Java objects and a Restlet Representation
 * or raw text. All six constructors delegate to BaseRepresentation with the same static modifiers,
 * and getListElementName returns the first of those aliases.
 */
package com.pelletix.pgrd.cordis.cds.dto.representation.pims;

import com.pelletix.pgrd.cordis.cds.dto.pims.PimsDose;
import com.pelletix.pgrd.rest.client.representation.BaseRepresentation;

import java.util.List;

import org.restlet.data.MediaType;
import org.restlet.representation.Representation;

public class PimsDoseRepresentation extends BaseRepresentation<PimsDose> {

	/**
	 * Element 0 must remain an Alias because getListElementName casts it without a type check.
	 */
	private static Modifier[] modifiers = {
			new Alias("doseList", List.class),
			new Alias("dose", PimsDose.class),
			new AliasField("item", PimsDose.class, "item", true),
	};
	
	public PimsDoseRepresentation(MediaType mediaType, PimsDose data) {
		super(mediaType, data, modifiers);
	}

	/**
	 * Accepts many doses at once, matching the List.class alias doseList.
	 */
	public PimsDoseRepresentation(MediaType mediaType, List<PimsDose> data) {
		super(mediaType, data, modifiers);
	}

	public PimsDoseRepresentation(MediaType mediaType, Representation representation) {
		super(mediaType, representation, modifiers);
	}

	public PimsDoseRepresentation(Representation representation) {
		super(representation, modifiers);
	}

	public PimsDoseRepresentation(MediaType mediaType, String textRptn) {
		super(mediaType, textRptn, modifiers);
	}

	public PimsDoseRepresentation(String textRptn) {
		super(textRptn, modifiers);
	}

	@Override
	public String getListElementName() {
		// Returns doseList, the alias stored at modifiers[0].
		return ((Alias)modifiers[0]).getAlias();
	}	
}
