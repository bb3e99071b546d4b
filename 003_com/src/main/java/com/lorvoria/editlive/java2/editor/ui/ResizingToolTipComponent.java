package com.lorvoria.editlive.java2.editor.ui;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;

/**
 * The tooltip that follows a resize or crop drag and shows the new size and how far the edge
 * moved.
 */
public class ResizingToolTipComponent {

    private final JComponent owner;
    private final JToolTip tip;
    private Popup popup;

    public ResizingToolTipComponent(JComponent owner) {
        this.owner = owner;
        this.tip = owner.createToolTip();
    }

    /** Shows the size and the move beside the point, in the owner's coordinates. */
    public void showToolTip(Point p, int width, int height, int deltaX, int deltaY) {
        hideToolTip();
        tip.setTipText(width + " x " + height + "  (" + signed(deltaX) + ", " + signed(deltaY) + ")");
        Point screen = new Point(p);
        SwingUtilities.convertPointToScreen(screen, owner);
        popup = PopupFactory.getSharedInstance().getPopup(owner, tip, screen.x + 16, screen.y + 16);
        popup.show();
    }

    private static String signed(int n) {
        return n > 0 ? "+" + n : String.valueOf(n);
    }

    public void hideToolTip() {
        if (popup != null) {
            popup.hide();
            popup = null;
        }
    }
}
