package com.evnorex.personal.view.datatransfer;

import com.evnorex.bfc.clipboard.transfer.DataMap;
import com.evnorex.bfc.clipboard.transfer.UrlTransferable;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads what a drag or drop onto an attachment view carries that the attachment flavors do not
 * cover: dropped files, browser links (the native URL flavors) and plain text.
 */
public final class DataMapHelper {

    private DataMapHelper() {
    }

    /**
     * The native link flavor a drag offers, or null when it offers none.
     */
    public static DataFlavor findFlavor(DropTargetDragEvent dtde) {
        DataFlavor[] known = {UrlTransferable.urlFlavor, UrlTransferable.localUrlFlavor,
                UrlTransferable.urlObjectFlavor, UrlTransferable.textFlavor};
        for (int i = 0; i < known.length; i++) {
            if (known[i] != null && dtde.isDataFlavorSupported(known[i]))
                return known[i];
        }
        return null;
    }

    /**
     * Accepts the drop and reads its files, links or text into a map; null (drop rejected) when
     * it carries none of them or they can't be read.
     */
    public static DataMap getDataMap(DropTargetDropEvent dtde) {
        Transferable t = dtde.getTransferable();
        int action = dtde.getDropAction();
        if (action == DnDConstants.ACTION_NONE)
            action = DnDConstants.ACTION_COPY;
        dtde.acceptDrop(action);
        DataMap map = new DataMap();
        try {
            if (t.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                List files = (List) t.getTransferData(DataFlavor.javaFileListFlavor);
                List list = new ArrayList();
                for (int i = 0; i < files.size(); i++) {
                    Object f = files.get(i);
                    list.add(f instanceof File ? f : new File(String.valueOf(f)));
                }
                map.setFiles(list);
                return map;
            }
            UrlTransferable.extractUrls(dtde, map);
            if (map.getUrl() != null) {
                List urls = new ArrayList();
                urls.add(map.getUrl());
                List names = new ArrayList();
                names.add(map.getName());
                map.setUrls(urls);
                map.setNames(names);
                return map;
            }
            if (t.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                String text = (String) t.getTransferData(DataFlavor.stringFlavor);
                if (text != null && text.trim().length() > 0) {
                    map.setText(text.trim());
                    return map;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dtde.dropComplete(false);
        return null;
    }
}
