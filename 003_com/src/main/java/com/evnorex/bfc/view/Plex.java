package com.evnorex.bfc.view;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.layout.PlexConfiguration;
import com.evnorex.bfc.view.scroll.ScrollIndex;
import com.evnorex.bfc.view.zone.ZoneConfigMap;

import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

/**
 * The layer of the brain panel that shows the thoughts: it holds the active PlexConfiguration (the
 * layout of the reps, links and gates), paints it, fills the events of the input controller with
 * itself, the context and the panel, and keeps the scroll state of the plex zones and of the past
 * thoughts list.
 */
public class Plex implements ContextListener, EventListener2 {

    /** The kinds of view (plex types). */
    public static final short FOCUS = 0;
    public static final short GRAVITY = 1;
    public static final short OUTLINE = 2;
    public static final short OUTLINE_VARIANT = 3;
    public static final short TREE = 4;

    /** The display modes of the view. */
    public static final int MODE_NORMAL_A = 0;
    public static final int MODE_NORMAL_B = 1;
    public static final int MODE_NORMAL_C = 2;
    public static final int MODE_EXPANDED = 3;
    public static final int MODE_OUTLINE = 4;
    /** A mode in which dragging makes no link. */
    public static final int MODE_NO_LINK = 5;

    private BrainContext context = null;
    private BrainPanel panel = null;
    private PlexConfiguration activeView = null;
    private EventListener2 listener = null;
    /** The brain the map was last laid out from. */
    private Brain brain = null;
    private short plexType = FOCUS;
    private int mode = MODE_NORMAL_A;
    private Vector plexScrollData = new Vector();
    private Vector pastThoughtsScrollData = new Vector();
    private final Point origin = new Point();
    /** Where each zone was scrolled, per active thought, for the layouts around it. */
    private final ZoneConfigMap zoneConfig = new ZoneConfigMap();

    /** Switches the plex's listeners read: while ignoreEvents is set they leave its events alone. */
    public static final class Options {
        public boolean ignoreEvents;
    }

    private final Options options = new Options();

    public Options getOptions() {
        return options;
    }

    public Plex(BrainContext context, BrainPanel panel) {
        this.context = context;
        this.panel = panel;
        setActiveView(new PlexConfiguration());
    }

    public PlexConfiguration getActiveView() {
        return activeView;
    }

    public void setActiveView(PlexConfiguration view) {
        activeView = view;
        if (view != null) {
            view.setPlex(this);
        }
    }

    /** The names the tools and the panel use for the active view. */
    public PlexConfiguration getConfiguration() {
        return activeView;
    }

    public PlexConfiguration getLayout() {
        return activeView;
    }

    public PlexConfiguration getLayoutModel() {
        return activeView;
    }

    public PlexConfiguration getModel() {
        return activeView;
    }

    public BrainPanel getPanel() {
        return panel;
    }

    public BrainContext getContext() {
        return context;
    }

    public short getPlexType() {
        return plexType;
    }

    public int getMode() {
        return mode;
    }

    public void setListener(EventListener2 listener) {
        this.listener = listener;
    }

    /** The scroll state of the zones of the active view. */
    public Vector getPlexScrollData() {
        if (activeView != null) {
            return activeView.getScrollData();
        }
        return plexScrollData;
    }

    public Vector getPastThoughtsScrollData() {
        return pastThoughtsScrollData;
    }

    /** Puts back a scroll state saved from getPastThoughtsScrollData. */
    public void restoreScrollData(Vector history) {
        if (history != null) {
            pastThoughtsScrollData = (Vector) history.clone();
        }
        refresh();
    }

    /** The zone of the active view under the point, -1 when there is no view. */
    public int hitTest(int x, int y) {
        if (activeView == null) {
            return -1;
        }
        return activeView.zoneAt(x, y);
    }

