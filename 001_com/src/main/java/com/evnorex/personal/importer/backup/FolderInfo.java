package com.evnorex.personal.importer.backup;

import java.util.Date;

/**
 * Properties of a link type (a folder of attributes), as the exporter writes them.
 */
public final class FolderInfo {
    /** Id of the link type. */
    public int    linkId;
    public String name;
    /** Unique id of the link type. */
    public String guid;
    public String label;
    public int    type;
    public int    state;
    /** The time at which the link type was created. */
    public Date   created;
    public String note;
    public String link;
    public String extra;
}
