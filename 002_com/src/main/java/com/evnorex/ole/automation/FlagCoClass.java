package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComBoolWrapper;
import unnamed.StringDecoder;

/**
 * O.L.E. automation coclass.
 */
   public  final class FlagCoClass extends CoClass {

    public static final CLSID classId = CLSID.create(StringDecoder.decrypt(""));

//------------------------------------------------------------------------------
//                              Constructors
//------------------------------------------------------------------------------


    public  FlagCoClass() {
        //  Exposed default constructor.
    }    

   public  FlagCoClass(final FlagCoClass clsobj) { 
        super(clsobj);
    }

//------------------------------------------------------------------------------
//                              Class Clone
//------------------------------------------------------------------------------


    @Override
    public Object clone() {
        return new FlagCoClass(this);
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
    public static FlagDispatch2 createInstance(final ClsCtx clsctxs) throws ComException  {
        final ComBoolWrapper server = new ComBoolWrapper(classId, clsctxs);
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
    public static FlagDispatch2 wrap(final IUnknown channel)
        throws ComException
    {
        final ComBoolWrapper server = new ComBoolWrapper();
        channel.queryInterface(server.getIID(), server);
        return server;
    }

    public CLSID getCLSID() {
        return classId;
    }

}   // end FlagCoClass.

//==============================================================================
//                                EOF
//==============================================================================
