/*
 * Logs cache change events at debug level and reports itself as not read-only.
 */
package com.evnorex.personal.backup;

import com.evnorex.common.node.Node2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class DebugLogListener
  implements CacheListener
{
  static final Logger LOG = LoggerFactory.getLogger(DebugLogListener.class);
  
  @Override
  public boolean isReadOnly()
  {
    return false;
  }
  
  @Override
  public void onChanged(Node2 item, int action, int type, int index, long end, int start, int count)
  {
    // Only item, action, type and index go into the message; end, start and count are not logged.
    LOG.debug(new StringBuilder(StringDecryptor.decrypt("")).append(item).append(StringDecryptor.decrypt("")).append(action).append(StringDecryptor.decrypt("")).append(type).append(StringDecryptor.decrypt("")).append(index).append(StringDecryptor.decrypt("")).toString());
  }
}
