package com.pelletix.pgrd.rest.client.representation;

import com.pelletix.pgrd.rest.client.ResourceDescription;
import com.pelletix.pgrd.rest.client.ServiceDescription;

import org.restlet.data.MediaType;
import org.restlet.representation.Representation;

/**
 * Representation of the ServiceDescription
 */
public class ServiceDescriptionRepresentation extends BaseRepresentation<ServiceDescription> {

	/**
	 * The nested resource types need their aliases here too, because a service description
	 * contains resource descriptions.
	 */
	private final static Modifier[] modifiers = { new BaseRepresentation.Alias("serviceDescription", ServiceDescription.class),
	                                              new BaseRepresentation.Alias("resourceDescription", ResourceDescription.class),
	                                              new BaseRepresentation.Alias("resourceInstruction", ResourceDescription.ResourceInstruction.class),
	                                              new BaseRepresentation.Alias("method", ResourceDescription.MethodInstruction.class) };
	
	/**
	 * Constructor
	 * 
	 * @param mediaType
	 * @param data
	 */
	public ServiceDescriptionRepresentation(MediaType mediaType, ServiceDescription data) {
		super(mediaType, data, modifiers);
	}

	/**
	 * Instantiate details from XML representation (text format)
	 * 
	 * @param textRptn XML or Json representation of service description
	 */
	public ServiceDescriptionRepresentation(String textRptn) {
		super(textRptn, modifiers);
	}
	
	/**
	 * Instantiate details from XML representation
	 * 
	 * @param rptn XML or Json representation of service description
	 */
	public ServiceDescriptionRepresentation(Representation rptn) {
		super(rptn, modifiers);
	}
	
	@Override
	public String getListElementName() {
		return null;
	}
}
