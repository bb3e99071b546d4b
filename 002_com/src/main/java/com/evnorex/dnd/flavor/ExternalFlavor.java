/*
 * A DataFlavor subclass that parses one MIME string, then sets a fixed presentable name; declares
 * ClassNotFoundException.
 */
package com.evnorex.dnd.flavor;

import java.awt.datatransfer.DataFlavor;

public final class ExternalFlavor extends DataFlavor {

    public ExternalFlavor() throws ClassNotFoundException {
        super(unnamed.z.c(""));
        super.setHumanPresentableName(unnamed.z.c(""));
    }
}
