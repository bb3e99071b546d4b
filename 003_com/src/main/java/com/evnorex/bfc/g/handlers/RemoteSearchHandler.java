/*
 * Answers search events of type 166 by sending the search text to a remote service and reporting
 * the reply as a Generation in a type 208 event to the listener set with setListener. The work
 * happens on the calling thread. The text has its single quotes doubled, goes into a
 * CountedNameMessage with a search type taken from the event subtype, and is exchanged through a
 * new UrlExchange. Errors from the exchange are printed, and a Generation is still reported.
 */
package com.evnorex.bfc.g.handlers;

import com.evnorex.bfc.brain.BrainException;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.net.message.CountedNameMessage;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.UrlExchange;
import com.evnorex.request.handler.Result;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;

/**
 * Search handler.
 * Sends search requests to the remote service and returns the results.
 */
public class RemoteSearchHandler implements EventListener2
{
   private EventListener2 listener = null;
   private URL url;

   /**
    * Create handler for the given URL.
    */
   public RemoteSearchHandler(URL url)
   {
      this.url = url;
   }

   /**
    * Set listener.
    */
   public void setListener(EventListener2 listener)
   {
      this.listener = listener;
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
            // Subtype 258 gives type 1, subtype 283 gives type 2, and any other subtype gives 0.
            if (event.getSubType() == 258)
               type = 1;
            if (event.getSubType() == 283)
               type = 2;
            searchString = (String)event.getData();
            Generation gen = search(searchString, type);
            sendResult((short)208, gen);
            break;
      }
   }

   /**
    * Do query on remote thought database.
    */
   private Generation search(String searchString, int type)
   {
      CountedNameMessage sender = new CountedNameMessage();
      Generation gen = new Generation();
      // A null search text is answered with an empty Generation and no remote call.
      if (searchString == null)
         return gen;
      // Doubles single quotes, so it's becomes it''s, before the text goes into the message.
      searchString = replaceChar(searchString, "'", (int)'\'', false);
      sender.assign(searchString, type);
      try
      {
         // If send throws or the reply is not a Generation, the failure comes before the
         // assignment and gen stays empty; a null reply makes gen null.
         gen = (Generation)send(sender);
      }
      catch(Exception ex)
      {
         ex.printStackTrace();
      }
      return gen;
   }

   /**
    * Send out query result to the listener.
    */
   private void sendResult(short type, Generation gen)
   {
      BrainEvent event = new BrainEvent(this);
      event.setType(type);
      event.setGeneration(gen);
      // The listener must have been set first, as it starts as null.
      listener.handleEvent(event);
   }

   /**
    * Check if error event.
    * If error, throw exception.
    */
   private void checkError(Object outEvt)
      throws BrainException
   {
      // A Result reply always means failure here; its code and message go into the BrainException
      // that search catches.
      if (outEvt instanceof Result)
      {
         Result response = (Result)outEvt;
         throw new BrainException(response.getCode(), response.getMessage());
      }
   }

   /**
    * Send request to the remote service.
    */
   private Object send(Message sender)
      throws BrainException, ClassNotFoundException, IOException
   {
      UrlExchange proxy = new UrlExchange(url);
      Object outEvt = proxy.exchange(sender);
      checkError(outEvt);
      return outEvt;
   }

   /**
    * Prefix each occurrence of the searched character with the escape sequence.
    */
   private String replaceChar(String text,
      String escape, int searchedChar, boolean override)
   {
      StringWriter newString = new StringWriter();
      StringReader reader = new StringReader(text);
      try
      {
         boolean finished = false;
         while(!finished)
         {
            int ch = reader.read();
            if (ch == -1)
               finished = true;
            else if (ch == searchedChar)
            {
               newString.write(escape);
               if (!override)
                  newString.write(ch);
            }
            else
               newString.write(ch);
         }
      }
      catch(IOException ex)
      {
         return null;
      }
      return newString.toString();
   }
}
