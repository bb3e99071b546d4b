package com.evnorex.personal.view;

import com.evnorex.c.ui.GameBoard;
import com.evnorex.clipboard.transfer.TransferAttributes;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Opens the files dropped on the board in the main window.
 */
final class FileOpener implements DropHandler, EventSink {

    private final MainFrame frame;
    private GameBoard host;

    FileOpener(MainFrame frame) {
        this.frame = frame;
    }

    /** Takes a drop of files whole: opens each file; other drops are left to handleDrop. */
    @Override
    public boolean acceptDrop(DropTargetDropEvent dtde) {
        if (!dtde.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
            return false;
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
        return true;
    }

    /** A drop read as a name: opens it when it names a file. */
    @Override
    public void handleDrop(DropTargetDropEvent dtde, int dropAction, TransferAttributes attributes,
            Hashtable<String, Boolean> properties) {
        String name = attributes.getName();
        if (name != null && new File(name).isFile())
            frame.openFile(name);
    }

    @Override
    public void handle2(ViewItem item) {
        if (item != null && item.getMessageType() == 100)
            host = item.getCallback();
    }

    @Override
    public void forward(EventSink sink) {
    }
}
