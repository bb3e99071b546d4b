package com.evnorex.bfc.brain.net.request;

import com.evnorex.bfc.util.ResultCollection;
import com.evnorex.net.message.Message;

/**
 * Asks the remote brain service to search with the given thoughts and links (event 167).
 */
public class SearchRequest implements Message
{
   private ResultCollection criteria;

   /**
    * Sets the thoughts and links the request carries.
    */
   public void configure(ResultCollection criteria)
   {
      this.criteria = criteria;
   }
}
