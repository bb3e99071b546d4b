/*
 * Adapts the Backend interface to servlet requests by passing nearly every call to a
 * RequestDispatcher2, casting the untyped request argument to HttpServletRequest wherever the
 * dispatcher needs one. The constructor builds that dispatcher from init parameters, optionally
 * creates a store handler and a cache listener by class name, then registers one backend per
 * configured page and gathers the links of each page's start point into a shared buffer. lookup
 * later attaches that buffer, plus any recorded page failures, to the model it returns. Session
 * state is a ChangeSet kept in an HttpSession attribute and created on demand. register and
 * exchange also call an optional extension after the dispatcher, logging its failures rather than
 * throwing them.
 */
package com.evnorex.web.bridge;

import com.evnorex.addon.Extension;
import com.evnorex.core.data.ChangeIterator;
import com.evnorex.core.data.ChangeSet;
import com.evnorex.cache.ClassInstantiator;
import com.evnorex.core.data.VectorChangeSet;
import com.evnorex.core.data.backend.Backend;
import com.evnorex.web.session.ConfigLoader;
import com.evnorex.cache.links.TagMap;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.cache.links.TaggedValue;
import com.evnorex.cache.links.Relation;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.web.session.AbstractService;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.StringValue;
import com.evnorex.server.request.Remote2;
import com.evnorex.cache.servlet.CacheAccess;
import com.evnorex.cache.servlet.Registry;
import com.evnorex.cache.servlet.RequestDispatcher2;
import com.evnorex.cache.servlet.ServletSettings;
import com.evnorex.cache.servlet.StoreHandler;
import com.evnorex.applet.navigation.ServiceResponse;
import com.evnorex.settings.lookup.DatabaseSettings;
import com.evnorex.app.context.ServiceContext;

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

final public class ServiceServlet extends Backend {
    
    /**
     * Filled by initPages with the start-point links of every page that loaded; lookup wraps it in
     * a TaggedValue for each model it returns.
     */
    private ThoughtLinkGroups responseBuffer = new ThoughtLinkGroups();
    public static final String PREFIX = StringDecryptor.decryptXorString("");
    /**
     * initPages appends one segment per failed page, holding that page's getPassword value and the
     * exception text; it is read only by lookup.
     */
    private String errorLog = StringDecryptor.decryptXorString("");
    private static Logger log;
    /**
     * Assigned in the constructor before reset and initPages run, since both of them call it.
     */
    private RequestDispatcher2 delegate;
    /**
     * initPages appends one segment per failed page; lookup adds the failure map whenever this
     * string is non-empty.
     */
    private String failedPages = StringDecryptor.decryptXorString("");
    
    @Override
    public ThoughtLinkGroups query(final Node2 id, final int n, final boolean firstFlag, final boolean secondFlag, final boolean thirdFlag, final Object request) throws Exception {
        // The cast throws ClassCastException if the caller passes anything other than an
        // HttpServletRequest; the other delegating methods that cast do the same.
        return this.delegate.readRecords(id, n, firstFlag, secondFlag, thirdFlag, (HttpServletRequest)request);
    }
    
    private ChangeSet sessionState(final HttpSession httpSession) {
        // The cast fails if a different type is stored under this attribute.
        return (ChangeSet)httpSession.getAttribute(StringDecryptor.decryptXorString(""));
    }
    
    @Override
    public Relation transfer(final Node2 id, final Node2 otherId, final byte mode, final Object request) throws Exception {
        return this.delegate.readRecord(id, otherId, mode, (HttpServletRequest)request);
    }
    
    @Override
    public void shutdown(final Object request) throws Exception {
        this.delegate.closeSession((HttpServletRequest)request);
    }
    
    public Hashtable getCounters() {
        return this.delegate.getComponents();
    }
    
    public Remote2 openPath(final String name) throws Exception {
        return this.delegate.openPath(name);
    }
    
