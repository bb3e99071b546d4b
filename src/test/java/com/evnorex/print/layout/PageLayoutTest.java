package com.evnorex.print.layout;

import static org.junit.Assert.assertEquals;

import java.awt.print.PageFormat;
import java.awt.print.Printable;
import org.junit.Test;

/** Content larger than a page is spread over a grid of pages that overlap by the crop margins. */
public class PageLayoutTest {

    private static final Printable NOTHING = (g, format, index) -> Printable.PAGE_EXISTS;

    @Test
    public void contentTwoPagesWideNeedsAThirdColumnForTheOverlap() {
        PageFormat format = new PageFormat(); // letter, 468 x 648 imageable
        PageLayout layout = new PageLayout((float) (2 * format.getImageableWidth()), 100f, NOTHING, format);

        assertEquals(3, layout.getNumberOfPages());
        // content one page wide still takes one page
        assertEquals(1, new PageLayout((float) format.getImageableWidth(), 100f, NOTHING, format).getNumberOfPages());
    }
}
