/*
 * Runs the REST client end to end in one process. It builds a study and three doses in memory and
 * serves them from an embedded Restlet HTTP server on a free local port. It then fetches both URLs
 * with RestServiceCaller and prints the decoded objects. The server is started before any call and
 * is stopped in finally even if a call throws.
 */
package com.pelletix.pgrd.examples;

import com.pelletix.pgrd.cordis.cds.dto.pims.PimsDose;
import com.pelletix.pgrd.cordis.cds.dto.pims.PimsStudy;
import com.pelletix.pgrd.cordis.cds.dto.representation.pims.PimsDoseRepresentation;
import com.pelletix.pgrd.cordis.cds.dto.representation.pims.PimsStudyRepresentation;
import com.pelletix.pgrd.rest.client.RestServiceCaller;
import com.pelletix.pgrd.rest.client.RestServiceResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.restlet.Request;
import org.restlet.Response;
import org.restlet.Restlet;
import org.restlet.Server;
import org.restlet.data.MediaType;
import org.restlet.data.Protocol;
import org.restlet.data.Status;
import org.restlet.security.User;

/**
 * Example of the REST client library: a small service on localhost serves one study and its
 * doses, and the client fetches and decodes both.
 */
public class CdsClientExample
{
   public static void main(String[] args) throws Exception
   {
      PimsStudy study = new PimsStudy();
      study.setStudyId("A0001001");
      study.setCompound("PX-1");
      study.setDataStandard("CDISC");
      study.setLastUpdateDate(new Date());

      List<PimsDose> doses = new ArrayList<PimsDose>();
      // Items run from 1 to 3 and each quantity is ten times its item, so the doses are 10, 20 and
      // 30 mg, all carrying the study's id.
      for (int i = 1; i <= 3; i++)
      {
         PimsDose dose = new PimsDose();
         dose.setItem(i);
         dose.setStudyid(study.getStudyId());
         dose.setDosqtyf(String.valueOf(10 * i));
         dose.setDosuni("mg");
         doses.add(dose);
      }

      // The service's part: the study and its doses as the project's representations
      Restlet service = new Restlet()
      {
         @Override
         public void handle(Request request, Response response)
         {
            // The anonymous Restlet captures study and doses, which Java allows because neither
            // variable is reassigned. The path is matched exactly, so a trailing slash or another
            // study id falls through to 404.
            String path = request.getResourceRef().getPath();
            if (path.equals("/studies/A0001001"))
            {
               response.setEntity(new PimsStudyRepresentation(MediaType.APPLICATION_XML, study));
            }
            else if (path.equals("/studies/A0001001/doses"))
            {
               response.setEntity(new PimsDoseRepresentation(MediaType.APPLICATION_XML, doses));
            }
            else
            {
               response.setStatus(Status.CLIENT_ERROR_NOT_FOUND);
            }
         }
      };
      // Port 0 lets the operating system pick a free port, which getActualPort reads back once the
      // server has started.
      Server server = new Server(Protocol.HTTP, "localhost", 0, service);
      server.start();

      try
      {
         String base = "http://localhost:" + server.getActualPort() + "/studies/A0001001";
         // The embedded service never looks at credentials, so any name and secret pass here.
         User user = new User("example", "secret".toCharArray());

         RestServiceResult studyResult = RestServiceCaller.get(user, base);
         // The same representation class that encoded the study on the service side is named here
         // to decode it.
         PimsStudy fetched = studyResult.getObject(PimsStudyRepresentation.class);
         System.out.println("Study " + fetched.getStudyId() + ": compound " + fetched.getCompound() + ", standard "
               + fetched.getDataStandard() + ", updated " + fetched.getLastUpdateDate());

         RestServiceResult dosesResult = RestServiceCaller.get(user, base + "/doses");
         for (PimsDose dose : dosesResult.getObjectList(PimsDoseRepresentation.class))
         {
            System.out.println("  dose item " + dose.getItem() + ": " + dose.getDosqtyf() + " " + dose.getDosuni());
         }
      }
      finally
      {
         server.stop();
      }
      System.exit(0);
   }
}
