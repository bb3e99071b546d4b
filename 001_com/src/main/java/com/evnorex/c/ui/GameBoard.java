/*
 * Paints a board from an ordered list of Renderable layers and passes input and requests through
 * an InputController, which also supplies the shared DisplaySettings. Two timers drive it. The
 * Swing repaint timer calls actionPerformed, which paints a frame every 31st tick, or on every
 * tick while extendRepaint holds it open. A daemon java.util.Timer task calls each layer's update
 * at the tick period. Each frame is built by renderFrame: the backdrop (gradient plus a background
 * or cached image, pre-drawn into a parent-sized back buffer), then a paint pass and an overlay
 * pass over the layers, optionally rendered into an offscreen image first. Requests to other
 * parts, such as image loads, resize notices and shutdown, are sent through one ViewItem that is
 * filled in and queued. attach must run once the board sits in a container; after it, event
 * routing and area-map attachment no longer change.
 */
package com.evnorex.c.ui;

import com.evnorex.layout.MapTool;
import com.evnorex.client.ui.Cell;
import com.evnorex.client.ui.autocomplete.ActionQueue;
import com.evnorex.autocomplete.AreaMap;
import com.evnorex.autocomplete.AutoCompleteField;
import com.evnorex.client.ui.autocomplete.EventRouter;
import com.evnorex.autocomplete.HaloEffect;
import com.evnorex.autocomplete.ImageLoader;
import com.evnorex.autocomplete.ItemPanel;
import com.evnorex.autocomplete.ItemRowLayout;
import com.evnorex.cache.TextUtil;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.InputController;
import com.evnorex.common.net.TaskListener;
import com.evnorex.common.net.TaskState;
import com.evnorex.common.net.ViewItem;
import com.evnorex.editor.tools.PanTool;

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
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.Timer;

public class GameBoard extends JComponent implements EventSink, ActionListener
{
	/**
	 * Total milliseconds spent in renderFrame over all frames; getFrameRate divides it by
	 * frameCount.
	 */
	private long paintMillis;
	private boolean paused;
	private Cursor textCursor;
	/**
	 * Frames counted by paintBoard in the current one-second window, which starts at fpsStart.
	 */
	int framesThisSecond;
	private Cursor crosshairCursor;
	private Cursor handCursor;
	/**
	 * Period for both timers, reread from setting 6. It stays 0 until addListeners runs, and
	 * scheduleTicks skips a period equal to the last one, so no layer-update task runs before
	 * that.
	 */
	private int tickDelay;
	/**
	 * Display mode read by paintContent and renderFrame: 0 paints only map and autocomplete
	 * layers, 1 adds a halo, 2 a tint, and 3 uses the back buffer even when the board is not
	 * opaque.
	 */
	private int mode;
	private boolean drawn;
	/**
	 * The 0 to 8 alignment values form a 3×3 grid read row by row, from top left (0) to bottom
	 * right (8). The ALIGN_ALT and ALIGN_DEFAULT names reuse values from that grid.
	 */
	public static final int ALIGN_ALT_ONE = 1;
	private long startMillis;
	private Image cachedImage;
	private Container parentContainer;
	private boolean textLoaded;
	private Cursor customCursor;
	/**
	 * Time in ms until which the repaint timer paints on every tick; extendRepaint only ever moves
	 * it later.
	 */
	private long holdUntil;
	public static final int ALIGN_MIDDLE_LEFT = 3;
	/**
	 * Set at the end of addListeners. From then on, setEventRouting and setActionQueueAttached do
	 * nothing, and attach only repaints.
	 */
	private boolean attached;
	public static final int ALIGN_ALT_THREE = 3;
	private JFrame hostFrame;
	/**
	 * Layers in paint order. Each frame walks them from first to last, so later layers appear
	 * above earlier ones. addLayer keeps out duplicates.
	 */
	private Vector layers;
	private ActionQueue actionQueue;
	/**
	 * Cleared by shutdown. While it is false, the repaint timer paints nothing and onResize paints
	 * a frame directly.
	 */
	private boolean alive;
	/**
	 * Period of the layer-update task that is scheduled now, so scheduleTicks can skip
	 * rescheduling when the period is unchanged.
	 */
	private long lastTimerDelay;
	static int paintCount;
	/**
	 * Calls to updateCursor in cursor mode 5 since the last reset; once it passes MAX_IDLE_TICKS
	 * the pointer is hidden.
	 */
	private int idleTicks;
	private String lastText;
	private boolean enabled;
	/**
	 * When true, frames are drawn straight through getGraphics and renderFrame also paints the
	 * child components; the constructor leaves it false.
	 */
	private boolean heavyweight;
	/**
	 * Milliseconds of every-tick painting that each scheduleRepaint call asks for.
	 */
	private long idleDelay;
	private Timer repaintTimer;
	private int spinStep;
	/**
	 * Lower limits that onResize applies to the layout size; a value of 0 or less is raised to 1
	 * there.
	 */
	public static int minHeight = 150;
	public static final int ALIGN_CENTER = 4;
	private java.util.Timer scheduler;
	/**
	 * Backdrop image sized to the parent container. updateBuffers builds it, repaintBuffer draws
	 * into it, and paintContent copies its top-left part.
	 */
	private Image backBuffer;
	private boolean immediateRepaint;
	private int frameCount;
	private static final int MAX_IDLE_TICKS = 20;
	/**
	 * When true, each frame is rendered into offscreenImage and then copied to the screen. The
	 * constructor turns it off because Swing's double buffering is used.
	 */
	private boolean offscreen;
	public static final int ALIGN_TOP_CENTER = 1;
	private int requestIndex;
	public static final int ALIGN_ALT_TWO = 2;
	private int lastHeight;
	/**
	 * Ticks since the last painted frame; a frame is painted once this reaches repaintPeriod.
	 */
	private int repaintCounter;
	public static final int ALIGN_BOTTOM_LEFT = 6;
	/**
	 * A 1×1 image, created once, that is handed to settings.renderImage while buffers are built
	 * and on every paint.
	 */
	private Image scratchImage;

	/**
	 * Set once the image loader has been registered and sent the code 103 notice; resetTracker
	 * clears it so the next frame sends the notice again.
	 */
	private boolean nodesSent;
	private int sampleMillis;
	public static final int ALIGN_BOTTOM_CENTER = 7;
	public static final int ALIGN_MIDDLE_RIGHT = 5;
	/**
	 * The one item this board fills in and queues for entry requests, image loads, resize, debug
	 * and shutdown notices.
	 */
	private ViewItem request;
	private AreaMap areaMap;
	/**
	 * When true, getViewBounds returns the scene's node bounds, and paintContent in advanced mode
	 * paints only the backdrop.
	 */
	public static boolean useFullBounds = true;
	/** Whether a printout scales a map smaller than the page up to fit it; otherwise it only scales down. */
	public static boolean forceFit;
	public static int minWidth = 200;
	private Image backgroundImage;
	protected InputController input;
	private  ClientSession state;
 public static final int ALIGN_TOP_LEFT = 0;
	private boolean ready;
	private Cursor idleCursor;
	private int imageAlignment;
	private int sampleFrames;
	private Cursor defaultCursor;
	/**
	 * Taken from the loader's answer in loadImage. While it is true, getCachedImage returns null
	 * and every frame asks the loader again with code 360.
	 */
	private boolean imageDisabled;
	private EventRouter router;
	private Image offscreenImage;
	private TimerTask repaintTask;
	private boolean running;
	public static final int ALIGN_TOP_RIGHT = 2;
	/**
	 * Answers image requests during the handle2 call by writing the result back into the request
	 * item. Without a loader, loadImage returns null.
	 */
	private ImageLoader imageLoader;
	long fpsStart;
	private AppletContext appletContext;
	private boolean extended;
	boolean firstLayout;
	/**
	 * Supplied by the input controller; holds the colours, flags, texts and sizes that every paint
	 * step reads.
	 */
	private DisplaySettings settings;
	public static final int ALIGN_DEFAULT = 0;
	/**
	 * Last value of the watched desktop property, so that a change can trigger a backdrop rebuild.
	 */
	private Object lastDesktop;
	private boolean debug;
	private int repaintPeriod;
	public static final int ALIGN_BOTTOM_RIGHT = 8;
	private int lastWidth;





	

	
	/**
	 * The previous image's resources are flushed before it is replaced. paintBackground draws this
	 * image aligned by imageAlignment, ahead of any cached image; passing null leaves the cached
	 * image or the bare gradient.
	 */
	public void setBackgroundImage(Image image)
	{
		if(backgroundImage != null)
		{
			backgroundImage.flush();
			backgroundImage = null;
		}
		backgroundImage = image;
	
	}
	
