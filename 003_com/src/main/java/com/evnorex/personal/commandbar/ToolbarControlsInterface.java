package com.evnorex.personal.commandbar;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ControlCollectionItem;
import com.evnorex.personal.outlook.api.CommandBar;
import com.evnorex.personal.outlook.api.ToolbarControlsType;

/**
 * Collection wrapper whose native methods are called by slot number, 9 through 13. Argument order
 * and slot numbers must match the interface layout, or calls land on the wrong method.
 */
public class ToolbarControlsInterface extends Collection2
                implements ToolbarControlsType, com.evnorex.personal.outlook.api.ControlCollection, com.evnorex.personal.outlook.api.ToolbarControls 
{
		/**
		 * Parsed once into the shared IID that getIID returns.
		 */
		public static final String INTERFACE_IDENTIFIER = "{000C0306-0000-0000-C000-000000000046}";
    private final static IID collectionInterfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * ToolbarControls constructor
     */
    public ToolbarControlsInterface() {
    }

    /**
     * Creates new ToolbarControls wrapper around another one.
     * @param that another COM Object.
     * @throws com.jniwrapper.win32.com.ComException if automation failed
     */
    protected ToolbarControlsInterface(IUnknownImpl that) throws ComException {
        super(that);
    }

    /**
     * Creates new ToolbarControls wrapper around IUnknown Object.
     * @param that another IUnknown Object.
     * @throws com.jniwrapper.win32.com.ComException if automation failed
     */
    public ToolbarControlsInterface(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a ToolbarControls and calls the CoCreateInstance function to create
     * an uninitialized object of a specified class. 
     *
     * @param clsid a class identifier (CLSID) that is associated with the data
     *  and code that will be used to create the object.
     * @param dwClsContext the context (CLSCTX_INPROC_SERVER, CLSCTX_LOCAL_SERVER)
     *  in which to run the code that manages the newly created object.
     * @throws com.jniwrapper.win32.com.ComException if automation failed
     */
    public ToolbarControlsInterface(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Creates a ToolbarControls and calls the CoCreateInstance function to create
     * an uninitialized object of a specified class. 
     *
     * @param clsid a class identifier (CLSID) that is associated with the data
     *  and code that will be used to create the object.
     * @param dwClsContext the context (CLSCTX_INPROC_SERVER, CLSCTX_LOCAL_SERVER)
     *  in which to run the code that manages the newly created object.
     * @param pUnkOuter A pointer to the controlling IUnknown interface of the
     * aggregate. Pass NULL if the object is not being created as part of an
     * aggregate.
     * @throws com.jniwrapper.win32.com.ComException if automation failed
     */
    public ToolbarControlsInterface(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * The five Variants go first, in exactly this order, and the out pointer comes last. The
     * native side fills a fresh CommandBarControl, which is returned as a ControlCollectionItem.
     * The Variants are passed as given, with nothing substituted for null.
     */
    public ControlCollectionItem addControl(final com.jniwrapper.win32.automation.types.Variant Type, final com.jniwrapper.win32.automation.types.Variant Id, final com.jniwrapper.win32.automation.types.Variant aParameter, final com.jniwrapper.win32.automation.types.Variant Before, final com.jniwrapper.win32.automation.types.Variant Temporary) throws ComException {
        final CommandBarControl handler = new CommandBarControl();
        invokeStandardVirtualMethod(9, (byte) 2,
            new Parameter[] {
                ((Type
        )),
                ((Id
        )),
                ((aParameter
        )),
                ((Before
        )),
                ((Temporary
        )),
                ((handler
        ) == null
            ? PTR_NULL
            : new Pointer(handler

)),
            });

        return handler;
    }

    /**
     * The count is written into an Int, not the Int32 used by other getters. Callers read it from
     * the returned object.
     */
    public com.jniwrapper.Int getCount() throws ComException {
        final com.jniwrapper.Int value = new com.jniwrapper.Int();
        invokeStandardVirtualMethod(10, (byte) 2,
            new Parameter[] {
                ((value
        ) == null
            ? PTR_NULL
            : new Pointer(value

)),
            });

        return value;
    }

    /**
     * The Index Variant comes first and the out pointer second. The result lands in a newly
     * created CommandBarControl.
     */
    public ControlCollectionItem getControlAt(final com.jniwrapper.win32.automation.types.Variant Index) throws ComException {
        final CommandBarControl ctrl = new CommandBarControl();
        invokeStandardVirtualMethod(11, (byte) 2,
            new Parameter[] {
                ((Index
        )),
                ((ctrl
        ) == null
            ? PTR_NULL
            : new Pointer(ctrl

)),
            });

        return ctrl;
    }

    /**
     * Slot 12 fills a plain IUnknownImpl, and the result is returned untyped. Callers needing a
     * specific interface must wrap or query it themselves.
     */
    public IUnknown getEnumerator() throws ComException {
        final IUnknownImpl ppvObject = new IUnknownImpl();
        invokeStandardVirtualMethod(12, (byte) 2,
            new Parameter[] {
                ((ppvObject
        ) == null
            ? PTR_NULL
            : new Pointer(ppvObject

)),
            });

        return ppvObject;
    }

    /**
     * Slot 13 writes into an OleDocument, which is returned under the CommandBar type.
     */
    public CommandBar getControl() throws ComException {
        final OleDocument ctrl = new OleDocument();
        invokeStandardVirtualMethod(13, (byte) 2,
            new Parameter[] {
                ((ctrl
        ) == null
            ? PTR_NULL
            : new Pointer(ctrl

)),
            });

        return ctrl;
    }

    /**
     * Returns an Interface's Identifier.
     * @return an Interface's Identifier.
     */
    public IID getIID() {
        return collectionInterfaceId;
    }

    /**
     * New wrapper of this class built from this one, with the same IID.
     */
    public Object clone() {
        return new ToolbarControlsInterface(this);
    }
    
}
