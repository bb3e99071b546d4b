package com.evnorex.query.result;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.source.SourceResolver;

/**
 * One hit of a search: the index entry found, its score, and the resolver that opens its source.
 * The tag (method) is the name of the index page the entry belongs to; the value (argument) is
 * the entry's name.
 */
public class Request {

    private final PageEntry entry;
    private final SourceResolver resolver;
    private final float score;

    public Request(PageEntry entry, float score) {
        this(entry, null, score);
    }

    public Request(PageEntry entry, SourceResolver resolver, float score) {
        this.entry = entry;
        this.resolver = resolver;
        this.score = score;
    }

    public PageEntry getEntry() {
        return entry;
    }

    public SourceResolver getResolver() {
        return resolver;
    }

    public float getScore() {
        return score;
    }

    public String getTag() {
        return entry == null ? null : entry.getPageName();
    }

    public String getMethod() {
        return getTag();
    }

    public String getValue() {
        return entry == null ? null : entry.getName();
    }

    public String getArgument() {
        return getValue();
    }

    public TemplateValue getChild(String name) {
        return entry == null ? null : entry.getChild(name);
    }

    public TemplateValue getValue(String name) {
        return getChild(name);
    }

    /** The object the entry stands for (a node of the brain), or null. */
    public Object getNode() {
        return entry == null ? null : entry.getObject();
    }
}
