package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComQueryDispatch;
import unnamed.StringDecoder;

/**
 * O.L.E. automation coclass.
 */
   public  final class ComQueryCoClass extends CoClass {

    public static final CLSID classId = CLSID.create(StringDecoder.decrypt(""));

//------------------------------------------------------------------------------
//                              Constructors
//------------------------------------------------------------------------------


    public  ComQueryCoClass() {
        //  Exposed default constructor.
    }    

   public  ComQueryCoClass(final ComQueryCoClass clsobj) { 
        super(clsobj);
    }

//------------------------------------------------------------------------------
//                              Class Clone
//------------------------------------------------------------------------------


    @Override
    public Object clone() {
        return new ComQueryCoClass(this);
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
    public static ComCollection createInstance(final ClsCtx clsctxs) throws ComException  {
        final ComQueryDispatch server = new ComQueryDispatch(classId, clsctxs);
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
    public static ComCollection wrap(final IUnknown channel)
        throws ComException
    {
        final ComQueryDispatch server = new ComQueryDispatch();
        channel.queryInterface(server.getIID(), server);
        return server;
    }

    public CLSID getCLSID() {
        return classId;
    }

}   // end ComQueryCoClass.

//==============================================================================
//                                EOF
//==============================================================================
