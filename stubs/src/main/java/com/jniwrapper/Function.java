// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * A native function. None can be loaded here, so a call fails with LibraryNotFoundException.
 */
public class Function
{
    private final Library library;
    private final String name;

    protected Function(Library library, String name)
    {
        this.library = library;
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void invoke(Parameter returnValue)
    {
        invoke(returnValue, new Parameter[0]);
    }

    public void invoke(Parameter returnValue, Parameter p1)
    {
        invoke(returnValue, new Parameter[]{p1});
    }

    public void invoke(Parameter returnValue, Parameter p1, Parameter p2)
    {
        invoke(returnValue, new Parameter[]{p1, p2});
    }

    public void invoke(Parameter returnValue, Parameter p1, Parameter p2, Parameter p3)
    {
        invoke(returnValue, new Parameter[]{p1, p2, p3});
    }

    public void invoke(Parameter returnValue, Parameter p1, Parameter p2, Parameter p3, Parameter p4)
    {
        invoke(returnValue, new Parameter[]{p1, p2, p3, p4});
    }

    public void invoke(Parameter returnValue, Parameter[] parameters)
    {
        throw new LibraryNotFoundException("Native function not available: " + name + " in " + library.getName());
    }
}
