/*
 * Holds the five values of a person search, fixed by the constructor and only read afterwards
 * through the getters, so one instance can be passed wherever an ICriteria is expected.
 */
package com.pelletix.pgrd.csl.security;

import com.pelletix.pgrd.csl.util.valuelisthandler.ICriteria;

/**
 * Criteria of a person search: any of the values may be null.
 */
public class PersonCriteria implements ICriteria
{
  private String userName = null;
  private String firstName = null;
  private String lastName = null;
  private String guid = null;
  private String mail = null;

  /**
   * The arguments are five Strings in the order userName, firstName, lastName, guid, mail, and
   * swapping two of them still compiles but searches on the wrong field.
   */
  public PersonCriteria(String userName, String firstName, String lastName, String guid,
    String mail)
  {
    this.userName = userName;
    this.firstName = firstName;
    this.lastName = lastName;
    this.guid = guid;
    this.mail = mail;
  }

  public String getUserName()
  {
    return userName;
  }

  public String getFirstName()
  {
    return firstName;
  }

  public String getLastName()
  {
    return lastName;
  }

  public String getGuid()
  {
    return guid;
  }

  public String getMail()
  {
    return mail;
  }
}
