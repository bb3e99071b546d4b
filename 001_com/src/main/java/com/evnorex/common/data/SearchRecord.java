package com.evnorex.common.data;

import com.evnorex.common.node.Node2;

public final class SearchRecord
{
    public String category;
    /**
     * The thought this entry belongs to.
     */
    public Node2 thought;
    public int kind;
    /**
     * The word or text tail this entry holds.
     */
    public String word;
    public int position;
    /**
     * Modification time in milliseconds; zero if unknown.
     */
    public long timestamp;
    public String alias;
    public String source;

    public SearchRecord(String word, Node2 thought, int status,
        long modificationTime, String source, int kind, String category,
        String label)
    {
        this.word = word;
        this.thought = thought;
        timestamp = modificationTime;
        this.source = source;
        position = status;
        this.kind = kind;
        this.category = category;
        alias = label;
    }
}
