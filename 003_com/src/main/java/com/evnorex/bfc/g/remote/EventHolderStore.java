package com.evnorex.bfc.g.remote;

import com.evnorex.bfc.ui.EventHolder;

/**
 * Keeps the event holders of the content pages that the request thread opens, each under the
 * URL-encoded id of its thought: one kind for each kind of page.
 */
public interface EventHolderStore
{
   void putEmailHolder(String key, EventHolder holder);

   void putOpenHolder(String key, EventHolder holder);

   void putSearchHolder(String key, EventHolder holder);
}
