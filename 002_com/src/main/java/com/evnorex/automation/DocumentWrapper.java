/*
 * Lets Java code use a COM automation object by forwarding each property read, property write and
 * action to a numbered method of the wrapped native interface through invokeStandardVirtualMethod,
 * which it inherits. Getters create an empty holder of the expected type, pass a Pointer to it so
 * the native call writes the result in, and return that holder. Setters pass their argument
 * directly, except BStr values, which are wrapped in Const or replaced by PTR_NULL when null. Many
 * getter and setter pairs sit on adjacent slots and share a holder type, such as getFrame and
 * setFrame with SortOrder. Instances either wrap an existing COM reference or create an object
 * from a CLSID, always through the DispatchWrapper constructors.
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
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.com.interop.ArrayValue;
import com.evnorex.com.interop.ConnectionMode;
import com.evnorex.com.interop.CursorType;
import com.evnorex.com.interop.EventCode;
import com.evnorex.com.interop.ShellDispatch;
import com.evnorex.com.interop.SortOrder;
import com.evnorex.com.interop.ViewMode;

/**
 * Extending DispatchWrapper keeps getCount and getParent, on slots 8 and 7, available beside the
 * methods declared here.
 */
public final class DocumentWrapper extends DispatchWrapper implements ShellDispatch
{
    //-----------------------     Program ID
    public static final java.lang.String PROG_ID     = unnamed.Cstatic.decrypt(""); //$NON-NLS-1$


    //-----------------------     Superinterface IDs
    private static final com.jniwrapper.win32.com.types.IID INTERFACE_ID27 =
            com.jniwrapper.win32.com.types.IID.create(unnamed.Cstatic.decrypt("")); //$NON-NLS-1$
    //-----------------------     /Superinterface IDs


    //-----------------------    Methods
    /**
     * Gets the name property.
     */
    @Override
    public BStr getName()
            throws com.jniwrapper.win32.com.ComException
    {
        // A new BStr is created on every call, so a caller never gets back a holder returned by an
        // earlier call.
        BStr rValue = new BStr();

        // The Pointer lets the native method at slot 31 write the name into rValue; if the call
        // throws ComException, it propagates and no holder is returned.
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

    /**
     * Creates a new instance of <code>DocumentWrapper</code> for the given COM object.
     *
     * @param iUnknown COM object to wrap
     */
    protected DocumentWrapper(IUnknownImpl iUnknown)
        throws ComException
    {
        // clone reaches this constructor: passing this selects it, because a DocumentWrapper is an
        // IUnknownImpl and that overload is more specific than the IUnknown one.
        super(iUnknown);
    }

    /**
     * Sets the location property.
     */
    @Override
    public void setLocation(CursorType value)
            throws com.jniwrapper.win32.com.ComException
    {

        // The CursorType goes in as it is, with no Pointer or Const around it; getRect reads the
        // same type back from slot 25.
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{
            value
        });
    }

