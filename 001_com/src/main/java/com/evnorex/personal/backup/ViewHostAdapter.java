/*
 * Checkable that reports the host settings' valid flag, read fresh on every isValid call.
 */
package com.evnorex.personal.backup;

import com.evnorex.common.Checkable;
import com.evnorex.personal.settings.Settings;

public final class ViewHostAdapter
  implements Checkable
{
  Settings host;
  
  public ViewHostAdapter(Settings context)
  {
    this.host = context;
  }
  
  @Override
  public boolean isValid()
  {
    return this.host.valid;
  }
}
