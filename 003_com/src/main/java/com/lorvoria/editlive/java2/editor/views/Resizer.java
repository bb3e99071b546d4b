package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.util.ResizingUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.View;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

/**
 * Lets the user resize a view (an image, a form field) by dragging the handles drawn at its edges.
 * When the drag ends, the attributes for the new size (by default WIDTH and HEIGHT, a DIV's CSS width
 * and height; a form field's resizer gives its own) are set on the view's element through the
 * document modifier, so the change can be undone.
 */
public class Resizer extends MouseAdapter {

    private static final int HANDLE = 6;

    protected final View view;
    private Component container;
    private Rectangle bounds = new Rectangle();
    private boolean allowEastWest = true;
    private boolean allowNorthSouth = true;
    private boolean resizeEntireEdge = false;
    private boolean dragging = false;
    private int dragEdges = 0;
    private Point dragStart;
    private Rectangle dragBounds;

    private static final int EAST = 1;
    private static final int SOUTH = 2;

    public Resizer(View view) {
        this.view = view;
    }

    /** @return the attributes that give the element the new height: by default its HEIGHT, a DIV's CSS height */
    public SimpleAttributeSet getHeightAddList(int newHeight) {
        return ResizingUtils.getHeightAddList(view.getElement(), newHeight);
    }

    /** @return the attributes of the element's old height, to be removed */
    public List getHeightRemoveList() {
        List remove = new ArrayList();
        remove.add(HTML.Attribute.HEIGHT);
        remove.add(CSS.Attribute.HEIGHT);
        return remove;
    }

    /** @return the attributes that give the element the new width: by default its WIDTH, a DIV's CSS width */
    public SimpleAttributeSet getWidthAddList(int newWidth) {
        return ResizingUtils.getWidthAddList(view.getElement(), newWidth);
    }

    public List getWidthRemoveList() {
        List remove = new ArrayList();
        remove.add(HTML.Attribute.WIDTH);
        remove.add(CSS.Attribute.WIDTH);
        return remove;
    }

    public void setAllowResizeEastWest(boolean allow) {
        this.allowEastWest = allow;
    }

    public void setAllowResizeNorthSouth(boolean allow) {
        this.allowNorthSouth = allow;
    }

    /** Lets the whole right and bottom edges be dragged, not only their handles. */
    public void setResizeEntireEdge(boolean entireEdge) {
        this.resizeEntireEdge = entireEdge;
    }

    /** Listens to the mouse on the new parent's container, ahead of the caret (the view is given the parent after this). */
    public void setParent(View parent) {
        Component newContainer = parent == null ? null : parent.getContainer();
        if (newContainer == container) {
            return;
        }
        if (container != null) {
            container.removeMouseListener(this);
            container.removeMouseMotionListener(this);
        }
        container = newContainer;
        if (container instanceof HTMLPane && container.isEnabled()) {
            ((HTMLPane) container).addMouseListenerAtStart(this);
            ((HTMLPane) container).addMouseMotionListenerAtStart(this);
        }
    }

    /** Sets where the view was last painted. */
    public void setBounds(Shape allocation) {
        if (allocation != null && !dragging) {
            bounds = allocation.getBounds();
        }
    }

    private boolean isSelected() {
        if (!(container instanceof HTMLPane)) {
            return false;
        }
        HTMLPane pane = (HTMLPane) container;
        int start = pane.getSelectionStart();
        int end = pane.getSelectionEnd();
        return start <= view.getStartOffset() && end >= view.getEndOffset() && end > start;
    }

    private Rectangle eastHandle() {
        return resizeEntireEdge ? new Rectangle(bounds.x + bounds.width - HANDLE / 2, bounds.y, HANDLE, bounds.height)
                : new Rectangle(bounds.x + bounds.width - HANDLE / 2, bounds.y + bounds.height / 2 - HANDLE / 2, HANDLE, HANDLE);
    }

