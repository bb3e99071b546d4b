package com.evnorex.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Enumeration;
import org.junit.Test;

public class PageRegistryTest {

    @Test
    public void groupNamesAreTheNamesAndGroupsTheGroups() throws Exception {
        PageGroup group = new PageGroup() {
            public String getName() { return "links"; }
            public Enumeration getPages() { return null; }
            public Candidate createPage(String locationValue, String titleValue) { return null; }
        };
        PageRegistry registry = PageRegistry.getInstance();
        registry.addGroup(group);

        assertEquals("links", (String) registry.getGroupNames().nextElement());
        assertSame(group, (PageGroup) registry.listGroups().nextElement());
        registry.removeGroup("links");
    }
}
