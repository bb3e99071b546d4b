package com.lorvoria.editlive.java2.editor.accessibility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of the accessibility report: for each finding its type icon, priority, standard and
 * check name. A click on a column header sorts by that column.
 */
class AccessibilityErrorTableModel extends AbstractTableModel {

    private static final String[] COLUMNS = {"", "Priority", "Standard", "Check"};

    private List data;

    AccessibilityErrorTableModel(List errors) {
        this.data = errors == null ? new ArrayList() : new ArrayList(errors);
    }

    public void setData(List errors) {
        this.data = errors == null ? new ArrayList() : new ArrayList(errors);
        fireTableDataChanged();
    }

    public AccessibilityError getErrorForRow(int row) {
        return (AccessibilityError) data.get(row);
    }

    public int getRowCount() {
        return data.size();
    }

    public int getColumnCount() {
        return COLUMNS.length;
    }

    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    public Class getColumnClass(int column) {
        return column == 0 ? javax.swing.Icon.class : String.class;
    }

    public Object getValueAt(int row, int column) {
        AccessibilityError e = getErrorForRow(row);
        switch (column) {
            case 0: return e.getErrorTypeIcon();
            case 1: return e.getPriorityText();
            case 2: return e.getStandardName();
            default: return e.getCheckName();
        }
    }

    /** Sorts the rows by the column; the type column sorts errors before warnings before checks. */
    public void sort(final int column) {
        Collections.sort(data, new Comparator() {
            public int compare(Object a, Object b) {
                AccessibilityError x = (AccessibilityError) a;
                AccessibilityError y = (AccessibilityError) b;
                if (column == 0) {
                    return x.getErrorType() - y.getErrorType();
                }
                String sx = String.valueOf(getText(x, column));
                String sy = String.valueOf(getText(y, column));
                return sx.compareToIgnoreCase(sy);
            }
        });
        fireTableDataChanged();
    }

    private static Object getText(AccessibilityError e, int column) {
        switch (column) {
            case 1: return e.getPriorityText();
            case 2: return e.getStandardName();
            default: return e.getCheckName();
        }
    }
}
