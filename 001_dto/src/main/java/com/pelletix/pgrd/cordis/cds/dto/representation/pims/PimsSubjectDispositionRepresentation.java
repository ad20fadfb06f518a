/*
 * Converts PimsSubjectDisposition records to and from a Restlet Representation or text, either
 * singly or as a list. The constructors differ only in their input: a record, a list, an incoming
 * representation or a string, with or without a media type. All of them hand that input and the
 * shared modifiers to BaseRepresentation, and getListElementName reads the list name from the same
 * array.
 */
package com.pelletix.pgrd.cordis.cds.dto.representation.pims;

import com.pelletix.pgrd.cordis.cds.dto.pims.PimsSubjectDisposition;
import com.pelletix.pgrd.rest.client.representation.BaseRepresentation;

import java.util.List;

import org.restlet.data.MediaType;
import org.restlet.representation.Representation;

public class PimsSubjectDispositionRepresentation extends BaseRepresentation<PimsSubjectDisposition> {

	/**
	 * Static and shared across instances; position 0 must hold the list Alias for
	 * getListElementName to work.
	 */
	private static Modifier[] modifiers = {
			new Alias("subjectDispositionList", List.class),
			new Alias("subjectDisposition", PimsSubjectDisposition.class),
			new AliasField("item", PimsSubjectDisposition.class, "item", true),
	};
	
	public PimsSubjectDispositionRepresentation(MediaType mediaType, PimsSubjectDisposition data) {
		super(mediaType, data, modifiers);
	}

	/**
	 * List input, which the List.class alias subjectDispositionList names.
	 */
	public PimsSubjectDispositionRepresentation(MediaType mediaType, List<PimsSubjectDisposition> data) {
		super(mediaType, data, modifiers);
	}

	public PimsSubjectDispositionRepresentation(MediaType mediaType, Representation representation) {
		super(mediaType, representation, modifiers);
	}

	public PimsSubjectDispositionRepresentation(Representation representation) {
		super(representation, modifiers);
	}

	public PimsSubjectDispositionRepresentation(MediaType mediaType, String textRptn) {
		super(mediaType, textRptn, modifiers);
	}

	public PimsSubjectDispositionRepresentation(String textRptn) {
		super(textRptn, modifiers);
	}

	@Override
	public String getListElementName() {
		// Returns subjectDispositionList; the cast relies on modifiers[0] being an Alias, and a
		// different type there would throw ClassCastException.
		return ((Alias)modifiers[0]).getAlias();
	}	
}
