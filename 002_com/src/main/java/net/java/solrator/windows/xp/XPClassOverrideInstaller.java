/*
 * For XP-style theme states, install maps one key in the UIManager defaults to a fixed delegate
 * class name. uninstall leaves the entry in place.
 */
package net.java.solrator.windows.xp;

import javax.swing.UIManager;

import net.java.solrator.ThemeHook;
import net.java.solrator.ThemeState;
import unnamed.StringDecryptor;

/**
 * Registers a UI delegate class name in the UI defaults.
 */
public final class XPClassOverrideInstaller implements ThemeHook {

    public boolean isSupported(final ThemeState themeState) {
        return themeState.isXPStyle();
    }

    public void install(final ThemeState ts) {
        final Object key = StringDecryptor.decrypt("");
        // The value is a class name string. UIDefaults resolves it to a delegate class when a
        // component asks for its UI under this key.
        UIManager.getDefaults().put(key, "net.java.solrator.windows.b.i");
    }

    public void uninstall() {

    }

}
