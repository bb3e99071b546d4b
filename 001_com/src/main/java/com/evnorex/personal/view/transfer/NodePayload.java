package com.evnorex.personal.view.transfer;

/**
 * A clipboard payload of the kind ClipboardPayload.nodeKind.
 */
public final class NodePayload extends ClipboardPayload {

    public NodePayload(String origin, String category, String payload, boolean htmlFlavor) {
        super(origin, category, payload, ClipboardPayload.nodeKind, htmlFlavor);
    }
}
