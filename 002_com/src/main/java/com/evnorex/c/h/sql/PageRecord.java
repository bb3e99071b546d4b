/*
 * A list page record holding an id, a name, access flags and a count, with the Record accessors
 * mapped onto those fields, ordering by name and equality by id.
 */
package com.evnorex.c.h.sql;

import com.evnorex.access.rules.AccessFlags;
import com.evnorex.model2.Record;
import unnamed.StringDecryptor;

final public class PageRecord implements Record, Comparable {

    private int id;

    private String name;

    private AccessFlags pageRef;

    /**
     * Read and written through getCount and setCount, while getWeight and setWeight use id
     * instead.
     */
    private int weight;
    
    @Override
    public void setValue(AccessFlags acl) {
        this.pageRef = acl;
    }

    @Override
    public String getLabel() {
        return name;
    }

    // returns the id
    @Override
    public int getWeight() {
        return id;
    }

    @Override
    public void setCount(int n) {
        this.weight = n;
    }

    @Override
    public int getCount() {
        return this.weight;
    }

    @Override
    public AccessFlags getValue() {
        return pageRef;
    }

    @Override
    public int compareTo(Object o) {
        // Orders by name only, while equals compares id only, so two records can be equal yet
        // compare non-zero, or compare zero yet not be equal.
        PageRecord obj = (PageRecord) o;
    return name.compareTo(obj.name);
    }
    
    @Override
    public boolean equals(Object obj) {
        PageRecord pr = (PageRecord) obj;
        if (this.id == pr.id) {
            return true;
        }
        return false;    
    }

    @Override
    public void setWeight(int n) {
        this.id = n;
    }

    @Override
    public void setLabel(String label) {
        this.name = label;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(""));
        sb.append(this.id);
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        sb.append(name);
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        // The flag bits are appended only when pageRef is set; otherwise that part of the text
        // stays empty.
        if (pageRef != null) {
            sb.append(pageRef.getBits());
        }    
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        sb.append(this.weight);
        sb.append(StringDecryptor.decrypt(""));
        return sb.toString();
    }

}
