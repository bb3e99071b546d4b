// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.shell;

import com.jniwrapper.win32.LastErrorException;

/**
 * A Windows special folder. Its location cannot be looked up here: getAbsolutePath fails with
 * LastErrorException.
 */
public class ShellFolder
{
    public static final ShellFolder STARTUP = new ShellFolder(7, "Startup");

    private final int csidl;
    private final String name;

    protected ShellFolder(int csidl, String name)
    {
        this.csidl = csidl;
        this.name = name;
    }

    public int getCsidl()
    {
        return csidl;
    }

    public String getName()
    {
        return name;
    }

    public String getAbsolutePath()
    {
        throw LastErrorException.notAvailable("shell folder " + name);
    }
}
