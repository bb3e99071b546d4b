/*
 * Runs a background loop that takes ImageMessages from an EventQueue2 source and delivers each one
 * on the Swing event thread. Each message goes first to the EventSink items in queue through
 * handlePacket, then to the PageListeners, with the callback chosen by the message's flags value.
 * The message's owner is skipped in both passes, so a sender is not handed its own message. The
 * static suppressUpdates and pendingUpdate are cleared before each delivery and raised by flag
 * values 109 and 110, and abort marks the next flag-53 message. Nothing is delivered while paused,
 * and the loop ends after a message with flag value 351.
 */
package com.evnorex.event;

import com.evnorex.core.BoardController;
import com.evnorex.model.NavigationController;

import java.util.Vector;

import javax.swing.SwingUtilities;

import unnamed.StringDecryptor;

public final class EventDispatcher extends Thread {
    /**
     * Cleared at the start of each delivery and set only while a flag-109 message is handed to
     * listeners; being static, it is shared by every dispatcher.
     */
    public static boolean suppressUpdates = false;
    /**
     * Same rule as suppressUpdates, but raised for flag value 110.
     */
    public static boolean pendingUpdate = false;
    private Vector queue = null;
    private Vector listeners = null;
    private ImageMessage currentPage;
    private Message currentMessage;
    private EventSink current;
    private volatile boolean running;
    private PageListener currentListener;
    private boolean paused;
    /**
     * Number of sinks in queue; notifyItem is called for indexes 0 to queuedCount-1, so this must
     * stay equal to the vector's size.
     */
    private byte queuedCount;
    /**
     * Number of entries in listeners; the delivery loop reads elementAt up to this count, so every
     * add and remove keeps them in step.
     */
    private byte listenerCount;
    private EventQueue2 source;
    /**
     * Flag value of the message being delivered; starts at 251, the same default that Message
     * gives its flags.
     */
    private short currentCode;
    /**
     * Set by abort and used up by the next message with flag value 53 from any dispatcher, since
     * it is static.
     */
    private static boolean abortRequested;

    static {
        abortRequested = false;
    }

    @Override
    public void run() {
        // Checked once per pass; dispatchToListeners clears it after a 351 message, so the thread
        // exits once that delivery is done.
        while (running) {
            try {
                if (!paused && !source.isEmpty()) {
                    dispatchEvent();
                } else {
                    // Paused or nothing waiting: waits 25 ms before checking again instead of
                    // spinning.
                    sleep(25L);
                }
            } catch (InterruptedException ignored) {
            } catch (Exception ex) {
                // Any other failure is printed and the loop carries on, so one failing handler
                // does not stop the thread.
                ex.printStackTrace();
            }
        }

    }

    /**
     * The page is always added. While paused it waits in the source until unpause; otherwise it is
     * delivered at once.
     */
    public void submitPage(ImageMessage page) {
        source.add(page, (byte) 1);
        if (!paused) {
            // Delivers at once, from the caller's thread by way of dispatchEvent, whatever message
            // the source polls next, which need not be this page if others are waiting.
            dispatchEvent();
        }

    }

