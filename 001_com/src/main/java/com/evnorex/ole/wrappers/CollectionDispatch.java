/*
 * Declares an automation collection of OfficeParagraphFormat items. An item can be fetched by an
 * AlignEnum index, a Variant position or a BStr name. add takes one item and addRange takes an
 * array.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface CollectionDispatch extends IDispatch {
   public static final String PROG_ID = unnamed.StringDecoder.decode("");
   OfficeParagraphFormat getItemByIndex(AlignEnum index) throws ComException;
   Document6 getCount() throws ComException;
   ApplicationDispatchFull getEnumerator() throws ComException;
   OfficeParagraphFormat getItemByVariant(Variant position) throws ComException;
   void addRange(OfficeParagraphFormat[] tabs) throws ComException;
   Int32 getIndex() throws ComException;
   IDispatch getParent() throws ComException;
   OfficeParagraphFormat getItemByName(BStr index) throws ComException;
   void add(OfficeParagraphFormat position) throws ComException;
   /**
    * Every method declares ComException, which is how a failed automation call reaches the caller.
    */
   ErrorCodeEnum getApplication() throws ComException;
}
