package org.apache.connpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.Test;

/** The pooled data source: the connections it hands out, and how it describes itself in logs and messages. */
public class PooledDataSourceTest {

    @Test
    public void aRowWrittenOnAPooledConnectionStaysAfterTheConnectionIsClosed() throws SQLException {
        PooledDataSource source = new PooledDataSource();
        source.setDriverClassName("org.h2.Driver");
        source.setConnectUrl("jdbc:h2:mem:pooled");
        Connection connection = source.getConnection();
        Statement statement = connection.createStatement();
        statement.execute("CREATE TABLE NOTES (TITLE VARCHAR(20))");
        statement.executeUpdate("INSERT INTO NOTES VALUES ('first')");
        statement.close();
        connection.close();

        connection = source.getConnection();
        statement = connection.createStatement();
        ResultSet rows = statement.executeQuery("SELECT COUNT(*) FROM NOTES");
        rows.next();
        assertEquals(1, rows.getInt(1));
        statement.close();
        connection.close();
        source.close();
    }

    @Test
    public void theDescriptionLeavesThePasswordOut() {
        PooledDataSource source = new PooledDataSource();
        source.setUser("notes");
        source.setPassword("s3cret-word");

        assertFalse(source.toString().contains("s3cret-word"));
    }
}
