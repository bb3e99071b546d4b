package com.evnorex.c.f.a.jdbc;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import org.junit.Test;

/** The table descriptions Cell reads from the database's metadata. */
public class CellTest {

    @Test
    public void theColumnTypeNameIsTheTypeOfTheTablesKeyColumn() throws Exception {
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:cell")) {
            connection.createStatement().execute("CREATE TABLE NOTES (ID INTEGER PRIMARY KEY, TITLE VARCHAR(40))");
            Cell cell = new Cell();
            cell.connect(connection);

            assertEquals("INTEGER", cell.getColumnTypeName("NOTES"));
        }
    }
}
