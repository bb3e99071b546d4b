package com.evnorex.bfc.util.adapter;

import java.util.Hashtable;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtSet;
import com.evnorex.bfc.g.remote.ContentContainer;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.store.ThoughtStore;

/**
 * Base of the brain server's store adapters, through which the servlets, the store pool and the
 * composite store reach a store; request is the caller's servlet request.
 * <p>
 * The calls the servlets and the composite make (getData, createThought, deleteThought, search,
 * searchById, ...) go to the adapter methods of the same shape (getPinsData, addThought,
 * removeThought, execute, getThought, ...), which an adapter overrides. By default the thought and
 * link calls go to the adapter's ThoughtStore; what an adapter does not support throws
 * UnsupportedOperationException.
 */
public abstract class StoreAdapter {

    protected UnsupportedOperationException unsupported(String operation) {
        return new UnsupportedOperationException(operation + " is not supported by "
            + getClass().getName());
    }

    // ---- the adapter's own calls

    /** The adapter's (main) store. */
    public ThoughtStore getRootThought() throws Exception {
        throw unsupported("getRootThought");
    }

    /** The id the adapter's store is known by. */
    public ThoughtId getRootId() throws Exception {
        throw unsupported("getRootId");
    }

    /** The set of that name, where the brain opens, with the adapter's pins. */
    public ThoughtSet getPinsData(String name, Object request) throws Exception {
        return getThoughtStore().loadSet(name);
    }

    public Generation getGenerations(ThoughtId id, int numberOfGenerations, boolean children,
        boolean parents, boolean jumps, Object request) throws Exception {
        return getThoughtStore().fetch(id, numberOfGenerations, children, parents, jumps);
    }

    /** The thoughts that match the criteria (for example a table with NAME and TYPE). */
    public Generation execute(Object input, Object request) throws Exception {
        throw unsupported("execute");
    }

    /** Adds the new thought to the store, linked to the source thought by the relation. */
    public Thought addThought(Thought source, Thought newThought, byte relation, Object request)
        throws Exception {
        return getThoughtStore().createThought(source, newThought, relation);
    }

    public void updateThought(Thought thought, Object request) throws Exception {
        getThoughtStore().saveThought(thought);
    }

    public void removeThought(ThoughtId id, Object request) throws Exception {
        getThoughtStore().deleteThought(id);
    }

    public Link createLink(ThoughtId source, ThoughtId destination, byte relation, Object request)
        throws Exception {
        return getThoughtStore().createLink(source, destination, relation);
    }

    public void linkThoughts(ThoughtId source, ThoughtId destination, Object request)
        throws Exception {
        throw unsupported("linkThoughts");
    }

    /** The content page of the thought. */
    public ContentContainer getThought(ThoughtId id, Object request) throws Exception {
        throw unsupported("getThought");
    }

    public ContentContainer getParameterizedThought(ThoughtId id, String params, Object request)
        throws Exception {
        throw unsupported("getParameterizedThought");
    }

    public ContentContainer searchThoughts(ThoughtId id, String searchString, String typeOfSearch,
        Object request) throws Exception {
        throw unsupported("searchThoughts");
    }

    // ---- the calls of the servlets and the composite

    /** The store the adapter works on. */
    public ThoughtStore getThoughtStore() throws Exception {
        return getRootThought();
    }

    public ThoughtId getStoreId() throws Exception {
        return getRootId();
    }

    public boolean isReadOnly() throws Exception {
        return getThoughtStore().isReadOnly();
    }

    public ThoughtSet getData(String name, Object request) throws Exception {
        return getPinsData(name, request);
    }

    public ThoughtSet loadBrainData(String name, Object request) throws Exception {
        return getPinsData(name, request);
    }

    public void loadBrain(Object request) throws Exception {
        throw unsupported("loadBrain");
    }

    public Generation search(Hashtable criteria, Object request) throws Exception {
        return execute(criteria, request);
    }

    public ThoughtId newThoughtId() throws Exception {
        throw unsupported("newThoughtId");
    }

    public Thought createThought(Thought source, Thought newThought, byte relation,
        Object request) throws Exception {
        return addThought(source, newThought, relation, request);
    }

    public Thought relinkThought(Thought source, Thought newThought, byte relation,
        Object request) throws Exception {
        return addThought(source, newThought, relation, request);
    }

    public void detachThought(Thought thought, Object request) throws Exception {
        throw unsupported("detachThought");
    }

    public void deleteThought(ThoughtId id, Object request) throws Exception {
        removeThought(id, request);
    }

    public void refresh(Object request) throws Exception {
        throw unsupported("refresh");
    }

    public void refreshThought(ThoughtId id, Object request) throws Exception {
        throw unsupported("refreshThought");
    }

    public Link createTypedLink(ThoughtId source, ThoughtId destination, byte relation,
        Object request) throws Exception {
        return createLink(source, destination, relation, request);
    }

    /** Keeps the link in the store. */
    public void createLink(Link link, Object request) throws Exception {
        getThoughtStore().saveLink(link);
    }

    public void saveLink(Link link, Object request) throws Exception {
        getThoughtStore().saveLink(link);
    }

    public void linkIds(ThoughtId source, ThoughtId destination, Object request) throws Exception {
        linkThoughts(source, destination, request);
    }

    /** The link between the two thoughts as the store holds it. */
    public Link getLink(ThoughtId source, ThoughtId destination, byte relation, Object request)
        throws Exception {
        throw unsupported("getLink");
    }

    public void deleteLink(ThoughtId source, ThoughtId destination, Object request)
        throws Exception {
        getThoughtStore().deleteLink(source, destination);
    }

    public ContentContainer searchById(ThoughtId id, Object request) throws Exception {
        return getThought(id, request);
    }

    public ContentContainer searchWithParams(ThoughtId id, String params, Object request)
        throws Exception {
        return getParameterizedThought(id, params, request);
    }

    public ContentContainer searchWithType(ThoughtId id, String searchString,
        String typeOfSearch, Object request) throws Exception {
        return searchThoughts(id, searchString, typeOfSearch, request);
    }
}
