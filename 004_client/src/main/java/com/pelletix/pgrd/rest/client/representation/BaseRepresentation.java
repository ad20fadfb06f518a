package com.pelletix.pgrd.rest.client.representation;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.basic.DateConverter;
import com.thoughtworks.xstream.converters.collections.ArrayConverter;
import com.thoughtworks.xstream.converters.collections.CollectionConverter;
import com.thoughtworks.xstream.converters.extended.ISO8601DateConverter;
import com.thoughtworks.xstream.io.json.JsonHierarchicalStreamDriver;
import com.thoughtworks.xstream.mapper.ClassAliasingMapper;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.restlet.data.MediaType;
import org.restlet.ext.xstream.XstreamRepresentation;
import org.restlet.representation.Representation;
import org.restlet.representation.StringRepresentation;

/**
 * Base Representation of REST Service.
 * 
 * @param <T>
 *            Type of object contained in representation
 */
public abstract class BaseRepresentation<T> extends XstreamRepresentation<T> {

	/**
	 * Interface to apply a custom configuration to xstream instance
	 */
	public static interface Modifier {
		
		/**
		 * Applies a custom configuration to xStream instance
		 * 
		 * @param xStream
		 *            xStream instance
		 */
		void modify(XStream xStream);
	}

	/**
	 * Modifier to create an alias for a class and field with the same type
	 * 
	 * <pre>
	 * e.g.:
	 * 	new Alias(&quot;application-summary&quot;, ApplicationSummary.class);
	 * </pre>
	 */
	public static class Alias implements BaseRepresentation.Modifier {

		/**
		 * When defaultImpl is null the alias maps only the name to aliasClass, and no default
		 * implementation is registered.
		 */
		private final String alias;
		private final Class<?> aliasClass;
		private final Class<?> defaultImpl;

		/**
		 * Creates an Modifier which alises a class/field with the same type
		 * 
		 * @param alias
		 *            Alias used to identify the class/field
		 * @param aliasClass
		 *            The class for which this alias is being created
		 */
		public Alias(String alias, Class<?> aliasClass) {

			this.alias = alias;
			this.aliasClass = aliasClass;
			this.defaultImpl = null;
		}

		/**
		 * Creates an Modifier which aliases a class/field with the same type and includes
		 * a default implementation for the class. This is useful for aliasing classes with
		 * multiple implementations such as maps and lists.
		 * 
		 * @param alias
		 *            Alias used to identify the class/field
		 * @param aliasClass
		 * 		  The class for which this alias is being created
		 * @param defaultImpl
		 * 		  The default implementation class for this alias
		 */
		public Alias(String alias, Class<?> aliasClass, Class<?> defaultImpl) {

			this.alias = alias;
			this.aliasClass = aliasClass;
			this.defaultImpl = defaultImpl;
		}

		/**
		 * Returns the alias for this class
		 * 
		 * @return returns the alias used to uniquely identify the class
		 */
		public String getAlias() {

			return alias;
		}

		/**
		 * Returns the class for which this alias was created
		 * 
		 * @return returns the class which this alias maps to
		 */
		public Class<?> getAliasClass() {

			return aliasClass;
		}
		
		/**
		 * Returns the default implementation to be used for this class
		 * 
		 * @return returns the default implementation class for the class
		 * which this alias maps to, returns null if no default impl is set
		 */
		public Class<?> getDefaultImpl() {
			
			return defaultImpl;
		}

		@Override
		public void modify(XStream xStream) {

			// A non-null defaultImpl uses the three-argument alias, which also records defaultImpl
			// as the default implementation for aliasClass. With a null defaultImpl only the name
			// mapping is made.
			if (defaultImpl != null) {
				xStream.alias(this.getAlias(), this.getAliasClass(), this.getDefaultImpl());
			} else {
				xStream.alias(this.getAlias(), this.getAliasClass());
			}
		}

	}

	/**
	 * Modifier to create an alias for a field of a class
	 * 
	 * <pre>
	 * example:
	 * 	new AliasField(&quot;id&quot;, ApplicationSummary.class, &quot;applicationId&quot;);
	 * </pre>
	 */
	public static class AliasField implements BaseRepresentation.Modifier {

		/**
		 * The alias renames the Java field. The attribute flag decides whether the field is
		 * written as an XML attribute or as a child element.
		 */
		private final String alias;
		private final Class<?> aliasClass;
		private final String field;
		private final boolean attribute;

