/*
 * Declares three callbacks: prepare and process take a CacheRequest and an object, and cleanup
 * takes an object.
 */
package com.evnorex.cache3;

public interface Handler
{

    public abstract void process(CacheRequest param, Object param2) throws Exception;

    public abstract void prepare(CacheRequest param, Object param2) throws Exception;

    public abstract void cleanup(Object param) throws Exception;
}
