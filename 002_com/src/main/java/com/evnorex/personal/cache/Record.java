/*
 * Holds one cache record: a value with its name, source node, status, type, size and four dates
 * for created, modified, expires and accessed. The constructor expects the value to be a Double,
 * Date or String. Any other non-null value is still stored, but a message is printed to standard
 * error first. valueAsString gives the text form of the value, and clone builds a new Record from
 * the same field references.
 */
package com.evnorex.personal.cache;

import java.util.Date;

import com.evnorex.common.node.Node2;

public final class Record {

  private Date created;

  public void setCreated(final Date created) {
    this.created = created;
  }

  public Object getValue() {
    return value;
  }

  private Object value;

  public String getName() {
    return name;
  }

  private String name;

  /**
   * Unlike the other setters, setStatus is protected.
   */
  protected void setStatus(final int status) {
    this.status = status;
  }

  public void setModified(final Date modified) {
    this.modified = modified;
  }

  public void setAccessed(final Date accessed) {
    this.accessed = accessed;
  }

  public void setType(final int type) {
    this.type = type;
  }

  @Override
  public Object clone() {
    // A shallow copy: the new Record shares the same Date, Node2 and value objects, so changing
    // one through a Date's setters is seen by both.
    return new Record(type, size, status, name, source, created, modified, expires, accessed, value);
  }

  public int getSize() {
    return size;
  }

  private int size;

  public void setSource(final Node2 source) {
    this.source = source;
  }

  public int getStatus() {
    return status;
  }

  public static final int KIND_NONE = 0;

  public static final int KIND_SINGLE = 1;

  public static final int KIND_MULTI = 2;

  public static final int KIND_OTHER = 3;

  protected Record(final int type, final int size, final int status, final String name, final Node2 source, final Date created, final Date modified,
    final Date expires, final Date accessed, final Object value) {
    // The check only reports a value of an unexpected type; it does not reject it, and null passes
    // silently.
    if (value != null && ! (value instanceof Double) && ! (value instanceof Date) && ! (value instanceof String)) {
      final String message = new StringBuilder(unnamed.z.c("")).append(value).toString();
      System.err.println(message);
    }
    this.type = type;
    this.size = size;
    this.status = status;
    this.name = name;
    this.source = source;
    this.created = created;
    this.accessed = accessed;
    this.modified = modified;
    this.expires = expires;
    this.value = value;
  }

  public Date getModified() {
    return modified;
  }

  public int getType() {
    return type;
  }

  public void setName(final String name) {
    this.name = name;
  }

  /**
   * Null gives a fixed string, and a Date gives its milliseconds since the epoch in decimal, so
   * new Date(1000) becomes "1000". Any other value uses its toString, so a Double of 1.0 gives
   * "1.0".
   */
  public String valueAsString() {
    String valueString = null;
    if (value == null) {
      valueString = unnamed.z.c("");
    } else if (value instanceof Date) {
      final Date date = (Date) value;
      valueString = new StringBuilder().append(date.getTime()).toString();
    } else {
      valueString = value.toString();
    }
    return valueString;
  }

  public Date getExpires() {
    return expires;
  }

  public Date getAccessed() {
    return accessed;
  }

  public Node2 getSource() {
    return source;
  }

  /** The node the record belongs to (its source). */
  public Node2 getKey() {
    return getSource();
  }

  public void setValue(final Object value) {
    this.value = value;
  }

  public void setExpires(final Date expires) {
    this.expires = expires;
  }

  public void setSize(final int size) {
    this.size = size;
  }

  public Date getCreated() {
    return created;
  }

  /** Date this record was last modified. */
  private Date modified;

  /** Accessed date for the record. */
  private Date accessed;

  /** Date the record expires. */
  private Date expires;

  /** Node where this record came from. */
  private Node2 source;

  /** Status of this record. */
  private int status;

  /** Type of record. */
  private int type;
}
