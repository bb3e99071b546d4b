package com.evnorex.personal.view.transfer;

/**
 * A clipboard payload of the kind ClipboardPayload.folderKind.
 */
public final class FilePayload extends ClipboardPayload {

    public FilePayload(String origin, String category, String payload, boolean htmlFlavor) {
        super(origin, category, payload, ClipboardPayload.folderKind, htmlFlavor);
    }
}
