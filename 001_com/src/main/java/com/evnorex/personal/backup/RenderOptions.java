package com.evnorex.personal.backup;

/** set of rendering options. */
public final class RenderOptions {
    /** Whether the user confirmed the options. */
    public boolean accepted;

    /** column to show. */
    public int       depth;
    /** include children that are hidden. */
    public boolean   showHidden;
    /** include deleted children. */
    public boolean   showDeleted;
    /** should hierarchy be collapsed / expanded. */
    public boolean   expanded;
    /** whether entries are selectable. */
    public boolean   selectable;
    /** sort order - ascending or descending. */
    public boolean   sortAscending;
}
