package net.java.solrator;

/**
 * What a set of look and feel defaults asks before it installs itself: whether it applies to the running
 * look and feel, and whether the desktop theme (visual styles) is on.
 */
public interface ThemeContext {

    boolean isApplicable();

    boolean isThemed();
}
