/*
 * A borderless frame laid over all screens that lets the user drag out a rectangle and crop it
 * from a screenshot. The constructor takes two Robot captures: one while the main window is still
 * visible, then one after hiding it and waiting half a second. It then shows the second capture
 * under a grey, semi-transparent scrim. The mouse and key listeners update the shared selecting,
 * selection and committedSelection state, and finish disposes the frame and shows the main window
 * again. A caller then calls getCroppedImage, for example from windowClosed as main does, to copy
 * the chosen region and release both captures.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Utility class for taking a screen capture.
 */
public final class ScreenSnipFrame extends JFrame {

    /**
     * The live selection, kept with non-negative width and height; SnipPanel leaves this area
     * clear of the scrim.
     */
    private java.awt.Rectangle selection;

    private java.awt.Image capture;
    /**
     * Holds the anchor point while a selection is made; on mouse release it is made to refer to
     * the selection object itself.
     */
    private java.awt.Rectangle committedSelection;
    /**
     * True once an anchor is set, or after the A key; getCroppedImage returns null while it is
     * false.
     */
    private boolean selecting;

    //Logging support
    static final Logger log = LoggerFactory.getLogger(SnipPanel.class);

    private Rectangle screenBounds;
    private Dimension screenSize;
    private GraphicsDevice screenDevice;

    private java.awt.Point cursorPoint = new Point();

    SnipPanel snipPanel;

    /**
     * Set when the constructor rebuilt the floating main window, so finish knows to put it back
     * into full screen.
     */
    private boolean mainWindowHidden;
    

    /**
     * Disposing the frame raises windowClosed for its listeners; captures are not cleared here, so
     * getCroppedImage still has an image to crop.
     */
    private void finish() {
        screenDevice.setFullScreenWindow(null);

        MainFrame mainWindow = Launcher.getMainWindow();

        this.dispose();

        if (mainWindow != null) {
            if( FileDialogs.isSwingPlatform() ) {
                if( mainWindowHidden ) {
                    mainWindow.enterFullScreen();
                }
            }
            mainWindow.getFrame().setVisible(true);

        }
    }

    private java.awt.Image currentImage;
    /**
     * The first capture, which still shows the main window; Tab switches the background between it
     * and capture.
     */
    private java.awt.Image altCapture;

