/*
 * A BaseClient that opens no paths: openPath always returns null, so the inherited openRoot does
 * too. resolvePath always throws, and isConnected reports true whatever setConnected stored.
 */
package com.evnorex.server.request;

import com.evnorex.cache.links.ThoughtNode;
import unnamed.StringDecryptor;

import java.net.URL;

public final class OfflineClient extends BaseClient {

  private URL url;

  @Override
  public String toString() {

    StringBuffer buffer = new StringBuffer(StringDecryptor.decryptXorString(""));
    buffer.append(super.toString());
    buffer.append(StringDecryptor.decryptXorString(""));
    return buffer.toString();
  }

  @Override
  public ThoughtNode openPath(String value) throws Exception {
    return null;
  }

  public ThoughtNode resolvePath(String foot) throws Exception {
    throw new Exception(StringDecryptor.decryptXorString(""));
  }

  @Override
  public boolean isConnected() {
    return true;
  }

  public OfflineClient(URL url) {

    this.url = null;
    this.url = url;
  }

  public int getLevel() {
    return 1;
  }
}
