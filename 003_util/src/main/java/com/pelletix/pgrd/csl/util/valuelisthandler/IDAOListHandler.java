package com.pelletix.pgrd.csl.util.valuelisthandler;

import com.pelletix.pgrd.csl.util.persistence.IDAO;
import com.pelletix.pgrd.csl.util.persistence.PersistenceException;

import java.util.List;

/**
 * This interface defines the methods a class needs to implement in order to
 * execute a generic search against a data source.
 */
public interface IDAOListHandler extends IDAO
{

	/**
	 * Execute a search
	 * @param criteria appropriate of search selection filters
	 * @return List of objects defined by the DAO.
	 * @throws PersistenceException passed up from the DAO.
	 * @see ICriteria
	 * @see IDAO
	 */
	public List executeSelect( ICriteria criteria )
			throws PersistenceException;
}
