/*
 * Scrolls the board by the pointer's movement while a pan is active. Code 100 stores the view
 * settings and board controller, code 54 starts a pan when the press passes every check, code 56
 * scrolls by the distance moved since the previous point, and codes 53 and 55 end the pan. The
 * panning flag, readable through isPanning, is the only link between these steps.
 */
package com.evnorex.event.listeners;

import com.evnorex.core.BoardController;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;

public final class PanTool implements EventSink {

    private BoardController board = null;
    private ImageMessage event  = new ImageMessage(this);
    private EventSink listener = null;
    private ViewSettings page = null;
    private boolean panning;
    private int     startY,
                    startX = 0;

    @Override
    public void attachTo(EventSink eventsink) {
        listener = eventsink;
    }

    @Override
    public synchronized void handlePacket(ImageMessage packet) {
        if(packet == null) {
            return;
        }
        int y = packet.getY();
        int x = packet.getX();
        int code = packet.getCode();
        switch(code) {
        default:
            return;

        case 53: // '5'
        case 55: // '7'
            if(panning) {
                panning = false;
            }
            return;

        case 54: // '6'
            startX = x;
            startY = y;
            // A pan starts only for subcode 260 inside panel 1, with option 5 set, no packet data,
            // a renderer that is not idle, unlocked settings and no pending renderer.
            if(packet.getSubCode() == 260 && page != null && page.getPanelBounds(1).contains(x, y)
                    && page.isOptionSet(5) && packet.getData() == null
                    && !board.getRenderer().isIdle() && !page.locked && page.renderer == null) {
                panning = true;
                // The view settings are reset when a pan begins.
                page.reset();
            }
            return;

        case 56: // '8'
            if(panning) {
                // Each step scrolls by the movement since the last point and then moves the
                // origin, so the scrolling is incremental: press at x 100, move to 104 scrolls 4,
                // then 107 scrolls 3.
                board.scrollBy(x - startX, y - startY);
                startX = x;
                startY = y;
            }
            return;

        // Until this arrives page is null, so no pan can start.
        case 100: // 'd'
            page = packet.getBounds();
            board = packet.getDocument();
            return;
        }
    }

    public boolean isPanning() {
        return panning;
    }

    public PanTool() {
        panning = false;
    }
}
