/*
 * Keeps an ordered, capacity-limited list of item ids and shows each one as a piece laid out left
 * to right in a panel area, mirroring the list into the settings' recent list. Incoming packets
 * drive the board. Code 100 wires in the settings, navigation store, toolbar listener and renderer
 * sink, loads the saved list and sets ready, which most other handlers require. Other codes record
 * the mouse, select pieces, accept and reorder dragged items, or trigger relayout. Adding,
 * inserting or removing an item ends in relayout, which rebuilds the pieces and pushes them
 * through syncState to the remote sink and the serializer. Painting and hit-testing read the
 * pieces collection and do nothing while suspended.
 */
package com.evnorex.tooltip;

import com.evnorex.core.BoardController;
import com.evnorex.core.GameCanvas;
import com.evnorex.core.NodeStyle;
import com.evnorex.core.Renderable;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.layout.NodeCollection;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.NodeParser;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;

import unnamed.StringDecryptor;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

final public class PieceBoard implements Renderable, EventSink
{
	/**
	 * Renderer sink that receives piece-state packets; it stays null until code 100 finds
	 * settings, so sendState and syncState are skipped before then.
	 */
	private EventSink remote;
	/**
	 * Topic captured by code 56 while the settings are in mode 1; code 55 uses it to add or
	 * reorder a piece and then clears it.
	 */
	private Item dragItem;
	/**
	 * Set by attachTo; attach sends the shared packet here, so attachTo must run before any packet
	 * needs forwarding.
	 */
	private EventSink sink;
	/**
	 * False until code 100 is handled; persistItem, logInsert and most packet cases check it
	 * first.
	 */
	private boolean ready;
	/**
	 * One message reused for every outgoing packet and as the copy of each incoming one; each send
	 * overwrites only the fields it sets.
	 */
	private ImageMessage packet;
	/**
	 * Scratch collection that layoutItems fills before copying it into pieces.
	 */
	private NodeCollection laidOut;
	/**
	 * Toolbar listener that receives label and name packets; null when no toolbar was supplied.
	 */
	private EventSink serializer;
	/**
	 * Settings taken from the setup packet; null before code 100.
	 */
	private ViewSettings pane;
	private static final int NONE = 0;
	private int hoverIndex;
	/**
	 * Upper bound on items; addItem and insertItem refuse new ids once it is reached.
	 */
	private int maxCount;
	/**
	 * Panel area used for click tests; layoutItems overwrites its height with the pieces' height.
	 */
	private Rectangle bounds;
	/**
	 * Ordered Node2 ids that define what the board shows; pieces is derived from it by relayout.
	 */
	private Vector items;
	/**
	 * Last mouse position from packets: -1 initially and -99999 after code 59, so a later click at
	 * it falls outside bounds.
	 */
	private int mouseX;
	private boolean suspended;
	/**
	 * Panel area shrunk by 4 pixels on each side horizontally; layoutItems lays out inside it.
	 */
	private Rectangle contentBounds;
	public static final int DEFAULT_CAPACITY = 20;
	private static final int NO_INDEX = -1;
	private static final int STATE_READY = 1;
	/**
	 * Resolves ids to Items during layout and loading.
	 */
	private NavigationController itemStore;
	/**
	 * Currently laid-out pieces, read by paint, hit tests and lookups; copyFrom and findByItem
	 * lock it.
	 */
	private NodeCollection pieces;
	private int mouseY;
	private GameCanvas toolbar;
	/**
	 * Supplies the renderer used for painting, hit regions and packet paint data.
	 */
	private BoardController settings;

	// Replace the current pieces with the given nodes
	private void copyFrom(NodeCollection sourceNodes)
	{
		// Locking keeps findByItem, which locks the same object, from scanning a half-filled
		// collection.
		synchronized(pieces)
		{
			pieces.clear2();
			TopicNode node;

			for (int x = 0,max = sourceNodes.size(); x < max; x++)
			{
				node = sourceNodes.getNode(x);
				pieces.addNode(node);
			}
		}
	}

	//---------------------------------------------------------------------
	// Remove every current item that is not in the given list, then add
	// the listed items that are not present yet.
	public void setItems(List theWant)
	{
		Node2 existing;

		// Walks backwards so removing the current entry does not shift entries still to be
		// visited; each removal also updates the recent list and relays out.
		for (int x = items.size() - 1; x >= 0; x--)
		{
			existing = (Node2) items.get(x);

			boolean keep = false;
			for (int y = 0; y < theWant.size(); y++)
			{
				Node2 wanted = (Node2) theWant.get(y);
				if ((wanted != null) & wanted.equals(existing))
				{
					keep = true;
					break;
				}
			}

			if (!keep)
			{
				removeItem(existing);
			}
		}


		// addItem skips ids already present and stops at maxCount, so only missing ones are
		// appended in list order; for items [A,B,C] and wanted [C,D], A and B go and D is
		// appended, giving [C,D].
		for (int x = 0; x < theWant.size(); x++)
		{
			// add any new item:
			addItem((Node2) theWant.get(x));
		}
	}

