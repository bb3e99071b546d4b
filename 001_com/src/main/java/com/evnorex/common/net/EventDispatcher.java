/*
 * Drains a PacketQueue one item at a time. Items come in through postItem, which may dispatch at
 * once on the caller's thread. Otherwise run takes them, sleeping 25 ms whenever the queue is
 * empty or dispatching is paused. Both paths end in dispatch, which moves the work onto the Swing
 * event thread, so two deliveries never overlap. Each item goes to the EventSinks through handle2
 * and then to one TaskListener method chosen by the item's kind. Registration keeps two Vectors
 * with byte counters that the dispatch loops read instead of the Vector sizes.
 */
package com.evnorex.common.net;

import com.evnorex.cache.links.ClientSession;
import com.evnorex.c.ui.MapController;

import java.util.Vector;

import javax.swing.SwingUtilities;

import unnamed.StringDecryptor;

/**
 * Worker thread that polls a PacketQueue and delivers each item on the Swing event thread. EventSink
 * handlers get it first, in slot order, and TaskListeners after them.
 */
public final class EventDispatcher extends Thread {
    /**
     * Volatile because dispatchEvents clears it on the Swing event thread while run reads it on
     * this thread. Once it is false the loop ends and the thread finishes.
     */
    private volatile boolean running;
    private PacketQueue source;
    private Vector handlers;
    private Vector listeners;
    /**
     * Must match the size of the Vector it counts, because dispatchEvents loops to these counters.
     * Every insert and removal adjusts them, and an in-place replacement leaves them unchanged.
     */
    private byte handlerCount;
    private byte listenerCount;
    /**
     * Set during a dispatch only when kind 110 reached at least one listener. dispatchEvents
     * clears it at the start of the next item; urgent works the same way for kind 109.
     */
    public static boolean deferred;
    /**
     * Armed by showNotice and consumed by the next kind-53 item, whose stage then becomes
     * CODE_262.
     */
    private static boolean startupPending;
    /**
     * Scratch fields that each dispatch overwrites for the current handler, item, task view and
     * listener.
     */
    private EventSink currentHandler;
    private ViewItem currentItem;
    private TaskState currentTask;
    private TaskListener listener;
    /**
     * Kind of the latest item taken from the queue; it starts at CODE_251.
     */
    private short lastEvent;
    public static boolean urgent;
    /**
     * While true, run sleeps, postItem only enqueues, and dispatchEvents returns before polling.
     */
    private boolean paused;

    /**
     * Clears the paused flag, so run and postItem dispatch again.
     */
    public void pause() {
        this.paused = false;
    }

