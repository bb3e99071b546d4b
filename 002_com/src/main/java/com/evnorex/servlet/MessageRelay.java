package com.evnorex.servlet;

public interface MessageRelay {

    /**
     * Assigns the message sink.
     *
     * @param sink Sink for outbound messages.
     */
    void setListener(Object sink);

    /**
     * Passes a message on.
     *
     * @param message Message to pass on.
     */
    void deliver(Object message);
}
