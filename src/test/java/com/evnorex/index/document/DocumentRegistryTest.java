package com.evnorex.index.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Enumeration;
import org.junit.Test;

public class DocumentRegistryTest {

    @Test
    public void groupNamesAreTheNamesAndGroupsTheGroups() throws Exception {
        DocumentGroup group = new DocumentGroup() {
            public String getName() { return "notes"; }
            public Enumeration getDocuments() { return null; }
            public Document2 getDocument(String name, String prefix) { return null; }
        };
        DocumentRegistry registry = DocumentRegistry.getInstance();
        registry.addGroup(group);

        assertEquals("notes", (String) registry.getGroupNames().nextElement());
        assertSame(group, (DocumentGroup) registry.getGroups().nextElement());
        registry.removeGroup("notes");
    }
}
