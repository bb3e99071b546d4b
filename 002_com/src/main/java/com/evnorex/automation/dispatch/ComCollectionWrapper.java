/*
 * Wraps a list-style COM interface on top of DispatchFlag, reading and writing its items through
 * virtual-table slots 10 and 11. getItems passes a pointer to a fresh WebBrowser holder for the
 * callee to fill and returns it as IWordDocumentExtDispatch. setItems and addItem both call slot
 * 11 with a single Const argument: an array of items in one case, a single item in the other.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IWordDocumentExtDispatch;
import com.evnorex.ole.automation.ListInterface;

public final class ComCollectionWrapper extends DispatchFlag implements
        ListInterface {

	public static final String progId = unnamed.StringDecryptor.decrypt("");

    /**
     * Interface identifier returned by getIID; it is built once per class load.
     */
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decrypt(""));

    @Override
    public IWordDocumentExtDispatch getItems() throws ComException {
        // Slot 10 writes the collection into this holder through the pointer; if the call raises
        // ComException, nothing is returned.
        WebBrowser fontSize = new WebBrowser();

        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[] { fontSize == null ? PTR_NULL : new Pointer(fontSize) });

        return (IWordDocumentExtDispatch) fontSize;
    }

    public ComCollectionWrapper(CLSID clsid, ClsCtx context) throws ComException {
        super(clsid, context);
    }

    @Override
    public Object clone() {
        // Resolves to the protected IUnknownImpl constructor, because that overload is more
        // specific than the IUnknown one.
        return new ComCollectionWrapper(this);
    }

    public ComCollectionWrapper(CLSID classId, IUnknownImpl outerUnknown,
            ClsCtx context) throws ComException {
        super(classId, outerUnknown, context);
    }

    public ComCollectionWrapper() {
    }

    @Override
    public void setItems(IWordDocumentExtDispatch[] items) throws ComException {
        // The array is cast to Parameter[], so its runtime type must itself be an array of a
        // Parameter type, or the cast throws ClassCastException. ComplexArray then packs the whole
        // array into one argument, which is passed through Const.
        ComplexArray items_arr = new ComplexArray((Parameter[]) items);

        invokeStandardVirtualMethod(11, (byte) 2, 
                new Parameter[] { items_arr == null ? PTR_NULL
                        : new Const(items_arr) });

    }

    public ComCollectionWrapper(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    protected ComCollectionWrapper(IUnknownImpl interfaceImpl) throws ComException {
        super(interfaceImpl);
    }
    
    // Uses the same vtable slot as the array overload.
    @Override
    public void addItem(IWordDocumentExtDispatch item) throws ComException {
        // A null item is sent as PTR_NULL; any other item is cast to Parameter and wrapped in
        // Const.
        invokeStandardVirtualMethod(11, (byte) 2, 
                new Parameter[] { item == null ? PTR_NULL
                        : new Const((Parameter) item) });

    }

    @Override
    public IID getIID() {
        return interfaceId;
    }

}
