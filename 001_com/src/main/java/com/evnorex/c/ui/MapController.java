/*
 * Lays out a mind-map style view and animates it on screen by keeping two scenes of the same
 * layout class: layouts are computed into the next scene, then either copied straight into the
 * current scene or animated from it over a number of frames. GUI and session events arrive through
 * handle2, which dispatches on numeric type codes. Results go to the forwarded sink through one
 * reused outgoing ViewItem. update counts animation frames, and paintScene steps the first frame
 * and calls finishFrame, which reports a finished layout and runs any refresh that was deferred
 * meanwhile. Nodes queued for placement pass from pendingNodes to selectedNodes, and a timer then
 * posts event 211 to place them.
 */
package com.evnorex.c.ui;

import com.evnorex.client.ui.Cell;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.Relation;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.editor.tools.PanTool;
import com.evnorex.layout.FitScene;
import com.evnorex.layout.ForceDirectedLayout;
import com.evnorex.layout.MapTool;
import com.evnorex.layout.RingLayout;
import com.evnorex.layout.ViewList;
import com.evnorex.mindmap.layout.ThoughtMapMode;
import com.evnorex.settings.store.IntIntMap;
import com.evnorex.settings.store.ZoneMap;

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

import unnamed.StringDecryptor;

/**
 * This class manages the process of laying out the current view and
 * displaying it.
 */
public final class MapController  implements EventSink, Renderable {
    /**
     * Holds one of the MODE_ constants. It is 0 only until the constructor sets MODE_NARROW, and
     * setMode ignores a request for the mode already held unless it is MODE_CUSTOM.
     */
    private short mode = 0;
    /**
     * currentScene is the one painted and hit-tested, and nextScene is the target of each new
     * layout. setMode always replaces both with instances of the same class.
     */
    private MapTool currentScene, nextScene;
    private Timer timer;
    /**
     * At most one placement task is pending, because scheduleTimer cancels the previous one before
     * scheduling another.
     */
    private TimerTask scheduledTask;
    /**
     * pendingNodes is a queue consumed from the front by processNextPending. selectedNodes
     * collects the nodes taken from it until applyLayout places them and empties it.
     */
    private Vector selectedNodes, pendingNodes;
    private boolean disabled;
    /**
     * pendingRefresh records a refresh that was asked for while a layout was still running;
     * finishFrame consumes it once syncPending is set.
     */
    private boolean pendingRefresh, ready, dragActive;
    private EventSink eventSink;
    private GameBoard board;
    private DisplaySettings settings;
    /**
     * Last pointer position in window coordinates; event 59 parks it at -99999 so that the hover
     * test in finishFrame hits nothing.
     */
    private int mouseX, mouseY;
    /**
     * updating is true only while relayoutWith swaps scenes, and paintScene briefly waits for it
     * to clear before drawing.
     */
    private boolean updating, autoLayout;
    private ClientSession session;
    private Vector nodes;
    private com.evnorex.common.node.Node2 focusNode;
    /**
     * frameCount is 0 when no layout is animating and counts frames otherwise; framesPerLayout is
     * the frame count after which the layout is reported finished. level is the depth handed to
     * layoutFrom and placeNode.
     */
    private int frameCount, framesPerLayout, level;
    private Animator animator;
    private ZoneMap zoneMap;
    /**
     * Single event object reused for every event sent to eventSink. Its fields persist between
     * sends, so each sender sets the type and source or copies an incoming event over it first.
     */
    private ViewItem outgoing;
    private boolean needsRedraw, syncPending;

    /**
     * While disabled, update returns at once, so animation stops but painting still happens.
     */
    public void disable() { disabled = true; }
    public void enable() { disabled = false; }

    public boolean isAnimating() {
        return currentScene.isAnimatingNow();
    }

    /**
     * Construct a new controller for the supplied display settings and host,
     * starting in narrow mode.
     */
    public MapController(DisplaySettings display, GameBoard host) {
        // The session stays unset until event 119 calls setScreen, so session-based events must
        // not arrive before that one.
        zoneMap = new ZoneMap();
        nodes = new Vector();
        ready = false;
        pendingNodes = new Vector();
        selectedNodes = new Vector();
        // A daemon timer, so a pending placement task does not keep the JVM alive.
        timer = new Timer(true);
        currentScene = new MapTool(this);
        nextScene = new MapTool(this);
        // The mode is assigned directly rather than through setMode, so construction triggers no
        // relayout.
        mode = MODE_NARROW;
        currentScene.setController(this);
        nextScene.setController(this);
        settings = display;
        board = host;
        outgoing = new ViewItem(this);
    }

    /**
     * Only stores the list; neither scene is given it.
     */
    public void setNodes(Vector list) { nodes = list; }
    public Vector getNodes() { return nodes; }
    public Vector getNextNodes() { return nextScene.getSections(); }
    public short getMode() { return mode; }
    /**
     * Both scenes get the new model, and any previous animator is shut down and detached. A new
     * animator is created only if autoLayout was already true at this call, so setAutoLayout must
     * come before event 119 to take effect.
     */
    private void setScreen(ClientSession screen) {
        session = screen;
        currentScene.setModel(screen);
        nextScene.setModel(screen);
        if (animator != null) {
            animator.shutdown();
            animator.detach();
        }
        if (autoLayout) {
            animator = new Animator(session, this);
            animator.start();
            session.addObserver(animator);
        }
    }

    /**
     * Passes no class name, so asking for MODE_CUSTOM this way only prints an error and leaves the
     * mode unchanged.
     */
    public void switchMode(short newMode) {
        setMode(newMode, null);
    }

