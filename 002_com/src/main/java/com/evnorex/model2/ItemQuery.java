package com.evnorex.model2;

import java.util.List;

/**
 * <p>Title: ItemQuery.java</p>
 * <p>Description: Interface for querying item data from data store</p>
 */

public interface ItemQuery extends ItemRepository {

  public void setBatchSize(int size);

  public List findAllPending() throws Exception;

  public List findRecent() throws Exception;

  public boolean exists(Record record) throws Exception;

  public List findPage(int offset) throws Exception;
}