    public ServiceServlet(final ServletConfig servletConfig) throws ClassNotFoundException, InstantiationException, IllegalAccessException, IOException, Exception {
        // The context is obtained for this config first; initPages asks for it again later to read
        // the page registry.
        ServiceContext.getInstance(servletConfig);
        final String storeClassName = servletConfig.getInitParameter(StringDecryptor.decryptXorString(""));
        final String storeSetting = servletConfig.getInitParameter(StringDecryptor.decryptXorString(""));
        final String storeRootId = servletConfig.getInitParameter(StringDecryptor.decryptXorString(""));
        final String cacheClassName = servletConfig.getInitParameter(StringDecryptor.decryptXorString(""));
        final String cacheSetting = servletConfig.getInitParameter(StringDecryptor.decryptXorString(""));
        final String rootId = servletConfig.getInitParameter(StringDecryptor.decryptXorString(""));
        ClassInstantiator storeFactory = null;
        ClassInstantiator cacheFactory = null;
        CacheAccess cacheAccess = null;
        StoreHandler storeHandler = null;
        // the store and cache implementations are created from the class names given as init parameters
        if (storeClassName != null && storeClassName.length() >= 1) {
            // Reached only for a non-empty class name; otherwise storeHandler stays null and that
            // null is still handed to setFallbackHandler below.
            storeFactory = new ClassInstantiator(storeClassName);
            storeHandler = (StoreHandler)storeFactory.newInstance();
            storeHandler.setStorePath(storeSetting);
            // removeRecord runs with the configured root id before start is called with the
            // config, in that order.
            storeHandler.removeRecord(new StringValue(storeRootId));
            storeHandler.start(servletConfig);
        }
        else {
            ServiceServlet.log.info((Object)StringDecryptor.decryptXorString(""));
        }
        if (cacheClassName != null && cacheClassName.length() >= 1) {
            // As with the store, a blank or absent name leaves cacheAccess null, and setListener
            // then receives null.
            cacheFactory = new ClassInstantiator(cacheClassName);
            cacheAccess = (CacheAccess)cacheFactory.newInstance();
            cacheAccess.setConfig(cacheSetting);
        }
        else {
            ServiceServlet.log.info((Object)StringDecryptor.decryptXorString(""));
        }
        // The dispatcher is built only after both optional parts exist, so it can be given them
        // straight away.
        this.delegate = new RequestDispatcher2(servletConfig);
        this.delegate.setFallbackHandler(storeHandler);
        this.delegate.setListener(cacheAccess);
        // reset needs the delegate assigned just above, and initPages then registers pages on that
        // same dispatcher.
        this.reset(new StringValue(rootId));
        this.initPages(servletConfig);
    }
    
    private ChangeSet newSessionState() {
        // Each call builds a new empty change set on two new vectors, so sessions never share one.
        return new VectorChangeSet(new Vector(), new Vector());
    }
    
    @Override
    public ServiceResponse queryService(final Node2 id, final Object request) throws Exception {
        return this.delegate.queryComponent(id, request);
    }
    
    @Override
    public boolean isReady() throws Exception {
        return this.delegate.isConnected();
    }
    
    @Override
    public void register(final Node2 id, final Object request) throws Exception {
        // The dispatcher call runs first and its exceptions propagate; only the extension calls
        // below are caught.
        this.delegate.deleteRecord(id, (HttpServletRequest)request);
        // When no extension is found, the call only logs at info level and returns.
        final Extension extension = Extension.find(StringDecryptor.decryptXorString(""));
        if (extension != null) {
            try {
                ServiceServlet.log.info((Object)StringDecryptor.decryptXorString(""));
                ServiceServlet.log.info((Object)(StringDecryptor.decryptXorString("") + id.toString() + StringDecryptor.decryptXorString("")));
                // The two invocations run in sequence, each with fresh settings built from the
                // id's string; if the first throws, the second is skipped.
                extension.invoke(StringDecryptor.decryptXorString(""), new DatabaseSettings(id.toString()), StringDecryptor.decryptXorString(""));
                ServiceServlet.log.info((Object)(StringDecryptor.decryptXorString("") + id.toString() + StringDecryptor.decryptXorString("")));
                ServiceServlet.log.info((Object)StringDecryptor.decryptXorString(""));
                ServiceServlet.log.info((Object)(StringDecryptor.decryptXorString("") + id.toString() + StringDecryptor.decryptXorString("")));
                extension.invoke(StringDecryptor.decryptXorString(""), new DatabaseSettings(id.toString()), StringDecryptor.decryptXorString(""));
                ServiceServlet.log.info((Object)(StringDecryptor.decryptXorString("") + id.toString() + StringDecryptor.decryptXorString("")));
                ServiceServlet.log.info((Object)StringDecryptor.decryptXorString(""));
            }
            catch (Exception ex) {
                // The error is logged with its stack trace, and register still returns normally
                // after the dispatcher change has been made.
                ServiceServlet.log.error((Object)ex.getMessage());
                ex.printStackTrace();
            }
        }
        else {
            ServiceServlet.log.info((Object)StringDecryptor.decryptXorString(""));
        }
    }
    
