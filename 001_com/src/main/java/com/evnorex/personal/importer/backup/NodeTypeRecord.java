package com.evnorex.personal.importer.backup;

/**
 * Properties of an attribute (a node type), as the exporter writes them.
 */
public final class NodeTypeRecord {
    /** Id of the attribute. */
    public int    id;
    public String name;
    /** Id under which the thoughts of the attribute are kept (ItemStore.getNodes). */
    public int    nodeTypeId;
    /** name of user that made the attribute. */
    public String author;
    public String comment;
    public String icon;
    public String label;
    public String extra;
}
