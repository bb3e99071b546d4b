/*
 * Lays out a thirty-five-entry COM callback table over JNIWrapper's IDispatch table. Its first
 * four entries use the same Pointer argument types, in the same order, as the first four in the
 * other tables of this package. After them comes a mix of single-Pointer entries, Pointer/plain
 * pairs of one type, entries with no arguments and three two-argument entries. As elsewhere, every
 * entry returns an HResult and gets its name from StringDecryptor.decrypt. An entry passes a
 * trailing index exactly when one of its arguments is a Pointer.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import unnamed.StringDecryptor;

/**
 * Final, so the thirty-five slot layout comes from the constructor alone and can't be extended by
 * a subclass.
 */
public final class LargeDispatchVtbl extends com.jniwrapper.win32.automation.server.IDispatchVTBL {
    
    /**
     * Pairs here follow the pattern of a Pointer entry followed by a plain entry of the same type:
     * Variant at 10 and 11, Int32 at 12 and 13, 14 and 15, 18 and 19, 20 and 21, and ComEnumC at
     * 22 and 23. Entries 7, 8, 24 and 33 take no arguments. Entry 6 and entries 29 and 30 take an
     * AutomationDocumentImpl by value, and 27 and 28 each take a Pointer to an IDispatchImpl.
     */
    public LargeDispatchVtbl( CoClassMetaInfo coClass ) {
        // Runs before the array is built, so the this reference each entry receives is already a
        // constructed table.
        super( coClass );
        
        // The trailing int is the index of the Pointer argument in each list. For single-argument
        // entries it is 0. Entry 25 lists a ViewTypeEnum first and a Pointer to VariantBool
        // second, so it passes 1. Entry 31 likewise has an AutomationDocumentImpl followed by a
        // Pointer, so it also passes 1. Entries 26 and 34 take two plain arguments and no index.
        // If you add an argument before a Pointer, you must raise this number to match. The
        // array's runtime type is VirtualMethodCallback[], so only callbacks can be stored in it.
        com.jniwrapper.Parameter pnaQMemberFunctions[] = 
        new VirtualMethodCallback[] {
            // 0
            new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Pointer(new com.evnorex.automation.dispatch2.ContainerDispatchImpl()) }, 0 ),
                
                // 1
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Pointer(new com.evnorex.ole.automation2.OfficeConstants()) }, 0 ),
                
                // 2
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Pointer(new com.evnorex.automation.dispatch2.ComDispatchObject()) }, 0 ),
                
                // 3
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Pointer(new com.jniwrapper.win32.automation.impl.IDispatchImpl()) }, 0 ),
                
                // 4
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Pointer(new com.evnorex.automation.ComAutomationObject()) }, 0 ),
                
                // 5
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Pointer(new com.evnorex.automation.dispatch2.AutomationDocumentImpl()) }, 0 ),
                
                // 6
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.evnorex.automation.dispatch2.AutomationDocumentImpl() } ),
                
                // 7
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {} ),
                
                // 8
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {} ),
                
                // 9
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Pointer(new com.jniwrapper.win32.automation.types.BStr()) }, 0 ),
                
                // 10
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Pointer(new com.jniwrapper.win32.automation.types.Variant()) }, 0 ),
                
                // 11
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.win32.automation.types.Variant() } ),
                
                // 12
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Pointer(new com.jniwrapper.Int32()) }, 0 ),
                
                // 13
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Int32() } ),
                
                // 14
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Pointer(new com.jniwrapper.Int32()) }, 0 ),
                
                // 15
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Int32() } ),
                
                // 16
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Pointer(new com.evnorex.automation.dispatch2.ComApplication()) }, 0 ),
                
                // 17
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Pointer(new com.evnorex.automation.dispatch2.ViewDispatch2()) }, 0 ),
                
                // 18
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Pointer(new com.jniwrapper.Int32()) }, 0 ),
                
                // 19
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Int32() } ),
                
                // 20
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Pointer(new com.jniwrapper.Int32()) }, 0 ),
                
                // 21
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Int32() } ),
                
                // 22
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Pointer(new com.evnorex.ole.automation.ComEnumC()) }, 0 ),
                
                // 23
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {
                new com.evnorex.ole.automation.ComEnumC() } ),
                
                // 24
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(), new com.jniwrapper.Parameter[] {} ),
                
                // 25
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(),
                new com.jniwrapper.Parameter[] { new com.evnorex.ole.automation2.ViewTypeEnum(), new com.jniwrapper.Pointer( new com.jniwrapper.win32.automation.types.VariantBool() ) }, 1 ),
                
                // 26
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(),
                new com.jniwrapper.Parameter[] {
                new com.evnorex.ole.automation2.ViewTypeEnum(),
                new com.jniwrapper.win32.automation.types.VariantBool() } ),
                
                // 27
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(),
                new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Pointer( new com.jniwrapper.win32.automation.impl.IDispatchImpl() ) }, 0 ),
                
                // 28
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(),
                new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Pointer( new com.jniwrapper.win32.automation.impl.IDispatchImpl() ) }, 0 ),
                
                // 29
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(),
                new com.jniwrapper.Parameter[] {
                new com.evnorex.automation.dispatch2.AutomationDocumentImpl() } ),
                
                // 30
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(),
                new com.jniwrapper.Parameter[] {
                new com.evnorex.automation.dispatch2.AutomationDocumentImpl() } ),
                
                // 31
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(),
                new com.jniwrapper.Parameter[] {
                new com.evnorex.automation.dispatch2.AutomationDocumentImpl(),
                new com.jniwrapper.Pointer( new com.jniwrapper.win32.automation.types.VariantBool() ) }, 1 ),
                
                // 32
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(),
                new com.jniwrapper.Parameter[] {
                new com.jniwrapper.Pointer( new com.evnorex.automation.dispatch2.RangeCollectionDispatch() ) }, 0 ),
                
                // 33
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(),
                new com.jniwrapper.Parameter[] {
                } ),
                
                // 34
                new VirtualMethodCallback( this, StringDecryptor.decrypt(""),
                new HResult(),
                new com.jniwrapper.Parameter[] {
                new com.jniwrapper.win32.automation.types.BStr(),
                new com.evnorex.ole.automation2.SheetKind() } ),
        };
        
        // All thirty-five entries are registered in array order. A COM caller reaches a method by
        // its slot, so inserting an entry shifts entries 0 to 34 after the insertion point, and
        // every caller compiled against the old layout would then call the wrong one.
        addMembers( pnaQMemberFunctions );
    }
    
}
