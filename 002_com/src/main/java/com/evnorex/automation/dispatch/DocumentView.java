package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * An automation object that a virtual table hands out through an out pointer: it only holds the
 * interface pointer.
 */
public class DocumentView extends IDispatchImpl implements com.evnorex.ole.automation.IChartBase {

    public DocumentView() {
    }

    public DocumentView(IUnknownImpl that) throws ComException {
        super(that);
    }

    public Object clone() {
        return new DocumentView(this);
    }
}
