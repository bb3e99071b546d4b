/*
 * Holds one list of Thought objects by reference; getThoughts returns the list setThoughts stored,
 * or null before any set and after reset.
 */
package com.evnorex.common.holder;

import com.evnorex.bfc.brain.Thought;

import java.util.ArrayList;

public final class ThoughtListHolder
{
    ArrayList<Thought> thoughts = null;

    public void reset()
    {
        thoughts = null;
    }

    @SuppressWarnings("unchecked")
    public ArrayList<Thought> getThoughts()
    {
        return (ArrayList) thoughts;
    }

    @SuppressWarnings("unchecked")
    public void setThoughts(ArrayList<Thought> thoughts)
    {
        this.thoughts = (ArrayList) thoughts;
    }
}
