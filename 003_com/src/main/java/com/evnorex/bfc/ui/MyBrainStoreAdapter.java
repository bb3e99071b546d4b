/*
 * Store adapter that leaves all setup from the servlet configuration to its base class and
 * overrides the neighborhood fetch so it throws for any arguments.
 */
package com.evnorex.bfc.ui;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.id.ThoughtId;

import java.lang.reflect.InvocationTargetException;

import javax.servlet.ServletConfig;

public class MyBrainStoreAdapter extends com.evnorex.bfc.util.store.BaseStoreAdapter {

    public MyBrainStoreAdapter( ServletConfig config ) throws
            java.lang.ClassNotFoundException,
            java.lang.InstantiationException,
            java.lang.IllegalAccessException,
            java.lang.NoSuchMethodException,
            InvocationTargetException,
            java.lang.Exception {
        super( config );
    }

    /**
     * Synchronized, so concurrent callers reach the throw one at a time; no Generation is ever
     * returned.
     */
    public synchronized Generation fetchNeighborhood( ThoughtId focus , int numberToFetch, boolean includeChildren, boolean includeParents, boolean includeJumps, Object requester ) throws Exception
    {
        throw new Exception( "NOT IMPLEMENTED MyBrainStoreAdapter ");
    }

}
