/*
 * Wraps a native Outlook Items collection so Java code can count, index, search, filter, sort and
 * step through its items. Every method builds a Parameter array and makes one numbered native
 * call. Inputs go first. For getters, a Pointer to a newly built empty wrapper goes last, the
 * native side writes the result into it, and that same wrapper is returned. No Java field holds
 * collection state, so the iteration position used by the stepping and find methods lives only in
 * the native object and all of them share it.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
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
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Items;
import com.evnorex.personal.outlook.api.Session;

/*
 * COM wrapper for the Outlook Items interface; each method calls the
 * interface's vtable slot given by its index.
 */
public class OutlookItems extends IDispatchImpl implements Items, com.evnorex.personal.outlook.api.ActionsImpl {

    /**
     * Textual interface id, kept public so other code can refer to it; parsed once into the IID
     * below.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063041-0000-0000-C000-000000000046}";

	/**
	 * Built once when the class loads, so every instance and every getIID call return the same IID
	 * object.
	 */
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates an unbound wrapper; restrict uses one as the empty target that the native call fills
     * in.
     */
    public OutlookItems() {
        super();
    }

    /**
     * Builds a wrapper from another wrapper object; clone reaches this constructor through its
     * cast.
     */
    protected OutlookItems(IUnknownImpl that) throws ComException {
        super(that);
    }

