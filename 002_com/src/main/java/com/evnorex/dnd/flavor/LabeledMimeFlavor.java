/*
 * Uses the MIME-type-plus-name constructor, then sets the presentable name again, so the second
 * value is the one kept.
 */
package com.evnorex.dnd.flavor;

import java.awt.datatransfer.DataFlavor;

public final class LabeledMimeFlavor extends DataFlavor {

    public LabeledMimeFlavor() throws ClassNotFoundException {
        super(unnamed.z.c(""), unnamed.z.c(""));
        super.setHumanPresentableName(unnamed.z.c(""));
    }
}
