/*
 * Exposes the methods of one COM interface as typed Java getters and setters, each bound to a
 * single vtable slot; every slot from 30 to 66 is used by exactly one method. Getters create an
 * empty holder, pass a pointer to it as the only or last argument, and return it after the native
 * call writes into it. Setters pass their value straight through, except strings, which go in
 * wrapped in Const, or as PTR_NULL when null. No Java-side state is kept beyond the constant
 * interface id, and failures surface as ComException.
 */
package com.evnorex.automation;

import com.jniwrapper.Const;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.com.interop.AccessFlags;
import com.evnorex.com.interop.ConnectionState;
import com.evnorex.ole.automation.DocumentCollection;
import com.evnorex.com.interop.ScriptDispatch;
import com.evnorex.ole.wrappers.WindowState;
import unnamed.StringDecryptor;

public final class Workbook extends CounterWrapper implements com.evnorex.com.interop.Workbook {

	public static final String CLSID_TEXT = StringDecryptor.decrypt("");
	/**
	 * Both values are computed once, at class load, through StringDecryptor. IID_WORKBOOK is what
	 * getIID returns to identify the interface this wrapper stands for.
	 */
	private static final IID IID_WORKBOOK = IID.create(StringDecryptor.decrypt(""));

	/**
	 * Reads slot 44 into a fresh BStr and returns that holder, so callers convert it to a Java
	 * string themselves if they need one.
	 */
	@Override
	public BStr getSubject() throws ComException {
		BStr caption;
		caption = new BStr();
		invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{
				(caption == null) ? PTR_NULL : new Pointer(caption)});
		return caption;
	}

	/**
	 * Unlike the Int getters such as getWidth, this one has slot 41 fill an Int32 holder.
	 */
	@Override
	public Int32 getId() throws ComException {
		Int32 id;
		id = new Int32();
		invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{
				(id == null) ? PTR_NULL : new Pointer(id)});
		return id;
	}

	public Workbook(CLSID clsid, IUnknownImpl unknown, ClsCtx clsctx) throws ComException {
		super(clsid, unknown, clsctx);
	}

	@Override
	public Int getWidth() throws ComException {
		Int width;
		width = new Int();
		invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{
				(width == null) ? PTR_NULL : new Pointer(width)});
		return width;
	}

	@Override
	public VariantBool isLocked() throws ComException {
		VariantBool lock;
		lock = new VariantBool();
		invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{
				(lock == null) ? PTR_NULL : new Pointer(lock)});
		return lock;
	}

	protected Workbook(IUnknownImpl unknown) throws ComException {
		super(unknown);
	}

	/**
	 * Passes the VariantBool by value to slot 65 and reads nothing back. A null argument is not
	 * replaced by PTR_NULL here, unlike in the BStr setters.
	 */
	@Override
	public void setVisible(VariantBool guard) throws ComException {
		invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{guard});
	}

	@Override
	public Int getOrder() throws ComException {
		Int temp;
		temp = new Int();
		invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{
				(temp == null) ? PTR_NULL : new Pointer(temp)});
		return temp;
	}

	@Override
	public void setEnabled(VariantBool visible) throws ComException {
		invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{visible});
	}

	@Override
	public void setStyle(WindowState state) throws ComException {
		invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{state});
	}

	@Override
	public void setHeight(Int width) throws ComException {
		invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{width});
	}

	@Override
	public void clearState() throws ComException {
		// Calls slot 55 with an empty parameter array, so nothing is sent and nothing is read
		// back; only a ComException signals failure.
		invokeStandardVirtualMethod(55, (byte) 2, new Parameter[0]);
	}

	/**
	 * A non-null caption is wrapped in Const and passed as an input value; null becomes PTR_NULL,
	 * a null pointer in place of a string. setTitle (slot 45) and setName (slot 47) follow the
	 * same rule.
	 */
	@Override
	public void setDescription(BStr caption) throws ComException {
		invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{
				(caption == null) ? PTR_NULL : (Parameter) (Object) new Const(caption)});

	}

	/**
	 * Builds a second wrapper through a constructor that takes this instance, so the copy comes
	 * from the existing interface rather than from a CLSID.
	 */
	@Override
	public Object clone() {
		return new Workbook(this);
	}

	@Override
	public Int getIndex() throws ComException {
		Int accept;
		accept = new Int();
		invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{
				(accept == null) ? PTR_NULL : new Pointer(accept)});
		return accept;
	}

	@Override
	public void setEditable(VariantBool visible) throws ComException {
		invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{visible});
	}

	@Override
	public void moveTo(Variant toParagraph, Variant toCharacter) throws ComException {
		// Both Variants are passed by value in the order given, toParagraph first, so swapping the
		// arguments changes what slot 56 receives.
		invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{toParagraph, toCharacter});
	}

	@Override
	public void setWidth(Int width) throws ComException {
		invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{width});
	}

	@Override
	public VariantBool isVisible() throws ComException {
		VariantBool visible;
		visible = new VariantBool();
		invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{
				(visible == null) ? PTR_NULL : new Pointer(visible)});
		return visible;
	}

	@Override
	public void setTitle(BStr caption) throws ComException {
		invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{
				(caption == null) ? PTR_NULL : (Parameter) (Object) new Const(caption)});

	}

	@Override
	public void setIndex(Int index) throws ComException {
		invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{index});
	}

	@Override
	public Int getHeight() throws ComException {
		Int height;
		height = new Int();
		invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{
				(height == null) ? PTR_NULL : new Pointer(height)});
		return height;
	}

	/**
	 * The five Variants are passed in order, followed by a pointer to an empty ComDocument that
	 * the native method fills. For example, applyStyle(a, b, c, d, e) sends [a, b, c, d, e,
	 * &result] to slot 37, and result comes back typed as Collection2.
	 */
	@Override
	public com.evnorex.com.interop.Collection2 applyStyle(Variant action, Variant rtColumn, Variant columnSpec, Variant pageNumber, Variant repeatNumber) throws ComException {
		ComDocument result;
		result = new ComDocument();
		invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{action, rtColumn, columnSpec, pageNumber, repeatNumber, (result == null) ? PTR_NULL : new Pointer(result)});
		return result;
	}

	@Override
	public BStr getKind() throws ComException {
		BStr tl;
		tl = new BStr();
		invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{
				(tl == null) ? PTR_NULL : new Pointer(tl)});
		return tl;
	}

	/**
	 * Slot 49 fills a WindowState holder; setStyle writes the same type through slot 50.
	 */
	@Override
	public WindowState getWindowState() throws ComException {
		WindowState localId;
		localId = new WindowState();
		invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{
				(localId == null) ? PTR_NULL : new Pointer(localId)});
		return localId;
	}

	@Override
	public Int getLeft() throws ComException {
		Int width;
		width = new Int();
		invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{
				(width == null) ? PTR_NULL : new Pointer(width)});
		return width;
	}

	@Override
	public ConnectionState getConnectionState() throws ComException {
		ConnectionState referenceValue;
		referenceValue = new ConnectionState();
		invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{
				(referenceValue == null) ? PTR_NULL : new Pointer(referenceValue)});
		return referenceValue;
	}

	@Override
	public void setTop(Int width) throws ComException {
		invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{width});
	}

	/**
	 * Creates a wrapper with no interface pointer or CLSID, the same form the getters here use for
	 * out holders such as new ComDocument() and new FactoryWrapper().
	 */
	public Workbook() {
	}

	@Override
	public Int getMode() throws ComException {
		Int mark;
		mark = new Int();
		invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{
				(mark == null) ? PTR_NULL : new Pointer(mark)});
		return mark;
	}

	/**
	 * Passes the AccessFlags value unchanged to slot 54; getFlags reads the same type back from
	 * slot 53.
	 */
	@Override
	public void setFlags(AccessFlags value) throws ComException {
		invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{value});
	}

	/**
	 * The pointer to an empty FactoryWrapper receives the result, so the caller gets a project
	 * wrapper typed as ScriptDispatch rather than the bare IDispatch that getDocument returns.
	 */
	@Override
	public ScriptDispatch getApplication() throws ComException {
		FactoryWrapper temp;
		temp = new FactoryWrapper();
		invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{
				(temp == null) ? PTR_NULL : new Pointer(temp)});
		return temp;
	}

	public Workbook(IUnknown unknown) throws ComException {
		super(unknown);
	}

	public Workbook(CLSID clsid, ClsCtx clsctx) throws ComException {
		super(clsid, clsctx);

	}

	/**
	 * Like clearState, this sends an empty parameter array, here to slot 34, and has no result
	 * beyond a possible ComException.
	 */
	@Override
	public void refresh() throws ComException {
		invokeStandardVirtualMethod(34, (byte) 2, new Parameter[0]);
	}

	/**
	 * Reads slot 46, which is a different slot from getSubject (44), although both fill a BStr
	 * holder.
	 */
	@Override
	public BStr getCaption() throws ComException {
		BStr caption;
		caption = new BStr();
		invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{
				(caption == null) ? PTR_NULL : new Pointer(caption)});
		return caption;
	}

	@Override
	public VariantBool isReadOnly() throws ComException {
		VariantBool visible;
		visible = new VariantBool();
		invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{
				(visible == null) ? PTR_NULL : new Pointer(visible)});
		return visible;
	}

	/**
	 * A getter's slot says nothing about its setter's: getLeft reads slot 38, while this writes
	 * slot 58.
	 */
	@Override
	public void setLeft(Int width) throws ComException {
		invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{width});
	}

	@Override
	public VariantBool isEnabled() throws ComException {
		VariantBool enabled;
		enabled = new VariantBool();
		invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{
				(enabled == null) ? PTR_NULL : new Pointer(enabled)});
		return enabled;
	}

	@Override
	public AccessFlags getFlags() throws ComException {
		AccessFlags local;
		local = new AccessFlags();
		invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{
				(local == null) ? PTR_NULL : new Pointer(local)});
		return local;
	}

	@Override
	public void setName(BStr caption) throws ComException {
		invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{
				(caption == null) ? PTR_NULL : (Parameter) (Object) new Const(caption)});

	}

	/**
	 * Returns the shared constant, so every Workbook reports the same interface id.
	 */
	@Override
	public IID getIID() {
		return IID_WORKBOOK;
	}

	/**
	 * Reads slot 51, while setTop writes slot 63.
	 */
	@Override
	public Int getTop() throws ComException {
		Int indent;
		indent = new Int();
		invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{
				(indent == null) ? PTR_NULL : new Pointer(indent)});
		return indent;
	}

	/**
	 * The native method writes an interface pointer into the empty IDispatchImpl, which is
	 * returned as a plain IDispatch with no project wrapper around it.
	 */
	@Override
	public IDispatch getDocument() throws ComException {
		IDispatchImpl document;
		document = new IDispatchImpl();
		invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{
				(document == null) ? PTR_NULL : new Pointer(document)});
		return document;
	}
}