    /**
     * For MODE_CUSTOM the named class is loaded through the system class loader and instantiated
     * with its no-argument constructor, even if custom mode is already active. Any other mode
     * equal to the current one is a no-op.
     */
    public void setMode(short newMode, String className) {
        Class type = null;
        if (newMode == MODE_CUSTOM) {
            if (className == null || className.length() == 0) {
                System.err.println(StringDecryptor.decryptXorString(""));
                return;
            }
            try {
                type = ClassLoader.getSystemClassLoader().loadClass(className);
            } catch (ClassNotFoundException e) {
                System.err.println(StringDecryptor.decryptXorString("") + className);
                return;
            }
        } else if (newMode == mode) {
            return;
        }
        mode = newMode;
        // The listener and renderer are taken from the old current scene before it is replaced, so
        // they can be rewired into both new scenes.
        EventSink sinkCurrent = currentScene.getListener();
        EventSink sinkNext = currentScene.getRenderer();
        // The old scenes are kept so that copyState can move their cells and positions into the
        // replacements.
        MapTool oldCurrent = currentScene;
        MapTool oldNext = nextScene;
        // Each known mode maps to one scene class. Any other value, including MODE_NARROW and the
        // 105 to 108 modes, falls through to a plain MapTool.
        if (newMode == MODE_WIDE) {
            currentScene = new FitScene(this);
            nextScene = new FitScene(this);
        } else if (newMode == MODE_TREE) {
            currentScene = new RingLayout(this);
            nextScene = new RingLayout(this);
        } else if (newMode == MODE_LIST) {
            currentScene = new ForceDirectedLayout(this);
            nextScene = new ForceDirectedLayout(this);
        } else if (newMode == MODE_GRID) {
            currentScene = new ThoughtMapMode(this);
            nextScene = new ThoughtMapMode(this);
        } else if (newMode == MODE_CUSTOM) {
            try {
                // A custom scene is built without the controller; the setController calls below
                // supply it.
                currentScene = (MapTool)type.newInstance();
                nextScene = (MapTool)type.newInstance();
            } catch (Exception e) {
                System.err.println(StringDecryptor.decryptXorString("") + e.getMessage());
                e.printStackTrace();
                newMode = MODE_NARROW;
                currentScene = new MapTool(this);
                nextScene = new MapTool(this);
            }
        } else {
            currentScene = new MapTool(this);
            nextScene = new MapTool(this);
        }
        // Copy the old state into our new scenes
        currentScene.copyState(oldCurrent, false, settings, false);
        nextScene.copyState(oldNext, false, settings, false);
        // Both scenes share the controller, the session model, the captured listener and the
        // captured renderer.
        currentScene.setController(this);
        nextScene.setController(this);
        currentScene.setModel(session);
        nextScene.setModel(session);
        currentScene.setListener(sinkCurrent);
        nextScene.setListener(sinkCurrent);
        currentScene.setRenderer(sinkNext, settings);
        nextScene.setRenderer(sinkNext, settings);
        // Force a relayout
        refresh(true,false);
    }

