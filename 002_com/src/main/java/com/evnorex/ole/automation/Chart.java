/*
 * Declares a chart automation interface on top of IDispatch. Its getters return COM value types
 * (Int32, BStr, VariantBool), and its setters accept them. Action methods such as refresh,
 * activate, delete, move, clear, hide, show and reset take no arguments. Each call can throw
 * ComException, and nothing shown here ties the calls to a fixed order.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IntParam;

public interface Chart extends IDispatch {

   /**
    * Interface identifier, evaluated once when the interface is initialized.
    */
   String IID = unnamed.StringDecryptor.decrypt("");

   void refresh()
      throws ComException;

   void setType(Int32 type)
      throws ComException;

   Int32 getType()
      throws ComException;

   void setIndex(Int32 index)
      throws ComException;

   BStr getTitle()
      throws ComException;

   void activate()
      throws ComException;

   void delete()
      throws ComException;

   Int32 getSeriesCount()
      throws ComException;

   VariantBool isVisible()
      throws ComException;

   VariantBool isLocked()
      throws ComException;

   void move()
      throws ComException;

   /**
    * Returns an IntParam from a separate option package rather than an IDispatch-based type.
    */
   IntParam getAxes()
      throws ComException;

   Int32 getIndex()
      throws ComException;

   void clear()
      throws ComException;

   void setName(BStr name)
      throws ComException;

   void hide()
      throws ComException;

   void setWidth(Int32 width)
      throws ComException;

   void show()
      throws ComException;

   void reset()
      throws ComException;

   VariantBool isEnabled()
      throws ComException;

   void setHeight(Int32 height)
      throws ComException;

   void setVisible(VariantBool visible)
      throws ComException;

   BStr getName()
      throws ComException;

   void setCaption(BStr caption)
      throws ComException;

   Int32 getCount()
      throws ComException;

   void setEnabled(VariantBool enabled)
      throws ComException;
}
