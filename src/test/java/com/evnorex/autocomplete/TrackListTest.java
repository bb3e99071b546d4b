package com.evnorex.autocomplete;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.common.node.IntValue;
import org.junit.Test;

/** The list of tracks: taking a track out of the selection. */
public class TrackListTest {

    @Test
    public void deselectingWithNothingSelectedLeavesTheSelectionEmpty() {
        TrackList list = new TrackList(null, null);
        Thought track = new Thought(new ClientSession(null), new IntValue(1), "Thought 1");

        assertFalse(list.deselectTrack(track));
    }

    @Test
    public void removingAnIndexThatIsNotSelectedKeepsTheOthers() {
        TrackList list = new TrackList(null, null);

        assertArrayEquals(new int[] {2}, list.removeIndex(new int[] {2}, 5));
        assertArrayEquals(new int[] {2, 0}, list.removeIndex(new int[] {2, 5, 0}, 5));
    }
}
