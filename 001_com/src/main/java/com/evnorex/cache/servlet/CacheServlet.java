/*
 * Servlet whose initialize builds an XmlConfig from an init parameter, starts a ConnectionPool
 * from that config's root, and then publishes itself and the config as servlet-context attributes.
 * destroy removes two context attributes and shuts the pool down before the superclass cleans up.
 */
package com.evnorex.cache.servlet;

import com.evnorex.c.f.a.jdbc.BaseServlet;
import com.evnorex.c.f.a.jdbc.ConnectionPool;
import com.evnorex.remote.ConfigProperties;

import unnamed.StringDecryptor;

import javax.servlet.ServletException;

public final class CacheServlet extends BaseServlet {
    private XmlConfig cacheFactory = null;
    public static final String contextKey = StringDecryptor.decryptXorString("");
    private static org.apache.log4j.Logger logger
            = org.apache.log4j.Logger.getLogger(CacheServlet.class);

    public XmlConfig getFactory() {
        return cacheFactory;
    }

    @Override
    public void destroy() {
        getServletContext().removeAttribute(StringDecryptor.decryptXorString(""));
        getServletContext().removeAttribute(StringDecryptor.decryptXorString(""));

        // initialize assigns pool first, so this check only matters when destroy runs without
        // initialize having started.
        if (pool != null) {
            pool.shutdown();
        }
        super.destroy();
    }

    @Override
    protected void initialize() throws ServletException {
        pool = new ConnectionPool();

        logger.info(StringDecryptor.decryptXorString(""));

        properties = new ConfigProperties();

        String cf = getInitParameter(StringDecryptor.decryptXorString(""));

        // If XmlConfig or pool.init fails, the error is printed and rethrown as a ServletException
        // carrying only its message, and neither context attribute is set.
        try {
            cacheFactory = new XmlConfig(cf);

            pool.init(cacheFactory.getRoot());

            getServletContext().setAttribute(StringDecryptor.decryptXorString(""), this);
            getServletContext().setAttribute(StringDecryptor.decryptXorString(""), cacheFactory);
            logger.info(StringDecryptor.decryptXorString(""));
        } catch (Exception e) {
            e.printStackTrace();
            throw new ServletException(e.getMessage());
        }
    }

}
