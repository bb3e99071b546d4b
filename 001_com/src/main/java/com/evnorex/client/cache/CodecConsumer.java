package com.evnorex.client.cache;

import com.evnorex.cache.CookieCodec;

/**
 * A view that is given the codec it encodes its dragged nodes with.
 */
public interface CodecConsumer {

    void setDataProvider(CookieCodec codec);
}
