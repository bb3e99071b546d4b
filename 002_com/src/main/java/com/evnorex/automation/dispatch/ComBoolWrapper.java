/*
 * Wraps a COM dispatch interface so Java code can call seven custom methods by virtual-table slot.
 * Each method builds a Parameter array and passes it to invokeStandardVirtualMethod along with its
 * slot number. Results come back through a freshly created holder that is passed by Pointer, and
 * that holder is what the method returns. Slots 7 to 13 follow directly after the seven IUnknown
 * and IDispatch entries (slots 0 to 6), which the IDispatchImpl base already covers. The class
 * keeps no per-instance fields of its own.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComEnumCommand;
import com.evnorex.ole.automation.EntryDispatch;
import com.evnorex.ole.automation.FlagDispatch2;

public final class ComBoolWrapper extends IDispatchImpl implements
        FlagDispatch2 {
    public static final String progId = unnamed.StringDecryptor.decrypt("");

    /**
     * Interface identifier returned by getIID; it is created once when the class loads and is
     * shared by every instance.
     */
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decrypt(""));

    /**
     * Creates an empty wrapper with no interface attached, the same kind of blank holder this
     * class creates for its own out parameters.
     */
    public ComBoolWrapper() {
    }

    /**
     * Used by clone: a ComBoolWrapper argument matches IUnknownImpl more specifically than
     * IUnknown, so Java picks this overload.
     */
    protected ComBoolWrapper(IUnknownImpl outerUnknown) throws ComException {
		super(outerUnknown);
	}

	public ComBoolWrapper(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    public ComBoolWrapper(CLSID classId, IUnknownImpl outerUnknown,
            ClsCtx context) throws ComException {
        super(classId, outerUnknown, context);
    }

    public ComBoolWrapper(CLSID classId, ClsCtx context) throws ComException {
        super(classId, context);
    }

    @Override
    public EntryDispatch findEntry(ComEnumCommand value) throws ComException {
        // Slot 8 takes the command as its in argument and a pointer to this new object as its out
        // argument; the callee fills the object, which is then returned under the EntryDispatch
        // interface.
        BaseObjectImpl inKey = new BaseObjectImpl();

        invokeStandardVirtualMethod(8, (byte) 2, 
                new Parameter[] { value,
                        inKey == null ? PTR_NULL : new Pointer(inKey) });

        return (EntryDispatch) inKey;
    }

    @Override
    public void lock() throws ComException {
        // Slot 10 takes no arguments, so only its success or a ComException reaches the caller.
        invokeStandardVirtualMethod(10, (byte) 2, 
                new Parameter[] {});

    }

    @Override
    public EntryDispatch getSelection() throws ComException {
        // Slot 9 has a single out argument; the callee writes into this holder through the
        // pointer.
        BaseObjectImpl selection = new BaseObjectImpl();

        invokeStandardVirtualMethod(9, (byte) 2, 
                new Parameter[] {
                        selection == null ? PTR_NULL : new Pointer(selection) });

        return (EntryDispatch) selection;
    }

    @Override
    public VariantBool setEnabled(VariantBool message) throws ComException {
        // Despite the setter name, slot 11 takes the new value in and also writes a VariantBool
        // back through the second, pointer argument; the method returns that written value.
        VariantBool value = new VariantBool();

        invokeStandardVirtualMethod(11, (byte) 2, 
                new Parameter[] { message,
                        value == null ? PTR_NULL : new Pointer(value) });

        return value;
    }

    @Override
    public VariantBool setLocked(VariantBool message) throws ComException {
        // Follows the same in-plus-out pattern as setEnabled, but on slot 13.
        VariantBool divider = new VariantBool();

        invokeStandardVirtualMethod(13, (byte) 2, 
                new Parameter[] { message,
                        divider == null ? PTR_NULL : new Pointer(divider) });

        return divider;
    }

    @Override
    public void disable() throws ComException {
        // Slot 7 is the first entry after the seven IUnknown and IDispatch slots, and it takes no
        // arguments.
        invokeStandardVirtualMethod(7, (byte) 2, 
                new Parameter[] {});

    }

    @Override
    public Object clone() {
        // Wraps the current instance through the protected IUnknownImpl constructor.
        return new ComBoolWrapper(this);
    }

    public IID getIID() {
        return interfaceId;
    }

    @Override
    public VariantBool setVisible(VariantBool message) throws ComException {
        // Slot 12 sits between setEnabled (11) and setLocked (13) and uses the same in value, out
        // VariantBool shape.
        VariantBool mode = new VariantBool();

        invokeStandardVirtualMethod(12, (byte) 2, 
                new Parameter[] { message,
                        mode == null ? PTR_NULL : new Pointer(mode) });

        return mode;
    }

}
