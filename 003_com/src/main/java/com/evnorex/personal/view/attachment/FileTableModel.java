package com.evnorex.personal.view.attachment;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.platform.BrowserLauncher;
import com.evnorex.personal.util.file.FileUtil;

public class FileTableModel extends javax.swing.table.DefaultTableModel {

    public String[][] rows;
    public ThoughtId dataSource;

    // Static member that allows editing for a single isCellEditable check
    private static boolean editingEnabled = false;

    FileTableModel(Object[] columnNames, ThoughtId dataSource)
    {
        super(columnNames, 1);
        this.dataSource = dataSource;
    }

    /**
     * The arrays are kept so getValueAt and isNotFileRow can read columns 5 and 6 directly.
     */
    FileTableModel(String[][] rows, String[] aColumnNames, ThoughtId dataSource)
    {
        super(rows, aColumnNames);
        this.rows = rows;
        this.dataSource = dataSource;
    }

    /**
     * With no rows array, as from the column-name constructor, every cell comes from the
     * superclass.
     */
    public Object getValueAt(int row, int column)
    {
        // For file rows, blank columns 2 and 4 and show the value derived
        // from column 5 in column 0

        if(FileTableModel.this.rows != null && BrowserLauncher.isEnabled())
        {
            // we have a file
            if(FileUtil.isFileReference(rows[row][5]))
            {
                if(column == 4)
                {
                    return "";
                }
                 else if(column == 0)
                {
                    return FileUtil.getDisplayName(rows[row][5]);
                }
                else if(column == 2)
                {
                    return "";
                }

            }
        }
        return super.getValueAt(row, column);
    }

    /**
     * Without a rows array, as from the column-name constructor, every row counts as a non-file
     * row. Otherwise column 6 must be non-null; the comparison ignores case and surrounding spaces.
     */
    public boolean isNotFileRow(int row) {
        if (rows == null) {
            return true;
        }
        if (!rows[row][6].trim().equalsIgnoreCase("internalFile") &&
            !rows[row][6].trim().equalsIgnoreCase("externalFile")) {
            return true;
        }
        return false;
    }

    public void setEditingEnabled(boolean editingEnabled) {
        this.editingEnabled = editingEnabled;
    }

    /**
     * The flag is spent only when column 0, or column 4 of a non-file row, reports editable; other
     * cells leave it set.
     */
    public boolean isCellEditable(int row, int col) {
        // Disallow editing, but before disallowing it, this is a moment in time when we
        // actually want editing to be allowed, so allow it, but turn editing off when
        // that chance has come and gone
        if (!editingEnabled) {
            return false;
        }

        if (col == 0) {
            editingEnabled = false;
            return true;
        } else if (col == 4 && isNotFileRow(row)) {
            editingEnabled = false;
            return true;
        }
        return false;
    }
}
