/*
 * Checked exception that the REST client code throws when a call or a response conversion fails,
 * usually wrapping the underlying cause.
 */
package com.pelletix.pgrd.rest.client;

public class RestClientException extends Exception
{
   private static final long serialVersionUID = 3913126954702355699L;

   public RestClientException()
   {
      super();
   }

   public RestClientException(String message, Throwable cause)
   {
      super(message, cause);
   }

   public RestClientException(String message)
   {
      super(message);
   }

   public RestClientException(Throwable cause)
   {
      super(cause);
   }
}
