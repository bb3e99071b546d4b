/*
 * Renders a stack of layer objects over a painted backdrop and keeps them animated and repainted
 * on timers. Two timers drive it: a background timer task updates every layer's context, while a
 * Swing timer's ticks call refresh, which paints a frame either straight into Swing's graphics or
 * into a back buffer that is then copied to the screen. Input and internal messages travel through
 * the InputController, which the panel both feeds and listens to, and many incoming events keep
 * the panel awake so it refreshes on every tick instead of at the idle rate. start must run after
 * the panel has a parent container, because initialization, buffer sizing and listener wiring
 * depend on that parent. One BrainEvent object is shared by stop, resize, messages and image
 * loading, each overwriting the fields it needs before posting.
 */
package com.evnorex.bfc.view;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.event.ActionTarget;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.BrainEvent2;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.event.InputController;
import com.evnorex.bfc.overlay.CameraManager;
import com.evnorex.bfc.overlay.DefaultLayer;
import com.evnorex.bfc.overlay.GridModel;
import com.evnorex.bfc.overlay.ImageManager;
import com.evnorex.bfc.overlay.MessagePanel;
import com.evnorex.bfc.overlay.PinPanel;
import com.evnorex.bfc.overlay.ThoughtRepView;

import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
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
 * Receives controller events as an EventListener2 and the repaint timer's ticks as an
 * ActionListener.
 */
