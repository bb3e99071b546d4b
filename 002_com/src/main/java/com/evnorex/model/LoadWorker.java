/*
 * Runs as a background thread that loads edge data for one item at a time and feeds the resulting
 * items and links into a NavigationController. Callers post work with request, which stores the
 * item and load options and sets the state to requested. run polls that state, loads through the
 * Context, commits the data type by type, and then sends two ImageMessage packets to every
 * registered listener. If a newer request arrives mid-load, checks in run, feedItems and
 * collectItems abandon the current work so the loop can pick up the new item. isReady and isDone
 * let callers read progress from the state and finished fields.
 */
package com.evnorex.model;

import com.evnorex.data.Context;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.common.node.Node2;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public final class LoadWorker extends Thread {

    Item currentItem;
    Item pendingItem;
    Context loader;
    NavigationController cache;
    Vector listeners;
    private boolean finished;
    private boolean deepLoad;
    /**
     * State values read by run. STATE_REQUESTED is set only by request, and it is the signal to
     * abandon work in progress.
     */
    private static int STATE_STOPPED = 1;
    private static int STATE_REQUESTED = 2;
    private static int STATE_IDLE = 3;
    private static int STATE_WORKING = 0;
    private static int STATE_DONE = 4;
    /**
     * Volatile, so that a request or destroy made from another thread is seen by the running loop.
     */
    private volatile int state;
    private boolean loadChildren;
    private boolean loadLinks;
    private boolean loadRelations;
    private boolean loadParents;
    /**
     * Set only by deep requests. run waits until 500 ms past this time before loading.
     */
    private long startTime;
    final int timeoutMillis = 500;


    @Override
    public void run() {
        LoadWorker thread;
        // The loop checks for STATE_STOPPED, which destroy sets, once per pass before taking new
        // work.
        for (thread = this; thread.state != STATE_STOPPED; thread = this) {
            // A pending request is taken over as the current item. Otherwise the pass only cycles
            // the state through to DONE and sleeps.
            if (state == STATE_REQUESTED) {
                state = STATE_WORKING;
                finished = false;
                currentItem = pendingItem;
            } else {
                state = STATE_IDLE;
                finished = true;
                state = STATE_DONE;
            }
            ImageMessage imagemessage;
            // A shallow request keeps the previous startTime, so it also waits if a deep request
            // came in less than 500 ms before. With startTime still 0, there is no wait.
            if (state == STATE_WORKING) {
                // Wait until half a second has passed since a deep-load request
                for (long l = System.currentTimeMillis(); l < startTime + 500L; l = System.currentTimeMillis()) {
                    try {
                        // Because it sleeps in 20 ms steps, the wait can overrun the 500 ms mark
                        // by up to one step.
                        sleep(20L);
                    } catch (InterruptedException _ex) {
                    }
                }

                try {
                    EdgeTable edges = loadData(currentItem);
                    // A newer request came in during the load, so this result is dropped and the
                    // next pass loads pendingItem.
                    if (state == STATE_REQUESTED) {
                        continue;
                    }
                    // Null means no item, or an item without an id, was given.
                    if (edges == null) {
                        state = STATE_IDLE;
                        continue;
                    }
                    edges.isComplete();
                    // commit returns false when feedItems saw a new request. Items and links fed
                    // before that point stay in the controller.
                    if (!commit(edges)) {
                        state = STATE_DONE;
                        continue;
                    }
                    imagemessage = null;
                    imagemessage = new ImageMessage(this);
                    // Type 152 is sent first, then type 207 carrying the loaded item. The same
                    // pair is sent when loading throws a CacheException.
                    imagemessage.setType((short) 152);
                    notifyListeners(imagemessage);
                    imagemessage = new ImageMessage(this);
                    imagemessage.setType((short) 207);
                    imagemessage.setItem(currentItem);
                    notifyListeners(imagemessage);
                } catch (CacheException cachexception) {
                    imagemessage = null;
                    imagemessage = new ImageMessage(this);
                    imagemessage.setType((short) 152);
                    notifyListeners(imagemessage);
                    imagemessage = new ImageMessage(this);
                    imagemessage.setType((short) 207);
                    imagemessage.setItem(currentItem);
                    notifyListeners(imagemessage);
                } catch (Exception exception) {
                    // Failures other than CacheException only print a stack trace and send no
                    // messages.
                    exception.printStackTrace();
                }
                state = STATE_IDLE;
            }
            // Each working pass ends with the state at DONE, so isDone reads true between
            // requests.
            state = STATE_DONE;
            try {
                // The 10 ms sleep keeps the idle loop from spinning.
                sleep(10L);
            } catch (InterruptedException _ex) {
            } catch (Exception exception1) {
                exception1.printStackTrace();
            }
        }

    }

    public boolean isDone() {
        return state == STATE_DONE;
    }

    /**
     * The worker starts idle, with current and pending both set to nodeRef and all load options
     * off. The controller is registered as its first listener. run does no loading until request
     * is called.
     */
    public LoadWorker(NavigationController cache, Context loader, Item nodeRef) {
        this.loader = null;
        currentItem = null;
        pendingItem = null;
        this.cache = null;
        listeners = new Vector();
        state = STATE_IDLE;
        loadChildren = false;
        loadLinks = false;
        loadParents = false;
        loadRelations = false;
        finished = true;
        deepLoad = false;
        startTime = 0L;
        this.loader = loader;
        currentItem = nodeRef;
        pendingItem = nodeRef;
        this.cache = cache;
        addListener(cache);
    }

    public void addListener(EventSink eventsink) {
        // Null and already-registered sinks are ignored, so each listener receives each packet
        // once.
        if (eventsink != null && listeners != null && !listeners.contains(eventsink)) {
            listeners.addElement(eventsink);
        }
    }

    public void destroy() {
        // Only sets the state. run reads it at the top of its loop.
        state = STATE_STOPPED;
    }

    private void notifyListeners(ImageMessage imagemessage) {
        EventSink eventsink;
        // Calls each listener's handlePacket in registration order. The call sits in the loop's
        // update step, so it runs after each element is fetched.
        for (Enumeration enumeration = listeners.elements(); enumeration.hasMoreElements(); eventsink.handlePacket(imagemessage)) {
            eventsink = (EventSink) enumeration.nextElement();
        }

    }

    /**
     * Walks the entries and the links of one link type side by side. Each item is pointed at the
     * controller and added, and each link is added, until both sources run out.
     */
    private boolean feedItems(EdgeTable edges, int linkType, int doneAfter) {
        boolean moreEntries = false;
        int count = 0;
        Enumeration enumeration = edges.entries(linkType);
        Iterator iterator = edges.iterateLinks(linkType);
        moreEntries = enumeration.hasMoreElements();
        for (; moreEntries || iterator.hasNext(); moreEntries = enumeration.hasMoreElements()) {
            if (state == STATE_REQUESTED) {
                // Returning false tells fillAllTypes to skip the remaining types.
                return false;
            }
            if (enumeration.hasMoreElements()) {
                Item thought = (Item) enumeration.nextElement();
                if (thought != null) {
                    thought.setController(cache);
                    cache.addNode(thought);
                }
            }
            if (iterator.hasNext()) {
                Link2 link = (Link2) iterator.next();
                if (link != null) {
                    cache.addLink(link);
                }
            }
            // With doneAfter 20, the state turns DONE after the 21st step, while any remaining
            // entries are still being fed.
            if (count == doneAfter) {
                state = STATE_DONE;
            }
            count++;
        }

        // Reaching the end sets DONE and reports success.
        if (state != STATE_DONE) {
            state = STATE_DONE;
        }
        return true;
    }

    private EdgeTable loadData(Item nodeRef)
            throws Exception {
        if (nodeRef == null || nodeRef.getId() == null) {
            return null;
        }
        EdgeTable data = new EdgeTable();
        // With every option off, a plain load is made with 1 and all three flags false.
        if (!loadChildren && !loadLinks && !loadParents && !loadRelations) {
            data = loader.loadEdges(nodeRef.getId(), 1, false, false, false);
        } else {
            if (loadChildren || loadLinks || loadParents) {
                // The second argument is 2 for a deep request and 1 otherwise.
                data = loader.loadEdges(nodeRef.getId(), deepLoad ? 2 : 1, loadChildren, loadLinks, loadParents);
            }
            EdgeTable collection;
            // Relations are gathered from the children and merged into data. When only
            // loadRelations is set, data is the fresh empty table created above.
            if (loadRelations) {
                collection = collectItems(nodeRef, nodeRef.getId());
                // A null collection means the gathering was abandoned, and data is returned
                // without it.
                if (collection != null && data != null) {
                    data.copyFrom(collection);
                }
            }
        }
        return data;
    }


    public boolean isReady() {
        // Reads true once a pass has finished or the worker is idle. request clears finished, so a
        // posted request reads as not ready until run handles it.
        if (finished || state == STATE_IDLE) {
            return true;
        } else {
            return false;
        }
    }

    private EdgeTable collectItems(Item nodeRef, Node2 key) {
        Item thought = nodeRef;
        LoadWorker thread;
        // Polls every 20 ms until the controller holds a type-2 link for key, and gives up if a
        // new request arrives.
        for (thread = this; !thread.cache.hasLinkOfType(key, (byte) 2); thread = this) {
            if (state == STATE_REQUESTED) {
                return null;
            }
            try {
                sleep(20L);
            } catch (Exception _ex) {
            }
        }

        // Each child id is loaded with 1 and only the first flag set, and the results are merged
        // into one table.
        Vector vector = nodeRef.getChildIds();
        EdgeTable data = new EdgeTable();
        Enumeration enumeration = vector.elements();
        while (enumeration.hasMoreElements()) {
            Node2 key1 = (Node2) enumeration.nextElement();
            if (loader != null && key1 != null) {
                EdgeTable data1 = null;
                try {
                    data1 = loader.loadEdges(key1, 1, true, false, false);
                } catch (Exception exception) {
                    // A failed child load is treated as no data, and the loop goes on.
                    data1 = null;
                }
                // The request check runs both before and after merging, so a new request is
                // noticed as early as possible.
                if (state == STATE_REQUESTED) {
                    return null;
                }
                if (data1 != null) {
                    data.copyFrom(data1);
                }
                if (state == STATE_REQUESTED) {
                    return null;
                }
            }
            // Give up once the controller has moved to another thought
            if (!cache.getCurrentThought().equals(key)) {
                return null;
            }
        }
        return data;
    }

    private boolean commit(EdgeTable edges) {
        // Nothing is marked when feeding was interrupted.
        if (!fillAllTypes(edges)) {
            return false;
        }
        Node2 key = currentItem.getId();
        // Flags 1, 2, 3 and 0 record children, links, parents and relations for the current item's
        // id.
        if (loadChildren) {
            cache.markThought(key, (byte) 1);
        }
        if (loadLinks) {
            cache.markThought(key, (byte) 2);
        }
        if (loadParents) {
            cache.markThought(key, (byte) 3);
        }
        if (loadRelations) {
            cache.markThought(key, (byte) 0);
        }
        return true;
    }

    private boolean fillAllTypes(EdgeTable edges) {
        boolean complete = true;
        // feedItems sets the state to DONE after this many steps of each type.
        int doneAfter = 20;
        boolean flag1 = true;
        // Types are fed in the order 1, 2, 3, 0. The &= chain stops at the first type that reports
        // an interruption.
        if (flag1) {
            complete &= feedItems(edges, 1, doneAfter);
        }
        if (complete) {
            complete &= feedItems(edges, 2, doneAfter);
        }
        if (complete) {
            complete &= feedItems(edges, 3, doneAfter);
        }
        if (complete) {
            complete &= feedItems(edges, 0, doneAfter);
        }
        return complete;
    }

    /**
     * Synchronized, so two callers of request cannot interleave their writes. Setting the state to
     * REQUESTED makes run and the load loops drop their current work and load nodeRef next.
     */
    public synchronized void request(Item nodeRef, boolean children, boolean links, boolean parents, boolean relations,
                                     boolean deep) {
        pendingItem = nodeRef;
        state = STATE_REQUESTED;
        loadChildren = children;
        loadLinks = links;
        loadParents = parents;
        loadRelations = relations;
        finished = false;
        deepLoad = deep;
        if (deep) {
            // Only deep requests reset startTime, which starts the 500 ms wait in run.
            startTime = System.currentTimeMillis();
        }
    }
}
