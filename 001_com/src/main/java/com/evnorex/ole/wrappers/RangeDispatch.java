/*
 * Declares a range-like automation interface whose reads and writes mostly pass through Variant.
 * Values can be looked up by a single Variant index, an array of Variant indexes or a BStr name.
 * setText and setNamed write text, and toText reads text back given a default Variant.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

public interface RangeDispatch extends IDispatch {
   public static final String PROG_ID = unnamed.StringDecoder.decode("");
   Variant invokeTwo(Variant index, Variant _default) throws ComException;
   void setNamed(BStr name, Variant val) throws ComException;
   Document6 getParagraphs() throws ComException;
   BStr toText(Variant defaultValue) throws ComException;
   Variant invokeArray(Variant[] index) throws ComException;
   Date addDate(Date format) throws ComException;
   Variant findText(BStr text) throws ComException;
   IDispatch getParent() throws ComException;
   /**
    * setValueVariant returns a Variant, unlike setText and setNamed, which return nothing.
    */
   Variant setValueVariant(Variant val) throws ComException;
   Variant getItemByVariant(Variant index) throws ComException;
   void setText(BStr text) throws ComException;
   ErrorCodeEnum getTables() throws ComException;
   Variant getByName(BStr name) throws ComException;
   Date addDays(Date value) throws ComException;
   ApplicationDispatchFull getFont() throws ComException;
}
