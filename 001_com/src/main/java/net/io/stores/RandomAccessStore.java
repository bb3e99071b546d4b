/*
 * Gives line, byte and seek access to a file through a RandomAccessFile opened in the access mode
 * held in the mode field. open must come before the other calls. Only readLine checks isOpen;
 * size, read, seek and position call the file directly.
 */
package net.io.stores;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import net.i18n.MessageRuntimeException;
import net.a.a.c.Mode;
import net.a.a.io.access.FileAccessor;
import net.a.a.io.access.Flag;
import unnamed.StringDecryptor;

/**
 * RandomAccessStore reads and writes a file through a RandomAccessFile.
 *
 */
public final class RandomAccessStore
  extends PositionedStore {

  /**
   * The access-mode text handed to RandomAccessFile; the no-argument constructor leaves it null.
   */
  protected String mode;
  public static final String ACCESS_MODE = StringDecryptor.decryptXorString("");
  public static final String OTHER_ACCESS_MODE = StringDecryptor.decryptXorString("");
  private RandomAccessFile file = null;

  public RandomAccessStore() {
    super();
  }

  public RandomAccessStore(String aName, Mode aMode, Flag flag) {
    // Supplies a fixed default access mode; create builds its instances through this constructor.
    this(aName, aMode, flag, StringDecryptor.decryptXorString(""));
  }

  public RandomAccessStore(String aName, Mode aMode, Flag flag, String aMode2) {
    super(aName, aMode, flag);
    this.mode = aMode2;
  }

  public FileAccessor create(String anId, Mode mode, Flag flag) {
    return new RandomAccessStore(anId, mode, flag);
  }

  protected void open(File aFile)
    throws IOException {
    // RandomAccessFile rejects any mode text other than r, rw, rws and rwd with
    // IllegalArgumentException.
    this.file = new RandomAccessFile(aFile, this.mode);
  }

  public boolean isOpen() {
    return this.file != null;
  }

  public void close() {
    try {
      // On a store that was never opened, file is null, and the catch swallows the resulting
      // NullPointerException like any other close failure.
      this.file.close();
    }
    catch (Exception x) {
    }
    finally {
      this.file = null;
    }
  }

  /**
   * Delegates without an isOpen check, so when nothing is open this and the methods below throw
   * NullPointerException.
   */
  public long size()
    throws IOException {
    return this.file.length();
  }

  public String readLine()
    throws IOException {
    if (this.isOpen()) {
      // Returns null at end of file, as RandomAccessFile.readLine does.
      return this.file.readLine();
    } else {
      throw new MessageRuntimeException(StringDecryptor.decryptXorString(""));
    }
  }

  public int read()
    throws IOException {
    // Returns -1 at end of file.
    return this.file.read();
  }

  public void seek(long offset)
    throws IOException {
    this.file.seek(offset);
  }

  public long position()
    throws IOException {
    return this.file.getFilePointer();
  }
}
