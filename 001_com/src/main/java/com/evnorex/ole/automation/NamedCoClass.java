/*
 * Wraps one COM class behind ComTextView, implemented by TextViewObject. create makes a new
 * instance from CLASS_ID and runs it through OleFunctions.oleRun. fromUnknown binds a blank
 * TextViewObject to an interface pointer that already exists.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.TextViewObject;
import unnamed.StringDecryptor;

public final class NamedCoClass extends CoClass
{
    /**
     * Created once at class load from the string StringDecryptor.decryptXorString returns.
     */
    public static final CLSID CLASS_ID =
            CLSID.create( StringDecryptor.decryptXorString("") );
    
    public static ComTextView create( ClsCtx clsctx ) throws ComException
    {
        // OleFunctions.oleRun is called only on a fully constructed object, and a ComException
        // from either step propagates to the caller.
        TextViewObject dispatch = new TextViewObject( CLASS_ID, clsctx );
        OleFunctions.oleRun( dispatch );
        return dispatch;
    }
    
    public CLSID getCLSID()
    {
        return CLASS_ID;
    }
    
    public NamedCoClass( NamedCoClass ref )
    {
        super( ref );
    }
    
    /**
     * Default creator for output parameters
     */
    public NamedCoClass()
    {
        super();
    }
    
    @Override
    public Object clone()
    {
        return new NamedCoClass( this );
    }
    
    public static ComTextView fromUnknown( IUnknown iunknown ) throws ComException
    {
        // The IID passed to queryInterface is the TextViewObject's own, so the returned
        // ComTextView is bound to the interface it declares.
        TextViewObject dispatch = new TextViewObject();
        iunknown.queryInterface( dispatch.getIID(), dispatch );
        return dispatch;
    }
}
