package com.evnorex.tooltip;

import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.model.Item;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

/**
 * Base of the search panel shown over the view: an input line with a list of
 * suggested items (a ChoiceList among its children) that the view settings
 * lay out and paint.
 */
public abstract class SuggestBox extends JPanel
        implements EventSink, ItemListener, KeyListener, MouseListener {

    private boolean active = true;

    protected SuggestBox(ViewSettings v) {
        super();
    }

    /** Lays the panel out for the view and places it. */
    public abstract void paint(Graphics g, ViewSettings v);

    public abstract void update(ViewSettings v);

    /** Shows or hides the search options. */
    public abstract void setOptionsVisible(boolean enable);

    public void setActive(boolean active) {
        this.active = active;
        setEnabled(active);
    }

    public boolean isActive() {
        return active;
    }

    /** The area the panel covers while shown, else an empty one. */
    public Rectangle getPopupBounds() {
        if (!isVisible()) {
            return new Rectangle(0, 0, 0, 0);
        }
        return getBounds();
    }

    public Rectangle getFullBounds() {
        return getBounds();
    }

    /** True when the list shows only a message instead of suggested items. */
    public boolean isPlaceholderShown() {
        ChoiceList list = getList();
        return list == null || !list.isEnabled();
    }

    /** The suggested item at the index, or null. */
    public Item getItem(int index) {
        ChoiceList list = getList();
        if (list == null) {
            return null;
        }
        Object item = list.getItem(index);
        return item instanceof Item ? (Item) item : null;
    }

    private ChoiceList getList() {
        Component[] children = getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof ChoiceList) {
                return (ChoiceList) children[i];
            }
        }
        return null;
    }
}
