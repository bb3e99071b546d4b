package com.evnorex.bfc.g.remote;

import com.evnorex.bfc.id.ThoughtId;

/**
 * Supplies the content page of a thought kept in a store; request is the caller's request object.
 */
public interface ContentProvider
{
   /** The content page of the thought. */
   ContentContainer getContent(ThoughtId thoughtId, Object request)
      throws Exception;

   /** A page that searches the thought's content for the given text. */
   ContentContainer getContent(ThoughtId thoughtId, String searchCriteria, Object request)
      throws Exception;

   /** The search page, preset with the given text and type of search. */
   ContentContainer getContent(ThoughtId thoughtId, String searchCriteria, String typeOfSearch,
      Object request)
      throws Exception;
}
