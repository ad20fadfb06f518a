/*
 * Holds an error's code and message, both null until set, and prints them as code: message.
 */
package com.pelletix.pgrd.rest.client;

public class ServiceError
{
   private String code = null;
   private String message = null;

   public String getCode()
   {
      return code;
   }

   public String getMessage()
   {
      return message;
   }

   public void setCode(String code)
   {
      this.code = code;
   }

   public void setMessage(String message)
   {
      this.message = message;
   }

   @Override
   public String toString()
   {
      // String.valueOf and StringBuilder.append both write a null as the text null, so an unset
      // error prints null: null.
      return new StringBuilder(String.valueOf(code)).append(": ").append(message).toString();
   }
}
