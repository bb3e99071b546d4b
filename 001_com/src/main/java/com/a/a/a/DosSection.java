/*
 * Wraps one DosHeader as an entry of an ImageLayout.
 */
package com.a.a.a;

public final class DosSection {
   private DosHeader header;

   public DosSection(DosHeader header) {
      this.header = header;
   }

   public DosHeader getHeader() {
      return this.header;
   }
}
