package com.pelletix.pgrd.csl.security;

import com.pelletix.pgrd.csl.util.property.FilePropertyResourceManager;

import java.util.List;
import java.util.Map;

/**
 * This class provides static access to the configured security DAO.
 *
 */
public class Security
{
  /**
   * Path handed to FilePropertyResourceManager; the file must define both DAO_TYPE and
   * DAO_DATASOURCE_TYPE.
   */
  private static final String PROP_FILE = "/security.properties";
  private static final String DAO_TYPE = "DAO_TYPE";
  private static final String DAO_DATASOURCE_TYPE = "DAO_DATASOURCE_TYPE";
  /**
   * Single instance shared by every static method; stays null if class lookup or instantiation
   * fails.
   */
  private static IDAOSecurity dao = null;
  /**
   * Non-null means setup failed. Every public method checks this first and rethrows it as the
   * cause of a CSLSystemException.
   */
  private static Exception INITIALIZER_EXCEPTION = null;

  /**
   * Runs once per class load. Only Exception is caught, so an Error such as NoClassDefFoundError
   * fails Security's own initialization instead. Nothing retries a failed setup.
   */
  static
  {
    try
    {
      /**
       * Load CSL configuration
       */
      FilePropertyResourceManager prm = new FilePropertyResourceManager(PROP_FILE);
      // Must name a class with a public no-argument constructor that implements IDAOSecurity. A
      // missing key or a wrong type ends up in INITIALIZER_EXCEPTION.
      String daoObjectStr = prm.lookup(DAO_TYPE);
      // Passed unchanged to setDataSource.
      String dsObjectStr = prm.lookup(DAO_DATASOURCE_TYPE);

      /**
       * instantiate the IDAO object
       */
      dao = (IDAOSecurity)Class.forName(daoObjectStr).newInstance();
      // dao is already assigned here, so if this call throws, dao is non-null but not set up. Only
      // the INITIALIZER_EXCEPTION checks keep callers off it.
      dao.setDataSource(dsObjectStr);
    }
    catch (Exception e)
    {
      // Stored rather than rethrown so that loading Security succeeds and each call reports the
      // original cause.
      e.printStackTrace();
      INITIALIZER_EXCEPTION = e;
    }
  }

  /**
   * This is the default constructor.
   */
  public Security()
  {
  }

  /**
   * This method validates a user name and password.
   *
   * @param userName The user name of the person to be authenticated.
   * @param password The password of the person specified by the user name
   * parameter.
   * @return true if a match is found, false otherwise
   *
   * @throws CSLSystemException
   * @throws CSLServiceAccountException
   */
  public static boolean authenticate(String userName, String password)
    throws CSLSystemException, CSLServiceAccountException
  {
    boolean result = false;

    // Checked before the argument test, so even empty credentials throw when setup failed.
    if (INITIALIZER_EXCEPTION != null)
    {
      throw new CSLSystemException("Security: authenticate: error: CSL initialization exception",
      INITIALIZER_EXCEPTION);
    }

    // Null or empty input returns false without a lookup. Whitespace is not trimmed: a password of
    // one space has length 1 and goes to the DAO.
    if (userName == null || password == null
      || userName.length() == 0 || password.length() == 0)
    {
      return false;
    }

    result = dao.authenticate(userName, password);

    return result;
  }

  /**
   * This method returns a <code>PersonTO</code> object containing information about a
   * user in the enterprise.
   *
   * @param name The user name used to identify the enterprise user.
   *
   * @throws CSLNameNotFoundException
   * @throws CSLSystemException
   * @throws CSLServiceAccountException
   *
   * @return A <code>PersonTO</code> object
   */
  public static PersonTO getPerson(String name)
    throws CSLNameNotFoundException, CSLSystemException,
  CSLServiceAccountException
  {
    PersonTO result = null;

    // This is the same guard used in every method below. Unlike authenticate, this and the other
    // lookups pass their arguments to the DAO unchecked, null included.
    if (INITIALIZER_EXCEPTION != null)
    {
      throw new CSLSystemException("Security: getPerson: error: CSL initialization exception",
      INITIALIZER_EXCEPTION);
    }
    else
    {
      result = dao.getPersonTO(name);
    }

    return result;
  }

  /**
   * This method returns a <code>PersonTO</code> object containing information about a
   * user in the enterprise.
   *
   * @param guid the GUID of the user in the enterprise to retrieve.
   *
   * @throws CSLNameNotFoundException
   * @throws CSLSystemException
   * @throws CSLServiceAccountException
   *
   * @return A <code>PersonTO</code> object
   */
  public static PersonTO getPersonByGUID(String guid)
    throws CSLNameNotFoundException, CSLSystemException,
  CSLServiceAccountException
  {
    PersonTO result = null;

    if (INITIALIZER_EXCEPTION != null)
    {
      throw new CSLSystemException("Security: getPersonByGUID: error: CSL initialization exception",
      INITIALIZER_EXCEPTION);
    }
    else
    {
      result = dao.getPersonTOByGUID(guid);
    }

    return result;
  }

  /**
   * This method returns a <code>java.util.Map</code> object containing information about a
   * user in the enterprise.
   *
   * @param name The user name used to identify the enterprise user.
   *
   * @throws CSLNameNotFoundException
   * @throws CSLSystemException
   * @throws CSLServiceAccountException
   *
   * @return The <code>java.util.Map</code>
   */
  public static Map getPersonMap(String name)
    throws CSLNameNotFoundException, CSLSystemException,
  CSLServiceAccountException
  {
    Map result = null;

    if (INITIALIZER_EXCEPTION != null)
    {
      throw new CSLSystemException("Security: getPersonMap: error: CSL initialization exception",
      INITIALIZER_EXCEPTION);
    }
    else
    {
      result = dao.getPersonMap(name);
    }

    return result;
  }

