package com.evnorex.bfc.ui;

import static org.junit.Assert.assertEquals;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.overlay.ThoughtList2;
import com.evnorex.bfc.view.BrainContext;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.Rule;
import org.junit.Test;

/**
 * The map applet's search panel over the map: a press on the map (54, at the point of the map the controller reports)
 * puts the results away, and a press on the panel itself keeps them.
 */
public class SearchPanelPressTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();

    @Test
    public void aPressOnTheMapOutsideThePanelPutsTheResultsAway() throws Exception {
        BrainContext context = MapBrainRule.viewOf(800, 600);
        SearchPanel panel = new SearchPanel(context);
        brain.child(brain.home(), "Tent");
        Brain map = brain.openMap();
        panel.layoutPanel(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics(), context);

        Generation found = new Generation();
        found.addThought(map.getActiveThought(), 1);
        BrainEvent results = new BrainEvent(this);
        results.setType((short) 208);
        results.setData(found);
        panel.handleEvent(results);
        java.lang.reflect.Field field = SearchPanel.class.getDeclaredField("thoughtList");
        field.setAccessible(true);
        ThoughtList2 list = (ThoughtList2) field.get(panel);
        assertEquals(1, list.getCount());

        // on the panel, where it lies on the map (at the bottom left): the results stay
        Rectangle onMap = panel.getBounds();
        press(panel, onMap.x + 5, onMap.y + 5);
        assertEquals(1, list.getCount());

        // on the map's top left corner, far from the panel: they go
        press(panel, 20, 10);
        assertEquals(0, list.getCount());
    }

    private void press(SearchPanel panel, int x, int y) {
        BrainEvent press = new BrainEvent(this);
        press.setType((short) 54);
        press.setPosition(x, y);
        panel.handleEvent(press);
    }
}
