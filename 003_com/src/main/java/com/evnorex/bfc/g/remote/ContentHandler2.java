package com.evnorex.bfc.g.remote;

import com.evnorex.bfc.id.ThoughtId;

/**
 * Loads the content pages of thoughts for the applet.
 */
public interface ContentHandler2
{
   /** Load the content page of the given thought. */
   void loadThought(ThoughtId id)
      throws Exception;

   /** Load the content page of the current thought with the given parameters. */
   void loadContent(String params);
}
