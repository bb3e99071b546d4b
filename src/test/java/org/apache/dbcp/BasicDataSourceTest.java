package org.apache.dbcp;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The basic data source as it describes itself in logs and messages. */
public class BasicDataSourceTest {

    @Test
    public void theDescriptionLeavesThePasswordOut() {
        BasicDataSource source = new BasicDataSource();
        source.setUsername("notes");
        source.setPassword("s3cret-word");

        assertFalse(source.toString().contains("s3cret-word"));
    }
}
