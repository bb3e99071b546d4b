/*
 * Declares the vtable layout of a dispatch interface as an ordered list of callbacks, each naming
 * a Java method, an HResult result and the native types of its arguments. The entries are property
 * getters and setters (category, comment, contact name, display name, hidden, icon, locked, name,
 * number, password, template, version and others) plus one action, publishForm. The class keeps no
 * state of its own: the constructor does all the work, and each entry's position in the array
 * fixes its slot.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL.VirtualMethodCallback;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Form;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Entries added here follow whatever slots IDispatchVTBL registers itself, so the base class's
 * layout comes before every method listed below.
 */
public class FormDescriptionVTBL extends IDispatchVTBL
{
   /**
    * Takes the metadata of the coclass that exposes this interface and is the only place the table
    * is filled; each instance builds its own callbacks and parameter prototypes.
    */
   public FormDescriptionVTBL(final CoClassMetaInfo classMetaInfo)
   {
      // Runs before addMembers, as Java requires, so the base table exists when the entries below
      // are appended to it.
      super(classMetaInfo);
      // Array order is slot order, so inserting or reordering an entry shifts every later one; a
      // new entry placed before getCategory would receive calls meant for getCategory. Getters
      // take one Pointer wrapping a prototype of the result type (BStr for text, VariantBool for
      // flags) and end with 0, that Pointer's index. Setters take the bare value and no index.
      // getMessageClass and getScriptText have no setter here. publishForm takes a Form and a
      // Variant and returns only the HResult.
      this.addMembers(new VirtualMethodCallback[] {
         new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {new Pointer(new OutlookApplication())}, 0),
         new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] {new Pointer(new ClassProperty())}, 0),
         new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {new Pointer(new SessionObject())}, 0),
         new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {new Pointer(new IDispatchImpl())}, 0),
         new VirtualMethodCallback(this, "getCategory", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
         new VirtualMethodCallback(this, "setCategory", new HResult(), new Parameter[] {new BStr()}),
         new VirtualMethodCallback(this, "getCategorySub", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
         new VirtualMethodCallback(this, "setCategorySub", new HResult(), new Parameter[] {new BStr()}),
         new VirtualMethodCallback(this, "getComment", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
         new VirtualMethodCallback(this, "setComment", new HResult(), new Parameter[] {new BStr()}),
         new VirtualMethodCallback(this, "getContactName", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
         new VirtualMethodCallback(this, "setContactName", new HResult(), new Parameter[] {new BStr()}),
         new VirtualMethodCallback(this, "getDisplayName", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
         new VirtualMethodCallback(this, "setDisplayName", new HResult(), new Parameter[] {new BStr()}),
         new VirtualMethodCallback(this, "getHidden", new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
         new VirtualMethodCallback(this, "setHidden", new HResult(), new Parameter[] {new VariantBool()}),
         new VirtualMethodCallback(this, "getIcon", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
         new VirtualMethodCallback(this, "setIcon", new HResult(), new Parameter[] {new BStr()}),
         new VirtualMethodCallback(this, "getLocked", new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
         new VirtualMethodCallback(this, "setLocked", new HResult(), new Parameter[] {new VariantBool()}),
         new VirtualMethodCallback(this, "getMessageClass", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
         new VirtualMethodCallback(this, "getMiniIcon", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
         new VirtualMethodCallback(this, "setMiniIcon", new HResult(), new Parameter[] {new BStr()}),
         new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
         new VirtualMethodCallback(this, "setName", new HResult(), new Parameter[] {new BStr()}),
         new VirtualMethodCallback(this, "getNumber", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
         new VirtualMethodCallback(this, "setNumber", new HResult(), new Parameter[] {new BStr()}),
         new VirtualMethodCallback(this, "getOneOff", new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
         new VirtualMethodCallback(this, "setOneOff", new HResult(), new Parameter[] {new VariantBool()}),
         new VirtualMethodCallback(this, "getPassword", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
         new VirtualMethodCallback(this, "setPassword", new HResult(), new Parameter[] {new BStr()}),
         new VirtualMethodCallback(this, "getScriptText", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
         new VirtualMethodCallback(this, "getTemplate", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
         new VirtualMethodCallback(this, "setTemplate", new HResult(), new Parameter[] {new BStr()}),
         new VirtualMethodCallback(this, "getUseWordMail", new HResult(), new Parameter[] {new Pointer(new VariantBool())}, 0),
         new VirtualMethodCallback(this, "setUseWordMail", new HResult(), new Parameter[] {new VariantBool()}),
         new VirtualMethodCallback(this, "getVersion", new HResult(), new Parameter[] {new Pointer(new BStr())}, 0),
         new VirtualMethodCallback(this, "setVersion", new HResult(), new Parameter[] {new BStr()}),
         new VirtualMethodCallback(this, "publishForm", new HResult(), new Parameter[] {new Form(), new Variant()})});
   }
}
