/*
 * Wraps one COM interface as a Java object whose properties are each reached by calling a fixed
 * entry in the native object's method table. Each getter allocates an empty holder (an
 * IDispatchImpl, BStr, Int32 or one of the api object types), hands the native method a pointer to
 * it, and returns that holder after the call has filled it. Each setter sends its argument in the
 * same position instead, with string values wrapped in Const. The wrapper must first be bound to a
 * native object by one of the non-default constructors, and getIID names the interface the calls
 * are made against.
 */
package com.evnorex.personal.commandbar;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.CommandBarType;

public class CommandBarInterface extends Collection2
                implements CommandBarType, com.evnorex.personal.outlook.api.Balloon 
{
		/**
		 * Identifier string of the wrapped COM interface; it is public and static, and is parsed
		 * once into apiInterfaceId when the class loads.
		 */
		public static final String INTERFACE_IDENTIFIER = "{000C0324-0000-0000-C000-000000000046}";
    /**
     * Created once and shared by every instance, so getIID hands out this same IID object on each
     * call rather than a new one.
     */
    private final static IID apiInterfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * CommandBar constructor
     */
    public CommandBarInterface() {
    }

    /**
     * Creates new CommandBar wrapper around another one.
     * @param that another COM Object.
     * @throws com.jniwrapper.win32.com.ComException if automation failed
     */
    protected CommandBarInterface(IUnknownImpl that) throws ComException {
        // Binding to the native object held by another wrapper happens in the superclass; clone
        // depends on this constructor.
        super(that);
    }

    /**
     * Creates new CommandBar wrapper around IUnknown Object.
     * @param that another IUnknown Object.
     * @throws com.jniwrapper.win32.com.ComException if automation failed
     */
    public CommandBarInterface(IUnknown that) throws ComException {
        // The COM calls below act on whatever object the given IUnknown refers to once the
        // superclass has bound it.
        super(that);
    }

    /**
     * Creates a CommandBar and calls the CoCreateInstance function to create
     * an uninitialized object of a specified class. 
     *
     * @param clsid a class identifier (CLSID) that is associated with the data
     *  and code that will be used to create the object.
     * @param dwClsContext the context (CLSCTX_INPROC_SERVER, CLSCTX_LOCAL_SERVER)
     *  in which to run the code that manages the newly created object.
     * @throws com.jniwrapper.win32.com.ComException if automation failed
     */
    public CommandBarInterface(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Creates a CommandBar and calls the CoCreateInstance function to create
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
    public CommandBarInterface(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        // Argument order differs from the Javadoc parameter order: the outer IUnknown is passed
        // second, between the class id and the context.
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slots 9 to 33 are used one per method in declaration order, from getParent3 down to
     * activate; the numbers must match the native interface layout, not the order of the Java
     * methods, so moving a method here changes nothing but changing a number calls a different
     * native entry.
     */
    public com.jniwrapper.win32.automation.IDispatch getParent3() throws ComException {
        final com.jniwrapper.win32.automation.impl.IDispatchImpl __ppidisp = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        // The native method writes its result through this pointer into __ppidisp; the holder is
        // created empty first because the call fills an existing object rather than returning one.
        invokeStandardVirtualMethod(9, (byte) 2,
            new Parameter[] {
                ((__ppidisp
        ) == null
            ? PTR_NULL
            : new Pointer(__ppidisp

)),
            });

        // The returned object is the same holder that was passed down, so callers receive whatever
        // the native call stored in it.
        return __ppidisp;
    }

    public com.jniwrapper.win32.automation.IDispatch getOwner() throws ComException {
        final com.jniwrapper.win32.automation.impl.IDispatchImpl __ppidisp = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2,
            new Parameter[] {
                ((__ppidisp
        ) == null
            ? PTR_NULL
            : new Pointer(__ppidisp

)),
            });

        return __ppidisp;
    }

    public com.jniwrapper.win32.automation.IDispatch getContainer() throws ComException {
        final com.jniwrapper.win32.automation.impl.IDispatchImpl __ppidisp = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        invokeStandardVirtualMethod(11, (byte) 2,
            new Parameter[] {
                ((__ppidisp
        ) == null
            ? PTR_NULL
            : new Pointer(__ppidisp

)),
            });

        return __ppidisp;
    }

    /**
     * Object-typed setters pass the value itself as the single parameter, with no Pointer or Const
     * wrapper; each setter's matching getter sits at the next slot (setSource 12 and getSource 13,
     * and likewise for Picture, Title, Text, Menu, Format, StatusBar, Description and Level).
     */
    public void setSource(final com.evnorex.personal.outlook.api.SourceObject value) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2,
            new Parameter[] {
                ((value
        )),
            });

    }

    /**
     * The SourceObject is constructed inside this method, so each call returns a new holder and
     * two calls share no state on the Java side.
     */
    public com.evnorex.personal.outlook.api.SourceObject getSource() throws ComException {
        final com.evnorex.personal.outlook.api.SourceObject __ppvsource = new com.evnorex.personal.outlook.api.SourceObject();
        invokeStandardVirtualMethod(13, (byte) 2,
            new Parameter[] {
                ((__ppvsource
        ) == null
            ? PTR_NULL
            : new Pointer(__ppvsource

)),
            });

        return __ppvsource;
    }

    public void setPicture(final com.evnorex.personal.outlook.api.PictureImpl value) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2,
            new Parameter[] {
                ((value
        )),
            });

    }

    public com.evnorex.personal.outlook.api.PictureImpl getPicture() throws ComException {
        final com.evnorex.personal.outlook.api.PictureImpl __ppvpicture = new com.evnorex.personal.outlook.api.PictureImpl();
        invokeStandardVirtualMethod(15, (byte) 2,
            new Parameter[] {
                ((__ppvpicture
        ) == null
            ? PTR_NULL
            : new Pointer(__ppvpicture

)),
            });

        return __ppvpicture;
    }

    /**
     * A null title is sent as PTR_NULL; any other BStr is wrapped in Const, and the cast through
     * Object lets that Const stand in the Parameter array.
     */
    public void setTitle(com.jniwrapper.win32.automation.types.BStr value) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2,
            new Parameter[] {
                ((value
        ) == null
            ? PTR_NULL
            : (Parameter) (Object) new Const(value)

)
            });

    }

    /**
     * The BStr holder starts empty and receives the string through the pointer; getText at slot 19
     * and getDescription at slot 27 follow the same pattern.
     */
    public com.jniwrapper.win32.automation.types.BStr getTitle() throws ComException {
        final com.jniwrapper.win32.automation.types.BStr __pbstrtitle = new com.jniwrapper.win32.automation.types.BStr();
        invokeStandardVirtualMethod(17, (byte) 2,
            new Parameter[] {
                ((__pbstrtitle
        ) == null
            ? PTR_NULL
            : new Pointer(__pbstrtitle

)),
            });

        return __pbstrtitle;
    }

    public void setText(com.jniwrapper.win32.automation.types.BStr value) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2,
            new Parameter[] {
                ((value
        ) == null
            ? PTR_NULL
            : (Parameter) (Object) new Const(value)

)
            });

    }

    public com.jniwrapper.win32.automation.types.BStr getText() throws ComException {
        final com.jniwrapper.win32.automation.types.BStr __pbstrtext = new com.jniwrapper.win32.automation.types.BStr();
        invokeStandardVirtualMethod(19, (byte) 2,
            new Parameter[] {
                ((__pbstrtext
        ) == null
            ? PTR_NULL
            : new Pointer(__pbstrtext

)),
            });

        return __pbstrtext;
    }

    public void setMenu(final com.evnorex.personal.outlook.api.MenuObject value) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2,
            new Parameter[] {
                ((value
        )),
            });

    }

    public com.evnorex.personal.outlook.api.MenuObject getMenu() throws ComException {
        final com.evnorex.personal.outlook.api.MenuObject __ppvmenu = new com.evnorex.personal.outlook.api.MenuObject();
        invokeStandardVirtualMethod(21, (byte) 2,
            new Parameter[] {
                ((__ppvmenu
        ) == null
            ? PTR_NULL
            : new Pointer(__ppvmenu

)),
            });

        return __ppvmenu;
    }

    public void setFormat(final com.evnorex.personal.outlook.api.FormatObject value) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2,
            new Parameter[] {
                ((value
        )),
            });

    }

    public com.evnorex.personal.outlook.api.FormatObject getFormat() throws ComException {
        final com.evnorex.personal.outlook.api.FormatObject __ppvformat = new com.evnorex.personal.outlook.api.FormatObject();
        invokeStandardVirtualMethod(23, (byte) 2,
            new Parameter[] {
                ((__ppvformat
        ) == null
            ? PTR_NULL
            : new Pointer(__ppvformat

)),
            });

        return __ppvformat;
    }

    public void setStatusBar(final com.evnorex.personal.outlook.api.StatusBarObject value) throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2,
            new Parameter[] {
                ((value
        )),
            });

    }

    public com.evnorex.personal.outlook.api.StatusBarObject getStatusBar() throws ComException {
        final com.evnorex.personal.outlook.api.StatusBarObject __ppvstatusbar = new com.evnorex.personal.outlook.api.StatusBarObject();
        invokeStandardVirtualMethod(25, (byte) 2,
            new Parameter[] {
                ((__ppvstatusbar
        ) == null
            ? PTR_NULL
            : new Pointer(__ppvstatusbar

)),
            });

        return __ppvstatusbar;
    }

    public void setDescription(com.jniwrapper.win32.automation.types.BStr value) throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2,
            new Parameter[] {
                ((value
        ) == null
            ? PTR_NULL
            : (Parameter) (Object) new Const(value)

)
            });

    }

    public com.jniwrapper.win32.automation.types.BStr getDescription() throws ComException {
        final com.jniwrapper.win32.automation.types.BStr __pbstrdescription = new com.jniwrapper.win32.automation.types.BStr();
        invokeStandardVirtualMethod(27, (byte) 2,
            new Parameter[] {
                ((__pbstrdescription
        ) == null
            ? PTR_NULL
            : new Pointer(__pbstrdescription

)),
            });

        return __pbstrdescription;
    }

    /**
     * The Int32 is passed directly; reading it back needs getLevel at slot 29, which fills a fresh
     * Int32 rather than this one.
     */
    public void setLevel(final com.jniwrapper.Int32 value) throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2,
            new Parameter[] {
                ((value
        )),
            });

    }

    public com.jniwrapper.Int32 getLevel() throws ComException {
        final com.jniwrapper.Int32 __pvalue = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(29, (byte) 2,
            new Parameter[] {
                ((__pvalue
        ) == null
            ? PTR_NULL
            : new Pointer(__pvalue

)),
            });

        return __pvalue;
    }

    /**
     * The four coordinates go down in the fixed order Left, Top, Right, Bottom; because all four
     * share the Int type, swapping two arguments at a call site compiles and silently changes the
     * rectangle sent.
     */
    public void setBounds(final com.jniwrapper.Int Left, final com.jniwrapper.Int Top, final com.jniwrapper.Int Right, final com.jniwrapper.Int Bottom) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2,
            new Parameter[] {
                ((Left
        )),
                ((Top
        )),
                ((Right
        )),
                ((Bottom
        )),
            });

    }

    /**
     * getName at slot 31 and getButton at slot 32 have no setter counterpart in this class, unlike
     * the paired slots before setBounds.
     */
    public com.jniwrapper.win32.automation.types.BStr getName() throws ComException {
        final com.jniwrapper.win32.automation.types.BStr __pbstr = new com.jniwrapper.win32.automation.types.BStr();
        invokeStandardVirtualMethod(31, (byte) 2,
            new Parameter[] {
                ((__pbstr
        ) == null
            ? PTR_NULL
            : new Pointer(__pbstr

)),
            });

        return __pbstr;
    }

    /**
     * The ButtonObject holder is filled through the pointer exactly like the other getters, so a
     * caller gets a new ButtonObject per call.
     */
    public com.evnorex.personal.outlook.api.ButtonObject getButton() throws ComException {
        final com.evnorex.personal.outlook.api.ButtonObject __ppvbutton = new com.evnorex.personal.outlook.api.ButtonObject();
        invokeStandardVirtualMethod(32, (byte) 2,
            new Parameter[] {
                ((__ppvbutton
        ) == null
            ? PTR_NULL
            : new Pointer(__ppvbutton

)),
            });

        return __ppvbutton;
    }

    /**
     * An empty parameter array is sent and nothing is returned, so the only outcome visible to the
     * caller is whether a ComException is thrown.
     */
    public void activate() throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2,
            new com.jniwrapper.Parameter[] {
            });

    }

    /**
     * Returns an Interface's Identifier.
     * @return an Interface's Identifier.
     */
    public IID getIID() {
        // Returns the shared static IID rather than building one, so repeated calls are cheap and
        // return the identical object.
        return apiInterfaceId;
    }

	public Object clone() {
    // Builds a new wrapper from this one through the copy constructor instead of calling
    // super.clone, so the copy is bound through the same superclass path as any other wrapped
    // object.
    return new CommandBarInterface(this);
	}
    
    
}
