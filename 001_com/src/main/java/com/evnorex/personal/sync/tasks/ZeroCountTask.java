/*
 * Passes a fixed zero value and a tag read once from the localized messages to the SetCountTask
 * base; only the node key varies.
 */
package com.evnorex.personal.sync.tasks;

import unnamed.StringDecoder;

public final class ZeroCountTask extends SetCountTask
{
  private static final String tag;

  static
  {
    tag = com.evnorex.personal.view.Messages.getInstance()
                                              .getString(StringDecoder.decode(""));
  }


  public ZeroCountTask(Integer nodeKey, 
                       com.evnorex.common.text.DbSession session)
  {
    super(ZeroCountTask.tag, nodeKey, new Integer(0), session);
  }
}
