/*
 * Renders a board view as a Swing component and drives its repaint loop. A Swing timer calls
 * actionPerformed, which repaints every tick while a busy window is open and only every few ticks
 * otherwise; repaintIfNeeded then runs paintFrameSafe either into frameBuffer or straight onto the
 * screen. Each frame copies a background image (a gradient plus an optional loaded or overlay
 * image, kept in offscreenBuffer) and then paints the Renderable layers held in components, in
 * order. Messages travel as ImageMessage packets through the InputController in eventHandler,
 * which also hands them back to this canvas's handlePacket. start must run after the component has
 * a parent: it finds the enclosing frame, installs listeners and starts the timers, and shutdown
 * stops them.
 */
package com.evnorex.core;

import com.evnorex.cache3.StringUtils2;
import com.evnorex.tooltip.ImageButton;
import com.evnorex.tooltip.ImageLoader;
import com.evnorex.tooltip.ImageMap;
import com.evnorex.tooltip.MessagePump;
import com.evnorex.tooltip.ImageOverlay;
import com.evnorex.tooltip.PieceBoard;
import com.evnorex.tooltip.SpinningRing;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.event.InputController;
import com.evnorex.event.Message;
import com.evnorex.event.PageListener;
import com.evnorex.event.listeners.PanTool;
import com.evnorex.model.NavigationController;

import unnamed.StringDecryptor;

import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.ImageObserver;
import java.util.Enumeration;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * Also registered as a listener of its own input controller, so packets sent through eventHandler
 * reach handlePacket below.
 */
public class GameCanvas extends JComponent implements EventSink, ActionListener {

    /**
     * When true, each frame is drawn into frameBuffer and then copied to the screen; the
     * constructor sets it false when childPainting is false and relies on Swing's double buffering
     * instead.
     */
    private boolean           useBackBuffer;
    /**
     * Reported by isRunning; it gates repaintIfNeeded and is set true again at the end of every
     * updateBuffers.
     */
    private boolean           ready;
    /**
     * Full-size frame image matching the parent's size; updateBuffers allocates it only while
     * useBackBuffer is true.
     */
    private Image             frameBuffer;
    /**
     * Background layer (gradient plus image) copied under the layers each frame; null when
     * hasNoImage holds or when allocation ran out of memory.
     */
    private Image             offscreenBuffer;
    /**
     * A 1x1 compatible image passed to settings.initFonts; it is never drawn to the screen.
     */
    private Image             backBuffer;
    /**
     * Alignment index 0 to 8 used by drawImageLayout for centred images; setScaleValue rejects
     * values outside that range.
     */
    private int               scale;
    private boolean           skipDraw;
    /**
     * Tick period in milliseconds, re-read from settings.getInt(6) on every timer tick.
     */
    private int               frameDelay;
    /**
     * While true, actionPerformed repaints on every tick instead of waiting for idleTicks to reach
     * idleLimit; it is cleared once the clock passes busyUntil.
     */
    private boolean           busy;
    private int               idleTicks;
    private int               idleLimit;
    private boolean           paused;
    private boolean           hidden;
    /**
     * Absolute time in milliseconds at which the busy window ends; extendBusy only ever moves it
     * later.
     */
    private long              busyUntil;
    /**
     * Length of the busy window in milliseconds that repaintLater opens.
     */
    private long              busyDelay;
    /**
     * Set by installListeners and cleared by shutdown; once it is set, setButtonAttached and
     * setCursorVisible no longer change the layer list.
     */
    private boolean           initialized;
    private boolean           running;
    private ViewSettings      settings;
    private NavigationController       activeApplet;
    protected InputController eventHandler;
    private ImageMessage      messageBuilder;
    private ImageLoader       imageLoader;
    private Image             loadedImage;
    private Image             overlayImage;
    private boolean           imageFlagged;
    private boolean           saveRequested;
    private int               imageVersion;
    private AppletContext     appletContext;
    private Container         parent;
    private JFrame            frame;
    /**
     * When true, Swing children are painted after the layers and the frame is drawn through
     * getGraphics; in this class it is only ever assigned false.
     */
    private boolean           childPainting;
    /**
     * Chooses paintImmediately (synchronous) over repaint (queued) in repaintIfNeeded.
     */
    private boolean           immediateRepaint;
    /**
     * Frames counted in the current one-second window; paintFrame resets it.
     */
    int                       fpsCounter;
    long                      fpsWindowStart;
    /**
     * Period of the currently scheduled repaintTask; scheduleCursor compares against it to avoid
     * rescheduling when nothing changed.
     */
    private long              lastCursorDelay;
    /**
     * Consecutive updateCursorState calls spent in cursor state 5, compared against MAX_IDLE.
     */
    private int               waitTicks;
    /**
     * Forces the next updateSize call to run even when the bounds have not changed.
     */
    boolean                   sizeDirty;
    /**
     * URL of the image loaded last, released from the loader when a new non-empty URL replaces it.
     */
    private String            lastUrl;
    /**
     * Set once the one-time boot packet (type 103) has reached the image loader.
     */
    private boolean           bootSent;
    /**
     * Set once the image from settings.getString(0) has been requested; clearBusy resets it so the
     * next frame requests the image again.
     */
    private boolean           urlRequested;
    private Cursor            hiddenCursor;
    private Cursor            defaultCursor;
    private Cursor            normalCursor;
    private Cursor            handCursor;
    private Cursor            resizeCursor;
    private Cursor            waitCursor;
    /**
     * Animation counter for paintHint; it runs from 0 to 12 and then wraps.
     */
    private int dotCounter;
    private static final int       MAX_IDLE         = 20;
    /**
     * Minimum layout size used by updateSize; values of zero or below are raised to 1 there.
     */
    public static int minWidth  = 200;
    public static int minHeight = 150;
    /**
     * When true, getVisibleBounds reports the renderer's content bounds and paintContents in 3D
     * mode paints only the backdrop.
     */
    public static boolean useLayoutBounds = true;
    /** When set, printing scales the map to the page even where it already fits (ScalingPageBook). */
    public static boolean ALWAYS_FIT = false;
    /**
     * Static, so it counts frames painted by every canvas instance together.
     */
    static int               frameCounter     = 0;
    /**
     * frameSlot and frameTimeSum form a rolling sum of frame times that restarts every 33 frames.
     */
    private int frameSlot;
    private int frameTimeSum;
    /**
     * Totals over the canvas's lifetime, used by averageFps.
     */
    private long totalFrameTime;
    private int frameCount;

    /**
     * Upper bound for scale values (see setScaleValue).
     */
    public static final int STATE_ZERO  = 0;

    public static final int STATE_ONE   = 1;

    public static final int STATE_TWO   = 2;

    public static final int STATE_THREE = 3;

    public static final int STATE_FOUR  = 4;

    public static final int STATE_FIVE  = 5;

    public static final int STATE_SIX   = 6;

    public static final int STATE_SEVEN = 7;

    public static final int STATE_EIGHT = 8;

    /**
     * Values for mode: MODE_ZERO paints only boards and overlays, and the other modes decide what
     * paintContents does when the canvas is not opaque.
     */
    public static final int MODE_ZERO   = 0;

    public static final int MODE_ONE    = 1;

    public static final int MODE_TWO    = 2;

    public static final int MODE_THREE  = 3;

    private ImageMap            imageMap;

    private ImageButton         imageButton;

    private MessagePump         messagePump;

    /**
     * Layers in paint order: later entries are painted over earlier ones and receive paintOverlay
     * later.
     */
    private Vector              components;

    /**
     * Checked by isDisplayed; setRunning changes it.
     */
    private boolean             shown;

