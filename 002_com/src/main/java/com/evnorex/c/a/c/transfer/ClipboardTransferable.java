/*
 * Wraps one Item so it can go onto the clipboard or be dragged. The flavors are built once, when
 * the class loads. The static block fills the shared flavors list, and getTransferDataFlavors and
 * isDataFlavorSupported both read that list. getTransferData returns one of three things,
 * depending on the requested flavor: the item's serialized text as a byte stream, its plain text
 * as a byte stream, or the Item itself. The instance is also its own ClipboardOwner and prints the
 * clipboard name and contents to standard output when it loses ownership.
 */
package com.evnorex.c.a.c.transfer;

import com.evnorex.model.Item;
import com.evnorex.dnd.flavor.ItemClipboardFlavor;
import com.evnorex.dnd.flavor.ItemExchangeFlavor;
import com.evnorex.dnd.flavor.ItemReferenceFlavor;
import com.evnorex.dnd.flavor.ItemTransferFlavor;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides 'Transferable' capabilities for the
 * proprietary component we want to drag'n'drop onto another
 * component or the clipboard.
 */
public final class ClipboardTransferable implements Transferable, ClipboardOwner {

    /**
     * These static fields are shared by every instance and stay null unless the static block below
     * assigns them; if a constructor there throws, that field and all later ones stay null.
     */
    public static ItemReferenceFlavor itemReferenceFlavor = null;
    public static ItemClipboardFlavor itemClipboardFlavor = null;
    public static ItemTransferFlavor itemTransferFlavor = null;
    public static ItemExchangeFlavor itemExchangeFlavor = null;
    public static DataFlavor dataFlavor = null;
    public static boolean initialized = false;

    /**
     * proprietary component we can drag
     */
    private Item source;
    /**
     * The order of adds sets the order getTransferDataFlavors returns: clipboard, transfer,
     * exchange, then dataFlavor. It is a raw List, so the elements come back as Objects and are
     * cast only through toArray.
     */
    public static final List flavors = new ArrayList();

    /*
     * initialize the static list that you'll need to do the check.
     */
    static {
        // A single try covers all four adds, so a ClassNotFoundException from one flavor
        // constructor skips every later add. The class still loads, with only the message printed,
        // so the list can end up shorter than four.
        try {
            itemClipboardFlavor = new ItemClipboardFlavor();
            flavors.add(itemClipboardFlavor);
            itemTransferFlavor = new ItemTransferFlavor();
            flavors.add(itemTransferFlavor);
            itemExchangeFlavor = new ItemExchangeFlavor();
            flavors.add(itemExchangeFlavor);
            // dataFlavor is the one flavor in the list that getTransferData answers with the Item
            // object itself.
            dataFlavor = new DataFlavor(unnamed.z.c(""), unnamed.z.c(""));
            flavors.add(dataFlavor);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * No null check is made, so a null item only fails later, when getTransferData dereferences
     * it.
     */
    public ClipboardTransferable(Item src) {
        source = src;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        // Sizing the array to the list lets toArray fill it in place rather than allocate a new
        // one; an empty list gives a zero-length array.
        DataFlavor[] dataFlavors = new DataFlavor[flavors.size()];
        return (DataFlavor[]) flavors.toArray(dataFlavors);
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        // contains relies on DataFlavor.equals, which compares MIME type and representation class,
        // so an equal flavor created elsewhere also matches, not just these instances.
        return flavors.contains(flavor);
    }

    @Override
    public String toString() {
        return unnamed.z.c("");
    }

    @Override
    public void lostOwnership(Clipboard clipboard, Transferable contents) {
        // Each line prefixes a fixed string to the value; a null contents prints as "null" through
        // StringBuilder.append.
        System.out.println(new StringBuilder(unnamed.z.c("")).append(clipboard.getName()).toString());
        System.out.println(new StringBuilder(unnamed.z.c("")).append(contents).toString());
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        // The branches are tried in order, and the first two test against DataTransferable's
        // fields rather than against the flavors list.
        if (flavor.equals(DataTransferable.htmlFlavor)) {
            final String  content = source.getSerializedText();
            // The text is encoded twice with the same charset name, once for the buffer and once
            // for its length, so the stream covers the whole array. An unknown charset name makes
            // getBytes throw UnsupportedEncodingException, which propagates as an IOException.
            return new ByteArrayInputStream(content.getBytes(unnamed.z.c("")), 0, content.getBytes(unnamed.z.c("")).length);
        } else if (flavor.equals(DataTransferable.plainTextFlavor)) {
            final String content = source.getPlainText();
            return new ByteArrayInputStream(content.getBytes(unnamed.z.c("")), 0, content.getBytes(unnamed.z.c("")).length);
        } else if (dataFlavor.equals(flavor)) {
            // This returns the same Item reference the transferable holds, so the receiver shares
            // its state with the source.
            return source;
        } else {
            // Any flavor not matched above is rejected, as the Transferable contract expects.
            throw new UnsupportedFlavorException(flavor);
        }
    }
}