    /**
     * Sets the bounds.
     */
    @Override
    public void setBounds(Int left, Int top, Int width, Int height)
            throws com.jniwrapper.win32.com.ComException
    {

        // Arguments are passed by position in left, top, width, height order; nothing here checks
        // their range, so zero or negative values reach the native call unchanged.
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{
            left, top, width, height
        });
    }

    /**
     * Sets the selection property.
     */
    @Override
    public void setSelection(ConnectionMode value)
            throws com.jniwrapper.win32.com.ComException
    {

        // Writes slot 12; getSelectionObject reads the ConnectionMode back from slot 13.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            value
        });
    }

    /**
     * Sets the title property.
     */
    @Override
    public void setTitle(BStr value)
            throws com.jniwrapper.win32.com.ComException
    {

        // A null title becomes PTR_NULL rather than a Const wrapper, so null is accepted here and
        // reaches the native side as a null pointer.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
            ((value == null)?PTR_NULL:new Const(value))
        });
    }

    /**
     * Sets the panel property.
     */
    @Override
    public void setPanel(ArrayValue value)
            throws com.jniwrapper.win32.com.ComException
    {

        // Pairs with getPanel on slot 21; the ArrayValue is passed directly, with none of the null
        // branch the BStr setters use.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
            value
        });
    }

    @Override
    public void close()
            throws com.jniwrapper.win32.com.ComException
    {
        // An empty Parameter array is still passed because the native method at slot 33 takes no
        // arguments.
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{
        });
    }

    /**
     * Sets the frame property.
     */
	@Override
	public void setFrame(SortOrder value)
            throws com.jniwrapper.win32.com.ComException
    {

        // Writes slot 14; getFrame reads the same SortOrder property from slot 15.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
            value
        });
    }

	/**
     * Creates a new instance of <code>DocumentWrapper</code> for the given COM object.
     *
     * @param iUnknown COM object to wrap
     */
    public DocumentWrapper(IUnknown iUnknown)
        throws ComException
    {
        // Wraps an existing COM reference; a ComException raised in the DispatchWrapper chain
        // propagates unchanged.
        super(iUnknown);
    }

    /**
     * Gets the application property.
     */
    @Override
    public IDispatch getApplication()
            throws com.jniwrapper.win32.com.ComException
    {
        IDispatchImpl rValue = new IDispatchImpl();

        // The result is a plain IDispatchImpl, not a typed wrapper; a caller needing typed access
        // can pass it to a wrapper's IUnknown constructor.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

    @Override
    public IID getIID()
    {
        // Overrides the INTERFACE_ID returned by DispatchWrapper, so this wrapper reports
        // INTERFACE_ID27 as its interface.
        return INTERFACE_ID27;
    }

    /**
     * Class constructor. Uses IUnknown of the specified class to create an instance of <code>DocumentWrapper</code>
     * @param   clsid  CLSID of the COM CoClass
     * @param   context  context of creation
     * @throws ComException
     */
    public DocumentWrapper(CLSID clsid, ClsCtx context)
            throws ComException
    {
        // Creates the object from its CLSID in the given context through the DispatchWrapper
        // constructor chain.
        super(clsid, context);
    }

    /**
     * Gets the frame property.
     */
    @Override
    public SortOrder getFrame()
            throws com.jniwrapper.win32.com.ComException
    {
        SortOrder rValue = new SortOrder();

        // Slot 15 fills the SortOrder holder that setFrame writes through slot 14.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

    /**
     * Creates and returns a copy of this <CODE>DocumentWrapper</CODE> object.
     *
     * @return a clone of this instance.
     */
    @Override
    public Object clone()
    {
        // The copy is built by the IUnknownImpl constructor, so it wraps the same COM object
        // rather than creating a new one.
        return new DocumentWrapper(this);
    }

	/**
     * Gets the panel property.
     */
    @Override
    public ArrayValue getPanel()
            throws com.jniwrapper.win32.com.ComException
    {
        ArrayValue rValue = new ArrayValue();

        // Slot 21 fills the ArrayValue holder; it pairs with setPanel on slot 20.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

/**
     * Sets the state property.
     */
    @Override
    public void setState(Int32 iStateIndex)
            throws com.jniwrapper.win32.com.ComException
    {

        // The Int32 index is passed by value; its valid range is decided on the native side, and
        // nothing here checks it.
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
            iStateIndex
        });
    }

/**
     * Sets the url property.
     */
    @Override
    public void setUrl(BStr sDocumentUrl)
            throws com.jniwrapper.win32.com.ComException
    {

        // A null URL becomes PTR_NULL, otherwise Const wraps the BStr as an input argument; getUrl
        // reads the value back from slot 27.
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
            ((sDocumentUrl == null)?PTR_NULL:new Const(sDocumentUrl))
        });
    }

