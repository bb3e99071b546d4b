package com.evnorex.bfc.g.remote;

import com.evnorex.bfc.id.StringId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.BrainException;
import com.evnorex.bfc.brain.net.request.ParamRequest;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.UrlExchange;
import com.evnorex.bfc.brain.net.request.ThoughtRequest;
import com.evnorex.bfc.brain.net.request.TypedSearchRequest;
import com.evnorex.request.handler.Result;

import java.io.IOException;
import java.net.URL;

/**
 * Entry point to remote query service.
 */
public class RemoteQueryService implements ContentService
{
   private URL url = null;
   /**
    * Until setCurrentId is called, the current id is StringId "1".
    */
   private ThoughtId currentId = new StringId("1");

   /**
    * Remote query service.
    */
   public RemoteQueryService(URL url)
   {
      this.url = url;
   }

   /**
    * Request the content of the given thought.
    */
   public synchronized ContentContainer getThought(ThoughtId id, Object request)
      throws Exception
   {
      ThoughtRequest sender = new ThoughtRequest();
      // The response must be a ContentContainer, or the cast below throws ClassCastException.
      sender.configure(id);
      return (ContentContainer)send(sender);
   }

   /**
    * Request the content of the given thought with a parameter.
    */
   public synchronized ContentContainer getThoughtByParam(
      ThoughtId id,
      String param,
      Object request)
      throws Exception
   {
      // Same contract as getThought, with the parameter passed along with the id.
      ParamRequest sender = new ParamRequest();
      sender.configure(id, param);
      return (ContentContainer)send(sender);
   }

   /**
    * Search thoughts from the given thought.
    */
   public ContentContainer searchThoughts(
      ThoughtId id,
      String searchString,
      String typeOfSearch,
      Object request)
      throws Exception
   {
      // Unlike the other request methods, this one is not synchronized.
      TypedSearchRequest sender = new TypedSearchRequest();
      // typeOfSearch must be a decimal integer string; "1" becomes 1. Anything else throws
      // NumberFormatException before any request is sent.
      sender.configure(id, searchString, Integer.parseInt(typeOfSearch));
      return (ContentContainer)send(sender);
   }

   /**
    * Set current id.
    */
   public void setCurrentId(ThoughtId id)
   {
      // Replaces the default id; the value is stored as given.
      currentId = id;
   }

   /**
    * Get current id.
    */
   public ThoughtId getCurrentId()
   {
      return currentId;
   }

   /**
    * Check if there is an error event.
    * If an error, throw it.
    */
   private void checkError(Object outEvt)
      throws BrainException
   {
      // Converts a server ErrorResponse into a BrainException that the public methods pass on to
      // their callers.
      if (outEvt instanceof Result)
      {
         Result response = (Result)outEvt;
         throw new BrainException(response.getCode(), response.getMessage());
      }
   }

   /**
    * Send request to the remote Brain.
    */
   private Object send(Message sender)
      throws BrainException, ClassNotFoundException, IOException
   {
      // A new proxy is built for every call against the URL fixed at construction.
      UrlExchange proxy = new UrlExchange(url);
      Object outEvt = proxy.exchange(sender);
      checkError(outEvt);
      return outEvt;
   }
}
