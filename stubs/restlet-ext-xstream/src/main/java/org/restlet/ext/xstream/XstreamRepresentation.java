/*
 * STAND-IN for Restlet's XStream extension (org.restlet.ext.xstream.XstreamRepresentation).
 *
 * Restlet 2.5 and later, the only Restlet served by Maven Central, ships no XStream
 * extension, and no older Restlet is served there. This small replacement was written
 * from its callers in 004_client (BaseRepresentation, RestServiceResult) and holds only
 * the members they call; the conversion itself is handed on to XStream.
 */
package org.restlet.ext.xstream;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.HierarchicalStreamDriver;
import com.thoughtworks.xstream.io.json.JettisonMappedXmlDriver;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.IOException;
import java.io.Writer;

import org.restlet.data.MediaType;
import org.restlet.representation.Representation;
import org.restlet.representation.WriterRepresentation;

/**
 * Representation of an object serialized by XStream, as XML or as JSON.
 *
 * @param <T>
 *            Type of the object
 */
public class XstreamRepresentation<T> extends WriterRepresentation {

	/** The object to write, when made from an object. */
	private T object;

	/** The representation to read, when made from a representation. */
	private final Representation representation;

	/** The JSON driver, used when the media type is JSON. */
	private Class<? extends HierarchicalStreamDriver> jsonDriverClass = JettisonMappedXmlDriver.class;

	/** The XStream instance, made on the first call of getXstream(). */
	private XStream xstream;

	/**
	 * Creates a representation that writes the given object.
	 *
	 * @param mediaType
	 *            XML or JSON media type
	 * @param object
	 *            The object to write
	 */
	public XstreamRepresentation(MediaType mediaType, T object) {
		super(mediaType);
		this.object = object;
		this.representation = null;
	}

	/**
	 * Creates a representation that reads its object from another representation.
	 *
	 * @param representation
	 *            The XML or JSON representation to read
	 * @param targetClass
	 *            The class of the object (may be null: XStream's aliases decide)
	 */
	public XstreamRepresentation(Representation representation, Class<T> targetClass) {
		super(representation.getMediaType());
		this.representation = representation;
	}

	/**
	 * Returns the XStream instance, made on the first call with the driver that fits
	 * the media type, so that callers can configure it before reading or writing.
	 *
	 * @return the XStream instance
	 */
	public XStream getXstream() {
		if (xstream == null) {
			HierarchicalStreamDriver driver;
			if (MediaType.APPLICATION_JSON.isCompatible(getMediaType())) {
				try {
					driver = jsonDriverClass.getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot create JSON driver " + jsonDriverClass, e);
				}
			} else {
				driver = new DomDriver();
			}
			xstream = new XStream(driver);
		}
		return xstream;
	}

	/**
	 * Sets the driver class used for JSON.
	 *
	 * @param jsonDriverClass
	 *            the JSON driver class
	 */
	public void setJsonDriverClass(Class<? extends HierarchicalStreamDriver> jsonDriverClass) {
		this.jsonDriverClass = jsonDriverClass;
	}

	/**
	 * Returns the object: the one given, or the one read from the representation.
	 *
	 * @return the object
	 * @throws IOException
	 *             if the representation cannot be read
	 */
	@SuppressWarnings("unchecked")
	public T getObject() throws IOException {
		if (object == null && representation != null) {
			object = (T) getXstream().fromXML(representation.getText());
		}
		return object;
	}

	/**
	 * Writes the object, or copies the text of the representation it was made from.
	 *
	 * @param writer
	 *            the writer
	 * @throws IOException
	 *             if writing fails
	 */
	@Override
	public void write(Writer writer) throws IOException {
		if (representation != null) {
			String text = representation.getText();
			if (text != null) {
				writer.write(text);
			}
		} else {
			getXstream().toXML(object, writer);
		}
	}
}
