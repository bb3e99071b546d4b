/*
 * Sends search, edit and command messages to a remote service at a fixed URL, chosen by event
 * types 167, 168 and 169. Each message is exchanged synchronously through a new UrlExchange, and a
 * reply of type Result is turned into a BrainException. handleEvent is synchronized, so one
 * handler instance performs one exchange at a time and later events wait. Failures are printed and
 * swallowed, and replies are not passed on.
 */
package com.evnorex.bfc.g.handlers;

import com.evnorex.bfc.brain.net.request.EditRequest;
import com.evnorex.net.message.SpareMessage;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.UrlExchange;
import com.evnorex.bfc.brain.net.request.SearchRequest;
import com.evnorex.request.handler.Result;
import com.evnorex.bfc.brain.BrainException;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.util.ResultCollection;

import java.io.IOException;
import java.net.URL;

/**
 * Event handler that serves remote requests.
 * All remote calls are performed synchronously on the current thread.
 */
public class RemoteEventHandler implements EventListener2
{
   private EventListener2 listener;
   private URL url;

   /**
    * Create handler for the given URL.
    */
   public RemoteEventHandler(URL url)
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
   public synchronized void handleEvent(BrainEvent event)
   {
      switch(event.getType())
      {
         case 167:
            // Search and edit need a ResultCollection payload, and a null or any other object is
            // ignored without an error.
            if (event.getObject() != null)
            {
               if (event.getObject() instanceof ResultCollection)
               {
                  try
                  {
                     sendSearch((ResultCollection)event.getObject());
                  }
                  catch(Exception ex)
                  {
                     ex.printStackTrace();
                  }
               }
            }
            break;
         case 168:
            if (event.getObject() != null)
            {
               if (event.getObject() instanceof ResultCollection)
               {
                  try
                  {
                     sendEdit((ResultCollection)event.getObject());
                  }
                  catch(Exception ex)
                  {
                     ex.printStackTrace();
                  }
               }
            }
            break;
         case 169:
            try
            {
               // Type 169 carries no payload, so a newly created SpareMessage is sent without
               // configuration.
               sendCommand();
            }
            catch(Exception ex)
            {
               ex.printStackTrace();
            }
            break;
      }
   }

   /**
    * Send search request.
    */
   private void sendSearch(ResultCollection criteria)
      throws Exception
   {
      SearchRequest sender = new SearchRequest();
      // The request is filled from the collection before it is sent; send returns the reply, but
      // it is dropped here.
      sender.configure(criteria);
      send(sender);
   }

   /**
    * Send edit request.
    */
   private void sendEdit(ResultCollection criteria)
      throws Exception
   {
      EditRequest sender = new EditRequest();
      sender.configure(criteria);
      send(sender);
   }

   /**
    * Send init request.
    */
   private void sendCommand()
      throws Exception
   {
      SpareMessage sender = new SpareMessage();
      send(sender);
   }

   /**
    * Check if there is a error event.
    * If an error, throw it.
    */
   private void checkError(Object outEvt)
      throws BrainException
   {
      // Any reply that is a Result is treated as an error whatever its code, and other replies
      // pass through.
      if (outEvt instanceof Result)
      {
         Result response = (Result)outEvt;
         throw new BrainException(response.getCode(), response.getMessage());
      }
   }

   /**
    * Send request to service.
    */
   private Object send(Message sender)
      throws BrainException, ClassNotFoundException, IOException
   {
      // A new UrlExchange is created for each message, and nothing from one exchange is held in
      // this handler.
      UrlExchange proxy = new UrlExchange(url);
      Object outEvt = proxy.exchange(sender);
      checkError(outEvt);
      return outEvt;
   }
}
