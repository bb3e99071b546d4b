/*
 * Builds and paints a horizontal strip of cells, one for each history entry of the client session,
 * placed from the right edge towards the left inside bounds taken from the display settings.
 * Events arrive through handle2, which copies each message into the single reused outMessage and
 * dispatches on its numeric type; type 100 wires up the context, session, board and controller and
 * sets ready, and nearly every other type is ignored until then. Each layout builds cells in
 * tempList, reports them to the scene listener and the optional input listener, swaps them into
 * itemList, and hands the pending entry vector to the observer. Clicks and pointer moves are
 * hit-tested against hitArea and the shown cells to activate or hover a cell, while suspend and
 * resume stop layout and painting and lock or unlock the slider callback.
 */
package com.evnorex.autocomplete;

import com.evnorex.cache.links.ClientSession;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.node.Node2;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.c.ui.ItemStyle;
import com.evnorex.c.ui.MapController;
import com.evnorex.c.ui.Renderable;
import com.evnorex.c.ui.SliderController;
import com.evnorex.client.ui.Cell;
import com.evnorex.layout.ViewList;
import com.evnorex.settings.store.IntIntMap;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import org.apache.log4j.Logger;

public final class ItemPanel implements Renderable, EventSink
{
    static final Logger LOG = Logger.getLogger(ItemPanel.class);

    private DisplaySettings context = null;
    private ClientSession renderer = null;
    private GameBoard session = null;
    private MapController host = null;
    private EventSink listener = null;
    private EventSink sender = null;
    /**
     * One message object reused for every outgoing send and overwritten by each incoming event, so
     * its fields are only valid until the next send or handle2 call.
     */
    private ViewItem outMessage;
    private EventSink observer = null;
    /**
     * History entries taken from the renderer; refreshed on every relayout before layout runs.
     */
    private Vector items;
    /**
     * Cells currently shown; painting and hit tests read it, and replaceItems swaps in a whole new
     * set after each layout.
     */
    private ViewList itemList;
    /**
     * Scratch list that layoutEntries fills with the cells that fit before they are copied into
     * itemList.
     */
    private ViewList tempList;
    /**
     * Offset map; its value for key 6 is the number of history entries skipped before the first
     * shown one, and null means start from entry 0.
     */
    private IntIntMap selected;
    /**
     * Vector of entry vectors from buildEntry; addPendingEntry keeps at most one entry with key 6
     * in it.
     */
    private Vector pending;
    /**
     * Area where clicks and hover count, rebuilt by updateBounds.
     */
    private Rectangle hitArea;
    /**
     * Layout area; layoutEntries trims its left edge once after each updateBounds, and the trim
     * stays because the same object is passed in.
     */
    private Rectangle innerBounds;
    private boolean ready;
    private boolean suspended;
    /**
     * Index of the first shown history entry as used by the last layout; -1 until the first
     * layout.
     */
    private int pageCount;
    /**
     * Last pointer position, replayed as a click by event types 200 and 53; type 59 sets both to
     * -99999.
     */
    private int lastX;
    private int lastY;
    /**
     * Guards the one-time left trim of innerBounds, so repeated relayouts do not shrink it again.
     */
    private boolean boundsInitialized;
    private SliderController callback;

    /**
     * For each cell whose style has a title, sends a type 205 message carrying the style's icon
     * and title to listener, then writes back whatever icon the listener left in the message,
     * letting the listener supply or replace icons; listener must be set, which updateItems
     * checks.
     */
    private void syncEntries(ViewList entries, DisplaySettings settings)
    {
        final int count = entries.size();

        int i = 0;
        while (i < count) {
            Cell item = entries.get(i);
            if (null != item) {
                if (null != item.getStyle()) {
                    String text = item.getStyle().getTitle();
                    if (null != text) {
                        outMessage.setType((short) 205);
                        outMessage.setIcon(item.getStyle().getIcon());
                        outMessage.setText(text);
                        listener.handle2(outMessage);
                        item.getStyle().setIcon(outMessage.getIcon());
                    }
                }
            }
            else {
                LOG.error((Object) unnamed.StringDecryptor.decryptXorString(""));
                break;
            }
            i++;
        }
    }

