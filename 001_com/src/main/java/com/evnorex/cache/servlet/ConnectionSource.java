/*
 * PooledResource adapter that lends out the connections of the CacheServlet published in the
 * servlet context. The servlet is looked up once, in the constructor, so if this is built before
 * that servlet's initialize sets the attribute, servlet stays null and acquire returns null.
 */
package com.evnorex.cache.servlet;

import com.evnorex.connection.PooledResource;

import unnamed.StringDecryptor;

import java.sql.Connection;

import javax.servlet.ServletConfig;

public final class ConnectionSource implements PooledResource {
    private CacheServlet servlet = null;
    private static org.apache.log4j.Logger logger
            = org.apache.log4j.Logger.getLogger(ConnectionSource.class);

    public ConnectionSource(ServletConfig config) {
        servlet = (CacheServlet)
                config.getServletContext().getAttribute(StringDecryptor.decryptXorString(""));
    }

    @Override
    public Object acquire() {
        // Returns null when no servlet was found or getConnection throws; errors are printed, not
        // passed on.
        Object result = null;

        try {
            if (servlet != null) {
                result = servlet.getConnection();
            } else {
                logger.info(StringDecryptor.decryptXorString(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public void release(Object ref) {
        // References that are not a Connection are ignored.
        if (ref instanceof Connection) {
            Connection con = (Connection) ref;

            servlet.releaseConnection(con);
        }
    }

    public XmlConfig getFactory() {
        return servlet.getFactory();
    }
}
