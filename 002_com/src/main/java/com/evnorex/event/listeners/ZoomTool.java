/*
 * Zooms by changing the view's font size as the pointer moves away from the view center. Code 100
 * stores the view settings, board controller and canvas. Code 54 starts zooming when the press
 * passes every check, code 56 computes the pointer's distance from the center and applies a
 * clamped size, and codes 53 and 55 stop. A zoom is cancelled during a move if the view leaves
 * mode 0 or is disabled.
 */
package com.evnorex.event.listeners;

import com.evnorex.core.BoardController;
import com.evnorex.core.GameCanvas;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public final class ZoomTool implements EventSink {

    private boolean zooming;
    private ImageMessage event;
    private EventSink listener = null;
    private GameCanvas canvas = null;
    private ViewSettings view = null;
    private BoardController viewer;

    public ZoomTool() {
        event = new ImageMessage(this);
        zooming = false;
    }

    @Override
    public synchronized void handlePacket(ImageMessage packet) {
        if(packet == null) {
            return;
        }
        switch(packet.getCode()) {
        default:
            break;

        case 54: // '6'
            // Zooming needs subcode 260, enabled and locked settings with option 4 set, mode 0,
            // and a renderer that is not idle.
            if(packet.getSubCode() == 260 && view != null && view.isEnabled() && view.isOptionSet(4)
                    && view.locked && view.mode == 0 && !viewer.getRenderer().isIdle()) {
            	view.setActive(true);
                zooming = true;
            }
            return;

        case 56: // '8'
            // This check runs before the zoom step, so a move after a mode change unlocks the view
            // and applies no zoom.
            if(view != null && (view.mode != 0 || !view.isEnabled())) {
            	view.locked = false;
                zooming = false;
            }
            if(zooming && view != null) {
                // zoom follows the pointer's distance from the view center
                Point point1 = viewer.getCenter();
                int x = packet.getX();
                int y = packet.getY();
                int i = x - point1.x;
                int j = y - point1.y;
                // The distance is rounded to the nearest pixel: an offset of (30,40) gives 50.
                int k = (int)(Math.sqrt(i * i + j * j) + 0.5D);
                applyZoom(k);
            }
            return;

        case 53: // '5'
        case 55: // '7'
        	if(view != null) view.setActive(false);
            if(zooming) {
                zooming = false;
            }
            return;

        case 100: // 'd'
            view = packet.getBounds();
            viewer = packet.getDocument();
            canvas = packet.getTicket();
            return;
        }
    }

    @Override
    public void attachTo(EventSink eventsink) {
        listener = eventsink;
    }

    private void applyZoom(int i) {
        int zoom = i;
        Rectangle boundsRect = view.getPanelBounds(1);
        java.awt.Point viewLocation = view.getPanelLocation(1);
        // Both limits come from panel 1: the space below the panel location, divided by 2.3,
        // rounded and halved; and the space above it, divided by 2.3 and rounded.
        int bottomYMax = (int)(((boundsRect.y + boundsRect.height) - viewLocation.y) / 2.3000000000000001D + 0.5D) / 2;
        int topYMax = (int)((double)viewLocation.y / 2.3000000000000001D + 0.5D);
        // The limit is the smaller of the two, the distance is capped by it, raised to at least 10
        // and divided by 1.6. For example, panel y 0 and height 600, location y 100 and distance
        // 50 give 108 and 43, then 43, then 26; the smallest possible size is 6.
        zoom = bottomYMax <= topYMax ? bottomYMax : topYMax;
        zoom = i <= zoom ? i : zoom;
        zoom = zoom >= 10 ? zoom : 10;
        zoom = (int)((double)zoom / 1.6000000000000001D);
        // Graphics are created, used and disposed, and the board refreshed, only when the size
        // actually changes.
        if(zoom != view.getFontSize()) {
            Graphics graphics = canvas.getGraphics();
            view.applyFontSize(graphics, zoom);
            graphics.dispose();
            viewer.refresh(true, false);
        }
    }
}
