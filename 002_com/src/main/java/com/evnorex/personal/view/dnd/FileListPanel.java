package com.evnorex.personal.view.dnd;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.FileImporter;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.Events;

import java.awt.BorderLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The list of the files and links attached to a thought, in a DragList, sorted by one of the sort labels
 * (a leading '-' in the sort key sorts in reverse). Used in the thought's side panel (with the panel as
 * listener) and in the ordered list dialog (where opening an entry picks it as the dialog's result).
 */
public final class FileListPanel extends JPanel {

    /** Columns of a row. */
    static final int COL_NAME = 0, COL_SIZE = 1, COL_TYPE = 2, COL_DATE = 3, COL_LOCATION = 4, COL_PATH = 5,
            COL_KIND = 6, COL_MODIFIED = 7;

    /** Kinds of a row. */
    static final String KIND_FILE = "", KIND_LINK = "link";

    /** The sort labels: name, size, type, date, location. */
    public static final String[] SORT_LABELS = ThumbnailCellRenderer.MENU_LABELS;

    /** The panel of the open ordered list dialog, if any. */
    public static FileListPanel instance = null;

    /** The current sort label, with a leading '-' when reversed. */
    public static String sortKey = SORT_LABELS[0];

    public final MainFrame owner;
    public final OrderedListDialog parentWindow;
    public final Events dropListener;
    public final EncodedStrings texts = EncodedStrings.getInstance();
    public final DragList fileTable;

    private final boolean readOnly;
    private String[][] rows = new String[0][8];
    private Node2 currentFolder = null;
    private final Map<Node2, int[]> savedSelections = new HashMap<Node2, int[]>();

    public FileListPanel(OrderedListDialog parentWindow, MainFrame owner, Events dropListener, boolean readOnly) {
        super(new BorderLayout());
        this.parentWindow = parentWindow;
        this.owner = owner;
        this.dropListener = dropListener;
        this.readOnly = readOnly;
        fileTable = new DragList(rows, new ThumbnailCellRenderer(), this, !readOnly);
        JScrollPane scrollPane = new JScrollPane(fileTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.getViewport().setBackground(fileTable.getBackground());
        add(scrollPane, BorderLayout.CENTER);
    }

    /**
     * Shows the files of the folder of a thought.
     */
    public void populate(File[] files, Node2 folder) {
        currentFolder = folder;
        rows = new String[files == null ? 0 : files.length][];
        for (int i = 0; i < rows.length; i++) {
            File file = files[i];
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            File parent = file.getAbsoluteFile().getParentFile();
            rows[i] = new String[] { name,
                    file.isFile() ? (file.length() + 1023) / 1024 + " KB" : "",
                    dot > 0 ? name.substring(dot + 1) : "",
                    file.isFile() ? DateFormat.getDateTimeInstance().format(new Date(file.lastModified())) : "",
                    parent != null ? parent.getPath() : file.getPath(),
                    file.getAbsolutePath(),
                    KIND_FILE,
                    Long.toString(file.lastModified()) };
        }
        showRows();
    }

    public void setFiles(File[] files, Node2 folder) {
        populate(files, folder);
    }

    /**
     * Appends link rows: the names with their targets.
     */
    public void addEntries(String[] names, String[] targets) {
        int count = names == null ? 0 : names.length;
        String[][] all = new String[rows.length + count][];
        System.arraycopy(rows, 0, all, 0, rows.length);
        for (int i = 0; i < count; i++) {
            String target = targets != null && i < targets.length ? targets[i] : names[i];
            all[rows.length + i] = new String[] { names[i], "", "", "", target, target, KIND_LINK, "0" };
        }
        rows = all;
        showRows();
    }

    private void showRows() {
        Arrays.sort(rows, comparator());
        fileTable.setData(currentFolder, rows);
        fileTable.repaint();
    }

    public void resort() {
        showRows();
    }

    /**
     * Sorts by the label; the label that sorts now switches between ascending and descending.
     */
    public void setSortKey(String label) {
        sortKey = sortOrderOf(label) == 1 ? "-" + label : label;
        resort();
    }

    /**
     * @return 1 if the list is sorted by the label ascending, -1 if descending, else 0
     */
    public int sortOrderOf(String label) {
        if (sortKey.equals(label)) {
            return 1;
        }
        if (sortKey.startsWith("-") && sortKey.substring(1).equals(label)) {
            return -1;
        }
        return 0;
    }

    private Comparator<String[]> comparator() {
        final boolean reverse = sortKey.startsWith("-");
        String label = reverse ? sortKey.substring(1) : sortKey;
        int index = Arrays.asList(SORT_LABELS).indexOf(label);
        final int column = index == 1 ? COL_SIZE : index == 2 ? COL_TYPE : index == 3 ? COL_MODIFIED
                : index == 4 ? COL_LOCATION : COL_NAME;
        return new Comparator<String[]>() {
            public int compare(String[] a, String[] b) {
                int result;
                if (column == COL_MODIFIED) {
                    result = Long.compare(Long.parseLong(a[column]), Long.parseLong(b[column]));
                } else if (column == COL_SIZE) {
                    result = Long.compare(new File(a[COL_PATH]).length(), new File(b[COL_PATH]).length());
                } else {
                    result = a[column].compareToIgnoreCase(b[column]);
                }
                return reverse ? -result : result;
            }
        };
    }

    public Node2 getCurrentFolder() {
        return currentFolder;
    }

    public boolean hasOwner() {
        return owner != null;
    }

    public String getPathAt(int row) {
        return rows[row][COL_PATH];
    }

    /** Remembers the selected rows of the thought's list. */
    public void saveSelection(Node2 folder) {
        if (folder != null) {
            savedSelections.put(folder, fileTable.getSelectedIndices());
        }
    }

    /** Selects again the rows that were selected when the thought's list was last left. */
    public void selectNode(Node2 folder) {
        int[] selection = folder == null ? null : savedSelections.get(folder);
        if (selection != null) {
            fileTable.setSelectedIndices(selection);
        } else {
            fileTable.clearSelection();
        }
    }

    /** Tells the listening panel that the attachments changed. */
    public void notifyListener() {
        if (dropListener != null) {
            dropListener.reload();
        }
    }

    /**
     * Attaches the dropped files to the current thought.
     */
    public void drop(DropTargetDropEvent event) {
        if (readOnly || currentFolder == null || owner == null
                || !event.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
            event.rejectDrop();
            return;
        }
        event.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
        try {
            List<?> files = (List<?>) event.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
            String[] paths = new String[files.size()];
            for (int i = 0; i < paths.length; i++) {
                paths[i] = ((File) files.get(i)).getAbsolutePath();
            }
            new FileImporter(owner).importPaths(currentFolder, paths, true);
            event.dropComplete(true);
            notifyListener();
        } catch (Exception e) {
            event.dropComplete(false);
        }
    }

    /**
     * In the ordered list dialog: picks the first selected entry (its name and target) as the result.
     */
    public void openFirstSelected() {
        int row = fileTable.getSelectedIndex();
        if (row >= 0 && parentWindow != null) {
            parentWindow.setResult(rows[row][COL_NAME], rows[row][COL_PATH]);
        }
    }

    /**
     * Opens the selected files with their programs (double click or Enter).
     */
    public void copyOrMoveSelected() {
        int[] selected = fileTable.getSelectedIndices();
        for (int i = 0; i < selected.length; i++) {
            if (KIND_FILE.equals(rows[selected[i]][COL_KIND])) {
                FileDialogs.openFileExternally(new File(rows[selected[i]][COL_PATH]));
            }
        }
    }

    /**
     * Removes the selected entries from the thought.
     */
    public void removeSelected() {
        if (readOnly || owner == null) {
            return;
        }
        int[] selected = fileTable.getSelectedIndices();
        PersonalFacade facade = PersonalFacade.of(owner);
        for (int i = 0; i < selected.length; i++) {
            facade.remove(rows[selected[i]][COL_PATH]);
        }
        notifyListener();
    }

    private Vector<String> selectedFiles() {
        Vector<String> files = new Vector<String>();
        int[] selected = fileTable.getSelectedIndices();
        for (int i = 0; i < selected.length; i++) {
            if (KIND_FILE.equals(rows[selected[i]][COL_KIND])) {
                files.add(rows[selected[i]][COL_PATH]);
            }
        }
        return files;
    }

    /** Puts the selected files on the clipboard. */
    public void copySelected() {
        Launcher.getSession().copyFileSelection(selectedFiles(), false);
    }

    /** Puts the selected files on the clipboard, to be moved when pasted. */
    public void cutSelected() {
        if (!readOnly) {
            Launcher.getSession().copyFileSelection(selectedFiles(), true);
        }
    }

    /** The side panel's move button: queues the selected files to be moved where they are pasted. */
    public void queueTransfersOnly() {
        cutSelected();
    }

    /** Queues the selected files to be moved (as queueTransfersOnly). */
    public void queueTransfers() {
        queueTransfersOnly();
    }

    /** Removes the selected files from the thought (as removeSelected). */
    public void deleteFiles() {
        removeSelected();
    }

    /** Pastes the files on the clipboard into the current thought, in the background. */
    public void startIndexing() {
        fileTable.clearSelection();
        if (readOnly || currentFolder == null) {
            return;
        }
        Launcher.getSession().setTargetFolder(currentFolder);
        new Thread() {
            public void run() {
                Launcher.getSession().pasteFromClipboard();
                notifyListener();
            }
        }.start();
    }

    /** Pastes the clipboard into the current thought. */
    public void pasteSelected() {
        if (!readOnly && currentFolder != null) {
            Launcher.getSession().setTargetFolder(currentFolder);
            Launcher.getSession().pasteFromClipboard();
            notifyListener();
        }
    }
}
