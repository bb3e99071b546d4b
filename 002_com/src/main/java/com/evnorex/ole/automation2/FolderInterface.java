package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.SelectionDispatch;

public interface FolderInterface extends IDispatch
{
     public static final String typeKey = StringDecryptor.decrypt("");

     Application getApplication() throws ComException;

     IDispatch getHost() throws ComException;

     SelectionDispatch getSelection() throws ComException;

     IRangeInfo getRange() throws ComException;

     void setRange(IRangeInfo ranges) throws ComException;

     CollectionObject getObject() throws ComException;

     Int32 getCount() throws ComException;

     void setRanges(IRangeInfo[] ranges) throws ComException;

     void setVisible(VariantBool visible) throws ComException;

     ItemList getItemList() throws ComException;

     VariantBool isVisible() throws ComException;

     void setLevel(Int32 index) throws ComException;
}
