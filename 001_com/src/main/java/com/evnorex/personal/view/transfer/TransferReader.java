package com.evnorex.personal.view.transfer;

import com.evnorex.clipboard.transfer.DropTransferable;
import com.evnorex.clipboard.transfer.TransferAttributes;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Reads what a drop carries (names, paths, links) into transfer attributes.
 */
public final class TransferReader {

    private TransferReader() {
    }

    /** The attributes of the drop; null when it carries none of the program's flavors or cannot be read. */
    public static TransferAttributes readAttributes(DropTargetDropEvent event) {
        TransferAttributes attributes = new TransferAttributes();
        try {
            DropTransferable.readDrop(event, attributes);
        } catch (Exception e) {
            return null;
        }
        return attributes.isEmpty() ? null : attributes;
    }
}
