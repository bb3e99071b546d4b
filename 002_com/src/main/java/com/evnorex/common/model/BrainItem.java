/*
 * Holds one brain item's guid, name, label, version, path, ordering and state values as a
 * serializable bean. Equality uses only the guid, while natural ordering uses only the name, so
 * two items with different guids and the same name compare as 0 yet are not equal. The full
 * constructor passes sort order, state and last-modified through their setters, so the rule in
 * setState also applies at construction. The ten-argument constructor adds a list position, which
 * otherwise stays -1.
 */
package com.evnorex.common.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Contains the data of a brain item.
 */
public final class BrainItem implements Serializable, Comparable<BrainItem> {
  String guid;
  String name;
  String label;
  int version;
  String path;
  private Date lastModified = null;
  private Date lastAccess;
  private int sortOrder;
  int flags;
  private int state;
  /**
   * Stays -1 until a position comes from setPosition or from the ten-argument constructor.
   */
  int position = -1;
  public boolean complete = false;

  public Date getLastModified() {
    return lastModified;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public String getGuid() {
    return guid;
  }

  public void setGuid(String guid) {
    this.guid = guid;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof BrainItem) {
      // A null guid on this item throws NullPointerException; a null guid on the other item just
      // gives false.
      return guid.equals(((BrainItem) o).guid);
    } else {
      return false;
    }
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public BrainItem(String guid, String name, String label, int version,
      String path, int sortOrder, Date lastModified, int state, int flags) {
    this.guid = guid;
    this.name = name;
    this.label = label;
    this.version = version;
    this.path = path;
    this.setSortOrder(sortOrder);
    this.flags = flags;
    this.setState(state);
    this.setLastModified(lastModified);
  }

  public String getName() {
    return name;
  }

  public String getPath() {
    return path;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getPosition() {
    return position;
  }

  public BrainItem(String guid, String name, String label, int version,
      String path, int sortOrder, Date lastModified, int state, int flags,
      int position) {
    this(guid, name, label, version, path, sortOrder, lastModified, state,
        flags);
    this.position = position;
  }

  public int getState() {
    return state;
  }

  public int getSortOrder() {
    return sortOrder;
  }

  @Override
  public int compareTo(BrainItem other) {
    // Orders by name alone, in case-sensitive String order; a null name on either side throws.
    return name.compareTo(other.name);
  }

  public void setState(int state) {
    this.state = state;

    // complete only ever turns on, so setState(1) after setState(3) leaves it true.
    if (state == 3) {
      complete = true;
    }
  }

  public Date getLastAccess() {
    return lastAccess;
  }

  public int getVersion() {
    return version;
  }

  public void setLastModified(Date lastModified) {
    this.lastModified = lastModified;
  }

  public void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getLabel() {
    return label;
  }

  public void setVersion(int version) {
    this.version = version;
  }
}
