/*
 * Builds a twenty-one-entry COM callback table over JNIWrapper's IDispatch table. Entries 0 to 3
 * repeat the Pointer argument types that open the other tables of this package. They are followed
 * by single-Pointer entries, BStr and VariantBool Pointer/plain pairs, two entries with no
 * arguments, and one entry taking an IDispatchImpl and a BStr by value. Every entry returns an
 * HResult, is named through StringDecryptor.decrypt, and is passed in one array to addMembers.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import unnamed.StringDecryptor;

/**
 * Final, so the layout set in the constructor can't be changed by a subclass. Entries 13 and 14
 * take the same Pointer-to-BStr argument type as entry 6, and entries 5 and 8 take the same
 * Pointer-to-IDispatchImpl type as entry 3. Argument types alone therefore don't tell those
 * entries apart; only slot order and name do.
 */
public final class StringDispatchVtbl2 extends com.jniwrapper.win32.automation.server.IDispatchVTBL
{
    
    /**
     * The coClass metadata is only passed to the superclass. The entry list is the same for every
     * coclass this table is built with.
     */
    public StringDispatchVtbl2( CoClassMetaInfo coClass  )
    {
        // The inherited table must be set up before the entries are created, since each entry
        // takes this as its owner.
        super( coClass );
        // Pointer entries pass a trailing 0 because the Pointer is their only argument. Entry 15
        // takes two plain arguments, IDispatchImpl then BStr, so it has no index. Entries 12 and
        // 18 take nothing. Example of a pair: entry 6 wraps a BStr in a Pointer so the callee can
        // write back through it, while entry 7 receives the BStr itself.
        com.jniwrapper.Parameter pnaQMemberFunctions[] = 
            new VirtualMethodCallback[]
        {
            // 0
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.evnorex.automation.dispatch2.ContainerDispatchImpl() ) }, 0 ),
            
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
            { new com.jniwrapper.Pointer( new com.jniwrapper.win32.automation.types.VariantBool() ) }, 0 ),
            
            // 5
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.jniwrapper.win32.automation.impl.IDispatchImpl() ) }, 0 ),
            
            // 6
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.jniwrapper.win32.automation.types.BStr() ) }, 0 ),
            
            // 7
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.win32.automation.types.BStr() } ),
            
            // 8
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.jniwrapper.win32.automation.impl.IDispatchImpl() ) }, 0 ),
            
            // 9
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.evnorex.automation.dispatch2.DocumentDispatch() ) }, 0 ),
            
            // 10
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.evnorex.ole.automation2.StateEnumeration() ) }, 0 ),
            
            // 11
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.jniwrapper.Int32() ) }, 0 ),
            
            // 12
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]{}),
            
            // 13
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.jniwrapper.win32.automation.types.BStr() ) }, 0 ),
            
            // 14
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.jniwrapper.win32.automation.types.BStr() ) }, 0 ),
            
            // 15
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            {
                new com.jniwrapper.win32.automation.impl.IDispatchImpl(),
                new com.jniwrapper.win32.automation.types.BStr() } ),
                
                // 16
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                           new HResult(), new com.jniwrapper.Parameter[]
                { new com.jniwrapper.Pointer( new com.jniwrapper.win32.automation.types.VariantBool() ) }, 0 ),
                
                // 17
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                           new HResult(), new com.jniwrapper.Parameter[]
                { new com.jniwrapper.win32.automation.types.VariantBool() } ),
                
                // 18
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                           new HResult(), new com.jniwrapper.Parameter[]{}),
                
                // 19
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                           new HResult(), new com.jniwrapper.Parameter[]
                { new com.jniwrapper.Pointer( new com.jniwrapper.win32.automation.types.VariantBool() ) }, 0 ),
                
                // 20
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                           new HResult(), new com.jniwrapper.Parameter[]
                { new com.jniwrapper.win32.automation.types.VariantBool() } ),
                
        };
        // Registers all twenty-one entries in array order. Moving or adding an entry shifts the
        // slot of every later one, including the VariantBool pairs at 16 and 17 and at 19 and 20.
        addMembers( pnaQMemberFunctions );
    }
    
}
