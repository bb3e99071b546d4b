/*
 * Maps a dispatch-based automation interface onto vtable slots 7 to 16, just past the seven slots
 * that IUnknown and IDispatch take, and forwards each call through invokeStandardVirtualMethod.
 * Getters build a new wrapper or BStr and pass it by Pointer for the native side to fill. Setters
 * pass strings as Const, or PTR_NULL when null. setTargets and setTarget share slot 8, one taking
 * an array and one a single value.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.Chart;
import com.evnorex.ole.automation.PropertyDispatch;
import com.evnorex.ole.automation.TextEventDispatch;
import unnamed.StringDecryptor;

public final class ComDispatchCollection extends IDispatchImpl implements PropertyDispatch
{
    public static final String decodedText = StringDecryptor.decrypt("");
 
    /**
     * Interface identifier of <code>PropertyDispatch</code> interface.
     */
    private static final IID interfaceId2 = IID.create(StringDecryptor.decrypt(""));


    /**
     * Every instance reports the same identifier, created once when the class loads.
     */
    public IID getIID()
    {
        return interfaceId2;
    }               

    public ComDispatchCollection(IUnknown obj) throws ComException
    {
        super(obj);
    }

    @Override
    public void setName(BStr name) throws ComException
    {
        // Slot 15 is setName's only use. A null name is sent as PTR_NULL rather than as an empty
        // BStr.
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {
            name == null ? PTR_NULL : new Const(name)
        });
    }

    @Override
    public void setLabel(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            value == null ? PTR_NULL : new Const(value)
        });
    }

    @Override
    public void setTargets(IDispatch[] targets) throws ComException
    {
        // The cast works only if the runtime array holds a Parameter subtype; otherwise
        // ClassCastException is thrown before the call. The array built here is never null, so the
        // Const branch is always taken.
        ComplexArray array = new ComplexArray((Parameter[]) targets);
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            array == null ? PTR_NULL : new Const(array)
        });
    }

    @Override
    public Object clone()
    {
        // Resolves to the protected constructor taking IUnknownImpl, because IDispatchImpl
        // descends from it and so that overload is the most specific.
        return new ComDispatchCollection(this);
    }

    @Override
    public IDispatch getParent() throws ComException
    {
        // getParent, getOwner and getApplication each fill a plain IDispatchImpl, so the result is
        // typed only as a generic dispatch wrapper. Their slots are 10, 9 and 7.
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public IDispatch getOwner() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public Chart getStyle() throws ComException
    {
        // The concrete class built here decides how the returned pointer is wrapped. getStyle uses
        // DocumentDispatch3 to give a Chart, and getItems uses TextRangeWrapper to give a
        // TextEventDispatch.
        DocumentDispatch3 result = new DocumentDispatch3();
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public BStr getHint() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public TextEventDispatch getItems() throws ComException
    {
        TextRangeWrapper result = new TextRangeWrapper();
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    @Override
    public IDispatch getApplication() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

	protected ComDispatchCollection(IUnknownImpl unknown) throws ComException {
		super(unknown);
	} public ComDispatchCollection() {
		super();
	} public ComDispatchCollection(CLSID clsid, ClsCtx clsctx) throws ComException {
		super(clsid, clsctx);
	} public ComDispatchCollection(CLSID clsid, IUnknownImpl controllingUnknown, ClsCtx context) throws ComException {
		super(clsid, controllingUnknown, context);
	}

	@Override
	public void setTarget(IDispatch val) throws ComException {
		// Sends a single dispatch value to slot 8, the slot setTargets uses for its array. A
		// non-null value is cast to Parameter, and that cast fails at runtime for any IDispatch
		// that is not one.
		invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
			val == null ? PTR_NULL : new Const((Parameter) val)
		});
	}

	@Override
	public BStr getLabel() throws ComException {
		// getLabel reads slot 11 and setLabel writes slot 12, so this getter and setter sit in
		// neighbouring slots.
		BStr result = new BStr();
		invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
			result == null ? PTR_NULL : new Pointer(result)
		});
		return result;
	}
}
