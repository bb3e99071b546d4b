package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatch;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Cell2;
import com.evnorex.ole.wrappers.ComInterfaceTwo;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.Font3;
import com.evnorex.ole.wrappers.Page;
import com.evnorex.ole.wrappers.RangeDispatch3;
import com.evnorex.ole.wrappers.ShellFolderItemDispatch;
import com.evnorex.ole.wrappers.ShellFolderItemsViewDispatch;
import com.evnorex.ole.wrappers.ShellFolderViewDispatch;
import com.evnorex.ole.wrappers.Styles;
import com.evnorex.ole.wrappers.WindowDispatch2;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ComInterfaceTwo: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ComInterfaceTwoImpl extends IDispatchImpl implements ComInterfaceTwo {

    public ComInterfaceTwoImpl() {
    }

    public ComInterfaceTwoImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ComInterfaceTwoImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ComInterfaceTwoImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ComInterfaceTwoImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public RangeDispatch3 getRange() throws ComException {
        SlideDispatch result = new SlideDispatch();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Cell2 getCell() throws ComException {
        Cell2Impl result = new Cell2Impl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatch getApplication() throws ComException {
        ApplicationDispatchImpl result = new ApplicationDispatchImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getAppFull() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WindowDispatch2 getWindow() throws ComException {
        WindowObject2 result = new WindowObject2();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WindowDispatch2 getActiveWindow() throws ComException {
        WindowObject2 result = new WindowObject2();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShellFolderViewDispatch getShellFolderView() throws ComException {
        ShellFolderViewDispatchImpl result = new ShellFolderViewDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Styles getStyles() throws ComException {
        StylesImpl result = new StylesImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShellFolderItemDispatch getShellFolderItem() throws ComException {
        ShellFolderItemDispatchImpl result = new ShellFolderItemDispatchImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Font3 getFont() throws ComException {
        Font3Impl result = new Font3Impl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Font3 getCurrentFont() throws ComException {
        Font3Impl result = new Font3Impl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getDocument() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WindowDispatch2 getPrimaryWindow() throws ComException {
        WindowObject2 result = new WindowObject2();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShellFolderItemsViewDispatch getItemsView() throws ComException {
        ShellFolderItemsViewDispatchImpl result = new ShellFolderItemsViewDispatchImpl();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Font3 getSelectionFont() throws ComException {
        Font3Impl result = new Font3Impl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Font3 getDefaultFont() throws ComException {
        Font3Impl result = new Font3Impl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WindowDispatch2 getSelectedWindow() throws ComException {
        WindowObject2 result = new WindowObject2();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Font3 getBoldFont() throws ComException {
        Font3Impl result = new Font3Impl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Page getPage() throws ComException {
        PageImpl result = new PageImpl();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Font3 getListFont() throws ComException {
        Font3Impl result = new Font3Impl();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Cell2 getActiveCell() throws ComException {
        Cell2Impl result = new Cell2Impl();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getErrorCode() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Font3 getTitleFont() throws ComException {
        Font3Impl result = new Font3Impl();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Font3 getHeaderFont() throws ComException {
        Font3Impl result = new Font3Impl();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getDispatch() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Font3 getNormalFont() throws ComException {
        Font3Impl result = new Font3Impl();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Font3 getFontAt(Int32 index) throws ComException {
        Font3Impl result = new Font3Impl();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public Font3 getSubFont() throws ComException {
        Font3Impl result = new Font3Impl();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Font3 getLinkFont() throws ComException {
        Font3Impl result = new Font3Impl();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShellFolderItemDispatch getFolderItem() throws ComException {
        ShellFolderItemDispatchImpl result = new ShellFolderItemDispatchImpl();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ComInterfaceTwoImpl(this);
    }
}