		/**
		 * Creates an Modifier which aliases a field of a class
		 * 
		 * @param alias
		 *            Alias used to identify the field
		 * @param aliasClass
		 *            The class with field being aliased
		 * @param field
		 * 		       The field which to create an alias for
		 */
		public AliasField(String alias, Class<?> aliasClass, String field) {

			this.alias = alias;
			this.aliasClass = aliasClass;
			this.field = field;
			this.attribute = false;
		}

		/**
		 * Creates an Modifier which aliases a field of a class
		 * 
		 * @param alias
		 *            Alias used to identify the field
		 * @param aliasClass
		 *            The class with field being aliased
		 * @param field
		 * 		       The field which to create an alias for
		 * @param attribute
		 * 		       Indicates whether or not to make field an attribute of the object
		 */
		public AliasField(String alias, Class<?> aliasClass, String field, boolean attribute) {

			this.alias = alias;
			this.aliasClass = aliasClass;
			this.field = field;
			this.attribute = attribute;
		}

		@Override
		public void modify(XStream xStream) {

			// useAttributeFor takes the Java field name, not the alias. Both calls are keyed by
			// aliasClass and field, so the rename still applies to the attribute.
			xStream.aliasField(this.getAlias(), this.getAliasClass(), this.getField());
			if (this.isAttribute()) {
				xStream.useAttributeFor(this.getAliasClass(), this.getField());
			}
		}

		/**
		 * Returns the alias for this class field
		 * 
		 * @return returns the alias used to uniquely identify the class field
		 */
		public String getAlias() {

			return alias;
		}

		/**
		 * Returns the parent class for which this field is being aliased
		 * 
		 * @return returns the parent class which this field belongs to
		 */
		public Class<?> getAliasClass() {

			return aliasClass;
		}

		/**
		 * Returns the field which this alias will be created for
		 * 
		 * @return returns the field which this alias maps to
		 */
		public String getField() {

			return field;
		}
		
		/**
		 * Indicates whether or not this field will become an attribute of the
		 * object
		 * 
		 * @return returns true if this field will be an attribute of the object
		 */
		public boolean isAttribute() {
			
			return this.attribute;
		}
	}

	/**
	 * Modifier to set the default implementation for a class type.  This is useful
	 * when the object type is an interface or abstract class.
	 * 
	 * <pre>
	 * example:
	 * 	new DefaultImpl(Parameters.class, ParametersImpl.class);
	 * </pre>
	 */
	public static class DefaultImpl implements BaseRepresentation.Modifier {

		private final Class<?> defaultImpl;
		private final Class<?> targetClass;

		/**
		 * Creates a Modifier which sets the default implementation for a target class
		 * 
		 * @param targetClass
		 *            The target interface or abstract class to implement
		 * @param defaultImpl
		 *            The default implementation to use for the target class
		 */
		public DefaultImpl(Class<?> targetClass, Class<?> defaultImpl) {

			this.targetClass = targetClass;
			this.defaultImpl = defaultImpl;
		}

		@Override
		public void modify(XStream xStream) {

			// XStream takes the implementation first and the target type second, the reverse of
			// this constructor's argument order.
			xStream.addDefaultImplementation(this.defaultImpl, this.targetClass);
		}

	}

	/**
	 * List Mapping to configure list items of a collection.
	 */
	public static class ListMapper implements BaseRepresentation.Modifier {

		private final String listName;
		private final String listItemName;
		private final Class<?> parentClass;
		private final Class<?> listItemClass;

		/**
		 * Creates a ListMapper for XStream with the passed in parameters
		 * 
		 * @param parentClass
		 *            The parent class which this list is being mapped for
		 * @param listName
		 *            The name of the list field being mapped
		 * @param listItemClass
		 *            The item class for this list
		 * @param listItemName
		 *            The name to be used of the list items in xml
		 */
		public ListMapper(Class<?> parentClass, String listName, Class<?> listItemClass, String listItemName) {

			this.parentClass = parentClass;
			this.listName = listName;
			this.listItemClass = listItemClass;
			this.listItemName = listItemName;
		}

