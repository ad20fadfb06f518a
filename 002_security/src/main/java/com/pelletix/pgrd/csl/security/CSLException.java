/*
 * Abstract checked base for the security exceptions; catching it covers name-not-found,
 * service-account and system failures together.
 */
package com.pelletix.pgrd.csl.security;

public abstract class CSLException extends Exception
{
  /**
   * Constructors
   */
  public CSLException()
  {
  }

  public CSLException(String message)
  {
    super(message);
  }

  public CSLException(Throwable cause)
  {
    super(cause);
  }

  public CSLException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
