package com.evnorex.personal.view.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The attachments of one copy, cut or drag. Every attachment flavor gives the descriptors of all
 * the attachments, so a reader gets them all whichever of these flavors it asks for.
 */
public class TransferableAttachmentList extends ArrayList<TransferableAttachment> implements Transferable {

    public TransferableAttachmentList() {
    }

    public DataFlavor[] getTransferDataFlavors() {
        List<DataFlavor> flavors = new ArrayList<DataFlavor>();
        flavors.add(TransferableAttachment.attachmentFlavor);
        for (TransferableAttachment attachment : this) {
            DataFlavor flavor = attachment.getTypeFlavor();
            if (!flavors.contains(flavor))
                flavors.add(flavor);
        }
        if (!getFiles().isEmpty())
            flavors.add(TransferableAttachment.fileListFlavor);
        flavors.add(TransferableAttachment.stringFlavor);
        return flavors.toArray(new DataFlavor[flavors.size()]);
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        DataFlavor[] flavors = getTransferDataFlavors();
        for (int i = 0; i < flavors.length; i++) {
            if (flavors[i] != null && flavors[i].equals(flavor))
                return true;
        }
        return false;
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor))
            throw new UnsupportedFlavorException(flavor);
        if (flavor.equals(TransferableAttachment.fileListFlavor))
            return getFiles();
        if (flavor.equals(TransferableAttachment.stringFlavor)) {
            StringBuilder text = new StringBuilder();
            for (TransferableAttachment attachment : this) {
                if (text.length() > 0)
                    text.append('\n');
                text.append(attachment.getLocation());
            }
            return text.toString();
        }
        List<String> descriptors = new ArrayList<String>();
        for (TransferableAttachment attachment : this)
            descriptors.add(attachment.toString());
        return descriptors;
    }

    /** The files of the file attachments. */
    private List<File> getFiles() {
        List<File> files = new ArrayList<File>();
        for (TransferableAttachment attachment : this) {
            if (!TransferableAttachment.URL_TYPE.equals(attachment.getType()))
                files.add(new File(attachment.getLocation()));
        }
        return files;
    }
}
