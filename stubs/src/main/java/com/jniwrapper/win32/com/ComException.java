// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.com;

import com.jniwrapper.win32.HResult;

/**
 * A failed COM call, with its HRESULT.
 */
public class ComException extends RuntimeException
{
    private final int hresult;

    public ComException(String message)
    {
        this(HResult.E_FAIL, message);
    }

    public ComException(int hresult, String message)
    {
        super(message);
        this.hresult = hresult;
    }

    public ComException(int hresult)
    {
        this(hresult, "COM call failed, HRESULT 0x" + Integer.toHexString(hresult));
    }

    public int getHResult()
    {
        return hresult;
    }

    /**
     * No COM runtime is reachable from this stand-in.
     */
    public static ComException notAvailable(int hresult)
    {
        return new ComException(hresult, "COM is not available (HRESULT 0x" + Integer.toHexString(hresult) + ")");
    }
}
