package com.pelletix.pgrd.csl.security;

import com.pelletix.pgrd.csl.util.persistence.PersistenceException;
import com.pelletix.pgrd.csl.util.property.FilePropertyResourceManager;
import com.pelletix.pgrd.csl.util.property.IDAOSystemProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.naming.AuthenticationException;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * Handles the interface with LDAP
 * 
 * <P>
 * 
 <PRE>
 *          security.properties supplies the IDAOSystemProperty implementation class
 *          (DAO_SYSTEM_PROP_DAO) and its data source (DAO_SYSTEM_PROP_DATASOURCE).
 *          
 *          Dependency JARS:
 *          
 *              - com.pelletix.pgrd.csl.util.persistence
 *              - com.pelletix.pgrd.csl.util.property
 *              
 *        <u>Configuration parameters</u>
 *        
 *        LDAP_PROVIDER_URL: LDAP server host
 *        LDAP_INITIAL_CONTEXT_FACTORY: JNDI Context
 *        LDAP_SECURITY_AUTHENTICATION_TYPE: LDAP security authentication type
 *        LDAP_SEARCH_ROOT LDAP orgnization node  
 *          
 *        LDAP_USERNAME_ATTRIBUTE_NAME: Person's user name
 *        LDAP_COMMONNAME_ATTRIBUTE_NAME
 *        LDAP_GUID_ATTRIBUTE_NAME
 *        LDAP_FIRSTNAME_ATTRIBUTE_NAME: Person's first name
 *        LDAP_MIDDLEINIT_ATTRIBUTE_NAME: Person's middle initial
 *        LDAP_LASTNAME_ATTRIBUTE_NAME: Person's last name
 *        LDAP_DESCRIPTION_ATTRIBUTE_NAME: Person's description
 *        LDAP_DOMAIN_ATTRIBUTE_NAME: Person's domain 
 *        LDAP_MAIL_ATTRIBUTE_NAME: Person's email address
 *        LDAP_PHONE_ATTRIBUTE_NAME: Person's phone number
 *        LDAP_TITLE_ATTRIBUTE_NAME: Person's title
 *        LDAP_DEPT_ATTRIBUTE_NAME: Person's department
 *        LDAP_LOCATION_ATTRIBUTE_NAME: Person's location
 *        LDAP_EMPLTYPE_ATTRIBUTE_NAME: Person's employee type
 *        LDAP_EMPLSTATUS_ATTRIBUTE_NAME: Person's employee status
 *        LDAP_AUTHENTICATE_ATTRIBUTE_NAME: Person's authentication name
 *        LDAP_GROUP_MEMBER_ATTRIBUTE_NAME: Group's member attribute name
 *        LDAP_PERSON_CLASS_NAME: Person's class name
 *        LDAP_GROUP_CLASS_NAME: Group's class name
 *        PERSON_GROUP_MEMBERSHIP_ATTRIBUTE_NAME: Person's group membership attribute name
 *        
 *        SEARCH_NESTED_GROUPS: Search nested groups boolean value (TRUE/true | FALSE/false)
 *        SERVICE_ACCOUNT_USER: Service Account username
 *        SERVICE_ACCOUNT_PASSWORD: Service Account password
 *   
 *        
 * </PRE>
 * 
 * <P>
 * 
 */
