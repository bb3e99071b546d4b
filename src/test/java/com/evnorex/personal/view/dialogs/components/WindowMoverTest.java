package com.evnorex.personal.view.dialogs.components;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.event.MouseEvent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import org.junit.Before;
import org.junit.Test;

/** Dragging a decorated window by its title bar, as the instant search dialog and the window decorator attach it. */
public class WindowMoverTest {
    private JPanel window;
    private JPanel titleBar;

    @Before
    public void windowWithTitleBar() {
        window = new JPanel(null);
        window.setBounds(100, 100, 300, 200);
        titleBar = new JPanel();
        titleBar.setBounds(0, 0, 300, 20);
        window.add(titleBar);
        new WindowMover(window).attach(titleBar);
    }

    /** Sends a mouse event to the title bar at the given point of the screen. */
    private void mouse(int id, int screenX, int screenY) {
        Point p = new Point(screenX, screenY);
        SwingUtilities.convertPointFromScreen(p, titleBar);
        titleBar.dispatchEvent(new MouseEvent(titleBar, id, System.currentTimeMillis(), 0, p.x, p.y, 1, false));
    }

    @Test
    public void draggingTheTitleBarMovesTheWindowWithTheMouse() {
        mouse(MouseEvent.MOUSE_PRESSED, 110, 105);
        mouse(MouseEvent.MOUSE_DRAGGED, 125, 112);
        assertEquals(new Point(115, 107), window.getLocation());
        mouse(MouseEvent.MOUSE_DRAGGED, 120, 140);
        mouse(MouseEvent.MOUSE_RELEASED, 120, 140);
        assertEquals(new Point(110, 135), window.getLocation());
        assertEquals(300, window.getWidth());
    }

    @Test
    public void movingTheMouseWithoutHoldingTheButtonLeavesTheWindowWhereItIs() {
        mouse(MouseEvent.MOUSE_MOVED, 150, 150);
        mouse(MouseEvent.MOUSE_PRESSED, 110, 105);
        mouse(MouseEvent.MOUSE_RELEASED, 110, 105);
        mouse(MouseEvent.MOUSE_MOVED, 200, 180);
        assertEquals(new Point(100, 100), window.getLocation());
    }
}
