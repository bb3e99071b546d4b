package com.evnorex.core;

import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.event.listeners.PanTool;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.model.NavigationController;
import com.evnorex.layout.ClusterLayout;
import com.evnorex.layout.ForceLayout;
import com.evnorex.layout.NodeCollection;
import com.evnorex.layout.RadialLayout;
import com.evnorex.layout.ThoughtLayout;
import com.evnorex.layout2.NeighborhoodLayout;
import com.evnorex.style.IntegerMap;
import com.evnorex.style.ZoneMap;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * The controller's job is to manage the UI state for the board and invoke
 * the layouts and their engines at appropriate times. This class also
 * incorporates the main event handling behavior for the UI but almost all
 * of the behavior is handled by the layouts themselves.
 */

public final class BoardController implements EventSink, Renderable
{
	private int pointerY;

	private boolean rendering;

	private Vector pendingTiles;

	private int moveStyle;

	private static final int stepFour = 4;

	public static final int scrollStep = -45;

	private static int narrowWidthLimit;

	public static short modeStyleB;

	private MessagePump gameThread;

	public static final int stepOne = 1;

	public static short modeStyleA;

	private short currentMode;

	private boolean pendingSave;

	public static short modeSingle;

	private boolean hasTimer;

	private ThoughtLayout sideRenderer;

	private boolean dragging;

	private Vector selectedTiles;

	public static final int stepTwo = 2;

	public static short modeCustom;

	public static final int stepThree = 3;

	public static final double zoomRatio = 2.3;

	private boolean inited;

	public static short modeDouble;

	private int frameCount;

	private GameCanvas view;

	public static final int modeNone = 0;

	private ImageMessage outgoing;

	public static short modeTriple;

	private Timer timer;

	private Vector lastMoves;

	private static int wideWidthLimit;

	private int phase = 0;

	private NavigationController game;

	public static final int maxTiles = 4;

	private ThoughtLayout renderer;


	private boolean needsRedraw = false;

	private boolean blocked;

	public static short modeQuint;

	public static final int maxRetries = 10;

	private EventSink listener;

	private ZoneMap moveCache;

	public static short modeNative;

	public static short modeQuad;

	private int pointerX;

	public static short modeStyleC;

	private TimerTask pendingTask;

	private Node2 focusTile;

	public static final double tileRatio = 1.6;

	public static float scaleFactor;

	public ViewSettings board;

	private boolean suspended;

	static
	{
		modeSingle = 1;
		modeDouble = 2;
		modeTriple = 3;
		modeQuad = 4;
		modeQuint = 5;
		modeNative = 105;
		modeStyleA = 106;
		modeStyleB = 107;
		modeStyleC = 108;
		modeCustom = 1000;
		narrowWidthLimit = 325;
		wideWidthLimit = 325;
		scaleFactor = 1.5F;
	}

	private boolean revealNode(final ViewSettings brd, final Node2 nd)
	{
		sideRenderer.copyStateFrom(renderer, true, brd, false);
		if (sideRenderer.isReachable(brd, nd)) {
			sideRenderer.nodesChanged(sideRenderer.getNodeList(), board);
			this.rebuildLayout(brd, sideRenderer, (int)((float)brd
					.getValue(1)/scaleFactor+0.5),
					false);
			return true;
		} else {
			return false;
		}
	}

	public void clearLayouts()
	{
		sideRenderer.updateNodes(board);
		renderer.updateNodes(board);
	}

	private void registerNode(final Node2 nd)
	{
		renderer.containsNode(nd);
		sideRenderer.containsNode(nd);
		refresh(true, false);
	}