		/**
		 * Modifies the XStream instance to register a collection converter for the field
		 * 
		 * @param xStream
		 *            The XStream instance to modify
		 */
		@Override
		public void modify(XStream xStream) {

			// The item alias goes into a wrapping mapper, not the shared one. So listItemName
			// stands for listItemClass only inside this one field, and elsewhere the class keeps
			// its normal name.
			ClassAliasingMapper cam = new ClassAliasingMapper(xStream.getMapper());
			cam.addClassAlias(this.listItemName, this.listItemClass);	
			// The local converter applies only to the listName field of parentClass. The same
			// field name in other classes is not affected.
			xStream.registerLocalConverter(this.parentClass, this.listName, new CollectionConverter(cam));
		}

		/**
		 * Returns the name of this field/list
		 * 
		 * @return returns the name of the field/list
		 */
		public String getListName() {

			return listName;
		}

		/**
		 * Returns the name to be used in xml for list items
		 * 
		 * @return returns the name to use in xml for list items
		 */
		public String getListItemName() {

			return listItemName;
		}

		/**
		 * Returns the class for the mapped list items
		 * 
		 * @return returns the list items' class
		 */
		public Class<?> getListItemClass() {

			return listItemClass;
		}
		
		/**
		 * Returns the parent class which this field is apart of
		 * 
		 * @return returns the parent class for this field
		 */
		public Class<?> getParentClass() {
			
			return parentClass;
		}

	}

	/**
	 * Assigns an ArrayConverter to the field and sets the list items alias
	 */
	public static class ArrayMapper implements BaseRepresentation.Modifier {

		private final String listName;
		private final String listItemName;
		private final Class<?> parentClass;
		private final Class<?> listItemClass;

		/**
		 * Creates an ArrayMapping for XStream with the passed in parameters
		 * 
		 * @param parentClass
		 *            The parent class which this array is being mapped for
		 * @param listName
		 *            The name of the array field being mapped
		 * @param listItemClass
		 *            The item class for this array
		 * @param listItemName
		 *            The name to be used of the list items in xml
		 */
		public ArrayMapper(Class<?> parentClass, String listName, Class<?> listItemClass, String listItemName) {

			this.parentClass = parentClass;
			this.listName = listName;
			this.listItemClass = listItemClass;
			this.listItemName = listItemName;
		}

		/**
		 * Modifies the XStream instance to configure the array field and items
		 * 
		 * @param xStream
		 *            The XStream instance to modify
		 */
		@Override
		public void modify(XStream xStream) {
	
			// The item alias is scoped to this field's ArrayConverter through a wrapping mapper,
			// the same way as in ListMapper.
			ClassAliasingMapper cam = new ClassAliasingMapper(xStream.getMapper());
			cam.addClassAlias(this.listItemName, this.listItemClass);
			xStream.registerLocalConverter(this.parentClass, listName, new ArrayConverter(cam));
		}

		/**
		 * Returns the name of this field/array
		 * 
		 * @return returns the name of the field/array
		 */
		public String getListName() {

			return listName;
		}

		/**
		 * Returns the name to be used in xml for array items
		 * 
		 * @return returns the name to use in xml for array items
		 */
		public String getListItemName() {

			return listItemName;
		}

		/**
		 * Returns the class for the mapped array items
		 * 
		 * @return returns the array items' class
		 */
		public Class<?> getListItemClass() {

			return listItemClass;
		}
		
		/**
		 * Returns the parent class which this field is apart of
		 * 
		 * @return returns the parent class for this field
		 */
		public Class<?> getParentClass() {
			
			return parentClass;
		}

	}

	/**
	 * Configures an xStream instance to Serialize an implicit map of Objects
	 */
	public static class ImplicitMap implements BaseRepresentation.Modifier {

		Class<?> parentClass;
		String fieldName;
		String aliasName;
		Class<?> mapItemClass;
		String mapKeyField;

		/**
		 * Creates a Modifier for an implicit map with the passed in parameters
		 * 
		 * @param parentClass
		 *            The parent class containing this map
		 * @param fieldName
		 *            the name of the field which contains this map item
		 * @param aliasName
		 *            The alias used in xml for the map items
		 * @param mapItemClass
		 *            The items class contained within the map
		 * @param mapKeyField
		 *            The field used as the key for the map items
		 */
		public ImplicitMap(Class<?> parentClass, String fieldName, String aliasName, Class<?> mapItemClass,
				String mapKeyField) {

			this.parentClass = parentClass;
			this.fieldName = fieldName;
			this.aliasName = aliasName;
			this.mapItemClass = mapItemClass;
			this.mapKeyField = mapKeyField;
		}