    /**
     * Starts at MODE_THREE, which paintContents treats like an opaque canvas.
     */
    private int                 mode;

    /**
     * Daemon timer that runs repaintTask, so it does not keep the JVM alive.
     */
    private Timer               idleTimer;

    private javax.swing.Timer   swingTimer;

    private TimerTask           repaintTask;

    private int                 lastWidth = minWidth;

    private int                 lastHeight;

    private Object              lastDesktopProperty;

    private long                frameStart;

    public GameCanvas() {
        lastHeight = minHeight;
        shown = true;
        mode = 3;
        idleTimer = new Timer(true);
        swingTimer = null;
        repaintTask = null;
        totalFrameTime = 0L;
        frameCount = 0;
        useBackBuffer = true;
        ready = true;
        frameBuffer = null;
        offscreenBuffer = null;
        backBuffer = null;
        scale = 2;
        frameDelay = 0;
        busy = false;
        idleTicks = 0;
        idleLimit = 30;
        paused = false;
        hidden = false;
        busyUntil = 0L;
        busyDelay = 10L;
        initialized = false;
        running = true;
        components = null;
        settings = null;
        activeApplet = null;
        eventHandler = null;
        messageBuilder = null;
        imageLoader = null;
        loadedImage = null;
        overlayImage = null;
        imageFlagged = false;
        saveRequested = false;
        imageVersion = 0;
        appletContext = null;
        parent = null;
        frame = null;
        childPainting = false;
        immediateRepaint = true;
        fpsCounter = 0;
        fpsWindowStart = 0L;
        lastCursorDelay = 0L;
        waitTicks = 0;
        sizeDirty = true;
        lastUrl = null;
        bootSent = false;
        urlRequested = false;
        frameSlot = 0;
        frameTimeSum = 0;
        lastDesktopProperty = null;
        dotCounter = 0;
        skipDraw = false;
        System.out.print(StringDecryptor.decrypt(""));
        System.out.print(StringDecryptor.decrypt(""));
        System.out.print(StringDecryptor.decrypt(""));
        System.out.print(StringDecryptor.decrypt(""));
        System.out.print(StringDecryptor.decrypt(""));
        System.out.print(StringDecryptor.decrypt(""));
        System.out.print(StringDecryptor.decrypt(""));
        // The list must exist before setButtonAttached and setCursorVisible below add their
        // layers.
        components = new Vector<>();
        // The controller is built around this canvas; the settings read two lines down come from
        // it, so it must be created first.
        eventHandler = new InputController(this);
        addListener(this);
        setFocusable(true);
        // All later settings calls use the object owned by the controller.
        settings = eventHandler.getPointerState();
        setLayout(null);
        setOpaque(true);
        messageBuilder = new ImageMessage(this);
        handCursor = new Cursor(Cursor.HAND_CURSOR);
        defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        resizeCursor = new Cursor(Cursor.E_RESIZE_CURSOR);
        Image smallImage = Toolkit.getDefaultToolkit().createImage(new byte[1]);
        // A custom cursor built from a one-byte image; showHiddenCursor installs it after the
        // pointer has waited long enough.
        hiddenCursor = Toolkit.getDefaultToolkit().createCustomCursor(smallImage, new Point(0, 0),
                StringDecryptor.decrypt(""));
        // With childPainting false, Swing's double buffering is used and useBackBuffer becomes
        // false, so no frameBuffer is allocated.
        if (this instanceof JComponent) {
            if (childPainting) {
                setDoubleBuffered(false);
                useBackBuffer = true;
            } else {
                setDoubleBuffered(true);
                useBackBuffer = false;
            }
        } else {
            setDoubleBuffered(false);
            useBackBuffer = true;
        }
        settings.setLabels(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));
        // The button and the image map are each added both as a listener and as a layer.
        imageButton = new ImageButton();
        setButtonAttached(true);
        messagePump = new MessagePump();
        imageMap = new ImageMap(messagePump);
        setCursorVisible(true);
        // With only the two layers above present, order 3 is decremented to 2 and then clamped to
        // 1, the last index.
        reorderComponents(3);
        // Created here but started only by start, so no tick fires before a parent exists.
        swingTimer = new javax.swing.Timer(settings.getInt(6), this);
    }

    /**
     * Swing timer tick on the event thread. When not busy, idleTicks climbs to idleLimit and the
     * next tick repaints, so with idleLimit 30 and a 40 ms delay the view redraws every 31 ticks,
     * about 1.24 s. While busy, every tick repaints.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        frameDelay = settings.getInt(6);
        swingTimer.setDelay(frameDelay);
        if (parent != null) {
            if (!busy && idleTicks < idleLimit) {
                idleTicks++;
            } else {
                idleTicks = 0;
                // Paused, hidden or shut-down canvases still count ticks but do not draw.
                if (!paused && !hidden && running) {
                    try {
                        repaintIfNeeded();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // Checked after the repaint, so the tick that passes busyUntil still draws once more.
            if (busy && System.currentTimeMillis() > busyUntil) {
                busy = false;
            }
        }
    }

    /**
     * Replaces repaintTask with a fixed-rate task on idleTimer. Each run calls
     * scheduleCursor(frameDelay) first, which returns at once unless frameDelay has changed, so
     * the period follows frameDelay without a separate watcher. The early return also covers a
     * zero delay before any period is set, since lastCursorDelay starts at 0.
     */
    private void scheduleCursor(int new_interval) {
        if (lastCursorDelay == new_interval) {
            return;
        }
        if (repaintTask != null) {
            repaintTask.cancel();
        }
        repaintTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    scheduleCursor(frameDelay);
                    paintOffscreen();
                } catch (Exception e) {
                    System.err.println(StringDecryptor.decrypt(""));
                    e.printStackTrace();
                }
            }
        };
        // The first run happens immediately; each later run follows after new_interval
        // milliseconds.
        idleTimer.schedule(repaintTask, 0L, new_interval);
        lastCursorDelay = new_interval;
    }

    /**
     * Runs on the timer thread: it lets each layer update its state through updateItems and does
     * not paint the frame. getGraphics returns null while the component is not displayable, which
     * skips the work.
     */
    private void paintOffscreen() {
        Graphics g_ = getGraphics();
        if (g_ == null) {
            return;
        }
        applyRenderingHints(g_);
        updateItems(g_);
        g_.dispose();
    }

    public NavigationController getSettingsView() {
        return activeApplet;
    }

    /**
     * The same session goes to the input controller; layers are painted and updated only while
     * this is non-null.
     */
    public void setSettings(NavigationController appletProvider_) {
        activeApplet = appletProvider_;
        eventHandler.setSession(appletProvider_);
    }

    public InputController getEventHandler() {
        return eventHandler;
    }

    /**
     * Returns the first PieceBoard in paint order, or null when there is none; getFirstPanel
     * behaves the same way.
     */
    public PieceBoard getFirstTool() {
        for (int i = 0; i < components.size(); i++) {
            Renderable piece = (Renderable)components.get(i);
            if (piece instanceof PieceBoard) {
                return (PieceBoard)piece;
            }
        }
        return null;
    }

    public PieceBoard getFirstPanel() {
        for (int i = 0; i < components.size(); i++) {
            Renderable piece = (Renderable)components.get(i);
            if (piece instanceof PieceBoard) {
                return (PieceBoard)piece;
            }
        }
        return null;
    }

    public void addListener(EventSink imageEventListener) {
        eventHandler.addListener(imageEventListener);
    }

    public void removeListener(EventSink listener_) {
        eventHandler.removeListener(listener_);
    }

    /**
     * Only stops actionPerformed from repainting; the timers keep running.
     */
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void setListenerRc(ImageLoader imageLoaderRc_) {
        imageLoader = imageLoaderRc_;
    }

    public EventSink getImageLoader() {
        return imageLoader;
    }

    /** The sink the canvas's components send their packets to: its input controller, which passes them on to every listener. */
    public EventSink getListener() {
        return eventHandler;
    }

    /**
     * Setting the current mode again does nothing. The settings flags follow the new mode: flagSet
     * only for MODE_ZERO and flagOn only for MODE_ONE. Leaving MODE_ZERO, for example switching
     * from 0 to 2, also refreshes the current tool so it redraws what minimal mode skipped.
     */
    public void setMode(int mode_) {
        if (this.mode == mode_) {
            return;
        }
        boolean wasInactive = false;
        if (mode == MODE_ZERO) {
            wasInactive = true;
        }
        mode = mode_;
        settings.setFlagSet(mode_ == MODE_ZERO);
        settings.setFlagOn(mode_ == MODE_ONE);
        if (wasInactive) {
            System.out.println(StringDecryptor.decrypt(""));
            getCurrentTool().refresh(false, false);
        }
    }

    public int getMode() {
        return mode;
    }

    /**
     * True only when neither image is set and settings.isSameColor() holds; in that case
     * updateBuffers keeps no offscreenBuffer and frames are filled with a flat colour.
     */
    private boolean hasNoImage() {
        if (loadedImage != null) {
            return false;
        }
        if (overlayImage != null) {
            return false;
        }
        return settings.isSameColor();
    }

    /**
     * Reallocates the buffers only when their size no longer matches the parent's size. Callers
     * must ensure parent is non-null. Zero dimensions are raised to 1 because
     * createCompatibleImage rejects non-positive sizes. If memory runs out, the buffer stays null
     * and painting falls back to a colour fill.
     */
    private void updateBuffers() {
        Dimension parentSize = parent.getSize();
        Dimension imgSize = null;
        if (offscreenBuffer != null) {
            imgSize = new Dimension(offscreenBuffer
                    .getWidth(null), offscreenBuffer
                    .getHeight(null));
        }
        if (imgSize == null || !imgSize.equals(parentSize)) {
            if (offscreenBuffer != null) {
                offscreenBuffer.flush();
            }
            GraphicsEnvironment env_ = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice device_ = env_.getDefaultScreenDevice();
            GraphicsConfiguration config_ = device_
                    .getDefaultConfiguration();
            if (backBuffer == null) {
                backBuffer = config_.createCompatibleImage(1, 1);
            }
            // Fonts are set up on every resize, even when offscreenBuffer is not kept.
            settings.initFonts(backBuffer);
            if (parentSize.width == 0) {
                parentSize.width = 1;
            }
            if (parentSize.height == 0) {
                parentSize.height = 1;
            }
            try {
                if (!hasNoImage()) {
                    offscreenBuffer = config_.createCompatibleImage(
                            parentSize.width, parentSize.height);
                } else {
                    offscreenBuffer = null;
                }
            } catch (OutOfMemoryError oome_) {
                System.out.println(StringDecryptor.decrypt(""));
                offscreenBuffer = null;
            }
            if (useBackBuffer) {
                if (frameBuffer != null) {
                    frameBuffer.flush();
                }
                try {
                    frameBuffer = config_.createCompatibleImage(
                            parentSize.width, parentSize.height);
                } catch (OutOfMemoryError oome_) {
                    System.out.println(StringDecryptor.decrypt(""));
                    frameBuffer = null;
                }
            }
        }
        ready = true;
    }

    public void setScaleValue(int scale_) {
        if (scale_ < 0 || scale_ > STATE_EIGHT) {
            return;
        }
        scale = scale_;
    }

    public int getScaleValue() {
        return scale;
    }

    /**
     * Draws an image in one of three layouts: aligned on a 3x3 grid when center is true, tiled
     * when isTile is true, otherwise scaled to cover the whole area. The observer returns false,
     * so no further image updates are requested.
     */
    public static void drawImageLayout(Graphics g, Image image_, boolean center,
            Dimension size_, boolean isTile, int scaleValue) {
        int imageWidth = 0;
        int imageHeight = 0;
        ImageObserver imageObserver_ = new ImageObserver() {
            @Override
            public boolean imageUpdate(Image img, int infoflags,
                    int x, int y, int width,
                    int height) {
                return false;
            }
        };
        imageWidth = image_.getWidth(imageObserver_);
        imageHeight = image_.getHeight(imageObserver_);
        // Values 0 to 8 read like a keypad from top-left to bottom-right: 0, 3 and 6 align left;
        // 2, 5 and 8 align right; 0, 1 and 2 align top; 6, 7 and 8 align bottom; 4 stays centred.
        // For example, 800x600 with a 200x100 image and value 5 gives x 600 and y 250.
        if (center) {
            // Determine center location
            int centerX = size_.width / 2 - imageWidth / 2;
            int centerY = size_.height / 2 - imageHeight / 2;
            // Take various alignments into effect
            if (scaleValue == 6 || scaleValue == 3
                    || scaleValue == 0) {
                centerX = 0;
            }
            if (scaleValue == 8 || scaleValue == 5
                    || scaleValue == 2) {
                centerX = size_.width - imageWidth;
            }
            if (scaleValue == 0 || scaleValue == 1
                    || scaleValue == 2) {
                centerY = 0;
            }
            if (scaleValue == 6 || scaleValue == 7
                    || scaleValue == 8) {
                centerY = size_.height - imageHeight;
            }
            g.drawImage(image_, centerX, centerY, imageWidth, imageHeight,
                    imageObserver_);
        } else {
            // Tile the image
            if (isTile) {
                int columnCount = 0;
                int rowCount = 0;
                int startX = 0;
                int startY = 0;
                // Start offsets centre the tile grid. For a width of 800 and a tile of 300, 800 %
                // 300 is 200, so x starts at 100 - 300 = -200 and tiles land at -200, 100, 400 and
                // 700, leaving 200 pixels of overhang on each side. A 1000-pixel image in 800
                // starts at -100.
                if (imageWidth > size_.width) {
                    startX = imageWidth - size_.width;
                    startX = -startX / 2;
                } else {
                    startX = size_.width % imageWidth;
                    startX = startX / 2 - imageWidth;
                }
                if (imageHeight > size_.height) {
                    startY = imageHeight - size_.height;
                    startY = -startY / 2;
                } else {
                    startY = size_.height % imageHeight;
                    startY = startY / 2 - imageHeight;
                }
                // The outer loop walks x positions and the inner loop walks y positions.
                for (rowCount = startX; rowCount < size_.width;
                        rowCount += imageWidth) {
                    for (columnCount = startY; columnCount < size_.height;
                            columnCount += imageHeight) {
                        g.drawImage(image_, rowCount, columnCount,
                            imageWidth, imageHeight, imageObserver_);
                    }
                }
            } else {
                double scaledWidth = imageWidth;
                double scaledHeight = imageHeight;
                double widthRatio = (double)size_.width / scaledWidth;
                double heightRatio = (double)size_.height / scaledHeight;
                int xOrg = 0;
                int yOrg = 0;
                double ratio = 0;
                int width_ = 0;
                int height_ = 0;
                // Taking the larger ratio fills the whole area and crops the overflow. For
                // example, a 400x400 image in 800x600 gives ratios 2 and 1.5, so it is drawn at
                // 800x800 with y origin -100.
                if (widthRatio > heightRatio) {
                    ratio = widthRatio;
                } else {
                    ratio = heightRatio;
                }
                width_ = (int)(ratio * scaledWidth);
                height_ = (int)(ratio * scaledHeight);
                xOrg = (size_.width - width_) / 2;
                yOrg = (size_.height - height_) / 2;
                // This layout only draws on a Graphics2D, and it sets interpolation back to
                // nearest neighbour afterwards.
                if (g instanceof Graphics2D) {
                    Graphics2D g2 = (Graphics2D)g;
                    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                            RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                    g2.drawImage(image_, xOrg, yOrg, width_, height_,
                        imageObserver_);
                    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                            RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
                }
            }
        }
    }

    /**
     * Fills a vertical two-part gradient: color_ at both ends fading to color2_ at middleY. For a
     * height of 600 and middleY 300, fadeRadius is 300, so the top band runs from y 0 to 300 and
     * the bottom band from 300 to 600. Only the same Color instance takes the solid-fill shortcut;
     * distinct equal colours go through the gradient path.
     */
    public static void fillGradient(Graphics2D g_, Dimension size,
            Color color_, Color color2_, int middleY) {
        if (color_ == color2_) {
            g_.setColor(color_);
            g_.fillRect(0, 0, size.width, size.height);
        } else {
            int fadeRadius = Math.max(size.height / 2, middleY);
            Paint paint_ = new GradientPaint(0.0F, middleY - fadeRadius,
                    color_, 0.0F, middleY, color2_);
            g_.setPaint(paint_);
            g_.fillRect(0, 0, size.width, middleY);
            // The second rectangle extends past the bottom, but the graphics clip limits it; a
            // non-cyclic GradientPaint holds its end colour beyond its points.
            paint_ = new GradientPaint(0.0F, middleY, color2_, 0.0F, middleY
                    + fadeRadius, color_);
            g_.setPaint(paint_);
            g_.fillRect(0, middleY, size.width, size.height);
        }
    }

    public static void fillBackground(Graphics g_, Dimension size_, Color color_,
            Color color2_) {
        fillGradient((Graphics2D)g_, size_, color_, color2_, size_.height / 2);
    }

    /**
     * Paints only the BoardController layers with options 27, 28 and 31 turned off, then restores
     * them. In 3D mode, a background brighter than 0.5 (the brightness part of RGBtoHSB) has
     * highlight toggled before painting and toggled back after, since applySettings flips it each
     * time. In non-3D mode the backdrop is painted first.
     */
    public void paintWithTheme(Graphics g, boolean is3DmodeValue) {
        boolean wasSwitched = false;
        ViewSettings sett_ = settings;
        boolean wasHSL_ = sett_.isOptionSet(28);
        boolean wasGradiant_ = sett_.isOptionSet(27);
        boolean wasHintsOn_ = sett_.isOptionSet(31);
        if (!is3DmodeValue) {
            paintContents(g, true);
        } else {
            Color bgColor = sett_.getColor(2);
            float[] hsl_ = Color.RGBtoHSB(bgColor.getRed(), bgColor
                    .getGreen(), bgColor.getBlue(), null);
            if (hsl_[2] > 0.5) {
                applySettings(sett_);
                wasSwitched = true;
            }
        }
        sett_.setOption(28, false);
        sett_.setOption(27, false);
        sett_.setOption(31, false);
        if (activeApplet != null) {
            Enumeration nodes = components.elements();
            if (g != null) {
                while (nodes.hasMoreElements()) {
                    Renderable nodeCanvas_ = (Renderable)nodes.nextElement();
                    if (nodeCanvas_ instanceof BoardController) {
                        nodeCanvas_.paint(g, sett_);
                    }
                }
            }
        }
        if (wasSwitched) {
            applySettings(sett_);
        }
        settings.setOption(28, wasHSL_);
        settings.setOption(27, wasGradiant_);
        settings.setOption(31, wasHintsOn_);
    }

    /**
     * In state 5 the hand cursor shows for the first 20 consecutive calls, and from the 21st call
     * on the cursor is hidden. States 2, 3 and 4 get the default cursor, and every other state
     * gets the hand. Any state other than 5 resets the count.
     */
    public void updateCursorState() {
        if (settings.cursorState == 5) {
            waitTicks++;
            if (waitTicks > MAX_IDLE) {
                showHiddenCursor();
            } else {
                showHandCursor();
            }
        } else if (settings.cursorState != 2 && settings.cursorState != 3
                && settings.cursorState != 4) {
            showHandCursor();
            waitTicks = 0;
        } else {
            showDefaultCursor();
            waitTicks = 0;
        }
    }

    public void showDefaultCursor() {
        setCursor(defaultCursor);
    }

    public void showResizeCursor() {
        setCursor(resizeCursor);
    }

    public void showHandCursor() {
        setCursor(handCursor);
    }

    public void showHiddenCursor() {
        setCursor(hiddenCursor);
    }

    public void showTextCursor() {
        setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
    }

    public void showWaitCursor() {
        setCursor(waitCursor);
    }

    public void restoreCursor() {
        setCursor(normalCursor);
    }

    public void redrawBoards() {
        Enumeration items = components.elements();
        Renderable nodeCanvas_;
        while (items.hasMoreElements()) {
            nodeCanvas_ = (Renderable)items.nextElement();
            if (nodeCanvas_ instanceof BoardController) {
                ((BoardController)nodeCanvas_).refresh();
            }
        }
    }

    /**
     * toggleHighlight flips a setting, so two calls restore the original look (paintWithTheme
     * relies on this).
     */
    public void applySettings(ViewSettings settings_) {
        settings_.toggleHighlight();
        redrawBoards();
    }

    public boolean isPaused() {
        return paused;
    }

    public void setHidden(boolean hidden_) {
        hidden = hidden_;
    }

    public void setSaveRequested(boolean saveRequested_) {
        saveRequested = saveRequested_;
    }

    public AppletContext getAppletContextValue() {
        return appletContext;
    }

    /**
     * Entering the busy window calls onLayoutChanged once. Repeated calls can only push the end
     * time later, never earlier.
     */
    public void extendBusy(long delay) {
        if (!busy) {
            busy = true;
            onLayoutChanged();
        }
        long newBusyUntil = System.currentTimeMillis() + delay;
        if (newBusyUntil > busyUntil) {
            busyUntil = newBusyUntil;
        }
    }

    private boolean isDisplayed() {
        // Drawn only when setRunning has not cleared shown and the component is visible.
        return !shown || !isVisible() ? false : true;
    }

    private boolean isRunning() {
        return ready;
    }

    private boolean isFrameActive() {
        if (frame != null) {
            if (!frame.isActive()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clears opacity on this component and on every JComponent ancestor, stopping at the first
     * ancestor that is not a JComponent.
     */
    private static void disableOpacityChain(JComponent panel_) {
        panel_.setOpaque(false);
        Component comp_ = panel_.getParent();
        if (comp_ != null && comp_ instanceof JComponent) {
            disableOpacityChain((JComponent)comp_);
        }
    }

    private void markFrameStart() {
        frameStart = System.currentTimeMillis();
    }

    private long elapsedSinceFrame() {
        return System.currentTimeMillis() - frameStart;
    }

    /**
     * Empty here; extendBusy calls it when a busy window opens.
     */
    public void onLayoutChanged() {
    }

    /**
     * Works on a copy of the bounds, so the component itself is not resized. Returns early when
     * the clamped size equals the last one and sizeDirty is clear. Otherwise it may raise the
     * height further, repaints the background and tells listeners (type 352) when settings.resize
     * reports a change.
     */
    public void updateSize() {
        Rectangle bounds = getBounds();
        if (minHeight <= 0) {
            minHeight = 1;
        }
        if (minWidth <= 0) {
            minWidth = 1;
        }
        if (bounds.width < minWidth) {
            bounds.width = minWidth;
        }
        if (bounds.height < minHeight) {
            bounds.height = minHeight;
        }
        if (lastWidth == bounds.width && lastHeight == bounds.height
                && !sizeDirty) {
            return;
        }
        sizeDirty = false;
        int doubleLeftInset_ = 0;
        // With option 10, the height must also fit three left insets plus the margin. For example,
        // minHeight 150, inset 4 and margin 10 require at least 172.
        if (settings.isOptionSet(10)) {
            doubleLeftInset_ = 3 * settings.getLeftInset();
        }
        if (bounds.height < minHeight + doubleLeftInset_
                + settings.getMargin()) {
            bounds.height = minHeight + doubleLeftInset_
                    + settings.getMargin();
        }
        lastWidth = bounds.width;
        lastHeight = bounds.height;
        if (initialized) {
            paintBackground();
        }
        if (!running) {
            repaintIfNeeded();
        }
        if (settings.resize(lastWidth, lastHeight)) {
            if (initialized) {
                messageBuilder.setType((short)352);
                eventHandler.handlePacket(messageBuilder);
            }
        }
    }

    /**
     * Cases, in order: the 3D path paints just the backdrop; a non-opaque canvas outside
     * MODE_THREE gets a translucent fill (mode 2), the selection ring (mode 1) or nothing;
     * otherwise offscreenBuffer is copied 1:1 into frameBuffer or onto g; with no buffer the area
     * is filled with the mid colour.
     */
    private void paintContents(Graphics g_, boolean use3D) {
        int width = getSize().width;
        int height = getSize().height;
        int widthSrc = width;
        int heightSrc = height;
        int x = 0;
        int y = 0;
        if (use3D && useLayoutBounds) {
            width = 10000;
            height = 10000;
            paintBackdrop(g_);
            return;
        }
        if (!isOpaque() && mode != MODE_THREE) {
            if (mode == MODE_TWO) {
                fillColor(g_, 136);
            } else if (mode == MODE_ONE) {
                paintRing(g_);
            }
            return;
        }
        if (!hasNoImage() && offscreenBuffer != null) {
            if (useBackBuffer) {
                if (frameBuffer != null) {
                    Graphics g2 = frameBuffer.getGraphics();
                    g2.drawImage(offscreenBuffer, x, y, width,
                            height, 0, 0, widthSrc,
                            heightSrc, this);
                    g2.dispose();
                }
            } else {
                g_.drawImage(offscreenBuffer, x, y, width, height, 0, 0,
                        widthSrc, heightSrc, this);
            }
            return;
        }
        fillMidColor(g_);
    }

    private void fillColor(Graphics g_, int opacity) {
        Dimension size = getSize();
        Color color_ = midColor(opacity);
        g_.setColor(color_);
        g_.fillRect(0, 0, size.width, size.height);
    }

    /**
     * Fills with the average of the two inverted theme colours, for example black and white
     * average to (127,127,127).
     */
    private void fillMidColor(Graphics g_) {
        Dimension size = getSize();
        Color color_ = settings.invertColor(settings.getColor(1));
        Color color2_ = settings.invertColor(settings.getColor(0));
        int r = color_.getRed();
        int gre = color_.getGreen();
        int b = color_.getBlue();
        int r2 = color2_.getRed();
        int g2 = color2_.getGreen();
        int b2 = color2_.getBlue();
        int r3 = (r + r2) / 2;
        int g3 = (gre + g2) / 2;
        int b3 = (b + b2) / 2;
        Color midColor_ = new Color(r3, g3, b3);
        g_.setColor(midColor_);
        g_.fillRect(0, 0, size.width, size.height);
    }

    /**
     * Same average as fillMidColor, with the given alpha from 0 to 255.
     */
    private Color midColor(int opacity) {
        Color color_ = settings.invertColor(settings.getColor(1));
        Color color2_ = settings.invertColor(settings.getColor(0));
        int r = color_.getRed();
        int gre = color_.getGreen();
        int b = color_.getBlue();
        int r2 = color2_.getRed();
        int g2 = color2_.getGreen();
        int b2 = color2_.getBlue();
        int r3 = (r + r2) / 2;
        int g3 = (gre + g2) / 2;
        int b3 = (b + b2) / 2;
        Color midColor_ = new Color(r3, g3, b3, opacity);
        return midColor_;
    }

    public void setAppletContext(AppletContext appletContext_) {
        appletContext = appletContext_;
    }

    /**
     * Moves an existing layer to the end of the list so it paints on top; null or unknown layers
     * are ignored.
     */
    public void moveToFront(Renderable nodeCanvas_) {
        if (nodeCanvas_ == null) {
            return;
        }
        if (components == null) {
            return;
        }
        if (!components.contains(nodeCanvas_)) {
            return;
        }
        components.removeElement(nodeCanvas_);
        components.addElement(nodeCanvas_);
    }

    public void removeComponent(Renderable nodeCanvas_) {
        if (nodeCanvas_ == null) {
            return;
        }
        if (components == null) {
            return;
        }
        if (!components.contains(nodeCanvas_)) {
            return;
        }
        components.removeElement(nodeCanvas_);
    }

    public boolean containsRenderable(Renderable nodeCanvas_) {
        return components.contains(nodeCanvas_);
    }

    public static int getFrameCounter() {
        return frameCounter;
    }

    /**
     * Duplicates and null are ignored, so each layer appears at most once.
     */
    public void addRenderable(Renderable nodeCanvas_) {
        if (nodeCanvas_ == null) {
            return;
        }
        if (components == null) {
            return;
        }
        if (components.contains(nodeCanvas_)) {
            return;
        }
        components.addElement(nodeCanvas_);
    }

    /**
     * order is 1-based, and negative values count from the end: with 5 layers, -1 becomes 4 and
     * then index 3. It is clamped to the last index. A BoardController not already at that index
     * moves there. A SpinningRing moves to that index, or one before it when no board has moved
     * yet in this pass.
     */
    public void reorderComponents(int order) {
        if (order < 0) {
            order = components.size() + order;
        }
        int size = components.size();
        order--;
        if (order > size - 1) {
            order = size - 1;
        }
        if (size == 0) {
            return;
        }
        if (order < 0) {
            return;
        }
        Enumeration enum_ = components.elements();
        int index = 0;
        boolean foundNode_ = false;
        while (enum_.hasMoreElements()) {
            Renderable nodeCanvas_ = (Renderable)enum_
                    .nextElement();
            if (nodeCanvas_ instanceof BoardController) {
                if (index != order) {
                    components.removeElementAt(index);
                    components.insertElementAt(nodeCanvas_, order);
                    foundNode_ = true;
                }
            }
            if (nodeCanvas_ instanceof SpinningRing) {
                components.removeElementAt(index);
                if (foundNode_) {
                    components.insertElementAt(nodeCanvas_, order);
                } else {
                    components.insertElementAt(nodeCanvas_, order - 1);
                }
            }
            index++;
        }
    }

    public Rectangle getVisibleBounds() {
        if (!useLayoutBounds) return getBounds();
        return getCurrentTool().getRenderer().getContentBounds();
    }

    /**
     * The fourth argument is passed to setOption and the fifth to setDuration on a type 256
     * message.
     */
    public void drawMessageAt(String str, boolean focused, int countdown) {
        drawMessage(str, null, null, focused, countdown);
    }

    public void showMessageDelegate(String str, String type, String status,
            boolean compress, int color) {
        drawMessage(str, type, status, compress, color);
    }

    public void showMessage(String str, boolean delay) {
        drawMessage(str, null, null, delay, 50);
    }

    /**
     * Reuses the single messageBuilder, so fields that earlier packets set and this one does not
     * overwrite, such as owner or image, are still present when listeners receive it.
     */
    private void drawMessage(String str, String status, String description,
            boolean compress, int color) {
        messageBuilder.setText(str);
        messageBuilder.setName(status);
        messageBuilder.setDescription(description);
        messageBuilder.setOption(compress);
        messageBuilder.setDuration(color);
        messageBuilder.setType((short)256);
        eventHandler.handlePacket(messageBuilder);
    }

    public void showMessageAll(String cause, String variants, String status,
            boolean delay) {
        drawMessage(cause, variants, status, delay, 50);
    }

    public Image getOverlayImage() {
        return overlayImage;
    }

    /**
     * The previous overlay is flushed before being replaced; passing null removes the overlay.
     */
    public void setOverlay(Image img) {
        if (overlayImage != null) {
            overlayImage.flush();
            overlayImage = null;
        }
        overlayImage = img;
    }

    /**
     * Returns null while a load is still pending, even if an older image is held.
     */
    public Image getLoadedImage() {
        if (imageFlagged) {
            return null;
        }
        return loadedImage;
    }

    /**
     * Rebuilds the buffers if the size changed and redraws the backdrop into offscreenBuffer; it
     * does nothing without a parent or a buffer.
     */
    private void paintBackground() {
        if (parent != null) {
            updateBuffers();
            if (offscreenBuffer == null) {
                return;
            }
            Graphics g_ = offscreenBuffer.getGraphics();
            paintBackdrop(g_);
            g_.dispose();
        }
    }

    public void paintBackdrop(Graphics g_) {
        paintImageLayer(g_, null);
    }

    /**
     * The overlay wins over the loaded image. It is aligned using scale, while the loaded image is
     * tiled when option 12 is set and scaled to cover otherwise.
     */
    public void paintImageLayer(Graphics g_, Dimension size) {
        if (g_ == null) {
            return;
        }
        if (size == null) {
            size = getSize();
        }
        fillGradient((Graphics2D)g_, size,
                settings.invertColor(settings.getColor(1)),
                settings.invertColor(settings.getColor(0)),
                size.height / 2);
        if (overlayImage != null) {
            drawImageLayout(g_, overlayImage, true, size, settings
                    .isOptionSet(12), scale);
        } else if (loadedImage != null) {
            drawImageLayout(g_, loadedImage, false, size, settings
                    .isOptionSet(12), scale);
        }
    }

    /**
     * The first call finds the parent, the enclosing JFrame and, inside a JApplet, its applet
     * context, then installs listeners and starts both timers. installListeners sets initialized
     * only when a parent exists, so later calls just repaint once.
     */
    public void start() {
        running = true;
        if (initialized) {
            Graphics g_ = getGraphics();
            paint(g_);
            g_.dispose();
        } else {
            parent = getParent();
            if (parent != null) {
                Container cont_ = parent;
                // Walks up the containment chain; frame stays null when no JFrame encloses the
                // canvas.
                while (!(cont_ instanceof JFrame) && cont_ != null) {
                    cont_ = cont_.getParent();
                }
                if (cont_ instanceof JFrame) {
                    frame = (JFrame)cont_;
                } else {
                    frame = null;
                }
            } else {
                System.err.println(StringDecryptor.decrypt(""));
            }
            if (parent instanceof JApplet) {
                try {
                    JApplet applet_ = (JApplet)parent;
                    appletContext = applet_.getAppletContext();
                } catch (Exception e) {
                    System.err.println(StringDecryptor.decrypt(""));
                    appletContext = null;
                }
            }
            installListeners();
            swingTimer.start();
            scheduleCursor(frameDelay);
        }
    }

    /**
     * Called from paintComponent. With the back buffer it only copies the finished frame;
     * otherwise it renders the frame straight onto g.
     */
    public void paintFrame(Graphics g_) {
        if (!isDisplayed()) {
            return;
        }
        settings.initFonts(backBuffer);
        // Calculate FPS
        if (fpsCounter == 0) {
            fpsWindowStart = System.currentTimeMillis();
        }
        fpsCounter++;
        frameCounter++;
        // The window start advances by exactly 1000 ms instead of jumping to now, so windows stay
        // on a regular one-second grid.
        if (System.currentTimeMillis() - fpsWindowStart > 1000L) {
            fpsWindowStart += 1000L;
            fpsCounter = 0;
        }
        applyRenderingHints(g_);
        System.currentTimeMillis();
        if (useBackBuffer) {
            if (frameBuffer != null) {
                g_.drawImage(frameBuffer, 0, 0, getSize().width,
                getSize().height, 0, 0, getSize().width, getSize().height, this);
            }
        } else {
            paintFrameSafe(g_);
        }
        if (settings.fontStyle == null) {
            restoreCursor();
        }
    }

    /**
     * Every InputHandler layer gets the pointer position, not just the first.
     */
    public void notifyPointer(int x, int y) {
        for (int i = 0; i < components.size(); i++) {
            if (components.get(i) instanceof InputHandler) {
                ((InputHandler)components.get(i)).activateHandle(x, y);
            }
        }
    }

    /**
     * Draws a soft ring around the selected node. radius is round(fontSize * 1.6) * 3, so font
     * size 12 gives 57. Each disc has alpha 9 and radius radius - round(j * radius / 20) for j
     * from 7 down to 1, here 37 up to 54, so the overlap is densest at the centre. Nothing is
     * drawn without a selected node or when the clip misses the ring.
     */
    private void paintRing(Graphics g_) {
        int radius = (int)(settings.getFontSize() * 1.6 + 0.5) * 3;
        TopicNode baseNode = getCurrentTool().getRenderer().getSelectedNode();
        if (baseNode == null) {
            return;
        }
        int x = (int)baseNode.getX();
        int y = (int)baseNode.getY();
        Rectangle bounds_ = new Rectangle(x - radius, y - radius,
                radius * 2, radius * 2);
        Rectangle cRect_ = g_.getClipBounds();
        if (cRect_.intersects(bounds_)) {
            Color ringColor_ = midColor(9);
            g_.setColor(ringColor_);
            // Seven translucent discs, each overlapping the next
            double convert_ = radius / 20.0;
            int j = 7;
            while (j > 0) {
                int size = radius - (int)(j * convert_ + 0.5);
                g_.fillOval(x - size, y - size, size * 2, size * 2);
                j--;
            }
        }
    }

    public void removePageListener(PageListener listener_) {
        eventHandler.removeSubscriber(listener_);
    }

    public void addPageListener(PageListener listener_) {
        eventHandler.addSubscriber(listener_);
    }

    @Override
    public void attachTo(EventSink listener_) {
    }

    /**
     * Only changes shown, which isDisplayed checks; running is left untouched.
     */
    public void setRunning(boolean running_) {
        shown = running_;
    }

    /**
     * The current tool's renderer is asked first; after that, each PieceBoard is tried in paint
     * order, and the first hit is returned.
     */
    public TopicNode findHitComponent(int zone, int type) {
        TopicNode comp_ = getCurrentTool().getRenderer().findNodeAt(zone, type,
                settings);
        if (comp_ != null) {
            return comp_;
        }
        for (int i = 0; i < components.size(); i++) {
            Renderable component_ = (Renderable)components
                    .get(i);
            if (component_ instanceof PieceBoard) {
                comp_ = ((PieceBoard)component_).findNodeAt(zone,
                    type, settings);
                if (comp_ != null) {
                    return comp_;
                }
            } else if (component_ instanceof PieceBoard) {
                comp_ = ((PieceBoard)component_).findNodeAt(zone,
                    type, settings);
                if (comp_ != null) {
                    return comp_;
                }
            }
        }
        return null;
    }

    public BoardController getCurrentTool() {
        return eventHandler.getConnection();
    }

    /** Passes a message from one of the canvas's layers on to its input controller. */
    public void send(ImageMessage packet) {
        if (eventHandler != null) {
            eventHandler.handlePacket(packet);
        }
    }

    public void repaintLater() {
        extendBusy(busyDelay);
    }

    /**
     * Clearing this makes the next paintFrameSafe reload the image named by settings.getString(0).
     */
    public void clearBusy() {
        urlRequested = false;
    }

    /**
     * Ignored after initialization; the button is added or removed both as a listener and as a
     * layer.
     */
    public void setButtonAttached(boolean buttonAttached) {
        if (initialized) {
            return;
        }
        if (buttonAttached) {
            addListener(imageButton);
            addRenderable(imageButton);
        } else {
            removeListener(imageButton);
            removeComponent(imageButton);
        }
    }

    public void refreshView() {
        eventHandler.enable();
    }

    public int getModifiers() {
        return eventHandler.getModifiers();
    }

    /**
     * Same pattern as setButtonAttached, but for the image map.
     */
    public void setCursorVisible(boolean cursorVisible) {
        if (initialized) {
            return;
        }
        if (cursorVisible) {
            addListener(imageMap);
            addRenderable(imageMap);
        } else {
            removeListener(imageMap);
            removeComponent(imageMap);
        }
    }

    public ViewSettings getSettings() {
        return settings;
    }

    @Override
    public Dimension getMinimumSize() {
        return ViewSettings.MINIMUM_SIZE;
    }

    @Override
    public Dimension getPreferredSize() {
        return ViewSettings.PREFERRED_SIZE;
    }

    public void disableOpacity() {
        disableOpacityChain(this);
    }

    /**
     * Text is centred horizontally on panel location 1, with the baseline half a font height below
     * it. The counter goes 0 to 12 and wraps, so the suffix count goes 0, 0, 0, 1, ... up to 4
     * over a 13-frame cycle.
     */
    private void paintHint(Graphics g_) {
        // Shown only until a session is attached; the suffix grows every three frames
        if (activeApplet != null) {
            return;
        }
        Point defCent_ = settings.getPanelLocation(1);
        String linePrefix_ = StringDecryptor.decrypt("");
        for (int i = 0; i < dotCounter / 3; i++) {
            linePrefix_ += StringDecryptor.decrypt("");
        }
        dotCounter++;
        if (dotCounter > 12) {
            dotCounter = 0;
        }
        g_.setColor(Color.green);
        g_.drawString(linePrefix_, defCent_.x
                - (g_.getFontMetrics().stringWidth(linePrefix_) / 2), defCent_.y
                + (g_.getFontMetrics().getHeight() / 2));
    }

    @Override
    public void paintComponent(Graphics g) {
        paintFrame(g);
    }

    /**
     * With the back buffer, the frame is rendered into frameBuffer first, so paintComponent only
     * has to copy it. paintImmediately paints synchronously, while repaint queues the paint on the
     * event thread.
     */
    private void repaintIfNeeded() {
        if (!isDisplayed()) {
            return;
        }
        if (!isRunning()) {
            return;
        }
        if (useBackBuffer) {
            Graphics g_ = frameBuffer.getGraphics();
            paintFrameSafe(g_);
            g_.dispose();
        }
        if (this instanceof JComponent && !childPainting) {
            if (immediateRepaint) {
                paintImmediately(0, 0, getSize().width, getSize().height);
            } else {
                repaint();
            }
        } else {
            Graphics g_ = getGraphics();
            if (g_ == null) {
                return;
            }
            applyRenderingHints(g_);
            if (useBackBuffer) {
                if (frameBuffer != null) {
                    g_.drawImage(frameBuffer, 0, 0, getSize().width,
                    getSize().height, 0, 0, getSize().width, getSize().height, this);
                }
            } else {
                paintFrameSafe(g_);
            }
            g_.dispose();
        }
    }

    /**
     * Lets every layer update its state from settings, and only once a session is set.
     */
    private void updateItems(Graphics g_) {
        if (activeApplet != null) {
            Enumeration items = components.elements();
            while (items.hasMoreElements()) {
                Renderable component_ = (Renderable)items
                        .nextElement();
                component_.update(settings);
            }
        }
    }

    /**
     * Per-frame pipeline: refresh the background when the desktop property changed, copy the
     * background, send the boot packet once, request the configured image, poll a pending load,
     * send a save packet if requested, paint layers and then overlays, draw the hint, and record
     * the frame time.
     */
    private void paintFrameSafe(Graphics g_) {
        if (!isDisplayed()) {
            return;
        }
        markFrameStart();
        if (desktopPropertyChanged()) {
            paintBackground();
        }
        paintContent(g_);
        if (!bootSent) {
            // The boot packet is sent only once a loader has been set; until then it is retried
            // every frame.
            if (imageLoader != null) {
                addListener(imageLoader);
                ImageMessage packet_ = new ImageMessage(this);
                packet_.setType((short)103);
                packet_.setSettings(settings);
                packet_.setCanvas(this);
                imageLoader.handlePacket(packet_);
                bootSent = true;
            }
        }
        // The image is requested only after boot, and only once the settings hold a URL.
        if (!urlRequested) {
            if (bootSent) {
                if (settings.getString(0) != null) {
                    reloadCurrentImage();
                    urlRequested = true;
                    if (!imageFlagged) {
                        repaintIfRunning();
                    }
                }
            }
        }
        if (imageFlagged) {
            // Poll the loader until the pending image is delivered
            loadedImage = loadImage(settings.getString(0), (short)360);
            if (!imageFlagged) {
                repaintIfRunning();
            }
        }
        // Sent on every frame until setSaveRequested(false) is called.
        if (saveRequested) {
            messageBuilder.setOwner(this);
            messageBuilder.setType((short)361);
            eventHandler.handlePacket(messageBuilder);
        }
        settings.setDirty(false);
        if (activeApplet != null && g_ != null) {
            Enumeration items = components.elements();
            while (items.hasMoreElements()) {
                Renderable component_ = (Renderable)items.nextElement();
                if (mode == MODE_ZERO) {
                    // Minimal mode draws only boards and overlays
                    if (component_ instanceof BoardController || component_ instanceof ImageOverlay) {
                        component_.paint(g_, settings);
                    }
                } else {
                    component_.paint(g_, settings);
                }
            }
            // A second pass, so every overlay is drawn above every layer, not just above its own
            // layer.
            items = components.elements();
            while (items.hasMoreElements()) {
                Renderable component_ = (Renderable)items.nextElement();
                if (mode == MODE_ZERO) {
                    if (component_ instanceof BoardController || component_ instanceof ImageOverlay) {
                        component_.paintOverlay(g_, settings);
                    }
                } else {
                    component_.paintOverlay(g_, settings);
                }
            }
        }
        settings.updateVisibility();
        paintHint(g_);
        if (childPainting) {
            paintChildren(g_);
            paintComponents(g_);
        }
        // frameTimeSum holds the sum over the current 33-frame group and is cleared when the group
        // completes.
        long elapsed = elapsedSinceFrame();
        frameTimeSum = (int)(frameTimeSum + elapsed);
        frameSlot++;
        if (frameSlot == 33) {
            frameTimeSum = 0;
            frameSlot = 0;
        }
        totalFrameTime += elapsed;
        frameCount++;
    }

    /**
     * For example, 2000 ms over 50 frames is 40 ms per frame, which gives 25 fps.
     */
    public double averageFps() {
        // Frames per second from the mean frame time in ms
        return 1000.0 / ((double)totalFrameTime / frameCount);
    }

    /**
     * Returns the first subscriber of the input controller that is a PanTool, or null.
     */
    public PanTool getFirstPaintable() {
        Vector listeners_ = eventHandler.getSubscribers();
        for (int i = 0; i < listeners_.size(); i++) {
            Object attacher = listeners_.get(i);
            if (attacher instanceof PanTool) {
                return (PanTool)attacher;
            }
        }
        return null;
    }

    public void sendMessage(Message packet) {
        eventHandler.dispatchMessage(packet);
    }

    /**
     * Types 104 and any unknown type open a short busy window so the next ticks repaint. Type 107
     * is rewritten in place and sent on without opening one.
     */
    @Override
    public void handlePacket(ImageMessage packet_) {
        switch (packet_.getType()) {
            case 104:
                repaintLater();
                break;
            case 107:
                // Forward a jump request unless it targets the current thought
                if (packet_.getPayload() != null
                        && !packet_.getPayload().equals(activeApplet.getCurrentThought())) {
                    // An idle renderer turns the request into a synchronous broadcast of type 173
                    // whose payload ends up as Boolean false; otherwise it becomes type 52 and
                    // keeps its payload.
                    if (getCurrentTool().getRenderer().isIdle()) {
                        packet_.setOwner(this);
                        packet_.setType((short)173);
                        packet_.setPayload(packet_.getPayload());
                        packet_.setText(packet_.getTitle());
                        packet_.setConsumed(false);
                        packet_.setBroadcast(true);
                        packet_.setSynchronous(true);
                        packet_.setPayload(new Boolean(false));
                        sendMessage(packet_);
                    } else {
                        packet_.setOwner(this);
                        packet_.setType((short)52);
                        packet_.setPayload(packet_.getPayload());
                        packet_.setText(packet_.getTitle());
                        packet_.setConsumed(false);
                        packet_.setBroadcast(true);
                        packet_.setSynchronous(true);
                        sendMessage(packet_);
                    }
                }
                return;
            default:
                repaintLater();
                break;
        }
    }

    /**
     * The previous image is flushed and released only when there is a previous URL, an image is
     * loaded and the new URL is non-empty. A failed load replaces the URL before it is stored in
     * lastUrl. The result then goes into the background through repaintIfRunning.
     */
    public void reloadCurrentImage() {
        String url_ = settings.getString(0);
        if (lastUrl != null) {
            if (loadedImage != null) {
                if (url_ != null) {
                    if (url_.length() > 0) {
                        loadedImage.flush();
                        loadedImage = null;
                        imageLoader.releaseImage(lastUrl);
                    }
                }
            }
        }
        System.out.println(StringDecryptor.decrypt("") + url_);
        try {
            loadedImage = loadImage(url_, (short)206);
        } catch (Exception se_) {
            se_.printStackTrace();
            url_ = StringDecryptor.decrypt("");
        }
        lastUrl = url_;
        // Only a hint to the JVM to reclaim the flushed image's memory.
        System.gc();
        repaintIfRunning();
    }

    public void repaintIfRunning() {
        if (isRunning()) {
            paintBackground();
        }
    }

    private void paintContent(Graphics g_) {
        paintContents(g_, false);
    }

    /**
     * Order matters: the timer stops before the buffers are flushed, so no tick draws into them.
     * Listeners receive type 351 last, after the canvas has marked itself stopped.
     */
    public void shutdown() {
        System.out.println(StringDecryptor.decrypt(""));
        swingTimer.stop();
        flushBuffers();
        running = false;
        initialized = false;
        messageBuilder.setOwner(this);
        messageBuilder.setType((short)351);
        eventHandler.handlePacket(messageBuilder);
        System.out.println(StringDecryptor.decrypt(""));
    }

    private void flushBuffers() {
        if (offscreenBuffer != null) {
            offscreenBuffer.flush();
        }
        if (frameBuffer != null) {
            frameBuffer.flush();
        }
    }

    /**
     * Runs once and only with a parent. It connects the input controller to mouse, wheel and focus
     * events, and resizes trigger updateSize. A one-shot timer calls updateSize again after two
     * seconds, once the layout has settled.
     */
    private void installListeners() {
        if (initialized) {
            return;
        }
        if (parent == null) {
            return;
        }
        if (!isRunning()) {
            paintBackground();
        }
        eventHandler.start();
        addMouseListener(eventHandler);
        addMouseMotionListener(eventHandler);
        addMouseWheelListener(eventHandler);
        addFocusListener(eventHandler);
        // Closing a parent Frame shuts the canvas down and exits the JVM.
        if (parent instanceof Frame) {
            ((Frame)parent)
                    .addWindowListener(new WindowAdapter() {
                        @Override
                        public void windowClosing(WindowEvent we_) {
                            shutdown();
                            System.exit(0);
                        }
                    });
        }
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent we_) {
                updateSize();
            }
        });
        javax.swing.Timer startTimer_ = new javax.swing.Timer(2000,
                new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent ae_) {
                        updateSize();
                    }
                });
        startTimer_.setRepeats(false);
        startTimer_.start();
        frameDelay = settings.getInt(6);
        initialized = true;
    }

    /**
     * Only the first BoardController in paint order is consulted.
     */
    public boolean hasActiveTool() {
        Enumeration items = components.elements();
        while (items.hasMoreElements()) {
            Renderable component_ = (Renderable)items.nextElement();
            if (component_ instanceof BoardController) {
                return ((BoardController)component_)
                        .hasPending();
            }
        }
        return false;
    }

    /**
     * Round trip through the shared messageBuilder: the loader handles the packet synchronously
     * and fills in the image, version and pending flag, which are copied back. When the URL is
     * empty or there is no loader, null is returned and imageFlagged is left unchanged. Type 206
     * first releases the URL from the loader, forcing a fresh load, while 360 only polls.
     */
    private Image loadImage(String url_, short imageType) {
        Image image_ = null;
        if (StringUtils2.isEmpty(url_)) {
            return null;
        }
        if (imageLoader == null) {
            return null;
        }
        messageBuilder.setOwner(this);
        messageBuilder.setType(imageType);
        messageBuilder.setName(url_);
        messageBuilder.setImage(image_);
        messageBuilder.setVersion(imageVersion);
        messageBuilder.setPending(imageFlagged);
        if (imageType == 206) {
            imageLoader.releaseImage(url_);
        }
        imageLoader.handlePacket(messageBuilder);
        image_ = messageBuilder.getImage();
        imageVersion = messageBuilder.getVersion();
        imageFlagged = messageBuilder.isPending();
        return image_;
    }

    /**
     * Only with option 31 set: it turns on shape antialiasing and copies the desktop's text
     * antialiasing hint when that map exists.
     */
    private void applyRenderingHints(Graphics g_) {
        if (settings.isOptionSet(31) && g_ instanceof Graphics2D) {
            Graphics2D g2 = (Graphics2D)g_;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            Toolkit toolkit_ = Toolkit.getDefaultToolkit();
            Map map_ = (Map)toolkit_
                    .getDesktopProperty(StringDecryptor.decrypt(""));
            if (map_ != null) {
                Object hint_ = map_.get(RenderingHints.KEY_TEXT_ANTIALIASING);
                g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, hint_);
            }
        }
    }

    /**
     * True the first time a non-null value appears and whenever it changes afterwards; a null
     * value returns false and keeps the last value.
     */
    private boolean desktopPropertyChanged() {
        Toolkit toolkit_ = Toolkit.getDefaultToolkit();
        Object value_ = toolkit_
        .getDesktopProperty(StringDecryptor.decrypt(""));
        if (value_ != null) {
            if (value_.equals(lastDesktopProperty)) {
                return false;
            }
            lastDesktopProperty = value_;
            System.out.println(StringDecryptor.decrypt(""));
            return true;
        }
        return false;
    }
}
