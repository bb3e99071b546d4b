/*
 * Sends each request as a message object to one server URL through UrlExchange and casts the reply
 * to SearchResult. Each of the three invoke methods builds a different message type from its
 * arguments, then hands it to sendMessage. sendMessage turns any Result reply into a
 * CacheException carrying that reply's code and message. A separate Node2 context is held for
 * callers through setContext and getContext and plays no part in sending.
 */
package com.evnorex.data.model;

import com.evnorex.common.node.Node2;
import com.evnorex.ids.StringValue;
import com.evnorex.model.CacheException;
import com.evnorex.request.handler.Result;
import com.evnorex.net.message.LabelledReferenceMessage;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.NamedReferenceMessage;
import com.evnorex.net.message.ReferenceMessage;
import com.evnorex.net.message.UrlExchange;

import java.io.IOException;
import java.net.URL;

import unnamed.StringDecryptor;

public final class RemoteClient implements RemoteService
{
    @Override
    public SearchResult invokeWithArgs(Node2 _scope, String _pattern, String _id, Object _port) throws Exception
    {
        LabelledReferenceMessage lrm = new LabelledReferenceMessage();
        // parseInt throws NumberFormatException for a null or non-numeric id before anything is
        // sent.
        lrm.assign(_scope, _pattern, Integer.parseInt(_id));
        return (SearchResult)sendMessage(lrm);
    }

    private URL serverUrl;

    public RemoteClient(URL _url)
    {
        serverUrl = _url;
    }

    private Node2 context;

    @Override
    public synchronized SearchResult invoke(Node2 _request, Object _options) throws Exception
    {
        ReferenceMessage rm = new ReferenceMessage();
        rm.setTarget(_request);
        return (SearchResult)sendMessage(rm);
    }

    private Object sendMessage(Message _request) throws CacheException, ClassNotFoundException, IOException
    {
        // A fresh UrlExchange is built for each call from serverUrl as it is at that moment.
        Object result = new UrlExchange(serverUrl).exchange(_request);
        throwIfError(result);
        return result;
    }

    @Override
    public synchronized SearchResult invokeTarget(Node2 _scope, String _name, Object _option) throws Exception
    {
        NamedReferenceMessage nrm = new NamedReferenceMessage();
        nrm.assign(_scope, _name);
        return (SearchResult)sendMessage(nrm);
    }

    private void throwIfError(Object _result) throws CacheException
    {
        // Any reply of type Result counts as a failure. Other replies pass through, and one that
        // is not a SearchResult fails the caller's cast with ClassCastException.
        if (_result instanceof Result)
        {
            Result result = (Result)_result;
            throw new CacheException(result.getCode(), result.getMessage());
        }
    }

    @Override
    public void setContext(Node2 _url)
    {
        this.context = _url;
    }

    @Override
    public Node2 getContext()
    {
        return this.context;
    }

    { serverUrl = null; }
    {
        // Instance initializers run before the constructor body, so the constructor's serverUrl
        // assignment wins. context starts as this StringValue until setContext replaces it.
        this.context = new StringValue(StringDecryptor.decrypt(""));
    }
}
