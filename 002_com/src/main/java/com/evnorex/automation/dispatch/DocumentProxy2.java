/*
 * Exposes a document-like COM interface whose members sit in vtable slots 34 to 43, after those
 * inherited through TextResultDispatch. Most members are getters that build an unbound wrapper of
 * the result type, pass a pointer to it as the last argument, and return it once filled; getRange
 * and getPane put their Variant arguments before that pointer. setReadOnly is the only setter and
 * passes its value alone. The returned wrappers tie this class to others here: getCaption gives an
 * ItemCollection2 and getPane a WordDocumentExtDispatch.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.BoolDispatch;
import com.evnorex.ole.automation.ComDocumentView;
import com.evnorex.ole.automation.IWordDocumentExtDispatch;
import com.evnorex.ole.automation.SessionHandle;
import com.evnorex.ole.automation.Window2;
import unnamed.StringDecryptor;

public final class DocumentProxy2 extends TextResultDispatch implements ComDocumentView
{
    public static final String progId = StringDecryptor.decrypt("");
    
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    @Override
    public com.evnorex.ole.automation.Document2 getRange(Variant x, Variant y) throws ComException
    {
        // Arguments go in the order the native method declares them: both Variants first, then the
        // out-pointer that receives the result.
        final AutomationObject result = new AutomationObject();
        invokeStandardVirtualMethod(41, (byte)2, new Parameter[]{
            x, y, result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    @Override
    public Object clone()
    {
        return new DocumentProxy2(this);
    }


    @Override
    public com.evnorex.ole.automation.Collection2 getCaption() throws ComException
    {
        // The ItemCollection2 made here starts unattached and becomes usable only after slot 43
        // stores an interface pointer into it.
        final ItemCollection2 result = new ItemCollection2();
        invokeStandardVirtualMethod(43, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    @Override
    public com.evnorex.ole.automation.Comment getPageSetup() throws ComException
    {
        final ApplicationDispatch2 result = new ApplicationDispatch2();
        // Callers receive the result through the Comment interface; the concrete
        // ApplicationDispatch2 wrapper is what the native call fills.
        invokeStandardVirtualMethod(35, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    public DocumentProxy2()
    {
    }


    public DocumentProxy2(CLSID clsid, ClsCtx context) throws ComException
    {
        super(clsid, context);
    }


    protected DocumentProxy2(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }


    public DocumentProxy2(CLSID clsid, IUnknownImpl parent, ClsCtx context) throws ComException
    {
        super(clsid, parent, context);
    }


    public DocumentProxy2(IUnknown parent) throws ComException
    {
        super(parent);
    }


    @Override
    public BoolDispatch getTabs2() throws ComException
    {
        final FlagsImpl result = new FlagsImpl();
        invokeStandardVirtualMethod(42, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    @Override
    public IID getIID()
    {
        return interfaceId;
    }


    @Override
    public void setReadOnly(VariantBool readOnly) throws ComException
    {
        // No out-parameter follows, so nothing is returned; a failure from the native call
        // surfaces as a ComException.
        invokeStandardVirtualMethod(37, (byte)2, new Parameter[]{
            readOnly,
        });
    }


    @Override
    public SessionHandle getMargins() throws ComException
    {
        final ObjectDispatch3 result = new ObjectDispatch3();
        invokeStandardVirtualMethod(39, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    @Override
    public BStr getTitle() throws ComException
    {
        final BStr result = new BStr();
        invokeStandardVirtualMethod(38, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    @Override
    public Window2 getSheet() throws ComException
    {
        final DocumentDispatch2 result = new DocumentDispatch2();
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    @Override
    public IWordDocumentExtDispatch getPane(Variant vIndex) throws ComException
    {
        final WordDocumentExtDispatch result = new WordDocumentExtDispatch();
        // The index Variant precedes the out-pointer; this wrapper passes it through unchanged and
        // leaves checking it to the native method.
        invokeStandardVirtualMethod(40, (byte)2, new Parameter[]{
            vIndex, result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }


    @Override
    public VariantBool isSaved() throws ComException
    {
        final VariantBool result = new VariantBool();
        // VariantBool is filled in place like the interface wrappers, so even a plain flag needs
        // its holder created before the call.
        invokeStandardVirtualMethod(36, (byte)2, new Parameter[]{
            result == null ? PTR_NULL : new Pointer(result),
        });
        return result;
    }
}
