/*
 * Table model for a file list that, on Windows, shows file-reference rows with a display name in
 * column 0 and blanks in columns 2 and 4, using the raw rows kept in data. Column 6 of each row
 * decides whether column 4 may be edited. Editing is gated by a static one-shot flag:
 * setCellEditAllowed(true) must come before the table asks isCellEditable, and a granted edit
 * clears the flag again.
 */
package com.evnorex.personal.view.attachment2;

import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.util.file.FileUtil;

import javax.swing.table.DefaultTableModel;

public class FileTableModel extends DefaultTableModel {

	public String[][] data;
	public com.evnorex.bfc.id.ThoughtId context;
	/**
	 * Static, so one permission is shared by every instance of this model.
	 */
	private static boolean cellEditAllowed = false;

	/**
	 * Starts with one empty row and leaves data null, so getValueAt and isEditableRow skip their
	 * row checks.
	 */
	FileTableModel(Object[] tableColumnNames, com.evnorex.bfc.id.ThoughtId context) { 
		super(tableColumnNames, 1); 
		this.context = context;
	}

	FileTableModel(String[][] data, String[] header, com.evnorex.bfc.id.ThoughtId context) { 
		super(data, header); 
		this.data = data; 
		this.context = context;
	}

	public Object getValueAt(int row, int column) {
	
		// Column 5 holds the file reference; the display overrides apply only on Windows and only
		// when raw rows exist.
		if (data != null && OperatingSystem.isWindows()) {
   			if (FileUtil.isFileReference(data[row][5]))
   			{
   				if (column == 4) return "";
   				if (column == 0) return FileUtil.getDisplayName(data[row][5]);
   				if (column == 2) return "";
   			}
		}
		return super.getValueAt(row, column);
	}	

	/**
	 * Rows with column 6 set to internalFile or externalFile, case-insensitive and trimmed, are
	 * read-only; every other row and a null data array allow edits.
	 */
	public boolean isEditableRow(int row) {
	
		//internal and external files are not editable
		if (data == null) { return true; }
		if (data[row][6].trim().equalsIgnoreCase("internalFile")
				|| data[row][6].trim().equalsIgnoreCase("externalFile"))
		{
			return false;
		} else { return true; }
	}	

	public void setCellEditAllowed(boolean allow) {
		cellEditAllowed = allow;
	}

	@Override
	public boolean isCellEditable(int row, int col) {

		if (!cellEditAllowed) { return false; }
		// Granting an edit consumes the permission, so the next request fails until
		// setCellEditAllowed(true) is called again.
		if (col == 0) { cellEditAllowed = false; return true; }
		if (col == 4 && isEditableRow(row))
			{ cellEditAllowed = false; return true; }
				
		return false; 
	}	
}
