/*
 * Wraps one PeHeader record as an element of a SectionList.
 */
package com.pe.image;

public final class SectionEntry {
  private PeHeader stream;

  public SectionEntry(PeHeader stream) {
    this.stream = stream;
  }

  public PeHeader getStream() {
    return stream;
  }
}
