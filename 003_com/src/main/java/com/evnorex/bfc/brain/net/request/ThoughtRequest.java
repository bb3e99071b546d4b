package com.evnorex.bfc.brain.net.request;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.net.message.Message;

/**
 * Asks the remote brain service for the content page of a thought.
 */
public class ThoughtRequest implements Message
{
   private ThoughtId id;

   public void configure(ThoughtId id)
   {
      this.id = id;
   }
}
