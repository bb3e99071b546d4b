/*
 * Holds a parsed image: its ImageHeader plus its sections in the order they were added.
 */
package com.pe.image;

import java.util.ArrayList;

public final class Image2 {
  private ImageHeader header;
  private ArrayList  sections;

  public Image2(ImageHeader header) {
    this.header = header;
    // totalSize is the value of one header field, not a byte size; here it only sets the list's
    // starting capacity.
    this.sections = new ArrayList(header.totalSize());
  }

  public boolean addSection(ImageSection section) {
    return sections.add(section);
  }

  public ImageHeader getHeader() {
    return header;
  }

  public ImageSection getSection(int i) {
    return (ImageSection) sections.get(i);
  }

  public int sectionCount() {
    return sections.size();
  }
}
