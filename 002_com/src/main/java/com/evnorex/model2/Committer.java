/*
 * Declares saving with a StatusCodes value, a limit setter, listing pending or all rows, and
 * checking or deleting a row by int id.
 */
package com.evnorex.model2;

import com.evnorex.access.StatusCodes;

import java.util.List;

/**
 * <p>Title: Committer.java</p>
 * <p>Description: Interface for data committal classes</p>
 */

public interface Committer {

  public void save(StatusCodes code) throws Exception;

  public void setLimit(int limit);

  public List fetchPending() throws Exception;

  public boolean isSaved(int id) throws Exception;

  public List fetchAllRows() throws Exception;

  public void delete(int id) throws Exception;
}
