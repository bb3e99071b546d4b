// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.ui;

import com.jniwrapper.Pointer;
import com.jniwrapper.UInt;
import com.jniwrapper.win32.LastErrorException;

/**
 * System-wide settings. Not reachable here.
 */
public final class SystemParametersInfo
{
    private SystemParametersInfo()
    {
    }

    public static boolean systemParametersInfo(UInt action, UInt uiParam, Pointer pvParam, UInt winIni)
    {
        throw LastErrorException.notAvailable("system parameters");
    }
}
