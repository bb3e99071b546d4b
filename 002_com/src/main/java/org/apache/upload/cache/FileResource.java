/*
 * Implements CachedResource over a file named by a path: every read opens a new FileInputStream on
 * that path, while size, content type and encoding are plain fields set by the caller and never
 * taken from the file. getBytes depends on setSize having been given the file length, and delete
 * removes the file only when it exists.
 */
package org.apache.upload.cache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A cached resource whose data is stored in a file on disk.
 **/
public final class FileResource implements CachedResource
{

  protected String contentType;
  protected String path;
  protected int size;
  protected String contentEncoding;

  public String getContentType()
  {
    return contentType;
  }

  public FileResource( String path )
  {
    this.path = path;
  }

  public String getPath()
  {
    return path;
  }

  public InputStream openStream() throws FileNotFoundException, IOException
  {
    return new FileInputStream( path );
  }

  public void setContentType( String contentType )
  {
    this.contentType = contentType;
  }

  /**
   * Reads the whole file, not a single chunk: chunkSize only sets the buffer used for each read,
   * and the pieces are joined into one array, so a 2500-byte file with chunkSize 1000 takes reads
   * of 1000, 1000 and 500.
   */
  public byte[] readChunk( int chunkSize ) throws FileNotFoundException, IOException
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    FileInputStream fis = new FileInputStream( path );
    int num = 0, total = 0;
    byte[] buffer = new byte[chunkSize];

    while ( ( num = fis.read( buffer, 0, chunkSize ) ) != -1 )
    {
      baos.write( buffer, 0, num );
      total += num;
    }

    buffer = baos.toByteArray();
    fis.close();
    baos.close();
    return buffer;
  }

  public byte[] getBytes() throws FileNotFoundException, IOException
  {
    byte[] buffer = new byte[getSize()];
    FileInputStream fis = new FileInputStream( path );

    fis.read( buffer );
    fis.close();

    return buffer;
  }

  public String getContentEncoding()
  {
    return contentEncoding;
  }

  public void delete()
  {
    File f = new File( path );

    if ( f.exists() )
    {
      f.delete();
    }
  }

  public void setSize( int size )
  {
    this.size = size;
  }

  public int getSize()
  {
    return size;
  }

  public void setContentEncoding( String contentEncoding )
  {
    this.contentEncoding = contentEncoding;
  }

}