	/**
	 * Milliseconds since markStart, which renderFrame calls at its start.
	 */
	private long elapsedMillis()
	{
		return System.currentTimeMillis() - startMillis;
	}
	public  ClientSession getState()
	{
		return state;
	}
	
	/**
	 * Hands the listener to the input controller's outgoing queue; sendUpdate does the same.
	 */
	public void sendPacket(TaskListener listener)
	{
		input.queueOutgoing(listener);
	}
	public int getPendingCount()
	{
		return input.getPendingCount();
	}

	/**
	 * Only clears running. actionPerformed paints frames only while running is false, and resume
	 * sets it again.
	 */
	public void pause()
	{
		running = false;
	}
	public void refreshIfReady()
	{
		if(isReady()) repaintBuffer();
        
	}


	public int getMode()
	{
		return mode;
	}
	
	/**
	 * Has an effect only before attachment. The router joins both as a listener for items and as a
	 * painted layer, so it must implement EventSink and Renderable, or the casts throw
	 * ClassCastException.
	 */
	public void setEventRouting(boolean on)
	{
		if(!attached)
		{
			if(on)
			{
				addListener((EventSink)router);
				addLayer((Renderable)router);
			}
			else
			{
				removeListener((EventSink)router);
				removeLayer((Renderable)router);
			}
		}
	}
	
	
	/**
	 * Passing null as the size makes paintBackground use this component's own size.
	 */
	public void paintBackdrop(Graphics g)
	{
		paintBackground(g, null);
	}
	
