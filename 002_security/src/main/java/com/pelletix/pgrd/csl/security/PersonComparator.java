package com.pelletix.pgrd.csl.security;

import java.util.Comparator;

public class PersonComparator implements Comparator
{
  public int compare(Object obj1, Object obj2)
  {
    PersonTO fav1 = (PersonTO)obj1;
    PersonTO fav2 = (PersonTO)obj2;

    String temp1 = null;
    String temp2 = null;

    temp1 = fav1.getLastName();
    temp2 = fav2.getLastName();

    if (temp1 == null)
    {
      temp1 = "";
    }
    if (temp2 == null)
    {
      temp2 = "";
    }

    String lnFav1 = temp1;
    String lnFav2 = temp2;

    String fnFav1 = null;
    String fnFav2 = null;

    temp1 = fav1.getFirstName();
    temp2 = fav2.getFirstName();

    if (temp1 == null)
    {
      temp1 = "";
    }
    if (temp2 == null)
    {
      temp2 = "";
    }

    fnFav1 = temp1;
    fnFav2 = temp2;

    String miFav1 = null;
    String miFav2 = null;

    temp1 = fav1.getMiddleInitial();
    temp2 = fav2.getMiddleInitial();

    if (temp1 == null)
    {
      temp1 = "";
    }
    if (temp2 == null)
    {
      temp2 = "";
    }

    miFav1 = temp1;
    miFav2 = temp2;

    if (lnFav1.compareTo(lnFav2) != 0)
    {
      return lnFav1.compareTo(lnFav2);
    }
    else if (fnFav1.compareTo(fnFav2) != 0)
    {
      return fnFav1.compareTo(fnFav2);
    }
    else if (miFav1.compareTo(miFav2) != 0)
    {
      return miFav1.compareTo(miFav2);
    }
    else
    {
      return 0;
    }
  }
}
