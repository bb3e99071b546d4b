/*
 * A DataFlavor built from one MIME string, then given its own presentable name; throws
 * ClassNotFoundException if the class cannot load.
 */
package com.evnorex.dnd.flavor;

import java.awt.datatransfer.DataFlavor;

public final class ExtendedFlavor extends DataFlavor {

    public ExtendedFlavor() throws ClassNotFoundException {
        super(unnamed.z.c(""));
        super.setHumanPresentableName(unnamed.z.c(""));
    }
}
