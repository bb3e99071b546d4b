/*
 * Exposes a COM object's interface to Java by mapping each interface method defined here onto a
 * numbered slot of the object's virtual table through invokeStandardVirtualMethod. Each call
 * builds an argument array with inputs first and the result last. Strings, interfaces and arrays
 * go in as read-only Const wrappers, while Variant, Int32, VariantBool and Date inputs are passed
 * as they are. The result object is created empty, handed over by Pointer for the native side to
 * fill, and then returned. Slot numbers start at 7 because IUnknown and IDispatch together occupy
 * slots 0 through 6. Several Java methods share one slot and differ only in passing a single
 * interface or a ComplexArray.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.platform.win32.automation.api.IAutomation;
import com.evnorex.ole.automation.IComApplication;
import com.evnorex.platform.win32.automation.api.IConfiguration;
import com.evnorex.ole.automation.IDocument;
import com.evnorex.ole.automation.IDocumentItem;
import com.evnorex.ole.automation.IIntegerValue;
import com.evnorex.ole.automation.IStatusBar;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper; each call goes through a fixed virtual table slot.
 */
public final class AutomationDispatch extends IDispatchImpl implements IAutomation {
    /**
     * Public program identifier for the COM class, computed once when the class loads.
     */
    public static final String progId = StringDecryptor.decrypt("");
    /**
     * Interface identifier returned by getIID, created once and shared by every instance.
     */
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    @Override
    public void setPath(BStr path) throws ComException {
        // A null path is sent as PTR_NULL, so the native method receives a null string pointer
        // instead of a BStr.
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{path == null ? PTR_NULL : new Const(path)});
    }

    @Override
    public IDocument lookup(BStr keyword) throws ComException {
        // Empty proxy that the native call fills with the interface it hands back; this same
        // object is returned as the IDocument.
        com.evnorex.automation.dispatch.DispatchProxy disp = new com.evnorex.automation.dispatch.DispatchProxy();
        // The keyword goes in as a read-only Const and the proxy as a writable Pointer, in the
        // native order of inputs first, result last.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{keyword == null ? PTR_NULL : new Const(keyword), disp == null ? PTR_NULL : new Pointer(disp)});
        return disp;
    }

    @Override
    public Int32 indexOfItem(IUnknown unknown, Int32 startIndex, Variant item, VariantBool caseSensitive) throws ComException {
        Int32 index = new Int32();
        // The cast to Parameter succeeds only if the object passed is also a Parameter. Slot 8 is
        // shared with indexOfFrom, which puts a ComplexArray where this method puts one interface.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{unknown == null ? PTR_NULL : new Const((Parameter) unknown), startIndex, item, caseSensitive, index == null ? PTR_NULL : new Pointer(index)});
        return index;
    }

    @Override
    public BStr toText(Variant value) throws ComException {
        BStr text = new BStr();
        // The Variant is passed directly, as is every Variant argument in this class, and the text
        // result is filled through the Pointer.
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{value, text == null ? PTR_NULL : new Pointer(text)});
        return text;
    }

    @Override
    public BStr getName() throws ComException {
        BStr name = new BStr();
        // getName reads slot 16 while setName writes slot 20, so each number must track the native
        // interface on its own.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{name == null ? PTR_NULL : new Pointer(name)});
        return name;
    }

    @Override
    public void clear() throws ComException {
        // Called with an empty argument array, and nothing comes back except a possible
        // ComException.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setName(BStr name) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{name == null ? PTR_NULL : new Const(name)});
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr text = new BStr();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{text == null ? PTR_NULL : new Pointer(text)});
        return text;
    }

    @Override
    public VariantBool matches(BStr text, BStr pattern) throws ComException {
        VariantBool value = new VariantBool();
        // Both strings go in as Const in text, pattern order. A null for either reaches the native
        // side as a null pointer.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{text == null ? PTR_NULL : new Const(text), pattern == null ? PTR_NULL : new Const(pattern), value == null ? PTR_NULL : new Pointer(value)});
        return value;
    }

    public IID getIID() {
        return iid;
    }

    /**
     * Creates a wrapper not yet bound to a COM object, in the same way the result objects in this
     * class are created before a call fills them.
     */
    public AutomationDispatch() {
    }

    @Override
    public Int32 indexOfFrom(IUnknown[] unknowns, Int32 startIndex, Variant item, VariantBool caseSensitive) throws ComException {
        Int32 ret = new Int32();
        // The cast succeeds only when the array's runtime component type is a Parameter type.
        // Otherwise it throws ClassCastException before any native call.
        ComplexArray array = new ComplexArray((Parameter[]) unknowns);
        // Uses the same slot 8 as indexOfItem, with the array taking the place of the single
        // interface.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{array == null ? PTR_NULL : new Const(array), startIndex, item, caseSensitive, ret == null ? PTR_NULL : new Pointer(ret)});
        return ret;
    }

    @Override
    public Variant getValues(IUnknown[] unknowns, Int32 index) throws ComException {
        ComplexArray array = new ComplexArray((Parameter[]) unknowns);
        Variant var = new Variant();
        // Slot 7 is the first slot after IUnknown's three and IDispatch's four entries. getValueAt
        // uses it with one interface instead of the array.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{array == null ? PTR_NULL : new Const(array), index, var == null ? PTR_NULL : new Pointer(var)});
        return var;
    }

    @Override
    public BStr formatName(BStr value) throws ComException {
        BStr text = new BStr();
        // Slot 34 is the highest slot this class calls.
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{value == null ? PTR_NULL : new Const(value), text == null ? PTR_NULL : new Pointer(text)});
        return text;
    }

    public AutomationDispatch(IUnknown pUnk) throws ComException {
        // Wraps an existing interface pointer rather than creating a new COM object.
        super(pUnk);
    }

    @Override
    public Object clone() {
        // The call resolves to the protected IUnknownImpl constructor, because for this argument
        // it is a more specific overload than the public IUnknown one.
        return new AutomationDispatch(this);
    }

    @Override
    public IComApplication findAll(BStr keyword, Variant pool) throws ComException {
        ComDispatchObject disp = new ComDispatchObject();
        // pool travels as a raw Variant between the Const keyword and the output pointer.
        // findFirst and findBy also return their result as a ComDispatchObject.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{keyword == null ? PTR_NULL : new Const(keyword), pool, disp == null ? PTR_NULL : new Pointer(disp)});
        return disp;
    }

    @Override
    public void setTitle(BStr text) throws ComException {
        // setTitle writes slot 13 and getTitle reads slot 19.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{text == null ? PTR_NULL : new Const(text)});
    }
    
    @Override
    public void remove(IUnknown unknown) throws ComException {
        // The interface goes in as a Const after the same Parameter cast used by indexOfItem.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{unknown == null ? PTR_NULL : new Const((Parameter) unknown)});    
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl unknown = new IUnknownImpl();
        // The returned IUnknownImpl starts empty and receives whatever interface the native method
        // writes through the Pointer.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{unknown == null ? PTR_NULL : new Pointer(unknown)});
        return unknown;
    }

    @Override
    public void resize(Int32 width, Int32 height) throws ComException {
        // Both Int32 values are passed by value, width first and then height, with no result.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{width, height});
    }

    @Override
    public IStatusBar getItemAt(IUnknown unknown, Int32 index) throws ComException {
        StatusBarDispatch bar = new StatusBarDispatch();
        // Slot 28 is shared with getItems, which sends a ComplexArray where this method sends one
        // interface.
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{unknown == null ? PTR_NULL : new Const((Parameter) unknown), index, bar == null ? PTR_NULL : new Pointer(bar)});
        return bar;
    }

    @Override
    public Int32 countMatches(IUnknown[] unknowns, BStr pattern, Variant item, VariantBool ret) throws ComException {
        Int32 count = new Int32();
        ComplexArray array = new ComplexArray((Parameter[]) unknowns);
        // Slot 9 is shared with indexOf. The parameter named ret is an input here, and the count
        // comes back in the Int32 filled through the final Pointer.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{array == null ? PTR_NULL : new Const(array), pattern == null ? PTR_NULL : new Const(pattern), item, ret, count == null ? PTR_NULL : new Pointer(count)});
        return count;
    }

    @Override
    public IConfiguration configure(Variant target, Variant typeName, Variant data,
                               Variant background, Variant bind,
                               Variant url, Variant tag,
                               Variant ret, Variant document) throws ComException {
        DispatchProxy document1 = new DispatchProxy();
        // The nine Variants go in exactly in declared order before the output pointer. Reordering
        // the Java parameters would shift every value onto the wrong native argument.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{target, typeName, data, background, bind, url, tag, ret, document, document1 == null ? PTR_NULL : new Pointer(document1)});
        return document1;
    }

    @Override
    public Int32 indexOf(IUnknown unknown, BStr pattern, Variant after, VariantBool ret) throws ComException {
        Int32 count = new Int32();
        // Same slot 9 and argument layout as countMatches, with a single interface in the first
        // position.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{unknown == null ? PTR_NULL : new Const((Parameter) unknown), pattern == null ? PTR_NULL : new Const(pattern), after, ret, count == null ? PTR_NULL : new Pointer(count)});
        return count;        
    }

    @Override
    public Date adjustDate(Date value) throws ComException {
        Date d = new Date();
        // The input Date goes by value, and a separate Date is filled through the Pointer and
        // returned. The same pattern appears in toDate at slot 26.
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {value, d == null ? PTR_NULL : new Pointer(d)});
        return d;
    }

    @Override
    public IIntegerValue openItem(IUnknown unknown, VariantBool async) throws ComException {
        IntValueDispatch value = new IntValueDispatch();
        // The result is an IntValueDispatch filled through the Pointer. openItems uses the same
        // slot 29 with an array.
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {unknown == null ? PTR_NULL : new Const((Parameter) unknown), async, value == null ? PTR_NULL : new Pointer(value)});
        return value;
    }

    public AutomationDispatch(CLSID clsid, IUnknownImpl pUnk, ClsCtx dwClsContext) throws ComException {
        // Hands the class id, the IUnknownImpl and the context unchanged to IDispatchImpl.
        super(clsid, pUnk, dwClsContext);
    }

    protected AutomationDispatch(IUnknownImpl impl) throws ComException {
        // Protected constructor that clone relies on.
        super(impl);
    }

    @Override
    public BStr getPath() throws ComException {
        BStr path = new BStr();
        // getPath reads slot 31, right before setPath at slot 32.
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {path == null ? PTR_NULL : new Pointer(path)});
        return path;
    }

    @Override
    public IDocumentItem search(BStr pattern, VariantBool regex, Int32 maxCount) throws ComException {
        EventObject obj = new EventObject();
        // The pattern goes in as Const, while regex and maxCount are passed by value. The
        // EventObject that the native side fills is returned as IDocumentItem.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {pattern == null ? PTR_NULL : new Const(pattern), regex, maxCount, obj == null ? PTR_NULL : new Pointer(obj)});
        return obj;
    }

    @Override
    public Variant getProperty(BStr name) throws ComException {
        Variant var = new Variant();
        // The property name goes in as Const, and the value comes back in a Variant filled through
        // the Pointer.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name), var == null ? PTR_NULL : new Pointer(var)});
        return var;
    }

    @Override
    public IComApplication findFirst(BStr keyword, Variant pool, Variant pool2) throws ComException {
        ComDispatchObject app = new ComDispatchObject();
        // Like findAll, but it passes two raw Variants before the output pointer and uses slot 33.
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {keyword == null ? PTR_NULL : new Const(keyword), pool, pool2, app == null ? PTR_NULL : new Pointer(app)});
        return app;
    }

    @Override
    public IStatusBar getItems(IUnknown[] unknowns, Int32 idMin) throws ComException {
        StatusBarDispatch bar = new StatusBarDispatch();
        ComplexArray array = new ComplexArray((Parameter[]) unknowns);
        // Array counterpart of getItemAt at slot 28, with idMin in the index position.
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{array == null ? PTR_NULL : new Const(array), idMin, bar == null ? PTR_NULL : new Pointer(bar)});
        return bar;        
    }

    @Override
    public Date toDate(Date date) throws ComException {
        Date d = new Date();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {date, d == null ? PTR_NULL : new Pointer(d)});
        return d;
    }

    @Override
    public Variant getValueAt(IUnknown unknown, Int32 index) throws ComException {
        Variant var = new Variant();
        // Single-interface counterpart of getValues, using slot 7 with the interface cast to
        // Parameter.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {unknown == null ? PTR_NULL : new Const((Parameter) unknown), index, var == null ? PTR_NULL : new Pointer(var)});
        return var;
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr title = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {title == null ? PTR_NULL : new Pointer(title)});
        return title;
    }

    @Override
    public void addItems(IUnknown[] array) throws ComException {
        // The array must pass the same Parameter[] cast as the other array methods before it is
        // wrapped and sent as Const.
        ComplexArray _array = new ComplexArray((Parameter[]) array);
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {_array == null ? PTR_NULL : new Const(_array)});
    }

    @Override
    public IComApplication findBy(BStr keyword, VariantBool exact) throws ComException {
        ComDispatchObject value = new ComDispatchObject();
        // The keyword goes in as Const and the exact flag by value, and the result is filled into
        // a ComDispatchObject.
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {keyword == null ? PTR_NULL : new Const(keyword), exact, value == null ? PTR_NULL : new Pointer(value)});
        return value;
    }

    public AutomationDispatch(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    @Override
    public IIntegerValue openItems(IUnknown[] unknowns, VariantBool async) throws ComException {
        IntValueDispatch value = new IntValueDispatch();
        ComplexArray array = new ComplexArray((Parameter[]) unknowns);
        // Array counterpart of openItem at slot 29.
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {array == null ? PTR_NULL : new Const(array), async, value == null ? PTR_NULL : new Pointer(value)});
        return value;
    }
}
