/*
 * Runs a search for event type 166 through the query service on the caller's thread and reports
 * the outcome to the listener given to setListener as a type 208 event. Before the search, each
 * single quote in the search text is doubled. A result comes back only when the service is a
 * SearchService; otherwise null is reported. setListener must be called before the first search
 * event, because sendResult calls the listener directly.
 */
package com.evnorex.bfc.g.handlers;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.g.query.QueryResult;
import com.evnorex.bfc.g.query.QueryService;
import com.evnorex.bfc.g.query.SearchService;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * A very thin thought query handler.
 */
public class QueryEventHandler implements EventListener2
{
   private EventListener2 listener = null;
   private QueryService query = null;
   private QueryResult map = null;

   /**
    * Create handler with given query and result.
    */
   public QueryEventHandler(QueryService query, QueryResult map)
   {
      this.query = query;
      this.map = map;
   }

   /**
    * Set internal event listener.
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
            if (event.getSubType() == 258)
               type = 1;
            searchString = (String)event.getData();
            // Doubles every single quote, so O'Neil becomes O''Neil, because with override false
            // the quote is kept after the escape.
            searchString = replaceChar(searchString, "'", (int)'\'', false);
            Generation gen = new Generation();
            try
            {
               // If the search throws, gen keeps the empty Generation created above, so the
               // listener still gets a result event.
               gen = query(searchString, type);
            }
            catch(Exception ex)
            {
               ex.printStackTrace();
            }
            sendResult((short)208, gen);
         default:
            break;
      }
   }

   /**
    * Query.
    */
   private Generation query(String name, int type)
      throws Exception
   {
      // Any other QueryService yields null, which sendResult passes on unchanged.
      if (query instanceof SearchService)
         return ((SearchService)query).search(name, type);
      else
         return null;
   }

   /**
    * Send out query result to the listener.
    */
   private void sendResult(short type, Generation gen)
   {
      BrainEvent event = new BrainEvent(this);
      event.setType(type);
      event.setGeneration(gen);
      listener.handleEvent(event);
   }

   /**
    * Prefix each occurrence of the searched character with the escape sequence.
    * If override is true, the character itself is dropped.
    */
   public static String replaceChar(String text,
      String escape, int searchedChar, boolean override)
   {
      // Reads one character at a time, and the IOException branch returns null instead of a
      // partial string.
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
               // With override true, the escape replaces the character instead of coming before
               // it.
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
