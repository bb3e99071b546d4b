/*
 * Adapts AbstractHandler calls to a Router that works on HTTP requests, mostly by casting the
 * request object and delegating. The constructor reads init parameters, optionally builds a
 * RouteLifecycle and a StoreManager, wires them into the Router, then loads every configured
 * sub-handler and copies each one's initial edges into sessionStore. Per-session state is a
 * CacheRequest stored as a session attribute: prepare and process create it on demand, process
 * fills it and cleanup resets it. transform and sendOn also forward results to an
 * ApplicationLoader when one is found, logging its failures instead of throwing them.
 */
package com.evnorex.web.servlet;

import com.evnorex.cache3.CacheRequest;
import com.evnorex.cache3.Cursor2;
import com.evnorex.cache3.DefaultQueryResult;
import com.evnorex.cache3.ClassLoader;
import com.evnorex.servlet.AbstractHandler;
import com.evnorex.servlet.PropertiesLoader;
import com.evnorex.data.Context;
import com.evnorex.config3.RouteLifecycle;
import com.evnorex.config3.Router;
import com.evnorex.config3.ServerConfig;
import com.evnorex.config3.HandlerRegistry;
import com.evnorex.config3.StoreManager;
import com.evnorex.data.model.SearchResult;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.StringValue;
import com.evnorex.model.DataNode;
import com.evnorex.model.DataRecord;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.model.TypedValue;
import com.evnorex.model.TypedValueImpl;
import com.evnorex.config4.DatabaseConfig;
import com.evnorex.servlet.context.ContextAccessor;
import com.evnorex.loader.ApplicationLoader;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

public final class ServletBridge extends AbstractHandler
{
    /**
     * loadHandlers appends the name of each sub-handler that fails; fetch reports this field when
     * it is non-empty.
     */
    private String initName;
    /**
     * Edges collected from every sub-handler that preloaded a path; fetch returns them inside a
     * TypedValueImpl.
     */
    private EdgeTable sessionStore;
    /**
     * Failure text per handler, appended together with initName.
     */
    private String errorLog;
    private static Logger log;
    /**
     * Built in the constructor before submit and loadHandlers, which both need it.
     */
    private Router handler;
    public static final String VERSION_TAG = StringDecryptor.decrypt("");
    
    static {
        ServletBridge.log = Logger.getLogger(ServletBridge.class);
    }
    
    /**
     * As in most delegating methods here, the request object is cast to HttpServletRequest, and
     * any other type throws ClassCastException. The invoke methods pass it on uncast.
     */
    @Override
    public void transfer(final Node2 node2, final Node2 node3, final Object request) throws Exception {
        this.handler.syncNodes(node2, node3, (HttpServletRequest)request);
        return;
    }
    
    /**
     * getSession(true) creates the session if needed, and the state is put there before process
     * uses it. A null custom only ensures the state exists.
     */
    @Override
    public void prepare(final CacheRequest custom, final Object request) throws Exception {
        final HttpSession session = ((HttpServletRequest)request).getSession(true);
        if (session.getAttribute(StringDecryptor.decrypt("")) == null) {
            session.setAttribute(StringDecryptor.decrypt(""), this.newSessionState());
        }
        if (custom != null) {
            this.process(custom, request);
        }
        return;
    }
    
