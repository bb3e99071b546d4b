package com.evnorex.client.ui.autocomplete;

import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.Renderable;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;

import java.awt.Graphics;

/**
 * A board layer that passes each event it gets on to the sink it was forwarded to. It draws
 * nothing itself.
 */
public final class EventRouter implements EventSink, Renderable {

    private EventSink target;

    public EventRouter() {
    }

    public void handle2(ViewItem item) {
        EventSink sink = target;
        if (sink != null && sink != this) {
            sink.handle2(item);
        }
    }

    public void forward(EventSink sink) {
        target = sink;
    }

    public void paintOverlay(Graphics g, DisplaySettings settings) {
    }

    public void paint(Graphics g, DisplaySettings settings) {
    }

    public void update(DisplaySettings settings) {
    }
}
