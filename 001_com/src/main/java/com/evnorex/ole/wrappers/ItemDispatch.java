/*
 * Declares an automation collection whose three add methods each return a Paragraph. addItem takes
 * only a label, and addNamed takes a name and a value. addWithOptions adds a VariantTypeEnum
 * category and an allowMultiple Variant. getIndex and setIndex read and write an Int32 index,
 * while getCount returns a Document6 rather than a number.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface ItemDispatch extends IDispatch {
   public static final String PROG_ID = unnamed.StringDecoder.decode("");
   Document6 getCount() throws ComException;
   Int32 getIndex() throws ComException;
   Paragraph addItem(Variant label) throws ComException;
   IDispatch getParent() throws ComException;
   Paragraph addWithOptions(BStr name, VariantTypeEnum category, Variant value, Variant allowMultiple) throws ComException;
   ErrorCodeEnum getDefault() throws ComException;
   ApplicationDispatchFull getApplication() throws ComException;
   Paragraph addNamed(BStr name, Variant value) throws ComException;
   void setIndex(Int32 val) throws ComException;
}
