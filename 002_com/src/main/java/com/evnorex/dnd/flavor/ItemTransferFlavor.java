/*
 * A DataFlavor parsed from one MIME string and renamed; ClipboardTransferable lists one second
 * among its flavors.
 */
package com.evnorex.dnd.flavor;

import java.awt.datatransfer.DataFlavor;

public final class ItemTransferFlavor extends DataFlavor {

    public ItemTransferFlavor() throws ClassNotFoundException {
        super(unnamed.z.c(""));
        super.setHumanPresentableName(unnamed.z.c(""));
    }
}
