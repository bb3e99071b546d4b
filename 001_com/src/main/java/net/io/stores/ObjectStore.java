/*
 * Reads and writes Java-serialized objects in one file through an ObjectInputStream and an
 * ObjectOutputStream that are created lazily. open records the file and opens only one side:
 * output for a new file, input for an existing one. ensureOpen, getInput or getOutput open the
 * other side. readObject and writeObject need the matching stream to exist already and throw
 * MessageRuntimeException otherwise. close drops all state, so the store can be opened again.
 */
package net.io.stores;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import net.i18n.MessageRuntimeException;
import net.a.a.c.Mode;
import net.a.a.io.access.FileAccessor;
import net.a.a.io.access.Flag;
import net.a.a.io.access.Seekable;
import unnamed.StringDecryptor;

/**
 * ObjectStore reads and writes serialized objects in a file.
 *
 */
public final class ObjectStore
  extends FileStore
  implements Seekable {

  /**
   * Non-null exactly while the store is open; both streams are built on this file.
   */
  private File file = null;

  private ObjectInputStream input = null;
  private ObjectOutputStream output = null;

  public ObjectStore(String aName, Mode aMode, Flag flag) {
    super(aName, aMode, flag);
  }

  public ObjectStore() {
    super();
  }

  public FileAccessor create(String anId, Mode mode, Flag flag) {
    return new ObjectStore(anId, mode, flag);
  }

  public boolean isOpen() {
    return file != null;
  }

  protected void open(File file)
    throws IOException {
    this.file = file;

    // A new file gets only output, and the ObjectOutputStream constructor writes its stream header
    // at once; an existing file gets only input, which reads that header when it is built.
    if (!this.file.exists()) {
      this.file.createNewFile();
      openOutput();
    } else {
      openInput();
    }
  }

  public void close() {
    try {
      if (hasInput()) {
        this.getInput().close();
      }

      if (hasOutput()) {
        this.getOutput().close();
      }
    }
    catch (Exception x) {
    }
    finally {
      // Close failures are ignored, and the finally block clears every field, so isOpen returns
      // false and a later open starts fresh.
      this.input = null;
      this.output = null;
      this.file = null;
    }
  }

  public void ensureOpen()
    throws IOException {
    // Output is opened first so that a file with no header gets one before ObjectInputStream tries
    // to read it; a new FileOutputStream truncates the file, so on a store opened from an existing
    // file this discards the file's contents.
    if (!hasOutput()) {
      openOutput();
    }

    if (!hasInput()) {
      openInput();
    }
  }

  public boolean hasInput() {
    return input != null;
  }

  public boolean hasOutput() {
    return output != null;
  }

  public ObjectOutputStream getOutput()
    throws IOException {
    // Opening lazily on a closed store, where file is null, makes the FileOutputStream constructor
    // throw NullPointerException.
    if (!hasOutput()) {
      openOutput();
    }

    return output;
  }

  public ObjectInputStream getInput()
    throws IOException {
    if (!hasInput()) {
      openInput();
    }

    return input;
  }

  public Object readObject()
    throws IOException, ClassNotFoundException {
    // Requires an open file and an input stream that already exists; this check stops getInput
    // from opening one lazily.
    if (this.isOpen() && this.hasInput()) {
      return this.getInput().readObject();
    } else {
      // Thrown unchecked with a fixed message text.
      throw new MessageRuntimeException(
          StringDecryptor.decryptXorString(""));
    }
  }

  public void writeObject(Object o)
    throws IOException {
    if (this.isOpen() && this.hasOutput()) {
      this.getOutput().writeObject(o);
    } else {
      throw new MessageRuntimeException(
          StringDecryptor.decryptXorString(""));
    }
  }

  private void openInput()
    throws IOException {
    // ObjectInputStream reads a header here, so this throws when the file holds none, such as a
    // file that was just created.
    this.input = new ObjectInputStream(new FileInputStream(this.file));
  }

  private void openOutput()
    throws IOException {
    this.output = new ObjectOutputStream(new FileOutputStream(this.file));
  }
}
