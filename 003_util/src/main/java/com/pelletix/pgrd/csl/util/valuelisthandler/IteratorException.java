/*
 * Raised by ValueListHandler when its list or cursor is missing; both constructors only delegate
 * to the superclass.
 */
package com.pelletix.pgrd.csl.util.valuelisthandler;

import com.pelletix.pgrd.csl.util.exception.PfizerException;

public class IteratorException extends PfizerException
{
	public IteratorException()
	{
		super();
	}

	public IteratorException( String className, String methodName, String message )
	{
		super( className, methodName, message );
	}
}
