package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;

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

    /**
     * True when the thought is private: its access control type (the "aCT" value of its "pDP"
     * property, from the ACType column) is set.
     */
    public static boolean isHidden(Thought thought) {
        ThoughtProperty tp = thought == null ? null : thought.getProperty("pDP");
        Object type = tp == null ? null : tp.getValue("aCT");
        return (type instanceof Number) && ((Number) type).intValue() != 0;
    }
}
