/*
 * Adds two string reads at slots 25 and 26 to the methods ExtendedDispatch supplies. Each one
 * creates a new BStr, passes a pointer to it as the only parameter, and returns it once filled.
 * Beyond those two reads, the class carries only the constructors, clone and the IID lookup.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ItemInfo;
import unnamed.StringDecryptor;

// COM proxy; the first argument of each invokeStandardVirtualMethod call is the vtable slot.
public final class TextDocument extends ExtendedDispatch implements ItemInfo
{
    public static final String CLASS_NAME = StringDecryptor.decode("");
    /**
     * Built once at class load. getIID returns it so that every instance reports the same
     * interface ID.
     */
    private static final IID IID_TEXT_DOCUMENT = IID.create(StringDecryptor.decode(""));
    public IID getIID()
    {
        return IID_TEXT_DOCUMENT;
    }
    /**
     * getAttribute02 uses slot 25 and getAttribute01 uses slot 26, so the suffixes run opposite to
     * the slots. Keep each number with its method when editing.
     */
    public BStr getAttribute02() throws ComException
    {
        BStr spRet = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    public TextDocument(CLSID clsid, ClsCtx classContext) throws ComException
    {
        super(clsid, classContext);
    }
    protected TextDocument(IUnknownImpl initializer) throws ComException
    {
        super(initializer);
    }
    public TextDocument(IUnknown initializer) throws ComException
    {
        super(initializer);
        
    }
    public BStr getAttribute01() throws ComException
    {
        BStr spRet = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    /**
     * Builds the copy through the initializer constructor, so it keeps both attribute getters.
     */
    public Object clone()
    {
        return new TextDocument(this);
    }
    public TextDocument(CLSID clsid, IUnknownImpl outerUnknown, ClsCtx classContext) throws ComException
    {
        super(clsid, outerUnknown, classContext);
    }
    public TextDocument()
    {
    }
}
