// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.com;

import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.IID;

/**
 * The base interface of every COM object.
 */
public interface IUnknown
{
    void queryInterface(IID riid, IUnknownImpl ppvObject) throws ComException;

    void addRef() throws ComException;

    void release() throws ComException;

    IID getIID();

    boolean isNull();

    Object clone();
}
