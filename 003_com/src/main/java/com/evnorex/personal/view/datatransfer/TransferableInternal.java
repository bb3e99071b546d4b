package com.evnorex.personal.view.datatransfer;

import java.awt.datatransfer.DataFlavor;

/**
 * An attachment file kept in the brain's own folder.
 */
public class TransferableInternal extends TransferableAttachment {

    public TransferableInternal(String thoughtId, String name, String location, boolean dragged) {
        super(thoughtId, name, location, dragged);
    }

    public String getType() {
        return INTERNAL_FILE_TYPE;
    }

    protected DataFlavor getTypeFlavor() {
        return internalFileFlavor;
    }
}
