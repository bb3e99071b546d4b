/*
 * Maps each key to the list of listeners registered under it and calls them in registration order
 * on dispatch. All of its state is static and unsynchronized.
 */
package com.evnorex.common.events;

import com.evnorex.common.node.Node2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ListenerRegistry {

    static Listener default_listener = new NoOpListener();

    @SuppressWarnings("unchecked")
   static HashMap listeners = new HashMap();

    public static void register(Listener listener) {
        // getKey must return the same value at register and unregister time, or the listener is
        // filed under a different list.
        ArrayList a = (ArrayList)listeners.get(listener.getKey());
        if (a == null) {
            a = new ArrayList();
            listeners.put(listener.getKey(), a);
        }
        // Equality decides duplicates, so registering an equal listener twice keeps one entry.
        if (a.contains(listener)) {
            return;
        }
        a.add(listener);
    }

    public static void unregister(Listener listener) {
        ArrayList a = (ArrayList)listeners.get(listener.getKey());
        if (a == null) {
            return;
        }
        if (a.contains(listener)) {
            a.remove(listener);

            // cleanup - remove empty lists
            if (a.size() == 0) {
                // Removing the emptied list lets listenersFor fall back to the default listener
                // for this key.
                listeners.remove(listener.getKey());
            }
        }
    }

    public static void dispatch(String key, Node2 node, boolean displayed) {
        for (Iterator i = listenersFor(key); i.hasNext();) {
            Listener l = (Listener)i.next();
            l.onEvent(node, displayed);
        }

    }

    /**
     * An unknown key gets a fresh one-element list holding the no-op listener, so dispatch never
     * sees an empty or null iterator.
     */
    private static Iterator listenersFor(String key) {
        ArrayList a = (ArrayList)listeners.get(key);
        if (a == null) {
            a = new ArrayList();
            a.add(default_listener);
        }
        return a.iterator();
    }

}
