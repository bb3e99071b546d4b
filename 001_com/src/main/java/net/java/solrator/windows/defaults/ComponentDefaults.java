/*
 * Registers three entries in the shared UIManager defaults when a theme installs: a DashedBorder,
 * a WindowsBorderDefaults instance and a string, each under a key from StringDecryptor. Support is
 * left to the context's isApplicable check. Uninstall does nothing, so the entries stay after
 * removal.
 */
package net.java.solrator.windows.defaults;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import net.java.solrator.ThemeContext;
import net.java.solrator.ThemeSpec;
import net.java.solrator.windows.common.WindowsBorderDefaults;
import net.java.solrator.windows.xp.DashedBorder;
import unnamed.StringDecryptor;

public final class ComponentDefaults implements ThemeSpec {
  public void uninstall() {
  }

  public void installDefaults(ThemeContext themeContext) {
    UIDefaults defs = UIManager.getDefaults();

    defs.put(StringDecryptor.decryptXorString(""), new DashedBorder());
    defs.put(StringDecryptor.decryptXorString(""), new WindowsBorderDefaults());
    defs.put(StringDecryptor.decryptXorString(""), "");
  }

  public boolean isSupported(ThemeContext themeContext) {
    return themeContext.isApplicable();
  }
}
