/*
 * Handles PimsTreatment records, one or many, when they cross a Restlet boundary as a
 * Representation or as text. Construction is the only entry point, and each constructor defers to
 * BaseRepresentation with the same modifiers, while getListElementName exposes the list alias.
 */
package com.pelletix.pgrd.cordis.cds.dto.representation.pims;

import com.pelletix.pgrd.cordis.cds.dto.pims.PimsTreatment;
import com.pelletix.pgrd.rest.client.representation.BaseRepresentation;

import java.util.List;

import org.restlet.data.MediaType;
import org.restlet.representation.Representation;

public class PimsTreatmentRepresentation extends BaseRepresentation<PimsTreatment> {

	/**
	 * The first entry must stay an Alias; getListElementName casts it directly.
	 */
	private static Modifier[] modifiers = {
			new Alias("treatmentList", List.class),
			new Alias("treatment", PimsTreatment.class),
			new AliasField("item", PimsTreatment.class, "item", true),
	};
	
	public PimsTreatmentRepresentation(MediaType mediaType, PimsTreatment data) {
		super(mediaType, data, modifiers);
	}

	/**
	 * Used when sending several treatments together under the treatmentList alias.
	 */
	public PimsTreatmentRepresentation(MediaType mediaType, List<PimsTreatment> data) {
		super(mediaType, data, modifiers);
	}

	public PimsTreatmentRepresentation(MediaType mediaType, Representation representation) {
		super(mediaType, representation, modifiers);
	}

	public PimsTreatmentRepresentation(Representation representation) {
		super(representation, modifiers);
	}

	public PimsTreatmentRepresentation(MediaType mediaType, String textRptn) {
		super(mediaType, textRptn, modifiers);
	}

	public PimsTreatmentRepresentation(String textRptn) {
		super(textRptn, modifiers);
	}

	@Override
	public String getListElementName() {
		// Evaluates to treatmentList, the alias at index 0.
		return ((Alias)modifiers[0]).getAlias();
	}	
}
