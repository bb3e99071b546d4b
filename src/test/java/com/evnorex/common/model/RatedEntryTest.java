package com.evnorex.common.model;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RatedEntryTest {

    @Test
    public void aSlightlyHigherRatingSortsFirst() {
        RatedEntry low = new RatedEntry();
        low.setName("a");
        low.setRating(0.5f);
        RatedEntry high = new RatedEntry();
        high.setName("b");
        high.setRating(0.5004f);
        assertTrue(high.compareTo(low) < 0 && low.compareTo(high) > 0);
    }

    @Test
    public void aSlightlyHigherScoreSortsFirst() {
        ScoredItem low = new ScoredItem();
        low.setName("a");
        low.setScore(0.5f);
        ScoredItem high = new ScoredItem();
        high.setName("b");
        high.setScore(0.5004f);
        assertTrue(high.compareTo(low) < 0 && low.compareTo(high) > 0);
    }
}
