/*
 * Declares the serializable data of one model row: an int weight, an AccessFlags value, a String
 * label and an int count, plus the shared constant DEFAULT_PRIORITY, fixed at 10.
 */
package com.evnorex.model2;

import com.evnorex.access.rules.AccessFlags;

import java.io.Serializable;

/**
 * <p>Title: Record.java</p>
 * <p>Description: Row data for a model</p>
 */

public interface Record extends Serializable {

  public static final int DEFAULT_PRIORITY = 10;

  public int getWeight();

  public void setWeight(int weight);

  public void setValue(AccessFlags value);

  public void setLabel(String str);

  public AccessFlags getValue();

  public String getLabel();

  public void setCount(int count);

  public int getCount();
}