    /**
     * Binds the wrapper to an existing COM object given as an IUnknown; declared to throw
     * ComException if that fails.
     */
    public OutlookItems(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Hands the class id and activation context to the superclass constructor.
     */
    public OutlookItems(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Same as the overload above, with an outer IUnknownImpl also passed to the superclass for
     * aggregation.
     */
    public OutlookItems(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

	/**
	 * Slot 7 is the first one after the three IUnknown and four IDispatch methods, so the indexes
	 * in this class count on from there. Each index is fixed, so renumbering a call would reach a
	 * different native method.
	 */
	@Override
    public Application getApplication() throws ComException {
        OutlookApplication Application = new OutlookApplication();
        final Parameter[] _extraParam = {
            Application == null ? PTR_NULL : new Pointer(Application),
        };
        invokeStandardVirtualMethod(7, (byte) 2, _extraParam);
        return Application;
    }

	@Override
    public ClassProperty getParentClass() throws ComException {
        ClassProperty paramClass = new ClassProperty();
        final Parameter[] _extraParam = {
            paramClass == null ? PTR_NULL : new Pointer(paramClass),
        };
        invokeStandardVirtualMethod(8, (byte) 2, _extraParam);
        return paramClass;
    }

	@Override
    public Session getSession() throws ComException {
        SessionObject Session = new SessionObject();
        final Parameter[] _extraParam = {
            Session == null ? PTR_NULL : new Pointer(Session),
        };
        invokeStandardVirtualMethod(9, (byte) 2, _extraParam);
        return Session;
    }

	@Override
    public IDispatch getParent() throws ComException {
        // The parent comes back as a generic IDispatchImpl rather than a typed wrapper.
        IDispatchImpl Parent = new IDispatchImpl();
        final Parameter[] _extraParam = {
            Parent == null ? PTR_NULL : new Pointer(Parent),
        };
        invokeStandardVirtualMethod(10, (byte) 2, _extraParam);
        return Parent;
    }

	@Override
    public Int32 getCount() throws ComException {
        // Read the value from the returned Int32 after the call; it is the same object the native
        // method wrote into.
        Int32 Count = new Int32();
        final Parameter[] _extraParam = {
            Count == null ? PTR_NULL : new Pointer(Count),
        };
        invokeStandardVirtualMethod(11, (byte) 2, _extraParam);
        return Count;
    }

	/**
	 * Index goes first and the result target last, matching the native argument order. Positions
	 * in an Outlook Items collection are 1-based, so a Variant holding 1 fetches the first item.
	 */
	@Override
    public IDispatch getItem(Variant Index) throws ComException {
        IDispatchImpl Item = new IDispatchImpl();
        final Parameter[] _extraParam = {
            Index,
            Item == null ? PTR_NULL : new Pointer(Item),
        };
        invokeStandardVirtualMethod(12, (byte) 2, _extraParam);
        return Item;
    }

	@Override
    public IUnknown getTable() throws ComException {
        IUnknownImpl RawTable = new IUnknownImpl();
        final Parameter[] _extraParam = {
            RawTable == null ? PTR_NULL : new Pointer(RawTable),
        };
        invokeStandardVirtualMethod(13, (byte) 2, _extraParam);
        return RawTable;
    }

	/**
	 * Getter and setter sit on adjacent slots 14 and 15. The setter passes its VariantBool
	 * directly because it is an input only.
	 */
	@Override
    public VariantBool getIncludeRecurrences() throws ComException {
        VariantBool IncludeRecurrences = new VariantBool();
        final Parameter[] _extraParam = {
            IncludeRecurrences == null ? PTR_NULL : new Pointer(IncludeRecurrences),
        };
        invokeStandardVirtualMethod(14, (byte) 2, _extraParam);
        return IncludeRecurrences;
    }

	@Override
    public void setIncludeRecurrences(VariantBool IncludeRecurrences) throws ComException {
        final Parameter[] _extraParam = {
            IncludeRecurrences,
        };
        invokeStandardVirtualMethod(15, (byte) 2, _extraParam);
    }

	@Override
    public IDispatch getItemByType(Variant Type) throws ComException {
        IDispatchImpl Item = new IDispatchImpl();
        final Parameter[] _extraParam = {
            Type,
            Item == null ? PTR_NULL : new Pointer(Item),
        };
        invokeStandardVirtualMethod(16, (byte) 2, _extraParam);
        return Item;
    }

	/**
	 * A null Filter is sent as PTR_NULL; otherwise it is wrapped in Const so the string goes in as
	 * read-only input. find sets the native position that findNext continues from, so call find
	 * before findNext.
	 */
	@Override
    public IDispatch find(BStr Filter) throws ComException {
        IDispatchImpl Item = new IDispatchImpl();
        final Parameter[] _extraParam = {
            Filter == null ? PTR_NULL : new Const(Filter),
            Item == null ? PTR_NULL : new Pointer(Item),
        };
        invokeStandardVirtualMethod(17, (byte) 2, _extraParam);
        return Item;
    }

	/**
	 * getFirst resets the shared native position. getNext and getPrevious then move from wherever
	 * the last stepping call left it, so interleaved loops over one wrapper disturb each other.
	 */
	@Override
    public IDispatch getFirst() throws ComException {
        IDispatchImpl Item = new IDispatchImpl();
        final Parameter[] _extraParam = {
            Item == null ? PTR_NULL : new Pointer(Item),
        };
        invokeStandardVirtualMethod(18, (byte) 2, _extraParam);
        return Item;
    }

	@Override
    public IDispatch getLast() throws ComException {
        IDispatchImpl Item = new IDispatchImpl();
        final Parameter[] _extraParam = {
            Item == null ? PTR_NULL : new Pointer(Item),
        };
        invokeStandardVirtualMethod(19, (byte) 2, _extraParam);
        return Item;
    }

	@Override
    public IDispatch getNext() throws ComException {
        IDispatchImpl Item = new IDispatchImpl();
        final Parameter[] _extraParam = {
            Item == null ? PTR_NULL : new Pointer(Item),
        };
        invokeStandardVirtualMethod(20, (byte) 2, _extraParam);
        return Item;
    }

	@Override
    public IDispatch getPrevious() throws ComException {
        IDispatchImpl Item = new IDispatchImpl();
        final Parameter[] _extraParam = {
            Item == null ? PTR_NULL : new Pointer(Item),
        };
        invokeStandardVirtualMethod(21, (byte) 2, _extraParam);
        return Item;
    }

	@Override
    public IDispatch findNext() throws ComException {
        IDispatchImpl Item = new IDispatchImpl();
        final Parameter[] _extraParam = {
            Item == null ? PTR_NULL : new Pointer(Item),
        };
        invokeStandardVirtualMethod(22, (byte) 2, _extraParam);
        return Item;
    }

	/**
	 * Removing shifts later positions down by one. After removing item 1, the old item 2 becomes
	 * item 1, so loops that remove by index usually count downward.
	 */
	@Override
    public void remove(Int32 Index) throws ComException {
        final Parameter[] _extraParam = {
            Index,
        };
        invokeStandardVirtualMethod(23, (byte) 2, _extraParam);
    }

	/**
	 * Takes no inputs, so the parameter array is empty; it clears the column list set by
	 * setColumns.
	 */
	@Override
    public void resetColumns() throws ComException {
        final Parameter[] _extraParam = {
        };
        invokeStandardVirtualMethod(24, (byte) 2, _extraParam);
    }

	@Override
    public Items restrict(BStr Filter) throws ComException {
        // The result is a new OutlookItems, created unbound and filled by the native call, that
        // holds only matching items. The receiving collection keeps its own contents.
        OutlookItems Items = new OutlookItems();
        final Parameter[] _extraParam = {
            Filter == null ? PTR_NULL : new Const(Filter),
            Items == null ? PTR_NULL : new Pointer(Items),
        };
        invokeStandardVirtualMethod(25, (byte) 2, _extraParam);
        return Items;
    }

	@Override
    public void setColumns(BStr Columns) throws ComException {
        final Parameter[] _extraParam = {
            Columns == null ? PTR_NULL : new Const(Columns),
        };
        invokeStandardVirtualMethod(26, (byte) 2, _extraParam);
    }

	/**
	 * Property is passed as a read-only string and Descending as a Variant, in that order. The
	 * order applies to this collection itself, so later stepping through it follows the sort.
	 */
	@Override
    public void sort(BStr Property, Variant Descending) throws ComException {
        final Parameter[] _extraParam = {
            Property == null ? PTR_NULL : new Const(Property),
            Descending,
        };
        invokeStandardVirtualMethod(27, (byte) 2, _extraParam);
    }

	@Override
    public IID getIID() {
        return interfaceId;
    }

	/**
	 * The cast to IUnknownImpl selects the protected constructor, so the copy is built from this
	 * wrapper instead of from a new class id.
	 */
	@Override
    public Object clone() {
        return new OutlookItems((IUnknownImpl) this);
    }
}
