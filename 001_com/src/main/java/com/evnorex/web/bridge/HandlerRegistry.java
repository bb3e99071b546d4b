/*
 * Keeps request handlers in a hashtable keyed by the string form of their ids, so a lookup matches
 * any id with the same string and not only the same object. resolve accepts only a NodeSet, takes
 * its member under a fixed key, and looks that member up the same way.
 */
package com.evnorex.web.bridge;

import com.evnorex.common.node.NodeSet;
import com.evnorex.common.node.Node2;
import com.evnorex.applet.navigation.RequestHandler;

import java.util.Hashtable;

import unnamed.StringDecryptor;

final public class HandlerRegistry {
    
    private Hashtable entries;
    
    public HandlerRegistry() {
        super();
        this.entries = new Hashtable();
    }
    
    public RequestHandler getByKey(final Node2 id) {
        return (RequestHandler)this.entries.get(id.toString());
    }
    
    public void store(final RequestHandler handler) {
        // Storing a second handler whose id has the same string replaces the first one.
        this.entries.put(handler.getId().toString(), handler);
    }
    
    public RequestHandler resolve(final Node2 id) throws Exception {
        NodeSet compound = null;
        if (!(id instanceof NodeSet)) {
            throw new ClassCastException(String.valueOf(StringDecryptor.decryptXorString("")) + id + StringDecryptor.decryptXorString(""));
        }
        compound = (NodeSet)id;
        return this.getByKey(compound.get(StringDecryptor.decryptXorString("")));
    }
}
