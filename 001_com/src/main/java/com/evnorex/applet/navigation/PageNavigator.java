/*
 * Runs a daemon worker thread that turns navigation commands into remote requests and browser page
 * loads. The public methods record a command code and its arguments, set state to
 * STATE_STOP_REQUESTED and interrupt the thread. run then wakes, resets state to STATE_IDLE and
 * calls the matching show method. Each show method sends a message through exchange, stores the
 * returned PageData in the PageRegistry, and asks the AppletContext to display the URL from the
 * response. A show method returns early when state shows a newer command was recorded, and the
 * command setters and show methods all synchronize on this navigator.
 */
package com.evnorex.applet.navigation;

import com.evnorex.cache.links.GraphException;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.transport.message.IndexedNamedMessage;
import com.evnorex.transport.message.ItemMessage;
import com.evnorex.transport.message.Message;
import com.evnorex.transport.message.NamedItemMessage;
import com.evnorex.transport.message.RemoteObjectClient;
import com.evnorex.bfc.brain.net.response.ErrorResponse;
import com.evnorex.common.node.Node2;
import com.evnorex.applet.PageData;
import com.evnorex.common.net.TaskState;
import com.evnorex.c.ui.GameBoard;
import unnamed.StringDecryptor;

import java.applet.AppletContext;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Vector;

public final class PageNavigator extends Thread implements NavigationTarget {

    /**
     * Context node for requests. Before a named or indexed request it is filled from the session's
     * active key if null, and openPage and exchange(Node2) replace it.
     */
    private Node2 key;

    private static final int STATE_IDLE = 3;

    private static final int COMMAND_OPEN_NAMED_PAGE = 6;

    private static final int COMMAND_OPEN_INDEXED_PAGE = 8;

    private static final int STATE_RUNNING = 1;

    private String pendingIndex;

    private AppletContext appletContext = null;

    /**
     * Equals 2 and signals that a command was recorded but not yet picked up by run.
     */
    private static final int STATE_STOP_REQUESTED = STATE_RUNNING + 1;

    /**
     * Starts at -1, which run sends to the default branch, so nothing happens until a setter
     * stores a code; it is not reset after a command runs.
     */
    private int command = -1;

    private int pageIndex;

    private static final int STATE_CLEARED = 0;

    private URL baseUrl;

    /**
     * Volatile so that the worker thread sees a value written by a command setter on the calling
     * thread.
     */
    private volatile int state = STATE_IDLE;

    private PageRegistry registry;

    private static final int COMMAND_OPEN_CONTEXT = 5;

    /**
     * Looked up by position in showItem, which casts each entry to TaskState.
     */
    private Vector items = new Vector();

    private GameBoard session;

    private String targetFrame = null;

    private String pendingName;

    private String emptyText = new String();

    private static String defaultLabel = StringDecryptor.decryptXorString(""); //$NON-NLS-1$

    private static final int COMMAND_OPEN_ITEM = 7;

