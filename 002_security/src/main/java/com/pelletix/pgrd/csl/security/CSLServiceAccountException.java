/*
 * Checked exception declared by every IDAOSecurity method and every Security facade method; its
 * constructors only pass message and cause up to CSLException.
 */
package com.pelletix.pgrd.csl.security;

public class CSLServiceAccountException extends CSLException
{
  /**
   * Constructors
   */
  public CSLServiceAccountException()
  {
  }

  public CSLServiceAccountException(String message)
  {
    super(message);
  }

  public CSLServiceAccountException(Throwable cause)
  {
    super(cause);
  }

  public CSLServiceAccountException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
