/*
 * Wraps a COM automation interface pointer as an IWindowDispatch7 so Java code can read and set
 * the object's properties. Each getter creates an empty result wrapper, passes a Pointer to it
 * into invokeStandardVirtualMethod so the native method fills it, then returns it. Setters hand
 * their argument over directly. Slot numbers run from 7 to 15 because slots 0 to 6 hold the
 * IUnknown and IDispatch methods that every dispatch interface begins with. A property's getter
 * and setter sit in adjacent slots, getter first: isVisible is 11 and setVisible is 12.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IWindowDispatch7;
import com.evnorex.ole.automation2.Ribbon;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

// Each accessor calls the COM interface's vtable slot with the given index.
public final class RangeDispatchImpl extends IDispatchImpl implements IWindowDispatch7
{
    public static final String progId = StringDecryptor.decrypt( "" );
    /**
     * Built once when the class loads and returned by getIID, so every instance reports the same
     * interface ID.
     */
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create( StringDecryptor.decrypt( "" ) );

    public RangeDispatchImpl( IUnknown unknown ) throws ComException
    {
        super( unknown );
    }

    public RangeDispatchImpl( CLSID clsid, IUnknownImpl unknownImpl, ClsCtx clsCtx ) throws ComException
    {
        super( clsid, unknownImpl, clsCtx );
    }

    public RangeDispatchImpl( CLSID clsid, ClsCtx clsCtx ) throws ComException
    {
        super( clsid, clsCtx );
    }

    /**
     * Protected because only clone needs to build a wrapper from another wrapper.
     */
    protected RangeDispatchImpl( IUnknownImpl iUnknownImpl ) throws ComException
    {
        super( iUnknownImpl );
    }

    /**
     * Creates a wrapper with no interface pointer yet. The getters in this package build their
     * result objects this way and let the native call fill them.
     */
    public RangeDispatchImpl()
    {
        super();
    }

    @Override
    public Object clone()
    {
        // Builds the copy through the protected constructor, with this wrapper as the source.
        return new RangeDispatchImpl( this );
    }

    @Override
    public Document5 getWindow() throws ComException
    {
        // The declared return type is Document5, but the concrete wrapper that receives the
        // pointer is ComDispatchObject.
        ComDispatchObject thizret = new ComDispatchObject();
        invokeStandardVirtualMethod( 9, (byte) 2, new Parameter[]{
                ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
        } );

        return thizret;
    }

    @Override
    public CollectionObject getContainer() throws ComException
    {
        CollectionObject thizret = new CollectionObject();
        invokeStandardVirtualMethod( 8, (byte) 2, new Parameter[]{
                ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
        } );

        return thizret;
    }

    @Override
    public IDispatch getParent() throws ComException
    {
        // The parent comes back as a plain IDispatchImpl, so callers get only the generic dispatch
        // interface.
        IDispatchImpl thizret = new IDispatchImpl();
        invokeStandardVirtualMethod( 10, (byte) 2, new Parameter[]{
                ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
        } );

        return thizret;
    }

    @Override
    public VariantBool isVisible() throws ComException
    {
        VariantBool thizret = new VariantBool();
        invokeStandardVirtualMethod( 11, (byte) 2, new Parameter[]{
                ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
        } );

        return thizret;
    }

    @Override
    public WorkbookDispatch2 getChildren() throws ComException
    {
        // ContainerDispatchImpl is the concrete wrapper behind the WorkbookDispatch2 return type.
        ContainerDispatchImpl thizret = new ContainerDispatchImpl();
        // Slot 7 is the first slot after the seven inherited ones, 0 to 6, so this is the
        // interface's first own method even though it appears late in the source.
        invokeStandardVirtualMethod( 7, (byte) 2, new Parameter[]{
                ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
        } );

        return thizret;
    }

    @Override
    public Ribbon getSelection() throws ComException
    {
        Ribbon thizret = new Ribbon();
        invokeStandardVirtualMethod( 13, (byte) 2, new Parameter[]{
            ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
        } );

        return thizret;
    }

    @Override
    public Variant getValue( ) throws ComException
    {
        Variant thizret = new Variant();
        invokeStandardVirtualMethod( 14, (byte) 2, new Parameter[]
                {
                        ( thizret == null ? PTR_NULL : new Pointer( thizret ) )
                }
        );

        return thizret;
    }

    @Override
    public void setValue( Variant stay ) throws ComException
    {
        // The Variant is passed as the parameter itself, not behind a Pointer as the getters do,
        // so the native side receives the value as input.
        invokeStandardVirtualMethod( 15, (byte) 2, new Parameter[]
                {
                        stay
                }
        );
    }

    @Override
    public void setVisible( VariantBool stay ) throws ComException
    {
        // Slot 12 pairs with isVisible at slot 11.
        invokeStandardVirtualMethod( 12, (byte) 2, new Parameter[]
                {
                        stay
                }
        );
    }

    public IID getIID()
    {
        return interfaceId;
    }
}
