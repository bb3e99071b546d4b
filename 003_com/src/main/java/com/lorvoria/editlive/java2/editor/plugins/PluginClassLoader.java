package com.lorvoria.editlive.java2.editor.plugins;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads a plugin's classes from its jar.
 */
public class PluginClassLoader extends URLClassLoader {

    private final URL jarUrl;
    private boolean showDialog = true;

    public PluginClassLoader(URL jarUrl, ClassLoader parent) {
        super(new URL[] {jarUrl}, parent);
        this.jarUrl = jarUrl;
    }

    /** Whether a progress dialog may be shown while the jar downloads. */
    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    /** @return true when the jar can be read; false when its download fails */
    public boolean ensureDownloadComplete() {
        try {
            InputStream in = jarUrl.openStream();
            in.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
