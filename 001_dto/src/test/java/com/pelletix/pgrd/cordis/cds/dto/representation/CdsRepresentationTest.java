/*
 * Round-trips the PIMS data objects through their Restlet representations. Each test builds DTOs
 * and writes them as XML or JSON text, using a representation constructed from a media type and an
 * object or list. It then parses that text back through the representation's string constructor
 * and checks that the fields survive. The list cases also check that the wrapper element is named
 * after the element plus "List", and that each element carries its item number as an XML
 * attribute. The last tests cover the service description representation and the lookup of enums
 * from URI variables.
 */
package com.pelletix.pgrd.cordis.cds.dto.representation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelletix.pgrd.cordis.cds.dto.ItemizedListElement;
import com.pelletix.pgrd.cordis.cds.dto.pims.PimsDataStandard;
import com.pelletix.pgrd.cordis.cds.dto.pims.PimsDemography;
import com.pelletix.pgrd.cordis.cds.dto.pims.PimsDose;
import com.pelletix.pgrd.cordis.cds.dto.pims.PimsPharmacokinetics;
import com.pelletix.pgrd.cordis.cds.dto.pims.PimsPkLabInfo;
import com.pelletix.pgrd.cordis.cds.dto.pims.PimsSourceSystem;
import com.pelletix.pgrd.cordis.cds.dto.pims.PimsStudy;
import com.pelletix.pgrd.cordis.cds.dto.pims.PimsStudyLocations;
import com.pelletix.pgrd.cordis.cds.dto.pims.PimsSubjectDisposition;
import com.pelletix.pgrd.cordis.cds.dto.pims.PimsTreatment;
import com.pelletix.pgrd.cordis.cds.dto.pims.PimsVitalSigns;
import com.pelletix.pgrd.cordis.cds.dto.representation.pims.PimsDemographyRepresentation;
import com.pelletix.pgrd.cordis.cds.dto.representation.pims.PimsDoseRepresentation;
import com.pelletix.pgrd.cordis.cds.dto.representation.pims.PimsPharmacokineticsRepresentation;
import com.pelletix.pgrd.cordis.cds.dto.representation.pims.PimsPkLabInfoRepresentation;
import com.pelletix.pgrd.cordis.cds.dto.representation.pims.PimsStudyLocationsRepresentation;
import com.pelletix.pgrd.cordis.cds.dto.representation.pims.PimsStudyRepresentation;
import com.pelletix.pgrd.cordis.cds.dto.representation.pims.PimsSubjectDispositionRepresentation;
import com.pelletix.pgrd.cordis.cds.dto.representation.pims.PimsTreatmentRepresentation;
import com.pelletix.pgrd.cordis.cds.dto.representation.pims.PimsVitalSignsRepresentation;
import com.pelletix.pgrd.cordis.cds.resource.ClinicalDataServiceRootResource.CdsServiceDescription;
import com.pelletix.pgrd.rest.client.ResourceDescription;
import com.pelletix.pgrd.rest.client.representation.BaseRepresentation;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;
import org.restlet.data.MediaType;

class CdsRepresentationTest {

