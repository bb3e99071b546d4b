package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

/**
 * Declares a COM document interface extending IWordDocumentDispatch. It adds many numbered BStr
 * text members, several range getters, an index, a Variant setter, item properties, a Date-based
 * text lookup and two argument-free actions, reset and flush. Among its own numbered text members,
 * no number is used by both a setter and a getter, so each is either write-only or read-only in
 * this interface. Every member can throw ComException.
 */
public abstract interface Window2 extends IWordDocumentDispatch
{
  /**
   * Interface identifier computed once by StringDecryptor.decrypt when the interface is
   * initialized.
   */
  public static final String IID = StringDecryptor.decrypt("");

  public abstract void setText01(BStr bStr)
    throws ComException;

  public abstract void setText02(BStr bStr)
    throws ComException;

  public abstract BStr getText03()
    throws ComException;

  public abstract BStr getText04()
    throws ComException;

  public abstract BStr getText06()
    throws ComException;

  public abstract BStr getText09()
    throws ComException;

  public abstract BStr getText10()
    throws ComException;

  /**
   * The only range getter declared to return RangeDispatch; getRange01 and getRange03 through
   * getRange06 return IRange2.
   */
  public abstract RangeDispatch getRange02()
    throws ComException;

  public abstract void setText12(BStr paramBStr)
    throws ComException;

  public abstract BStr getText13()
    throws ComException;

  public abstract BStr getText14()
    throws ComException;

  /**
   * reset and flush take no arguments and return nothing, so their whole effect happens in the COM
   * object and a failure shows only as ComException.
   */
  public abstract void reset()
    throws ComException;

  public abstract BStr getText15()
    throws ComException;

  public abstract void setText16(BStr paramBStr)
    throws ComException;

  public abstract BStr getText17()
    throws ComException;

  public abstract BStr getText18()
    throws ComException;

  public abstract IRange2 getRange03()
    throws ComException;

  public abstract IRange2 getRange04()
    throws ComException;

  public abstract void setText19(BStr paramBStr)
    throws ComException;

  public abstract void setText20(BStr paramBStr)
    throws ComException;

  public abstract BStr getText21()
    throws ComException;

  /**
   * Read-only Int32 index; these declarations include no matching setter.
   */
  public abstract Int32 getIndex()
    throws ComException;

  public abstract void setText22(BStr paramBStr)
    throws ComException;

  /**
   * Write-only Variant value, with no getValue among these declarations.
   */
  public abstract void setValue(Variant paramVariant)
    throws ComException;

  public abstract void setText23(BStr paramBStr)
    throws ComException;

  public abstract BStr getText24()
    throws ComException;

  public abstract void setText07(BStr paramBStr)
    throws ComException;

  public abstract ItemProperties getItemProperties()
    throws ComException;

  public abstract void setText08(BStr paramBStr)
    throws ComException;

  public abstract IRange2 getRange06()
    throws ComException;

  public abstract BStr getText25()
    throws ComException;

  public abstract BStr getText30()
    throws ComException;

  public abstract void flush()
    throws ComException;

  public abstract BStr getText31()
    throws ComException;

  /**
   * The only member with several arguments: a Date, an Int32 and a Variant go in together and one
   * BStr comes back.
   */
  public abstract BStr getTextAt(Date paramDate, Int32 paramInt32, Variant paramVariant)
    throws ComException;

  public abstract void setText36(BStr paramBStr)
    throws ComException;

  public abstract IRange2 getRange05()
    throws ComException;

  public abstract BStr getText34()
    throws ComException;

  /**
   * Returns another Window2, so the result is usable through this same interface.
   */
  public abstract Window2 getWindow()
    throws ComException;

  public abstract BStr getText35()
    throws ComException;

  public abstract void setText39(BStr paramBStr)
    throws ComException;

  public abstract void setText05(BStr paramBStr)
    throws ComException;

  public abstract BStr getText26()
    throws ComException;

  public abstract BStr getText27()
    throws ComException;

  public abstract BStr getText28()
    throws ComException;

  public abstract BStr getText33()
    throws ComException;

  public abstract BStr getText37()
    throws ComException;

  public abstract void setText38(BStr paramBStr)
    throws ComException;

  public abstract void setText29(BStr paramBStr)
    throws ComException;

  public abstract IRange2 getRange01()
    throws ComException;

  public abstract void setText40(BStr bStr)
    throws ComException;

  public abstract void setText32(BStr bStr)
    throws ComException;
}
