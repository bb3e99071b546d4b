/*
 * Gives read-only access, through TextRangeDispatch, to eight properties of a COM interface: seven
 * returned as BStr and one as Int32. Each getter allocates an empty holder, passes a pointer to it
 * to its own vtable slot and returns it once filled. The slots run from 0xae (174) to 0xb5 (181),
 * one per getter. Constructors either wrap an existing interface or create one from a CLSID, and
 * clone rewraps this instance.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.TextRangeDispatch;
import com.evnorex.ole.automation.bridge.api.dispatch.AutomationBase;

public final class UserInfo
    extends AutomationBase
    implements TextRangeDispatch
{
    /**
     * Decoded once at class load; INTERFACE_ID5 is the identity getIID returns.
     */
    public static final String PROG_ID = unnamed.StringDecoder.decode("");
    private static final IID INTERFACE_ID5 = IID.create(unnamed.StringDecoder.decode(""));

    @Override
    public BStr getFormula()
        throws ComException
    {
        BStr result = new BStr();
        // Slot 0xb5 is 181, the highest of the eight.
        invokeStandardVirtualMethod(0xb5, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    @Override
    public BStr getLabel()
        throws ComException
    {
        BStr result = new BStr();
        // Slot 0xaf (175), one above getText3.
        invokeStandardVirtualMethod(0xaf, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public UserInfo(IUnknown iunknown)
        throws ComException
    {
        super(iunknown);
    }

    @Override
    public BStr getAddress2()
        throws ComException
    {
        BStr result = new BStr();
        // Slot 0xb2 (178) fills a BStr holder.
        invokeStandardVirtualMethod(0xb2, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public UserInfo(CLSID clsid, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public BStr getText3()
        throws ComException
    {
        BStr result = new BStr();
        // Slot 0xae (174) is the lowest of the eight.
        invokeStandardVirtualMethod(0xae, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    protected UserInfo(IUnknownImpl iunknownimpl)
        throws ComException
    {
        super(iunknownimpl);
    }

    @Override
    public Int32 getRowCount()
        throws ComException
    {
        Int32 result = new Int32();
        // The only getter here that fills an Int32 rather than a BStr, at slot 0xb0 (176).
        invokeStandardVirtualMethod(0xb0, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    /**
     * Unbound wrapper, the form used as a holder for a native call to fill.
     */
    public UserInfo()
    {
    }

    @Override
    public BStr getPath4()
        throws ComException
    {
        BStr result = new BStr();
        // Slot 0xb3 (179) fills a BStr holder.
        invokeStandardVirtualMethod(0xb3, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    @Override
    public Object clone()
    {
        // Rewraps this instance through the protected IUnknownImpl constructor.
        return new UserInfo(this);
    }

    @Override
    public IID getIID()
    {
        return INTERFACE_ID5;
    }

    @Override
    public BStr getNote()
        throws ComException
    {
        BStr result = new BStr();
        // Slot 0xb1 (177) fills a BStr holder.
        invokeStandardVirtualMethod(0xb1, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    @Override
    public BStr getSheetName()
        throws ComException
    {
        BStr result = new BStr();
        // Slot 0xb4 (180), just below getFormula's 181.
        invokeStandardVirtualMethod(0xb4, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }

    public UserInfo(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, iunknownimpl, clsctx);
    }
}
