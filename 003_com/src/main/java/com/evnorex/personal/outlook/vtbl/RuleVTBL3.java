/*
 * Defines the native method table for a Java-side rule object reachable over IDispatch. The
 * constructor hands the coclass metadata to the base table, which supplies the inherited slots,
 * and then appends sixteen HResult-returning entries in one call. After the common Application,
 * Class, Session and Parent getters come Name, ExecutionOrder and Enabled as getter/setter pairs,
 * read-only RuleType and IsLocalRule, an execute method, and the Actions, Conditions and
 * Exceptions getters.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.MailItemDispatch5;
import com.evnorex.personal.outlook.NameSpace;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.RuleType;

public class RuleVTBL3 extends IDispatchVTBL
{
    public RuleVTBL3(CoClassMetaInfo coClassMetaInfo)
    {
        // Must precede addMembers so that the inherited slots come before the appended ones.
        super(coClassMetaInfo);
        // The order of this array is the slot order native callers index into, so inserting or
        // swapping entries misroutes every later call. execute takes four Variants by value and
        // returns only its HResult, so it has no trailing index. Each getter, such as
        // getExecutionOrder with its Pointer(Int32), has its single out-pointer at index 0, and
        // setExecutionOrder takes the Int32 directly.
        addMembers(new VirtualMethodCallback[]{new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[]{new Pointer(new OutlookApplication())}, 0), new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[]{new Pointer(new ClassProperty())}, 0), new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[]{new Pointer(new SessionObject())}, 0), new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[]{new Pointer(new BStr())}, 0), new VirtualMethodCallback(this, "setName", new HResult(), new Parameter[]{new BStr()}), new VirtualMethodCallback(this, "getExecutionOrder", new HResult(), new Parameter[]{new Pointer(new Int32())}, 0), new VirtualMethodCallback(this, "setExecutionOrder", new HResult(), new Parameter[]{new Int32()}), new VirtualMethodCallback(this, "getRuleType", new HResult(), new Parameter[]{new Pointer(new RuleType())}, 0), new VirtualMethodCallback(this, "getEnabled", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new VirtualMethodCallback(this, "setEnabled", new HResult(), new Parameter[]{new VariantBool()}), new VirtualMethodCallback(this, "getIsLocalRule", new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new VirtualMethodCallback(this, "execute", new HResult(), new Parameter[]{new Variant(), new Variant(), new Variant(), new Variant()}), new VirtualMethodCallback(this, "getActions", new HResult(), new Parameter[]{new Pointer(new MailItemDispatch5())}, 0), new VirtualMethodCallback(this, "getConditions", new HResult(), new Parameter[]{new Pointer(new NameSpace())}, 0), new VirtualMethodCallback(this, "getExceptions", new HResult(), new Parameter[]{new Pointer(new NameSpace())}, 0)});
    }
}
