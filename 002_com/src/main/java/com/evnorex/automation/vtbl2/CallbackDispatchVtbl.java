/*
 * Defines a fourteen-entry COM callback table over JNIWrapper's IDispatch table. The entries form
 * seven adjacent pairs that share a value type: VariantBool, UInt32Param, FlagEnum, VariantBool
 * again, UInt32Param again, DispatchImplBase and ErrorCode. In each pair the even entry takes a
 * Pointer to the value and passes a trailing 0. The odd entry takes the value itself and has no
 * trailing index. Every entry returns an HResult and is named by StringDecryptor.decrypt, and the
 * constructor passes the whole array to addMembers in one call.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import unnamed.StringDecryptor;

/**
 * Final, so the fourteen slots built in the constructor are the whole layout this class
 * contributes.
 */
public final class CallbackDispatchVtbl extends com.jniwrapper.win32.automation.server.IDispatchVTBL
{
    
    /**
     * The coClass metadata is only passed to the superclass; none of the entries below depend on
     * it.
     */
    public CallbackDispatchVtbl( CoClassMetaInfo coClass  )
    {
        // Must run before the entries are built, because each entry passes this, the table under
        // construction, as its owner.
        super( coClass  );
        
        // A Pointer argument gives the callee an address it can write a value back through, while
        // a plain argument carries the value itself. Only the Pointer form passes the trailing
        // int, which names that Pointer's position in the argument list. Example: entry 2 wraps a
        // UInt32Param in a Pointer at index 0 and passes 0, while entry 3 takes a UInt32Param
        // directly and uses the shorter constructor. Because the array is created as
        // VirtualMethodCallback[], storing another Parameter type in it throws
        // ArrayStoreException.
        com.jniwrapper.Parameter pnaQMemberFunctions[] = 
            new VirtualMethodCallback[]
        {
            // 0
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]{
            new com.jniwrapper.Pointer( new com.jniwrapper.win32.automation.types.VariantBool() ) }, 0),
            
            // 1
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.win32.automation.types.VariantBool() } ),
            
            // 2
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.evnorex.comwrap.option.UInt32Param() ) }, 0 ),
            
            // 3
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.evnorex.comwrap.option.UInt32Param() } ),
            
            // 4
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.evnorex.ole.automation2.FlagEnum() ) }, 0 ),
            
            // 5
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.evnorex.ole.automation2.FlagEnum() } ),
            
            // 6
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.jniwrapper.win32.automation.types.VariantBool() ) }, 0 ),
            
            // 7
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.win32.automation.types.VariantBool() } ),
            
            // 8
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.evnorex.comwrap.option.UInt32Param() ) }, 0 ),
            
            // 9
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.evnorex.comwrap.option.UInt32Param() } ),
            
            // 10
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.evnorex.automation.items.DispatchImplBase() ) }, 0 ),
            
            // 11
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.evnorex.automation.items.DispatchImplBase() } ),
            
            // 12
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.jniwrapper.Pointer( new com.evnorex.ole.automation2.ErrorCode() ) }, 0 ),
            
            // 13
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                                       new HResult(), new com.jniwrapper.Parameter[]
            { new com.evnorex.ole.automation2.ErrorCode() } ),
            
        };
        // Registers the entries in array order. Each pair's even entry must stay directly before
        // its odd partner, and moving any entry shifts the slot of every entry after it.
        addMembers( pnaQMemberFunctions );
    }
    
}
