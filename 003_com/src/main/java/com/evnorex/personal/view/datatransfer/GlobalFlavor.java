package com.evnorex.personal.view.datatransfer;

import java.awt.datatransfer.DataFlavor;

/**
 * Data flavors offered to other programs as well: thoughts exported as XML text.
 */
public final class GlobalFlavor {

    /** Brain XML, as a String. */
    public static final DataFlavor BRAIN_XML = LocalFlavor.create("text/xml;class=java.lang.String", "Brain XML");

    /** Plain XML, as a String; the same flavor as BRAIN_XML. */
    public static final DataFlavor xmlFlavor = BRAIN_XML;

    private GlobalFlavor() {
    }
}