	//---------------------------------------------------------------------
	private void notifyPieceAdded(final ViewSettings pane, final TopicNode piece)
	{
		// Wraps one piece in a fresh collection and sends it through sendState, which only acts
		// when a remote sink exists.
		if (remote != null)
		{
			NodeCollection nodes = new NodeCollection();
			nodes.addNode(piece);
			sendState(pane, nodes);
		}
	}

	//---------------------------------------------------------------------
	/**
	   *  Prevent this Board from painting or hit-testing its pieces until
	   *  resume() is called.
	   */
	public void suspend()
	{
		suspended = true;
	}

	//---------------------------------------------------------------------
	@Override
	public void paintOverlay(Graphics canvas, ViewSettings pane)
	{
		paintAll(canvas, pane, true);
	}

	//------------------------------------------------------------------------
	private void recordReorder(Node2 newItem, Node2 before)
	{
		// Passes both ids as strings to the settings' recent-list replacement.
		this.pane.replaceRecent(newItem.toString(), before.toString());
	}

	//==========================================================================
	public void insertItem(int index, Node2 item)
	{
		// An index at or past the end appends through addItem; a negative index inserts at the
		// front; a full board or an id already present leaves everything unchanged.
		if (index >= items.size())
		{
			addItem(item);
		}
		else
		{
			if ((items.size() < maxCount) && !containsItem(item))
			{
				items.add(index < 0 ? 0 : index, item);
				logInsert(index, item);

				relayout();
			}
		}
	}

	//---------------------------------------------------------------------
	// Replace all current Items in the List with the ids of the given pieces
	private void reloadItems(NodeCollection nodes)
	{
		TopicNode piece;
		final Iterator iter = nodes.snapshotIterator();
		Node2 id;

		// Rebuilds the list from the pieces' topic refs in their current order and replaces the
		// whole recent list; it does not relayout, so callers must.
		items.removeAllElements();

		for (; iter.hasNext();)
		{
			piece = (TopicNode) iter.next();
			id = piece.getTopicRef();
			items.addElement(id);
		}

		this.pane.replaceRecentList(items);
	}

	//---------------------------------------------------------------------
	public Node2 getItem(int index)
	{
		// An index past the end gives null; a negative index makes Vector.get throw
		// ArrayIndexOutOfBoundsException.
		if (index >= items.size())
		{
			return null;
		}
		else
		{
			return (Node2) items.get(index);
		}
	}

	//---------------------------------------------------------------------
	//	addItem(item)
	//---------------------------------------------------------------------
	public void addItem(Node2 item)
	{
		// With the default capacity of 20, a 21st distinct id is ignored, as is any repeat;
		// accepted ids are saved to the recent list once ready, then laid out.
		if ((items.size() < maxCount) && !containsItem(item))
		{
			items.addElement(item);

			persistItem(item);
			relayout();
		}
	}

	//---------------------------------------------------------------------
	// Find the piece whose center is nearest to the right of xPos,
	// ignoring the piece that shows the same topic as skip
	private TopicNode findNeighbor(final int xPos, final TopicNode skip)
	{
		TopicNode result = null;
		TopicNode piece;
		int currPos;
		// Sentinel larger than any expected center; if no piece center lies right of xPos the
		// result stays null, and placeDragged then appends at the end. With centers 50, 120 and
		// 200 and xPos 100, the piece at 120 is chosen.
		int lowestPos = 999999;

		if (pieces.size() == 0)
			return result;

		for (final Iterator iter = pieces.snapshotIterator(); iter.hasNext();)
		{
			piece = (TopicNode) iter.next();

			if (piece.getTopicRef().equals(skip.getTopicRef()))
				continue;

			currPos = (int) piece.getBounds().getCenterX();

			if ((currPos > xPos) && (currPos < lowestPos))
			{
				lowestPos = currPos;
				result = piece;
			}
		}

		return result;
	}

	//=========================================================================
	@Override
	public void attachTo(EventSink s)
	{
		sink = s;
	}

	//------------------------------------------------------------------------
	private void persistItem(Node2 item)
	{
		if (ready)
		{
			String itemName = item.toString();

			this.pane.addRecent(itemName);
		}
	}

