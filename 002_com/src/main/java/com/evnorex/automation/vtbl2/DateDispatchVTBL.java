/*
 * Builds a twenty-one-entry COM dispatch method table, appending callbacks that return an HResult
 * after the IDispatchVTBL base has taken the class metadata. Most entries come in pairs: a single
 * Pointer parameter with index 0 followed by the same type passed by value with no index. These
 * pairs cover Event2 once, Date twice and VariantBool four times.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.Event2;
import com.evnorex.ole.automation2.Profile;
import com.evnorex.automation.dispatch2.AutomationDocumentImpl;

/**
 * Virtual method table for a COM dispatch interface.
 */
public final class DateDispatchVTBL extends IDispatchVTBL {

	/**
	 * The constructor only forwards the metadata, and addMembers must follow the base constructor
	 * so the entries join a table that already exists.
	 */
	public DateDispatchVTBL(final CoClassMetaInfo coClassMetaInfo) {
		super(coClassMetaInfo);
		// The four VariantBool pairs have identical parameter arrays, so keeping the array order
		// is what preserves which entry fills which slot. Three entries break the pairing: the
		// fifth is a by-value BStr with no Pointer form, the sixth is a Profile plus a Pointer to
		// DocumentDispatch7 with index 1, and the eleventh is a lone Pointer to
		// AutomationDocumentImpl with index 0.
		this.addMembers(new VirtualMethodCallback[]{new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new com.evnorex.automation.dispatch2.ContainerDispatchImpl())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new CollectionObject())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new com.evnorex.automation.dispatch2.ComDispatchObject())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new IDispatchImpl())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new BStr()}), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Profile(), new Pointer(new com.evnorex.automation.dispatch2.DocumentDispatch7())}, 1), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new Event2())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Event2()}), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new Date())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Date()}), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new AutomationDocumentImpl())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new VariantBool()}), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new VariantBool()}), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new VariantBool()}), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new Date())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Date()}), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new Pointer(new VariantBool())}, 0), new VirtualMethodCallback(this, unnamed.Auto.decode(""), new HResult(), new Parameter[]{new VariantBool()})});
	}
}