    @Override
    public void run() {
        // Only running turning false ends the loop. Any exception other than an interrupt is
        // printed and polling goes on, so one failing delivery does not stop later items.
        while (this.running) {
            try {
                if (!this.paused && !this.source.isEmpty()) {
                    this.dispatch();
                } else {
                    sleep(25L);
                }
            }
            catch (InterruptedException e) {
                // keep polling
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the paused flag. Items posted meanwhile stay queued until pause clears it.
     */
    public void resumeEvents() {
        this.paused = true;
    }

    private void dispatchEvents() {
        if (this.paused) {
            return;
        }
        // Reset for every call, even when the poll then returns nothing, so both flags describe
        // only the latest dispatch.
        EventDispatcher.urgent = false;
        EventDispatcher.deferred = false;
        this.currentItem = this.source.poll();
        if (this.currentItem == null) {
            return;
        }
        short element = this.currentItem.getKind();
        // Read once, before the handlers run. For kinds 117 and 118, notifyHandler clears the
        // item's data, but this local still holds the original for the listener checks.
        Object data = this.currentItem.getData();
        this.lastEvent = element;
        for (int index = 0; index < this.handlerCount; ++index) {
            this.notifyHandler(index, data, element);
        }
        // ViewItem is assignable to TaskState, so listeners receive the same object the handlers
        // saw, including any changes those handlers made.
        this.currentTask = this.currentItem;
        // Runs after the handlers, so they see the item's earlier stage while listeners see
        // CODE_262.
        if (element == 53 && EventDispatcher.startupPending) {
            this.currentTask.setStage(TaskState.CODE_262);
            EventDispatcher.startupPending = false;
        }
        int index;
        for (index = 0; index < this.listenerCount; ++index) {
            this.listener = (TaskListener)this.listeners.elementAt(index);
            // A listener that is the item's own data object is not called back with it.
            if (this.listener == data) {
                continue;
            }
            // Kinds with no case reach no listener. 53, 63 and 65 all go to onDataChanged.
            switch (element) {
                case 53: 
                case 63: 
                case 65: {
                    this.listener.onDataChanged(this.currentTask);
                    continue;
                }
                case 54: {
                    this.listener.onLabelChanged(this.currentTask);
                    continue;
                }
                case 55: {
                    this.listener.onLinkAdded(this.currentTask);
                    continue;
                }
                case 56: {
                    this.listener.onNameChanged(this.currentTask);
                    continue;
                }
                case 57: {
                    this.listener.onNodeCreated(this.currentTask);
                    continue;
                }
                case 58: {
                    this.listener.onNodeRemoved(this.currentTask);
                    continue;
                }
                case 70: {
                    this.listener.onVisibilityChanged(this.currentTask);
                    continue;
                }
                case 59: {
                    this.listener.onSelectionChanged(this.currentTask);
                    continue;
                }
                case 100: {
                    this.listener.onPayloadChanged(this.currentTask);
                    continue;
                }
                case 104: {
                    this.listener.onKindChanged(this.currentTask);
                    continue;
                }
                case 106: {
                    this.listener.onModeChanged(this.currentTask);
                    continue;
                }
                case 171: {
                    this.listener.onFolderOpened(this.currentTask);
                    continue;
                }
                case 107: {
                    this.listener.onTaskCopied(this.currentTask);
                    continue;
                }
                case 108: {
                    this.listener.onActionRequested(this.currentTask);
                    continue;
                }
                case 109: {
                    // Set before the call, so the listener already sees urgent as true; it stays
                    // true until the next item.
                    EventDispatcher.urgent = true;
                    this.listener.onUrgentUpdate(this.currentTask);
                    continue;
                }
                case 110: {
                    EventDispatcher.deferred = true;
                    this.listener.onDeferredUpdate(this.currentTask);
                    continue;
                }
                case 117: {
                    // Data is cleared before each listener call for 117 and 118, as notifyHandler
                    // does before each handler call.
                    this.currentTask.setData((Object)null);
                    this.listener.onPathSet(this.currentTask);
                    continue;
                }
                case 178: {
                    this.listener.onStateReset(this.currentTask);
                    continue;
                }
                case 118: {
                    this.currentTask.setData((Object)null);
                    this.listener.onPathCleared(this.currentTask);
                    continue;
                }
                case 114: {
                    this.listener.onRefresh(this.currentTask);
                    continue;
                }
                case 123: {
                    this.listener.onStageChanged(this.currentTask);
                }
            }
        }
        // event 351 stops the dispatcher thread
        if (element == 351) {
            this.running = false;
        }
    }

    public void removeListener(TaskListener c) {
        // The counter drops only when the listener was present. addListener refuses duplicates, so
        // one removeElement takes it out entirely.
        if (c != null && this.listeners != null && this.listeners.contains(c)) {
            this.listeners.removeElement(c);
            --this.listenerCount;
        }
    }

    /**
     * Prints a message decoded by StringDecryptor and arms startupPending for the next kind-53
     * item.
     */
    public static void showNotice() {
        System.out.println(StringDecryptor.decryptXorString("zm~)`g{zd(ffpjjjuayb=kqgb}\u007fl1"));
        EventDispatcher.startupPending = true;
    }

    // a ClientSession is kept at slot 0 and a MapController at slot 1
    public void addHandler(EventSink c) {
        // Null and duplicates are ignored. Replacing an existing ClientSession or MapController
        // drops the old one and decrements first, so the increment at the end nets to no change.
        if (c != null && !this.handlers.contains(c)) {
            if (c instanceof ClientSession) {
                Object l = this.handlers.isEmpty() ? null : this.handlers.elementAt(0);
                if (l == null || !(l instanceof ClientSession)) {
                    this.handlers.insertElementAt(c, 0);
                } else {
                    this.handlers.setElementAt(c, 0);
                    --this.handlerCount;
                }
            } else if (c instanceof MapController) {
                // With fewer than two handlers the MapController is simply appended. On an empty
                // list it lands in slot 0, and a later ClientSession inserted at 0 pushes it to
                // slot 1.
                if (this.handlerCount >= 2) {
                    Object l = this.handlers.elementAt(1);
                    if (l == null || !(l instanceof MapController)) {
                        this.handlers.insertElementAt(c, 1);
                    } else {
                        this.handlers.setElementAt(c, 1);
                        --this.handlerCount;
                    }
                } else {
                    this.handlers.addElement(c);
                }
            } else {
                this.handlers.addElement(c);
            }
            ++this.handlerCount;
        }
    }

    /**
     * Skips a handler that is the item's data object. For 117 and 118 the item's data is null
     * before every handle2 call.
     */
    private void notifyHandler(int index, Object payload, short event) {
        this.currentHandler = (EventSink)this.handlers.elementAt(index);
        if (this.currentHandler == payload || this.currentItem == null) {
            return;
        }
        if (event == 117 || event == 118) {
            this.currentItem.setData((Object)null);
        }
        this.currentHandler.handle2(this.currentItem);
    }

    /**
     * Returns the live Vector. Changing it directly bypasses handlerCount, which the dispatch loop
     * relies on.
     */
    public Vector getHandlers() {
        return this.handlers;
    }

    /** Queues the listener for dispatch, as addListener does. */
    public void add(TaskListener c) {
        addListener(c);
    }

    /**
     * Listeners are appended, so they are called in registration order.
     */
    public void addListener(TaskListener c) {
        if (c != null && !this.listeners.contains(c)) {
            this.listeners.addElement(c);
            ++this.listenerCount;
        }
    }

    public void removeHandler(EventSink c) {
        if (c == null) {
            return;
        }
        // ClientSession and MapController handlers cannot be removed here; addHandler can only
        // replace them.
        if (c instanceof ClientSession || c instanceof MapController) {
            return;
        }
        if (this.handlers != null && this.handlers.contains(c)) {
            this.handlers.removeElement(c);
            --this.handlerCount;
        }
    }

    private void dispatch() {
        // invokeAndWait may not be called from the event thread itself, so that case dispatches
        // directly.
        if (SwingUtilities.isEventDispatchThread()) {
            this.dispatchEvents();
            return;
        }
        try {
            // Blocks the caller until the event thread has delivered the item, so run takes
            // another item only after this one is finished.
            SwingUtilities.invokeAndWait(new Runnable(){

                @Override
                public void run() {
                    EventDispatcher.this.dispatchEvents();
                }
            });
        }
        catch (Exception e) {
            // A failure inside the Runnable arrives wrapped, so the cause is printed along with
            // the message.
            System.out.println(new StringBuilder(StringDecryptor.decryptXorString("Qrdas)u")).append(e.getCause()).toString());
            System.out.println(new StringBuilder(StringDecryptor.decryptXorString("Pymnx{\u007f'u")).append(e.getMessage()).toString());
            e.printStackTrace();
        }
    }

    /**
     * The thread is not started here. running starts true, so start() enters the polling loop at
     * once.
     */
    EventDispatcher(PacketQueue events) {
        super();
        this.running = true;
        this.source = null;
        this.handlers = null;
        this.listeners = null;
        this.currentItem = null;
        this.currentTask = null;
        this.currentHandler = null;
        this.listener = null;
        this.paused = false;
        this.handlerCount = 0;
        this.listenerCount = 0;
        // The same 251 value that TaskState uses as the default for kind, stage and its other
        // short fields.
        this.lastEvent = TaskState.CODE_251;
        this.source = events;
        this.handlers = new Vector();
        this.listeners = new Vector();
    }

    public void postItem(ViewItem c) {
        // Enqueues with a second argument of 1 and, unless paused, dispatches at once on the
        // caller's thread. That dispatch polls the queue, so it delivers whichever item the queue
        // hands out next, not necessarily this one.
        this.source.enqueue(c, (byte)1);
        if (!this.paused) {
            this.dispatch();
        }
    }

    static {
        // Static flags start cleared and are shared by every EventDispatcher.
        deferred = false;
        urgent = false;
        EventDispatcher.startupPending = false;
    }
}