	//---------------------------------------------------------------------
	private void layoutItems(final Vector orderedItems, final Rectangle areaWidth)
	{
		// Clears pieces directly; laidOut keeps its old contents until the next full layout.
		if (orderedItems.size() == 0 || this.pane == null)
		{
			pieces.truncate(0);
			return;
		}

		// Copies the rectangle so contentBounds, which the caller passes, is not changed by the
		// margin.
		Rectangle displayArea = new Rectangle(areaWidth);

		final int fontPixels = this.pane.getFontSize();

		// Keep half a font size free on the left
		int painterMarginWidth = fontPixels / 2;
		// With a 12-pixel font the area starts 6 pixels further right and is 6 pixels narrower.
		displayArea.x += painterMarginWidth;
		displayArea.width -= painterMarginWidth;

		laidOut.truncate(0);

		Node2 id;
		TopicNode piece;

		int gapSize = fontPixels;
		int x;
		int totalTipWidth = 0;
		int nodeHeight = 0;

		int[] tipWidth = new int[orderedItems.size()];

		// Start by measuring size of each piece:
		for (int c = 0; c < orderedItems.size(); c++)
		{
			id = (Node2) orderedItems.elementAt(c);


			// Tries the already-loaded node first and only then asks the store to load it.
			Item placingTopic = itemStore.getNode(id);
			if (placingTopic == null)
			{
				placingTopic = this.itemStore.getOrLoadNode(id);
			}

			if (placingTopic == null)
			{
				// An id that cannot be resolved is printed and dropped from items, which also
				// removes it from the recent list; its width slot stays 0.
				System.out.println(StringDecryptor.decrypt("") + id);
				removeItem(id);
				continue;
			}

			// Measuring piece, bound at the origin with the full area width as its limit.
			piece = new TopicNode(2);

			piece.bindTo(this.pane, placingTopic, 0, 0, 0, fontPixels,
						 displayArea.width, 0, this.settings.getRenderer(),
						 createPiece(placingTopic, pane));

			NodeCollection mated = new NodeCollection();
			mated.addNode(piece);

			// Syncs before measuring, so the serializer can replace labels and images that affect
			// the measured size.
			this.syncState(mated, this.pane);

			// Lay out without painting to learn the piece's size
			piece.layout(null, this.pane);

			tipWidth[c] = piece.getBounds().width;
			nodeHeight = piece.getBounds().height;
			totalTipWidth += piece.getBounds().width;
			// The board's hit area takes the height of the last measured piece.
			bounds.height = nodeHeight;
		}

		// Shrink the pieces proportionally when they don't fit
		final int innerWidth = displayArea.width
							   // less the total size of gaps that come with this number of pieces
							   - (gapSize * (orderedItems.size() - 1));

		if (totalTipWidth > innerWidth)
		{
			// Widths totalling 600 in 452 pixels scale by about 0.753, so a width of 100 rounds to
			// 75.
			final double currentScale = (double) innerWidth / (double) totalTipWidth;
			for (int c = 0; c < orderedItems.size(); c++)
			{
				tipWidth[c] = (int) (0.5 + (tipWidth[c] * currentScale));
			}
		}

		// Place pieces left to right
		x = displayArea.x;
		for (int c = 0; c < orderedItems.size(); c++)
		{
			id = (Node2) orderedItems.elementAt(c);

			// This pass only uses loaded nodes, so ids the first pass could not resolve are
			// skipped.
			Item placingTopic = itemStore.getNode(id);

			if (placingTopic == null)
			{
				continue;
			}

			piece = new TopicNode(2);

			piece.bindTo(this.pane, placingTopic, x + (tipWidth[c] / 2), (nodeHeight / 2), 0,
						 fontPixels, tipWidth[c], 0, this.settings.getRenderer(),
						 createPiece(placingTopic, this.pane));

			x = x + tipWidth[c] + gapSize;

			laidOut.addNode(piece);
		}

		// Syncs the whole final set once more before it replaces the painted pieces.
		this.syncState(laidOut, this.pane);

		copyFrom(laidOut);
	}

	//---------------------------------------------------------------------
	// Half the font size.
	private int computeHalfWidth()
	{
		// A 12-pixel font gives 6, and computeMaxWidth turns that into 9.
		return (int) (pane.getFontSize() * 0.5);
	}

	/** The piece at the point (as pick), for the canvas' hit search. */
	public TopicNode findNodeAt(final int x, final int y, final ViewSettings pane)
	{
		return pick(x, y, pane);
	}

	/** The piece of the item with the id, or null. */
	public TopicNode find(Node2 id)
	{
		// Looks up by piece id first and then falls back to scanning for a piece whose topic key
		// equals the id.
		TopicNode piece = getPiece(id);
		return piece != null ? piece : findByItem(id);
	}

