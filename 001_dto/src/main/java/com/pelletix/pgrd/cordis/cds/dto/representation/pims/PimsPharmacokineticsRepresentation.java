/*
 * Serialises and parses PimsPharmacokinetics data for Restlet, as one record or as a list. Callers
 * choose a constructor by the shape of their input: a domain object, a list, an incoming
 * Representation, or text, each optionally with a media type. The work is done in
 * BaseRepresentation with the shared modifiers below.
 */
package com.pelletix.pgrd.cordis.cds.dto.representation.pims;

import com.pelletix.pgrd.cordis.cds.dto.pims.PimsPharmacokinetics;
import com.pelletix.pgrd.rest.client.representation.BaseRepresentation;

import java.util.List;

import org.restlet.data.MediaType;
import org.restlet.representation.Representation;

public class PimsPharmacokineticsRepresentation extends BaseRepresentation<PimsPharmacokinetics> {

	/**
	 * Kept in this order so the list alias sits at index 0, where getListElementName expects an
	 * Alias.
	 */
	private static Modifier[] modifiers = {
			new Alias("pharmacokineticsList", List.class),
			new Alias("pharmacokinetics", PimsPharmacokinetics.class),
			new AliasField("item", PimsPharmacokinetics.class, "item", true),
	};
	
	public PimsPharmacokineticsRepresentation(MediaType mediaType, PimsPharmacokinetics data) {
		super(mediaType, data, modifiers);
	}

	/**
	 * List input; the List.class alias pharmacokineticsList covers this case.
	 */
	public PimsPharmacokineticsRepresentation(MediaType mediaType, List<PimsPharmacokinetics> data) {
		super(mediaType, data, modifiers);
	}

	public PimsPharmacokineticsRepresentation(MediaType mediaType, Representation representation) {
		super(mediaType, representation, modifiers);
	}

	public PimsPharmacokineticsRepresentation(Representation representation) {
		super(representation, modifiers);
	}

	public PimsPharmacokineticsRepresentation(MediaType mediaType, String textRptn) {
		super(mediaType, textRptn, modifiers);
	}

	public PimsPharmacokineticsRepresentation(String textRptn) {
		super(textRptn, modifiers);
	}

	@Override
	public String getListElementName() {
		// Gives pharmacokineticsList by casting the first modifier; reordering the array to put
		// AliasField first would fail with ClassCastException.
		return ((Alias)modifiers[0]).getAlias();
	}	
}
