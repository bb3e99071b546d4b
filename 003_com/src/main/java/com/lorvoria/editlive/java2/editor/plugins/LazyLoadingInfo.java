package com.lorvoria.editlive.java2.editor.plugins;

import java.net.URL;

import org.w3c.dom.Element;

/**
 * What a plugin that loads on first use needs: it loads the plugin's classes the first time one of
 * its menu items is used.
 */
public class LazyLoadingInfo {

    private final PluginLoader pluginLoader;
    private final Element configRoot;
    private final URL baseUrl;
    private boolean loaded = false;

    public LazyLoadingInfo(PluginLoader pluginLoader, Element configRoot, URL baseUrl) {
        this.pluginLoader = pluginLoader;
        this.configRoot = configRoot;
        this.baseUrl = baseUrl;
    }

    /** Loads the plugin now, if it is not loaded yet. */
    public synchronized void loadPlugin() {
        if (!loaded) {
            loaded = true;
            pluginLoader.loadAdvancedApis(configRoot, baseUrl, 0);
        }
    }
}
