// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.gdi;

import com.jniwrapper.win32.Handle;
import com.jniwrapper.win32.LastErrorException;

import java.awt.Image;

/**
 * A window region. None can be made here.
 */
public class Region extends Handle
{
    protected Region(long value)
    {
        super(value);
    }

    public static Region createFromImage(Image image)
    {
        throw LastErrorException.notAvailable("window region");
    }
}
