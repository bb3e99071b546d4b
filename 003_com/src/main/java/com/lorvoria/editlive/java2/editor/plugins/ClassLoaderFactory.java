package com.lorvoria.editlive.java2.editor.plugins;

import java.net.URL;

/**
 * Makes the class loaders of plugin jars. Plugins share a parent loader made from the common jar
 * of the plugin folder, when there is one.
 */
public class ClassLoaderFactory {

    private ClassLoader parent;

    public synchronized boolean isParentClassLoaderCreated() {
        return parent != null;
    }

    public synchronized void createParentClassLoader(URL commonJarUrl) {
        parent = new PluginClassLoader(commonJarUrl, getClass().getClassLoader());
    }

    /** @return a loader of the jar's classes, with the shared parent or the editor's own loader above it */
    public synchronized ClassLoader createClassLoader(URL jarUrl) {
        return new PluginClassLoader(jarUrl, parent != null ? parent : getClass().getClassLoader());
    }
}