    /**
     * Process an event supplied by the GUI.
     */
    @Override
    public synchronized void handle2(ViewItem event) {
        // The method is synchronized, so event 211 posted from the timer thread is serialised with
        // GUI events. A null event is ignored.
        if (event == null) { return; }
        switch (event.getType()) {
            // Type 53 first clears the hover and lets the scene consume the hit. When the scene
            // handles it, only the current link is cleared, and the break skips recording the
            // pointer position.
            case 53:
                clearHover();
                if (currentScene.handleClick(event.getX(), event.getY(), true)) {
                    session.setCurrentLink((LinkRenderer)null);
                    break;
                }
                // A sub-code of 260 whose transport is not of type 2 or 3 selects the end node for
                // kinds 264 to 268 and 272. Kind 264 also sends a type 178 event with that node
                // first, while any other kind selects nothing.
                if (event.getSubCode() == 260 && event.getTransport() != null
                        && event.getTransport().getType() != 2 && event.getTransport().getType() != 3) {
                    session.setCurrentLink((LinkRenderer)null);
                    boolean select = true;
                    switch (event.getKind()) {
                        case 264:
                            outgoing.setType((short) 178);
                            outgoing.setNode(event.getEndNode());
                            outgoing.setSource(this);
                            if (eventSink != null) { eventSink.handle2(outgoing); }
                            break;
                        case 265:
                        case 266:
                        case 267:
                        case 268:
                        case 272:
                            break;
                        default:
                            select = false;
                            break;
                    }
                    if (select) {
                        // When the clicked node's cell is in zone 4, it inherits all four zone
                        // objects and zone values of the session's active thought before the
                        // selection is sent.
                        Cell temp = currentScene.findNode(event.getEndNode().getKey());
                        if (temp != null && temp.getZone() == 4) {
                            // Copy the zones of the session's active thought onto this one
                            zoneMap.setZoneObject(event.getEndNode().getKey(), 0,
                                    zoneMap.getZoneObject(session.getActiveKey(), 0));
                            zoneMap.setZoneObject(event.getEndNode().getKey(), 1,
                                    zoneMap.getZoneObject(session.getActiveKey(), 1));
                            zoneMap.setZoneObject(event.getEndNode().getKey(), 2,
                                    zoneMap.getZoneObject(session.getActiveKey(), 2));
                            zoneMap.setZoneObject(event.getEndNode().getKey(), 3,
                                    zoneMap.getZoneObject(session.getActiveKey(), 3));
                            zoneMap.setZoneValue(event.getEndNode().getKey(), 0,
                                    zoneMap.getZoneValue(session.getActiveKey(), 0));
                            zoneMap.setZoneValue(event.getEndNode().getKey(), 1,
                                    zoneMap.getZoneValue(session.getActiveKey(), 1));
                            zoneMap.setZoneValue(event.getEndNode().getKey(), 2,
                                    zoneMap.getZoneValue(session.getActiveKey(), 2));
                            zoneMap.setZoneValue(event.getEndNode().getKey(), 3,
                                    zoneMap.getZoneValue(session.getActiveKey(), 3));
                        }
                        sendSelection(event.getEndNode());
                    }
                } else if (event.getSubCode() == 260 && event.getLink() != null) {
                    session.setCurrentLink(event.getLink());
                } else {
                    session.setCurrentLink((LinkRenderer)null);
                }
                mouseX = event.getX();
                mouseY = event.getY();
                dragActive = false;
                break;
            // Type 54 marks a drag as active, and types 53 and 55 clear it.
            case 54:
                mouseX = event.getX();
                mouseY = event.getY();
                dragActive = true;
                break;
            case 55:
                mouseX = event.getX();
                mouseY = event.getY();
                dragActive = false;
                break;
            // Type 57 records the pointer and re-runs the hover test there straight away.
            case 57:
                mouseX = event.getX();
                mouseY = event.getY();
                handleClick(mouseX, mouseY);
                break;
            // While no drag is in progress, the pointer is parked off-view so that later hover
            // tests clear the hover instead of reviving it.
            case 59:
                if (!settings.isDragging()) {
                    mouseX = -99999;
                    mouseY = -99999;
                    clearHover();
                }
                break;
            // Wheel over the content area with wheel scrolling on changes the text height by the
            // negative of the rotation; for example, height 12 with rotation +1 becomes 11.
            // Relayout happens only if the height actually changed, and the borrowed Graphics is
            // disposed afterwards.
            case 66: {
                MouseWheelEvent wheel = (MouseWheelEvent)event.getData();
                if (currentScene.contentBounds.contains(new Point(
                        event.getX(), event.getY()))) {
                    if (settings.isWheelScrolling()) {
                        int rate = event.getDisplaySettings().getTextHeight();
                        rate -= wheel.getWheelRotation();
                        if (rate != event.getDisplaySettings().getTextHeight()) {
                            Graphics g = board.getGraphics();
                            event.getDisplaySettings().setTextHeight(g, rate);
                            g.dispose();
                            refresh(true, false);
                        }
                        needsRedraw = true;
                    }
                } else if (mode == MODE_LIST) {
                    if (wheel.getWheelRotation() < 0)
                        ForceDirectedLayout.growZoom();
                    else ForceDirectedLayout.shrinkZoom();
                    needsRedraw = true;
                } else if (mode == MODE_NARROW  ||
                           mode == MODE_TREE    ||
                           mode == MODE_WIDE
                ) {
                    // In the narrow, tree and wide modes, key codes 274 to 277 map to directions 0
                    // to 3 and are broadcast with the rotation; any other key code does nothing
                    // here.
                    int direction = event.getKeyCode();
                    if (direction == 274 ||
                        direction == 275 ||
                        direction == 276 ||
                        direction == 277
                    ) {
                        switch (direction) {
                            case 274: direction = 0; break;
                            case 275: direction = 1; break;
                            case 276: direction = 2; break;
                            case 277: direction = 3; break;
                        }
                        board.broadcastClick(direction, wheel.getWheelRotation());
                        needsRedraw = true;
                        break;
                    }
                } else {
                    // In other modes the wheel pans vertically by rotation times WHEEL_STEP, so a
                    // rotation of 1 moves the origin by -45.
                    panBy(0, wheel.getWheelRotation() * WHEEL_STEP);
                    needsRedraw = true;
                } break;
            }
            // Type 100 installs the board's image loader as renderer and resets the tracker, then
            // continues into the resize handling of 352.
            case 100:
                updateListeners(board.getImageLoader());
                board.resetTracker();
                // falls through
            case 352: {
                // After the resize, the width of bounds 1 picks the mode: narrow switches to wide
                // below 325, and wide switches to narrow above 325. Since both thresholds are 325,
                // a width of exactly 325 keeps the current mode.
                board.onResize();
                refresh(false, false);
                Rectangle rect = settings.getBounds(1);
                short target = getMode();
                if (mode == MODE_NARROW &&
                    rect.width < zoomInWidth) {
                    target = MODE_WIDE;
                } else if (mode == MODE_WIDE &&
                    rect.width > zoomOutWidth ) {
                    target = MODE_NARROW;
                }
                // The wide target scales the origin's y by 0.6, truncated by the compound
                // assignment, so 200 becomes 120 and 101 becomes 60.
                if (target == MODE_WIDE) {
                    Point p = settings.getOrigin(1);
                    p.y *= .6;
                    settings.setOrigin(1, p);
                }
                // A mode change relayouts inside setMode, and both branches then copy a fresh
                // layout at once.
                if (target != getMode()) {
                    switchMode(target);
                    refresh(false, false);
                } else if (target == MODE_WIDE) {
                    refresh(false, false);
                }
                // A hover node in zone 1 is looked up again by key, because the relayout replaced
                // the cells, and the hover is cleared if the node is no longer displayed.
                if (settings.hoverNode != null) {
                    if (settings.hoverNode.getZone() == 1) {
                        Cell temp = settings.hoverNode;
                        if (temp != null) {
                            temp = currentScene.findNode(
                                temp.getItem().getKey());
                            if (temp != null) {
                                settings.hoverNode = temp;
                            } else { // If the selected node is not in the display, clear it
                                clearHover();
                            }
                        }
                    }
                }
                break;
            }
            // Type 104 copies the event into outgoing without sending it. Like a selecting click,
            // it gives a zone 4 cell the zones of the session's last thought, then lays out around
            // the node through selectBranch.
            case 104:
                focusNode = null;
                event.copyTo(outgoing);
                {
                    Cell temp = currentScene.findNode(event.getCacheNode().getKey());
                    if (temp != null) {
                        if (temp.getZone() == 4) {
                            zoneMap.setZoneObject(event.getCacheNode().getKey(), 0,
                                    zoneMap.getZoneObject(session.getLastKey(), 0));
                            zoneMap.setZoneObject(event.getCacheNode().getKey(), 1,
                                    zoneMap.getZoneObject(session.getLastKey(), 1));
                            zoneMap.setZoneObject(event.getCacheNode().getKey(), 2,
                                    zoneMap.getZoneObject(session.getLastKey(), 2));
                            zoneMap.setZoneObject(event.getCacheNode().getKey(), 3,
                                    zoneMap.getZoneObject(session.getLastKey(), 3));
                            zoneMap.setZoneValue(event.getCacheNode().getKey(), 0,
                                    zoneMap.getZoneValue(session.getLastKey(), 0));
                            zoneMap.setZoneValue(event.getCacheNode().getKey(), 1,
                                    zoneMap.getZoneValue(session.getLastKey(), 1));
                            zoneMap.setZoneValue(event.getCacheNode().getKey(), 2,
                                    zoneMap.getZoneValue(session.getLastKey(), 2));
                            zoneMap.setZoneValue(event.getCacheNode().getKey(), 3,
                                    zoneMap.getZoneValue(session.getLastKey(), 3));
                        }
                    }
                }
                selectBranch(event.getDisplaySettings(), event.getCacheNode());
                break;
            // Types 108 and 114 invalidate the node in both scenes and start an animated relayout.
            case 108:
            case 114:
                refreshNode(event.getCacheNode().getKey());
                break;
            case 119:
                setScreen(event.getOwner());
                break;
            // Type 151 copies a fresh layout immediately, type 152 animates to one, and both then
            // restyle the current scene with no layout.
            case 151:
                refresh(false, false);
                currentScene.refreshStyles((ViewList)null, settings);
                break;
            case 152:
                refresh(true, false);
                currentScene.refreshStyles((ViewList)null, settings);
                break;
            // Type 153 hands every node shown in the current scene to the session as one array.
            case 153: {
                com.evnorex.common.node.Node2[] keys = currentScene.getNodes().toList().toArray(new com.evnorex.common.node.Node2[0]);
                session.openFromArray(keys);
                break;
            }
            case 157:
            case 158:
            case 179:
                currentScene.refreshNodes();
                break;
            // Type 172 carries the mode in its sub-code and, for custom mode, the class name in
            // its data.
            case 172:
                setMode(event.getSubCode(), (String)event.getData());
                break;
            // The Boolean in the data may be null, in which case addSelected decides from the
            // scene's connections.
            case 173:
                addSelected(settings, event.getNode(), (Boolean)event.getData());
                break;
            case 174:
                tryAddNode(settings, event.getNode());
                break;
            case 175:
                tryLayout(settings);
                break;
            case 176:
                addChildNodes(settings);
                break;
            // Type 201 forwards a copy with this controller as source, then resends the same
            // object as type 203 with no source. Unlike the 178 send, neither call checks
            // eventSink for null.
            case 201:
                event.copyTo(outgoing);
                outgoing.setSource(this);
                eventSink.handle2(outgoing);
                outgoing.setSource((Object) null);
                outgoing.setType((short) 203);
                eventSink.handle2(outgoing);
                break;
            case 202:
                event.copyTo(outgoing);
                outgoing.setSource(this);
                eventSink.handle2(outgoing);
                break;
            case 203:
                currentScene.refreshStyles(event.getLayout(), event.getDisplaySettings());
                break;
            // Type 207 reschedules placement if nodes are already selected and pumps the pending
            // queue.
            case 207:
                if (selectedNodes.size() > 0) {
                    scheduleTimer();
                }
                if (pendingNodes.size() > 0) {
                    processNextPending();
                }
                break;
            case 209:
                event.copyTo(outgoing);
                outgoing.setSource(this);
                eventSink.handle2(outgoing);
                break;
            // The zone map is read from outgoing after the copy, so the event's data must be an
            // IntIntMap or null.
            case 210:
                event.copyTo(outgoing);
                restoreZones(true, (IntIntMap)outgoing.getData());
                break;
            // Type 211 is the event posted by the placement timer task.
            case 211:
                applyLayout(settings);
                break;
            case 354:
                currentScene.scrollTo(event.getDisplaySettings(), event.getNode());
                break;
            // Returning here has the same effect as the break used by the other cases.
            case 357:
                currentScene.prepareNodes(settings);
                return;
            default:
                break;
        }
    }

