// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * A native library or function that cannot be loaded: no native layer is present.
 */
public class LibraryNotFoundException extends RuntimeException
{
    public LibraryNotFoundException(String message)
    {
        super(message);
    }
}
