package com.evnorex.bfc.brain.net.request;

import com.evnorex.bfc.util.ResultCollection;
import com.evnorex.net.message.Message;

/**
 * Sends the given thoughts and links to the remote brain service as an edit (event 168).
 */
public class EditRequest implements Message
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
