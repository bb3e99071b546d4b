/*
 * Takes two screenshots of the screen bounds, one at once and one after hiding the application's
 * active frame and waiting half a second. It shows the chosen screenshot full-screen and lets the
 * user mark a rectangle with the mouse or the keyboard. Selection state lives in selecting, anchor
 * and selection; the key and mouse listeners update it and SnipPanel paints it. finish disposes
 * the window and shows the main frame again. Disposing fires windowClosed, where a caller such as
 * main calls getSnippet to copy the anchored region, after which resetCapture releases both
 * screenshots.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.support.ScreenUtils;
import com.evnorex.personal.view.MainFrame;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Full-screen window that takes a snapshot of the screen and lets the user select the part of it
 * to keep.
 */
public final class ScreenSnipper extends JFrame {

    static final Logger LOG = LoggerFactory.getLogger(SnipPanel.class);

    private Dimension screenSize;

    private Rectangle screenBounds;

    private Image currentImage;

    private Image altScreenshot; // captured after the main window has been hidden

    private Image fullScreenshot; // captured first; for toggling between capture modes

    /**
     * True from the first press or click until the selection is finished or cancelled. paint shows
     * the crosshair only while it is false, and getSnippet returns null unless it is true.
     */
    private boolean selecting;

    /**
     * The region getSnippet copies. A press sets its corner, and on release the field is replaced
     * by the selection object itself.
     */
    private Rectangle anchor;

    /**
     * Kept with its top-left corner and a non-negative size, recomputed on every mouse move while
     * selecting; SnipPanel shades everything outside it.
     */
    private Rectangle selection;

    private Point mousePos;

    SnipPanel snipPanel;

    private GraphicsDevice screenDevice;

    /**
     * Set when the main window was closing in embedded mode and had to be rebuilt before hiding,
     * so finish knows to call enterFullScreen.
     */
    private boolean restoreNeeded;

