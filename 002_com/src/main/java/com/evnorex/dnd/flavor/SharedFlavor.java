/*
 * A DataFlavor built from one MIME string, then given a fixed presentable name; declares
 * ClassNotFoundException.
 */
package com.evnorex.dnd.flavor;

import java.awt.datatransfer.DataFlavor;

public final class SharedFlavor extends DataFlavor {

    public SharedFlavor() throws ClassNotFoundException {
        super(unnamed.z.c(""));
        super.setHumanPresentableName(unnamed.z.c(""));
    }
}
