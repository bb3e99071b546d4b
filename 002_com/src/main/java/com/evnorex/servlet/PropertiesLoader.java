package com.evnorex.servlet;

import com.evnorex.cache3.ClassLoader;
import com.evnorex.core.cache.ConfigSource;
import com.evnorex.pool.PoolException;
import com.evnorex.config3.ServerConfig;
import com.evnorex.cache.servlet2.InvalidRequestException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Properties;

import javax.servlet.ServletConfig;

import unnamed.StringDecryptor;

/**
 * Encapsulates creation logic for session handlers.
 *
 */
public final class PropertiesLoader implements ConfigSource {

    /**
     * Servlet configuration.
     */
    private ServletConfig servletConfig;

    /**
     * Logging instance.
     */
    private static org.apache.log4j.Logger logger =
        org.apache.log4j.Logger.getLogger(
            PropertiesLoader.class);

    /**
     * Handler class name.
     */
    private String className;

    /**
     * Constructor.
     *
     * @param servletConfig Servlet configuration.
     * @param className Handler class name.
     */
    public PropertiesLoader(ServletConfig servletConfig, String className) {

        this.servletConfig = servletConfig;
        this.className = className;
    }

    /**
     * Loads the initial configuration.
     *
     * @exception PoolException Raised if the load fails.
     */
    @Override
    public Properties loadProperties() throws PoolException {

        String descripName =
            servletConfig.getInitParameter(
                StringDecryptor.decrypt(""));

        if (logger.isDebugEnabled())
            logger.debug(
                new StringBuilder(StringDecryptor.decrypt("")).append(descripName).toString());

        InputStream is = servletConfig.getServletContext().getResourceAsStream(descripName);

        Properties props = new Properties();

        try {

            if (is != null) props.load(is);

            if (logger.isDebugEnabled()) props.list(System.out);

        } catch (IOException e) {

            throw new PoolException(e.getMessage());

        } finally {

            if (is != null) {

                try{ is.close(); } catch(Exception e){ e.printStackTrace(); }
            }
        }

        return props;
    }

    @Override
    public Object create() throws Exception {

        return newHandler();
    }

    /**
     * Creates an instance of the handler.
     *
     * @param config Server configuration.
     * @return Handler instance.
     * @exception InvalidRequestException Thrown by the default handler.
     * @exception InvocationTargetException Thrown if invocation of the handler
     * fails.
     * @exception NoSuchMethodException If no constructor can be found/invoked.
     * @exception IllegalAccessException If access to the constructor is denied.
     * @exception InstantiationException If instantiation of the handler fails.
     * @exception ClassNotFoundException Handler class not found.
     */
    public static AbstractHandler createHandler(ServerConfig config)
        throws InvalidRequestException,
               InvocationTargetException,
               NoSuchMethodException,
               IllegalAccessException,
               InstantiationException,
               ClassNotFoundException,
               java.lang.Exception {

        AbstractHandler handler = null;

        String className;

        if ((className = config.getServletName()) == null) {

            handler = new SessionHandler(config);
        } else {

            ClassLoader cl = new ClassLoader(className);
            cl.setParameterTypes("");
            cl.setArguments(config);
            handler = (AbstractHandler)cl.newInstance();
        }

        return handler;
    }

    /**
     * Creates an instance of the handler.
     *
     * @return Handler instance.
     * @exception InvocationTargetException Thrown if invocation of the handler
     * fails.
     * @exception NoSuchMethodException If no constructor can be found/invoked.
     * @exception IllegalAccessException If access to the constructor is denied.
     * @exception InstantiationException If instantiation of the handler fails.
     * @exception ClassNotFoundException Handler class not found.
     */
    public AbstractHandler newHandler()
        throws ClassNotFoundException,
               NoSuchMethodException,
               InstantiationException,
               IllegalAccessException,
               InvocationTargetException,
               java.lang.Exception {

        ClassLoader cl = new ClassLoader(className);
        cl.setParameterTypes(StringDecryptor.decrypt(""));
        cl.setArguments(servletConfig);
        return (AbstractHandler)cl.newInstance();
    }
}
