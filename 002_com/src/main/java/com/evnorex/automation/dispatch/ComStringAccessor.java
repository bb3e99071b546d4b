/*
 * Wraps a COM interface, on top of ExtendedDispatch, that exposes sixteen string properties on
 * consecutive virtual-table slots 25 through 40. Every getter follows the same pattern: create an
 * empty BStr, pass a Pointer to it as the only argument, and return it once the callee has written
 * the string. The class declares no setters and keeps no instance fields, so each call simply
 * reads the current value from the COM object.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ConfigStrings;

public final class ComStringAccessor extends ExtendedDispatch implements
        ConfigStrings {
    public static final String progId = unnamed.StringDecryptor.decrypt("");

    /**
     * Interface identifier returned by getIID; it is built once when the class loads.
     */
    private static final IID interfaceId7 = IID.create(unnamed.StringDecryptor.decrypt(""));

    @Override
    public BStr getXmlText() throws ComException {
        // Slot 29, between getStatusText (28) and getYearText (30).
        BStr inKey = new BStr();

        invokeStandardVirtualMethod(29, (byte) 2, 
                new Parameter[] {
                        inKey == null ? PTR_NULL : new Pointer(inKey) });

        return inKey;
    }

    @Override
    public BStr getYearText() throws ComException {
        // Slot 30 writes a BStr into this holder.
        BStr owner = new BStr();

        invokeStandardVirtualMethod(30, (byte) 2, 
                new Parameter[] {
                        owner == null ? PTR_NULL : new Pointer(owner) });

        return owner;
    }

    @Override
    public Object clone() {
        // Resolves to the protected IUnknownImpl constructor, the more specific overload.
        return new ComStringAccessor(this);
    }

    @Override
    public BStr getNoteText() throws ComException {
        // Slot 35, between getViewText (34) and getTypeText (36).
        BStr currentPage = new BStr();

        invokeStandardVirtualMethod(35, (byte) 2, 
                new Parameter[] {
                        currentPage == null ? PTR_NULL : new Pointer(
                                currentPage) });

        return currentPage;
    }

    @Override
    public BStr getWorkPath() throws ComException {
        // Slot 26, directly after getNameText, which opens the range at 25.
        BStr heading = new BStr();

        invokeStandardVirtualMethod(26, (byte) 2, 
                new Parameter[] {
                        heading == null ? PTR_NULL
                                : new Pointer(heading) });

        return heading;
    }

    @Override
    public BStr getInfoText() throws ComException {
        // Slot 38, between getOwnerName (37) and getUserText (39).
        BStr behavior = new BStr();

        invokeStandardVirtualMethod(38, (byte) 2, 
                new Parameter[] {
                        behavior == null ? PTR_NULL : new Pointer(
                                behavior) });

        return behavior;
    }

    @Override
    public BStr getPrinterName() throws ComException {
        // Slot 31 writes a BStr into this holder.
        BStr partName = new BStr();

        invokeStandardVirtualMethod(31, (byte) 2, 
                new Parameter[] {
                        partName == null ? PTR_NULL : new Pointer(
                                partName) });

        return partName;
    }

    @Override
    public BStr getExtText() throws ComException {
        // Slot 32, directly after getPrinterName on 31.
        BStr productName = new BStr();

        invokeStandardVirtualMethod(32, (byte) 2, 
                new Parameter[] {
                        productName == null ? PTR_NULL : new Pointer(
                                productName) });

        return productName;
    }

    /**
     * Creates an empty wrapper with no interface attached.
     */
    public ComStringAccessor() {
    }

    @Override
    public IID getIID() {
        return interfaceId7;
    }

    @Override
    public BStr getOwnerName() throws ComException {
        // Slot 37 writes a BStr into this holder.
        BStr errorMsg = new BStr();

        invokeStandardVirtualMethod(37, (byte) 2, 
                new Parameter[] {
                        errorMsg == null ? PTR_NULL : new Pointer(
                                errorMsg) });

        return errorMsg;
    }

    @Override
    public BStr getOrderText() throws ComException {
        // Slot 33, between getExtText (32) and getViewText (34).
        BStr flags = new BStr();

        invokeStandardVirtualMethod(33, (byte) 2, 
                new Parameter[] {
                        flags == null ? PTR_NULL : new Pointer(flags) });

        return flags;
    }

    @Override
    public BStr getZoneText() throws ComException {
        // Slot 27, between getWorkPath (26) and getStatusText (28).
        BStr context = new BStr();

        invokeStandardVirtualMethod(27, (byte) 2, 
                new Parameter[] {
                        context == null ? PTR_NULL : new Pointer(context) });

        return context;
    }

    protected ComStringAccessor(IUnknownImpl interfaceImpl) throws ComException {
        super(interfaceImpl);
    }

    @Override
    public BStr getViewText() throws ComException {
        // Slot 34 writes a BStr into this holder.
        BStr nationalLang = new BStr();

        invokeStandardVirtualMethod(34, (byte) 2, 
                new Parameter[] {
                        nationalLang == null ? PTR_NULL
                                : new Pointer(nationalLang) });

        return nationalLang;
    }

    @Override
    public BStr getUserText() throws ComException {
        // Slot 39, just before getVersionText, which closes the range at 40.
        BStr language = new BStr();

        invokeStandardVirtualMethod(39, (byte) 2, 
                new Parameter[] {
                        language == null ? PTR_NULL : new Pointer(
                                language) });

        return language;
    }

    public ComStringAccessor(CLSID classId, ClsCtx context) throws ComException {
        super(classId, context);
    }

    @Override
    public BStr getVersionText() throws ComException {
        // Slot 40 is the highest slot this class calls.
        BStr version = new BStr();

        invokeStandardVirtualMethod(40, (byte) 2, 
                new Parameter[] {
                        version == null ? PTR_NULL : new Pointer(version) });

        return version;
    }

    @Override
    public BStr getStatusText() throws ComException {
        // Slot 28 writes a BStr into this holder.
        BStr resource = new BStr();

        invokeStandardVirtualMethod(28, (byte) 2, 
                new Parameter[] {
                        resource == null ? PTR_NULL : new Pointer(
                                resource) });

        return resource;
    }

    public ComStringAccessor(CLSID clsId, IUnknownImpl outerUnknown,
            ClsCtx context) throws ComException {
        super(clsId, outerUnknown, context);
    }

    public ComStringAccessor(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    @Override
    public BStr getNameText() throws ComException {
        // Slot 25 is the lowest slot this class calls.
        BStr context = new BStr();

        invokeStandardVirtualMethod(25, (byte) 2, 
                new Parameter[] {
                        context == null ? PTR_NULL : new Pointer(context) });

        return context;
    }

    @Override
    public BStr getTypeText() throws ComException {
        // Slot 36, directly after getNoteText on 35; if the call raises ComException, no holder is
        // returned.
        BStr resource = new BStr();

        invokeStandardVirtualMethod(36, (byte) 2, 
                new Parameter[] {
                        resource == null ? PTR_NULL : new Pointer(
                                resource) });

        return resource;
    }

}
