package com.evnorex.bfc.composite;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.servlet.ServletConfig;

import com.evnorex.bfc.appinit.ConnectionPool;
import com.evnorex.bfc.g.query.ConnectionFactory;

/**
 * The database connections of the heterogeneous store, opened with the settings file that the
 * servlet's BRAIN_STORE_HETEROGENEOUS_CONFIG_FILE parameter names (a properties file with driver,
 * url, user, password and the schema's table and column names).
 */
public class ServletConnectionFactory implements ConnectionFactory
{
  public static final String CONFIG_FILE_PARAM = "BRAIN_STORE_HETEROGENEOUS_CONFIG_FILE";

  private ConnectionPool pool = new ConnectionPool();
  private SchemaConfig schemaConfig;

  public ServletConnectionFactory(ServletConfig config) throws IOException, SQLException
  {
    String path = config.getInitParameter(CONFIG_FILE_PARAM);
    if (path == null)
      throw new IOException("No " + CONFIG_FILE_PARAM + " parameter for the heterogeneous store");
    File file = new File(path);
    if (!file.isAbsolute() && config.getServletContext().getRealPath(path) != null)
      file = new File(config.getServletContext().getRealPath(path));

    Properties settings = new Properties();
    InputStream in = new FileInputStream(file);
    try
    {
      settings.load(in);
    }
    finally
    {
      in.close();
    }
    schemaConfig = new SchemaConfig(settings);
    pool.initialize(settings);
  }

  public SchemaConfig getSchemaConfig()
  {
    return schemaConfig;
  }

  public Connection getConnection() throws SQLException
  {
    return pool.getConnection();
  }

  public void releaseConnection(Connection connection) throws SQLException
  {
    pool.releaseConnection(connection);
  }
}