	@Test
	void studyWithJdbcDateToXmlAndJsonAndBack() throws Exception {
		PimsStudy study = new PimsStudy();
		study.setStudyId("A0001001");
		study.setCompound("PX-1");
		study.setHardLock(true);
		study.setDataStandard("CDISC");
		study.setLastUpdateDate(new Timestamp(1700000000123L));
		// conditionDates runs before any writing, and the next assertion checks that it replaced
		// the JDBC Timestamp with a plain java.util.Date; the millisecond part, 123, must survive
		// this step, as the check after parsing shows.
		study.conditionDates();
		assertEquals(Date.class, study.getLastUpdateDate().getClass());

		String xml = new PimsStudyRepresentation(MediaType.APPLICATION_XML, study).getText();
		// The date is expected as an ISO-8601 UTC instant with three millisecond digits, the text
		// form of the millisecond value 1700000000123 set above.
		assertTrue(xml.contains("<lastUpdateDate>2023-11-14T22:13:20.123Z</lastUpdateDate>"), xml);
		String json = new PimsStudyRepresentation(MediaType.APPLICATION_JSON, study).getText();
		// The JSON wraps the object under the same root name, pimsStudy, that the XML uses as its
		// root element.
		assertTrue(json.startsWith("{\"pimsStudy\": {"), json);

		// Both parse paths are checked: the one-argument String constructor reads XML, while JSON
		// text is parsed only when its media type is given with it.
		for (PimsStudy back : List.of(new PimsStudyRepresentation(xml).getObject(),
				new PimsStudyRepresentation(MediaType.APPLICATION_JSON, json).getObject())) {
			assertEquals("A0001001", back.getStudyId());
			assertEquals("PX-1", back.getCompound());
			assertTrue(back.isHardLock());
			// Comparing getTime checks millisecond equality whatever Date subclass the parser
			// produced.
			assertEquals(1700000000123L, back.getLastUpdateDate().getTime());
		}
	}

	@Test
	void doseListWithItemNumbersToXmlAndBack() throws Exception {
		List<PimsDose> doses = new ArrayList<>();
		for (int i = 1; i <= 2; i++) {
			PimsDose dose = new PimsDose();
			// Item numbers are set on each element by hand; the XML expected below carries them as
			// the item attribute of each dose element.
			dose.setItem(i);
			dose.setStudyid("A0001001");
			dose.setDosuni("mg" + i);
			doses.add(dose);
		}

		String xml = new PimsDoseRepresentation(MediaType.APPLICATION_XML, doses).getText();
		// Output is pretty-printed with a two-space indent, so the expected prefix includes the
		// newline and spaces; the list root is doseList and each element is dose.
		assertTrue(xml.startsWith("<doseList>\n  <dose item=\"1\">"), xml);
		List<PimsDose> back = new PimsDoseRepresentation(xml).getObjectList();
		assertEquals(2, back.size());
		// The second element comes back with item 2 and unit mg2, so both element order and the
		// item attribute are kept.
		assertEquals(2, back.get(1).getItem());
		assertEquals("mg2", back.get(1).getDosuni());

		String json = new PimsDoseRepresentation(MediaType.APPLICATION_JSON, doses).getText();
		// In JSON the list becomes an array under the doseList key.
		assertTrue(json.startsWith("{\"doseList\": [") && json.contains("\"dosuni\": \"mg2\""), json);
	}

	@Test
	void everyListRepresentationNamesItsListAndItems() throws Exception {
		// Each call checks one PIMS list type; the writer lambda and the reader constructor
		// reference let a single helper serve all six types.
		assertList(new PimsDemography(), "demography", l -> new PimsDemographyRepresentation(MediaType.APPLICATION_XML, l),
				PimsDemographyRepresentation::new);
		assertList(new PimsPharmacokinetics(), "pharmacokinetics",
				l -> new PimsPharmacokineticsRepresentation(MediaType.APPLICATION_XML, l), PimsPharmacokineticsRepresentation::new);
		assertList(new PimsPkLabInfo(), "pkLabInfo", l -> new PimsPkLabInfoRepresentation(MediaType.APPLICATION_XML, l),
				PimsPkLabInfoRepresentation::new);
		assertList(new PimsSubjectDisposition(), "subjectDisposition",
				l -> new PimsSubjectDispositionRepresentation(MediaType.APPLICATION_XML, l), PimsSubjectDispositionRepresentation::new);
		assertList(new PimsTreatment(), "treatment", l -> new PimsTreatmentRepresentation(MediaType.APPLICATION_XML, l),
				PimsTreatmentRepresentation::new);
		assertList(new PimsVitalSigns(), "vitalSigns", l -> new PimsVitalSignsRepresentation(MediaType.APPLICATION_XML, l),
				PimsVitalSignsRepresentation::new);
	}

