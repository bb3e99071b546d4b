/*
 * Keeps RemoteService objects keyed by the string form of their context node, so lookups match
 * nodes by toString, not identity. Registering a second service for the same context replaces the
 * first, and an unknown node yields null.
 */
package com.evnorex.web.servlet;

import com.evnorex.data.model.RemoteService;
import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;

import java.util.Hashtable;

import unnamed.StringDecryptor;

public final class HandlerRegistry
{
    private Hashtable handlers;
    
    public HandlerRegistry() {
        super();
        this.handlers = new Hashtable();
    }
    
    public RemoteService findHandler(final Node2 node2) throws Exception {
        MapValue mapValue = null;
        // The inner key can only be read from a MapValue.
        if (!(node2 instanceof MapValue)) {
            throw new ClassCastException(StringDecryptor.decrypt("") + node2 + StringDecryptor.decrypt(""));
        }
        mapValue = (MapValue)node2;
        return this.lookup(mapValue.get(StringDecryptor.decrypt("")));
    }
    
    public void register(final RemoteService remoteService) {
        this.handlers.put(remoteService.getContext().toString(), remoteService);
    }
    
    public RemoteService lookup(final Node2 node2) {
        return (RemoteService)this.handlers.get(node2.toString());
    }
}
