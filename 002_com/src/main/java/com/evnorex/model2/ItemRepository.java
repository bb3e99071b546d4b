package com.evnorex.model2;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Title: ItemRepository.java</p>
 * <p>Description: Interface for retrieving item data from data store</p>
 */

public interface ItemRepository extends Serializable {

  public void saveAll(List records) throws Exception;

  public void deleteById(int id) throws Exception;

  public List findAll() throws Exception;

  public Record findById(int id) throws Exception;

  public void save(Record record) throws Exception;

  public void replace(Record record1, Record record2) throws Exception;
}
