/*
 * Opens JDBC connections through DriverManager using a driver class, URL, user and password read
 * from a PropertyTable. The constructor loads the driver class and lets ClassNotFoundException
 * propagate.
 */
package com.evnorex.connection;

import com.evnorex.data.stream.PropertyTable;

import unnamed.StringDecryptor;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public final class JdbcConnectionFactory
  implements PooledResource
{
  private String driverClass;
  private String url;
  private String user;
  private String password;
  /**
   * Holds the most recent connection that acquire returned; each acquire overwrites it.
   */
  private Connection connection = null;

  @Override
  public Object acquire()
  {
    try {
      this.connection = DriverManager.getConnection(this.url, this.user, this.password);
    } catch (SQLException sqle) {
      sqle.printStackTrace();
      this.connection = null;
    }
    return this.connection;
  }

  @Override
  public void release(Object connection)
  {
    try {
      if ((connection instanceof Connection) && (((Connection)connection) == this.connection))
        this.connection.close();
    } catch (SQLException sqle) {
      sqle.printStackTrace();
    }
  }

  private void releaseConnection()
  {
    release(this.connection);
  }

  public JdbcConnectionFactory(PropertyTable config)
    throws ClassNotFoundException
  {
    this.driverClass = config.getProperty(StringDecryptor.decrypt(""));
    this.url = config.getProperty(StringDecryptor.decrypt(""));
    this.user = config.getProperty(StringDecryptor.decrypt(""));
    this.password = config.getProperty(StringDecryptor.decrypt(""));
    Class.forName(this.driverClass);
  }
}
