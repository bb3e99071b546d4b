/*
 * Runs one daemon worker thread that performs remote requests one at a time. Each public command
 * method stores its arguments, sets command, sets state to 2 and interrupts the thread. run then
 * wakes, sets state back to 3 and hands the command to one of four private workers. The workers
 * exchange a message with the server at url, file the reply's entries in the EndpointRegistry as
 * SessionData keyed by the URL-encoded node, and ask the AppletContext to show a page. Setters and
 * workers all lock this object, so a caller blocks while a command is running.
 */
package com.evnorex.data.model;

import com.evnorex.core.GameCanvas;
import com.evnorex.common.node.Node2;
import com.evnorex.model.CacheException;
import com.evnorex.net.message.LabelledReferenceMessage;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.NamedReferenceMessage;
import com.evnorex.net.message.ReferenceMessage;
import com.evnorex.net.message.UrlExchange;
import com.evnorex.request.handler.Result;
import com.evnorex.ui.SessionData;

import java.applet.AppletContext;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Vector;

import unnamed.StringDecryptor;

public final class FileItem extends Thread implements Dispatcher
{
    private static String emptyValue = StringDecryptor.decrypt("");
    private static final int STATE_READY = 1;
    private static final int COMMAND_NONE = 0;
    private static final int COMMAND_REMOVE = 7;
    private static final int STATE_STOPPED = 2;
    private static final int COMMAND_POST = 6;
    private URL url;
    private String target = null;
    private AppletContext appletContext = null;
    private GameCanvas appContext = null;
    private Vector items = new Vector();
    /**
     * Node the workers act on; set by bind or bindAndRequest, or filled from the settings view's
     * root node by postAndShow and postForm when still null.
     */
    private Node2 node = null;
    private String itemKey = null;
    private String text = new String();
    private String payload = null;
    /**
     * Pending work: 5 submit, 6 post, 7 remove, 8 page. The initial -1 matches no case. It is
     * never cleared, and a second setter call before run takes the first simply overwrites it.
     */
    private int command;
    private static final int STATE_IDLE = 3;
    private EndpointRegistry registry;
    private int count = 0;
    /**
     * 2 means a command is set but not yet taken by run, and 3 means run has taken it or is
     * waiting. The field is volatile so that run's unlocked reads see writes made under the lock.
     */
    private volatile int state;
    private static final int COMMAND_SUBMIT = 5;
    private static final int COMMAND_PAGE = 8;
    
    public FileItem(final URL url, final String target, final AppletContext appletContext, final GameCanvas appContext, final EndpointRegistry registry) {
        super();
        this.url = url;
        this.appletContext = appletContext;
        this.target = target;
        this.appContext = appContext;
        this.state = 3;
        this.command = -1;
        this.registry = registry;
        // As a daemon, this thread does not keep the JVM alive. start() comes last, after every
        // field is set.
        this.setDaemon(true);
        this.start();
    }
    
    /**
     * Command 6 sends the node and text s, files the reply with putById and shows the reply's
     * label in the target frame. A state of 2 at a check means a newer command is pending, so this
     * one stops and run takes the newer one next.
     */
    private synchronized void postAndShow(final String s) throws Exception {
        if (this.node == null) {
            this.node = this.appContext.getSettingsView().getRootNode();
        }
        if (this.state == 2) {
            return;
        }
        final NamedReferenceMessage namedReferenceMessage = new NamedReferenceMessage();
        namedReferenceMessage.assign(this.node, s);
        // sendMessage turns a Result reply into a CacheException, so this cast only sees non-fault
        // replies.
        final SearchResult searchResult = (SearchResult)this.sendMessage(namedReferenceMessage);
        final SessionData sessionData = new SessionData();
        sessionData.setRoot(this.node);
        sessionData.setItems(searchResult.getEntries());
        this.registry.putById(URLEncoder.encode(this.node.toString(), StringDecryptor.decrypt("")), sessionData);
        if (this.state == 2) {
            return;
        }
        this.appletContext.showDocument(new URL(searchResult.getLabel()), this.target);
    }
    
    /**
     * Queues command 6 with payload as its text. If run is busy, the pending state of 2 makes it
     * take this command on its next pass without sleeping.
     */
    @Override
    public synchronized void discard(final String payload) {
        this.state = 2;
        this.payload = payload;
        this.command = 6;
        this.interrupt();
    }
    
    /**
     * Queues command 7. itemKey is parsed only when removeItem runs on the worker thread, so a bad
     * key is printed by run and not thrown to this caller.
     */
    @Override
    public synchronized void select(final String itemKey) throws IndexOutOfBoundsException, NumberFormatException {
        this.state = 2;
        this.itemKey = itemKey;
        this.command = 7;
        this.interrupt();
    }
    
    public synchronized void requestPageAt(final String payload, final int count) {
        this.count = count;
        this.state = 2;
        this.payload = payload;
        this.command = 8;
        this.interrupt();
    }
    