	@Override
	public synchronized void handlePacket(final ImageMessage n)
	{
		if (n == null) {
			return;
		}
		switch (n.getOpcode()) {
		case 53:
			clearSelection();
			if (renderer.canRemove(n.getX(), n.getY(), true)) {
				game.setSelection((com.evnorex.core.view.Link2)null);
				break;
			}
			topicClick:
			{
				if (n.getModeCode() == 260 &&
						n.getTopic() != null &&
						n.getTopic().getKind() != 2 &&
						n.getTopic().getKind() != 3) {
					game.setSelection((com.evnorex.core.view.Link2)null);
					switch (n.getSubcode()) {
					case 264:
						outgoing.setCode((short) 178);
						outgoing.setItem(n.getItem());
						outgoing.setSender(this);
						if (listener != null) {
							listener.handlePacket(outgoing);
						}
						break;
					case 265:
					case 266:
					case 267:
					case 268:
					case 272:
						break;
					default:
						// any other subcode only clears the selection
						break topicClick;
					}
					Node2 idNd = n.getItem().getNode();
					TopicNode tn;
					if ( ( (tn = renderer.findNode(idNd)) != null) &&
								 tn.getShape() == 4) {
						moveCache.putItem(idNd, 0, moveCache.getItem(game
								.getCurrentThought(), 0));
						moveCache.putItem(idNd, 1, moveCache.getItem(game
								.getCurrentThought(), 1));
						moveCache.putItem(idNd, 2, moveCache.getItem(game
								.getCurrentThought(), 2));
						moveCache.putItem(idNd, 3, moveCache.getItem(game
								.getCurrentThought(), 3));
						moveCache.putInt(idNd, 0, moveCache.getInt(game
								.getCurrentThought(), 0));
						moveCache.putInt(idNd, 1, moveCache.getInt(game
								.getCurrentThought(), 1));
						moveCache.putInt(idNd, 2, moveCache.getInt(game
								.getCurrentThought(), 2));
						moveCache.putInt(idNd, 3, moveCache.getInt(game
								.getCurrentThought(), 3));
					}
					sendMove(n.getItem());
				} else if (n.getModeCode() == 260 &&
						n.getLink() != null) {
					game.setSelection(n.getLink());
				} else {
					game.setSelection( (com.evnorex.core.view.Link2)null);
				}
			}
			pointerX = n.getX();
			pointerY = n.getY();
			dragging = false;
			break;
		case 54:
			pointerX = n.getX();
			pointerY = n.getY();
			dragging = true;
			break;
		case 55:
			pointerX = n.getX();
			pointerY = n.getY();
			dragging = false;
			break;
		case 57:
			pointerX = n.getX();
			pointerY = n.getY();
			selectTile(pointerX, pointerY);
			break;
		case 59:
			if (!board.isBusy()) {
				pointerX = -99999;
				pointerY = -99999;
				clearSelection();
			}
			break;
		case 66:
			MouseWheelEvent ev;
			ev = (MouseWheelEvent) n.getPayload();
			if (renderer.centerBounds.contains(new Point(n.getX(), n.getY()))) {
				/*
				 * Over center bounds, resize font if necessary
				 */
				if (board.isVisible()) {
					int fsize = n.getBounds().getFontSize();
					fsize -= ev.getWheelRotation();
					if (fsize != n.getBounds().getFontSize()) {
						Graphics g = view.getGraphics();
						n.getBounds().applyFontSize(g, fsize);
						g.dispose();
						refresh(true, false);
					}
					needsRedraw = true;
				}
			} else if (currentMode == modeQuad) {
				/*
				 * The wheel zooms the force layout.
				 */
				if (ev.getWheelRotation() < 0) {
					ForceLayout.zoomIn();
				} else {
					ForceLayout.zoomOut();
				}
				needsRedraw = true;
			} else if (currentMode == modeSingle ||
					currentMode == modeTriple ||
					currentMode == modeDouble ) {
				int key = n.getKeyCode();
				if (key == 274 ||
						key == 276 ||
						key == 275 ||
						key == 277) {
					int skey = 0;
					switch (key) {
					case 274:
						skey = 0;
						break;
					case 275:
						skey = 1;
						break;
					case 276:
						skey = 2;
						break;
					case 277:
						skey = 3;
						break;
					default:
						break;
					}
					view.notifyPointer(skey, ev.getWheelRotation());
					needsRedraw = true;
				}
			} else {
				scrollBy(0, ev.getWheelRotation()*scrollStep);
				needsRedraw = true;
			}
			break;
		case 100:
			sendAll(view.getEventHandler());
			view.repaintIfRunning();
		case 352:
			view.repaintLater();
			refresh(false, false);
			Rectangle rec = board.getPanelBounds(1);
			short newMode = getMode();
			if (currentMode == modeSingle &&
					rec.width < narrowWidthLimit) {
				newMode = modeDouble;
			} else if (currentMode == modeDouble &&
					rec.width > wideWidthLimit) {
				newMode = modeSingle;
			}
			if (newMode == modeDouble) {
				Point pt = board.getPanelLocation(1);
				pt.y *= 0.6;
				board.adjustPoint(1, pt);
			}
			if (newMode != getMode()) {
				setModeOf(newMode);
				refresh(false, false);
			} else if (newMode == modeDouble) {
				refresh(false, false);
			}
			if (board.fontStyle != null &&
					board.fontStyle.getKind() == 1) {
				TopicNode tn;
				if ( (tn = board.fontStyle) != null) {
					TopicNode tn2 = renderer.findNode(tn.getTopic()
							.getNode());
					if (tn2 != null) {
						board.fontStyle = tn2;
					} else {
						clearSelection();
					}
				}
			}
			break;
		case 104:
		{
			focusTile = null;
			n.copyTo(outgoing);
			Node2 idNd = n.getItem().getNode();
			TopicNode tn2;
			if ( ( (tn2 = renderer.findNode(idNd)) != null) &&
						 tn2.getShape() == 4) {
				moveCache.putItem(idNd, 0, moveCache.getItem(game
						.getPreviousThought(), 0));
				moveCache.putItem(idNd, 1, moveCache.getItem(game
						.getPreviousThought(), 1));
				moveCache.putItem(idNd, 2, moveCache.getItem(game
						.getPreviousThought(), 2));
				moveCache.putItem(idNd, 3, moveCache.getItem(game
						.getPreviousThought(), 3));
				moveCache.putInt(idNd, 0, moveCache.getInt(game
						.getPreviousThought(), 0));
				moveCache.putInt(idNd, 1, moveCache.getInt(game
						.getPreviousThought(), 1));
				moveCache.putInt(idNd, 2, moveCache.getInt(game
						.getPreviousThought(), 2));
				moveCache.putInt(idNd, 3, moveCache.getInt(game
						.getPreviousThought(), 3));
			}
			focusItem(n.getBounds(), n.getItem());
			break;
		}
		case 108:
		case 114:
			registerNode(n.getItem().getNode());
			break;
		case 119:
			setGame(n.getGame());
			break;
		case 151:
			refresh(false, false);
			renderer.loadBackgrounds( (NodeCollection)null, board);
			break;
		case 152:
			refresh(true, false);
			renderer.loadBackgrounds( (NodeCollection)null, board);
			break;
		case 153:
			Node2[] cands = renderer.getNodeList().getIds()
				.toArray(new Node2[0]);
			game.loadThoughts(cands);
			break;
		case 157:
		case 158:
		case 179:
			renderer.sendRefreshMessage();
			break;
		case 172:
			changeMode(n.getModeCode(), (String)n.getPayload());
			break;

		case 173:
			showNode(board, n.getNode(), (Boolean) n.getPayload());
			break;

		case 174:
			revealNode(board,n.getNode());
			break;

		case 175:
			tryApply(board);
			break;

		case 176:
			requeueMoves(board);
			break;

		case 201:
			n.copyTo(outgoing);
			outgoing.setSender(this);
			listener.handlePacket(outgoing);
			outgoing.setPayload(null);
			outgoing.setCode((short) 203);
			listener.handlePacket(outgoing);
			break;

		case 202:
		case 209:
			n.copyTo(outgoing);
			outgoing.setSender(this);
			listener.handlePacket(outgoing);
			break;

		case 203:
			this.renderer.restoreNode(n.getAnchorNode(), n.getBoard());
			break;

		case 207:
			if (selectedTiles.size() > 0) {
				scheduleNotify();
			}
			if (pendingTiles.size() > 0) {
				flushPending();
			}
			break;

		case 210:
			n.copyTo(outgoing);
			restoreZones(true, (IntegerMap)outgoing.getPayload());
			break;

		case 211:
			applyPending(board);
			break;

		case 354:
			renderer.notifyNodeChange(n.getBounds(), n.getTopic());
			break;

		case 357:
			renderer.rebuildLinks(board);
			return;

		default:
			break;
		}
	}

