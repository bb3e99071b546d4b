/*
 * COM enumeration of folder codes with no single numbering scheme: some are lone powers of two
 * (0x1, 0x2, 0x8 and so on up to 0x1000), while others such as 0x401, 0x413 and 0x7FB set several
 * bits at once. It can be built empty, from a long or from an integer parameter.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComSpecialFolder extends ComEnumeration
{
    public ComSpecialFolder(IntegerParameter parameter)
    {
        super(parameter);
    }

    public ComSpecialFolder(long value)
    {
        super(value);
    }

    public ComSpecialFolder()
    {
    }

    @Override
    public Object clone()
    {
        // The IntegerParameter constructor does the copy, so the clone holds the same code.
        return new ComSpecialFolder(this);
    }

    public static final int FOLDER_NONE             = 0x0;
    public static final int FOLDER_BITBUCKET        = 0x1;
    public static final int FOLDER_STARTUP          = 0x2;
    public static final int FOLDER_RECENT           = 0x10;
    /**
     * 0x47B is 0x400 + 0x7B, so it shares the 0x400 bit with FOLDER_FONTS; a mask test for 0x400
     * also matches this code.
     */
    public static final int FOLDER_SENDTO           = 0x47B;
    public static final int FOLDER_BROWSER          = 0x8;
    public static final int FOLDER_COMMON_PROGRAMS  = 0x7FB;
    public static final int FOLDER_PROGRAMS         = 0x413;
    public static final int FOLDER_CONTROLS         = 0x20;
    public static final int FOLDER_PICTURES         = 0x402;
    public static final int FOLDER_TEMPLATES        = 0x41B;
    public static final int FOLDER_ADMIN_TOOLS      = 0x49B;
    public static final int FOLDER_FAVORITES        = 0x40;
    public static final int FOLDER_APPDATA_COMMON   = 0x4FB;
    public static final int FOLDER_PROFILE          = 0x1000;
    public static final int FOLDER_DESKTOP          = 0x100;
    public static final int FOLDER_DESKTOP_ALT      = 0x800;
    public static final int FOLDER_MYDOCS           = 0x401;
    public static final int FOLDER_NETHOOD          = 0x80;
    public static final int FOLDER_FONTS            = 0x400;
    public static final int FOLDER_SHELL            = 0x400;
    public static final int FOLDER_ROOT             = 0x5FB;
    public static final int FOLDER_SYSTEM           = 0x200;

}