  /**
   * This method returns a <code>java.util.Map</code> object containing information about a
   * user in the enterprise.
   *
   * @param guid The GUID used to identify the enterprise user.
   *
   * @throws CSLNameNotFoundException
   * @throws CSLSystemException
   * @throws CSLServiceAccountException
   *
   * @return The <code>java.util.Map</code>
   */
  public static Map getPersonMapByGUID(String guid)
    throws CSLNameNotFoundException, CSLSystemException,
  CSLServiceAccountException
  {
    Map result = null;

    if (INITIALIZER_EXCEPTION != null)
    {
      throw new CSLSystemException("Security: getPersonMapByGUID: error: CSL initialization exception",
      INITIALIZER_EXCEPTION);
    }
    else
    {
      result = dao.getPersonMapByGUID(guid);
    }

    return result;
  }

  /**
   * This method returns a list of all group names to which the specified user
   * in the enterprise is a member.
   *
   * @param name The user name used to identify the enterprise user.
   *
   * @throws CSLNameNotFoundException
   * @throws CSLSystemException
   * @throws CSLServiceAccountException
   *
   * @return The <code>java.util.List</code>
   */
  public static List getGroupNamesForUser(String name)
    throws CSLNameNotFoundException, CSLSystemException,
  CSLServiceAccountException
  {
    List result = null;

    if (INITIALIZER_EXCEPTION != null)
    {
      throw new CSLSystemException("Security: getGroupNamesForUser: error: CSL initialization exception",
      INITIALIZER_EXCEPTION);
    }
    else
    {
      result = dao.getGroupNamesForUser(name);
    }

    return result;
  }

  /**
   * This method returns <code>true</code> if the specified user is a member of the
   * specified group. Otherwise, <code>false</code> is returned.
   *
   * @param name The user name used to identify the enterprise user.
   * @param groupName The group name used to identify the enterprise group.
   *
   * @throws CSLNameNotFoundException
   * @throws CSLSystemException
   * @throws CSLServiceAccountException
   *
   * @return <code>true</code> if the user is a member of the group
   */
  public static boolean isMemberOfGroup(String name, String groupName)
    throws CSLNameNotFoundException, CSLSystemException,
  CSLServiceAccountException
  {
    boolean result = false;

    if (INITIALIZER_EXCEPTION != null)
    {
      throw new CSLSystemException("Security: isMemberOfGroup: error: CSL initialization exception",
      INITIALIZER_EXCEPTION);
    }
    else
    {
      result = dao.isMemberOfGroup(name, groupName);
    }

    return result;
  }

  /**
   * This method returns a <code>java.util.List</code> object containing a listing of group names
   * that match the object on the partialGroupName argument.
   *
   * @param partialGroupName The group name or part of a group name used to identify the
   * enterprise group.
   *
   * @throws CSLSystemException
   * @throws CSLServiceAccountException
   *
   * @return The <code>java.util.List</code>
   */
  public static List getGroupNamesFromPartialGroupName(String partialGroupName)
    throws CSLSystemException, CSLServiceAccountException
  {
    // This method and search do not declare CSLNameNotFoundException; callers handle only system
    // and service account failures.
    List result = null;

    if (INITIALIZER_EXCEPTION != null)
    {
      throw new CSLSystemException("Security: getGroupNamesFromPartialGroupName: error: CSL initialization exception",
      INITIALIZER_EXCEPTION);
    }
    else
    {
      result = dao.getGroupNamesFromPartialGroupName(partialGroupName);
    }

    return result;
  }

  /**
   * This method returns a <code>java.util.List</code> object containing information about the
   * members of a group in the enterprise.
   *
   * @param groupName The group name used to identify the enterprise group.
   *
   * @throws CSLNameNotFoundException
   * @throws CSLSystemException
   * @throws CSLServiceAccountException
   *
   * @return The <code>java.util.List</code>
   */
  public static List getGroupMembers(String groupName)
    throws CSLNameNotFoundException, CSLSystemException,
  CSLServiceAccountException
  {
    List result = null;

    if (INITIALIZER_EXCEPTION != null)
    {
      throw new CSLSystemException("Security: getGroupMembers: error: CSL initialization exception",
      INITIALIZER_EXCEPTION);
    }
    else
    {
      result = dao.getGroupMembers(groupName);
    }

    return result;
  }

  /**
   * This method searches for a list of <code>PersonTO</code> objects based on criteria
   * specified in the <code>PersonCriteria</code> object passed in as a parameter and returns
   * them in a <code>java.util.List</code>.
   *
   * @param criteria A <code>PersonCriteria</code> object containing the criteria to use for
   * the search.
   *
   * @throws CSLSystemException
   * @throws CSLServiceAccountException
   *
   * @return A <code>java.util.List</code> containing zero or more <code>PersonTO</code>
   * objects.
   */
  public static List search(PersonCriteria criteria)
    throws CSLSystemException, CSLServiceAccountException
  {
    List result = null;

    if (INITIALIZER_EXCEPTION != null)
    {
      throw new CSLSystemException("Security: search: error: CSL initialization exception",
      INITIALIZER_EXCEPTION);
    }
    else
    {
      result = dao.search(criteria);
    }

    return result;
  }
}
