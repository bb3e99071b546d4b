/*
 * Declares a positional row collection that supports insert, remove, swap, lookup or deletion by
 * position, a membership check by Record, and listing all rows.
 */
package com.evnorex.model2;

import java.util.List;

/**
 * <p>Title: RowStore.java</p>
 * <p>Description: Interface for tracking list rows</p>
 */

public interface RowStore  {

  public void swap(Row row, Row row2) throws Exception;

  public Row findAt(int position) throws Exception;

  public void insert(Row row) throws Exception;

  public void deleteAt(int pos) throws Exception;

  public boolean contains(Record record) throws Exception;

  public void remove(Row row) throws Exception;

  public List fetchAll() throws Exception;
}
