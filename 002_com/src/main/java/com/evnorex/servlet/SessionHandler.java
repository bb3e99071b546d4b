/*
 * Adapts servlet-side calls onto a ServiceClient context built from a ServerConfig, which is given
 * directly or taken as the sole entry of the servlet's handler registry. init reads the session
 * key, class name, read-only flag and interceptor class from that config, builds the protocol
 * dispatcher and the ServiceClient delegate, and then setUp creates an evaluator that serves both
 * as the delegate's evaluator and as the message listener. Most operations pass their user object
 * to the listener first and then forward to the delegate while holding this handler's monitor.
 * Separately, prepare and process keep per-session query state as a CacheRequest stored in the
 * HttpSession.
 */
package com.evnorex.servlet;

import com.evnorex.cache3.CacheRequest;
import com.evnorex.cache3.ClassLoader;
import com.evnorex.cache3.Cursor2;
import com.evnorex.cache3.DefaultQueryResult;
import com.evnorex.data.Context;
import com.evnorex.data.ServiceClient;
import com.evnorex.access.AccessChecker;
import com.evnorex.config3.HandlerRegistry;
import com.evnorex.config3.ServerConfig;
import com.evnorex.connection.AbstractGraphStore;
import com.evnorex.connection.Evaluator;
import com.evnorex.connection.QueryRegistry;
import com.evnorex.report.xml.XmlModelParser;
import com.evnorex.data.model.Invoker;
import com.evnorex.data.model.RequestDispatcher2;
import com.evnorex.data.model.SearchResult;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.StringValue;
import com.evnorex.model.DataNode;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.cache.servlet2.ConnectionPool;
import com.evnorex.cache.servlet2.InvalidRequestException;
import com.evnorex.servlet.context.ContextAccessor;

import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import unnamed.StringDecryptor;

/**
 * Handler that forwards requests to a service client and keeps
 * per-session query state in the HTTP session.
 *
 */
