package com.evnorex.personal.cache.actions;

import com.evnorex.personal.cache.items.CacheItem;

public interface EventCallback {
    void onResult(CacheItem item);
}
