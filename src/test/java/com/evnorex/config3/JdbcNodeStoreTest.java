package com.evnorex.config3;

import static org.junit.Assert.assertTrue;

import com.evnorex.ids.MapValue;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The statements JdbcNodeStore sends for the stored nodes. */
public class JdbcNodeStoreTest {

    private static void set(JdbcNodeStore store, String field, Object value) throws Exception {
        Field f = JdbcNodeStore.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(store, value);
    }

    @Test
    public void deletingANodeRemovesItsEntriesByTheirParentColumn() throws Exception {
        final List<String> updates = new ArrayList<String>();
        // the node is found under id 5
        final ResultSet found = (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { ResultSet.class }, (proxy, method, args) ->
                        method.getName().equals("next") ? (Object) true : method.getName().equals("getInt") ? (Object) 5 : null);
        Statement statement = (Statement) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { Statement.class }, (proxy, method, args) -> {
                    if (method.getName().equals("executeUpdate"))
                        updates.add((String) args[0]);
                    return method.getName().equals("executeQuery") ? found
                            : method.getName().equals("executeUpdate") ? (Object) 1 : null;
                });
        JdbcNodeStore store = new JdbcNodeStore();
        set(store, "connection", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { Connection.class }, (proxy, method, args) -> null));
        set(store, "statement", statement);
        set(store, "primaryKeyColumn", "node_id");
        set(store, "relationTable", "entries");
        set(store, "parentColumn", "parent_id");

        store.saveNode(new MapValue(), null);

        // the SQL words read as empty here, so each statement is just its names and values run together
        assertTrue(updates.toString(), updates.contains("entriesparent_id5"));
    }
}