    /**
     * Only an unknown thought is rejected; a thought without a displayed cell gets level 0.
     */
    private void selectBranch(DisplaySettings display, Thought rn) {
        if (rn == null) { return; }
        int temp = 0, zone = 0;
        Cell node;
        // The cell's zone becomes the layout level and its flags value is kept for the test below.
        if ((node = currentScene.findNode(rn.getKey())) != null) {
            temp = node.getZone();
            zone = node.flags;
        }
        // When the pointer lies within both the cell and the scene's hover bounds and the flags
        // equal 6, the thought's stored zones are cleared before the layout.
        if (node != null && node.getBounds().contains(mouseX, mouseY) &&
            currentScene.hoverBounds.contains(mouseX,mouseY) &&
            zone == 6)
        {
            zoneMap.clearZone(rn.getKey());
        }

        int distance = temp;
        level = distance;
        // The new layout is built in the next scene with decay enabled and animated over
        // display.getSteps(1) frames.
        nextScene.layoutFrom(display, rn, zoneMap, level, true);
        nextScene.applySelection(nextScene.getNodes(), settings);
        nextScene.prepareNodes(settings);
        relayoutWith(display, nextScene, display.getSteps(1), true);
    }

    /**
     * Process delayed cell placement operations
     * @return True if more child processing remains to be done.
     */
    private synchronized boolean processNextPending() {
        // Moves the front pending node into selectedNodes. While the session can load each node's
        // page, it schedules placement and recurses, so one call can drain the whole queue.
        // Otherwise it stops after one node, and the rest wait for event 207. Because each
        // schedule cancels the last, applyLayout runs once after the final node.
        if (pendingNodes.size() == 0) { return false; }
        com.evnorex.common.node.Node2 selected =
            (com.evnorex.common.node.Node2)pendingNodes.elementAt(0);
        pendingNodes.removeElementAt(0);
        selectedNodes.add(selected);
        if (session.canLoad(
            session.findPage(selected))
        ) { scheduleTimer(); processNextPending(); }
        if (pendingNodes.size() == 0) { return false; }
        return true;
    }

