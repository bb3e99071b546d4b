/*
 * Exposes an inspector-window COM interface to Java by forwarding each property and action to a
 * numbered slot of the wrapped object's virtual table, using invokeStandardVirtualMethod from
 * IDispatchImpl. Getters create an empty holder of the result type, pass a Pointer to it so the
 * callee writes the value there, and return the holder. Setters and actions send their arguments
 * in the order the callee expects. Slots rise from 0x7 in declaration order, and each array
 * overload shares its slot with the single-object form. getIID reports the interface id for this
 * proxy.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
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
import com.evnorex.personal.outlook.api.CommandBarsInterface;
import com.evnorex.personal.commandbar.CommandBars;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.EditorTypeEnum;
import com.evnorex.personal.outlook.api.Inspector;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.WindowStateEnum;

/**
 * COM dispatch proxy; each method calls the interface's virtual method at the given slot.
 */
public class WindowDispatch extends IDispatchImpl implements Inspector
{
                                        /**
                                         * Creates a proxy with no COM object behind it, for use as
                                         * a holder that an out parameter fills.
                                         */
                                        public WindowDispatch()
                                        {
                                        }

                                        /**
                                         * Wraps the object held by another IUnknownImpl by passing
                                         * it to the superclass. Because it is protected, only this
                                         * package and subclasses can call it.
                                         */
                                        protected WindowDispatch(IUnknownImpl that) throws ComException
                                        {
                                            super(that);
                                        }

                                        /**
                                         * Public form for wrapping any IUnknown obtained elsewhere
                                         * as this typed proxy. A ComException from the superclass
                                         * reaches the caller.
                                         */
                                        public WindowDispatch(IUnknown that) throws ComException
                                        {
                                            super(that);
                                        }

                                        /**
                                         * Creates a new COM object from its class id in the class
                                         * context given by ClsCtx, instead of wrapping an existing
                                         * one.
                                         */
                                        public WindowDispatch(CLSID clsid, ClsCtx dwClsContext) throws ComException
                                        {
                                            super(clsid, dwClsContext);
                                        }

                                        /**
                                         * Same as the two-argument creation, but also passes
                                         * pUnkOuter, the COM aggregation argument.
                                         */
                                        public WindowDispatch(CLSID clsid, IUnknownImpl pUnkOuter,
                                                      ClsCtx dwClsContext) throws ComException
                                        {
                                            super(clsid, pUnkOuter, dwClsContext);
                                        }

