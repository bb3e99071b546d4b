/*
 * Pairs a PeHeader with the entry's data bytes. The data is null between the two passes of
 * ImageReader.parseSections and is set later through setData.
 */
package com.a.a.a;

public final class SectionData {
   private PeHeader header;
   private byte[] data;

   public byte[] getData() {
      return this.data;
   }

   public PeHeader getHeader() {
      return this.header;
   }

   public SectionData(PeHeader header, byte[] data) {
      this.header = header;
      this.data = data;
   }

   public void setData(byte[] data) {
      this.data = data;
   }
}
