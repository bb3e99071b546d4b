/*
 * For XP-style theme states, install writes several groups into the UIManager defaults table: menu
 * icons from MenuIcons, four string values, two values copied from other keys and four insets. No
 * entry is removed on uninstall, so every value stays after the hook is taken out.
 */
package net.java.solrator.windows.xp;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.InsetsUIResource;

import net.java.solrator.ThemeHook;
import net.java.solrator.ThemeState;
import net.java.solrator.windows.defaults.MenuIcons;
import unnamed.StringDecryptor;

/**
 * Default value installer.
 */
public final class XPDefaultsInstaller implements ThemeHook {

    /**
     * Whether this hook applies to the given theme state.
     */
    public boolean isSupported(final ThemeState themeState) {
        return themeState.isXPStyle();
    }

    /**
     * Installs the default values.
     */
    public void install(final ThemeState ts) {
        final UIDefaults defaults = UIManager.getDefaults();

        defaults.put(StringDecryptor.decrypt(""), MenuIcons.checkBoxMenuItemIcon());
        defaults.put(StringDecryptor.decrypt(""), MenuIcons.radioButtonMenuItemIcon());
        // The menu item check icon is installed under two keys here, and the menu item arrow icon
        // under three keys further down.
        defaults.put(StringDecryptor.decrypt(""), MenuIcons.menuItemCheckIcon());
        defaults.put(StringDecryptor.decrypt(""), MenuIcons.menuItemCheckIcon());
        defaults.put(StringDecryptor.decrypt(""), MenuIcons.menuArrowIcon());
        defaults.put(StringDecryptor.decrypt(""), MenuIcons.menuItemArrowIcon());
        defaults.put(StringDecryptor.decrypt(""), MenuIcons.menuItemArrowIcon());
        defaults.put(StringDecryptor.decrypt(""), MenuIcons.menuItemArrowIcon());
        defaults.put(StringDecryptor.decrypt(""), "");
        defaults.put(StringDecryptor.decrypt(""), "");
        defaults.put(StringDecryptor.decrypt(""), "");
        defaults.put(StringDecryptor.decrypt(""), "");
        // The value is read once, now, so later changes to the source key do not reach the target.
        // If the source has no value, UIDefaults.put with null removes the target key.
        defaults.put(StringDecryptor.decrypt(""), defaults.get(StringDecryptor.decrypt("")));
        defaults.put(StringDecryptor.decrypt(""), defaults.get(StringDecryptor.decrypt("")));
        // InsetsUIResource takes top, left, bottom, right, so this gives 1 above and below, 4 on
        // the left and 0 on the right. The second entry has 4 on both sides. As UIResources, these
        // values are replaced when the look and feel changes.
        defaults.put(StringDecryptor.decrypt(""), new InsetsUIResource(1, 4, 1, 0));
        defaults.put(StringDecryptor.decrypt(""), new InsetsUIResource(1, 4, 1, 4));
        defaults.put(StringDecryptor.decrypt(""), new InsetsUIResource(1, 4, 1, 0));
        defaults.put(StringDecryptor.decrypt(""), new InsetsUIResource(1, 4, 1, 0));
    }

    /**
     * Nothing to uninstall.
     */
    public void uninstall() {
    }

}
