package com.evnorex.personal.core;

import com.evnorex.personal.license.LicenseGate;
import com.evnorex.personal.view.MainFrame;

/**
 * The "pro features" command: tells the user which features the edition they run lacks. It unlocks
 * nothing; the licence checks of LicenseGate decide as before.
 */
public final class ProFeatures
{
  private ProFeatures()
  {
  }

  /** Shows the licence notice of the pro features over the window (nothing when the licence already has them). */
  public static void launch(MainFrame owner)
  {
    if (!LicenseGate.isLicensed())
      LicenseGate.showLicenseNotice(2);
  }
}
