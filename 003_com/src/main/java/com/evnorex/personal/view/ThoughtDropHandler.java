package com.evnorex.personal.view;

import com.evnorex.bfc.clipboard.transfer.DataMap;

import java.awt.dnd.DropTargetDropEvent;

/**
 * Takes drops onto the thought view: files, URLs and attachments dragged from the attachment
 * tables, which become attachments of the thought under the drop point or of new thoughts.
 */
public interface ThoughtDropHandler {

    /** Handles a drop whose data was read into the map; action is a DnDConstants action. */
    void handleDrop(DropTargetDropEvent e, int action, DataMap data);

    /** Handles a drop of attachments from an attachment table; true when all were transferred. */
    boolean handleTransferDrop(DropTargetDropEvent dtde);
}
