/*
 * Wraps a dispatch interface with one property. getPageId reads slot 7 into a fresh PageId holder
 * through a Pointer, and setPageId writes slot 8. Slot 7 is the first slot after IUnknown's and
 * IDispatch's methods.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.PageId;
import com.evnorex.personal.outlook.api.PageIdHolder;

public class PageIdDispatch extends IDispatchImpl implements PageIdHolder {
    /**
     * Keep identical to the string parsed into interfaceIid.
     */
    public static final String INTERFACE_IDENTIFIER = "{000672F8-0000-0000-C000-000000000046}";

    private static final IID interfaceIid = IID.create(
            "{000672F8-0000-0000-C000-000000000046}");

    public PageIdDispatch() {
    }

    protected PageIdDispatch(IUnknownImpl that) throws ComException {
        super(that);
    }

    public PageIdDispatch(IUnknown that) throws ComException {
        super(that);
    }

    public PageIdDispatch(CLSID clsid, ClsCtx dwClsContext)
            throws ComException {
        super(clsid, dwClsContext);
    }

    public PageIdDispatch(CLSID clsid, IUnknownImpl pUnkOuter,
                          ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public PageId getPageId() throws ComException {


        PageId PageID = new PageId();


        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{

                        PageID == null ? PTR_NULL : new Pointer(PageID)

                });

        return PageID;
    }

    public void setPageId(PageId PageID) throws ComException {

        // PageID is passed as it is, with no Const wrapper and no PTR_NULL mapping, so a null
        // argument reaches invokeStandardVirtualMethod unchanged.
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{

                        PageID
                });

    }

    public IID getIID() {
        return interfaceIid;
    }

    /**
     * Re-wraps this instance through the protected IUnknownImpl constructor.
     */
    public Object clone() {
        return new PageIdDispatch(this);
    }
}
