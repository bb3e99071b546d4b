package com.evnorex.c.a.c.transfer;

import com.evnorex.dnd.flavor.ExtendedFlavor;
import com.evnorex.dnd.flavor.ExternalFlavor;
import com.evnorex.dnd.flavor.ForeignFlavor;
import com.evnorex.dnd.flavor.LabeledMimeFlavor;
import com.evnorex.dnd.flavor.SharedFlavor;
import com.evnorex.dnd.flavor.SystemExchangeFlavor;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDropEvent;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Transferable for a dragged link (url and title), and the reading of
 * dropped urls, text and html into a ConfigMap.
 */
public final class DataTransferable implements Transferable, ClipboardOwner {

    private static final String CHARSET = "UTF-8";

    public static DataFlavor urlFlavor = null;
    public static DataFlavor htmlFlavor = null;
    public static DataFlavor plainTextFlavor = null;
    public static DataFlavor uriListFlavor = null;
    public static DataFlavor readerFlavor = null;
    public static DataFlavor imageFlavor = null;
    private static final List flavors = new ArrayList();
    private static String message = null;

    private String url;
    private String title;

    static {
        try {
            urlFlavor = new LabeledMimeFlavor();
            flavors.add(urlFlavor);
            htmlFlavor = new ExtendedFlavor();
            flavors.add(htmlFlavor);
            plainTextFlavor = new ExternalFlavor();
            flavors.add(plainTextFlavor);
            uriListFlavor = new ForeignFlavor();
            flavors.add(uriListFlavor);
            readerFlavor = new SharedFlavor();
            flavors.add(readerFlavor);
            imageFlavor = new SystemExchangeFlavor();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    public DataTransferable(String url, String title) {
        this.url = url;
        this.title = title;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return (DataFlavor[]) flavors.toArray(new DataFlavor[flavors.size()]);
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return flavors.contains(flavor);
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        if (flavor == null || !flavors.contains(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        if (flavor.equals(urlFlavor)) {
            return new URL(url);
        }
        String text = url;
        if (flavor.equals(htmlFlavor) && title != null) {
            text = title + '\n' + url;
        }
        // text followed by a zero byte
        byte[] data = text.getBytes(CHARSET);
        byte[] buf = new byte[data.length + 1];
        System.arraycopy(data, 0, buf, 0, data.length);
        return new ByteArrayInputStream(buf);
    }

    @Override
    public void lostOwnership(Clipboard clipboard, Transferable contents) {
    }

    public static boolean hasMessage() {
        return message != null;
    }

    public static String takeMessage() {
        String old = message;
        message = null;
        return old;
    }

    /**
     * Reads the dropped url or text into the payload label, html into its title.
     */
    public static void processDrop(DropTargetDropEvent event, ConfigMap payload) throws Exception {
        for (int i = 0; i < flavors.size(); i++) {
            DataFlavor flavor = (DataFlavor) flavors.get(i);
            if (!event.isDataFlavorSupported(flavor)) {
                continue;
            }
            Object data;
            try {
                data = event.getTransferable().getTransferData(flavor);
            } catch (Exception e) {
                message = e.getMessage();
                continue;
            }
            if (data instanceof URL) {
                payload.setLabel(data.toString());
            } else if (data instanceof InputStream || data instanceof Reader) {
                String text = readText(data);
                if (flavor.equals(htmlFlavor)) {
                    payload.setTitle(text);
                } else {
                    payload.setLabel(text);
                }
            } else if (data instanceof String) {
                payload.setLabel((String) data);
            }
        }
    }

    private static String readText(Object data) throws IOException {
        Reader reader = data instanceof Reader ? (Reader) data
                : new InputStreamReader((InputStream) data, CHARSET);
        StringBuilder sb = new StringBuilder();
        int next;
        while ((next = reader.read()) != -1) {
            if (next != 0) {
                sb.append((char) next);
            }
        }
        reader.close();
        return sb.toString();
    }
}
