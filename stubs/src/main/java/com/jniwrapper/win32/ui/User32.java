// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.ui;

import com.jniwrapper.Library;

/**
 * The Windows user-interface library; its functions cannot be loaded here.
 */
public class User32 extends Library
{
    private static final User32 INSTANCE = new User32();

    private User32()
    {
        super("user32");
    }

    public static User32 getInstance()
    {
        return INSTANCE;
    }
}
