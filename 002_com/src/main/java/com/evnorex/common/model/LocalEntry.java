/*
 * Mutable holder of a Node2 key, name, numeric id and date for one local entry. ItemWrapper reads
 * the name, id and date once at construction, so later setName, setId or setDate calls do not
 * reach an existing wrapper.
 */
package com.evnorex.common.model;

import com.evnorex.common.node.Node2;

import java.util.Date;

public final class LocalEntry {
  private String name;
  private Node2 key;
  private Date date;
  private int id;

  public LocalEntry(Node2 key, String name, int id, Date date) {
    this.key = key;
    this.name = name;
    this.id = id;
    this.date = date;
  }

  public Date getDate() {
    return date;
  }

  public Node2 getKey() {
    return key;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setDate(Date date) {
    this.date = date;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setKey(Node2 key) {
    this.key = key;
  }

}
