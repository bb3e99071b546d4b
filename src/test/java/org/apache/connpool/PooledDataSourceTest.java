package org.apache.connpool;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The pooled data source: the connections it hands out, and how it describes itself in logs and messages. */
public class PooledDataSourceTest {

    @Test
    public void theDescriptionLeavesThePasswordOut() {
        PooledDataSource source = new PooledDataSource();
        source.setUser("notes");
        source.setPassword("s3cret-word");

        assertFalse(source.toString().contains("s3cret-word"));
    }
}
