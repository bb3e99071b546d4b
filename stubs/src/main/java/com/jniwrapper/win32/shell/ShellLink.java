// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.shell;

import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.ComException;

import java.io.File;

/**
 * A Windows shortcut file, made through COM. Not available here: each call fails with
 * ComException.
 */
public class ShellLink
{
    private final File link;

    public ShellLink(File link)
    {
        this.link = link;
    }

    public File getLink()
    {
        return link;
    }

    public void setIconPath(File icon, int index) throws ComException
    {
        throw ComException.notAvailable(HResult.REGDB_E_CLASSNOTREG);
    }

    public static void createLink(File target, File link, String description) throws ComException
    {
        throw ComException.notAvailable(HResult.REGDB_E_CLASSNOTREG);
    }

    public static String resolveLink(File link) throws ComException
    {
        throw ComException.notAvailable(HResult.REGDB_E_CLASSNOTREG);
    }
}