	/**
	 * Order matters here: layers and the input controller must exist before addListener, addLayer
	 * and the settings lookup are used, and the router and area map are registered only after
	 * that.
	 */
	public GameBoard()
	{
        
		lastWidth = minWidth;
		lastHeight = minHeight;
		enabled = true;
		mode = ALIGN_MIDDLE_LEFT;
		scheduler = new java.util.Timer(true);
		repaintTimer = null;
		repaintTask = null;
		paintMillis = 0;
		frameCount = 0;
		offscreen = true;
		ready = true;
		offscreenImage = null;
		backBuffer = null;
		scratchImage = null;
		imageAlignment = ALIGN_ALT_TWO;
		tickDelay = 0;
		extended = false;
		repaintCounter = 0;
		repaintPeriod = 30;
		running = false;
		paused = false;
		holdUntil = 0;
		idleDelay = 10;
		attached = false;
		alive = true;
		layers = null;
		settings = null;
		state = null;
		input = null;
		request = null;
		imageLoader = null;
		cachedImage = null;
		backgroundImage = null;
		imageDisabled = false;
		debug = false;
		requestIndex = 0;
		appletContext = null;
		parentContainer = null;
		hostFrame = null;
		heavyweight = false;
		immediateRepaint = true;
		framesThisSecond = 0;
		fpsStart = 0;
		lastTimerDelay = 0;
		idleTicks = 0;
		firstLayout = true;
		lastText = null;
		nodesSent = false;
		textLoaded = false;
		sampleFrames = 0;
		sampleMillis = 0;
		lastDesktop = null;
		spinStep = 0;
		drawn = false;
		System.out.print(unnamed.StringDecoder.decode(""));
System.out.print(unnamed.StringDecoder.decode(""));
System.out.print(unnamed.StringDecoder.decode(""));
System.out.print(unnamed.StringDecoder.decode(""));
System.out.print(unnamed.StringDecoder.decode(""));
System.out.print(unnamed.StringDecoder.decode(""));
System.out.print(unnamed.StringDecoder.decode(""));

		layers = new Vector();
		// The controller is built around this board and supplies the settings read a few lines
		// below.
		input = new InputController(this);
		addListener(this);
		setFocusable(true);
		settings = input.getSceneState();
		setLayout(null);
		setOpaque(true);
		request = new ViewItem(this);

		
		// Cursor kinds as built: setTextCursor shows the hand cursor, setCrosshairCursor the wait
		// cursor, and setHandCursor the east-resize cursor.
		textCursor = new Cursor(Cursor.HAND_CURSOR);
		defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
		idleCursor = new Cursor(Cursor.DEFAULT_CURSOR);
		crosshairCursor = new Cursor(Cursor.WAIT_CURSOR);
		handCursor = new Cursor(Cursor.E_RESIZE_CURSOR);
		
		// A cursor built from an empty image hides the pointer
		Image blank = Toolkit.getDefaultToolkit().createImage(new byte[1]);
		customCursor = Toolkit.getDefaultToolkit().createCustomCursor(blank, new Point(0, 0), unnamed.StringDecoder.decode(""));
		
		// heavyweight is still false at this point, so this branch turns on Swing double
		// buffering, and frames are drawn straight into the Graphics that paintComponent receives.
		if (this instanceof JComponent)
		{
			if (heavyweight)
			{
				setDoubleBuffered(false);
				offscreen = true;
			}
			else
			{
				setDoubleBuffered(true);
				offscreen = false;
			}
		}
		else
		{
			setDoubleBuffered(false);
			offscreen = true;
		}
		
		settings.configure(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""),
				unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""));
		
		router = new EventRouter();
		// attached is false during construction, so the router is added both as a listener and as
		// a layer.
		setEventRouting(true);
        
		actionQueue = new ActionQueue();
		areaMap = new AreaMap(actionQueue);
		setActionQueueAttached(true);
		
		// Moves any map controller to index 2 and places any halo effect beside it. With fewer
		// than three layers, the index is capped at the last one.
		reorderLayers(ALIGN_MIDDLE_LEFT);

		// The Swing timer calls actionPerformed on the event thread; attach starts it.
		repaintTimer = new Timer(settings.getIntValue(6), this);
	}

	
	
	/**
	 * Runs only when flag 31 is set and g is a Graphics2D. The text hint is copied from a toolkit
	 * desktop property that holds a Map of hints, when that property exists.
	 */
	private void applyRenderingHints(Graphics g)
	{
		if (settings.isFlagSet(31) && g instanceof Graphics2D)
		{
			Graphics2D g2d = (Graphics2D) g;
	
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			
			Map hints = (Map) Toolkit.getDefaultToolkit().getDesktopProperty(unnamed.StringDecoder.decode(""));
			if (hints != null)
			{
				Object value = hints.get(RenderingHints.KEY_TEXT_ANTIALIASING);
				g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, value);
			}
		}
	}
	/**
	 * The first call of a burst sets extended and fires the onFrame hook; later calls only push
	 * holdUntil further. With idleDelay 10, a call at time T makes every tick paint until the
	 * first tick after T+10.
	 */
	public void extendRepaint(long delay)
	{
		if (!extended)
		{
			extended = true;
			onFrame();
		}
		
		long time = System.currentTimeMillis() + delay;
		if (time > holdUntil) holdUntil = time;
	}
	public void setAppletContext(AppletContext context)
	{
		appletContext = context;
	}
	
	/**
	 * Returns true only when the property is present and differs from the last value seen; a
	 * missing value counts as no change.
	 */
	private  boolean checkDesktopChanged()
	{
		Object desktop;
		
		
			desktop = Toolkit.getDefaultToolkit().getDesktopProperty(unnamed.StringDecoder.decode(""));
			if (desktop != null)
			{
				if (desktop.equals(lastDesktop)) return false;
				
				lastDesktop = desktop;
				System.out.println(unnamed.StringDecoder.decode(""));
				return true;
			}
	
		
		return false;
	}
	public Rectangle getViewBounds()
	{
		if (!useFullBounds)
		{
			return getBounds();
		}
		else
		{
			return getMapController().getCurrentScene().getNodeBounds();
		}
	}
	
	
	/**
	 * The first call with a parent finds the enclosing JFrame, fetches the applet context when the
	 * parent is a JApplet, registers listeners and starts both timers. Calls after attachment only
	 * paint once through getGraphics.
	 */
	public void attach()
	{

		alive = true;
		
		if(attached)
		{
			Graphics g = getGraphics();
			paint(g);
			g.dispose();
		}
		else
		{
			parentContainer = getParent();
			
			if (parentContainer != null)
			{
				Container container;
				Container activeHost;
				
				activeHost = container = parentContainer;
				// Climbs from the parent until a JFrame is found or the top is passed; activeHost
				// ends as that JFrame or null.
				do
				{
					if (activeHost instanceof JFrame)
					{
						break;
					}
					
					activeHost = container.getParent();
					container = activeHost;
				}
				while (activeHost != null);
				
				if (activeHost instanceof JFrame)
				{
					hostFrame = (JFrame) activeHost;
				}
				else
				{
					hostFrame = null;
				}
			}
			else
			{
				System.err.println(unnamed.StringDecoder.decode(""));
			}
			
			
			// If getAppletContext fails, the context is left null and attachment continues.
			if (parentContainer instanceof JApplet)
			{
				try
				{
					appletContext = ((JApplet) parentContainer).getAppletContext();
				}
				catch (Exception e)
				{
					System.err.println(unnamed.StringDecoder.decode(""));
					appletContext = null;
				}
			}

		// addListeners returns early when there is no parent, so attached stays false and a later
		// attach runs this branch again.
		addListeners();
			
		repaintTimer.start();
		
		// addListeners has just loaded tickDelay from setting 6. If it returned early, tickDelay
		// is still 0, which equals lastTimerDelay, so no task is scheduled.
		scheduleTicks(tickDelay);

		}
	}

	 
	
	public void setHandCursor()
	{
		setCursor(handCursor);
	}
	
	public void setDefaultCursor()
	{
		setCursor(defaultCursor);
	}

	/** Puts the cursor back to the one the settings call for, after a wait or text cursor. */
	public void restoreState()
	{
		idleTicks = 0;
		updateCursor();
	}
	
	public void hideBackgrounds()
	{
		clearOpaque(this);
	}
	
	/**
	 * Drawn only while no session is set. It gives a simple moving indicator that advances one
	 * step per frame.
	 */
	private void drawLoadingIndicator(Graphics g)
	{
		if (state == null)
		{
			Point p = settings.getPoint(1);
			
			String indicator = unnamed.StringDecoder.decode("");
			// spinStep runs from 0 to 12, so the suffix is added 0 to 4 times. Step 7 gives 2
			// copies, and after step 12 the counter wraps to 0.
			for (int i = 0; i < (spinStep / 3); i++)
			{
				indicator += unnamed.StringDecoder.decode("");
			}
			
			spinStep++;
			
			if (spinStep > 12) spinStep = 0;
		
			g.setColor(Color.green);
			// Centred horizontally on settings point 1, with the baseline half a line below it.
			g.drawString(indicator, p.x - g.getFontMetrics().stringWidth(indicator) / 2, p.y + g.getFontMetrics().getHeight() / 2);
		}
	}
	
	
	
	public boolean containsLayer(Renderable layer)
	{
		return layers.contains(layer);
	}
	
	/**
	 * Returns null while the loader reports images disabled, even when an image is held.
	 */
	public Image getCachedImage()
	{
		if (imageDisabled) return null;
		
		return cachedImage;
	}
	
	public void onFrame()
	{
	}
	
	
	public static int getPaintCount()
	{
		return paintCount;
	}
	
	/**
	 * Paints only the map controller layers, with flags 27, 28 and 31 turned off, and sets the
	 * flags back to their earlier values at the end. With flatten false, the content is painted
	 * first in advanced mode. With flatten true, the display is inverted while colour 2 is light
	 * and inverted back afterwards.
	 */
	public void paintWithOptions(Graphics g, boolean flatten)
	{
		boolean restore = false;
	
		boolean smooth = false;
		boolean monochrome = false;
		boolean optimize = false;
		
		smooth = settings.isFlagSet(28);
		monochrome = settings.isFlagSet(27);
		optimize = settings.isFlagSet(31);
		
		if(!flatten)
		{
			paintContent(g, true);
		}
		else
		{
			Color rgba = settings.getColor(2); 
			float[] hsv = Color.RGBtoHSB(rgba.getRed(), rgba.getGreen(), rgba.getBlue(), null);
			
			// Brightness comes from HSB. A white colour 2 gives 1.0, so onSettingsChanged toggles
			// inversion now and again after the maps are painted. Each call also flushes the maps.
			if (hsv[2] > 0.5) 
				{
					onSettingsChanged(settings);
					restore = true;
				}
		}
		
		settings.setFlag(28, false);
		settings.setFlag(27, false);
		settings.setFlag(31, false);
		
		if(state != null)
		{
			Enumeration e = layers.elements();
			
			
			if(g != null)
			{
				while(e.hasMoreElements())
				{
					Renderable renderable = (Renderable)e.nextElement();
					
					if(renderable instanceof MapController)
					{
						renderable.paint(g, settings);
					}
				}
			}
		}

		if (restore)
		{
			onSettingsChanged(settings);
		}

		settings.setFlag(28, smooth);
		settings.setFlag(27, monochrome);
		settings.setFlag(31, optimize);
	}
	
	/**
	 * True only with no cached or background image and monochrome settings. Then updateBuffers
	 * builds no back buffer, and paintContent uses the flat gradient fill.
	 */
	private boolean isPlainDraw()
	{
		if (cachedImage != null || backgroundImage != null) return false;
		
		return settings.isMonochrome();
	}
	
	public void removeListener(EventSink sink)
	{
		input.removeListener(sink);
	}
	
	public void enableInput()
	{
		input.enableInput();
	}
	
	/**
	 * Mode 0 makes the settings visible and mode 1 makes them compact. Leaving mode 0 refreshes
	 * the map controller; setting the same mode again changes nothing.
	 */
	public void setMode(int displayMode)
	{
		if (mode == displayMode) return;
		
		boolean wasStandard = false;
		
		if (mode == ALIGN_DEFAULT) wasStandard = true;
		
		
		mode = displayMode;
		
		settings.setVisible(displayMode == 0);
		settings.setCompact(displayMode == 1);
		
		if (wasStandard)
		{
			System.out.println(unnamed.StringDecoder.decode(""));
			getMapController().refresh(false, false);
		}
	}
	
	@Override
	public void paintComponent(Graphics g)
	{
		paintBoard(g);
	}
	
	public AppletContext getAppletContext()
	{
		return appletContext;
	}

	private boolean isReady()
	{
		return ready;
	}
	
	

	
	/**
	 * Returns the first ItemPanel among the layers, or null if there is none.
	 */
	public ItemPanel findItemPanel()
	{
		for (int i = 0; i < layers.size(); i++)
		{
			Renderable renderable = (Renderable) layers.get(i);
			if (renderable instanceof ItemPanel)
			{
				return (ItemPanel) renderable;
			}
		}
		
		return null;
	}
	
	/**
	 * Clears opaque on the component and on each ancestor, stopping at the first parent that is
	 * not a JComponent. Once the board is not opaque, paintContent skips the backdrop unless the
	 * mode is 3.
	 */
	private static void clearOpaque(JComponent component)
	{
		component.setOpaque(false);
		
		Component parent = component.getParent();
		if (parent != null && parent instanceof JComponent)
		{
			clearOpaque((JComponent) parent);
		}
	}
	/**
	 * True when attach found no JFrame, or when that frame is the active window.
	 */
	private boolean isFrameActive()
	{
		if ((hostFrame != null) && !hostFrame.isActive())
		{
			return false;
		}
		
		return true;
	}
	private void markStart()
	{
		startMillis = System.currentTimeMillis();
		
	}
	

	
	public void setPaintingEnabled(boolean value)
	{
		enabled = value;
	}

	
	@Override
	public void handle2(ViewItem parent)
	{
		switch (parent.getCode())
		{

			case 107:
				if (true)
				{
					// Acts only when the subject differs from the session's current URL. A
					// non-null subject therefore requires the session to be set by this point.
					if (parent.getSubject() != null && !parent.getSubject().equals(state.getCurrentUrl()))
					{
						MapController renderer = getMapController();
						
						if (renderer.getCurrentScene().isExpandable())
						{
							// The incoming item itself is retagged and sent on through the input
							// controller; no new item is made.
							parent.setSource(this);
							parent.setCode((short) 173);
							parent.setSubject(parent.getSubject());
							parent.setPriority(parent.getPriority());
							parent.setPersistent(false);
							parent.setTracked(true);
							parent.setSynced(true);
							// In the expandable case the item goes out as code 173, marked synced,
							// with Boolean false as its subject. The other branch keeps the
							// subject and sends code 52.
							parent.setSubject(new Boolean(false));
							
							dispatchState(parent);
						}
						else
						{
							parent.setSource(this);
							parent.setCode((short) 52);
							parent.setSubject(parent.getSubject());
							parent.setPriority(parent.getPriority());
							parent.setPersistent(false);
							parent.setTracked(true);
							
							dispatchState(parent);
						}
					}
				}
				
				break;
			case 104:
				scheduleRepaint();
				break;
			// Every other code, like 104, only extends repainting.
			default:
				scheduleRepaint();
				return;
		}
	}
	
	public void scheduleRepaint()
	{
		extendRepaint(idleDelay);
	}
	
	/**
	 * A board that is disabled with setPaintingEnabled, or hidden, paints nothing.
	 */
	private boolean canPaint()
	{
		if ((!enabled) || (!isVisible())) return false;
	
		return true;
	}
	
	/**
	 * The radius is rounded before it is tripled. Scale 2.0 gives (int)(3.2+0.5)*3 = 9. Nothing is
	 * drawn without a selected node, or when the halo's square lies outside the clip.
	 */
	private void paintHalo(Graphics g)
	{
		int radius = (int) (settings.getScale() * 1.6 + 0.5) * 3;
		
		
		
		Cell home = getMapController().getCurrentScene().getSelectedNode();
		
		if (home == null) return;
		
		int cx = (int) home.getX();
		int cy = (int) home.getY();
		
		Rectangle test = new Rectangle(cx - radius, cy - radius, radius * 2, radius * 2);
		
		Rectangle clip = g.getClipBounds();
		
		if (clip.intersects(test))
		{
			Color base = mixColor(9);
			g.setColor(base);
			
			double interval = (double) radius / 20D;
			// With radius 9 the interval is 0.45, so the seven ovals grow from 6 to 9 pixels.
			// Their alpha-9 fills stack, making the centre denser.
			for (int i = 7; i > 0; i--)
			{
				int size = radius - (int) ((double) i * interval + 0.5);
				g.fillOval(cx - size, cy - size, size * 2, size * 2);
			}
		}
	}

	
	
	

	
	
	@Override
	public void forward(EventSink sink)
	{
	}
	
	/**
	 * The session also goes to the input controller. While it is null, renderFrame paints no
	 * layers and shows the loading indicator instead.
	 */
	public void setState( ClientSession state)
	{
		this.state = state;
		input.setView(state);
	}
	
	/**
	 * Requires the board to be paintable and ready. In the lightweight path the actual drawing
	 * happens later in paintBoard; in the offscreen case it is rendered into offscreenImage first.
	 */
	private void paintFrame()
	{
		if (!canPaint()) return;

		if (!isReady()) return;
		
		if (offscreen)
		{
			Graphics buffer = offscreenImage.getGraphics();
			renderFrame(buffer);
			buffer.dispose();
		}
		
		if ((this instanceof JComponent) && !heavyweight)
		{
			if (immediateRepaint)
			{
				paintImmediately(0, 0, getSize().width, getSize().height);
			}
			else
			{
				repaint();
			}
		}
		else
		{
			Graphics g = getGraphics();
			
			if(g == null) return;
			
			
			applyRenderingHints(g);
			
			if (offscreen)
			{
				if (offscreenImage != null)
				{
					g.drawImage(offscreenImage, 0, 0, getSize().width, getSize().height, 0, 0, getSize().width, getSize().height, this);
				}
			}
			else
			{
				renderFrame(g);
			}
			
			g.dispose();
		}
	}
	
	public void setCustomCursor()
	{
		setCursor(customCursor);
	}
	
	/**
	 * restoreState resets the count before calling this. Modes 2 to 4 show the default cursor, and
	 * every mode other than 5 shows the hand cursor from setTextCursor; both of those reset the
	 * count.
	 */
	public void updateCursor()
	{
		// In cursor mode 5 the pointer is hidden after enough idle ticks
		if (settings.cursorMode == 5)
		{
			idleTicks++;
			
			// In mode 5, the 21st call in a row hides the pointer.
			if (idleTicks > MAX_IDLE_TICKS)
			{
				setCustomCursor();
			}
			else
			{
				setTextCursor();
			}
		}
		else if (settings.cursorMode == 2 || settings.cursorMode == 3 || settings.cursorMode == 4)
		{
			setDefaultCursor();
			idleTicks = 0;
		}
		else
		{
			setTextCursor();
			idleTicks = 0;
		}
	}
	
	
	
	/**
	 * Called from the scheduler thread through paintNow. g is not used here; each layer updates
	 * itself from the settings.
	 */
	private void notifyLayers(Graphics g)
	{
		if (state != null)
		{
			Enumeration e;
			
			e = layers.elements();
			
			
			while(e.hasMoreElements())
			{
				Renderable renderable = (Renderable)e.nextElement();

				renderable.update(settings);
			}
		}
	}
	
	
	public InputController getInput()
	{
		return input;
	}

	/** The queue that hands events on in order once it is attached. */
	public ActionQueue getEventQueue()
	{
		return actionQueue;
	}
	
	@Override
	public Dimension getPreferredSize()
	{
		return DisplaySettings.PREFERRED_SIZE;
	}
	
	/**
	 * Stopping the Swing timer and clearing alive ends frame painting. Clearing attached lets a
	 * later attach register everything again, and code 351 tells the rest of the program.
	 */
	public  void shutdown()
	{
		System.out.println(unnamed.StringDecoder.decode(""));
		
		repaintTimer.stop();
		
		flushBuffers();
		
		alive = false;
		attached = false;
		
		request.setSource(this);
		request.setCode((short) 351);
		
		input.queueItem(request);
		
		System.out.println(unnamed.StringDecoder.decode(""));
	}
	
	
	
	
	public boolean isRunning()
	{
		return running;
	}
	
	
	/**
	 * Sent with the default depth of 50.
	 */
	public void addNamedEntry(String title, String code, String priority, boolean active)
	{
		sendRequest(title, code, priority, active, 50);
	}
	
	
	public void sendUpdate(TaskListener request)
	{
		input.queueOutgoing(request);
	}
	
	
	/**
	 * A negative offset counts back from the end, and then the offset is made zero-based. With 5
	 * layers, -1 becomes 4 and then index 3. An offset past the end is capped at the last index,
	 * and an empty list does nothing.
	 */
	public void reorderLayers(int offset)
	{
		if (offset < 0)
		{
			offset = layers.size() + offset;
		}
		
		int totalLayers = layers.size();
		offset--;
		
		if (offset > (totalLayers - 1)) offset = (totalLayers - 1);
		
		if ((totalLayers == 0) || (offset < 0)) return;
		
		Enumeration e = layers.elements();
		
		boolean found = false;
		
		int index = 0;
		
		while(e.hasMoreElements())
		{
			Renderable renderable = (Renderable) e.nextElement();
			
			// A map controller not already at the target index is moved there, and found records
			// that the move happened.
			if (renderable instanceof MapController)
			{
				if (index != offset)
				{
					layers.removeElementAt(index);
					layers.insertElementAt(renderable, offset);
					found = true;
				}
			}
			
			// A halo effect goes to the target index when the map controller has already moved,
			// and otherwise to the index just before it.
			if (renderable instanceof HaloEffect)
			{
				layers.removeElementAt(index);
				
				if (found)
				{
					layers.insertElementAt(renderable, offset);
				}
				else
				{
					layers.insertElementAt(renderable, offset - 1);
				}
			}
		
			index++;
		}
	}
	
	
	/**
	 * Fills the shared request with the texts, the flag and the depth (stored as its selected
	 * index), tags it code 256 and queues it.
	 */
	private   void sendRequest(String title, String code, String priority, boolean active, int muteDepth)
	{
		request.setTitle(title);
		request.setCaption(code);
		request.setSubtitle(priority);
		request.setActive2(active);
		request.setSelectedIndex(muteDepth);
		request.setCode((short) 256);
		
		input.queueItem(request);
	}
	
	
	/**
	 * Frees the back and offscreen images; the 1×1 scratch image is kept.
	 */
	private void flushBuffers()
	{
		if (backBuffer != null) backBuffer.flush();
		if (offscreenImage != null) offscreenImage.flush();
	}
	
	/**
	 * Flushes every map controller layer; inversion changes and rebuild call it.
	 */
	public void flushMaps()
	{
		Enumeration e = layers.elements();
		
		while(e.hasMoreElements())
		{
			Renderable renderable = (Renderable) e.nextElement();
			
			if (renderable instanceof MapController)
			{
				MapController layer = (MapController) renderable;
				layer.flush();
			}
		}
	}
	
	public void removeLayer(Renderable object)
	{
		if (object == null) return;
		if (layers == null) return;
		
		if (!layers.contains(object)) return;
		
		layers.removeElement(object);
	}
	
	
	public void setIdleCursor()
	{
		setCursor(idleCursor);
	}
	
	
	public void dispatchState(TaskState event)
	{
		input.dispatchEvent(event);
	}
	
	/**
	 * The image location is text 0 of the settings. The image is loaded with code 206, then memory
	 * is collected and the backdrop is rebuilt if the board is ready.
	 */
	public void updateText()
	{
		String cacheUri = settings.getText(0);
		
		// Only when a new non-empty location replaces a loaded image are the old image and the
		// loader's copy flushed; otherwise the reference is simply overwritten.
		if (lastText != null && cachedImage != null && cacheUri != null && cacheUri.length() > 0)
		{
			cachedImage.flush();
			cachedImage = null;
			
			imageLoader.flushImage(lastText);			
		}
		
		System.out.println(unnamed.StringDecoder.decode("") + cacheUri);
		
		try
		{
			cachedImage = loadImage(cacheUri, (short) 206);
		}
		catch (Exception e) 
		{
			// After a failed load, the decoded fallback text is stored as lastText in place of the
			// location.
			e.printStackTrace();
			cacheUri = unnamed.StringDecoder.decode("");
		}
		lastText = cacheUri;

		System.gc();
		

		
		refreshIfReady();		

	}
	
	public void setTextCursor()
	{
		setCursor(textCursor);
	}
	
	/**
	 * Splits the gradient at half the height, so the left colour sits at the top and bottom edges
	 * and the right colour in the middle.
	 */
	public static void paintGradient(Graphics g, Dimension t, Color left, Color right)
	{
		Graphics2D g2d = (Graphics2D) g;
		
		int offset = t.height / 2;
		paintGradientAt(g2d, t, left, right, offset);
	}
	
	/**
	 * Buffers follow the parent's size, not the board's own. They are rebuilt when the back buffer
	 * is missing or its size differs. Under plain draw no back buffer exists, so every call
	 * rebuilds. ready is set on every path.
	 */
	private  void updateBuffers()
	{
		Dimension d = parentContainer.getSize();
		Dimension b = null;
		
		if (backBuffer != null)
		{
			b = new Dimension(backBuffer.getWidth(null), backBuffer.getHeight(null));
		}
		
		if ((b == null) || (!b.equals(d)))
		{
			if (backBuffer != null) backBuffer.flush();
			
			GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsDevice device = env.getDefaultScreenDevice();
			GraphicsConfiguration config = device.getDefaultConfiguration();
			
			if(scratchImage == null)
			{
				scratchImage = config.createCompatibleImage(1, 1);
			}
				settings.renderImage(scratchImage);
			

			// createCompatibleImage rejects a zero width or height, so an unsized parent still
			// gets 1×1 buffers.
			if (d.width == 0) d.width = 1;
			if (d.height == 0) d.height = 1;
			
			try
			{
				
				if(!isPlainDraw() )
				{
					backBuffer = config.createCompatibleImage(d.width, d.height);
				}
				else
				{
					backBuffer = null;
				}
			}
			catch (OutOfMemoryError error)
			{
				System.out.println(unnamed.StringDecoder.decode(""));
				// When memory runs out, backBuffer stays null and paintContent falls back to the
				// gradient fill.
				backBuffer = null;
			}
			
			if (offscreen)
			{
				if (offscreenImage != null) offscreenImage.flush();
				
				try
				{
					offscreenImage = config.createCompatibleImage(d.width, d.height);
				}
				catch (OutOfMemoryError error)
				{
					System.out.println(unnamed.StringDecoder.decode(""));
					offscreenImage = null;
				}
			}
		}
		
		ready = true;
	}
	
	public DisplaySettings getSettings()
	{
		return settings;
	}
	
	/**
	 * Registers the input controller for mouse, motion, wheel and focus events and listens for
	 * resizes. It runs only once per attachment, and only when there is a parent.
	 */
	private void addListeners()
	{
		if(attached) return;
		if(parentContainer == null) return;
		
		if (!isReady()) repaintBuffer();
		
		input.start();
		
		addMouseListener(input);
		addMouseMotionListener(input);
		addMouseWheelListener(input);
		addFocusListener(input);	
		
		// Closing a Frame parent shuts the board down and exits the JVM.
		if(parentContainer instanceof Frame)
		{
			(((Frame)parentContainer)).addWindowListener(new WindowAdapter()
					{
						@Override
						public void windowClosing(WindowEvent e)
						{
							shutdown();
							System.exit(0);
						}
					});
		}
		
		addComponentListener(new ComponentAdapter()
		{
			@Override
			public void componentResized(ComponentEvent e)
			{
				
				onResize();
			}
		});
		
		Timer thinStartupTimer;
		
		// A one-shot timer calls onResize again after 2 s, so a size that settles after startup
		// still gets laid out. onResize returns at once if nothing changed.
		thinStartupTimer = new Timer(2000, new ActionListener()
		{

			@Override
			public void actionPerformed(ActionEvent evt)
			{

				onResize();
			}
		});

		thinStartupTimer.setRepeats(false);
		thinStartupTimer.start();
		
		tickDelay = settings.getIntValue(6);
		
		attached = true;
	}
	
	public void setDebug(boolean value)
	{
		debug = value;
	}
	/**
	 * The delay is reread from setting 6 on each tick, so a changed setting takes effect from the
	 * next tick.
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		long total = 0;
		
		tickDelay = settings.getIntValue(6);
		repaintTimer.setDelay(tickDelay);
		
		if (parentContainer != null)
		{
			// With repaintPeriod 30 the counter climbs from 0 to 30, and the 31st tick paints. So
			// one tick in 31 paints a frame unless extended, and every tick paints while extended.
			if (!extended && repaintCounter < repaintPeriod)
			{
				repaintCounter++;
			}
			else
			{
				repaintCounter = 0;
				
				// Frames are painted only while running is false, the board is not paused and it
				// is still alive.
				if ((!running) && (!paused) && alive)
				{
					try
					{
						paintFrame();
					}
					catch (Exception ex)
					{
						// A failing frame is logged, so the timer keeps ticking.
						ex.printStackTrace();
					}
				}
			}
			
			// The extension ends on the first tick after holdUntil.
			if ((extended) && (System.currentTimeMillis() > holdUntil))
			{
				extended = false;
			}
		}
		
	}
	
	/**
	 * The two colours meet at offset. For height 100 and offset 50, h is 50: the left colour at
	 * rows 0 and 100 fades to the right colour at row 50. The lower fill runs past the bottom and
	 * is clipped.
	 */
	public static void paintGradientAt(Graphics2D g2d, Dimension t, Color left, Color right, int offset)
	{
		// Compares Color objects by reference, so only the same object gives a solid fill; equal
		// but distinct colours draw a gradient with no visible change.
		if (left == right)
		{
			g2d.setColor(left);
			g2d.fillRect(0, 0, t.width, t.height);
			return;
		}
		
		int h;
		h = Math.max(t.height / 2, offset);

		Paint mid = new GradientPaint(0, offset - h, left, 0, offset, right);
		g2d.setPaint(mid);
		g2d.fillRect(0, 0, t.width, offset);
			
		mid = new GradientPaint(0, offset, right, 0, offset + h, left);
		g2d.setPaint(mid);
		g2d.fillRect(0, offset, t.width, t.height);
	}
	
	/**
	 * Averages the darkened colours 1 and 0 channel by channel, with the given alpha. (200,100,0)
	 * and (0,100,200) give (100,100,100).
	 */
	private Color mixColor(int alpha)
	{
		Color h = settings.darken(settings.getColor(1));
		Color b = settings.darken(settings.getColor(0));
		
		int hr, hg, hb;
		int br, bg, bb;
		
		hr = h.getRed();
		hg = h.getGreen();
		hb = h.getBlue();
		
		br = b.getRed();
		bg = b.getGreen();
		bb = b.getBlue();
		
		return new Color((hr + br) / 2, (hg + bg) / 2, (hb + bb) / 2, alpha);
	}
	/**
	 * Each paint counts toward the per-second and static paint counters before the frame is copied
	 * from offscreenImage or rendered directly.
	 */
	public void paintBoard(Graphics g)
	{
		if (!canPaint()) return;
		
		
		settings.renderImage(scratchImage);
		
		if(framesThisSecond == 0) fpsStart = System.currentTimeMillis();
		framesThisSecond++;
		paintCount++;

		// The window start moves forward by exactly 1000 ms, not to the current time, so the
		// windows stay evenly spaced.
		if(System.currentTimeMillis()-fpsStart > 1000)
		{
			fpsStart += 1000;
			framesThisSecond = 0;
		}

		
		
		
		applyRenderingHints(g);

		System.currentTimeMillis();		
		
		
		if (offscreen)
		{
			if (offscreenImage != null)
			{
				g.drawImage(offscreenImage, 0, 0, getSize().width, getSize().height, 0, 0, getSize().width, getSize().height, this);
			}
		}
		else
		{
			renderFrame(g);
		}
		
		// Without a cursor override, every paint puts back the idle cursor.
		if (settings.cursorOverride == null)  setIdleCursor();
	}
	
	
	public ItemRowLayout findItemRowLayout()
	{
		for (int i = 0; i < layers.size(); i++)
		{
			Renderable renderable = (Renderable) layers.get(i);
			if (renderable instanceof ItemRowLayout)
			{
				return (ItemRowLayout) renderable;
			}
		}
		
		return null;
	}
	
	
	/**
	 * advanced with useFullBounds paints only the backdrop. Otherwise an opaque board or mode 3
	 * copies the back buffer, or uses the gradient fill under plain draw or without a buffer; mode
	 * 2 fills a tint with alpha 136, and mode 1 draws the halo.
	 */
	public void paintContent(Graphics g, boolean advanced)
	{
		int x=0, y=0;
		int w = getSize().width;
		int h = getSize().height;
		int iw = w, ih = h;
		
		if (advanced && useFullBounds)
		{
			w = 10000;
			h = 10000;
			paintBackdrop(g);
			
			return;
		}
		
		if(isOpaque() || (mode == 3))
		{
			if(!isPlainDraw() && backBuffer != null)
			{
				if(offscreen)
				{
					if(offscreenImage != null)
					{
						Graphics graphics = offscreenImage.getGraphics();
						
						// The back buffer is parent-sized, so drawing from (0,0,iw,ih) to
						// (0,0,w,h) copies its top-left part at 1:1 scale.
						graphics.drawImage(backBuffer, x, y, w, h, 0, 0, iw, ih, this);
						
						graphics.dispose();
					}
				
				}
				else
				{
					g.drawImage(backBuffer, x, y, w, h, 0, 0, iw, ih, this);
				}
			}
			else
			{
				paintGradientFill(g);
			}
		}
		else if (this.mode == 2)
		{
			fillTinted(g, 136);
		}
		else if (mode == 1)
		{
			paintHalo(g);
		}
		
	}
	
	/**
	 * Sets the image alignment used by paintBackground; values outside 0 to 8 are ignored.
	 */
	public void setQuality(int option)
	{
		if (option < ALIGN_DEFAULT || option > ALIGN_BOTTOM_RIGHT) return;
		imageAlignment = option;
	}
	
	private void fillTinted(Graphics g, int alpha)
	{
		Dimension t = getSize();
		Color fillColor = mixColor(alpha);
		g.setColor(fillColor);
		g.fillRect(0, 0, t.width, t.height);
	}
	private void paintNormal(Graphics g)
	{
		paintContent(g, false);
	}
	public void setPaused(boolean value)
	{
		paused = value;
	}
	/**
	 * The parameter shadows the field, so the guard reads this.attached. The area map is added or
	 * removed, both as a listener and as a layer, only before attachment.
	 */
	public void setActionQueueAttached(boolean attached)
	{
		if (this.attached) return;
		
		if (attached)
		{
			addListener(areaMap);
			addLayer(areaMap);
		}
		else
		{
			removeListener(areaMap);
			removeLayer(areaMap);
		}
	}
	
	// Reschedules the layer refresh whenever the tick delay changes
	private void scheduleTicks(int period)
	{
		if (lastTimerDelay == period) return;
		
		if (repaintTask != null)
		{
			repaintTask.cancel();
		}
		
		// Runs on the scheduler's daemon thread. It first calls scheduleTicks with the current
		// tickDelay, so a changed delay cancels this task and starts one with the new period. Then
		// it updates the layers.
		repaintTask = new TimerTask()
		{
			@Override
			public void run()
			{
				try
				{
					scheduleTicks(tickDelay);
					paintNow();
				}
				catch (Exception e)
				{
					System.err.println(unnamed.StringDecoder.decode(""));
					e.printStackTrace();
				}
			}
		};
		
		// Starts at once and repeats with a fixed delay between runs.
		scheduler.schedule(repaintTask, 0, period);
		lastTimerDelay = period;
	}	
	
	public void addEntry(String title, boolean active, int muteDepth)
	{
		sendRequest(title, null, null, active, muteDepth);
	}
	
	
	public void addLayer(Renderable object)
	{
		if (object == null) return;
		if (layers == null) return;
		
		if (layers.contains(object)) return;
		
		layers.addElement(object);
	}

	
	public void addEntry(String title, boolean active)
	{
		sendRequest(title, null, null, active, 50);
	}
	

	
	/**
	 * Sets running, which stops actionPerformed from painting until pause clears it.
	 */
	public void resume()
	{
		running = true;
	}
	
	/**
	 * Reports only the first map controller among the layers; false when there is none.
	 */
	public boolean isMapBusy()
	{
		Enumeration e = layers.elements();
		
		while(e.hasMoreElements())
		{
			Renderable renderable = (Renderable) e.nextElement();
			
			if (renderable instanceof MapController)
			{
				MapController layer = (MapController) renderable;
				return layer.isBusy();
			}
		}
		
		return false;
	}
	
	/**
	 * Times one frame, from markStart to the end, into the rate counters. It rebuilds the backdrop
	 * when the desktop property changes and runs the one-time image steps before painting the
	 * layers.
	 */
	private void renderFrame(Graphics g)
	{
		if (!canPaint()) return;
		
		markStart();

		
		if(checkDesktopChanged())
		{
			repaintBuffer();
		}
		
		paintNormal(g);
		
		// On the first frame that has a loader, the loader becomes a listener and gets a code 103
		// notice carrying the settings as handler and the board as callback.
		if (!nodesSent && imageLoader != null)
		{
			addListener(imageLoader);
			
			
			ViewItem notification = new ViewItem(this);
			notification.setCode((short) 103);
			notification.setHandler(settings);
			notification.setCallback(this);
			
			imageLoader.handle2(notification);
			
			nodesSent = true;
		}
		
		// The cached image is loaded only after the loader has been told, and only once until
		// resetFlag.
		if (!textLoaded && nodesSent && settings.getText(0) != null)
		{
			updateText();
			textLoaded = true;
			
			if (!imageDisabled)
			{
				refreshIfReady();
			}
		}
		
		// While the loader reports images disabled, each frame retries with code 360 and rebuilds
		// the backdrop once they are enabled.
		if (imageDisabled)
		{
			cachedImage = loadImage(settings.getText(0), (short) 360);
			if (!imageDisabled) refreshIfReady();
		}
		
		if (debug)
		{
			request.setSource(this);
			request.setCode((short) 361);
			input.queueItem(request);
		}
		

		 
		 
		
		settings.setWaiting(false);
				
		
		// Two passes over the layers: all paint calls first, then all overlays, so every overlay
		// sits above every layer. In mode 0 only map and autocomplete layers take part.
		if(state != null && g != null)
		{
			Enumeration e;

			e = layers.elements();
			
			while(e.hasMoreElements())
			{
				Renderable renderable = (Renderable)e.nextElement();
				
				
				if (mode == 0)
				{
					if (renderable instanceof MapController || renderable instanceof AutoCompleteField)
					{
						renderable.paint(g, settings);
					}
				}
				else
				{
					renderable.paint(g, settings);
				}
			}
			
			
			e = layers.elements();
			
			while(e.hasMoreElements())
			{
				Renderable renderable = (Renderable)e.nextElement();
				
				if (mode == 0)
				{
					if (renderable instanceof MapController || renderable instanceof AutoCompleteField)
					{
						renderable.paintOverlay(g, settings);
					}
				}
				else
				{
					renderable.paintOverlay(g, settings);
				}
			}
			
		}
		
		settings.toggleVisibility();
		
		drawLoadingIndicator(g);
		
		if(heavyweight)
		{
			paintChildren(g);
			paintComponents(g);
		}
		
		long elapsed = elapsedMillis();

		sampleMillis += elapsed;
		sampleFrames++;
		
		// The 33-frame sample counters are only reset here; the running totals below feed
		// getFrameRate.
		if (sampleFrames == 33)
		{


			sampleMillis = 0;
			sampleFrames = 0;
		}
		
		
		paintMillis += elapsed;
		frameCount++;
	}
	

	private void paintGradientFill(Graphics g)
	{
		Dimension t = getSize();

		Color mid = settings.darken(settings.getColor(1));
		Color back = settings.darken(settings.getColor(0));
		
		int hr, hg, hb;
		int br, bg, bb;
		
		hr = mid.getRed();
		hg = mid.getGreen();
		hb = mid.getBlue();
		
		br = back.getRed();
		bg = back.getGreen();
		bb = back.getBlue();
		
		mid = new Color((hr + br) / 2, (hg + bg) / 2, (hb + bb) / 2);
		
		g.setColor(mid);
		g.fillRect( 0, 0, t.width, t.height);
		
		
	}
	
	/**
	 * The map controller is the input controller's click resolver.
	 */
	public MapController getMapController()
	{
		return input.getClickResolver();
	}

	/** The scene the map controller shows now. */
	public MapTool getActiveView()
	{
		return getMapController().getCurrentScene();
	}
	
	public Image getBackgroundImage()
	{
		return backgroundImage;
	}
	
	
	public void setImageLoader(ImageLoader object)
	{
		imageLoader = object;
	}
	
	/**
	 * Average frame time inverted: 50 frames taking 1000 ms in total give 20 ms per frame, or 50
	 * fps. With no frames the result is NaN, and if every frame took under 1 ms it is Infinity.
	 */
	public double getFrameRate()
	{
		return 1000D / ((double) paintMillis / frameCount);
	}

	public void setCrosshairCursor()
	{
		setCursor(crosshairCursor);
	}


	
	
	
	/**
	 * Runs on the scheduler thread, so it draws through getGraphics, and returns quietly when the
	 * board is not displayable.
	 */
	private void paintNow()
	{
		Graphics g = getGraphics();
		
		if (g == null) return;
		
		applyRenderingHints(g);

		
		notifyLayers(g);
		g.dispose();
	}

	
	
	public void addRequest(String title, String code, String priority, boolean active, int pid)
	{
		sendRequest(title, code, priority, active, pid);
	}
	
	
	
	public void onResize()
	{
		
		// getBounds returns a new Rectangle, so clamping changes only the layout size given to
		// settings, not the component itself.
		Rectangle bounds = getBounds();

		if (minHeight <= 0) minHeight = 1;
		if (minWidth <= 0) minWidth = 1;
		
		if (bounds.width < minWidth) bounds.width = minWidth;
		if (bounds.height < minHeight) bounds.height = minHeight;
	
		// An unchanged size is skipped, except on the first layout or after rebuild or
		// prepareSplitView set firstLayout.
		if ((lastWidth == bounds.width && lastHeight == bounds.height) && !firstLayout) return;
	
		firstLayout = false;
		
		int verticalOffset = 0;
		
		boolean header = settings.isFlagSet(10);
		
		if (header)
		{
			// With the header flag set, the header needs three header heights. minHeight 150,
			// header 20 and bottom 30 raise the height to at least 150+60+30 = 240.
			verticalOffset = 3 * settings.getHeaderHeight();
		}
		
		if (bounds.height < minHeight + verticalOffset + settings.getBottomHeight())
		{
			bounds.height = minHeight + verticalOffset + settings.getBottomHeight();
		}
		
		lastWidth = bounds.width;
		lastHeight = bounds.height;
	
		if(attached)this.repaintBuffer();
		if(!alive) paintFrame();
			
		// When the settings report that the new size made a difference, and the board is attached,
		// the shared request is sent as code 352.
		if (settings.resize(lastWidth, lastHeight))
		{
			if (attached)
			{
				this.request.setCode((short) 352);
				this.input.queueItem(this.request);
			}
		}

		
	}
	
	@Override
	public Dimension getMinimumSize()
	{
		return DisplaySettings.MINIMUM_SIZE;
	}
	
	/**
	 * Moving the layer to the end of the list makes it paint last, above all others; a layer not
	 * in the list is ignored.
	 */
	public void bringToFront(Renderable object)
	{
		if (object == null) return;
		if (layers == null) return;
		
		if (!layers.contains(object)) return;
		
		layers.removeElement(object);
		layers.addElement(object);
	}
	
	public void resetFlag()
	{
		textLoaded = false;
	}
	
	public static void drawImageAligned(Graphics g, Image background, boolean align, Dimension t, boolean tile, int alignment)
	{
		// The observer declines further updates, so an image that is not yet loaded reports -1 for
		// its size and is drawn as it stands.
		ImageObserver watcher = new ImageObserver()
		{
			@Override
			public boolean imageUpdate(Image img, int flags, int x, int y, int width, int height)
			{
				return false;
			}
			
		};
		
		int iw = background.getWidth(watcher);
		int ih = background.getHeight(watcher);		
		
		// Aligned mode starts centred and then snaps to the left, right, top or bottom edge for
		// the matching alignment. Bottom right puts a 200×100 image on an 800×600 area at
		// (600,500).
		if (align)
		{
			int x = t.width / 2 - iw / 2;
			int y = t.height / 2 - ih / 2;
			
			if (alignment == ALIGN_BOTTOM_LEFT || alignment == ALIGN_MIDDLE_LEFT || alignment == ALIGN_DEFAULT)
			{
				x = 0;
			}
			
			if (alignment == ALIGN_BOTTOM_RIGHT || alignment == ALIGN_MIDDLE_RIGHT || alignment == ALIGN_TOP_RIGHT)
			{
				x = t.width - iw;
			}
			
			if (alignment == ALIGN_DEFAULT || alignment == ALIGN_TOP_CENTER || alignment == ALIGN_TOP_RIGHT)
			{
				y = 0;
			}
			
			if (alignment == ALIGN_BOTTOM_LEFT || alignment == ALIGN_BOTTOM_CENTER || alignment == ALIGN_BOTTOM_RIGHT)
			{
				y = t.height - ih;
			}
			
			g.drawImage(background, x, y, iw, ih, watcher);
		}
		else
		{
			if (tile)
			{
				int wr, hr;
				
				wr = iw;
				hr = ih;
				
				int px, py;
				int dx, dy;
				
				// Start tiling off-screen so the tiles end up centred
				if (wr > t.width)
				{
					px = iw - t.width;
					dx = -px / 2;
				}
				else
				{
					px = t.width % iw;
					dx = (px / 2) - iw;
				}
				
				if (hr > t.height)
				{
					py = ih - t.height;
					dy = -py / 2;
				}
				else
				{
					py = t.height % ih;
					dy = (py / 2) - ih;
				}
				
				for (int x = dx; x < t.width; x += iw)
				{
					for (int y = dy; y < t.height; y += ih)
					{
						g.drawImage(background, x, y, iw, ih, watcher);
					}
				}
			
				return;
			}
			
			// Cover mode takes the larger of the two ratios, so the image fills the whole area and
			// the overflow is cropped. A 400×400 image on 800×600 scales by 2.0 to 800×800 at
			// offset (0,-100).
			double vfactor = (double) t.width / (double) iw;
			double hfactor = (double) t.height / (double) ih;

			int nw = 0;
			int nh = 0;
			int offsetX = 0;
			int offsetY = 0;

			double ffactor;
			if (vfactor > hfactor)
			{
				ffactor = vfactor;
			}
			else
			{
				ffactor = hfactor;
			}
			
			nw = (int) (ffactor * (double) iw);
			nh = (int) (ffactor * (double) ih);
			offsetX = (t.width - nw) / 2;
			offsetY = (t.height - nh) / 2;
			
			// Cover mode draws only on a Graphics2D, and afterwards sets interpolation to nearest
			// neighbour.
			if (g instanceof Graphics2D)
			{
				Graphics2D g2d = (Graphics2D) g;
				
				g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
				g2d.drawImage(background, offsetX, offsetY, nw, nh, watcher);
				g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
				
			}
		}
	}

	
	/**
	 * Passes the point to every SliderController layer; other layers are skipped.
	 */
	public void broadcastClick(int x, int y)
	{
		for (int i = 0; i < layers.size(); i++)
		{
			
			if (layers.get(i) instanceof SliderController)
			{
				((SliderController) layers.get(i)).clickItems(x, y);
			}
			
			
		}		
	}
	
	/**
	 * Without a parent nothing happens. Otherwise the buffers are resized as needed and the
	 * backdrop is drawn into the back buffer, sized to the board.
	 */
	private void repaintBuffer()
	{
	
		if (parentContainer != null)
		{
			updateBuffers();
			if (backBuffer != null)
			{
				Graphics g2 = backBuffer.getGraphics();
				paintBackdrop(g2);
				g2.dispose();
			}
		}
		
		
	}
	/**
	 * Toggles inversion and flushes the maps, so calling it twice leaves the inversion as before.
	 */
	public void onSettingsChanged(DisplaySettings settings)
	{
		settings.toggleInverted();
		flushMaps();
	}
	
	/**
	 * Searches the input controller's queue, not the layers, and returns the first PanTool found
	 * or null.
	 */
	public PanTool findPanTool()
	{
		Vector list = input.getQueue();
		
		for (int i = 0; i < list.size(); i++)
		{
			Object object = list.get(i);
			
			if (object instanceof PanTool)
			{
				return (PanTool) object;
			}
		}
		
		return null;
	}
	
	/**
	 * The current scene is tried first, then ItemPanel and ItemRowLayout layers in paint order;
	 * the first hit wins, and null means nothing is at the point.
	 */
	public Cell findNodeAt(int x, int y)
	{
		Cell node;
		
		MapController renderer = getMapController();
		
		node = renderer.getCurrentScene().findNodeAt(x, y, settings);
		if (node != null) return node;
		
		for (int i = 0; i < layers.size(); i++)
		{
			Renderable renderable = (Renderable) layers.get(i);
			if (renderable instanceof ItemPanel)
			{
				ItemPanel layer = (ItemPanel) renderable;
				node = layer.findItemAt(x, y, settings);
				
				if (node != null) return node;
			}
			else
			if (renderable instanceof ItemRowLayout)
			{
				ItemRowLayout layer = (ItemRowLayout) renderable;
				node = layer.dispatchEvent(x, y, settings);
				
				if (node != null) return node;
			}
		}

		
		return null;
	}
	public void paintBackground(Graphics g, Dimension t)
	{
		if (g != null)
		{
			if (t == null) t = getSize();
			
			int offset = t.height / 2;
			
			// Darkened colour 1 sits at the edges and darkened colour 0 in the middle.
			paintGradientAt((Graphics2D) g, t, settings.darken(settings.getColor(1)), settings.darken(settings.getColor(0)), offset);
			
			if (backgroundImage != null)
			{
				// A background image is always aligned, so flag 12 matters only for the cached
				// image, where it chooses tiling over cover scaling.
				drawImageAligned(g, backgroundImage, true, t, settings.isFlagSet(12), imageAlignment);
			}
			else if (cachedImage != null)
			{
				drawImageAligned(g, cachedImage, false, t, settings.isFlagSet(12), imageAlignment);
			}
			
		
		}
	}
	public int getImageAlignment()
	{
		return imageAlignment;
	}
	public void addListener(EventSink sink)
	{
		input.addListener(sink);
	}
	/** The board's own item: its source is the component whose state the board shows. */
	public ViewItem getModel() { return request; }
	public void setCompact(boolean compact) { settings.setCompact(compact); }
	/**
	 * Like setEventRouting, it takes effect only before attachment.
	 */
	public void setInteractive(boolean interactive) { setEventRouting(interactive); }
	/**
	 * Returns the ready flag that updateBuffers sets.
	 */
	public boolean isActiveView() { return isReady(); }
	/** Lays the board out anew, e.g. after a new state or a changed split. */
	public void rebuild() { flushMaps(); firstLayout = true; onResize(); repaint(); }
	/**
	 * Forces the next onResize to lay out even if the size is unchanged.
	 */
	public void prepareSplitView() { firstLayout = true; onResize(); }
	public void reload() { rebuild(); }
	/** Drop actions (DnDConstants) the board accepts; 0 takes no drops. */
	public void setDropMode(int actions) { if (getDropTarget() != null) getDropTarget().setDefaultActions(actions); }
	public boolean hasPage(Renderable page) { return containsLayer(page); }
	/**
	 * A page can be both a layer and a sink, in which case both registrations are made.
	 */
	public void addPage(com.evnorex.core.ui.PanelComponent page) {
		if (page instanceof Renderable) addLayer((Renderable) page);
		if (page instanceof EventSink) addListener((EventSink) page);
	}
	/** A viewer adds its parts by kind: a layer is painted, a sink gets the board's items, a task listener its task events. */
	public void addComponent(Renderable layer) { addLayer(layer); }
	public void addComponent(EventSink sink) { addListener(sink); }
	/**
	 * Hands the listener to the input controller's dispatchEvent instead of registering it.
	 */
	public void addComponent(TaskListener listener) { input.dispatchEvent(listener); }
	public void register(Renderable layer) { addLayer(layer); }
	public void register(EventSink sink) { addListener(sink); }
	public DisplaySettings getConfigurator() { return getSettings(); }
	/** The display settings of the board (the same as getSettings). */
	public DisplaySettings getDisplaySettings() { return getSettings(); }
	/** Lays the board out again after a setting (font, flag, colour) changed. */
	public void refresh() { rebuild(); }
	/**
	 * A font change triggers a full rebuild.
	 */
	public void updateFont() { rebuild(); }
	/** Paints the board again as it stands. */
	public void redraw() { repaintBuffer(); repaint(); }
	
	/**
	 * Returns the loader typed as an EventSink; it is null until setImageLoader.
	 */
	public EventSink getImageLoader()
	{
		return imageLoader;
	}

	/** Lets the next frame announce the nodes to the image loader again. */
	public void resetTracker()
	{
		nodesSent = false;
	}
	

	
	/**
	 * Returns null without asking when TextUtil reports the location empty or no loader is set.
	 * Otherwise the shared request carries the code, the location, the running index and the
	 * disabled flag, and the loader's answer is read back from the same item.
	 */
	private Image loadImage(String uri, short purpose) 
	{
		Image finalImage = null;
		
		if (TextUtil.isEmpty(uri)) return finalImage;
		if (imageLoader == null) return finalImage;
		
		request.setSource(this);
		request.setCode(purpose);
		request.setCaption(uri);
		request.setIcon(finalImage);
		request.setIndex2(requestIndex);
		request.setEnabled(imageDisabled);
		
		
		// For code 206 the loader's copy is flushed first, so the image is fetched anew.
		if (purpose == 206) imageLoader.flushImage(uri);
		
		imageLoader.handle2(request);

		// The image, the next request index and the disabled flag all come from fields the loader
		// wrote during handle2.
		finalImage = request.getIcon();
		requestIndex = request.getIndex2();
		imageDisabled  = request.isEnabled();
	
		return finalImage;
	}
}
