/*
 * Wraps a COM dispatch interface so Java callers can read its properties through typed methods.
 * Each getter creates an empty wrapper of the result type, passes a pointer to it as the
 * out-parameter of a call into a fixed vtable slot, and returns that wrapper once the native
 * method has filled it. Slots 7 to 12 come after the seven IUnknown and IDispatch entries that
 * precede every dispatch interface. getExtension yields the same WordDocumentExtDispatch type that
 * DocumentProxy2.getPane returns.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IApplication;
import com.evnorex.ole.automation.IWordDocumentExtDispatch;
import com.evnorex.ole.automation.Options;
import unnamed.StringDecryptor;

public final class ApplicationProxy extends IDispatchImpl implements IApplication
{
    public static final String progId = StringDecryptor.decrypt("");
    
    /**
     * Created once when the class loads and handed out by getIID, so every instance reports the
     * same interface identifier.
     */
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    @Override
    public IWordDocumentExtDispatch getExtension() throws ComException
    {
        // An unbound wrapper is made first because the native call writes the returned interface
        // pointer into it rather than producing a new Java object.
        final WordDocumentExtDispatch result = new WordDocumentExtDispatch();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    /**
     * Leaves the proxy unattached, the same no-argument form the getters in these files build as
     * out-parameter targets.
     */
    public ApplicationProxy()
    {
    }


    public ApplicationProxy(CLSID clsid, ClsCtx context) throws ComException
    {
        super(clsid, context);
    }


    protected ApplicationProxy(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }


    public ApplicationProxy(CLSID clsid, IUnknownImpl parent, ClsCtx context) throws ComException
    {
        super(clsid, parent, context);
    }


    public ApplicationProxy(IUnknown parent) throws ComException
    {
        super(parent);
    }


    @Override
    public BStr getTitle() throws ComException
    {
        final BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    @Override
    public BStr getName() throws ComException
    {
        final BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    @Override
    public Options getOptions() throws ComException
    {
        final Options result = new Options();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    @Override
    public Object clone()
    {
        // Builds the copy from this proxy itself rather than from a class ID and context.
        return new ApplicationProxy(this);
    }


    @Override
    public Date getDate() throws ComException
    {
        final Date result = new Date();
        // Slot 10 sits between getOptions at 9 and getTitle at 11; the slot number, not the method
        // name, decides which native member runs.
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    public IID getIID()
    {
        return interfaceId;
    }


    @Override
    public BStr getLabel() throws ComException
    {
        final BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }
}
