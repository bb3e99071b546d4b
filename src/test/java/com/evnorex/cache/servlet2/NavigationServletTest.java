package com.evnorex.cache.servlet2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The row page's entries, as NavigationServlet writes a column of the stored row into the page. */
public class NavigationServletTest {

    @Test
    public void aColumnValueWithMarkupIsWrittenEscaped() {
        String item = new NavigationServlet().renderItem("TITLE", "a<b", "NOTES", true, false, "varchar", 10, 0);

        assertFalse(item.contains("a<b"));
        assertTrue(item.contains("a&lt;b"));
    }
}
