/*
 * Wraps a COM automation interface whose one property is read through vtable slot 7 and written
 * through slot 8, the first two slots after the seven that IDispatch itself takes. Constructors
 * either create an instance from a CLSID or attach to an existing interface pointer, and getIID
 * reports the interface identifier held in a static field.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Property;
import com.evnorex.ole.automation2.ViewMode4;
import unnamed.StringDecryptor;

public final class AutomationItem extends IDispatchImpl implements Property {
    public static final String progId=StringDecryptor
            .decrypt(
                ""
            );
    private static final IID iid6=IID.create(StringDecryptor
            .decrypt(
                ""
            ));

    public AutomationItem(final CLSID clsID, final ClsCtx dwClsCtx) throws ComException {
        super(clsID, dwClsCtx);
    }

    @Override
    public Object clone() {
        return new AutomationItem(this);
    }

    public AutomationItem(final CLSID clsID, final IUnknownImpl outerUnknown, final ClsCtx dwClsCtx) throws ComException {
        super(clsID, outerUnknown, dwClsCtx);
    }

    public AutomationItem() {
        super();
    }

    public AutomationItem(final IUnknown lpSrc) throws ComException {
        super(lpSrc);
    }

    @Override
    public ViewMode4 getValue() throws ComException {
        ViewMode4 result = new ViewMode4();
        // The ViewMode4 is allocated here and handed over by address, so the native call writes
        // the value into it; the slot number must match the interface's vtable order or a
        // different method runs.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    public IID getIID() {
        return iid6;
    }

    protected AutomationItem(final IUnknownImpl lpSrc) throws ComException {
        super(lpSrc);
    }

    @Override
    public void setShading(final ViewMode4 mode) throws ComException {
        // Unlike the getter, the mode is passed directly rather than through a Pointer.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{mode});
    }
}
