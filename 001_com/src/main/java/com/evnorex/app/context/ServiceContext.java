/*
 * Gives servlet code named access to objects kept as servlet context attributes: a Registry of
 * ServletSettings, a ConfiguredObjectPool of AbstractService objects and a ThoughtNode. A named
 * lookup runs getRegistry, then Registry.lookup, then one part of the resulting ServletSettings:
 * its session factory, realm, handler or transport. The realm is an XmlReader that in turn gives a
 * Network or ConfigProperties. The getDefault and getPrimary methods run the same lookups with
 * fixed names. Attributes are read from the servlet context on every call, so they must be set
 * there before the getters are used; a missing attribute gives null.
 */
package com.evnorex.app.context;

import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.cache.servlet.Registry;
import com.evnorex.cache.servlet.ServletSettings;
import com.evnorex.db.pool.ConnectionSource;
import com.evnorex.db.pool.Network;
import com.evnorex.params.ComponentFactory;
import com.evnorex.params.Item;
import com.evnorex.params.DynamicFactory;
import com.evnorex.params.Configurable;
import com.evnorex.pool.ConfiguredObjectPool;
import com.evnorex.remote.ConfigProperties;
import com.evnorex.schema.parse.XmlReader;
import com.evnorex.server.request.Remote2;
import com.evnorex.web.session.AbstractService;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

public final  class ServiceContext
{
    public final static String REGISTRY_ATTR   = StringDecryptor.decryptXorString("");
    public final static String POOL_ATTR       = StringDecryptor.decryptXorString("");
    /**
     * The config whose servlet context supplies every attribute that getAttribute reads; it is set
     * once by the constructor.
     */
    private               ServletConfig servletConfig;
    private static        Logger   LOG = Logger.getLogger(ServiceContext.class);
    /**
     * Shared instance; it stays null until getInstance gets a non-null config, and getInstance
     * never replaces it after that.
     */
    private static ServiceContext instance;

    protected ServiceContext(ServletConfig config)
    {
        this.servletConfig = config;
    }


    public final static String SCHEMA_ATTR   = StringDecryptor.decryptXorString("");
    public final static String CONTROLLER_ATTR = StringDecryptor.decryptXorString("");
    public final static String CONFIG_ATTR   = StringDecryptor.decryptXorString("");

    public Configurable getPayload(String node) throws Exception
    {
        DynamicFactory result = null;

        ServletSettings context = findNode(node);

        result = context.getSession();

        // A settings entry without a session factory gives null; otherwise the result is whatever
        // the factory's create call returns.
        if (result == null)
        {
            return null;
        }
        else
        {
            return result.create();
        }
    }

    /**
     * Cast from a servlet context attribute on each call, so a missing attribute gives null.
     */
    public Registry getRegistry()
    {
        return (Registry) getAttribute(StringDecryptor.decryptXorString(""));
    }

    public XmlReader findStore(String node)
    {
        ServletSettings context = findNode(node);
        XmlReader  result  = context.getRealm();

        return result;
    }

    /**
     * Two-step lookup from name to realm to model; a name whose realm is null gives null.
     */
    public Network findFactory(String service)
    {
        XmlReader storeRoot = findStore(service);
        Network        result    = null;

        if (storeRoot != null)
        {
            result = storeRoot.getModel();
        }

        return result;
    }

    /**
     * Every named lookup in this class goes through here, so all of them depend on the Registry
     * attribute being present.
     */
    public ServletSettings findNode(String node)
    {
        Registry registry = getRegistry();
        ServletSettings context = registry.lookup(node);

        return context;
    }

    public ServletContext getServletContext()
    {
        return servletConfig.getServletContext();
    }

    protected Object getAttribute(String key)
    {
        return servletConfig.getServletContext().getAttribute(key);
    }

    // The instance is created on the first call that passes a non-null config
    public static ServiceContext getInstance(ServletConfig config)
    {
        if ((instance == null) && (config != null))
        {
            instance = new ServiceContext(config);
        }

        // Later calls ignore their config and return the first instance; a null config before any
        // instance exists returns null.
        return instance;
    }

    /**
     * Borrows from the pool that getHandler returns; the caller hands the object back with submit,
     * which releases it to the same pool.
     */
    public AbstractService getConnection() throws Exception
    {
        return (AbstractService) getHandler().borrowObject();
    }

    public Item getRemoteCaller() throws Exception
    {
        Item target = loadRemote(StringDecryptor.decryptXorString(""));

        return target;
    }

    /**
     * Each default getter is a named lookup with a fixed name.
     */
    public Network getDefaultFactory()
    {
        return findFactory(StringDecryptor.decryptXorString(""));
    }

    public ConnectionSource getDefaultNode()
    {
        return findNodeData(StringDecryptor.decryptXorString(""));
    }

    public Configurable getDefaultRecord() throws Exception
    {
        return getPayload(StringDecryptor.decryptXorString(""));
    }

    public Remote2 getRecord() throws Exception
    {
        return getConnection().getCore();
    }

    public Item loadRemote(String node) throws Exception
    {
        Item target  = null;
        ComponentFactory handler = null;
        LOG.debug(StringDecryptor.decryptXorString("") + node);

        ServletSettings context = findNode(node);

        LOG.debug(StringDecryptor.decryptXorString("") + context);

        // Two separate null results: no settings for the name, or settings without a handler; only
        // when both exist does the handler create the Item.
        if (context == null)
        {
            return null;
        }

        handler = context.getHandler();

        LOG.debug(StringDecryptor.decryptXorString("") + handler);

        if (handler == null)
        {
            return target;
        }

        target = handler.create();

        return target;
    }

    public XmlReader getStore()
    {
        return findStore(StringDecryptor.decryptXorString(""));
    }

    public ConfiguredObjectPool getHandler()
    {
        return (ConfiguredObjectPool) getAttribute(StringDecryptor.decryptXorString(""));
    }

    public ConfigProperties getPrimaryPayload()
    {
        return findPayload(StringDecryptor.decryptXorString(""));
    }

    /**
     * Same path as findFactory but takes the realm's settings, giving null when there is no realm.
     */
    public ConfigProperties findPayload(String service)
    {
        ConfigProperties   result        = null;
        XmlReader storeRoot    = findStore(service);

        if (storeRoot != null)
        {
            result = storeRoot.getSettings();
        }

        return result;
    }

    /**
     * The parameter hides the static instance field; what is released is the pooled service passed
     * in.
     */
    public void submit(AbstractService instance)
    {
        getHandler().releaseObject(instance);
    }

    public ConnectionSource findNodeData(String node)
    {
        ConnectionSource result = null;
        ServletSettings    context;

        context = findNode(node);

        // An unknown name gives null here instead of reaching the transport getter.
        if (context == null)
        {
            return null;
        }
        else
        {
            result = context.getTransport();
        }

        return result;
    }

    public ThoughtNode getController()
    {
        return (ThoughtNode) getAttribute(StringDecryptor.decryptXorString(""));
    }
}
