/*
 * Gets connections from a DatabaseServlet stored as an attribute of the servlet context. The
 * servlet is looked up once, when this source is built.
 */
package com.evnorex.db.pool;

import java.sql.Connection;

import javax.servlet.ServletConfig;

import com.evnorex.cache.servlet2.DatabaseServlet;

import unnamed.StringDecryptor;

public final class ServletConnectionSource implements ConnectionSource {
    private DatabaseServlet pool;

    @Override
    public Object getConnection() {
        Object connection = null;
        try {
            if (pool != null) {
                // Returns null, after logging, when no servlet was found. It also returns null
                // when the servlet throws.
                connection = pool.getConnection();
            } else {
                log.info(StringDecryptor.decryptXorString(""));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return connection;
    }

    private static org.apache.log4j.Logger log = org.apache.log4j.Logger
            .getLogger(ServletConnectionSource.class);

    public ServletConnectionSource(ServletConfig config2) {
        // The cast fails with ClassCastException if the attribute holds another type. An absent
        // attribute leaves pool null.
        pool = (DatabaseServlet) config2.getServletContext().getAttribute(
                StringDecryptor.decryptXorString(""));
    }

    @Override
    public void release(Object conn) {
        if (conn instanceof Connection) {
            Connection connection = (Connection) conn;
            // Objects that are not Connection instances are ignored.
            pool.releaseConnection(connection);
        }
    }
}
