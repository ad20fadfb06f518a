/*
 * Carries the fifteen directory attributes of one person as strings that are set once by the
 * constructor and then only read. The getters return each value unchanged, and toString renders
 * them all on one line for logging. The class is Serializable, so instances can be written with
 * Java serialization.
 */
package com.pelletix.pgrd.csl.security;

import java.io.Serializable;

/**
 * Transfer object of a person in the enterprise directory.
 */
public class PersonTO implements Serializable
{
  /**
   * Each field starts as null and is then overwritten by the constructor, so a null read from a
   * getter means the caller passed null for that attribute.
   */
  private String userName = null;
  private String commonName = null;
  private String guid = null;
  private String firstName = null;
  private String middleInitial = null;
  private String lastName = null;
  private String description = null;
  private String domain = null;
  private String mail = null;
  private String phone = null;
  private String title = null;
  private String department = null;
  private String location = null;
  private String employeeType = null;
  private String employeeStatus = null;

  /**
   * All fifteen parameters are Strings whose order matches the fields. They are stored as given,
   * with no checks, trimming or copying, so a value passed in the wrong position goes undetected.
   */
  public PersonTO(String userName, String commonName, String guid, String firstName,
    String middleInitial, String lastName, String description, String domain,
    String mail, String phone, String title, String department, String location,
    String employeeType, String employeeStatus)
  {
    this.userName = userName;
    this.commonName = commonName;
    this.guid = guid;
    this.firstName = firstName;
    this.middleInitial = middleInitial;
    this.lastName = lastName;
    this.description = description;
    this.domain = domain;
    this.mail = mail;
    this.phone = phone;
    this.title = title;
    this.department = department;
    this.location = location;
    this.employeeType = employeeType;
    this.employeeStatus = employeeStatus;
  }

  public String getUserName()
  {
    return userName;
  }

  public String getCommonName()
  {
    return commonName;
  }

  public String getGuid()
  {
    return guid;
  }

  public String getFirstName()
  {
    return firstName;
  }

  public String getMiddleInitial()
  {
    return middleInitial;
  }

  public String getLastName()
  {
    return lastName;
  }

  public String getDescription()
  {
    return description;
  }

  public String getDomain()
  {
    return domain;
  }

  public String getMail()
  {
    return mail;
  }

  public String getPhone()
  {
    return phone;
  }

  public String getTitle()
  {
    return title;
  }

  public String getDepartment()
  {
    return department;
  }

  public String getLocation()
  {
    return location;
  }

  public String getEmployeeType()
  {
    return employeeType;
  }

  public String getEmployeeStatus()
  {
    return employeeStatus;
  }

  /**
   * Lists the fields as name=value pairs in declaration order, and string concatenation writes a
   * null field as the text null. For example, userName u1 with every other field null gives
   * PersonTO[userName=u1, commonName=null, guid=null, and so on to employeeStatus=null].
   */
  public String toString()
  {
    return "PersonTO[userName=" + userName + ", " +
      "commonName=" + commonName + ", " +
      "guid=" + guid + ", " +
      "firstName=" + firstName + ", " +
      "middleInitial=" + middleInitial + ", " +
      "lastName=" + lastName + ", " +
      "description=" + description + ", " +
      "domain=" + domain + ", " +
      "mail=" + mail + ", " +
      "phone=" + phone + ", " +
      "title=" + title + ", " +
      "department=" + department + ", " +
      "location=" + location + ", " +
      "employeeType=" + employeeType + ", " +
      "employeeStatus=" + employeeStatus + "]";
  }
}
