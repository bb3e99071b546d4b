package com.evnorex.common.model;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class FileEntryTest {

    @Test
    public void entriesOfOnePathAreOneEntryOfASet() {
        Set<FileEntry> set = new HashSet<FileEntry>();
        set.add(new FileEntry(1, new String("notes/plan.txt"), "plan", "plan.txt", null, null, 1, 0, 10));
        set.add(new FileEntry(2, new String("notes/plan.txt"), "plan", "plan.txt", null, null, 1, 0, 20));
        assertEquals(1, set.size());
    }

    @Test
    public void infosOfOneGuidAreOneInfoOfASet() {
        Set<FileInfo> set = new HashSet<FileInfo>();
        set.add(new FileInfo(1, new String("g1"), "plan", "plan.txt", null, null, 1, 0, 10));
        set.add(new FileInfo(2, new String("g1"), "plan", "plan.txt", null, null, 1, 0, 20));
        assertEquals(1, set.size());
    }
}
