/*
 * Lends JDBC connections from a DatabaseServlet found as a servlet context attribute and hands
 * them back through its releaseConnection.
 */
package com.evnorex.connection;

import com.evnorex.cache.servlet2.DatabaseServlet;

import java.sql.Connection;

import javax.servlet.ServletConfig;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

public final class ServletConnectionSource implements PooledResource
{
    private DatabaseServlet handle;
    private static Logger log = Logger.getLogger(ServletConnectionSource.class);

    public ServletConnectionSource(ServletConfig config)
    {
        // The attribute is read only once here, so a DatabaseServlet registered later is not seen;
        // an attribute of another type throws ClassCastException.
        handle = (DatabaseServlet) config.getServletContext().getAttribute(
                StringDecryptor.decrypt(""));
    }

    @Override
    public Object acquire()
    {
        // Returns null when no handle was found or getConnection throws; the exception is only
        // printed.
        Object connection = null;
        try
        {
            if (handle != null)
            {
                connection = handle.getConnection();
            }
            else
            {
                log.info((Object) StringDecryptor.decrypt(""));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return connection;
    }

    @Override
    public void release(Object o)
    {
        // Only Connection objects are passed back to the handle; anything else is ignored.
        if (o instanceof Connection)
        {
            Connection connection = (Connection) o;
            handle.releaseConnection(connection);
        }
    }
}
