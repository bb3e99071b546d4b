/*
 * Keeps SessionData under three independent string-keyed Hashtable indexes, each with its own put
 * and find pair. An entry written to one index is not visible through the other two, and a lookup
 * of an absent key returns null.
 */
package com.evnorex.data.model;

import com.evnorex.ui.SessionData;

import java.util.Hashtable;

public final class EndpointRegistry
{
    /**
     * Hashtable rejects null keys and values, so a put with a null name or data, or a find with a
     * null key, throws NullPointerException.
     */
    private Hashtable byId;
    private Hashtable byCode;
    private Hashtable byName;

    public SessionData findByName(String _id)
    {
        return (SessionData)byName.get(_id);
    }

    public EndpointRegistry()
    {
        byId = new Hashtable();
        byCode = new Hashtable();
        byName = new Hashtable();
    }

    public void putById(String _name, SessionData _data)
    {
        byId.put(_name, _data);
    }

    public void putByCode(String _name, SessionData _data)
    {
        byCode.put(_name, _data);
    }

    public void putByName(String _name, SessionData _data)
    {
        byName.put(_name, _data);
    }

    public SessionData findById(String _id)
    {
        return (SessionData)byId.get(_id);
    }

    public SessionData findByCode(String _name)
    {
        return (SessionData)byCode.get(_name);
    }
}
