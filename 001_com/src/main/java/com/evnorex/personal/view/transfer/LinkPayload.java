package com.evnorex.personal.view.transfer;

/**
 * A clipboard payload of the kind ClipboardPayload.linkKind.
 */
public final class LinkPayload extends ClipboardPayload {

    public LinkPayload(String origin, String category, String payload, boolean htmlFlavor) {
        super(origin, category, payload, ClipboardPayload.linkKind, htmlFlavor);
    }
}
