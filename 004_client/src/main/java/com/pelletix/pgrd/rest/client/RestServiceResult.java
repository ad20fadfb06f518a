/*
 * Wraps one Restlet Response and converts its entity into objects through BaseRepresentation
 * subclasses, which are created by reflection. The entity is buffered and cached in rptn on first
 * access, either as the response's own entity or as a StringRepresentation of its text, depending
 * on the flag at that moment. getObject and getObjectList exhaust and release the converter after
 * use. getServiceError tries to read the body as a service error and returns null when it cannot.
 */
package com.pelletix.pgrd.rest.client;

import com.pelletix.pgrd.rest.client.representation.BaseRepresentation;
import com.pelletix.pgrd.rest.client.representation.ServiceErrorRepresentation;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.restlet.Response;
import org.restlet.data.Status;
import org.restlet.ext.xml.SaxRepresentation;
import org.restlet.representation.Representation;
import org.restlet.representation.StringRepresentation;
import org.w3c.dom.Node;

public class RestServiceResult
{
   private static final Log log = LogFactory.getLog(RestServiceResult.class);

   private final Response response;
   /**
    * Read only when rptn is first built; changing it afterwards does not change the cached
    * representation.
    */
   private boolean usingStringRptn = false;

   private Representation rptn = null;

   public RestServiceResult(Response response)
   {
      this.response = response;
   }

   public RestServiceResult(Response response, boolean usingStringRptn)
   {
      this.response = response;
      this.usingStringRptn = usingStringRptn;
   }
   
   public void setUsingStringRepresentation(boolean useStrRptn)
   {
      this.usingStringRptn = useStrRptn;
   }
   
   public boolean isUsingStringRepresentation()
   {
      return this.usingStringRptn;
   }

   public Status getStatus()
   {
      return this.response.getStatus();
   }

   /**
    * Any failure, such as a missing constructor or an unreadable body, comes back as a
    * RestClientException; the finally block cleans up the converter whether or not conversion
    * worked.
    */
   public <T, U extends BaseRepresentation<T>> T getObject(Class<U> rptnClass) throws RestClientException
   {
      T returnValue = null;
      BaseRepresentation<T> r = null;

      try
      {
         r = getRepresentationInstance(rptnClass);
         returnValue = r.getObject();
      }
      catch (Exception e)
      {
         throw new RestClientException(e);
      }
      finally
      {
         cleanUpRepresentation(r);
      }

      return returnValue;
   }

   public <T, U extends BaseRepresentation<T>> List<T> getObjectList(Class<U> rptnClass) throws RestClientException
   {
      List<T> returnValue = null;
      BaseRepresentation<T> r = null;

      try
      {
         r = getRepresentationInstance(rptnClass);
         returnValue = r.getObjectList();
      }
      catch (Exception e)
      {
         throw new RestClientException(e);
      }
      finally
      {
         cleanUpRepresentation(r);
      }

      return returnValue;
   }

   @SuppressWarnings("unchecked")
   private <T, U extends BaseRepresentation<T>> BaseRepresentation<T> getRepresentationInstance(Class<U> rptnClass)
         throws SecurityException, NoSuchMethodException, IllegalArgumentException, InstantiationException,
         IllegalAccessException, InvocationTargetException, RestClientException
   {
      // The class needs a public constructor with exactly one Representation parameter, otherwise
      // getConstructor throws NoSuchMethodException.
      Constructor<? extends BaseRepresentation<T>> repCstr = rptnClass.getConstructor(Representation.class);
      BaseRepresentation<T> r = repCstr.newInstance(this.getRepresentation());

      return r;
   }

   public Representation getRepresentation() throws RestClientException
   {
      return getRepresentationLocal(usingStringRptn);
   }

   /**
    * Returns null rather than throwing when the body cannot be read as a service error.
    */
   public ServiceError getServiceError()
   {
      ServiceError serviceError = null;
      try
      {
         ServiceErrorRepresentation svcErrRptn = new ServiceErrorRepresentation(this.getRepresentation());
         serviceError = svcErrRptn.getObject();
      }
      catch (Exception e)
      {
         log.warn("Error converting representation to service error", e);
      }

      return serviceError;
   }

   // write the entire entity to the String and use that in the representation
   public Representation getStringRepresentation() throws RestClientException
   {
      // Reads the whole entity as text on each call and replaces the cached rptn, so later
      // getRepresentation calls see this string form.
      return rptn = new StringRepresentation(this.getEntityAsText());
   }
   
   public String getEntityAsText()
   {
      return this.response.getEntityAsText();
   }
   
   private Representation getRepresentationLocal(boolean usingStringRptn) throws RestClientException
   {
      // Only the first call builds rptn; after that the usingStringRptn argument has no effect.
      if (rptn == null)
      {
         // buffer the entity, so that a failed conversion leaves it readable again
         response.bufferEntity();
         rptn = usingStringRptn ? getStringRepresentation() : response.getEntity();
      }

      return rptn;
   }

   public String getRepresentationElement() throws RestClientException
   {
      // Asks for the string form, but if rptn is already cached as the raw entity, that is what
      // gets parsed.
      SaxRepresentation xmlRptn = new SaxRepresentation(getRepresentationLocal(true));
      // Do not expand external entities from the remote response
      xmlRptn.setExpandingEntityRefs(false);
      Node node = xmlRptn.getNode("/*");
      String elementName = node.getNodeName();
      return elementName;
   }

   private void cleanUpRepresentation(BaseRepresentation<?> r) throws RestClientException
   {
      if (r != null)
      {
         try
         {
            // exhaust reads any unread content before release frees the representation; an
            // IOException from either is wrapped.
            r.exhaust();
            r.release();
         }
         catch (IOException e)
         {
            throw new RestClientException(e);
         }
      }
   }
}
