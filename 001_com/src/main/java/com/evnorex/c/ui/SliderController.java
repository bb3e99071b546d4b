/*
 * Keeps a list of ScrollBar items laid out over areas taken from a DisplaySettings and from the
 * current scene of a MapController, and drives them from the codes passed to handle2. Codes 53 to
 * 57 record points and call pressAt, dragTo or handleHover, and update repeats applyScroll while
 * an area is held. Codes 55, 151 and 209 reload item states from entry vectors and redo the
 * layout. Every change in value is pushed to target as one reused ViewItem with code 210 carrying
 * a type-to-value map. update and handle2 share this object's lock, so a repeat step and event
 * handling do not interleave.
 */
package com.evnorex.c.ui;

import com.evnorex.common.net.EventDispatcher;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.InputController;
import com.evnorex.common.net.ViewItem;
import com.evnorex.settings.store.IntIntMap;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

/**
 * UI scrollbar controller and layout manager.
 * Handles scrollbar initialization, layout, and event coordination.
 */
public final class SliderController implements Renderable, EventSink {
    private MapController template;
    /**
     * Supplies the hit areas through getBoundsFor and the scaled strip width, and holds the
     * activeItem and activeMode that choose what each gesture acts on.
     */
    private DisplaySettings bar;
    /**
     * Index passed to getBoundsFor for the area that accepts code 54; the value 3 also makes init
     * build the single type-6 item.
     */
    private int mode;
    private Vector items;
    private int pressX;
    private int startY;
    /**
     * lastX and pressY hold the previous point of a thumb drag; dragTo computes its deltas from
     * them and then overwrites them.
     */
    private int lastX;
    private int pressY;
    /**
     * currentX and lastY hold the latest point from codes 56 and 57, which the repeat in update
     * uses.
     */
    private int currentX;
    private int lastY;
    /**
     * Reused by every sendUpdate, so the map target receives is cleared and refilled on the next
     * change.
     */
    private IntIntMap states;
    private Vector currentItems;
    private static int repeatLevel = 2;
    /**
     * Set once code 151, or 55 falling through to it, has reloaded states; a later code 55 then
     * reloads once more before its own reload.
     */
    private boolean wasPlaying;
    /**
     * hoverActive marks a held arrow or page area and enables the timed repeat; dragging marks a
     * thumb grab, and draggingItem marks that code 56 has started moving the thumb.
     */
    private boolean hoverActive;
    private boolean dragging;
    private boolean draggingItem;
    /**
     * Fraction of getPixelsPerUnit used as the repeat step.
     */
    private static double ratio = 0.2D;
    /**
     * Milliseconds after the hold starts before update begins repeating.
     */
    private static int defaultDelay = 750;

    private double lastTickTime;
    private EventSink target;
    /**
     * One event object reused for every update sent to target.
     */
    private ViewItem outbox;
    /**
     * While set, hover tests and overlay painting are skipped.
     */
    private boolean locked;

    /**
     * Leaves bar null and items empty until init runs or code 100 arrives; mode starts at 1.
     */
    public SliderController() {
        bar = null;
        template = null;
        pressX = 0;
        startY = 0;
        lastX = 0;
        pressY = 0;
        currentX = 0;
        lastY = 0;
        items = new Vector();
        states = new IntIntMap();
        currentItems = null;
        wasPlaying = false;
        hoverActive = false;
        dragging = false;
        draggingItem = false;
        lastTickTime = 0.0D;
        target = null;
        outbox = new ViewItem(this);
        mode = 1;
        locked = false;
    }

    /**
     * No MapController is passed here, so layoutItem returns early until code 100 supplies a
     * template.
     */
    public SliderController(DisplaySettings settings, int initialMode) {
        bar = null;
        template = null;
        pressX = 0;
        startY = 0;
        lastX = 0;
        pressY = 0;
        currentX = 0;
        lastY = 0;
        items = new Vector();
        states = new IntIntMap();
        currentItems = null;
        wasPlaying = false;
        hoverActive = false;
        dragging = false;
        draggingItem = false;
        lastTickTime = 0.0D;
        target = null;
        outbox = new ViewItem(this);
        mode = 1;
        locked = false;
        init(settings, initialMode, null);
    }