    /**
     * Never returns null: a failed or null load yields a new DataNode. The result always gains a
     * record holding sessionStore, plus a record with initName and errorLog when initName is
     * non-empty. Because it is synchronized, concurrent fetches run one at a time.
     */
    @Override
    public synchronized DataNode fetch(final String s, final Object request) throws Exception {
        DataNode fetch = null;
        try {
            fetch = this.handler.loadNode(s, (HttpServletRequest)request);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        if (fetch == null) {
            fetch = new DataNode();
        }
        final DataRecord dataRecord = new DataRecord();
        final TypedValue typedValue = new TypedValueImpl(0, this.sessionStore);
        dataRecord.put(StringDecryptor.decrypt(""), typedValue);
        fetch.put(StringDecryptor.decrypt(""), dataRecord);
        if (this.initName.length() > 0) {
            final DataRecord dataRecord2 = new DataRecord();
            final TypedValue typedValue2 = new TypedValueImpl(0, this.initName);
            dataRecord2.put(StringDecryptor.decrypt(""), typedValue2);
            final TypedValue typedValue3 = new TypedValueImpl(0, this.errorLog);
            dataRecord2.put(StringDecryptor.decrypt(""), typedValue3);
            fetch.put(StringDecryptor.decrypt(""), dataRecord2);
        }
        return fetch;
    }
    
    @Override
    public void handleUpdate(final Item item, final Object request) throws Exception {
        this.handler.saveItem(item, (HttpServletRequest)request);
        return;
    }
    
    /**
     * The Router's returned item is both the result and the source of the DatabaseConfig passed to
     * the ApplicationLoader.
     */
    @Override
    public Item transform(final Item item, final Item item2, final byte b, final Object request) throws Exception {
        final Item dispatchRequest = this.handler.transferItem(item, item2, b, (HttpServletRequest)request);
        final ApplicationLoader lookupApp;
        if ((lookupApp = ApplicationLoader.lookupApp(StringDecryptor.decrypt(""))) != null) {
            try {
                final DatabaseConfig databaseConfig = new DatabaseConfig(dispatchRequest);
                ServletBridge.log.info((Object)StringDecryptor.decrypt(""));
                ServletBridge.log.info((Object)(StringDecryptor.decrypt("") + dispatchRequest.getKey().toString() + StringDecryptor.decrypt("")));
                lookupApp.attach(databaseConfig, true, true);
                ServletBridge.log.info((Object)(StringDecryptor.decrypt("") + dispatchRequest.getKey().toString() + StringDecryptor.decrypt("")));
                ServletBridge.log.info((Object)StringDecryptor.decrypt(""));
            }
            catch (Exception ex) {
                // An attach failure is only logged, so the Router's transfer stands and the item
                // is still returned.
                ServletBridge.log.error((Object)ex.getMessage());
                ex.printStackTrace();
            }
        }
        else {
            ServletBridge.log.info((Object)StringDecryptor.decrypt(""));
        }
        return dispatchRequest;
    }
    
    @Override
    public synchronized EdgeTable invoke(final Object o, final Object o2) throws Exception {
        return this.handler.invoke(o, o2);
    }
    
    /**
     * The Router is built after the optional RouteLifecycle and StoreManager so they can become
     * its fallback and listener; submit and loadHandlers come last because both use it.
     */
    public ServletBridge(final ServletConfig config) throws ClassNotFoundException, InstantiationException, IllegalAccessException, IOException, Exception {
        this.sessionStore = new EdgeTable();
        this.initName = StringDecryptor.decrypt("");
        this.errorLog = StringDecryptor.decrypt("");
        // Its result is discarded; the call comes before loadHandlers asks the same accessor for
        // its registry.
        ContextAccessor.getInstance(config);
        final String initParameter = config.getInitParameter(StringDecryptor.decrypt(""));
        final String initParameter2 = config.getInitParameter(StringDecryptor.decrypt(""));
        final String initParameter3 = config.getInitParameter(StringDecryptor.decrypt(""));
        final String initParameter4 = config.getInitParameter(StringDecryptor.decrypt(""));
        final String initParameter5 = config.getInitParameter(StringDecryptor.decrypt(""));
        final String initParameter6 = config.getInitParameter(StringDecryptor.decrypt(""));
        // ClassLoader is the imported cache3 type, which shadows java.lang.ClassLoader in this
        // file.
        ClassLoader classLoader = null;
        ClassLoader classLoader2 = null;
        StoreManager storeManager = null;
        RouteLifecycle routeLifecycle = null;
        // A missing or empty parameter leaves routeLifecycle null, and the Router then gets a null
        // fallback. The fourth parameter works the same way for storeManager.
        if (initParameter == null || initParameter.length() < 1) {
            ServletBridge.log.info((Object)StringDecryptor.decrypt(""));
        }
        else {
            classLoader = new ClassLoader(initParameter);
            routeLifecycle = (RouteLifecycle)classLoader.instantiate();
            routeLifecycle.initRoute(initParameter2);
            routeLifecycle.saveNode(new StringValue(initParameter3));
            routeLifecycle.initialize(config);
        }
        if (initParameter4 == null || initParameter4.length() < 1) {
            ServletBridge.log.info((Object)StringDecryptor.decrypt(""));
        }
        else {
            classLoader2 = new ClassLoader(initParameter4);
            storeManager = (StoreManager)classLoader2.instantiate();
            storeManager.configure(initParameter5);
        }
        this.handler = new Router(config);
        this.handler.setFallback(routeLifecycle);
        this.handler.setListener(storeManager);
        // The sixth parameter is saved as a node through the Router before any sub-handler loads.
        this.submit(new StringValue(initParameter6));
        this.loadHandlers(config);
    }
    
    @Override
    public boolean isActive() throws Exception {
        return this.handler.isOpen();
    }
    
    @Override
    public void sendOn(final Node2 node, final Object request) throws Exception {
        // The Router saves the node first. The ApplicationLoader store calls then receive the node
        // string after stripPrefix, and their failures are logged without undoing the save.
        this.handler.saveNode(node, (HttpServletRequest)request);
        final ApplicationLoader lookupApp;
        if ((lookupApp = ApplicationLoader.lookupApp(StringDecryptor.decrypt(""))) != null) {
            try {
                ServletBridge.log.info((Object)StringDecryptor.decrypt(""));
                ServletBridge.log.info((Object)(StringDecryptor.decrypt("") + node.toString() + StringDecryptor.decrypt("")));
                lookupApp.store(StringDecryptor.decrypt(""), DatabaseConfig.stripPrefix(node.toString()), StringDecryptor.decrypt(""));
                ServletBridge.log.info((Object)(StringDecryptor.decrypt("") + node.toString() + StringDecryptor.decrypt("")));
                ServletBridge.log.info((Object)StringDecryptor.decrypt(""));
                ServletBridge.log.info((Object)(StringDecryptor.decrypt("") + node.toString() + StringDecryptor.decrypt("")));
                lookupApp.store(StringDecryptor.decrypt(""), DatabaseConfig.stripPrefix(node.toString()), StringDecryptor.decrypt(""));
                ServletBridge.log.info((Object)(StringDecryptor.decrypt("") + node.toString() + StringDecryptor.decrypt("")));
                ServletBridge.log.info((Object)StringDecryptor.decrypt(""));
            }
            catch (Exception ex) {
                ServletBridge.log.error((Object)ex.getMessage());
                ex.printStackTrace();
            }
        }
        else {
            ServletBridge.log.info((Object)StringDecryptor.decrypt(""));
        }
    }
    
    @Override
    public void flush(final Object request) throws Exception {
        this.handler.close((HttpServletRequest)request);
        return;
    }
    
    /**
     * getAttribute returns null if prepare, process or cleanup has not yet set the state for this
     * session.
     */
    private CacheRequest sessionState(final HttpSession httpSession) {
        return (CacheRequest)httpSession.getAttribute(StringDecryptor.decrypt(""));
    }
    
    /**
     * Replaces the session's state with a new empty one, creating the session if needed.
     */
    @Override
    public void cleanup(final Object request) throws Exception {
        ((HttpServletRequest)request).getSession(true).setAttribute(StringDecryptor.decrypt(""), this.newSessionState());
        return;
    }
    
    /**
     * For each ServerConfig, this builds the handler and registers it with the Router by name. If
     * the config has a path, it fetches that path's node and copies the node's edges (depth 1, all
     * flags false, no request) into sessionStore. Failures are caught per handler, so the rest
     * still load.
     */
    private void loadHandlers(final ServletConfig config) throws MalformedURLException, IOException, ClassNotFoundException, Exception {
        final Item item = null;
        // This HandlerRegistry is the imported config3 type, which shadows the same-package class
        // here; its keys are ServerConfig objects.
        final HandlerRegistry registry = ContextAccessor.getInstance(config).getRegistry();
        final Enumeration configs = registry.keys();
        while (configs.hasMoreElements()) {
            final ServerConfig serverConfig = (ServerConfig)configs.nextElement();
            final String path = serverConfig.getPath();
            final String name = serverConfig.getName();
            final String realPath = serverConfig.getRealPath();
            try {
                final AbstractHandler handler = PropertiesLoader.createHandler(serverConfig);
                ServletBridge.log.info((Object)(StringDecryptor.decrypt("") + name + StringDecryptor.decrypt("") + realPath + StringDecryptor.decrypt("") + path));
                // Registration happens before the preload, so a handler whose fetch fails stays
                // registered.
                this.handler.registerHandler(name, handler);
                // An empty path means there is nothing to preload.
                if (path.length() == 0) {
                    continue;
                }
                // null is passed as the request because this runs only during construction,
                // outside any HTTP request.
                final Node2 key = handler.fetch(path, null).base;
                final EdgeTable request = handler.request(key, 1, false, false, false, null);
                if (request.isComplete()) {
                    ServletBridge.log.info((Object)(StringDecryptor.decrypt("") + name));
                }
                this.sessionStore.copyFrom(request);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                this.errorLog += StringDecryptor.decrypt("") + name + StringDecryptor.decrypt("") + ex + StringDecryptor.decrypt("");
                this.initName = this.initName + StringDecryptor.decrypt("") + name + StringDecryptor.decrypt("");
            }
        }
    }
    
    /**
     * Empty state: a DefaultQueryResult over two new Vectors.
     */
    private CacheRequest newSessionState() {
        return new DefaultQueryResult(new Vector(), new Vector());
    }
    
    public Context findContext(final String s) throws Exception {
        return this.handler.getHandlerKey(s);
    }
    
    @Override
    public void submit(final Node2 currentUser) {
        this.handler.saveNode(currentUser);
    }
    
    @Override
    public Context getHandle() throws Exception {
        return this.handler.getHandlerKey(StringDecryptor.decrypt(""));
    }
    
    @Override
    public SearchResult invokeTarget(final Node2 node2, final String s, final Object request) throws Exception {
        return this.handler.invokeTarget(node2, s, request);
    }
    
    public Hashtable getHandlerTable() {
        return this.handler.getHandlers();
    }
    
    /**
     * Adds every item key from custom to the session state, then every link's source and target
     * pair. Missing state is created first, so this works without prepare.
     */
    @Override
    public void process(final CacheRequest custom, final Object request) throws Exception {
        final HttpSession session = ((HttpServletRequest)request).getSession(true);
        if (session.getAttribute(StringDecryptor.decrypt("")) == null) {
            session.setAttribute(StringDecryptor.decrypt(""), this.newSessionState());
        }
        if (custom != null) {
            // items first, then links, from the same cursor
            final Cursor2 iterator = custom.iterator();
            while (iterator.hasNext()) {
                final Item nextItem = iterator.nextItem();
                this.sessionState(session).add(nextItem.getKey());
            }
            while (iterator.hasNextLink()) {
                final Link2 nextLink = iterator.nextLink();
                this.sessionState(session).add(nextLink.getSource(), nextLink.getTarget());
            }
        }
        return;
    }
    
    @Override
    public SearchResult invoke(final Node2 node2, final Object request) throws Exception {
        return this.handler.invoke(node2, request);
    }
    
    @Override
    public Link2 process(final Node2 node2, final Node2 node3, final byte b, final Object request) throws Exception {
        return this.handler.getLink(node2, node3, b, (HttpServletRequest)request);
    }
    
    /**
     * Arguments reach getEdges unchanged; loadHandlers calls a handler's version with depth 1 and
     * all flags false.
     */
    @Override
    public EdgeTable request(final Node2 node2, final int n, final boolean b, final boolean b2, final boolean b3, final Object request) throws Exception {
        return this.handler.getEdges(node2, n, b, b2, b3, (HttpServletRequest)request);
    }
    
    @Override
    public Node2 currentKey() {
        return this.handler.getRoot();
    }
    
    @Override
    public SearchResult invokeWithArgs(final Node2 node2, final String s, final String s2, final Object request) throws Exception {
        return this.handler.invokeWithArgs(node2, s, s2, request);
    }
    
    @Override
    public void handleEvent(final Link2 link2, final Object request) throws Exception {
        this.handler.saveRelation(link2, (HttpServletRequest)request);
        return;
    }
}
