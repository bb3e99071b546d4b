package com.evnorex.bfc.ui;

import com.evnorex.bfc.id.ThoughtId;

import java.util.Vector;

/**
 * Keeps the events that a content page of a thought hands back, so that the page can later fire
 * them by index.
 */
public class EventHolder
{
   private ThoughtId thoughtId;
   private Vector events;

   public void setThoughtId(ThoughtId id)
   {
      thoughtId = id;
   }

   /**
    * Set the events of the page.
    */
   public void setValue(Vector events)
   {
      this.events = events;
   }

   public Vector getEvents()
   {
      return events;
   }
}