    /**
     * Synchronized so events are handled one at a time, which the shared outMessage and the layout
     * state rely on; the switch reads type and coordinates from outMessage, not from msg.
     */
    @Override
    public synchronized void handle2(ViewItem msg)
    {
        if (msg == null) {
            return;
        }

        msg.copyTo(outMessage);
        outMessage.setSource(this);
        int x = 0;
        int y = 0;

        x = outMessage.getX();
        y = outMessage.getY();

        switch (outMessage.getType()) {
            // These types only trigger a relayout, and only after initialisation.
            case 114 :
            case 106 :
            case 66 :
            case 108 :
                if (ready) {
                    relayout();
                }
                break;

            // Initialisation runs once; a second type 100 message is ignored because ready is
            // already true.
            case 100 :
                if (!ready) {
                    context = outMessage.getDisplayHandler();
                    renderer = outMessage.getOwner();
                    session = outMessage.getCallback();
                    items = renderer.getHistory();

                    if (session != null) {
                        listener = session.getInput();
                    }

                    host = outMessage.getTemplate();
                    if (host != null) {
                        sender = host.getCurrentScene().getListener();
                    }

                    // Enforces a minimum leading: without a handler a bottom height of 20 gets
                    // leading 24, with a handler it gets 28; a bottom height of 30 leaves the
                    // leading unchanged.
                    if (context != null) {
                        if (!context.hasHandler()) {
                            if (context.getBottomHeight() <= 24) {
                                context.setLeading(24);
                            }
                        }
                        else {
                            if (context.getBottomHeight() <= 28) {
                                context.setLeading(28);
                            }
                        }

                        // updateBounds also clears the offset and runs the first relayout.
                        updateBounds();
                    }

                    ready = true;
                }
                break;

            case 352 :
                if (ready && (context != null)) {
                    // Bounds change rebuilds every cell, so the selected cell is then remapped to
                    // its new instance by key.
                    updateBounds();
                    updateSelection();
                }
                break;

            case 57 :
                if (ready) {
                    lastX = x;
                    lastY = y;
                    onClick(x, y);
                }
                break;

            case 104 :
                if (ready) {
                    // On a history reset the offset is dropped, so the layout restarts from the
                    // first history entry.
                    releaseContext();
                    items = renderer.getHistory();
                    selected = null;
                    relayout();
                }
                break;

            case 59 :
                // The last position is forgotten unless a locked context holds it, and ownership
                // is released only once initialised.
                if (!ready || !context.isLocked()) {
                    lastX = -99999;
                    lastY = -99999;

                    if (ready) {
                        releaseContext();
                    }
                }
                break;

            case 210 :
                if (ready) {
                    msg.copyTo(outMessage);
                    // The payload becomes the new offset map; a null payload keeps the old one and
                    // still relayouts.
                    setSelected(true, (IntIntMap) outMessage.getPayload());
                }
                break;

            case 56 :
                if (ready) {
                    lastX = x;
                    lastY = y;

                    // Hover is updated only when a hover node already exists, hover is enabled and
                    // the pointer is inside hitArea.
                    if ((context.getHoverNode() != null) && context.hoverEnabled &&
                            hitArea.contains(x, y)) {
                        updateHover(x, y);
                    }

                    // With resetOnMove each move drops the offset and relayouts from the start of
                    // the history.
                    if (context.resetOnMove) {
                        selected = null;
                        relayout();
                    }
                }
                break;

            case 151 :
                if (ready) {
                    relayout();
                    host.setNodes(pending);
                }
                break;

            case 55 :
                if (ready) {
                    onClick(x, y);
                    relayout();
                }
                // falls through: the shown keys are also handed to the session

            case 153 :
                // Hands the currently shown cells to the renderer as a Node2 array.
                if (renderer != null) {
                    Node2[] nodes = itemList.toList()
                                                      .toArray(new Node2[0]);
                    renderer.openFromArray(nodes);
                }
                break;

            case 200 :
                if (ready) {
                    // Replays a click at the last recorded pointer position.
                    onClick(lastX, lastY);
                }
                break;

            case 53 :
                if (ready) {
                    // For sub-code 260 with a selected cell of type 3, the type this panel
                    // creates, and mode other than 5, the cell's item is sent on as a type 52
                    // message before the click is replayed.
                    if ((outMessage.getSubCode() == 260) && (context.selectedNode != null) &&
                            (context.selectedNode.getType() == 3) && (context.mode != 5)) {
                        sendMessage(context.selectedNode.getItem());
                    }

                    onClick(lastX, lastY);
                }
                break;

            default :
                break;
        }
    }

