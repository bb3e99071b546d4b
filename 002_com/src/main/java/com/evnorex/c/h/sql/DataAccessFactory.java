/*
 * Picks a Session implementation from the runtime type of the source: a PooledResource gets a
 * ConnectionStatement and a Connection gets an UpdatableStatement. Any other object, null
 * included, throws an Exception whose message contains the source.
 */
package com.evnorex.c.h.sql;

import com.evnorex.connection.PooledResource;

import java.sql.Connection;

import unnamed.StringDecryptor;
import com.evnorex.c.h.tree.Session;

/**
 * <p>Title: DataAccessFactory.java</p>
 * <p>Description: Factory object to create an SQL facility</p>
 */

public final class DataAccessFactory  {

  public static Session create(Object source) throws Exception  {
    // The one-argument form always passes true for isTxnSafe.
    return create(source, true);
  }

  public static Session create(Object source, boolean isTxnSafe)
    throws Exception {
    if(source instanceof PooledResource)
      return new ConnectionStatement( (PooledResource) source, isTxnSafe);
    else if(source instanceof Connection)
      return new UpdatableStatement( (Connection) source, isTxnSafe);
    else {
      throw new Exception(StringDecryptor.decrypt(""
                                        ) + source +
                          StringDecryptor.decrypt(""));
    }
  }
}
