// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.io;

/**
 * Receives the changes in a watched folder.
 */
public interface FileSystemEventListener
{
    void handle(FileSystemEvent event);
}
