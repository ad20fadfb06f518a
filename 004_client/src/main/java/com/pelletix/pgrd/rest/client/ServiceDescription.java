package com.pelletix.pgrd.rest.client;

public class ServiceDescription
{
   private String welcomeMessage = null;
   private String latestNewsMessage = null;
   private String product = null;
   private String copyright = null;
   private String version = null;
   private ResourceDescription resourceDescription;

   public String getCopyright()
   {
      return copyright;
   }

   public String getLatestNewsMessage()
   {
      return latestNewsMessage;
   }

   public String getProduct()
   {
      return product;
   }

   public String getVersion()
   {
      return version;
   }

   public String getWelcomeMessage()
   {
      return welcomeMessage;
   }

   public void setCopyright(String copyright)
   {
      this.copyright = copyright;
   }

   public void setLatestNewsMessage(String latestNewsMessage)
   {
      this.latestNewsMessage = latestNewsMessage;
   }

   public void setProduct(String product)
   {
      this.product = product;
   }

   public void setVersion(String version)
   {
      this.version = version;
   }

   public void setWelcomeMessage(String welcomeMessage)
   {
      this.welcomeMessage = welcomeMessage;
   }

   public ResourceDescription getResourceDescription()
   {
      return this.resourceDescription;
   }
   
   public void setResourceDescription(ResourceDescription resourceDescription)
   {
      this.resourceDescription = resourceDescription;
   }

   @Override
   public String toString()
   {
      // Only the welcome and news messages are shown, and a null one prints as "null", so welcome
      // "Hi" with no news gives "Hi", a line break, then "null".
      return new StringBuilder(String.valueOf(welcomeMessage)).append("\n").append(latestNewsMessage).toString();
   }
}
