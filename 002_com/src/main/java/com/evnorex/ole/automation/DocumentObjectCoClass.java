package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DocumentObject;
import unnamed.StringDecoder;

/**
 * O.L.E. automation coclass.
 */
   public  final class DocumentObjectCoClass extends CoClass {

    public static final CLSID classId = CLSID.create(StringDecoder.decrypt(""));

//------------------------------------------------------------------------------
//                              Constructors
//------------------------------------------------------------------------------


    public  DocumentObjectCoClass() {
        //  Exposed default constructor.
    }    

   public  DocumentObjectCoClass(final DocumentObjectCoClass clsobj) { 
        super(clsobj);
    }

//------------------------------------------------------------------------------
//                              Class Clone
//------------------------------------------------------------------------------


    @Override
    public Object clone() {
        return new DocumentObjectCoClass(this);
    }

    /**
     * Instantiates this automation server using the specified class context.
     *
     * @param clsctxs class context creation flags.
     *
     * @return automation server interface.
     *
     * @throws ComException if coclass initialization fails.
     */
    public static IRange createInstance(final ClsCtx clsctxs) throws ComException  {
        final DocumentObject server = new DocumentObject(classId, clsctxs);
        OleFunctions.oleRun(server);
        return server;
    }

    /**
     * Wraps an automation server.
     *
     * @param channel object queried for the interface.
     *
     * @return automation server interface.
     *
     * @throws ComException if coclass initialization fails.
     */
    public static IRange wrap(final IUnknown channel)
        throws ComException
    {
        final DocumentObject server = new DocumentObject();
        channel.queryInterface(server.getIID(), server);
        return server;
    }

    public CLSID getCLSID() {
        return classId;
    }

}   // end DocumentObjectCoClass.

//==============================================================================
//                                EOF
//==============================================================================
