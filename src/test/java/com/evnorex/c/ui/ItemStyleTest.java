package com.evnorex.c.ui;

import static org.junit.Assert.assertEquals;

import com.evnorex.bfc.brain.PropertyMap;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.client.ui.Cell;
import com.evnorex.common.node.IntValue;
import org.junit.Test;
import unnamed.StringDecryptor;

/** The sort order of an item style: by name, or by the sort value where numeric sort is on. */
public class ItemStyleTest {

    private static Thought numbered(ClientSession session, int id, String name, final String order) {
        Thought thought = new Thought(session, new IntValue(id), name);
        thought.setProperty(StringDecryptor.decryptXorString(""), new PropertyMap() {
            @Override
            public String toString() {
                return order;
            }
        });
        session.attachEntry(thought);
        return thought;
    }

    @Test
    public void numericSortOrdersBySortValueBeforeName() {
        ClientSession session = new ClientSession(null);
        Thought apple = numbered(session, 1, "Apple", "10");
        Thought banana = numbered(session, 2, "Banana", "2");
        ItemStyle style = new ItemStyle();
        style.setSourceItem(apple);
        style.setOwner(session);
        Cell other = new Cell();
        other.setItem(banana);
        style.setNumericSort(true);
        try {
            assertEquals(1, style.compareItems(other));
            assertEquals(1, style.compareLinks(apple.getKey(), banana.getKey()));
            assertEquals(-1, style.compareLinks(banana.getKey(), apple.getKey()));
        } finally {
            style.setNumericSort(false);
        }
    }
}
