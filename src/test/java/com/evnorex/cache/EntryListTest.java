package com.evnorex.cache;

import static org.junit.Assert.assertEquals;

import com.evnorex.common.node.StringValue;
import org.junit.Test;

public class EntryListTest {

    @Test
    public void findAndRemoveTakeTheNodeOfAnAddedEntry() {
        EntryList list = new EntryList();
        list.add(new StringValue("a"), "Apple", 1L);
        list.add(new StringValue("b"), "Banana", 2L);
        assertEquals("Banana", list.find(new StringValue("b")).getName());
        list.remove(new StringValue("a"));
        assertEquals(1, list.size());
    }
}