    private Rectangle southHandle() {
        return resizeEntireEdge ? new Rectangle(bounds.x, bounds.y + bounds.height - HANDLE / 2, bounds.width, HANDLE)
                : new Rectangle(bounds.x + bounds.width / 2 - HANDLE / 2, bounds.y + bounds.height - HANDLE / 2, HANDLE, HANDLE);
    }

    private Rectangle cornerHandle() {
        return new Rectangle(bounds.x + bounds.width - HANDLE / 2, bounds.y + bounds.height - HANDLE / 2, HANDLE, HANDLE);
    }

    private int edgesAt(Point p) {
        if (allowEastWest && allowNorthSouth && cornerHandle().contains(p)) {
            return EAST | SOUTH;
        }
        if (allowEastWest && eastHandle().contains(p)) {
            return EAST;
        }
        if (allowNorthSouth && southHandle().contains(p)) {
            return SOUTH;
        }
        return 0;
    }

    /** Paints the handles while the view is selected, or the outline of the size being dragged. */
    public void paintResizeHandles(Graphics g) {
        if (dragging && dragBounds != null) {
            g.setColor(Color.darkGray);
            g.drawRect(dragBounds.x, dragBounds.y, dragBounds.width, dragBounds.height);
            return;
        }
        if (!isSelected()) {
            return;
        }
        g.setColor(Color.black);
        if (allowEastWest) {
            fill(g, eastHandle());
        }
        if (allowNorthSouth) {
            fill(g, southHandle());
        }
        if (allowEastWest && allowNorthSouth) {
            fill(g, cornerHandle());
        }
    }

    private static void fill(Graphics g, Rectangle r) {
        g.fillRect(r.x, r.y, Math.min(r.width, HANDLE), Math.min(r.height, HANDLE));
    }

    public void mouseMoved(MouseEvent e) {
        if (!isSelected()) {
            return;
        }
        int edges = edgesAt(e.getPoint());
        if (edges == (EAST | SOUTH)) {
            container.setCursor(Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR));
        } else if (edges == EAST) {
            container.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
        } else if (edges == SOUTH) {
            container.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
        }
        // a move over a handle is consumed, as a press there is, so the mouse tracker leaves the cursor shown
        if (edges != 0) {
            e.consume();
        }
    }

    public void mousePressed(MouseEvent e) {
        if (!isSelected()) {
            return;
        }
        dragEdges = edgesAt(e.getPoint());
        if (dragEdges != 0) {
            dragging = true;
            dragStart = e.getPoint();
            dragBounds = new Rectangle(bounds);
            e.consume();
        }
    }

    public void mouseDragged(MouseEvent e) {
        if (!dragging) {
            return;
        }
        if ((dragEdges & EAST) != 0) {
            dragBounds.width = Math.max(1, bounds.width + e.getX() - dragStart.x);
        }
        if ((dragEdges & SOUTH) != 0) {
            dragBounds.height = Math.max(1, bounds.height + e.getY() - dragStart.y);
        }
        container.repaint();
        e.consume();
    }

    public void mouseReleased(MouseEvent e) {
        if (!dragging) {
            return;
        }
        dragging = false;
        e.consume();
        if (!(container instanceof HTMLPane)) {
            return;
        }
        HTMLPane pane = (HTMLPane) container;
        SimpleAttributeSet add = new SimpleAttributeSet();
        java.util.ArrayList remove = new java.util.ArrayList();
        if ((dragEdges & EAST) != 0 && dragBounds.width != bounds.width) {
            remove.addAll(getWidthRemoveList());
            add.addAttributes(getWidthAddList(dragBounds.width));
        }
        if ((dragEdges & SOUTH) != 0 && dragBounds.height != bounds.height) {
            remove.addAll(getHeightRemoveList());
            add.addAttributes(getHeightAddList(dragBounds.height));
        }
        if (add.getAttributeCount() > 0) {
            pane.getDocumentModifier().setElementAttributes(view.getElement(), add, remove);
        }
        container.repaint();
    }
}
