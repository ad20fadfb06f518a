/*
 * Sends GET, POST, PUT and DELETE requests through Restlet ClientResource objects and wraps each
 * reply in a RestServiceResult. Every call builds a fresh ClientResource from the URI, adding HTTP
 * Basic credentials when a user is given and the accept preferences gathered in a static list
 * shared by all calls. Error statuses from the server are logged and still returned as results, so
 * callers must check getStatus; other failures, such as connector problems, become a
 * RestClientException.
 */
package com.pelletix.pgrd.rest.client;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.restlet.data.ChallengeResponse;
import org.restlet.data.ChallengeScheme;
import org.restlet.data.ClientInfo;
import org.restlet.data.MediaType;
import org.restlet.data.Preference;
import org.restlet.representation.Representation;
import org.restlet.resource.ClientResource;
import org.restlet.resource.ResourceException;
import org.restlet.security.User;

public class RestServiceCaller
{
   private static final Log log = LogFactory.getLog(RestServiceCaller.class);

   /**
    * Process-wide accept preferences filled by addAcceptedMediaType; the list keeps the order in
    * which types were added.
    */
   private static final List<Preference<MediaType>> ACCEPTED_MEDIA_TYPES = new ArrayList<Preference<MediaType>>();

   /**
    * Builds the per-request resource; with a null user no challenge response is set, so the
    * request goes out without credentials.
    */
   private static ClientResource getClientResource(User user, String uri)
   {
      // Setup Client Resource - with authorization
      ClientResource cr = new ClientResource(uri);

      // Add basic auth
      if (user != null)
      {
         // The user's name and secret become the Basic credentials sent with each request from
         // this resource.
         ChallengeResponse chResp = new ChallengeResponse(ChallengeScheme.HTTP_BASIC, user.getName(), user.getSecret());
         cr.setChallengeResponse(chResp);
      }

      // Set Accepted Media Types
      if (!ACCEPTED_MEDIA_TYPES.isEmpty())
      {
         ClientInfo ci = cr.getClientInfo();
         ci.setAcceptedMediaTypes(ACCEPTED_MEDIA_TYPES);
      }

      return cr;
   }

   /**
    * Affects every request built after this call, from any caller, until clearAcceptedMediaTypes
    * runs; adding the same type twice gives two entries.
    */
   public static void addAcceptedMediaType(MediaType mediaType)
   {
      Preference<MediaType> pmt = new Preference<MediaType>(mediaType);
      ACCEPTED_MEDIA_TYPES.add(pmt);
   }

   public static void clearAcceptedMediaTypes()
   {
      ACCEPTED_MEDIA_TYPES.clear();
   }

   public static RestServiceResult get(User user, String uri) throws RestClientException
   {
      ClientResource cr = getClientResource(user, uri);
      // The user is concatenated through string conversion, so a null user is logged as "null".
      log.info("GET: " + cr.getReference().getPath() + " for user " + user);
      
      try
      {
         // ResourceException covers non-success responses; catching it lets the method fall
         // through and return a result that holds the error status and body.
         cr.get();
      }
      catch (ResourceException e)
      {
         // Handle non-successful Client Response
         log.error("GET: " + cr.getReference().getPath() + " failed: " + e.getMessage(), e);
      }
      catch (Exception e)
      {
         // Any other failure leaves no usable response, so it is logged and rethrown wrapped.
         log.error(e.getMessage(), e);
         
         // Throw Client Exception
         throw new RestClientException(e);
      }
      
      // Build the service result object containing the response
      RestServiceResult svcRes = new RestServiceResult(cr.getResponse());
      
      return svcRes;
   }

   public static RestServiceResult post(User user, String uri, Representation sendRptn) throws RestClientException
   {
      ClientResource cr = getClientResource(user, uri);
      log.info("POST: " + cr.getReference().getPath() + " for user " + user);
      
      try
      {
         // Same handling as get: an error status is logged and returned, other exceptions are
         // wrapped.
         cr.post(sendRptn);
      }
      catch (ResourceException e)
      {
         // Handle non-successful Client Response
         log.error("POST: " + cr.getReference().getPath() + " failed: " + e.getMessage(), e);
      }
      catch (Exception e)
      {
         log.error(e.getMessage(), e);
         
         // Throw Client Exception
         throw new RestClientException(e);
      }
      
      // Build the service result object containing the response
      RestServiceResult svcRes = new RestServiceResult(cr.getResponse());
      
      return svcRes;
   }

   public static RestServiceResult put(User user, String uri, Representation sendRptn) throws RestClientException
   {
      ClientResource cr = getClientResource(user, uri);
      log.info("PUT: " + cr.getReference().getPath() + " for user " + user);
      
      try
      {
         // Same handling as get and post.
         cr.put(sendRptn);
      }
      catch (ResourceException e)
      {
         // Handle non-successful Client Response
         log.error("PUT: " + cr.getReference().getPath() + " failed: " + e.getMessage(), e);
      }
      catch (Exception e)
      {
         log.error(e.getMessage(), e);
         
         // Throw Client Exception
         throw new RestClientException(e);
      }
      
      // Build the service result object containing the response
      RestServiceResult svcRes = new RestServiceResult(cr.getResponse());
      
      return svcRes;
   }

   public static RestServiceResult delete(User user, String uri) throws RestClientException
   {
      ClientResource cr = getClientResource(user, uri);
      log.info("DELETE: " + cr.getReference().getPath() + " for user " + user);
      
      try
      {
         // Same handling as the other calls; DELETE sends no entity.
         cr.delete();
      }
      catch (ResourceException e)
      {
         // Handle non-successful Client Response
         log.error("DELETE: " + cr.getReference().getPath() + " failed: " + e.getMessage(), e);
      }
      catch (Exception e)
      {
         log.error(e.getMessage(), e);
         
         // Throw Client Exception
         throw new RestClientException(e);
      }
      
      // Build the service result object containing the response
      RestServiceResult svcRes = new RestServiceResult(cr.getResponse());
      
      return svcRes;
   }
}
