package com.evnorex.license;

import com.evnorex.common.node.Node2;

/**
 * Listener notified of license status changes.
 */
public interface LicenseListener {

    /**
     * notifies all listeners of license status or change.
     */
    public void onStatusChanged(Node2 node, boolean incrementalRefresh);
}
