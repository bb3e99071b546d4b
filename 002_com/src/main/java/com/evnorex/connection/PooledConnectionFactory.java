/*
 * Adapts a ConnectionPool to PooledResource, handing out and taking back pooled connections. When
 * no pool is set, acquire returns null and release does nothing.
 */
package com.evnorex.connection;

import com.evnorex.cache.servlet2.ConnectionPool;

import unnamed.StringDecryptor;

import java.sql.Connection;

public final class PooledConnectionFactory
  implements PooledResource
{
  private ConnectionPool pool = null;
  private static org.apache.log4j.Logger LOG;

  @Override
  public Object acquire()
  {
    if (this.pool != null)
      return this.pool.getConnection();
    return null;
  }

  @Override
  public void release(Object connection)
  {
    if ((connection instanceof Connection))
      if (this.pool != null) {
        try {
          this.pool.releaseConnection((Connection)connection);
        } catch (Exception sqle) {
          LOG.error(StringDecryptor.decrypt(""));
          sqle.printStackTrace();
        }
      }
  }

  public PooledConnectionFactory(ConnectionPool pool)
  {
    this.pool = pool;
  }

  static
  {
    LOG = org.apache.log4j.Logger.getLogger(PooledConnectionFactory.class);
  }
}
