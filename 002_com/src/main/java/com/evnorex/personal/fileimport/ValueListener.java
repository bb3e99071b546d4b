package com.evnorex.personal.fileimport;

import com.evnorex.personal.events.ReferenceNode;

/**
 * Callback interface for reference nodes.
 */
public interface ValueListener {
    public void onValue(ReferenceNode node);
}