		@Override
		public void modify(XStream xStream) {

			// With an implicit map, the entries are written directly under the parent element with
			// no wrapping map element. Each entry's key is read from the mapKeyField of the item.
			xStream.addImplicitMap(parentClass, fieldName, aliasName, mapItemClass, mapKeyField);
		}

	}

	/**
	 * Configures an xStream instance to Serialize an implicit array of Objects
	 */
	public static class ImplicitArray implements BaseRepresentation.Modifier {

		private Class<?> parentClass;
		private String fieldName;
		private String itemName;

		/**
		 * Creates a Modifier for an implicit array using the passed in params
		 * as the configuration for the field
		 * 
		 * @param parentClass
		 *            the parent class that contains this array
		 * @param fieldName
		 *            the name of the field with the array
		 * @param itemName
		 *            the alias name to be used in xml for array items
		 */
		public ImplicitArray(Class<?> parentClass, String fieldName, String itemName) {

			this.parentClass = parentClass;
			this.fieldName = fieldName;
			this.itemName = itemName;
		}

		@Override
		public void modify(XStream xStream) {

			// The array items are written directly under the parent element, each named itemName,
			// with no wrapper element for the field.
			xStream.addImplicitArray(parentClass, fieldName, itemName);
		}

	}

	/**
	 * Configures an xStream instance to Serialize an implicit collection
	 */
	public static class ImplicitCollection implements BaseRepresentation.Modifier {

		private Class<?> parentClass;
		private String fieldName;
		private String itemName;
		private Class<?> itemClass;

		/**
		 * Creates a Modifier for an implicit collection using the passed in params
		 * as the implicit collection configuration for the field
		 * 
		 * @param parentClass 
		 * 		      the parent class that contains this collection
		 * @param fieldName
		 *            the name of the field with the collection
		 * @param itemName
		 *            the alias name to be used in xml for collection items
		 * @param itemClass
		 * 		      the class type for the collection items   
		 */
		public ImplicitCollection(Class<?> parentClass, String fieldName, String itemName, Class<?> itemClass) {

			this.parentClass = parentClass;
			this.fieldName = fieldName;
			this.itemName = itemName;
			this.itemClass = itemClass;
		}

		@Override
		public void modify(XStream xStream) {

			// The collection items are written directly under the parent element as itemName
			// elements of itemClass, with no wrapper element.
			xStream.addImplicitCollection(parentClass, fieldName, itemName, itemClass);
		}

	}

	/**
	 * Configures an xStream instance to convert a date field with specific formats
	 */
	public static class DateFieldConverter implements BaseRepresentation.Modifier {

		private final Class<?> targetClass;
		private final String fieldName;
		private final String defaultFormat;
		private final String[] acceptableFormats;

		/**
		 * Creates a Modifier which converts a specified date/time field based on its
		 * target class
		 * 
		 * @param targetClass
		 *            The parent class containing the field to convert
		 * @param fieldName
		 *            The field to convert
		 * @param defaultFormat
		 *            The format which other an accepted format will be 
		 *            converted to
		 */
		public DateFieldConverter(Class<?> targetClass, String fieldName, String defaultFormat) {

			this.targetClass = targetClass;
			this.fieldName = fieldName;
			this.defaultFormat = defaultFormat;
			// With no acceptable formats, the converter is built with a null array of
			// alternatives.
			this.acceptableFormats = null;
		}

		/**
		 * Creates a Modifier which converts a specified date/time field based on its
		 * target class
		 * 
		 * @param targetClass
		 *            The parent class containing the field to convert
		 * @param fieldName
		 *            The field to convert
		 * @param defaultFormat
		 *            The format which other an accepted format will be 
		 *            converted to
		 * @param acceptableFormats
		 *            An array of acceptable formats for this field
		 */
		public DateFieldConverter(Class<?> targetClass, String fieldName, String defaultFormat, String[] acceptableFormats) {

			this.targetClass = targetClass;
			this.fieldName = fieldName;
			this.defaultFormat = defaultFormat;
			this.acceptableFormats = acceptableFormats;
		}
		
		@Override
		public void modify(XStream xStream) {

			// This local converter takes precedence over the global ISO8601DateConverter, but only
			// for this field of targetClass.
			DateConverter dc = new DateConverter(defaultFormat, acceptableFormats);
			xStream.registerLocalConverter(targetClass, fieldName, dc);
		}

	}