    /**
     * Adds the plex, its context and its panel to an event before it is sent. On a pointer move (57) the rep of
     * the map under the pointer becomes the context's current rep, which the controller puts on the press and
     * the click that follow (the overlays set it so for their own reps).
     */
    public void fillEvent(BrainEvent event) {
        event.setPlex(this);
        event.setBrainContext(context);
        event.setPanel(panel);
        if (event.getType() == 57 && activeView != null && context != null) {
            ThoughtRep rep = activeView.hitTest(event.getX(), event.getY(), context);
            if (rep != null) {
                context.setCurrentRep(rep, this);
            } else if (context.accepts(this)) {
                context.reset();
            }
        }
    }

    /** The point the view is centred on; the zoom tool measures from it. */
    public Point getOrigin() {
        return new Point(origin);
    }

    public void panBy(int dx, int dy) {
        origin.translate(dx, dy);
        if (activeView != null) {
            for (int i = 0; i < activeView.getThoughtReps().size(); i++) {
                activeView.moveThought(activeView.getThoughtRepAt(i).getThoughtId(), dx, dy);
            }
        }
        if (panel != null) {
            panel.repaint();
        }
    }

    public boolean isAnimating() {
        // snapshotIterator is true while the view runs a transition
        return activeView != null && activeView.snapshotIterator();
    }

    /** getState while no transition runs. */
    public static final short STATE_IDLE = 0;
    /** getState while a transition runs. */
    public static final short STATE_ANIMATING = 1;

    /** Whether the view is idle or still running a transition. */
    public short getState() {
        return isAnimating() ? STATE_ANIMATING : STATE_IDLE;
    }

    public void refresh() {
        if (activeView != null && context != null) {
            activeView.refreshReps(context);
        }
        if (panel != null) {
            panel.repaint();
        }
    }

    public void paint(Graphics g, BrainContext context) {
        if (activeView != null) {
            activeView.paint(g, context);
        }
    }

    public void onContextChanged(BrainContext context) {
        this.context = context;
        refresh();
    }

    /**
     * An event that carries a view makes it the active one. The event is not passed on to the listener: the
     * listeners have it from the input controller's dispatcher, and the controller would queue it again.
     */
    public void handleEvent(BrainEvent event) {
        if (event == null) {
            return;
        }
        if (event.getActiveView() != null && event.getActiveView() != activeView) {
            setActiveView(event.getActiveView());
        }
        switch (event.getType()) {
        case 151: // refresh the plex
        case 152: // refresh the plex with a transition
            Brain brain = event.getBrain();
            if (activeView != null && context != null && brain != null) {
                this.brain = brain;
                activeView.setProperties(brain);
                activeView.layoutAround(context, brain.getActiveThought(), zoneConfig, mode, event.getType() == 152);
                activeView.rebuildLinks(context); // the link reps between the laid out thoughts
                if (panel != null) {
                    panel.repaint();
                }
            }
            break;
        case 210: // the zones' scroll bars moved (their manager reports to the plex): lay the zones out from there
            if (event.getData() instanceof ScrollIndex && activeView != null && context != null && this.brain != null) {
                for (int zone = PlexConfiguration.ZONE_CHILD; zone <= PlexConfiguration.ZONE_SIBLING; zone++) {
                    zoneConfig.setZoneIndex(this.brain.getActiveId(), zone, ((ScrollIndex) event.getData()).getStartIndex(zone));
                }
                activeView.layoutAround(context, this.brain.getActiveThought(), zoneConfig, mode, false);
                activeView.rebuildLinks(context);
                if (panel != null) {
                    panel.repaint();
                }
            }
            break;
        case 53: // a left click on a rep of the map activates its thought (52), as the overlays do for theirs
            if (event.getSubType() == 260 && context != null && context.currentRep != null && context.accepts(this)
                    && panel != null) {
                // sent from the panel, as the panel's own activation (107) is
                BrainEvent activate = new BrainEvent(panel);
                activate.setType((short) 52);
                activate.setThought(context.currentRep.getThought());
                panel.sendMessage(activate);
            }
            break;
        }
    }
}
