/*
 * Frame that is moved by dragging its background panel and can be docked along an edge of the work
 * area; the current side comes from its EdgeDockWindow through getSnapSide. Every bounds request
 * funnels into applyBoundsFull, whether it comes from setBounds, a move or resize event, or
 * applyDock. That method only records the request until the frame opens; after that it clamps the
 * bounds and pins them to the docked edge. Move and resize events schedule a one-shot 50 ms timer
 * that re-applies the current bounds, so docked geometry is restored after the system changes it.
 * Iconify, activation, button and maximize-state callbacks show or hide the dock controller on a
 * later event-loop turn.
 */
package com.evnorex.personal.view.dock;

import com.evnorex.personal.archive2.ScreenUtils;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.filedialog.StateListener;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.view.dialogs.CellFormat;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Acts as its own window, component, mouse and button listener. It registers with FileDialogs as a
 * StateListener in the constructor, which is what drives stateChanged.
 */
public class MainWindow extends JFrame implements WindowListener,
        MouseMotionListener, MouseListener, ComponentListener, ActionListener, StateListener
{
    /**
     * Mouse position in screen coordinates at the last press on the background panel, set by
     * mousePressed and read by mouseDragged.
     */
    private Point pressPoint;

    /**
     * Frame location at that press; each drag step moves the frame relative to this fixed origin
     * rather than to its current location, so small errors do not add up between drag events.
     */
    private Point dragOrigin;

    /**
     * Labels registered through showLabel and rotated by right clicks; labelIndex points at the
     * one currently placed in the background panel.
     */
    Vector labels;

    JPanel topBar;

    /**
     * Centre in screen coordinates, with integer division rounding down; for example, bounds (100,
     * 50, 301, 200) give (250, 150).
     */
    public Point getCenterPoint()
    {
        Rectangle bounds;
        bounds = getBounds();
        return new Point(bounds.x + bounds.width / 2, bounds.y + bounds.height
                / 2);
    }

    /**
     * Area reported by FileDialogs.getScreenBounds; applyBoundsFull and applyDock swap it for
     * ScreenUtils bounds when the dock controller is not on the default screen.
     */
    public static Rectangle getWorkArea()
    {
        return FileDialogs.getScreenBounds();
    }

    /**
     * Maximizing fills this same work area instead of the whole screen.
     */
    @Override
    public Rectangle getMaximizedBounds()
    {
        return getWorkArea();
    }

    @Override
    public void mouseMoved(MouseEvent e)
    {

    }

    /**
     * Converts the event point to screen coordinates by adding the frame location, then offsets
     * the press-time origin by the distance moved. Example: a press at screen (300, 200) with the
     * frame at (100, 100), dragged to (320, 190), gives delta (-20, 10) and a new location of
     * (120, 90).
     */
    @Override
    public void mouseDragged(MouseEvent e)
    {
        Point p = e.getPoint();
        Point windowPos = getLocation();
        p.x += windowPos.x;
        p.y += windowPos.y;

        int deltaX = pressPoint.x - p.x;
        int deltaY = pressPoint.y - p.y;

        Point windowOrigin = new Point(dragOrigin);
        windowOrigin.x -= deltaX;
        windowOrigin.y -= deltaY;

        setLocation(windowOrigin);
    }

    /**
     * A right click shows the next label. A left double click toggles maximized state only when
     * the maximize button exists, and maximizing is refused while docked; the button icon is
     * switched in the same step so it matches the new state.
     */
    @Override
    public void mouseClicked(MouseEvent e)
    {
        if (SwingUtilities.isRightMouseButton(e))
        {
            cycleLabel();
        }
        else if (showMaxButton && (e.getClickCount() == 2))
        {
            if (this.getExtendedState() == JFrame.MAXIMIZED_BOTH)
            {
                this.setExtendedState(JFrame.NORMAL);
                this.maxRestoreButton.setIcon(restoreIcon);
            }
            else if (dockController.getSnapSide() == DOCK_NONE)
            {
                this.setExtendedState(JFrame.MAXIMIZED_BOTH);
                this.maxRestoreButton.setIcon(maximizeIcon);
            }
        }
    }

    /**
     * Both setBounds overloads go through applyBoundsFull, so every caller, Swing included, gets
     * the pending-bounds and docking rules.
     */
    @Override
    public void setBounds(int x, int y, int width, int height)
    {
        applyBoundsFull(x, y, width, height);
    }

    @Override
    public void setBounds(Rectangle bounds)
    {
        applyBoundsFull(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
        // Nothing to do in this one.
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
        // Nothing to do in this one.
    }

    /**
     * Re-applies bounds once the move settles; while docked this puts x and y back on the docked
     * edge.
     */
    @Override
    public void componentMoved(ComponentEvent e)
    {
        scheduleReposition();
    }

    @Override
    public void windowClosed(WindowEvent e)
    {
    }

    @Override
    public void windowClosing(WindowEvent e)
    {
    }

    @Override
    public void componentHidden(ComponentEvent e)
    {
    }

    /**
     * Runs the FileDialogs window setup until it succeeds: with force when undocked, without it
     * when docked. initDone ends up holding that call's result, so a false result makes the next
     * show try again.
     */
    @Override
    public void componentShown(ComponentEvent e)
    {
        if (dockController.getSnapSide() == DOCK_NONE)
        {
            if (!initDone)
                refreshDock(true);
        }
        else if (!initDone)
            refreshDock(false);

        scheduleReposition();
    }

    @Override
    public void windowDeactivated(WindowEvent e)
    {
    }

    /**
     * A docked frame is not left iconified; its state is put straight back to NORMAL.
     */
    @Override
    public void windowIconified(WindowEvent e)
    {
        if (currentDock() != DOCK_NONE)
            this.setExtendedState(JFrame.NORMAL);
        else
            showDockLater();
    }

    /**
     * True for 500 ms after setHiddenInternal last changed visibility; lastToggleTime starts at 0,
     * so this is false before the first toggle.
     */
    public boolean isRecentlyToggled()
    {
        if ((System.currentTimeMillis() - lastToggleTime) < 500)
            return true;
        else
            return false;
    }

    @Override
    public void componentResized(ComponentEvent e)
    {
        scheduleReposition();
    }

    private int savedDock;

    public int currentDock()
    {
        return dockController.getSnapSide();
    }

    public int dockSide()
    {
        return dockController.getSnapSide();
    }

    /**
     * Runs once. opened is set first, so the setBounds call here already takes the opened branch
     * of applyBoundsFull and its docking rules. pendingBounds must have been set by a setBounds
     * call before opening, because the Rectangle overload reads its fields directly.
     */
    @Override
    public void windowOpened(WindowEvent e)
    {
        if (!opened)
        {
            opened = true;
            setVisible(false);
            if (showMaxButton)
                FileDialogs.applyFrameStyle(this);
            setBounds(pendingBounds);
            setVisible(true);
        }
    }

    /**
     * Queued on the event thread so it sees the state left after the current event. It does
     * nothing when undocked, when the frame is already hidden, or when FileDialogs does not report
     * the alternate platform. It also holds back while a mouse button is down or the main window
     * is in the foreground; otherwise it shows the dock controller and hides this frame.
     */
    private void showDockLater()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                if (dockController.getSnapSide() == DOCK_NONE)
                    return;

                if (!hiddenFlag && FileDialogs.isAlternatePlatform())
                {
                    boolean mouseButtonDown = SystemIntegration
                            .isMouseButtonDown();
                    mouseButtonDown |= SystemIntegration
                            .isForegroundWindow(Launcher.getMainWindow(), true);
                    if (!mouseButtonDown)
                    {
                        dockController.setVisible(true);
                        setHiddenInternal(true);
                    }
                }
            }
        });
    }

    /**
     * Clears hiddenFlag without going through setHiddenInternal, so the frame's own visibility and
     * lastToggleTime are left as they are.
     */
    private void hideDockLater()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                if (dockController.isVisible())
                {
                    hiddenFlag = false;
                    dockController.setVisible(false);
                }
            }
        });
    }

    @Override
    public void windowDeiconified(WindowEvent e)
    {
        this.hideDockLater();
    }

    /**
     * Reapplies always-on-top from the docked flag, so a docked frame gets it back after
     * releaseDocked turned it off.
     */
    @Override
    public void windowActivated(WindowEvent e)
    {
        Launcher.getMainWindow().getSessionState().setActive(true);
    
        if (docked)
            FileDialogs.setWindowOnTop(this, true);
        else
            FileDialogs.setWindowOnTop(this, false);
        
        Launcher.getMainWindow().onEvent((com.evnorex.common.node.Node2)null, true);
        hideDockLater();
    }

    /**
     * A request for the current state only logs and returns, so lastToggleTime marks real changes
     * only.
     */
    void setHiddenInternal(boolean hide)
    {
        if (hide == hiddenFlag)
        {
            log.info(StringDecryptor.decrypt(""));

            return;
        }

        super.setVisible(!hide);
        hiddenFlag = hide;
        lastToggleTime = System.currentTimeMillis();
    }

    private void refreshDock(boolean force)
    {
        initDone = true;
        initDone = FileDialogs.setWindowModal(this, force);
    }

    /**
     * stateChanged skips showDockLater while this returns true, that is, while a CellFormat popup
     * or any visible owned JDialog is open.
     */
    public boolean hasOpenDialog()
    {
        if (CellFormat.isPopupShowing())
            return true;

        Window[] windows = getOwnedWindows();
        for (int i = 0; i < windows.length; i++)
        {
            if (windows[i].isVisible() && windows[i] instanceof JDialog)
                return true;
        }

        return false;
    }

    public EdgeDockWindow getDockController()
    {
        return dockController;
    }

    public boolean isDocked()
    {
        return docked;
    }

    /**
     * Turns off always-on-top but leaves docked set, so the next windowActivated turns it back on.
     */
    public void releaseDocked()
    {
        if (docked)
        {
            FileDialogs.setWindowOnTop(this, false);
        }
    }

    private void applyBoundsRect(Rectangle bounds)
    {
        applyBoundsFull(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    /**
     * Hook called at the end of every applyBoundsFull with the final bounds, even when they did
     * not change; it does nothing here.
     */
    protected void onBounds(int x, int y, int width, int height)
    {
    }

    /**
     * Keeps the docked flag and the always-on-top setting in step.
     */
    public void setDocked(boolean docked)
    {
        this.docked = docked;
        FileDialogs.setWindowOnTop(this, docked);
    }

    private boolean autoHide = false;

    /**
     * While undocked, autoHide takes effect at once as the docked flag; while docked it is only
     * stored, and applyDock uses it on the next return to DOCK_NONE.
     */
    public void setAutoHide(boolean autoHide)
    {
        this.autoHide = autoHide;
        if (this.currentDock() == DOCK_NONE)
            this.setDocked(autoHide);
    }

    private boolean docked = false;

    private long lastToggleTime = 0;

    private boolean initDone = false;

    /**
     * Before the frame opens, this only records the request. After opening, an undocked frame
     * keeps the requested bounds and remembers the size unless maximized. A docked frame uses the
     * remembered size, clamped to its screen, and places it by side.
     */
    private void applyBoundsFull(int x, int y, int width, int height)
    {
        int dock;

        if (!opened)
        {
            // Remember the requested bounds until the window has been opened
            savedSize = new Dimension(width, height);
            pendingBounds = new Rectangle(x, y, width, height);
        }
        else
        {
            dock = dockController.getSnapSide();
            Rectangle screenBounds;

            if (dock == DOCK_NONE)
            {
                // Maximized sizes are not remembered, so undocking later restores the last normal
                // size.
                if ((super.getExtendedState() != JFrame.MAXIMIZED_BOTH)
                        && (this.getExtendedState() != JFrame.MAXIMIZED_BOTH))
                {
                    savedSize.width = width;
                    savedSize.height = height;
                }
            }
            else
            {
                // The docked screen is the one the EdgeDockWindow is on, which may differ from the
                // default screen.
                screenBounds = getWorkArea();
                if (!ScreenUtils.isOnDefaultScreen(dockController.getLocation()))
                    screenBounds = ScreenUtils.getScreenBounds(dockController
                            .getLocation());

                if (this.getExtendedState() != JFrame.MAXIMIZED_BOTH)
                {
                    // A dimension equal to the screen's is the one the dock stretched, so storing
                    // it would overwrite the user size. For example, docked on a 1920x1040 screen,
                    // a request of 400x1040 stores only the width 400.
                    if (width != screenBounds.width)
                        savedSize.width = width;

                    if (height != screenBounds.height)
                        savedSize.height = height;
                }

                width = savedSize.width;
                height = savedSize.height;

                // DOCK_TOP and DOCK_LEFT take DOCK_INSET off the width, and DOCK_RIGHT and
                // DOCK_BOTTOM take it off the height. For example, a 1920-wide screen with a saved
                // width of 2000 on DOCK_LEFT gives a width of 1900.
                int maxWidth = screenBounds.width;
                int maxHeight = screenBounds.height;

                if ((dock == DOCK_TOP)
                        || (dock == DOCK_LEFT))
                    maxWidth -= DOCK_INSET;

                if ((dock == DOCK_RIGHT)
                        || (dock == DOCK_BOTTOM))
                    maxHeight -= DOCK_INSET;

                if (width > maxWidth)
                    width = maxWidth;
                if (height > maxHeight)
                    height = maxHeight;
        
                // Each side keeps one remembered dimension and stretches the other to the full
                // screen. DOCK_TOP and DOCK_LEFT are full height at the left and right edges;
                // DOCK_RIGHT and DOCK_BOTTOM are full width at the top and bottom edges. Example:
                // screen (0, 0, 1920, 1040), DOCK_LEFT and width 400 give x = 1520.
                switch (dock)
                {
                    case DOCK_TOP:
                    {
                        x = screenBounds.x;
                        y = screenBounds.y;
                        height = screenBounds.height;
                        break;
                    }

                    case DOCK_RIGHT:
                    {
                        x = screenBounds.x;
                        y = screenBounds.y;
                        width = screenBounds.width;
                        break;
                    }

                    case DOCK_LEFT:
                    {
                        x = screenBounds.x + screenBounds.width - width;
                        y = screenBounds.y;
                        height = screenBounds.height;
                        break;
                    }

                    case DOCK_BOTTOM:
                    {
                        x = screenBounds.x;
                        y = screenBounds.y + screenBounds.height - height;
                        width = screenBounds.width;
                        break;
                    }
                }
            }
        }

        Rectangle current = getBounds();
        Rectangle target = new Rectangle(x, y, width, height);

        // Skipping an unchanged setBounds avoids a fresh moved or resized event, which would
        // otherwise schedule another reposition, then another, without end.
        if (!current.equals(target))
        {
            super.setBounds(x, y, width, height);
        }
        
        onBounds(x, y, width, height);
    }

    /**
     * Each call creates its own non-repeating 50 ms Swing Timer that re-applies the frame's
     * current bounds, so a burst of events gives a burst of re-applications. Nothing is scheduled
     * before opening or while the frame is hidden.
     */
    public void scheduleReposition()
    {
        if (!opened)
            return;

        if (hiddenFlag)
            return;

        Timer timer = new Timer(50, new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                applyBoundsRect(getBounds());
            }
        });

        timer.setRepeats(false);
        timer.start();
    }

    /**
     * The background panel and content panel go into the real content pane through
     * super.getContentPane, because the override returns contentPanel. The top bar with close,
     * maximize/restore and hide buttons is built only when showMaxButton is set; otherwise those
     * button and icon fields stay null.
     */
    public MainWindow()
    {
        super();
        dockController = new EdgeDockWindow(this);
        labels = new Vector();
        // -1 means no label is in the background panel yet.
        labelIndex = -1;
        addWindowListener(this);
        addComponentListener(this);

        FileDialogs.addListener(this);

        super.getContentPane().setLayout(new BorderLayout());
        contentPanel = new JPanel();
        backgroundPanel = new TiledImagePanel();
        backgroundPanel.setLayout(new TripleSlotLayout());
        backgroundPanel.addMouseMotionListener(this);
        backgroundPanel.addMouseListener(this);

        super.getContentPane().add(backgroundPanel, StringDecryptor.decrypt(""));
        super.getContentPane().add(contentPanel, StringDecryptor.decrypt(""));

        if (this.showMaxButton)
        {
            topBar = new JPanel(new BorderLayout());
            ImageIcon closeIcon = new ImageIcon(Launcher.getAppDataDir()
                    + StringDecryptor.decrypt(""));

            closeButton = new JButton(closeIcon);

            closeButton.setBorder(null);
            closeButton.setFocusPainted(false);
            closeButton.addActionListener(this);
            closeButton.setVisible(true);
            closeButton.setOpaque(false);

            topBar.add(closeButton, StringDecryptor.decrypt(""));

            restoreIcon = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt(""));
            maximizeIcon = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt(""));
            maxRestoreButton = new JButton(restoreIcon);

            maxRestoreButton.setBorder(null);
            maxRestoreButton.setFocusPainted(false);
            maxRestoreButton.addActionListener(this);
            maxRestoreButton.setVisible(true);
            maxRestoreButton.setOpaque(false);

            topBar.add(maxRestoreButton, StringDecryptor.decrypt(""));

            hideIcon = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt(""));
            showIcon = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt(""));
            hideButton = new JButton(hideIcon);

            hideButton.setBorder(null);
            hideButton.setFocusPainted(false);
            hideButton.addActionListener(this);
            hideButton.setVisible(true);
            hideButton.setOpaque(false);

            topBar.setOpaque(false);

            topBar.add(hideButton, StringDecryptor.decrypt(""));

            backgroundPanel.add(topBar, StringDecryptor.decrypt(""));
        }
    }

    int labelIndex;

    public void showLabel(JLabel label)
    {
        if (!isMenuLocked())
            return;

        if (labelIndex != -1)
            backgroundPanel.remove((JLabel) labels.elementAt(labelIndex));

        // A label already registered is not added to labels a second time.
        if (!labels.contains(label))
        {
            labels.add(label);
            labelIndex = labels.size() - 1;
        }

        backgroundPanel.add(label, StringDecryptor.decrypt(""));
    }

    /**
     * Needs at least two labels, and the index wraps from the last one back to 0; with three
     * labels, index 2 goes to 0. Layout and repaint run directly so the swapped label shows at
     * once.
     */
    public void cycleLabel()
    {
        if (labels.size() <= 1)
            return;

        backgroundPanel.remove((JLabel) labels.elementAt(labelIndex));
        labelIndex++;
        if (labelIndex == labels.size())
            labelIndex = 0;

        backgroundPanel.add((JLabel) labels.elementAt(labelIndex), StringDecryptor.decrypt(""));
        backgroundPanel.doLayout();
        backgroundPanel.repaint();
    }

    private boolean isMenuLocked()
    {
        if (FileDialogs.isAlternatePlatform())
            return false;

        return false;
    }

    /**
     * Otherwise the bar is made transparent and placed in a slot of the background panel instead
     * of the frame's menu area.
     */
    @Override
    public void setJMenuBar(JMenuBar mb)
    {
        if (!isMenuLocked())
            super.setJMenuBar(mb);
        else
        {
            mb.setOpaque(false);
            mb.getMenu(0).setOpaque(false);
            backgroundPanel.add(mb, StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        // Both points are stored in screen coordinates for mouseDragged.
        pressPoint = e.getPoint();
        dragOrigin = this.getLocation();
        pressPoint.x += dragOrigin.x;
        pressPoint.y += dragOrigin.y;
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
    }

    /**
     * Children added through getContentPane land in contentPanel, not in the frame's real content
     * pane.
     */
    @Override
    public Container getContentPane()
    {
        return contentPanel;
    }

    @Override
    public synchronized int getExtendedState()
    {
        return super.getExtendedState();
    }

    static final Logger log = LoggerFactory.getLogger(MainWindow.class);

    /**
     * Last remembered normal size. It is first set by applyBoundsFull before opening and read by
     * applyDock when undocking.
     */
    private Dimension savedSize;

    private Rectangle pendingBounds;

    EdgeDockWindow dockController = null;

    /**
     * Side codes compared with EdgeDockWindow.getSnapSide(); DOCK_NONE means undocked.
     */
    public final static int DOCK_NONE = -1;

    public final static int DOCK_TOP = 0;

    public final static int DOCK_RIGHT = 1;

    public final static int DOCK_LEFT = 2;

    public final static int DOCK_BOTTOM = 3;

    JPanel contentPanel = null;

    TiledImagePanel backgroundPanel = null;

    JButton closeButton = null, maxRestoreButton = null, hideButton = null;

    ImageIcon showIcon, hideIcon, restoreIcon, maximizeIcon;

    boolean opened = false;

    private static final int DOCK_INSET = 20;

    public void applyDockLayout(int dock)
    {
        applyDock(dock);
    }

    /**
     * Static, so it is shared by all MainWindow instances. It is true while setHiddenInternal has
     * hidden a frame, and scheduleReposition and showDockLater do nothing while it holds.
     */
    private static boolean hiddenFlag = false;

    private boolean showMaxButton = false;

    /**
     * Acts only if the dock controller accepts the side. Docking sets docked, hides the maximize
     * button, swaps the hide icon, and applies edge bounds both at once and again after 50 ms.
     */
    public void applyDock(int dock)
    {
        if (dockController.snapToSide(dock))
        {
            if (dock == DOCK_NONE)
            {
                Rectangle screenBounds = getWorkArea();

                if (!ScreenUtils.isOnDefaultScreen(dockController.getLocation()))
                    screenBounds = ScreenUtils.getScreenBounds(dockController
                            .getLocation());

                Dimension proposedSize = new Dimension(savedSize);

                // Shrink the remembered size until it fits on the screen
                while (proposedSize.height >= screenBounds.height)
                    proposedSize.height *= 0.75;

                while (proposedSize.width >= screenBounds.width)
                    proposedSize.width *= 0.75;

                // Centred on the dock's screen; screen (0, 0, 1920, 1040) and size 900x900 give x
                // = 510, y = 70.
                Rectangle target = new Rectangle(screenBounds.x
                        + ((screenBounds.width - proposedSize.width) / 2),
                        screenBounds.y
                                + ((screenBounds.height - proposedSize.height) / 2),
                        proposedSize.width, proposedSize.height);

                this.setBounds(target);

                this.setDocked(this.autoHide);
                refreshDock(true);
                if (showMaxButton)
                {
                    maxRestoreButton.setVisible(true);
                    hideButton.setIcon(hideIcon);
                    topBar.doLayout();
                    backgroundPanel.doLayout();
                }
            }
            else
            {
                this.setDocked(true);
                refreshDock(false);
                if (showMaxButton)
                {
                    maxRestoreButton.setVisible(false);
                    hideButton.setIcon(showIcon);
                    topBar.doLayout();
                    backgroundPanel.doLayout();
                }
                
                scheduleReposition();
                applyBoundsRect(this.getBounds());
            }
        }
    }

    /**
     * Close sends WINDOW_CLOSING through processWindowEvent so window listeners see it, then
     * disposes. Hide queues showDockLater when docked and iconifies the frame when undocked.
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource().equals(closeButton))
        {
            processWindowEvent(new WindowEvent(this,
                    WindowEvent.WINDOW_CLOSING));
            dispose();
        }

        if (e.getSource().equals(maxRestoreButton))
        {
            if (this.getExtendedState() == JFrame.MAXIMIZED_BOTH)
            {
                this.setExtendedState(JFrame.NORMAL);
                maxRestoreButton.setIcon(restoreIcon);
            }
            else if (dockController.getSnapSide() == DOCK_NONE)
            {
                this.setExtendedState(JFrame.MAXIMIZED_BOTH);
                maxRestoreButton.setIcon(maximizeIcon);
            }
        }

        if (e.getSource().equals(hideButton))
        {
            if (dockController.getSnapSide() != DOCK_NONE)
                showDockLater();
            else
                this.setExtendedState(JFrame.ICONIFIED);
        }
    }

    /**
     * A false argument queues showDockLater unless a dialog or popup is open; a true argument
     * queues hideDockLater.
     */
    @Override
    public void stateChanged(boolean maximizedIn)
    {
        if (!maximizedIn)
        {
            if (!hasOpenDialog())
                showDockLater();
        }
        else
            hideDockLater();
    }
}
