package org.apache.upload.cache;

import java.io.IOException;

import unnamed.StringDecryptor;

/**
 * Thrown when a stream is read after its expected length has been reached.
 **/
public final class ReadLimitException extends IOException
{

  protected String message;

  public ReadLimitException()
  {
    message = StringDecryptor
        .decrypt( "" );
  }

  public ReadLimitException( long length )
  {
    message = new StringBuffer()
        .append( StringDecryptor.decrypt( "" ) ).append( length ).append(
            StringDecryptor
                .decrypt( "" ) ).append(
            StringDecryptor.decrypt( "" ) ).toString();
  }

  public String getMessage()
  {
    return message;
  }

}
