package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ValueDispatcher extends IDispatch
{
    String LOOKUP_KEY = StringDecryptor.decryptXorString("");

    /**
     * @param p0 value has the type Variant
     * @param p1 value has the type BStr
     */
    void assignText(Variant p0, BStr p1) throws ComException;

    /**
     * @param p0 value has the type Variant
     * @return result of the method call (Variant)
     */
    Variant getValueAt(Variant p0) throws ComException;

    /**
     * @param p0 value has the type Variant
     * @return result of the method call (BStr)
     */
    BStr formatValue(Variant p0) throws ComException;

    /**
     * @param p0 value has the type Variant
     * @return result of the method call (BStr)
     */
    BStr describeValue(Variant p0) throws ComException;

    /**
     * @param p0 value has the type Variant
     * @return result of the method call (IDispatch)
     */
    IDispatch getObjectFor(Variant p0) throws ComException;

    /**
     * @param p0 value has the type Int32
     * @param p1 value has the type Int32
     * @param p2 value has the type Int32
     * @param p3 value has the type Int32
     * @param p4 value has the type Variant
     */
    void setRange(Int32 p0, Int32 p1, Int32 p2, Int32 p3, Variant p4)
        throws ComException;

    /**
     * @param p0 value has the type Variant
     * @return result of the method call (BStr)
     */
    BStr getKey(Variant p0) throws ComException;

    /**
     * @param p0 value has the type Variant
     * @return result of the method call (BStr)
     */
    BStr getLabel(Variant p0) throws ComException;

    /**
     * @return result of the method call (Variant)
     */
    Variant getDefault() throws ComException;

    /**
     * @return result of the method call (Int32)
     */
    Int32 getSize() throws ComException;

    /**
     * @param p0 value has the type Variant
     * @return result of the method call (BStr)
     */
    BStr getDescription(Variant p0) throws ComException;

    /**
     * @param p0 value has the type Variant
     * @return result of the method call (BStr)
     */
    BStr getAlias(Variant p0) throws ComException;

    /**
     * @param p0 value has the type Int32[]
     * @param p1 value has the type Int32
     * @param p2 value has the type Int32
     * @param p3 value has the type Int32
     * @param p4 value has the type Variant
     */
    void setRangeArray(Int32[] p0, Int32 p1, Int32 p2, Int32 p3, Variant p4)
        throws ComException;

    /**
     * @param p0 value has the type Variant
     * @param p1 value has the type BStr
     */
    void putValue(Variant p0, BStr p1) throws ComException;

    /**
     * @param p0 value has the type Int32
     * @param p1 value has the type Variant
     */
    void setValueAt(Int32 p0, Variant p1) throws ComException;

    /**
     * @param p0 value has the type Int32
     * @param p1 value has the type Int32
     * @param p2 value has the type Int32
     * @param p3 value has the type Int32[]
     * @param p4 value has the type Variant
     */
    void setRangeSparse(Int32 p0, Int32 p1, Int32 p2, Int32[] p3, Variant p4)
        throws ComException;

    /**
     * @return result of the method call (IDispatch)
     */
    IDispatch getSource() throws ComException;

    /**
     * @param p0 value has the type Variant
     * @return result of the method call (Variant)
     */
    Variant getItem(Variant p0) throws ComException;

    /**
     * @param p0 value has the type Int32
     * @param p1 value has the type Int32
     * @param p2 value has the type Int32[]
     * @param p3 value has the type Int32
     * @param p4 value has the type Variant
     */
    void setSparseRange(Int32 p0, Int32 p1, Int32[] p2, Int32 p3, Variant p4)
        throws ComException;

    /**
     * @param p0 value has the type Int32
     * @param p1 value has the type Variant
     * @return result of the method call (Variant)
     */
    Variant getValueAtIndex(Int32 p0, Variant p1) throws ComException;

    /**
     * @return result of the method call (Variant)
     */
    Variant getValue() throws ComException;

    /**
     * @param p0 value has the type Int32
     * @param p1 value has the type Int32[]
     * @param p2 value has the type Int32
     * @param p3 value has the type Int32
     * @param p4 value has the type Variant
     */
    void setSparseArray(Int32 p0, Int32[] p1, Int32 p2, Int32 p3, Variant p4)
        throws ComException;

    /**
     * @param p0 value has the type BStr[]
     * @param p1 value has the type Variant
     * @return result of the method call (Int32)
     */
    Int32 findAnyName(BStr[] p0, Variant p1) throws ComException;

    /**
     * @param p0 value has the type BStr
     * @param p1 value has the type Variant
     * @return result of the method call (Int32)
     */
    Int32 findByName(BStr p0, Variant p1) throws ComException;

    /**
     * @param p0 value has the type Int32
     * @param p1 value has the type Int32
     * @return result of the method call (Variant)
     */
    Variant getRange(Int32 p0, Int32 p1) throws ComException;

    /**
     * @param p0 value has the type Variant
     */
    void setDefault(Variant p0) throws ComException;
}
