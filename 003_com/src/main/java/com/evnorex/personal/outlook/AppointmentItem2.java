/*
 * Exposes a COM dispatch interface as typed Java getters and setters, each making one
 * invokeStandardVirtualMethod call on a fixed vtable slot. Slots 7 to 22 come in get/put pairs,
 * with the getter on the odd slot and its setter on the next even one, and slot 23 is save with no
 * arguments. Getters create an empty holder, pass a Pointer to it so the COM method writes into
 * it, and return that holder. Setters pass the caller's value straight through. The wrapper keeps
 * no state of its own beyond what IDispatchImpl holds.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.PictureInterface;
import com.evnorex.personal.outlook.api.MouseIcon;
import com.evnorex.personal.outlook.api.AppointmentItemInterface;
import com.evnorex.personal.outlook.api.AppointmentTime;
import com.evnorex.personal.outlook.api.BorderStyle;
import com.evnorex.personal.outlook.api.MousePointer;

// COM wrapper; each method calls the interface's vtable slot by its index.
public class AppointmentItem2 extends IDispatchImpl implements AppointmentItemInterface{
    /**
     * Parsed once into interfaceId; getIID hands that parsed form out, so changing this string
     * changes which interface the wrapper reports.
     */
    public static final String INTERFACE_IDENTIFIER = "{00067367-0000-0000-C000-000000000046}";

    /**
     * Built when the class loads, so every getIID call returns the same IID instance.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Leaves the wrapper unattached, the form the other wrappers in this package create when they
     * need a holder for a COM call to fill through a Pointer.
     */
    public AppointmentItem2() {
    }

    /**
     * Wraps the same COM object as an existing wrapper; clone relies on this constructor.
     */
    protected AppointmentItem2(IUnknownImpl that) throws ComException {
        super(that);
    }

    public AppointmentItem2(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given context instead of wrapping an
     * existing one.
     */
    public AppointmentItem2(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Same as the two-argument form, but passes pUnkOuter on as the outer unknown for COM
     * aggregation.
     */
    public AppointmentItem2(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 is the first slot after the seven IUnknown and IDispatch entries (0 to 6). The COM
     * method writes the time into the fresh holder through the Pointer, and that same holder is
     * returned; if the call throws ComException, nothing is returned.
     */
    public AppointmentTime getAppointmentTime() throws ComException {
        AppointmentTime AppointmentTimeField = new AppointmentTime();
        invokeStandardVirtualMethod(7, (byte) 2,
                        new Parameter[]{
                            (AppointmentTimeField == null) ? PTR_NULL
                                : new com.jniwrapper.Pointer(AppointmentTimeField)});
          return AppointmentTimeField;
    }

    /**
     * Writes through slot 8, the partner of the getter's slot 7; unlike setMouseIcon, no null
     * check turns a null argument into PTR_NULL.
     */
    public void setAppointmentTime(AppointmentTime AppointmentTimeField) throws ComException{
            invokeStandardVirtualMethod(8, (byte)2,
                                    new Parameter[]{ AppointmentTimeField});
       }

    /**
     * Same fill-a-holder pattern on slot 9, with the matching setter on slot 10.
     */
    public BorderStyle getBorderStyle() throws ComException{
         BorderStyle  BorderStyle = new BorderStyle();
         invokeStandardVirtualMethod(9, (byte)2,
                                     new Parameter[]{
                                         (BorderStyle == null) ? PTR_NULL :
                                         new com.jniwrapper.Pointer(BorderStyle)});
          return BorderStyle;
    }


    public void setBorderStyle(BorderStyle BorderStyle) throws ComException{
            invokeStandardVirtualMethod(10, (byte)2,
                                    new Parameter[]{ BorderStyle});
       }

    /**
     * The flag comes back as a VariantBool holder filled by slot 11; setEnabled writes it through
     * slot 12.
     */
    public VariantBool getEnabled() throws ComException{
           VariantBool  Enabled  = new VariantBool();
           invokeStandardVirtualMethod(11, (byte)2,
                                       new Parameter[]{ (Enabled == null) ? PTR_NULL :
                                         new com.jniwrapper.Pointer(Enabled)});
            return Enabled;
    }

    public void setEnabled(VariantBool Enabled) throws ComException {
                invokeStandardVirtualMethod(12, (byte)2,
                                        new Parameter[]{ Enabled});
           }

    /**
     * Reads slot 13 into a VariantBool; setLocked on slot 14 is its partner.
     */
    public VariantBool getLocked() throws ComException{
           VariantBool Locked = new VariantBool();
           invokeStandardVirtualMethod(13, (byte)2,
                                       new Parameter[]{ (Locked == null) ? PTR_NULL :
                                         new com.jniwrapper.Pointer(Locked)});
            return Locked;
    }

    public void setLocked(VariantBool Locked) throws ComException {
                invokeStandardVirtualMethod(14, (byte)2,
                                        new Parameter[]{ Locked});
           }

    /**
     * Declared to return PictureInterface, but the holder filled by slot 15 is a MouseIcon, so
     * callers get that object typed as the interface.
     */
    public PictureInterface getMouseIcon() throws ComException{
        MouseIcon  MouseIcon= new MouseIcon();
         invokeStandardVirtualMethod(15, (byte)2,
                                     new Parameter[]{
                                         (MouseIcon == null) ? PTR_NULL :
                                         new com.jniwrapper.Pointer(MouseIcon)});

        return MouseIcon;
    }

   /**
    * A null icon is sent as PTR_NULL. Otherwise the icon is cast to Parameter and wrapped in Const
    * so it goes in as an input argument on slot 16, which means the object passed must also be a
    * Parameter or the cast throws ClassCastException.
    */
   public void setMouseIcon(PictureInterface MouseIcon) throws ComException{
           invokeStandardVirtualMethod(16, (byte)2,
                                       new Parameter[]{  (MouseIcon == null) ? PTR_NULL :
                                           new com.jniwrapper.Const( ((Parameter) MouseIcon))});
      }

    /**
     * Uses the same slot 16 as setMouseIcon. The array is cast to Parameter[] and packed into one
     * ComplexArray that goes in wrapped in Const, so the array's runtime type must allow that
     * cast.
     */
    public void setMouseIconArray(PictureInterface[] MouseIcon) throws ComException
    {
      ComplexArray MouseIconArray = new ComplexArray((Parameter[]) MouseIcon);
               invokeStandardVirtualMethod(16, (byte)2,
                                       new Parameter[]{  (MouseIconArray == null) ? PTR_NULL :
                                           new com.jniwrapper.Const(((Parameter) MouseIconArray))});
    }

    /**
     * Slot 17 fills a MousePointer holder; setMousePointer writes slot 18.
     */
    public MousePointer getMousePointer() throws ComException{
        MousePointer MousePointer = new MousePointer();
         invokeStandardVirtualMethod(17, (byte)2,
                                     new Parameter[]{
                                       (MousePointer == null) ? PTR_NULL :
                                           new com.jniwrapper.Pointer(MousePointer)});
         return MousePointer;
    }

    public void setMousePointer(MousePointer MousePointer) throws ComException{
            invokeStandardVirtualMethod(18, (byte)2,
                                    new Parameter[]{  MousePointer});
       }

    /**
     * The index arrives in an Int32 holder from slot 19. Read its value to get the number, and
     * pass an Int32 back through the setter on slot 20.
     */
    public Int32 getSelectedTimeZoneIndex() throws ComException{
       Int32 SelectedTimeZoneIndex = new Int32();
         invokeStandardVirtualMethod(19, (byte)2,
                                     new Parameter[]{
                                       (SelectedTimeZoneIndex == null) ? PTR_NULL :
                                          new com.jniwrapper.Pointer(SelectedTimeZoneIndex)});

         return SelectedTimeZoneIndex;
    }

    public void setSelectedTimeZoneIndex(Int32 SelectedTimeZoneIndex) throws ComException{
        invokeStandardVirtualMethod(20, (byte)2,
                                new Parameter[]{  SelectedTimeZoneIndex});
   }

    /**
     * Slot 21 fills a Variant holder, so the caller must inspect its variant type to read the
     * value; setValue sends a Variant back through slot 22.
     */
    public Variant getValue() throws ComException{
          Variant Value = new Variant();
        invokeStandardVirtualMethod(21, (byte)2,
                                    new Parameter[]{
                                       (Value == null) ? PTR_NULL :
                                         new com.jniwrapper.Pointer(Value)});
          return Value;
    }

    public void setValue(Variant Value) throws ComException{
        invokeStandardVirtualMethod(22, (byte)2,
                                new Parameter[]{  Value});
   }


    /**
     * Slot 23 takes no arguments, so an empty Parameter array is passed.
     */
    public void save() throws ComException {
               invokeStandardVirtualMethod(23, (byte)2,
                                       new Parameter[0]);
    }


    @Override
    public IID getIID() {
        return interfaceId;
    }

    /**
     * Returns a second wrapper over the same COM object through the protected IUnknownImpl
     * constructor, not a new COM object.
     */
    @Override
    public Object clone() {
        return new AppointmentItem2(this);
    }
}
