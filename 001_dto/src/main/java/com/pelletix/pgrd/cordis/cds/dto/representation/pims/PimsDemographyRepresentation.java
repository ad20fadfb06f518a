/*
 * Converts PimsDemography data to and from a Restlet Representation, for one record or for a list
 * of them. Each constructor forwards its input and the shared modifiers to BaseRepresentation, and
 * getListElementName reads its list name back out of those same modifiers.
 */
package com.pelletix.pgrd.cordis.cds.dto.representation.pims;

import com.pelletix.pgrd.cordis.cds.dto.pims.PimsDemography;
import com.pelletix.pgrd.rest.client.representation.BaseRepresentation;

import java.util.List;

import org.restlet.data.MediaType;
import org.restlet.representation.Representation;

public class PimsDemographyRepresentation extends BaseRepresentation<PimsDemography> {

	/**
	 * Index order matters: getListElementName casts element 0 to Alias, so the demographyList
	 * entry must stay first.
	 */
	private static Modifier[] modifiers = {
			new Alias("demographyList", List.class),
			new Alias("demography", PimsDemography.class),
			new AliasField("item", PimsDemography.class, "item", true),
	};
	
	public PimsDemographyRepresentation(MediaType mediaType, PimsDemography data) {
		super(mediaType, data, modifiers);
	}

	/**
	 * Takes a list of records; the modifiers pair List.class with the demographyList name.
	 */
	public PimsDemographyRepresentation(MediaType mediaType, List<PimsDemography> data) {
		super(mediaType, data, modifiers);
	}

	public PimsDemographyRepresentation(MediaType mediaType, Representation representation) {
		super(mediaType, representation, modifiers);
	}

	public PimsDemographyRepresentation(Representation representation) {
		super(representation, modifiers);
	}

	public PimsDemographyRepresentation(MediaType mediaType, String textRptn) {
		super(mediaType, textRptn, modifiers);
	}

	public PimsDemographyRepresentation(String textRptn) {
		super(textRptn, modifiers);
	}

	/**
	 * Yields demographyList; if a non-Alias modifier were moved to index 0, this cast would throw
	 * ClassCastException.
	 */
	@Override
	public String getListElementName() {
		return ((Alias)modifiers[0]).getAlias();
	}	
}
