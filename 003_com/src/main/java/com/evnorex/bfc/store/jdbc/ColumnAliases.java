package com.evnorex.bfc.store.jdbc;

/**
 * Names the columns of the engine's select lists. A column of a name container is read back
 * under the label columnName(column, container, table); whether the select list writes
 * "column AS label" or "column label" depends on the database (the flag).
 */
public class ColumnAliases {

    private boolean useAs;

    public ColumnAliases(boolean useAs) {
        this.useAs = useAs;
    }

    /** The select list entry for the expression under the label. */
    public String alias(String expression, String label) {
        return expression + (useAs ? " AS " : " ") + label;
    }

    /** The label of a container's column, for example NAME_FIRST_NAME_PERSONS. */
    public static String columnName(String column, String container, String table) {
        return container + "_" + column + "_" + table;
    }
}
