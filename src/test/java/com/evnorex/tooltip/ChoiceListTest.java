package com.evnorex.tooltip;

import static org.junit.Assert.assertArrayEquals;

import com.evnorex.ids.IntValue;
import com.evnorex.model.Item;
import org.junit.Test;

/** The suggestion list of the search box: what it hands on as selected. */
public class ChoiceListTest {

    @Test
    public void selectedItemsLeaveOutTheTextLines() {
        Item item = new Item(new IntValue(7), "Item 7");
        ChoiceList list = new ChoiceList(null);
        list.addItem(item);
        list.addLabel("No more matches");
        list.setSelectedIndices(new int[] {0, 1});

        assertArrayEquals(new Item[] {item}, list.getSelectedItems());
    }
}