                                        /**
                                         * Slot 0x7 follows the three IUnknown and four IDispatch
                                         * entries at the start of a dual interface's table. The
                                         * first four getters here use the same slots, 0x7 to 0xa,
                                         * as in the recipient proxy.
                                         */
                                        public Application getApplication() throws ComException
                                        {
                                          // The holder is fresh, so the null test that follows
                                          // always takes the Pointer branch, and the caller
                                          // receives this OutlookApplication once the callee has
                                          // written into it.
                                          OutlookApplication returnValue = new OutlookApplication();
                                          invokeStandardVirtualMethod( 0x7, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0x8 into a ClassProperty holder.
                                         */
                                        public ClassProperty getClassInfo() throws ComException
                                        {
                                          ClassProperty returnValue = new ClassProperty();
                                          invokeStandardVirtualMethod( 0x8, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0x9. The Session result is held in a
                                         * SessionObject.
                                         */
                                        public Session getSession() throws ComException
                                        {
                                          SessionObject returnValue = new SessionObject();
                                          invokeStandardVirtualMethod( 0x9, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0xa and returns the parent as a plain
                                         * IDispatchImpl with no typed proxy.
                                         */
                                        public IDispatch getParent() throws ComException
                                        {
                                          IDispatchImpl returnValue = new IDispatchImpl();
                                          invokeStandardVirtualMethod( 0xa, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0xb into a CommandBars holder from the
                                         * commandbar package, returned as the declared
                                         * CommandBarsInterface.
                                         */
                                        public CommandBarsInterface getCommandBars() throws ComException
                                        {
                                          CommandBars returnValue = new CommandBars();
                                          invokeStandardVirtualMethod( 0xb, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0xc and returns the current item as an
                                         * untyped IDispatchImpl, so its specific item type is not
                                         * chosen here.
                                         */
                                        public IDispatch getCurrentItem() throws ComException
                                        {
                                          IDispatchImpl returnValue = new IDispatchImpl();
                                          invokeStandardVirtualMethod( 0xc, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0xd into an EditorTypeEnum holder.
                                         */
                                        public EditorTypeEnum getEditorType() throws ComException
                                        {
                                          EditorTypeEnum returnValue = new EditorTypeEnum();
                                          invokeStandardVirtualMethod( 0xd, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0xe into a plain IDispatchImpl.
                                         */
                                        public IDispatch getModifiedFormPages() throws ComException
                                        {
                                          IDispatchImpl returnValue = new IDispatchImpl();
                                          invokeStandardVirtualMethod( 0xe, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Write-only at slot 0xf: the SaveMode value goes into the
                                         * array as it is, with no null test, and this proxy has no
                                         * matching getter.
                                         */
                                        public void setSaveMode(SaveMode saveMode) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0xf, (byte)2, new Parameter[] {
                                                                                                saveMode
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Also write-only, at slot 0x10. The Variant is passed as
                                         * it is.
                                         */
                                        public void setModal(Variant modal) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x10, (byte)2, new Parameter[] {
                                                                                                modal
                                                                                               }
                                          );
                                        }

                                        /**
                                         * A null page name is sent as PTR_NULL; otherwise it is
                                         * wrapped in Const. gotoPage, hidePage and showPage follow
                                         * this rule at slots 0x11, 0x13 and 0x14.
                                         */
                                        public void gotoPage(BStr pageName) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x11, (byte)2, new Parameter[] {
                                                                                                (pageName == null) ? PTR_NULL : new Const(pageName)
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Reads slot 0x12 into a VariantBool holder, which sits
                                         * between gotoPage and hidePage in slot order.
                                         */
                                        public VariantBool isWordMail() throws ComException
                                        {
                                          VariantBool returnValue = new VariantBool();
                                          invokeStandardVirtualMethod( 0x12, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Same argument handling as gotoPage, at slot 0x13.
                                         */
                                        public void hidePage(BStr pageName) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x13, (byte)2, new Parameter[] {
                                                                                                (pageName == null) ? PTR_NULL : new Const(pageName)
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Same argument handling as gotoPage, at slot 0x14.
                                         */
                                        public void showPage(BStr pageName) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x14, (byte)2, new Parameter[] {
                                                                                                (pageName == null) ? PTR_NULL : new Const(pageName)
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Reads slot 0x15 into a plain IDispatchImpl.
                                         */
                                        public IDispatch getHTMLEditor() throws ComException
                                        {
                                          IDispatchImpl returnValue = new IDispatchImpl();
                                          invokeStandardVirtualMethod( 0x15, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0x16 into a plain IDispatchImpl.
                                         */
                                        public IDispatch getWordEditor() throws ComException
                                        {
                                          IDispatchImpl returnValue = new IDispatchImpl();
                                          invokeStandardVirtualMethod( 0x16, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0x17 into a fresh BStr; there is no setter
                                         * for this value.
                                         */
                                        public BStr getCaption() throws ComException
                                        {
                                          BStr returnValue = new BStr();
                                          invokeStandardVirtualMethod( 0x17, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0x18 into a fresh Int32. Height, left, top
                                         * and width each take a read slot followed by a write
                                         * slot: 0x18/0x19, 0x1a/0x1b, 0x1c/0x1d and 0x1e/0x1f.
                                         */
                                        public Int32 getHeight() throws ComException
                                        {
                                          Int32 returnValue = new Int32();
                                          invokeStandardVirtualMethod( 0x18, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * The Int32 is passed directly by value at slot 0x19, with
                                         * no Pointer and no null test.
                                         */
                                        public void setHeight(Int32 height) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x19, (byte)2, new Parameter[] {
                                                                                                height
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Reads slot 0x1a into an Int32. It pairs with setLeft at
                                         * 0x1b.
                                         */
                                        public Int32 getLeft() throws ComException
                                        {
                                          Int32 returnValue = new Int32();
                                          invokeStandardVirtualMethod( 0x1a, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Passes the Int32 directly at slot 0x1b.
                                         */
                                        public void setLeft(Int32 left) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x1b, (byte)2, new Parameter[] {
                                                                                                left
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Reads slot 0x1c into an Int32. It pairs with setTop at
                                         * 0x1d.
                                         */
                                        public Int32 getTop() throws ComException
                                        {
                                          Int32 returnValue = new Int32();
                                          invokeStandardVirtualMethod( 0x1c, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Passes the Int32 directly at slot 0x1d.
                                         */
                                        public void setTop(Int32 top) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x1d, (byte)2, new Parameter[] {
                                                                                                top
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Reads slot 0x1e into an Int32. It pairs with setWidth at
                                         * 0x1f.
                                         */
                                        public Int32 getWidth() throws ComException
                                        {
                                          Int32 returnValue = new Int32();
                                          invokeStandardVirtualMethod( 0x1e, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Passes the Int32 directly at slot 0x1f.
                                         */
                                        public void setWidth(Int32 width) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x1f, (byte)2, new Parameter[] {
                                                                                                width
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Reads slot 0x20 into a WindowStateEnum holder. The
                                         * matching setter is at 0x21.
                                         */
                                        public WindowStateEnum getWindowState() throws ComException
                                        {
                                          WindowStateEnum returnValue = new WindowStateEnum();
                                          invokeStandardVirtualMethod( 0x20, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * The enum value goes to slot 0x21 as it is, with no null
                                         * test.
                                         */
                                        public void setWindowState(WindowStateEnum windowState) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x21, (byte)2, new Parameter[] {
                                                                                                windowState
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Slot 0x22 takes no arguments, so an empty Parameter
                                         * array is sent.
                                         */
                                        public void activate() throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x22, (byte)2, new Parameter[] {
                                                                                               }
                                          );
                                        }

                                        /**
                                         * The control must be a Parameter at runtime, or the cast
                                         * throws ClassCastException before the call. Each argument
                                         * is replaced by PTR_NULL when null, and the control comes
                                         * first.
                                         */
                                        public void setControlProperty(IDispatch control, BStr propertyName) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x23, (byte)2, new Parameter[] {
                                                                                                (control == null) ? PTR_NULL : new Const((Parameter) control),
                                                                                                (propertyName == null) ? PTR_NULL : new Const(propertyName)
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Array overload on the same slot 0x23. The elements are
                                         * gathered into one ComplexArray, which needs the array's
                                         * runtime element type to be a Parameter subtype.
                                         * controlArray was just built, so its PTR_NULL branch is
                                         * never taken.
                                         */
                                        public void setControlProperty(IDispatch[] control, BStr propertyName) throws ComException
                                        {
                                          ComplexArray controlArray = new ComplexArray((Parameter[]) control);
                                          invokeStandardVirtualMethod( 0x23, (byte)2, new Parameter[] {
                                                                                                (controlArray == null) ? PTR_NULL : new Const(controlArray),
                                                                                                (propertyName == null) ? PTR_NULL : new Const(propertyName)
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Reads slot 0x24 into a plain IDispatchImpl.
                                         */
                                        public IDispatch getForm() throws ComException
                                        {
                                          IDispatchImpl returnValue = new IDispatchImpl();
                                          invokeStandardVirtualMethod( 0x24, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Sends the path first, as PTR_NULL when null, and then
                                         * the result pointer, so the callee at 0x25 reads the
                                         * input before writing the opened form into the holder.
                                         */
                                        public IDispatch openForm(BStr path) throws ComException
                                        {
                                          IDispatchImpl returnValue = new IDispatchImpl();
                                          invokeStandardVirtualMethod( 0x25, (byte)2, new Parameter[] {
                                                                                                (path == null) ? PTR_NULL : new Const(path),
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * The page must be a Parameter at runtime because of the
                                         * cast. A null page or file name becomes PTR_NULL, and the
                                         * page goes first at slot 0x26.
                                         */
                                        public void saveAs(IDispatch page, BStr fileName) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x26, (byte)2, new Parameter[] {
                                                                                                (page == null) ? PTR_NULL : new Const((Parameter) page),
                                                                                                (fileName == null) ? PTR_NULL : new Const(fileName)
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Array form of saveAs on the same slot 0x26. The pages
                                         * travel as one ComplexArray wrapped in Const, followed by
                                         * the file name.
                                         */
                                        public void saveAs(IDispatch[] page, BStr fileName) throws ComException
                                        {
                                          ComplexArray pageArray = new ComplexArray((Parameter[]) page);
                                          invokeStandardVirtualMethod( 0x26, (byte)2, new Parameter[] {
                                                                                                (pageArray == null) ? PTR_NULL : new Const(pageArray),
                                                                                                (fileName == null) ? PTR_NULL : new Const(fileName)
                                                                                               }
                                          );
                                        }

		/**
		 * Interface id in brace-wrapped GUID text form. It is public, so it can be read without
		 * creating a proxy.
		 */
		public static final String INTERFACE_IDENTIFIER = "{00063005-0000-0000-C000-000000000046}";
	/**
	 * Parsed once when the class is initialised and shared by all instances.
	 */
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

	/**
	 * Returns the shared IID, so every call yields the same object.
	 */
	public IID getIID() {
		return interfaceId;
	}

	/**
	 * Returns a new WindowDispatch built around this one through a one-argument constructor, so
	 * the copy keeps this class.
	 */
	public Object clone() {
		return new WindowDispatch(this);
	}
}
