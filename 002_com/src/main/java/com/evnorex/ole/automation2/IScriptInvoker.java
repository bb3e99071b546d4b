/*
 * Dispatch interface whose invoke methods take a BStr name and an Int32 plus further options and
 * return a Variant, together with setters for SelectionDispatch3 handlers.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.ToggleEnum;
import com.evnorex.ole.automation.ComEnumB;

public interface IScriptInvoker extends IDispatch
{
	static String scriptName = StringDecryptor.decrypt("");

	Variant invokeWithArgs(BStr param1, IDispatch param2, Int32 param3, StateEnumeration param4, ToggleEnum param5) throws ComException;

	void setHandler(SelectionDispatch3 param1) throws ComException;

	Variant invokeSimple(BStr param1, Int32 param2) throws ComException;

	void setHandlers(SelectionDispatch3[] param1) throws ComException;

    /**
     * Overload of invokeWithArgs that takes an IDispatch array instead of one IDispatch; Java
     * picks between the two by the static type of the second argument.
     */
    Variant invokeWithArgs(BStr bStr, IDispatch[] dispatches, Int32 int32, StateEnumeration stateEnumeration, ToggleEnum toggleEnum) throws ComException;

    Variant invokeNamed(BStr bStr, Int32 int32, InvokeOption invokeOption) throws ComException;
}
