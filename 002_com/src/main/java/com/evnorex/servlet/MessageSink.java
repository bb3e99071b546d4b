package com.evnorex.servlet;

/**
 * Receives messages passed on by a relay.
 */
public interface MessageSink {

    void deliver(Object message);
}
