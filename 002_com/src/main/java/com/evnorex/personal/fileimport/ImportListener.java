package com.evnorex.personal.fileimport;

import com.evnorex.personal.events.LabelNode;

/**
 * Receives label events.
 */
public interface ImportListener {
    public void onRequest(LabelNode node);
}
