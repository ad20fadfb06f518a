/*
 * Checked exception that the DAO lookups by name, GUID or group declare for a missing entry;
 * authenticate, search and partial group-name lookup never declare it.
 */
package com.pelletix.pgrd.csl.security;

public class CSLNameNotFoundException extends CSLException
{
  /**
   * Constructors
   */
  public CSLNameNotFoundException()
  {
  }

  public CSLNameNotFoundException(String message)
  {
    super(message);
  }

  public CSLNameNotFoundException(Throwable cause)
  {
    super(cause);
  }

  public CSLNameNotFoundException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