    @Override
    public void deliver(final Relation relation, final Object request) throws Exception {
        this.delegate.saveResult(relation, (HttpServletRequest)request);
    }
    
    @Override
    public Thought exchange(final Thought thought, final Thought otherThought, final byte mode, final Object request) throws Exception {
        // The moved thought is returned whatever happens with the extension below.
        final Thought result = this.delegate.moveRecord(thought, otherThought, mode, (HttpServletRequest)request);
        final Extension extension = Extension.find(StringDecryptor.decryptXorString(""));
        if (extension != null) {
            try {
                // Anything thrown in this block, including a failure in reading the result's id,
                // is logged and swallowed.
                final DatabaseSettings databaseSettings = new DatabaseSettings(result);
                ServiceServlet.log.info((Object)StringDecryptor.decryptXorString(""));
                ServiceServlet.log.info((Object)(StringDecryptor.decryptXorString("") + result.getId().toString() + StringDecryptor.decryptXorString("")));
                extension.writeRecord(databaseSettings, true, true);
                ServiceServlet.log.info((Object)(StringDecryptor.decryptXorString("") + result.getId().toString() + StringDecryptor.decryptXorString("")));
                ServiceServlet.log.info((Object)StringDecryptor.decryptXorString(""));
            }
            catch (Exception ex) {
                ServiceServlet.log.error((Object)ex.getMessage());
                ex.printStackTrace();
            }
        }
        else {
            ServiceServlet.log.info((Object)StringDecryptor.decryptXorString(""));
        }
        return result;
    }
    
    @Override
    public Node2 getIdentity() {
        return this.delegate.getId();
    }
    
    @Override
    public void storeState(final ChangeSet changes, final Object request) throws Exception {
        // getSession(true) creates a session when the request has none, so state can be stored on
        // a first request.
        final HttpSession session = ((HttpServletRequest)request).getSession(true);
        // The change set is created lazily, so even a null changes argument leaves the session
        // with an empty set.
        if (session.getAttribute(StringDecryptor.decryptXorString("")) == null) {
            session.setAttribute(StringDecryptor.decryptXorString(""), (Object)this.newSessionState());
        }
        if (changes != null) {
            this.sessionState(session).merge(changes);
        }
    }
    
    @Override
    public Remote2 getCore() throws Exception {
        // Opens a path under a fixed name through the same call that openPath uses.
        return this.delegate.openPath(StringDecryptor.decryptXorString(""));
    }
    
    @Override
    public ServiceResponse invokeService(final Node2 id, final String name, final Object request) throws Exception {
        return this.delegate.invokeWith(id, name, request);
    }
    
    @Override
    public void clearSession(final Object request) throws Exception {
        ((HttpServletRequest)request).getSession(true).setAttribute(StringDecryptor.decryptXorString(""), (Object)this.newSessionState());
    }
    
    @Override
    public void send(final Thought thought, final Object request) throws Exception {
        this.delegate.writeResponse(thought, (HttpServletRequest)request);
    }
    
    @Override
    public synchronized ThoughtLinkGroups execute(final Object first, final Object second) throws Exception {
        return this.delegate.queryDefault(first, second);
    }
    
    @Override
    public void reset(final Node2 id) {
        // Called from the constructor with the configured root id once the delegate exists.
        this.delegate.removeRecord(id);
    }
    
    @Override
    public void sendTo(final Node2 id, final Node2 otherId, final Object request) throws Exception {
        this.delegate.linkRecords(id, otherId, (HttpServletRequest)request);
    }
    
    @Override
    public ServiceResponse invokeCommand(final Node2 id, final String key, final String value, final Object request) throws Exception {
        return this.delegate.invokeComponent(id, key, value, request);
    }
    
    @Override
    public void restoreState(final ChangeSet changes, final Object request) throws Exception {
        final HttpSession session = ((HttpServletRequest)request).getSession(true);
        // Sets up the change set the same way storeState does before any changes are copied in.
        if (session.getAttribute(StringDecryptor.decryptXorString("")) == null) {
            session.setAttribute(StringDecryptor.decryptXorString(""), (Object)this.newSessionState());
        }
        if (changes != null) {
            // Unlike storeState, which merges the whole set, this copies ids one at a time: all
            // thoughts are drained from the iterator before any relation is read.
            final ChangeIterator iterator = changes.iterator();
            while (iterator.hasNextThought()) {
                final Thought thought = iterator.nextThought();
                this.sessionState(session).addThought(thought.getId());
            }
            while (iterator.hasNextRelation()) {
                final Relation relation = iterator.nextRelation();
                // Only the from and to ends of each relation are kept in the session.
                this.sessionState(session).addRelation(relation.getFrom(), relation.getTo());
            }
        }
    }
    
