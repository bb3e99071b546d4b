/*
 * Declares a fuller document automation interface that mixes property pairs with actions. Title,
 * saved flag and view each have a getter and a setter: saved is a VariantBool and view is a
 * ColorMode. getStyles and setStyle both use KindFlags. The actions include open, openWith, save,
 * printOut, activate and close.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation2.SaveFormat;

public interface DocumentDispatchFull extends IDispatch {
   public static final String PROG_ID = unnamed.StringDecoder.decode("");
   /**
    * setName and setPath take a file name and a folder as BStr, matching the BStr results of
    * getName, getPath and getFullName.
    */
   void setName(BStr fileName) throws ComException;
   void activate() throws ComException;
   BStr getFullName() throws ComException;
   BStr getPath() throws ComException;
   ErrorCodeEnum getContent() throws ComException;
   void setView(ColorMode val) throws ComException;
   void setPath(BStr folder) throws ComException;
   SaveFormat getSections() throws ComException;
   KindFlags getStyles() throws ComException;
   void save() throws ComException;
   BStr getName() throws ComException;
   IFormDispatch getFields() throws ComException;
   ApplicationDispatchFull getRange() throws ComException;
   void setDate(Date val) throws ComException;
   Document6 getWindow() throws ComException;
   BStr getTitle() throws ComException;
   void setStyle(KindFlags val) throws ComException;
   void close() throws ComException;
   IDispatch getApplication() throws ComException;
   ColorMode getView() throws ComException;
   VariantBool isSaved() throws ComException;
   SaveFormatEnum2 getTables() throws ComException;
   /**
    * Unlike open, which takes only a file name and returns nothing, openWith also takes a
    * SaveFormat and returns an IWindowDispatch2.
    */
   IWindowDispatch2 openWith(BStr fileName, SaveFormat visible) throws ComException;
   void printOut() throws ComException;
   VariantBool isReadOnly() throws ComException;
   void open(BStr fileName) throws ComException;
   void setSaved(VariantBool val) throws ComException;
   void setTitle(BStr val) throws ComException;
}
