package com.evnorex.connection;

import static org.junit.Assert.assertEquals;

import com.evnorex.ids.StringValue;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;

/** The JDBC graph stores run their statements and queries over connections taken from their pool. */
public class JdbcSourcesTest {
    private static final String URL = "jdbc:h2:mem:jdbcsources;DB_CLOSE_DELAY=-1";

    private final PooledResource pool = new PooledResource() {
        public Object acquire() {
            try {
                return DriverManager.getConnection(URL);
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }

        public void release(Object connection) {
            try {
                ((Connection) connection).close();
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }
    };

    @After
    public void dropDatabase() throws Exception {
        try (Connection c = DriverManager.getConnection(URL)) {
            c.createStatement().execute("SHUTDOWN");
        }
    }

    @Test
    public void eachSourceCountsUpdatedRowsAndReadsAColumnOfEveryRow() throws Exception {
        AbstractGraphStore[] sources = {
            new JdbcQuerySource(new StringValue("root"), new QueryRegistry(), pool),
            new JdbcResultSource(new StringValue("root"), new QueryRegistry(), pool),
            new JdbcRecordStore(new StringValue("root"), new QueryRegistry(), pool) };
        for (AbstractGraphStore source : sources) {
            String name = source.getClass().getSimpleName();
            assertEquals(name, 0, source.countRows("CREATE TABLE T(ID INT, NAME VARCHAR(20))"));
            assertEquals(name, 3, source.countRows("INSERT INTO T VALUES (1, 'one'), (2, 'two'), (3, 'three')"));
            assertEquals(name, 2, source.countRows("UPDATE T SET NAME = UPPER(NAME) WHERE ID > 1"));
            assertEquals(name, Arrays.asList("one", "TWO", "THREE"),
                    source.queryEdges("SELECT NAME FROM T ORDER BY ID", "NAME"));
            assertEquals(name, 0, source.countRows("DROP TABLE T"));
        }
    }
}
