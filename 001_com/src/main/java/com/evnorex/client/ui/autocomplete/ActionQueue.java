package com.evnorex.client.ui.autocomplete;

import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;

import java.util.Vector;

/**
 * Collects the events it is given, in order, and hands each on to the sink it was forwarded to;
 * until there is one, they wait in the queue.
 */
public final class ActionQueue implements EventSink {

    private final Vector pending = new Vector();
    private EventSink target;

    public ActionQueue() {
    }

    public synchronized void handle2(ViewItem item) {
        pending.addElement(item.clone());
        flush();
    }

    public synchronized void forward(EventSink sink) {
        target = sink;
        flush();
    }

    private void flush() {
        if (target == null || target == this) {
            return;
        }
        while (!pending.isEmpty()) {
            ViewItem next = (ViewItem) pending.elementAt(0);
            pending.removeElementAt(0);
            target.handle2(next);
        }
    }
}
