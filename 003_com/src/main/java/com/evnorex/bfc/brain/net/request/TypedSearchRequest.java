package com.evnorex.bfc.brain.net.request;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.net.message.Message;

/**
 * Asks the remote brain service to search from a thought; type is the kind of search.
 */
public class TypedSearchRequest implements Message
{
   private ThoughtId id;
   private String searchString;
   private int type;

   public void configure(ThoughtId id, String searchString, int type)
   {
      this.id = id;
      this.searchString = searchString;
      this.type = type;
   }
}
