/*
 * A TextTask for a target node whose title is a localized string looked up once when the class
 * loads; the third superclass argument is always null.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;

import unnamed.StringDecoder;

public final class DefaultTask extends TextTask
{
  private static final String title;

  static {
    title = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecoder.decode(""));
  }

  public DefaultTask(final Node2 targetKey, final DbSession session)
  {
    super(DefaultTask.title, targetKey, null, session);
  }
}
