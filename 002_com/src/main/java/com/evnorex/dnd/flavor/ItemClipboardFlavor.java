/*
 * A DataFlavor whose constructor parses a MIME string, then renames it; ClipboardTransferable adds
 * one to its flavor list.
 */
package com.evnorex.dnd.flavor;

import java.awt.datatransfer.DataFlavor;

public final class ItemClipboardFlavor extends DataFlavor {

    public ItemClipboardFlavor() throws ClassNotFoundException {
        super(unnamed.z.c(""));
        super.setHumanPresentableName(unnamed.z.c(""));
    }
}
