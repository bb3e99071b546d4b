package com.evnorex.bfc.data;

import com.evnorex.bfc.id.ThoughtId;

/**
 * What a store reports of the thought a brain starts at: its id, its name and the thought to make
 * active.
 */
public class ThoughtData {

    public ThoughtId thoughtId;
    public ThoughtId activeThoughtId;
    public String name;
}
