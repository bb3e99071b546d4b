/*
 * Factory for objects returned as IRibbon and backed by a ComDocument proxy. The wrap method binds
 * an existing COM object through queryInterface; the create method starts a new instance from
 * classId and runs it.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class DataSourceObjectCoClass extends CoClass
{
    public static final CLSID classId;
    
    /**
     * Despite its name, returns IRibbon. The proxy's IID decides which interface is requested, and
     * a failed query throws ComException.
     */
    public static IRibbon wrapDataSourceObject(final IUnknown wrappedUnknown) throws ComException {
        final com.evnorex.automation.dispatch2.ComDocument result = new com.evnorex.automation.dispatch2.ComDocument();
        wrappedUnknown.queryInterface(result.getIID(), result);
        return result;
    }
    
    public DataSourceObjectCoClass() {
    }
    
    /**
     * Builds the ComDocument from classId and the context, then calls oleRun so the returned
     * IRibbon refers to a running object.
     */
    public static IRibbon createDataSourceObject(final ClsCtx clsCtx) throws ComException {
        final com.evnorex.automation.dispatch2.ComDocument result = new com.evnorex.automation.dispatch2.ComDocument(DataSourceObjectCoClass.classId, clsCtx);
        OleFunctions.oleRun(result);
        return result;
    }
    
    public DataSourceObjectCoClass(final DataSourceObjectCoClass coClass) {
        super(coClass);
    }
    
    @Override
    public Object clone() {
        return new DataSourceObjectCoClass(this);
    }
    
    public CLSID getCLSID() {
        return DataSourceObjectCoClass.classId;
    }
    
    static {
        classId = CLSID.create(unnamed.StringDecryptor.decrypt(""));
    }
}