    /**
     * Execute cleanup tasks for the current frame.
     */
    private void finishFrame() {
        // Repeating the hover test at the last pointer position lets the hover follow cells that
        // moved under a stationary pointer.
        handleClick(mouseX, mouseY);
        com.evnorex.common.node.Node2 focus = null;
        if (settings.hoverNode != null) {
            focus = settings.hoverNode.getKey();
        }
        if (focus != null &&
            settings.hoverMode != 1 &&
            (settings.hoverNode.flags & 0x10) == 0
        ) { focus = null; }
        // Once a layout has run its frames, notify the listener and
        // run any refresh that was requested meanwhile.
        if (syncPending) {
            outgoing.setType((short) 200);
            outgoing.setSource(this);
            if (eventSink != null) { eventSink.handle2(outgoing); }
            if (pendingRefresh) {
                pendingRefresh = false;
                refresh(true, false);
            } syncPending = false;
        }
    }
    /**
     * @return true if this Document is showing something sensible.
     */
    public boolean hasView() {
        // A view counts only when a session is set and the current scene has at least one cell.
        if (session == null) { return false; }
        return currentScene.getNodeCount() > 0;
    }
    /**
     * @return False while the session is still loading.
     */
    private boolean isReady() {
        // Flag 3 on the settings treats a still-loading session as ready.
        if (session != null && !session.isReady() && !settings.hasFlag(3))
            return false;
        return true;
    }
    /**
     * @return The current scene.
     */
    public MapTool getCurrentScene() {
        return currentScene;
    }
    public MapTool getCurrentView() {
        return currentScene;
    }
    public boolean isEditable() {
        return currentScene.isEditable();
    }
    public boolean isEnabledInMode() {
        return currentScene.isEditable2();
    }
    /**
     * @return True while the next scene is laid out around another thought than the current one.
     */
    public boolean isCenterChanged() {
        // A current scene with no selected thought also counts as changed.
        return currentScene.selectedThought == null ||
            !currentScene.selectedThought.equals(nextScene.selectedThought);
    }
    public boolean isHorizontalLocked() {
        return settings.locked;
    }
    /**
     * @return True if the first cell of the current scene is not its root.
     */
    public boolean isDefaultScene() {
        // Compares against the key of the cell at index 0 of the current scene.
        return !currentScene.selectedThought.equals(
            currentScene.getNodeAt(0).getKey());
    }
    /**
     * A null thought sends nothing; otherwise eventSink must already be set.
     */
    private void sendSelection(Thought rn) {
        if (rn != null) {
            outgoing.setSource(this);
            outgoing.setNode(rn);
            outgoing.setType((short) 52);
            eventSink.handle2(outgoing);
        }
    }

    /**
     * Flushes both scenes against the display settings.
     */
    public void flush() {
        // Completes the animation of the next scene and then of the current scene.
        nextScene.finishAnimation(settings);
        currentScene.finishAnimation(settings);
    }

    /**
     * Clears the hover state if this controller owns it.
     */
    private void clearHover() {
        // The hover is cleared only if this controller set it, so other owners sharing the
        // settings keep theirs.
        if (settings.matchesValue(this))
            settings.clearHover();
    }

    /**
     * Updates the hover state for the given window point.
     * @param x Window X coordinate.
     * @param y Window Y coordinate.
     */
    private void handleClick(int x, int y) {
        // Nothing changes while dragging or while the settings are locked. An active pan tool, or
        // a point outside bounds 0, only clears the hover.
        PanTool tool = board.findPanTool();
        if (!settings.isDragging() && !settings.locked) {
            if (tool != null && tool.isActive() || !settings.getBounds(0).contains(x, y)) {
                clearHover();
                return;
            }
            clearHover();
            // The hover zone is set before the search, so it is updated even when no cell or link
            // is hit.
            settings.hoverZone = currentScene.hitRegion(x, y);
            Cell node;
            // The first hit wins: a cell, then a link, then a drop target. A drop target is looked
            // for only with hover mode 0, flags 4 and 1, and an idle scene.
            if ((node = currentScene.findNodeAt(x, y, settings)) != null) {
                settings.setHoverNode(node, this);
                board.updateCursor();
                return;
            }
            LinkRenderer link;
            if ((link = currentScene.findLinkAt(settings, x, y)) != null) {
                settings.setHoverLink(link, this);
                return;
            }
            if (settings.hoverMode == 0 && settings.hasFlag(4) && !settings.isDragging() && !currentScene.isBusy()) {
                if (settings.hasFlag(1)) {
                    settings.dropTarget = currentScene.targetAt(settings, x, y, 4);
                }
            }
        }
    }

    /**
     * Looks up the current scene's value at a window point.
     * @param x Window X coordinate.
     * @param y Window Y coordinate.
     * @return The scene's value at that point.
     */
    public int mapPoint(int x, int y) {
        return currentScene.hitRegion(x, y);
    }

    /**
     * Resynchronize the scene state with the session's focus.
     * @param synchronous True to force immediate relayout.
     * @param minimal True to force minimal relayout.
     */
    public void refresh(boolean synchronous, boolean minimal) {
        // While a layout runs, the request is only flagged, and finishFrame replays it as an
        // animated refresh when the layout's frames are done.
        if (pendingRefresh || currentScene.isBusy()) {
            // If a previous layout process is running, flag that
            // we need to relayout when it completes
            pendingRefresh = true;
            return;
        }
        // Without a session the focus stays null, so layoutNode only copies the current scene into
        // the next.
        Thought focus = null;
        if (session != null) {
            focus = session.getCurrentPage();
        }
        layoutNode(settings, focus, synchronous, minimal);
    }
    private void restoreZones(boolean relayout, IntIntMap zones) {
        // The active thought's zones are reset and only its four zone values are restored, from
        // keys 0 to 3 of the map; zone objects are not restored.
        if (zones == null) { return; }
        zoneMap.resetZone(session.getActiveKey());
        zoneMap.setZoneValue(session.getActiveKey(), 0, zones.get(0));
        zoneMap.setZoneValue(session.getActiveKey(), 1, zones.get(1));
        zoneMap.setZoneValue(session.getActiveKey(), 2, zones.get(2));
        zoneMap.setZoneValue(session.getActiveKey(), 3, zones.get(3));
        refresh(relayout, false);
    }