    /**
     * Returns the first cell whose hitTest succeeds, or null; the loop stops on a hit because of
     * the !hit test, and each miss resets item so nothing stale is returned. An empty list or a
     * suspended panel always gives null, and settings may be null as updateHover passes it.
     */
    public Cell findItemAt(int x, int y,
        DisplaySettings settings)
    {
        Cell item = null;
        boolean hit = false;

        if ((itemList.size() != 0) && !suspended) {
            for (Iterator j = itemList.iterator(); j.hasNext() && !hit;) {
                item = (Cell) j.next();

                if (item == null) {
                    continue;
                }

                hit = item.hitTest(x, y, settings);

                if (!hit) {
                    item = null;
                    continue;
                }
            }
        }

        return item;
    }

    public ItemPanel()
    {
        listener = null;
        sender = null;
        observer = null;
        outMessage = new ViewItem(this);
        items = new Vector();
        itemList = new ViewList();
        tempList = new ViewList();
        selected = null;
        pending = new Vector();
        hitArea = new Rectangle();
        innerBounds = new Rectangle();
        ready = false;
        suspended = false;
        pageCount = -1;
        lastX = -1;
        lastY = -1;
        boundsInitialized = false;
        callback = null;
    }

    // Entry layout: key, first shown history index, history size, shown count, 1
    private Vector buildEntry(int index)
    {
        Vector entry = new Vector();
        Integer order = new Integer(index);
        Integer page = null;
        Integer size = null;
        Integer window = null;
        Integer turn = null;
        // Example: with offset 2, 10 history entries and 4 cells placed in this pass the entry is
        // [6, 2, 10, 4, 1]; it must be built after the placement loop so tempList holds this
        // pass's cells.
        page = new Integer(pageCount);
        size = new Integer(items.size());
        window = new Integer(tempList.size());
        turn = new Integer(1);

        entry.insertElementAt(order, 0);
        entry.insertElementAt(page, 1);
        entry.insertElementAt(size, 2);
        entry.insertElementAt(window, 3);
        entry.insertElementAt(turn, 4);

        return entry;
    }

    /**
     * A null map keeps the current offset map; a relayout runs either way.
     */
    private void setSelected(boolean flag, IntIntMap map)
    {
        if (map != null) {
            selected = map;
        }

        relayout();
    }

    /**
     * Sends the list as type 201 and then type 354 to the scene listener, both through outMessage,
     * then, when an input listener exists, syncs titles if option 17 is set and subtitles if
     * option 18 is set.
     */
    private void updateItems(DisplaySettings settings, ViewList list)
    {
        if (sender != null) {
            outMessage.setType((short) 201);
            outMessage.setLayout(list);
            outMessage.setHandler(settings);
            outMessage.setBorder(host.getCurrentScene());
            outMessage.setSource(this);
            sender.handle2(outMessage);
        }

        sendUpdate(settings, list);

        if (listener != null) {
            if (settings.hasOption(17)) {
                syncEntries(list, settings);
            }

            if (settings.hasOption(18)) {
                syncMarks(list, settings);
            }
        }
    }

    /**
     * Paints the cells whose isAnimating matches flag, holding back the selected and favorite
     * cells; a cell matches those only when it is equal and of the same type. The held-back cells
     * are painted after the loop whatever flag is, with focus and inner content added.
     */
    private void paintItems(Graphics g, DisplaySettings settings,
        boolean flag)
    {
        Cell selectedNode = null;
        Cell favNode = null;

        for (Iterator i = itemList.iterator(); i.hasNext();) {
            boolean paint = true;
            Cell node = (Cell) i.next();

            if ((settings.selectedNode != null) && node.equals(settings.selectedNode) &&
                    (node.getType() == settings.selectedNode.getType())) {
                selectedNode = node;
                paint = false;
            }

            if ((settings.favoriteNode != null) &&
                    (node.getType() == settings.favoriteNode.getType()) &&
                    node.equals(settings.favoriteNode)) {
                favNode = node;
                paint = false;
            }

            if (node.isAnimating() != flag) {
                paint = false;
            }

            if (paint) {
                // Decorated cells are drawn unfocused in the normal pass, while undecorated
                // selected or favorite cells are drawn focused below.
                if (node.hasDecoration()) {
                    node.setFocused(false);
                }

                node.paintHighlight(g, settings, host.getCurrentScene());
                node.paintLabel(g, settings);
            }
        }

        // The selected and the favorite node are painted last, on top of the others
        if (selectedNode != null) {
            if (!selectedNode.hasDecoration()) {
                selectedNode.setFocused(true);
            }

            selectedNode.paintHighlight(g, settings, host.getCurrentScene());

            if (!selectedNode.isCollapsed()) {
                selectedNode.paintIn(g, settings, host.getCurrentScene());
            }

            selectedNode.paintLabel(g, settings);
        }

        if (favNode != null) {
            if (!favNode.hasDecoration()) {
                favNode.setFocused(true);
            }

            favNode.paintHighlight(g, settings, host.getCurrentScene());

            if (!favNode.isCollapsed()) {
                favNode.paintIn(g, settings, host.getCurrentScene());
            }

            favNode.paintLabel(g, settings);
        }
    }

