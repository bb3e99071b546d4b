package com.evnorex.personal.support;

import java.util.prefs.AbstractPreferences;
import java.util.prefs.BackingStoreException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SingleValuePreferences extends AbstractPreferences {
  
	final static Logger log = LoggerFactory.getLogger(SingleValuePreferences.class);
  private static SingleValuePreferences instance = new SingleValuePreferences();
  private String value;

  @Override
  public String get(String key, String def) {
    return value;
  }

  @Override
  public void put(String key, String value) {
    this.value = value;
  }

  @Override
  protected AbstractPreferences childSpi(String name) {
    return null;
  }

  @Override
  protected String[] childrenNamesSpi() throws BackingStoreException {
    return null;
  }

  @Override
  protected void flushSpi() throws BackingStoreException {}

  @Override
  protected String getSpi(String key) {
    return null;
  }

  @Override
  protected String[] keysSpi() throws BackingStoreException {
    return null;
  }

  @Override
  protected void putSpi(String key, String value) {}

  @Override
  protected void removeNodeSpi() throws BackingStoreException {}

  @Override
  protected void removeSpi(String key) {}

  @Override
  protected void syncSpi() throws BackingStoreException {}
  
  // Converts text to a byte array through the Preferences byte-array decoding
  public synchronized static byte[] toBytes(String text) {
    instance.put(null, text);
    return instance.getByteArray(null, null);
  }

  public synchronized static String fromBytes(byte[] data) {
  	// Reuse a single, static instance
    instance.putByteArray(null, data);
    return instance.get(null, null);
  }
  
  private SingleValuePreferences() {
  	super(null, unnamed.x.d(""));
  }
  
  public static void main(String[] args) throws Exception {
  	String data = unnamed.x.d("");
  	String result;
  	log.info(unnamed.x.d("") + data);
  	result = SingleValuePreferences.fromBytes(data.getBytes(unnamed.x.d("")));
  	log.info(unnamed.x.d("") + result);
  	result = unnamed.x.d("");
  	result = result.substring(unnamed.x.d("").length(), result.lastIndexOf(unnamed.x.d("")));
  	log.info(unnamed.x.d("") + new String(SingleValuePreferences.toBytes(result)));
  }
}
