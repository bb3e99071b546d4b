package com.evnorex.personal.view;

import com.evnorex.clipboard.transfer.DropTransferable;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;
import java.net.URL;

/**
 * The flavors of data dropped from outside the program (links, pages, text) that the lists take.
 */
public final class ClipboardTypes {

    /** The program's own flavor for the data it exports (the export's XML text, as a String). */
    public static final DataFlavor EXPORT_FLAVOR = new DataFlavor(String.class, null);

    private ClipboardTypes() {
    }

    /** The first of the outside drop flavors, in DropTransferable's order, that the drag offers; null if none. */
    public static DataFlavor findDropFlavor(DropTargetDragEvent event) {
        DataFlavor[] flavors = new DropTransferable((URL) null).getTransferDataFlavors();
        for (int i = 0; i < flavors.length; i++) {
            if (flavors[i] != null && event.isDataFlavorSupported(flavors[i])) {
                return flavors[i];
            }
        }
        return null;
    }
}
