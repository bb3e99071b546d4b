// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.io;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a folder for changes. Windows change notification is not available here: the watcher
 * never starts watching (isWatching stays false) and sends no events.
 */
public class FileSystemWatcher
{
    private final String path;
    private final List listeners = new ArrayList();

    public FileSystemWatcher(String path)
    {
        this.path = path;
    }

    public String getPath()
    {
        return path;
    }

    public synchronized void addFileSystemListener(FileSystemEventListener listener)
    {
        listeners.add(listener);
    }

    public synchronized void removeFileSystemListener(FileSystemEventListener listener)
    {
        listeners.remove(listener);
    }

    public boolean isWatching()
    {
        return false;
    }
}
