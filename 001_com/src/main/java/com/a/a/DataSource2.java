/*
 * Random-access byte input implemented by ByteArraySource and FileSource; read and readByte return
 * -1 at the end.
 */
package com.a.a;

import java.io.IOException;

public interface DataSource2 {
   long length() throws IOException;

   void seek(long offset) throws IOException;

   long position() throws IOException;

   int readByte() throws IOException;

   int read(byte[] buffer) throws IOException;
}
