// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.com;

import com.jniwrapper.win32.HResult;

/**
 * COM library calls. No COM runtime here: initializing fails with ComException.
 */
public final class ComFunctions
{
    private ComFunctions()
    {
    }

    public static void coInitialize() throws ComException
    {
        throw ComException.notAvailable(HResult.E_FAIL);
    }

    public static void coUninitialize()
    {
    }
}
