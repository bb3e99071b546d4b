package com.evnorex.data;

import com.evnorex.core.ids.Value;
import com.evnorex.model.DataNode;
import com.evnorex.core.model.Entry;
import com.evnorex.core.model.ItemCollection;
import com.evnorex.core.model.Link;

public interface Context {
    Link bindNew(Value descriptor1, Value descriptor2, byte b3)
            throws Exception;

    void bindName(Value descriptor1, Value descriptor2) throws Exception;

    boolean isLocked();

    DataNode lookup(String text) throws Exception;

    DataNode getInitialContext() throws Exception;

    void addEntry(Entry absNode) throws Exception;

    void setCurrentName(Value descriptor1) throws Exception;

    Value getCurrentName() throws Exception;

    boolean isReadOnly();

    Entry bindWithAttrs(Entry absNode1, Entry absNode2, byte b3)
            throws Exception;

    void setReadOnly(boolean bool);

    boolean isCached();

    void unbindBinding(Link link) throws Exception;

    ItemCollection search(Value context, int maxDepth, boolean followIn,
            boolean followOut, boolean followUp) throws Exception;

    void reconnect() throws Exception;

    void invoke(Value descriptor) throws Exception;

    Link moveBinding(Value descriptor1, Value descriptor2,
            Value descriptor3, byte b3) throws Exception;
}
