package com.evnorex.personal.view.attachment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The attachment list's sort, as the panel sorts its rows with it. */
public class FileComparatorTest {

    private static String[] url(String name) {
        // name, size, link text, -, modified, location, type, created (the panel's row of a web address)
        return new String[] { name, "", null, "", " http://" + name, "http://" + name, AttachmentPanel.URL_TYPE, "" };
    }

    @Test
    public void webAddressesSortedDescendingByLinkOrCreationFallBackToTheirNames() {
        for (int mode = 2; mode <= 3; mode++) {
            FileComparator comparator = new FileComparator(false);
            comparator.setSortMode(mode);
            comparator.setSortMode(mode); // a second click on the column reverses it
            assertFalse("mode " + mode, comparator.isAscending());
            // two web addresses tie on the column, so their names decide, ascending
            assertTrue("mode " + mode, comparator.compare(url("alpha"), url("beta")) < 0);
            assertTrue("mode " + mode, comparator.compare(url("beta"), url("alpha")) > 0);
        }
    }
}
