package com.lorvoria.editlive.java2.editor.ui;

import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * A button that drops down its action's popup menu (colours, a table grid). The mouse drag and
 * release that follow the press are passed to the menu, so that a press-drag-release picks an item.
 */
public class PopupButton extends JButton {

    /** A popup that takes the mouse events of the press that opened it. */
    public interface PopupButtonMenu {
        void handleMouseEvent(MouseEvent e);
    }

    private final LorvoriaAction action;
    private JComponent displayComponent;
    private JPopupMenu menu;

    public PopupButton(LorvoriaAction action) {
        this.action = action;
        setFocusable(false);
        MouseAdapter mouse = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (isEnabled()) {
                    showMenu();
                }
            }

            public void mouseDragged(MouseEvent e) {
                forward(e);
            }

            public void mouseReleased(MouseEvent e) {
                forward(e);
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
    }

    /** Sets the component under which the menu drops down; by default the button itself. */
    public void setDisplayComponent(JComponent component) {
        this.displayComponent = component;
    }

    protected void showMenu() {
        menu = action == null ? null : action.getPopupMenu();
        if (menu == null) {
            return;
        }
        Component anchor = displayComponent != null ? displayComponent : this;
        menu.show(anchor, 0, anchor.getHeight());
    }

    private void forward(MouseEvent e) {
        if (menu instanceof PopupButtonMenu && menu.isShowing()) {
            MouseEvent converted = SwingUtilities.convertMouseEvent(this, e, menu);
            ((PopupButtonMenu) menu).handleMouseEvent(converted);
        }
    }
}