	/**
	 * Configures an xStream instance to omit fields
	 */
	public static class OmitField implements BaseRepresentation.Modifier {

		private final Class<?> omitClass;
		private final String field;

		/**
		 * @param omitClass
		 *            The parent class containing the field to omit
		 * @param field
		 *            The field to omit
		 */
		public OmitField(Class<?> omitClass, String field) {

			this.omitClass = omitClass;
			this.field = field;
		}

		/**
		 * Returns the parent class containing the field which this Modifier
		 * will omit
		 * 
		 * @return returns the parent class containing the field to omit
		 */
		public Class<?> getOmitClass() {

			return omitClass;
		}

		/**
		 * Returns the omitted field
		 * 
		 * @return returns the field which this Modifier will omit
		 */
		public String getField() {

			return field;
		}

		@Override
		public void modify(XStream xStream) {

			// The field is skipped when writing and ignored when reading.
			xStream.omitField(omitClass, field);
		}

	}

	private static final Log log = LogFactory.getLog(BaseRepresentation.class);
	
	/**
	 * This is set only by the List constructors. When it is non-null, this instance holds no data
	 * itself, and writing and element ignoring go through it.
	 */
	private BaseListRepresentation listRepresentation;
	private Modifier[] modifiers;

	/**
	 * Creates a BaseRepresentation of the specified MediaType
	 * 
	 * @param mediaType
	 *            MediaType for this representation
	 * @param data
	 *            Data to be used to build the representation
	 * @param modifiers
	 *            XStream configuration
	 * @param listMappings
	 *            list configuration mappings
	 */
	@Deprecated
	public BaseRepresentation(MediaType mediaType, T data, BaseRepresentation.Modifier[] modifiers, BaseRepresentation.ListMapper[] listMappings) {
		super(mediaType, data);

		// We must do final configurations of the XStream object after
		// super constructor is called and XStream object is instantiated.
		configureXStream(modifiers);
		// List mappers run after the modifiers, so a mapper for the same field replaces any local
		// converter a modifier registered there.
		applyListMappers(listMappings);
	}
	
	/**
	 * Creates a BaseRepresentation of the specified MediaType
	 * 
	 * @param mediaType
	 *            MediaType for this representation
	 * @param data
	 *            Data to be used to build the representation
	 * @param modifiers
	 *            XStream configuration
	 */
	public BaseRepresentation(MediaType mediaType, T data, BaseRepresentation.Modifier[] modifiers) {
		super(mediaType, data);
		// set jsonDriver to structured style
		this.setJsonDriverClass(JsonHierarchicalStreamDriver.class);
		// We must do final configurations of the XStream object after
		// super constructor is called and XStream object is instantiated.
		configureXStream(modifiers);
	}	

	/**
	 * Creates a BaseRepresentation of the specified MediaType
	 * 
	 * @param mediaType
	 *            MediaType for this representation
	 * @param data
	 *            Data to be used to build the representation
	 * @param modifiers
	 *            XStream configuration
	 * @param listMappings
	 *            list configuration mappings
	 */
	@Deprecated
	public BaseRepresentation(MediaType mediaType, List<T> data, BaseRepresentation.Modifier[] modifiers, BaseRepresentation.ListMapper[] listMappings) {
		// Casting null to T selects the (MediaType, T) super constructor. This outer object
		// carries no data, and its own XStream is not configured.
		super(mediaType, (T) null);

		this.modifiers = modifiers;
		// The list representation configures its own XStream with the same modifiers and list
		// mappers.
		listRepresentation = this.new BaseListRepresentation(mediaType, data, modifiers, listMappings);
	}
	
	/**
	 * Creates a BaseRepresentation of the specified MediaType
	 * 
	 * @param mediaType
	 *            MediaType for this representation
	 * @param data
	 *            Data to be used to build the representation
	 * @param modifiers
	 *            XStream configuration
	 */
	public BaseRepresentation(MediaType mediaType, List<T> data, BaseRepresentation.Modifier[] modifiers) {
		// Casting null to T selects the (MediaType, T) super constructor, so the data lives only
		// in listRepresentation.
		super(mediaType, (T) null);
		// set jsonDriver to structured style
		this.setJsonDriverClass(JsonHierarchicalStreamDriver.class);
		this.modifiers = modifiers;
		// modifiers is stored so the list representation and getObjectList share the same
		// configuration.
		listRepresentation = this.new BaseListRepresentation(mediaType, data, modifiers);
	}

