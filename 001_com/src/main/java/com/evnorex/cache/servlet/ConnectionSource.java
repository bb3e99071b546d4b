package com.evnorex.cache.servlet;

import com.evnorex.core.server.db.ConnectionProvider;

import unnamed.StringDecryptor;

import java.sql.Connection;

import javax.servlet.ServletConfig;

public final class ConnectionSource implements ConnectionProvider {
    private CacheServlet servlet = null;
    private static org.apache.log4j.Logger logger
            = org.apache.log4j.Logger.getLogger(ConnectionSource.class);

    public ConnectionSource(ServletConfig config) {
        servlet = (CacheServlet)
                config.getServletContext().getAttribute(StringDecryptor.decryptXorString(""));
    }

    @Override
    public Object fetch() {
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
        if (ref instanceof Connection) {
            Connection con = (Connection) ref;

            servlet.releaseConnection(con);
        }
    }

    public XmlConfig getFactory() {
        return servlet.getFactory();
    }
}
