/*
 * Connects a COM class identifier to the CollectionInterface wrapper CollectionHolder.
 * createRemote constructs the holder for CLASS_ID in the given context and runs it through
 * OleFunctions.oleRun. createInstance simply delegates to createRemote, and fromUnknown fills an
 * empty holder by querying an existing object for the holder's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.CollectionHolder;

public final class CollectionClass extends CoClass {

  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

  public CLSID getCLSID() {
    return CLASS_ID;
  }

  public static CollectionInterface createRemote(ClsCtx clsCtx) throws ComException {
    CollectionHolder result = new CollectionHolder(CLASS_ID, clsCtx);
    OleFunctions.oleRun(result);
    return result;
  }

  /**
   * Gives the same result as createRemote, including any ComException it throws.
   */
  public static CollectionInterface createInstance(ClsCtx clsCtx) throws ComException {
    return createRemote(clsCtx);
  }

  public CollectionClass() {
  }

  public static CollectionInterface fromUnknown(IUnknown unknown) throws ComException {
    // The holder starts empty, and queryInterface on the supplied object fills in its pointer.
    CollectionHolder result = new CollectionHolder();
    unknown.queryInterface(result.getIID(), result);
    return result;
  }

  @Override
  public Object clone() {
    return new CollectionClass(this);
  }

  public CollectionClass(CollectionClass other) {
    super(other);
  }
}