    private void updateSelection()
    {
        // Only cells of type 3 belong to this panel; the held cell is swapped for the current one
        // with the same key, or the context is reset when that key is no longer shown.
        if ((context.selectedNode != null) && (context.selectedNode.getType() == 3)) {
            Cell selected = context.selectedNode;

            if (selected != null) {
                Cell item = findItem(selected.getItemKey());

                if (item != null) {
                    context.selectedNode = item;
                }
                else {
                    context.reset();
                }
            }
        }
    }

    private void addPendingEntry()
    {
        // Removing first keeps a single entry with key 6, replaced on every layout.
        removeEntry(6, pending);
        Vector entry = buildEntry(6);
        pending.addElement(entry);
    }

    public void paintAll(Graphics g, DisplaySettings settings,
        boolean flag)
    {
        if (suspended) {
            return;
        }

        // Every cell gets its base paint first, then paintItems layers highlights and labels with
        // the selected and favorite cells on top.
        for (Iterator i = itemList.iterator(); i.hasNext();) {
            Cell node = (Cell) i.next();
            node.paint(g, settings);
        }

        paintItems(g, settings, flag);
    }

    @Override
    public void forward(EventSink sink)
    {
        observer = sink;
    }

    @Override
    public void paintOverlay(Graphics g, DisplaySettings settings)
    {
        paintAll(g, settings, true);
    }

    @Override
    public void update(DisplaySettings settings)
    {
    }

    public void setCallback(SliderController sc)
    {
        callback = sc;
    }

    /**
     * Removes the first entry whose element 0 equals key; the break is needed because removing
     * shifts later indexes under the running enumeration.
     */
    private void removeEntry(int key, Vector entries)
    {
        int index = 0;
        int item;

        for (Enumeration e = entries.elements(); e.hasMoreElements();) {
            Vector entry = (Vector) e.nextElement();
            item = ((Integer) entry.elementAt(0)).intValue();

            if (item == key) {
                entries.removeElementAt(index);

                break;
            }

            index++;
        }
    }

    /**
     * Instantiates the class named by settings.getSlot6() through its no-argument constructor and
     * initialises it; any exception, including a missing class or a failed cast, falls back to a
     * plain ItemStyle for the node.
     */
    private ItemStyle createHandler(Thought node, DisplaySettings settings)
    {
        ItemStyle item = null;

        try {
            item = (ItemStyle) (Class.forName(settings.getSlot6()).newInstance());
            item.setSourceItem(node);
            item.setStyleSource(settings);
            item.init();
        }
        catch (Exception ex) {
            item = null;
            ex.printStackTrace();
        }

        if (item == null) {
            item = new ItemStyle(node, settings);
        }

        return item;
    }

    /**
     * Same exchange as syncEntries but with subtitle and thumbnail, and null cells or cells
     * without an item are skipped instead of ending the pass.
     */
    private void syncMarks(ViewList list, DisplaySettings settings)
    {
        final int count = list.size();

        int i = 0;
        while (i < count) {
            Cell item = list.get(i);
            if (null != item && null != item.getItem() &&
                    null != item.getStyle()) {
                String text = item.getStyle().getSubtitle();
                if (null != text) {
                    outMessage.setType((short) 205);
                    outMessage.setIcon(item.getStyle().getThumbnail());
                    outMessage.setText(text);

                    if (listener != null) {
                        listener.handle2(outMessage);
                        item.getStyle().setThumbnail(outMessage.getIcon());
                    }
                }
            }
            i++;
        }
    }

    @Override
    public void paint(Graphics g, DisplaySettings settings)
    {
        paintAll(g, settings, false);
    }

