package com.evnorex.bfc.store.query.jdbc;

import com.evnorex.bfc.g.query.PropertyDefinition;
import com.evnorex.bfc.store.jdbc.ColumnAliases;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Builds the select list of a mapped table, read under the alias d: each container column as
 * column + container + table (the name the results are read by) and the key columns as PKField1,
 * PKField2, ... With useAs the aliases are written with AS, else (for databases that take no AS)
 * after a blank only (as the JDBC store's ColumnAliases write them).
 */
public class SelectBuilder {

    private ColumnAliases aliases;

    public SelectBuilder(boolean useAs) {
        this.aliases = new ColumnAliases(useAs);
    }

    public String buildSelect(TableElement element) {
        StringBuffer sb = new StringBuffer("select ");
        boolean first = true;
        for (Enumeration e = element.getContainerNames(); e.hasMoreElements();) {
            DataContainer container = element.getContainer((String) e.nextElement());
            Vector columns = container.getAttributes();
            for (int i = 0; i < columns.size(); i++) {
                String column = ((PropertyDefinition) columns.elementAt(i)).getName();
                first = appendColumn(sb, first, column,
                    column + container.getName() + element.getName());
            }
        }
        Vector keys = element.getKeys();
        for (int i = 0; i < keys.size(); i++) {
            first = appendColumn(sb, first, (String) keys.elementAt(i), "PKField" + (i + 1));
        }
        return sb.toString();
    }

    private boolean appendColumn(StringBuffer sb, boolean first, String column, String alias) {
        if (!first) {
            sb.append(", ");
        }
        sb.append(aliases.alias("d." + column, alias));
        return false;
    }
}
