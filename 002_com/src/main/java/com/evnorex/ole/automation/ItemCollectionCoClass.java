package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ItemCollection2;
import unnamed.StringDecoder;

/**
 * O.L.E. automation coclass.
 */
   public  final class ItemCollectionCoClass extends CoClass {

    public static final CLSID classId = CLSID.create(StringDecoder.decrypt(""));

//------------------------------------------------------------------------------
//                              Constructors
//------------------------------------------------------------------------------


    public  ItemCollectionCoClass() {
        //  Exposed default constructor.
    }    

   public  ItemCollectionCoClass(final ItemCollectionCoClass clsobj) { 
        super(clsobj);
    }

//------------------------------------------------------------------------------
//                              Class Clone
//------------------------------------------------------------------------------


    @Override
    public Object clone() {
        return new ItemCollectionCoClass(this);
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
    public static Collection2 createInstance(final ClsCtx clsctxs) throws ComException  {
        final ItemCollection2 server = new ItemCollection2(classId, clsctxs);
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
    public static Collection2 wrap(final IUnknown channel)
        throws ComException
    {
        final ItemCollection2 server = new ItemCollection2();
        channel.queryInterface(server.getIID(), server);
        return server;
    }

    public CLSID getCLSID() {
        return classId;
    }

}   // end ItemCollectionCoClass.

//==============================================================================
//                                EOF
//==============================================================================
