package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.brain.Thought;

/**
 * Tells what state a thought is in, for the menus that offer different commands by it.
 */
public final class ThoughtFilter {

    private ThoughtFilter() {
    }

    /** True when the thought has been forgotten in its brain's database. */
    public static boolean isForgotten(Thought thought) {
        PhoenixAPI api = thought == null ? null : PhoenixAPI.getInstance(thought);
        if (api == null || !(api.getBrainSession() instanceof BrainDatabase)) {
            return false;
        }
        return ((BrainDatabase) api.getBrainSession()).isForgotten(thought.getId());
    }
}
