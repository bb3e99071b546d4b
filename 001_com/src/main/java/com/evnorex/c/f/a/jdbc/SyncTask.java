package com.evnorex.c.f.a.jdbc;

import java.sql.SQLException;
import java.util.Hashtable;

import com.evnorex.cache.servlet2.ForeignKeyReader;
import com.evnorex.connection.PooledResource;
import com.evnorex.db.pool.ConnectionSource;
import com.evnorex.db.pool.PoolConnectionSource;

/**
 * The job a LoaderThread runs: reads the foreign keys of the named table into the results
 * table (key id to its keys), over connections of the pool it is given.
 */
final class SyncTask {
    private ConnectionSource source;

    public void setConnectionPool(ConnectionPool pool) {
        source = new PoolConnectionSource(pool);
    }

    public void execute(String tableName, Hashtable results) throws SQLException {
        ForeignKeyReader reader = new ForeignKeyReader();
        reader.setConnectionSource(new PooledResource() {
            public Object acquire() {
                return source.getConnection();
            }

            public void release(Object connection) {
                source.release(connection);
            }
        });
        reader.loadKeysInto(tableName, results);
    }
}
