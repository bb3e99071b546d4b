/*
 * Builds the native virtual method table through which COM clients call a Java-implemented dual
 * interface. The constructor passes the class metadata to the IDispatch table base. It then
 * describes one hundred further methods as callbacks. Each callback names a method, obtained at
 * run time from StringDecryptor.decrypt, declares an HResult status as its native return type, and
 * lists the parameter types the library must marshal. The entries sit in an array whose index
 * order is the slot order, and a single addMembers call at the end of the constructor registers
 * them all. The class declares no fields of its own, so everything it builds lives in the base
 * table.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.automation.dispatch2.AppointmentImpl;
import com.evnorex.automation.dispatch2.BrowserPageProxy;
import com.evnorex.automation.dispatch2.CollectionDispatchImpl;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DispatchArgumentImpl;
import com.evnorex.automation.dispatch2.DispatchItem;
import com.evnorex.automation.dispatch2.DocumentDispatch;
import com.evnorex.automation.dispatch2.DocumentDispatch7;
import com.evnorex.automation.dispatch2.ExplorerDispatchImpl;
import com.evnorex.automation.dispatch2.FrameDispatch3;
import com.evnorex.automation.dispatch2.NodeListDispatch;
import com.evnorex.automation.dispatch2.Session;
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.ViewType2;
import com.evnorex.ole.automation2.Visibility;
import unnamed.StringDecryptor;

/**
 * Declared final, so the slot layout fixed in the constructor cannot be extended by subclassing,
 * and a caller gets a finished table straight from new.
 */
