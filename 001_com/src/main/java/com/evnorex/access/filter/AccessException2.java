package com.evnorex.access.filter;

/**
 * Thrown when a command fails for access reasons.
 */
public final class AccessException2 extends Exception
{

    public AccessException2(String msg)
    {
        super(msg);
    }


}
