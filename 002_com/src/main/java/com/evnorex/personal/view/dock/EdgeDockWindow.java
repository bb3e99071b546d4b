package com.evnorex.personal.view.dock;

import com.evnorex.personal.archive2.ScreenUtils;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JWindow;

/**
 * The small tab that stands at a screen edge while the docked main window is hidden; a click on it
 * shows the window again. Its side is one of MainWindow's DOCK_ constants (DOCK_NONE while the
 * window is not docked).
 */
public final class EdgeDockWindow extends JWindow
{
    private static final int LENGTH = 120;

    private static final int THICKNESS = 8;

    private final MainWindow host;

    private int snapSide = MainWindow.DOCK_NONE;

    public EdgeDockWindow(MainWindow host)
    {
        this.host = host;
        setAlwaysOnTop(true);
        addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                showHost();
            }
        });
    }

    public int getSnapSide()
    {
        return snapSide;
    }

    /** Moves the tab to the given side of the host's screen; false when it stands there already. */
    public boolean snapToSide(int side)
    {
        if (side == snapSide)
            return false;
        snapSide = side;
        if (side == MainWindow.DOCK_NONE)
            return true;

        Point center = host.getCenterPoint();
        Rectangle screen = MainWindow.getWorkArea();
        if (!ScreenUtils.isOnDefaultScreen(center))
            screen = ScreenUtils.getScreenBounds(center);

        boolean vertical = (side == MainWindow.DOCK_LEFT) || (side == MainWindow.DOCK_RIGHT);
        Dimension size = vertical ? new Dimension(THICKNESS, LENGTH) : new Dimension(LENGTH, THICKNESS);
        Point pt = new Point(screen.x + (screen.width - size.width) / 2, screen.y + (screen.height - size.height) / 2);
        if (side == MainWindow.DOCK_LEFT)
            pt.x = screen.x;
        else if (side == MainWindow.DOCK_RIGHT)
            pt.x = screen.x + screen.width - size.width;
        else if (side == MainWindow.DOCK_TOP)
            pt.y = screen.y;
        else if (side == MainWindow.DOCK_BOTTOM)
            pt.y = screen.y + screen.height - size.height;
        setBounds(new Rectangle(pt, size));
        return true;
    }

    void showHost()
    {
        host.setHiddenInternal(false);
        host.toFront();
        host.requestFocus();
    }
}
