/*
 * Abstract entity-bean base that keeps the container's EntityContext, leaves activation callbacks
 * empty, and inherits reflection-based attribute and XML methods.
 */
package com.pelletix.pgrd.csl.util.adapter;

import javax.ejb.EntityContext;

public abstract class EntityBaseImpl extends ReflectionBase {

    private EntityContext ctx = null;

    public void ejbPassivate() {
    }

    public void ejbActivate() {
    }

    public void setEntityContext(EntityContext context) {
      ctx = context;
    }

    public EntityContext getEntityContext() {
      return ctx;
    }

    public void unsetEntityContext() {
      ctx = null;
    }

    /**
     * Combines the identity hash with "nullctx" when no context is set, "null" for a null key, or
     * the key's text.
     */
    public String id() {
      return "" + System.identityHashCode(this) + ", PK = " + (ctx==null? "nullctx" : ctx.getPrimaryKey()==null?"null" : ctx.getPrimaryKey().toString());
    }


  }
