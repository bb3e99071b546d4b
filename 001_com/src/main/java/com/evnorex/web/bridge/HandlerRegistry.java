package com.evnorex.web.bridge;

import com.evnorex.core.id.CompoundIdentifier;
import com.evnorex.core.id.Identifier;
import com.evnorex.applet.navigation.RequestHandler;

import java.util.Hashtable;

import unnamed.StringDecryptor;

final public class HandlerRegistry {
    
    private Hashtable entries;
    
    public HandlerRegistry() {
        super();
        this.entries = new Hashtable();
    }
    
    public RequestHandler getByKey(final Identifier id) {
        return (RequestHandler)this.entries.get(id.toString());
    }
    
    public void store(final RequestHandler handler) {
        this.entries.put(handler.getId().toString(), handler);
    }
    
    public RequestHandler resolve(final Identifier id) throws Exception {
        CompoundIdentifier compound = null;
        if (!(id instanceof CompoundIdentifier)) {
            throw new ClassCastException(String.valueOf(StringDecryptor.decryptXorString("")) + id + StringDecryptor.decryptXorString(""));
        }
        compound = (CompoundIdentifier)id;
        return this.getByKey(compound.get(StringDecryptor.decryptXorString("")));
    }
}
