package com.evnorex.personal.view.datatransfer;

import java.awt.datatransfer.DataFlavor;

/**
 * An attachment that refers to a web address.
 */
public class TransferableUrl extends TransferableAttachment {

    public TransferableUrl(String thoughtId, String name, String location, boolean dragged) {
        super(thoughtId, name, location, dragged);
    }

    public String getType() {
        return URL_TYPE;
    }

    protected DataFlavor getTypeFlavor() {
        return urlFlavor;
    }
}
