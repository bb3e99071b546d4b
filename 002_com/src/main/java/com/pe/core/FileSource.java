/*
 * Adapts a RandomAccessFile to SeekableSource by forwarding every call; the file pointer is the
 * position. Closing the file is left to whoever created it.
 */
package com.pe.core;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileSource implements SeekableSource {
  public RandomAccessFile file;

  public FileSource(RandomAccessFile file) {
    this.file = file;
  }

  public long position() throws IOException {
    return file.getFilePointer();
  }

  public void seek(long offset) throws IOException {
    file.seek(offset);
  }

  /**
   * May return fewer bytes than buf.length, or -1 at end of file. Callers compare the result
   * against the count they expect.
   */
  public int read(byte[] buf) throws IOException {
    return file.read(buf);
  }

  public int readByte() throws IOException {
    return file.read();
  }

  public long length() throws IOException {
    return file.length();
  }
}
