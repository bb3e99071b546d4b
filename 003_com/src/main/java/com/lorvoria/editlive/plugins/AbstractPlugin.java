package com.lorvoria.editlive.plugins;

/**
 * A plugin of the editor. A plugin class is made with the editor bean it works in.
 */
public abstract class AbstractPlugin {

    /** Set once the plugin has found the editor fit and set itself up. */
    protected boolean loaded = false;

    public boolean isLoaded() {
        return loaded;
    }
}
