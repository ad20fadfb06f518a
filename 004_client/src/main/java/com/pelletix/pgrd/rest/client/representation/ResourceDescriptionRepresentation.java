package com.pelletix.pgrd.rest.client.representation;

import com.pelletix.pgrd.rest.client.ResourceDescription;

import org.restlet.data.MediaType;
import org.restlet.representation.Representation;

public class ResourceDescriptionRepresentation extends BaseRepresentation<ResourceDescription> {
	/**
	 * These aliases are shared by every instance of this class. The names must match the element
	 * names in the documents being read, or the root and nested elements cannot be mapped.
	 */
	private final static Modifier[] modifiers = {
		new BaseRepresentation.Alias("resourceDescription", ResourceDescription.class),
		new BaseRepresentation.Alias("resourceInstruction", ResourceDescription.ResourceInstruction.class),
		new BaseRepresentation.Alias("method", ResourceDescription.MethodInstruction.class)
	};
	
	/**
	 * Constructor
	 * 
	 * @param mediaType
	 * @param data
	 */
	public ResourceDescriptionRepresentation(MediaType mediaType, ResourceDescription data) {
		super(mediaType, data, modifiers);
	}

	/**
	 * Instantiate resource description from XML representation (text format)
	 * 
	 * @param textRptn XML or Json representation of resource description
	 */
	public ResourceDescriptionRepresentation(String textRptn) {
		super(textRptn, modifiers);
	}
	
	/**
	 * Instantiate resource description from specified XML representation
	 * 
	 * @param rptn XML or Json representation of resource description
	 */
	public ResourceDescriptionRepresentation(Representation rptn) {
		super(rptn, modifiers);
	}
	
	/**
	 * A null list element name means this type is not used as a list.
	 */
	@Override
	public String getListElementName() {
		return null;
	}
}
