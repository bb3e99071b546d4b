/*
 * Declares cell-level data access: reading one cell's AccessFlags by row and column, clearing a
 * cell, fetching a row or column as a list, replacing all rows, and adding or removing Cell
 * coordinates.
 */
package com.evnorex.model2;

import com.evnorex.access.rules.AccessFlags;
import com.evnorex.c.h.sql.Cell;

import java.util.List;

/**
 * <p>Title: DataGateway.java</p>
 * <p>Description: Interface for cell based access to data</p>
 */

public interface DataGateway  {

  public AccessFlags getCell(int row, int column) throws Exception;

  public void clearCell(int id, int position) throws Exception;

  public List getRow(int posigion) throws Exception;

  public void addCoordinate(Cell coords) throws Exception;

  public void setRows(List rows) throws Exception;

  public void removeCoordinate(Cell coords) throws Exception;

  public List getColumn(int position) throws Exception;
}
