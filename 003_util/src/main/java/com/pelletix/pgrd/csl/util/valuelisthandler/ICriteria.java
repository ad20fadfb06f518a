/*
 * Marker for search criteria passed to DAOs; adds only Serializable.
 */
package com.pelletix.pgrd.csl.util.valuelisthandler;

import java.io.Serializable;

public interface ICriteria extends Serializable
{
}
