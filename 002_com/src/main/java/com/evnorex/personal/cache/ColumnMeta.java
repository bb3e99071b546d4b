/*
 * Holds the metadata for one column: index, size, name, label, description, dates, flags, scale
 * and type code. Instances are built by of from a ConfigSection, and all setters are protected.
 * The type name is not stored; getTypeName derives it from the type code each time through
 * nameForType.
 */
package com.evnorex.personal.cache;

import java.util.Date;

public final class ColumnMeta {

  private Date updated;

  private Date lastModified;

  public Date getLastModified() {
    return lastModified;
  }

  protected void setLastModified(final Date lastModified) {
    this.lastModified = lastModified;
  }

  protected void setUpdated(final Date updated) {
    this.updated = updated;
  }

  /**
   * Codes 1, 2 and 3 map to fixed names, and any other code gives null.
   */
  public static String nameForType(final int type) {
    String typeName = null;
    switch (type) {
    case 1:
      typeName = unnamed.z.c("");
      break;
    case 2:
      typeName = unnamed.z.c("");
      break;
    case 3:
      typeName = unnamed.z.c("");
      break;
    }
    return typeName;
  }

  public Date getDefaultDate() {
    return defaultDate;
  }

  public int getSize() {
    return size;
  }

  public boolean isRequired() {
    return required;
  }

  public boolean isNullable() {
    return nullable;
  }

  protected void setScale(final int scale) {
    this.scale = scale;
  }

  /**
   * The parameter order must match the call in of, which passes twelve values by position.
   */
  protected ColumnMeta(final int index2, final int size, final String name, final String label, final String description, final Date defaultDate2,
    final Date lastModified, final Date updated, final boolean nullable, final boolean required, final int scale, final int type) {
    index = index2;
    this.size = size;
    this.name = name;
    this.label = label;
    this.description = description;
    defaultDate = defaultDate2;
    this.lastModified = lastModified;
    this.updated = updated;
    this.nullable = nullable;
    this.required = required;
    this.scale = scale;
    typeCode = type;
  }

  /** The same column as the page cache describes it; null for none. */
  public static ColumnMeta of(final ConfigSection section) {
    if (section == null) {
      return null;
    }
    // The description slot is filled from section.getTypeName(), so getDescription returns that
    // name as the section gave it. getTypeName instead recomputes a name from the type code.
    return new ColumnMeta(section.getIndex(), section.getSize(), section.getName(), section.getLabel(), section.getTypeName(),
        section.getDefaultDate(), section.getLastModified(), section.getUpdated(), section.isNullable(), section.isRequired(),
        section.getScale(), section.getTypeCode());
  }

  public String getDescription() {
    return description;
  }

  public int getIndex() {
    return index;
  }

  /** The column's page id, as records of the column carry it. */
  public int getValue() {
    // Reads the same field as getSize, so setSize changes both results.
    return size;
  }

  public int getScale() {
    return scale;
  }

  public String getName() {
    return name;
  }

  public int getTypeCode() {
    return typeCode;
  }

  protected void setLabel(final String label) {
    this.label = label;
  }

  protected void setRequired(final boolean required) {
    this.required = required;
  }

  protected void setSize(final int size) {
    this.size = size;
  }

  public Date getUpdated() {
    return updated;
  }

  protected void setNullable(final boolean nullable) {
    this.nullable = nullable;
  }

  public String getTypeName() {
    return nameForType(typeCode);
  }

  public String getLabel() {
    return label;
  }

  private String label;

  private String description;

  private Date defaultDate;

  private int index;

  private int size;

  private String name;

  private boolean nullable;

  private boolean required;

  private int scale;

  private int typeCode;
}
