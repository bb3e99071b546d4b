// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.ole;

import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * OLE library calls. No OLE runtime here: each call fails with ComException.
 */
public final class OleFunctions
{
    private OleFunctions()
    {
    }

    public static void oleInitialize() throws ComException
    {
        throw ComException.notAvailable(HResult.E_FAIL);
    }

    public static void oleUninitialize()
    {
    }

    public static void oleRun(IUnknown unknown) throws ComException
    {
        throw ComException.notAvailable(HResult.E_POINTER);
    }
}
