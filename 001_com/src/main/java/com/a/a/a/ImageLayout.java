/*
 * Models an output layout: a CountHeader followed by a list of DosSection entries. toBytes emits
 * the header bytes and then each entry's header bytes in list order, so the list order is the byte
 * order. Entries are found either by position or by matching one named header field against an id.
 */
package com.a.a.a;

import com.a.a.FormatException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import unnamed.StringDecryptor;

public final class ImageLayout {
   private ArrayList sections;
   private CountHeader header;

   public CountHeader getHeader() {
      return this.header;
   }

   public byte[] toBytes() throws IOException {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      stream.write(this.header.toBytes());

      for(int i = 0; i < this.sections.size(); ++i) {
         stream.write(((DosSection)this.sections.get(i)).getHeader().toBytes());
      }

      return stream.toByteArray();
   }

   public ImageLayout(CountHeader header) {
      this.header = header;
      // The header's count only sets the list's initial capacity; addSection does not enforce it.
      this.sections = new ArrayList(header.computeSize());
   }

   public boolean addSection(DosSection section) {
      return this.sections.add(section);
   }

   public int sectionCount() {
      return this.sections.size();
   }

   public DosSection getSection(int index) {
      return (DosSection)this.sections.get(index);
   }

   public ArrayList getSections() {
      // Returns the live list, so changes made by the caller alter this layout.
      return this.sections;
   }

   public DosSection findSection(int id) throws FormatException {
      for(int i = 0; i < this.sections.size(); ++i) {
         DosSection section;
         // Compares the field as an int; the first entry with a matching id is returned.
         if((section = (DosSection)this.sections.get(i)).getHeader().getSection(StringDecryptor.decryptXorString("")).intValue() == id) {
            return section;
         }
      }

      // Throws FormatException here, whereas containsId just returns false.
      throw new FormatException(StringDecryptor.decryptXorString("") + id);
   }

   public boolean containsId(int id) {
      for(int i = 0; i < this.sections.size(); ++i) {
         if(((DosSection)this.sections.get(i)).getHeader().getSection(StringDecryptor.decryptXorString("")).intValue() == id) {
            return true;
         }
      }

      return false;
   }
}
