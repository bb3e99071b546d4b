package net.java.solrator;

/**
 * Changes to the look and feel defaults that are installed under some theme states and can be taken back.
 */
public interface ThemeHook {

    boolean isSupported(ThemeState themeState);

    void install(ThemeState themeState);

    void uninstall();
}