	/**
	 * Creates a BaseRepresentation from a StringRepresentation
	 * 
	 * @param mediaType
	 *            MediaType for this representation
	 * @param rptn
	 *            StringRepresentation used to build this
	 *            BaseRepresentation
	 * @param modifiers
	 *            XStream configuration
	 */
	public BaseRepresentation(MediaType mediaType, Representation rptn, BaseRepresentation.Modifier[] modifiers) {
		// No target class is passed, so the type being read is resolved from the element names
		// through the configured aliases.
		super(rptn, null);

		this.modifiers = modifiers;
		// A null mediaType keeps the media type taken from rptn.
		setMediaType((mediaType != null) ? mediaType : getMediaType());

		// We must do final configurations of the XStream object after
		// super constructor is called and XStream object is instantiated.
		configureXStream(modifiers);
	}

	/**
	 * Creates a BaseRepresentation from a StringRepresentation
	 * 
	 * @param mediaType
	 *            MediaType for this representation
	 * @param textRptn
	 *            Plain text used to build this representation
	 * @param modifiers
	 *            XStream configuration
	 */
	public BaseRepresentation(MediaType mediaType, String textRptn, BaseRepresentation.Modifier[] modifiers) {

		this(mediaType, new StringRepresentation(textRptn), modifiers);
	}

	/**
	 * Creates a BaseRepresentation from a Text Representation
	 * 
	 * @param rptn
	 *            Representation used to build this representation
	 * @param modifiers
	 *            XStream configuration
	 */
	public BaseRepresentation(Representation rptn, BaseRepresentation.Modifier[] modifiers) {

		// rptn must not be null, because its media type is read before delegation.
		this(rptn.getMediaType(), rptn, modifiers);
	}

	/**
	 * Creates a BaseRepresentation from a Text Representation
	 * 
	 * @param textRptn
	 *            Representation used to build this representation
	 * @param modifiers
	 *            XStream configuration
	 */
	public BaseRepresentation(String textRptn, BaseRepresentation.Modifier[] modifiers) {

		// Passing null for the media type makes the result keep the media type of the new
		// StringRepresentation.
		this(null, new StringRepresentation(textRptn), modifiers);
	}

	
	/**
	 * Get Object as List.
	 * 
	 * @return List of Objects
	 * @throws IOException
	 *             IOException
	 */
	public List<T> getObjectList() throws IOException {

		// This representation's content is parsed again as a List<T>, using the stored modifiers.
		// Each call builds a new wrapper and parses the content again.
		BaseListRepresentation flr = this.new BaseListRepresentation(getMediaType(), this, modifiers);
		return flr.getObject();
	}

	@Override
	public void write(Writer writer) throws IOException {
		// List instances were built with null data for the outer object, so writing must go
		// through listRepresentation.
		if (listRepresentation != null) {
			listRepresentation.write(writer);
		} else {
			super.write(writer);
		}
	}

	/**
	 * Member class for XstreamListRepresentation of specific element
	 */
	class BaseListRepresentation extends BaseRepresentation<List<T>> {

		/**
		 * Constructor.
		 * 
		 * @param mediaType
		 *            MediaType
		 * @param data
		 *            List to be mapped to XML
		 * @param modifiers
		 *            XStream configuration
		 * @param listMappings
		 *            list configuration mappings
		 */
		@Deprecated
		public BaseListRepresentation(MediaType mediaType, List<T> data, Modifier[] modifiers, ListMapper[] listMappings) {
			// Here T is List<T>, so data matches the single-object deprecated constructor and the
			// whole list is written as one object, with no further nesting.
			super(mediaType, data, modifiers, listMappings);
		}
		
		/**
		 * Constructor.
		 * 
		 * @param mediaType
		 *            MediaType
		 * @param data
		 *            List to be mapped to XML
		 * @param modifiers
		 *            XStream configuration
		 */
		public BaseListRepresentation(MediaType mediaType, List<T> data, Modifier[] modifiers) {
			// Here T is List<T>, so data matches the (MediaType, T, Modifier[]) constructor. This
			// configures XStream and creates no nested list representation.
			super(mediaType, data, modifiers);
		}
		
