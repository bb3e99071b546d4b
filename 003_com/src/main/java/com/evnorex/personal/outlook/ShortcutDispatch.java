/*
 * Gives a wrapped or newly created COM object the ShortcutInterface type without adding calls of
 * its own. It offers only the usual ways to wrap or create the object and reports its interface id
 * through getIID. Any calls made on it come from the IDispatchImpl superclass.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ShortcutInterface;

/**
 * COM dispatch proxy without interface-specific methods of its own.
 */
public class ShortcutDispatch extends IDispatchImpl implements ShortcutInterface
{
                                        /**
                                         * Creates a proxy with nothing behind it, suitable as a
                                         * holder that a native out parameter fills.
                                         */
                                        public ShortcutDispatch()
                                        {
                                        }

                                        protected ShortcutDispatch(IUnknownImpl that) throws ComException
                                        {
                                            super(that);
                                        }

                                        public ShortcutDispatch(IUnknown that) throws ComException
                                        {
                                            super(that);
                                        }

                                        public ShortcutDispatch(CLSID clsid, ClsCtx dwClsContext) throws ComException
                                        {
                                            super(clsid, dwClsContext);
                                        }

                                        /**
                                         * Also passes pUnkOuter as the controlling outer unknown
                                         * for COM aggregation.
                                         */
                                        public ShortcutDispatch(CLSID clsid, IUnknownImpl pUnkOuter,
                                                      ClsCtx dwClsContext) throws ComException
                                        {
                                            super(clsid, pUnkOuter, dwClsContext);
                                        }

		/**
		 * Parsed once into interfaceId when the class is initialised, so getIID returns the same
		 * IID every time.
		 */
		public static final String INTERFACE_IDENTIFIER = "{000672E0-0000-0000-C000-000000000046}";
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

	public IID getIID() {
		return interfaceId;
	}

	/**
	 * Creates a new ShortcutDispatch around this one through a one-argument constructor, so the
	 * copy keeps this class.
	 */
	public Object clone() {
		return new ShortcutDispatch(this);
	}
}
