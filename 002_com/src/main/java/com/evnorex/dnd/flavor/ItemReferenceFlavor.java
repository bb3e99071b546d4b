/*
 * A DataFlavor subclass set up from one MIME string plus a fixed presentable name; its constructor
 * declares ClassNotFoundException.
 */
package com.evnorex.dnd.flavor;

import java.awt.datatransfer.DataFlavor;

public final class ItemReferenceFlavor extends DataFlavor {
    public ItemReferenceFlavor() throws ClassNotFoundException {
        super(unnamed.z.c(""));
        super.setHumanPresentableName(unnamed.z.c(""));
    }

}
