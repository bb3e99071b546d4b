package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.VariantHolder;
import unnamed.StringDecoder;

@SuppressWarnings("all")
public final class VariantHolderCoClass extends CoClass{
  public static final CLSID classId = CLSID.create(StringDecoder.decrypt(""));

  /**
   * Creates new IVariantHolder interface pointer initialized from input <code>unknown</code>.
   * @param unknown IUnknown pointer for query
   * @return IVariantHolder instance
   * @throws ComException if query interface failed
   */
  public static IVariantHolder queryVariantHolderFromUnknown(IUnknown unknown) throws ComException{
    VariantHolder object = new VariantHolder();
    unknown.queryInterface(object.getIID(), object);
    return object;
  }
  public VariantHolderCoClass(){
  }

  public CLSID getCLSID(){
    return classId;
  }

  /**
   * Creates IVariantHolder implementation instance.
   * @param clsCtx class context for creation
   * @return IVariantHolder instance
   * @throws ComException if creation failed
   */
  public static IVariantHolder createVariantHolder(ClsCtx clsCtx) throws ComException{
    IVariantHolder comObject = new VariantHolder(VariantHolderCoClass.classId, clsCtx);
    OleFunctions.oleRun((VariantHolder) comObject);
    return comObject;
  }
  public VariantHolderCoClass(VariantHolderCoClass other){
    super(other);
  }

  @Override
  public Object clone(){
    return new VariantHolderCoClass(this);
  }
}
