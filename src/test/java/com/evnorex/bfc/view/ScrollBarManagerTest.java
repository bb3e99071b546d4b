package com.evnorex.bfc.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.layout.PlexConfiguration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/** The map's zone scroll bars, as the map builds them over its plex (they report where the zones start to it). */
public class ScrollBarManagerTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();

    private ThoughtId first;
    private final List<ThoughtId> children = new ArrayList<ThoughtId>();

    @Before
    public void openNewBrainAtAThoughtWithMoreChildrenThanTheChildZoneShows() throws Exception {
        for (int i = 0; i < 150; i++) {
            ThoughtId child = brain.child(brain.home(), "Child " + (100 + i));
            children.add(child);
            if (first == null)
                first = child;
        }
        Brain map = brain.openMap();
        assertTrue(map.setActiveId(brain.home()));
        map.loadThought(brain.home(), true, true, true);
    }

    @Test
    public void scrollingTheChildZoneOnAStepLaysTheChildrenOutFromTheNextColumn() {
        BrainContext context = MapBrainRule.viewOf(800, 600);
        Plex plex = brain.laidOut(context);
        ScrollBarManager bars = new ScrollBarManager(context, plex);
        BrainEvent start = new BrainEvent(this);
        start.setType((short) 100); // the map starts: the bars take the plex as the one they report to
        start.setPlex(plex);
        start.setBrainContext(context);
        bars.handleEvent(start);
        BrainEvent refresh = new BrainEvent(this);
        refresh.setType((short) 151); // the bars read the zones' counts from the plex
        bars.handleEvent(refresh);
        assertNotNull(plex.getLayout().findThoughtRep(first));
        int rows = 0; // the children in the first column
        while (plex.getLayout().findThoughtRep(children.get(rows)).centerX == plex.getLayout().findThoughtRep(first).centerX)
            rows++;

        bars.scrollZone(PlexConfiguration.ZONE_CHILD, 1); // one step on, as the panel scrolls a zone and the start arrow does
        assertNull(plex.getLayout().findThoughtRep(first));
        assertNull(plex.getLayout().findThoughtRep(children.get(rows - 1)));
        assertNotNull(plex.getLayout().findThoughtRep(children.get(rows)));
    }
}
