package com.lorvoria.editlive.java2.editor;

import com.lorvoria.editlive.common.CursorChangeView;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.common.ViewMouseListener;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.text.AttributeSet;
import javax.swing.text.View;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Follows the mouse over the editor's views: a view with a cursor of its own shows it, a view that
 * takes mouse events is given the clicks made on it, and a link clicked with Ctrl is raised to be
 * opened.
 */
public class MouseTracker extends HTMLEditorKit.LinkController {

    private final EditorCommandHandler commandHandler;
    private View lastView;
    private Cursor defaultCursor;

    public MouseTracker(EditorCommandHandler commandHandler) {
        this.commandHandler = commandHandler;
    }

    /** Forgets the view the mouse was last over. */
    public void reset() {
        lastView = null;
        defaultCursor = null;
    }

    private View viewAt(MouseEvent e) {
        if (!(e.getSource() instanceof HTMLPane)) {
            return null;
        }
        return ((HTMLPane) e.getSource()).getViewAtPoint(e.getPoint());
    }

    public void mouseMoved(MouseEvent e) {
        if (!(e.getSource() instanceof HTMLPane)) {
            super.mouseMoved(e);
            return;
        }
        // a resizer ahead of this one consumes a move over its handle, whose cursor it has shown
        if (e.isConsumed()) {
            lastView = null;
            return;
        }
        HTMLPane pane = (HTMLPane) e.getSource();
        if (defaultCursor == null) {
            defaultCursor = pane.getCursor();
        }
        View view = viewAt(e);
        Cursor cursor = view instanceof CursorChangeView ? ((CursorChangeView) view).getCursorForView() : null;
        if (view != lastView) {
            lastView = view;
            pane.setCursor(cursor != null ? cursor : defaultCursor);
        }
        // Swing's link controller puts the kit's cursor back on an editable pane at every move, so
        // it is left out over a view that shows a cursor of its own
        if (cursor == null) {
            super.mouseMoved(e);
        }
    }

    public void mouseClicked(MouseEvent e) {
        View view = viewAt(e);
        if (view instanceof ViewMouseListener) {
            ((ViewMouseListener) view).mouseClicked(e);
        }
        // a link clicked with Ctrl (Command on the Mac) is for the host to open: event 234 with its address
        if ((e.isControlDown() || EditorCommandHandler.IS_MAC && e.isMetaDown()) && e.getSource() instanceof HTMLPane) {
            HTMLPane pane = (HTMLPane) e.getSource();
            int pos = pane.viewToModel(e.getPoint());
            Object link = pos < 0 ? null : pane.getLorvoriaDocument().getCharacterElement(pos).getAttributes().getAttribute(HTML.Tag.A);
            if (link instanceof AttributeSet && ((AttributeSet) link).getAttribute(HTML.Attribute.HREF) != null) {
                commandHandler.broadcastEditorEvent(new TextEvent(pane, 234, ((AttributeSet) link).getAttribute(HTML.Attribute.HREF).toString(), -1));
            }
        }
        super.mouseClicked(e);
    }
}
