package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComEnumStates;
import com.evnorex.ole.automation.Counter;
import unnamed.StringDecryptor;

public final class DocumentWindow extends ComNumericBase implements Counter
{
	public static final String CLASS_NAME =StringDecryptor.decryptXorString("");
	private static final IID IID_WINDOW =
		IID.create(StringDecryptor.decryptXorString(""));

	public DocumentWindow()
	{
	}

	@Override
	public void setOffset(Int32 p0) throws ComException{ 
		invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{p0});
	}

	@Override
	public Int32 getOffset() throws ComException{ 
		Int32 cursorFlags = new Int32();
		invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{cursorFlags == null ? PTR_NULL : new Pointer(cursorFlags)});
		return cursorFlags;
	}

	@Override
	public void setLimit(Int32 p0) throws ComException{ 
		invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{p0});
	}

	@Override
	public Object clone()
{ 
	return new DocumentWindow(this);
}

    protected DocumentWindow(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }

    public DocumentWindow(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public DocumentWindow(CLSID clsid, IUnknownImpl impl, ClsCtx ctx) throws ComException
    {
        super(clsid, impl, ctx);
    }

    public DocumentWindow(IUnknown pUnk) throws ComException
    {
        super(pUnk);
    }

    @Override
    public IID getIID()
    {
        return IID_WINDOW;
    }

@Override
public ComEnumStates getRange() throws ComException{ 
		ComEnumStates cursorFlags = new ComEnumStates();
		invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{cursorFlags == null ? PTR_NULL : new Pointer(cursorFlags)});
		return cursorFlags;
	}

	@Override
	public void setRange(ComEnumStates p0) throws ComException{ 
		invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{p0});
	}

	@Override
	public Int32 getCount() throws ComException{ 
		Int32 cursorFlags = new Int32();
		invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{cursorFlags == null ? PTR_NULL : new Pointer(cursorFlags)});
		return cursorFlags;
	}

}
