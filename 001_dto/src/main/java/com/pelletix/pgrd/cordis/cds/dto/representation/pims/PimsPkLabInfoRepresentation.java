/*
 * Converts PimsPkLabInfo data to and from a Restlet Representation or text, for one record or a
 * list. Every constructor forwards to BaseRepresentation with the same static modifiers, which
 * pair element names with List.class, the record class and an item field.
 */
package com.pelletix.pgrd.cordis.cds.dto.representation.pims;

import com.pelletix.pgrd.cordis.cds.dto.pims.PimsPkLabInfo;
import com.pelletix.pgrd.rest.client.representation.BaseRepresentation;

import java.util.List;

import org.restlet.data.MediaType;
import org.restlet.representation.Representation;

public class PimsPkLabInfoRepresentation extends BaseRepresentation<PimsPkLabInfo> {

	/**
	 * Built once and shared by every instance; the first entry pairs pkLabInfoList with
	 * List.class.
	 */
	private static Modifier[] modifiers = {
			new Alias("pkLabInfoList", List.class),
			new Alias("pkLabInfo", PimsPkLabInfo.class),
			new AliasField("item", PimsPkLabInfo.class, "item", true),
	};
	
	public PimsPkLabInfoRepresentation(MediaType mediaType, PimsPkLabInfo data) {
		super(mediaType, data, modifiers);
	}

	/**
	 * Accepts a list of lab info records rather than a single one.
	 */
	public PimsPkLabInfoRepresentation(MediaType mediaType, List<PimsPkLabInfo> data) {
		super(mediaType, data, modifiers);
	}

	public PimsPkLabInfoRepresentation(MediaType mediaType, Representation representation) {
		super(mediaType, representation, modifiers);
	}

	public PimsPkLabInfoRepresentation(Representation representation) {
		super(representation, modifiers);
	}

	public PimsPkLabInfoRepresentation(MediaType mediaType, String textRptn) {
		super(mediaType, textRptn, modifiers);
	}

	public PimsPkLabInfoRepresentation(String textRptn) {
		super(textRptn, modifiers);
	}

	@Override
	public String getListElementName() {
		// Returns null; unlike most sibling classes, it does not read the pkLabInfoList alias held
		// at index 0.
		return null;
	}	
}
