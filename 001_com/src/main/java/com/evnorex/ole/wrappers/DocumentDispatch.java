/*
 * Declares the automation methods of a document-like IDispatch object. Count and index are Int32
 * properties, each with a getter and a setter, and the style is read and written as
 * AlignmentFlags. setTitle has no matching getter here, and getApplication returns a plain
 * IDispatch rather than a typed wrapper.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface DocumentDispatch extends IDispatch {
   public static final String PROG_ID = unnamed.StringDecoder.decode("");
   void setTitle(BStr name) throws ComException;
   void setStyle(AlignmentFlags style) throws ComException;
   BStr getPath() throws ComException;
   ErrorCodeEnum getRange() throws ComException;
   Int32 getCount() throws ComException;
   Int32 getIndex() throws ComException;
   void setCount(Int32 val) throws ComException;
   void setIndex(Int32 val) throws ComException;
   AlignmentFlags getStyle() throws ComException;
   IDispatch getApplication() throws ComException;
   VariantTypeEnum getFormat() throws ComException;
   ApplicationDispatchFull getWindows() throws ComException;
   Document6 getTables() throws ComException;
}