public class BrainPanel extends JComponent
	implements EventListener2, ActionListener {

	/**
	 * Static, so it is shared by every panel; when true, printed backgrounds use the plain
	 * backdrop and getVisibleBounds asks the scene layout instead of returning the component
	 * bounds.
	 */
	public static boolean simplePrinting = true;

	/**
	 * Static lower bounds shared by all panels; handleResize raises them to at least 1 and never
	 * lets the view size fall below them.
	 */
	public static int minWidth = 200;
	public static int minHeight = 150;
	/**
	 * The last size accepted by handleResize, compared on the next resize so an unchanged size
	 * does no work.
	 */
	private int lastWidth = minWidth;
	private int lastHeight = minHeight;

	/**
	 * Together with isVisible, this gates every paint path through isRenderable.
	 */
	private boolean enabled = true;
	/**
	 * Created as a daemon timer, so its thread does not keep the JVM alive; animTask runs on it,
	 * off the Swing event thread.
	 */
	private Timer animTimer = new Timer(true);
	private javax.swing.Timer repaintTimer = null;
	private TimerTask animTask = null;
	private long totalDrawTime = 0;
	private int drawCount = 0;
	/**
	 * Chosen in the constructor: when true, frames are painted into backBuffer and then copied to
	 * the screen; otherwise Swing's own double buffering is used.
	 */
	private boolean manualDoubleBuffer = false;
	/**
	 * Becomes true once createBuffers has run; refresh and invalidateBuffers do nothing until
	 * then.
	 */
	private boolean buffersCreated = false;
	private Image backBuffer = null;
	private Image backgroundBuffer = null;
	/**
	 * A 1x1 image created once and handed to the context for font rebuilding and on each
	 * paintScene.
	 */
	private Image compatibleImage = null;
	/**
	 * Wallpaper placement codes laid out as row * 3 + column on a 3x3 grid; drawWallpaper reads
	 * them for the custom background.
	 */
	public static final int TOP_LEFT = 0;
	public static final int TOP_CENTER = 1;
	public static final int TOP_RIGHT = 2;
	public static final int MIDDLE_LEFT = 3;
	public static final int CENTER = 4;
	public static final int MIDDLE_RIGHT = 5;
	public static final int BOTTOM_LEFT = 6;
	public static final int BOTTOM_CENTER = 7;
	public static final int BOTTOM_RIGHT = 8;

	private int backImagePosition = TOP_RIGHT;

	/**
	 * Delay in milliseconds, read from context integer 6 by initialize and again on every repaint
	 * timer tick.
	 */
	int animationDelay = 0;
	/**
	 * Set by scheduleWake and cleared by actionPerformed once the current time passes sleepUntil.
	 */
	private boolean awake = false;
	private int idleCounter = 0;
	/**
	 * While asleep, a refresh happens only once idleCounter has reached this limit, i.e. on one
	 * tick in every idleLimit + 1.
	 */
	private int idleLimit = 30;
	private boolean paused = false;
	private boolean skipUpdates = false;
	/**
	 * Wall-clock millisecond time until which the panel stays awake; wakeInterval is the default
	 * extension in milliseconds.
	 */
	private long sleepUntil = 0;
	private long wakeInterval = 10;
	private boolean initialized = false;
	private boolean running = true;
	/**
	 * Paint order follows vector order: the first element is painted first, so later layers appear
	 * on top.
	 */
	private Vector layers = null;
	private BrainContext context = null;
	private Brain brain = null;
	protected InputController controller = null;
	private BrainEvent brainEvent = null;
	private ImageManager imageManager = null;
	private Image wallpaper = null;
	private Image customBackground = null;
	/**
	 * Mirrors the loading flag returned by the last image request; while it is true, paintFrame
	 * asks the image manager again on every frame.
	 */
	private boolean wallpaperPending = false;
	/**
	 * While true, every painted frame posts event 361 through the controller.
	 */
	private boolean refreshPending = false;
	/**
	 * Image ID passed to the image manager with each request and replaced by the ID it returns.
	 */
	private int wallpaperCounter = 0;
	private AppletContext appletContext = null;
	private DefaultLayer primaryLayer;
	private MessagePanel secondaryLayer;
	private GridModel gridModel;
	private Cursor handCursor;
	private Cursor pointerCursor;
	private Cursor defaultCursor;
	private Cursor waitCursor;
	private Cursor hiddenCursor;

	private Container parentContainer = null;

	// The parent JFrame of this view
	private JFrame parentFrame = null;

	/**
	 * Only assigned here, so it fixes the buffering mode chosen in the constructor and whether
	 * paintFrame paints child components.
	 */
	private boolean forceChildPaint = false;
	/**
	 * When true, refresh repaints synchronously with paintImmediately; otherwise it queues a
	 * repaint.
	 */
	private boolean immediatePaint = true;
	private long frameStart;
	/**
	 * Frames counted in the current one-second window; totalFrames is static and counts frames
	 * across all panels.
	 */
	int fpsFrames = 0;
	long fpsWindowStart = 0;
	static int totalFrames = 0;
	/**
	 * The period animTask was last scheduled with. Because it starts at 0, a delay of 0 never
	 * schedules a task, which also keeps Timer.schedule from receiving a period it would reject.
	 */
	private long appliedDelay = 0;
	/**
	 * Counts consecutive cursor updates in mode 5; it is reset by any other mode.
	 */
	private int cursorHoldCount = 0;
	private static final int CURSOR_HOLD_FRAMES = 20; // number of frames to
														// wait until we hide
														// the mouse
	boolean sizeChanged = true;
	private String wallpaperName = null;
	private boolean wallpaperRequested = false;
	private boolean wallpaperApplied = false;
	private int sampleCount = 0;
	private int sampleDrawTime = 0;
	/**
	 * Cycles from 0 to 12 to animate the dots after the Loading text.
	 */
	private int loadingDots = 0;
	private boolean suspended = false;

	/**
	 * The controller is built first because the context comes from it and every listener
	 * registration goes through it; layers are added while initialized is still false, which
	 * setPrimaryLayerActive and setSecondaryLayerActive require.
	 */
	public BrainPanel() {
		// Prints a fixed startup banner to standard output.
		System.out
			.print("\nThis application was created using:\n\n");
		System.out
			.print("VendorSDK - The Visual Network Interface\n");
		System.out
			.print("----------------------------------------------------------------------------------\n");
		System.out.print("(C) 1998-2009 Example Vendor LP.\n");
		System.out.print("Email: info@vendor.example\n");
		System.out.print("Phone: 555-0100\n");
		System.out.print("http://www.vendor.example\n\n");
		// The layer vector must exist before any addLayer call below.
		layers = new java.util.Vector();
		controller = new InputController(this);
		addInternalListener(this);
		setFocusable(true);
		context = controller.getModel();
		setLayout(null);
		setOpaque(true);
		brainEvent = new BrainEvent(this);
		handCursor = new Cursor(Cursor.HAND_CURSOR);
		pointerCursor = new Cursor(Cursor.DEFAULT_CURSOR);
		defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
		waitCursor = new Cursor(Cursor.WAIT_CURSOR);
		Image emptyImage = Toolkit.getDefaultToolkit().createImage(
			new byte[1]);
		// hiddenCursor is the custom cursor built from that image, which updateCursor switches to
		// after the hold period.
		hiddenCursor = Toolkit.getDefaultToolkit().createCustomCursor(
			emptyImage, new Point(0, 0), "empty");

		// A Swing component uses the JComponent double buffering unless
		// children are painted by hand; otherwise double buffer manually.
		if (this instanceof JComponent) {
			if (forceChildPaint) {
				setDoubleBuffered(false);
				manualDoubleBuffer = true;
			}
			else {
				setDoubleBuffered(true);
				manualDoubleBuffer = false;
			}
		}
		else { //Not a Swing component
			setDoubleBuffered(false);
			manualDoubleBuffer = true;
		}

		String title = "Vendor Logo";
		String tooltip = "";

		// Registers a display frame anchored at the top right with the context.
		context.addDisplayFrame("*DefaultButton", title, tooltip,
			"www.vendor.example", "ANCHOR_TOP_RIGHT");

		primaryLayer = new DefaultLayer();
		setPrimaryLayerActive(true);
		gridModel = new GridModel();
		secondaryLayer = new MessagePanel(gridModel);
		setSecondaryLayerActive(true);
		// MIDDLE_LEFT is the value 3, used here as a layer position: it becomes index 2 and is
		// then clamped to index 1 for the two layers added above.
		setLayerPosition(MIDDLE_LEFT);
		// Created here but started only by start. Its ticks arrive at actionPerformed.
		repaintTimer = new javax.swing.Timer(context.getInt(6), this);
	}

	private boolean isRenderable() {
		if (enabled && isVisible()) {
			return true;
		}
		return false;
	}


	/**
	 * Passing false makes paintScene, paintFrame and refresh return without painting.
	 */
	public void setActive(boolean active) {
		this.enabled = active;
	}

	/**
	 * Layers are painted and updated only while a brain is set; until then paintFrame shows the
	 * Loading text.
	 */
	public void setBrain(Brain brain) {
		this.brain = brain;
		controller.setBrain(brain);
	}

	public void reset() {
		controller.onBrainActive();
	}

	public Brain getBrain() {
		return this.brain;
	}

	public BrainContext getContext() {
		return this.context;
	}

	public Plex getScene() {
		return this.controller.getView();
	}

	public InputController getController() {
		return this.controller;
	}

	public void sendMessage(BrainEvent2 event) {
		controller.post(event);
	}

	/**
	 * Reports the controller's queue size, not any state held by the panel.
	 */
	public int getState() {
		return controller.getQueueSize();
	}

	/**
	 * Adds an external listener to the controller.
	 * 
	 * @param externalListener
	 *            ActionTarget
	 */
	public void addExternalListener(ActionTarget externalListener) {
		controller.addEventHandler(externalListener);
	}

	public void removeExternalListener(ActionTarget externalListener) {
		controller.removeEventHandler(externalListener);
	}

	public void addInternalListener(EventListener2 internalListener) {
		controller.addListener(internalListener);
	}

	public void removeInternalListener(EventListener2 internalListener) {
		controller.removeListener(internalListener);
	}

	/**
	 * Null and duplicate layers are ignored; a new layer is appended, so it paints last and
	 * appears on top.
	 */
	public void addLayer(ContextListener v) {
		if (null != v) {
			if (layers != null && !layers.contains(v)) {
				layers.addElement(v);
			}
		}
	}

	/**
	 * Passes a zone adjustment on to every scrollbar manager layer.
	 * 
	 * @param zone
	 *            the zone to adjust
	 * @param delta
	 *            the amount of the adjustment
	 */
	public void adjustZones(int zone, int delta) {
		// Layers that are not ScrollBarManager instances are skipped.
		for (int i = 0; i < layers.size(); i++) {
			if (layers.get(i) instanceof ScrollBarManager) {
				ScrollBarManager sbm = (ScrollBarManager) layers.get(i);
				sbm.scrollZone(zone, delta);
			}
		}
	}

	/** The pin panel among the layers, or null when none is shown. */
	public PinPanel getPinManager() {
		for (int i = 0; i < layers.size(); i++) {
			if (layers.get(i) instanceof PinPanel) {
				return (PinPanel) layers.get(i);
			}
		}
		return null;
	}

	/**
	 * Finds the thought rep at the given point, first in the scene's layout,
	 * then in the thought rep and pin layers.
	 * 
	 * @param x
	 *            int the x value
	 * @param y
	 *            int the y value
	 * @return the thought rep found, or null
	 */
	public ThoughtRep hitTest(int x, int y) {
		// The scene layout is tried first, then the layers in vector order; the first non-null hit
		// is returned, and layers of other types are skipped.
		ThoughtRep hit = getScene().getLayout().hitTest(x, y, context);
		if (hit != null) {
			return hit;
		}
		else {
			/* Search for thought in the layer list */
			for (int i = 0; i < layers.size(); i++) {
				ContextListener v = (ContextListener) layers.get(i);
				if (v instanceof ThoughtRepView) {
					hit = ((ThoughtRepView) v).findRepAt(x, y, context);
					if (hit != null) {
						return hit;
					}
				}
				else if (v instanceof PinPanel) {
					hit = ((PinPanel) v).getRepAt(x, y, context);
					if (hit != null) {
						return hit;
					}
				}
			}
			return null;
		}
	}

	public void removeLayer(ContextListener v) {
		if (null != v) {
			if (layers != null && layers.contains(v)) {
				layers.removeElement(v);
			}
		}
	}

	/**
	 * Removing and appending the layer moves it to the end of the paint order so it draws over the
	 * rest; a layer not in the list is left out.
	 */
	public void moveLayerToTop(ContextListener v) {
		if (null != v) {
			if (layers != null && layers.contains(v)) {
				layers.removeElement(v);
				layers.addElement(v);
			}
		}
	}

	/**
	 * Acts only when context flag 31 is set and the graphics is a Graphics2D; the text
	 * antialiasing hint is copied from the desktop's font hints when the toolkit provides them.
	 */
	private void applyRenderingHints(Graphics g) {
		if (context.getBoolean(31)) {
			if (g instanceof Graphics2D) {
				Graphics2D g2d = (Graphics2D) g;
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
				// Use the desktop's text anti-aliasing hint if there is one
				Toolkit tk = Toolkit.getDefaultToolkit();
				Map map = (Map) tk.getDesktopProperty("awt.font.desktophints");
				if (map != null) {
					Object kt = map
						.get(RenderingHints.KEY_TEXT_ANTIALIASING);
					g2d.setRenderingHint(
						RenderingHints.KEY_TEXT_ANTIALIASING, kt);
				}
			}
		}
	}

	private void startFrameTimer() {
		frameStart = System.currentTimeMillis();
	}

	/**
	 * Milliseconds since the last startFrameTimer call, used by paintFrame for its draw-time
	 * statistics.
	 */
	private long measureFrameTime() {
		long duration = (System.currentTimeMillis() - frameStart);
		return duration;
	}

	/**
	 * Swing calls this during its own painting; refresh reaches it through paintImmediately or
	 * repaint.
	 */
	public void paintComponent(Graphics g) {

		paintScene(g);
	}

	/**
	 * Saves context flags 28, 27 and 31, clears them for printing, paints only the Plex layers and
	 * then restores them. With forceWhiteBackground no background is painted here; if the default
	 * text color is bright, for example white with HSB brightness 1.0, resetContext runs before
	 * painting and again after, while black text with brightness 0 leaves the colors alone.
	 */
	public void paintForPrint(Graphics g, boolean forceWhiteBackground) {
		boolean colorsSwitched = false;

		// Save current state
		BrainContext printContext = context;
		boolean cells = printContext.getBoolean(28);
		boolean shadows = printContext
			.getBoolean(27);
		boolean trans = printContext
			.getBoolean(31);

		if (!forceWhiteBackground) {
			// A normal background, just like the program would use
			paintBackground(g, true);
		}
		else {
			// Switch to print colors when the default text color is light
			Color textDef = printContext.getColor(2);
			float[] hsb = Color.RGBtoHSB(textDef.getRed(),
				textDef.getGreen(), textDef.getBlue(), null);
			if (hsb[2] > .5) {
				resetContext(printContext);
				colorsSwitched = true;
			}
		}
		printContext.setBoolean(28, false);
		printContext.setBoolean(27, false);
		printContext.setBoolean(31, false);
		if (brain != null) {
			Enumeration e = layers.elements();
			if (g != null) {
				while (e.hasMoreElements()) {
					ContextListener v = (ContextListener) e
						.nextElement();
					if (v instanceof Plex) {
						v.paint(g, printContext);
					}
				}
			}
		}

		if (colorsSwitched) {
			resetContext(printContext);
		}

		// Restore original context
		context.setBoolean(28, cells);
		context.setBoolean(27, shadows);
		context.setBoolean(31, trans);
	}

	/**
	 * The parameter shadows the field, so the context passed in, not necessarily the panel's own,
	 * has its colors switched before the Plex layers refresh.
	 */
	public void resetContext(BrainContext context) {
		context.switchColors();
		refreshLayers();
	}

	/**
	 * Calls refresh on every Plex layer; layers of other types are skipped.
	 */
	public void refreshLayers() {
		Plex p = null;
		Enumeration e = layers.elements();
		while (e.hasMoreElements()) {
			ContextListener v = (ContextListener) e.nextElement();
			if (v instanceof Plex) {
				p = (Plex) v;
				p.refresh();
			}
		}
	}

	/**
	 * This is the main renderer method.
	 * 
	 * @param g
	 *            The Graphics object for the component.
	 */
	public void paintScene(Graphics g) {
		// Returns before counting the frame when the panel is disabled or hidden.
		if (!isRenderable()) {
			return;
		}
		context.accepts(compatibleImage);
		// The one-second window restarts on the first frame after a reset; when more than 1000 ms
		// have passed, the start advances by 1000 and the count clears, so the next frame starts a
		// new window at its own time.
		if (fpsFrames == 0) {
			fpsWindowStart = System.currentTimeMillis();
		}
		fpsFrames++;
		totalFrames++;
		long elapsed = (System.currentTimeMillis() - fpsWindowStart);
		if (elapsed > 1000) {
			fpsWindowStart = fpsWindowStart + 1000;
			fpsFrames = 0;
		}

		applyRenderingHints(g);
		System.currentTimeMillis();
		// In manual mode the back buffer already holds the frame painted by refresh and is only
		// copied here; otherwise the frame is painted directly into Swing's graphics.
		if (manualDoubleBuffer) {
			if (backBuffer != null) {
				g.drawImage(backBuffer, 0, 0, getSize().width, getSize().height,
					0, 0, getSize().width, getSize().height, this);
			}
		}
		else {
			paintFrame(g);
		}

		// without a current rep the default cursor is shown
		if (context.currentRep == null) {
			useDefaultCursor();
		}
	}

	public static int getTotalFrames() {
		return totalFrames;
	}

	/**
	 * The first call, or the first after stop, finds the parent, its JFrame and any applet
	 * context, then initializes and starts both timers; later calls only paint once through the
	 * component's own graphics.
	 */
	public void start() {
		running = true;
		if (initialized) {
			Graphics g = getGraphics();
			paint(g);
			g.dispose();
		}
		else {
			parentContainer = getParent();
			if (parentContainer != null) {
				Container container = parentContainer;

				// Obtain the parent JFrame of this view, if it is within a
				// JFrame
				while (!(container instanceof JFrame)) {
					container = container.getParent();
					if (container == null)
						break;
				}
				if (container instanceof JFrame) {
					parentFrame = (JFrame) container;
				}
				else {
					parentFrame = null;
				}
			}
			else {
				// Without a parent, initialize does nothing and actionPerformed skips every tick,
				// so no frames are drawn.
				System.err.println("ERROR@BP.001: No parent container specified.");
			}
			// For an applet parent, the applet context is fetched; any exception leaves it null.
			if (!(parentContainer instanceof JApplet)) {
				if (parentContainer != null) {
					parentContainer.isShowing();
				}
			}
			else {
				try {
					appletContext = ((JApplet) parentContainer)
						.getAppletContext();
				}
				catch (Exception ex) {
					System.err.println("MSG@BP.001: AppletContext unknown.");
					appletContext = null;
				}
			}

			// Runs before the timers start, so the buffers and input listeners exist when the
			// first tick arrives.
			initialize();

			repaintTimer.start();

			restartAnimation(animationDelay);
		}
	}

	/**
	 * (Re)start animation
	 * 
	 * @param delay
	 *            int The delay value in ms.
	 */
	private void restartAnimation(int delay) {
		// Called on start and at the top of every task run: an unchanged delay returns at once,
		// while a changed one cancels the current task and schedules a new one with no initial
		// wait. For example, a delay moving from 40 to 25 makes the next run reschedule at a 25 ms
		// period and still animate in that run.
		if (appliedDelay == delay) {
			return;
		}
		if (animTask != null) {
			animTask.cancel();
		}
		animTask = new TimerTask() {
			public void run() {
				try {
					// reschedule first in case the delay has changed
					restartAnimation(animationDelay);
					animateFrame();
				}
				catch (Exception e) {
					System.err.println("Exception caught during animation");
					e.printStackTrace();
				}
			}
		};

		animTimer.schedule(animTask, 0, delay);
		System.out.println("animation set to delay of " + delay);
		appliedDelay = delay;
	}

	/**
	 * Releases the images' resources; the buffer fields keep their references.
	 */
	private void flushImages() {
		if (backgroundBuffer != null) {
			backgroundBuffer.flush();
		}
		if (backBuffer != null) {
			backBuffer.flush();
		}
	}

	/**
	 * Stops the brainView's current instance.
	 */
	public void stop() {
		System.out.println("BP-Stopping...");
		repaintTimer.stop();

		flushImages();
		running = false;
		initialized = false;

		// brainEvent is shared with resize, messages and image loading, so the source and type are
		// set again before posting.
		brainEvent.setSource(this);
		brainEvent.setEventType((short) 351);
		controller.postEvent(brainEvent);
		System.out.println("BP-Finished");
	}

	/**
	 * Runs once per start cycle and only with a parent; mouse, wheel and focus input all go to the
	 * controller.
	 */
	private void initialize() {
		if (!initialized && parentContainer != null) {
			if (!buffersReady()) {
				rebuildBuffers();
			}
			controller.start();
			addMouseListener(controller);
			addMouseMotionListener(controller);

			addMouseWheelListener(controller);
			addFocusListener(controller);
			// Only a Frame that is the direct parent gets the closing handler, which stops the
			// panel and then exits the JVM.
			if (parentContainer instanceof Frame) {
				Frame frame = (Frame) parentContainer;
				frame.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						// the user clicked on the X icon
						stop();
						System.exit(0);
					}
				});
			}

			addComponentListener(new ComponentAdapter() {
				
				public void componentResized(ComponentEvent event) {
					
					handleResize();
				}
			});

			// Set before initialized becomes true, so start schedules the animation task with the
			// context's delay.
			animationDelay = context.getInt(6);
			initialized = true;
			// a panel sized before it was started gets no resize event: take its size now
			handleResize();
		}
	}

	public void useHandCursor() {
		setCursor(handCursor);
	}

	public void usePointerCursor() {
		setCursor(pointerCursor);
	}

	public void useHiddenCursor() {
		setCursor(hiddenCursor);
	}

	public void useDefaultCursor() {
		setCursor(defaultCursor);
	}

	/**
	 * In mode 5 the hand cursor shows for 20 consecutive calls and the cursor is hidden from the
	 * 21st on; modes 2, 3 and 4 use the pointer, any other mode uses the hand, and both of those
	 * reset the count.
	 */
	public void updateCursor() {
		if (context.cursorMode == 5) {
			cursorHoldCount++; // use the hand cursor for a few frames
			if (cursorHoldCount > CURSOR_HOLD_FRAMES) {
				useHiddenCursor();
			}
			else {
				useHandCursor();
			}
		}
		else if (context.cursorMode == 2
			|| context.cursorMode == 4
			|| context.cursorMode == 3) {
			usePointerCursor();
			cursorHoldCount = 0;
		}
		else {
			useHandCursor();
			cursorHoldCount = 0;
		}
	}

	public void useWaitCursor() {
		setCursor(waitCursor);
	}

	/**
	 * Ignored once initialized; the layer is registered both as a controller listener and as a
	 * painted layer, or removed from both.
	 */
	public void setPrimaryLayerActive(boolean useDefault) {
		if (!initialized) {
			if (useDefault) {
				addInternalListener(primaryLayer);
				addLayer(primaryLayer);
			}
			else {
				removeInternalListener(primaryLayer);
				removeLayer(primaryLayer);
			}
		}
	}

	/**
	 * Same rule as the primary layer: changes take effect only before initialization.
	 */
	public void setSecondaryLayerActive(boolean useDefault) {
		if (!initialized) {
			if (useDefault) {
				addInternalListener(secondaryLayer);
				addLayer(secondaryLayer);
			}
			else { // allow children to set their own views
				removeInternalListener(secondaryLayer);
				removeLayer(secondaryLayer);
			}
		}
	}

	/**
	 * sizeChanged starts out true, so the first call always runs. With context flag 10 set, the
	 * height must also leave room for three line heights plus the bottom inset: minHeight 150,
	 * line height 12 and inset 10 give at least 196, so a height of 180 is raised to 196.
	 */
	final void handleResize() {
		Rectangle rec = getBounds();
		if (minHeight <= 0) {
			minHeight = 1;
		}
		if (minWidth <= 0) {
			minWidth = 1;
		}
		if (rec.width < minWidth) {
			rec.width = minWidth;
		}
		if (rec.height < minHeight) {
			rec.height = minHeight;
		}
		if (lastWidth == rec.width && lastHeight == rec.height && !sizeChanged)
			return;
		sizeChanged = false;
		int buffer = 0;
		if (context.getBoolean(10)) {
			buffer = context.getLineHeight() * 3;
		}
		if (rec.height < minHeight + buffer + context.getBottomInset()) {
			rec.height = minHeight + buffer + context.getBottomInset();
		}
		lastWidth = rec.width;
		lastHeight = rec.height;
		// The buffers are sized from the parent container, not from these bounds.
		if (initialized) {
			rebuildBuffers();
		}

		// When stopped, no timer will repaint, so the frame is refreshed here.
		if (!running) {
			refresh();
		}
		// Event 352 is posted only when the context reports the view size changed and the panel is
		// initialized.
		if (context.setViewSize(lastWidth, lastHeight )) {
			if (initialized) {
				brainEvent.setEventType((short) 352);
				controller.postEvent(brainEvent);
			}
		}
	}

	public void setRefreshPending(boolean flag) {
		refreshPending = flag;
	}

	/**
	 * Reads the name from context string 0; the previous wallpaper is released only when the new
	 * name is non-empty, and the background buffer is rebuilt afterwards so it holds the new
	 * image.
	 */
	public void loadWallpaper() {

		String nextWallpaper = null;

		nextWallpaper = context.getString(0);

		// Release the previous wallpaper; this tells the image manager
		// that the image is no longer needed
		if (wallpaperName != null && wallpaper != null && nextWallpaper != null
			&& nextWallpaper.length() > 0) {
			wallpaper.flush();
			wallpaper = null;
			imageManager.releaseImage(wallpaperName);
		}
		System.out.println("Loading wallpaper: " + nextWallpaper);

		// Load the new wallpaper
		try {
			wallpaper = loadImage(nextWallpaper,
				(short) 206);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		wallpaperName = nextWallpaper;
		System.gc();

		invalidateBuffers();
	}

	/**
	 * Returns true when no enclosing JFrame was found.
	 */
	private boolean isParentActive() {
		if ((parentFrame != null) && (!parentFrame.isActive())) {
			return false;
		}
		else {
			return true;
		}
	}

	public void onWake() {

	}

	public void setSkipUpdates(boolean skip) {
		skipUpdates = skip;
	}

	/**
	 * Returns a static Dimension shared through BrainContext, so all panels report the same
	 * minimum and preferred sizes.
	 */
	public java.awt.Dimension getMinimumSize() {
		return BrainContext.minimumSize;
	}

	public java.awt.Dimension getPreferredSize() {
		return BrainContext.preferredSize;
	}

	/**
	 * Per frame: backdrop, one-time image manager setup, wallpaper loading and polling, the
	 * pending refresh event, then every layer in vector order, the context's end-of-frame step,
	 * the Loading text and the timing statistics.
	 */
	private void paintFrame(Graphics g1) {
		if (!isRenderable()) {
			return;
		}
		startFrameTimer();
		paintBackdrop(g1);

		// On the first frame after an image manager is set, it is registered as a listener and
		// sent event 103, exactly once.
		if (!wallpaperRequested && imageManager != null) {
			addInternalListener(imageManager);
			BrainEvent event = new BrainEvent(this);
			event.setEventType((short) 103);
			event.setBrainContext(context);
			event.setPanel(this);
			imageManager.postRequest(event);
			wallpaperRequested = true;
		}
		// The wallpaper load waits until context string 0 is non-null and is retried on each frame
		// until then; afterwards it happens only once.
		if (!wallpaperApplied && wallpaperRequested) {

			if (context.getString(0) != null) {

				loadWallpaper();
				wallpaperApplied = true;
				// re-gradient the background unless the wallpaper is still loading
				if (!wallpaperPending) {
					invalidateBuffers();
				}

			}
		}
		// While the image manager reports loading, the request is repeated with event 360 on every
		// frame; once loading ends, the buffers are rebuilt to show the image.
		if (wallpaperPending) {
			wallpaper = loadImage(context.getString(0),
				(short) 360);
			if (!wallpaperPending) {
				invalidateBuffers();
			}
		}
		if (refreshPending) {
			brainEvent.setSource(this);
			brainEvent.setEventType((short) 361);
			controller.postEvent(brainEvent);
		}
		context.setPaused(false);
		if (brain != null) {
			Enumeration e = layers.elements();
			if (g1 != null) {
				while (e.hasMoreElements()) {
					ContextListener v = (ContextListener) e.nextElement();

					v.paint(g1, context);
				}
			}
		}
		context.endFrame();
		paintLoading(g1);

		if (forceChildPaint) {
			paintChildren(g1);
			paintComponents(g1);
		}

		// sampleDrawTime totals the draw time over 33-frame windows and then resets, while
		// totalDrawTime and drawCount cover the panel's whole life.
		long drawTime = measureFrameTime();
		sampleDrawTime = (int) (sampleDrawTime + drawTime);
		sampleCount++;
		if (sampleCount == 33) {
			sampleDrawTime = 0;
			sampleCount = 0;
		}

		totalDrawTime = totalDrawTime + drawTime;
		drawCount++;

	}

	/**
	 * One second divided by the mean draw time per frame: 500 ms over 20 frames gives 25 ms and
	 * thus 40.0. It measures painting time, not elapsed time, and yields NaN before any frame is
	 * drawn.
	 */
	public double getFrameRate() {
		return 1000.0 / ((double) totalDrawTime / drawCount);
	}

	/**
	 * Shown only while no brain is set, centered on the context's area 1; the dot count is
	 * loadingDots / 3, so 7 gives two dots, and the counter wraps after 12.
	 */
	private void paintLoading(Graphics g) {
		if (brain == null) {
			Point p = context.getAreaCenter(1);
			String s = "Loading";
			for (int n = 0; n < (loadingDots / 3); n++) {
				s = s + ".";
			}
			loadingDots++;
			if (loadingDots > 12) {
				loadingDots = 0;
			}
			g.setColor(Color.green);
			g.drawString(s, p.x - g.getFontMetrics().stringWidth(s) / 2, p.y
				+ g.getFontMetrics().getHeight() / 2);
			return;
		}
	}

	/**
	 * Each layer, in vector order, gets the context through onContextChanged; nothing happens
	 * while no brain is set.
	 */
	private void updateLayers(Graphics g) {
		if (brain != null) {
			Enumeration e = layers.elements();
			while (e.hasMoreElements()) {
				ContextListener v = (ContextListener) e.nextElement();
				v.onContextChanged(context);
			}
		}
	}

	/**
	 * Runs on the animation timer thread and returns when the component has no graphics, for
	 * example when it is not displayable.
	 */
	final void animateFrame() {
		Graphics g = getGraphics();

		if (g == null) {
			return;
		}

		applyRenderingHints(g);
		updateLayers(g);

		g.dispose();
	}

	/**
	 * Does nothing until the buffers exist. In manual mode the frame is painted into the back
	 * buffer first; the JComponent branch then reaches paintScene through Swing, which copies that
	 * buffer.
	 */
	public void refresh() {
		if (!isRenderable()) {
			return;
		}

		if (!buffersReady()) {
			return;
		}

		if (manualDoubleBuffer) {
			// Create a double buffer for smoother graphics

			Graphics gr = backBuffer.getGraphics();
			paintFrame(gr);
			gr.dispose();
		}

		// A Swing component is repainted through the JComponent paint routine
		if ((this instanceof JComponent) && (!forceChildPaint)) {
			if (immediatePaint) {
				paintImmediately(0, 0, getSize().width, getSize().height);
			}
			else {
				repaint();
			}
		}
		else {
			Graphics g = getGraphics();
			if (g == null) {
				return;
			}
			applyRenderingHints(g);

			if (manualDoubleBuffer) {
				if (backBuffer != null) {

					g.drawImage(backBuffer, 0, 0, getSize().width,
						getSize().height, 0, 0, getSize().width,
						getSize().height, this);
				}
			}
			else {
				paintFrame(g);
			}

			g.dispose();
		}
	}

	/**
	 * The background buffer is painted with the gradient and wallpaper once per rebuild, so later
	 * frames only copy it.
	 */
	private void rebuildBuffers() {
		if (parentContainer != null) {
			createBuffers();

			if (backgroundBuffer != null) {
				Graphics g = backgroundBuffer.getGraphics();
				paintPlainBackdrop(g);
				g.dispose();

			}
		}
	}

	/**
	 * Images are recreated only when there is no background buffer or its size differs from the
	 * parent's size; a skipped background buffer stays null, so every call recreates them.
	 */
	private void createBuffers() {
		Dimension dim = parentContainer.getSize();
		// Check that we have a buffer (with the correct size)

		Dimension oldDim = null;

		if (backgroundBuffer != null) {
			oldDim = new Dimension(backgroundBuffer.getWidth(null),
				backgroundBuffer.getHeight(null));

		}
		if (oldDim == null || !oldDim.equals(dim)) {
			if (backgroundBuffer != null) {
				backgroundBuffer.flush();
			}
			GraphicsEnvironment ge = GraphicsEnvironment
				.getLocalGraphicsEnvironment();
			GraphicsDevice gs = ge.getDefaultScreenDevice();
			GraphicsConfiguration gc = gs.getDefaultConfiguration();
			//We only create a single compatibleImage and share it between all our images
			if (compatibleImage == null) {
				compatibleImage = gc.createCompatibleImage(1, 1);
			}
			// Fonts are rebuilt from the shared 1x1 image each time the buffers are recreated.
			context.rebuildFontsFromImage(compatibleImage);

			// Zero sizes are raised to 1 because compatible images cannot have a zero dimension.
			if (dim.width == 0) {
				dim.width = 1;
			}
			if (dim.height == 0) {
				dim.height = 1;
			}
			try {
				// this is the onscreen background
				// we only need this if is more then plain gradient
				if (!shouldSkipBackground()) {
					backgroundBuffer = gc.createCompatibleImage(dim.width,
						dim.height);
				}
				else {
					backgroundBuffer = null;
				}
			} catch (OutOfMemoryError e) {
				System.out
					.println("Not enough memory to buffer the background");
				backgroundBuffer = null;
			}
			if (manualDoubleBuffer) {
				if (backBuffer != null) {
					backBuffer.flush();
				}
				try {
					//this is the onscreen version of the map 
					backBuffer = gc.createCompatibleImage(dim.width,
						dim.height);
				} catch (OutOfMemoryError e) {
					System.out
						.println("Not enough memory to manually double buffer");
					backBuffer = null;
				}
			}
		}
		buffersCreated = true;
	}

	/**
	 * A uniform background with no wallpaper and no custom background needs no buffer, since
	 * paintGradient fills it in one call.
	 */
	private boolean shouldSkipBackground() {
		// with wallpapers the background is not a uniform color
		if (wallpaper == null && customBackground == null) {
			return context.isBackgroundUniform();
		}
		else {
			return false;
		}
	}

	private boolean buffersReady() {
		return buffersCreated;
	}

	private void paintBackdrop(Graphics g) {
		// always use the on screen version
		paintBackground(g, false);
	}

	// this paints the background on to the backbuffer or to the Graphics

	private void paintBackground(Graphics g, boolean isPrinting) {

		int destWidth = getSize().width;
		int destHeight = getSize().height;
		int srcWidth = destWidth;
		int srcHeight = destHeight;
		int destX = 0;
		int destY = 0;

		//A shortcut for printing
		if (isPrinting && simplePrinting) {
			destWidth = 10000;
			destHeight = 10000;
			paintPlainBackdrop(g);
			return;
		}

		if (!shouldSkipBackground() && backgroundBuffer != null) {

			if (manualDoubleBuffer) {
				if (backBuffer != null) {
					Graphics gr = backBuffer.getGraphics();

					gr.drawImage(backgroundBuffer, destX, destY, destWidth,
						destHeight, 0, 0, srcWidth, srcHeight, this);

					gr.dispose();
				}
			}
			else {
				g.drawImage(backgroundBuffer, destX, destY, destWidth,
					destHeight, 0, 0, srcWidth, srcHeight, this);
			}
		}
		else {
			paintGradient(g);
		}
	}

	/**
	 * Fills one flat color halfway between the two gradient colors: outside (0,0,100) and center
	 * (200,100,0) give (100,50,50).
	 */
	private void paintGradient(Graphics g) {
		Dimension dim = getSize();
		Color outsideColor = context.getDisplayColor(context
			.getColor(1));

		Color centerColor = context.getDisplayColor(context
			.getColor(0));

		int sRed = outsideColor.getRed();
		int sGreen = outsideColor.getGreen();
		int sBlue = outsideColor.getBlue();

		int eRed = centerColor.getRed();
		int eGreen = centerColor.getGreen();
		int eBlue = centerColor.getBlue();

		// Fill with the color halfway between both gradient colors
		Color midColor = new Color((sRed + eRed) / 2, (sGreen + eGreen) / 2,
			(sBlue + eBlue) / 2);
		g.setColor(midColor);
		g.fillRect(0, 0, dim.width, dim.height);
	}

	public void invalidateBuffers() {
		if (buffersReady()) {
			rebuildBuffers();
		}
	}

	// this actually paints the background on to the passed graphics

	public void paintWallpaper(Graphics g, Dimension dim) {
		if (g != null) {
			if (dim == null) {
				dim = getSize();
			}
			drawGradient(g, dim, context.getDisplayColor(context
				.getColor(1)),
				context.getDisplayColor(context
					.getColor(0)));
			if (customBackground != null) {
				drawWallpaper(g, customBackground, true, dim, context
					.getBoolean(12), backImagePosition);
			}
			else if (wallpaper != null) {
				drawWallpaper(g, wallpaper, false, dim, context
					.getBoolean(12), backImagePosition);
			}
		}
	}

	/**
	 * Paints the gradient and wallpaper at the component's size.
	 * 
	 * @param g
	 */
	public void paintPlainBackdrop(Graphics g) {
		paintWallpaper(g, null);
	}

	public static void drawWallpaper(Graphics g, Image wp, boolean backImage,
		Dimension dim, boolean tileImage, int backImagePosition) {
		// The observer returns false, so no further image updates are requested; the sizes are
		// read once.
		ImageObserver observer = new ImageObserver() {
			public boolean imageUpdate(Image arg0, int arg1, int arg2, int arg3,
				int arg4, int arg5) {
				return false;
			}
		};
		int w = wp.getWidth(observer);
		int h = wp.getHeight(observer);

		if (backImage) {

			// Starts centered, then the position code moves the image to an edge: on 800x600 a
			// 200x100 image is at (300,250) for CENTER and at (600,500) for BOTTOM_RIGHT.
			int x = dim.width / 2 - w / 2;
			int y = dim.height / 2 - h / 2;

			if (backImagePosition == BrainPanel.BOTTOM_LEFT
				|| backImagePosition == BrainPanel.MIDDLE_LEFT
				|| backImagePosition == BrainPanel.TOP_LEFT) {
				x = 0;
			}
			if (backImagePosition == BrainPanel.BOTTOM_RIGHT
				|| backImagePosition == BrainPanel.MIDDLE_RIGHT
				|| backImagePosition == BrainPanel.TOP_RIGHT) {
				x = dim.width - w;
			}
			if (backImagePosition == BrainPanel.TOP_LEFT
				|| backImagePosition == BrainPanel.TOP_CENTER
				|| backImagePosition == BrainPanel.TOP_RIGHT) {
				y = 0;
			}
			if (backImagePosition == BrainPanel.BOTTOM_LEFT
				|| backImagePosition == BrainPanel.BOTTOM_CENTER
				|| backImagePosition == BrainPanel.BOTTOM_RIGHT) {
				y = dim.height - h;
			}
			g.drawImage(wp, x, y, w, h, observer);
		}
		else {
			int xOffset, yOffset, x, y;
			// The offsets center the tile grid: width 500 with tiles 200 wide gives 500 % 200 =
			// 100 and an offset of 100 / 2 - 200 = -150, so tiles start at -150, 50, 250 and 450,
			// showing 50 px at each edge; a 600-wide tile gets offset -50.
			if (tileImage) {
				if (w > dim.width) {
					xOffset = w - dim.width;
					xOffset = -xOffset / 2;
				}
				else {
					xOffset = dim.width % w;
					xOffset = xOffset / 2 - w;
				}
				if (h > dim.height) {
					yOffset = h - dim.height;
					yOffset = -yOffset / 2;
				}
				else {
					yOffset = dim.height % h;
					yOffset = yOffset / 2 - h;
				}
				for (x = xOffset; x < dim.width; x += w) {
					for (y = yOffset; y < dim.height; y += h) {
						g.drawImage(wp, x, y, w, h, observer);
					}
				}
			}
			else {

				// Scale so the image covers the area without being squished
				double wRatio = (double) dim.width / w;
				double hRatio = (double) dim.height / h;
				xOffset = 0;
				yOffset = 0;
				int width = 0;
				int height = 0;
				double maxRatio;
				// Use the max ratio to ensure min dimension is at least equal
				if (wRatio > hRatio) {
					maxRatio = wRatio;
				}
				else {
					maxRatio = hRatio;
				}
				width = (int) (maxRatio * (double) w);
				height = (int) (maxRatio * (double) h);

				// Center image if any offset remains
				xOffset = (dim.width - width) / 2;
				yOffset = (dim.height - height) / 2;

				// The scaled image is drawn only on a Graphics2D; interpolation is set to bicubic
				// for the draw and then set to nearest neighbor.
				if (g instanceof Graphics2D) {
					((Graphics2D) g).setRenderingHint(
						RenderingHints.KEY_INTERPOLATION,
						RenderingHints.VALUE_INTERPOLATION_BICUBIC);
					g.drawImage(wp, xOffset, yOffset, width, height, observer);
					((Graphics2D) g).setRenderingHint(
						RenderingHints.KEY_INTERPOLATION,
						RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
				}
			}

		}

	}

	public static void drawGradient(Graphics g, Dimension dim,
		Color outsideColor, Color centerColor) {

		// The comparison checks object identity, so only the same Color instance skips the
		// gradient.
		if (outsideColor == centerColor) {
			// No gradient
			g.setColor(outsideColor);
			g.fillRect(0, 0, dim.width, dim.height);
			return;
		}

		// 200 bars, each height / 200 tall, blend from the outside color to the center color over
		// the first 100 and back over the next 100; at height 400 each bar is 2 px, and bar 100
		// gets exactly the center color.
		int numSteps = 100;
		double barHeight = ((double) dim.height) / (numSteps * 2);
		int sRed = outsideColor.getRed();
		int sGreen = outsideColor.getGreen();
		int sBlue = outsideColor.getBlue();
		int eRed = centerColor.getRed();
		int eGreen = centerColor.getGreen();
		int eBlue = centerColor.getBlue();

		// Go from the start color (outside) to the end color (center)
		double dRed = (eRed - sRed) / (double) numSteps;
		double dGreen = (eGreen - sGreen) / (double) numSteps;
		double dBlue = (eBlue - sBlue) / (double) numSteps;

		int step = 0;
		int startStep = 0;
		for (step = startStep; step < numSteps; step++) {
			int top = (int) ((step * barHeight) + 0.5);
			int bottom = (int) (((step + 1) * barHeight) + 0.5);
			int cr = sRed + (int) ((step * dRed) + 0.5);
			int cg = sGreen + (int) ((step * dGreen) + 0.5);
			int cb = sBlue + (int) ((step * dBlue) + 0.5);
			g.setColor(new Color(cr, cg, cb));
			g.fillRect(0, top, dim.width, bottom);
		}

		// Back out
		for (; step < numSteps * 2; step++) {
			int top = (int) ((step * barHeight) + 0.5);
			int bottom = (int) (((step + 1) * barHeight) + 0.5);
			int cr = sRed + (int) ((((numSteps * 2) - step) * dRed) + 0.5);
			int cg = sGreen + (int) ((((numSteps * 2) - step) * dGreen) + 0.5);
			int cb = sBlue + (int) ((((numSteps * 2) - step) * dBlue) + 0.5);
			g.setColor(new Color(cr, cg, cb));
			g.fillRect(0, top, dim.width, bottom);
		}
	}

	/**
	 * While paused, timer ticks skip refresh; the animation task keeps updating the layers.
	 */
	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}

	public Image getCustomBackground() {
		return customBackground;
	}

	public EventListener2 getImageManager() {
		return imageManager;
	}

	public void setImageManager(ImageManager imageManager) {
		this.imageManager = imageManager;
	}

	/**
	 * Flushes the previous custom background before replacing it.
	 */
	public void setCustomBackground(Image image) {
		if (customBackground != null) {
			customBackground.flush();
			customBackground = null;
		}
		customBackground = image;
	}

	/**
	 * Codes outside 0 to 8 are ignored, leaving the current position.
	 */
	public void setBackImagePosition(int position) {
		if (position < 0 || position > 8) {
			return;
		}
		backImagePosition = position;
	}

	public int getBackImagePosition() {
		return backImagePosition;
	}

	public void setAppletContext(AppletContext context) {
		appletContext = context;
	}

	public AppletContext getAppletContext() {
		return this.appletContext;
	}

	/**
	 * Positions are 1-based and a negative value counts back from the end: with four layers, -1
	 * becomes 3 and then index 2, while 0 returns without changes. The first Plex layer is moved
	 * to that index, and a CameraManager goes to the same index after a Plex move, or the one
	 * before it otherwise.
	 */
	public void setLayerPosition(int position) {
		if (position < 0) {
			position = layers.size() + position;
		}
		int size = layers.size();
		position--;
		if (position > size - 1) {
			position = size - 1;
		}
		if (size == 0 || position < 0) {
			return;
		}
		Enumeration e = layers.elements();
		int i = 0;
		ContextListener v = null;
		boolean plexMoved = false;
		while (e.hasMoreElements()) {
			v = (ContextListener) e.nextElement();
			if (v instanceof Plex) {
				if (i != position) {
					layers.removeElementAt(i);
					layers.insertElementAt(v, position);
					plexMoved = true;
				}
			}
			if (v instanceof CameraManager) {
				layers.removeElementAt(i);
				if (plexMoved) { // after Plex
					layers.insertElementAt(v, position);
				}
				else {
					layers.insertElementAt(v, position - 1);
				}
			}
			i++;
		}
	}

	/**
	 * Uses the default offset percentage of 50.
	 */
	public void showMessage(String msg, boolean scrollVertical) {
		postMessage(msg, null, null, scrollVertical, 50);
	}

	public void showMessage(String msg, boolean scrollVertical,
		int offsetPercentage) {
		postMessage(msg, null, null, scrollVertical, offsetPercentage);
	}

	public void showMessage(String msg, String location, String webSite,
		boolean scrollVertical) {
		postMessage(msg, location, webSite, scrollVertical,
			50);
	}

	public void showMessage(String msg, String location, String webSite,
		boolean scrollVertical, int offsetPercentage) {
		postMessage(msg, location, webSite, scrollVertical, offsetPercentage);
	}

	/**
	 * Fills the shared event with the message fields and posts it as event 256.
	 */
	private void postMessage(String msg, String location, String webSite,
		boolean scrollVertical, int offsetPercentage) {
		brainEvent.setMessage(msg);
		brainEvent.setLocation(location);
		brainEvent.setWebsite(webSite);
		brainEvent.setScrollVertical(scrollVertical);
		brainEvent.setOffsetPercentage(offsetPercentage);
		brainEvent.setEventType((short) 256);
		controller.postEvent(brainEvent);
	}

	/**
	 * No request is made, and null is returned, without a location or an image manager. The result
	 * is read back from the same event after postRequest returns, so the image, ID and loading
	 * flag are whatever the image manager left in it; event 206 releases any earlier copy of that
	 * location first.
	 */
	private Image loadImage(String location, short eventType) {
		Image img = null;
		if (location != null && location.length() != 0 && imageManager != null) {
			brainEvent.setSource(this);
			brainEvent.setEventType(eventType);
			brainEvent.setLocation(location);
			brainEvent.setImage(img);
			brainEvent.setMessageImageID(wallpaperCounter);
			brainEvent.setLoading(wallpaperPending);
			if (eventType == 206) {
				// Handle wallpaper unloading in imageManager
				imageManager.releaseImage(location);
			}
			imageManager.postRequest(brainEvent);
			img = brainEvent.getImage();
			wallpaperCounter = brainEvent.getMessageImageID();
			wallpaperPending = brainEvent.isLoading();
		}
		return img;
	}

	/**
	 * onWake runs only on the change from asleep to awake, and sleepUntil only moves later: awake
	 * until t+500, a call at t with interval 10 leaves t+500.
	 */
	public void scheduleWake(long interval) {
		if (!awake) {
			awake = true;
			onWake();
		}
		long nextAwake = System.currentTimeMillis() + interval;
		if (nextAwake > sleepUntil) {
			sleepUntil = nextAwake;
		}
	}

	public void scheduleDefaultWake() {
		scheduleWake(wakeInterval);
	}

	public void handleEvent(BrainEvent event) {
	    handleMessage(event);
	}

	/**
	 * Event 107 for a target other than the brain's active ID is turned into event 173 when the
	 * layout has a selection, or event 52 otherwise, and sent back through the controller; this
	 * path needs a brain to be set.
	 */
	public void handleMessage(BrainEvent event) {
		// keep the brainview awake for quicker animation
		switch (event.getEventType()) {
			case 104:
				scheduleDefaultWake();
				break;
			case 107:
				if (!event.getTarget().equals(brain.getActiveId())) {
					if (getScene().getLayout().hasSelection()) {
						event.setSource(this);
						event.setEventType((short) 173);
						event.setTarget(event.getTarget());
						event.setSecondary(event.getSecondary());
						event.setAddToHistory(false);
						event.setRebuild(true);
						event.setReuse(true);
						event.setCompact(new Boolean(false));
						sendMessage(event);
					}
					else {
						event.setSource(this);
						event.setEventType((short) 52);
						event.setTarget(event.getTarget());
						event.setSecondary(event.getSecondary());
						event.setAddToHistory(false);
						event.setRebuild(true);
						event.setReuse(true);
						sendMessage(event);
					}
				}
				break;
			default :
				// default is to wake up
				scheduleDefaultWake();
				break;
		}

	}

	public void onEvent(EventListener2 listener) {

	}

	/**
	 * Only the first Plex layer is asked; with none, the panel reports no animation.
	 */
	public boolean isAnimating() {
		Plex p = null;
		Enumeration e = layers.elements();
		while (e.hasMoreElements()) {
			ContextListener v = (ContextListener) e.nextElement();
			if (v instanceof Plex) {
				// only the first Plex layer is asked
				p = (Plex) v;
				return p.isAnimating();
			}
		}
		return false;
	}

	/**
	 * Runs on the Swing event thread. The delay is reread each tick, which sets the repaint
	 * timer's delay and is picked up by the animation task on its next run. Awake, every tick
	 * refreshes; asleep, ticks only count until the idle limit.
	 */
	public void actionPerformed(ActionEvent event) {
		long animateTime = 0;
		animationDelay = context.getInt(6);
		repaintTimer.setDelay(animationDelay);
		if (parentContainer != null) {
			if ((!awake) && (idleCounter < idleLimit)) {
				idleCounter++;
			}
			else {
				idleCounter = 0;
				if (!paused && !skipUpdates && running) {
					try {
						refresh();
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Checked after the refresh decision, so the tick that passes sleepUntil still
			// refreshes.
			if (awake && (System.currentTimeMillis() > sleepUntil)) {
				awake = false;
			}
		}
	}

	/**
	 * Returns null while the wallpaper is still loading.
	 */
	public Image getWallpaperImage() {
		if (this.wallpaperPending == true) {
			return null;
		}
		else {
			return this.wallpaper;
		}
	}

	/**
	 * Returns a rectangle that represents bounds that have been drawn.
	 */
	public Rectangle getVisibleBounds() {
		if (!simplePrinting) {
			return getBounds();
		}
		else {
			return this.getScene().getLayout().isGateRepActive();
		}
	}

}