    private void replaceItems(ViewList list)
    {
        // The lock on itemList is held while clearing and refilling, so other code locking on it
        // never sees a half-filled list.
        synchronized (itemList) {
            itemList.clear();

            for (Iterator i = list.iterator(); i.hasNext();) {
                Cell item = (Cell) i.next();
                itemList.add(item);
            }
        }
    }

    private void releaseContext()
    {
        // Resets the context only when this panel owns it, so another component's selection is
        // kept.
        if (context.isOwner(this) == true) {
            context.reset();
        }
    }

    private void updateHover(int x, int y)
    {
        Cell item = null;

        // Clears the hover when the pointer is over no cell or over the cell that is already
        // hovered, and otherwise hovers the cell under the pointer.
        if (((item = findItemAt(x, y, null)) == null) ||
                (context.getHoverNode() == null) ||
                item.getItemKey().equals(context.getHoverNode().getItemKey())) {
            context.setHoverNode((Cell) null);
        }
        else {
            context.setHoverNode(item);
        }
    }

    public void suspend()
    {
        // While suspended, relayout, painting and hit tests do nothing.
        suspended = true;

        if (callback != null) {
            callback.lock();
        }
    }

    private void sendMessage(Thought node)
    {
        if (node != null) {
            // The source is cleared and type 52 set before the message goes to the observer.
            outMessage.setSource((Object) null);
            outMessage.setNode(node);
            outMessage.setType((short) 52);
            forwardMessage(outMessage);
        }
    }

    /**
     * Returns the offset stored for index, or 0 when no map is set.
     */
    private int getOffset(int index, IntIntMap map)
    {
        int rc = 0;

        if (map != null) {
            rc = map.get(index);
        }

        return rc;
    }

    private void sendUpdate(DisplaySettings settings, ViewList list)
    {
        if (sender != null) {
            outMessage.setType((short) 354);
            outMessage.setLayout(list);
            outMessage.setHandler(settings);
            outMessage.setBorder(host.getCurrentScene());
            outMessage.setSource(this);
            sender.handle2(outMessage);
        }
    }

    public void relayout()
    {
        if (suspended) {
            return;
        }

        // Nothing happens before type 100 supplies a renderer; the history is re-read each time.
        if (renderer != null) {
            items = renderer.getHistory();
            layoutEntries(items, innerBounds, selected);
        }
    }

    /**
     * Sends a type 354 update for a single cell wrapped in its own list.
     */
    private void sendItemUpdate(DisplaySettings settings, Cell item)
    {
        if (sender != null) {
            ViewList list = new ViewList();
            list.add(item);
            sendUpdate(settings, list);
        }
    }

    private Cell findItem(Node2 node)
    {
        Cell item = null;
        item = itemList.find(node);

        return item;
    }

    public void resume()
    {
        suspended = false;

        if (callback != null) {
            callback.unlock();
        }
    }

