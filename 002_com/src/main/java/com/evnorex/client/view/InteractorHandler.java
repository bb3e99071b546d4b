package com.evnorex.client.view;

import com.evnorex.core.BoardController;
import com.evnorex.core.InputHandler;
import com.evnorex.core.Renderable;
import com.evnorex.core.ScrollBar;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.style.IntegerMap;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The scroll bars of a canvas view: lays them out on the board's slots, takes the pointer on them
 * and sends the positions of all bars (event 210, a type to position map) to the board, or to the
 * panel it is attached to. Region 3 gets one type-6 bar; any other region the four bars of types
 * 0-3 along the board's slots.
 */
public final class InteractorHandler implements Renderable, EventSink, InputHandler {
    /** Milliseconds a press is held before the step repeats. */
    private static final int REPEAT_DELAY = 750;
    /** A repeated step is this part of the pixels per step, at least 1. */
    private static final double REPEAT_RATIO = 0.2;

    private BoardController board;
    private ViewSettings settings;
    private int region = 1;
    private Vector bars = new Vector();
    private IntegerMap positions = new IntegerMap();
    private EventSink target;
    private ImageMessage outbox = new ImageMessage(this);
    private int lastX;
    private int lastY;
    private int pointerX;
    private int pointerY;
    private long pressTime;
    private boolean repeating;
    private boolean pressedThumb;
    private boolean draggingThumb;
    private boolean reloadPending;
    private boolean locked;

    public InteractorHandler(ViewSettings settings, BoardController board) {
        init(settings, 1, board);
    }

    public InteractorHandler(ViewSettings settings, int region) {
        init(settings, region, null);
    }

    private void init(ViewSettings settings, int region, BoardController board) {
        this.settings = settings;
        this.region = region;
        this.board = board;
        bars = new Vector();
        if (region == 3) {
            bars.addElement(new ScrollBar(settings, 6, null));
        } else {
            for (int type = 0; type < 4; type++) {
                bars.addElement(new ScrollBar(settings, type, board));
            }
        }
    }

    /** Steps every bar of the given type forward (delta > 0) or back. */
    @Override
    public void activateHandle(int handle, int delta) {
        for (Enumeration e = bars.elements(); e.hasMoreElements();) {
            ScrollBar bar = (ScrollBar) e.nextElement();
            if (bar.getType() == handle) {
                boolean changed = delta > 0 ? bar.stepForward() : bar.stepBackward();
                if (changed) {
                    bar.updateThumbPosition();
                    bar.layoutAll();
                    sendPositions();
                }
            }
        }
    }

    @Override
    public void lock() {
        locked = true;
    }

    @Override
    public void unlock() {
        locked = false;
    }

    /** The bar under the pointer, as its hit test left it in the settings. */
    private ScrollBar activeBar() {
        return settings != null && settings.renderer instanceof ScrollBar ? (ScrollBar) settings.renderer : null;
    }

    private void hover(int x, int y) {
        if (locked || settings == null) {
            return;
        }
        if (!(settings.getPanelBounds(region).contains(x, y) || settings.getPanelBounds(2).contains(x, y))) {
            return;
        }
        boolean hit = false;
        for (Enumeration e = bars.elements(); e.hasMoreElements() && !hit;) {
            hit = ((ScrollBar) e.nextElement()).hitTest(x, y, settings);
        }
        if (!hit) {
            settings.renderer = null;
            settings.activePart = 0;
        }
    }

    /** A press on an arrow (parts 4, 5) steps, on the track (parts 2, 3) pages; the thumb (1) waits for a drag. */
    private void press() {
        ScrollBar bar = activeBar();
        if (bar == null) {
            return;
        }
        boolean changed = false;
        switch (settings.activePart) {
        case 4:
            changed = bar.stepForward();
            break;
        case 5:
            changed = bar.stepBackward();
            break;
        case 2:
            changed = bar.getType() != 6 && bar.pageForward();
            break;
        case 3:
            changed = bar.getType() != 6 && bar.pageBackward();
            break;
        default:
            break;
        }
        if (changed) {
            bar.updateThumbPosition();
            bar.layoutAll();
            sendPositions();
        }
    }

    private void dragThumb(int x, int y) {
        ScrollBar bar = activeBar();
        if (bar == null || settings.activePart != 1 || bar.getType() == 6) {
            return;
        }
        int deltaX = x - lastX;
        int deltaY = y - lastY;
        lastX = x;
        lastY = y;
        bar.dragThumb(x, deltaX, y, deltaY);
        bar.layoutAll();
        if (bar.syncPosition()) {
            sendPositions();
        }
    }

    /** While a press is held on an arrow or the track, the thumb moves on by small steps or pages. */
    private void repeat(int x, int y) {
        ScrollBar bar = activeBar();
        if (bar == null) {
            return;
        }
        int step = (int) (bar.getPixelsPerStep() * REPEAT_RATIO);
        if (step < 1) {
            step = 1;
        }
        boolean changed = false;
        switch (settings.activePart) {
        case 4:
        case 5:
            int delta = settings.activePart == 4 ? step : -step;
            bar.moveThumb(x, delta, y, delta);
            bar.layoutAll();
            changed = bar.syncPosition();
            break;
        case 2:
        case 3:
            if (bar.getType() != 6) {
                int page = settings.activePart == 2 ? bar.getThumbLength() : -bar.getThumbLength();
                bar.moveThumbTo(x, page, y, page);
                bar.layoutAll();
                changed = bar.syncPosition();
            }
            break;
        default:
            break;
        }
        if (changed) {
            sendPositions();
        }
    }