	//---------------------------------------------------------------------
	public TopicNode getPiece(Node2 pieceID)
	{
		return pieces.getNodeById(pieceID);
	}

	//---------------------------------------------------------------------
	private TopicNode findByItem(Node2 id)
	{
		TopicNode piece;
		Item topic;

		synchronized (pieces)
		{
			for (Iterator
					i = pieces.snapshotIterator(); i.hasNext();)
			{
				piece = (TopicNode) i.next();
				if (piece != null)
				{
					topic = piece.getTopic();
					if ((topic != null) && (topic.getKey().equals(id)))
					{
						return piece;
					}
				}
			}
		}

		return null;
	}

	//---------------------------------------------------------------------
	private void paintPieces(final Graphics canvas, final ViewSettings pane, final boolean toDraw)
	{
		ViewSettings mypane = pane;

		// The selected piece and the drag handle are drawn last, so that
		// they stay on top of the other pieces
		TopicNode piece;
		TopicNode selectedPiece = null;
		TopicNode dragHandle = null;
		boolean normal;

		for (final Iterator iter = pieces.snapshotIterator(); iter.hasNext();)
		{
			piece = (TopicNode) iter.next();
			normal = true;

			// The settings' fontStyle marks the selected piece; it matches when it is equal and of
			// the same kind.
			if (pane.fontStyle != null)
			{
				if (piece.equals(pane.fontStyle))
				{
					if (piece.getKind() == pane.fontStyle.getKind())
					{
						selectedPiece = piece;
						normal = false;
					}
				}
			}

			// The settings' style marks the drag handle, matched the same way.
			if (pane.style != null)
			{
				if ((piece.getKind() == pane.style.getKind()) && piece.equals(pane.style))
				{
					dragHandle = piece;
					normal = false;
				}
			}

			// only pieces whose highlighting matches the requested pass are drawn
			if (piece.isHighlighting() != toDraw)
			{
				normal = false;
			}

			if (normal)
			{
				// Pieces with an image are drawn unselected, while the selected piece and the drag
				// handle are drawn selected only when they have no image.
				if (piece.hasImage())
				{
					piece.setSelected(false);
				}
				piece.paintWithMap(canvas, mypane, settings.getRenderer());
				piece.paintDecoration(canvas, mypane);
			}
		}

		// The selected piece and the handle are painted in both passes, whatever their
		// highlighting.
		if ((selectedPiece != null))
		{
			if (!selectedPiece.hasImage())
			{
				selectedPiece.setSelected(true);
			}
			selectedPiece.paintWithMap(canvas, mypane, settings.getRenderer());
			// The overlay is left out while the piece is fading.
			if (!selectedPiece.isFading())
			{
				selectedPiece.paintOverlay(canvas, mypane, settings.getRenderer());
			}
			selectedPiece.paintDecoration(canvas, mypane);
		}

		if ((dragHandle != null))
		{
			if (!dragHandle.hasImage())
			{
				dragHandle.setSelected(true);
			}
			dragHandle.paintWithMap(canvas, mypane, settings.getRenderer());
			if (!dragHandle.isFading())
			{
				dragHandle.paintOverlay(canvas, mypane, settings.getRenderer());
			}
			dragHandle.paintDecoration(canvas, mypane);
		}
	}

	//---------------------------------------------------------------------
	private void logInsert(int index, Node2 item)
	{
		if (ready)
		{
			String itemName = item.toString();

			this.pane.insertRecent(index, itemName);
		}
	}

	//---------------------------------------------------------------------
	private void handleClick(final int mx, final int my)
	{
		// While the settings report busy, clicks are ignored entirely.
		if (this.pane.isBusy())
		{
			return;
		}

		// Don't respond if user clicked outside of our drawing area
		if (!bounds.contains(mx, my))
		{
			refresh();
			return;
		}

		// Stores the renderer's hit region for the click in the settings before refresh runs.
		pane.hitCode = settings.getRenderer().hitTestRegion(mx, my);

		refresh();

		TopicNode piece;

		if ((piece = pick(mx, my, pane)) != null)
		{
			// The hit piece becomes the settings' style with this board as its value, which is
			// what refresh later matches against.
			pane.setStyleWithValue(piece, this);
			this.toolbar.updateCursorState();

			return;
		}
	}

	//---------------------------------------------------------------------
	private void relayout()
	{
		// Lays out a clone, so removeItem calls made inside layoutItems change items without
		// disturbing the vector being walked.
		Vector queryItems = (Vector) items.clone();
		layoutItems(queryItems, contentBounds);
	}

