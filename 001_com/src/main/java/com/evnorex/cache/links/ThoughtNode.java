/*
 * A serializable node record with public key, text, left, right and count fields, an active flag
 * and a table of named attributes. putChild merges a new attribute into an existing one of the
 * same name, and the private putEntry and putText wrap a single value in a fresh TagMap before
 * passing it to putChild. writeExternal and readExternal must keep the same field order.
 */
package com.evnorex.cache.links;

import com.evnorex.common.node.StringValue;
import unnamed.StringDecryptor;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;
import java.util.Hashtable;

public final class ThoughtNode implements Externalizable, Container2 {
    private Hashtable children = new Hashtable();
    private boolean active;
    public com.evnorex.common.node.Node2 left;
    public String text;
    public com.evnorex.common.node.Node2 right;
    public com.evnorex.common.node.Node2 key;
    public int count;

    public boolean isActive() {
        return active;
    }

    public Attribute getChild(String name) {
        return (Attribute)children.get(name);
    }

    public void activate() {
        active = true;
    }

    /**
     * On a duplicate name the stored attribute absorbs the new one through mergeFrom and stays in
     * the table.
     */
    public void putChild(String name, Attribute value) {
        if (children.containsKey(name)) {
            Attribute vals = (Attribute)children.get(name);
            vals.mergeFrom(value);
            children.put(name, vals);
        } else
            children.put(name, value);
    }

    /**
     * The same name serves both as the key inside the new TagMap and as the child's name in this
     * node.
     */
    private void putEntry(String name, int kind, String value) {
        Attribute values = new TagMap();
        values.put(name, new TaggedValue(kind, value));
        putChild(name, values);
    }

    public void deactivate() {
        active = false;
    }

    /**
     * Joins key, text, right, count, left and the active flag, in that order, between fixed
     * strings from StringDecryptor.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder(StringDecryptor.decryptXorString(""));
        sb.append(StringDecryptor.decryptXorString("")).append(key).append(StringDecryptor.decryptXorString(""));
        sb.append(StringDecryptor.decryptXorString("")).append(text).append(StringDecryptor.decryptXorString(""))
        .append(right);
        sb.append(StringDecryptor.decryptXorString("")).append(count).append(StringDecryptor.decryptXorString(""))
        .append(left);
        sb.append(StringDecryptor.decryptXorString("")).append(active ? StringDecryptor.decryptXorString("") :
                                               StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString(""));
        return sb.toString();
    }

    private void putText(String name, String value) {
        // putText always uses kind 12, the same kind TagMap.mergeFrom gives its title entry.
        putEntry(name, 12, value);
    }

    public Attribute removeChild(String name) {
        return (Attribute)children.remove(name);
    }

    /**
     * Copies only text and right and marks the node active; key, left, count and children stay as
     * they were. source.text and source.right must be non-null, since both are dereferenced.
     */
    public void copyFrom(ThoughtNode source) {
        text = new String(source.text);
        right = source.right.copy();
        active = true;
    }

    public Enumeration childKeys() {

        return children.keys();
    }

    /**
     * Reads back in writeExternal's order: active, key, right, text, left, count, children.
     */
    public void readExternal(ObjectInput p0) throws IOException,
        ClassNotFoundException {
        active = p0.readBoolean();
        key = (com.evnorex.common.node.Node2)p0.readObject();
        right = (com.evnorex.common.node.Node2)p0.readObject();
        text = (String)p0.readObject();
        left = (com.evnorex.common.node.Node2)p0.readObject();
        count = p0.readInt();
        children = (Hashtable)p0.readObject();
    }

    /**
     * Only key gets a value here; text, left and right stay null, count is 0 and the node starts
     * inactive.
     */
    public ThoughtNode() {
        key = new StringValue(StringDecryptor.decryptXorString(""));
    }

    public void writeExternal(ObjectOutput p0) throws IOException {
        p0.writeBoolean(active);
        p0.writeObject(key);
        p0.writeObject(right);
        p0.writeObject(text);
        p0.writeObject(left);
        p0.writeInt(count);
        p0.writeObject(children);
    }
}
