/*
 * Exposes a recipient-style COM interface to Java by forwarding each getter, setter and action to
 * a numbered slot of the wrapped object's virtual table, using invokeStandardVirtualMethod
 * inherited from IDispatchImpl. Each getter builds an empty holder of its result type, passes the
 * native call a Pointer to that holder so the callee can write the result into it, and then
 * returns the holder. Setters and actions pass their arguments in the order the callee expects.
 * Slot numbers rise from 0x7 in declaration order, and both setMAPIObject overloads share 0x11.
 * getIID reports the interface id for this proxy.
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
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Actions3;
import com.evnorex.personal.outlook.api.AddressEntry;
import com.evnorex.personal.outlook.api.AddressEntryUserType;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Contact;
import com.evnorex.personal.outlook.api.DisplayType;
import com.evnorex.personal.outlook.api.Members;
import com.evnorex.personal.outlook.api.Recipient;
import com.evnorex.personal.outlook.api.Session;

/**
 * COM dispatch proxy; each method calls the interface's virtual method at the given slot.
 */
public class RecipientDispatch extends IDispatchImpl implements Recipient, com.evnorex.personal.outlook.api.Attachments2
{
                                        /**
                                         * Creates a proxy with no COM object behind it. getCopy
                                         * builds its holder this way and lets the slot call fill
                                         * it, so keep this constructor public and free of side
                                         * effects.
                                         */
                                        public RecipientDispatch()
                                        {
                                        }

                                        /**
                                         * Wraps the object held by another IUnknownImpl by passing
                                         * it to the IDispatchImpl superclass. Because it is
                                         * protected, only this package and subclasses can call it.
                                         */
                                        protected RecipientDispatch(IUnknownImpl that) throws ComException
                                        {
                                            super(that);
                                        }

                                        /**
                                         * Public form that accepts any IUnknown, so a pointer
                                         * obtained elsewhere can be used through this typed proxy.
                                         * Any ComException from the superclass reaches the caller
                                         * unchanged.
                                         */
                                        public RecipientDispatch(IUnknown that) throws ComException
                                        {
                                            super(that);
                                        }

                                        /**
                                         * Creates a new COM object from its class id in the class
                                         * context given by the ClsCtx flags, instead of wrapping
                                         * an existing one.
                                         */
                                        public RecipientDispatch(CLSID clsid, ClsCtx dwClsContext) throws ComException
                                        {
                                            super(clsid, dwClsContext);
                                        }

                                        /**
                                         * Same as the two-argument creation, but also passes
                                         * pUnkOuter, the standard COM aggregation argument that
                                         * names a controlling outer unknown.
                                         */
                                        public RecipientDispatch(CLSID clsid, IUnknownImpl pUnkOuter,
                                                      ClsCtx dwClsContext) throws ComException
                                        {
                                            super(clsid, pUnkOuter, dwClsContext);
                                        }

