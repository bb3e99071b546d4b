package com.evnorex.personal.brainfile;

import com.evnorex.common.Verifiable;
import com.evnorex.personal.settings.Settings;

public final class FlagCondition
  implements Verifiable
{
  Settings settings;

  public FlagCondition(Settings settings)
  {
    this.settings = settings;
  }

  @Override
  public boolean isValid() {
    return this.settings.hasChanged;
  }
}
