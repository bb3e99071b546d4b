/*
 * Serves reads from an in-memory byte array through DataSource2. A single int cursor is shared by
 * seek, readByte and read, and reads advance it. Reads past the end return -1 rather than
 * throwing.
 */
package com.a.a;

import java.io.IOException;
import unnamed.StringDecryptor;

public final class ByteArraySource implements DataSource2 {
   private int position;
   private byte[] bytes;

   public ByteArraySource(byte[] bytes) {
      this.bytes = bytes;
      this.position = 0;
   }

   public long length() throws IOException {
      return (long)this.bytes.length;
   }

   public void seek(long offset) throws IOException {
      // Any offset from 0 to the int maximum is accepted, even one past the array's end; later
      // reads there just return -1.
      if(offset >= 0L && offset <= 2147483647L) {
         this.position = (int)offset;
      } else {
         throw new IllegalArgumentException(StringDecryptor.decryptXorString("") + offset);
      }
   }

   public long position() throws IOException {
      return (long)this.position;
   }

   public int readByte() throws IOException {
      if(this.position < this.bytes.length) {
         // Masking with 255 gives 0..255, which leaves -1 free to mean end of data.
         return this.bytes[this.position++] & 255;
      } else {
         return -1;
      }
   }

   public int read(byte[] buffer) throws IOException {
      // The end check comes first, so a null buffer at the end returns -1 instead of throwing.
      if(this.position >= this.bytes.length) {
         return -1;
      } else if(buffer != null) {
         int count = 0;

         // Copies as many bytes as fit or remain: a 10-byte buffer with 4 bytes left returns 4,
         // and an empty buffer returns 0.
         for(int i = 0; i < buffer.length && this.position < this.bytes.length; ++i) {
            buffer[i] = this.bytes[this.position++];
            ++count;
         }

         return count;
      } else {
         throw new IllegalArgumentException(StringDecryptor.decryptXorString("") + buffer);
      }
   }
}
