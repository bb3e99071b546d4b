/*
 * Declares the native method table for a richer automation interface as seventeen callbacks in
 * slot order, each returning an HRESULT. The slots mix reads through Pointer arguments, writes of
 * single values, one call with no arguments and several calls that take inputs followed by one
 * output Pointer. Because clients call by table position, the array order must match the interface
 * the native side expects.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.ole.automation.ComFlagsEnumeration;
import com.evnorex.ole.automation.ModeEnumA;
import com.evnorex.ole.automation.Document2;
import com.evnorex.automation.dispatch.ItemCollectionWrapper;
import com.evnorex.automation.dispatch.ObjectDispatch2;
import com.evnorex.automation.dispatch.WebBrowser;
import unnamed.StringDecryptor;
import com.evnorex.automation.vtbl2.AutomationDispatchVTBL;

/**
 * Unlike the other tables in this package, this class is not final, so a subclass could register
 * more callbacks after these seventeen.
 */
public class ExtendedAutomationVTBL extends AutomationDispatchVTBL {

	public ExtendedAutomationVTBL(CoClassMetaInfo coClassInfo) {
		super(coClassInfo);

		// idx 5, 8, 9 and 10 take inputs before one trailing Pointer, and the trailing number
		// gives that Pointer's index. It is 1 for idx 5, a ComFlagsEnumeration then a Pointer to
		// WebBrowser, and 2 for idx 8, 9 and 10. idx 2, 6 and 13 pass one value and no Pointer, so
		// they carry no index. idx 3, 4, 7 and 10 all return a WebBrowser through their Pointer.
		addMembers(new VirtualMethodCallback[] {
				// idx 0
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new ModeEnumA())}, 0),
				// idx 1
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new VariantBool())}, 0),
				// idx 2
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[]{new VariantBool()}),
				// idx 3
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] { new Pointer(new WebBrowser())}, 0),
				// idx 4
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] { new Pointer(new WebBrowser())}, 0),
				// idx 5
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] { new ComFlagsEnumeration(), new Pointer(new WebBrowser())}, 1),
				// idx 6
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] {new BStr()}),
				// idx 7
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] { new Pointer(new WebBrowser())}, 0),
				// idx 8
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] {new BStr(), new BStr(), new Pointer(new VariantBool())}, 2),
				// idx 9
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] {new BStr(), new Variant(), new Pointer(new com.evnorex.ole.automation.bridge.api.dispatch.AutomationBase())}, 2),
				// idx 10
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] {new BStr(), new Variant(), new Pointer(new WebBrowser())}, 2),
				// idx 11
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new BStr())}, 0),
				// idx 12
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new BStr())}, 0),
				// idx 13
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] {new BStr()}),
				// idx 14
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] {}),
				// idx 15
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new ItemCollectionWrapper())}, 0),
				// idx 16
				new VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(),
						new Parameter[] {new Pointer(new ObjectDispatch2())}, 0)
		});
	}
}
