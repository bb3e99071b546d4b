package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; the wrappers pass it on as a typed pointer. The interfaces
 * of the other type-library package name it NodeDispatch and Bookmark.
 */
public interface AkDispatch extends com.evnorex.ole.automation2.NodeDispatch, com.evnorex.ole.automation2.Bookmark {
}
