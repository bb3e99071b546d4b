package com.lorvoria.editlive.java2.editor.plugins;

import org.w3c.dom.Element;

/**
 * A menu item of a plugin that loads on first use, with its configuration.
 */
public class LazyLoadingMenuItem {

    private final LazyLoadingInfo loadingInfo;
    private final Element menuItemConfig;

    public LazyLoadingMenuItem(LazyLoadingInfo loadingInfo, Element menuItemConfig) {
        this.loadingInfo = loadingInfo;
        this.menuItemConfig = menuItemConfig;
    }

    public LazyLoadingInfo getLoadingInfo() {
        return loadingInfo;
    }

    public Element getMenuItemConfig() {
        return menuItemConfig;
    }
}
