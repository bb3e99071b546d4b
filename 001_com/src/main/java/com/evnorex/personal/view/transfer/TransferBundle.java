package com.evnorex.personal.view.transfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.Vector;

/**
 * Several clipboard payloads copied or dragged together. The flavors are those of the first payload; a node
 * flavor hands over a list of every payload serialized (what the receivers parse, one payload an element);
 * text data holds the data of every payload, one a line.
 */
public class TransferBundle extends Vector<ClipboardPayload> implements Transferable {

    public DataFlavor[] getTransferDataFlavors() {
        if (isEmpty() || firstElement().supportedFlavors == null)
            return new DataFlavor[0];
        return firstElement().supportedFlavors.clone();
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return !isEmpty() && firstElement().supportsFlavor(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor))
            throw new UnsupportedFlavorException(flavor);
        if (flavor instanceof NodeFlavor) {
            Vector<String> nodes = new Vector<String>();
            for (ClipboardPayload item : this)
                nodes.add(ClipboardPayload.serialize(item));
            return nodes;
        }
        Object first = firstElement().getTransferData(flavor);
        if (size() == 1 || !(first instanceof String))
            return first;
        StringBuilder text = new StringBuilder((String) first);
        for (int i = 1; i < size(); i++) {
            Object data = elementAt(i).supportsFlavor(flavor) ? elementAt(i).getTransferData(flavor) : null;
            if (data instanceof String)
                text.append('\n').append((String) data);
        }
        return text.toString();
    }
}
