package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.IWindow2Impl;
import unnamed.StringDecryptor;

/**
 * CoClass wrapper for "Word Window"
 */
public final class WordWindowClass extends CoClass {
    /**
	 * Class ID for "Word Window"
	 */
	public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt("")); //$NON-NLS-1$


	/**
	 * Create new instance of CoClass
	 */
	public WordWindowClass() {
	}

    
    public WordWindowClass(WordWindowClass in) {
		super(in);
	}


	//
	// Cloneable
	//

    @Override
    public Object clone() {
		return new WordWindowClass(this);
	}


    
	/**
	 * Create running instance of CoClass with the parameters specified.<br>
	 * 
	 * @param executionContext
	 *            specifies where the code that manages the new object will run.
	 *            See ClsCtx for possible values.
	 * 
	 * @return the running instance
	 */
	public static IWindow2 createRunning(ClsCtx executionContext) throws ComException {
        IWindow2Impl dispatch = new IWindow2Impl(CLASS_ID, executionContext);
        OleFunctions.oleRun(dispatch);
        return dispatch;
    }
    
    @Override
    public CLSID getCLSID() {
    	return CLASS_ID;
    }


	/**
	 * This static method queries and returns 
	 * the component specified by the <code>unknown</code> parameter.
	 * 
	 * @param unknown
	 * 			the unknown instance representing the component. 
	 * @return
	 * 		The instance of the component.
	 * @throws ComException
	 * 		if the requested component cannot be obtained.
	 */
	public static IWindow2 fromUnknown(IUnknown unknown) throws ComException {
		IWindow2Impl dispatch = new IWindow2Impl();
		unknown.queryInterface(dispatch.getIID(), dispatch);
		
		return dispatch;
	}
}
