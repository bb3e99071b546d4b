// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * A native library by name. Its functions cannot be loaded here: getFunction fails with
 * LibraryNotFoundException.
 */
public class Library
{
    private final String name;

    public Library(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public Function getFunction(String functionName)
    {
        throw new LibraryNotFoundException("Native library not available: " + name + " (" + functionName + ")");
    }
}