    /**
     * Without an explicit choice, a node the scene already connects is queued alone, while a node
     * without connections queues its children, parents and jumps for placement.
     */
    public void addSelected(DisplaySettings display, com.evnorex.common.node.Node2 head, Boolean ignoreClick) {
        focusNode = head;
        boolean addChildrenOrCollapse = false;
        if (ignoreClick != null) {
            addChildrenOrCollapse = ignoreClick.booleanValue();
        } else {
            addChildrenOrCollapse = !currentScene.hasConnections(focusNode);
        }
        if (!addChildrenOrCollapse) {
            Vector temp = new Vector();
            temp.add(focusNode);
            addPending(temp);
        } else {
            // The session is expected to find a page for the node.
            Thought handled = session.findPage(focusNode);
            Vector dst = new Vector();
            dst.addAll(handled.getChildren());
            dst.addAll(handled.getParents());
            dst.addAll(handled.getJumps());
            addPending(dst);
        }
    }

    public void setSceneListener(EventSink listener) {
        currentScene.setListener(listener);
        nextScene.setListener(listener);
    }

    /**
     * Called from event 100 to give both scenes the same renderer.
     */
    private void updateListeners(EventSink listener) {
        currentScene.setRenderer(listener, settings);
        nextScene.setRenderer(listener, settings);
    }

    /**
     * Stores the sink that receives every outgoing event; several sends use it without a null
     * check.
     */
    @Override
    public void forward(EventSink listener) { eventSink = listener; }

    private void syncRelations(MapTool newScene) {
        // Runs only while the board is showing. It looks at nodes of the current scene that the
        // new scene drops.
        if (!board.isShowing()) { return; }
        ArrayList visible1 = currentScene.getNodes().toList();
        ArrayList visible2 = newScene.getNodes().toList();
        visible1.removeAll(visible2);
        for (Iterator i = visible1.iterator(); i.hasNext(); ) {
            com.evnorex.common.node.Node2 rn = (com.evnorex.common.node.Node2)i.next();
            // Also update existing links between the removed cell and its relatives
            Set children = session.getLinks(rn, 1);
            children.addAll(session.getLinks(rn, 2));
            children.addAll(session.getLinks(rn, 3));
            for (Iterator j = children.iterator(); j.hasNext(); ) {
                com.evnorex.common.node.Node2 child = (com.evnorex.common.node.Node2)j.next();
                Relation rel = session.findLink(rn, child);
                // A kind 3 relation is relinked when the dropped node is its source with direction
                // 0, or its target with direction 1.
                if (rel.getKind() == 3 && (
                    (rel.getFrom().equals(rn) && rel.getDirection() == 0) ||
                    (rel.getTo().equals(rn) && rel.getDirection() == 1)
                )) {
                    session.linkPages(rel.getFrom(), rel.getTo());
                }
            }
        }
    }

    /**
     * Read only by setScreen, which runs on event 119.
     */
    public void setAutoLayout(boolean arg) {
        autoLayout = arg;
    }

    /**
     * Copies the current scene into the next scene.
     * @return The next scene.
     */
    public MapTool prepareNextScene() {
        // A plain state copy with no display settings.
        nextScene.copyState(currentScene, false, null, false);
        return nextScene;
    }

    private void relayoutWith(DisplaySettings display, MapTool manager, int delay, boolean decay) {
        // updating is raised around the swap so paintScene does not draw a half-built scene.
        updating = true;
        // Any delay below 2 becomes 1, so zero or negative step counts still give one animated
        // frame.
        if (delay < 2) { delay = 1; }
        syncRelations(manager);
        // The current scene begins animating towards the manager's layout.
        currentScene.startFrom(display, manager, delay, decay);
        currentScene.applySelection(currentScene.getNodes(), settings);
        currentScene.prepareNodes(settings);
        // With delay 5, framesPerLayout is 6 and frameCount starts at 1, so the fifth update
        // reaches 6 and marks the layout finished. Starting at 1 also tells paintScene to step the
        // first frame at once.
        frameCount = 1;
        framesPerLayout = delay + 1;
        updating = false;
    }

    private boolean tryLayout(DisplaySettings display) {
        // The next scene starts from the current one, and nothing is animated if it cannot handle
        // the display.
        nextScene.copyState(currentScene, true, display, false);
        if (nextScene.canHandle(display)) {
            nextScene.applySelection(nextScene.getNodes(), settings);
            relayoutWith(display, nextScene, 
                (int)(display.getSteps(1) / LAYOUT_SCALE + .5), false);
            return true;
        }
        return false;
    }

    public boolean isBusy() {
        if (currentScene.isBusy() || nextScene.isBusy()) { return true; }
        return false;
    }

    private boolean addChildNodes(DisplaySettings display) {
        // The current scene's selectable nodes are queued; it returns false when there are none.
        Vector nodes = currentScene.getSelectable();
        if (nodes == null || nodes.size() == 0) { return false; }
        addPending(nodes);
        return true;
    }

    private boolean tryAddNode(DisplaySettings display, com.evnorex.common.node.Node2 add) {
        nextScene.copyState(currentScene, true, display, false);
        // Animates only when the node was actually added to the next scene.
        if (nextScene.addNode(display, add)) {
            nextScene.applySelection(nextScene.getNodes(), settings);
            relayoutWith(display, nextScene, 
                (int)(display.getSteps(1) / LAYOUT_SCALE + .5), false); 
            return true;
        }
        return false;
    }

