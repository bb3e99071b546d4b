package org.apache.upload.cache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream
{

  // position in input stream of process
  protected int position = 0;
  // length of current bytes being read in buffer
  protected int bufferLength = 0;
  // current position for next read from buffer
  protected int bufferPos = 0;
  // expected length of the input stream
  protected long expectedLength = -1;
  // maximum length of the input stream
  protected long maxLength = -1;
  // buffer to store bytes read from input stream
  protected byte[] buffer;
  // whether or not the expected length has been reached
  protected boolean exhausted = false;
  // whether or not size limit has been exceeded
  protected boolean sizeExceeded = false;
  // input stream to read bytes from
  protected InputStream input;
  // size of buffer
  protected int bufferSize = 8192;

  /**
   * Creates a LimitedInputStream and fills its buffer.
   * 
   * @param input Stream to get bytes from
   * @param bufferSize size of buffer to use
   * @param expectedLength Expected length of input stream
   * @param maxLength Maximum length of input stream that can be read
   * @exception IOException
   */
  public LimitedInputStream( InputStream input, int bufferSize, long expectedLength, long maxLength ) throws IOException
  {
    this.input = input;
    this.bufferSize = bufferSize;
    this.expectedLength = expectedLength;
    this.maxLength = maxLength;
    if ( ( maxLength != -1 ) && ( maxLength < expectedLength ) )
    {
      throw new InvalidLimitException( maxLength );
    }
    buffer = new byte[bufferSize];
    fillBuffer();
  }

  /**
   * Returns true if size of stream exceeded limit.
   * 
   * @return True or false
   **/
  public boolean isSizeExceeded()
  {
    return sizeExceeded;
  }

  /**
   * Reads a line from the stream into the given array.
   * 
   * @param b Bytes to be read
   * @param off Offset
   * @param len Length
   * @return Number of bytes read, or -1 at the end of the stream
   * @exception IOException
   */
  public int readLineInto( byte[] b, int off, int len ) throws IOException
  {
    int i = 0;
    int ch = -1;
    ch = read();
    if ( ch == -1 )
    {
      return -1;
    }
    while ( ( ch != -1 ) && ( i < len ) && ( ch != '\n' ) )
    {
      b[off] = (byte) ch;
      i++;
      off++;
      ch = read();
    }
    return i;
  }

  /**
   * Returns true if the expected length of the stream has been reached.
   * 
   * @return True or false
   **/
  public boolean isExhausted()
  {
    return exhausted;
  }

  /**
   * Wrapper for mark()
   * 
   * @param readLimit Limit passed in to read method
   **/
  public void mark( int readLimit )
  {
    input.mark( readLimit );
  }

  /**
   * Wrapper for markSupported()
   * 
   * @return True or false
   **/
  public boolean markSupported()
  {
    return input.markSupported();
  }

  /**
   * Overrides close.
   * 
   * @exception IOException
   */
  public void close() throws IOException
  {
    input.close();
  }

  /**
   * Reads bytes one at a time into the given array.
   * 
   * @param b Bytes to be read
   * @param off Offset
   * @param len Length
   * @return Bytes read, or -1 at the end of the stream
   * @exception IOException
   */
  public int read( byte[] b, int off, int len ) throws IOException
  {
    int i = 0;
    int ch = -1;
    ch = read();
    if ( ch == -1 )
    {
      return -1;
    }
    while ( ( ch != -1 ) && ( i < len ) )
    {
      b[off] = (byte) ch;
      ch = read();
      i++;
      off++;
    }
    return i;
  }

  /**
   * Overrides read in InputStream
   * 
   * @return Character read
   * @exception IOException
   */
  public int read() throws IOException
  {
    if ( sizeExceeded )
    {
      throw new InvalidLimitException( maxLength );
    }
    if ( !exhausted )
    {
      if ( buffer == null )
      {
        return -1;
      }
      else if ( bufferPos < bufferLength )
      {
        return (char) buffer[bufferPos++];
      }
      else
      {
        fillBuffer();
        return read();
      }
    }
    else
    {
      throw new ReadLimitException( expectedLength );
    }
  }

  /**
   * Wrapper for reset()
   * 
   **/
  public void reset() throws IOException
  {
    input.reset();
  }

  /**
   * Returns available bytes in buffer.
   * 
   * @return Available bytes
   **/
  public int available()
  {
    return bufferLength - bufferPos;
  }

  /**
   * Reads bytes into a byte array
   * 
   * @param b Byte array
   * @exception IOException
   */
  public int read( byte[] b ) throws IOException
  {
    return read( b, 0, b.length );
  }

  /**
   * Fill buffer with bytes read from inputstream.
   * 
   * @exception IOException
   */
  protected void fillBuffer() throws IOException
  {
    if ( ( bufferPos <= -1 ) || ( bufferLength <= -1 ) )
    {
      return;
    }
    // always read extra byte that we should toss out to make sure that if the stream is exhausted, we know about it.
    // toss out that extra byte at end.
    int expectedLengthLeft = Math.min( bufferSize, (int) expectedLength + 1 - position );
    if ( expectedLengthLeft == 0 )
    {
      exhausted = true;
    }
    if ( ( maxLength > -1 ) && ( expectedLengthLeft > 0 ) )
    {
      expectedLengthLeft = Math.min( expectedLengthLeft, (int) maxLength - position );
      if ( expectedLengthLeft == 0 )
      {
        sizeExceeded = true;
      }
    }
    int length = -1;
    if ( expectedLengthLeft > 0 )
    {
      length = input.read( buffer, 0, expectedLengthLeft );
    }
    if ( length == -1 )
    {
      buffer = null;
      bufferPos = -1;
      bufferLength = -1;
      return;
    }
    else
    {
      bufferLength = length;
      position = position + length;
      bufferPos = 0;
    }
  }

  /**
   * Reads a line from the stream into a byte array.
   * 
   * @return Line read, or null at the end of the stream
   * @exception IOException
   */
  public byte[] readLine() throws IOException
  {
    int ch = read();
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    if ( -1 == ch )
    {
      return null;
    }
    while ( ( ch != -1 ) && ( ch != '\n' ) )
    {
      bos.write( ch );
      ch = read();
    }
    return bos.toByteArray();
  }

}
