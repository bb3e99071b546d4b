package com.evnorex.servlet;

import com.evnorex.cache3.Handler;
import com.evnorex.data.Context;
import com.evnorex.data.model.Invoker;
import com.evnorex.data.model.RequestDispatcher2;
import com.evnorex.common.node.Node2;
import com.evnorex.model.DataNode;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;

/**
 * Abstract definition of the handler used for servlet based
 * applications.
 *
 */
public abstract class AbstractHandler
    implements RequestDispatcher2,
               Invoker,
               Handler {

    /**
     * Returns the current key.
     *
     * @return Current key.
     */
    public abstract Node2 currentKey() throws Exception;

    /**
     * Deliver data to the current message listener.
     *
     * @param data User object.
     */
    public void notifyListener(Object data)
        throws Exception {

        if (data != null) listener.deliver(data);
    }

    /**
     * Submits a key.
     *
     * @param handle Key to submit.
     */
    public abstract void submit(Node2 handle) throws Exception;

    /**
     * Updates an item.
     *
     * @param item Item.
     * @param data User object.
     */
    public abstract void handleUpdate(Item item, Object data) throws Exception;

    /**
     * Transfers from one key to another.
     *
     * @param source Source key.
     * @param target Target key.
     * @param data User object.
     */
    public abstract void transfer(Node2 source,
                               Node2 target,
                               Object data) throws Exception;

    /**
     * Requests data.
     *
     * @param side Reference node.
     * @param distance Depth of the search.
     * @param upstream First search flag.
     * @param downstream Second search flag.
     * @param inbound Third search flag.
     * @param data User obect.
     * @exception Exception.
     *
     * @return Results of the search.
     */
    public abstract EdgeTable request(Node2 side,
                                     int distance,
                                     boolean upstream,
                                     boolean downstream,
                                     boolean inbound,
                                     Object data) throws Exception;

    /**
     * Fetches a data node.
     *
     * @param name Name of what to fetch, or null for the default.
     * @param cookie User object.
     *
     * @return Data node.
     */
    public abstract DataNode fetch(String name, Object cookie)
        throws Exception;

    /**
     * Access to the underlying context.
     *
     * @return Underlying context.
     */
    public abstract Context getHandle() throws Exception;

    /**
     * Flush the entire cache.
     *
     * @param cookie Opaque user object.
     */
    public abstract void flush(Object cookie) throws Exception;

    /**
     * Returns whether the handler is active.
     *
     * @return true if the handler is active, false otherwise.
     */
    public abstract boolean isActive() throws Exception;

    /**
     * Sends a process request.
     *
     * @param source Source of the process.
     * @param target Target of the process.
     * @param bits Modifiers for the action.
     * @param cookie User object.
     *
     * @return Result of the process.
     */
    public abstract Link2 process(Node2 source,
                               Node2 target,
                               byte bits,
                               Object cookie)
        throws Exception;

    /**
     * Creates the message relay and attaches the given listener to it.
     *
     * @param listener Message listener.
     */
    protected void setListener(Object listener) {

        this.listener = new MessageDispatcher();
        this.listener.setListener(listener);
    }

    /**
     * Sends a key on.
     *
     * @param handle Key to send.
     * @param data User object.
     */
    public abstract void sendOn(Node2 handle, Object data) throws Exception;

    /**
     * Handles a link event.
     *
     * @param event Link describing the event.
     * @param cookie User object.
     */
    public abstract void handleEvent(Link2 event, Object cookie) throws Exception;

    /**
     * Sends a transform request.
     *
     * @param source Item being transformed.
     * @param target Endpoint of the transform.
     * @param bits Modifiers for the transform.
     * @param cookie User object.
     *
     * @return Result of the transform.
     */
    public abstract Item transform(Item source,
                                  Item target,
                                  byte bits,
                                  Object cookie)
        throws Exception;

    /**
     * Message listener.
     */
    protected MessageRelay listener;
}
