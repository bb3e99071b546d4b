package com.evnorex.bfc.util.store;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.servlet.config.BrainContext;
import com.evnorex.bfc.util.adapter.StoreAdapter;

import javax.servlet.ServletConfig;

/**
 * Base of a store adapter written for a site's own store: the brain servlet's generation loads
 * go to fetchNeighborhood, which the subclass implements; the other calls are StoreAdapter's.
 */
public abstract class BaseStoreAdapter extends StoreAdapter {

    private ServletConfig config;

    /** Keeps the servlet configuration and makes sure the brain context exists for it. */
    protected BaseStoreAdapter(ServletConfig config) throws Exception {
        this.config = config;
        BrainContext.getInstance(config);
    }

    public ServletConfig getServletConfig() {
        return config;
    }

    /**
     * The thoughts and links around the focus thought, numberToFetch levels deep, of the relations
     * asked for.
     */
    public abstract Generation fetchNeighborhood(ThoughtId focus, int numberToFetch,
        boolean includeChildren, boolean includeParents, boolean includeJumps, Object requester)
        throws Exception;

    public Generation getGenerations(ThoughtId id, int numberOfGenerations, boolean children,
        boolean parents, boolean jumps, Object request) throws Exception {
        return fetchNeighborhood(id, numberOfGenerations, children, parents, jumps, request);
    }
}
