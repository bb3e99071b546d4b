/*
 * Static checks on a named map of an item: one tests whether an entry exists at all, the other
 * whether an integer entry equals one.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.model.Item;
import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValue;

import unnamed.StringDecryptor;

public final class StateChecks
{
  public static boolean hasValue(Item item)
  {
    boolean hasIt = false;
    NodeMap field = item.getMap(StringDecryptor.decrypt(""));
    if (field != null)
    {
      Object value = field.get(StringDecryptor.decrypt(""));
      if (value != null) {
        hasIt = true;
      }
    }
    return hasIt;
  }

  public static boolean isFlagSet(Item item) {
    NodeMap map = item.getMap(StringDecryptor.decrypt(""));
    if (map != null) {
      TypedValue v = map.get(StringDecryptor.decrypt(""));

      // A missing entry counts as zero and so reads as unset; a present value must be an Integer
      // or the cast fails.
      int flag = v == null ? 0 : ((Integer)v.getValue()).intValue();
      if (flag == 1) {
        return true;
      }
    }
    return false;
  }
}
