/*
 * Orders PersonTO objects by last name, then first name, then middle initial, for sorts that take
 * a raw Comparator.
 */
package com.pelletix.pgrd.csl.security;

import java.util.Comparator;

public class PersonComparator implements Comparator
{
  /**
   * Both arguments must be PersonTO or a ClassCastException follows; a null argument fails with
   * NullPointerException at the first getter.
   */
  public int compare(Object obj1, Object obj2)
  {
    PersonTO person1 = (PersonTO)obj1;
    PersonTO person2 = (PersonTO)obj2;

    String temp1 = null;
    String temp2 = null;

    temp1 = person1.getLastName();
    temp2 = person2.getLastName();

    // A null name part becomes the empty string, so it sorts before every non-empty value and
    // compareTo never sees null.
    if (temp1 == null)
    {
      temp1 = "";
    }
    if (temp2 == null)
    {
      temp2 = "";
    }

    String lastName1 = temp1;
    String lastName2 = temp2;

    String firstName1 = null;
    String firstName2 = null;

    temp1 = person1.getFirstName();
    temp2 = person2.getFirstName();

    if (temp1 == null)
    {
      temp1 = "";
    }
    if (temp2 == null)
    {
      temp2 = "";
    }

    firstName1 = temp1;
    firstName2 = temp2;

    String middleInitial1 = null;
    String middleInitial2 = null;

    temp1 = person1.getMiddleInitial();
    temp2 = person2.getMiddleInitial();

    if (temp1 == null)
    {
      temp1 = "";
    }
    if (temp2 == null)
    {
      temp2 = "";
    }

    middleInitial1 = temp1;
    middleInitial2 = temp2;

    // String.compareTo is case-sensitive, so "Zane" sorts before "adams"; a later field decides
    // only on a tie, e.g. Smith/Ann against Smith/Bob is negative.
    if (lastName1.compareTo(lastName2) != 0)
    {
      return lastName1.compareTo(lastName2);
    }
    else if (firstName1.compareTo(firstName2) != 0)
    {
      return firstName1.compareTo(firstName2);
    }
    else if (middleInitial1.compareTo(middleInitial2) != 0)
    {
      return middleInitial1.compareTo(middleInitial2);
    }
    else
    {
      return 0;
    }
  }
}
