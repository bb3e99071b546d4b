package com.evnorex.personal.fileimport;

import com.evnorex.personal.events.EventNode;

/**
 * Listener of the results panel: gets each event node it fires (null for a
 * cleared search).
 */
public interface ResultsListener {

	public void attachTo(EventNode node);
}
