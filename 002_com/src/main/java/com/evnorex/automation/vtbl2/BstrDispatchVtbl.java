/*
 * Builds a COM callback table on top of JNIWrapper's IDispatch table. The constructor creates six
 * entries and hands them to addMembers. Each entry returns an HResult, gets its name from
 * StringDecryptor.decrypt, and takes one Pointer to a newly created parameter object. The first
 * four Pointer types match, in order, the first four entries of the other tables in this package.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import unnamed.StringDecryptor;

/**
 * Final, so no subclass can add to or change the slot layout that the constructor sets up.
 */
public final class BstrDispatchVtbl extends com.jniwrapper.win32.automation.server.IDispatchVTBL
{
    
    public BstrDispatchVtbl( CoClassMetaInfo coClass )
    {
        // The superclass is built first from the coclass metadata, so the inherited table exists
        // before addMembers adds to it.
        super( coClass  );
        
        // Declared as Parameter[] but created as VirtualMethodCallback[]. Array covariance lets it
        // pass as Parameter[], but storing any other Parameter type in it would throw
        // ArrayStoreException. Each trailing 0 is the position of the single Pointer argument.
        com.jniwrapper.Parameter pnaQMemberFunctions[] = 
            new VirtualMethodCallback[]
        {
            // 0
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.evnorex.automation.dispatch2.ContainerDispatchImpl()) }, 0 ),
            
            // 1
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.evnorex.ole.automation2.OfficeConstants() ) }, 0 ),
            
            // 2
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.evnorex.automation.dispatch2.ComDispatchObject() ) }, 0 ),
            
            // 3
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.jniwrapper.win32.automation.impl.IDispatchImpl() ) }, 0 ),
            
            // 4
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.jniwrapper.win32.automation.types.BStr() ) }, 0 ),
            
            // 5
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.evnorex.automation.dispatch2.SessionDispatch() ) }, 0 ),
            
        };
        // Entries are registered in array order. COM callers reach methods by slot position, so
        // inserting or reordering an entry shifts every slot after it.
        addMembers( pnaQMemberFunctions );
    }
    
}