		/**
		 * Constructor.
		 * 
		 * @param mediaType
		 *            MediaType
		 * @param rptn
		 *            Representation used to build this representation
		 * @param modifiers
		 *            XStream configuration
		 */
		public BaseListRepresentation(MediaType mediaType, Representation rptn, Modifier[] modifiers) {
			super(mediaType, rptn, modifiers);
		}
		
		/**
		 * Constructor.
		 * 
		 * @param mediaType
		 *            MediaType
		 * @param textRptn
		 *            Representation used to build this representation
		 * @param modifiers
		 *            XStream configuration
		 */
		public BaseListRepresentation(MediaType mediaType, String textRptn, Modifier[] modifiers) {
			super(mediaType, textRptn, modifiers);
		}

		/**
		 * @return the element name
		 */
		@Override
		public String getListElementName() {
			// This is an inner class, so the list element name always comes from the enclosing
			// subclass.
			return BaseRepresentation.this.getListElementName();
		}
	}

	/**
	 * Define the name of the List.
	 * 
	 * @return list element name
	 */
	public abstract String getListElementName();

	/**
	 * @throws IOException
	 *             An IO exception
	 */
	public void ignoreUnknownElements() throws IOException {
		// Both instances are updated, because list instances read and write through
		// listRepresentation while the outer XStream stays in use as well.
		if (listRepresentation != null) {
			listRepresentation.ignoreUnknownElements();
		}

		getXstream().ignoreUnknownElements();
	}

	/**
	 * @param pattern
	 *            To be ignored
	 * @throws IOException
	 *             An IO exception
	 */
	public void ignoreUnknownElements(String pattern) throws IOException {
		if (listRepresentation != null) {
			listRepresentation.ignoreUnknownElements(pattern);
		}

		getXstream().ignoreUnknownElements(pattern);
	}

	/**
	 * Configure the XStream instance
	 * 
	 * @param modifiers
	 *            XStream configuration
	 */
	private void configureXStream(final BaseRepresentation.Modifier[] modifiers) {

		try {

			XStream xs = this.getXstream();

			// Process XStream annotations of the mapped classes
			xs.autodetectAnnotations(true);
			// Shared objects are written out in full wherever they occur, with no reference
			// attributes. XStream cannot write a cyclic object graph in this mode.
			xs.setMode(XStream.NO_REFERENCES);

			// This is registered for all date fields. A DateFieldConverter modifier overrides it
			// for single fields.
			xs.registerConverter(new ISO8601DateConverter());

			// Don't write the class system attribute
			xs.aliasSystemAttribute(null, "class"); //$NON-NLS-1$

			// Only the suite's own types, besides XStream's default safe types, may be read
			xs.allowTypesByWildcard(new String[] { "com.pelletix.pgrd.**" }); //$NON-NLS-1$

			// Modifiers run last, so they can override any setting above. A later modifier for the
			// same key replaces an earlier one.
			applyModifiers(xs, modifiers);

		} catch (Exception e) {
			// Any configuration failure is raised as IllegalStateException, which makes the
			// constructor fail.
			log.error("Error while getting and configuring Xstream.", e); //$NON-NLS-1$
			throw new IllegalStateException("Error while getting and configuring Xstream.", e); //$NON-NLS-1$
		}
	}

	/**
	 * Apply XStream modifications from Modifier array
	 * 
	 * @param xs
	 *            XStream object
	 * @param modifiers
	 *            Array of Modifier objects
	 */
	private void applyModifiers(XStream xs, BaseRepresentation.Modifier[] modifiers) {

		// A null array means no custom configuration, but a null element in the array throws and
		// is reported as a configuration failure.
		if (modifiers != null) {
			for (BaseRepresentation.Modifier m : modifiers) {
				m.modify(xs);
			}
		}

	}

	/**
	 * Apply ListMappings from ListMapper array
	 * 
	 * @param listMappers
	 *            Array of ListMapper objects
	 */
	@Deprecated
	private void applyListMappers(BaseRepresentation.ListMapper[] listMappers) {

		try {

			XStream xs = this.getXstream();

			// A null array of mappers is skipped.
			if (listMappers != null) {
				for (BaseRepresentation.ListMapper lm : listMappers) {
					lm.modify(xs);
				}
			}

		} catch (Exception e) {
			log.error("Error while getting and configuring Xstream.", e); //$NON-NLS-1$
			throw new IllegalStateException("Error while getting and configuring Xstream.", e); //$NON-NLS-1$
		}
	}
}
