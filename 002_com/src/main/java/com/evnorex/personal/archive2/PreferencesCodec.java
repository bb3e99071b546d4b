/*
 * Converts between byte arrays and strings by reusing the encoding in AbstractPreferences.
 * putByteArray Base64-encodes its bytes and hands the text to put, and getByteArray reads the text
 * back through get and decodes it. put and get are overridden to hold one string in memory with no
 * key and no backing store. fromBytes and toBytes make one put/get pair on the single shared
 * instance and are synchronized, so two callers cannot overwrite each other's stored string
 * between the two steps.
 */
package com.evnorex.personal.archive2;

import java.util.prefs.AbstractPreferences;
import java.util.prefs.BackingStoreException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PreferencesCodec extends AbstractPreferences {

  static final Logger LOG = LoggerFactory.getLogger(PreferencesCodec.class);

  public static void main(final String[] args) throws Exception {
    String text = unnamed.z.c("");
    LOG.info(new StringBuilder(unnamed.z.c("")).append(text).toString());
    text = fromBytes(text.getBytes(unnamed.z.c("")));
    LOG.info(new StringBuilder(unnamed.z.c("")).append(text).toString());
    text = unnamed.z.c("");
    // Drops a fixed leading prefix and everything from the last occurrence of a fixed marker,
    // leaving only the encoded body for toBytes.
    text = text.substring(unnamed.z.c("").length(), text.lastIndexOf(unnamed.z.c("")));
    // The decoded bytes are turned into text with the platform default charset.
    LOG.info(new StringBuilder(unnamed.z.c("")).append(new String(toBytes(text))).toString());
  }

  public static synchronized String fromBytes(final byte[] data) {
    INSTANCE.putByteArray(null, data);
    return INSTANCE.get(null, null);
  }

  /**
   * getByteArray returns its default, null here, when the stored text is null or is not valid
   * Base64.
   */
  public static synchronized byte[] toBytes(final String encoded) {
    INSTANCE.put(null, encoded);
    return INSTANCE.getByteArray(null, null);
  }

  private static PreferencesCodec INSTANCE = new PreferencesCodec();

  private PreferencesCodec() {
    super(null, unnamed.z.c(""));
  }

  @Override
  protected String getSpi(final String arg0) {
    return null;
  }

  @Override
  public void put(final String key, final String value) {
    storedValue = value;
  }

  @Override
  public String get(final String key, final String deflt) {
    return storedValue;
  }

  @Override
  protected void putSpi(final String arg0, final String arg1) {}

  private String storedValue;

  @Override
  protected void removeSpi(final String arg0) {}

  @Override
  protected void removeNodeSpi() throws BackingStoreException {}

  @Override
  protected String[] keysSpi() throws BackingStoreException {
    return null;
  }

  @Override
  protected String[] childrenNamesSpi() throws BackingStoreException {
    return null;
  }

  @Override
  protected AbstractPreferences childSpi(final String arg0) {
    return null;
  }

  @Override
  protected void syncSpi() throws BackingStoreException {}

  @Override
  protected void flushSpi() throws BackingStoreException {}
}
