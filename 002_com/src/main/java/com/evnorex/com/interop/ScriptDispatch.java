/*
 * Extends the base dispatch interface with access to a document wrapper, an unknown-interface
 * pointer and a handle. It also adds two calls that return a Collection2, one taking a single
 * Variant and one taking five.
 */
package com.evnorex.com.interop;

import com.jniwrapper.Int;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface ScriptDispatch extends BaseDispatch {
    String ScriptIID = unnamed.StringDecryptor.decrypt("");

    Workbook getDocumentWrapper() throws ComException;

    Collection2 invoke(Variant arg) throws ComException;

    Collection2 invokeWithArgs(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5) throws ComException;

    IUnknown getUnknown() throws ComException;

    Int getHandle() throws ComException;
}