    @Override
    public void run() {
        main: while (true) {
            // Wait until a new command interrupts the sleep
            if (state != STATE_STOP_REQUESTED) {
                // Sleeps in one-minute steps and leaves only on interrupt, so an idle worker waits
                // here until a setter calls interrupt.
                while (true) {
                    try {
                        sleep(60000);
                    } catch (final InterruptedException ie) {
                        break;
                    }
                }
            } else {
                // A command given while the last one ran is taken here without sleeping: drop its interrupt
                interrupted();
            }
            // Reset before dispatch, so a setter that runs after this point leaves
            // STATE_STOP_REQUESTED. The show methods check it to abandon work, and the next pass
            // of the loop skips the sleep because of it.
            state = STATE_IDLE;
            try {
                switch (command) {
                case COMMAND_OPEN_NAMED_PAGE:
                    showNamedPage(pendingName);
                    break;
                case COMMAND_OPEN_INDEXED_PAGE:
                    showIndexedPage(pendingName);
                    break;
                case COMMAND_OPEN_ITEM:
                    showItem(pendingIndex);
                    break;
                case COMMAND_OPEN_CONTEXT:
                    showContext(key);
                    break;
                case STATE_CLEARED:
                default:
                    break;
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests results for node and caches them in the registry's secondary table under the
     * URL-encoded node text. It then opens three documents: the response URL in targetFrame and
     * two URLs built from baseUrl, the node's brain path and the node text.
     */
    private synchronized void showContext(final Node2 node)
            throws Exception {
        final ItemMessage message = new ItemMessage();
        message.setItem(node);
        final ServiceResponse response = (ServiceResponse) exchange(message);
        if (state == STATE_STOP_REQUESTED) {
            return;
        }
        // A null response ends the command without caching or navigating.
        if (response == null) {
            return;
        }
        final PageData pageData = new PageData();
        pageData.setContext(node);
        pageData.setItems(response.getResults());
        registry.putSecondary(URLEncoder.encode(node.toString(), StringDecryptor.decryptXorString("")), pageData); //$NON-NLS-1$
        if (state == STATE_STOP_REQUESTED) {
            return;
        }
        appletContext.showDocument(new URL(response.getMessage()),
                targetFrame);
        
        final StringBuilder buf = new StringBuilder();
        // Index of the last slash in baseUrl; the substring up to it drops both the final path
        // segment and the slash, so a base ending in "/dir/page" gives a prefix ending in "/dir".
        final int slashIndex = baseUrl.toString().lastIndexOf('/');
        buf.append(baseUrl.toString().substring(0,slashIndex));
        
        // Resolves node to the Thought whose brain path goes into both URLs below.
        final Thought graphNode = session.getState().findPage(node);
        
        buf.append(StringDecryptor.decryptXorString("")); //$NON-NLS-1$
        buf.append(URLEncoder.encode(graphNode.getBrainPath(),StringDecryptor.decryptXorString(""))); //$NON-NLS-1$
        buf.append(StringDecryptor.decryptXorString("")); //$NON-NLS-1$
        buf.append(URLEncoder.encode(node.toString(),StringDecryptor.decryptXorString(""))); //$NON-NLS-1$
        appletContext.showDocument(new URL(buf.toString()),StringDecryptor.decryptXorString("")); //$NON-NLS-1$
        
        // Clears the builder so the second URL can be built from the same parts.
        buf.setLength(0);
        buf.append(baseUrl.toString().substring(0,slashIndex));
        buf.append(StringDecryptor.decryptXorString("")); //$NON-NLS-1$
        buf.append(URLEncoder.encode(graphNode.getBrainPath(),StringDecryptor.decryptXorString(""))); //$NON-NLS-1$
        buf.append(StringDecryptor.decryptXorString("")); //$NON-NLS-1$
        buf.append(URLEncoder.encode(node.toString(),StringDecryptor.decryptXorString("")));
        appletContext.showDocument(new URL(buf.toString()),StringDecryptor.decryptXorString(""));
        
    }

    /**
     * Follows the same flow as showNamedPage, but the request also carries pageIndex and the
     * results go to the tertiary table. A response code of -2 still caches the results but opens
     * no document.
     */
    private synchronized void showIndexedPage(final String service)
            throws Exception {
        if (key == null) {
            key = session.getState().getActiveKey();
        }
        if (state == STATE_STOP_REQUESTED) {
            return;
        }
        IndexedNamedMessage request = new IndexedNamedMessage();
        request.setItemNameIndex(key, service, pageIndex);
        final ServiceResponse rs = (ServiceResponse) exchange(request);
        final PageData pageData = new PageData();
        pageData.setContext(key);
        pageData.setItems(rs.getResults());
        registry.putTertiary(URLEncoder.encode(key.toString(), StringDecryptor.decryptXorString("")), pageData); //$NON-NLS-1$
        if (state == STATE_STOP_REQUESTED) {
            return;
        }

        if (rs.getCode() != -2) {
            appletContext.showDocument(new URL(rs.getMessage()), targetFrame);
        }

    }

    @Override
    public synchronized void openByName(final String name) {
        // Every command setter keeps this order: mark a command pending, store its arguments, set
        // the code, then interrupt. Setters share this monitor with the show methods, so a new
        // command is recorded only after a running show method returns.
        state = STATE_STOP_REQUESTED;
        pendingName = name;
        command = COMMAND_OPEN_NAMED_PAGE;
        interrupt();
    }

    @Override
    public synchronized void openByIndex(final String index)
            throws IndexOutOfBoundsException, NumberFormatException {
        // The index text is not parsed here. showItem parses it on the worker thread, so a
        // NumberFormatException or out-of-range index reaches run's catch and never this caller.
        state = STATE_STOP_REQUESTED;
        pendingIndex = index;
        command = COMMAND_OPEN_ITEM;
        interrupt();
    }

    /**
     * Sets key first and then reuses openIndexedPage, so the indexed request uses this node and
     * not the session's active key.
     */
    public synchronized void openPage(final Node2 key, final String service,
            final int page) {
        this.key = key;
        openIndexedPage(service, page);
    }

    /**
     * Turns an ErrorResponse received in place of a result into a GraphException carrying its code
     * and message; any other object passes through unchanged.
     */
    private void throwIfError(final Object rs) throws GraphException {
        if (rs instanceof ErrorResponse) {
            final ErrorResponse errorResponse = (ErrorResponse) rs;
            throw new GraphException(errorResponse.getCode(), errorResponse
                    .getMessage());
        }
    }

    public synchronized void openIndexedPage(final String service,
            final int index) {
        pageIndex = index;
        state = STATE_STOP_REQUESTED;
        pendingName = service;
        command = COMMAND_OPEN_INDEXED_PAGE;
        interrupt();
    }

    /**
     * Parses the index, fetches that entry of items and hands it to the session's dispatchState. A
     * null entry is skipped, and a position outside items makes elementAt throw.
     */
    private synchronized void showItem(final String index)
            throws IndexOutOfBoundsException, NumberFormatException {
        final int indexInt = Integer.parseInt(index);
        if (state == STATE_STOP_REQUESTED) {
            return;
        }
        final TaskState taskState = (TaskState) items.elementAt(indexInt);
        if (state == STATE_STOP_REQUESTED) {
            return;
        }
        if (taskState != null) {
            session.dispatchState(taskState);
        }
    }

    /**
     * Starts the worker thread as its last step, after every field the thread reads has been
     * assigned.
     */
    public PageNavigator(final URL baseUrl, final String targetFrame, AppletContext context,
            GameBoard board, PageRegistry registry) {
        this.baseUrl = baseUrl;
        this.appletContext = context;
        this.targetFrame = targetFrame;
        this.session = board;
        this.registry = registry;
        // Must come before start, because setDaemon on a running thread throws
        // IllegalThreadStateException; as a daemon, the worker does not keep the JVM alive.
        setDaemon(true);
        start();
    }

    /**
     * Sends a NamedItemMessage for key and service and caches the results in the primary table
     * under the URL-encoded key text. It then opens the response message as a URL in targetFrame.
     */
    private synchronized void showNamedPage(final String service)
            throws Exception {
        // Falls back to the session's active key when no command has set one, and the fallback
        // stays in key for later commands.
        if (key == null) {
            key = session.getState().getActiveKey();
        }
        if (state == STATE_STOP_REQUESTED) {
            return;
        }
        NamedItemMessage request = new NamedItemMessage();
        request.setItemName(key, service);
        // The cast expects every non-error reply to be a ServiceResponse; any other type throws
        // ClassCastException, which run prints.
        final ServiceResponse rs = (ServiceResponse) exchange(request);
        final PageData pageData = new PageData();
        pageData.setContext(key);
        pageData.setItems(rs.getResults());
        registry.putPrimary(URLEncoder.encode(key.toString(), StringDecryptor.decryptXorString("")), pageData); //$NON-NLS-1$
        if (state == STATE_STOP_REQUESTED) {
            return;
        }
        appletContext.showDocument(new URL(rs.getMessage()), targetFrame);
    }

    /**
     * Only queues a context command for key; the remote call happens later in showContext on the
     * worker thread.
     */
    @Override
    public synchronized void exchange(final Node2 key)
            throws Exception {
        state = STATE_STOP_REQUESTED;
        this.key = key;
        command = COMMAND_OPEN_CONTEXT;
        interrupt();
    }
    
    /**
     * Builds a new RemoteObjectClient on baseUrl for every request, and turns error replies into a
     * GraphException before returning.
     */
    private Object exchange(Message req) throws GraphException, ClassNotFoundException, IOException {
        Object rsp = new RemoteObjectClient(baseUrl).exchange(req);
        throwIfError(rsp);
        return rsp;
    }

}
