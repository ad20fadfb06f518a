package com.pelletix.pgrd.csl.util.persistence;

import java.io.Serializable;

/**
 * Data Access object interface. Creates abstraction between entity persistence
 * framework and data repository.
 *
 */
public interface IDAO extends Serializable {
    
    /**
     * Gets data source name for DAO.
     * @return dataSource.
     */ 
    public String getDataSource();
    
    /**
     * Sets datasource name for DAO.
     * @param dataSource name of datasource.
     */ 
    public void setDataSource(String dataSource);
}
