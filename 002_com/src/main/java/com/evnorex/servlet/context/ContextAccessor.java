/*
 * Gives servlet code one shared lookup point over servlet context attributes: the handler
 * registry, the request processor pool and the app config. Named lookups resolve a ServerConfig
 * through the registry and then take a connection, proxy, module parser, query registry or
 * property table from it. The first getInstance call with a non-null config fixes the instance,
 * and all lookups then go through that config's servlet context. The pool is published by
 * ServiceServlet.init, so the processor methods work only after that has run. Each getDefault
 * method calls its named counterpart with one fixed key.
 */
package com.evnorex.servlet.context;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.config2.ModuleFactory;
import com.evnorex.config2.ComponentFactory;
import com.evnorex.config2.ServiceConnection;
import com.evnorex.config2.ServiceProxy;
import com.evnorex.connection.PooledResource;
import com.evnorex.connection.QueryRegistry;
import com.evnorex.report.xml.XmlModelParser;
import com.evnorex.config3.ServerConfig;
import com.evnorex.config3.HandlerRegistry;
import com.evnorex.data.stream.PropertyTable;
import com.evnorex.data.Context;
import com.evnorex.pool.ConfigurablePool;
import com.evnorex.model.DataNode;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

public final class ContextAccessor {
    /**
     * Comes from the first getInstance call with a non-null config and is never replaced.
     */
    private ServletConfig servletConfig;
    public static final String contextPathKey = unnamed.z.c("");

    public static final String sessionKey = unnamed.z.c("");
    public static final String dispatchKey = unnamed.z.c("");
    public static final String dispatcherKey = unnamed.z.c("");
    public static final String moduleKey = unnamed.z.c("");
    /**
     * Logger
     */
    private static Logger logger
           = Logger.getLogger(ContextAccessor.class);
    /**
     * Null until getInstance first gets a non-null config.
     */
    private static ContextAccessor instance = null;

    public ServletContext getServletContext() {
        return servletConfig.getServletContext();
    }

    public ServiceConnection getConnection(String name)
           throws Exception {
        // If getDescriptor returns null this throws NullPointerException; a null factory returns
        // null instead.
        ModuleFactory conFactory = getDescriptor(name).getOptions();
        if(conFactory == null)
            return null;
        return conFactory.create();
    }

    /**
     * Unlike getConnection, a missing registry entry gives null here.
     */
    public PooledResource getModuleInfo(String name) {
        ServerConfig config = getDescriptor(name);
        if(config == null)
            return null;
        return config.getDescriptor();
    }

    /**
     * Aquire Handler from pool
     */
    public AbstractHandler getRequestProcessor()
           throws Exception {
        // Each processor borrowed here should go back through setRequestProcessor or release, as
        // ServiceServlet does in its finally block.
        return (AbstractHandler) getDispatcher().borrow();
    }

    /**
     * Release Handler
     */
    public void setRequestProcessor(AbstractHandler rp) {
        getDispatcher().removeByValue(rp);
    }

    /**
     * Same effect as setRequestProcessor, under a name that reads as a release.
     */
    public void release(AbstractHandler rp) {
        setRequestProcessor(rp);
    }

    /**
     * Get default configured ServiceConnection
     */
    public ServiceConnection getDefaultConnection()
           throws Exception {
        return getConnection(unnamed.z.c(""));
    }

    /**
     * Get singleton class instance
     */
    public static ContextAccessor getInstance(ServletConfig servletConfig) {
        // A later config is ignored once the instance exists; a null config before then makes this
        // return null.
        if(ContextAccessor.instance == null && servletConfig != null) {
            ContextAccessor.instance = new ContextAccessor(servletConfig);
        }
        return instance;
    }

    /**
     * Get servlet context attribute
     */
    protected Object getAttribute(String name) {
        // Every attribute lookup uses the context of the config captured at creation.
        return servletConfig.getServletContext().getAttribute(name);
    }

    /**
     * Get XmlModelParser.
     */
    public XmlModelParser getModuleContext(String name) {
        // There is no null check on the descriptor, so a name the registry cannot resolve to an
        // entry throws NullPointerException.
        return getDescriptor(name).getHandle();
    }

    /**
     * Get default configured ServiceProxy
     */
    public ServiceProxy getDefaultServiceProxy()
           throws Exception {
        return getServiceProxy(unnamed.z.c(""));
    }

    public HandlerRegistry getRegistry() {
        return (HandlerRegistry) getAttribute(unnamed.z.c(""));
    }

    /**
     * Get service facade.
     */
    public Context getServiceFacade() throws Exception {
        // This borrows a processor from the pool through getRequestProcessor and returns its
        // handle; the processor is not released here.
        return getRequestProcessor().getHandle();
    }

    /**
     * Get dispatcher from servlet context
     */
    public ConfigurablePool getDispatcher() {
        return (ConfigurablePool) getAttribute(unnamed.z.c(""));
    }

    /**
     * Get application config
     */
    public ServerConfig getDescriptor(String name) {
        // Each named lookup in this class resolves its ServerConfig here.
        return getRegistry().findEntry(name);
    }

    /**
     * Get default configured PooledResource
     */
    public PooledResource getDefaultModuleInfo() {
        return getModuleInfo(unnamed.z.c(""));
    }

    /**
     * Create Service proxy for given name
     */
    public ServiceProxy getServiceProxy(String name)
           throws Exception {
        logger.debug(new StringBuilder(unnamed.z.c("")).append(name).toString());
        ServerConfig deployment = getDescriptor(name);
        logger.debug(new StringBuilder(unnamed.z.c("")).append(deployment).toString());
        // Returns null when the name has no entry or the entry has no policy; otherwise each call
        // makes a new proxy through policy.create.
        if(deployment == null)
            return null;
        ComponentFactory policy = deployment.getPolicy();
        logger.debug(new StringBuilder(unnamed.z.c("")).append(policy).toString());
        if(policy == null)
            return null;
        return policy.create();
    }

    /**
     * Get default configured XmlModelParser.
     */
    public XmlModelParser getDefaultModuleContext() {
        return getModuleContext(unnamed.z.c(""));
    }

    /**
     * Get default configured PropertyTable
     */
    public PropertyTable getDefaultSettings() {
        return getSettings(unnamed.z.c(""));
    }

    /**
     * Get QueryRegistry
     */
    public QueryRegistry getStatus(String name) {
        // A null parser gives null, but a missing descriptor already fails inside
        // getModuleContext.
        XmlModelParser context = getModuleContext(name);
        if(context != null)
            return context.getDocument();
        return null;
    }

    /**
     * Constructor
     */
    protected ContextAccessor(ServletConfig servletConfig) {
        this.servletConfig = servletConfig;
    }

    /**
     * Get default configured QueryRegistry
     */
    public QueryRegistry getDefaultStatus() {
        return getStatus(unnamed.z.c(""));
    }

    /**
     * Get PropertyTable
     */
    public PropertyTable getSettings(String name) {
        // Same path as getStatus, but it takes the formatter instead of the document.
        XmlModelParser context = getModuleContext(name);
        if(context != null)
            return context.getFormatter();
        return null;
    }

    public DataNode getAppConfig() {
        return (DataNode) getAttribute(unnamed.z.c(""));
    }
}