    // registers a backend for every configured page and collects the links of its start point
    private void initPages(final ServletConfig servletConfig) throws MalformedURLException, IOException, ClassNotFoundException, Exception {
        final Thought thought = null;
        // Each value in the registry is expected to be a ServletSettings; any other type makes the
        // cast throw outside the try, which ends the loop.
        final Registry registry = ServiceContext.getInstance(servletConfig).getRegistry();
        final Enumeration elements = registry.values();
        while (elements.hasMoreElements()) {
            final ServletSettings servletSettings = (ServletSettings)elements.nextElement();
            final String scheme = servletSettings.getScheme();
            final String password = servletSettings.getPassword();
            final String name = servletSettings.getName();
            try {
                // Each page gets its own try, so one failing page is recorded and the loop moves
                // on to the next.
                final AbstractService backend = ConfigLoader.create(servletSettings);
                ServiceServlet.log.info((Object)(StringDecryptor.decryptXorString("") + password + StringDecryptor.decryptXorString("") + name + StringDecryptor.decryptXorString("") + scheme));
                // The backend is registered under the page's getPassword value, the same value
                // used in failure entries.
                this.delegate.registerComponent(password, backend);
                // An empty scheme registers the backend but gathers no start links.
                if (scheme.length() != 0) {
                    final Node2 startId = backend.lookup(scheme, null).key;
                    // Queries the start node with n of 1 and all three flags false, with no
                    // request, since none exists during setup.
                    final ThoughtLinkGroups query = backend.query(startId, 1, false, false, false, null);
                    // An empty result is only logged and is still merged, which adds nothing to
                    // the buffer.
                    if (query.isEmpty()) {
                        ServiceServlet.log.info((Object)(StringDecryptor.decryptXorString("") + password));
                    }
                    this.responseBuffer.mergeFrom(query);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
                // Each failure adds one segment to both strings, so after two failed pages each
                // string holds two entries.
                this.errorLog = String.valueOf(this.errorLog) + StringDecryptor.decryptXorString("") + password + StringDecryptor.decryptXorString("") + ex + StringDecryptor.decryptXorString("");
                this.failedPages = String.valueOf(this.failedPages) + StringDecryptor.decryptXorString("") + password + StringDecryptor.decryptXorString("");
            }
        }
    }
    
    @Override
    public synchronized ThoughtNode lookup(final String name, final Object request) throws Exception {
        // Synchronized like execute, because the shared responseBuffer and failure strings are
        // read here.
        ThoughtNode openModel = null;
        try {
            openModel = this.delegate.openModel(name, (HttpServletRequest)request);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // A failed or null open still yields a fresh ThoughtNode, so callers always get the start
        // links and any failures.
        if (openModel == null) {
            openModel = new ThoughtNode();
        }
        // attaches the collected start links and, if any page failed to load, the failures
        final TagMap properties = new TagMap();
        // The buffer is wrapped with tag 0 and placed in a child map under a fixed name.
        final Attribute2 linksValue = new TaggedValue(0, this.responseBuffer);
        properties.put(StringDecryptor.decryptXorString(""), linksValue);
        openModel.putChild(StringDecryptor.decryptXorString(""), properties);
        // The failure child is added only when at least one page failed, holding both the failed
        // pages and their error text.
        if (this.failedPages.length() > 0) {
            final TagMap failures = new TagMap();
            final Attribute2 pagesValue = new TaggedValue(0, this.failedPages);
            failures.put(StringDecryptor.decryptXorString(""), pagesValue);
            final Attribute2 errorsValue = new TaggedValue(0, this.errorLog);
            failures.put(StringDecryptor.decryptXorString(""), errorsValue);
            openModel.putChild(StringDecryptor.decryptXorString(""), failures);
        }
        return openModel;
    }
    
    static {
        // Runs when the class is initialised, so the logger exists before any constructor logs
        // through it.
        ServiceServlet.log = Logger.getLogger((Class)ServiceServlet.class);
    }
}
