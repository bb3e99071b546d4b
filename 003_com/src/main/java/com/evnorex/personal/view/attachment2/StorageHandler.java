package com.evnorex.personal.view.attachment2;

import com.evnorex.personal.view.MainFrame;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Columns of the attachment table. All columns of the model are kept, and the panel chooses which
 * of them are shown: the default set, the set for a list of URLs, or the set for a file brain.
 */
public class StorageHandler extends DefaultTableColumnModel {

    /** The column names the table starts with, before the first attachments are set. */
    public static final Object[] EMPTY_DATA = { "Attachment Name", "Size", "Type", "Date Modified",
            "Address" };

    private static final int NAME = 0;
    private static final int SIZE = 1;
    private static final int TYPE = 2;
    private static final int DATE = 3;
    private static final int ADDRESS = 4;

    private static final int[] DEFAULT_COLUMNS = { NAME, SIZE, TYPE, DATE };
    private static final int[] URL_COLUMNS = { NAME, ADDRESS };
    private static final int[] FILE_BRAIN_COLUMNS = { NAME, SIZE, DATE, ADDRESS };

    /** The model columns shown last, in view order. */
    private static int[] shown = DEFAULT_COLUMNS;

    /** Every column created from the model, by model index. */
    private final List allColumns = new ArrayList();

    private final MainFrame mainFrame;

    public StorageHandler(MainFrame mainFrame, TableHeaderHandler headerHandler) {
        this.mainFrame = mainFrame;
        if (headerHandler != null)
            addColumnModelListener(headerHandler);
    }

    private static int viewIndexOf(int modelIndex) {
        for (int i = 0; i < shown.length; i++) {
            if (shown[i] == modelIndex)
                return i;
        }
        return -1;
    }

    /** The view position of the name column. */
    public static int getNameColumn() {
        return viewIndexOf(NAME);
    }

    /** The view position of the address column; -1 while it is not shown. */
    public static int getLocationColumn() {
        return viewIndexOf(ADDRESS);
    }

    public void addColumn(TableColumn column) {
        if (!allColumns.contains(column))
            allColumns.add(column);
        super.addColumn(column);
    }

    public void showDefaultColumns() {
        showColumns(DEFAULT_COLUMNS);
    }

    public void showUrlColumns() {
        showColumns(URL_COLUMNS);
    }

    public void showFileBrainColumns() {
        showColumns(FILE_BRAIN_COLUMNS);
    }

    private void showColumns(int[] modelIndexes) {
        while (getColumnCount() > 0)
            super.removeColumn(getColumn(0));
        for (int i = 0; i < modelIndexes.length; i++) {
            TableColumn column = null;
            for (int j = 0; j < allColumns.size() && column == null; j++) {
                if (((TableColumn) allColumns.get(j)).getModelIndex() == modelIndexes[i])
                    column = (TableColumn) allColumns.get(j);
            }
            if (column != null)
                super.addColumn(column);
        }
        shown = modelIndexes;
    }

    /** The column shown at the view position. */
    public TableColumn getColumnAt(int viewIndex) {
        return getColumn(viewIndex);
    }

    /** The x position of the column's left edge in the header: the widths of the columns before it. */
    public int getColumnStartX(TableColumn column) {
        int x = 0;
        for (int i = 0; i < getColumnCount(); i++) {
            TableColumn c = getColumn(i);
            if (c == column)
                break;
            x += c.getWidth();
        }
        return x;
    }
}
