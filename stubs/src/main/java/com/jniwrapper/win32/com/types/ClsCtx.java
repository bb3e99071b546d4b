// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.com.types;

import com.jniwrapper.IntegerParameter;

/**
 * The context in which a COM class is to run.
 */
public class ClsCtx extends ComEnumeration
{
    public static final ClsCtx INPROC_SERVER = new ClsCtx(0x1);
    public static final ClsCtx INPROC_HANDLER = new ClsCtx(0x2);
    public static final ClsCtx LOCAL_SERVER = new ClsCtx(0x4);
    public static final ClsCtx REMOTE_SERVER = new ClsCtx(0x10);
    public static final ClsCtx ALL = new ClsCtx(0x17);

    public ClsCtx()
    {
    }

    public ClsCtx(long value)
    {
        super(value);
    }

    public ClsCtx(IntegerParameter that)
    {
        super(that);
    }

    public Object clone()
    {
        return new ClsCtx(this);
    }
}
