package com.pelletix.pgrd.csl.util.valuelisthandler;

import java.util.List;

/**
 * This interface defines the methods of a value list handler
 */
public interface IValueListHandler
{
	/**
	 * @throws ListHandlerException If the search failed.
	 */
	public void executeSearch() throws ListHandlerException;

	/**
	 * @param criteria for the search.
	 * @return List of found objects.
	 * @throws ListHandlerException wraps persistence exceptions
	 */
	public List executeSearch( ICriteria criteria )
			throws ListHandlerException;


	/**
	 * @throws IteratorException If an underlying exception occurred
	 */
	public int getSize() throws IteratorException;

	/**
	 * Get an element in the underlying list.
	 * @return Object at the current element
	 * @throws IteratorException
	 */
	public Object getCurrentElement() throws IteratorException;

	/**
	 * Moves the cursor back by up to i elements and returns them nearest first.
	 */
	public List getPreviousElements( int i ) throws IteratorException;

	/**
	 * Moves the cursor forward by up to i elements and returns them in list order.
	 */
	public List getNextElements( int i ) throws IteratorException;

	/**
	 * Puts the cursor back before the first element.
	 */
	public void resetIndex() throws IteratorException;

	public int getCurrentIndex() throws IteratorException;

	/**
	 * Criteria used by the no-argument executeSearch.
	 */
	public void setCriteria( ICriteria criteria );


}
