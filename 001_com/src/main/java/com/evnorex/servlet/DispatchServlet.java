/*
 * Handles each HTTP request as a serialized Hashtable command. service binds a ServletObjectIo to
 * the request and response, borrows an AbstractService from the pool, reads the parameter table
 * and runs the operation chosen by an integer command code; its finally block writes the output
 * table back. init must finish first, because it creates the ResultCache and the
 * ConfiguredObjectPool that service and resolve depend on, and it sets the static rootDir and
 * configPath. resolve serves command 8204 one link category at a time, reading results the cache
 * has marked and storing new ones only while caching is enabled. Failures are reported as fields
 * in the output table, not as HTTP error statuses.
 */
package com.evnorex.servlet;

import com.evnorex.cache.servlet.ConnectionMonitor;
import com.evnorex.cache.servlet.Registry;
import com.evnorex.cache.servlet.ServletSettings;
import com.evnorex.cache.links.GraphException;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.common.node.Node2;
import com.evnorex.cache.ObjectSource;
import com.evnorex.pool.ConfiguredObjectPool;
import com.evnorex.web.session.AbstractService;
import com.evnorex.web.session.ConfigLoader;
import com.evnorex.app.transport.ServletObjectIo;
import com.evnorex.app.context.ServiceContext;

import unnamed.StringDecryptor;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class DispatchServlet extends HttpServlet
{
    public static final String SESSION_KEY_ATTR = StringDecryptor.decryptXorString("");

    /**
     * Bit masks for the compass byte of command 8204, together with FLAG_FIRST below: 1, 2 and 4.
     * For example, compass 5 selects the first and third categories.
     */
    private static byte FLAG_THIRD = 4, FLAG_SECOND = 2;

    /**
     * Set by command 8193 and kept on the servlet instance, so every request handled by this
     * instance sees the last value stored.
     */
    private ThoughtNode handle = null;

    /**
     * Created in init; store synchronizes on it, so it must not be called before init has run.
     */
    private ResultCache accessCache;

    public static final String ERROR_KEY = StringDecryptor.decryptXorString("");

    private static int limit = 125;

    int counter = 0;

    public static final String PARAM_KEY = StringDecryptor.decryptXorString("");

    public static final String RESULT_KEY = StringDecryptor.decryptXorString("");

    /**
     * False from the constructor. init reads the pool size and creates the ConnectionMonitor only
     * when this is true.
     */
    boolean pooled;

    /**
     * Turned on by a nonzero flag init parameter. resolve writes fresh query results to
     * accessCache only while this is true.
     */
    boolean cacheEnabled = false;

    boolean started;

    private static byte FLAG_FIRST = 1;

    int poolSize = 0;

    /**
     * Static, so every instance of this class in the same class loader shares whatever value init
     * assigned last.
     */
    public static String rootDir, configPath = null;

    ConnectionMonitor monitor = null; //this is the monitor item

    /**
     * Pool of AbstractService objects. One is lent per request and returned in the finally block;
     * init also publishes the pool as a servlet context attribute.
     */
    private ConfiguredObjectPool cacheManager;

    private static org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(DispatchServlet.class);

    public DispatchServlet()
    {
        pooled = false;
        started = false;
        poolSize = 0;
        accessCache = null;
    }

    public void service(HttpServletRequest request,
                        HttpServletResponse response)
            throws ServletException, IOException
    {
        ServletObjectIo io = new ServletObjectIo();
        Hashtable params = null;
        // Created before the try block so the catch and finally blocks can fill it and send it
        // even when reading the request fails.
        Hashtable output = new Hashtable();

        AbstractService service = null;

        try
        {
            io.bind(request, response);

            // The service is borrowed before the parameters are read, and the finally block
            // returns it to the pool on every path.
            service = (AbstractService) cacheManager.borrowObject();

            params = (Hashtable) io.readObject();

            // A missing command entry makes intValue throw NullPointerException. The generic
            // handler then reports the value -5 and code 17.
            int command = ((Integer) params.get(StringDecryptor.decryptXorString(""))).intValue();
            // The command is echoed into the reply so the client can match the answer to its
            // request.
            output.put(StringDecryptor.decryptXorString(""), new Integer(command));

            switch (command)
            {
                case 8193:
                    String loginName = (String) params.get(StringDecryptor.decryptXorString(""));
                    // The looked-up handle is kept in three places: the instance field, a servlet
                    // context attribute and the reply.
                    handle = service.lookup(loginName, request);
                    setContextAttribute(StringDecryptor.decryptXorString(""), handle);
                    output.put(StringDecryptor.decryptXorString(""), handle);
                    break;
                case 8194:
                    service.shutdown(request);
                    break;
                case 8195:
                    Node2 identity = service.getIdentity();
                    output.put(StringDecryptor.decryptXorString(""), identity);
                    break;
                case 8199:
                    Thought toMerge = (Thought) params.get(StringDecryptor.decryptXorString(""));
                    service.send(toMerge, request);
                    output.put(StringDecryptor.decryptXorString(""), toMerge);
                    break;
                case 8200:
                    Relation toMerge2 = (Relation) params.get(StringDecryptor.decryptXorString(""));
                    service.deliver(toMerge2, request);
                    break;
                case 8201:
                    // rebuild the relation from its two ends and its type
                    Relation linked = (Relation) params.get(StringDecryptor.decryptXorString(""));
                    Node2 linkSource = linked.getFrom();
                    Node2 linkTarget = linked.getTo();
                    // The link type is read relative to the from end before the relation is
                    // rebuilt through the service.
                    byte linkType = linked.typeFor(linkSource);
                    Relation newRelation = service.transfer(linkSource, linkTarget, linkType, request);
                    output.put(StringDecryptor.decryptXorString(""), newRelation);
                    break;
                case 8205:
                    boolean ready = service.isReady();
                    output.put(StringDecryptor.decryptXorString(""), new Boolean(ready));
                    break;
                case 8204:
                    Node2 firstNeighbour = null;
                    boolean first = true;
                    boolean second = true;
                    boolean third = true;
                    byte compass = 0;
                    firstNeighbour = (Node2) params.get(StringDecryptor.decryptXorString(""));
                    compass = ((Byte) params.get(StringDecryptor.decryptXorString(""))).byteValue();
                    // Each flag tests one bit of compass. For compass 6 (binary 110), first is
                    // false and second and third are true.
                    first = (compass & FLAG_FIRST) != 0 ? true : false;
                    second = (compass & FLAG_SECOND) != 0 ? true : false;
                    third = (compass & FLAG_THIRD) != 0 ? true : false;
                    ThoughtLinkGroups neighbours =
                            resolve(firstNeighbour, first, second, third, request, service);

                    // -5 is the value that every error path in this method writes; 12 is the code
                    // specific to this branch.
                    if (neighbours == null)
                    {
                        output.put(StringDecryptor.decryptXorString(""), new Integer(-5));
                        output.put(StringDecryptor.decryptXorString(""),
                                new Integer(12));
                    }
                    output.put(StringDecryptor.decryptXorString(""), neighbours);
                    break;
                case 8215:
                    Thought from = null;
                    Thought to = null;
                    byte relationByte = 0;
                    from = (Thought) params.get(StringDecryptor.decryptXorString(""));
                    to = (Thought) params.get(StringDecryptor.decryptXorString(""));
                    relationByte = ((Byte) params.get(StringDecryptor.decryptXorString(""))).byteValue();

                    // Returns the Thought produced by the service, and this is what the reply
                    // carries rather than the one that was sent.
                    Thought newTo =
                            service.exchange(from, to, relationByte, request);
                    output.put(StringDecryptor.decryptXorString(""), newTo);
                    break;
                case 8202:
                    Node2 addFrom = null;
                    Node2 addTo = null;
                    addFrom = (Node2) params.get(StringDecryptor.decryptXorString(""));
                    addTo = (Node2) params.get(StringDecryptor.decryptXorString(""));
                    service.sendTo(addFrom, addTo, request);
                    break;
                case 8203:
                    Node2 registerNode = null;
                    registerNode = (Node2) params.get(StringDecryptor.decryptXorString(""));
                    service.register(registerNode, request);
                    break;
                default:
                    // An unknown command is logged and answered with the error value -5, code 13
                    // and a message that contains the command number.
                    log.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(command).toString());
                    output.put(StringDecryptor.decryptXorString(""),
                            new Integer(-5));
                    output.put(StringDecryptor.decryptXorString(""),
                            new Integer(13));
                    output.put(StringDecryptor.decryptXorString(""), new String(
                            new StringBuilder(StringDecryptor.decryptXorString("")).append(command)
                                              .append(StringDecryptor.decryptXorString("")).toString()));
            }
        }
        catch (GraphException ex)
        {
            // This handler comes before the generic one, so a GraphException keeps its own code
            // instead of being reported as 17.
            log.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(ex.getMessage()).toString());
            output.put(StringDecryptor.decryptXorString(""),
                    new Integer(-5));
            output.put(StringDecryptor.decryptXorString(""), new Integer(ex.getCode()));
            output.put(StringDecryptor.decryptXorString(""), ex.getMessage());
        }
        catch (Exception ex)
        {
            // Any other failure, including a bad cast or a missing parameter, is logged and
            // reported with code 17 and the exception message.
            log.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(ex.getMessage()).toString());
            ex.printStackTrace();
            output.put(StringDecryptor.decryptXorString(""),
                    new Integer(-5));
            output.put(StringDecryptor.decryptXorString(""),
                    new Integer(17));
            output.put(StringDecryptor.decryptXorString(""), ex.getMessage());
        }
        finally
        {
            // The reply is written on every path, so the client always receives a table. An
            // IOException thrown by writeObject itself still propagates out of service.
            cacheManager.releaseObject(service);

            io.writeObject(output);
        }
    }

    /**
     * Stores a neighbour result under the given category flags. It locks accessCache, and passes
     * false as the last argument, as resolve does.
     */
    public void store(Node2 node, ThoughtLinkGroups neighlist, boolean frst,
                      boolean second, boolean third)
    {
        synchronized (accessCache)
        {
            accessCache.storeResult(node, neighlist, frst, second, third, false);
        }
    }

    /**
     * Does nothing while caching is off. Otherwise it clears accessCache with cacheEnabled set to
     * false for the duration and then turns caching back on.
     */
    public synchronized void flushCache()
    {
        if (cacheEnabled)
        {
            cacheEnabled = false;
            accessCache.clear();
            cacheEnabled = true;
        }
    }

    @Override
    public void init(ServletConfig config)
            throws ServletException
    {
        // Needed first so that getInitParameter and getServletContext can reach the configuration
        // stored by the superclass.
        super.init(config);
        try {
            accessCache = new ResultCache();

            if (pooled)
            {
                try
                {
                    // If the parameter is missing, Integer.parseInt receives null and throws
                    // NumberFormatException, so poolSize falls back to 0.
                    poolSize = Integer.parseInt(getInitParameter(StringDecryptor.decryptXorString("")));
                }
                catch (NumberFormatException ex)
                {
                    poolSize = 0;
                }
                // create monitor
                monitor = new ConnectionMonitor(this, poolSize);
                // The pool size is logged only when it is nonzero; the monitor is still created
                // with a size of 0.
                if (poolSize != 0)
                        log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(poolSize).toString());
            }

            ServiceContext context = ServiceContext.getInstance(config);
            Registry registry = context.getRegistry();
            int registreySize = registry.size();
            // An empty registry aborts startup. The generic catch at the end wraps this exception
            // in a ServletException.
            if (registreySize == 0)
            {
                throw new Exception(StringDecryptor.decryptXorString(""));
            }

            // A context-wide init parameter takes priority. The fallbacks below apply only when it
            // is absent.
            rootDir = getServletContext().getInitParameter(StringDecryptor.decryptXorString(""));

            if (rootDir == null)
            {
                // setup the rootDir for simple configurations
                if (registreySize == 1)
                {
                    // With exactly one entry the loop runs once, so rootDir becomes that entry's
                    // host. If the host is null, rootDir becomes an empty string.
                    Enumeration bindings = registry.values();
                    while (bindings.hasMoreElements())
                    {
                        ServletSettings bind = (ServletSettings) bindings.nextElement();
                        rootDir = bind.getHost();
                    }
                    if (rootDir == null) rootDir = "";
                }
                else
                {
                    rootDir = "";
                }
            }

            log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(rootDir).append(StringDecryptor.decryptXorString("")).toString());
            // The loader, built from the servlet config and rootDir, becomes the source from which
            // the pool creates its service objects.
            ObjectSource source = new ConfigLoader(config, rootDir);

            cacheManager = new ConfiguredObjectPool(source);
            if (cacheManager == null)
            {
                throw new ServletException(StringDecryptor.decryptXorString(""));
            }

            // Publishing the pool in the servlet context makes it reachable by the other
            // components of the web application.
            getServletContext()
                    .setAttribute(StringDecryptor.decryptXorString(""), cacheManager);

            int flag = 0;
            try
            {
                // A missing or non-numeric value leaves flag at 0, so caching stays off. Any
                // nonzero value, such as 1 or -1, turns it on.
                flag = Integer.parseInt(getInitParameter(StringDecryptor.decryptXorString("")));
            }
            catch (NumberFormatException ex)
            {
                log.info(StringDecryptor.decryptXorString(""));
            }

            if (flag != 0)
            {
                cacheEnabled = true;
            }

            // store the config path, with a default when it is not configured
            configPath = getInitParameter(StringDecryptor.decryptXorString(""));
            // configPath is static, so this default applies to every instance whenever the
            // parameter is absent.
            if (configPath == null)
                    configPath = StringDecryptor.decryptXorString("");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new ServletException(StringDecryptor.decryptXorString(""));
        } catch (InstantiationException e) {
            e.printStackTrace();
            throw new ServletException(StringDecryptor.decryptXorString(""));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            throw new ServletException(StringDecryptor.decryptXorString(""));
        } catch (Exception e) {
            e.printStackTrace();
            throw new ServletException(e);
        }
    }

    private void setContextAttribute(String name, Object obj)
    {
        // The attribute lives in the servlet context, so every servlet in the web application can
        // read it.
        getServletConfig().getServletContext().setAttribute(name, obj);
    }

    /**
     * Queries up to three link categories separately at depth 1, using marker bytes 1, 2 and 3,
     * and merges the results. When no flag or all three flags are set, it also runs the flagless
     * query under marker 0. For example, first and third give two lookups, while all three give
     * four. A category that accessCache reports as marked is read from the cache instead of the
     * service.
     */
    public ThoughtLinkGroups resolve(Node2 fromPeer, boolean first,
                                boolean second, boolean third, HttpServletRequest request,
                                AbstractService service)
            throws Exception
    {
        ThoughtLinkGroups result = new ThoughtLinkGroups();
        // The depth is fixed at one hop for every query this method issues.
        int depth = 1;
        ThoughtLinkGroups neighbours = null;
        if (first)
        {
            if (!accessCache.isMarked(fromPeer, (byte) 1))
            {
                neighbours =
                        service.query(fromPeer, depth, first, false, false, request);
                result.mergeFrom(neighbours);
                if (cacheEnabled)
                {
                    // The category is written under only its own flag, so a later isMarked check
                    // for the same marker byte can find it.
                    accessCache.storeResult(fromPeer, neighbours, first, false, false,
                                            false);
                }
            }
            else
            {
                neighbours = accessCache.getResult(fromPeer, first, false, false, false);
                result.mergeFrom(neighbours);
            }
        }
        if (second)
        {
            if (!accessCache.isMarked(fromPeer, (byte) 2))
            {
                neighbours =
                        service.query(fromPeer, depth, false, second, false, request);
                result.mergeFrom(neighbours);
                if (cacheEnabled)
                {
                    accessCache.storeResult(fromPeer, neighbours, false, second, false,
                                            false);
                }
            }
            else
            {
                neighbours = accessCache.getResult(fromPeer, false, second, false, false);
                result.mergeFrom(neighbours);
            }
        }
        if (third)
        {
            if (!accessCache.isMarked(fromPeer, (byte) 3))
            {
                neighbours =
                        service.query(fromPeer, depth, false, false, third, request);
                result.mergeFrom(neighbours);
                if (cacheEnabled)
                {
                    accessCache.storeResult(fromPeer, neighbours, false, false, third,
                                            false);
                }
            }
            else
            {
                neighbours = accessCache.getResult(fromPeer, false, false, third, false);
                result.mergeFrom(neighbours);
            }
        }
        // True for compass 0 or compass 7, so all flags off and all flags on both add the flagless
        // query's results.
        if (!(third || second || first) || (third && second && first))
        {
            if (!accessCache.isMarked(fromPeer, (byte) 0))
            {
                neighbours =
                        service.query(fromPeer, depth, false, false, false,
                                                        request);
                result.mergeFrom(neighbours);
                if (cacheEnabled)
                {
                    accessCache.storeResult(fromPeer, neighbours, false, false, false,
                                            false);
                }
            }
            else
            {
                neighbours = accessCache.getResult(fromPeer, false, false, false, false);
                result.mergeFrom(neighbours);
            }
        }

        // A new ThoughtLinkGroups holds the merged results, so the value returned is never null.
        return result;
    }

    public synchronized void release(Node2 handle)
    {
    }

    @Override
    public void destroy()
    {
        try
        {
            // The monitor exists only when init took the pooled branch. Exceptions from stopping
            // it are printed so that super.destroy still runs.
            if (monitor != null)
            {
                monitor.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.destroy();
    }

}
