package com.evnorex.bfc.overlay;

import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.ContextListener;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JPanel;

/**
 * A Swing panel laid over the brain panel as one of its layers (the thought search panel). Each time
 * the layer is painted the panel lays itself out for the context (layoutPanel); a new context is
 * handed to attachContext. The brain context reserves the panel's area: getFirstBounds is the
 * panel itself, getSecondBounds the part it takes beyond its collapsed height when expanded.
 */
public class BasePanel extends JPanel implements ContextListener, EventListener2 {

    protected BrainContext context = null;
    private boolean expanded = false;
    private int collapsedHeight = -1;

    public BasePanel(BrainContext context) {
        super(null);
        this.context = context;
        setOpaque(false);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (!expanded) {
            collapsedHeight = getHeight();
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public Rectangle getFirstBounds() {
        return getBounds();
    }

    public Rectangle getSecondBounds() {
        Rectangle r = getBounds();
        if (!expanded || collapsedHeight < 0 || r.height <= collapsedHeight) {
            return new Rectangle(0, 0, 0, 0);
        }
        return new Rectangle(r.x, r.y + collapsedHeight, r.width, r.height - collapsedHeight);
    }

    /** Lays the panel out for the context; subclasses place their fields here. */
    public void layoutPanel(Graphics g, BrainContext cx) {
    }

    public void attachContext(BrainContext cx) {
    }

    public void paint(Graphics g, BrainContext cx) {
        layoutPanel(g, cx);
    }

    public void onContextChanged(BrainContext cx) {
        context = cx;
        attachContext(cx);
    }

    public void handleEvent(BrainEvent event) {
    }
}
