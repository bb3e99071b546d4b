/*
 * A progress listener that never asks for cancellation and only writes each update to the debug
 * log.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.common.node.Node2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class LoggingSink
  implements ProgressListener
{
  static final Logger logger = LoggerFactory.getLogger(LoggingSink.class);

  @Override
  public boolean isCancelled()
  {
    return false;
  }

  /**
   * Logs the node, pn, max and flags values; startDate, skipped and phraseVersion are not
   * recorded.
   */
  @Override
  public void update(Node2 readID, int pn, int max, int flags, long startDate, int skipped, int phraseVersion)
  {
    logger.debug(StringDecryptor.decrypt("") + readID + StringDecryptor.decrypt("") + pn + StringDecryptor.decrypt("") + max + StringDecryptor.decrypt("") + flags + StringDecryptor.decrypt(""));
  }
}
