/*
 * Exercises RestServiceCaller's static get, post, put and delete, and the RestServiceResult they
 * return, against a Restlet server started once on a free localhost port behind HTTP basic
 * authentication. The fake service dispatches on exact path and method. It answers in whichever of
 * XML or JSON the request prefers, and returns an XML ServiceError with status 404 for anything
 * else. Tests check decoded objects and lists, text access, refused logins, error payloads, the
 * shared list of accepted media types, and the status returned when nothing listens.
 */
package com.pelletix.pgrd.rest.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelletix.pgrd.cordis.cds.dto.pims.PimsDose;
import com.pelletix.pgrd.cordis.cds.dto.pims.PimsStudy;
import com.pelletix.pgrd.cordis.cds.dto.representation.pims.PimsDoseRepresentation;
import com.pelletix.pgrd.cordis.cds.dto.representation.pims.PimsStudyRepresentation;
import com.pelletix.pgrd.rest.client.representation.ServiceErrorRepresentation;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.restlet.Context;
import org.restlet.Request;
import org.restlet.Response;
import org.restlet.Restlet;
import org.restlet.Server;
import org.restlet.data.ChallengeScheme;
import org.restlet.data.MediaType;
import org.restlet.data.Method;
import org.restlet.data.Protocol;
import org.restlet.data.Status;
import org.restlet.security.ChallengeAuthenticator;
import org.restlet.security.MapVerifier;
import org.restlet.security.User;

/**
 * RestServiceCaller and RestServiceResult against a Restlet server on localhost that plays the
 * Clinical Data Service, with HTTP basic authentication.
 */
class RestServiceCallerTest {

	/**
	 * The user's name and password match the verifier's local secret set up in startService; the
	 * calls below pass this user to send credentials.
	 */
	private static final User ALICE = new User("alice", "secret".toCharArray());
	private static Server server;
	/**
	 * Both fields are set in startService and shared by all tests; base includes the port chosen
	 * at start.
	 */
	private static String base;

	/** The service: answers in the media type that the request prefers. */
	private static final Restlet SERVICE = new Restlet() {
		@Override
		public void handle(Request request, Response response) {
			// The service chooses between only the two supported types, according to the request's
			// client preferences.
			MediaType mt = request.getClientInfo()
					.getPreferredMediaType(List.of(MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON));
			String path = request.getResourceRef().getPath();
			Method method = request.getMethod();
			try {
				if (path.equals("/studies/A1") && method.equals(Method.GET)) {
					response.setEntity(new PimsStudyRepresentation(mt, study("A1")));
				} else if (path.equals("/studies/A1/doses") && method.equals(Method.GET)) {
					List<PimsDose> doses = new ArrayList<>();
					for (int i = 1; i <= 3; i++) {
						PimsDose dose = new PimsDose();
						dose.setItem(i);
						dose.setDosuni("mg" + i);
						doses.add(dose);
					}
					response.setEntity(new PimsDoseRepresentation(mt, doses));
				} else if (path.equals("/studies") && method.equals(Method.POST)) {
					// POST and PUT parse the request body as a study, change one field and echo
					// the study back, so the client-side check proves the server really read the
					// body.
					PimsStudy sent = new PimsStudyRepresentation(request.getEntity()).getObject();
					sent.setCompound(sent.getCompound() + " created");
					response.setStatus(Status.SUCCESS_CREATED);
					response.setEntity(new PimsStudyRepresentation(mt, sent));
				} else if (path.equals("/studies/A1") && method.equals(Method.PUT)) {
					PimsStudy sent = new PimsStudyRepresentation(request.getEntity()).getObject();
					sent.setHardLock(true);
					response.setEntity(new PimsStudyRepresentation(mt, sent));
				} else if (path.equals("/studies/A1") && method.equals(Method.DELETE)) {
					// DELETE answers 204 with no entity.
					response.setStatus(Status.SUCCESS_NO_CONTENT);
				} else {
					ServiceError error = new ServiceError();
					error.setCode("CDS-404");
					error.setMessage("No resource " + path);
					response.setStatus(Status.CLIENT_ERROR_NOT_FOUND);
					// The error body is always XML, whatever type the request preferred.
					response.setEntity(new ServiceErrorRepresentation(MediaType.APPLICATION_XML, error));
				}
			} catch (IOException e) {
				// A failure while building a representation becomes a 500 status that carries the
				// exception.
				response.setStatus(Status.SERVER_ERROR_INTERNAL, e);
			}
		}
	};

	private static PimsStudy study(String id) {
		PimsStudy study = new PimsStudy();
		study.setStudyId(id);
		study.setCompound("PX-1");
		return study;
	}

	@BeforeAll
	static void startService() throws Exception {
		Context context = new Context();
		MapVerifier verifier = new MapVerifier();
		verifier.getLocalSecrets().put("alice", "secret".toCharArray());
		// The guard wraps the service, so every request must pass basic authentication for the
		// realm cds before SERVICE sees it.
		ChallengeAuthenticator guard = new ChallengeAuthenticator(context, ChallengeScheme.HTTP_BASIC, "cds");
		guard.setVerifier(verifier);
		guard.setNext(SERVICE);
		// Port 0 lets the operating system pick a free port; getActualPort only gives the real
		// port after start, which is why base is built afterwards.
		server = new Server(context, Protocol.HTTP, "localhost", 0, guard);
		server.start();
		base = "http://localhost:" + server.getActualPort();
	}

