/*
 * Models a description of a service's resources: a summary plus ResourceInstruction entries, each
 * holding a URI, a description and MethodInstruction entries that pair an HTTP method name with
 * what that method does on the resource. Both lists start as null and are created on the first
 * add, so readers must expect null until something is added or set. The GET, PUT, POST and DELETE
 * helpers build a MethodInstruction from the Restlet Method constant and append it in call order.
 */
package com.pelletix.pgrd.rest.client;

import java.util.ArrayList;
import java.util.List;

import org.restlet.data.Method;

public class ResourceDescription
{
   /**
    * Keeps only the method's name string taken from the Restlet Method, for example "GET" from
    * Method.GET, so setName can later replace it with any text.
    */
   public static class MethodInstruction
   {
      private String name;
      private String description;
      
      public MethodInstruction(Method methodInst, String description)
      {
         this.name = methodInst.getName();
         this.description = description;
      }
      
      public String getName()
      {
         return this.name;
      }

      public void setName(String name)
      {
         this.name = name;
      }

      public String getDescription()
      {
         return this.description;
      }

      public void setDescription(String description)
      {
         this.description = description;
      }
   }

   public static class ResourceInstruction
   {
      private String uri;
      private String description;
      /**
       * Stays null until addMethodInstruction or setMethodInstructions runs, so a resource with no
       * methods returns null from getMethodInstructions.
       */
      private List<MethodInstruction> methodInstructions = null;
      
      public String getUri()
      {
         return this.uri;
      }
      
      public void setUri(String uri)
      {
         this.uri = uri;
      }

      public String getDescription()
      {
         return this.description;
      }

      public void setDescription(String instructions)
      {
         this.description = instructions;
      }
      
      public List<MethodInstruction> getMethodInstructions()
      {
         return this.methodInstructions;
      }
      
      /**
       * Stores the given list object itself, so later add calls append into that caller's list.
       */
      public void setMethodInstructions(List<MethodInstruction> resourceMethod)
      {
         this.methodInstructions = resourceMethod;
      }
      
      public void addMethodInstruction(MethodInstruction mi)
      {
         // Lazily creates the list on first use; entries keep insertion order and duplicates are
         // allowed.
         if (this.methodInstructions == null)
         {
            this.methodInstructions = new ArrayList<MethodInstruction>(); 
         }
         this.methodInstructions.add(mi);
      }
      
      public void addGetMethodInstruction(String description)
      {
         this.addMethodInstruction(new MethodInstruction(Method.GET, description));
      }
      
      public void addPutMethodInstruction(String description)
      {
         this.addMethodInstruction(new MethodInstruction(Method.PUT, description));
      }

      public void addPostMethodInstruction(String description)
      {
         this.addMethodInstruction(new MethodInstruction(Method.POST, description));
      }

      public void addDeleteMethodInstruction(String description)
      {
         this.addMethodInstruction(new MethodInstruction(Method.DELETE, description));
      }

   }
      
   private String summary;
   /**
    * Null until the first addResourceInstruction or setResourceInstructions, the same as the
    * method list.
    */
   private List<ResourceInstruction> resourceInstructions;
   
   public String getSummary()
   {
      return this.summary;
   }

   public void setSummary(String summary)
   {
      this.summary = summary;
   }

   public List<ResourceInstruction> getResourceInstructions()
   {
      return this.resourceInstructions;
   }

   public void setResourceInstructions(List<ResourceInstruction> resourceInstructions)
   {
      this.resourceInstructions = resourceInstructions;
   }
   
   public void addResourceInstruction(ResourceInstruction ri)
   {
      if (this.resourceInstructions == null)
      {
         this.resourceInstructions = new ArrayList<ResourceInstruction>();
      }
      this.resourceInstructions.add(ri);
   }
}
