package com.evnorex.personal.view.datatransfer;

import java.awt.datatransfer.DataFlavor;

/**
 * Data flavors offered to other programs as well: thoughts exported as XML text.
 */
public final class GlobalFlavor {

    /** Brain XML, as a String. */
    public static final DataFlavor BRAIN_XML = LocalFlavor.create("text/xml;class=java.lang.String", "Brain XML");

    /**
     * Brain XML as plain text (the string flavor), as the clipboard handler reads brain data back
     * (getClipboardType, getClipboardText) for the paste.
     */
    public static final DataFlavor xmlFlavor = DataFlavor.stringFlavor;

    private GlobalFlavor() {
    }
}
