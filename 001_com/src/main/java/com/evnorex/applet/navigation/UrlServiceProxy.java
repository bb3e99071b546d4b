/*
 * Sends named, indexed and context requests for a node to the server at a fixed URL and returns
 * each reply as a ServiceResponse. Each send method builds its own message type and passes it to
 * the private exchange. exchange opens a new RemoteObjectClient per call and turns an
 * ErrorResponse reply into a GraphException. The proxy also holds a key node that setKey can
 * replace.
 */
package com.evnorex.applet.navigation;

import com.evnorex.cache.links.GraphException;
import com.evnorex.transport.message.IndexedNamedMessage;
import com.evnorex.transport.message.ItemMessage;
import com.evnorex.transport.message.Message;
import com.evnorex.transport.message.NamedItemMessage;
import com.evnorex.transport.message.RemoteObjectClient;
import com.evnorex.bfc.brain.net.response.ErrorResponse;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.StringValue;
import unnamed.StringDecryptor;

import java.io.IOException;
import java.net.URL;

public final class UrlServiceProxy implements ServiceChannel {
    private URL url = null;
    
    @Override
    public synchronized ServiceResponse sendContextRequest(Node2 node, Object key) throws Exception {
        ItemMessage req = new ItemMessage();
        req.setItem(node);
        return (ServiceResponse)exchange(req);
    }
    
    @Override
    public ServiceResponse sendLoadRequest(Node2 node, String service, String index, Object key) throws Exception {
        IndexedNamedMessage req = new IndexedNamedMessage();
        // index arrives as text and is parsed here, so non-numeric text throws
        // NumberFormatException before any request is sent.
        req.setItemNameIndex(node, service, Integer.parseInt(index));
        return (ServiceResponse)exchange(req);
    }
    
    private Object exchange(Message req) throws GraphException, ClassNotFoundException, IOException {
        Object rsp = new RemoteObjectClient(url).exchange(req);
        throwIfError(rsp);
        return rsp;
    }
    
    /**
     * Starts as a StringValue built from a decoded string, so getKey returns a non-null node
     * unless setKey is given null.
     */
    private Node2 key = new StringValue(StringDecryptor.decryptXorString(""));

    @Override
    public void setKey(Node2 node) {
        key = node;
    }

    @Override
    public Node2 getKey() {
        return key;
    }

    public UrlServiceProxy(URL url) {
        this.url = url;
    }

    @Override
    public synchronized ServiceResponse sendNamedRequest(Node2 node, String service, Object key) throws Exception {
        NamedItemMessage req = new NamedItemMessage();
        req.setItemName(node, service);
        return (ServiceResponse)exchange(req);
    }
    
    private void throwIfError(Object rsp) throws GraphException {
        if (rsp instanceof ErrorResponse) {
            ErrorResponse err = (ErrorResponse)rsp;
            throw new GraphException(err.getCode(), err.getMessage());
        }
    }
}
