/*
 * Carries a list of files for drag and drop or the clipboard, offered either as a Java file list
 * or as a single string of joined paths. It also imports the files from a drop into a ConfigMap.
 * importDrop prefers the platform file-list flavor; otherwise it reads a URI-list flavor as text.
 * parseFileList splits that text into File objects, or into URI objects for entries that cannot
 * map to a file. dispatchFiles then sorts the mixed list into the map's items and options and sets
 * its title.
 */
package com.evnorex.c.a.c.transfer;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A Class for local or external file import
 */
public final class FileListTransferable implements Transferable, ClipboardOwner {

    public static boolean hasFileList = false;
    /**
     * Shared by all instances in a fixed order, javaFileListFlavor then stringFlavor, which is the
     * order getTransferDataFlavors returns.
     */
    public static final List supportedFlavors = new ArrayList();

    private List files;

    static {
        try {
            supportedFlavors.add(DataFlavor.javaFileListFlavor);
            supportedFlavors.add(DataFlavor.stringFlavor);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * This constructor leaves files null, so toString returns its starting string and the
     * file-list flavor yields null.
     */
    public FileListTransferable() {
    }

    @Override
    public void lostOwnership(Clipboard c, Transferable t) {
    }

    @Override
    public String toString() {
        // Paths are joined with a separator placed only between entries: for files a and b the
        // result is the start string, then a, the separator and b. Every element must be a File,
        // or the cast throws ClassCastException.
        String result = unnamed.z.c("");
        if (files == null)
            return result;
        Iterator iterator = files.iterator();
        while (iterator.hasNext()) {
            result = new StringBuilder(String.valueOf(result)).append(((File) iterator.next()).getPath()).toString();
            if (iterator.hasNext())
                result = new StringBuilder(String.valueOf(result)).append(unnamed.z.c("")).toString();
        }
        return result;
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        if (flavor.equals(DataFlavor.javaFileListFlavor)) {
            // The held list itself is returned, not a copy, and it may be null.
            return files;
        } else if (flavor.equals(DataFlavor.stringFlavor)) {
            return toString();
        } else {
            throw new UnsupportedFlavorException(flavor);
        }
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        final DataFlavor[] dataFlavors = new DataFlavor[supportedFlavors.size()];
        return (DataFlavor[]) supportedFlavors.toArray(dataFlavors);
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return supportedFlavors.contains(flavor);
    }

    public FileListTransferable(List _files) {
        files = _files;
    }

    /**
     * StringTokenizer treats each character of the delimiter string as a separator and never
     * yields empty tokens. Tokens starting with the given prefix are skipped.
     */
    private static List parseFileList(String textURIList) {
        List list = new ArrayList(1);
        StringTokenizer st = new StringTokenizer(textURIList, unnamed.z.c(""));
        while (st.hasMoreTokens()) {
            String s = st.nextToken();
            if (s.startsWith(unnamed.z.c("")))
                continue;
            try {
                // A token that parses as a URI but is rejected by File(URI) is kept as the URI
                // object. That constructor rejects a URI that is not absolute, not of the file
                // scheme, or carries an authority, query or fragment. A token that is not a valid
                // URI only has its trace printed and is dropped, so the result may be empty.
                URI uri = new URI(s);
                try {
                    File file = new File(uri);
                    list.add(file);
                } catch (Exception e) {
                    list.add(uri);
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (java.lang.IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static void importDrop(DropTargetDropEvent evt, ConfigMap item) throws Exception {
        // If building the flavor fails, the trace is printed and the method goes on with
        // uriListFlavor still null.
        DataFlavor uriListFlavor = null;
        try {
            uriListFlavor = new DataFlavor(unnamed.z.c(""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The method returns quietly when neither flavor is offered; it never calls acceptDrop,
        // rejectDrop or dropComplete itself.
        if (!evt.isDataFlavorSupported(DataFlavor.javaFileListFlavor) && !evt.isDataFlavorSupported(uriListFlavor)) return;

        Object twoLevelList = null;
        try {
            // The file-list flavor is tested first, so it wins when the drop offers both.
            if (evt.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                // Sure. We have a list of files and we would like to get it
                twoLevelList = evt.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
            } else {
                evt.getTransferable().getTransferDataFlavors();
                Object o = evt.getTransferable().getTransferData(uriListFlavor);
                if (o != null) {
                    // The cast assumes the URI-list data arrives as a String.
                    twoLevelList = parseFileList((String) o);
                }
            }
            // A null here means the URI-list data was null. The generic catch below prints the
            // message and returns without touching item.
            if (twoLevelList == null) {
                throw new java.lang.Exception(new StringBuilder(unnamed.z.c("")).append(DataFlavor.javaFileListFlavor.getHumanPresentableName()).toString());
            }
        } catch (UnsupportedFlavorException ufe) {
            System.err.println(ufe);
        } catch (java.io.IOException ieo) {
            System.err.println(ieo);
        } catch (Exception e) {
            System.err.println(e.getMessage());
            return;
        }
        dispatchFiles(item, twoLevelList);
    }

    /**
     * Input that is not a List, including null, leaves configMap unchanged. URIs are stored as
     * their strings and every other element as it is. An empty group is not stored, so an earlier
     * value under that key is kept.
     */
    private static void dispatchFiles(ConfigMap configMap, Object files) {
        if (files instanceof List) {
            List list = (List) files;
            List fileList = new ArrayList(); // file list
            List uriList = new ArrayList(); // uri list
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof URI) {
                    URI uri = (URI) list.get(i);
                    uriList.add(uri.toString());
                } else {
                    fileList.add(list.get(i));
                }
            }
            if (fileList.size() > 0)
                configMap.setItems(fileList);
            if (uriList.size() > 0)
                configMap.setOptions(uriList);
            // Each File overwrites the title, so the last one wins. For example, files a.txt then
            // b.txt leave the title as b.txt's path, since File.toString returns getPath.
            for (int i = 0; i < fileList.size(); i++) {
                Object obj = fileList.get(i);
                if (obj instanceof File) {
                    configMap.setTitle(obj.toString());
                }
            }
        }
    }
}
