package com.evnorex.c.h.sql;

import com.evnorex.access.rules.AccessFlags;
import com.evnorex.model2.Record;
import com.evnorex.model2.Row;

import unnamed.StringDecryptor;

/**
 * <p>Title: RowImpl.java</p>
 * <p>Description: Represents a row in a list store</p>
 */

public final class RowImpl implements Row {

  private Record record;
  private AccessFlags value;
  private int position;

  /**
   * Sets the position attribute of the RowImpl object
   *
   * @param position The new position value
   */
  @Override
  public void setPosition(int position) {
    this.position = position;
  }

  /**
   * Constructor for the RowImpl object
   *
   * @param value The value
   * @param record Record
   * @param position The position
   */
  public RowImpl(AccessFlags value, Record record, int position) {
    setValue(value);
    setRecord(record);
    setPosition(position);
  }

  /**
   * Sets the record attribute of the RowImpl object
   *
   * @param record The new record value
   */
  @Override
  public void setRecord(Record record) {
    this.record = record;
  }

  /**
   * Sets the value attribute of the RowImpl object
   *
   * @param value The new value value
   */
  @Override
  public void setValue(AccessFlags value) {
    this.value = value;
  }

  /**
   * Gets the position attribute of the RowImpl object
   *
   * @return The position value
   */
  @Override
  public int getPosition() {
    return position;
  }

  /**
   * Gets the string attribute of the RowImpl object
   *
   * @return The string value
   */
  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    b.append(StringDecryptor.decrypt(""));
    b.append(record);
    b.append(StringDecryptor.decrypt(""));
    b.append(StringDecryptor.decrypt(""));
    if(value != null) {
      b.append(value.getBits());
    }
    b.append(StringDecryptor.decrypt(""));
    b.append(StringDecryptor.decrypt(""));
    b.append(position);
    b.append(StringDecryptor.decrypt(""));
    return b.toString();
  }

  /**
   * Gets the value attribute of the RowImpl object
   *
   * @return The value
   */
  @Override
  public AccessFlags getValue() {
    return value;
  }

  public RowImpl(AccessFlags value, Record record) {
    this(value, record, 0);
  }

  @Override
  public Record getRecord() {
    return record;
  }

  public RowImpl() {
  }
}