    /**
     * Synchronized with processNextPending, since the timer thread drives it through event 211.
     */
    private synchronized boolean applyLayout(DisplaySettings display) {
        nextScene.copyState(currentScene, true, display, false);
        boolean valid = false;
        for (int i = 0; i < selectedNodes.size(); i++) {
            com.evnorex.common.node.Node2 rn = (com.evnorex.common.node.Node2)selectedNodes.get(i);
            // Each selected node is placed at the current level. The layout counts as valid if any
            // single placement succeeds.
            valid |= nextScene.placeNode(display, rn, zoneMap, level);
        }
        nextScene.prepareNodes(display);
        nextScene.finishAnimation(display);
        // The selection is emptied whether or not any node was placed.
        selectedNodes.removeAllElements();

        // Now invoke a relayout
        if (valid) {
            int distance = 1;
            distance = (int)(display.getSteps(1) / LAYOUT_SCALE + .5);
            nextScene.applySelection(nextScene.getNodes(), settings);
            relayoutWith(display, nextScene, distance, false);
            // If the current scene reports itself busy after starting the animation, this refresh
            // is only flagged and runs from finishFrame.
            refresh(true, false);
        }
        return valid;
    }

    /**
     * Arrange to resync our unformatted cells after a delay.
     */
    private synchronized void scheduleTimer() {
        // The delay passed to Timer.schedule is in milliseconds and comes from the current scene's
        // depth level.
        if (scheduledTask != null) {
            scheduledTask.cancel();
        }
        scheduledTask = new TimerTask(){
            @Override
            public void run() {
                // Runs on the timer thread and clears the reference before dispatching event 211
                // through the synchronized handle2.
                scheduledTask = null;
                ViewItem event = new ViewItem(this);
                event.setType((short) 211);
                handle2(event);
            }
        };
        timer.schedule(scheduledTask, currentScene.getDepthLevel());
    }

    /**
     * Queues the nodes and starts draining them at once.
     */
    private void addPending(Vector additions) {
        pendingNodes.addAll(additions);
        processNextPending();
    }

    /**
     * Advances the scene animation by one frame when there is work to do.
     * @param display The display settings to step with.
     */
    @Override
    public synchronized void update(DisplaySettings display) {
        // Returns early when no layout is animating, no redraw is wanted and the scene needs no
        // slow frames. An active drag always forces a redraw.
        if (disabled) { return; }
        needsRedraw |= settings.isDragging();
        if (frameCount == 0 && !needsRedraw && !currentScene.needsSlowFrames()) {
            return;
        }
        if (currentScene.needsSlowFrames()) {
            // Slow-frame scenes ask the board for a 1000 ms repaint delay, and others for an
            // immediate repaint.
            board.extendRepaint(1000L);  // Long delay between animation frames
        } else {
            board.extendRepaint(0L);
        } needsRedraw = currentScene.advanceAnimation(display);
        // After a certain number of frames, report the finished layout.
        if (++frameCount >= framesPerLayout) {
            frameCount = 0;
            syncPending = true;
        }
    }

    @Override
    public synchronized void paint(Graphics g, DisplaySettings display) {
        // The normal pass may wait for a layout swap and runs finishFrame, while paintOverlay
        // draws the current state immediately.
        paintScene(g, display, false);
    }

    @Override
    public synchronized void paintOverlay(Graphics g, DisplaySettings display) {
        paintScene(g, display, true);
    }

    /**
     * Draws the current scene, first waiting briefly for a running layout
     * update to finish.
     */
    public synchronized void paintScene(Graphics g, DisplaySettings display, boolean current) {
        if (current) { // Simply draw current state immediately
            currentScene.paintLevels(g, display, true);
            return;
        } // Wait a certain amount of time for the layout update to finish
        // Waits up to MAX_WAIT_TRIES sleeps of 10 ms, about 100 ms, for a running relayoutWith,
        // then paints regardless; interruptions are ignored.
        int retryCount = 0;
        while (updating && (retryCount++ < MAX_WAIT_TRIES)) {
            System.out.println(StringDecryptor.decryptXorString(""));
            try {
                Thread.sleep(10L);
            } catch (Exception ex) { }
        }
        // Step the first frame of a new layout
        if (frameCount == 1) {
            update(display);
        }
        currentScene.paintLevels(g, display, false);
        finishFrame();
    }

    /**
     * Arranges the next scene with our active display settings and either
     * animates to it or copies it into the current scene.
     * @param synchronous True to animate to the next scene.
     */
    public void relayout(DisplaySettings display, boolean synchronous) {
        // Synchronous mode animates over display.getSteps(1) frames, while the other mode copies
        // the next scene into the current scene with no animation.
        nextScene.applySelection(nextScene.getNodes(), settings);
        nextScene.prepareNodes(settings);
        if (synchronous) {
            relayoutWith(display, nextScene, display.getSteps(1), false);
        } else {
            currentScene.copyState(nextScene, false, null, false);
        }
    }

    private void refreshNode(com.evnorex.common.node.Node2 head) {
        // Both scenes drop the node's cached state before the animated relayout.
        currentScene.invalidateNode(head);
        nextScene.invalidateNode(head);
        refresh(true, false);
    }

    /**
     * @return True if there is no focus node or it is not fully inside the view.
     */
    public boolean isOutOfView() {
        // Without a selected cell the view counts as out of view.
        Cell node = currentScene.getSelectedNode();
        if (node == null) return true;
        Rectangle view = settings.getBounds(0);
        Rectangle rect = node.getBounds();
        return !view.contains(rect);
    }
    
