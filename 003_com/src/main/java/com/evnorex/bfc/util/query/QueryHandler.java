package com.evnorex.bfc.util.query;

/**
 * A store's query engine as the store drives it per request: it is told the request, and reset
 * and released when the store is done with it.
 */
public interface QueryHandler {

    void setRequest(Object request);

    void resetState();

    void release();
}
