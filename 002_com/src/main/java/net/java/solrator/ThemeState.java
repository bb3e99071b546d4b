package net.java.solrator;

/**
 * The state of the desktop theme that a ThemeHook looks at before it applies itself.
 */
public interface ThemeState {

    /** The feature flag that the focus defaults ask for. */
    int FEATURE = 1;

    boolean isActive();

    boolean isSupported();

    boolean hasFeature(int feature);

    boolean isXPStyle();

    boolean usesFlatMenus();
}
