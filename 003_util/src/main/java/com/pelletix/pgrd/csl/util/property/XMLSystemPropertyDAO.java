package com.pelletix.pgrd.csl.util.property;

import com.pelletix.pgrd.csl.util.persistence.PersistenceException;
import com.pelletix.pgrd.csl.util.valuelisthandler.ICriteria;
import com.pelletix.pgrd.csl.util.valuelisthandler.IDAOListHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 *  This class will manage system resources that are bundled in an XML file.
 */
public class XMLSystemPropertyDAO extends DefaultHandler
		implements IDAOSystemProperty, IDAOListHandler {

	/**
	 * Element names are matched against the qualified name exactly, so a namespace prefix on an
	 * element stops it from matching.
	 */
	final private static String PROPERTY_TYPE_NAME = "Property-Type-Name";
	final private static String PROPERTY_NAME = "Property-Name";
	final private static String PROPERTY_VALUE = "Property-Value";

	/**
	 * Parser state: set in startElement and all cleared in endElement, so only the innermost open
	 * element decides what characters() stores.
	 */
	private boolean processingPropertyTypeName = false;
	private boolean processingPropertyName = false;
	private boolean processingPropertyValue = false;
	private boolean processingElement = false;
	private String currentlyProcessingType = null;
	private String currentlyProcessingProperty = null;
	private StringBuffer text = new StringBuffer();

	/**
	 * Maps each type name to a Map of property name to value string. It is filled only by parsing.
	 */
	private Map resourceManagers = null;

	private String dataSource = null;


	/**
	 *  Constructor for the XMLSystemPropertyDAO object
	 */
	public XMLSystemPropertyDAO() {
		resourceManagers = new HashMap(5);
	}


	/**
	 *  This method returns the map of resources of the given type, null if the
	 *  type is unknown
	 *
	 *@param  type  Type name
	 *@return       The resources value
	 */
	public Map selectResources(String type) {
		// The map held by this DAO is returned itself, so a caller that changes it changes the
		// loaded properties.
		Map map = null;
		try {
			map = (Map) resourceManagers.get(type);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return map;
	}


	/**
	 *  This method returns a specific resource given a resource type and a
	 *  resource name, null if not found
	 *
	 *@param  type  Type name
	 *@param  name  property name
	 *@return       The resources value
	 */
	public String selectResource(String type, String name) {
		String value = null;
		Map map = selectResources(type);
		if (map != null) {
			try {
				value = (String) map.get(name);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return value;
	}


	/**
	 *  This method is not implemented for this class
	 *
	 *@param  type       Type name
	 *@param  name       property name
	 *@param  value      property value
	 *@param  userToken  user context
	 */
	public void saveResource(String type, String name, Object value, String userToken) {
		// The write operations only log a message, so properties loaded from the XML file cannot
		// be changed through this DAO.
		System.out.println("Illegal Operation saveResource");
	}


	/**
	 *  This method is not implemented for this class
	 *
	 *@param  type             Type name
	 *@param  resources        A Map of resources
	 *@param  userToken        user context
	 *@return                  The resources value
	 */
	public boolean saveResources(String type, Map resources, String userToken) {
		System.out.println("Illegal Operation saveResources");
		return false;
	}


	/**
	 *  This method is not implemented for this class
	 *
	 *@param  type             Type name
	 *@param  name             property name
	 *@param  value            property value
	 *@param  userToken        user context
	 */
	public void createResource(String type, String name, Object value, String userToken) {
		System.out.println("Illegal Operation createResource");
	}


	/**
	 *  This method is not implemented for this class
	 *
	 *@param  type       Type name
	 *@param  name       property name
	 *@param  userToken  user context
	 */
	public void deleteResource(String type, String name, String userToken) {
		System.out.println("Illegal Operation deleteResource");
	}


	/**
	 *  This method is not implemented in this class
	 *
	 *@param  type             Type name
	 *@param  resources        A Map of resources
	 *@param  userToken        user context
	 *@return                  The resources value
	 */
	public boolean createResources(String type, Map resources, String userToken) {
		System.out.println("Illegal Operation createResources");
		return false;
	}


	/**
	 *  This method returns a list of Type Names
	 *
	 *@return    A list of type names
	 */
	public List selectTypes() {
		// Order follows the HashMap and is unspecified.
		List list = new ArrayList();
		Iterator i = resourceManagers.keySet().iterator();
		while (i.hasNext()) {
			list.add(i.next());
		}

		return list;
	}


	/**
	 *  This method gets name of the XML file from which to load properties
	 *
	 *@return    The dataSource value
	 */
	public String getDataSource() {
		return dataSource;
	}


	/**
	 *  This method sets the name of the XML file from which to load properties
	 *
	 *@param  source  The new dataSource value
	 */
	public void setDataSource(String source) {
		// The data source can be set only once. Later calls are ignored and do not parse again.
		if (dataSource == null) {
			dataSource = source;
			parse();
		}
	}


	/**
	 *  This method parses the XML file (bean initializer)
	 */
	public void parse() {
		System.out.println("XMLSystemProperties parsing...");
		InputStream is = null;
		// Class.getResource resolves the name relative to this class's package unless it starts
		// with "/".
		try {
			is = getClass().getResource(dataSource).openStream();

			// Use an instance of ourselves as the SAX event handler
			// Parse the input
			SAXParserFactory spf = SAXParserFactory.newInstance();
			System.out.println("Using SAXParserFactory: " + spf.getClass());
			SAXParser saxParser = spf.newSAXParser();

			System.out.println("Using parser: " + saxParser.getClass());
			// This instance is the SAX handler, so the callbacks below fill resourceManagers.
			saxParser.parse(is, this);
			System.out.println("XMLSystemProperties parsed.");
			Iterator i = resourceManagers.keySet().iterator();
			while (i.hasNext()) {
				String atype = (String) i.next();
				System.out.println(atype + ":");
				System.out.println(resourceManagers.get(atype));
				System.out.println();
			}
		} catch (SAXParseException spe) {
			// Error generated by the parser
			System.out.println("** Parsing error" + ", line " + spe.getLineNumber() + ", uri "
					 + spe.getSystemId());
			System.out.println("   " + spe.getMessage());
			// Parse failures surface as an unchecked IllegalArgumentException to the caller of
			// setDataSource.
			throw new IllegalArgumentException("Cannot parse " + dataSource, spe);
		} catch (SAXException sxe) {
			// Error generated by this application
			// (or a parser-initialization error)
			Exception x = sxe;
			// A SAXException may wrap the exception that caused it; report that cause when
			// present.
			if (sxe.getException() != null) {
				x = sxe.getException();
			}
			x.printStackTrace();
			throw new IllegalArgumentException("Cannot parse " + dataSource, x);

		} catch (Throwable t) {
			t.printStackTrace();
			throw new IllegalArgumentException("Cannot read " + dataSource, t);
		} finally {
			try {
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 *  This method parses XML start elements
	 *
	 *@param  uri                  Fully qualified namespace
	 *@param  localName            Stripped element name
	 *@param  qName                Fully qualified element name
	 *@param  attributes           Element attributes
	 *@exception  SAXException  An exception
	 */
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

		// Unknown elements set no flag but still reset the text buffer.
		if (qName.equals(PROPERTY_TYPE_NAME)) {
			processingPropertyTypeName = true;
		} else if (qName.equals(PROPERTY_NAME)) {
			processingPropertyName = true;
		} else if (qName.equals(PROPERTY_VALUE)) {
			processingPropertyValue = true;
		}
		processingElement = true;
		// The buffer is cleared at every element start, so it holds only the text of the current
		// element.
		text.setLength(0);
	}


	/**
	 *  This method is for XML end elements
	 *
	 *@param  uri                  Fully qualified namespace
	 *@param  localName            Stripped element name
	 *@param  qName                Fully qualified element name
	 *@exception  SAXException  An exception
	 */
	public void endElement(String uri, String localName, String qName) throws SAXException {
		processingPropertyTypeName = false;
		processingPropertyName = false;
		processingPropertyValue = false;
		processingElement = false;
	}


	/**
	 *  This method manipulates data from XML elements
	 *
	 *@param  ch               Character array
	 *@param  start            Start index of the character array
	 *@param  length           Number of characters to use from the array
	 *@exception  SAXException  An exception
	 */
	public void characters(char[] ch, int start, int length) throws SAXException {
		// SAX may deliver one element's text in several calls. The buffer accumulates the chunks
		// and each call stores the whole text so far: "ab" then "c" first stores "ab", then
		// overwrites it with "abc".
		text.append(ch, start, length);
		String data = text.toString();
		if (processingElement) {
			if (processingPropertyValue) {
				// Requires a Property-Type-Name earlier in the document. The value is stored under
				// the most recent Property-Name.
				Map map = (Map) resourceManagers.get(currentlyProcessingType);
				map.put(currentlyProcessingProperty, data);
			} else if (processingPropertyName) {
				currentlyProcessingProperty = data;
			} else if (processingPropertyTypeName) {
				// Text longer than this chunk means a continuation call, so the map registered
				// under the partial name is dropped. "Mail" then "Server" registers "Mail", then
				// replaces it with "MailServer". A repeated type name also gets a fresh empty map.
				if (data.length() > length) {
					resourceManagers.remove(currentlyProcessingType);
				}
				currentlyProcessingType = data;
				Map map = new HashMap();
				resourceManagers.put(currentlyProcessingType, map);
			}
		}
	}

	/**
	 *  This method selects the property resources matching the criteria
	 *
	 *@param  criteria                    Selection criteria (PropertyResourceCriteria)
	 *@return                             List of property resources matching the
	 *      criteria
	 *@exception  PersistenceException  Failed type conversion
	 */
	public List executeSelect(ICriteria criteria) throws PersistenceException {
		List list = null;
		String value = null;
		try {
			PropertyResourceCriteria props = (PropertyResourceCriteria) criteria;
			Map map = null;
			// With a name, exactly one entry is returned, holding null if the property is absent.
			// Without a name, all properties of the type are returned.
			if (props.getName() != null) {
				map = new HashMap(1);
				value = selectResource(props.getType(), props.getName());
				map.put(props.getName(), value);
			} else {
				map = selectResources(props.getType());
			}
			list = new ArrayList(map.size());
			// Key and value iterators over the same unchanged HashMap visit entries in the same
			// order, so i1 and i2 stay paired.
			Iterator i1 = map.keySet().iterator();
			Iterator i2 = map.values().iterator();
			for (int j = 0; j < map.size(); j++) {
				list.add(new PropertyResourceCriteria(props.getType(), (String) i1.next(), (String) i2.next()));
			}

		} catch (Exception e) {
			// Any failure, including a criteria object of another class or an unknown type, is
			// reported as PersistenceException.
			throw new PersistenceException(e, "XMLSystemPropertyDAO: executeSelect");
		}

		return list;
	}
}
