/*
 * Gives a local entry and an indexed file a common shape of name, id, date and category, so both
 * can sit in one list sorted newest first. kind records which constructor was used, and only the
 * matching one of getSource and getFile is non-null.
 */
package com.evnorex.common.model;

import java.util.Date;

import unnamed.StringDecryptor;

public final class ItemWrapper implements Comparable<ItemWrapper> {
  public static final int KIND_ENTRY = 1;
  public static final int KIND_FILE = 2;
  private String name;
  private int id;
  private Date date;
  private int kind;
  private static final String DEFAULT_TEXT = StringDecryptor.decrypt("");
  private String category;
  private FileInfo file;
  private LocalEntry source;

  public FileInfo getFile() {
    return file;
  }

  public ItemWrapper(LocalEntry entry) {
    kind = KIND_ENTRY;
    category = StringDecryptor.decrypt("");
    name = entry.getName();
    id = entry.getId();
    date = entry.getDate();
    this.source = entry;
    this.file = null;
  }

  public int getKind() {
    return kind;
  }

  public LocalEntry getSource() {
    return source;
  }

  public Date getDate() {
    return date;
  }

  public String getName() {
    return name;
  }

  @Override
  public int compareTo(ItemWrapper an) {
    // Later dates come first: an item dated after the argument returns -1. A null date on either
    // side throws.
    if (date.before(an.date)) {
      return 1;
    }

    if (date.after(an.date)) {
      return -1;
    }

    return 0;
  }

  public ItemWrapper(FileInfo info) {
    kind = KIND_FILE;
    category = info.getTitle();
    name = info.getGuid();
    id = info.getSharingLevel();
    date = info.getCreated();
    source = null;
    this.file = info;

    // A known last-modified date replaces the creation date, so files sort by their latest change.
    Date lastModified = info.getLastModified();
    if (lastModified != null) {
      date = lastModified;
    }
  }

  public String getCategory() {
    return category;
  }

  public int getId() {
    return id;
  }
}