public final class ObjectDispatchVtbl
  extends IDispatchVTBL
{
  /**
   * Takes the metadata of the coclass that exposes this interface and passes it on untouched, so
   * the table's identity comes from classInfo while its shape comes from the entries below.
   */
  public ObjectDispatchVtbl(CoClassMetaInfo classInfo)
  {
    // The base constructor sets up the entries every dual interface starts with: QueryInterface,
    // AddRef and Release from IUnknown, then GetTypeInfoCount, GetTypeInfo, GetIDsOfNames and
    // Invoke from IDispatch. These seven slots come before anything added here, so callbacks[0]
    // lands at native slot 7 and callbacks[99] at slot 106.
    super(classInfo);
    
    // Virtual method table entries, in interface order
    CoInterfaceVTBL.VirtualMethodCallback[] callbacks = new CoInterfaceVTBL.VirtualMethodCallback[100];
    
    // The array length of 100 matches indices 0 through 99, each assigned exactly once below, so
    // no element is left null when the array is registered. When a fifth constructor argument is
    // present, it is the position, within the parameter list, of the [out, retval] parameter whose
    // value becomes the method's result for Automation clients. Here index 0 marks the lone
    // pointer as that output, so a ContainerDispatchImpl interface pointer is handed back through
    // it.
    callbacks[0] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ContainerDispatchImpl()) }, 0);
    
    // Same out-pointer shape as slot 0, returning an OfficeConstants value. The object wrapped in
    // each Pointer serves as a type template for the pointee, not as the value returned.
    callbacks[1] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new OfficeConstants()) }, 0);
    
    callbacks[2] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ComDispatchObject()) }, 0);
    
    // Returns a plain IDispatch pointer; slots 42 and 45 return the same type.
    callbacks[3] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0);
    
    callbacks[4] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ExplorerDispatchImpl()) }, 0);
    
    callbacks[5] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new AppointmentImpl()) }, 0);
    
    // From here the table often pairs a pointer entry carrying return index 0 with a following
    // by-value entry of the same type and no index, as in slots 6 and 7 for a BStr. The first
    // passes a value out to the caller; the second receives one from the caller and reports
    // success only through its HResult. A client compiled against the interface expects both at
    // these exact positions.
    callbacks[6] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0);
    
    // Without the fifth argument there is no return-value parameter, so the BStr arrives as input.
    // In COM a null BSTR conventionally means an empty string, so the target method receives
    // either form.
    callbacks[7] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr() });
    
    callbacks[8] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0);
    
    callbacks[9] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr() });
    
    callbacks[10] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0);
    
    callbacks[11] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr() });
    
    callbacks[12] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0);
    
    callbacks[13] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr() });
    
    // Slots 14 and 15 are both BStr getters, and no by-value entry follows 14. Not every getter
    // has a setter, so the layout has to be kept as written rather than inferred from pairs.
    callbacks[14] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0);
    
    callbacks[15] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0);
    
    // Date is the COM DATE type, a floating day count whose fractional part is the time of day. A
    // value ending in .5 therefore means noon.
    callbacks[16] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Date()) }, 0);
    
    callbacks[17] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0);
    
    callbacks[18] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BrowserPageProxy()) }, 0);
    
    callbacks[19] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new DocumentDispatch()) }, 0);
    
    // ViewKind appears as a pointer getter at 20 and a by-value setter at 21, the same pairing
    // used for strings but with an enumeration type.
    callbacks[20] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ViewKind()) }, 0);
    
    callbacks[21] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new ViewKind() });
    
    callbacks[22] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Date()) }, 0);
    
    // Returns a bare IUnknown pointer, so a caller that wants dispatch access has to
    // QueryInterface the result.
    callbacks[23] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new IUnknownImpl()) }, 0);
    
    callbacks[24] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0);
    
    callbacks[25] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr() });
    
    callbacks[26] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0);
    
    callbacks[27] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr() });
    
    // VariantBool is the 16-bit COM boolean, in which true is -1 with all bits set and false is 0.
    // Slot 29's by-value parameter therefore receives -1, not 1, for true.
    callbacks[28] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0);
    
    callbacks[29] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new VariantBool() });
    
    // The Int32 getters here and at 35 have no setter. Slots 66 and 67 form the one getter and
    // setter pair for a 32-bit integer.
    callbacks[30] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0);
    
    callbacks[31] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0);
    
    callbacks[32] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0);
    
    callbacks[33] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ItemKind()) }, 0);
    
    callbacks[34] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new ItemKind() });
    
    callbacks[35] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0);
    
    callbacks[36] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0);
    
    callbacks[37] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr() });
    
    callbacks[38] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0);
    
    callbacks[39] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new VariantBool() });
    
    callbacks[40] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new CollectionDispatchImpl()) }, 0);
    
    // Slot 41 takes an AlignmentKind by value with no getter before it, while slot 40 hands back a
    // CollectionDispatchImpl. Adjacent entries need not concern the same property.
    callbacks[41] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new AlignmentKind() });
    
    callbacks[42] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0);
    
    // An empty parameter array describes a method that takes nothing beyond the interface pointer
    // and reports only an HResult. Slots 43, 46, 47, 56, 58, 65 and 98 have this shape.
    callbacks[43] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]);
    
    // A single Variant passed by value lets the caller supply any Automation type; the target
    // reads the variant's type tag to learn what it holds.
    callbacks[44] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Variant() });
    
    // This is the only slot whose return index is not 0. The parameters are a DispatchArgumentImpl
    // input followed by an IDispatchImpl out-pointer, and index 1 selects the second. The caller
    // therefore passes the argument and receives an IDispatch pointer as the result. Swapping the
    // two parameters without changing the index would make the library treat the input as the
    // output.
    callbacks[45] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), 
      
      new Parameter[] {
      new DispatchArgumentImpl(), 
      
      new Pointer(new IDispatchImpl()) }, 
      
      1);
    
    callbacks[46] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]);
    
    callbacks[47] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]);
    
    // Two inputs, a BStr then a Variant, with no return index. Both flow in and only the HResult
    // comes back, so their order has to match the native signature.
    callbacks[48] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr(), new Variant() });
    
    callbacks[49] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Date()) }, 0);
    
    callbacks[50] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Date() });
    
    callbacks[51] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0);
    
    callbacks[52] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr() });
    
    callbacks[53] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Date()) }, 0);
    
    callbacks[54] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0);
    
    callbacks[55] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Date()) }, 0);
    
    callbacks[56] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]);
    
    // Slots 57 and 59 both return DocumentDispatch7, and each follows a no-argument slot, 56 and
    // 58. The two getters stay distinct methods by position and name even though their types
    // match.
    callbacks[57] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new DocumentDispatch7()) }, 0);
    
    callbacks[58] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]);
    
    callbacks[59] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new DocumentDispatch7()) }, 0);
    
    callbacks[60] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new NodeListDispatch()) }, 0);
    
    callbacks[61] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new FrameDispatch3()) }, 0);
    
    callbacks[62] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Visibility()) }, 0);
    
    callbacks[63] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Visibility() });
    
    callbacks[64] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ListMode()) }, 0);
    
    callbacks[65] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]);
    
    callbacks[66] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0);
    
    callbacks[67] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Int32() });
    
    // ComEnumG uses the same getter and setter pairing at 68 and 69 as the other enumeration
    // types.
    callbacks[68] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new ComEnumG()) }, 0);
    
    callbacks[69] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new ComEnumG() });
    
    callbacks[70] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0);
    
    // Slots 70 through 72 are three consecutive VariantBool getters with no setters, each
    // returning its flag through the out pointer.
    callbacks[71] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0);
    
    callbacks[72] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0);
    
    // Returns a DispatchItem interface pointer; slot 76 does the same for Session.
    callbacks[73] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new DispatchItem()) }, 0);
    
    callbacks[74] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0);
    
    callbacks[75] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0);
    
    callbacks[76] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Session()) }, 0);
    
    callbacks[77] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0);
    
    callbacks[78] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr() });
    
    // Slots 79 to 86 are four consecutive getter and setter pairs for Date values. They are told
    // apart only by position and name, so swapping two pairs would silently swap the values
    // clients read and write.
    callbacks[79] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Date()) }, 0);
    
    callbacks[80] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Date() });
    
    callbacks[81] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Date()) }, 0);
    
    callbacks[82] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Date() });
    
    callbacks[83] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Date()) }, 0);
    
    callbacks[84] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Date() });
    
    callbacks[85] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Date()) }, 0);
    
    callbacks[86] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Date() });
    
    // Slots 87 to 92 repeat the pair pattern for three VariantBool properties.
    callbacks[87] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0);
    
    callbacks[88] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new VariantBool() });
    
    callbacks[89] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0);
    
    callbacks[90] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new VariantBool() });
    
    callbacks[91] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0);
    
    callbacks[92] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new VariantBool() });
    
    callbacks[93] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0);
    
    callbacks[94] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new BStr() });
    
    callbacks[95] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new Date()) }, 0);
    
    callbacks[96] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Date() });
    
    // Slot 97 takes a ViewType2 by value, and no getter for that type appears anywhere in the
    // table.
    callbacks[97] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new ViewType2() });
    
    callbacks[98] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[0]);
    
    // This last slot returns a VariantBool. New methods belong after it, because inserting one
    // anywhere earlier moves every later slot a client relies on.
    callbacks[99] = 
      new CoInterfaceVTBL.VirtualMethodCallback(this, StringDecryptor.decrypt(""), new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0);
    
    // addMembers runs once, after all hundred elements are assigned, and adds the callbacks after
    // the inherited IDispatch entries. Calling it earlier would hand it unfilled null elements.
    addMembers(
      callbacks);
  }
}