    private void layoutEntries(Vector entries, Rectangle area,
        IntIntMap map)
    {
        // An empty history clears the shown cells and returns without touching pending or
        // notifying the observer.
        if (entries.size() == 0) {
            itemList.clear();

            return;
        }

        tempList.clear();
        pageCount = getOffset(6, map);

        Enumeration e = entries.elements();

        // Skip the entries before the first shown one
        for (int i = 0; e.hasMoreElements();) {
            // Skips pageCount entries; for example with offset 2 the first two are passed over,
            // and a history shorter than the offset leaves nothing to place.
            if (i++ >= pageCount) {
                break;
            }

            e.nextElement();
        }

        int hsiz = context.getHandleSize();

        if (!boundsInitialized) {
            // First layout after updateBounds moves the left edge right by two thirds of the
            // handle size: with handle size 12 the x grows by 8 and the width shrinks by 8.
            area.setBounds(area.x + ((hsiz * 2) / 3), area.y, area.width -
                ((hsiz * 2) / 3), area.height);
            boundsInitialized = true;
        }

        // Nodes are placed from the right edge towards the left
        int prev = area.x + area.width, avail = area.width, page = 0;

        for (; e.hasMoreElements();) {
            Node2 item = ((Node2) e.nextElement());
            // The page is looked up, then fetched; entries with neither are skipped.
            Thought temp = renderer.findPage(item);

            if (temp == null) {
                temp = renderer.getPage(item);
            }

            if (temp == null) {
                continue;
            }

            // The cell is first attached at 0,0, reported and painted without a Graphics, and only
            // then are its bounds read to position it.
            Cell node = new Cell(3);

            node.attach(context, temp, 0, 0, 0, hsiz,
                context.getBoundsFor(1).width / 4, 0,
                host.getCurrentScene(), createHandler(temp, context));

            ViewList wrapper = new ViewList();
            wrapper.add(node);
            updateItems(context, wrapper);
            node.paint((Graphics) null, context);

            // Gap between cells is three handle widths.
            int dx = (node.getHandleBounds(2).width * 3);
            prev -= node.getBounds().width;

            // Once a cell's left edge falls outside the area at its vertical middle, placement
            // stops; if that cell has no icon and the remaining width is at least 1.5 gaps, it is
            // attached once more centred in that leftover width. Example: area x 0 width 300,
            // handle width 4 so gap 12: a cell of width 80 leaves prev 220 and then 208, one of
            // width 100 leaves 108 and then 96, one of width 120 gives -24, outside, and since 96
            // is at least 18 it fills the last 96 pixels.
            if (!area.contains(prev, area.y + (area.height / 2))) {
                if ((node.getStyle().getIcon() == null) &&
                        (avail >= (dx * 1.50))) {
                    int y = area.y + ((area.height - node.getBounds().height) / 2);
                    Rectangle r = node.getBounds();
                    node.attach(context, temp,
                        area.x + (avail / 2), y + (r.height / 2), 0, hsiz, avail, 0,
                        host.getCurrentScene(), createHandler(temp, context));
                    node.setFocused(false);
                    tempList.add(node);
                }

                break;
            }

            int y = area.y + ((area.height - node.getBounds().height) / 2);
            Rectangle r = node.getBounds();
            // The x passed is prev plus half the cell width and the y is the vertical centre of
            // the area.
            node.attach(context, temp,
                prev + (r.width / 2), y + (r.height / 2), 0, hsiz,
                context.getBoundsFor(1).width / 4, 0,
                host.getCurrentScene(), createHandler(temp, context));
            node.setFocused(false);
            tempList.add(node);
            prev -= dx;
            avail = prev - area.x;
            page++;
        }

        // After placement the pending entry is rebuilt, the whole set is reported, swapped into
        // itemList and the pending vector is handed to the observer as type 209.
        addPendingEntry();
        updateItems(context, tempList);
        replaceItems(tempList);

        if (observer != null) {
            outMessage.setType((short) 209);
            outMessage.setSource(this);
            outMessage.setPayload((Object) pending);
            observer.handle2(outMessage);
        }
    }

    private void forwardMessage(ViewItem message)
    {
        // Sends the shared outMessage to observer, which must have been set through forward.
        observer.handle2(outMessage);
    }

    private void onClick(int x, int y)
    {
        // A locked context ignores clicks; a click outside hitArea only gives up this panel's
        // ownership.
        if (context.isLocked()) {
            return;
        }

        if (!hitArea.contains(x, y)) {
            releaseContext();

            return;
        }

        // The scene hit region is recorded and ownership released before the hit cell, if any, is
        // activated with this panel as owner and the session asked to refresh.
        context.hitPoint = host.getCurrentScene().hitRegion(x, y);
        releaseContext();

        Cell item = findItemAt(x, y, context);

        if (item != null) {
            context.activate(item, this);
            session.refreshIfReady();

            return;
        }
    }

    private void updateBounds()
    {
        // hitArea is region 3 with its left edge moved right by the width of region 5; innerBounds
        // then shrinks it by scaled width plus height on each side and by 4 at top and bottom.
        // Example: region 3 at x 0 width 400, region 5 width 40 gives hitArea x 40 width 360, and
        // a sum of 10 gives innerBounds x 50 width 340.
        int deviation = (int) context.getBoundsFor(5)
                                             .getWidth();
        hitArea = new Rectangle(context.getBoundsFor(3));
        hitArea.x += deviation;
        hitArea.width -= deviation;
        innerBounds = new Rectangle(hitArea);
        innerBounds.grow(-(context.getScaledWidth() +
                context.getScaledHeight()),
            -(4));

        // Re-arms the one-time left trim and drops the offset before relaying out with the new
        // bounds.
        boundsInitialized = false;
        selected = null;
        relayout();
    }

    /**
     * Looks up the shown cell for a node, or null when it is not shown.
     */
    public Cell findNode(Node2 node)
    {
        Cell item = null;
        item = itemList.find(node);

        return item;
    }
}
