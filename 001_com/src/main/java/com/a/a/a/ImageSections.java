/*
 * Holds the result of ImageReader.parseSections: the IndexHeader plus one SectionData per entry,
 * in the order read. The header's count only sets the list's initial capacity.
 */
package com.a.a.a;

import java.util.ArrayList;

public final class ImageSections {
   private IndexHeader indexHeader;
   private ArrayList entries;

   public int size() {
      return this.entries.size();
   }

   public SectionData getEntry(int index) {
      return (SectionData)this.entries.get(index);
   }

   public boolean addEntry(SectionData entry) {
      return this.entries.add(entry);
   }

   public ImageSections(IndexHeader indexHeader) {
      this.indexHeader = indexHeader;
      this.entries = new ArrayList(indexHeader.computeSize());
   }

   public IndexHeader getIndexHeader() {
      return this.indexHeader;
   }
}
