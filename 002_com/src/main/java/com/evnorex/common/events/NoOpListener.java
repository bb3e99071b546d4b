/*
 * A listener that ignores every event and reports a null key. ListenerRegistry dispatches to it
 * when a key has no registered listeners.
 */
package com.evnorex.common.events;

import com.evnorex.common.node.Node2;

public final class NoOpListener implements Listener {

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public void onEvent(Node2 node, boolean displayed) {
    }

}
