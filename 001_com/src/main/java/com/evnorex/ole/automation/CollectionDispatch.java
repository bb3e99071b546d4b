/*
 * Describes a COM automation collection reached through IDispatch. getEnumerator returns a raw
 * IUnknown and getCount returns an Int32, while the add, remove and get methods all return
 * ItemDispatch3 wrappers, with index arguments passed as Variant. Each call can raise
 * ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface CollectionDispatch extends IDispatch {
    public IUnknown getEnumerator() throws ComException;

    public ItemDispatch3 addItem(BStr packet, ResponseKind sheet, Variant struct, Variant id) throws ComException;

    public ItemDispatch3 addKeyedItem(BStr min_size, Variant inflectionsDictionary) throws ComException;

    public ItemDispatch3 removeItem(Variant index) throws ComException;

    public Int32 getCount() throws ComException;

    public void removeKey(BStr key) throws ComException;

    public ItemDispatch3 getItem(Variant index) throws ComException;
    
    /**
     * Interface fields are implicitly final, so this name is fixed once StringDecryptor runs
     * during interface initialization.
     */
    public static String lookupName = StringDecryptor.decryptXorString("");
}