    /**
     * Demo entry: when the snipper closes, it displays the snippet in a confirm dialog and then
     * flushes it.
     */
    public static void main(String[] args) {
        final ScreenSnipper snipper = new ScreenSnipper();
        snipper.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosed(WindowEvent we) {
                // Runs after finish has disposed the window, the only point where the selection is
                // final.
                Image snip = snipper.getSnippet();
                if (snip != null) {
                    JOptionPane
                        .showConfirmDialog(
                                           null,
                                           null,
                                           StringDecryptor.decryptWithCallerKey(""),
                                           JOptionPane.YES_NO_OPTION,
                                           JOptionPane.INFORMATION_MESSAGE,
                                           new ImageIcon(snip));
                    // showConfirmDialog is modal, so the pixels are released only after the user
                    // has dismissed the dialog.
                    snip.flush();
                }
            }
        });
    }

    public ScreenSnipper() {
        mousePos = new Point();
        screenDevice = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
        screenSize = null;
        screenBounds = null;
        currentImage = null;
        altScreenshot = null;
        selecting = false;
        anchor = new Rectangle();
        selection = new Rectangle();
        snipPanel = new SnipPanel();
        restoreNeeded = false;

        setUndecorated(true);

        screenBounds = ScreenUtils.getScreenBounds();
        // One extra pixel on each side: bounds of (0,0,1920,1080) give a window spanning (-1,-1)
        // to (1921,1081).
        setLocation(screenBounds.x - 1, screenBounds.y - 1);
        setSize(screenBounds.width + 2, screenBounds.height + 2);

        try {
            Robot robot = new Robot();
            Toolkit tk = Toolkit.getDefaultToolkit();
            screenSize = tk.getScreenSize();
            // Taken before the main window is hidden, so Tab can switch back to a view that still
            // includes it.
            fullScreenshot = robot.createScreenCapture(screenBounds);

            MainFrame mainWindow = Launcher.getMainFrame();
            if (mainWindow != null) {
                if (FileDialogs.isEmbeddedMode() && mainWindow.closing) {
                    restoreNeeded = true;
                    mainWindow.rebuildWindow();
                }
                mainWindow.getActiveFrame().setVisible(false);
            }

            // leave some time for OS to finish redrawing
            try {
                // Gives the OS half a second to repaint the area under the hidden frame before the
                // second capture. An interrupt is only logged, and the capture then happens at
                // once.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                ScreenSnipper.LOG
                    .error(StringDecryptor.decryptWithCallerKey(""), e);
            }
            altScreenshot = robot.createScreenCapture(screenBounds);
            // default to the capture taken with the main window hidden
            currentImage = altScreenshot;
        } catch (AWTException e) {
            // If the Robot cannot be created, both screenshots and currentImage stay null, so
            // getSnippet returns null.
            LOG.error(StringDecryptor.decryptWithCallerKey(""), e);
        }

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(snipPanel, StringDecryptor.decryptWithCallerKey(""));
        // Turning off focus traversal keys lets Tab reach the key listener instead of moving
        // focus.
        setFocusTraversalKeysEnabled(false);

        addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                // The first Escape cancels a selection in progress. A second Escape, or one with
                // nothing selected, drops both screenshots and closes, so getSnippet then returns
                // null.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    if (selecting) {
                        selecting = false;
                        selection.width = 0;
                        selection.height = 0;
                        snipPanel.repaint();
                    } else {
                        selecting = false;
                        resetCapture();
                        finish();
                    }
                } else if (e.getKeyCode() == KeyEvent.VK_TAB) {
                    // switch between capture modes
                    if (altScreenshot == null) {
                        // Tab does nothing when the second capture failed; otherwise it flips
                        // between the two screenshots.
                        return;
                    }
                    if (currentImage == fullScreenshot) {
                        currentImage = altScreenshot;
                    } else {
                        currentImage = fullScreenshot;
                    }
                    snipPanel.repaint();
                } else if (e.getKeyCode() == KeyEvent.VK_A) {
                    // A selects the whole window and closes at once. anchor becomes (0,0) with the
                    // window size, which is two pixels wider and taller than the screen bounds.
                    selecting = true;
                    anchor.setLocation(0, 0);
                    anchor.setSize(ScreenSnipper.this.getSize());
                    finish();
                }
            }
        });

        // mouse listeners
        snipPanel.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // A click without a drag starts a selection at the click point, and the next click
                // finishes it; mouseMoved grows the rectangle in between.
                if (!selecting) {
                    selecting = true;
                    anchor.setLocation(e.getPoint());
                } else {
                    finish();
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
                if (!selecting) {
                    selecting = true;
                    anchor.setLocation(e.getPoint());
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (!selecting) {
                    return;
                }
                // getSnippet reads anchor, so the finished rectangle is handed over by making
                // anchor refer to the same object as selection. A zero-size release cancels
                // instead, so the following click can start a click-to-click selection.
                anchor = selection;
                if ((anchor.width > 0) && (anchor.height > 0)) {
                    finish();
                } else {
                    selecting = false;
                }
            }
        });

        snipPanel.addMouseMotionListener(new MouseMotionAdapter() {

            @Override
            public void mouseDragged(MouseEvent e) {
                mousePos = e.getPoint();
                if (!selecting) {
                    return;
                }
                updateSelection(e);
            }

            @Override
            public void mouseMoved(MouseEvent e) {
                mousePos = e.getPoint();
                if (!selecting) {
                    snipPanel.repaint();
                    return;
                }
                updateSelection(e);
            }

            // Example: anchor at (100,50) and pointer at (40,80) give x 40, y 50, width 60 and
            // height 30. Dragging in any direction therefore yields a rectangle with a positive
            // size.
            private void updateSelection(MouseEvent e) {
                // update the selection rectangle
                selection.x = anchor.x < e.getX() ? anchor.x : e.getX();
                selection.y = anchor.y < e.getY() ? anchor.y : e.getY();
                selection.width = Math.abs(anchor.x - e.getX());
                selection.height = Math.abs(anchor.y - e.getY());
                snipPanel.repaint();
            }
        });

        setVisible(true);
        // regain focus when deactivated so the key listener keeps receiving events
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowDeactivated(WindowEvent we) {
                requestFocus();
            }
        });
    }

    /**
     * Generates an image of the user's final selection, then resets all local images to null.
     * This assumes we have finished with any current screen captures.
     */
    public Image getSnippet() {
        // Requires an anchor width and height above zero, because BufferedImage rejects a zero
        // size. drawImage copies anchor's region at one-to-one scale to the new image's origin.
        if (selecting && currentImage != null) {
            BufferedImage snippet = new BufferedImage(anchor.width, anchor.height, BufferedImage.TYPE_INT_BGR);
            snippet.createGraphics().drawImage(currentImage, 0, 0, anchor.width, anchor.height, anchor.x,
                                               anchor.y, anchor.x + anchor.width, anchor.y + anchor.height,
                                               null);

            // currentImage is null after this, so a second call returns null.
            resetCapture();
            return snippet;
        }
        return null;
    }

    public void resetCapture() {
        currentImage = null;
        // flush frees each image's cached pixel data, and nulling the fields afterwards stops
        // paint and Tab from using them.
        if (fullScreenshot != null) {
            fullScreenshot.flush();
        }
        if (altScreenshot != null) {
            altScreenshot.flush();
        }
        altScreenshot = null;
        fullScreenshot = null;
    }

    private void finish() {
        // Leaves any full-screen mode on the default screen device before disposing.
        screenDevice.setFullScreenWindow(null);

        MainFrame mainWindow = Launcher.getMainFrame();
        this.dispose();

        if (mainWindow != null) {
            // Full screen is restored only when the constructor had to rebuild a closing main
            // window.
            if (FileDialogs.isEmbeddedMode() && restoreNeeded) {
                mainWindow.enterFullScreen();
            }
            mainWindow.getActiveFrame().setVisible(true);
        }

    }

    final class SnipPanel extends JPanel {

        /**
         * Paints the captured screen and shades everything outside the selection.
         */
        @Override
        public void paint(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.drawImage(currentImage, 0, 0, null);
            g2.setColor(new Color(175, 175, 175, 128)); // shade color
            // 4 rectangles around the selection rectangle to shade.
            g2.fillRect(0, 0, screenBounds.width, selection.y);
            g2.fillRect(0, selection.y + selection.height, screenBounds.width, screenBounds.height
                                                                               - (selection.y + selection.height));
            g2.fillRect(0, selection.y, selection.x, selection.height);
            g2.fillRect(selection.x + selection.width, selection.y, screenBounds.width
                                                                    - (selection.x + selection.width), selection.height);
            // The red crosshair follows mousePos only until a selection starts.
            if (!selecting) {
                g2.setColor(Color.RED);
                g2.drawLine(mousePos.x, 0, mousePos.x, screenBounds.height);
                g2.drawLine(0, mousePos.y, screenBounds.width, mousePos.y);
            }
        }
    }
}
