/*
 * An event receiver names the key it is registered under. It is called with a node and a displayed
 * flag whenever that key is dispatched.
 */
package com.evnorex.common.events;

import com.evnorex.common.node.Node2;

public interface Listener {

    String getKey();

    public void onEvent(Node2 node, boolean displayed);

}
