package com.evnorex.common.model.sync;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RecordStateTest {

    @Test
    public void statesWithEqualLargeVersionAndOwnerMatch() {
        RecordState a = new RecordState();
        RecordState b = new RecordState();
        a.version = Integer.valueOf(1000);
        b.version = Integer.valueOf(1000);
        a.ownerId = Integer.valueOf(5000);
        b.ownerId = Integer.valueOf(5000);
        assertTrue(a.matches(b));
    }
}
