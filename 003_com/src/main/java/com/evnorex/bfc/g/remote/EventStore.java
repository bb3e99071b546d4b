package com.evnorex.bfc.g.remote;

import com.evnorex.bfc.ui.EventHolder;

import java.util.Hashtable;

/**
 * Keeps the event holders of the content pages that the request thread opens, one table for each
 * kind of page, so that the page can later ask the applet to fire one of its events by index:
 * open pages hold remote events, search pages hold marked events and email pages hold stored events.
 */
public class EventStore implements EventHolderStore
{
   private Hashtable remoteEvents = new Hashtable();
   private Hashtable markedEvents = new Hashtable();
   private Hashtable storedEvents = new Hashtable();

   public void putOpenHolder(String key, EventHolder holder)
   {
      put(remoteEvents, key, holder);
   }

   public void putSearchHolder(String key, EventHolder holder)
   {
      put(markedEvents, key, holder);
   }

   public void putEmailHolder(String key, EventHolder holder)
   {
      put(storedEvents, key, holder);
   }

   /** The holder an open page was given under the key, or null. */
   public EventHolder getRemoteEvents(String key)
   {
      return get(remoteEvents, key);
   }

   /** The holder a search page was given under the key, or null. */
   public EventHolder getMarkedEvents(String key)
   {
      return get(markedEvents, key);
   }

   /** The holder an email page was given under the key, or null. */
   public EventHolder getStoredEvents(String key)
   {
      return get(storedEvents, key);
   }

   private static void put(Hashtable table, String key, EventHolder holder)
   {
      if (key != null && holder != null)
         table.put(key, holder);
   }

   private static EventHolder get(Hashtable table, String key)
   {
      if (key == null)
         return null;
      return (EventHolder)table.get(key);
   }
}
