package com.evnorex.personal.fileimport;

import com.evnorex.personal.events.ToggleNode;

/**
 * Callback interface for toggle nodes.
 */
public interface ItemListener2 {
    public void onItem(ToggleNode node);
}
