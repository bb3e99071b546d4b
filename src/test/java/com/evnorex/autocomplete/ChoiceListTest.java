package com.evnorex.autocomplete;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.node.IntValue;
import com.evnorex.common.node.Node2;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The search field's list of suggestions, as the field hands what is chosen in it on. */
public class ChoiceListTest {

    @Test
    public void clickingASuggestionInTheSearchFieldHandsItsThoughtOn() throws Exception {
        ClientSession session = new ClientSession(null);
        Node2 key = new IntValue(7);
        Thought thought = new Thought(session, key, "Thought 7");
        session.attachEntry(thought);

        AutoCompleteField field = new AutoCompleteField(new DisplaySettings());
        final List<ViewItem> handedOn = new ArrayList<ViewItem>();
        field.forward(new EventSink() {
            public void handle2(ViewItem item) {
                ViewItem copy = new ViewItem(this);
                item.copyTo(copy);
                handedOn.add(copy);
            }

            public void forward(EventSink sink) {
            }
        });
        Field suggestions = AutoCompleteField.class.getDeclaredField("suggestionList");
        suggestions.setAccessible(true);
        ChoiceList list = (ChoiceList) suggestions.get(field);
        list.addItem(thought);
        list.setSelectedIndex(0);

        list.mouseClicked(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0L, 0, 5, 5, 1, false));

        assertEquals(1, handedOn.size());
        assertEquals(key, handedOn.get(0).getNode());
    }

    @Test
    public void selectedItemsLeaveOutTheTextLines() {
        Thought thought = new Thought(new ClientSession(null), new IntValue(7), "Thought 7");
        ChoiceList list = new ChoiceList(null);
        list.addItem(thought);
        list.addText("No more matches");
        list.setSelectedIndices(new int[] {0, 1});

        assertArrayEquals(new Thought[] {thought}, list.getSelectedItems());
    }
}
