package com.pelletix.pgrd.cordis.cds.resource;

import com.pelletix.pgrd.rest.client.ServiceDescription;

import org.restlet.resource.ServerResource;

/**
 * Root resource of the Clinical Data Service.
 *
 */
public class ClinicalDataServiceRootResource extends ServerResource {

   /**
    * Description of the Clinical Data Service.
    */
   public static class CdsServiceDescription extends ServiceDescription {
   }
}
