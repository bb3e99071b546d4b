// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.io;

/**
 * A failure to watch a folder.
 */
public class FileSystemException extends RuntimeException
{
    public FileSystemException(String message)
    {
        super(message);
    }
}
