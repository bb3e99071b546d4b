package com.evnorex.cache.servlet2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rows of the page QueryServlet writes for the stored row. */
public class QueryServletTest {

    @Test
    public void aStoredValueWithMarkupIsWrittenEscaped() {
        String row = new QueryServlet().renderRow("TITLE", "a<b", false, 1);

        assertFalse(row.contains("a<b"));
        assertTrue(row.contains("a&lt;b"));
    }
}
