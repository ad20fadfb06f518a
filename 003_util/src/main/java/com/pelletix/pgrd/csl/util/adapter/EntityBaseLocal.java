/*
 * Local EJB view of the three reflection-driven calls: fill bean attributes from a map, read them
 * back as a map, render XML.
 */
package com.pelletix.pgrd.csl.util.adapter;

import java.util.Map;

import javax.ejb.EJBLocalObject;

public interface EntityBaseLocal extends EJBLocalObject {

  /**
   * @ejb:interface-method view-type="local"
   */

  public void setBeanAttributes(Map b);

  /**
   * @ejb:interface-method view-type="local"
   */
  public Map getBeanAttributes();

  /**
   * @ejb:interface-method view-type="local"
   */
  public String toXML();


   
}