public class SecurityDAO
    implements IDAOSecurity {
    /**
     * This is the category name passed with every selectResource lookup.
     */
    private static final String PROPERTY_TYPE = "SECURITY_TYPE";

    private static final String PROP_FILE = "/security.properties";

    private static final String DAO_TYPE = "DAO_SYSTEM_PROP_DAO";

    private static final String DAO_DATASOURCE_TYPE = "DAO_SYSTEM_PROP_DATASOURCE";

    private static final String SEARCH_NESTED_GROUPS_NAME = "SEARCH_NESTED_GROUPS";

    /**
     * This value is compared ignoring case.
     */
    private static final String TRUE_STR = "TRUE";

    /** Diagnostics string to be used when displaying component loading diagnostics */
    private static final String LOG_DIAGNOSTICS = "[csl-security diagnostics] ";

    /** LDAP keyword */
    public static final String OBJECT_CLASS = "objectclass";

    /** LDAP string constant */
    public static final String EQ = "=";

    /** LDAP string constant */
    public static final String AMP = "&";

    /** LDAP string constant */
    public static final String AST = "*";

    /** LDAP string constant */
    public static final String OPAREN = "(";

    /** LDAP string constant */
    public static final String CPAREN = ")";

    /** LDAP string constant */
    public static final String COMMA = ",";

    /** LDAP string constant */
    public static final String OBRACKET = "{";

    /** LDAP string constant */
    public static final String CBRACKET = "}";

    /** Zero */
    public static final String ZERO = "0";

    /** One */
    public static final String ONE = "1";

    /** Empty */
    public static final String EMPTY_STR = "";

    /**
     * These names are filled once by retrieveProperties during class initialization and are shared
     * by all instances. They are only read afterwards.
     */
    private static String LDAP_COMMONNAME_ATTRIBUTE_NAME = null;

    private static String LDAP_PERSON_CLASS_NAME = null;

    private static String LDAP_GROUP_CLASS_NAME = null;

    private static String LDAP_GROUP_MEMBER_ATTRIBUTE_NAME = null;

    private static String LDAP_USERNAME_ATTRIBUTE_NAME = null;

    private static String LDAP_GUID_ATTRIBUTE_NAME = null;

    private static String LDAP_FIRSTNAME_ATTRIBUTE_NAME = null;

    private static String LDAP_MIDDLEINIT_ATTRIBUTE_NAME = null;

    private static String LDAP_LASTNAME_ATTRIBUTE_NAME = null;

    private static String LDAP_DESCRIPTION_ATTRIBUTE_NAME = null;

    private static String LDAP_DOMAIN_ATTRIBUTE_NAME = null;

    private static String LDAP_MAIL_ATTRIBUTE_NAME = null;

    private static String LDAP_PHONE_ATTRIBUTE_NAME = null;

    private static String LDAP_TITLE_ATTRIBUTE_NAME = null;

    private static String LDAP_DEPT_ATTRIBUTE_NAME = null;

    private static String LDAP_LOCATION_ATTRIBUTE_NAME = null;

    private static String LDAP_EMPLTYPE_ATTRIBUTE_NAME = null;

    private static String LDAP_EMPLSTATUS_ATTRIBUTE_NAME = null;

    private static String LDAP_AUTHENTICATE_ATTRIBUTE_NAME = null;

    private static IDAOSystemProperty systemPropertyDao = null;

    private static String LDAP_PROVIDER_URL = null;

    private static String LDAP_INITIAL_CONTEXT_FACTORY = null;

    private static String LDAP_SECURITY_AUTHENTICATION_TYPE = null;

    private static String LDAP_SEARCH_ROOT = null;

    private static String PERSON_GROUP_MEMBERSHIP_ATTRIBUTE_NAME = null;

    private static String SERVICE_ACCOUNT_USER = null;

    private static String SERVICE_ACCOUNT_PASSWORD = null;

    /**
     * This is used by search for person lookups. It has subtree scope and no attribute list, so
     * all attributes are returned.
     */
    private static SearchControls constraints = null;

    /**
     * This bind environment has no principal or credentials. authenticate only ever clones it.
     */
    private static Hashtable authEnv = null;

    /**
     * This environment binds as the service account. getInitialDirContext uses it for all reads.
     */
    private static Hashtable idcEnv = null;

    /**
     * This field is non-null when class initialization failed. Public methods rethrow it.
     */
    private static Exception INITIALIZER_EXCEPTION = null;

    private static boolean SEARCH_NESTED_GROUPS = false;

    static {
        // Any failure here is stored instead of rethrown. An exception escaping a static
        // initializer would become ExceptionInInitializerError, and every later use of the class
        // would fail with NoClassDefFoundError. Instead, each public method rethrows the stored
        // cause as CSLSystemException.
        try {
            // The search controls are set up first, so they exist even if reading the properties
            // fails afterwards.
            constraints = new SearchControls ();
            constraints.setSearchScope (SearchControls.SUBTREE_SCOPE);

            FilePropertyResourceManager fileProperties = new FilePropertyResourceManager (PROP_FILE);

            String daoTypeValue = fileProperties.lookup (DAO_TYPE);
            String daoDatasourceTypeValue = fileProperties.lookup (DAO_DATASOURCE_TYPE);

            // Instantiate IDAOSystemProperty object using properties read above
            // from file properties!
            systemPropertyDao = (IDAOSystemProperty) Class.forName (daoTypeValue).newInstance ();
            // The property DAO class named in security.properties must be public and have a public
            // no-argument constructor, because Class.newInstance is used. The data source has to
            // be set before retrieveProperties queries it.
            systemPropertyDao.setDataSource (daoDatasourceTypeValue);

            // Retrieve LDAP properties through the system property DAO

            retrieveProperties ();

        } catch (Exception e) {
            e.printStackTrace ();
            // After a failure some static fields may still be null, depending on how far
            // retrieveProperties got. Every public method checks this field before touching them.
            INITIALIZER_EXCEPTION = e;
        }

    }

    public SecurityDAO () {
    }

    /**
     * Authenticate a user.
     * 
     * @param userName The user's name
     * @param password the user's password
     * 
     * @return true if the user can be authenticated, else false
     * 
     * @throws CSLSystemException If there is a security error
     * @throws CSLServiceAccountException If the service account credentials are not set
     */
    public boolean authenticate (String userName, String password)
                          throws CSLSystemException, CSLServiceAccountException {
        // All public entry points start with this check, so that no method runs with missing
        // configuration or environments.
        if (INITIALIZER_EXCEPTION != null) {
            throw new CSLSystemException (
                    "SecurityDAO: authenticate: error: SecurityDAO initialization exception",
                    INITIALIZER_EXCEPTION);
        }
        // An empty or missing password is rejected before any bind is tried. LDAP treats a simple
        // bind with a DN and an empty password as an unauthenticated bind, which many servers
        // accept. Without this check, an empty password would make the InitialDirContext below
        // succeed and this method would return true.
        if ((password == null) || (password.length () == 0)) {
            return false;
        }

        DirContext ctx = null;

        try {
            // we need to search for the Fully Qualified DN of the user
            String fqdn = searchDn (LDAP_COMMONNAME_ATTRIBUTE_NAME, userName,
                                    LDAP_PERSON_CLASS_NAME);

            // add the connection password to a copy of the context properties...
            Hashtable env = (Hashtable) authEnv.clone ();
            // The principal and password go only into the per-call copy of authEnv. The shared
            // static table is never written after initialization, so concurrent authenticate calls
            // cannot see or overwrite each other's credentials. The user's DN is found first with
            // the service account, because the bind needs a full DN rather than the common name
            // the caller passes.
            env.put (Context.SECURITY_PRINCIPAL, fqdn);
            env.put (Context.SECURITY_CREDENTIALS, password);

            // ... and pass these in to the InitialDirContext constructor.  This
            // will attempt the connection.  If it succeeds then we have authenticated
            ctx = new InitialDirContext (env);

            // Reaching this line means the bind with the user's own DN and password succeeded.
            // That bind uses LDAP_SECURITY_AUTHENTICATION_TYPE from authEnv, which the
            // service-account environment does not carry. No directory data is read.
            return true;
        } catch (AuthenticationException ae) {
            // A rejected password is reported as false rather than as an error. Only naming
            // failures other than bad credentials or a missing entry become CSLSystemException.
            return false;
        } catch (NameNotFoundException e) {
            return false;
        } catch (CSLNameNotFoundException nfe) {
            // the user was not found
            return false;
        } catch (NamingException ne) {
            // if for some other reason we cannot complete the connection/bind process
            // then we cannot say that we can authenticate
            throw new CSLSystemException (ne.getMessage (), ne);
        } finally {
            try {
                if (ctx != null) {
                    ctx.close ();
                }
            } catch (Exception ex) {
                // I'm not worried if I cannot close the connection
                ex.printStackTrace ();
            }
        }

    }

    /**
     * Returns the requested PersonTO from LDAP.
     * 
     * @param userName person's common name.
     * 
     * @return PersonTO
     * 
     * @throws CSLSystemException If the directory cannot be searched
     * @throws CSLNameNotFoundException If the person is not found
     * @throws CSLServiceAccountException If the service account credentials are not set
     */
    public PersonTO getPersonTO (String userName)
                              throws CSLNameNotFoundException, CSLSystemException,
                                        CSLServiceAccountException {

        if (INITIALIZER_EXCEPTION != null) {
            throw new CSLSystemException (
                    "SecurityDAO: getPersonTO: error: SecurityDAO initialization exception",
                    INITIALIZER_EXCEPTION);
        }

        Attributes attributes = null;

        DirContext ldapContext = null;

        // Two connections are involved here: this one, and the one searchDn opens and closes to
        // find the DN. A person missing from the directory surfaces from searchDn as
        // CSLNameNotFoundException.
        try {
            // Connect to Directory Server
            ldapContext = getInitialDirContext ();
            // get DN of the user
            String userDn = searchDn (LDAP_COMMONNAME_ATTRIBUTE_NAME, userName,
                                      LDAP_PERSON_CLASS_NAME);

            // Convert the distinguished name into name components
            Name name = ldapContext.getNameParser ("").parse (userDn);

            // Retrieve all attributes associated with userDn
            attributes = ldapContext.getAttributes (name);

            // getAttributes was called without an ID list, so all of the entry's attributes are
            // available to the mapping.
            return getPersonTO (attributes);
        } catch (NameNotFoundException nnf_ex) {
            throw new CSLNameNotFoundException (nnf_ex.getMessage (), nnf_ex);
        } catch (NamingException ne) {
            throw new CSLSystemException (ne.getMessage (), ne);
        } finally {
            try {
                if (ldapContext != null) {
                    ldapContext.close ();
                }
            } catch (Exception ex) {
                ex.printStackTrace ();
            }
        }

    }

    /**
     * Returns the requested PersonTO from LDAP.
     * 
     * @param guid person's GUID.
     * 
     * @return PersonTO
     * 
     * @throws CSLSystemException If the directory cannot be searched
     * @throws CSLNameNotFoundException If the person is not found
     * @throws CSLServiceAccountException If the service account credentials are not set
     */
    public PersonTO getPersonTOByGUID (String guid)
                                throws CSLNameNotFoundException, CSLSystemException,
                                          CSLServiceAccountException {

        if (INITIALIZER_EXCEPTION != null) {
            throw new CSLSystemException (
                    "SecurityDAO: getPersonTOByGUID: error: SecurityDAO initialization exception",
                    INITIALIZER_EXCEPTION);
        }

        Attributes attributes = null;

        DirContext ldapContext = null;

        // Same as getPersonTO, except that the entry is found by the GUID attribute instead of the
        // common name.
        try {
            // Connect to Directory Server
            ldapContext = getInitialDirContext ();
            // get DN of the user
            String userDn = searchDn (LDAP_GUID_ATTRIBUTE_NAME, guid, LDAP_PERSON_CLASS_NAME);

            // Convert the distinguished name into name components
            Name name = ldapContext.getNameParser ("").parse (userDn);

            // Retrieve all attributes associated with userDn
            attributes = ldapContext.getAttributes (name);

            return getPersonTO (attributes);
        } catch (NameNotFoundException nnf_ex) {
            throw new CSLNameNotFoundException (nnf_ex.getMessage (), nnf_ex);
        } catch (NamingException ne) {
            throw new CSLSystemException (ne.getMessage (), ne);
        } finally {
            try {
                if (ldapContext != null) {
                    ldapContext.close ();
                }
            } catch (Exception ex) {
                ex.printStackTrace ();
            }
        }

    }

    /**
     * Returns the requested user's properties from LDAP
     * 
     * @param userName person's common name.
     * 
     * @return Map
     * 
     * @throws CSLSystemException If the directory cannot be searched
     * @throws CSLNameNotFoundException If the person is not found
     * @throws CSLServiceAccountException If the service account credentials are not set
     */
    public Map getPersonMap (String userName)
                      throws CSLNameNotFoundException, CSLSystemException,
                                CSLServiceAccountException {

        if (INITIALIZER_EXCEPTION != null) {
            throw new CSLSystemException (
                    "SecurityDAO: getPersonMap: error: SecurityDAO initialization exception",
                    INITIALIZER_EXCEPTION);
        }

        Map personMap = new HashMap ();

        // define the initial Directory Context
        DirContext ctx = null;

        try {
            // create an initial directory context
            ctx = getInitialDirContext ();

            // we need to search for the Fully Qualified DN of the user
            String fqdn = searchDn (LDAP_COMMONNAME_ATTRIBUTE_NAME, userName,
                                    LDAP_PERSON_CLASS_NAME);

            Name n = ctx.getNameParser ("").parse (fqdn);

            // retrieve all attributes of the user
            Attributes atrs = ctx.getAttributes (n);

            // Only the first value of each attribute is kept, so multi-valued attributes lose
            // their other values. Values are stored as the provider returns them and are not
            // converted to String. Keys are the attribute IDs as the server returns them.
            NamingEnumeration ne = atrs.getAll ();

            while (ne.hasMore ()) {
                Attribute attr = (Attribute) ne.next ();
                String attrId = attr.getID ();

                // add the attribute to the map
                personMap.put (attrId, attr.get ());
            }
        } catch (NameNotFoundException nnf_ex) {
            throw new CSLNameNotFoundException (nnf_ex.getMessage (), nnf_ex);
        } catch (NamingException ne) {
            throw new CSLSystemException (ne.getMessage (), ne);
        } finally {
            try {
                if (ctx != null) {
                    ctx.close ();
                }
            } catch (Exception ex) {
                // I'm not worried if I cannot close the connection
                ex.printStackTrace ();
            }
        }

        return personMap;

    }

    /**
     * Returns the requested user's properties from LDAP
     * 
     * @param guid person's GUID.
     * 
     * @return Map
     * 
     * @throws CSLSystemException If the directory cannot be searched
     * @throws CSLNameNotFoundException If the person is not found
     * @throws CSLServiceAccountException If the service account credentials are not set
     */
    public Map getPersonMapByGUID (String guid)
                            throws CSLNameNotFoundException, CSLSystemException,
                                      CSLServiceAccountException {

        if (INITIALIZER_EXCEPTION != null) {
            throw new CSLSystemException (
                    "SecurityDAO: getPersonMapByGUID: error: SecurityDAO initialization exception",
                    INITIALIZER_EXCEPTION);
        }

        Map personMap = new HashMap ();

        // define the initial Directory Context
        DirContext ctx = null;

        try {
            // create an initial directory context
            ctx = getInitialDirContext ();

            // we need to search for the Fully Qualified DN of the user
            String fqdn = searchDn (LDAP_GUID_ATTRIBUTE_NAME, guid, LDAP_PERSON_CLASS_NAME);

            Name n = ctx.getNameParser ("").parse (fqdn);

            // retrieve all attributes of the user
            Attributes atrs = ctx.getAttributes (n);

            // Same mapping as getPersonMap, with the entry found by GUID.
            NamingEnumeration ne = atrs.getAll ();

            while (ne.hasMore ()) {
                Attribute attr = (Attribute) ne.next ();
                String attrId = attr.getID ();

                // add the attribute to the map
                personMap.put (attrId, attr.get ());
            }
        } catch (NameNotFoundException nnf_ex) {
            throw new CSLNameNotFoundException (nnf_ex.getMessage (), nnf_ex);
        } catch (NamingException ne) {
            throw new CSLSystemException (ne.getMessage (), ne);
        } finally {
            try {
                if (ctx != null) {
                    ctx.close ();
                }
            } catch (Exception ex) {
                // I'm not worried if I cannot close the connection
                ex.printStackTrace ();
            }
        }

        return personMap;

    }

    /**
     * Returns the group names that the user belongs to.
     * 
     * @param userName person's common name.
     * 
     * @return List
     * 
     * @throws CSLSystemException If the directory cannot be searched
     * @throws CSLNameNotFoundException If the person is not found
     * @throws CSLServiceAccountException If the service account credentials are not set
     */
    public List getGroupNamesForUser (String userName)
                               throws CSLNameNotFoundException, CSLSystemException,
                                         CSLServiceAccountException {

        if (INITIALIZER_EXCEPTION != null) {
            throw new CSLSystemException (
                    "SecurityDAO: getGroupNamesForUser: error: SecurityDAO initialization exception",
                    INITIALIZER_EXCEPTION);
        }

        // we need to search for the Fully Qualified DN of the user
        String fqdn = searchDn (LDAP_COMMONNAME_ATTRIBUTE_NAME, userName,
                                LDAP_PERSON_CLASS_NAME);

        // define the initial Directory Context
        DirContext ctx = null;
        NamingEnumeration namingEnum = null;
        List groups = new ArrayList ();

        try {
            // create an initial directory context
            ctx = getInitialDirContext ();

            SearchControls cnstrnts = new SearchControls ();
            cnstrnts.setReturningAttributes (new String[]{ LDAP_COMMONNAME_ATTRIBUTE_NAME });
            cnstrnts.setSearchScope (SearchControls.SUBTREE_SCOPE);

            Object[] args = new Object[] { fqdn };

            StringBuffer sbf = new StringBuffer ();
            // The user's full DN is passed as filter argument {0}, so commas and other special
            // characters in the DN are encoded rather than read as filter syntax. With member
            // attribute "member" and group class "group", this builds
            // "(&(member={0})(objectclass=group))".
            sbf.append (OPAREN).append (AMP).append (OPAREN).append (LDAP_GROUP_MEMBER_ATTRIBUTE_NAME)
               .append (EQ).append (OBRACKET).append (ZERO)
               .append (CBRACKET).append (CPAREN).append (OPAREN)
               .append (OBJECT_CLASS).append (EQ).append (LDAP_GROUP_CLASS_NAME)
               .append (CPAREN).append (CPAREN);

            String filter = sbf.toString ();

            namingEnum = ctx.search (LDAP_SEARCH_ROOT, filter, args, cnstrnts);

            if (namingEnum != null) {
                while (namingEnum.hasMore ()) {
                    SearchResult result = (SearchResult) namingEnum.next ();

                    Attributes atrs = result.getAttributes ();

                    for (NamingEnumeration atrsNe = atrs.getAll (); atrsNe.hasMore ();) {
                        Attribute attr = (Attribute) atrsNe.next ();
                        // Only the common-name attribute is requested, so each result holds one
                        // attribute. get() takes its first value, which gives one name per group
                        // found. The list keeps directory order and is not sorted.
                        groups.add (attr.get ());
                    }
                }
            }

            // If property is set to search nested groups then findNested groups
            // of groups
            if (SEARCH_NESTED_GROUPS) {
                // On the first pass groups2Search is the same list object as groups.
                // getGroupsForGroups only reads it, and it is replaced by a fresh list before
                // groups is changed again.
                List groups2Search = groups;
                List foundGroups = null;

                // Each pass looks up the parents of the groups found in the previous pass only.
                // The loop stops when a pass finds nothing new. Since every pass that continues
                // adds at least one name to groups, a membership cycle such as A in B in A cannot
                // loop forever.
                while (groups2Search.size () > 0) {
                    foundGroups = getGroupsForGroups (ctx, cnstrnts, groups2Search);

                    // remove elements from the second list that are in the
                    // first...this avoids recursive loops
                    for (Iterator it = foundGroups.iterator (); it.hasNext ();) {
                        String g = (String) it.next ();

                        // Names already collected are dropped from foundGroups as well as skipped.
                        // This keeps the next pass from searching them again, which is what breaks
                        // membership cycles.
                        if (groups.contains (g)) {
                            it.remove ();
                        } else {
                            groups.add (g);
                        }
                    }

                    groups2Search = foundGroups;
                }
            }
        } catch (NameNotFoundException nnf_ex) {
            throw new CSLNameNotFoundException (nnf_ex.getMessage (), nnf_ex);
        } catch (NamingException ne) {
            throw new CSLSystemException (ne.getMessage (), ne);
        } finally {
            try {
                if (ctx != null) {
                    ctx.close ();
                }
            } catch (Exception ex) {
                // I'm not worried if I cannot close the connection
                ex.printStackTrace ();
            }
        }

        return groups;
    }

    /**
     * Finds the groups that the given groups are members of.
     * 
     * @param ctx open directory context
     * @param constraints search controls to use
     * @param groups common names of the groups to look up
     * 
     * @return common names of the parent groups not already in groups
     * 
     * @throws NamingException If the directory search fails
     * @throws CSLNameNotFoundException If a group is not found
     * @throws CSLSystemException If the directory cannot be searched
     * @throws CSLServiceAccountException If the service account credentials are not set
     */
    private List getGroupsForGroups (DirContext ctx, SearchControls constraints, List groups)
                              throws NamingException, CSLNameNotFoundException, CSLSystemException,
                                        CSLServiceAccountException {
        // The constraints parameter hides the static field of the same name. Here it is the
        // caller's controls, which return only the common name.
        List groups2Return = new ArrayList ();

        for (Iterator itGroups = groups.iterator (); itGroups.hasNext ();) {
            // Each parent group name is resolved to its DN with its own search and connection,
            // using the group class. A name that matches several groups raises CSLSystemException
            // and aborts the whole nested lookup.
            String fqgn = searchDn (LDAP_COMMONNAME_ATTRIBUTE_NAME,
                                    ((String) itGroups.next ()), LDAP_GROUP_CLASS_NAME);

            Object[] args = new Object[] { fqgn };

            StringBuffer sbf = new StringBuffer ();
            sbf.append (OPAREN).append (AMP).append (OPAREN).append (LDAP_GROUP_MEMBER_ATTRIBUTE_NAME)
               .append (EQ).append (OBRACKET).append (ZERO)
               .append (CBRACKET).append (CPAREN).append (OPAREN)
               .append (OBJECT_CLASS).append (EQ).append (LDAP_GROUP_CLASS_NAME)
               .append (CPAREN).append (CPAREN);

            String filter = sbf.toString ();

            NamingEnumeration namingEnum = ctx.search (LDAP_SEARCH_ROOT, filter, args, constraints);

            if (namingEnum != null) {
                while (namingEnum.hasMore ()) {
                    SearchResult result = (SearchResult) namingEnum.next ();

                    Attributes atrs = result.getAttributes ();

                    for (NamingEnumeration atrsNe = atrs.getAll (); atrsNe.hasMore ();) {
                        Attribute attr = (Attribute) atrsNe.next ();

                        // A parent is skipped if it is already in this round's result or among the
                        // groups being searched. A group reached from two children is therefore
                        // returned once per round.
                        if (!groups2Return.contains (attr.get ()) &&
                                !groups.contains (attr.get ())) {
                            groups2Return.add (attr.get ());
                        }
                    }
                }
            }
        }

        return groups2Return;

    }

    /**
     * Check if user is member of group.
     * 
     * @param userName person's common name
     * @param groupName group name, compared ignoring case
     * 
     * @return true if the user belongs to the group
     * 
     * @throws CSLNameNotFoundException If the person is not found
     * @throws CSLSystemException If the directory cannot be searched
     * @throws CSLServiceAccountException If the service account credentials are not set
     */
    public boolean isMemberOfGroup (String userName, String groupName)
                             throws CSLNameNotFoundException, CSLSystemException,
                                       CSLServiceAccountException {
        if (INITIALIZER_EXCEPTION != null) {
            throw new CSLSystemException (
                    "SecurityDAO: isMemberOfGroup: error: SecurityDAO initialization exception",
                    INITIALIZER_EXCEPTION);
        }

        boolean result = false;
        // This includes nested groups when SEARCH_NESTED_GROUPS is enabled.
        List groups = getGroupNamesForUser (userName);
        // Only the requested name is trimmed. Names from the directory are compared as returned,
        // ignoring case.
        String toFind = groupName.trim ();

        for (Iterator it = groups.iterator (); it.hasNext ();) {
            String group = (String) it.next ();

            if (toFind.equalsIgnoreCase (group)) {
                result = true;

                break;
            }
        }

        return result;
    }

    /**
     * Get list of group names which contain the partial group name parameter.
     * 
     * @param partialGroupName part of the group name to look for
     * 
     * @return List of group common names
     * 
     * @throws CSLSystemException If the directory cannot be searched
     * @throws CSLServiceAccountException If the service account credentials are not set
     *         <P>
     * 
     *         Example:<br>
     *         <code>
     *  com.pelletix.pgrd.csl.security.IDAOSecurity si = new com.pelletix.pgrd.csl.security.SecurityDAO();</p>
     *  java.util.List list = si.getGroupNamesFromPartialGroupName("UNIX_IG_RT");</p>
     *    if(list != null)  {</p>
     *      for (Iterator iter = list.iterator(); iter.hasNext();) {</p>
     *         String element = (String) iter.next();</p>
     *         System.out.println("GROUPS:" + element);</p>
     *     }</p>
     * }</p>
     * else System.out.println("partial group UNIX_IG_RT not found");</p>
     * </code>
     */
    public List getGroupNamesFromPartialGroupName (String partialGroupName)
                                            throws CSLSystemException,
                                                      CSLServiceAccountException {

        if (INITIALIZER_EXCEPTION != null) {
            throw new CSLSystemException (
                    "SecurityDAO: getGroupNamesFromPartialGroupName: error: SecurityDAO initialization exception",
                    INITIALIZER_EXCEPTION);
        }

        // define the initial Directory Context
        DirContext ctx = null;
        NamingEnumeration namingEnum = null;
        List groups = new ArrayList ();

        try {
            // create an initial directory context
            ctx = getInitialDirContext ();

            String[] entityAttributes = new String[1];
            entityAttributes[0] = LDAP_COMMONNAME_ATTRIBUTE_NAME;

            SearchControls cnstrnts = new SearchControls ();
            cnstrnts.setReturningAttributes (entityAttributes);
            cnstrnts.setSearchScope (SearchControls.SUBTREE_SCOPE);

            // The partial name becomes {0} inside "*{0}*", a substring match. Because the argument
            // is encoded, a '*' typed by the caller matches a literal asterisk and is not a
            // wildcard. For example, "ADM" matches groups whose common name contains "ADM".
            Object[] args = new Object[] { partialGroupName };

            StringBuffer sbf = new StringBuffer ();
            sbf.append (OPAREN).append (AMP).append (OPAREN).append (LDAP_COMMONNAME_ATTRIBUTE_NAME)
               .append (EQ).append (AST).append (OBRACKET)
               .append (ZERO).append (CBRACKET).append (AST)
               .append (CPAREN).append (OPAREN).append (OBJECT_CLASS)
               .append (EQ).append (LDAP_GROUP_CLASS_NAME).append (CPAREN)
               .append (CPAREN);

            String filter = sbf.toString ();

            namingEnum = ctx.search (LDAP_SEARCH_ROOT, filter, args, cnstrnts);

            if (namingEnum != null) {
                while (namingEnum.hasMore ()) {
                    SearchResult result = (SearchResult) namingEnum.next ();

                    Attributes atrs = result.getAttributes ();

                    for (NamingEnumeration atrsNe = atrs.getAll (); atrsNe.hasMore ();) {
                        Attribute attr = (Attribute) atrsNe.next ();
                        // Only the common name is returned, so each matching group adds exactly
                        // one entry.
                        groups.add (attr.get ());
                    }
                }
            }
        } catch (NamingException ne) {
            throw new CSLSystemException (ne.getMessage (), ne);
        } finally {
            try {
                if (ctx != null) {
                    ctx.close ();
                }
            } catch (Exception ex) {
                // I'm not worried if I cannot close the connection
                ex.printStackTrace ();
            }
        }

        return groups;
    }

    /**
     * Returns the members of a group.
     * 
     * @param groupName group common name
     * 
     * @return List of member names, with the authentication attribute prefix removed
     * 
     * @throws CSLNameNotFoundException If the group is not found
     * @throws CSLSystemException If the directory cannot be searched
     * @throws CSLServiceAccountException If the service account credentials are not set
     */
    public List getGroupMembers (String groupName)
                          throws CSLNameNotFoundException, CSLSystemException,
                                    CSLServiceAccountException {

        if (INITIALIZER_EXCEPTION != null) {
            throw new CSLSystemException (
                    "SecurityDAO: getGroupMembers: error: SecurityDAO initialization exception",
                    INITIALIZER_EXCEPTION);
        }

        // define the initial directory context
        DirContext ctx = null;
        NamingEnumeration namingEnum = null;
        List groups = new ArrayList ();

        try {
            // create an initial directory context
            ctx = getInitialDirContext ();

            // This is the length of the RDN prefix to strip. For an authentication attribute
            // "uid", the prefix "uid=" is 4 characters.
            int authLength = LDAP_AUTHENTICATE_ATTRIBUTE_NAME.length () + 1;

            String[] entityAttributes = new String[1];
            entityAttributes[0] = LDAP_GROUP_MEMBER_ATTRIBUTE_NAME;

            SearchControls cnstrnts = new SearchControls ();
            cnstrnts.setReturningAttributes (entityAttributes);
            cnstrnts.setSearchScope (SearchControls.SUBTREE_SCOPE);

            // The group name is looked up directly by filter, not through searchDn, so several
            // groups with the same common name are accepted here.
            Object[] args = new Object[] { groupName };

            StringBuffer sbf = new StringBuffer ();
            sbf.append (OPAREN).append (AMP).append (OPAREN).append (LDAP_COMMONNAME_ATTRIBUTE_NAME)
               .append (EQ).append (OBRACKET).append (ZERO)
               .append (CBRACKET).append (CPAREN).append (OPAREN)
               .append (OBJECT_CLASS).append (EQ).append (LDAP_GROUP_CLASS_NAME)
               .append (CPAREN).append (CPAREN);

            String filter = sbf.toString ();

            namingEnum = ctx.search (LDAP_SEARCH_ROOT, filter, args, cnstrnts);

            if (namingEnum != null) {
                while (namingEnum.hasMore ()) {
                    SearchResult result = (SearchResult) namingEnum.next ();

                    Attributes atrs = result.getAttributes ();

                    for (NamingEnumeration atrsNe = atrs.getAll (); atrsNe.hasMore ();) {
                        Attribute attr = (Attribute) atrsNe.next ();
                        // The member attribute is multi-valued, so every value is walked, not just
                        // the first. If several groups share the common name, all their members
                        // are appended into one list.
                        NamingEnumeration attrVals = attr.getAll ();

                        while (attrVals.hasMore ()) {
                            String val = (String) attrVals.next ();

                            Name fullName = ctx.getNameParser ("").parse (val);

                            // For an LDAP name, index 0 is the rightmost, most significant RDN, so
                            // size() - 1 selects the leftmost RDN. For example,
                            // "uid=jdoe,ou=People,o=Example" yields "uid=jdoe".
                            val = fullName.get (fullName.size () - 1);

                            // Only RDNs that contain the authentication attribute are shortened.
                            // With authLength 4, "uid=jdoe" becomes "jdoe", while a nested group
                            // member such as "cn=Admins" is kept whole.
                            if (val.indexOf (LDAP_AUTHENTICATE_ATTRIBUTE_NAME +
                                        EQ) >= 0) {
                                // strip the attribute name prefix from the RDN
                                val = val.substring (authLength);
                            }

                            // Members are added in directory order without removing duplicates. A
                            // group that matches nothing leaves the list empty instead of raising
                            // CSLNameNotFoundException.
                            groups.add (val);
                        }
                    }
                }
            }
        } catch (NameNotFoundException nnf_ex) {
            throw new CSLNameNotFoundException (nnf_ex.getMessage (), nnf_ex);
        } catch (NamingException ne) {
            throw new CSLSystemException (ne.getMessage (), ne);
        } finally {
            try {
                if (ctx != null) {
                    ctx.close ();
                }
            } catch (Exception ex) {
                // I'm not worried if I cannot close the connection
                ex.printStackTrace ();
            }
        }

        return groups;
    }

    /**
     * Search for person based on username, firstname and lastname.
     * 
     * @param search Criteria
     * 
     * @return List of PersonTO objects matching criteria
     * 
     * @throws CSLSystemException If no field is long enough or the directory cannot be searched
     * @throws CSLServiceAccountException If the service account credentials are not set
     */
    public List search (PersonCriteria search)
                 throws CSLSystemException, CSLServiceAccountException {

        if (INITIALIZER_EXCEPTION != null) {
            throw new CSLSystemException ("SecurityDAO: search: error: SecurityDAO initialization exception",
                                          INITIALIZER_EXCEPTION);
        }

        // Business Rule: At least one of username, firstname or lastname
        // is required to be 2 chars at least in length
        if (((search.getUserName () != null) && (search.getUserName ().length () >= 2)) ||
                ((search.getFirstName () != null) && (search.getFirstName ().length () >= 2)) ||
                ((search.getLastName () != null) && (search.getLastName ().length () >= 2))) {
            // For example, userName "jd" and lastName "Doe" with firstName null give
            // "(&(uid={0}*)(sn={1}*)(objectclass=person))" with args {"jd", "Doe"}, assuming
            // "uid", "sn" and "person" are configured. Each clause is a prefix match.
            StringBuffer searchString = new StringBuffer (OPAREN).append (AMP);
            DirContext ctx = null;
            NamingEnumeration results = null;
            Object[] args = null;
            // ctr numbers the placeholders in the order the clauses are appended. It also sizes
            // args, so the three checks below must test the fields in the same order as the three
            // above.
            int ctr = 0;

            // The user name is matched against the authentication attribute, not
            // LDAP_USERNAME_ATTRIBUTE_NAME.
            if (search.getUserName () != null) {
                searchString.append (OPAREN).append (LDAP_AUTHENTICATE_ATTRIBUTE_NAME).append (EQ)
                            .append (OBRACKET).append (ctr).append (CBRACKET).append (AST)
                            .append (CPAREN);
                ctr++;
            }

            if (search.getFirstName () != null) {
                searchString.append (OPAREN).append (LDAP_FIRSTNAME_ATTRIBUTE_NAME).append (EQ)
                            .append (OBRACKET).append (ctr).append (CBRACKET).append (AST)
                            .append (CPAREN);
                ctr++;
            }

            if (search.getLastName () != null) {
                searchString.append (OPAREN).append (LDAP_LASTNAME_ATTRIBUTE_NAME).append (EQ)
                            .append (OBRACKET).append (ctr).append (CBRACKET).append (AST)
                            .append (CPAREN);
                ctr++;
            }

            searchString.append (OPAREN).append (OBJECT_CLASS).append (EQ)
                        .append (LDAP_PERSON_CLASS_NAME).append (CPAREN).append (CPAREN);

            int argIndex = 0;

            // The array has exactly one slot per placeholder. Filling it in a different order than
            // the clauses were built would bind values to the wrong attributes.
            args = new Object[ctr];

            if (search.getUserName () != null) {
                args[argIndex] = search.getUserName ();
                argIndex++;
            }

            if (search.getFirstName () != null) {
                args[argIndex] = search.getFirstName ();
                argIndex++;
            }

            if (search.getLastName () != null) {
                args[argIndex] = search.getLastName ();
                argIndex++;
            }

            try {
                ctx = getInitialDirContext ();

                // The shared static controls are used here. They search the whole subtree and
                // return every attribute, which getPersonTO needs.
                results = ctx.search (LDAP_SEARCH_ROOT, searchString.toString (), args,
                                      SecurityDAO.constraints);

                if (results == null) {
                    return new ArrayList ();
                } else {
                    return preparePersonList (results);
                }
            } catch (NamingException ne) {
                throw new CSLSystemException (ne.getMessage (), ne);
            } finally {
                try {
                    if (ctx != null) {
                        ctx.close ();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace ();
                }
            }
        } else {
            // must violate business rule
            throw new CSLSystemException (
                    "SecurityDAO: search: error: Operation not supported: 2 character minimum on at least one of the following fields required to search: userName, firstName, lastName");
        }
    }

    /**
     * DAO property get method for data source.
     * <p>
     * 
     * @return String
     */
    public String getDataSource () {
        // This always returns null, and the setter below ignores its argument. This class takes
        // its data source from security.properties in the static initializer instead.
        return null;
    }

    /**
     * DAO property set method for data source.
     * <p>
     * 
     * @param dataSource
     */
    public void setDataSource (String dataSource) {
    }

    /**
     * Run diagnostics on current environment to test out component functionality
     * 
     */
    public static void main (String[] args) {
        String separator = "---------------------------------------------";

        System.out.println (separator);
        System.out.println (SecurityDAO.LOG_DIAGNOSTICS);
        System.out.println ("  Testing csl-security component functionality...");
        System.out.println ("  com.pelletix.pgrd.csl.security.SecurityDAO properties...");
        System.out.println (separator);
        System.out.println ();
        System.out.println ("  LDAP_PROVIDER_URL ." + LDAP_PROVIDER_URL + ".");
        System.out.println ("  LDAP_INITIAL_CONTEXT_FACTORY ." + LDAP_INITIAL_CONTEXT_FACTORY +
                            ".");
        System.out.println ("  LDAP_SECURITY_AUTHENTICATION_TYPE ." +
                            LDAP_SECURITY_AUTHENTICATION_TYPE + ".");
        System.out.println ("  LDAP_SEARCH_ROOT ." + LDAP_SEARCH_ROOT + ".");
        System.out.println ();
        System.out.println ("  LDAP_USERNAME_ATTRIBUTE_NAME ." + LDAP_USERNAME_ATTRIBUTE_NAME +
                            ".");
        System.out.println ("  LDAP_COMMONNAME_ATTRIBUTE_NAME ." +
                            LDAP_COMMONNAME_ATTRIBUTE_NAME + ".");
        System.out.println ("  LDAP_GUID_ATTRIBUTE_NAME ." + LDAP_GUID_ATTRIBUTE_NAME + ".");
        System.out.println ("  LDAP_FIRSTNAME_ATTRIBUTE_NAME ." + LDAP_FIRSTNAME_ATTRIBUTE_NAME +
                            ".");
        System.out.println ("  LDAP_MIDDLEINIT_ATTRIBUTE_NAME ." +
                            LDAP_MIDDLEINIT_ATTRIBUTE_NAME + ".");
        System.out.println ("  LDAP_LASTNAME_ATTRIBUTE_NAME ." + LDAP_LASTNAME_ATTRIBUTE_NAME +
                            ".");
        System.out.println ("  LDAP_DESCRIPTION_ATTRIBUTE_NAME ." +
                            LDAP_DESCRIPTION_ATTRIBUTE_NAME + ".");
        System.out.println ("  LDAP_DOMAIN_ATTRIBUTE_NAME ." + LDAP_DOMAIN_ATTRIBUTE_NAME + ".");
        System.out.println ("  LDAP_MAIL_ATTRIBUTE_NAME ." + LDAP_MAIL_ATTRIBUTE_NAME + ".");
        System.out.println ("  LDAP_PHONE_ATTRIBUTE_NAME ." + LDAP_PHONE_ATTRIBUTE_NAME + ".");
        System.out.println ("  LDAP_TITLE_ATTRIBUTE_NAME ." + LDAP_TITLE_ATTRIBUTE_NAME + ".");
        System.out.println ("  LDAP_DEPT_ATTRIBUTE_NAME ." + LDAP_DEPT_ATTRIBUTE_NAME + ".");
        System.out.println ("  LDAP_LOCATION_ATTRIBUTE_NAME ." +
                            LDAP_LOCATION_ATTRIBUTE_NAME + ".");
        System.out.println ("  LDAP_EMPLTYPE_ATTRIBUTE_NAME ." +
                            LDAP_EMPLTYPE_ATTRIBUTE_NAME + ".");
        System.out.println ("  LDAP_EMPLSTATUS_ATTRIBUTE_NAME ." +
                            LDAP_EMPLSTATUS_ATTRIBUTE_NAME + ".");
        System.out.println ("  LDAP_AUTHENTICATE_ATTRIBUTE_NAME ." +
                            LDAP_AUTHENTICATE_ATTRIBUTE_NAME + ".");
        System.out.println ("  LDAP_GROUP_MEMBER_ATTRIBUTE_NAME ." +
                            LDAP_GROUP_MEMBER_ATTRIBUTE_NAME + ".");
        System.out.println ("  LDAP_PERSON_CLASS_NAME ." + LDAP_PERSON_CLASS_NAME + ".");
        System.out.println ("  LDAP_GROUP_CLASS_NAME ." + LDAP_GROUP_CLASS_NAME + ".");
        System.out.println ();
        System.out.println ("  PERSON_GROUP_MEMBERSHIP_ATTRIBUTE_NAME ." +
                            PERSON_GROUP_MEMBERSHIP_ATTRIBUTE_NAME + ".");
        System.out.println ("  SERVICE_ACCOUNT_USER ." + SERVICE_ACCOUNT_USER + ".");
        // the password itself is never printed
        System.out.println ("  SERVICE_ACCOUNT_PASSWORD ." +
                            ((SERVICE_ACCOUNT_PASSWORD == null) ? null : "********") + ".");

        // With exactly two arguments, the user name and password are tested. Otherwise the
        // configured service account is used, if one exists.
        if (args.length == 2) {
            String userName = args[0];
            String password = args[1];
            SecurityDAO si = new SecurityDAO ();
            String topGroup = null;

            System.out.println ();
            System.out.println (separator);
            System.out.println (SecurityDAO.LOG_DIAGNOSTICS);
            System.out.println ("  authenticating user " + userName + "...");
            System.out.println (separator);
            System.out.println ();

            try {
                if (si.authenticate (userName, password)) {
                    System.out.println ("  Sucessfully authenticated");
                } else {
                    System.out.println ("  Failed authentication");
                }
            } catch (Exception e) {
                System.out.println ("  Failed to authenticate : " + e.getClass ().getName () +
                                    " : " + e.getMessage ());
            }

            System.out.println ();
            System.out.println (separator);
            System.out.println (SecurityDAO.LOG_DIAGNOSTICS);
            System.out.println ("  getPersonTO for user " + userName + "...");
            System.out.println (separator);
            System.out.println ();

            try {
                System.out.println ("  " + si.getPersonTO (userName));
                System.out.println ("  Sucessfully executed getPersonTO");
            } catch (Exception e) {
                System.out.println ("  Failed to getPersonTO : " + e.getClass ().getName () +
                                    " : " + e.getMessage ());
            }

            System.out.println ();
            System.out.println (separator);
            System.out.println (SecurityDAO.LOG_DIAGNOSTICS);
            System.out.println ("  getPersonMap for user " + userName + "...");
            System.out.println (separator);
            System.out.println ();

            try {
                for (Iterator it = si.getPersonMap (userName).entrySet ().iterator (); it.hasNext ();) {
                    Map.Entry me = (Map.Entry) it.next ();
                    System.out.println ("  " + me.getKey () + " = " + me.getValue ());
                }
                System.out.println ("  Sucessfully executed getPersonMap ");
            } catch (Exception e) {
                System.out.println ("  Failed to getPersonMap : " + e.getClass ().getName () +
                                    " : " + e.getMessage ());
            }

            System.out.println ();
            System.out.println (separator);
            System.out.println (SecurityDAO.LOG_DIAGNOSTICS);
            System.out.println ("  search for user " + userName + "...");
            System.out.println (separator);
            System.out.println ();

            try {
                PersonCriteria criteria = new PersonCriteria (userName, null, null, null, null);
                List persons = Security.search (criteria);

                for (Iterator it = persons.iterator (); it.hasNext ();) {
                    PersonTO person = (PersonTO) it.next ();
                    System.out.println (" GUID: " + person.getGuid ());
                    System.out.println (" Name: " + person.getLastName () + "," +
                                        person.getFirstName ());
                }
            } catch (Exception e) {
                System.out.println ("  Failed to execute search : " + e.getClass ().getName () +
                                    " : " + e.getMessage ());
                System.out.println ();
            }

            System.out.println ();
            System.out.println (separator);
            System.out.println (SecurityDAO.LOG_DIAGNOSTICS);
            System.out.println ("  getGroupNamesForUser...");
            System.out.println (separator);
            System.out.println ();

            try {
                List groups = si.getGroupNamesForUser (userName);
                System.out.println ("  " + groups);

                if (groups != null) {
                    // The first group found feeds the later partial-name and group-member tests.
                    topGroup = (String) groups.get (0);
                }
                System.out.println ();
                System.out.println ("  Sucessfully executed getGroupNamesForUser");
            } catch (Exception e) {
                System.out.println ("  Failed to execute getGroupNamesForUser : " +
                                    e.getClass ().getName () + " : " + e.getMessage ());
            }

            System.out.println ();
            System.out.println (separator);
            System.out.println (SecurityDAO.LOG_DIAGNOSTICS);
            System.out.println ("  isMemberOfGroup...");
            System.out.println (separator);
            System.out.println ();

            try {
                boolean result = si.isMemberOfGroup (userName, "DATADMIN");
                System.out.println ("isMember of DATADMIN group: " + result);
                System.out.println ();
                System.out.println ("  Sucessfully executed isMemberOfGroup");
            } catch (Exception e) {
                System.out.println ("  Failed to execute isMemberOfGroup : " +
                                    e.getClass ().getName () + " : " + e.getMessage ());
            }

            System.out.println ();
            System.out.println (separator);
            System.out.println (SecurityDAO.LOG_DIAGNOSTICS);
            System.out.println ("  getGroupNamesFromPartialGroupName...");
            System.out.println (separator);
            System.out.println ();

            try {
                List gnfpgn = si.getGroupNamesFromPartialGroupName (topGroup);
                System.out.println ("  " + gnfpgn);
                System.out.println ();
                System.out.println (
                        "  Sucessfully executed getGroupNamesFromPartialGroupName with group " +
                        topGroup);
            } catch (Exception e) {
                System.out.println (
                        "  Failed to getGroupNamesFromPartialGroupName with group " + topGroup +
                        ": " + e.getClass ().getName () + e.getMessage ());
            }

            System.out.println ();
            System.out.println (separator);
            System.out.println (SecurityDAO.LOG_DIAGNOSTICS);
            System.out.println ("  getGroupMembers for group [ " + topGroup + "]...");
            System.out.println (separator);
            System.out.println ();

            try {
                List gm = si.getGroupMembers (topGroup);
                System.out.println ("  " + gm);
                System.out.println ();
                System.out.println ("  Sucessfully executed getGroupMembers");
            } catch (Exception e) {
                System.out.println ("  Failed to execute getGroupMembers : " +
                                    e.getClass ().getName () + " : " + e.getMessage ());
            }
        } else {
            // The service-account tests can only run when a service account user was configured.
            if (SERVICE_ACCOUNT_USER != null) {
                SecurityDAO si = new SecurityDAO ();
                System.out.println (separator);
                System.out.println (SecurityDAO.LOG_DIAGNOSTICS +
                                    "Testing csl-security component functionality...");
                System.out.println (separator);

                String serviceAccountUserRDN = null;
                String topGroup = null;
                // This derives the service account's own RDN value from its configured DN. For
                // example, "uid=svc,ou=Apps,o=Example" with authentication attribute "uid" gives a
                // prefix length of 4, and the text up to the first comma is "svc".
                int prefixIndex = LDAP_AUTHENTICATE_ATTRIBUTE_NAME.length () + 1;

                // If the configured user does not contain the authentication attribute prefix, the
                // derived name stays null.
                if (SERVICE_ACCOUNT_USER.indexOf (EMPTY_STR +
                            LDAP_AUTHENTICATE_ATTRIBUTE_NAME + EQ) >= 0) {
                    if (SERVICE_ACCOUNT_USER.indexOf (COMMA) >= 0) {
                        serviceAccountUserRDN = SERVICE_ACCOUNT_USER.substring (prefixIndex,
                                                                                SERVICE_ACCOUNT_USER.indexOf (COMMA));
                    } else {
                        serviceAccountUserRDN = SERVICE_ACCOUNT_USER.substring (prefixIndex);
                    }
                }

                System.out.println ();
                System.out.println ("authenticate...");

                try {
                    if (si.authenticate (serviceAccountUserRDN,
                                         SERVICE_ACCOUNT_PASSWORD)) {
                        System.out.println (
                                "  Sucessfully authenticated with configured service account");
                    } else {
                        System.out.println (
                                "  Failed to authenticate with configured service account");
                    }

                    System.out.println ();
                } catch (Exception e) {
                    System.out.println (
                            "  Failed to authenticate with configured service account: " +
                            e.getClass ().getName () + " : " + e.getMessage ());
                    System.out.println ();
                }

                System.out.println ("getPersonTO...");

                try {
                    System.out.println ();
                    System.out.println ("  " + si.getPersonTO (serviceAccountUserRDN));
                    System.out.println (
                            "  Sucessfully executed getPersonTO  with configured service account " +
                            serviceAccountUserRDN);
                    System.out.println ();
                } catch (Exception e) {
                    System.out.println (
                            "  Failed to getPersonTO with configured service account: " +
                            e.getClass ().getName () + " : " + e.getMessage ());
                    System.out.println ();
                }

                System.out.println ();
                System.out.println ("executeSelect...");

                try {
                    System.out.println ();

                    PersonCriteria criteria = new PersonCriteria (serviceAccountUserRDN, null,
                                                                  null, null, null);
                    System.out.println ("  " + si.search (criteria));
                    System.out.println ();
                    System.out.println (
                            "  Sucessfully executed search  with configured service account " +
                            serviceAccountUserRDN);
                    System.out.println ();
                } catch (Exception e) {
                    System.out.println (
                            "  Failed to execute search with configured service account: " +
                            e.getClass ().getName () + " : " + e.getMessage ());
                    System.out.println ();
                }

                System.out.println ();
                System.out.println ("getGroupNamesForUser...");

                try {
                    System.out.println ();

                    List groups = si.getGroupNamesForUser (serviceAccountUserRDN);
                    System.out.println ("  " + groups);

                    if (groups != null) {
                        topGroup = (String) groups.get (0);
                    }
                    System.out.println ();
                    System.out.println (
                            "  Sucessfully executed getGroupNamesForUser  with configured service account " +
                            serviceAccountUserRDN);
                    System.out.println ();
                } catch (Exception e) {
                    System.out.println (
                            "  Failed to executegetGroupNamesForUser with configured service account: " +
                            e.getClass ().getName () + " : " + e.getMessage ());
                    System.out.println ();
                }

                System.out.println ("  isMemberOfGroup...");
                System.out.println (separator);
                System.out.println ();

                try {
                    boolean result = si.isMemberOfGroup (serviceAccountUserRDN, "DATADMIN");
                    System.out.println ("isMember of DATADMIN group: " + result);
                    System.out.println ();
                    System.out.println ("  Sucessfully executed isMemberOfGroup");
                } catch (Exception e) {
                    System.out.println ("  Failed to execute isMemberOfGroup : " +
                                        e.getClass ().getName () + " : " + e.getMessage ());
                }
                System.out.println ();
                System.out.println (separator);
                System.out.println (SecurityDAO.LOG_DIAGNOSTICS);
                System.out.println ();
                System.out.println ("getGroupNamesFromPartialGroupName for group [" + topGroup +
                                    "]...");

                try {
                    System.out.println ();

                    List gnfpgn = si.getGroupNamesFromPartialGroupName (topGroup);
                    System.out.println ("  " + gnfpgn);
                    System.out.println ();
                    System.out.println (
                            "  Sucessfully executed getGroupNamesFromPartialGroupName");
                    System.out.println ();
                } catch (Exception e) {
                    System.out.println (
                            "  Failed to getGroupNamesFromPartialGroupName with configured service account: " +
                            e.getClass ().getName () + " : " + e.getMessage ());
                    System.out.println ();
                }

                System.out.println ();
                System.out.println ("getGroupMembers for group[" + topGroup + "]...");

                try {
                    System.out.println ();

                    List gm = si.getGroupMembers (topGroup);
                    System.out.println ("  " + gm);
                    System.out.println ();
                    System.out.println ("  Sucessfully executed getGroupMembers");
                    System.out.println ();
                } catch (Exception e) {
                    System.out.println (
                            "  Failed to getGroupMembers with configured service account: " +
                            e.getClass ().getName () + " : " + e.getMessage ());
                    System.out.println ();
                }
            } else {
                System.out.println (
                        "Cannot test functions as no userName provided and there is no configured ServiceAccount");
            }
        }
    }

    /**
     * Runs once, from the static initializer. Every key is read from the SECURITY_TYPE category of
     * the system property DAO. It throws if the service account user or password is missing or
     * blank, and in that case authEnv and idcEnv are never built.
     */
    private static void retrieveProperties ()
                                     throws PersistenceException, CSLServiceAccountException {

        // Retrieve properties using systemPropertyDao object instance and
        // PROPERTY_TYPE
        // as defined in this file
        LDAP_PROVIDER_URL = systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_PROVIDER_URL");
        LDAP_INITIAL_CONTEXT_FACTORY =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_INITIAL_CONTEXT_FACTORY");

        LDAP_SECURITY_AUTHENTICATION_TYPE =
            systemPropertyDao.selectResource (PROPERTY_TYPE,
                                              "LDAP_SECURITY_AUTHENTICATION_TYPE");
        LDAP_SEARCH_ROOT = systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_SEARCH_ROOT");

        LDAP_USERNAME_ATTRIBUTE_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_USERNAME_ATTRIBUTE_NAME");
        LDAP_COMMONNAME_ATTRIBUTE_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_COMMONNAME_ATTRIBUTE_NAME");
        LDAP_GUID_ATTRIBUTE_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_GUID_ATTRIBUTE_NAME");
        LDAP_FIRSTNAME_ATTRIBUTE_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_FIRSTNAME_ATTRIBUTE_NAME");
        LDAP_MIDDLEINIT_ATTRIBUTE_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_MIDDLEINIT_ATTRIBUTE_NAME");

        LDAP_LASTNAME_ATTRIBUTE_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_LASTNAME_ATTRIBUTE_NAME");
        LDAP_DESCRIPTION_ATTRIBUTE_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_DESCRIPTION_ATTRIBUTE_NAME");
        LDAP_DOMAIN_ATTRIBUTE_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_DOMAIN_ATTRIBUTE_NAME");
        LDAP_MAIL_ATTRIBUTE_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_MAIL_ATTRIBUTE_NAME");
        LDAP_PHONE_ATTRIBUTE_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_PHONE_ATTRIBUTE_NAME");

        LDAP_TITLE_ATTRIBUTE_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_TITLE_ATTRIBUTE_NAME");
        LDAP_DEPT_ATTRIBUTE_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_DEPT_ATTRIBUTE_NAME");
        LDAP_LOCATION_ATTRIBUTE_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_LOCATION_ATTRIBUTE_NAME");
        LDAP_EMPLTYPE_ATTRIBUTE_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_EMPLTYPE_ATTRIBUTE_NAME");
        LDAP_EMPLSTATUS_ATTRIBUTE_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_EMPLSTATUS_ATTRIBUTE_NAME");

        LDAP_AUTHENTICATE_ATTRIBUTE_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE,
                                              "LDAP_AUTHENTICATE_ATTRIBUTE_NAME");
        LDAP_GROUP_MEMBER_ATTRIBUTE_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE,
                                              "LDAP_GROUP_MEMBER_ATTRIBUTE_NAME");
        LDAP_PERSON_CLASS_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_PERSON_CLASS_NAME");

        LDAP_GROUP_CLASS_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "LDAP_GROUP_CLASS_NAME");

        PERSON_GROUP_MEMBERSHIP_ATTRIBUTE_NAME =
            systemPropertyDao.selectResource (PROPERTY_TYPE,
                                              "PERSON_GROUP_MEMBERSHIP_ATTRIBUTE_NAME");

        String searchNestedGroups =
            systemPropertyDao.selectResource (PROPERTY_TYPE, SEARCH_NESTED_GROUPS_NAME);

        // Only the value "true", in any case, turns nested group search on. A missing value or any
        // other text leaves it off.
        if ((searchNestedGroups != null) && searchNestedGroups.equalsIgnoreCase (TRUE_STR)) {
            SEARCH_NESTED_GROUPS = true;
        }

        SERVICE_ACCOUNT_USER = systemPropertyDao.selectResource (PROPERTY_TYPE,
                                                                  "SERVICE_ACCOUNT_USER");
        SERVICE_ACCOUNT_PASSWORD =
            systemPropertyDao.selectResource (PROPERTY_TYPE, "SERVICE_ACCOUNT_PASSWORD");

        // Sanity check
        if ((SERVICE_ACCOUNT_USER == null) || (SERVICE_ACCOUNT_USER.trim ().length () == 0)) {
            throw new CSLServiceAccountException ("Service Account user not set");

        }

        if ((SERVICE_ACCOUNT_PASSWORD == null) ||
                (SERVICE_ACCOUNT_PASSWORD.trim ().length () == 0)) {
            // empty password is not allowed..or empty user
            throw new CSLServiceAccountException ("Service Account password not set");
        }

        // The user bind environment carries the provider, the context factory and the configured
        // authentication type, but no principal. authenticate adds the principal and password to a
        // copy for each call.
        authEnv = new Hashtable (5);
        authEnv.put (Context.INITIAL_CONTEXT_FACTORY, LDAP_INITIAL_CONTEXT_FACTORY);
        authEnv.put (Context.PROVIDER_URL, LDAP_PROVIDER_URL);
        authEnv.put (Context.SECURITY_AUTHENTICATION, LDAP_SECURITY_AUTHENTICATION_TYPE);

        // The service-account environment does not set an authentication type, so the provider
        // default applies when the credentials below are present.
        idcEnv = new Hashtable (4);
        idcEnv.put (Context.INITIAL_CONTEXT_FACTORY, LDAP_INITIAL_CONTEXT_FACTORY);
        idcEnv.put (Context.PROVIDER_URL, LDAP_PROVIDER_URL);

        // Both values were checked to be non-blank above, so at this point the service account is
        // always placed in idcEnv.
        if ((SERVICE_ACCOUNT_USER != null) && (SERVICE_ACCOUNT_USER.trim ().length () != 0) &&
                (SERVICE_ACCOUNT_PASSWORD != null) &&
                (SERVICE_ACCOUNT_PASSWORD.trim ().length () != 0)) {
            idcEnv.put (Context.SECURITY_PRINCIPAL, SERVICE_ACCOUNT_USER);
            idcEnv.put (Context.SECURITY_CREDENTIALS, SERVICE_ACCOUNT_PASSWORD);

        }
    }

    /**
     * Get Initial Directory Context using the configured service account credentials
     * 
     * @return DirContext
     * 
     * @throws CSLSystemException If the context cannot be created
     * @throws CSLServiceAccountException If the service account cannot bind
     */
    protected DirContext getInitialDirContext ()
                                        throws CSLSystemException, CSLServiceAccountException {

        // Every call opens a new connection bound as the service account. The caller owns it and
        // must close it.
        DirContext idc = null;

        try {
            // Create the initial context
            idc = new InitialDirContext (idcEnv);
        } catch (AuthenticationException ae) {
            // A failed bind or an unknown service-account DN means the configured service account
            // is unusable. These are reported as CSLServiceAccountException, separate from general
            // directory failures.
            throw new CSLServiceAccountException (ae.getMessage (), ae);
        } catch (NameNotFoundException nnf_ex) {
            throw new CSLServiceAccountException (nnf_ex.getMessage (), nnf_ex);
        } catch (NamingException nex) {
            throw new CSLSystemException (nex.getMessage (), nex);
        }

        return idc;
    }

    /**
     * Builds a PersonTO from the configured LDAP attributes.
     * 
     * @param attrs attributes of the person entry
     * 
     * @return PersonTO
     * 
     * @throws NamingException If an attribute value cannot be read
     */
    private PersonTO getPersonTO (Attributes attrs)
                           throws NamingException {
        String userName = null;
        String commonName = null;
        String guid = null;
        String firstName = null;
        String middleInit = null;
        String lastName = null;
        String description = null;
        String domain = null;
        String mail = null;
        String phone = null;
        String title = null;
        String department = null;
        String location = null;
        String employeeType = null;
        String emplStatus = null;

        // Each absent attribute leaves its field null, and only the first value of a multi-valued
        // attribute is used.
        Attribute attr = attrs.get (LDAP_USERNAME_ATTRIBUTE_NAME);

        if (attr != null) {
            userName = (String) attr.get ();
        }

        attr = attrs.get (LDAP_COMMONNAME_ATTRIBUTE_NAME);

        if (attr != null) {
            commonName = (String) attr.get ();
        }

        attr = attrs.get (LDAP_GUID_ATTRIBUTE_NAME);

        if (attr != null) {
            guid = (String) attr.get ();
        }

        attr = attrs.get (LDAP_FIRSTNAME_ATTRIBUTE_NAME);

        if (attr != null) {
            firstName = (String) attr.get ();
        }

        attr = attrs.get (LDAP_MIDDLEINIT_ATTRIBUTE_NAME);

        if (attr != null) {
            middleInit = (String) attr.get ();
        }

        attr = attrs.get (LDAP_LASTNAME_ATTRIBUTE_NAME);

        if (attr != null) {
            lastName = (String) attr.get ();
        }

        attr = attrs.get (LDAP_DESCRIPTION_ATTRIBUTE_NAME);

        if (attr != null) {
            description = (String) attr.get ();
        }

        attr = attrs.get (LDAP_DOMAIN_ATTRIBUTE_NAME);

        if (attr != null) {
            domain = (String) attr.get ();
        }

        attr = attrs.get (LDAP_MAIL_ATTRIBUTE_NAME);

        if (attr != null) {
            mail = (String) attr.get ();
        }

        attr = attrs.get (LDAP_PHONE_ATTRIBUTE_NAME);

        if (attr != null) {
            phone = (String) attr.get ();
        }

        attr = attrs.get (LDAP_TITLE_ATTRIBUTE_NAME);

        if (attr != null) {
            title = (String) attr.get ();
        }

        attr = attrs.get (LDAP_DEPT_ATTRIBUTE_NAME);

        if (attr != null) {
            department = (String) attr.get ();
        }

        attr = attrs.get (LDAP_LOCATION_ATTRIBUTE_NAME);

        if (attr != null) {
            location = (String) attr.get ();
        }

        attr = attrs.get (LDAP_EMPLTYPE_ATTRIBUTE_NAME);

        if (attr != null) {
            employeeType = (String) attr.get ();
        }

        attr = attrs.get (LDAP_EMPLSTATUS_ATTRIBUTE_NAME);

        if (attr != null) {
            emplStatus = (String) attr.get ();
        }

        return new PersonTO (userName, commonName, guid, firstName, middleInit, lastName,
                             description, domain, mail, phone, title, department, location,
                             employeeType, emplStatus);
    }

    /**
     * Converts search results into a list of PersonTO objects.
     * 
     * @param results person search results
     * 
     * @return List of PersonTO
     * 
     * @throws NamingException If the results cannot be read
     */
    private List preparePersonList (NamingEnumeration results)
                             throws NamingException {
        List persons = new ArrayList ();

        // Results are mapped in the order the directory returns them. An empty result gives an
        // empty list.
        while (results.hasMore ()) {
            SearchResult result = (SearchResult) results.next ();

            Attributes attrs = result.getAttributes ();

            PersonTO person = getPersonTO (attrs);

            persons.add (person);
        }

        return persons;
    }

    /**
     * Find the distinguished name of an entry.
     * 
     * @param attributeName LDAP attribute name
     * @param userName value of the attribute to look for
     * @param entityName entity type (PERSON or GROUP)
     * 
     * @return the distinguished name, relative to the search root with the search root appended
     * 
     * @throws CSLNameNotFoundException if the entry doesn't exist
     * @throws CSLSystemException if we couldn't complete the search
     * @throws CSLServiceAccountException If the service account credentials are not set
     */
    protected String searchDn (String attributeName, String userName, String entityName)
                        throws CSLNameNotFoundException, CSLSystemException,
                                  CSLServiceAccountException {

        DirContext ctx = null;
        NamingEnumeration results = null;
        String dn = null;

        try {
            // create an initial directory context
            ctx = getInitialDirContext ();

            // search the entire directory below the search root
            SearchControls cnstrnts = new SearchControls ();
            cnstrnts.setReturningAttributes (new String[]{ LDAP_COMMONNAME_ATTRIBUTE_NAME });
            cnstrnts.setSearchScope (SearchControls.SUBTREE_SCOPE);

            Object[] args = new Object[] { userName };

            StringBuffer sbf = new StringBuffer ();
            // The value is never concatenated into the filter. "{0}" is a JNDI filter argument,
            // and DirContext.search encodes the argument so that characters such as '*', '(' and
            // ')' in it are matched literally. With the common-name attribute "cn" and class
            // "person", this builds "(&(cn={0})(objectclass=person))".
            sbf.append (OPAREN).append (AMP).append (OPAREN).append (attributeName).append (EQ).append (OBRACKET)
               .append (ZERO).append (CBRACKET).append (CPAREN).append (OPAREN)
               .append (OBJECT_CLASS).append (EQ).append (entityName).append (CPAREN)
               .append (CPAREN);

            String filter = sbf.toString ();

            // This search runs on a context of its own that is closed in the finally block. Every
            // caller that already holds a context therefore has two connections open while this
            // runs.
            results = ctx.search (LDAP_SEARCH_ROOT, filter, args, cnstrnts);

            if (results != null) {
                while (results.hasMore ()) {
                    Object obj = results.next ();

                    if (obj instanceof SearchResult) {
                        // A second match for the same attribute value is an error, not a choice.
                        // Callers bind as or read from the single DN returned, so picking one of
                        // several entries could silently act on the wrong person or group.
                        if (dn != null) {
                            throw new CSLSystemException (
                                    new StringBuffer ().append ("Object ").append (userName)
                                                       .append (" is not unique.").toString ());
                        }

                        SearchResult si = (SearchResult) obj;
                        String dName = si.getName ();

                        CompositeName dnameAsComposite = new CompositeName (dName);

                        // The search result name is relative to LDAP_SEARCH_ROOT and comes back as
                        // a composite name. Component 0 is the LDAP part, which is then made
                        // absolute by appending the root. For example, a result "cn=Jane
                        // Doe,ou=People" under root "o=Example" gives "cn=Jane
                        // Doe,ou=People,o=Example".
                        String rtnName = dnameAsComposite.get (0);

                        sbf = new StringBuffer ();
                        sbf.append (rtnName).append (COMMA).append (LDAP_SEARCH_ROOT);

                        dn = sbf.toString ();
                    }
                }
            }

            // No match at all raises CSLNameNotFoundException, so callers never receive a null DN.
            // The catch below turns any NamingException, including a missing search root, into
            // CSLSystemException.
            if (dn == null) {
                throw new CSLNameNotFoundException (
                        new StringBuffer ().append ("Object ").append (userName)
                                           .append (" not found.").toString ());
            }
        } catch (NamingException e) {
            throw new CSLSystemException (e.getMessage (), e);
        } finally {
            try {
                if (ctx != null) {
                    ctx.close ();
                }
            } catch (Exception ex) {
                // assume that we are just trying to close, no worry if we cannot
            }
        }

        return dn;
    }

    /**
     * Return value for found person common name attribute name.
     */
    protected String getLdapCommonNameAttributeName () {
        return LDAP_COMMONNAME_ATTRIBUTE_NAME;
    }

    /**
     * Return value for found person class name.
     */
    protected String getLdapPersonClassName () {
        return LDAP_PERSON_CLASS_NAME;
    }

    /**
     * Return value for found group class name.
     */
    protected String getLdapGroupClassName () {
        return LDAP_GROUP_CLASS_NAME;
    }

    /**
     * Return value for found group attribute name.
     */
    protected String getLdapGroupMemberAttributeName () {
        return LDAP_GROUP_MEMBER_ATTRIBUTE_NAME;
    }
}
