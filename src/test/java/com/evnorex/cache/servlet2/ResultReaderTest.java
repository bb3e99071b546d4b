package com.evnorex.cache.servlet2;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import org.junit.Test;

/** The table descriptions ResultReader reads from the database's metadata. */
public class ResultReaderTest {

    @Test
    public void thePrimaryKeyTypeNameIsTheTypeOfTheTablesKeyColumn() throws Exception {
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:resultreader")) {
            connection.createStatement().execute("CREATE TABLE NOTES (ID INTEGER PRIMARY KEY, TITLE VARCHAR(40))");
            ResultReader reader = new ResultReader();
            reader.connect(connection);

            assertEquals("INTEGER", reader.getPrimaryKeyTypeName("NOTES"));
        }
    }
}
