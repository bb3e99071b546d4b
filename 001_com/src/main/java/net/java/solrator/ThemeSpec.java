package net.java.solrator;

/**
 * A set of look and feel defaults that installs itself when the context supports it.
 */
public interface ThemeSpec {

    boolean isSupported(ThemeContext themeContext);

    void installDefaults(ThemeContext themeContext);
}