	/**
	 * Schedule a timer to do the rendering, replacing any pending one.
	 */

	public synchronized void scheduleNotify()
	{
		if (pendingTask != null) {
			pendingTask.cancel();
		}
		pendingTask = new TimerTask() {
			@Override
			public void run() {
				BoardController.this.pendingTask = null;
				ImageMessage sm = new ImageMessage(this);
				sm.setCode((short) 211);
				BoardController.this.handlePacket(sm);
			}
		};
		timer.schedule(pendingTask, renderer.getOffset());
	}

	/**
	 * Triggers a re-layout of the current node. While suspended or while
	 * an animation is running the request is only remembered.
	 *
	 * @param doscan boolean animate the change
	 * @param forcelayout
	 */

	public void refresh(final boolean doscan, boolean forcelayout)
	{
		if (suspended || renderer.isAnimatingFrame()) {
			suspended = true;
			return;
		}
		Item nd = (game == null? null:game.getCurrentNode());
		loadItem(board, nd, doscan, forcelayout);
	}

	/** Asks for one more animation frame without a new layout (a fading link keeps painting). */
	public void refresh()
	{
		needsRedraw = true;
	}

	public boolean hasUnsavedMoves()
	{
		return !renderer.selectedId.equals(renderer.getNode(0).getTopicRef());
	}

