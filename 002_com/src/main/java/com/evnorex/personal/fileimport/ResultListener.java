package com.evnorex.personal.fileimport;

import com.evnorex.personal.events.MarkerNode;

/**
 * Callback interface for marker nodes.
 */
public interface ResultListener {
    public void onResult(MarkerNode node);
}
