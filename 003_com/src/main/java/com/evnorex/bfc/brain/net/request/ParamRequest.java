package com.evnorex.bfc.brain.net.request;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.net.message.Message;

/**
 * Asks the remote brain service for the content page of a thought with a parameter.
 */
public class ParamRequest implements Message
{
   private ThoughtId id;
   private String param;

   public void configure(ThoughtId id, String param)
   {
      this.id = id;
      this.param = param;
   }
}
