package com.evnorex.personal.view.datatransfer;

import java.awt.datatransfer.DataFlavor;

/**
 * Data flavors that stay inside this program: attachments copied, cut or dragged between the
 * attachment tables and the clipboard handler.
 */
public final class LocalFlavor {

    /** A list of attachment descriptors (see TransferableAttachment.toString). */
    public static final DataFlavor attachmentFlavor = create(DataFlavor.javaJVMLocalObjectMimeType
            + ";class=java.util.List", "Attachments");

    private LocalFlavor() {
    }

    static DataFlavor create(String mimeType, String name) {
        try {
            return new DataFlavor(mimeType, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