	public void scrollBy(final int dx, final int dy)
	{
		if (renderer.onDoubleClick(board, moveCache, dx, dy)) {
			return;
		}
		Rectangle r = board.getPanelBounds(1);
		Point pt = board.getPanelLocation(1);
		pt.y += dy;
		int size = (int) ( (double) ( (int) ( ( (double) board.
												getFontSize() *
												BoardController.tileRatio) +
												0.5)) *
												BoardController.zoomRatio +
												0.5);
		if (pt.y > r.y + r.height - size) {
			pt.y = r.y + r.height - size;
		}

		if (pt.y < r.y + size) {
			pt.y = r.y + size;
		}

		board.adjustPoint(1, pt);
		refresh(false, false);
	}

	/**
	 * When true, a message pump is started the next time the game is set.
	 *
	 * @param val boolean
	 */

	public void setSuspended(final boolean val)
	{
		hasTimer = val;
	}

	/**
	 * Refreshes the hover selection and, once an animation has finished,
	 * notifies the listener so the layout can be saved.
	 */

	private void saveIfNeeded()
	{
		selectTile(pointerX, pointerY);
		Node2 nid = null;

		if (board.fontStyle != null) {
			nid = board.fontStyle.getTopicRef();
		}
		if (nid != null && board.dragState != 1 &&
				(board.fontStyle.flags & 0x10) == 0) {
			nid = null;
		}
		if (pendingSave) {
			outgoing.setCode((short) 200);
			outgoing.setSender(this);
			if (listener != null) {
				listener.handlePacket(outgoing);
			}
			if (suspended) {
				suspended = false;
				refresh(true, false);
			}
			pendingSave = false;
		}
	}

	/**
	 * Moves the next pending node to the selected list and schedules a
	 * notification when the game accepts it.
	 *
	 * @return boolean true while pending nodes remain
	 */

