package com.evnorex.bfc.clipboard.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evnorex.personal.view.datatransfer.DataMapHelper;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import org.junit.Test;

/** A link dropped on an attachment list, read through every flavor the drop offers. */
public class UrlTransferableTest {

    /** The drop of a transferable, without a screen (a drop target needs one). */
    public static class LinkDrop extends DropTargetDropEvent {
        Transferable data;

        LinkDrop() {
            super(null, null, 0, 0);
        }

        public Transferable getTransferable() { return data; }
        public boolean isDataFlavorSupported(DataFlavor flavor) { return data.isDataFlavorSupported(flavor); }
        public int getDropAction() { return DnDConstants.ACTION_COPY; }
        public void acceptDrop(int action) { }
        public void dropComplete(boolean success) { }
    }

    @Test
    public void aFlavorWhoseDataCannotBeReadIsSkippedAndTheLinkIsStillRead() throws Exception {
        java.lang.reflect.Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        LinkDrop drop = (LinkDrop) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(LinkDrop.class);
        // the program's own link data: it lists the file group flavor, whose data it has not
        drop.data = new UrlTransferable("http://example.org/tent", "Tent");

        DataMap map = DataMapHelper.getDataMap(drop);
        assertNotNull("the drop was refused", map);
        assertEquals("http://example.org/tent", map.getUrl());
        assertEquals("http://example.org/tent", map.getUrls().get(0));
    }

    @Test
    public void aLinkCopiedAsAUrlIsOfferedAsTextToo() throws Exception {
        UrlTransferable link = new UrlTransferable(new java.net.URL("http://example.org/tent"));
        java.io.InputStream text = (java.io.InputStream) link.getTransferData(UrlTransferable.urlObjectFlavor);
        byte[] bytes = new byte[64];
        int n = text.read(bytes);
        assertEquals("http://example.org/tent\0", new String(bytes, 0, n, "ascii"));
    }
}