    private void dispatchToListeners() {
        short code;
        int i;
        // A pause set after the delivery was scheduled still stops it before anything is polled.
        if (paused) {
            return;
        }
        // Reset for every message so these flags only describe the delivery now under way.
        suppressUpdates = false;
        pendingUpdate = false;
        currentPage = source.poll();
        if (currentPage == null) {
            return;
        }
        // The switch below keys on the message's flags, not its code; with the default flags of
        // 251 no listener callback matches.
        code = currentPage.getFlags();
        // Read once here, so the sender stays skipped in both loops even after flag values 117 and
        // 118 clear the message's owner.
        Object owner = currentPage.getOwner();
        currentCode = code;
        // Sinks get the message before any PageListener, in queue order, so whatever sits in slot
        // 0 handles it first.
        for (i = 0; i < queuedCount; i++) {
            notifyItem(i, owner, code);
        }
        currentMessage = currentPage;
        // a pending abort turns message 53 into code 262
        if (code == 53 && abortRequested) {
            // Only the code changes; the switch still sees flag value 53, so listeners get onOpen
            // with a message whose code is 262.
            currentMessage.setCode((short) 262);
            abortRequested = false;
        }
        for (i = 0; i < listenerCount; i++) {
            currentListener = (PageListener) listeners
                    .elementAt(i);
            // Identity test: the listener that sent the message is not called back.
            if (currentListener != owner) {
                switch (code) {
                    case 53:
                    case 63:
                    case 65:
                        currentListener.onOpen(currentMessage);
                        break;
                    case 54:
                        currentListener.onClose(currentMessage);
                        break;
                    case 55:
                        currentListener.onRefresh(currentMessage);
                        break;
                    case 56:
                        currentListener.onScroll(currentMessage);
                        break;
                    case 57:
                        currentListener.onResize(currentMessage);
                        break;
                    case 58:
                        currentListener.onFocus(currentMessage);
                        break;
                    case 59:
                        currentListener.onSelect(currentMessage);
                        break;
                    case 70:
                        currentListener.onHover(currentMessage);
                        break;
                    case 100:
                        currentListener.onPageUpdate(currentMessage);
                        break;
                    case 104:
                        currentListener.onDataChanged(currentMessage);
                        break;
                    case 106:
                        currentListener.onPreview(currentMessage);
                        break;
                    case 107:
                        currentListener.onPrint(currentMessage);
                        break;
                    case 108:
                        currentListener.onSave(currentMessage);
                        break;
                    case 109:
                        // Raised before the callback so the listener can read suppressUpdates
                        // while it handles the message.
                        suppressUpdates = true;
                        currentListener.onLock(currentMessage);
                        break;
                    case 110:
                        pendingUpdate = true;
                        currentListener.onEdit(currentMessage);
                        break;
                    case 114:
                        currentListener.onMove(currentMessage);
                        break;
                    case 117:
                        // Clears the owner before each listener sees the message; the skip test
                        // still uses the owner read before the loops.
                        currentMessage.setOwner(null);
                        currentListener.onCopy(currentMessage);
                        break;
                    case 118:
                        currentMessage.setOwner(null);
                        currentListener.onPaste(currentMessage);
                        break;
                    case 123:
                        currentListener.onExport(currentMessage);
                        break;
                    case 171:
                        currentListener.onDelete(currentMessage);
                        break;
                    case 178:
                        while (true) {
                            if (0 == 0) {
                                currentListener.onFinish(currentMessage);
                                break;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // Tested after all listeners have run, so the stop message is still delivered before the
        // run loop ends.
        if (code == 351) {
            running = false;
        }
    }

    /**
     * The dispatcher starts unpaused with empty sink and listener lists; the run loop only begins
     * once the thread is started.
     */
    EventDispatcher(EventQueue2 s) {
        running = true;
        paused = false;
        queuedCount = 0;
        listenerCount = 0;
        currentCode = 251;
        source = s;
        queue = new Vector();
        listeners = new Vector();
    }

    public void removeItem(EventSink b) {
        if (b != null) {
            // Navigation and board controllers are never taken out through this method, so their
            // fixed slots 0 and 1 stay in place.
            if (b instanceof NavigationController || b instanceof BoardController) {
                return;
            }
            if (queue != null && queue.contains(b)) {
                queue.removeElement(b);
                queuedCount--;
            }
        }

    }

    /**
     * On the Swing event thread delivery runs directly; from any other thread invokeAndWait blocks
     * the caller until delivery finishes.
     */
    private void dispatchEvent() {
        if (SwingUtilities.isEventDispatchThread()) {
            dispatchToListeners();
        } else {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    @Override
                    public void run() {
                        dispatchToListeners();
                    }
                });
            } catch (Exception ex) {
                // When delivery fails, two labelled lines with the cause and the message are
                // printed, then the stack trace; nothing is rethrown.
                System.out.println(new StringBuilder(StringDecryptor.decrypt("Qrdas)u")).append(ex.getCause()).toString());
                System.out.println(new StringBuilder(StringDecryptor.decrypt("Pymnx{\u007f'u")).append(ex.getMessage()).toString());
                ex.printStackTrace();
            }
        }

    }

    /**
     * Returns the live vector; changing it directly bypasses queuedCount.
     */
    public Vector getQueue() {
        return queue;
    }

    public void addListener(PageListener listener) {
        // A listener already present is ignored, so it is never called twice for one message.
        if (listener != null && !listeners.contains(listener)) {
            listeners.addElement(listener);
            listenerCount++;
        }

    }

    // a navigation controller is kept in slot 0 and a board controller in slot 1
    public void enqueueItem(EventSink renderable) {
        if (renderable != null) {
            if (queue.contains(renderable)) {
                return;
            }

            if (renderable instanceof NavigationController) {
                Object obj;
                // An existing navigation controller at slot 0 is replaced; the decrement cancels
                // the increment at the end, so the count is unchanged.
                if (!queue.isEmpty() && (obj = queue.elementAt(0)) != null && obj instanceof NavigationController) {
                    queue.setElementAt(renderable, 0);
                    queuedCount--;
                } else {
                    queue.insertElementAt(renderable, 0);
                }
            } else if (renderable instanceof BoardController) {
                Object obj;
                // Slot 1 is only used once two items are held: with [X] and a count of 1 the board
                // controller is appended, giving [X, Board]; with [Nav, Board, X] it replaces slot
                // 1 and the count stays 3.
                if (queuedCount >= 2) {
                    if ((obj = queue.elementAt(1)) != null && obj instanceof BoardController) {
                        queue.setElementAt(renderable, 1);
                        queuedCount--;
                    } else {
                        queue.insertElementAt(renderable, 1);
                    }
                } else {
                    queue.addElement(renderable);
                }
            } else {
                queue.addElement(renderable);
            }

            // One increment for every add or replace; each replacement offsets it with its own
            // decrement.
            queuedCount++;
        }

    }

    /**
     * Prints a line, then sets the static flag that turns the next flag-53 message into code 262.
     */
    public static void abort() {
        System.out.println(StringDecryptor.decrypt("zm~)`g{zd(ffpjjjuayb=kqgb}\u007fl1"));
        abortRequested = true;
    }

    private void notifyItem(int index, Object owner, short code) {
        current = (EventSink) queue.elementAt(index);
        // Skips the sender, and does nothing when no page is current.
        if (current != owner && currentPage != null) {
            if (code == 117 || code == 118) {
                currentPage.setOwner(null);
            }
            current.handlePacket(currentPage);
        }

    }

    /** Drops the messages that wait in the source. */
    public void clear() {
        // Only messages not yet polled are dropped; a delivery under way goes on.
        if (source != null) {
            source.clear();
        }
    }

    public void unpause() {
        // Waiting messages are then taken by the run loop, not by this call.
        paused = false;
    }

    public void pause() {
        // The run loop keeps polling the flag but delivers nothing, and submitPage only queues.
        paused = true;
    }

    /** A controller that takes every message: kept in the queue (see enqueueItem). */
    public void addListener(EventSink sink) {
        // Goes through enqueueItem, so duplicates are ignored and controllers keep their slots.
        enqueueItem(sink);
    }

    public void removeListener(EventSink sink) {
        removeItem(sink);
    }

    public void removeListener(PageListener l) {
        // Mirrors addListener: the count only drops when the listener was actually held.
        if (l != null && listeners != null && listeners.contains(l)) {
            listeners.removeElement(l);
            listenerCount--;
        }

    }
}
