/*
 * Exposes a COM DocumentApi object to Java as thin calls, each sending a Parameter array to
 * invokeStandardVirtualMethod under its own slot number. Inputs go first in the array. For methods
 * that return a value, a Pointer to a freshly made result object goes last so the native side
 * writes into it. BStr inputs become Const wrappers, or PTR_NULL when null, and all other argument
 * types are passed as given. Nothing is cached between calls, so each getter asks the COM object
 * again.
 */
package com.evnorex.automation;

import com.jniwrapper.Const;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.com.interop.ComRecordInfo;
import com.evnorex.com.interop.ComEnumValue;
import com.evnorex.com.interop.ComSafeArray;
import com.evnorex.com.interop.ErrorLevel;
import com.evnorex.com.interop.EventType;
import com.evnorex.com.interop.EventCode;
import com.evnorex.com.interop.ResultCode;
import com.evnorex.com.interop.ShellDispatch;

// COM wrapper for DocumentApi; each call goes to the interface's vtable slot given as the first argument.
public final class DocumentProxy extends DispatchWrapper
    implements com.evnorex.com.interop.DocumentApi
{
    public static final String PROG_ID = unnamed.StringDecoder.decode(""); //$NON-NLS-1$
    /**
     * Created once at class load; getIID hands out this one instance to every proxy.
     */
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecoder.decode("")); //$NON-NLS-1$

    /**
     * Slots 9 through 58 are each used by exactly one method of this class, but the methods are
     * not listed in slot order, so check the numbers when adding or moving one.
     */
    @Override
    public VariantBool isEnabled()
        throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool result = new com.jniwrapper.win32.automation.types.VariantBool();
        // result is never null here, so the Pointer branch is the one taken; the COM side writes
        // the flag into result, which is then returned.
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    /**
     * Sends ten parameters to slot 16: the nine inputs in declaration order, then a Pointer to the
     * Int32 result. Only name gets the Const or PTR_NULL treatment; enabled, number and the six
     * Variants are placed in the array as given, with no null substitution.
     */
    @Override
    public Int32 applyOptions(VariantBool enabled, BStr name, Int32 number, Variant argument1, Variant argument2, Variant argument3, Variant argument4, Variant argument5, Variant argument6)
        throws ComException
    {
        com.jniwrapper.Int32 result = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            enabled, name != null ? ((Parameter) (new Const(name))) : PTR_NULL, number, argument1, argument2, argument3, argument4, argument5, argument6, 
            result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL
        });
        return result;
    }

    @Override
    public void setRecording(VariantBool value)
        throws ComException
    {
        // A setter sends only its value; no result object is allocated and nothing is returned.
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[] {
            value
        });
    }

    @Override
    public void setReadOnly(VariantBool value)
        throws ComException
    {
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {
            value
        });
    }

    /**
     * index, kind and value go to slot 18 in that order, which must match the COM method's
     * parameter order.
     */
    @Override
    public void setAlignment(Int32 index, ComEnumValue kind, Variant value)
        throws ComException
    {
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {
            index, kind, value
        });
    }

    @Override
    public VariantBool isClosed()
        throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool result = new com.jniwrapper.win32.automation.types.VariantBool();
        // isClosed reads slot 29, one above setOpen at 28.
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    @Override
    public void setItalic(VariantBool value)
        throws ComException
    {
        // setItalic is slot 32 and isItalic slot 31, but pairs are not always adjacent: setChecked
        // is 44 and isChecked 49, setPrinted 42 and isPrinted 45, so a getter's slot cannot be
        // derived from its setter's.
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[] {
            value
        });
    }

    @Override
    public VariantBool isChecked()
        throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool result = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(49, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    public DocumentProxy(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctx)
        throws ComException
    {
        // The public constructors only forward to DispatchWrapper; the protected one taking
        // IUnknownImpl backs clone.
        super(clsid, iunknownimpl, clsctx);
    }

    @Override
    public void setCode(EventCode selection)
        throws ComException
    {
        // The EventCode is passed as itself; getCode at slot 24 reads one back into a new
        // EventCode.
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {
            selection
        });
    }

    @Override
    public void setSize(Int width, Int height)
        throws ComException
    {
        // width then height, both plain Int, go to slot 10 in that order.
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            width, height
        });
    }

    @Override
    public VariantBool isAutoFit()
        throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool result = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(56, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    @Override
    public VariantBool isSelected()
        throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool result = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(35, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    @Override
    public void insertItem(Int32 index, VariantBool flag, Variant value)
        throws ComException
    {
        // Three inputs, index, flag and value, in that order, and no out parameter.
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {
            index, flag, value
        });
    }

    @Override
    public VariantBool isLocked()
        throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool result = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(47, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    @Override
    public void print()
        throws ComException
    {
        // print and flush, at slot 19, send empty arrays and return nothing.
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[0]);
    }

    @Override
    public IID getIID()
    {
        return INTERFACE_ID;
    }

    @Override
    public VariantBool isRecording()
        throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool result = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(41, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    @Override
    public void setLocked(VariantBool value)
        throws ComException
    {
        // setLocked is slot 48 and isLocked slot 47.
        invokeStandardVirtualMethod(48, (byte)2, new Parameter[] {
            value
        });
    }

    @Override
    public void setVisible(VariantBool value)
        throws ComException
    {
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {
            value
        });
    }

    @Override
    public void setBorder(VariantBool value)
        throws ComException
    {
        invokeStandardVirtualMethod(50, (byte)2, new Parameter[] {
            value
        });
    }

    /**
     * Makes an empty instance of the kind the getters in these proxies pass by Pointer for a
     * native call to fill.
     */
    public DocumentProxy()
    {
    }

    @Override
    public VariantBool isUnderlined()
        throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool result = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(33, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    @Override
    public BStr getSheetName()
        throws ComException
    {
        // A new empty BStr is handed over by Pointer; the COM side stores the string in it and the
        // same BStr is returned. getLocation at 52 and getCurrentName at 55 work the same way.
        BStr str = new BStr();
        invokeStandardVirtualMethod(53, (byte)2, new Parameter[] { str != null ? ((Parameter) (new Pointer(str))) : PTR_NULL });
        return str;
    }

    @Override
    public void setHidden(VariantBool value)
        throws ComException
    {
        invokeStandardVirtualMethod(38, (byte)2, new Parameter[] {
            value
        });
    }

    @Override
    public EventCode getCode()
        throws ComException
    {
        // The result is an EventCode rather than a library type, but it is filled the same way as
        // the VariantBool getters.
        EventCode result = new EventCode();
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    @Override
    public void setBold(VariantBool value)
        throws ComException
    {
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[] {
            value
        });
    }

    /**
     * Slot 58, the highest used here, takes eight parameters. First come path and name, each as
     * Const or as PTR_NULL when null, then eventType, colorMode, resultCode, errorLevel and flag
     * as given, and last a Pointer to the Int result. For example, openFile(null, name, ...) sends
     * PTR_NULL first and Const(name) second.
     */
    @Override
    public Int openFile(BStr path, BStr name, EventType eventType, ComRecordInfo colorMode, ResultCode resultCode, ErrorLevel errorLevel, VariantBool flag)
        throws ComException
    {
        com.jniwrapper.Int result = new com.jniwrapper.Int();
        invokeStandardVirtualMethod(58, (byte)2, new Parameter[] {
            path != null ? ((Parameter) (new Const(path))) : PTR_NULL, name != null ? ((Parameter) (new Const(name))) : PTR_NULL, eventType, colorMode, resultCode, errorLevel, flag, result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL
        });
        return result;
    }

    @Override
    public VariantBool isWrapped()
        throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool result = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(37, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    @Override
    public VariantBool isStrike()
        throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool result = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(39, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    @Override
    public Int getWeight()
        throws ComException
    {
        com.jniwrapper.Int result = new com.jniwrapper.Int();
        // getWeight and getStatus, at slot 12, each return a plain Int filled by the call.
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    @Override
    public VariantBool isProtected()
        throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool result = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    public DocumentProxy(IUnknown iunknown)
        throws ComException
    {
        super(iunknown);
    }

    @Override
    public BStr getLocation()
        throws ComException
    {
        BStr str = new BStr();
        invokeStandardVirtualMethod(52, (byte)2, new Parameter[] { str != null ? ((Parameter) (new Pointer(str))) : PTR_NULL });
        return str;
    }

    @Override
    public VariantBool isFrozen()
        throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool result = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(51, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    @Override
    public void setFrozen(VariantBool value)
        throws ComException
    {
        invokeStandardVirtualMethod(46, (byte)2, new Parameter[] {
            value
        });
    }

    @Override
    public void setStrike(VariantBool value)
        throws ComException
    {
        invokeStandardVirtualMethod(40, (byte)2, new Parameter[] {
            value
        });
    }

    @Override
    public void setIndex(Int value)
        throws ComException
    {
        // setIndex at slot 11 and setMode at slot 13 each send one Int.
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            value
        });
    }

    @Override
    public void setWrap(VariantBool value)
        throws ComException
    {
        invokeStandardVirtualMethod(36, (byte)2, new Parameter[] {
            value
        });
    }

    @Override
    public ComSafeArray getSafeArray()
        throws ComException
    {
        // The ComSafeArray is created empty here and filled by the call at slot 21; the caller
        // receives that same object.
        com.evnorex.com.interop.ComSafeArray result = new com.evnorex.com.interop.ComSafeArray();
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {
            result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL
        });
        return result;
    }

    @Override
    public Int getStatus()
        throws ComException
    {
        com.jniwrapper.Int result = new com.jniwrapper.Int();
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    @Override
    public void setChecked(VariantBool value)
        throws ComException
    {
        invokeStandardVirtualMethod(44, (byte)2, new Parameter[] {
            value
        });
    }

    @Override
    public VariantBool isPrinted()
        throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool result = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(45, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    @Override
    public void setPrinted(VariantBool value)
        throws ComException
    {
        invokeStandardVirtualMethod(42, (byte)2, new Parameter[] {
            value
        });
    }

    @Override
    public VariantBool isItalic()
        throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool result = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    @Override
    public VariantBool isDirty()
        throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool result = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(43, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    protected DocumentProxy(IUnknownImpl source)
        throws ComException
    {
        super(source);
    }

    @Override
    public void setMode(Int value)
        throws ComException
    {
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            value
        });
    }

    @Override
    public void setTitle(BStr value)
        throws ComException
    {
        // Unlike the VariantBool setters, the BStr value is wrapped in Const, and a null title
        // becomes PTR_NULL.
        invokeStandardVirtualMethod(54, (byte)2, new Parameter[] {
            value != null ? ((Parameter) (new Const(value))) : PTR_NULL
        });
    }

    @Override
    public BStr getCurrentName()
        throws ComException
    {
        BStr str = new BStr();
        invokeStandardVirtualMethod(55, (byte)2, new Parameter[] { str != null ? ((Parameter) (new Pointer(str))) : PTR_NULL });
        return str;
    }

    @Override
    public void flush()
        throws ComException
    {
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[0]);
    }

    @Override
    public void setOpen(VariantBool value)
        throws ComException
    {
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {
            value
        });
    }

    @Override
    public ShellDispatch getShell()
        throws ComException
    {
        // An empty ShellDispatchProxy is passed by Pointer, so the returned object is already the
        // typed wrapper, not a bare IDispatch.
        ShellDispatchProxy result = new ShellDispatchProxy();
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    @Override
    public Object clone()
    {
        // Copies through the protected IUnknownImpl constructor with this as the source.
        return new DocumentProxy(this);
    }

    public DocumentProxy(CLSID clsid, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public IDispatch getDispatch()
        throws ComException
    {
        com.jniwrapper.win32.automation.impl.IDispatchImpl result = new IDispatchImpl();
        // Slot 9, the lowest used here, is filled into a plain IDispatchImpl, as in
        // CollectionProxy.getDispatch.
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { result != null ? ((Parameter) (new Pointer(result))) : PTR_NULL });
        return result;
    }

    @Override
    public void setAutoFit(VariantBool value)
        throws ComException
    {
        // Slot 57 pairs with isAutoFit at 56.
        invokeStandardVirtualMethod(57, (byte)2, new Parameter[] {
            value
        });
    }
}
