/*
 * Turns search events into calls on the dispatcher thread, so this handler returns at once and the
 * search runs later on that thread. Only event type 166 is acted on, and the listener passed to
 * setListener is not kept.
 */
package com.evnorex.bfc.g.handlers;

import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.g.remote.AsyncRequestThread;

/**
 * Event handler that routes search requests
 * to the dispatcher thread.
 */
public class DispatcherEventHandler implements EventListener2
{
   private AsyncRequestThread dispatcher;

   /**
    * Create handler with dispatcher.
    */
   public DispatcherEventHandler(AsyncRequestThread dispatcher)
   {
      this.dispatcher = dispatcher;
   }

   /**
    * Set listener.
    */
   public void setListener(EventListener2 listener)
   {
   }

   /**
    * Handle event.
    */
   public void handleEvent(BrainEvent event)
   {
      String searchString = null;
      switch(event.getType())
      {
         case 166:
            int type = 0;
            // Subtype 258 selects search type 1, and every other subtype gives 0.
            if (event.getSubType() == 258)
               type = 1;
            searchString = (String)event.getData();
            dispatcher.requestSearch(searchString, type);
            break;
         default:
            break;
      }
   }
}
