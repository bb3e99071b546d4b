package com.evnorex.cache.servlet;

import com.evnorex.core.cache.ConfigSource;
import com.evnorex.servlet.AbstractHandler;
import com.evnorex.servlet.PropertiesLoader;
import com.evnorex.pool.ConfigurablePool;
import com.evnorex.config3.HandlerRegistry;
import com.evnorex.config3.ServerConfig;
import com.evnorex.common.node.Node2;
import com.evnorex.model.CacheException;
import com.evnorex.model.DataNode;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.servlet.context.ContextAccessor;
import com.evnorex.app.web.remote.ResponseStreamer;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
 * Servlet that reads a command table from each request, runs the command on a
 * handler borrowed from a pool and writes a result table back. The pool is
 * shared with other servlets through the servlet context.
 */
public final class CacheServlet
        extends HttpServlet
{
    private static Logger log =
            Logger.getLogger(CacheServlet.class);

    private static int DEFAULT_LIMIT = 125;

    private ResultCache handler = null;
    public static final String paramKeyA = StringDecryptor.decrypt("");
    public static final String paramKeyD = StringDecryptor.decrypt("");
    public static final String paramKeyJ = StringDecryptor.decrypt("");
    public static final String paramKeyH = StringDecryptor.decrypt("");

    /**
     * Bit flags selecting the local, session and shared parts of a flagged fetch.
     */
    private static byte FLAG_FIRST = (byte) 0x01;
    private static byte FLAG_SECOND = (byte) 0x02;
    private static byte FLAG_THIRD = (byte) 0x04;

    /**
     * Init parameter value, with a default when the parameter is absent.
     */
    public static String basePath = null;

    /**
     * Whether fetched tables are stored in the result cache.
     */
    boolean cacheEnabled = false;

    /**
     * Last result of a fetch by label; also stored as a context attribute.
     */
    private DataNode lastResult = null;

    /**
     * Created in init when polling is enabled; stopped in destroy.
     */
    ConnectionMonitor scheduler = null;

    /**
     * Root name from the context, or from the only configured server.
     */
    public static String rootName;

    public synchronized void release(Node2 node_)
    {
    }

    boolean schedulerEnabled = false;

    int counter = 0;

    /**
     * Pool of handlers, shared through the servlet context.
     */
    private ConfigurablePool cache;

    boolean started = false;

    /**
     * Poll interval passed to the connection monitor.
     */
    int pollInterval = 0;

    /**
     * Sets up the result cache, the handler pool and the init parameters.
     *
     * @throws ServletException if initialization fails.
     */
    public void init(ServletConfig config_)
            throws ServletException
    {
        super.init(config_);
        try {
            handler = new ResultCache();
            if (schedulerEnabled) {
                try {
                    pollInterval = Integer.parseInt(getInitParameter(StringDecryptor.decrypt("")));
                } catch (NumberFormatException e) {
                    pollInterval = 0;
                }
                scheduler = new ConnectionMonitor(this, pollInterval);
                if (pollInterval != 0) {
                    log.info(StringDecryptor.decrypt("") + pollInterval);
                }
            }
            int count;
            ContextAccessor accessor = ContextAccessor.getInstance(config_);
            HandlerRegistry map = accessor.getRegistry();
            if ((count = map.size()) == 0) {
                throw new Exception(StringDecryptor.decrypt(""));
            }
            rootName = getServletContext().getInitParameter(StringDecryptor.decrypt(""));
            if (rootName == null) {
                // with a single configured server, take its root name
                if (count == 1) {
                    ServerConfig sconfig;
                    for (Enumeration names = map.keys(); names.hasMoreElements(); ) {
                        rootName = (sconfig = (ServerConfig) names.nextElement()).getServletName();
                    }
                    if (rootName == null) {
                        rootName = "";
                    }
                } else {
                    rootName = "";
                }
            }
            log.info(StringDecryptor.decrypt("") + rootName + StringDecryptor.decrypt(""));
            ConfigSource source = new PropertiesLoader(config_, rootName);
            cache = new ConfigurablePool(source
            );
            if (cache == null) {
                throw new ServletException(StringDecryptor.decrypt(""));
            }
            getServletContext().setAttribute(StringDecryptor.decrypt(""), cache);
            int doCache = 0;
            try {
                doCache = Integer.parseInt(getInitParameter(StringDecryptor.decrypt("")));
            } catch (NumberFormatException e) {
                log.info(StringDecryptor.decrypt(""));
            }
            if (doCache != 0) {
                cacheEnabled = true;
            }
            if ((basePath = getInitParameter(StringDecryptor.decrypt(""))) == null) {
                basePath = StringDecryptor.decrypt("");
            }

        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new ServletException(StringDecryptor.decrypt(""));
        }
        catch (InstantiationException e) {
            e.printStackTrace();
            throw new ServletException(StringDecryptor.decrypt(""));
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
            throw new ServletException(StringDecryptor.decrypt(""));
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new ServletException(e);
        }
    }

    public void store(Node2 node_, EdgeTable table_, boolean bLocal_, boolean bSession, boolean bShared)
    {
        synchronized (handler) {
            handler.store(node_, table_, bLocal_, bSession, bShared, false);
        }
    }

    /**
     * Stops the connection monitor, if there is one.
     */
    public void destroy()
    {
        try {
            if (scheduler != null) {
                scheduler.stop();
            }
            if (connections != null) {
                connections.shutdown();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        super.destroy();
    }


    private void setContextAttribute(String handle_, Object obj_)
    {
        javax.servlet.ServletConfig config =
                getServletConfig();
        javax.servlet.ServletContext context =
                config.getServletContext();
        context.setAttribute(handle_, obj_);
    }

    /**
     * Table and column names and the connection settings of the JDBC stores,
     * read on first use from the file the init parameter names.
     */
    private XmlConfig factory = null;

    /**
     * JDBC connections of the stores, opened on first use from the factory's settings.
     */
    private com.evnorex.c.f.a.jdbc.ConnectionPool connections = null;

    public synchronized XmlConfig getFactory()
    {
        if (factory == null) {
            try {
                factory = new XmlConfig(getInitParameter(StringDecryptor.decrypt("")));
            } catch (Exception e) {
                log.error(e.getMessage());
            }
        }
        return factory;
    }

    public synchronized java.sql.Connection getConnection() throws Exception
    {
        if (connections == null) {
            XmlConfig settings = getFactory();
            if (settings == null) {
                throw new java.sql.SQLException(StringDecryptor.decrypt(""));
            }
            com.evnorex.c.f.a.jdbc.ConnectionPool pool = new com.evnorex.c.f.a.jdbc.ConnectionPool();
            pool.init(settings.getRoot());
            connections = pool;
        }
        return connections.getConnection();
    }

    public synchronized void releaseConnection(java.sql.Connection con)
    {
        if (connections != null) {
            connections.releaseConnection(con);
        }
    }

    public synchronized void refresh()
    {
        if (cacheEnabled) {
            cacheEnabled = false;
            handler.clear();
            cacheEnabled = true;
        }
    }

    /**
     * Builds the edge table of a node from the requested parts, taking each part
     * from the result cache when it is there and from the handler otherwise.
     */
    public EdgeTable fetch(Node2 node_, boolean bLocal_, boolean bSession_, boolean bShared_, HttpServletRequest request, AbstractHandler instance) throws Exception {
        EdgeTable toReturn = new EdgeTable();
        int depth = 1;
        //take care of local request;
        if (bLocal_ == true) {

            //check the value in the cache
            EdgeTable result = null;
            if (!handler.hasFlag(node_, (byte) 1)) {
                //if we don't have it already in the cache, only then actually go fetch it
                result = instance.request(node_, depth, bLocal_, false, false, request);

                //add it to the result
                toReturn.copyFrom(result);
                //and then cache the result for next time
                if (cacheEnabled) {
                    handler.store(node_, result, bLocal_, false, false, false);
                }
            } else {

                //we have it already in the cache, so just return it
                result = handler.fetch(node_, bLocal_, false, false, false);
                toReturn.copyFrom(result);
            }
        }
        //take care of session request;
        if (bSession_ == true) {

            EdgeTable result = null;
            //check the value in the cache
            if (!handler.hasFlag(node_, (byte) 2)) {
                //if we don't have it already in the cache, only then actually go fetch it
                result = instance.request(node_, depth, false, bSession_, false, request);
                //add it to the result
                toReturn.copyFrom(result);
                //and then cache the result for next time
                if (cacheEnabled) {
                    handler.store(node_, result, false, bSession_, false, false);
                }
            } else {

                //we have it already in the cache, so just return it
                result = handler.fetch(node_, false, bSession_, false, false);
                toReturn.copyFrom(result);
            }
        }
        //take care of shared request;
        if (bShared_ == true) {

            EdgeTable result = null;
            //check the value in the cache
            if (!handler.hasFlag(node_, (byte) 3)) {
                //if we don't have it already in the cache, only then actually go fetch it
                result = instance.request(node_, depth, false, false, bShared_, request);
                //add it to the result
                toReturn.copyFrom(result);
                //and then cache the result for next time
                if (cacheEnabled) {
                    handler.store(node_, result, false, false, bShared_, false);
                }
            } else {

                //we have it already in the cache, so just return it
                result = handler.fetch(node_, false, false, bShared_, false);
                toReturn.copyFrom(result);
            }
        }

        //no flag or every flag: take the default part
        if ((bShared_ == false && bSession_ == false && bLocal_ == false) ||
                bShared_ && bSession_ && bLocal_){

            EdgeTable result = null;
            //check the value in the cache
            if (!handler.hasFlag(node_, (byte) 0)) {
                //if we don't have it already in the cache, only then actually go fetch it
                result = instance.request(node_, depth, false, false, false, request);
                //add it to the result
                toReturn.copyFrom(result);
                //and then cache the result for next time
                if (cacheEnabled) {
                    handler.store(node_, result, false, false, false, false);
                }
            } else {

                //we have it already in the cache, so just return it
                result = handler.fetch(node_, false, false, false, false);
                toReturn.copyFrom(result);
            }
        }

        return toReturn;
    }

    public CacheServlet()
    {
        this.counter = 0;
        this.cacheEnabled = false;
        this.scheduler = null;
        this.schedulerEnabled = false;
        this.started = false;
        this.pollInterval = 0;
        this.handler = null;
    }

    /**
     * Reads a command table from the request, runs the command on a handler
     * borrowed from the pool and writes the result table to the response.
     *
     * @param request_  <code>HttpServletRequest</code>
     * @param response_ <code>HttpServletResponse</code>
     * @throws ServletException if a servlet exception occurs.
     * @throws IOException      if an IO exception occurs.
     */
    public void service(HttpServletRequest request_, HttpServletResponse response_)
            throws ServletException, IOException
    {

        ResponseStreamer streamer = new ResponseStreamer();
        Hashtable hashtable = null;
        Hashtable results = new Hashtable();
        AbstractHandler instance = null;

        try {
            streamer.bind(request_, response_);

            //take a handler from the pool
            instance = (AbstractHandler) cache.borrow();
            //read the object sent
            hashtable = (Hashtable) streamer.readObject();
            int ord = ((Integer) (hashtable).get(StringDecryptor.decrypt(""))).intValue();
            results.put(StringDecryptor.decrypt(""), new Integer(ord));

            switch (ord) {
                case 8193: {
                    String label = null;
                    label = (String) hashtable.get(StringDecryptor.decrypt(""));

                    lastResult = instance.fetch(label, request_);
                    setContextAttribute(StringDecryptor.decrypt(""), lastResult);

                    results.put(StringDecryptor.decrypt(""), lastResult);
                    break;

                }
                case 8194: {
                    instance.flush(request_);
                    break;
                }
                case 8195: {
                    Node2 liKey = instance.currentKey();
                    results.put(StringDecryptor.decrypt(""), liKey);
                    break;
                }
                case 8201: {
                    Link2 link = (Link2) hashtable.get(StringDecryptor.decrypt(""));
                    Node2 source = link.getSource();
                    Node2 target = link.getTarget();
                    byte setup = link.kindFor(source);
                    Link2 agreement = instance.process(source, target, setup, request_);
                    results.put(StringDecryptor.decrypt(""), agreement);
                    break;
                }
                case 8203: {
                    Node2 handle = (Node2) hashtable.get(StringDecryptor.decrypt(""));
                    instance.sendOn(handle, request_);
                    break;
                }
                case 8202: {
                    Node2 source = (Node2) hashtable.get(StringDecryptor.decrypt(""));
                    Node2 target = (Node2) hashtable.get(StringDecryptor.decrypt(""));

                    instance.transfer(source, target, request_);
                    break;
                }
                case 8204: {

                    Node2 toTest = null;
                    boolean bLocal_ = true;
                    boolean bSession = true;
                    boolean bShared = true;
                    boolean bDefault = false;
                    toTest = (Node2) hashtable.get(StringDecryptor.decrypt(""));
                    byte fetchData = (byte) 0x00;
                    fetchData = ((Byte)
                            hashtable.get(
                                    StringDecryptor.decrypt("")))
                            .byteValue();

                    bLocal_ = (fetchData & FLAG_FIRST) != 0;
                    bSession = (fetchData & FLAG_SECOND) != 0;
                    bShared = (fetchData & FLAG_THIRD) != 0;

                    EdgeTable results2 = null;
                    results2 = fetch(toTest, bLocal_, bSession, bShared, request_, instance);

                    //we got no results after all that...
                    if (results2 == null) {

                        results.put(StringDecryptor.decrypt(""), new Integer(-5));
                        results.put(StringDecryptor.decrypt(""), new Integer(12));
                    }

                    results.put(StringDecryptor.decrypt(""), results2);
                    break;
                }
                case 8199: {
                    Item curNode =
                            (Item) hashtable.get(
                                    StringDecryptor.decrypt(""));
                    instance.handleUpdate(curNode, request_);
                    results.put(StringDecryptor.decrypt(""), curNode);
                    break;
                }
                case 8200: {
                    Link2 curLink = (Link2)
                            hashtable.get(
                                    StringDecryptor.decrypt(""));
                    instance.handleEvent(curLink, request_);
                    break;
                }
                case 8215: {
                    Item item0 = (Item) hashtable.get(StringDecryptor.decrypt(""));
                    Item item1 = (Item) hashtable.get(StringDecryptor.decrypt(""));
                    byte method = ((Byte) hashtable.get(StringDecryptor.decrypt(""))).byteValue();
                    Item item = instance.transform(item0, item1, method, request_);
                    results.put(StringDecryptor.decrypt(""), item);
                    break;
                }
                case 8205: {
                    boolean active = instance.isActive();
                    results.put(StringDecryptor.decrypt(""), new Boolean(active));
                    break;
                }
                default:

                    log.error(StringDecryptor.decrypt("") + ord);
                    results.put(
                            StringDecryptor.decrypt(""), new Integer(-5));
                    results.put(
                            StringDecryptor.decrypt(""), new Integer(13));
                    results.put(
                            StringDecryptor.decrypt(""),
                            new String(StringDecryptor.decrypt("") + ord + StringDecryptor.decrypt("")));
            }
        }
        catch (CacheException e) {
            log.error(StringDecryptor.decrypt("") + e.getMessage());
            Integer rc = new Integer(-5);

            results.put(StringDecryptor.decrypt(""), rc);
            results.put(StringDecryptor.decrypt(""), new Integer(e.getCode()));
            results.put(StringDecryptor.decrypt(""), e.getMessage());
        }
        catch (Exception e) {
            log.error(StringDecryptor.decrypt("") + e.getMessage());
            e.printStackTrace();

            Integer rc = new Integer(-5);
            results.put(StringDecryptor.decrypt(""), rc);
            results.put(StringDecryptor.decrypt(""), new Integer(17));
            results.put(StringDecryptor.decrypt(""), e.getMessage());
        }
        finally {
            cache.removeByValue(instance);
            streamer.writeObject(results);
        }

    }
}