    public SliderController(DisplaySettings settings, MapController mapController) {
        bar = null;
        template = null;
        pressX = 0;
        startY = 0;
        lastX = 0;
        pressY = 0;
        currentX = 0;
        lastY = 0;
        items = new Vector();
        states = new IntIntMap();
        currentItems = null;
        wasPlaying = false;
        hoverActive = false;
        dragging = false;
        draggingItem = false;
        lastTickTime = 0.0D;
        target = null;
        outbox = new ViewItem(this);
        mode = 1;
        locked = false;
        init(settings, 1, mapController);
    }

    /**
     * Applies one step for the held area: activeMode 4 and 5 call scrollForward and
     * scrollBackward, and 2 and 3 page, with paging skipped for type 6 items; mode 1 is left to
     * dragTo.
     */
    private void pressAt(int x, int y) {
        boolean changed = false;
        ScrollBar scrollbar = (ScrollBar) bar.activeItem;
        if (bar.activeItem != null) {
            if (bar.activeMode != 1) {
                if (bar.activeMode == 4) {
                    changed = scrollbar.scrollForward();
                    EventDispatcher.showNotice();
                } else if (bar.activeMode == 5) {
                    changed = scrollbar.scrollBackward();
                    EventDispatcher.showNotice();
                } else if (bar.activeMode == 2) {
                    if (scrollbar.getType() != 6) {
                        changed = scrollbar.pageForward();
                        EventDispatcher.showNotice();
                    }
                } else if (bar.activeMode == 3) {
                    if (scrollbar.getType() != 6) {
                        changed = scrollbar.pageBackward();
                        EventDispatcher.showNotice();
                    }
                }
            }
            // Only a reported change moves the thumb, redoes the layout and notifies target.
            if (changed) {
                scrollbar.updateThumbPosition();
                scrollbar.layout();
                sendUpdate();
            }
        }
    }

    /**
     * Acts only once code 56 has set draggingItem on a thumb grab (activeMode 1), and never on
     * type 6 items; with previous point (40,10) and new point (46,10), deltaX is 6 and deltaY is
     * 0.
     */
    private void dragTo(int x, int y) {
        boolean changed = false;
        if (draggingItem) {
            ScrollBar scrollbar = null;
            if (bar.activeItem != null && bar.activeMode == 1) {
                scrollbar = (ScrollBar) bar.activeItem;
                if (scrollbar.getType() != 6) {
                    int deltaX = x - lastX;
                    int deltaY = y - pressY;
                    lastX = x;
                    pressY = y;
                    scrollbar.setThumbPosition(x, deltaX, y, deltaY);
                    scrollbar.layout();
                    changed = scrollbar.syncToThumb();
                }
            }
        }
        if (changed) {
            sendUpdate();
        }
    }

    public void unlock() {
        locked = false;
    }

    /**
     * Scrolls every item of the given type, forward for a positive direction and backward for zero
     * or a negative one, sending one update per changed item.
     */
    public void clickItems(int type, int direction) {
        for (Enumeration enumeration = items.elements(); enumeration.hasMoreElements();) {
            ScrollBar scrollbar = (ScrollBar) enumeration.nextElement();
            if (scrollbar.getType() == type) {
                boolean changed = false;
                if (direction > 0) {
                    changed = scrollbar.scrollForward();
                } else {
                    changed = scrollbar.scrollBackward();
                }
                if (changed) {
                    scrollbar.updateThumbPosition();
                    scrollbar.layout();
                    sendUpdate();
                }
            }
        }
    }

    /**
     * A single type-6 item without a MapController, used when mode is 3; its bounds come from bar
     * alone.
     */
    private void addItem(DisplaySettings settings) {
        ScrollBar scrollbar = new ScrollBar(settings, 6, null);
        items.addElement(scrollbar);
    }

    /**
     * Builds one item for each of types 0 to 3, matching the four scene slots that layoutItem
     * reads.
     */
    private void addDefaultItems(DisplaySettings settings, MapController mapController) {
        ScrollBar scrollbar = new ScrollBar(settings, 0, mapController);
        items.addElement(scrollbar);
        scrollbar = new ScrollBar(settings, 1, mapController);
        items.addElement(scrollbar);
        scrollbar = new ScrollBar(settings, 2, mapController);
        items.addElement(scrollbar);
        scrollbar = new ScrollBar(settings, 3, mapController);
        items.addElement(scrollbar);
    }

