// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.shell;

import com.jniwrapper.win32.LastErrorException;

import java.awt.image.BufferedImage;
import java.io.File;

/**
 * The icon Windows shows for a file. Not available here: toImage fails with LastErrorException.
 */
public class ShellIcon
{
    private final File file;
    private final int index;

    public ShellIcon(File file)
    {
        this(file, 0);
    }

    public ShellIcon(File file, int index)
    {
        this.file = file;
        this.index = index;
    }

    public File getFile()
    {
        return file;
    }

    public int getIndex()
    {
        return index;
    }

    public BufferedImage toImage()
    {
        throw LastErrorException.notAvailable("shell icon of " + file);
    }
}
