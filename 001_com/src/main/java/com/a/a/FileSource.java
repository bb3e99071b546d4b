/*
 * Adapts a RandomAccessFile to DataSource2 by passing each call straight through, so the file
 * pointer is the position. There is no close here, so whoever opened the file must close it.
 */
package com.a.a;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileSource implements DataSource2 {
   public RandomAccessFile file;

   public long position() throws IOException {
      return this.file.getFilePointer();
   }

   public FileSource(RandomAccessFile file) {
      this.file = file;
   }

   public void seek(long offset) throws IOException {
      this.file.seek(offset);
   }

   public long length() throws IOException {
      return this.file.length();
   }

   public int read(byte[] buffer) throws IOException {
      // Per RandomAccessFile, this may fill only part of the buffer and returns -1 at end of file,
      // so callers must compare the count.
      return this.file.read(buffer);
   }

   public int readByte() throws IOException {
      return this.file.read();
   }
}
