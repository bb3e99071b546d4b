/*
 * Reads a whole file as characters by mapping it read-only and decoding it at once into a
 * CharBuffer. Reads, line reads and seeks are then served from that buffer's position. Offsets
 * passed to seek and returned by position are character indexes in the decoded text, while size
 * reports the channel's length in bytes. open must run before any read, and close drops both the
 * buffer and the channel.
 */
package net.io.stores;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.CharBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

import net.i18n.MessageRuntimeException;
import net.a.a.c.Mode;
import net.a.a.io.access.FileAccessor;
import net.a.a.io.access.Flag;
import unnamed.StringDecryptor;

/**
 * TextReader reads text from a memory-mapped file.
 *
 */
public final class TextReader
  extends PositionedStore {

  /**
   * The whole decoded file; its position is the cursor that read, readLine and seek share.
   */
  private CharBuffer buffer = null;
  private FileChannel channel = null;

  public TextReader(String aName, Mode aMode, Flag flag) {
    super(aName, aMode, flag);
  }

  public TextReader() {
    super();
  }

  public FileAccessor create(String anId, Mode mode, Flag flag) {
    return new TextReader(anId, mode, flag);
  }

  public boolean isOpen() {
    return this.channel != null;
  }

  public void close() {
    try {
      // Cleared before the channel is closed, so the buffer is gone even when close throws.
      this.buffer = null;
      this.channel.close();
    }
    catch (IOException x) {
    }
    finally {
      this.channel = null;
    }
  }

  public int read()
    throws IOException {
    // A relative get moves the cursor one ahead; at the end it throws BufferUnderflowException
    // instead of returning -1.
    return this.buffer.get();
  }

  public long size()
    throws IOException {
    // Counts the file's bytes, which can differ from the number of decoded characters.
    return this.channel.size();
  }

  public String readLine()
    throws IOException {
    if (this.isOpen()) {
      char curChar = '\uffff';
      boolean fReadDone = false;
      StringBuffer lineBuffer = new StringBuffer();

      while (!fReadDone) {
        // the end of the buffer reads as '\uffff'
        if (!buffer.hasRemaining()) {
          curChar = '\uffff';
        } else {
          // An absolute get at the cursor, then the cursor moves one ahead, the same as a relative
          // get.
          curChar = buffer.get((int) this.position());
          buffer.position((int) this.position() + 1);
        }

        switch (curChar) {
          case '\r': {
            fReadDone = true;

            // A \r followed by \n counts as one line end, and both characters are consumed.
            if (buffer.hasRemaining() && buffer.get((int) this.position()) == '\n') {
              buffer.position((int) this.position() + 1);
            }

            break;
          }

          case '\n':
          case '\uffff':  {
            fReadDone = true;
            break;
          }

          default: {
            lineBuffer.append(curChar);
          }
        }
      }

      // For the text ab\r\ncd, calls return ab, then cd, then null; null comes only when the end
      // is reached with nothing collected.
      return (curChar == '\uffff') && (lineBuffer.length() == 0) 
        ? null : lineBuffer.toString();
    }

    throw new MessageRuntimeException(StringDecryptor.decryptXorString(""));
  }

  protected void open(File aFile)
    throws IOException {
    // The FileInputStream can be reached only through the channel, which close shuts.
    this.channel = new FileInputStream(aFile).getChannel();

    Charset cs = Charset.forName(StringDecryptor.decryptXorString(""));
    CharsetDecoder cd = cs.newDecoder();

    // Maps the whole file from offset 0 and decodes it in one step, giving a buffer positioned at
    // 0; FileChannel.map refuses sizes above Integer.MAX_VALUE.
    this.buffer = cd.decode(this.channel.map(FileChannel.MapMode.READ_ONLY, 
        0, this.channel.size()));
  }

  public void seek(long offset)
    throws IOException {
    // The offset is a character index cast to int; Buffer.position throws IllegalArgumentException
    // for values below 0 or past the limit.
    buffer.position((int) offset);
  }

  public long position()
    throws IOException {
    return buffer.position();
  }
}
