// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32;

/**
 * A Windows call that failed. Here every call that would reach Windows fails with it.
 */
public class LastErrorException extends RuntimeException
{
    public LastErrorException(String message)
    {
        super(message);
    }

    public static LastErrorException notAvailable(String what)
    {
        return new LastErrorException("Windows is not available: " + what);
    }
}
