/*
 * Serves the Object[][] rows and header array that CalendarPanel.refreshTable hands in, taking
 * counts, values and names from them rather than from DefaultTableModel's own storage. Column 0 is
 * editable, column 1 is read-only and shows priority icons, and any other cell is editable only
 * when setEditCell has named it.
 */
package com.evnorex.personal.calendar;

import com.evnorex.personal.controller.App;

import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableModel;

public class EventTableModel extends DefaultTableModel {
    int editRow = -1;
    int editColumn = -1;
    /**
     * Row cells as refreshTable built them; setValueAt writes into this array directly.
     */
    Object[][] rows;

    String[] columnNames;

    ImageIcon lowPriorityIcon, normalPriorityIcon, highPriorityIcon;

    EventTableModel(Object[][] data, String[] header) {
        super();


        rows = data;
        columnNames = header;
        // The three priority icons are loaded once per model, and refreshTable makes a new model
        // on every reload.
        lowPriorityIcon = new ImageIcon(App.getResPath() + "/lowPriority.png"); //$NON-NLS-1$
        normalPriorityIcon = new ImageIcon(App.getResPath() + "/normalPriority.png"); //$NON-NLS-1$
        highPriorityIcon = new ImageIcon(App.getResPath() + "/highPriority.png"); //$NON-NLS-1$

    }

    public boolean isCellEditable(int row, int column) {
        if (column == 0) {
            return true;
        }
        if (column == 1) {
            return false;
        } else {
            if (column == editColumn && row == editRow) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void setEditCell(int row, int column) {
        editRow = row;
        editColumn = column;
    }

    public void clearEditCell() {
        editRow = -1;
        editColumn = -1;
    }

    /**
     * The class of row 0's value picks the column's renderer, so the Boolean in column 0 shows as
     * a checkbox.
     */
    public Class getColumnClass(int column) {
        return getValueAt(0, column).getClass();
    }

    public String getColumnName(int col) {
        return columnNames[col].toString();
    }

    public int getRowCount() {
        // rows is null until the constructor assigns it, and the count is 0 until then.
        if (rows == null) {
            return 0;
        } else {
            return rows.length;
        }
    }

    public int getColumnCount() {
        if (columnNames == null) {
            return 0;
        } else {
            return columnNames.length;
        }
    }

    public Object getValueAt(int row, int col) {
        Object data = rows[row][col];
        if (col == 1) {

            // Text other than 0, 1 and -1 falls through and is shown as it is.
            if (data.equals("0") == true) //$NON-NLS-1$
            {
                return normalPriorityIcon;
            } else if (data.equals("1") == true) //$NON-NLS-1$
            {
                return highPriorityIcon;
            } else if (data.equals("-1") == true) //$NON-NLS-1$
            {
                return lowPriorityIcon;
            }
        }
        return data;
    }

    public void setValueAt(Object value, int row, int col) {
        rows[row][col] = value;
        // Firing the update repaints the cell, e.g. the checkbox after it is toggled.
        fireTableCellUpdated(row, col);
    }
}
