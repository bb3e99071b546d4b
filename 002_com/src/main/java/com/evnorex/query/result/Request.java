package com.evnorex.query.result;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.source.SourceResolver;

/**
 * One hit of a search: the index entry found, its score, and the resolver that opens its source.
 * The tag (method, type, key, kind) is the entry's document type (its prefix, such as Thought,
 * Label or Note; the index it belongs to is the group's name); the value (argument, id) is the
 * entry's name. A hit found in the file system rather than in an index has
 * no entry: it holds the node and index (a file found under a folder, without tag) or the path
 * and kind (a file found by its type).
 */
public class Request {

    private final PageEntry entry;
    private final SourceResolver resolver;
    private final float score;
    private String tag;
    private String value;
    private Object node;
    private int index;
    private String path;

    public Request(PageEntry entry, float score) {
        this(entry, null, score);
    }

    public Request(PageEntry entry, SourceResolver resolver, float score) {
        this.entry = entry;
        this.resolver = resolver;
        this.score = score;
    }

    /** A file known to the node under the given folder name. */
    public Request(Object node, String name, int index) {
        this(null, null, 0f);
        this.node = node;
        this.value = name;
        this.index = index;
    }

    /** A file given by its path and kind. */
    public Request(String path, String kind) {
        this(null, null, 0f);
        this.tag = kind;
        this.value = path;
        this.path = path;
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

    public float getWeight() {
        return getScore();
    }

    public String getTag() {
        return entry == null ? tag : entry.getPrefix();
    }

    public String getType() {
        return getTag();
    }

    public String getKey() {
        return getTag();
    }

    public String getKind() {
        return getTag();
    }

    public String getAction() {
        return getMethod();
    }

    public String getMethod() {
        return getTag();
    }

    public String getValue() {
        return entry == null ? value : entry.getName();
    }

    public String getId() {
        return getValue();
    }

    /** The entry's description, or null. */
    public String getLabel() {
        return entry == null ? null : entry.getDescription();
    }

    /** The path of a file hit, or null. */
    public String getPath() {
        return path;
    }

    /** The index of a file found under a folder. */
    public int getIndex() {
        return index;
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

    public TemplateValue getAttribute(String name) {
        return getChild(name);
    }

    public TemplateValue lookup(String name) {
        return getChild(name);
    }

    /** The text of the named value of the entry, or the default when it has none. */
    public String getFieldValue(String name, String defaultValue) {
        TemplateValue value = getChild(name);
        return value == null || value.getText() == null ? defaultValue : value.getText();
    }

    /** The start of the hit's text, as its resolver opens it: at most 200 characters, or "". */
    public String getSummary() {
        if (resolver != null) {
            try {
                java.io.Reader reader = resolver.resolve(this).getReader();
                if (reader != null) {
                    try {
                        char[] text = new char[200];
                        int n = reader.read(text);
                        return n > 0 ? new String(text, 0, n).replaceAll("\\s+", " ").trim() : "";
                    } finally {
                        reader.close();
                    }
                }
            } catch (java.io.IOException e) {
                return "";
            }
        }
        return getFieldValue("Body", "");
    }

    /** The score of the hit as a percentage, or "" for a hit with no score. */
    public String getInfo() {
        return score > 0f ? Math.round(score * 100f) + "%" : "";
    }

    /** The object the entry stands for (a node of the brain), or null. */
    public Object getNode() {
        return entry == null ? node : entry.getObject();
    }

    public Object getTarget() {
        return getNode();
    }

    /** The kind of hit, as the detail view names it: the tag. */
    public String getStyle() {
        return getTag();
    }

    /** The named value of the entry as shown, or the given text when it has none. */
    public String getFormatted(String name, String defaultText) {
        return getFieldValue(name, defaultText);
    }

    public float getScale() {
        return getScore();
    }

    public String getDetail() {
        return getLabel();
    }

    public String getText() {
        return getSummary();
    }

    /** True for a hit found in the file system, which has no index entry. */
    public boolean isSelected() {
        return entry == null;
    }
}
