/*
 * Gives subclasses generic bean access by reflection over their public methods: setBeanAttributes
 * routes map entries into one-argument setters, while getBeanAttributes and toXML call no-argument
 * getters and collect the results into a map or an <Entity> string. Both getter scans skip
 * getBeanAttributes and getEntityContext, so neither calls itself nor exposes the container
 * context. Any reflection failure is printed and rethrown as an unchecked exception wrapping it.
 */
package com.pelletix.pgrd.csl.util.adapter;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ReflectionBase {


  // Map keys are setter names (case-insensitive); each value is passed to the matching public one-argument setter
  public void setBeanAttributes(java.util.Map b) {
    Method[] methods = null;
    Object[] oa = new Object[1];

    Set keys = b.keySet();
    Iterator iter = keys.iterator();
    try {
      methods = this.getClass().getMethods();
      while (iter.hasNext()) {
        String aKey = (String) iter.next();
        for (int mm = 0;  mm < methods.length; mm++) {
          Method m = methods[mm];
          // A key must be the whole method name, such as "setName" or "SETNAME", not "name"; the
          // modifier test is exact equality, so a setter that is also final, static or
          // synchronized never matches.
          if (aKey.equalsIgnoreCase(m.getName()) &&
              m.getModifiers() == Modifier.PUBLIC &&
              m.getParameterTypes().length == 1 &&
              m.getName().startsWith("set")) {
             // The one-element argument array is reused for every call, so it must be refilled
             // before each invoke.
             oa[0] = b.get(aKey);
             m.invoke(this, oa);
             // Stops at the first match, so of overloaded setters sharing a name only the first
             // one getMethods lists is called.
             break;
          }
        }
      }
    } catch (Throwable t) {
      t.printStackTrace();
      throw new IllegalArgumentException("Could not set the bean attributes", t);
    }

  }



  public java.util.Map getBeanAttributes() {
      HashMap theToRet = new HashMap();
      Method[] methods = null;
      Object[] oa = new Object[0];
      try {
        methods = this.getClass().getMethods();
        for (int mm = 0;  mm < methods.length; mm++) {
          Method m = methods[mm];
          // The exact PUBLIC test also drops the inherited getClass, because it is final as well
          // as public.
          if (m.getParameterTypes().length == 0 &&
             m.getModifiers() == Modifier.PUBLIC &&
             m.getName().startsWith("get") &&
             !(m.getName().equals("getBeanAttributes")) &&
             !(m.getName().equals("getEntityContext"))) {

              Object subRet = m.invoke(this, oa);
              // Null getter results are left out, and each key is the full getter name, for
              // example "getName" rather than "name".
              if (subRet != null) {
                theToRet.put(m.getName(), subRet);
              }
          }
        }
      } catch (Throwable t) {
        t.printStackTrace();
        throw new IllegalStateException("Could not get the bean attributes", t);
      }
      return theToRet;
  }



  public String toXML() {
    StringBuffer theToRet = new StringBuffer();

    Method[] methods = null;
    Object[] oa = new Object[0];
    try {
    methods = this.getClass().getMethods();

    theToRet.append("<Entity>");

    for (int mm = 0;  mm < methods.length; mm++) {
      Method m = methods[mm];
      if (m.getParameterTypes().length == 0 &&
         m.getModifiers() == Modifier.PUBLIC &&
         m.getName().startsWith("get") &&
         !(m.getName().equals("getBeanAttributes")) &&
         !(m.getName().equals("getEntityContext"))) {

          Object subRet = m.invoke(this, oa);
          // Each element is named after the getter; a null result yields an empty element such as
          // <getName></getName>.
          theToRet.append("<" + m.getName() + ">");
          if (subRet != null) {
            String stringVal = subRet.toString();
            // & is escaped before < so that the & inside a produced &lt; is not turned into
            // &amp;lt; afterwards.
            if (stringVal.indexOf('&') != -1) {
              stringVal = replace(stringVal, "&", "&amp;");
            }
            if (stringVal.indexOf('<') != -1) {
              stringVal = replace(stringVal, "<", "&lt;");
            }
            theToRet.append(stringVal);
          }
          theToRet.append("</" + m.getName() + ">");
      }
    }
    theToRet.append("</Entity>");
    } catch (Throwable t) {
      t.printStackTrace();
      throw new IllegalStateException("Could not build the XML", t);
    }
    return theToRet.toString();
  }


  public static  String replace(String source, String from, String to) {
    // every occurrence, also leading, trailing and repeated ones
    return source.replace(from, to);
   }



}
