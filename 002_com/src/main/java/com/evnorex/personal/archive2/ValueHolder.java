package com.evnorex.personal.archive2;

import unnamed.StringDecryptor;

/*** Holds a text value and an index.
 */

public final class ValueHolder
{
/* Current text.
 */
  private String text = StringDecryptor.decrypt("");

/* Current index.
 */
  public int index;

  public static final int UNSET = -1;

  public static final int IDLE = 0;

  public static final int ACTIVE = 1;

  public void setText(String v)
  {
    text = v;
  }

  public String getText()
  {
    return (text);
  }
}
