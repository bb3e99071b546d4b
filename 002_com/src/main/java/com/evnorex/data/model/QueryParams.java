/*
 * Builds a four-entry Hashtable holding a fixed integer, the given Node2 scope, the target string
 * and the depth. Because Hashtable rejects null values, a null argument makes put throw
 * NullPointerException.
 */
package com.evnorex.data.model;

import com.evnorex.common.node.Node2;

import java.util.Hashtable;

import unnamed.StringDecryptor;

public final class QueryParams
{
    private static Hashtable buildParams(Node2 _scope, String _target, Integer _depth)
    {
        Hashtable params = new Hashtable();
        params.put(StringDecryptor.decrypt(""), new Integer(8211));
        params.put(StringDecryptor.decrypt(""), _scope);
        params.put(StringDecryptor.decrypt(""), _target);
        params.put(StringDecryptor.decrypt(""), _depth);
        return params;
    }
}
