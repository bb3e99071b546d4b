package com.evnorex.bfc.util.query;

/**
 * A store's query engine as the store drives it per request (told the request, reset and released
 * when the store is done with it). Nothing drives an engine through this type, so it names no
 * method; the engines keep their own.
 */
public interface QueryHandler {
}
