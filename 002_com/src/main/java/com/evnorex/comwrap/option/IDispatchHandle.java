/*
 * Interface extending IDispatch whose only addition is the LIB_KEY constant, set when the
 * interface initializes.
 */
package com.evnorex.comwrap.option;

import com.jniwrapper.win32.automation.IDispatch;

public interface IDispatchHandle extends IDispatch {

    String LIB_KEY = unnamed.StringDecryptor.decrypt("");


}