    public void panBy(final int mouseX, final int mouseY) {
        // The scene may take the whole scroll itself, and the horizontal amount reaches only that
        // call. Otherwise the origin's y moves and is clamped inside bounds 1, inset by padding.
        if (currentScene.scroll(settings, zoneMap, mouseX, mouseY)) {return;}
        Rectangle rect = settings.getBounds(1);
        Point center = settings.getOrigin(1);
        center.y += mouseY;
        // For text height 10, 10 * 1.6 + 0.5 truncates to 16, and 16 * 2.3 + 0.5 truncates to 37.
        int padding = (int) ((int) (settings.getTextHeight() * SIZE_FACTOR + .5) * SPACING_FACTOR + .5);
        if (center.y > rect.y + rect.height - padding) {
            center.y = rect.y + rect.height - padding;
        }
        // The lower clamp runs last, so it wins when the bounds are too short for both paddings.
        if (center.y < rect.y + padding) {
            center.y = rect.y + padding;
        } settings.setOrigin(1, center);
        refresh(false, false);
    }

    /**
     * @return The center of the current view.
     */
    public Point getCenter() {
        // Integer halves of the content bounds, so odd sizes round down.
        return new Point(currentScene.contentBounds.x +
                currentScene.contentBounds.width / 2,
                currentScene.contentBounds.y +
                currentScene.contentBounds.height / 2);
    }
    /**
     * Scrolls the view so that the focus node becomes visible, if it is not
     * fully inside the view already.
     */
    public void scrollToCell() {
        // The target places the cell's centre at one third of the view height. For view y 0,
        // height 300, and cell y 400, height 20, it pans by 100 - 410 = -310.
        Cell node = currentScene.getSelectedNode();
        if (node == null) { return; }
        Rectangle viewRect = settings.getBounds(0);
        Rectangle nodeRect = node.getBounds();
        if (!viewRect.contains(nodeRect)) {
            // A cell lying strictly inside the view horizontally is panned only vertically;
            // otherwise it is also centred horizontally.
            if (viewRect.x < nodeRect.x && viewRect.x + viewRect.width > nodeRect.x + nodeRect.width) {
                panBy(0, viewRect.y + viewRect.height / 3 - (nodeRect.y + nodeRect.height / 2));
            } else {
                panBy(viewRect.x + viewRect.width / 2 - (nodeRect.x + nodeRect.width / 2),
                    viewRect.y + viewRect.height / 3 - (nodeRect.y + nodeRect.height / 2));
            }
        }
    }

    public boolean isCellWider() {
        // True only when the selected cell lies strictly inside bounds 0 horizontally; no selected
        // cell gives false.
        Cell atom = currentScene.getSelectedNode();
        if (atom == null) { return false; }
        Rectangle r0 = settings.getBounds(0);
        Rectangle rect = atom.getBounds();
        if (r0.x < rect.x && r0.x + r0.width > rect.x + rect.width)
            return true;
        return false;
    }

    /**
     * Lays out the next scene around the given head node.
     */
    private void layoutNode(DisplaySettings display, Thought head, boolean relayout, boolean decay) {
        System.currentTimeMillis();
        // Same deferral as refresh, since layoutNode can be reached while a layout runs.
        if (pendingRefresh || currentScene.isBusy()) {
            // If a previous layout process is running, flag that
            // we need to relayout when it completes
            pendingRefresh = true;
            return;
        }
        // The next scene always starts from the current one, even when no head is given.
        nextScene.copyState(currentScene, false, null, false);
        if (head == null) return;
        // Layouts from here always use level 6, while selectBranch takes its level from the cell's
        // zone.
        int distance = 6;
        level = distance;
        nextScene.layoutFrom(display, head, zoneMap, level, decay);
        nextScene.applySelection(nextScene.getNodes(), settings);
        nextScene.prepareNodes(settings);
        if (relayout) {
            // Smoothly move to the new scene
            distance = (int)(display.getSteps(1) / LAYOUT_SCALE + .5);
            relayoutWith(display, nextScene, distance, false);
        } else {
            // Without animation, links of dropped nodes are synced before the current scene takes
            // the new layout.
            syncRelations(nextScene);
            currentScene.copyState(nextScene, false, null, false);
        }

    }

    public void repaintLater() {
        // Asks the board for a repaint with a 100 ms delay.
        board.extendRepaint(100L);
    }

    static {
        // Both thresholds are declared below without initializers, so these values stand. Adding
        // initializers there would override them, since static initializers run in textual order.
        zoomInWidth = 325;
        zoomOutWidth = 325;
    }
    /**
     * Layout constants
     */
    public static final int ZERO = 0;
    public static final int ONE = 1;

    public static final int TWO = 2;

    public static final int THREE = 3;
    public static final int FOUR = 4;
    /**
     * The mode values are mutable statics and are compared with ==. Values 105 to 108 have no
     * scene class of their own in setMode.
     */
    public static short MODE_NARROW         = 1;
    public static short MODE_WIDE           = 2;
    public static short MODE_TREE           = 3;
    public static short MODE_LIST           = 4;
    public static short MODE_GRID           = 5;

    public static short MODE_SPLIT          = 105;
    public static short MODE_FOCUS          = 106;
    public static short MODE_RADIAL         = 107;
    public static short MODE_FLOW           = 108;
    public static short MODE_CUSTOM         = 1000;
    /**
     * Bounds the paint wait at 10 tries of 10 ms.
     */
    public static final int MAX_WAIT_TRIES  = 10;
    /**
     * Negative, so a positive wheel rotation moves the origin up.
     */
    public static final int WHEEL_STEP      = -45;
    /**
     * Both factors only size the vertical padding in panBy.
     */
    public static final double SIZE_FACTOR = 1.6;
    public static final double SPACING_FACTOR = 2.3;
    private static final int SLOT_FOUR = 4;
    private static int zoomInWidth;
    private static int zoomOutWidth;
    /**
     * Divisor that turns display step counts into animation frame counts; it is mutable and shared
     * by all controllers.
     */
    public static float LAYOUT_SCALE = 1.5f;

}
