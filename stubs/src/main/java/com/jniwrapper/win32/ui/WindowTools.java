// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.ui;

import com.jniwrapper.win32.LastErrorException;

import java.awt.Component;

/**
 * Window helpers. No native windows exist here.
 */
public final class WindowTools
{
    private WindowTools()
    {
    }

    public static long getWindowHandle(Component component)
    {
        throw LastErrorException.notAvailable("window handle");
    }
}
