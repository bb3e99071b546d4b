// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.io;

import java.util.EventObject;

/**
 * A change in a watched folder: the action (1 added, 2 removed, 3 modified, 4 and 5 renamed)
 * and the file.
 */
public class FileSystemEvent extends EventObject
{
    private final int action;
    private final FileInfo fileInfo;

    public FileSystemEvent(Object source, int action, FileInfo fileInfo)
    {
        super(source);
        this.action = action;
        this.fileInfo = fileInfo;
    }

    public int getAction()
    {
        return action;
    }

    public FileInfo getFileInfo()
    {
        return fileInfo;
    }

    /**
     * The file a change is about.
     */
    public static class FileInfo
    {
        private final String fileName;

        public FileInfo(String fileName)
        {
            this.fileName = fileName;
        }

        public String getFileName()
        {
            return fileName;
        }
    }
}
