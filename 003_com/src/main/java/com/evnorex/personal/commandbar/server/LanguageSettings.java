/*
 * Registers three HRESULT-returning callbacks on top of the CommandBarBase table: two lookups
 * keyed by a language value and one parent accessor.
 */
package com.evnorex.personal.commandbar.server;

import com.jniwrapper.Int;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.personal.outlook.api.LanguageId;
import com.evnorex.personal.outlook.api.LanguageIndex;

/**
 * Virtual method table for the language settings interface.
 */
public class LanguageSettings extends CommandBarBase
{
  public LanguageSettings (final CoClassMetaInfo coClassMetaInfo) {
    super(coClassMetaInfo);

    // getLanguageID takes a LanguageIndex and writes an Int, and getLanguagePreferredForEditing
    // takes a LanguageId and writes a VariantBool. Both write through the second slot, so both
    // carry index 1. The list order is the slot order callers depend on.
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[] {
      new VirtualMethodCallback(this, "getLanguageID", new HResult(), new Parameter[] {
        new LanguageIndex(),
        new Pointer(new Int())
      }, 1),
      new VirtualMethodCallback(this, "getLanguagePreferredForEditing", new HResult(), new Parameter[] {
        new LanguageId(),
        new Pointer(new VariantBool())
      }, 1),
      new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {
        new Pointer(new IDispatchImpl())
      }, 0)
    });
  }
}
