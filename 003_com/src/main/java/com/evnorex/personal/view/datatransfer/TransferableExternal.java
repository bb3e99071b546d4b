package com.evnorex.personal.view.datatransfer;

import java.awt.datatransfer.DataFlavor;

/**
 * An attachment that refers to a file outside the brain.
 */
public class TransferableExternal extends TransferableAttachment {

    public TransferableExternal(String thoughtId, String name, String location, boolean dragged) {
        super(thoughtId, name, location, dragged);
    }

    public String getType() {
        return EXTERNAL_FILE_TYPE;
    }

    protected DataFlavor getTypeFlavor() {
        return externalFileFlavor;
    }
}
