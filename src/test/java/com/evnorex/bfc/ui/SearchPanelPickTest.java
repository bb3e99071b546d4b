package com.evnorex.bfc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.overlay.ThoughtList2;
import com.evnorex.bfc.view.BrainContext;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.Rule;
import org.junit.Test;

/**
 * The map applet's search panel: when the search has answered (208), a click on a result hands the panel the list's
 * pick (event 1261, sub type 1265), which the panel passes on as an activation (52) of the clicked thought.
 */
public class SearchPanelPickTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();

    @Test
    public void clickingAResultActivatesItsThought() throws Exception {
        BrainContext context = new BrainContext();
        SearchPanel panel = new SearchPanel(context);
        ThoughtId tent = brain.child(brain.home(), "Tent");
        brain.child(brain.home(), "Stove");
        Brain map = brain.openMap();
        panel.setListener(event -> map.dispatch(event));
        panel.layoutPanel(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics(), context);

        Generation found = new Generation();
        found.addThought(map.getThought(tent), 1);
        BrainEvent results = new BrainEvent(this);
        results.setType((short) 208);
        results.setData(found);
        panel.handleEvent(results);

        java.lang.reflect.Field field = SearchPanel.class.getDeclaredField("thoughtList");
        field.setAccessible(true);
        ThoughtList2 list = (ThoughtList2) field.get(panel);
        assertNotEquals(tent, map.getActiveThought().getId());
        list.setSelectedIndex(0); // as the press on the row selects it (the list's look needs a display for that)
        Rectangle row = list.getCellBounds(0, 0);
        list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0L, InputEvent.BUTTON1_MASK, row.x + 5,
                row.y + row.height / 2, 1, false, MouseEvent.BUTTON1));

        assertEquals(tent, map.getActiveThought().getId());
        assertEquals(0, list.getCount()); // the panel is back to its search field
    }
}
