/*
 * Serves an in-memory byte array through SeekableSource. A single int cursor starts at 0; seek
 * sets it directly, and read and readByte move it forward.
 */
package com.pe.core;

import java.io.IOException;
import unnamed.StringDecryptor;

public final class ByteArraySource implements SeekableSource {
  private byte[] buffer;
  private int position;

  public ByteArraySource(byte[] buffer) {
    this.buffer = buffer;
    position = 0;
  }

  public long position() throws IOException {
    return position;
  }

  /**
   * Any offset from 0 to Integer.MAX_VALUE is accepted, even one past the array end; later reads
   * then return -1 instead of failing.
   */
  public void seek(long offset) throws IOException {
    if ((offset < 0) || (offset > Integer.MAX_VALUE)) {
      throw new IllegalArgumentException(StringDecryptor.decrypt("") + offset);
    }

    position = (int) offset;
  }

  /**
   * Copies as many bytes as fit from the cursor onward. For example, a 10-byte array at position 8
   * with a 4-byte buf returns 2. The end check runs before the null check, so a null buf at the
   * end returns -1.
   */
  public int read(byte[] buf) throws IOException {
    if (position >= buffer.length) {
      return -1;
    }
    if (buf == null) {
      throw new IllegalArgumentException(StringDecryptor.decrypt("") + buf);
    }

    int count = 0;

    for (int i = 0; (i < buf.length) && (position < buffer.length); i++) {
      buf[i] = buffer[position++];
      count++;
    }

    return count;
  }

  public int readByte() throws IOException {
    if (position < buffer.length) {
      // The mask keeps results in 0..255, so -1 can only mean end of data.
      return buffer[position++] & 0xff;
    }

    return -1;
  }

  public long length() throws IOException {
    return buffer.length;
  }
}
