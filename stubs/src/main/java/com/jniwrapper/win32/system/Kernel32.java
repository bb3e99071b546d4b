// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.system;

import com.jniwrapper.Library;
import com.jniwrapper.win32.LastErrorException;

/**
 * The Windows kernel library; not reachable here.
 */
public class Kernel32 extends Library
{
    private static final Kernel32 INSTANCE = new Kernel32();

    private Kernel32()
    {
        super("kernel32");
    }

    public static Kernel32 getInstance()
    {
        return INSTANCE;
    }

    public static String getWindowsDirectory()
    {
        throw LastErrorException.notAvailable("Windows directory");
    }
}
