/*
 * Extends ApplicationFacade with one query that takes three Variant arguments and returns an
 * IWordDocumentExtDispatch.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface IComQueryable extends ApplicationFacade {

    String LIB_KEY = unnamed.StringDecryptor.decrypt("");

    IWordDocumentExtDispatch queryRange(Variant args, Variant args0, Variant args1) throws ComException;
}
