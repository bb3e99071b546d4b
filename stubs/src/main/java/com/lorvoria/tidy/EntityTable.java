// Stand-in for the vendor-patched JTidy class com.lorvoria.tidy.EntityTable (not served by any
// registry). It hands on to JTidy r938's org.w3c.tidy.EntityTable and adds getEntities().
package com.lorvoria.tidy;

import java.util.ArrayList;
import java.util.List;

public class EntityTable {

    private static EntityTable defaultTable;

    private final org.w3c.tidy.EntityTable table;
    private Entity[] entities;

    private EntityTable(org.w3c.tidy.EntityTable table) {
        this.table = table;
    }

    public static synchronized EntityTable getDefaultEntityTable() {
        if (defaultTable == null) {
            defaultTable = new EntityTable(org.w3c.tidy.EntityTable.getDefaultEntityTable());
        }
        return defaultTable;
    }

    public int entityCode(String name) {
        return table.entityCode(name);
    }

    /** All named entities of the table, found by asking it for the name of each code. */
    public synchronized Entity[] getEntities() {
        if (entities == null) {
            List list = new ArrayList();
            for (int code = 1; code <= Short.MAX_VALUE; code++) {
                String name = table.entityName((short) code);
                if (name != null) {
                    list.add(new Entity(name, code));
                }
            }
            entities = (Entity[]) list.toArray(new Entity[list.size()]);
        }
        return entities;
    }
}
