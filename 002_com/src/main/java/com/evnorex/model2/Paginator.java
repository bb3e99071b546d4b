package com.evnorex.model2;

import java.util.List;

/**
 * <p>Title: Paginator.java</p>
 * <p>Description: Interface for reading model data segments</p>
 */

public interface Paginator  {

  public void setOffset(int offset);

  public int getOffset();

  public List fetchAll() throws Exception;

  public List fetchFrom(int offset) throws Exception;

  public boolean hasRow(int id) throws Exception;
}
