/*
 * Extends ServiceHandler with store setup hooks: starting from a ServletConfig, setting the store
 * path, tuning options and entries, and binding or clearing key aliases. Every method here may
 * throw.
 */
package com.evnorex.cache.servlet;

import com.evnorex.common.node.Node2;
import com.evnorex.server.request.ServiceHandler;

import javax.servlet.ServletConfig;

public interface StoreHandler extends ServiceHandler {
    void unregister(Node2 key) throws Exception;
    void start(ServletConfig config) throws Exception;
    void tuneOption(String key, short jdbcLevel) throws Exception;
    void tuneEntry(Node2 item, short pageCount) throws Exception;
    
    void clearKeyAlias(String myKey) throws Exception;
    void setStorePath(String path) throws Exception;
    void bindAlias(String myKey, String fkey) throws Exception; 
}
