package com.pelletix.pgrd.csl.util.valuelisthandler;

import java.util.List;

/**
 * This interface defines the methods of a value list iterator.
 */
public interface IValueListIterator
{
	/**
	 * Cursor operations over a search result. The reading does not move the cursor; the element
	 * lists do.
	 */
	public int getSize() throws IteratorException;
	public Object getCurrentElement() throws IteratorException;
	public List getPreviousElements( int i ) throws IteratorException;
	public List getNextElements( int i ) throws IteratorException;
	public void resetIndex() throws IteratorException;
	public int getCurrentIndex() throws IteratorException;
}
