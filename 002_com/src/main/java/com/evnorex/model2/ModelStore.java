/*
 * Declares a store that adds and removes PageInfo records, deletes by two int arguments, looks up
 * one cell's AccessFlags by id and position, and lists records for a position.
 */
package com.evnorex.model2;

import com.evnorex.access.rules.AccessFlags;
import com.evnorex.c.h.sql.PageInfo;

import java.util.List;

/**
 * <p>Title: ModelStore.java</p>
 * <p>Description: Model interface for persistent rows</p>
 */

public interface ModelStore {

  public void deleteRange(int pid, int id) throws Exception;

  public void addRecord(PageInfo record) throws Exception;

  public void removeRecord(PageInfo f_file) throws Exception;

  public AccessFlags findCell(int id, int position) throws Exception;

  public List findRecords(int position) throws Exception;
}
