/*
 * Exception raised by the service locator when a JNDI lookup fails. Each constructor passes its
 * arguments straight to the superclass, so it adds no state or behavior of its own.
 */
package com.pelletix.pgrd.csl.util.servicelocator;

import com.pelletix.pgrd.csl.util.exception.PfizerException;

public class ServiceException extends PfizerException
{
	public ServiceException()
	{
		super();

	}

	public ServiceException( String className, String methodName, String message )
	{
		super( className, methodName, message );

	}



	/**
	 * xparams is handed on unchanged along with the message.
	 */
	public ServiceException( String className, String methodName, String message, String[] xparams )
	{
		super( className, methodName, message, xparams );

	}


	public ServiceException( PfizerException aPfizerException )
	{
		super( aPfizerException );

	}


	public ServiceException( Throwable aThrowable, String message, String[] xparams )
	{
		super( aThrowable, message, xparams );

	}

	public ServiceException( Throwable aThrowable, String message )
	{
		super( aThrowable, message );

	}



}
