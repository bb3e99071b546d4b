package com.evnorex.cache;

import com.evnorex.common.node.Node2;

/** A service that works for one key node, which its user can set and read. */
public interface Service {
    void setKey(Node2 node);

    Node2 getKey();
}
