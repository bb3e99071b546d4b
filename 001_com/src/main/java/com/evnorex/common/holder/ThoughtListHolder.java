package com.evnorex.common.holder;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.CachedThought;

import java.util.ArrayList;

public final class ThoughtListHolder
{
    ArrayList<Thought> thoughts = null;

    public void reset()
    {
        thoughts = null;
    }

    @SuppressWarnings("unchecked")
    public ArrayList<CachedThought> getThoughts()
    {
        return (ArrayList) thoughts;
    }

    @SuppressWarnings("unchecked")
    public void setThoughts(ArrayList<CachedThought> thoughts)
    {
        this.thoughts = (ArrayList) thoughts;
    }
}
