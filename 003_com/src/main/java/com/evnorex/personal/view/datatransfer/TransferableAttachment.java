package com.evnorex.personal.view.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One attachment of a thought (an internal file, an external file or a URL) while it is copied,
 * cut or dragged. Its data is a list holding its descriptor, the text that parse reads back.
 */
public abstract class TransferableAttachment implements Transferable {

    public static final String INTERNAL_FILE_TYPE = "internalFile";
    public static final String EXTERNAL_FILE_TYPE = "externalFile";
    public static final String URL_TYPE = "url";

    /** Attachments of this program: a list of descriptors. */
    public static final DataFlavor attachmentFlavor = LocalFlavor.attachmentFlavor;
    public static final DataFlavor thoughtAttachmentFlavor = attachmentFlavor;

    /** Attachments of one kind: a list of descriptors. */
    public static final DataFlavor internalFileFlavor = listFlavor("x-attachment-internal-file", "Internal file attachments");
    public static final DataFlavor externalFileFlavor = listFlavor("x-attachment-external-file", "External file attachments");
    public static final DataFlavor urlFlavor = listFlavor("x-attachment-url", "URL attachments");

    /** The order in which a reader of the list of descriptors tries the flavors. */
    public static final DataFlavor preferredFlavor = attachmentFlavor;
    public static final DataFlavor alternateFlavor = internalFileFlavor;
    public static final DataFlavor fallbackFlavor = externalFileFlavor;
    public static final DataFlavor lastResortFlavor = urlFlavor;

    /** Data from other programs. */
    public static final DataFlavor fileListFlavor = DataFlavor.javaFileListFlavor;
    public static final DataFlavor fileFlavor = fileListFlavor;
    public static final DataFlavor linkFlavor = LocalFlavor.create("text/uri-list;class=java.lang.String", "Link");
    public static final DataFlavor stringFlavor = DataFlavor.stringFlavor;
    public static final DataFlavor textFlavor = DataFlavor.getTextPlainUnicodeFlavor();

    private static final char SEPARATOR = '\n';

    private final String thoughtId;
    private final String name;
    private final String location;
    private final boolean dragged;

    /**
     * @param thoughtId the id of the thought that holds the attachment, null when it comes from
     *            outside the program
     * @param dragged true for drag and drop, false for the clipboard
     */
    protected TransferableAttachment(String thoughtId, String name, String location, boolean dragged) {
        this.thoughtId = thoughtId;
        this.name = name != null ? name : "";
        this.location = location != null ? location : "";
        this.dragged = dragged;
    }

    /** internalFile, externalFile or url. */
    public abstract String getType();

    public String getThoughtId() {
        return thoughtId;
    }

    public String getSourceThoughtId() {
        return thoughtId;
    }

    public String getSourceKey() {
        return thoughtId;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public boolean isDragged() {
        return dragged;
    }

    /** The flavor of this kind of attachment. */
    protected abstract DataFlavor getTypeFlavor();

    public DataFlavor[] getTransferDataFlavors() {
        List<DataFlavor> flavors = new ArrayList<DataFlavor>();
        flavors.add(getTypeFlavor());
        flavors.add(attachmentFlavor);
        if (!URL_TYPE.equals(getType()))
            flavors.add(fileListFlavor);
        flavors.add(stringFlavor);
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
        if (flavor.equals(fileListFlavor)) {
            List<File> files = new ArrayList<File>();
            files.add(new File(location));
            return files;
        }
        if (flavor.equals(stringFlavor))
            return location;
        List<String> list = new ArrayList<String>();
        list.add(toString());
        return list;
    }

    /** The descriptor: type, thought id, name and location, one per line. */
    public String toString() {
        return getType() + SEPARATOR + (thoughtId != null ? thoughtId : "") + SEPARATOR + name + SEPARATOR
                + location;
    }

    /**
     * Reads a descriptor made by toString, or else a plain path or URL (which gives an external
     * file or a URL attachment that no thought holds). Returns null for empty text.
     */
    public static TransferableAttachment parse(String text, boolean dragged) {
        if (text == null || text.length() == 0)
            return null;
        String[] parts = text.split(String.valueOf(SEPARATOR), -1);
        if (parts.length == 4) {
            String id = parts[1].length() > 0 ? parts[1] : null;
            if (INTERNAL_FILE_TYPE.equals(parts[0]))
                return new TransferableInternal(id, parts[2], parts[3], dragged);
            if (EXTERNAL_FILE_TYPE.equals(parts[0]))
                return new TransferableExternal(id, parts[2], parts[3], dragged);
            if (URL_TYPE.equals(parts[0]))
                return new TransferableUrl(id, parts[2], parts[3], dragged);
        }
        String path = text.trim();
        if (path.indexOf("://") > 0 || path.toLowerCase().startsWith("mailto:"))
            return new TransferableUrl(null, path, path, dragged);
        return new TransferableExternal(null, new File(path).getName(), path, dragged);
    }

    public static TransferableAttachment createFromPath(String path, boolean dragged) {
        return parse(path, dragged);
    }

    public static TransferableAttachment fromPath(String path, boolean dragged) {
        return parse(path, dragged);
    }

    private static DataFlavor listFlavor(String subType, String name) {
        return LocalFlavor.create("application/" + subType + ";class=java.util.List", name);
    }
}