public class SessionHandler
    extends AbstractHandler {

    public static final String DEFAULT_KEY =
        StringDecryptor.decrypt("");

    /**
     * Whether the session is stateful. Default is false.
     */
    private boolean stateful;

    /**
     * Handler class name.
     */
    private String className;

    /**
     * Underlying context.
     */
    private Context delegate;

    /**
     * Logging instance.
     */
    private static org.apache.log4j.Logger logger =
        org.apache.log4j.Logger.getLogger(
        SessionHandler.class);

    /**
     * Underlying handle to the server.
     */
    private RequestDispatcher2 protocol;

    /**
     * Reference handle to the server.
     */
    private Node2 sessionKey =
        new StringValue(StringDecryptor.decrypt(""));

    /**
     * Descriptor being used.
     */
    private ServerConfig descriptor;

    /**
     * State of the query cache system.
     */
    private QueryRegistry state = null;

    /**
     * Invocation interceptor.
     */
    private AccessChecker interceptor;

    /**
     * Replaces any query state the session already holds with fresh empty state. getSession(true)
     * creates a session if none exists, and the cast means the request must be an
     * HttpServletRequest.
     */
    @Override
    public void cleanup(Object request) throws Exception {

        HttpSession session;

        session = ((HttpServletRequest)request).getSession(true);
        session.setAttribute(
            StringDecryptor.decrypt(""),
            newSessionState());
    }

    /**
     * The delegate is always the ServiceClient built in initDelegate, so this cast, and the ones
     * in invokeWithArgs and invoke, succeed only if that class also implements RequestDispatcher2.
     */
    @Override
    public synchronized SearchResult invokeTarget(
        Node2 nodeHandle,
        String typeName,
        Object cookie) throws Exception {

        return ((RequestDispatcher2)delegate).invokeTarget(
                   nodeHandle,
                   typeName,
                   cookie);
    }

    /**
     * Only reports the delegate's open state; no listener delivery happens here.
     */
    @Override
    public synchronized boolean isActive() throws Exception {

        return delegate.isOpen();
    }

    /**
     * Creates the evaluator, attaches it to the delegate and uses it as
     * message listener.
     */
    protected void setUp() throws Exception {

        // The evaluator is built reflectively from the descriptor. The interceptor is attached
        // only when one was loaded and the evaluator is an AbstractGraphStore; otherwise it is
        // left unattached.
        Evaluator simulation = ClientFactory.createService(descriptor);

        if (interceptor != null) {

            if (simulation instanceof AbstractGraphStore) ((AbstractGraphStore)simulation).appendNodeKey(interceptor);
        }

        ((ServiceClient)delegate).setEvaluator(simulation);

        // setListener wraps the evaluator in a new MessageDispatcher, which uses it as the sink
        // only if it implements MessageSink; otherwise later deliver calls reach no sink. This
        // must run after the delegate exists, because the line above casts it.
        setListener(simulation);
    }

    @Override
    public synchronized SearchResult invokeWithArgs(
        Node2 nodeHandle,
        String typeName,
        String key,
        Object cookie) throws Exception {

        return ((RequestDispatcher2)delegate).invokeWithArgs(
                nodeHandle,
                typeName,
                key,
                cookie);
    }

    /**
     * Gives access to the object representing query state for this session.
     *
     * @param session Instance of the HttpSession.
     *
     * @return Current state for the session.
     */
    private CacheRequest getSessionState(HttpSession session) {

        return (CacheRequest)session.getAttribute(
                   StringDecryptor.decrypt(""));
    }

    /**
     * Constructor.
     *
     * @param descriptor Server configuration.
     * @exception ClassNotFoundException Thrown if handler cannot be
     * found.
     * @exception InstantiationException Thrown if the handler cannot
     * be instantiated.
     * @exception IllegalAccessException Thrown if a constructor cannot
     * be accessed.
     * @exception NoSuchMethodException
     * @exception InvocationTargetException
     * @exception InvalidRequestException
     * @exception Exception.
     */
    public SessionHandler(ServerConfig descriptor)
        throws ClassNotFoundException,
               InstantiationException,
               IllegalAccessException,
               NoSuchMethodException,
               InvocationTargetException,
               InvalidRequestException,
               java.lang.Exception {

        // The descriptor must be assigned before init, since init reads every setting from it.
        this.descriptor = descriptor;
        init();
    }

    /**
     * Fetches a data node from the delegate.
     *
     * @param filePath Name passed to the delegate, or null for the default.
     * @param eventObject User object.
     *
     * @return Data node.
     */
    @Override
    public synchronized DataNode fetch(String filePath, Object eventObject)
        throws Exception {

        // Unlike notifyListener and flush, this delivers the user object even when it is null,
        // leaving the null case to the dispatcher's sink.
        listener.deliver(eventObject);

        // A null name selects the delegate's initial context instead of a lookup.
        if (filePath == null) {

            return delegate.getInitialContext();
        }

        return delegate.lookup(filePath);
    }

    @Override
    public synchronized void submit(Node2 eventHandle)
        throws Exception {

        // Sets the name later returned by currentKey; no listener delivery happens here.
        delegate.setCurrentName(eventHandle);
    }

    @Override
    public synchronized void transfer(
        Node2 sourceHandle,
        Node2 targetHandle,
        Object eventObject) throws Exception {

        listener.deliver(eventObject);

        delegate.bindName(
            sourceHandle,
            targetHandle);
    }

    @Override
    public synchronized EdgeTable invoke(Object invocationId, Object eventObject)
        throws Exception {

        // notifyListener skips delivery when eventObject is null.
        notifyListener(eventObject);

        Invoker invoker = (Invoker)delegate;

        return ((Invoker)delegate).invoke(invocationId, eventObject);
    }

    @Override
    public synchronized Node2 currentKey()
        throws Exception {

        // Until submit is called, this is the sessionKey set in initDelegate: the descriptor's
        // name, or the field's default value.
        return delegate.getCurrentName();
    }

    @Override
    public synchronized void handleUpdate(Item itemValue, Object eventObject)
        throws Exception {

        listener.deliver(eventObject);
        delegate.addEntry(itemValue);
    }

    @Override
    public synchronized Link2 process(
        Node2 sessionHandle,
        Node2 invocationHandle,
        byte linkType,
        Object eventObject) throws Exception {

        listener.deliver(eventObject);
        return delegate.bindNew(
                   sessionHandle,
                   invocationHandle,
                   linkType);
    }

    @Override
    public synchronized void handleEvent(Link2 eventValue, Object eventObject)
        throws Exception {

        listener.deliver(eventObject);
        delegate.unbindBinding(eventValue);
    }

    @Override
    public void prepare(CacheRequest model, Object userObject)
        throws Exception {

        HttpSession session;

        // prepare makes sure session state exists, then hands a non-null model to process, which
        // repeats the same existence check before recording the model.
        session = ((HttpServletRequest)userObject).getSession(true);

        if (session.getAttribute(StringDecryptor.decrypt(""))
            == null) {

            session.setAttribute(
                StringDecryptor.decrypt(""),
                newSessionState());
        }

        if (model != null) {

            process(model, userObject);
        }
    }

    /**
     * Loads the interceptor by class name.
     *
     * @param name Class name of the interceptor.
     *
     * @return Interceptor instance, or null if no name is given.
     */
    private AccessChecker loadDelegate(String name)
        throws Exception {

        // A null name yields a null interceptor, so setUp skips attaching one. A given name is
        // instantiated through its no-argument constructor.
        String className = name;

        if (className != null) {

            logger.info(new StringBuilder(StringDecryptor.decrypt(""))
                     .append(className).toString());

            ClassLoader cl = new ClassLoader(className);

            return (AccessChecker)cl.newDefaultInstance();
        }

        return null;
    }

    @Override
    public synchronized EdgeTable request(
        Node2 searchHandle,
        int upstream,
        boolean downstream,
        boolean inbound,
        boolean edgesOnly,
        Object eventObject) throws Exception {

        // The depth and the three flags are passed to loadEdges unchanged and in the same order as
        // the abstract request declares them.
        listener.deliver(eventObject);
        return delegate.loadEdges(
                   searchHandle,
                   upstream,
                   downstream,
                   inbound,
                   edgesOnly);
    }

    /**
     * Gives access to the state of the query cache system.
     *
     * @return Currents state of the query cache.
     */
    public QueryRegistry getState() {

        return state;
    }

    /**
     * Creates the delegate and sets it up.
     */
    private void initDelegate()
        throws Exception {

        // The query registry from the parsed document is kept in state, exposed by getState, and
        // shared with the delegate.
        XmlModelParser parser = descriptor.getHandle();

        state = parser.getDocument();

        // protocol was built by init just before this call and is null when the descriptor names
        // no dispatcher class.
        delegate =
            new ServiceClient(
            state,
            protocol);

        delegate.setCurrentName(sessionKey);
        // The descriptor's isSecure value, held in stateful, becomes the delegate's read-only
        // flag.
        delegate.setReadOnly(stateful);
        setUp();
    }

    @Override
    public synchronized SearchResult invoke(Node2 nodeHandle, Object cookie)
        throws Exception {

        return ((RequestDispatcher2)delegate).invoke(
                   nodeHandle,
                   cookie);
    }

    @Override
    public void process(CacheRequest model, Object userObject)
        throws Exception {

        HttpSession session;

        // The cast means the user object must be an HttpServletRequest; the session is created if
        // absent so its state can be stored.
        session = ((HttpServletRequest)userObject).getSession(true);

        if (session.getAttribute(StringDecryptor.decrypt(""))
            == null) {

            session.setAttribute(
                StringDecryptor.decrypt(""),
                newSessionState());
        }

        if (model != null) {

            Link2 link = null;

            // The cursor is read in a single pass, with all items first and then all links. For
            // example, a model with two items and one link adds two keys and then one source and
            // target pair.
            Cursor2 cursor = model.cursor();

            while (cursor.hasNextItem()) {

                Item item = cursor.nextItem();

                // The state is fetched from the session on each step, so additions go to whatever
                // object the session currently holds.
                getSessionState(session).add(item.getKey());
            }

            while (cursor.hasNextLink()) {

                link = cursor.nextLink();

                getSessionState(session).add(
                    link.getSource(),
                    link.getTarget());
            }
        }
    }

    @Override
    public synchronized void flush(Object data) throws Exception {

        // A null argument skips notification, but the delegate still reconnects.
        if (data != null) listener.deliver(data);

        delegate.reconnect();
    }

    /**
     * Only constructs a ConnectionPool and discards it, printing any exception or error raised.
     */
    public static void main(String[] args) {

        try {

            new ConnectionPool();

            StringDecryptor.decrypt("");

        } catch (Exception e) {

            e.printStackTrace();

        } catch (Throwable e) {

            e.printStackTrace();
        }
    }

    @Override
    public synchronized Item transform(
        Item source,
        Item target,
        byte linkType,
        Object eventObject) throws Exception {

        // The result is the Item returned by bindWithAttrs for the two items and the link type.
        listener.deliver(eventObject);

        return delegate.bindWithAttrs(
                   source,
                   target,
                   linkType);
    }

    /**
     * Returns the class name read from the descriptor.
     *
     * @return Name of the class.
     */
    public String getName() {

        // This is the descriptor's servlet name captured in init and may be null.
        return className;
    }

    @Override
    public Context getHandle() throws Exception {

        // Unlike most methods, this accessor is not synchronized and returns the live delegate.
        return delegate;
    }

    @Override
    public synchronized void sendOn(Node2 eventHandle, Object eventObject) throws Exception {

        // Delivers the user object to the listener and then asks the delegate to invoke the given
        // key.
        listener.deliver(eventObject);
        delegate.invoke(eventHandle);
    }

    /**
     * Constructor.
     *
     * @param servletConfig Servlet configuration.
     * @exception InvalidRequestException Thrown if the registry does not hold
     * exactly one configuration.
     * @exception Exception.
     */
    public SessionHandler(ServletConfig servletConfig)
        throws ClassNotFoundException,
               InstantiationException,
               IllegalAccessException,
               NoSuchMethodException,
               InvocationTargetException,
               InvalidRequestException,
               java.lang.Exception {

        // The registry must hold exactly one entry; its key, not its value, is the ServerConfig.
        // The loop therefore assigns that single key.
        HandlerRegistry params =
            ContextAccessor.getInstance(servletConfig).getRegistry();

        if (params.size() != 1)
            throw new InvalidRequestException(
                StringDecryptor.decrypt(""));

        Enumeration en = params.keys();

        while (en.hasMoreElements()) {

            descriptor = (ServerConfig)en.nextElement();
        }

        init();
    }

    /**
     * Reads the descriptor and sets up the handler.
     */
    private void init()
        throws ClassNotFoundException,
               InstantiationException,
               IllegalAccessException,
               NoSuchMethodException,
               InvocationTargetException,
               InvalidRequestException,
               java.lang.Exception {

        String name;

        // sessionKey keeps its field-initializer value unless the descriptor supplies a name.
        if ((name = descriptor.getName()) != null) {

            sessionKey = new StringValue(name);
        }

        className = descriptor.getServletName();

        stateful = descriptor.isSecure();

        String interceptorName = descriptor.getHost();

        // The interceptor must be loaded before initDelegate, because setUp reads it.
        interceptor = loadDelegate(interceptorName);

        // The protocol must exist before initDelegate, because the delegate is constructed with
        // it.
        protocol =
            ProtocolFactory.createProtocol(
                descriptor);

        initDelegate();
    }

    /**
     * Creates empty per-session query state.
     */
    private CacheRequest newSessionState() {

        // A new instance is made on each call, so no two sessions share query state.
        return new DefaultQueryResult(new Vector(),
                                        new Vector());
    }
}
