// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The folders searched for native libraries. It keeps the list; nothing is loaded from it here.
 */
public class DefaultLibraryLoader
{
    private static final DefaultLibraryLoader INSTANCE = new DefaultLibraryLoader();
    private final List path = new ArrayList();

    protected DefaultLibraryLoader()
    {
    }

    public static DefaultLibraryLoader getInstance()
    {
        return INSTANCE;
    }

    public synchronized void addPath(File folder)
    {
        if (folder != null && !path.contains(folder))
        {
            path.add(folder);
        }
    }

    public void addPath(String folder)
    {
        if (folder != null)
        {
            addPath(new File(folder));
        }
    }

    public synchronized void prependPath(File folder)
    {
        if (folder != null)
        {
            path.remove(folder);
            path.add(0, folder);
        }
    }

    public synchronized List getPath()
    {
        return new ArrayList(path);
    }
}