/**
     * Gets the selectionObject property.
     */
    @Override
    public ConnectionMode getSelectionObject()
            throws com.jniwrapper.win32.com.ComException
    {
        ConnectionMode rValue = new ConnectionMode();

        // Reads the ConnectionMode that setSelection writes, one slot higher at 13.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

/**
     * Gets the url property.
     */
    @Override
    public BStr getUrl()
            throws com.jniwrapper.win32.com.ComException
    {
        BStr rValue = new BStr();

        // Reads slot 27 into a new BStr, the slot just above setUrl's 26.
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

/**
     * Gets the flags property.
     */
    @Override
    public Int32 getFlags()
            throws com.jniwrapper.win32.com.ComException
    {
        Int32 rValue = new Int32();

        // Slot 29 sits next to setState on slot 28; both carry 32-bit integers.
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

	 /**
     * Gets the title property.
     */
    @Override
    public BStr getCaption()
            throws com.jniwrapper.win32.com.ComException
    {
        BStr rValue = new BStr();

        // Reads slot 19 into a new BStr; no setter in this class uses slot 19.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

/**
     * Gets the document property.
     */
    @Override
    public IDispatch getDocument()
            throws com.jniwrapper.win32.com.ComException
    {
        IDispatchImpl rValue = new IDispatchImpl();

        // Like getApplication, returns an untyped IDispatchImpl filled by the native method, here
        // at slot 10.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

	/**
     * Gets the view property.
     */
    @Override
    public EventCode getView()
            throws com.jniwrapper.win32.com.ComException
    {
        EventCode rValue = new EventCode();

        // Reads an EventCode from slot 23; setDocumentView writes the same type through slot 22.
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

/**
     * Gets the viewState property.
     */
    @Override
    public ViewMode getViewState()
            throws com.jniwrapper.win32.com.ComException
    {
        ViewMode rValue = new ViewMode();

        // Slot 32 fills a ViewMode holder; no setter for this value is declared in this class.
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

/**
     * Gets the container property.
     */
    @Override
    public IDispatch getContainer()
            throws com.jniwrapper.win32.com.ComException
    {
        IDispatchImpl rValue = new IDispatchImpl();

        // Returns an untyped IDispatchImpl filled through slot 11, the same pattern as
        // getApplication and getDocument.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

/**
     * Gets the rect property.
     */
    @Override
    public CursorType getRect()
            throws com.jniwrapper.win32.com.ComException
    {
        CursorType rValue = new CursorType();

        // Reads the CursorType from slot 25, the type setLocation writes through slot 24.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

    /**
     * Creates a new instance of <code>DocumentWrapper</code>
     *
     * @param clsid
     * @param unknownImpl
     * @param context
     * @throws ComException
     * @see IDispatchImpl#IDispatchImpl(CLSID,com.jniwrapper.win32.com.impl.IUnknownImpl,com.jniwrapper.win32.com.types.ClsCtx)
     */
    public DocumentWrapper(CLSID clsid, IUnknownImpl unknownImpl, ClsCtx context)
        throws ComException
    {
        // Passes the CLSID, the existing IUnknownImpl and the context unchanged to the
        // DispatchWrapper constructor.
        super(clsid, unknownImpl, context);
    }

/**
     * Gets the statusText property.
     */
    @Override
    public BStr getStatusText()
            throws com.jniwrapper.win32.com.ComException
    {
        BStr rValue = new BStr();

        // Here the getter, on slot 17, sits below its setter on slot 18, the reverse of the other
        // pairs in this class.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
            ((rValue == null)?PTR_NULL:new Pointer(rValue))
        });
        return rValue;
    }

/**
     * Sets the documentView property.
     */
    @Override
    public void setDocumentView(EventCode value)
            throws com.jniwrapper.win32.com.ComException
    {

        // Writes the EventCode through slot 22; getView reads it from slot 23.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
            value
        });
    }

/**
     * Sets the statusText property.
     */
    @Override
    public void setStatusText(BStr value)
            throws com.jniwrapper.win32.com.ComException
    {

        // Same null handling as setTitle: a null BStr becomes PTR_NULL, and a non-null one is
        // wrapped in Const.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
            ((value == null)?PTR_NULL:new Const(value))
        });
    }

/**
     * Creates a new instance of <code>DocumentWrapper</code>
     */
    public DocumentWrapper()
    {
    }


}
