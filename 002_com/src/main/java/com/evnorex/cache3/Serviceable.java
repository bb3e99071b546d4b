package com.evnorex.cache3;

import com.evnorex.common.node.Node2;

/**
 * A service bound to a context node (the node its requests are made for).
 */
public interface Serviceable
{
    void setContext(Node2 context);

    Node2 getContext();
}