	synchronized private boolean flushPending()
	{
		if (pendingTiles.size() == 0) {
			return false;
		}
		Node2 nd = (Node2)pendingTiles.elementAt(0);
		pendingTiles.removeElementAt(0);
		selectedTiles.add(nd);
		if (game.updateNode(game.getNode(nd))) {
			scheduleNotify(); //handle results
			flushPending();
		}
		if (pendingTiles.size() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Set the current selected tile. Restrict the selection to the board
	 * panel only.
	 *
	 * @param atX int
	 * @param atY int
	 */

	private void selectTile(final int atX, final int atY)
	{
		PanTool guide = view.getFirstPaintable();
		if (board.isBusy() || board.queuedDraw) {
			return;
		}
		if (guide != null && guide.isPanning()) {
			clearSelection();
			return;
		}
		Rectangle r = board.getPanelBounds(0);
		if (!r.contains(atX, atY)) {
			clearSelection();
			return;
		}
		clearSelection();

		/*
		 * Hit test the region. Detect central box, hyperlink region,
		 * node or a line or nothing.
		 */

		board.hitCode = renderer.hitTestRegion(atX, atY);
		TopicNode node;
		if ( ( (node = renderer.findNodeAt(atX, atY, board)) != null)) {
			board.setStyleWithValue(node, this);
			view.updateCursorState();
		} else {
			com.evnorex.core.view.Link2 lpt;
			if ( ( (lpt = renderer.findLinkAt(board, atX, atY)) != null)) {
				board.setOverrideFile(lpt, this);
			} else {
				if (board.dragState == 0 &&
						board.isOptionSet(4) &&
						!board.isBusy() &&
						!renderer.isAnimatingFrame()) {
					if (board.isOptionSet(1)) {
						board.pendingDrop = renderer.isInHotZone(board, atX, atY,
								4);
					}
				}
			}
		}
	}

	/**
	 * Paint the overlay pass of the board.
	 */

	@Override
	public synchronized void paintOverlay(Graphics g, ViewSettings view)
	{
		paintBoard(g, view, true);
	}

	/**
	 * Get the primary renderer.
	 *
	 * @return ThoughtLayout
	 */

	public ThoughtLayout getRenderer()
	{
		return renderer;
	}

	/**
	 * Return a hit region code for the indicated point and its current
	 * board state.
	 *
	 * @param x int
	 * @param y int
	 * @return int
	 */

	public int hitTest(final int x, final int y)
	{
		return renderer.hitTestRegion(x, y);
	}

	/**
	 * Scroll the current selection into view without an animation step.
	 */

	public void scrollToSelection()
	{
		TopicNode node;
		if ( ( (node = renderer.getSelectedNode()) == null)) {
			return;
		} else {
			Rectangle r1 = board.getPanelBounds(0);
			Rectangle r2 = node.getBounds();
			if (!r1.contains(r2)) {
				/*
				 * Scroll item into view.
				 */
				if (r1.x < r2.x && r1.x + r1.width > r2.x + r2.width) {
					/*
					 * can fit just vertical scroll
					 */
					scrollBy(0, r1.y + r1.height / 3 -
								(r2.y + r2.height / 2));

				} else {
					scrollBy(r1.x + r1.width / 2 -
						(r2.x + r2.width / 2),
						r1.y + r1.height / 3 -
						(r2.y + r2.height / 2));
				}
			}
		}
	}

	public boolean canUndo()
	{
		return renderer.hasScrollbar();
	}

	/**
	 * Queue the node, or its parents, children and siblings, for display.
	 */

	public void showNode(final ViewSettings settings,
	final Node2 node, Boolean doEdit)
	{
		focusTile = node;
		boolean overFlow = false;
		if (doEdit != null) {
			overFlow = doEdit.booleanValue();
		} else {
			overFlow = !renderer.isOutOfBounds(focusTile);
		}
		if (!overFlow) {
			Vector vec = new Vector();
			vec.add(focusTile);
			queueMoves(vec);
		}
		else {
			Item item = game.getNode(focusTile);
			Vector vec = new Vector();
			vec.addAll(item.getParents());
			vec.addAll(item.getChildren());
			vec.addAll(item.getSiblings());
			queueMoves(vec);
		}
	}

	public void centerView()
	{
		view.extendBusy(100L);
	}

	public void setModeOf(final short value)
	{
		changeMode(value, null);
	}

	public void applyLayout(final ViewSettings settings, boolean rebuild)
	{
		sideRenderer.nodesChanged(sideRenderer.getNodeList(), board);
		sideRenderer.rebuildLinks(board);
		if (rebuild) {
			this.rebuildLayout(settings, sideRenderer,
				settings.getValue(1), false);
		}
		else {
			renderer.copyStateFrom(sideRenderer, false, null, false);
		}
	}

	/**
	 * Render the current view onto the graphics context.
	 *
	 * @param g Graphics
	 * @param view ViewSettings
	 * @param topArea boolean true for the overlay pass
	 */

	public synchronized void paintBoard(Graphics g, ViewSettings view,
	final boolean topArea)
	{
		if (topArea) {
			/*
			 * The overlay pass only paints.
			 */
			renderer.paintAll(g, view, true);
			return;
		}
		/*
		 * Wait briefly while a layout rebuild is in progress.
		 */

		int maxwait = 0;
		BoardController shell = this;
		while (shell.rendering && maxwait++ < BoardController.maxRetries) {
			System.out.println(unnamed.StringDecryptor.decrypt(""));
			try {
				Thread.sleep(10);
			} catch (Exception ex) {
			}
			shell = this;
		}

		if (phase == 1) {
			update(view);
		}
		/*
		 * After the frame is drawn, notify a save once the animation has
		 * finished.
		 */
		renderer.paintAll(g, view, false);
		saveIfNeeded();
	}

	private void sendAll(final EventSink sink)
	{
		renderer.setPersister(sink, board);
		sideRenderer.setPersister(sink, board);
	}

	/**
	 * Set the last move list.
	 *
	 * @param nodeList Vector
	 */

	public void setLastMoves(final Vector nodeList)
	{
		lastMoves = nodeList;
	}

	public void sendTo(final EventSink sink)
	{
		renderer.setEventSink(sink);
		sideRenderer.setEventSink(sink);
	}

	/**
	 * Returns true if the selected node fits horizontally inside the left
	 * panel.
	 *
	 * @return boolean
	 */

	public boolean isOnLeftEdge()
	{
		TopicNode selected;
		if ( ( (selected = renderer.getSelectedNode()) == null)) {
			return false;
		}
		Rectangle r1 = board.getPanelBounds(0);
		Rectangle r2 = selected.getBounds();
		if (r1.x < r2.x && r1.x + r1.width > r2.x + r2.width) {
			// can fit just vertical scroll
			return true;
		}
		return false;
	}

	/**
	 * Start an animated transition of the main layout towards the given
	 * layout over the given number of steps.
	 *
	 * @param shell ThoughtLayout
	 * @param finishStyle boolean
	 */

	private void rebuildLayout(final ViewSettings view, ThoughtLayout shell,
							   final int maxsteps, final boolean finishStyle)
	{
		rendering = true; //indicate we are doing work
		int max = maxsteps;
		if (max < 2) {
			max = 1;
		}
		pruneLinks(shell);
		renderer.attachLayout(view, shell, max, finishStyle);
		renderer.nodesChanged(renderer.getNodeList(), board);
		renderer.rebuildLinks(board);
		phase = 1;
		frameCount = max + 1;
		rendering = false;
	}

	public BoardController(final ViewSettings brd, GameCanvas gcv)
	{
		currentMode = 0;
		frameCount = 0;
		pendingSave = false;
		moveCache = new ZoneMap();
		lastMoves = new Vector();
		board = null;
		view = null;
		game = null;
		listener = null;
		outgoing = null;
		suspended = false;
		dragging = false;
		moveStyle = 0;
		rendering = false;
		inited = false;
		focusTile = null;
		pendingTiles = new Vector(); //pending selection
		selectedTiles = new Vector(); //queued for selection
		timer = new Timer(true);
		pendingTask = null;
		hasTimer = false;
		blocked = false;
		renderer = new ThoughtLayout(this);
		sideRenderer = new ThoughtLayout(this);
		currentMode = modeSingle;
		renderer.setController(this);
		sideRenderer.setController(this);
		board = brd;
		view = gcv;
		outgoing = new ImageMessage(this);
	}

	private void sendMove(final Item item)
	{
		if (item == null) {
			return;
		}
		outgoing.setSender(this);
		outgoing.setItem(item);
		outgoing.setCode((short) 52);
		listener.handlePacket(outgoing);
	}

	/**
	 * Determine if the user can actually see the current selection.
	 *
	 * @return boolean
	 */

	public boolean isOffScreen()
	{
		TopicNode selected;
		if ( ( (selected = renderer.getSelectedNode()) == null)) {
			return true;
		}
		Rectangle r1 = board.getPanelBounds(0);
		Rectangle r2 = selected.getBounds();
		return !r1.contains(r2);
	}

	/**
	 * Paint the main pass of the board.
	 *
	 * @param g Graphics
	 * @param view ViewSettings
	 */

	@Override
	public synchronized void paint(Graphics g, ViewSettings view)
	{
		paintBoard(g, view, false);
	}

	private void queueMoves(final Vector items)
	{
		pendingTiles.addAll(items);
		flushPending();
	}

	/**
	 * Return the side layout engine.
	 *
	 * @return ThoughtLayout
	 */

	public ThoughtLayout getSideRenderer()
	{
		sideRenderer.copyStateFrom(renderer, false, null, false);
		return sideRenderer;
	}

	/**
	 * Requests the list of all move nodes.
	 *
	 * @return Vector
	 */

	public Vector getMoveList()
	{
		return sideRenderer.getSectionLists();
	}

	/**
	 * Removes type 3 links anchored at nodes that drop out of the given
	 * layout, unless the store is read only.
	 */

	private void pruneLinks(final ThoughtLayout renderer)
	{
		if (game.getPrimaryStore().isReadOnly()) {
			return;
		}
		ArrayList all = this.renderer.getNodeList().getIds();
		all.removeAll(renderer.getNodeList().getIds());
		for (Iterator e1 = all.iterator(); e1.hasNext(); ) {
			Node2 base = (Node2)e1.next();
			Set links = game.getLinks(base, 1);
			links.addAll(game.getLinks(base, 2));
			links.addAll(game.getLinks(base, 3));
			for (Iterator e2 = links.iterator(); e2.hasNext(); ) {
				Node2 tid = (Node2)e2.next();
				Link2 lnk = game.getLink(base, tid);
				if (lnk.getSourceSlot() == 3) {
					if ( (lnk.getSource().equals(base) &&
							lnk.getTargetSlot() == 0) ||
							(lnk.getTarget().equals(base) &&
							lnk.getTargetSlot() == 1)) {
						game.removeLinks(lnk.getSource(), lnk.getTarget());
					}
				}
			}
		}
	}

	/**
	 * Blocks animation updates until resetDrag is called.
	 */

	public void markDirty()
	{
		blocked = true;
	}

	public boolean hasPending()
	{
		if (renderer.isAnimatingFrame() || sideRenderer.isAnimatingFrame()) {
			return true;
		} else {
			return false;
		}
	}

	private void clearSelection()
	{
		if (board.matchesValue(this)) {
			board.reset();
		}
	}

	private boolean canMove()
	{
		if (game == null || game.isOpen() || board.isOptionSet(3)) {
			return true;
		} else {
			return false;
		}
	}

	private void focusItem(final ViewSettings view, final Item item)
	{
		if (item == null) {
			return;
		}
		//Get focus node style.
		int style = 0;
		int otherStyle = 0;
		TopicNode fn;
		if ( ( (fn = renderer.findNode(item.getNode())) != null)) {
			style = fn.getShape();
			otherStyle = fn.flags;
		}
		if (fn != null && fn.getBounds()
				.contains(pointerX, pointerY) &&
				renderer.centerBounds.contains(pointerX, pointerY)) {
			if (otherStyle == 6) {
				moveCache.clearZone(item.getNode());
			}
		}
		moveStyle = style;
		sideRenderer.selectThought(view, item, moveCache, moveStyle, true);
		sideRenderer.nodesChanged(sideRenderer.getNodeList(), board);
		sideRenderer.rebuildLinks(board);
		this.rebuildLayout(view, sideRenderer,
					   view.getValue(1), true);
	}

	/**
	 * Worker method which lays out the given item in the side layout and
	 * either animates towards it or copies it straight into the main one.
	 *
	 * @param brd ViewSettings
	 * @param item Item
	 * @param doscan boolean animate the change
	 * @param finishStyle boolean
	 */

	private void loadItem(final ViewSettings brd, final Item item,
	final boolean doscan,
	final boolean finishStyle)
	{
		System.currentTimeMillis();
		if (suspended || renderer.isAnimatingFrame()) {
			suspended = true;
			return;
		}

		sideRenderer.copyStateFrom(renderer, false, null, false);
		if (item == null) {
			return;
		}
		moveStyle = 6;
		sideRenderer.selectThought(brd, item, moveCache, moveStyle,
									finishStyle);
		sideRenderer.nodesChanged(sideRenderer.getNodeList(), board);
		sideRenderer.rebuildLinks(board);
		if (doscan) {
			this.rebuildLayout(brd, sideRenderer, (int)((float)brd
					.getValue(1)/scaleFactor+0.5),
					false);
		}
		else {
			pruneLinks(sideRenderer);
			renderer.copyStateFrom(sideRenderer, false, null, false);
		}
	}

	public Vector getLastMoves()
	{
		return lastMoves;
	}

	/**
	 * Advance a running animation by one frame and flag a save once it
	 * has completed.
	 */

	@Override
	public synchronized void update(final ViewSettings view)
	{
		if (blocked) {
			return;
		}
		needsRedraw |= board.isBusy();
		if (phase != 0 || needsRedraw || renderer.isDirty() ) {
			if (renderer.isDirty()) {
				this.view.extendBusy(1000L);
			} else {
				this.view.extendBusy(0L);
			}
			needsRedraw = renderer.advanceAnimation(view);
			phase++;
			if (phase >= frameCount) {
				phase = 0;
				pendingSave = true;
			}
		}
	}

	public void resetDrag()
	{
		blocked = false;
	}

	/**
	 * Return the current layout mode used to implement the board.
	 * @return short
	 */

	public short getMode()
	{
		return currentMode;
	}

	/** The layout of the board's main view: its nodes and links. */
	public ThoughtLayout getBoard()
	{
		return renderer;
	}

	/** The data of the link the board has selected, or null when no link is selected. */
	public Link2 getLink()
	{
		com.evnorex.core.view.Link2 selected = board == null ? null : board.getFile();
		return selected == null ? null : selected.getLinkData();
	}

	/** The board is in VIEW_ONLY state until a layout mode is chosen. */
	public static final int VIEW_ONLY = modeNone;
	private boolean resetRequested;
	private boolean panLocked;

	public int getState()
	{
		return currentMode;
	}

	public boolean isResetRequested()
	{
		return resetRequested;
	}

	public void setResetRequested(boolean resetRequested)
	{
		this.resetRequested = resetRequested;
	}

	public boolean isPanLocked()
	{
		return panLocked;
	}

	public void setPanLocked(boolean panLocked)
	{
		this.panLocked = panLocked;
	}

	@Override
	public void attachTo(EventSink ch)
	{
		listener = ch;
	}

	/**
	 * Applies the selected nodes to the current layout.
	 *
	 * @param view ViewSettings
	 */

	synchronized private boolean applyPending(final ViewSettings view)
	{
		sideRenderer.copyStateFrom(renderer, true, view, false);
		boolean result = false;
		for (int i = 0; i < selectedTiles.size(); i++) {
			Node2 id1 = (Node2)selectedTiles.get(i);
			result |= sideRenderer.expandAround(view, id1, moveCache,
											 moveStyle);
		}
		sideRenderer.rebuildLinks(view);
		sideRenderer.updateNodes(view);
		selectedTiles.removeAllElements();
		int times = 1;
		if (result) {
			times = (int)((float)view.getValue(1)
					/scaleFactor+0.5);
			sideRenderer.nodesChanged(sideRenderer.getNodeList(), board);
			rebuildLayout(view, sideRenderer, times, false);
			refresh(true, false);
		}
		return result;
	}

	private boolean tryApply(final ViewSettings brd)
	{
		sideRenderer.copyStateFrom(renderer, true, brd, false);
		if (sideRenderer.canUndo(brd)) {
			sideRenderer.nodesChanged(sideRenderer.getNodeList(), board);
			this.rebuildLayout(brd, sideRenderer, (int)((float)brd
					.getValue(1)/scaleFactor+0.5),
					false);
			return true;
		}
		return false;
	}

	private void restoreZones(final boolean doRebuild, final IntegerMap oMap)
	{
		if (oMap == null) {
			return;
		}
		moveCache.clearZone(game.getCurrentThought());
		moveCache.putInt(game.getCurrentThought(), 0,
					oMap.get(0));
		moveCache.putInt(game.getCurrentThought(), 1,
					oMap.get(1));
		moveCache.putInt(game.getCurrentThought(), 2,
					oMap.get(2));
		moveCache.putInt(game.getCurrentThought(), 3,
					oMap.get(3));
		refresh(doRebuild, false);
	}

	/**
	 * Returns true if a game is set and the layout can expand.
	 * @return boolean
	 */

	public boolean hasGame()
	{
		if (game == null) {
			return false;
		}
		return renderer.isExpandable();
	}

	/**
	 * Get the center of the board.
	 *
	 * @return Point
	 */

	public Point getCenter()
	{
		Point t = new Point(renderer.centerBounds.x +
							renderer.centerBounds.width / 2,
							renderer.centerBounds.y +
							renderer.centerBounds.height / 2);
		return t;
	}

	/**
	 * Change the mode to use a different engine.
	 *
	 * @param newMode short
	 * @param classString String
	 */

	public void changeMode(final short newMode, final String classString)
	{
		Class chosen = null;
		short nmode = newMode;
		if ( (nmode) == modeCustom) {
			if ( (classString == null || classString.length() == 0)) {
				System.err.println(unnamed.StringDecryptor.decrypt(""));
				return;
			} else {
				try {
					chosen = ClassLoader.getSystemClassLoader()
						.loadClass(classString);
				} catch (ClassNotFoundException ex) {
					System.err.println(unnamed.StringDecryptor.decrypt("")
									 + classString);
					return;
				}

			}
		} else if (nmode == currentMode) {
			return;
		}
		currentMode = nmode;
		EventSink sink = renderer.getNotifier();
		EventSink persist = renderer.getPersister();
		ThoughtLayout oldRenderer = renderer;
		ThoughtLayout otherRenderer = sideRenderer;
		if (nmode == modeDouble) {
			renderer = new ClusterLayout(this);
			sideRenderer = new ClusterLayout(this);
		} else if (nmode == modeTriple) {
			renderer = new RadialLayout(this);
			sideRenderer = new RadialLayout(this);
		} else if (nmode == modeQuad) {
			renderer = new ForceLayout(this);
			sideRenderer = new ForceLayout(this);
		} else if (nmode == modeQuint) {
			renderer = new NeighborhoodLayout(this);
			sideRenderer = new NeighborhoodLayout(this);
		} else if (nmode == modeCustom) {
			Object obj = null;
			try {
				obj = chosen.newInstance();
				renderer = (ThoughtLayout)obj;
				obj = chosen.newInstance();
				sideRenderer = (ThoughtLayout)obj;
			} catch (Exception ex) {
				System.err.println(unnamed.StringDecryptor.decrypt("")
									 + ex.getMessage());
				ex.printStackTrace();
				nmode = modeSingle;
				renderer = new ThoughtLayout(this);
				sideRenderer = new ThoughtLayout(this);
			}
		} else {
			renderer = new ThoughtLayout(this);
			sideRenderer = new ThoughtLayout(this);
		}
		renderer.copyStateFrom(oldRenderer, false, board, false);
		sideRenderer.copyStateFrom(otherRenderer, false, board, false);
		renderer.setController(this);
		sideRenderer.setController(this);
		renderer.setThoughtGraph(game);
		sideRenderer.setThoughtGraph(game);
		renderer.setEventSink(sink);
		sideRenderer.setEventSink(sink);
		renderer.setPersister(persist, board);
		sideRenderer.setPersister(persist, board);
		refresh(true, false);
	}

	/**
	 * Set the navigation controller on both layouts and restart the
	 * message pump if one is enabled.
	 *
	 * @param value NavigationController
	 */

	private void setGame(final NavigationController value)
	{
		game = value;
		renderer.setThoughtGraph(game);
		sideRenderer.setThoughtGraph(game);
		if (gameThread != null) {
			gameThread.halt();
			gameThread.shutdown();
		}
		if (hasTimer) {
			gameThread = new MessagePump(game, this);
			gameThread.start();
			game.addListener(gameThread);
		}
	}

	private boolean requeueMoves(final ViewSettings brd)
	{
		Vector vec;

		if ( (vec = renderer.getDetachedNodes()) == null) {
			return false;
		}

		if (vec.size() == 0) {
			return false;
		}

		queueMoves(vec);

		return true;
	}

}