	//---------------------------------------------------------------------
	public void paintAll(final Graphics canvas, final ViewSettings pane, final boolean toDraw)
	{
		if (suspended)
		{
			return;
		}

		// Lay out each piece in order:
		TopicNode piece;

		// Each piece is laid out with the real graphics before painting, since layoutItems
		// measured without one.
		for (final Iterator iter = pieces.snapshotIterator(); iter.hasNext();)
		{
			piece = (TopicNode) iter.next();
			piece.layout(canvas, pane);
		}

		paintPieces(canvas, pane, toDraw);
	}

	//---------------------------------------------------------------------
	@Override
	public void paint(Graphics g, ViewSettings pane)
	{
		paintAll(g, pane, false);
	}

	//---------------------------------------------------------------------
	private void attach(final ImageMessage theAnswer)
	{
		// Sends the shared packet to the sink set by attachTo, with this board as owner.
		packet.setOwner(this);
		sink.handlePacket(packet);
	}

	//---------------------------------------------------------------------
	// Move the dragged piece in front of the piece to the right of the
	// mouse position, then take the new order as the item list
	private void placeDragged(NodeCollection placed, Vector items)
	{
		int currentPos = -1;

		if (placed.isEmpty())
		{
			return;
		}

		TopicNode node;
		TopicNode sourceNode = null;

		for (int x = 0, max = placed.size(); x < max; x++)
		{
			node = placed.getNode(x);

			// The dragged piece is the one whose topic ref equals the drag item's key.
			if (node.getTopicRef().equals(dragItem.getKey()))
			{
				sourceNode = node;
				break;
			}
		}

		// a full board refuses the dropped item, so there is no piece to move
		if (sourceNode == null)
		{
			return;
		}

		// Looks up the neighbour before removing the source, excluding the source by topic. With A
		// at 50, B at 120 and C at 200, dragging C to x 100 gives target B at index 1, so the
		// order becomes A, C, B.
		TopicNode target = findNeighbor(mouseX, sourceNode);
		placed.removeNode(sourceNode);
		if ((currentPos = placed.indexOfNode(target)) == -1)
		{
			// at the end then...
			currentPos = placed.size();
		}


		placed.insertNode(currentPos, sourceNode);

		// The new piece order becomes the item list and the recent list.
		reloadItems(placed);
	}

	public PieceBoard()
	{
		this(DEFAULT_CAPACITY, false);
	}

	public PieceBoard(int capacity, boolean immutable)
	{
		remote = null;
		serializer = null;
		sink = null;
		// The shared packet is created once here, with this board as its owner.
		packet = new ImageMessage(this);
		items = new Vector();
		ready = false;
		pieces = new NodeCollection();
		laidOut = new NodeCollection();
		dragItem = null;
		bounds = new Rectangle();
		contentBounds = new Rectangle();
		suspended = false;
		hoverIndex = NO_INDEX;

		mouseX = NO_INDEX;
		mouseY = NO_INDEX;
		// maxCount always ends equal to capacity.
		maxCount = DEFAULT_CAPACITY;

		if (capacity != DEFAULT_CAPACITY)
		{
			maxCount = capacity;
		}
	}

