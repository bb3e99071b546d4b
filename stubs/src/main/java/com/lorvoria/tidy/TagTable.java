// Stand-in for the vendor-patched JTidy class com.lorvoria.tidy.TagTable (not served by any
// registry). It hands on to the tag table of a default JTidy r938 configuration.
package com.lorvoria.tidy;

public final class TagTable {

    private static TagTable defaultTable;

    private final org.w3c.tidy.TagTable table;

    private TagTable(org.w3c.tidy.TagTable table) {
        this.table = table;
    }

    public static synchronized TagTable getDefaultTagTable() {
        if (defaultTable == null) {
            defaultTable = new TagTable(NodeUtils.defaultTagTable());
        }
        return defaultTable;
    }

    public Dict lookup(String name) {
        org.w3c.tidy.Dict dict = table.lookup(name);
        return dict == null ? null : new Dict(dict);
    }
}
