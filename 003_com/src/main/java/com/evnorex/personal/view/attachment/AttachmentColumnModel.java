package com.evnorex.personal.view.attachment;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Columns of the attachment table. All columns of the model are kept, and the panel chooses which
 * of them are shown: the default set, the set for a list of URLs, or the set for a file brain.
 */
public class AttachmentColumnModel extends DefaultTableColumnModel {

    /** The column names the table starts with, before the first attachments are set. */
    public static final Object[] DEFAULT_ROWS = { "Attachment Name", "Size", "Type",
            "Date Modified", "Address" };

    private static final int NAME = 0;
    private static final int SIZE = 1;
    private static final int TYPE = 2;
    private static final int DATE = 3;
    private static final int ADDRESS = 4;

    private static final int[] DEFAULT_COLUMNS = { NAME, SIZE, TYPE, DATE };
    private static final int[] URL_COLUMNS = { NAME, ADDRESS };
    private static final int[] FILE_BRAIN_COLUMNS = { NAME, SIZE, DATE, ADDRESS };

    /** Every column created from the model, by model index. */
    private final List allColumns = new ArrayList();

    public AttachmentColumnModel(ColumnHeaderListener headerListener) {
        addColumnModelListener(headerListener);
    }

    /** Saved order (view index) and preferred width of each column, by model index; kept in the user's settings. */
    private static final int[] columnIndexes = { NAME, SIZE, TYPE, DATE, ADDRESS };
    private static final int[] preferredSizes = { 75, 75, 75, 75, 75 };

    public static int getNameColumnIndex() { return columnIndexes[NAME]; }
    public static void setNameColumnIndex(int index) { columnIndexes[NAME] = index; }
    public static int getNameColumnPreferredSize() { return preferredSizes[NAME]; }
    public static void setNameColumnPreferredSize(int width) { preferredSizes[NAME] = width; }
    public static int getSizeColumnIndex() { return columnIndexes[SIZE]; }
    public static void setSizeColumnIndex(int index) { columnIndexes[SIZE] = index; }
    public static int getSizeColumnPreferredSize() { return preferredSizes[SIZE]; }
    public static void setSizeColumnPreferredSize(int width) { preferredSizes[SIZE] = width; }
    public static int getTypeColumnIndex() { return columnIndexes[TYPE]; }
    public static void setTypeColumnIndex(int index) { columnIndexes[TYPE] = index; }
    public static int getTypeColumnPreferredSize() { return preferredSizes[TYPE]; }
    public static void setTypeColumnPreferredSize(int width) { preferredSizes[TYPE] = width; }
    public static int getDateModifiedColumnIndex() { return columnIndexes[DATE]; }
    public static void setDateModifiedColumnIndex(int index) { columnIndexes[DATE] = index; }
    public static int getDateModifiedColumnPreferredSize() { return preferredSizes[DATE]; }
    public static void setDateModifiedColumnPreferredSize(int width) { preferredSizes[DATE] = width; }
    public static int getLocationColumnIndex() { return columnIndexes[ADDRESS]; }
    public static void setLocationColumnIndex(int index) { columnIndexes[ADDRESS] = index; }
    public static int getLocationColumnPreferredSize() { return preferredSizes[ADDRESS]; }
    public static void setLocationColumnPreferredSize(int width) { preferredSizes[ADDRESS] = width; }

    /** The model column whose cell is edited by a rename. */
    public static int getEditColumn() {
        return NAME;
    }

    /** The model column that holds the address of a URL. */
    public static int getAddressColumn() {
        return ADDRESS;
    }

    public void addColumn(TableColumn column) {
        if (!allColumns.contains(column)) {
            allColumns.add(column);
        }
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
        while (getColumnCount() > 0) {
            super.removeColumn(getColumn(0));
        }
        for (int i = 0; i < modelIndexes.length; i++) {
            TableColumn column = null;
            for (int j = 0; j < allColumns.size() && column == null; j++) {
                if (((TableColumn) allColumns.get(j)).getModelIndex() == modelIndexes[i]) {
                    column = (TableColumn) allColumns.get(j);
                }
            }
            if (column != null) {
                super.addColumn(column);
            }
        }
    }

    /** The column shown at the view position. */
    public TableColumn getColumnAt(int viewIndex) {
        return getColumn(viewIndex);
    }

    /** The shown column of the model index; null if it is not shown. */
    public TableColumn findColumn(int modelIndex) {
        for (int i = 0; i < getColumnCount(); i++) {
            TableColumn column = getColumn(i);
            if (column.getModelIndex() == modelIndex) {
                return column;
            }
        }
        return null;
    }

    /** The x position of the column's left edge in the header: the widths of the columns before it. */
    public int getColumnStartX(TableColumn column) {
        int x = 0;
        for (int i = 0; i < getColumnCount(); i++) {
            TableColumn shown = getColumn(i);
            if (shown == column) {
                break;
            }
            x += shown.getWidth();
        }
        return x;
    }
}
