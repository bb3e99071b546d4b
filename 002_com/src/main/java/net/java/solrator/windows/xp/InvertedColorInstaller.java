/*
 * For XP-style theme states, install reads two colors from the UIManager, stores their RGB
 * inverses under two other keys and sets one more default to a string. uninstall does nothing, so
 * these values stay in place after the hook is removed.
 */
package net.java.solrator.windows.xp;

import java.awt.Color;

import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

import net.java.solrator.ThemeHook;
import net.java.solrator.ThemeState;
import unnamed.StringDecryptor;

/**
 * Installs inverted copies of two UI colors.
 *
 */
public final class InvertedColorInstaller
    implements ThemeHook {

  public boolean isSupported(final ThemeState themeState) {
    return themeState.isXPStyle();
  }

  public void install(final ThemeState ts) {
    final Color firstColor = UIManager.getColor(StringDecryptor.decrypt(""));
    final Color secondColor = UIManager.getColor(StringDecryptor.decrypt(""));
    // Each channel becomes 255 minus its value, so (10, 200, 255) turns into (245, 55, 0). Alpha
    // is not carried over. If a key has no color, getColor returns null and this line throws
    // NullPointerException.
    final ColorUIResource invertedFirstColor = new ColorUIResource(255 - firstColor.getRed(),
      255 - firstColor.getGreen(),
      255 - firstColor.getBlue());
    final ColorUIResource invertedSecondColor = new ColorUIResource(255 - secondColor.getRed(),
      255 - secondColor.getGreen(),
      255 - secondColor.getBlue());
    UIManager.put(StringDecryptor.decrypt(""), invertedFirstColor);
    UIManager.put(StringDecryptor.decrypt(""), invertedSecondColor);
    UIManager.put(StringDecryptor.decrypt(""), "");
  }

  public void uninstall() {

  }

}
