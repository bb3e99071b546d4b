package com.evnorex.personal.brainfile;

import com.evnorex.common.text.SyncTarget;

/**
 * The node data kept for one brain while its nodes are painted (NodePainter keeps one per brain).
 */
public class NodeCache {

    private final SyncTarget model;

    public NodeCache(SyncTarget model) {
        this.model = model;
    }

    /** The brain whose nodes this cache keeps. */
    public SyncTarget getModel() {
        return model;
    }
}