	@AfterAll
	static void stopService() throws Exception {
		server.stop();
	}

	@Test
	void getStudyAndDoses() throws Exception {
		RestServiceResult result = RestServiceCaller.get(ALICE, base + "/studies/A1");
		assertEquals(Status.SUCCESS_OK, result.getStatus());
		assertEquals("PX-1", result.getObject(PimsStudyRepresentation.class).getCompound());

		List<PimsDose> doses = RestServiceCaller.get(ALICE, base + "/studies/A1/doses")
				.getObjectList(PimsDoseRepresentation.class);
		assertEquals(3, doses.size());
		assertEquals(3, doses.get(2).getItem());
		assertEquals("mg3", doses.get(2).getDosuni());

		RestServiceResult text = RestServiceCaller.get(ALICE, base + "/studies/A1");
		// With string representation switched on, the entity can be read as text and still be
		// decoded into an object afterwards; getRepresentationElement returns the XML root name.
		text.setUsingStringRepresentation(true);
		assertTrue(text.getEntityAsText().contains("<studyId>A1</studyId>"));
		assertEquals("pimsStudy", text.getRepresentationElement());
		assertEquals("A1", text.getObject(PimsStudyRepresentation.class).getStudyId());
	}

	@Test
	void postPutAndDelete() throws Exception {
		// The body is sent as XML, and the server echoes the study with its compound marked as
		// created.
		RestServiceResult posted = RestServiceCaller.post(ALICE, base + "/studies",
				new PimsStudyRepresentation(MediaType.APPLICATION_XML, study("B2")));
		assertEquals(Status.SUCCESS_CREATED, posted.getStatus());
		assertEquals("PX-1 created", posted.getObject(PimsStudyRepresentation.class).getCompound());

		RestServiceResult put = RestServiceCaller.put(ALICE, base + "/studies/A1",
				new PimsStudyRepresentation(MediaType.APPLICATION_XML, study("A1")));
		assertTrue(put.getObject(PimsStudyRepresentation.class).isHardLock());

		assertEquals(Status.SUCCESS_NO_CONTENT, RestServiceCaller.delete(ALICE, base + "/studies/A1").getStatus());
	}

	@Test
	void refusedAndErrorAnswersGiveResults() throws Exception {
		User wrong = new User("alice", "guess".toCharArray());
		// A wrong password and a null user both come back as a 401 result rather than as a thrown
		// exception.
		assertEquals(Status.CLIENT_ERROR_UNAUTHORIZED, RestServiceCaller.get(wrong, base + "/studies/A1").getStatus());
		assertEquals(Status.CLIENT_ERROR_UNAUTHORIZED, RestServiceCaller.get(null, base + "/studies/A1").getStatus());

		RestServiceResult missing = RestServiceCaller.get(ALICE, base + "/studies/ZZ");
		assertEquals(Status.CLIENT_ERROR_NOT_FOUND, missing.getStatus());
		// getObject on an error result throws RestClientException, while getServiceError decodes
		// the error body into code and message.
		assertThrows(RestClientException.class, () -> missing.getObject(PimsStudyRepresentation.class));
		ServiceError error = missing.getServiceError();
		assertEquals("CDS-404", error.getCode());
		assertEquals("No resource /studies/ZZ", error.getMessage());
	}

	@Test
	void acceptedMediaTypesChooseTheAnswer() throws Exception {
		try {
			// Accepted media types are static state shared by every call, so the finally block
			// clears them to keep other tests receiving XML.
			RestServiceCaller.addAcceptedMediaType(MediaType.APPLICATION_JSON);
			RestServiceResult json = RestServiceCaller.get(ALICE, base + "/studies/A1");
			assertTrue(json.getEntityAsText().startsWith("{\"pimsStudy\""));
			// A fresh request supplies the object here, rather than decoding the result whose
			// entity was already read as text.
			json = RestServiceCaller.get(ALICE, base + "/studies/A1");
			assertEquals("PX-1", json.getObject(PimsStudyRepresentation.class).getCompound());
		} finally {
			RestServiceCaller.clearAcceptedMediaTypes();
		}
		// After clearing, the default answer is XML again.
		assertTrue(RestServiceCaller.get(ALICE, base + "/studies/A1").getEntityAsText().startsWith("<pimsStudy>"));
	}

	@Test
	void nothingListeningGivesConnectorError() throws Exception {
		int port;
		// Opening and closing a server socket on port 0 yields a port number that is free at that
		// moment, so nothing should be listening on it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		RestServiceResult result = RestServiceCaller.get(ALICE, "http://localhost:" + port + "/studies/A1");
		// A failed connection is reported as a connector-error status in the result, not thrown.
		assertTrue(result.getStatus().isConnectorError(), result.getStatus().toString());
		assertFalse(result.getStatus().isSuccess());
	}
}