                                        /**
                                         * Slot 0x7 is the first entry after the three IUnknown and
                                         * four IDispatch methods that open a dual interface's
                                         * table, so this interface's own members start there.
                                         */
                                        public Application getApplication() throws ComException
                                        {
                                          // The holder comes from the no-argument constructor and
                                          // is what the caller receives, so its runtime class is
                                          // OutlookApplication whatever the callee returns.
                                          OutlookApplication returnValue = new OutlookApplication();
                                          // returnValue was constructed on the line above and
                                          // cannot be null, so the Pointer branch is the one taken
                                          // and the callee writes through it. No exception is
                                          // caught here: a ComException from the call ends the
                                          // method before the return.
                                          invokeStandardVirtualMethod( 0x7, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Uses the same out-pointer pattern at slot 0x8, with the
                                         * result written into a ClassProperty holder.
                                         */
                                        public ClassProperty getParamClass() throws ComException
                                        {
                                          ClassProperty returnValue = new ClassProperty();
                                          invokeStandardVirtualMethod( 0x8, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0x9. The declared Session result is held in a
                                         * SessionObject, so callers get that concrete class.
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
                                         * Reads slot 0xa and returns the parent only as a plain
                                         * IDispatchImpl. No typed proxy is chosen for it here.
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
                                         * Reads slot 0xb into a fresh BStr. Each readable and
                                         * writable property uses adjacent slots: here 0xb reads
                                         * the address and 0xc writes it.
                                         */
                                        public BStr getAddress() throws ComException
                                        {
                                          BStr returnValue = new BStr();
                                          invokeStandardVirtualMethod( 0xb, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * A null address is sent as PTR_NULL instead of being
                                         * wrapped; any other BStr is wrapped in Const. Unlike the
                                         * getters, no result holder is passed.
                                         */
                                        public void setAddress(BStr address) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0xc, (byte)2, new Parameter[] {
                                                                                                (address == null) ? PTR_NULL : new Const(address)
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Reads slot 0xd into a DisplayType holder.
                                         */
                                        public DisplayType getDisplayType() throws ComException
                                        {
                                          DisplayType returnValue = new DisplayType();
                                          invokeStandardVirtualMethod( 0xd, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0xe into a fresh BStr; there is no setter for
                                         * this value.
                                         */
                                        public BStr getID() throws ComException
                                        {
                                          BStr returnValue = new BStr();
                                          invokeStandardVirtualMethod( 0xe, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0xf. The AddressEntry result is held in a
                                         * RecipientDispatch2, so that is the runtime class callers
                                         * receive.
                                         */
                                        public AddressEntry getManager() throws ComException
                                        {
                                          RecipientDispatch2 returnValue = new RecipientDispatch2();
                                          invokeStandardVirtualMethod( 0xf, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0x10 and returns a bare IUnknownImpl with no
                                         * dispatch wrapper. setMAPIObject writes the same property
                                         * through 0x11.
                                         */
                                        public IUnknown getMAPIObject() throws ComException
                                        {
                                          IUnknownImpl returnValue = new IUnknownImpl();
                                          invokeStandardVirtualMethod( 0x10, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * The cast to Parameter means the argument must be a
                                         * Parameter at runtime, or a ClassCastException is thrown
                                         * before any native call. A null argument is sent as
                                         * PTR_NULL.
                                         */
                                        public void setMAPIObject(IUnknown mapiObject) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x11, (byte)2, new Parameter[] {
                                                                                                (mapiObject == null) ? PTR_NULL : new Const((Parameter) mapiObject)
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Array overload on the same slot 0x11. The cast to
                                         * Parameter[] needs the array's runtime element type to be
                                         * a Parameter subtype. The elements are gathered into one
                                         * ComplexArray and sent as a single Const argument.
                                         * mapiObjectArray was just constructed, so the PTR_NULL
                                         * branch is never taken.
                                         */
                                        public void setMAPIObject(IUnknown[] mapiObject) throws ComException
                                        {
                                          ComplexArray mapiObjectArray = new ComplexArray((Parameter[]) mapiObject);
                                          invokeStandardVirtualMethod( 0x11, (byte)2, new Parameter[] {
                                                                                                (mapiObjectArray == null) ? PTR_NULL : new Const(mapiObjectArray)
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Reads slot 0x12 into a fresh ViewCollection2 that stands
                                         * for the declared Members type.
                                         */
                                        public com.evnorex.personal.outlook.api.Members getMembers() throws ComException
                                        {
                                          ViewCollection2 returnValue = new ViewCollection2();
                                          invokeStandardVirtualMethod( 0x12, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0x13 into a BStr. It pairs with setName at
                                         * 0x14.
                                         */
                                        public BStr getName() throws ComException
                                        {
                                          BStr returnValue = new BStr();
                                          invokeStandardVirtualMethod( 0x13, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * For example, setName(null) sends PTR_NULL at slot 0x14,
                                         * while setName(b) sends new Const(b).
                                         */
                                        public void setName(BStr name) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x14, (byte)2, new Parameter[] {
                                                                                                (name == null) ? PTR_NULL : new Const(name)
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Reads slot 0x15 into a BStr. It pairs with setType at
                                         * 0x16.
                                         */
                                        public BStr getType() throws ComException
                                        {
                                          BStr returnValue = new BStr();
                                          invokeStandardVirtualMethod( 0x15, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Follows the same null rule as the other BStr setters:
                                         * null goes out as PTR_NULL, and anything else is wrapped
                                         * in Const.
                                         */
                                        public void setType(BStr type) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x16, (byte)2, new Parameter[] {
                                                                                                (type == null) ? PTR_NULL : new Const(type)
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Slot 0x17 takes no arguments, so an empty Parameter
                                         * array is passed and nothing is read back.
                                         */
                                        public void clear() throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x17, (byte)2, new Parameter[] {
                                                                                               }
                                          );
                                        }

                                        /**
                                         * The Variant is placed in the argument array as it is,
                                         * with no null test and no Const wrapper, unlike the BStr
                                         * setters.
                                         */
                                        public void setWindowHandle(Variant hWnd) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x18, (byte)2, new Parameter[] {
                                                                                                hWnd
                                                                                               }
                                          );
                                        }

                                        /**
                                         * The inputs go first in declaration order (start,
                                         * minPerChar, completeFormat) and the result pointer goes
                                         * last. Reordering the array would send values to the
                                         * wrong positions of the callee at 0x19. None of the three
                                         * inputs is null-checked.
                                         */
                                        public BStr getFreeBusyInfo(Date start, Int32 minPerChar, Variant completeFormat) throws ComException
                                        {
                                          BStr returnValue = new BStr();
                                          invokeStandardVirtualMethod( 0x19, (byte)2, new Parameter[] {
                                                                                                start,
                                                                                                minPerChar,
                                                                                                completeFormat,
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Sends two Variants to slot 0x1a as they are,
                                         * makePermanent first; swapping them would swap their
                                         * meaning at the callee.
                                         */
                                        public void refreshFreeBusy(Variant makePermanent, Variant refresh) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x1a, (byte)2, new Parameter[] {
                                                                                                makePermanent,
                                                                                                refresh
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Slot 0x1b takes no arguments and returns nothing, like
                                         * clear.
                                         */
                                        public void save() throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x1b, (byte)2, new Parameter[] {
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Reads slot 0x1c. The declared Actions3 result is held in
                                         * an OutlookContactItem.
                                         */
                                        public Actions3 getResult() throws ComException
                                        {
                                          OutlookContactItem returnValue = new OutlookContactItem();
                                          invokeStandardVirtualMethod( 0x1c, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0x1d into a ContactItem holder for the
                                         * Contact result.
                                         */
                                        public Contact getResultObject() throws ComException
                                        {
                                          ContactItem returnValue = new ContactItem();
                                          invokeStandardVirtualMethod( 0x1d, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0x1e into an AddressEntryUserType holder.
                                         */
                                        public AddressEntryUserType getAddressEntryUserType() throws ComException
                                        {
                                          AddressEntryUserType returnValue = new AddressEntryUserType();
                                          invokeStandardVirtualMethod( 0x1e, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0x1f. The holder is a new empty
                                         * RecipientDispatch made by the no-argument constructor,
                                         * so the copy comes back as this same proxy class.
                                         */
                                        public Recipient getCopy() throws ComException
                                        {
                                          RecipientDispatch returnValue = new RecipientDispatch();
                                          invokeStandardVirtualMethod( 0x1f, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0x20 into a PropertyAccessorDispatch,
                                         * returned as the declared PropertyAccessor2.
                                         */
                                        public com.evnorex.personal.outlook.api.PropertyAccessor2 getPropertyAccessor() throws ComException
                                        {
                                          PropertyAccessorDispatch returnValue = new PropertyAccessorDispatch();
                                          invokeStandardVirtualMethod( 0x20, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * getMembers, getMembersView, getMembersCopy and
                                         * getMembersSnapshot all return a fresh ViewCollection2
                                         * and differ only in slot: 0x12, 0x21, 0x22 and 0x27.
                                         * Because the holder types match, a wrong slot here would
                                         * read a different property without any type error.
                                         */
                                        public com.evnorex.personal.outlook.api.Members getMembersView() throws ComException
                                        {
                                          ViewCollection2 returnValue = new ViewCollection2();
                                          invokeStandardVirtualMethod( 0x21, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0x22 into a ViewCollection2. Only the slot
                                         * number distinguishes it from getMembersView.
                                         */
                                        public Members getMembersCopy() throws ComException
                                        {
                                          ViewCollection2 returnValue = new ViewCollection2();
                                          invokeStandardVirtualMethod( 0x22, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0x23 into a BStr; there is no setter for this
                                         * value.
                                         */
                                        public BStr getAlias() throws ComException
                                        {
                                          BStr returnValue = new BStr();
                                          invokeStandardVirtualMethod( 0x23, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads slot 0x24 into a BStr. It pairs with setComments
                                         * at 0x25.
                                         */
                                        public BStr getComments() throws ComException
                                        {
                                          BStr returnValue = new BStr();
                                          invokeStandardVirtualMethod( 0x24, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * null is sent as PTR_NULL; otherwise the BStr is wrapped
                                         * in Const for slot 0x25.
                                         */
                                        public void setComments(BStr comments) throws ComException
                                        {
                                          invokeStandardVirtualMethod( 0x25, (byte)2, new Parameter[] {
                                                                                                (comments == null) ? PTR_NULL : new Const(comments)
                                                                                               }
                                          );
                                        }

                                        /**
                                         * Reads slot 0x26 into a fresh BStr.
                                         */
                                        public BStr getPrimarySmtpAddress() throws ComException
                                        {
                                          BStr returnValue = new BStr();
                                          invokeStandardVirtualMethod( 0x26, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

                                        /**
                                         * Reads the last slot, 0x27, into a ViewCollection2. Any
                                         * member added after it would take 0x28.
                                         */
                                        public Members getMembersSnapshot() throws ComException
                                        {
                                          ViewCollection2 returnValue = new ViewCollection2();
                                          invokeStandardVirtualMethod( 0x27, (byte)2, new Parameter[] {
                                                                                                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
                                                                                               }
                                          );
                                          return returnValue;
                                        }

		/**
		 * Interface id in brace-wrapped GUID text form. It is public, so other code can refer to
		 * it without creating a proxy.
		 */
		public static final String INTERFACE_IDENTIFIER = "{000630CA-0000-0000-C000-000000000046}";
	/**
	 * Parsed once when the class is initialised and shared by every instance, so getIID does no
	 * parsing.
	 */
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

	/**
	 * Returns the shared IID parsed from INTERFACE_IDENTIFIER, the same object on every call.
	 */
	public IID getIID() {
		return interfaceId;
	}

	/**
	 * Builds a new proxy of this same class around this one through a one-argument constructor;
	 * the result is a separate Java instance.
	 */
	public Object clone() {
		return new RecipientDispatch(this);
	}
}
