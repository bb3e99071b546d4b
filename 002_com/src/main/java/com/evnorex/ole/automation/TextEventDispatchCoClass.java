package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.TextRangeWrapper;
import unnamed.StringDecoder;

@SuppressWarnings("all")
public final class TextEventDispatchCoClass extends CoClass {
  public static final CLSID classId = CLSID.create(StringDecoder.decrypt(""));
  public CLSID getCLSID() {
    return classId;
  }
  /**
  * Creates TextEventDispatch implementation instance.
  * @param a0 class context for creation
  * @return TextEventDispatch instance
  * @throws ComException in case of creation failed
  */
  public static TextEventDispatch createTextEventDispatch(ClsCtx a0) throws ComException {
    TextEventDispatch object = new TextRangeWrapper(TextEventDispatchCoClass.classId, a0);
    OleFunctions.oleRun((TextRangeWrapper)object);
    return object;
  }
  /**
  * Creates new TextEventDispatch interface pointer initialized from an input <code>unknown</code>.
  * @param a0 IUnknown pointer for query
  * @return TextEventDispatch instance
  * @throws ComException in case of query interface failed
  */
  public static TextEventDispatch queryTextEventDispatchFromUnknown(IUnknown a0) throws ComException {
    TextRangeWrapper object = new TextRangeWrapper();
    a0.queryInterface(object.getIID(), object);
    return object;
  }
  public TextEventDispatchCoClass(TextEventDispatchCoClass a0) {
    super(a0);
  }
  @Override
  public Object clone() {
    return new TextEventDispatchCoClass(this);
  }
  public TextEventDispatchCoClass() {
  }
}
