/*
 * Table model that serves a caller-supplied array and turns the marker values of its first two
 * columns into icons loaded from the application data directory. Column 1 values become doc,
 * folder or link icons and column 0 values closed, hover or active icons, while other values are
 * returned as stored. The selected cell set through setSelection is the only editable one, and
 * reset removes it.
 */
package com.evnorex.personal.events2;

import com.evnorex.personal.clipboard.Launcher;

import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableModel;

import unnamed.StringDecryptor;

public final class ImageTableModel extends DefaultTableModel {
  /**
   * Column of the editable cell, -1 when none, paired with selectedRow.
   */
  int selectedColumn = -1;
  ImageIcon linkIcon;
  ImageIcon docIcon;
  private ImageIcon closedIcon;
  private ImageIcon hoverIcon = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt(""));
  private ImageIcon activeIcon;
  int selectedRow = -1;
  @Override
  public String getColumnName( int column ) {
    return columnNames[column].toString();
  }
  ImageIcon folderIcon;
  /**
   * Kept by reference from the constructor, so edits through setValueAt change the caller's array;
   * getRowCount reports 0 when it is null.
   */
  Object rows[][];
  public void reset() {
    selectedRow = -1;
    selectedColumn = -1;
  }
  String columnNames[];
  @Override
  public int getRowCount() {
    if (rows == null)
      return 0;
    else
      return rows.length;
  }
  /**
   * The two icon columns are never editable; any other cell is editable only when it is the
   * selected one.
   */
  @Override
  public boolean isCellEditable( int row, int column ) {
    if (column == 0)
      return false;
    if (column == 1)
      return false;
    if (column == selectedColumn && row == selectedRow)
      return true;
    return false;
  }
  @Override
  public int getColumnCount() {
    if (columnNames == null)
      return 0;
    else
      return columnNames.length;
  }
  @Override
  public Object getValueAt( int row, int column ) {
    Object value = rows[row][column];
    if (column == 1) {
      if (value.equals(StringDecryptor.decrypt("")))
        return docIcon;
      else if (value.equals(StringDecryptor.decrypt("")))
        return folderIcon;
      else if (value.equals(StringDecryptor.decrypt("")))
        return linkIcon;
    }
    if (column == 0) {
      // The closed marker needs an exact match; hover and active are compared on toString ignoring
      // case.
      if (value.equals(StringDecryptor.decrypt("")))
        return closedIcon;
      else if (value.toString().equalsIgnoreCase(StringDecryptor.decrypt("")))
        return hoverIcon;
      else if (value.toString().equalsIgnoreCase(StringDecryptor.decrypt("")))
        return activeIcon;
    }
    // Values in other columns, or unknown markers, pass through as stored.
    return value;
  }
  @Override
  public void setValueAt( Object aValue, int aRow, int aColumn ) {
    rows[aRow][aColumn] = aValue;
    // The update event lets the table repaint just this cell.
    fireTableCellUpdated(aRow, aColumn);
  }

  ImageTableModel( Object rows[][], String columnNames[] ) {
    this.rows = rows;
    this.columnNames = columnNames;
    activeIcon = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt(""));
    closedIcon = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt(""));
    linkIcon = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt(""));
    folderIcon = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt(""));
    docIcon = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt(""));
  }

  /**
   * Row 0 decides each column's class, so at least one row must exist before the table asks.
   */
  @Override
  public Class getColumnClass( int column ) {
    return getValueAt(0, column).getClass();
  }

  public void setSelection( int row, int column ) {
    selectedRow = row;
    selectedColumn = column;
  }
}
