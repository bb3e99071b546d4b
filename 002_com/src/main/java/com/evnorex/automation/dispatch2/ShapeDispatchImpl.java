/*
 * Presents a COM automation interface as IPrintSettings. It covers slots 7 through 17:
 * application, constants, document and parent come first, then chart type and title, a count and a
 * visibility flag each with a setter, and finally the line format. Each getter creates a blank
 * wrapper, lets invokeStandardVirtualMethod fill it through a Pointer, and returns it. Each setter
 * passes its value unchanged as the only parameter. Getter and setter pairs sit in adjacent slots,
 * for example getCount at 13 and setCount at 14.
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
import com.evnorex.ole.automation2.IPrintSettings;
import com.evnorex.ole.automation2.ShapeDispatch2;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

// Each accessor calls the COM interface's vtable slot with the given index.
public final class ShapeDispatchImpl extends IDispatchImpl implements IPrintSettings
{
    public static final String progId = StringDecryptor.decrypt( "" );
    /**
     * Parsed once when the class loads and shared by all instances through getIID.
     */
    private static final IID interfaceId = IID.create( StringDecryptor.decrypt( "" ) );

    public ShapeDispatchImpl( IUnknown unknown ) throws ComException
    {
        super( unknown );
    }

    public ShapeDispatchImpl( CLSID clsid, IUnknownImpl unknownImpl, ClsCtx clsCtx ) throws ComException
    {
        super( clsid, unknownImpl, clsCtx );
    }

    public ShapeDispatchImpl( CLSID clsid, ClsCtx clsCtx ) throws ComException
    {
        super( clsid, clsCtx );
    }

    /**
     * Only clone calls this, to build a new wrapper from an existing one.
     */
    protected ShapeDispatchImpl( IUnknownImpl iUnknownImpl ) throws ComException
    {
        super( iUnknownImpl );
    }

    /**
     * Blank wrapper with no interface pointer, the same form the getters use for their result
     * holders before the native call fills them.
     */
    public ShapeDispatchImpl()
    {
        super();
    }

    @Override
    public Object clone()
    {
        // Relies on the protected constructor, passing this wrapper as the source of the copy.
        return new ShapeDispatchImpl( this );
    }

    @Override
    public ShapeDispatch2 getLineFormat() throws ComException
    {
        // Although it is declared first, this is the highest slot in the interface, 17, one past
        // setVisible at 16. ItemDispatch4 is the concrete type behind ShapeDispatch2.
        ItemDispatch4 thizret = new ItemDispatch4();
        invokeStandardVirtualMethod( 17, (byte) 2, new Parameter[]{
            ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
        } );

        return thizret;
    }

    @Override
    public com.evnorex.ole.automation2.OfficeConstants getConstants() throws ComException
    {
        // The fully qualified name is the only reference to OfficeConstants in this file. Its
        // wrapper is filled through slot 8.
        com.evnorex.ole.automation2.OfficeConstants thizret = new com.evnorex.ole.automation2.OfficeConstants();
        invokeStandardVirtualMethod( 8, (byte) 2, new Parameter[]{
            ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
        } );

        return thizret;
    }

    @Override
    public Document5 getDocument() throws ComException
    {
        // ComDispatchObject is the concrete wrapper returned as Document5.
        ComDispatchObject thizret = new ComDispatchObject();
        invokeStandardVirtualMethod( 9, (byte) 2, new Parameter[]{
            ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
        } );

        return thizret;
    }

    @Override
    public IDispatch getParent() throws ComException
    {
        // Returns the parent only as a generic IDispatchImpl.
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
        // Slot 7 follows the seven slots, 0 to 6, taken by IUnknown and IDispatch.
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
    public BStr getTitle() throws ComException
    {
        BStr thizret = new BStr();
        invokeStandardVirtualMethod( 12, (byte) 2, new Parameter[]{
            ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
        } );

        return thizret;
    }

    @Override
    public Int32 getCount() throws ComException
    {
        // The Int32 is filled through the Pointer, so the returned object holds the count after
        // the call.
        Int32 thizret = new Int32();
        invokeStandardVirtualMethod( 13, (byte) 2, new Parameter[]
                {
                        ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
                }
        );

        return thizret;

    }

    @Override
    public void setCount( Int32 tick ) throws ComException
    {
        // The Int32 is passed directly, not behind a Pointer. Slot 14 is the setter for the count
        // read at 13.
        invokeStandardVirtualMethod( 14, (byte) 2, new Parameter[]
                {
                        tick
                }
        );
    }

    @Override
    public VariantBool isVisible() throws ComException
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
    public void setVisible( VariantBool status ) throws ComException
    {
        // Slot 16 writes the flag that isVisible reads from slot 15.
        invokeStandardVirtualMethod( 16, (byte) 2, new Parameter[]
                {
                        status
                }
        );

    }

    /**
     * Returns the ID created at class load.
     */
    public IID getIID()
    {
        return interfaceId;
    }
}