    private void sendPositions() {
        if (target == null) {
            return;
        }
        positions.clear();
        for (Enumeration e = bars.elements(); e.hasMoreElements();) {
            ScrollBar bar = (ScrollBar) e.nextElement();
            positions.put(bar.getType(), bar.getPosition());
        }
        outbox.setOpcode((short) 210);
        outbox.setOwner(this);
        outbox.setPayload(positions);
        target.handlePacket(outbox);
    }

    /** Each entry is [type, position, total, columns, step]; bars without an entry keep their state. */
    private void loadStates(Vector entries) {
        if (entries == null) {
            return;
        }
        for (Enumeration e = bars.elements(); e.hasMoreElements();) {
            ScrollBar bar = (ScrollBar) e.nextElement();
            for (Enumeration f = entries.elements(); f.hasMoreElements();) {
                Vector entry = (Vector) f.nextElement();
                if (entry != null && entry.size() >= 5 && ((Integer) entry.elementAt(0)).intValue() == bar.getType()) {
                    int total = ((Integer) entry.elementAt(2)).intValue();
                    int columns = ((Integer) entry.elementAt(3)).intValue();
                    int stepSize = ((Integer) entry.elementAt(4)).intValue();
                    bar.setTotalSize(total);
                    bar.setColumns(columns);
                    bar.setStepSize(stepSize);
                    bar.computeMaxPosition(total, columns, stepSize);
                    bar.setPosition(((Integer) entry.elementAt(1)).intValue());
                    break;
                }
            }
        }
    }

    /** The board's entries: those of the view being laid out when the board is the target. */
    private Vector boardEntries() {
        Vector entries = target instanceof BoardController ? board.getMoveList() : board.getLastMoves();
        return entries == null ? null : (Vector) entries.clone();
    }

    private void layoutBars() {
        for (Enumeration e = bars.elements(); e.hasMoreElements();) {
            ScrollBar bar = (ScrollBar) e.nextElement();
            layoutBar(bar);
            bar.recalculate();
        }
    }

    /** A bar of type 0-3 runs along the edge of its board slot; a type-6 bar across region 3. */
    private void layoutBar(ScrollBar bar) {
        Rectangle bounds = bar.getBounds();
        int width = settings.getScrollWidth();
        int type = bar.getType();
        if (type == 6) {
            Rectangle area = settings.getPanelBounds(3);
            int offset = settings.getPanelBounds(5).width;
            bounds.setBounds(area.x + offset, area.y + (area.height - width) / 2, area.width - offset, width);
            return;
        }
        if (board == null || board.getRenderer() == null || type > 3) {
            return;
        }
        Rectangle slot = board.getRenderer().getBoundsByIndex(type);
        if (slot == null) {
            return;
        }
        boolean farEdge = board.getRenderer().isSpecialType(type);
        bounds.setBounds(slot);
        if (bar.isVertical()) {
            if (farEdge) {
                bounds.y += bounds.height - width;
            }
            bounds.height = width;
        } else {
            if (farEdge) {
                bounds.x += bounds.width - width;
            }
            bounds.width = width;
        }
    }

    @Override
    public synchronized void update(ViewSettings view) {
        if (repeating && System.currentTimeMillis() - pressTime >= REPEAT_DELAY && region == 1) {
            repeat(pointerX, pointerY);
        }
    }

    @Override
    public void paint(Graphics g, ViewSettings view) {
    }

    @Override
    public void paintOverlay(Graphics g, ViewSettings view) {
        if (locked) {
            return;
        }
        for (Enumeration e = bars.elements(); e.hasMoreElements();) {
            ((ScrollBar) e.nextElement()).paint(g, view);
        }
    }

    /** The panel (or board) the positions go to; the canvas's input controller is not one. */
    @Override
    public void attachTo(EventSink sink) {
        if (!(sink instanceof com.evnorex.event.InputController)) {
            target = sink;
        }
    }

    @Override
    public synchronized void handlePacket(ImageMessage message) {
        int x = message.getX();
        int y = message.getY();
        switch (message.getCode()) {
        case 100:
            if (message.getBoard() != null) {
                board = message.getBoard();
            }
            if (target == null) {
                target = board;
            }
            if (message.getBounds() != null) {
                settings = message.getBounds();
            }
            break;
        case 53:
            repeating = false;
            pressedThumb = false;
            draggingThumb = false;
            hover(x, y);
            break;
        case 54:
            if (settings != null && settings.getPanelBounds(region).contains(x, y)) {
                pressTime = System.currentTimeMillis();
                lastX = x;
                lastY = y;
                ScrollBar bar = activeBar();
                if (bar != null) {
                    if (settings.activePart == 1) {
                        bar.setDragOffset(x, y);
                        pressedThumb = true;
                    } else {
                        bar.setMousePosition(x, y);
                        repeating = true;
                        press();
                    }
                }
            }
            break;
        case 55:
            repeating = false;
            pressedThumb = false;
            draggingThumb = false;
            if (board != null && reloadPending) {
                loadStates(boardEntries());
                layoutBars();
                reloadPending = false;
            }
            hover(x, y);
            // the states are reloaded as for 151
        case 151:
            if (board != null) {
                loadStates(boardEntries());
                layoutBars();
                reloadPending = true;
            }
            break;
        case 209:
            if (message.getOwner() != null && message.getOwner().equals(target) && message.getPayload() instanceof Vector) {
                loadStates((Vector) ((Vector) message.getPayload()).clone());
                if (!repeating && !pressedThumb) {
                    layoutBars();
                }
            }
            break;
        case 352:
            layoutBars();
            break;
        case 56:
            pointerX = x;
            pointerY = y;
            if (!repeating) {
                if (pressedThumb) {
                    draggingThumb = true;
                }
                if (draggingThumb) {
                    dragThumb(x, y);
                }
            }
            break;
        case 57:
            pointerX = x;
            pointerY = y;
            hover(x, y);
            break;
        default:
            break;
        }
    }
}
