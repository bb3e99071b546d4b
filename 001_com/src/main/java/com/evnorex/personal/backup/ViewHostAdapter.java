package com.evnorex.personal.backup;

import com.evnorex.common.Checkable;
import com.evnorex.personal.model.AppSettings;

public final class ViewHostAdapter
  implements Checkable
{
  AppSettings host;
  
  public ViewHostAdapter(AppSettings context)
  {
    this.host = context;
  }
  
  @Override
  public boolean isValid()
  {
    return this.host.valid;
  }
}
