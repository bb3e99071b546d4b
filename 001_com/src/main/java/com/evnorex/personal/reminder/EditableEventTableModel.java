/*
 * A Swing table model over a caller-supplied cell array and column-title array that shows some
 * values in the first two columns as icons when read. A cell is editable only while setEditCell
 * has marked it, and never in columns 0 or 1; clearEditCell resets the mark to -1, -1, which
 * matches no cell.
 */
package com.evnorex.personal.reminder;

import com.evnorex.personal.clipboard.Launcher;

import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableModel;

import unnamed.StringDecryptor;

public final class EditableEventTableModel extends DefaultTableModel {
	Object[][] rows;
	int editRow = -1;
	int editColumn = -1;
	String[] columnNames;
	ImageIcon mismatchIcon;
	ImageIcon matchIcon;
	ImageIcon unknownIcon;
	private ImageIcon leftIcon;
	private ImageIcon rightIcon;
	private ImageIcon defaultIcon;

	/**
	 * All six icons are loaded from files under the launcher's root directory. Both arrays are
	 * kept by reference, so later writes through setValueAt change the caller's array.
	 */
	EditableEventTableModel(Object[][] rows, String[] columnNames) {
		this.leftIcon = new ImageIcon(
				Launcher.getRootDir() + StringDecryptor.decryptXorString(""));
		this.rightIcon = new ImageIcon(
				Launcher.getRootDir() + StringDecryptor.decryptXorString(""));
		this.defaultIcon = new ImageIcon(
				Launcher.getRootDir() + StringDecryptor.decryptXorString(""));

		this.rows = rows;
		this.columnNames = columnNames;
		unknownIcon = new ImageIcon(Launcher.getRootDir()
				+ StringDecryptor.decryptXorString(""));
		matchIcon = new ImageIcon(Launcher.getRootDir()
				+ StringDecryptor.decryptXorString(""));
		mismatchIcon = new ImageIcon(Launcher.getRootDir()
				+ StringDecryptor.decryptXorString(""));
	}

	public void clearEditCell() {
		editRow = -1;
		editColumn = -1;
	}

	public String getColumnName(int col) {
		return columnNames[col].toString();
	}

	public int getColumnCount() {
		if (columnNames == null) {
			return 0;
		}
		return columnNames.length;
	}

	/**
	 * The class comes from the value in row 0, so a column with a mapped icon reports ImageIcon.
	 * The model must hold at least one row when this is asked.
	 */
	public Class getColumnClass(int col) {
		return this.getValueAt(0, col).getClass();
	}

	public boolean isCellEditable(int row, int col) {
		if (col == 0) {
			return false;
		}

		if (col == 1) {
			return false;
		}

		if (col == editColumn && row == editRow) {
			return true;
		}

		return false;
	}

	public int getRowCount() {
		if (rows == null) {
			return 0;
		}
		return rows.length;
	}

	public Object getValueAt(int row, int col) {
		// Column 1 maps three exact string matches to the match, mismatch and unknown icons.
		// Column 0 maps one exact match and two case-insensitive matches to its three icons. Any
		// other value, and every other column, is returned as stored.
		Object result = rows[row][col];
		if (col == 1) {
			if (result.equals(StringDecryptor.decryptXorString(""))) {
				return matchIcon;
			} else if (result.equals(StringDecryptor.decryptXorString(""))) {
				return mismatchIcon;
			} else if (result.equals(StringDecryptor.decryptXorString(""))) {
				return unknownIcon;
			}
		}

		if (col == 0) {
			if (result.equals(StringDecryptor.decryptXorString(""))) {
				return defaultIcon;
			} else if (result.toString().equalsIgnoreCase(
					StringDecryptor.decryptXorString(""))) {
				return leftIcon;
			} else if (result.toString().equalsIgnoreCase(
					StringDecryptor.decryptXorString(""))) {
				return rightIcon;
			}
		}

		return result;
	}

	public void setEditCell(int row, int column) {
		editRow = row;
		editColumn = column;
	}

	public void setValueAt(Object value, int row, int col) {
		// The array is written before the event fires, so listeners that re-read the cell see the
		// new value.
		rows[row][col] = value;
		this.fireTableCellUpdated(row, col);
	}
}
