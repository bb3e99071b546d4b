/*
 * A DataFlavor built from a single MIME string and renamed; ClipboardTransferable lists one as its
 * third flavor.
 */
package com.evnorex.dnd.flavor;

import java.awt.datatransfer.DataFlavor;

public final class ItemExchangeFlavor extends DataFlavor {

    public ItemExchangeFlavor() throws ClassNotFoundException {
        super(unnamed.z.c(""));
        super.setHumanPresentableName(unnamed.z.c(""));
    }
}
