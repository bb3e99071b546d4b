/*
 * Pairs a section's DosHeader with its raw bytes. While parsing, data is null until the bytes are
 * read and set.
 */
package com.pe.image;

public final class ImageSection {
  private DosHeader header;
  private byte[] data;

  public ImageSection(DosHeader header, byte[] data) {
    this.header = header;
    this.data = data;
  }

  public byte[] getData() {
    return data;
  }

  public DosHeader getHeader() {
    return header;
  }

  public void setData(byte[] data) {
    this.data = data;
  }
}
