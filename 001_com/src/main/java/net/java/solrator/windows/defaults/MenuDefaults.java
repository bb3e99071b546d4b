/*
 * Adjusts menu-related UIManager entries when a theme installs and restores some of them on
 * uninstall. installDefaults builds a bevel border from four UIManager colors for unthemed
 * contexts, adds table-related entries only when a system property is set, and always installs a
 * DashedBorder. uninstall passes four keys to copyDefaults, which copies their look-and-feel
 * values back over the current UIManager entries.
 */
package net.java.solrator.windows.defaults;

import java.awt.Color;
import java.awt.SystemColor;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import net.java.solrator.ThemeContext;
import net.java.solrator.ThemeSpec;
import net.java.solrator.windows.xp.DashedBorder;
import net.java.solrator.windows.xp.XPTableUI;
import unnamed.StringDecryptor;

public final class MenuDefaults implements ThemeSpec {
  // Copies the given keys from the look-and-feel defaults back into UIManager
  void copyDefaults(String[] strings) {
    UIDefaults defs = UIManager.getLookAndFeelDefaults();

    // Walks the keys from last to first. A key whose look-and-feel value is null is skipped, so
    // any current UIManager entry for it stays.
    for(int i = strings.length - 1; i >= 0; --i) {
      Object value = defs.get(strings[i]);

      if (value != null) {
        UIManager.put(strings[i], value);
      }
    }

  }

  /**
   * Filled by installDefaults on first use through loadClass; later calls reuse it instead of
   * looking the class up again.
   */
  static Class cachedClass;

  public void installDefaults(ThemeContext themeContext) {
    if (!themeContext.isThemed()) {
      Color highlightInner = UIManager.getColor(StringDecryptor.decryptXorString(""));
      Color highlightOuter = UIManager.getColor(StringDecryptor.decryptXorString(""));
      Color shadowInner = UIManager.getColor(StringDecryptor.decryptXorString(""));
      Color shadowOuter = UIManager.getColor(StringDecryptor.decryptXorString(""));
      // Bevel type 1 is BevelBorder.LOWERED. The colors go in the constructor's order: highlight
      // outer, highlight inner, shadow outer, shadow inner.
      Border border = new BorderUIResource.BevelBorderUIResource(1, highlightOuter, highlightInner, shadowOuter, shadowInner);

      UIManager.put(StringDecryptor.decryptXorString(""), border);
    }

    if (System.getProperty(StringDecryptor.decryptXorString("")) != null) {
      // Runs only when the named system property is present. The class's name, not the class
      // itself, is then stored.
      Class type = cachedClass == null ? (cachedClass = loadClass(StringDecryptor.decryptXorString(""))) : cachedClass;

      UIManager.put(StringDecryptor.decryptXorString(""), type.getName());
      UIManager.put(StringDecryptor.decryptXorString(""), XPTableUI.NO_GRID_MODE);
      UIManager.put(StringDecryptor.decryptXorString(""), new ColorUIResource(SystemColor.controlHighlight));
    }

    UIManager.put(StringDecryptor.decryptXorString(""), new DashedBorder());
  }

  public boolean isSupported(ThemeContext themeContext) {
    return themeContext.isApplicable();
  }

  public void uninstall() {
    this.copyDefaults(new String[]{StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")});
  }

  /**
   * A missing class is rethrown as NoClassDefFoundError carrying the original message, so callers
   * need no checked-exception handling.
   */
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
