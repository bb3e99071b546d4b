/*
 * Describes one indexed file entry: ids, title, name, dates, a kind value and a size, plus display
 * strings derived from them. Equality and hash code use only the guid, and ordering uses the
 * title. setSizeAndModified fills the size, a formatted size text and the display name. reset
 * reverts those fields and points the display name back at the plain name.
 */
package com.evnorex.common.model;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Date;

import unnamed.StringDecryptor;

public final class FileInfo implements Comparable<FileInfo>, Serializable {
  private int version;
  private String guid;
  private String title;
  private String name;
  private String displayName;
  private Date created;
  private Date lastModified;
  private int childCount;
  private String sizeText;
  private int sharingLevel;
  private long size;

  public long getSize() {
    return size;
  }

  public void setSizeAndModified(long size, long lastModified) {
    DecimalFormat formatter = new DecimalFormat(StringDecryptor.decrypt(""));
    this.size = size;
    // The size is divided by 1024 before formatting, so 2048 becomes 2 and 1536 becomes 1.5 ahead
    // of the pattern's rounding.
    this.sizeText = formatter.format(size / 1024D)
        + StringDecryptor.decrypt("");
    // A zero or negative time keeps the previous lastModified instead of clearing it.
    if (lastModified > 0) {
      this.lastModified = new Date(lastModified);
    }

    displayName = StringDecryptor.decrypt("");
  }

  public String getName() {
    return name;
  }

  public void reset() {
    size = 0;
    sizeText = StringDecryptor.decrypt("");
    lastModified = null;
    displayName = name;
  }

  public void setSizeText(String sizeText) {
    this.sizeText = sizeText;
  }

  public int getChildCount() {
    return childCount;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public Date getLastModified() {
    return lastModified;
  }

  public int getVersion() {
    return version;
  }

  public int compareTo(FileInfo other) {
    // An entry with a title sorts before a null argument or one whose title is null. If this title
    // is null and the other's is not, this entry sorts after it.
    if ((other == null) || (other.title == null)) {
      return -1;
    }

    if (title == null) {
      return 1;
    }

    return title.compareTo(other.title);
  }

  public String getTitle() {
    return title;
  }

  public String getDisplayName() {
    return displayName;
  }

  public int getSharingLevel() {
    return sharingLevel;
  }

  public Date getCreated() {
    return created;
  }

  public String getSizeText() {
    return sizeText;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof FileInfo) {
      FileInfo anotherFile = (FileInfo) object;

      // A null guid on this entry throws NullPointerException here and also in hashCode.
      return guid.equals(anotherFile.guid);
    }

    return false;
  }

  @Override
  public int hashCode() {
    return guid.hashCode();
  }

  public FileInfo(int version, String guid, String title, String name,
      Date created, Date lastModified, int childCount, int sharingLevel,
      long size) {
    this.version = version;
    this.guid = guid;
    this.title = title;
    this.name = name;
    // The display name starts as the plain name until setSizeAndModified or setDisplayName
    // replaces it.
    displayName = name;
    this.created = created;
    this.lastModified = lastModified;
    this.childCount = childCount;
    this.sharingLevel = sharingLevel;
    this.size = size;
    sizeText = StringDecryptor.decrypt("");
  }

  public String getGuid() {
    return guid;
  }

  public void setSize(long size) {
    this.size = size;
  }

  /** The id the index gave the entry (the constructor's first argument). */
  public int getId() {
    return version;
  }

  /** The kind of the entry (the constructor's seventh argument): 0 folder, 1 and 2 files, 3 links. */
  public int getType() {
    return childCount;
  }
}
