package com.evnorex.common.db.pagecache;

import com.evnorex.common.node.Node2;

/**
 * A row of the page cache, used to support search. <br/>
 * <strong>Each search term gets its own PageRecord</strong>
 *
 */
public final class PageRecord {

    /**
     *  Where this record came from
     */
    public Node2 source;

    /**
     * time of last update to the source note
     */
    public long timestamp;

    /**
     * Search Term or Phrase
     */
    public String text;

    /**
     * The full text the search term was taken from.
     */
    public String body;

    public int kind;

    public int offset;
    public String title;
    public String url;

    public PageRecord(
        String text,
        Node2 source,
        int kind,
        long timestamp,
        String body,
        int offset,
        String title,
        String url) {
        this.text = text;
        this.source = source;
        this.timestamp = timestamp;
        this.body = body;
        this.kind = kind;
        this.offset = offset;
        this.title = title;
        this.url = url;
    }
}
