/*
 * Wraps a CdsServiceDescription for a Restlet exchange. It can be built from the object and a
 * media type, or from an incoming Representation or text. Every constructor passes the same alias
 * modifiers to BaseRepresentation, which does the conversion itself.
 */
package com.pelletix.pgrd.cordis.cds.dto.representation;

import com.pelletix.pgrd.cordis.cds.resource.ClinicalDataServiceRootResource;
import com.pelletix.pgrd.rest.client.ResourceDescription;
import com.pelletix.pgrd.rest.client.representation.BaseRepresentation;

import org.restlet.data.MediaType;
import org.restlet.representation.Representation;

public class CdsServiceDescriptionRepresentation extends BaseRepresentation<ClinicalDataServiceRootResource.CdsServiceDescription> {

	/**
	 * Pairs an element name with each class in the description tree, from the service description
	 * down to single method instructions; it is static, so one array is built once and shared by
	 * all instances.
	 */
	private static final Modifier[] modifiers = {
			new Alias("serviceDescription", ClinicalDataServiceRootResource.CdsServiceDescription.class),
			new Alias("resourceDescription", ResourceDescription.class),
			new Alias("resourceInstruction", ResourceDescription.ResourceInstruction.class),
			new Alias("method", ResourceDescription.MethodInstruction.class)			
	};
	
	public CdsServiceDescriptionRepresentation(MediaType mediaType, ClinicalDataServiceRootResource.CdsServiceDescription data) {
		super(mediaType, data, modifiers);
	}

	public CdsServiceDescriptionRepresentation(Representation rptn) {
		super(rptn, modifiers);
	}

	public CdsServiceDescriptionRepresentation(String textRptn) {
		super(textRptn, modifiers);
	}

	/**
	 * Returns null because no constructor here accepts a list.
	 */
	public String getListElementName() {
		return null;
	}

}
