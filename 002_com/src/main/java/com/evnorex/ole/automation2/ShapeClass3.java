/*
 * Names a COM class by CLSID and hands out PropertyDispatch2 wrappers typed as SettingsDispatch.
 * create instantiates the class in the chosen context and runs it. fromUnknown asks an existing
 * object for the wrapper's IID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.PropertyDispatch2;

public final class ShapeClass3
    extends CoClass
{
    @Override
    public Object clone()
    {
        return new ShapeClass3(this);
    }

    public ShapeClass3()
    {
    }

    public ShapeClass3(ShapeClass3 that)
    {
        super(that);
    }

    public static SettingsDispatch create(ClsCtx context)
        throws ComException
    {
        PropertyDispatch2 obj = new PropertyDispatch2(classId, context);
        // Puts the object into the running state before returning it.
        OleFunctions.oleRun(obj);
        return obj;
    }

    public static SettingsDispatch fromUnknown(IUnknown unk)
        throws ComException
    {
        // The pointer stays unset until queryInterface supplies it.
        PropertyDispatch2 p = new PropertyDispatch2();

        unk.queryInterface(p.getIID(), p);
        return p;
    }

    public CLSID getCLSID()
    {
        return classId;
    }

    /**
     * Initialized once at class load, so both factories share it.
     */
    public static final CLSID classId = CLSID.create(unnamed.StringDecryptor.decrypt(""));
}
