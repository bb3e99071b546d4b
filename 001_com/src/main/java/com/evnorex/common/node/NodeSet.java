/*
 * Holds named child nodes together with the order their keys were added and a comma-joined summary
 * of their toString values. toString, equals and hashCode use only that summary, so sets with the
 * same child texts in the same order are equal whatever their keys. Sorting comes from the
 * compareTo inherited from Node2. Externalization writes and reads the map, the key list and the
 * summary in that order.
 */
package com.evnorex.common.node;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public final class NodeSet extends Node2 implements Externalizable {

    private HashMap entries = new HashMap();

    /**
     * Keys in insertion order. A key put twice appears twice here, while entries keeps only the
     * later value.
     */
    private ArrayList order;

    private String summary = new String();

    @Override
    public String toString() {
        return summary;
    }

    public int compareWith(Node2 node) {
        return -1;
    }

    public Node2 get(String key) {
        return (Node2) entries.get(key);
    }

    @Override
    public boolean equals(Object object) {
        if((object == null) || (!(object instanceof NodeSet))) return false;
        if(object == this) return true;
        return summary.equals(((NodeSet) object).summary);
    }

    @Override
    public Node2 copy() {
        return null;
    }

    @Override
    public int hashCode() {
        String string = summary;
        // Moves the last 16 characters to the front before hashing. A 20-character summary, for
        // example, hashes substring(4) followed by its first 4 characters, while a summary of 16
        // characters or fewer hashes as it is.
        int split = string.length() - 16;
        if(split <= 0) return string.hashCode();
        return (string.substring(split) + string.substring(0, split)).hashCode();
    }

    public NodeSet() {
        order = new ArrayList();
    }

    /**
     * A null value is ignored. The first put adds no leading comma, so putting values whose texts
     * are x and then y gives the summary x,y.
     */
    public void put(String key, Node2 value) {
        if(value == null) return;
        entries.put(key, value);
        order.add(key);
        StringBuilder builder = new StringBuilder(summary);
        if (summary.length() != 0) builder.append(',');
        builder.append(value.toString());
        summary = builder.toString();
    }

    public void clear() {
        entries.clear();
        order.clear();
    }

    public Vector toVector() {
        return new Vector(order);
    }
    
    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        output.writeObject(entries);
        output.writeObject(order);
        output.writeObject(summary);
    }

    /**
     * Must read the three objects in the same order writeExternal writes them.
     */
    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
        entries = (HashMap) input.readObject();
        order = (ArrayList) input.readObject();
        summary = (String) input.readObject();
    }
}
