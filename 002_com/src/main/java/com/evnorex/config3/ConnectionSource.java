/*
 * Adapts a DispatchServlet, found as a servlet-context attribute, to PooledResource: acquire
 * borrows a database connection from it, release hands one back, and getConfig exposes its
 * configuration document.
 */
package com.evnorex.config3;

import java.sql.Connection;

import javax.servlet.ServletConfig;

import org.apache.log4j.Logger;

import com.evnorex.connection.PooledResource;

import unnamed.StringDecryptor;

public final class ConnectionSource
    implements PooledResource
{

    private DispatchServlet pool;
    private static Logger log;

    @Override
    public void release(Object obj)
    {
        // Objects that are not Connections are ignored.
        if(obj instanceof Connection)
        {
            Connection connection = (Connection)obj;
            pool.releaseConnection(connection);
        }
    }

    @Override
    public Object acquire()
    {
        // Stays null when no pool was found or getConnection throws, so callers must check for
        // null.
        Object obj = null;
        try
        {
            if(pool != null)
                obj = pool.getConnection();
            else
                log.info(((Object) (StringDecryptor.decrypt(""))));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return obj;
    }

    public ConnectionSource(ServletConfig servletconfig)
    {
        // Looked up once here; pool is null if the attribute is missing, and a value of any other
        // type throws ClassCastException.
        pool = (DispatchServlet)servletconfig.getServletContext().getAttribute(StringDecryptor.decrypt(""));
    }

    public ConfigDocument getConfig()
    {
        // Throws NullPointerException when no pool was found at construction.
        return pool.getConfiguration();
    }

    static 
    {
        log = Logger.getLogger(com.evnorex.config3.ConnectionSource.class);
    }
}