	/**
	 * Works for any ItemizedListElement through two functions: writer builds an XML representation
	 * from a list, and reader parses text back. With name "treatment", for example, the text must
	 * start with <treatmentList>, a newline, two spaces and <treatment item="7".
	 */
	private static <T extends ItemizedListElement> void assertList(T element, String name,
			Function<List<T>, BaseRepresentation<T>> writer, Function<String, BaseRepresentation<T>> reader) throws Exception {
		// Item 7 is used so that a parsed value of 7 can only have come from the written
		// attribute.
		element.setItem(7);
		List<T> list = new ArrayList<>(List.of(element));
		String xml = writer.apply(list).getText();
		assertTrue(xml.startsWith("<" + name + "List>\n  <" + name + " item=\"7\""), xml);
		// The first parsed element must carry item 7 again, which proves the attribute is read
		// back as well as written.
		assertEquals(7, reader.apply(xml).getObjectList().get(0).getItem());
	}

	@Test
	void studyLocationsAsLocationItems() throws Exception {
		PimsStudyLocations locations = new PimsStudyLocations();
		locations.setStudyId("A0001001");
		// Locations is a plain list of strings. The XML nests each string as a location element
		// inside locations, indented four spaces because it sits one level below the root.
		locations.setLocations(new ArrayList<>(List.of("NH-1", "BR-2")));

		String xml = new PimsStudyLocationsRepresentation(MediaType.APPLICATION_XML, locations).getText();
		assertTrue(xml.contains("<locations>\n    <location>NH-1</location>\n    <location>BR-2</location>"), xml);
		PimsStudyLocations back = new PimsStudyLocationsRepresentation(xml).getObject();
		// The parsed list must equal the original in order, not just in content.
		assertEquals(List.of("NH-1", "BR-2"), back.getLocations());
		assertEquals("A0001001", back.getStudyId());
	}

	@Test
	void cdsServiceDescriptionToXmlAndBack() throws Exception {
		ResourceDescription.ResourceInstruction ri = new ResourceDescription.ResourceInstruction();
		ri.setUri("/pims/{source}/studies");
		// addGetMethodInstruction takes only a description; the assertion after the round trip
		// shows that the method name GET comes from this call.
		ri.addGetMethodInstruction("Lists the studies");
		ResourceDescription rd = new ResourceDescription();
		rd.addResourceInstruction(ri);
		CdsServiceDescription sd = new CdsServiceDescription();
		sd.setProduct("Clinical Data Service");
		sd.setResourceDescription(rd);

		String xml = new CdsServiceDescriptionRepresentation(MediaType.APPLICATION_XML, sd).getText();
		// The root element is serviceDescription, and method instructions are written as method
		// elements.
		assertTrue(xml.startsWith("<serviceDescription>") && xml.contains("<method>"), xml);
		CdsServiceDescription back = new CdsServiceDescriptionRepresentation(xml).getObject();
		assertEquals("Clinical Data Service", back.getProduct());
		// The nested resource description must survive two levels deep, down to its first
		// instruction's URI template and method.
		ResourceDescription.ResourceInstruction riBack = back.getResourceDescription().getResourceInstructions().get(0);
		assertEquals("/pims/{source}/studies", riBack.getUri());
		assertEquals("GET", riBack.getMethodInstructions().get(0).getName());
	}

	@Test
	void uriVariablesToEnums() {
		// Source systems are looked up by lowercase, hyphenated URI names. Data standards match
		// case-insensitively, so "pds" gives PDS. Unknown values give null rather than an
		// exception.
		assertEquals(PimsSourceSystem.NewHaven, PimsSourceSystem.getSourceSystemFromUriVar("new-haven"));
		assertEquals(PimsSourceSystem.Brussels, PimsSourceSystem.getSourceSystemFromUriVar("brussels"));
		assertNull(PimsSourceSystem.getSourceSystemFromUriVar("tokyo"));
		assertEquals(PimsDataStandard.CDISC, PimsDataStandard.getDataStandardFromUriVar("CDISC"));
		assertEquals(PimsDataStandard.PDS, PimsDataStandard.getDataStandardFromUriVar("pds"));
		assertNull(PimsDataStandard.getDataStandardFromUriVar("sdtm"));
	}
}
