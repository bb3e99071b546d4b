/*
 * A DataFlavor subclass that parses one MIME string and sets its presentable name afterward; its
 * constructor can throw ClassNotFoundException.
 */
package com.evnorex.dnd.flavor;

import java.awt.datatransfer.DataFlavor;

public final class SystemExchangeFlavor extends DataFlavor {

    public SystemExchangeFlavor() throws ClassNotFoundException {
        super(unnamed.z.c(""));
        super.setHumanPresentableName(unnamed.z.c(""));
     }
}
