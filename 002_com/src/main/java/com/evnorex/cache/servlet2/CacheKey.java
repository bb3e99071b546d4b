/*
 * Holds seven nullable strings that together identify a cached entry, and orders two such keys by
 * comparing them one field at a time. The constructor sends each argument through its setter.
 * compareTo walks the fields in a fixed order and stops at the first field that differs, while
 * compareField decides each step, including how nulls rank.
 */
package com.evnorex.cache.servlet2;

import java.io.Serializable;

import unnamed.StringDecryptor;

/**
 * Key made of seven string fields, compared field by field.
 */
public final class CacheKey implements Serializable {
    
    private String uid;
    private String group;
    private String kind;
    private String source;
    private String revision;
    private String tag;
    private String owner;

    /**
     *
     * @param agent String
     */
    public void setOwner(String agent) {
        this.owner = agent;
    }

    /**
     *
     * @param uid String
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     *
     * @param group String
     */
    public void setGroup(String group) {
        this.group = group;
    }

    public String getRevision() {
        return this.revision;
    }

    public String getKind() {
        return this.kind;
    }

    public CacheKey(String uid, String group, String usertype, String server,
                    String version, String language, String agent) {
        // Every field is cleared first and then set through its setter. Several parameter names
        // differ from the fields they fill: usertype goes to kind, server to source, version to
        // revision, language to tag and agent to owner.
        this.uid = null;
        this.group = null;
        this.kind = null;
        this.source = null;
        this.revision = null;
        this.tag = null;
        this.owner = null;
        this.setUid(uid);
        this.setGroup(group);
        this.setKind(usertype);
        this.setSource(server);
        this.setRevision(version);
        this.setTag(language);
        this.setOwner(agent);
    }

    /**
     * @param currentField String
     * @param compareField String
     * @return int
     */
    private int compareField(String currentField, String compareField) {
        // -1 is the result kept when this field is null but the other is not, so a key missing a
        // field sorts before one that has it; two nulls give 0.
        int res = -1;
        //Compare this field with the other object's field
        if (currentField != null) {
            // Delegates to String.compareTo, so with "a" here and "b" on the other key the result
            // is -1, and with "b" against "a" it is 1.
            res = currentField.compareTo(compareField);
        }
        //If currentField is null we are a match only if comparing obj is null
        else {
            if (compareField == null) {
                res = 0;
            }
        }
        return res;
    }

    @Override
    public String toString() {
        // Joins all seven fields in declaration order with fixed separators; StringBuilder.append
        // writes a null field as "null".
        return new StringBuilder(StringDecryptor.decrypt(""))
                .append(uid).append(StringDecryptor.decrypt(""))
                .append(group).append(StringDecryptor.decrypt(""))
                .append(kind).append(StringDecryptor.decrypt(""))
                .append(source).append(StringDecryptor.decrypt(""))
                .append(revision).append(StringDecryptor.decrypt(""))
                .append(tag).append(StringDecryptor.decrypt(""))
                .append(owner)
                .toString();
    }

    /**
     *
     * @param usertype String
     */
    public void setKind(String usertype) {
        this.kind = usertype;
    }

    public String getUid() {
        return uid;
    }

    public String getSource() {
        return source;
    }

    /**
     *
     * @param version String
     */
    public void setRevision(String version) {
        this.revision = version;
    }

    public String getOwner() {
        return owner;
    }

    public String getTag() {
        return tag;
    }

    public String getGroup() {
        return group;
    }

    /**
     *
     * @param language String
     */
    public void setTag(String language) {
        this.tag = language;
    }

    /**
     *
     * @param server String
     */
    public void setSource(String server) {
        this.source = server;
    }

    /**
     * Comparing algorithm...
     *
     * @param obj Object to compare
     * @return >0 if Object>obj, =0 if Object==obj, <0 if Object<obj.
     */
    public int compareTo(Object obj) {
        // The cast needs obj to be a CacheKey; any other type raises ClassCastException. Fields
        // are compared as uid, kind, group, source, revision, tag, owner, which is not the
        // declaration order: kind ranks ahead of group.
        int res = compareField(uid, ((CacheKey) obj).getUid());
        if (res == 0) {
            // Example: both uids "u1", kinds "a" and "b": the uid step returns 0, this step
            // returns -1, and the remaining five fields are never examined.
            res = compareField(this.kind, ((CacheKey) obj).getKind());
            if (res == 0) {
                res = compareField(this.group, ((CacheKey) obj).getGroup());
                if (res == 0) {
                    res = compareField(this.source, ((CacheKey) obj).getSource());
                    if (res == 0) {
                        res = compareField(this.revision, ((CacheKey) obj).getRevision());
                        if (res == 0) {
                            res = compareField(this.tag, ((CacheKey) obj).getTag());
                            if (res == 0) {
                                res = compareField(this.owner, ((CacheKey) obj).getOwner());
                            }
                        }
                    }
                }
            }
        }
        // Zero here means all seven fields matched, with a pair of nulls counting as equal.
        return res;
    }
}
