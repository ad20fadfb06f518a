/*
 * Round-trips objects through XML with BaseRepresentation subclasses. One is a service description
 * with nested resource and method instructions; the other is a test Kit whose modifiers rename,
 * flatten, format and drop fields. Each check writes an object to text, inspects the markup, then
 * reads the text back through the string constructor and compares the fields. It also checks that
 * unknown elements fail unless ignored, and that classes the representation does not allow are
 * refused.
 */
package com.pelletix.pgrd.rest.client.representation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelletix.pgrd.rest.client.ResourceDescription;
import com.pelletix.pgrd.rest.client.ServiceDescription;
import com.thoughtworks.xstream.security.ForbiddenClassException;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.restlet.data.MediaType;

class BaseRepresentationTest {

	@Test
	void serviceDescriptionToXmlAndBack() throws Exception {
		ResourceDescription.ResourceInstruction ri = new ResourceDescription.ResourceInstruction();
		ri.setUri("/studies/{studyId}");
		ri.setDescription("A study");
		// Each add call appends a method instruction named after the HTTP verb, so GET comes first
		// and DELETE second in the list read back.
		ri.addGetMethodInstruction("Reads the study");
		ri.addDeleteMethodInstruction("Removes the study");
		ResourceDescription rd = new ResourceDescription();
		rd.setSummary("Studies");
		rd.addResourceInstruction(ri);
		ServiceDescription sd = new ServiceDescription();
		sd.setWelcomeMessage("Welcome");
		sd.setVersion("2.1");
		sd.setResourceDescription(rd);

		String xml = new ServiceDescriptionRepresentation(MediaType.APPLICATION_XML, sd).getText();
		// The root element is the alias for ServiceDescription rather than its full class name.
		assertTrue(xml.startsWith("<serviceDescription>"), xml);
		assertTrue(xml.contains("<resourceInstruction>") && xml.contains("<method>"), xml);

		// The string constructor holds the text, and getObject rebuilds the object graph from it.
		ServiceDescription back = new ServiceDescriptionRepresentation(xml).getObject();
		assertEquals("Welcome", back.getWelcomeMessage());
		assertEquals("2.1", back.getVersion());
		ResourceDescription.ResourceInstruction riBack = back.getResourceDescription().getResourceInstructions().get(0);
		assertEquals("/studies/{studyId}", riBack.getUri());
		assertEquals("GET", riBack.getMethodInstructions().get(0).getName());
		assertEquals("Removes the study", riBack.getMethodInstructions().get(1).getDescription());
	}

	/**
	 * A field typed by this interface lets DefaultImpl be tested, since the XML can then omit the
	 * implementation class.
	 */
	interface Part {
	}

	static class PartImpl implements Part {
		String name;
	}

	static class Entry {
		String key;
		String value;
	}

	/**
	 * Each field is shaped by one modifier in the list below, apart from part, which relies on the
	 * default implementation.
	 */
	static class Kit {
		Part part;
		String[] tags;
		Map<String, Entry> entries;
		String[] codes;
		List<String> notes;
		Date made;
		String secret;
	}

	static class KitRepresentation extends BaseRepresentation<Kit> {
		/**
		 * Both constructors share this array, so writing and reading use the same mapping; if they
		 * differed, the read-back would not match.
		 */
		private static final Modifier[] modifiers = {
				new Alias("kit", Kit.class),
				new DefaultImpl(Part.class, PartImpl.class),
				new ArrayMapper(Kit.class, "tags", String.class, "tag"),
				new ImplicitMap(Kit.class, "entries", "entry", Entry.class, "key"),
				new ImplicitArray(Kit.class, "codes", "code"),
				new ImplicitCollection(Kit.class, "notes", "note", String.class),
				new DateFieldConverter(Kit.class, "made", "yyyy-MM-dd"),
				new OmitField(Kit.class, "secret") };

		KitRepresentation(Kit kit) {
			super(MediaType.APPLICATION_XML, kit, modifiers);
		}

		KitRepresentation(String text) {
			super(text, modifiers);
		}

		@Override
		public String getListElementName() {
			return null;
		}
	}

	@Test
	void modifiersShapeTheXmlAndReadBack() throws Exception {
		Kit kit = new Kit();
		PartImpl part = new PartImpl();
		part.name = "wheel";
		kit.part = part;
		kit.tags = new String[] { "red", "big" };
		Entry entry = new Entry();
		entry.key = "k1";
		entry.value = "v1";
		kit.entries = new HashMap<>(Map.of("k1", entry));
		kit.codes = new String[] { "C1", "C2" };
		kit.notes = new ArrayList<>(List.of("first", "second"));
		// Midnight UTC, so the day-only format loses nothing; the date read back equals the
		// original only if the converter formats and parses in UTC.
		kit.made = Date.from(Instant.parse("2024-03-05T00:00:00Z"));
		kit.secret = "hidden";

		String xml = new KitRepresentation(kit).getText();
		// ArrayMapper keeps the tags wrapper but names each item tag.
		assertTrue(xml.contains("<tags>") && xml.contains("<tag>red</tag>"), xml);
		// Implicit maps, arrays and collections drop their wrapper element, so only the item
		// elements appear.
		assertTrue(xml.contains("<entry>") && !xml.contains("<entries>"), xml);
		assertTrue(xml.contains("<code>C2</code>") && !xml.contains("<codes>"), xml);
		assertTrue(xml.contains("<note>first</note>") && !xml.contains("<notes>"), xml);
		assertTrue(xml.contains("<made>2024-03-05</made>"), xml);
		// The omitted field's value must be absent, and because the default implementation is
		// known, no class attribute is written.
		assertFalse(xml.contains("hidden") || xml.contains("class="), xml);

		Kit back = new KitRepresentation(xml).getObject();
		// DefaultImpl makes the reader build a PartImpl for the Part field.
		assertEquals("wheel", assertInstanceOf(PartImpl.class, back.part).name);
		assertEquals(List.of("red", "big"), List.of(back.tags));
		assertEquals("v1", back.entries.get("k1").value);
		assertEquals(List.of("C1", "C2"), List.of(back.codes));
		assertEquals(List.of("first", "second"), back.notes);
		assertEquals(kit.made, back.made);
		// An omitted field is not read back, so it stays null.
		assertNull(back.secret);

		String withUnknown = xml.replace("<made>", "<extra>x</extra><made>");
		// By default, unknown elements make reading fail.
		assertThrows(Exception.class, () -> new KitRepresentation(withUnknown).getObject());
		KitRepresentation lenient = new KitRepresentation(withUnknown);
		// Called before getObject, so the parse that getObject triggers skips the extra element.
		lenient.ignoreUnknownElements();
		assertEquals(kit.made, lenient.getObject().made);

		// A class outside the representation's allowed types is refused by XStream's security
		// check instead of being instantiated.
		assertThrows(ForbiddenClassException.class, () -> new KitRepresentation("<org.restlet.data.Tag/>").getObject());
	}
}
