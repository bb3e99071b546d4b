package com.evnorex.personal.view;

import com.evnorex.c.ui.GameBoard;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Opens the files dropped on the board of the main window.
 */
final class FileOpener extends DropTargetAdapter implements EventSink {

    private final MainFrame frame;
    private GameBoard host;

    FileOpener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void drop(DropTargetDropEvent dtde) {
        if (!dtde.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
            dtde.rejectDrop();
            return;
        }
        dtde.acceptDrop(DnDConstants.ACTION_COPY);
        try {
            List files = (List) dtde.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
            for (Iterator i = files.iterator(); i.hasNext();)
                frame.openFile(((File) i.next()).getPath());
            dtde.dropComplete(true);
        } catch (Exception e) {
            dtde.dropComplete(false);
        }
        if (host != null)
            host.scheduleRepaint();
    }

    /** Keeps the board it is attached to (message 100), to repaint it after a drop. */
    @Override
    public void handle2(ViewItem item) {
        if (item != null && item.getMessageType() == 100)
            host = item.getCallback();
    }

    @Override
    public void forward(EventSink sink) {
    }
}