	//---------------------------------------------------------------------
	public boolean containsItem(Node2 item)
	{
		Node2 compareItem;
		boolean result = false;

		// A null argument gives false, and null entries are skipped.
		if (item != null)
		{
			for (final Enumeration e = items.elements(); e.hasMoreElements();)
			{
				compareItem = (Node2) e.nextElement();

				if (compareItem != null)
				{
					if (compareItem.equals(item))
					{
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}

	//---------------------------------------------------------------------
	private void sendState(final ViewSettings pane, final NodeCollection nodes)
	{
		// Remote is only assigned when settings is non-null, so the renderer lookup below can rely
		// on settings.
		if (remote != null)
		{
			this.packet.setFlags((short) 354);

			packet.setNodes(nodes);
			packet.setBounds(pane);
			packet.setPaint(this.settings.getRenderer());
			packet.setOwner(this);
			remote.handlePacket(packet);
		}
	}

	//---------------------------------------------------------------------
	@Override
	public synchronized void handlePacket(final ImageMessage packet)
	{
		if (packet == null)
		{
			return;
		}

		final ViewSettings pane;

		// Copies the incoming packet into the shared one so that every case reads this.packet.
		packet.copyTo(this.packet);
		this.packet.setOwner(this);

		// Null until code 100 has run.
		pane = this.pane;
		int mx = this.packet.getOriginX();
		int my = this.packet.getOriginY();

		switch (this.packet.getCode())
		{
			// When ready and the selected piece is kind 2, subcode 260 sends its topic to the sink
			// unless the mode is 5.
			case 53:
			{
				if (ready)
				{
					if ((pane.fontStyle != null) && (pane.fontStyle.getKind() == 2))
					{
						switch (this.packet.getSubCode())
						{
							case 260:
							{
								if (pane.mode != 5)
								{
									sendPiece(pane.fontStyle.getTopic());
									refresh();
								}
								break;
							}
						}
					}
				}

				break;
			}

			// Ends a drag: an item dropped inside panel 2 is first announced with flags 121 and
			// added if missing, then announced with flags 122 and moved beside the mouse position.
			case 55:
			{
				if (ready)
				{
					mouseX = mx;
					mouseY = my;

					if (dragItem != null)
					{
						// Was the item dropped inside the palette area?
						if (pane.getPanelBounds(2).contains(mx, my))
						{
							// Vector.contains compares with equals, the same test containsItem
							// uses.
							if (!items.contains(dragItem.getKey()))
							{
								this.packet.setOwner(this);
								this.packet.setItem(dragItem);
								this.packet.setFlags((short) 121);
								attach(this.packet);

								addItem(dragItem.getKey());
							}

							this.packet.setOwner(this);
							this.packet.setItem(dragItem);

							this.packet.setFlags((short) 122);
							attach(this.packet);
							placeDragged(pieces, items);
						}
					}

					// The drag ends here whatever happened to the drop, followed by a click test
					// and a fresh layout.
					dragItem = null;
					handleClick(mx, my);
					relayout();
				}
				break;
			}
			// While the settings allow dragging, the focused topic follows the pointer inside
			// panel 2; in mode 1 the selected topic becomes the drag item.
			case 56:
			{
				if (ready)
				{
					mouseX = mx;
					mouseY = my;

					if (pane.getFontStyle() != null)
					{
						if (pane.draggable && pane.getPanelBounds(2).contains(mx, my))
						{
							updateSelection(mx, my);
						}
					}

					if (pane.getFontStyle() != null)
					{
						if (pane.mode == 1)
						{
							// Remember the piece being dragged
							dragItem = pane.getFontStyle().getTopic();
						}
					}

					if (pane.needsLayout)
					{
						relayout();
					}
				}
				break;
			}
			case 57:
			{
				if (ready)
				{
					mouseX = mx;
					mouseY = my;

					handleClick(mx, my);
				}
				break;
			}

			// Leaves mouseX and mouseY at -99999 so that a later code 200 click lands outside
			// bounds and only refreshes.
			case 59:
			{

				if (pane.isBusy())
				{
					break;
				}

				mouseX = -99999;
				mouseY = -99999;

				if (ready)
				{
					refresh();
				}

				break;
			}
			case 66:
			case 106:
			case 151:
			{
				if (ready)
				{
					relayout();
				}
				break;
			}

			case 200:
			{
				if (ready)
				{
					handleClick(mouseX, mouseY);
				}
				break;
			}

			// Replaces the pieces with the packet's shape without touching items or checking
			// ready.
			case 108:
			{
				copyFrom(this.packet.getShape());
				break;
			}

			case 114:
			{
				copyFrom(this.packet.getShape());
				break;
			}

			// Asks the store to load every id currently shown.
			case 153:
				if (this.itemStore != null)
				{
					Node2 [] idRange = this.pieces.getIds().toArray(new Node2 [0]);
					this.itemStore.loadThoughts(idRange);
				}
				break;

			// Setup order matters: pane must be set before the bounds, loadSavedItems and relayout
			// that use it, and remote depends on settings. ready is set last, even when no pane
			// came with the packet.
			case 100:
			{
				if (!ready)
				{
					resyncItems();
					this.pane = this.packet.getBounds();
					this.itemStore = this.packet.getNavigation();
					this.toolbar = this.packet.getTicket();
					if (toolbar != null)
					{
						this.serializer = toolbar.getListener();
					}
					this.settings = this.packet.getDocument();

					if (settings != null)
					{
						this.remote = this.settings.getRenderer().getEventSink();
					}

					if (this.pane != null)
					{
						// The settings' top offset is raised to at least 24.
						if (this.pane.getTopOffset() <= 24)
						{
							this.pane.setTopOffset(24);
						}

						bounds.setBounds(this.pane.getPanelBounds(2));
						contentBounds.setBounds(this.pane.getPanelBounds(2));
						// Shrinks 4 pixels per side, so a 300-wide panel at x 0 becomes 292 wide
						// starting at x 4.
						contentBounds.grow( -4, 0);
						loadSavedItems();
						relayout();
					}
					ready = true;
				}
				break;
			}

			// Re-reads the panel bounds and relays out; layout creates new piece objects, so the
			// selection is pointed at the new piece with the same topic key, or reset if there is
			// none.
			case 352:
			{
				if (ready)
				{
					if (this.pane != null)
					{
						bounds.setBounds(this.pane.getPanelBounds(2));
						contentBounds.setBounds(this.pane.getPanelBounds(2));
						contentBounds.grow( -4, 0);
						relayout();
					}

					// Point the selection at the newly laid out piece of the same topic
					TopicNode selected;
					if ((pane.fontStyle != null) && (pane.fontStyle.getKind() == 2) && ((selected = pane.fontStyle) != null))
					{
						TopicNode current;
						if ((current = findByItem(selected.getTopic().getKey())) != null)
						{
							pane.fontStyle = current;
						}
						else
						{
							pane.reset();
						}
					}
				}
				return;
			}

			default:
				break;
		}
	}

	//---------------------------------------------------------------------
	public int indexOfItem(Node2 item)
	{
		// Returns the first position whose entry equals the item, or -1 for null or absent.
		if (item != null)
		{
			for (int x = 0; x < items.size(); x++)
			{
				if (((Node2) items.get(x)).equals(item))
				{
					return x;
				}
			}
			return -1;
		}
		return -1;
	}


	//------------------------------------------------------------------------
	private void loadSavedItems()
	{
		Node2 itemID;
		Enumeration entries = this.pane.getRecentList().elements();
		String itemName;
		Item itemNode;

		for(; entries.hasMoreElements();)
		{
			itemName = (String) entries.nextElement();

			// Each saved string is parsed back to an id; unparsable strings and ids the store
			// cannot load are skipped.
			itemID   = NodeParser.parse(itemName);

			if (itemID != null)
			{
				itemNode = this.itemStore.getOrLoadNode(itemID);

				if (itemNode != null)
				{
					// ready is still false during setup, so persistItem does not write the entry
					// back to the recent list, and capacity still limits how many are restored.
					addItem(itemID);
				}
			}
		}
	}

	//---------------------------------------------------------------------
	private void sendNames(final NodeCollection nodes, final ViewSettings pane)
	{
		TopicNode piece;
		NodeStyle painter;
		String strLabel;

		for (final Iterator
				iter = nodes.snapshotIterator(); iter.hasNext();)
		{
			piece = (TopicNode) iter.next();

			if (piece != null)
			{
				if (piece.getTopic() != null)
				{
					painter = piece.getStyle();

					if (painter != null)
					{
						strLabel = painter.getCaption();

						if (strLabel != null)
						{
							// Sends the caption with the style's background image; whatever image
							// the packet holds after the serializer returns is stored back into
							// the style.
							packet.setFlags((short) 205);
							packet.setImage(painter.getBackgroundImage());
							packet.setDescription(strLabel);
							if (this.serializer != null)
							{
								this.serializer.handlePacket(packet);
								painter.setBackgroundImage(packet.getImage());
							}
						}
					}
				}
			}
		}
	}

	//---------------------------------------------------------------------
	public void resyncItems()
	{
		Node2 item;

		// Removes entries through removeItem, so each one also leaves the recent list and triggers
		// a relayout.
		for (final Enumeration iter = items.elements(); iter.hasMoreElements();)
		{
			item = (Node2) iter.nextElement();
			this.removeItem(item);
		}
	}

	//---------------------------------------------------------------------
	private void sendLabels(final NodeCollection nodes, final ViewSettings pane)
	{
		TopicNode piece;
		NodeStyle painter;
		String strLabel;

		for (final Iterator
				iter = nodes.snapshotIterator(); iter.hasNext();)
		{
			piece = (TopicNode) iter.next();

			painter = piece.getStyle();

			if (painter != null)
			{
				strLabel = painter.getTitle();

				if (strLabel != null)
				{
					// Same exchange as sendNames but with the style's title and icon; syncState
					// only calls this when a serializer exists.
					packet.setFlags((short) 205);
					packet.setImage(painter.getIcon());
					packet.setDescription(strLabel);
					this.serializer.handlePacket(packet);
					painter.setIcon(packet.getImage());
				}
			}
		}
	}

	//---------------------------------------------------------------------
	public TopicNode pick(final int x, final int y, final ViewSettings pane)
	{
		boolean found = false;
		TopicNode piece = null;

		// An empty or suspended board never reports a hit.
		if ((this.pieces.size() == 0) || suspended)
		{
			return piece;
		}
		else
		{
			for (final Iterator iter = pieces.snapshotIterator();
					iter.hasNext() && !found;)
			{
				piece = (TopicNode) iter.next();

				if (piece != null)
				{
					// The first piece in collection order whose hitTest succeeds is returned.
					found = piece.hitTest(x, y, pane);
					if (!found)
					{
						piece = null;
					}
				}
			}
		}

		return piece;
	}

	//---------------------------------------------------------------------
	// Create the style class named by the settings, falling back to the
	// default style when that fails
	private NodeStyle createPiece(final Item originalTopic, final ViewSettings pane)
	{
		NodeStyle painter = null;
		String className = pane.getFontStyleName();

		try
		{
			// The style class is named by the settings and created reflectively; any failure,
			// including a missing or null name, is printed and falls back to the default
			// NodeStyle.
			painter = (NodeStyle) Class.forName(className).newInstance();
			painter.setNode(originalTopic);
			painter.setSettings(pane);
			painter.refresh();
		}
		catch (Exception e)
		{
			painter = null;
			e.printStackTrace();
		}

		if (painter == null)
		{
			painter = new NodeStyle(originalTopic, pane);
		}
		return painter;
	}

	//---------------------------------------------------------------------
	private void sendPiece(final Item topic)
	{
		// A null topic sends nothing.
		if (topic != null)
		{
			this.packet.setOwner(null);
			this.packet.setItem(topic);
			this.packet.setFlags((short) 52);
			attach(this.packet);
		}
	}

	//---------------------------------------------------------------------
	public void removeItem(Node2 item)
	{
		int loop = 0;

		if (item != null)
		{
			boolean found = false;
			Node2 compareItem;

			// loop advances with the enumeration, so it is the index of the element just read;
			// only the first match is removed.
			for (final Enumeration e = items.elements(); e.hasMoreElements() && !found; loop++)
			{
				compareItem = (Node2) e.nextElement();

				if (compareItem != null)
				{
					if (compareItem.equals(item))
					{
						found = true;
						items.removeElementAt(loop);
						forgetRecent(item);

					}
				}
			}

			// Relays out even when the item was not present; a null item does nothing.
			relayout();
		}
	}

	//---------------------------------------------------------------------
	private void updateSelection(final int mx, final int my)
	{
		TopicNode piece;

		// Hit-tests without settings; the focus goes to the hit piece only when its topic differs
		// from the selected one, and is cleared otherwise.
		if ((piece = pick(mx, my, null)) != null)
		{
			if (this.pane.getFontStyle() != null)
			{
				if (!piece.getTopicRef().equals(this.pane.getFontStyle().getTopicRef()))
				{
					this.pane.setFocusedTopic(piece);
				}
				else
				{
					this.pane.setFocusedTopic( (TopicNode) null);
				}
			}
			else
			{
				this.pane.setFocusedTopic( (TopicNode) null);
			}
		}
		else
		{
			this.pane.setFocusedTopic( (TopicNode) null);
		}
	}

	//---------------------------------------------------------------------
	@Override
	public void update(final ViewSettings pane)
	{
	}

	//---------------------------------------------------------------------
	public int computeMaxWidth()
	{
		return (int) (computeHalfWidth() * 1.5);
	}

	//---------------------------------------------------------------------
	public void resume()
	{
		suspended = false;
	}

	//---------------------------------------------------------------------
	private void syncState(final NodeCollection nodes, final ViewSettings pane)
	{
		// The remote sink gets flags 201 here and then flags 354 from sendState, so each sync
		// sends it two packets.
		if (remote != null)
		{
			this.packet.setFlags((short) 201);

			packet.setNodes(nodes);
			packet.setBounds(pane);
			packet.setPaint(this.settings.getRenderer());
			packet.setOwner(this);
			remote.handlePacket(packet);
		}

		sendState(pane, nodes);

		// Send labels and names to the serializer when the options ask for it
		if (this.serializer != null)
		{
			// Option 17 sends titles and icons, option 18 captions and background images.
			if (pane.isOptionSet(17))
			{
				sendLabels(nodes, pane);
			}
			if (pane.isOptionSet(18))
			{
				sendNames(nodes, pane);
			}
		}
	}


	//------------------------------------------------------------------------
	// Remove the item from the recent list; for names with the prefix,
	// also remove the form without its first two characters and with
	// ',' replaced by '^'
	private void forgetRecent(Node2 id)
	{
		String itemName = id.toString();

		this.pane.removeRecent(itemName);

		final String prefix = StringDecryptor.decrypt("");

		if (itemName.startsWith(prefix))
		{
			if (itemName.length() >= 2)
			{
				// A name such as "ab3,7" becomes "3^7" before the second removal.
				itemName  = itemName.substring(2, itemName.length());
				itemName  = itemName.replace(',', '^');
				this.pane.removeRecent(itemName);
			}
		}
	}

	//---------------------------------------------------------------------
	private void refresh()
	{
		// Resets the settings only when they hold this board as value, as handleClick sets through
		// setStyleWithValue.
		if (this.pane.matchesValue(this))
		{
			this.pane.reset();
		}
	}
	//---------------------------------------------------------------------
}
