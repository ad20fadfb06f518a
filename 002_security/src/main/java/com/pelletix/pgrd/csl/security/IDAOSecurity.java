package com.pelletix.pgrd.csl.security;

import com.pelletix.pgrd.csl.util.persistence.IDAO;

import java.util.List;
import java.util.Map;

/**
 * Security creates its single implementation by reflection from the DAO_TYPE property, so an
 * implementation needs a public no-argument constructor. Security calls setDataSource once, with
 * the DAO_DATASOURCE_TYPE value, before any method below. That one instance then serves every
 * caller of Security's static methods.
 */
public interface IDAOSecurity extends IDAO
{
  /**
   * This method validates a user name and password.
   *
   * @param userName The user name of the person to be authenticated.
   * @param password The password of the person specified by the user name
   * parameter.
   * @return true if a match is found, false otherwise
   * @throws com.pelletix.pgrd.csl.security.CSLSystemException
   * @throws com.pelletix.pgrd.csl.security.CSLServiceAccountException
   */
  boolean authenticate(String userName, String password) throws CSLSystemException,
    CSLServiceAccountException;

  /**
   * This method returns a <code>PersonTO</code> object containing information about a
   * user in the enterprise.
   *
   * @param name The user name used to identify the enterprise user.
   * @throws com.pelletix.pgrd.csl.security.CSLNameNotFoundException
   * @throws com.pelletix.pgrd.csl.security.CSLSystemException
   * @throws com.pelletix.pgrd.csl.security.CSLServiceAccountException
   * @return A <code>PersonTO</code> object
   */
  PersonTO getPersonTO(String name) throws CSLNameNotFoundException,
    CSLSystemException, CSLServiceAccountException;

  /**
   * This method returns a <code>PersonTO</code> object containing information about a
   * user in the enterprise.
   *
   * @param guid the GUID of the user in the enterprise to retrieve.
   * @throws com.pelletix.pgrd.csl.security.CSLNameNotFoundException
   * @throws com.pelletix.pgrd.csl.security.CSLSystemException
   * @throws com.pelletix.pgrd.csl.security.CSLServiceAccountException
   * @return A <code>PersonTO</code> object
   */
  PersonTO getPersonTOByGUID(String guid) throws CSLNameNotFoundException,
    CSLSystemException, CSLServiceAccountException;

  /**
   * This method returns a <code>java.util.Map</code> object containing information about a
   * user in the enterprise.
   *
   * @param name The user name used to identify the enterprise user.
   * @throws com.pelletix.pgrd.csl.security.CSLNameNotFoundException
   * @throws com.pelletix.pgrd.csl.security.CSLSystemException
   * @throws com.pelletix.pgrd.csl.security.CSLServiceAccountException
   */
  Map getPersonMap(String name) throws CSLNameNotFoundException,
    CSLSystemException, CSLServiceAccountException;

  /**
   * This method returns a <code>java.util.Map</code> object containing information about a
   * user in the enterprise.
   *
   * @param guid The GUID used to identify the enterprise user.
   * @throws com.pelletix.pgrd.csl.security.CSLNameNotFoundException
   * @throws com.pelletix.pgrd.csl.security.CSLSystemException
   * @throws com.pelletix.pgrd.csl.security.CSLServiceAccountException
   */
  Map getPersonMapByGUID(String guid) throws CSLNameNotFoundException,
    CSLSystemException, CSLServiceAccountException;

  /**
   * This method returns a list of all group names to which the specified user
   * in the enterprise is a member.
   *
   * @param name The user name used to identify the enterprise user.
   * @throws com.pelletix.pgrd.csl.security.CSLNameNotFoundException
   * @throws com.pelletix.pgrd.csl.security.CSLSystemException
   * @throws com.pelletix.pgrd.csl.security.CSLServiceAccountException
   * @return A <code>java.util.List</code> object
   */
  List getGroupNamesForUser(String name) throws
    CSLNameNotFoundException, CSLSystemException, CSLServiceAccountException;

  /**
   * This method returns <code>true</code> if the specified user is a member of the
   * specified group. Otherwise, <code>false</code> is returned.
   *
   * @param name The user name used to identify the enterprise user.
   * @param groupName The group name used to identify the enterprise group.
   * @throws com.pelletix.pgrd.csl.security.CSLNameNotFoundException
   * @throws com.pelletix.pgrd.csl.security.CSLSystemException
   * @throws com.pelletix.pgrd.csl.security.CSLServiceAccountException
   */
  boolean isMemberOfGroup(String name, String groupName) throws
    CSLNameNotFoundException, CSLSystemException, CSLServiceAccountException;

  /**
   * This method returns a <code>java.util.List</code> object containing a listing of group names
   * that match the object on the partialGroupName argument.
   *
   * @param partialGroupName The group name or part of a group name used to identify the
   * enterprise group.
   * @throws com.pelletix.pgrd.csl.security.CSLSystemException
   * @throws com.pelletix.pgrd.csl.security.CSLServiceAccountException
   * @return A <code>java.util.List</code> object
   */
  List getGroupNamesFromPartialGroupName(String partialGroupName) throws
    CSLSystemException, CSLServiceAccountException;

  /**
   * This method returns a <code>java.util.List</code> object containing information about the
   * members of a group in the enterprise.
   *
   * @param groupName The group name used to identify the enterprise group.
   * @throws com.pelletix.pgrd.csl.security.CSLNameNotFoundException
   * @throws com.pelletix.pgrd.csl.security.CSLSystemException
   * @throws com.pelletix.pgrd.csl.security.CSLServiceAccountException
   * @return A <code>java.util.List</code> object
   */
  List getGroupMembers(String groupName) throws CSLNameNotFoundException,
    CSLSystemException, CSLServiceAccountException;

  /**
   * This method searches for a list of <code>PersonTO</code> objects based on criteria
   * specified in the <code>PersonCriteria</code> object passed in as a parameter and returns
   * them in a <code>java.util.List</code>.
   *
   * @param criteria A <code>PersonCriteria</code> object containing the criteria to use for
   * the search.
   * @throws com.pelletix.pgrd.csl.security.CSLSystemException
   * @throws com.pelletix.pgrd.csl.security.CSLServiceAccountException
   * @return A <code>java.util.List</code> containing zero or more <code>PersonTO</code>
   * objects.
   */
  List search(PersonCriteria criteria) throws CSLSystemException,
    CSLServiceAccountException;
}
