package com.evnorex.license;

import com.evnorex.bfc.brain.Thought;

/**
 * Listener notified of license status changes.
 */
public interface LicenseListener {

    /**
     * notifies all listeners of license status or change.
     */
    public void onStatusChanged(Thought node, boolean incrementalRefresh);
}
