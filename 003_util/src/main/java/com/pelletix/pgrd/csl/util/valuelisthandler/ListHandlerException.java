/*
 * Raised when a search fails; the Throwable constructor lets ValueListHandler wrap any failure,
 * including its own checks, under one message.
 */
package com.pelletix.pgrd.csl.util.valuelisthandler;

import com.pelletix.pgrd.csl.util.exception.PfizerException;

public class ListHandlerException extends PfizerException
{
	
	public ListHandlerException( String className, String methodName, String message )
	{
		super( className, methodName, message );
	}
	public ListHandlerException( Throwable throwable, String message )
	{
		super( throwable, message );
	}
}
