/*
 * Builds a DataFlavor from one MIME string and replaces its presentable name; representation-class
 * loading failures raise ClassNotFoundException.
 */
package com.evnorex.dnd.flavor;

import java.awt.datatransfer.DataFlavor;

public final class ForeignFlavor extends DataFlavor {

    public ForeignFlavor() throws ClassNotFoundException {
        super(unnamed.z.c(""));
        super.setHumanPresentableName(unnamed.z.c(""));
    }
}
