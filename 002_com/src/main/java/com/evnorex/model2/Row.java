package com.evnorex.model2;

import com.evnorex.access.rules.AccessFlags;

import java.io.Serializable;

/**
 * <p>Title: Row.java</p>
 * <p>Description: Interface for a row in a model store</p>
 */

public interface Row extends Serializable  {

  public Record getRecord();

  public AccessFlags getValue();

  public int getPosition();

  public void setRecord(Record record);

  public void setValue(AccessFlags value);

  public void setPosition(int position);
}
