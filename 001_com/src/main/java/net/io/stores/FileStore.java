/*
 * Builds a store's file name from its Mode and Flag using fixed lookup tables filled in the static
 * block. Each Mode maps to an extension text and each Flag to a FileNames pair. buildFileName then
 * either puts the flag's suffix after the extension or puts its prefix before it, depending on the
 * flag and on Messages.getPlatform(). All these texts come from StringDecryptor.decryptXorString
 * calls made once when the class loads.
 */
package net.io.stores;

import java.util.HashMap;
import java.util.Map;

import net.i18n.Messages;
import net.a.a.c.Mode;
import net.a.a.io.access.BaseStore;
import net.a.a.io.access.Flag;
import unnamed.StringDecryptor;

/**
 * FileStore builds the file names of file based stores.
 *
 */
public abstract class FileStore
  extends BaseStore {

  private static final String RESERVED_TEXT = StringDecryptor.decryptXorString("");
  private static final String SPARE_TEXT;
  private static final Map fileNames;
  private static final String EXTRA_TEXT = StringDecryptor.decryptXorString("");
  private static final String ADDITIONAL_TEXT;
  private static final Map extensions;

  static {
    SPARE_TEXT = StringDecryptor.decryptXorString("");
    ADDITIONAL_TEXT = StringDecryptor.decryptXorString("");
    // Capacity 4 with load factor 1 holds the four Mode entries without resizing; fileNames below
    // does the same for its three Flags.
    extensions = new HashMap(4, 1.0f);
    extensions.put(Mode.PLAIN, StringDecryptor.decryptXorString(""));
    extensions.put(Mode.BINARY, StringDecryptor.decryptXorString(""));
    extensions.put(Mode.SERIAL, 
      StringDecryptor.decryptXorString(""));
    extensions.put(Mode.INDEXED, 
      StringDecryptor.decryptXorString(""));
    fileNames = new HashMap(3, 1.0f);
    fileNames.put(Flag.SYSTEM, 
      new FileNames(StringDecryptor.decryptXorString(""), 
        StringDecryptor.decryptXorString("")));
    fileNames.put(Flag.USER, 
      new FileNames(StringDecryptor.decryptXorString(""), 
        StringDecryptor.decryptXorString("")));
    fileNames.put(Flag.LOCAL, 
      new FileNames(StringDecryptor.decryptXorString(""), 
        StringDecryptor.decryptXorString("")));
  }

  public FileStore(String aName, Mode aMode, Flag flag) {
    super(aName, aMode, flag);
  }

  public FileStore() {
    super();
  }

  protected String buildFileName() {
    final String ext = this.extensionFor(this.getMode());

    // LOCAL stores and the FIRST_OS platform put the extension first and the flag's suffix after
    // it; every other case puts the prefix first.
    if ((this.getFlag() == Flag.LOCAL) ||
        (Messages.getPlatform() == Messages.FIRST_OS)) {
      return suffixName(ext, fileNamesFor(this.getFlag()).suffix);
    } else {
      return prefixName(ext, fileNamesFor(this.getFlag()).prefix);
    }
  }

  private String extensionFor(Mode m) {
    // A Mode missing from the table gives null, which StringBuffer.append writes as the text null.
    return (String) extensions.get(m);
  }

  private FileNames fileNamesFor(Flag flag) {
    // A Flag missing from the table gives null, and the field access in buildFileName then throws
    // NullPointerException.
    return (FileNames) fileNames.get(flag);
  }

  private String prefixName(String aName, String aPrefix) {
    // The prefix, then a fixed separator text, then the extension.
    return new StringBuffer().append(aPrefix).append(StringDecryptor.decryptXorString("")).
      append(aName).toString();
  }

  private String suffixName(String aName, String aSuffix) {
    return new StringBuffer().append(aName).append(StringDecryptor.decryptXorString("")).
      append(aSuffix).toString();
  }

  /**
   * Pairs the text placed after the extension with the text placed before it, one pair per Flag;
   * the constructor takes the suffix first.
   */
  private static final class FileNames {
    String suffix;
    String prefix;

    public FileNames(String aSuffix, String aPrefixTemplate) {
      this.suffix = aSuffix;
      this.prefix = aPrefixTemplate;
    }
  }
}
