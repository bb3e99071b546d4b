/*
 * Describes resource data that can be opened as a stream or read as bytes, along with caller-set
 * size, content type and content encoding, and that can be deleted.
 */
package org.apache.upload.cache;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public interface CachedResource
{

  public void setSize(int size);

  public void setContentEncoding(String contentEncoding);

  public int getSize();

  public void delete();

  public InputStream openStream() throws FileNotFoundException, IOException;

  public byte[] getBytes() throws FileNotFoundException, IOException;

  public String getContentType();

  public void setContentType(String contentType);

  public String getContentEncoding();

}
