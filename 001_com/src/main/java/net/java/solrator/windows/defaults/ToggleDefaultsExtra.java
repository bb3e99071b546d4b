/*
 * Writes four Boolean.TRUE flags and a string into the shared UIManager defaults on install.
 * Support follows the context's isApplicable result, and uninstall is empty, so nothing written
 * here is removed.
 */
package net.java.solrator.windows.defaults;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import net.java.solrator.ThemeContext;
import net.java.solrator.ThemeSpec;
import unnamed.StringDecryptor;

public final class ToggleDefaultsExtra implements ThemeSpec {
  public boolean isSupported(ThemeContext themeContext) {
    return themeContext.isApplicable();
  }

  public void uninstall() {
  }

  public void installDefaults(ThemeContext themeContext) {
    UIDefaults defs = UIManager.getDefaults();

    defs.put(StringDecryptor.decryptXorString(""), Boolean.TRUE);
    defs.put(StringDecryptor.decryptXorString(""), Boolean.TRUE);
    defs.put(StringDecryptor.decryptXorString(""), Boolean.TRUE);
    defs.put(StringDecryptor.decryptXorString(""), Boolean.TRUE);
    defs.put(StringDecryptor.decryptXorString(""), "");
  }
}