    @SuppressWarnings("CallToThreadDumpStack")
    public ScreenSnipFrame() {
        screenDevice = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
        currentImage = null;
        capture = null;

        selecting = false;

        committedSelection = new java.awt.Rectangle();
        selection = new java.awt.Rectangle();

        snipPanel = new SnipPanel();
        mainWindowHidden = false;
        /*
         * The frame is sized to fill the screens and
         * undecorated so that it looks like the frame is not there.
         */
        setUndecorated(true);

        // The frame sits one pixel outside every edge of these bounds. For example, bounds of 0,0
        // and 1920x1080 give location -1,-1 and size 1922x1082, so no border shows.
        screenBounds = com.evnorex.personal.archive2.ScreenUtils.getAllScreensBounds();

        /*
         * Add a little bit to the frame size to remove the borders
         */
        setLocation(screenBounds.x - 1, screenBounds.y - 1);
        setSize(screenBounds.width + 2, screenBounds.height + 2);

        /*
         * Capture the screen, hide the main window and capture again after
         * half a second so that the main window does not appear in the second image.
         */

        try {
            Robot robot = new Robot();
            /*
             * Capture the screen and save the image for later use
             */
            Toolkit toolKit = Toolkit.getDefaultToolkit();
            screenSize = toolKit.getScreenSize();
            // Taken before the main window is hidden.
            altCapture = robot.createScreenCapture(screenBounds);

            // Hide our main window
            MainFrame mainWindow;
            if(( mainWindow = Launcher.getMainWindow()) !=null ) {

                if( FileDialogs.isSwingPlatform() ) {
                    // A floating main window is rebuilt before hiding it, and the flag records
                    // that finish must re-enter full screen.
                    if (mainWindow.floatingOpen) {
                        mainWindowHidden = true;
                        mainWindow.rebuildWindow();
                    }

                }
                mainWindow.getFrame().setVisible(false);
            }
            try {
                // The half-second pause gives the hidden main window time to leave the screen
                // before the second capture.
                Thread.sleep(500);
            } catch(InterruptedException ie) {
                // If interrupted, the error is logged and the second capture is taken at once.
                log.error(StringDecryptor.decryptForCaller(""),ie);
            }


            capture = robot.createScreenCapture(screenBounds);
            currentImage = capture;

        } catch (java.awt.AWTException e) {
            // If the Robot cannot be created, capture and currentImage stay null, so Tab does
            // nothing and getCroppedImage returns null.
            log.error(StringDecryptor.decryptForCaller(""),e);
        }

        /*
         * A semi-transparent "scrim" and selection rectangle is printed over
         * this panel to provide feedback to the user.
         */
        getContentPane().setLayout(new java.awt.BorderLayout());
        getContentPane().add(snipPanel, StringDecryptor.decryptForCaller(""));

        // Without this, Tab would move focus instead of reaching keyPressed.
        setFocusTraversalKeysEnabled(false);

        addKeyListener(new java.awt.event.KeyAdapter() {

            @Override
            public void keyPressed(java.awt.event.KeyEvent event) {
                if (event.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
                    // Escape during a selection only discards it; Escape with no selection clears
                    // the captures and closes, so getCroppedImage then returns null.
                    if (selecting) {
                        selecting = false;
                        selection.width = 0;
                        selection.height = 0;
                        snipPanel.repaint();
                    } else {
                        selecting = false;
                        clearCaptures();
                        finish();
                    }
                } else if (event.getKeyCode() == java.awt.event.KeyEvent.VK_TAB) {
                    if (capture == null) {
                        return;
                    }
                    if (currentImage == altCapture) {
                        currentImage = capture;
                    } else {
                        currentImage = altCapture;
                    }

                    snipPanel.repaint();
                } else if (event.getKeyCode() == java.awt.event.KeyEvent.VK_A) {
                    // A selects the whole frame from 0,0 at the frame's size, which includes the
                    // extra two pixels on each axis, and closes at once.
                    selecting = true;
                    committedSelection.setLocation(0, 0);
                    committedSelection.setSize(ScreenSnipFrame.this.getSize());
                    finish();
                }
            }
        });

        snipPanel.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mousePressed(java.awt.event.MouseEvent event) {
                if (!selecting) {
                    selecting = true;
                    committedSelection.setLocation(event.getPoint());
                }
            }

            @Override
            public void mouseReleased(java.awt.event.MouseEvent event) {
                if (!selecting) {
                    return;
                }
                // A release with a non-zero area finishes. A zero-size release, such as a plain
                // click, clears selecting so the click handler can set a new anchor.
                committedSelection = selection;
                if (committedSelection.width > 0 && committedSelection.height > 0) {
                    ScreenSnipFrame.this.finish();
                } else {
                    selecting = false;
                }
            }

            @Override
            public void mouseClicked(java.awt.event.MouseEvent event) {
                // Supports click, move, click: the first click anchors, mouseMoved stretches the
                // selection, and a click while selecting finishes.
                if (!selecting) {
                    selecting = true;
                    committedSelection.setLocation(event.getPoint());
                } else {
                    ScreenSnipFrame.this.finish();
                }
            }
        });

        snipPanel.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {

            @Override
            public void mouseDragged(java.awt.event.MouseEvent event) {
                cursorPoint = event.getPoint();

                if (!selecting) {
                    return;
                }
                updateSelection(event);
            }

            private void updateSelection(java.awt.event.MouseEvent event) {
                // Normalises the rectangle whichever way the pointer moves. For example, anchor
                // (300,200) and pointer (100,250) give x=100, y=200, width 200, height 50.
                selection.x = committedSelection.x < event.getX() ? committedSelection.x : event.getX();
                selection.y = committedSelection.y < event.getY() ? committedSelection.y : event.getY();
                selection.width = Math.abs(committedSelection.x - event.getX());
                selection.height = Math.abs(committedSelection.y - event.getY());

                snipPanel.repaint();
            }

            @Override
            public void mouseMoved(java.awt.event.MouseEvent event) {
                cursorPoint = event.getPoint();
                if (!selecting) {
                    // With no selection under way, repaint only so the crosshair follows the
                    // pointer.
                    snipPanel.repaint();
                } else {
                    updateSelection(event);
                }
            }

        });

        setVisible(true);


        addWindowListener(new WindowAdapter() {
            @Override
            public void windowDeactivated(WindowEvent e) {
                // Taking focus back on deactivation keeps the key listener receiving Escape, Tab
                // and A.
                ScreenSnipFrame.this.requestFocus();
            }
        });


    }

    /**
     * Draws the committedSelection region of the background image shown now into a new image of
     * the same size, then clears the captures, so a second call returns null.
     */
    public java.awt.Image getCroppedImage() {
        if (!selecting || currentImage == null) {
            return null;
        }

        java.awt.image.BufferedImage bufferedImage = new java.awt.image.BufferedImage(
            committedSelection.width, committedSelection.height, java.awt.image.BufferedImage.TYPE_INT_BGR);
        java.awt.Graphics2D graphics2d = bufferedImage.createGraphics();

        graphics2d.drawImage(currentImage, 0, 0, committedSelection.width, committedSelection.height,
                           committedSelection.x, committedSelection.y, committedSelection.x
                + committedSelection.width, committedSelection.y + committedSelection.height, null);
        clearCaptures();
        return bufferedImage;
    }

    /**
     * Demo entry point: when the frame closes, it shows any cropped image in a confirm dialog and
     * then flushes that image.
     */
    public static void main(String[] args) {

        final ScreenSnipFrame frame;
        (frame = new ScreenSnipFrame()).addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e){
                java.awt.Image image;
                if ((image = frame.getCroppedImage()) != null) {
                    javax.swing.JOptionPane.showConfirmDialog(null, null, StringDecryptor.decryptForCaller(""), javax.swing.JOptionPane.YES_NO_OPTION, javax.swing.JOptionPane.INFORMATION_MESSAGE, new javax.swing.ImageIcon(image));
                    image.flush();
                }
            }
        });
    }

    /**
     * Flushes and drops both captures; the null checks make repeated calls harmless.
     */
    public void clearCaptures() {
        currentImage = null;
        if (altCapture != null) {
            altCapture.flush();
        }
        if (capture != null) {
            capture.flush();
        }
        altCapture = null;
        capture = null;


    }

    /**
     * Paints the chosen background capture, then four translucent bands around the selection, then
     * a red crosshair at the pointer until a selection starts.
     */
    final class SnipPanel extends javax.swing.JPanel {

        @Override
        public void paint(java.awt.Graphics screenGraphic) {


            java.awt.Graphics2D graphics2D = (java.awt.Graphics2D) screenGraphic;

            /*
             * Draw the captured image in the background of the panel
             */
            graphics2D.drawImage(currentImage, 0, 0, null);

            /*
             * Create a semi-transparent area around the selection rectangle
             */
            graphics2D.setColor(new java.awt.Color(175, 175, 175, 128));
            /*
             * Paint the four quadrants around the selection rectangle
             */
            graphics2D.fillRect(0, 0, screenBounds.width, selection.y);
            // In a 1920x1080 area with a selection of (100,200,200x50), the top band covers rows 0
            // to 200, the bottom band runs from row 250 with height 830, the left band is 100 wide
            // and the right band starts at 300 and is 1620 wide.
            graphics2D.fillRect(0, selection.y + selection.height, screenBounds.width,
                              screenBounds.height - (selection.y + selection.height));
            graphics2D.fillRect(0, selection.y, selection.x, selection.height);
            graphics2D.fillRect(selection.x + selection.width, selection.y, screenBounds.width
                              - (selection.x + selection.width), selection.height);
            /*
             create a cross-hair effect using the current mouse position
             */
            if (!selecting) {
                // The crosshair is drawn only before an anchor is set; once selecting, just the
                // scrim and the clear rectangle show.
                graphics2D.setColor(java.awt.Color.RED);

                graphics2D.drawLine(cursorPoint.x, 0, cursorPoint.x, screenBounds.height);
                graphics2D.drawLine(0, cursorPoint.y, screenBounds.width, cursorPoint.y);


            }
        }
    }
}
