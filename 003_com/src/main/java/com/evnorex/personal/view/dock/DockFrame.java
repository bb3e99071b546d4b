/*
 * A JFrame that can be pinned to a screen edge through an AutoHideFrame companion, which owns the
 * dock side. Every bounds change goes through adjustBounds: before the first windowOpened it only
 * records the requested size, and afterwards it keeps the floating size in savedSize and, while
 * docked, fits the frame to the chosen edge of the work area. Move, resize and show events call
 * refreshBounds, which re-applies the current bounds so a docked frame snaps back to its edge. On
 * Windows, collapsing hides the frame and shows the side window via invokeLater, while activation
 * or deiconify hides the side window again. Docking makes the frame topmost and drops it from the
 * taskbar, and undocking reverses both.
 */
package com.evnorex.personal.view.dock;

import com.evnorex.personal.support.ScreenUtils;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.filedialog.StateListener;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.os.windows.WindowsOSHelper;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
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

/*
 * Docking frame
 */
public class DockFrame
  extends JFrame
  implements WindowListener, MouseMotionListener, MouseListener, ComponentListener, ActionListener, StateListener {

  /**
   * Pixels kept free along the docked axis, so a frame docked left or right never takes the full
   * work-area width, and one docked top or bottom never takes the full height.
   */
  private static final int DOCK_MARGIN = 20;

  /**
   * Codes returned by the side window's getDockSide; SIDE_NONE means floating, and adjustBounds
   * uses the other four to choose the edge.
   */
  public static final int SIDE_NONE = -1;
  public static final int SIDE_LEFT = 0;
  public static final int SIDE_TOP = 1;
  public static final int SIDE_RIGHT = 2;
  public static final int SIDE_BOTTOM = 3;

  private boolean buttonsEnabled = false;
  private boolean alwaysOnTop = false;
  /**
   * topmost is the requested state; topmostApplied and registered hold what the OperatingSystem
   * calls returned, so componentShown can retry when they reported false.
   */
  private boolean topmost = false, topmostApplied = false, registered = false;
  AutoHideFrame sideWindow = null;
  JPanel contentPanel = null;
  TiledImagePanel topBar = null;

  JPanel buttonPanel = null;

  JButton closeButton = null;
  JButton maximizeButton = null;
  JButton minimizeButton = null;
  /**
   * labels keeps every center label added so far; labelIndex points at the one shown in the top
   * bar and is -1 until there is one.
   */
  Vector labels;
  int labelIndex;

  /**
   * Screen coordinates of the press point and the window location at that moment, set by
   * mousePressed and read by mouseDragged.
   */
  private Point dragStart, windowOrigin;
  /**
   * savedBounds is captured only before initialization and applied once in windowOpened; savedSize
   * holds the last floating size, reused when docking and undocking.
   */
  private Rectangle savedBounds;
  private Dimension savedSize;
  /**
   * Stays false until the first windowOpened; while false, adjustBounds only records sizes and
   * refreshBounds does nothing.
   */
  boolean initialized = false;

  ImageIcon maxIcon;
  ImageIcon restoreIcon;
  ImageIcon minIcon;
  ImageIcon hideIcon;

  /**
   * Ctor
   */
  public DockFrame() {
    sideWindow = new AutoHideFrame(this);
    labels = new Vector();
    labelIndex = -1;
    this.addWindowListener(this);
    this.addComponentListener(this);
    OperatingSystem.registerDockable(this);
    // Uses super.getContentPane because getContentPane is overridden to return contentPanel; the
    // real pane holds the top bar north and contentPanel in the center.
    super.getContentPane().setLayout(new java.awt.BorderLayout());
    contentPanel = new JPanel();

    topBar = new TiledImagePanel();
    topBar.setLayout(new TabBarLayout());
    // The mouse listeners make the top bar the drag handle for moving the window.
    topBar.addMouseMotionListener(this);
    topBar.addMouseListener(this);
    super.getContentPane().add(topBar, "North");

    super.getContentPane().add(contentPanel, "Center");
    if (buttonsEnabled) {
      buttonPanel = new JPanel(new java.awt.BorderLayout());

      ImageIcon icon = new ImageIcon(App.getResPath() + "/buttonClose.png");
      closeButton = new JButton(icon);
      closeButton.setBorder(null);
      closeButton.setFocusPainted(false);
      closeButton.addActionListener(this);
      closeButton.setVisible(true);
      closeButton.setOpaque(false);
      buttonPanel.add(closeButton, "East");

      maxIcon = new ImageIcon(App.getResPath() + "/buttonMax.png");
      restoreIcon = new ImageIcon(App.getResPath() + "/buttonRestore.png");
      maximizeButton = new JButton(maxIcon);
      maximizeButton.setBorder(null);
      maximizeButton.setFocusPainted(false);
      maximizeButton.addActionListener(this);
      maximizeButton.setVisible(true);
      maximizeButton.setOpaque(false);
      buttonPanel.add(maximizeButton, "Center");

      minIcon = new ImageIcon(App.getResPath() + "/buttonMin.png");
      hideIcon = new ImageIcon(App.getResPath() + "/buttonHide.png");
      minimizeButton = new JButton(minIcon);
      minimizeButton.setBorder(null);
      minimizeButton.setFocusPainted(false);
      minimizeButton.addActionListener(this);
      minimizeButton.setVisible(true);
      minimizeButton.setOpaque(false);
      buttonPanel.setOpaque(false);
      buttonPanel.add(minimizeButton, "West");
      topBar.add(buttonPanel, "E");
    }
  }

  /**
   * Getter
   */
  public Container getContentPane() {
    // Components added by callers land in contentPanel, below the top bar, not in the frame's real
    // content pane.
    return contentPanel;
  }

  /**
   * Hide the side window later
   */
  private void hideLater() {
    // Runs on the event queue and clears collapsed directly before hiding the side window, so a
    // later showLater can collapse the frame again.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        if (sideWindow.isVisible()) {
          collapsed = false;
          sideWindow.setVisible(false);
        }
      }
    });
  }

  /**
   * Dock to side
   */
  public void dockToSide(int side) {
    // Acts only when the side window accepts the side. Undocking centers savedSize on the work
    // area, or on the screen holding the side window if it lies off screen. Docking makes the
    // frame topmost, removes it from the taskbar and re-applies bounds so adjustBounds pins it to
    // the edge.
    if (sideWindow.dockTo(side)) {
      if (side == SIDE_NONE) {
        Rectangle wRect = getWorkArea();
        if (!ScreenUtils.isOnScreen(sideWindow.getLocation())) {
          wRect = ScreenUtils.getScreenBounds(sideWindow.getLocation());
        }
        Dimension d = new Dimension(this.savedSize);
        // make the size smaller
        while (d.height >= wRect.height) {
          d.height *= 0.75;
        }
        while (d.width >= wRect.width) {
          d.width *= 0.75;
        }
        // Centers the frame; e.g. area x=0, width 1920 and d.width 800 gives x = 560.
        Rectangle nRect = new Rectangle(
          wRect.x+(wRect.width-d.width)/2,
          wRect.y+(wRect.height-d.height)/2,
          d.width, d.height);
        setBounds(nRect);

        // A floating frame returns to the user's keep-on-top choice and reappears on the taskbar.
        setTopmost(alwaysOnTop);
        setRegistered(true);
        if (buttonsEnabled) {
          maximizeButton.setVisible(true);
          minimizeButton.setIcon(minIcon);
          buttonPanel.doLayout();
          topBar.doLayout();
        }
      } else {
        setTopmost(true);
        setRegistered(false);
        if (buttonsEnabled) {
          maximizeButton.setVisible(false);
          minimizeButton.setIcon(hideIcon);
          buttonPanel.doLayout();
          topBar.doLayout();
        }
        refreshBounds();
        this.applyBounds(this.getBounds());
      }
    }
  }

  /**
   * Always on top?
   */
  public void setKeepOnTop(boolean value) {
    // Stored even while docked, so a later undock applies it; a docked frame stays topmost
    // whatever the value.
    alwaysOnTop = value;
    if (this.getSide() == SIDE_NONE) {
      setTopmost(value);
    }
  }

  /*
   * Show the side window later and collapse the frame
   */
  private void showLater() {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // Acts only when docked and not already collapsed.
        if (sideWindow.getDockSide() != SIDE_NONE && DockFrame.this.collapsed == false) {
            if (OperatingSystem.isWindows()) {
              // Collapsing happens only on Windows and is held back while a mouse button is down or the
              // main window has focus.
              boolean preventHide = WindowsShell.isMouseButtonDown();

              preventHide |= WindowsOSHelper.isWindowFocused((Window) App.getMainWindow(), true);

              if (!preventHide) {
                sideWindow.setVisible(true);
                // setCollapsed(true) hides the frame itself, leaving only the side window on
                // screen.
                setCollapsed(true);
              }
            }
        }
      }
    });
  }

  private boolean collapsed = false;
  private int offset = 0;

  /**
   * Set the auto-hide status
   */
  void setCollapsed(boolean isCollapsed) {
    // A repeated state is skipped, so frame visibility always stays the inverse of collapsed.
    if (isCollapsed == collapsed) {
      System.out.println("redundant autohide call");
      return;
    }
    super.setVisible(!isCollapsed);
    collapsed = isCollapsed;
  }

  /**
   * Discover whether auto-hide for the frame is enabled
   */
  private boolean checkAutoHide() {
    OperatingSystem.isWindows();
    return false;
  }

  /**
   * Set the menu bar
   */
  public void setJMenuBar(JMenuBar menuBar) {
    // With checkAutoHide false the menu bar is installed normally; otherwise it goes transparent
    // into the top bar's west slot.
    if (!checkAutoHide()) {
      super.setJMenuBar(menuBar);
    } else {
      menuBar.setOpaque(false);
      menuBar.getMenu(0).setOpaque(false);
      topBar.add(menuBar, "W");
    }
  }

  /**
   * Show the label in the center of the top bar
   */
  public void setCenterLabel(JLabel label) {
    if (!checkAutoHide()) return;
    // The shown label is removed first, so the center slot holds one label at a time; only labels
    // not yet in the list are appended and become current.
    if (labelIndex != -1) {
      topBar.remove((JLabel) labels.elementAt(labelIndex));
    }
    if (!labels.contains(label)) {
      labels.add(label);
      labelIndex = labels.size()-1;
    }
    topBar.add(label, "C");
  }

  /**
   * Cycle to the next center label
   */
  public void nextLabel() {
    // Needs at least two labels and wraps past the end; e.g. with 3 labels index 2 goes to 0.
    if (labels.size() > 1) {
      topBar.remove((JLabel) labels.elementAt(labelIndex));
      labelIndex++;
      if (labelIndex == labels.size()) labelIndex = 0;
      topBar.add((JLabel) labels.elementAt(labelIndex), "C");
      topBar.doLayout();
      topBar.repaint();
    }
  }

  /**
   * From WindowListener (dock window)
   */
  public void windowActivated(WindowEvent e) {
    App.getMainWindow().onResult((Node2) null, true);
    // On activation the native topmost flag is set again if requested, then the side window is
    // hidden because the frame itself is in front.
    if (topmost) {
      OperatingSystem.setWindowTopmost(this, true);
    }
    App.getMainWindow().onResult((Node2) null, true);
    hideLater();
  }

  /**
   * WindowListener
   */
  public void windowClosed(WindowEvent e) {
  }

  /**
   * WindowListener
   */
  public void windowClosing(WindowEvent e) {
  }

  /**
   * WindowListener
   */
  public void windowDeactivated(WindowEvent e) {

  }

  /**
   * WindowListener
   */
  public void windowDeiconified(WindowEvent e) {
    hideLater();
  }

  /**
   * WindowListener
   */
  public void windowIconified(WindowEvent e) {
    // A docked frame is set back to NORMAL rather than staying iconified.
    if (this.getSide() != SIDE_NONE) {
      setExtendedState(JFrame.NORMAL);
    } else {
      showLater();
    }
  }

  /**
   * WindowListener
   */
  public void windowOpened(WindowEvent e) {
    // First open only: the frame is hidden, given the savedBounds recorded before initialization
    // (now fitted to the dock side because initialized is true), then shown again.
    if (!initialized) {
      initialized = true;

      this.setVisible(false);

      if (buttonsEnabled) {
        OperatingSystem.hideTitleBar(this);
      }

      this.setBounds(savedBounds);
      this.setVisible(true);
    }
  }

  /**
   * Sets topmost property while keeping it
   */
  public void setTopmost(boolean val) {
    // The request is stored even if the native call fails; topmostApplied holds the call's result.
    topmost = val;
    topmostApplied = OperatingSystem.setWindowTopmost(this, val);
  }

  /**
   * Release topmost
   */
  public void releaseTopmost() {
    // Clears the native flag but leaves topmost true, so windowActivated can set it again.
    if (topmost) {
      OperatingSystem.setWindowTopmost(this, false);
    }
  }

  /**
   * Query topmost
   */
  public boolean isTopmost() {
    return topmost;
  }

  /**
   * Sets the taskbar registration
   */
  private void setRegistered(boolean val) {
    registered = true;
    registered = OperatingSystem.setTaskbarRegistered(this, val);
  }

  /**
   * MouseMotionListener
   */
  public void mouseDragged(MouseEvent e) {
    // Converts to screen coordinates and moves the window by the drag offset; e.g. press at screen
    // (100,50) with origin (10,10), drag to (130,60): dx=-30, dy=-10, location (40,20).
    Point pt = e.getPoint();
    Point loc = getLocation();
    pt.x += loc.x;
    pt.y += loc.y;

    int dx = dragStart.x - pt.x;
    int dy = dragStart.y - pt.y;
    Point curLoc = new Point(windowOrigin);
    curLoc.x -= dx;
    curLoc.y -= dy;
    setLocation(curLoc);
  }

  /**
   * From MouseMotionListener
   */
  public void mouseMoved(MouseEvent e) {
  }

  /**
   * From MouseListener
   */
  public void mouseClicked(MouseEvent e) {
    if (SwingUtilities.isRightMouseButton(e)) {
      nextLabel();
      return;
    }
    if (buttonsEnabled) {
      // A double-click toggles maximize, and only a floating frame can be maximized.
      if (e.getClickCount() == 2) {
        if (getExtendedState() == JFrame.MAXIMIZED_BOTH) {
          setExtendedState(JFrame.NORMAL);
          maximizeButton.setIcon(maxIcon);
        } else if (sideWindow.getDockSide() == SIDE_NONE) {
          setExtendedState(JFrame.MAXIMIZED_BOTH);
          maximizeButton.setIcon(restoreIcon);
        }
      }
    }
  }


  /**
   * From MouseListener
   */
  public void mouseEntered(MouseEvent e) {
  }

  /**
   * From MouseListener
   */
  public void mouseExited(MouseEvent e) {
  }

  /**
   * From MouseListener
   */
  public void mousePressed(MouseEvent e) {
    dragStart = e.getPoint();
    windowOrigin = getLocation();
    dragStart.x += windowOrigin.x;
    dragStart.y += windowOrigin.y;
  }

  /**
   * From MouseListener
   */
  public void mouseReleased(MouseEvent e) {
  }

  /**
   * From Window
   */
  public Rectangle getMaximizedBounds() {
    // Maximizing fills the OS work area rather than the whole screen.
    return getWorkArea();
  }

  /**
   * From Window
   */
  public synchronized int getExtendedState() {
    int state = super.getExtendedState();

    return state;
  }

  /**
   * From Component
   */
  public void setBounds(Rectangle rect) {
    // Both setBounds overloads go through adjustBounds, so every resize, Swing's own included,
    // follows the dock rules.
    this.adjustBounds(rect.x, rect.y, rect.width, rect.height);
  }
  /**
   * From Component
   */
  public void setBounds(int x, int y, int width, int height) {
    this.adjustBounds(x, y, width, height);
  }

  /**
   * Apply the given bounds
   */
  private void applyBounds(Rectangle rect) {
    this.adjustBounds(rect.x, rect.y, rect.width, rect.height);
  }

  /**
   * Change the bounds, fitting them to the dock side
   */
  private void adjustBounds(int x, int y, int width, int height) {
    Dimension d = new Dimension(width, height);
    // Before the first open the bounds are only recorded, then applied as given.
    if (!initialized) {
      savedSize = d;
      savedBounds = new Rectangle(x, y, width, height);
    } else {
      int side = sideWindow.getDockSide();
      if (side == SIDE_NONE) {
        // Floating: the size is saved unless maximized, so unmaximizing or undocking restores it.
        if (super.getExtendedState() != Frame.MAXIMIZED_BOTH &&
            this.getExtendedState() != Frame.MAXIMIZED_BOTH) {
          savedSize.width = width;
          savedSize.height = height;
        }
      } else {
        Rectangle workRect = getWorkArea();
        if (!ScreenUtils.isOnScreen(sideWindow.getLocation())) {
          workRect = ScreenUtils.getScreenBounds(sideWindow.getLocation());
        }
        // Docked: a dimension equal to the full work area is the stretched one and is not saved;
        // e.g. docked left on a 1040-high area, height 1040 leaves the saved height unchanged.
        if (this.getExtendedState() != Frame.MAXIMIZED_BOTH) {
          if (width != workRect.width) savedSize.width = width;
          if (height != workRect.height) savedSize.height = height;
        }

        // Sizes come from savedSize, capped to the work area minus DOCK_MARGIN on the docked axis;
        // e.g. saved width 2000 on a 1920-wide area docked right gives width 1900 and x = 20.
        width = savedSize.width;
        height = savedSize.height;

        int maxWidth = workRect.width;
        int maxHeight = workRect.height;
        if (side == SIDE_LEFT || side == SIDE_RIGHT) {
          maxWidth -= DOCK_MARGIN;
        }
        if (side == SIDE_TOP || side == SIDE_BOTTOM) {
          maxHeight -= DOCK_MARGIN;
        }

        if (width > maxWidth) width = maxWidth;
        if (height > maxHeight) height = maxHeight;
        // The edge fixes the position, and the frame stretches along that edge to the full
        // work-area length.
        switch (side) {
          case SIDE_LEFT:
            x = workRect.x; y = workRect.y; height = workRect.height;
            break;
          case SIDE_TOP:
            x = workRect.x; y = workRect.y; width = workRect.width;
            break;
          case SIDE_RIGHT:
            x = workRect.x+workRect.width - width; y = workRect.y; height = workRect.height;
            break;
          case SIDE_BOTTOM:
            x = workRect.x; y = workRect.y + workRect.height - height; width = workRect.width;
            break;
        }
      }
    }
    super.setBounds(x, y, width, height);
  }

  /**
   * Work area of the screen
   */
  public static Rectangle getWorkArea() {
    return OperatingSystem.getWorkArea();
  }

  /**
   * Center of the window
   */
  public Point getCenter() {
    Rectangle bounds = getBounds();
    return new Point(bounds.x+bounds.width/2, bounds.y+bounds.height/2);
  }

  /**
   * From ComponentListener
   */
  public void componentHidden(ComponentEvent e) {

  }
  /**
   * From ComponentListener
   */
  public void componentMoved(ComponentEvent e) {
    refreshBounds();
  }
  /**
   * From ComponentListener
   */
  public void componentResized(ComponentEvent e) {
    refreshBounds();
  }
  /**
   * From ComponentListener
   */
  public void componentShown(ComponentEvent e) {
    // Retries topmost and taskbar changes whose earlier calls reported false, with values chosen
    // by dock state.
    int side = sideWindow.getDockSide();
    if (side == SIDE_NONE) {
      if (!topmostApplied) setTopmost(false);
      if (!registered) setRegistered(true);
    } else {
      if (!topmostApplied) setTopmost(true);
      if (!registered) setRegistered(false);
    }
    refreshBounds();
  }

  /**
   * Reapply the current bounds after a short pause
   */
  public void refreshBounds() {
    // Skipped before initialization and while collapsed; the 50 ms sleep blocks the calling thread
    // before the bounds pass through adjustBounds again.
    if (initialized && !collapsed) {
      try {
        Thread.sleep(50);
      } catch (InterruptedException ex) {

      }
      setBounds(this.getBounds());
    }
  }

  /**
   * From ActionListener
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource().equals(closeButton)) {
      // Listeners get WINDOW_CLOSING before the frame is disposed.
      this.processWindowEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
      this.dispose();
    }

    if (e.getSource().equals(maximizeButton)) {
      if (getExtendedState() == JFrame.MAXIMIZED_BOTH) {
        setExtendedState(JFrame.NORMAL);
        maximizeButton.setIcon(maxIcon);
      } else if (sideWindow.getDockSide() == SIDE_NONE) {
        setExtendedState(JFrame.MAXIMIZED_BOTH);
        maximizeButton.setIcon(restoreIcon);
      }
    }

    if (e.getSource().equals(minimizeButton)) {
      // Minimizing a docked frame collapses it into the side window instead of iconifying it.
      if (sideWindow.getDockSide() != SIDE_NONE) {
        showLater();
      } else {
        setExtendedState(JFrame.ICONIFIED);
      }
    }
  }

  /**
   * Side of the window in the dock
   */
  public int getSide() {
    return sideWindow.getDockSide();
  }

  /**
   * Impl of dock interface
   */
  public void dock(int side) {
    dockToSide(side);
  }

  /**
   * Impl of StateListener
   */
  public void onToggled(boolean value) {
    // true hides the side window; false collapses the frame only when no owned dialog is visible,
    // so the frame does not vanish from under an open dialog.
    if (value) {
      this.hideLater();
    } else if (!hasVisibleDialog()) {
      this.showLater();
    }
  }

  /**
   * Has active dialog
   */
  public boolean hasVisibleDialog() {
    boolean ret = false;
    // Scans the owned windows and stops at the first visible JDialog.
    Window list[] = getOwnedWindows();
    for (int i = 0; i < list.length; i++) {
      if (list[i].isVisible() && list[i] instanceof JDialog) {
        ret = true;
        break;
      }
    }
    return ret;
  }

  /**
   * Getter
   */
  public AutoHideFrame getSideWindow() {
    return this.sideWindow;
  }
}
