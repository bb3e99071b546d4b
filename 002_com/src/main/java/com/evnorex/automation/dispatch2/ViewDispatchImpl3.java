/*
 * Adapts a COM automation interface to IRangeInfo, covering native slots 7 through 16. Four
 * getters come first: application, constants, document and parent. Then come chart type and name,
 * an index with a setter, and an enabled flag with a setter. Every getter builds an empty wrapper
 * of its result type, passes a Pointer to it so invokeStandardVirtualMethod can fill it, and
 * returns it. Setters pass their argument as is. The layout matches ShapeDispatchImpl slot for
 * slot up to 16, but this interface has no slot 17.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ChartType2;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IRangeInfo;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

// Each accessor calls the COM interface's vtable slot with the given index.
public final class ViewDispatchImpl3 extends IDispatchImpl implements IRangeInfo
{
    public static final String progId = StringDecryptor.decrypt( "" );
    /**
     * Built a single time at class load and handed out by getIID.
     */
    private static final IID interfaceId = IID.create( StringDecryptor.decrypt( "" ) );

    public ViewDispatchImpl3( IUnknown unknown ) throws ComException
    {
        super( unknown );
    }

    public ViewDispatchImpl3( CLSID clsid, IUnknownImpl unknownImpl, ClsCtx clsCtx ) throws ComException
    {
        super( clsid, unknownImpl, clsCtx );
    }

    public ViewDispatchImpl3( CLSID clsid, ClsCtx clsCtx ) throws ComException
    {
        super( clsid, clsCtx );
    }

    /**
     * Exists for clone, which wraps a copy made from this wrapper.
     */
    protected ViewDispatchImpl3( IUnknownImpl iUnknownImpl ) throws ComException
    {
        super( iUnknownImpl );
    }

    /**
     * No interface pointer is attached yet. This is the form the getters use for their result
     * objects before the native call fills them.
     */
    public ViewDispatchImpl3()
    {
        super();
    }

    @Override
    public Object clone()
    {
        // The new wrapper is made through the protected constructor from this one.
        return new ViewDispatchImpl3( this );
    }

    @Override
    public com.evnorex.ole.automation2.OfficeConstants getConstants() throws ComException
    {
        com.evnorex.ole.automation2.OfficeConstants thizret = new com.evnorex.ole.automation2.OfficeConstants();
        // OfficeConstants is named in full here. Its wrapper receives the result of slot 8.
        invokeStandardVirtualMethod( 8, (byte) 2, new Parameter[]{
            ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
        } );

        return thizret;
    }

    @Override
    public Document5 getDocument() throws ComException
    {
        // The Document5 result is carried by a ComDispatchObject.
        ComDispatchObject thizret = new ComDispatchObject();
        invokeStandardVirtualMethod( 9, (byte) 2, new Parameter[]{
            ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
        } );

        return thizret;
    }

    @Override
    public IDispatch getParent() throws ComException
    {
        // The parent comes back only as a generic IDispatchImpl.
        IDispatchImpl thizret = new IDispatchImpl();
        invokeStandardVirtualMethod( 10, (byte) 2, new Parameter[]{
            ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
        } );

        return thizret;
    }

    @Override
    public WorkbookDispatch2 getApplication() throws ComException
    {
        ContainerDispatchImpl thizret = new ContainerDispatchImpl();
        // Slot 7 is the first after the IUnknown and IDispatch slots 0 to 6. ContainerDispatchImpl
        // backs the WorkbookDispatch2 result.
        invokeStandardVirtualMethod( 7, (byte) 2, new Parameter[]{
                ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
        } );

        return thizret;
    }

    @Override
    public ChartType2 getChartType() throws ComException
    {
        ChartType2 thizret = new ChartType2();
        invokeStandardVirtualMethod( 11, (byte) 2, new Parameter[]{
            ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
        } );

        return thizret;
    }

    @Override
    public BStr getName() throws ComException
    {
        BStr thizret = new BStr();
        // The name arrives in the BStr that the native call writes through the Pointer.
        invokeStandardVirtualMethod( 12, (byte) 2, new Parameter[]{
            ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
        } );

        return thizret;
    }

    @Override
    public Int32 getIndex() throws ComException
    {
        Int32 thizret = new Int32();
        invokeStandardVirtualMethod( 13, (byte) 2, new Parameter[]{
                ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
        } );

        return thizret;

    }

    @Override
    public void setIndex( Int32 tick ) throws ComException
    {
        // The Int32 is handed over as the parameter itself. Slot 14 sets what getIndex reads from
        // 13.
        invokeStandardVirtualMethod( 14, (byte) 2, new Parameter[]
                {
                        tick
                }
        );
    }

    @Override
    public VariantBool isEnabled() throws ComException
    {
        VariantBool thizret = new VariantBool();
        invokeStandardVirtualMethod( 15, (byte) 2, new Parameter[]
                {
                        ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
                }
        );

        return thizret;
    }

    @Override
    public void setEnabled( VariantBool status ) throws ComException
    {
        // Slot 16 sets the flag that isEnabled reads from slot 15.
        invokeStandardVirtualMethod( 16, (byte) 2, new Parameter[]
                {
                        status
                }
        );

    }

    /**
     * Returns the ID built when the class loaded.
     */
    public IID getIID()
    {
        return interfaceId;
    }
}
