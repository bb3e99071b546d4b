package com.evnorex.bfc.store.filter;

import com.evnorex.bfc.brain.Thought;

/**
 * Decides which of the thoughts a store query finds are handed on for the current request.
 */
public interface CompoundFilter {

    /** True when the thought is to be kept; request is the caller's servlet request (may be null). */
    boolean accept(Thought thought, Object request);
}
