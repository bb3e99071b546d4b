/*
 * Registers the native entry points of a COM object that has a count and an indexed item lookup,
 * followed by a long run of read-only getters. Each getter hands back a dispatch or value object
 * through an out pointer. Only item takes an input argument. The first four entries,
 * getApplication, getClassProperty, getSession and getParent, appear in the same order at the head
 * of the mail item and recipients tables too. The constructor is the only code, and the callbacks
 * route native calls to Java methods by the names given.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.ControlDispatch2;
import com.evnorex.personal.outlook.EnabledDispatch;
import com.evnorex.personal.outlook.FolderDispatch;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookRoot;
import com.evnorex.personal.outlook.RuleCondition;
import com.evnorex.personal.outlook.RuleDispatch2;
import com.evnorex.personal.outlook.RuleImpl;
import com.evnorex.personal.outlook.RuleWrapper;
import com.evnorex.personal.outlook.SearchConditionDispatch;
import com.evnorex.personal.outlook.SessionInterfaceImpl;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Holds no state. Instances differ only in the metadata passed to the constructor, and every
 * member a native caller can reach here is one of the named callbacks or one that the IDispatch
 * base table provides.
 */
public class MailApplicationVTBL extends IDispatchVTBL {
	
	/**
	 * Appends thirty-one callbacks in a single call. item is the only entry here whose result
	 * index is 1: parameter 0 is the Int32 passed in, and parameter 1 is the Pointer to an
	 * EnabledDispatch that receives the result. Every other entry has one out pointer and so uses
	 * 0. Many getters share a result type; getCC, getNotTo, getToMe and getOnlyToMe all return an
	 * EnabledDispatch. So the slot position, not the type, is what separates them, and reordering
	 * the array would send native calls to the wrong method.
	 */
	public MailApplicationVTBL(CoClassMetaInfo clsMetaInfo) {
		// Gives the class metadata to the IDispatch base table before any of the entries below is
		// added.
		super(clsMetaInfo);
		
		// the last argument is the index of the out parameter carrying the return value
		addMembers(new VirtualMethodCallback[] {
				new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0),
				new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
				new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0),
				new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
				new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
				new VirtualMethodCallback(this, "item", new HResult(), new Parameter[] { new Int32(), new Pointer(new EnabledDispatch()) }, 1),
				new VirtualMethodCallback(this, "getCC", new HResult(), new Parameter[] { new Pointer(new EnabledDispatch()) }, 0),
				new VirtualMethodCallback(this, "getHasAttachment", new HResult(), new Parameter[] { new Pointer(new EnabledDispatch()) }, 0),
				new VirtualMethodCallback(this, "getImportance", new HResult(), new Parameter[] { new Pointer(new RuleImpl()) }, 0),
				new VirtualMethodCallback(this, "getMeetingInviteOrUpdate", new HResult(), new Parameter[] { new Pointer(new EnabledDispatch()) }, 0),
				new VirtualMethodCallback(this, "getNotTo", new HResult(), new Parameter[] { new Pointer(new EnabledDispatch()) }, 0),
				new VirtualMethodCallback(this, "getOnlyToMe", new HResult(), new Parameter[] { new Pointer(new EnabledDispatch()) }, 0),
				new VirtualMethodCallback(this, "getToMe", new HResult(), new Parameter[] { new Pointer(new EnabledDispatch()) }, 0),
				new VirtualMethodCallback(this, "getToOrCc", new HResult(), new Parameter[] { new Pointer(new EnabledDispatch()) }, 0),
				new VirtualMethodCallback(this, "getAccount", new HResult(), new Parameter[] { new Pointer(new OutlookRoot()) }, 0),
				new VirtualMethodCallback(this, "getBody", new HResult(), new Parameter[] { new Pointer(new RuleDispatch2()) }, 0),
				new VirtualMethodCallback(this, "getBodyOrSubject", new HResult(), new Parameter[] { new Pointer(new RuleDispatch2()) }, 0),
				new VirtualMethodCallback(this, "getCategory", new HResult(), new Parameter[] { new Pointer(new SessionInterfaceImpl()) }, 0),
				new VirtualMethodCallback(this, "getFormName", new HResult(), new Parameter[] { new Pointer(new RuleWrapper()) }, 0),
				new VirtualMethodCallback(this, "getFrom", new HResult(), new Parameter[] { new Pointer(new RuleCondition()) }, 0),
				new VirtualMethodCallback(this, "getMessageHeader", new HResult(), new Parameter[] { new Pointer(new RuleDispatch2()) }, 0),
				new VirtualMethodCallback(this, "getRecipientAddress", new HResult(), new Parameter[] { new Pointer(new FolderDispatch()) }, 0),
				new VirtualMethodCallback(this, "getSenderAddress", new HResult(), new Parameter[] { new Pointer(new FolderDispatch()) }, 0),
				new VirtualMethodCallback(this, "getSenderInAddressList", new HResult(), new Parameter[] { new Pointer(new SearchConditionDispatch()) }, 0),
				new VirtualMethodCallback(this, "getSubject", new HResult(), new Parameter[] { new Pointer(new RuleDispatch2()) }, 0),
				new VirtualMethodCallback(this, "getSentTo", new HResult(), new Parameter[] { new Pointer(new RuleCondition()) }, 0),
				new VirtualMethodCallback(this, "getOnLocalMachine", new HResult(), new Parameter[] { new Pointer(new EnabledDispatch()) }, 0),
				new VirtualMethodCallback(this, "getOnOtherMachine", new HResult(), new Parameter[] { new Pointer(new EnabledDispatch()) }, 0),
				new VirtualMethodCallback(this, "getAnyCategory", new HResult(), new Parameter[] { new Pointer(new EnabledDispatch()) }, 0),
				new VirtualMethodCallback(this, "getFromAnyRSSFeed", new HResult(), new Parameter[] { new Pointer(new EnabledDispatch()) }, 0),
				new VirtualMethodCallback(this, "getFromRssFeed", new HResult(), new Parameter[] { new Pointer(new ControlDispatch2()) }, 0)
		});
	}
}
