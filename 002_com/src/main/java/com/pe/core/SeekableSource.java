/*
 * Random-access byte input with an in-memory and a file implementation; readByte yields 0..255, or
 * -1 at the end.
 */
package com.pe.core;

import java.io.IOException;

public interface SeekableSource {
  long position() throws IOException;

  int read(byte[] buf) throws IOException;

  int readByte() throws IOException;

  long length() throws IOException;

  void seek(long off) throws IOException;
}
