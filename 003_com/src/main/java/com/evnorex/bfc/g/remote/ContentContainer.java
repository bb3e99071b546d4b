package com.evnorex.bfc.g.remote;

import java.io.Serializable;
import java.util.Vector;

/**
 * The content page of a thought as the brain service hands it back: the page's URL and the events
 * that identify the thought the page belongs to.
 */
public class ContentContainer implements Serializable
{
   private Vector events;
   private String url;
   /** -2 when the page is not to be shown. */
   private int status;

   /**
    * Create container for the given events and page URL.
    */
   public ContentContainer(Vector events, String url)
   {
      this.events = events;
      this.url = url;
   }

   /**
    * The events that identify the content's thought.
    */
   public Vector getIdentifier()
   {
      return events;
   }

   /**
    * The URL of the content page.
    */
   public String getUrl()
   {
      return url;
   }

   public int getStatus()
   {
      return status;
   }
}