    /**
     * Command 5 sends target, ignores a null reply, files the entries with putByCode and shows the
     * reply's label. It then opens two more URLs, each built from the base of url, the target's
     * item key and the target, all URL-encoded.
     */
    private synchronized void runSubmit(final Node2 target) throws Exception {
        final ReferenceMessage referenceMessage = new ReferenceMessage();
        referenceMessage.setTarget(target);
        final SearchResult searchResult = (SearchResult)this.sendMessage(referenceMessage);
        if (this.state == 2) {
            return;
        }
        if (searchResult == null) {
            return;
        }
        final SessionData sessionData = new SessionData();
        sessionData.setRoot(target);
        sessionData.setItems(searchResult.getEntries());
        this.registry.putByCode(URLEncoder.encode(target.toString(), StringDecryptor.decrypt("")), sessionData);
        if (this.state == 2) {
            return;
        }
        this.appletContext.showDocument(new URL(searchResult.getLabel()), this.target);
        // base URL without the last path segment
        final int lastIndex = this.url.toString().lastIndexOf(47);
        final String substring = this.url.toString().substring(0, lastIndex);
        final com.evnorex.model.Item item = this.appContext.getSettingsView().getItem(target);
        String s = String.valueOf(substring) + StringDecryptor.decrypt("") + URLEncoder.encode(item.getKey().toString(), StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + URLEncoder.encode(target.toString(), StringDecryptor.decrypt(""));
        this.appletContext.showDocument(new URL(s), StringDecryptor.decrypt(""));
        s = String.valueOf(substring) + StringDecryptor.decrypt("") + URLEncoder.encode(item.getKey().toString(), StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + URLEncoder.encode(target.toString(), StringDecryptor.decrypt(""));
        this.appletContext.showDocument(new URL(s), StringDecryptor.decrypt(""));
    }
    
    private Object sendMessage(final Message message) throws CacheException, ClassNotFoundException, IOException {
        final Object exchange = new UrlExchange(this.url).exchange(message);
        this.checkFault(exchange);
        return exchange;
    }
    
    /**
     * Sets node before queueing command 8, so postForm uses this node instead of the root.
     */
    public synchronized void bindAndRequest(final Node2 node, final String p, final int n) {
        this.node = node;
        this.requestPageAt(p, n);
    }
    
    /**
     * Command 8 works like postAndShow but sends count as well and files with putByName. It skips
     * showing the page when the reply's total is -2.
     */
    private synchronized void postForm(final String s) throws Exception {
        if (this.node == null) {
            this.node = this.appContext.getSettingsView().getRootNode();
        }
        if (this.state == 2) {
            return;
        }
        final LabelledReferenceMessage labelledReferenceMessage = new LabelledReferenceMessage();
        labelledReferenceMessage.assign(this.node, s, this.count);
        final SearchResult searchResult = (SearchResult)this.sendMessage(labelledReferenceMessage);
        final SessionData sessionData = new SessionData();
        sessionData.setRoot(this.node);
        sessionData.setItems(searchResult.getEntries());
        this.registry.putByName(URLEncoder.encode(this.node.toString(), StringDecryptor.decrypt("")), sessionData);
        if (this.state == 2) {
            return;
        }
        if (searchResult.getTotal() != -2) {
            this.appletContext.showDocument(new URL(searchResult.getLabel()), this.target);
        }
    }
    
    @Override
    public void run() {
        // Each pass waits for or takes one command and runs it. A worker's exception is printed
        // and the loop goes on.
        while (true) {
            if (this.state != 2) {
                // sleep until a new command interrupts this thread
                try {
                    while (true) {
                        Thread.sleep(60000L);
                    }
                }
                catch (InterruptedException ex) {
                    // Marks the command as taken, so any setter call from now on counts as a new
                    // command for the next pass.
                    this.state = 3;
                }
            }
            else {
                // a command given while the last one ran is taken here without sleeping: drop its interrupt
                Thread.interrupted();
                this.state = 3;
            }
            try {
                switch (this.command) {
                    case 5: {
                        this.runSubmit(this.node);
                        continue;
                    }
                    case 6: {
                        this.postAndShow(this.payload);
                        continue;
                    }
                    case 7: {
                        this.removeItem(this.itemKey);
                        continue;
                    }
                    case 8: {
                        this.postForm(this.payload);
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }
    
    /**
     * Any reply that is not a Result passes through unchanged.
     */
    private void checkFault(final Object o) throws CacheException {
        if (o instanceof Result) {
            final Result result = (Result)o;
            throw new CacheException(result.getCode(), result.getMessage());
        }
    }
    
    /**
     * Command 7 parses s as an index, takes that element of items as an AWTEvent and dispatches it
     * to the canvas. For example, "2" dispatches the third element. A non-number or out-of-range
     * index throws, and run prints it.
     */
    private synchronized void removeItem(final String s) throws IndexOutOfBoundsException, NumberFormatException {
        final int int1 = Integer.parseInt(s);
        if (this.state == 2) {
            return;
        }
        final java.awt.AWTEvent event = (java.awt.AWTEvent)this.items.elementAt(int1);
        if (this.state == 2) {
            return;
        }
        if (event != null) {
            this.appContext.dispatchEvent(event);
        }
    }
    
    @Override
    public synchronized void bind(final Node2 node) throws Exception {
        this.state = 2;
        this.node = node;
        this.command = 5;
        this.interrupt();
    }
}
