/*
 * A Vertex variant that keeps its own tag list and its own target, source and aux tags. It
 * overrides the Vertex getters so these fields are read instead of the inherited ones.
 */
package com.evnorex.db.pool;

import java.util.Vector;

import unnamed.StringDecryptor;

public final class Junction extends Vertex {
    private Tag2 sourceTag2;
    private Vector tags2 = new Vector();
    private Tag2 auxTag2;
    private Tag2 targetTag = null;

    public static final String SOURCE_KEY = StringDecryptor.decryptXorString("");
    public static final String TARGET_KEY = StringDecryptor.decryptXorString("");

    /**
     * The implicit Vertex() call still builds the inherited route lists and attribute table. The
     * primary tag goes into this class's list, not the one in Vertex.
     */
    public Junction(String name, Tag2 primary) {
        setName(name);
        tags2.addElement(primary);
    }

    @Override
    public Tag2 getSourceTag() {
        return sourceTag2;
    }

    @Override
    public void addTag(Tag2 dst) {
        // Duplicates are found with equals, which Tag2 does not override, so only the same
        // instance counts as already present.
        if (!tags2.contains(dst))
            tags2.addElement(dst);
    }

    @Override
    public Tag2 getTargetTag() {
        return targetTag;
    }

    @Override
    public Tag2 getAuxTag() {
        return auxTag2;
    }

    /**
     * The argument order matches the five-argument Vertex constructor: target, then source, then
     * aux.
     */
    public Junction(String name, Tag2 dst, Tag2 k, Tag2 key, Tag2 lkey) {
        this(name, dst);
        targetTag = k;
        sourceTag2 = key;
        auxTag2 = lkey;
    }

    @Override
    public Vector getTags() {
        return tags2;
    }
}
