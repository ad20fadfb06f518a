/*
 * Runs a search through a DAO and then pages over the resulting list with one shared ListIterator.
 * executeSearch stores the DAO's list through setList, which puts the cursor back at the start.
 * getNextElements and getPreviousElements move that cursor, while getCurrentElement and
 * getCurrentIndex only read it. The paging methods therefore need a successful search first, or
 * they throw IteratorException.
 */
package com.pelletix.pgrd.csl.util.valuelisthandler;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class ValueListHandler implements IValueListIterator, IValueListHandler{

  private static final String CLASS_NAME="ValueListHandler" ;
  private List list = null;
  /**
   * Cursor shared by every paging call; it stays null until the first successful setList.
   */
  private ListIterator listIterator=null;
  private ICriteria criteria = null;
  private IDAOListHandler defaultDAO = null;

  public ICriteria  getCriteria() {
    return( criteria );
  }
  public void  setCriteria( ICriteria value ) {
    criteria = value;
  }

  public IDAOListHandler  getDefaultDAO() {
    return( defaultDAO );
  }
  public void  setDefaultDAO( IDAOListHandler value ) {
    defaultDAO = value;
  }

  /**
   * Uses the stored criteria and throws before any DAO is called if none was set.
   */
  public void executeSearch() throws ListHandlerException{
    if( criteria == null ) {
      throw new ListHandlerException( CLASS_NAME, "executeSearch", "Criteria required..." );
    }
    this.executeSearch( criteria );
  }

  // Execute the query based on the given criteria using the default DAO
  public List executeSearch( ICriteria criteria ) throws ListHandlerException{
    return( executeSearch( criteria, getDefaultDAO() ) );
  }

  /**
   * Every failure here, including the null checks below and an IteratorException from setList, is
   * rewrapped as a ListHandlerException with a generic message, so callers see the first error
   * only as its cause.
   */
  public List executeSearch( ICriteria criteria, IDAOListHandler daoListHandler ) throws ListHandlerException{
    try {
      if( daoListHandler == null ) {
        throw new ListHandlerException( CLASS_NAME, "executeSearch", "Could not locate DAO: " + daoListHandler );
      }
      if( criteria == null ) {
        throw new ListHandlerException( CLASS_NAME, "executeSearch", "Criteria required" );
      }
      this.setList( daoListHandler.executeSelect( criteria ) );
    } catch( Exception exp ) {
      throw new ListHandlerException( exp, "Execute Search Failed" );
    }

    return( (List)this.getList() );
  }

  /**
   * Replaces the list and starts a fresh cursor before its first element; a null list throws
   * instead.
   */
  protected void setList( List value ) throws IteratorException{
    list = value;
    if( list != null ) {
      listIterator = list.listIterator();
    } else {
      throw new IteratorException(  CLASS_NAME, "setList", "List empty" );
    }
  }

  public java.util.Collection getList() {
    return list;
  }

  public int getSize() throws IteratorException{
    int size = 0;

    if( list != null ) {
      size = list.size();
    } else {
      throw new IteratorException( CLASS_NAME, "getSize", "failed" );
    }

    return( size );
  }

  public Object getCurrentElement() throws IteratorException{
    Object returnValue = null;

    // Peeks without moving the cursor: it reads the element next() would return, and throws once
    // the cursor is past the last element.
    if( list != null && listIterator.hasNext() ) {
      int nextIndex = listIterator.nextIndex();
      returnValue = list.get( nextIndex );
    } else {
      throw new IteratorException( CLASS_NAME, "getCurrentElement", "failed" );
    }

    return( returnValue );
  }

  //get up to the given number of previous elements in the list
  public List getPreviousElements( int elementsToReturn ) throws IteratorException{
    int i = 0;
    Object listElement = null;
    List list = new LinkedList();

    if( listIterator != null )
    {
      // Elements come back nearest first, in reverse list order: with the cursor at index 3 and a
      // request for 2, this returns elements 2 then 1 and leaves the cursor at 1.
      while( listIterator.hasPrevious() && i < elementsToReturn )
      {
        listElement = listIterator.previous();
        list.add( listElement );
        i++;
      }
    } else {
      throw new IteratorException( CLASS_NAME, "getPreviousElements", "failed" );
    }

    return( list );
  }

  //get up to the given number of next elements in the list
  public List getNextElements( int elementsToReturn ) throws IteratorException{
    int i = 0;
    Object listElement = null;

    List list = new LinkedList();
    if( listIterator != null )
    {
      // Advances the cursor, so the next call continues where this one stopped; a request of zero
      // or less returns an empty list.
      while( listIterator.hasNext() && i < elementsToReturn )
      {
        listElement = listIterator.next();
        list.add( listElement );
        i++;
      }
    } else {
      throw new IteratorException( CLASS_NAME, "resetIndex", "failed" );
    }

    return( list );
  }

  public void resetIndex() throws IteratorException{
    if( listIterator != null )
    {
      // A new iterator over the same list puts the cursor back at index 0.
      listIterator = list.listIterator();
    } else {
      throw new IteratorException( CLASS_NAME, "resetIndex", "failed" );
    }
  }

  //Get the current index
  public int getCurrentIndex() throws IteratorException{
    int retValue = 0;

          if( listIterator != null )
          {
              // The index of the element next() would return, which is the element
              // getCurrentElement reads.
              retValue = listIterator.nextIndex();
          } else {
            throw new IteratorException( CLASS_NAME, "getCurrentIndex", "failed" );
          }
  
          return( retValue );
    }

}
