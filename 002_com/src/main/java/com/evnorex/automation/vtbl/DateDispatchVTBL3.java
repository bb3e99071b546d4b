/*
 * Declares the vtable of an IDispatch-derived interface with eight HRESULT-returning methods built
 * around Date values and AppointmentImpl objects. IDispatchVTBL's constructor sets up the
 * inherited slots, then the eight callbacks are appended in an order that fixes each one's slot.
 * Two entries map a Variant to an AppointmentImpl and two map a Date to a Date. The rest return an
 * Int32, an AppointmentImpl or an IUnknown through a pointer.
 */
package com.evnorex.automation.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.automation.dispatch.AppointmentImpl;
import unnamed.StringDecryptor;

public final class DateDispatchVTBL3 extends IDispatchVTBL {
    public DateDispatchVTBL3(CoClassMetaInfo coClassMetaInfo) {
        // In every entry with a trailing index, that index names the Pointer parameter that
        // receives the result. The fourth entry is the widest: a Date and two AppointmentImpl
        // values are passed as inputs at positions 0 to 2 and a Date pointer sits at 3, hence
        // index 3. The fifth and sixth take one Date and write another through position 1.
        // Changing a parameter list without its index breaks that match.
        super(coClassMetaInfo);
        // Registers this interface's methods in vtable order
        this.addMembers(
                new VirtualMethodCallback[]{
                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new Int32()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Variant(),
                                        new Pointer(new AppointmentImpl()) }, 1),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Variant(),
                                        new Pointer(new AppointmentImpl()) }, 1),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Date(),
                                        new AppointmentImpl(), new AppointmentImpl(),
                                        new Pointer(new Date()) }, 3),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Date(),
                                        new Pointer(new Date()) }, 1),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Date(),
                                        new Pointer(new Date()) }, 1),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new AppointmentImpl()) }, 0),

                        new VirtualMethodCallback(this,
                                StringDecryptor.decrypt(""), new HResult(),
                                new Parameter[]{ new Pointer(new IUnknownImpl()) }, 0)
                }
        );
    }
}
