/*
 * Receiver interface that EventDispatcher calls through handle2 with each dispatched item, ahead
 * of the TaskListeners.
 */
package com.evnorex.common.net;

public interface EventSink {
    public void handle2(ViewItem item);

    public void forward(EventSink sink);
}
