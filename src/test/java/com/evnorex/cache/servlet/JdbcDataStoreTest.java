package com.evnorex.cache.servlet;

import static org.junit.Assert.assertTrue;

import com.evnorex.common.node.NodeSet;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The statements JdbcDataStore sends for the stored records. */
public class JdbcDataStoreTest {

    private static void set(JdbcDataStore store, String field, Object value) throws Exception {
        Field f = JdbcDataStore.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(store, value);
    }

    @Test
    public void deletingARecordRemovesItsEntriesByTheirRowIdColumn() throws Exception {
        final List<String> updates = new ArrayList<String>();
        // the record is found under id 5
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
        JdbcDataStore store = new JdbcDataStore();
        set(store, "connection", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { Connection.class }, (proxy, method, args) -> null));
        set(store, "statement", statement);
        set(store, "idColumn", "node_id");
        set(store, "entryTable", "entries");
        set(store, "rowIdColumn", "row_id");

        store.deleteRecord(new NodeSet(), null);

        // the SQL words read as empty here, so each statement is just its names and values run together
        assertTrue(updates.toString(), updates.contains("entriesrow_id5"));
    }
}