    /**
     * Each entry is a Vector whose element 0 is an Integer type; the first match wins, and null
     * means no entry.
     */
    private Vector findEntry(int type, Vector entries) {
        Enumeration enumeration = entries.elements();
        while (enumeration.hasMoreElements()) {
            Vector entry = (Vector) enumeration.nextElement();
            int entryType = ((Integer) entry.elementAt(0)).intValue();
            if (entryType == type) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Entry layout is type, value, total, page count and increment; value is set last, after the
     * range fields and updateMaximum, and a null or empty entry leaves the item unchanged.
     */
    private void applyState(ScrollBar scrollbar, Vector entry) {
        if (entry == null || entry.size() == 0 || scrollbar == null) {
            return;
        }
        int value = ((Integer) entry.elementAt(1)).intValue();
        int total = ((Integer) entry.elementAt(2)).intValue();
        int pageCount = ((Integer) entry.elementAt(3)).intValue();
        int increment = ((Integer) entry.elementAt(4)).intValue();
        scrollbar.setTotal(total);
        scrollbar.setPageCount(pageCount);
        scrollbar.setIncrement(increment);
        scrollbar.updateMaximum(total, pageCount, increment);
        scrollbar.setValue(value);
    }

    /**
     * Items whose type has no entry keep their current state.
     */
    private void loadStates(Vector entries) {
        Vector entry = null;
        Enumeration enumeration = items.elements();
        do {
            if (!enumeration.hasMoreElements()) {
                break;
            }
            ScrollBar scrollbar = (ScrollBar) enumeration.nextElement();
            entry = findEntry(scrollbar.getType(), entries);
            applyState(scrollbar, entry);
        } while (true);
    }

    /**
     * layoutItem returns without changes when there is no scene, and recalculate then works from
     * the old bounds.
     */
    private void refreshItems() {
        for (Enumeration enumeration = items.elements(); enumeration.hasMoreElements();) {
            ScrollBar scrollbar = (ScrollBar) enumeration.nextElement();
            layoutItem(scrollbar);
            scrollbar.recalculate();
        }

    }

    /**
     * Types 0 to 3 take a scene slot and cut it down to a strip of bar.getScaledWidth(); types 5
     * and 6 are placed directly and return.
     */
    private void layoutItem(ScrollBar scrollbar) {
        Rectangle bounds = scrollbar.getBounds();
        int type = scrollbar.getType();
        Rectangle source = null;
        if (template == null || template.getCurrentScene() == null) {
            return;
        }
        boolean leading = template.getCurrentScene().isDirectionSlot(type);
        switch (type) {
            case 0:
                source = template.getCurrentScene().getSlotBounds(0);
                break;
            case 1:
                source = template.getCurrentScene().getSlotBounds(1);
                break;
            case 2:
                source = template.getCurrentScene().getSlotBounds(2);
                break;
            case 3:
                source = template.getCurrentScene().getSlotBounds(3);
                break;
            case 6:
                // Type 6 sits in bar area 3, starting after the width of area 5 and centred
                // vertically; area (10,40,200,30), offset 20 and strip 16 give (30,47,180,16).
                int offsetX = (int) bar.getBoundsFor(5).getWidth();
                Rectangle area;
                (area = new Rectangle()).setBounds(bar.getBoundsFor(3).x, bar.getBoundsFor(3).y, bar.getBoundsFor(3).width, bar.getBoundsFor(3).height);
                bounds.setBounds(area.x + offsetX, area.y + (area.height - bar.getScaledWidth()) / 2, area.width - offsetX, bar.getScaledWidth());
                return;
            default:
                break;
            // Type 5 spans the top of the scene's contentBounds at the strip height.
            case 5:
                bounds.setBounds(template.getCurrentScene().contentBounds.x, template.getCurrentScene().contentBounds.y, template.getCurrentScene().contentBounds.width, bar.getScaledWidth());
                return;
        }
        bounds.setBounds(source.x, source.y, source.width, source.height);
        // For isVertical items the height is cut, moving to the bottom for a direction slot: slot
        // (0,0,300,200), strip 16 and a direction slot give (0,184,300,16).
        if (scrollbar.isVertical()) {

            if (leading) {
                bounds.y += bounds.height - bar.getScaledWidth();
            }
            bounds.height = bar.getScaledWidth();
        } else {
            if (leading) {
                bounds.x += bounds.width - bar.getScaledWidth();
            }
            bounds.width = bar.getScaledWidth();
        }
    }

    /**
     * Builds a map from item type to current value and sends it with code 210; target must already
     * be set through forward, setItemPanel or code 100.
     */
    private void sendUpdate() {
        states.clear();
        for (Enumeration enumeration = items.elements(); enumeration.hasMoreElements();) {
            ScrollBar scrollbar = (ScrollBar) enumeration.nextElement();
            states.put(scrollbar.getType(), scrollbar.getValue());
        }

        outbox.setSelectedIndex((short) 210);
        outbox.setSource(this);
        outbox.setData(states);
        target.handle2(outbox);
    }

    @Override
    public void forward(EventSink sink) {
        // InputController sinks are ignored; any other sink replaces the current target.
        if (sink instanceof InputController) {
            return;
        } else {
            target = sink;
            return;
        }
    }

    public void lock() {
        locked = true;
    }

    /** The item panel this slider scrolls gets its updates. */
    public void setItemPanel(EventSink panel) {
        forward(panel);
    }

    /**
     * Acts only inside the bar area for mode or area 2, tests items in order until one reports a
     * hit, and clears activeItem and activeMode when none does.
     */
    private void handleHover(int x, int y) {
        if (locked) {
            return;
        }
        if (!(bar.getBoundsFor(mode).contains(x, y) || bar.getBoundsFor(2).contains(x, y))) {
            return;
        }
        boolean hit = false;
        Enumeration enumeration = items.elements();
        do {
            if (!enumeration.hasMoreElements()) {
                break;
            }
            ScrollBar scrollbar = (ScrollBar) enumeration.nextElement();
            hit = scrollbar.hitTest(x, y, bar);
        } while (!hit);
        if (!hit) {
            bar.activeItem = null;
            bar.activeMode = 0;
        }
    }

    /**
     * Repeat step used by update: with getPixelsPerUnit 12 the step is 2 (12 × 0.2, truncated),
     * and any result below 1 becomes 1; modes 2 and 3 move by the thumb length instead, except for
     * type 6 items.
     */
    private void applyScroll(int x, int y) {
        boolean changed = false;
        boolean move = false;
        boolean drag = false;
        int deltaX = 0;
        int deltaY = 0;
        ScrollBar scrollbar = (ScrollBar) bar.activeItem;
        if (scrollbar == null) {
            return;
        }
        int step = (int) (scrollbar.getPixelsPerUnit() * ratio);
        if (step < 1) {
            step = 1;
        }

        if (bar.activeMode != 1) {
            if (bar.activeMode == 4) {
                deltaX = step;
                deltaY = step;
                move = true;
            } else if (bar.activeMode == 5) {
                deltaX = -step;
                deltaY = -step;
                move = true;
            } else if (bar.activeMode == 2) {
                deltaX = scrollbar.getThumbLength();
                deltaY = scrollbar.getThumbLength();
                if (scrollbar.getType() != 6) {
                    drag = true;
                }
            } else if (bar.activeMode == 3) {
                deltaX = -scrollbar.getThumbLength();
                deltaY = -scrollbar.getThumbLength();
                if (scrollbar.getType() != 6) {
                    drag = true;
                }
            }
        }
        if (move) {
            scrollbar.moveThumb(x, deltaX, y, deltaY);
            scrollbar.layout();
            changed = scrollbar.syncToThumb();
        }
        if (drag) {
            scrollbar.dragThumbUnlessHeld(x, deltaX, y, deltaY);
            scrollbar.layout();
            changed = scrollbar.syncToThumb();
        }
        if (changed) {
            sendUpdate();
        }
    }

    /**
     * lastTickTime is set only by code 54, so once 750 ms have passed every call repeats one step,
     * for as long as hoverActive stays set and mode is 1.
     */
    @Override
    public synchronized void update(DisplaySettings settings) {
        if (hoverActive) {
            if ((double) System.currentTimeMillis() - lastTickTime >= (double) defaultDelay) {
                if (mode == 1) {
                    applyScroll(currentX, lastY);
                }
            }
        }
    }

    @Override
    public void paintOverlay(Graphics g, DisplaySettings settings) {
        if (locked) {
            return;
        }
        Enumeration enumeration = items.elements();
        do {
            if (!enumeration.hasMoreElements()) {
                break;
            }
            ScrollBar scrollbar = (ScrollBar) enumeration.nextElement();
            scrollbar.paintOverlay(g, settings);
        } while (true);
    }

    @Override
    public void paint(Graphics g, DisplaySettings settings) {

    }

    @Override
    public synchronized void handle2(ViewItem event) {
        int x = 0;
        int y = 0;
        int type = 0;
        Vector vector;
        x = event.getX();
        y = event.getY();
        type = event.getCode();
        switch (type) {
            // Binds the scene source and display settings; the template becomes target only if no
            // sink was set before.
            case 100:
                template = event.getTemplate();
                if (target == null) {
                    target = template;
                }
                bar = event.getDisplaySettings();
                break;

            // Ends any hold or drag, then refreshes the active item from the point.
            case 53:
                hoverActive = false;
                dragging = false;
                draggingItem = false;
                handleHover(x, y);
                break;

            // Records the time and point; a held non-thumb area gets one immediate pressAt and
            // later repeats from update, while a thumb grab only sets dragging until code 56
            // arrives.
            case 54:
                if (bar != null && bar.getBoundsFor(mode).contains(x, y)) {

                    lastTickTime = System.currentTimeMillis();
                    pressX = x;
                    startY = y;
                    lastX = x;
                    pressY = y;
                    if (bar.activeItem != null) {
                        if (bar.activeMode != 1) {
                            ((ScrollBar) bar.activeItem).setMousePosition(x, y);
                            hoverActive = true;
                        }
                        if (bar.activeMode == 1) {
                            ((ScrollBar) bar.activeItem).setDragOffset(x, y);
                            dragging = true;
                        }
                    }
                    if (hoverActive) {
                        pressAt(x, y);
                    }
                }
                break;

            // Clears the hold and drag flags and, if states were already loaded, reloads them
            // before the hover test; because this falls through to 151, wasPlaying ends true
            // whenever a template is set.
            case 55:
                if (template != null) {

                    hoverActive = false;
                    dragging = false;
                    draggingItem = false;
                    if (wasPlaying) {
                        vector = null;
                        if (target instanceof MapController) {
                            vector = template.getNextNodes();
                            currentItems = (Vector) vector.clone();
                        } else {
                            vector = template.getNodes();
                            currentItems = (Vector) vector.clone();
                        }
                        loadStates(currentItems);
                        refreshItems();
                        wasPlaying = false;
                    }
                    handleHover(x, y);
                }
                // falls through: the states are reloaded as for 151
            case 151:
                if (template != null) {
                    vector = null;
                    // Reads getNextNodes when target is a MapController and getNodes otherwise;
                    // the clone keeps currentItems apart from the template's vector, though the
                    // entries inside are shared.
                    if (target instanceof MapController) {
                        vector = template.getNextNodes();
                        currentItems = (Vector) vector.clone();
                    } else {
                        vector = template.getNodes();
                        currentItems = (Vector) vector.clone();
                    }
                    loadStates(currentItems);
                    refreshItems();
                    wasPlaying = true;
                }
                break;

            // States are accepted only from the current target, and the layout is refreshed only
            // when no hold or drag is in progress, so bounds stay put during a gesture.
            case 209:
                if (event.getSource().equals(target)) {
                    Vector payload = (Vector) event.getPayload();
                    currentItems = (Vector) payload.clone();
                    loadStates(currentItems);
                    if (!hoverActive && !dragging) {
                        refreshItems();
                    }
                }
                break;
            case 352:
                refreshItems();
                break;
            // While an arrow or page area is held, points only update the repeat position; during
            // a thumb grab the first point sets draggingItem and every point calls dragTo.
            case 56:
                currentX = x;
                lastY = y;
                if (!hoverActive) {

                    if (dragging && !draggingItem) {
                        draggingItem = true;
                    }
                    if (draggingItem) {
                            dragTo(x, y);

                    }
                }
                break;
            // Records the point for the repeat and runs the hover test again.
            case 57:
                currentX = x;
                lastY = y;
                handleHover(x, y);
                break;
        }
    }

    /**
     * Replaces items rather than adding to them; mode 3 yields one type-6 item, and any other mode
     * yields the four slot items.
     */
    public void init(DisplaySettings settings, int newMode, MapController mapController) {
        bar = settings;
        mode = newMode;
        items = new Vector();
        template = mapController;
        if (mode == 3) {
            addItem(bar);
        } else {
            addDefaultItems(bar, mapController);
        }
    }

}
