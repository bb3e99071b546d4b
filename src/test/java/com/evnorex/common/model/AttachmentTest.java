package com.evnorex.common.model;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class AttachmentTest {

    @Test
    public void equalAttachmentsAreOneEntryOfASet() {
        Set<Attachment> set = new HashSet<Attachment>();
        set.add(new Attachment(new String("Report"), new String("/notes/report.pdf"), "application/pdf", null, 1, 0, 1, true));
        set.add(new Attachment(new String("Report"), new String("/notes/report.pdf"), "application/pdf", null, 2, 0, 1, true));
        assertEquals(1, set.size());
    }
}
