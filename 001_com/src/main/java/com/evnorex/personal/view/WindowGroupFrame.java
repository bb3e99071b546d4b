/*
 * A decorated frame that holds the main window's content in one layout mode and keeps a group of
 * windows moving with it. Moving the frame shifts each registered window by the same offset. Left
 * clicks on the decoration and state changes from FileDialogs both toggle the main window's layout
 * mode. The state changes only take effect while setContentMode has made the frame shown and it is
 * visible.
 */
package com.evnorex.personal.view;

import com.evnorex.common.window.DecoratedFrame;
import com.evnorex.common.window.WindowDecorator;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.filedialog.StateListener;
import com.evnorex.personal.view.dialogs.InstantSearchDialog;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

import unnamed.StringDecryptor;

public final class WindowGroupFrame extends DecoratedFrame implements StateListener {
    /**
     * Windows moved along with this frame; addOwnedWindow skips duplicates. This list is separate
     * from the AWT owned windows that isDialogOpen checks.
     */
    protected ArrayList<Window> ownedWindows = new ArrayList<>();
    protected Point lastLocation = null;

    MainFrame mainWindow;
    private boolean shown = false;

    public WindowGroupFrame(MainFrame mainWindow) {
        super(null);
        // Field initializers run right after the super call, so clickCallback is already set here.
        super.setCallback(clickCallback);
        this.mainWindow = mainWindow;

        // move the owned windows along with this frame
        this.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentMoved(ComponentEvent e) {
                // The first move only records the location; later moves shift each window by the
                // difference. Example: frame moves from (100, 100) to (130, 90), so each window
                // moves by (30, -10).
                if (lastLocation != null) {
                    Point currLoc = getBounds().getLocation();
                    for (Iterator it = ownedWindows.iterator(); it.hasNext(); ) {
                        Window w = (Window) it.next();
                        Rectangle r = w.getBounds();
                        r.x += currLoc.x - lastLocation.x;
                        r.y += currLoc.y - lastLocation.y;
                        w.setBounds(r);
                    }
                }

                lastLocation = getBounds().getLocation();
            }
        });

        String iconPath = Launcher.getRootDir() + StringDecryptor.decryptXorString("");
        Image icon = new ImageIcon(iconPath).getImage();

        setIconImage(icon);
        FileDialogs.addListener((StateListener) this);
    }

    public void addOwnedWindow(Window window) {
        if (!ownedWindows.contains(window))
            ownedWindows.add(window);
    }

    @Override
    public void paint(Graphics g) {
        // In embedded mode the frame area is cleared before normal painting.
        if (FileDialogs.isEmbeddedMode()) {
            g.clearRect(0, 0, super.getWidth(), super.getHeight());
        }

        super.paint(g);
    }

    public boolean isDialogOpen() {
        // it is possible that a dialog is not a child of this frame (like InstantSearchDialog)
        if (InstantSearchDialog.isShown())
            return true;

        // This local array hides the field and holds the AWT owned windows; any visible JDialog
        // counts as open.
        Window[] ownedWindows = getOwnedWindows();
        for (int i = 0; i < ownedWindows.length; i++) {
            Window w = ownedWindows[i];
            if (w.isVisible()) {
                if (w instanceof JDialog)
                    return true;
            }
        }

        return false;
    }

    @Override
    public void setBounds(Rectangle r) {
        super.setBounds(r);
    }

    WindowDecorator.Callback clickCallback = new WindowDecorator.Callback() {
        @Override
        public void onMouseClicked(MouseEvent e) {
            if (e.getButton() == MouseEvent.BUTTON1) {
                mainWindow.toggleLayoutMode();
            }
        }
    };

    @Override
    public void stateChanged(boolean state) {
        // Changes are ignored unless the frame is visible and setContentMode marked it shown.
        if (!isVisible() || !shown)
            return;

        // A true state toggles only when the main window's queue is empty; false toggles only when
        // no dialog is open and the queue is not empty.
        if (state) {
            if (mainWindow.isQueueEmpty())
                mainWindow.toggleLayoutMode();
        } else {
            if (!isDialogOpen() && !mainWindow.isQueueEmpty())
                mainWindow.toggleLayoutMode();
        }
    }

    /** Shows this frame while it holds the main window's content (true), hides it otherwise. */
    public void setContentMode(boolean shown) {
        // shown is set before setVisible so stateChanged sees the new mode when the frame becomes
        // visible.
        this.shown = shown;
        setVisible(shown);
    }

    public void removeOwnedWindow(Window childWindow) {
        ownedWindows.remove(childWindow);
    }
}
