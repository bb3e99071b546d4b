package com.evnorex.bfc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.overlay.SelectionPanel;
import com.evnorex.bfc.overlay.ThoughtList2;
import com.evnorex.bfc.view.BrainContext;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import org.junit.Rule;
import org.junit.Test;

/**
 * The map applet's search panel: when the search has answered (208), a click on a result hands the panel the list's
 * pick (event 1261, sub type 1265), which the panel passes on as an activation (52) of the clicked thought; a press
 * on the map (54, at the point of the map the controller reports) puts the results away, and a press on the panel
 * itself keeps them. The selection list that opens down the map's left side stops above the panel's results.
 */
public class SearchPanelPickTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();

    /** The panel's result list once the search has answered (208) with the thought. */
    private ThoughtList2 answer(SearchPanel panel, Thought thought) throws Exception {
        Generation found = new Generation();
        found.addThought(thought, 1);
        BrainEvent results = new BrainEvent(this);
        results.setType((short) 208);
        results.setData(found);
        panel.handleEvent(results);
        java.lang.reflect.Field field = SearchPanel.class.getDeclaredField("thoughtList");
        field.setAccessible(true);
        return (ThoughtList2) field.get(panel);
    }

    @Test
    public void clickingAResultActivatesItsThought() throws Exception {
        BrainContext context = new BrainContext();
        SearchPanel panel = new SearchPanel(context);
        ThoughtId tent = brain.child(brain.home(), "Tent");
        brain.child(brain.home(), "Stove");
        Brain map = brain.openMap();
        panel.setListener(event -> map.dispatch(event));
        panel.layoutPanel(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics(), context);

        ThoughtList2 list = answer(panel, map.getThought(tent));
        assertNotEquals(tent, map.getActiveThought().getId());
        list.setSelectedIndex(0); // as the press on the row selects it (the list's look needs a display for that)
        Rectangle row = list.getCellBounds(0, 0);
        list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0L, InputEvent.BUTTON1_MASK, row.x + 5,
                row.y + row.height / 2, 1, false, MouseEvent.BUTTON1));

        assertEquals(tent, map.getActiveThought().getId());
        assertEquals(0, list.getCount()); // the panel is back to its search field
    }

    @Test
    public void aPressOnTheMapOutsideThePanelPutsTheResultsAway() throws Exception {
        BrainContext context = MapBrainRule.viewOf(800, 600);
        SearchPanel panel = new SearchPanel(context);
        brain.child(brain.home(), "Tent");
        Brain map = brain.openMap();
        panel.layoutPanel(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics(), context);

        ThoughtList2 list = answer(panel, map.getActiveThought());
        assertEquals(1, list.getCount());

        // on the panel, where it lies on the map (at the bottom left): the results stay
        Rectangle onMap = panel.getBounds();
        press(panel, onMap.x + 5, onMap.y + 5);
        assertEquals(1, list.getCount());

        // on the map's top left corner, far from the panel: they go
        press(panel, 20, 10);
        assertEquals(0, list.getCount());
    }

    @Test
    public void theSelectionListOpeningDownTheMapsLeftSideStopsAboveTheResults() throws Exception {
        BrainContext context = MapBrainRule.viewOf(800, 600);
        SearchPanel panel = new SearchPanel(context); // as the applet makes them, both over the one context
        SelectionPanel selection = new SelectionPanel(context, "file:/tmp/");
        Brain map = brain.openMap();
        BrainEvent start = new BrainEvent(this);
        start.setType((short) 100); // the map's start, which also sets the selection's context
        start.setBrainContext(context);
        panel.handleEvent(start);
        Field field = SelectionPanel.class.getDeclaredField("context");
        field.setAccessible(true);
        field.set(selection, context);
        panel.layoutPanel(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics(), context);

        answer(panel, map.getActiveThought()); // the results open upward from the bottom left
        selection.setVisible(true); // then a first thought selected shows the selection
        assertFalse(selection.getBounds() + " covers the search results at " + panel.getBounds(),
                selection.getBounds().intersects(panel.getBounds()));
        // and it runs down the map's left side: the map's height less the search panel's
        assertEquals(context.getAreaBounds(1).height - panel.getHeight(), selection.getHeight());
    }

    private void press(SearchPanel panel, int x, int y) {
        BrainEvent press = new BrainEvent(this);
        press.setType((short) 54);
        press.setPosition(x, y);
        panel.handleEvent(press);
    }
}
