/*
 * Checks the static Security facade against an UnboundID in-memory LDAP directory loaded from an
 * LDIF stub and listening on port 10389, the address the diagnostics output shows as the
 * configured provider URL. The tests cover authentication, person lookups by user name and GUID,
 * raw attribute maps, group membership, group and member queries, and person search. They also
 * cover PersonComparator ordering and the console output of SecurityDAO's main program. The
 * directory is started once before all tests and shut down after them.
 */
package com.pelletix.pgrd.csl.security;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Security facade over SecurityDAO, as configured by the shipped security.properties,
 * against the in-memory directory loaded from stubs/ldap/directory.ldif.
 */
class SecurityTest {

  private static InMemoryDirectoryServer directory;

  @BeforeAll
  static void startDirectory() throws Exception
  {
    InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=pelletix,dc=com");
    // The port is fixed because the facade takes its LDAP URL from configuration, not from this
    // test.
    config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", 10389));
    directory = new InMemoryDirectoryServer(config);
    // The path is relative to the module's working directory, and true clears any existing entries
    // before the import.
    directory.importFromLDIF(true, "../stubs/ldap/directory.ldif");
    directory.startListening();
  }

  @AfterAll
  static void stopDirectory()
  {
    directory.shutDown(true);
  }

  @Test
  void authenticate() throws Exception
  {
    assertTrue(Security.authenticate("alice", "Wonder1and"));
    assertFalse(Security.authenticate("alice", "wonder1and"));
    assertFalse(Security.authenticate("nobody", "Wonder1and"));
    // The password is case-sensitive, an unknown user gives false rather than an exception, and an
    // empty password gives false.
    assertFalse(Security.authenticate("alice", ""));
  }

  @Test
  void persons() throws Exception
  {
    PersonTO alice = Security.getPerson("alice");
    assertEquals("Archer", alice.getLastName());
    assertEquals("Alice", alice.getFirstName());
    assertEquals("M", alice.getMiddleInitial());
    assertEquals("alice.archer@pelletix.com", alice.getMail());
    assertEquals("Clinical Data", alice.getDepartment());
    assertEquals("New Haven", alice.getLocation());

    PersonTO byGuid = Security.getPersonByGUID(alice.getGuid());
    assertEquals("alice", byGuid.getUserName());
    // Unlike authenticate, getPerson throws CSLNameNotFoundException for an unknown user.
    assertThrows(CSLNameNotFoundException.class, () -> Security.getPerson("nobody"));

    // Raw maps are keyed by LDAP attribute names such as sn and l, and the password attribute
    // comes back as a byte array, not a String.
    Map map = Security.getPersonMap("bob");
    assertEquals("Smith", map.get("sn"));
    assertArrayEquals("Bu1lder".getBytes(), (byte[]) map.get("userPassword"));
    assertEquals("New Haven", Security.getPersonMapByGUID(alice.getGuid()).get("l"));
  }

  @Test
  void groups() throws Exception
  {
    List groups = Security.getGroupNamesForUser("alice");
    assertEquals(Set.of("cds-users", "cds-developers", "DATADMIN"), Set.copyOf(groups));
    assertEquals(List.of("cds-users"), Security.getGroupNamesForUser("bob"));

    // The group name matches ignoring case and surrounding spaces.
    assertTrue(Security.isMemberOfGroup("alice", "  datadmin "));
    assertFalse(Security.isMemberOfGroup("bob", "DATADMIN"));

    // The partial name matches the two groups whose names start with cds, but not DATADMIN.
    assertEquals(Set.of("cds-users", "cds-developers"),
      Set.copyOf(Security.getGroupNamesFromPartialGroupName("cds")));
    assertEquals(Set.of("alice", "bob", "carol"), Set.copyOf(Security.getGroupMembers("cds-users")));
    // A group's members are returned by name as stored, and may be groups or service accounts
    // rather than people.
    assertEquals(Set.of("cds-developers", "cdsservice"), Set.copyOf(Security.getGroupMembers("DATADMIN")));
  }

  @Test
  void search() throws Exception
  {
    // A two-letter user name fragment matches exactly one person.
    List byUserName = Security.search(new PersonCriteria("al", null, null, null, null));
    assertEquals(1, byUserName.size());
    assertEquals("alice", ((PersonTO)byUserName.get(0)).getUserName());

    List smiths = new ArrayList(Security.search(new PersonCriteria(null, null, "Smith", null, null)));
    smiths.sort(new PersonComparator());
    assertEquals("Bob", ((PersonTO)smiths.get(0)).getFirstName());
    assertEquals("Carol", ((PersonTO)smiths.get(1)).getFirstName());

    // Filling these three criteria at once makes search throw CSLSystemException.
    assertThrows(CSLSystemException.class,
      () -> Security.search(new PersonCriteria("a", "b", "S", null, null)));
  }

  private static PersonTO person(String last, String first, String middle)
  {
    // Only the first, middle and last name positions are filled; PersonComparator reads nothing
    // else.
    return new PersonTO(null, null, null, first, middle, last, null, null, null, null, null, null,
      null, null, null);
  }

  @Test
  void personComparatorOrdersByLastFirstAndMiddleName()
  {
    PersonTO noLast = person(null, "Zed", null);
    PersonTO smithBobJ = person("Smith", "Bob", "J");
    PersonTO smithBob = person("Smith", "Bob", null);
    PersonTO smithAnn = person("Smith", "Ann", "Z");
    PersonTO archer = person("Archer", "Zoe", null);
    List people = new ArrayList(Arrays.asList(smithBobJ, archer, smithAnn, noLast, smithBob));
    people.sort(new PersonComparator());
    // A null last name sorts first. People are then ordered by last, first and middle name, with a
    // null middle initial before "J".
    assertEquals(List.of(noLast, archer, smithAnn, smithBob, smithBobJ), people);
  }

  @Test
  void diagnosticsProgram()
  {
    PrintStream console = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Standard output is captured while main runs and restored in the finally block, so output
    // from later tests is not swallowed.
    System.setOut(new PrintStream(out, true));
    try
    {
      SecurityDAO.main(new String[] {"alice", "Wonder1and"});
    }
    finally
    {
      System.setOut(console);
    }
    String printed = out.toString();
    assertTrue(printed.contains("LDAP_PROVIDER_URL .ldap://localhost:10389."), printed);
    // The service account password is printed masked, and its plain value must not appear anywhere
    // in the output.
    assertTrue(printed.contains("SERVICE_ACCOUNT_PASSWORD .********."), printed);
    assertFalse(printed.contains("svc-Secret-42"), printed);
    assertTrue(printed.contains("Sucessfully authenticated"), printed);
    assertTrue(printed.contains("lastName=Archer"), printed);
    assertTrue(printed.contains("isMember of DATADMIN group: true"), printed);
    assertFalse(printed.contains("Failed"), printed);
  }
}
