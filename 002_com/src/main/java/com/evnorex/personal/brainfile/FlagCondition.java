/*
 * Reports valid exactly when the wrapped settings' hasChanged field is true at the moment of the
 * check.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.common.Checkable;
import com.evnorex.personal.settings.Settings;

public final class FlagCondition
  implements Checkable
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
