/*
 * Callback that is handed a QueryCodec through its register method.
 */
package com.evnorex.cache3;

public interface ResultCallback {
    public void register(QueryCodec codec);
}
