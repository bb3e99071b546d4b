package com.evnorex.bfc.g.remote;

import com.evnorex.bfc.id.ThoughtId;

/**
 * Gives the content pages of thoughts; request is the caller's request object, or null.
 */
public interface ContentService
{
   ContentContainer getThought(ThoughtId id, Object request)
      throws Exception;

   ContentContainer getThoughtByParam(ThoughtId id, String param, Object request)
      throws Exception;

   ContentContainer searchThoughts(ThoughtId id, String searchString, String typeOfSearch,
      Object request)
      throws Exception;

   void setCurrentId(ThoughtId id);

   ThoughtId getCurrentId();
}
