/*
 * Declares an IDispatch-based COM interface that exposes an object's caption, key, description,
 * state flags and related objects. The related objects include its application, lists, range,
 * printer, items and constants. Each accessor declares ComException, and boolean states come back
 * as VariantBool rather than Java boolean.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.Lists;
import com.evnorex.ole.automation.RangeDispatch2;
import com.evnorex.ole.automation.AlignEnum;

public interface ObjectDispatch extends IDispatch
{
	public final static String TYPE_NAME = StringDecryptor.decrypt("");

	public BStr getCaption() throws ComException;

	public IDispatch getDispatch() throws ComException;

	public IUnknown getUnknown() throws ComException;

	public Application getApplication() throws ComException;

	public Lists getLists() throws ComException;

	public ViewModeEnum3 getViewMode() throws ComException;

	public VariantBool isEnabled() throws ComException;

	public BStr getDescription() throws ComException;

	public OfficeConstants getConstants() throws ComException;

	public BStr getKey() throws ComException;

	public RangeDispatch2 getRangeDispatch() throws ComException;

	public VariantBool isActive() throws ComException;

	/**
	 * getItemByAlign is the only method here that takes a parameter, an AlignEnum, and it selects
	 * which Item is returned.
	 */
	public Item getItemByAlign(final AlignEnum alignment) throws ComException;

	public PrinterObject getPrinter() throws ComException;

	/**
	 * Returns Document5, the same item-list type that EventDispatch and ApplicationDispatch2
	 * return.
	 */
	public Document5 getItemList() throws ComException;

	public Item getItem() throws ComException;

	public VariantBool isLocked() throws ComException;

	public VariantBool isReady() throws ComException;
}
