/*
 * Checked exception the Security facade throws from every call once its static DAO setup has
 * failed, wrapping the stored setup error.
 */
package com.pelletix.pgrd.csl.security;

public class CSLSystemException extends CSLException
{
  /**
   * Constructors
   */
  public CSLSystemException()
  {
  }

  public CSLSystemException(String message)
  {
    super(message);
  }

  public CSLSystemException(Throwable cause)
  {
    super(cause);
  }

  public CSLSystemException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
