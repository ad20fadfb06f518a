/*
 * Reads and writes a ServiceError through the shared XStream setup of the base class, with one
 * alias so that an "error" element maps to ServiceError.
 */
package com.pelletix.pgrd.rest.client.representation;

import com.pelletix.pgrd.rest.client.ServiceError;

import org.restlet.data.MediaType;
import org.restlet.representation.Representation;

/**
 * Representation of the service error
 * 
 */
public class ServiceErrorRepresentation extends BaseRepresentation<ServiceError> {
	
	/**
	 * Shared by every constructor, so parsing and writing use the same element name.
	 */
	private final static Modifier[] aliases = new Modifier[] {
		new BaseRepresentation.Alias("error", ServiceError.class),
	};
	
	public ServiceErrorRepresentation(MediaType mediaType, ServiceError data) {
		super(mediaType, data, aliases);
	}

	public ServiceErrorRepresentation(Representation rep) {
		super(rep, aliases);
	}
	
	/**
	 * Passes no media type, so the base keeps the text's own.
	 */
	public ServiceErrorRepresentation(String textRptn) {
		super(textRptn, aliases);
	}

	@Override
	public String getListElementName() {
		return null;
	}
}
