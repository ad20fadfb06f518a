/*
 * Remote EJB view with the same three calls as the local view, setting and reading the attribute
 * map and rendering XML, each able to throw RemoteException.
 */
package com.pelletix.pgrd.csl.util.adapter;

import java.rmi.RemoteException;
import java.util.Map;

import javax.ejb.EJBObject;

public interface EntityBaseRemote extends EJBObject {

  /**
   * @ejb:interface-method view-type="remote"
   */

  public void setBeanAttributes(Map b) throws RemoteException;

  /**
   * @ejb:interface-method view-type="remote"
   */
  public Map getBeanAttributes() throws RemoteException;

  /**
   * @ejb:interface-method view-type="remote"
   */
  public String toXML() throws RemoteException;


   
}
