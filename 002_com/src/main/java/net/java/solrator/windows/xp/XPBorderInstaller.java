/*
 * For XP-style theme states, install puts up to four entries into the UIManager. It adds a lowered
 * bevel border built from four looked-up colors only when flat menus are off. It adds a table
 * delegate class name, NO_GRID_MODE and a highlight color only when a system property is set. It
 * always adds a DashedBorder. uninstall does not remove these entries; it copies four
 * look-and-feel defaults back over the UIManager values through installResources. loadClass
 * resolves a class by name, and cachedClass keeps the result so later installs reuse it.
 */
package net.java.solrator.windows.xp;

import java.awt.Color;
import java.awt.SystemColor;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;

import net.java.solrator.ThemeHook;
import net.java.solrator.ThemeState;
import unnamed.StringDecryptor;

/**
 * Installs border and table defaults.
 */
public final class XPBorderInstaller implements ThemeHook {

    /**
     * A cached Class object.
     */
    static Class cachedClass;

    /**
     * Install the optional parts of the XP L&F.
     */
    public void install(final ThemeState themeState) {
        // The bevel border is installed only when the theme state reports no flat menus.
        if (!themeState.usesFlatMenus()) {
            final Color highlightInner = UIManager.getColor(StringDecryptor.decrypt(""));
            final Color highlightOuter = UIManager.getColor(StringDecryptor.decrypt(""));
            final Color shadowInner = UIManager.getColor(StringDecryptor.decrypt(""));
            final Color shadowOuter = UIManager.getColor(StringDecryptor.decrypt(""));
            // The four colors go in the order the BevelBorderUIResource constructor takes them:
            // outer highlight, inner highlight, outer shadow, inner shadow.
            final Border bevelBorder = new BorderUIResource.BevelBorderUIResource(BevelBorder.LOWERED, highlightOuter,
              highlightInner,
              shadowOuter, shadowInner);
            UIManager.put(StringDecryptor.decrypt(""), bevelBorder);
        }


        // Any value of the property, even an empty one, enables the table defaults; only an unset
        // property skips them.
        if (System.getProperty(StringDecryptor.decrypt("")) != null) {
            // On the first call the class is loaded and stored in cachedClass; later calls reuse
            // the stored class. Only its name is put, as a string.
            UIManager.put(StringDecryptor.decrypt(""), cachedClass == null ? (cachedClass = loadClass(""))
              .getName() : cachedClass.getName());
            // XPTableUI.installUI reads this mode back and turns off both grid directions.
            UIManager.put(StringDecryptor.decrypt(""), XPTableUI.NO_GRID_MODE);
            UIManager.put(StringDecryptor.decrypt(""), new ColorUIResource(SystemColor.controlHighlight));
        }
        // Installed on every call, whatever the two conditions above decided.
        UIManager.put(StringDecryptor.decrypt(""), new DashedBorder());
    }

    /**
     * Whether this hook applies to the given theme state.
     */
    public boolean isSupported(final ThemeState themeState) {
        return themeState.isXPStyle();
    }

    /**
     * Copies the named look-and-feel defaults into the UIManager.
     */
    void installResources(final String[] resourceNames) {
        final UIDefaults defaults = UIManager.getLookAndFeelDefaults();
        // Names are visited from last to first. A name with no look-and-feel default is skipped,
        // so the UIManager keeps its current value for it.
        for (int i = resourceNames.length - 1; i >= 0; i--) {
            final Object value = defaults.get(resourceNames[i]);
            if (value != null) {
                UIManager.put(resourceNames[i], value);
            }
        }
    }

    /**
     * Uninstall this hook.
     */
    public void uninstall() {
        installResources(new String[]{
            StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")});
    }

    /**
     * Loads the named class.
     */
    static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // The checked exception is rethrown as an unchecked error that carries only its
            // message, so callers need no try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
