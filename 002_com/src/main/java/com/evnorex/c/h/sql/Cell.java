/*
 * Holds a mutable triple of ints (row, value and column) with plain getters and setters.
 * DataGateway takes it as the coordinate argument for addCoordinate and removeCoordinate.
 */
package com.evnorex.c.h.sql;

import unnamed.StringDecryptor;

/**
 * <p>Title: Cell.java</p>
 * <p>Description: Object for maintaining a cell coordinate</p>
 */

public final class Cell  {

  private int row;
  private int column;
  private int value;

  public int getValue() {
    return value;
  }

  public void setColumn(int column) {
    this.column = column;
  }

  public void setRow(int row) {
    this.row = row;
  }

  public int getColumn() {
    return column;
  }

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder(50);
    b.append(StringDecryptor.decrypt(""));
    b.append(row).append(StringDecryptor.decrypt(""));
    b.append(StringDecryptor.decrypt(""));
    b.append(value).append(StringDecryptor.decrypt(""));
    b.append(StringDecryptor.decrypt(""));
    b.append(column).append(StringDecryptor.decrypt(""));
    return b.toString();
  }

  public int getRow() {
    return row;
  }

  public Cell() {}

  public void setValue(int value) {
    this.value = value;
  }

  /**
   * Arguments come in the order row, value, column. So new Cell(2, 7, 4) sets row 2, value 7 and
   * column 4, not column 7.
   */
  public Cell(int row, int value, int column) {
    setRow(row);
    setValue(value);
    setColumn(column);
  }
}
