/*
 * Exposes a remote COM automation object to Java through JNIWrapper, so callers can read and write
 * its properties and call its methods. Each wrapper method makes exactly one
 * invokeStandardVirtualMethod call with a fixed slot number and the same byte argument 2, so the
 * slot number decides which native entry runs, not the method name. Methods that return something
 * allocate an empty holder (BStr, Int32, VariantBool, Date, Variant or another wrapper), pass it
 * through a Pointer for the native side to fill, and then return it. Setters pass numbers, flags,
 * dates and variants as they are, and wrap strings, objects and arrays in Const. The interface
 * identity comes from the static INTERFACE_IID, which is set once when the class loads.
 */
package com.evnorex.ole.automation.bridge.api.dispatch;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComCollection;
import com.evnorex.ole.automation.ComDocumentRange;
import com.evnorex.ole.automation.ComSearchable;
import com.evnorex.ole.automation.Document2;
import com.evnorex.ole.automation.DispatchApplicationInterface;
import com.evnorex.ole.automation.ExtendedFacade;
import com.evnorex.ole.automation.IWordDocumentExtDispatch;
import com.evnorex.ole.automation.IWorksheet;
import com.evnorex.ole.automation.Style;
import com.evnorex.ole.automation.WdViewType;
import com.evnorex.ole.automation.Window2;
import com.evnorex.ole.automation.Worksheet;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.ObjectDispatch;
import com.evnorex.automation.dispatch.DocumentDispatch2;
import com.evnorex.automation.dispatch.Folder;
import com.evnorex.automation.dispatch.Properties2;
import com.evnorex.automation.dispatch.WorkbookDispatch2;
import com.evnorex.automation.dispatch.ObjectDispatch2;
import com.evnorex.automation.dispatch.ComCountDispatch;
import com.evnorex.automation.dispatch.StringDispatch;
import com.evnorex.automation.dispatch.ComQueryDispatch;

/**
 * Inherits from IDispatchImpl, which holds the native interface pointer that every
 * invokeStandardVirtualMethod call below acts on. The class declares no instance fields, so every
 * Document2 operation is carried out on the remote object and no result is cached on the Java
 * side.
 */
public class AutomationBase extends IDispatchImpl implements Document2 {
	/**
	 * Returns the object stored at slot 138. A new empty AutomationBase is created on every call
	 * and the native side writes the interface pointer into it, so two calls give two distinct
	 * Java wrappers even when they refer to the same remote object.
	 */
	@Override
	public Document2 getDocument() throws ComException {
		AutomationBase local_AutomationBase;
		Parameter linkedParameter;
        local_AutomationBase = new AutomationBase();
        // The Pointer passes the wrapper's address, which turns it into an out-parameter. Passing
        // the wrapper by value would give the callee nothing to write the returned interface into.
        linkedParameter = local_AutomationBase == null ? PTR_NULL :  new Pointer(local_AutomationBase);

        // The byte 2 is the same on every call in this class. Only the first argument, the slot
        // number, changes from method to method.
        invokeStandardVirtualMethod(138, (byte) 2, new Parameter[] {linkedParameter});

        return local_AutomationBase;
	}

	/**
	 * Assigned only in the static initializer at the end of the class and exposed as a public
	 * constant for callers.
	 */
	public static final String PROG_ID;
    /**
     * Static and final, so every instance of this wrapper reports the same interface identity
     * through getIID.
     */
    private static final IID INTERFACE_IID;

    /**
     * Creates a wrapper that is not yet bound to a native object. getDocument, getParent,
     * getApplication, filter and setFilters use instances made this way as empty holders, which
     * the native call then fills through a Pointer.
     */
    public AutomationBase() {
    }

    /**
     * Passes an existing IUnknownImpl to the IDispatchImpl constructor. It is protected, so only
     * subclasses and classes in this package can build a wrapper this way.
     */
    protected AutomationBase(IUnknownImpl unknownImpl) throws ComException {
        super(unknownImpl);
    }

    /**
     * Hands the class id, the outer unknown and the ClsCtx context straight to the IDispatchImpl
     * constructor, which does the work of binding to the object. Any ComException it throws
     * reaches the caller unchanged.
     */
    public AutomationBase(CLSID classId, IUnknownImpl unknownImpl, ClsCtx context) throws ComException {
        super(classId, unknownImpl, context);
    }

    /**
     * Wraps an already obtained IUnknown. clone uses this constructor with the current instance as
     * the argument.
     */
    public AutomationBase(IUnknown remoteObject) throws ComException {
        super(remoteObject);
    }

    /**
     * Takes the parameter named progId, which is typed as a CLSID, together with a ClsCtx, and
     * forwards both to IDispatchImpl unchanged.
     */
    public AutomationBase(CLSID progId, ClsCtx clsctx) throws ComException {
        super(progId, clsctx);
    }

    /**
     * Reports the interface this wrapper stands for. The value comes from the static field, so it
     * stays the same for every instance and every call.
     */
    @Override
    public IID getIID() {
        return INTERFACE_IID;
    }

    //////////////////////////////////////////////////////
    /////////////// Interface method wrappers ////////////
    /////////////////////////////////////////////////////

	@Override
	public void setReadOnly(VariantBool lpw) throws ComException {
		invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {lpw});			
	}

	/**
	 * Reads a date from slot 41 into a new Date holder. The matching setter, setDueDate, uses a
	 * different slot, 47, so a read and a write of this value go to two separate native entries.
	 */
	@Override
	public Date getDueDate() throws ComException {
		Date dt;
		Parameter linkedParameter;

		dt = new Date();
		// The native side writes the result into dt through this Pointer. If the call fails, the
		// ComException propagates and dt is never returned.
		linkedParameter = dt == null ? PTR_NULL : new Pointer(dt);
		invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {linkedParameter});
 
		return dt;
	}

	/**
	 * String getters all follow this shape. A new BStr is passed by Pointer to the native entry,
	 * which fills it, and the same BStr is returned. For example, getSubject uses slot 128.
	 */
	@Override
	public BStr getSubject() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(128, (byte) 2, new Parameter[] {linkedParameter});
		return str;		
	}

	/**
	 * An Int32 argument is itself a Parameter, so it is passed by value with no Pointer or Const
	 * wrapper. Here it goes to slot 109.
	 */
	@Override
	public void setTop(Int32 top) throws ComException {
		invokeStandardVirtualMethod(109, (byte) 2, new Parameter[] {top});
	}

	/**
	 * String setters all follow this shape. A non-null BStr is wrapped in Const, which passes it
	 * read-only, and a null argument becomes PTR_NULL, so the native entry (slot 115 here)
	 * receives a null pointer rather than an empty string.
	 */
	@Override
	public void setContent(BStr configData) throws ComException {
		Parameter linkedParameter;

		linkedParameter = configData == null ? PTR_NULL : new Const(configData);
		invokeStandardVirtualMethod(115, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Returns an ObjectDispatch, filled through slot 141, as an IWorksheet. getFont fills the same
	 * wrapper type through slot 151.
	 */
	@Override
	public IWorksheet getStyle() throws ComException {
		ObjectDispatch local_Document2;
		Parameter linkedParameter;

        local_Document2 = new ObjectDispatch();
        linkedParameter = local_Document2 == null ? PTR_NULL :  new Pointer(local_Document2);

        invokeStandardVirtualMethod(141, (byte) 2, new Parameter[] {linkedParameter});
        return local_Document2;
	}

	@Override
	public BStr getHtml() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(97, (byte) 2, new Parameter[] {linkedParameter});
		return str;
	}

	/**
	 * Flag getters follow this shape. A fresh VariantBool is filled by the native entry, slot 85
	 * here, and returned for the caller to read.
	 */
	@Override
	public VariantBool isVisible() throws ComException {
		VariantBool local_Visible;
		Parameter linkedParameter;

		local_Visible = new VariantBool();
		linkedParameter = local_Visible == null ? PTR_NULL : new Pointer(local_Visible);

		invokeStandardVirtualMethod(85, (byte) 2, new Parameter[] {linkedParameter});
		return local_Visible;
	}

	/**
	 * Passes the margin Int32 by value to slot 164.
	 */
	@Override
	public void setMargin(Int32 lMargin) throws ComException {
		invokeStandardVirtualMethod(164, (byte) 2, new Parameter[] {lMargin});	
	}

	/**
	 * Flag setters pass the caller's VariantBool directly. setDirty writes through slot 88, while
	 * isDirty reads through slot 44.
	 */
	@Override
	public void setDirty(VariantBool lDirty) throws ComException {
		invokeStandardVirtualMethod(88, (byte) 2, new Parameter[] {lDirty});
	}

	/**
	 * Reads the caption into a new BStr through slot 16.
	 */
	@Override
	public BStr getCaption() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {linkedParameter});
		return str;			
	}

	/**
	 * A null header is sent as PTR_NULL. A non-null one is wrapped in Const and sent to slot 40.
	 */
	@Override
	public void setAttachment(BStr aHeader) throws ComException {
		Parameter linkedParameter;

		linkedParameter = aHeader == null ? PTR_NULL : new Const(aHeader);
		invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {linkedParameter});
	}

	@Override
	public BStr getFullName() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(114, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Turns the array into a ComplexArray and passes it read-only to slot 152. applyFont sends a
	 * single object to the same slot 152, so changing one slot number affects both entry points.
	 */
	@Override
	public void applyFonts(IWorksheet[] lCount) throws ComException {
		ComplexArray complexArray;
		Parameter linkedParameter;

		// The cast to Parameter[] means the runtime array must hold Parameter objects, because
		// ComplexArray is built from that array type.
		complexArray = new ComplexArray((Parameter[]) lCount);
		linkedParameter = complexArray== null ? PTR_NULL : new Const(complexArray);

		invokeStandardVirtualMethod(152, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Reads a string through slot 23. getExtension uses slot 31 in the same way.
	 */
	@Override
	public BStr getMimeType() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {linkedParameter});

		return str;				
	}

	@Override
	public BStr getExtension() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 24.
	 */
	@Override
	public void setIcon(BStr sTopnodeID) throws ComException {
		Parameter linkedParameter;

		linkedParameter = sTopnodeID == null ? PTR_NULL : new Const(sTopnodeID);
		invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Passes the flag by value to slot 144.
	 */
	@Override
	public void setFlagged(VariantBool lpw) throws ComException {
		invokeStandardVirtualMethod(144, (byte) 2, new Parameter[] {lpw});		
	}

	@Override
	public VariantBool isUnderlined() throws ComException {
		VariantBool local_Underline;
		Parameter linkedParameter;

		local_Underline = new VariantBool();
		linkedParameter = local_Underline == null ? PTR_NULL : new Pointer(local_Underline);

		invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] {linkedParameter});
		return local_Underline;
	}

	/**
	 * Calls slot 153 with an empty Parameter array, so the native entry receives no arguments and
	 * the method returns nothing.
	 */
	@Override
	public void save() throws ComException {
		invokeStandardVirtualMethod(153, (byte) 2, new Parameter[0]);
	}

	/**
	 * Reads the dirty flag from slot 44. setDirty writes through slot 88.
	 */
	@Override
	public VariantBool isDirty() throws ComException {
		VariantBool local_Dirty;
		Parameter linkedParameter;
	
		local_Dirty = new VariantBool();
		linkedParameter = local_Dirty == null ? PTR_NULL : new Pointer(local_Dirty);
	
		invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {linkedParameter});
		return local_Dirty;
	}

	/**
	 * Fills a Folder wrapper through slot 135 and returns it typed as Worksheet.
	 */
	@Override
	public Worksheet getTab() throws ComException {
		Folder local_MSRDocument2;
		Parameter linkedParameter;

        local_MSRDocument2 = new Folder();
        linkedParameter = local_MSRDocument2 == null ? PTR_NULL :  new Pointer(local_MSRDocument2);

        invokeStandardVirtualMethod(135, (byte) 2, new Parameter[] {linkedParameter});

        return local_MSRDocument2;
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 53.
	 */
	@Override
	public void setFormula(BStr sStart) throws ComException {
		Parameter linkedParameter;

		linkedParameter = sStart == null ? PTR_NULL : new Const(sStart);
		invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {linkedParameter});
	}

	@Override
	public BStr getPlainText() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(102, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Passes the Variant as given to slot 136. There is no null check here, unlike the BStr
	 * setters.
	 */
	@Override
	public void setOption(Variant lOpt) throws ComException {
		invokeStandardVirtualMethod(136, (byte) 2, new Parameter[] {lOpt});			
	}

	/**
	 * Reads a string from slot 52.
	 */
	@Override
	public BStr getLocation() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Despite the get prefix, this method passes the caller's Int32 by value to slot 30 and
	 * returns nothing, so the native side receives the number rather than a holder to fill.
	 */
	@Override
	public void getCellAt(Int32 plpathDispatch) throws ComException {
		invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {plpathDispatch});					
	}

	/**
	 * Sends two arguments to slot 134 in a fixed order: the string (or PTR_NULL) first, then the
	 * Variant as given. The native entry reads them by position, so swapping them changes their
	 * meaning.
	 */
	@Override
	public void replace(BStr bsNewName, Variant lOverwrite) throws ComException {
		Parameter linkedParameter;

		linkedParameter = bsNewName == null ? PTR_NULL : new Const(bsNewName);
		invokeStandardVirtualMethod(134, (byte) 2, new Parameter[] {linkedParameter, lOverwrite});
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 26.
	 */
	@Override
	public void setRecipient(BStr bsNewDocName) throws ComException {
		Parameter linkedParameter;

		linkedParameter = bsNewDocName == null ? PTR_NULL : new Const(bsNewDocName);
		invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 103.
	 */
	@Override
	public void setFolder(BStr aContentId) throws ComException {
		Parameter linkedParameter;

		linkedParameter = aContentId == null ? PTR_NULL : new Const(aContentId);
		invokeStandardVirtualMethod(103, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Passes the Int32 by value to slot 55.
	 */
	@Override
	public void setDepth(Int32 lDepth) throws ComException {
		invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {lDepth});
	}

	/**
	 * Reads a flag from slot 73 into a fresh VariantBool.
	 */
	@Override
	public VariantBool isLocked() throws ComException {
		VariantBool local_Locked;
		Parameter linkedParameter;

		local_Locked = new VariantBool();
		linkedParameter = local_Locked == null ? PTR_NULL : new Pointer(local_Locked);

		invokeStandardVirtualMethod(73, (byte) 2, new Parameter[] {linkedParameter});
		return local_Locked;
	}

	/**
	 * Int32 getters follow this shape. A new Int32 is filled through a Pointer, from slot 54 here,
	 * and the caller reads the number from the returned holder.
	 */
	@Override
	public Int32 getSequence() throws ComException {
		Int32 local_Sequence;
		Parameter linkedParameter;

		local_Sequence = new Int32();
		linkedParameter = local_Sequence == null ? PTR_NULL : new Pointer(local_Sequence);

		invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {linkedParameter});
		return local_Sequence;		
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 78.
	 */
	@Override
	public void setOwner(BStr pptblElements) throws ComException {
		Parameter linkedParameter;

		linkedParameter = pptblElements == null ? PTR_NULL : new Const(pptblElements);
		invokeStandardVirtualMethod(78, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Sends a string to slot 107. setLabel and setSubtitle use a parameter of the same name but
	 * write to slots 119 and 76.
	 */
	@Override
	public void setStatus(BStr bsData) throws ComException {
		Parameter linkedParameter;

		linkedParameter = bsData == null ? PTR_NULL : new Const(bsData);
		invokeStandardVirtualMethod(107, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Fills a WorkbookDispatch2 wrapper through slot 149 and returns it as an ExtendedFacade.
	 */
	@Override
	public ExtendedFacade getBookmark() throws ComException {
		WorkbookDispatch2 local_Range;
		Parameter linkedParameter;

        local_Range = new WorkbookDispatch2();
        linkedParameter = local_Range == null ? PTR_NULL :  new Pointer(local_Range);

        invokeStandardVirtualMethod(149, (byte) 2, new Parameter[] {linkedParameter});

        return local_Range;		
	}

	/**
	 * Reads a string from slot 35.
	 */
	@Override
	public BStr getBody() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 34.
	 */
	@Override
	public void setSender(BStr bsOperation) throws ComException {
		Parameter linkedParameter;

		linkedParameter = bsOperation == null ? PTR_NULL : new Const(bsOperation);
		invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Reads a string from slot 63. getName reads slot 124 in the same way.
	 */
	@Override
	public BStr getTypeName() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	@Override
	public BStr getName() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(124, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Reads a flag from slot 87.
	 */
	@Override
	public VariantBool isBold() throws ComException {
		VariantBool local_Bold;
		Parameter linkedParameter;

		local_Bold = new VariantBool();
		linkedParameter = local_Bold == null ? PTR_NULL : new Pointer(local_Bold);

		invokeStandardVirtualMethod(87, (byte) 2, new Parameter[] {linkedParameter});
		return local_Bold;
	}

	/**
	 * Reads a date from slot 112 into a new Date holder.
	 */
	@Override
	public Date getTimestamp() throws ComException {
		Date local_Timestamp;
		Parameter linkedParameter;

		local_Timestamp = new Date();
		linkedParameter = local_Timestamp == null ? PTR_NULL : new Pointer(local_Timestamp);

		invokeStandardVirtualMethod(112, (byte) 2, new Parameter[] {linkedParameter});
		return local_Timestamp;		
	}

	/**
	 * Reads a flag from slot 91.
	 */
	@Override
	public VariantBool isSaved() throws ComException {
		VariantBool local_Saved;
		Parameter linkedParameter;

		local_Saved = new VariantBool();
		linkedParameter = local_Saved == null ? PTR_NULL : new Pointer(local_Saved);

		invokeStandardVirtualMethod(91, (byte) 2, new Parameter[] {linkedParameter});
		return local_Saved;
	}

	/**
	 * Reads a string from slot 65.
	 */
	@Override
	public BStr getSummary() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 32.
	 */
	@Override
	public void setAlias(BStr lRef) throws ComException {
		Parameter linkedParameter;

		linkedParameter = lRef == null ? PTR_NULL : new Const(lRef);
		invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Reads an Int32 from slot 50. getHeight reads slot 163.
	 */
	@Override
	public Int32 getWidth() throws ComException {
		Int32 local_Width;
		Parameter linkedParameter;

		local_Width = new Int32();
		linkedParameter = local_Width == null ? PTR_NULL : new Pointer(local_Width);

		invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {linkedParameter});
		return local_Width;		
	}

	/**
	 * Passes the flag by value to slot 22.
	 */
	@Override
	public void setEnabled(VariantBool lpw) throws ComException {
		invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {lpw});
	}

	/**
	 * Calls slot 132 with no arguments.
	 */
	@Override
	public void refresh() throws ComException {
		invokeStandardVirtualMethod(132, (byte) 2, new Parameter[0]);
	}

	/**
	 * Date setters pass the Date as given, with no Pointer or Const wrapper. This one writes to
	 * slot 43.
	 */
	@Override
	public void setAccessed(Date local_Expiry) throws ComException {
		invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {local_Expiry});					
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 18.
	 */
	@Override
	public void setDisplayText(BStr bsLinkID) throws ComException {
		Parameter linkedParameter;

		linkedParameter = bsLinkID == null ? PTR_NULL : new Const(bsLinkID);
		invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Like getCellAt, this method passes an Int32 by value, to slot 166, and returns nothing.
	 */
	@Override
	public void getCell(Int32 plpEnd) throws ComException {
		invokeStandardVirtualMethod(166, (byte) 2, new Parameter[] {plpEnd});
	}

	/**
	 * Passes the Date as given to slot 113.
	 */
	@Override
	public void setDate(Date local_Expiry) throws ComException {
		invokeStandardVirtualMethod(113, (byte) 2, new Parameter[] {local_Expiry});					
	}

	/**
	 * Sends a string to slot 28. getUrl reads from a different slot, 116.
	 */
	@Override
	public void setUrl(BStr lpBaseURL) throws ComException {
		Parameter linkedParameter;

		linkedParameter = lpBaseURL == null ? PTR_NULL : new Const(lpBaseURL);
		invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Passes the Int32 by value to slot 61.
	 */
	@Override
	public void setLeft(Int32 plHandleVal) throws ComException {
		invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {plHandleVal});
	}

	/**
	 * Fills a Properties2 wrapper through slot 169 and returns it as a Style.
	 */
	@Override
	public Style getWorkbook() throws ComException {
		Properties2 local_Workbook;
		Parameter linkedParameter;

		local_Workbook = new Properties2();
		linkedParameter = local_Workbook == null ? PTR_NULL : new Pointer(local_Workbook);

		invokeStandardVirtualMethod(169, (byte) 2, new Parameter[] {linkedParameter});
		return local_Workbook;
	}

	@Override
	public void setLabel(BStr bsData) throws ComException {
		Parameter linkedParameter;

		linkedParameter = bsData == null ? PTR_NULL : new Const(bsData);
		invokeStandardVirtualMethod(119, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Passes the flag by value to slot 92.
	 */
	@Override
	public void setSaveChanges(VariantBool lpw) throws ComException {
		invokeStandardVirtualMethod(92, (byte) 2, new Parameter[] {lpw});			
	}

	/**
	 * Like getDocument, this method fills a new AutomationBase, through slot 140 here.
	 * getApplication does the same through slot 139, so the three methods differ only in their
	 * slot number.
	 */
	@Override
	public Document2 getParent() throws ComException {
		AutomationBase local_MSRDocument2;
		Parameter linkedParameter;

        local_MSRDocument2 = new AutomationBase();
        linkedParameter = local_MSRDocument2 == null ? PTR_NULL :  new Pointer(local_MSRDocument2);

        invokeStandardVirtualMethod(140, (byte) 2, new Parameter[] {linkedParameter});

        return local_MSRDocument2;
	}

	/**
	 * Reads an Int32 from slot 60.
	 */
	@Override
	public Int32 getPages() throws ComException {
		Int32 local_Pages;
		Parameter linkedParameter;

		local_Pages = new Int32();
		linkedParameter = local_Pages == null ? PTR_NULL : new Pointer(local_Pages);

		invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {linkedParameter});
		return local_Pages;		
	}

	/**
	 * Reads a flag from slot 143.
	 */
	@Override
	public VariantBool isNew() throws ComException {
		VariantBool local_Isnew;
		Parameter linkedParameter;

		local_Isnew = new VariantBool();
		linkedParameter = local_Isnew == null ? PTR_NULL : new Pointer(local_Isnew);

		invokeStandardVirtualMethod(143, (byte) 2, new Parameter[] {linkedParameter});
		return local_Isnew;		
	}

	/**
	 * Passes the Date as given to slot 84.
	 */
	@Override
	public void setReceived(Date sData) throws ComException {
		invokeStandardVirtualMethod(84, (byte) 2, new Parameter[] {sData});					
	}

	/**
	 * Passes the flag by value to slot 20.
	 */
	@Override
	public void setEditable(VariantBool lpw) throws ComException {
		invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {lpw});
	}

	/**
	 * Reads an Int32 from slot 108.
	 */
	@Override
	public Int32 getLineCount() throws ComException {
		Int32 local_LineCount;
		Parameter linkedParameter;

		local_LineCount = new Int32();
		linkedParameter = local_LineCount == null ? PTR_NULL : new Pointer(local_LineCount);

		invokeStandardVirtualMethod(108, (byte) 2, new Parameter[] {linkedParameter});
		return local_LineCount;		
	}

	/**
	 * Sends an array, as a ComplexArray in a Const, to slot 142. setStyle sends a single object to
	 * the same slot.
	 */
	@Override
	public void setFonts(IWorksheet[] pStartPos) throws ComException {
		ComplexArray complexArray;
		Parameter linkedParameter;

		complexArray = new ComplexArray((Parameter[]) pStartPos);
		linkedParameter = complexArray== null ? PTR_NULL : new Const(complexArray);

		invokeStandardVirtualMethod(142, (byte) 2, new Parameter[] {linkedParameter});		
	}

	/**
	 * Reads an Int32 from slot 29.
	 */
	@Override
	public Int32 getCharCount() throws ComException {
		Int32 local_CharCount;
		Parameter linkedParameter;

		local_CharCount = new Int32();
		linkedParameter = local_CharCount == null ? PTR_NULL : new Pointer(local_CharCount);

		invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {linkedParameter});
		return local_CharCount;		
	}

	/**
	 * Casts the Window2 to Parameter and wraps it in Const, so the argument must be a Parameter at
	 * runtime. Slot 146 is also used by setRanges, which passes an array.
	 */
	@Override
	public void setSelection(Window2 plVal) throws ComException {
		Parameter linkedParameter;

		linkedParameter = plVal == null ? PTR_NULL : new Const((Parameter) plVal);
		invokeStandardVirtualMethod(146, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Fills an ObjectDispatch2 wrapper through slot 158 and returns it as a
	 * DispatchApplicationInterface.
	 */
	@Override
	public DispatchApplicationInterface getParagraph() throws ComException {
		ObjectDispatch2 local_Paragraph;
		Parameter linkedParameter;

        local_Paragraph = new ObjectDispatch2();
        linkedParameter = local_Paragraph == null ? PTR_NULL :  new Pointer(local_Paragraph);

        invokeStandardVirtualMethod(158, (byte) 2, new Parameter[] {linkedParameter});

        return local_Paragraph;
	}

	/**
	 * Passes the Int32 by value to slot 168.
	 */
	@Override
	public void setSize(Int32 lSize) throws ComException {
		invokeStandardVirtualMethod(168, (byte) 2, new Parameter[] {lSize});
	}

	/**
	 * Reads a string from slot 120.
	 */
	@Override
	public BStr getAuthor() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(120, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Passes the Int32 by value to slot 51.
	 */
	@Override
	public void setOpacity(Int32 plDim) throws ComException {
		invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {plDim});
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 101.
	 */
	@Override
	public void setMessageClass(BStr bsFacetId) throws ComException {
		Parameter linkedParameter;

		linkedParameter = bsFacetId == null ? PTR_NULL : new Const(bsFacetId);
		invokeStandardVirtualMethod(101, (byte) 2, new Parameter[] {linkedParameter});
	}

	@Override
	public void setSubtitle(BStr bsData) throws ComException {
		Parameter linkedParameter;

		linkedParameter = bsData == null ? PTR_NULL : new Const(bsData);
		invokeStandardVirtualMethod(76, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Passes the Int32 by value to slot 59.
	 */
	@Override
	public void setPriority(Int32 lPriority) throws ComException {
		invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {lPriority});
	}

	/**
	 * Reads a date from slot 83.
	 */
	@Override
	public Date getCreationTime() throws ComException {
		Date local_CreationTime;
		Parameter linkedParameter;

		local_CreationTime = new Date();
		linkedParameter = local_CreationTime == null ? PTR_NULL : new Pointer(local_CreationTime);

		invokeStandardVirtualMethod(83, (byte) 2, new Parameter[] {linkedParameter});
		return local_CreationTime;
	}

	/**
	 * Sends an array to slot 159, which setParagraph also uses with a single object.
	 */
	@Override
	public void setParagraphs(DispatchApplicationInterface[] pbstrHeaders) throws ComException {
		ComplexArray complexArray;
		Parameter linkedParameter;

		complexArray = new ComplexArray((Parameter[]) pbstrHeaders);
		linkedParameter = complexArray== null ? PTR_NULL : new Const(complexArray);

		invokeStandardVirtualMethod(159, (byte) 2, new Parameter[] {linkedParameter});		
	}

	/**
	 * Reads a string from slot 72.
	 */
	@Override
	public BStr getNotes() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(72, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 125.
	 */
	@Override
	public void setAction(BStr bsPackageId) throws ComException {
		Parameter linkedParameter;

		linkedParameter = bsPackageId == null ? PTR_NULL : new Const(bsPackageId);
		invokeStandardVirtualMethod(125, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Reads a string from slot 79.
	 */
	@Override
	public BStr getSignature() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(79, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Fills a ComCountDispatch wrapper through slot 171 and returns it as a ComSearchable.
	 */
	@Override
	public ComSearchable getHyperlink() throws ComException {
		ComCountDispatch local_Hyperlinks;
		Parameter linkedParameter;

        local_Hyperlinks = new ComCountDispatch();
        linkedParameter = local_Hyperlinks == null ? PTR_NULL :  new Pointer(local_Hyperlinks);

        invokeStandardVirtualMethod(171, (byte) 2, new Parameter[] {linkedParameter});

        return local_Hyperlinks;		
	}

	/**
	 * Sends two arguments to slot 137: the filters as a read-only ComplexArray, then a Pointer to
	 * a new AutomationBase that receives the result. filter uses the same slot and order with a
	 * single object, so the input must stay first and the out-pointer second.
	 */
	@Override
	public Document2 setFilters(IWordDocumentExtDispatch[] pbytData) throws ComException {
		AutomationBase local_MSRDocument2;
		ComplexArray complexArray;
		Parameter linkedParameter;
		Parameter linkedParameter2;

        local_MSRDocument2 = new AutomationBase();
        complexArray = new ComplexArray((Parameter[]) pbytData);
		linkedParameter = complexArray== null ? PTR_NULL : new Const(complexArray);
        linkedParameter2 = local_MSRDocument2 == null ? PTR_NULL :  new Pointer(local_MSRDocument2);

        invokeStandardVirtualMethod(137, (byte) 2, new Parameter[] {linkedParameter, linkedParameter2});

        return local_MSRDocument2;
	}

	/**
	 * Reads a flag from slot 69.
	 */
	@Override
	public VariantBool isEmpty() throws ComException {
		VariantBool local_Empty;
		Parameter linkedParameter;

		local_Empty = new VariantBool();
		linkedParameter = local_Empty == null ? PTR_NULL : new Pointer(local_Empty);

		invokeStandardVirtualMethod(69, (byte) 2, new Parameter[] {linkedParameter});
		return local_Empty;
	}

	/**
	 * Passes a single object, cast to Parameter and wrapped in Const, to slot 152, the same slot
	 * that applyFonts uses with an array.
	 */
	@Override
	public void applyFont(IWorksheet local_Font) throws ComException {
		Parameter linkedParameter;

		linkedParameter = local_Font == null ? PTR_NULL : new Const((Parameter) local_Font);
		invokeStandardVirtualMethod(152, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Reads a string from slot 56.
	 */
	@Override
	public BStr getDisplayName() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Sends an array to slot 146, the same slot that setSelection uses with a single object.
	 */
	@Override
	public void setRanges(Window2[] pFormat) throws ComException {
		ComplexArray complexArray;
		Parameter linkedParameter;

		complexArray = new ComplexArray((Parameter[]) pFormat);
		linkedParameter = complexArray== null ? PTR_NULL : new Const(complexArray);

		invokeStandardVirtualMethod(146, (byte) 2, new Parameter[] {linkedParameter});		
	}

	/**
	 * Reads a string from slot 75.
	 */
	@Override
	public BStr getRemarks() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(75, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Reads a flag from slot 123.
	 */
	@Override
	public VariantBool isHidden() throws ComException {
		VariantBool local_Hidden;
		Parameter linkedParameter;

		local_Hidden = new VariantBool();
		linkedParameter = local_Hidden == null ? PTR_NULL : new Pointer(local_Hidden);

		invokeStandardVirtualMethod(123, (byte) 2, new Parameter[] {linkedParameter});
		return local_Hidden;
	}

	/**
	 * Reads a string from slot 77.
	 */
	@Override
	public BStr getDescription() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(77, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 38.
	 */
	@Override
	public void setPassword(BStr plKeyImportFlag) throws ComException {
		Parameter linkedParameter;

		linkedParameter = plKeyImportFlag == null ? PTR_NULL : new Const(plKeyImportFlag);
		invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 57.
	 */
	@Override
	public void setNamespace(BStr aLineage) throws ComException {
		Parameter linkedParameter;

		linkedParameter = aLineage == null ? PTR_NULL : new Const(aLineage);
		invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Passes the Variant as given to slot 99.
	 */
	@Override
	public void setDefault(Variant local_Expiry) throws ComException {
		invokeStandardVirtualMethod(99, (byte) 2, new Parameter[] {local_Expiry});					
	}

	/**
	 * Fills a plain IDispatchImpl through slot 150. The result therefore offers only the generic
	 * IDispatch operations, not the typed wrappers of this class.
	 */
	@Override
	public IDispatch getDispatch() throws ComException {
		IDispatchImpl local_Dispatch;
		Parameter linkedParameter;

        local_Dispatch = new IDispatchImpl();
        linkedParameter = local_Dispatch == null ? PTR_NULL :  new Pointer(local_Dispatch);

        invokeStandardVirtualMethod(150, (byte) 2, new Parameter[] {linkedParameter});

        return local_Dispatch;
	}

	/**
	 * Sends an array to slot 148, the same slot that setSelectionRange uses with a single object.
	 */
	@Override
	public void setSelections(Window2[] piCur) throws ComException {
		ComplexArray complexArray;
		Parameter linkedParameter;

		complexArray = new ComplexArray((Parameter[]) piCur);
		linkedParameter = complexArray== null ? PTR_NULL : new Const(complexArray);

		invokeStandardVirtualMethod(148, (byte) 2, new Parameter[] {linkedParameter});		
	}

	/**
	 * Reads an Int32 from slot 58.
	 */
	@Override
	public Int32 getParentUnknown() throws ComException {
		Int32 local_ParentUnknown;
		Parameter linkedParameter;

		local_ParentUnknown = new Int32();
		linkedParameter = local_ParentUnknown == null ? PTR_NULL : new Pointer(local_ParentUnknown);

		invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {linkedParameter});
		return local_ParentUnknown;		
	}

	/**
	 * Reads a flag from slot 89.
	 */
	@Override
	public VariantBool isSelected() throws ComException {
		VariantBool local_Selected;
		Parameter linkedParameter;

		local_Selected = new VariantBool();
		linkedParameter = local_Selected == null ? PTR_NULL : new Pointer(local_Selected);

		invokeStandardVirtualMethod(89, (byte) 2, new Parameter[] {linkedParameter});
		return local_Selected;
	}

	/**
	 * Reads a date from slot 62.
	 */
	@Override
	public Date getCreated() throws ComException {
		Date local_Created;
		Parameter linkedParameter;

		local_Created = new Date();
		linkedParameter = local_Created == null ? PTR_NULL : new Pointer(local_Created);

		invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {linkedParameter});
		return local_Created;		
	}

	/**
	 * Builds the copy through the IUnknown constructor with this instance as the argument, so the
	 * copy is tied to this wrapper's native object and no new object is created from a class id.
	 */
	@Override
	public Object clone() {
		return new AutomationBase(this);
	}

	/**
	 * Passes the flag by value to slot 170.
	 */
	@Override
	public void setAccessible(VariantBool lpw) throws ComException {
		invokeStandardVirtualMethod(170, (byte) 2, new Parameter[] {lpw});
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 121.
	 */
	@Override
	public void setNote(BStr bsFormatType) throws ComException {
		Parameter linkedParameter;

		linkedParameter = bsFormatType == null ? PTR_NULL : new Const(bsFormatType);
		invokeStandardVirtualMethod(121, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Casts the Window2 to Parameter and wraps it in Const for slot 148.
	 */
	@Override
	public void setSelectionRange(Window2 plVal) throws ComException {
		Parameter linkedParameter;

		linkedParameter = plVal == null ? PTR_NULL : new Const((Parameter) plVal);
		invokeStandardVirtualMethod(148, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Reads a string from slot 118. getSuffix reads slot 37.
	 */
	@Override
	public BStr getLanguage() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(118, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	@Override
	public BStr getSuffix() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Reads a date from slot 95 into a new Date holder.
	 */
	@Override
	public Date getEndTime2() throws ComException {
		Date local_Expiry;
		Parameter linkedParameter;

		local_Expiry = new Date();
		linkedParameter = local_Expiry == null ? PTR_NULL : new Pointer(local_Expiry);

		invokeStandardVirtualMethod(95, (byte) 2, new Parameter[] {linkedParameter});
		return local_Expiry;		
	}

	/**
	 * Reads a string from slot 33.
	 */
	@Override
	public BStr getCode() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 36.
	 */
	@Override
	public void setDescriptor(BStr aResultSetID) throws ComException {
		Parameter linkedParameter;

		linkedParameter = aResultSetID == null ? PTR_NULL : new Const(aResultSetID);
		invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Writes through slot 47, while getDueDate reads through slot 41.
	 */
	@Override
	public void setDueDate(Date local_Expiry) throws ComException {
		invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {local_Expiry});					
	}

	/**
	 * Reads a flag from slot 173, the highest slot number used in this class.
	 */
	@Override
	public VariantBool isDefault() throws ComException {
		VariantBool local_Default;
		Parameter linkedParameter;

		local_Default = new VariantBool();
		linkedParameter = local_Default == null ? PTR_NULL : new Pointer(local_Default);

		invokeStandardVirtualMethod(173, (byte) 2, new Parameter[] {linkedParameter});
		return local_Default;
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 117.
	 */
	@Override
	public void setFormat(BStr bsText) throws ComException {
		Parameter linkedParameter;

		linkedParameter = bsText == null ? PTR_NULL : new Const(bsText);
		invokeStandardVirtualMethod(117, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Reads a string from slot 104. getSource and getEmail read slots 93 and 106.
	 */
	@Override
	public BStr getCategory() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(104, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	@Override
	public BStr getSource() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(93, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	@Override
	public BStr getEmail() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(106, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Fills a new AutomationBase through slot 139 and returns it.
	 */
	@Override
	public Document2 getApplication() throws ComException {
		AutomationBase local_MSRDocument2;
		Parameter linkedParameter;

        local_MSRDocument2 = new AutomationBase();
        linkedParameter = local_MSRDocument2 == null ? PTR_NULL :  new Pointer(local_MSRDocument2);

        invokeStandardVirtualMethod(139, (byte) 2, new Parameter[] {linkedParameter});

        return local_MSRDocument2;
	}

	/**
	 * Reads a Date from slot 46. getStartTime2 reads a BStr from slot 130, so the two methods
	 * return different types.
	 */
	@Override
	public Date getStartTime() throws ComException {
		Date local_StartTime;
		Parameter linkedParameter;

		local_StartTime = new Date();
		linkedParameter = local_StartTime == null ? PTR_NULL : new Pointer(local_StartTime);

		invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {linkedParameter});
		return local_StartTime;		
	}

	/**
	 * Passes the flag by value to slot 127. setAutoSave uses slot 86.
	 */
	@Override
	public void setSecure(VariantBool lpw) throws ComException {
		invokeStandardVirtualMethod(127, (byte) 2, new Parameter[] {lpw});
	}

	@Override
	public void setAutoSave(VariantBool lpw) throws ComException {
		invokeStandardVirtualMethod(86, (byte) 2, new Parameter[] {lpw});
	}

	/**
	 * Passes the Variant as given to slot 155.
	 */
	@Override
	public void setArgument(Variant bAdd) throws ComException {
		invokeStandardVirtualMethod(155, (byte) 2, new Parameter[] {bAdd});			
	}

	/**
	 * Passes the flag by value to slot 70.
	 */
	@Override
	public void setApproved(VariantBool lpw) throws ComException {
		invokeStandardVirtualMethod(70, (byte) 2, new Parameter[] {lpw});
	}

	/**
	 * Sends the name (a Const, or PTR_NULL when it is null) first and the Variant second to slot
	 * 133. The order matches the native parameter order.
	 */
	@Override
	public void setProperty(BStr sValue, Variant vValue) throws ComException {
		Parameter linkedParameter;

		linkedParameter = sValue == null ? PTR_NULL : new Const(sValue);
		invokeStandardVirtualMethod(133, (byte) 2, new Parameter[] {linkedParameter, vValue});
	}

	/**
	 * Sends a single object to slot 142, which setFonts also uses with an array.
	 */
	@Override
	public void setStyle(IWorksheet local_Font) throws ComException {
		Parameter linkedParameter;

		linkedParameter = local_Font == null ? PTR_NULL : new Const((Parameter) local_Font);
		invokeStandardVirtualMethod(142, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Fills an ObjectDispatch through slot 151.
	 */
	@Override
	public IWorksheet getFont() throws ComException {
		ObjectDispatch local_Font;
		Parameter linkedParameter;

        local_Font = new ObjectDispatch();
        linkedParameter = local_Font == null ? PTR_NULL :  new Pointer(local_Font);

        invokeStandardVirtualMethod(151, (byte) 2, new Parameter[] {linkedParameter});

        return local_Font;
	}

	/**
	 * Passes the flag by value to slot 90.
	 */
	@Override
	public void setRequiredFlag(VariantBool lpw) throws ComException {
		invokeStandardVirtualMethod(90, (byte) 2, new Parameter[] {lpw});
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 94.
	 */
	@Override
	public void setHeader(BStr aServerID) throws ComException {
		Parameter linkedParameter;

		linkedParameter = aServerID == null ? PTR_NULL : new Const(aServerID);
		invokeStandardVirtualMethod(94, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Sends the filter (a Const, or PTR_NULL when it is null) and then a Pointer to a new
	 * AutomationBase to slot 137, and returns that AutomationBase once the native side has filled
	 * it.
	 */
	@Override
	public Document2 filter(IWordDocumentExtDispatch lFilter) throws ComException {
		AutomationBase local_MSRDocument2;
		Parameter linkedParameter;
		Parameter linkedParameter2;

        local_MSRDocument2 = new AutomationBase();
        linkedParameter = lFilter == null ? PTR_NULL : new Const((Parameter) lFilter);
        linkedParameter2 = local_MSRDocument2 == null ? PTR_NULL :  new Pointer(local_MSRDocument2);

        invokeStandardVirtualMethod(137, (byte) 2, new Parameter[] {linkedParameter, linkedParameter2});

        return local_MSRDocument2;
	}

	/**
	 * Fills a DocumentDispatch2 through slot 147. getSelection fills the same wrapper type through
	 * slot 145.
	 */
	@Override
	public Window2 getRange() throws ComException {
		DocumentDispatch2 local_Range;
		Parameter linkedParameter;

        local_Range = new DocumentDispatch2();
        linkedParameter = local_Range == null ? PTR_NULL :  new Pointer(local_Range);

        invokeStandardVirtualMethod(147, (byte) 2, new Parameter[] {linkedParameter});

        return local_Range;
	}

	/**
	 * Reads a flag from slot 19.
	 */
	@Override
	public VariantBool isRequired() throws ComException {
		VariantBool local_Required;
		Parameter linkedParameter;

		local_Required = new VariantBool();
		linkedParameter = local_Required == null ? PTR_NULL : new Pointer(local_Required);

		invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {linkedParameter});
		return local_Required;
	}

	/**
	 * Reads an Int32 from slot 122.
	 */
	@Override
	public Int32 getOrder() throws ComException {
		Int32 local_Order;
		Parameter linkedParameter;

		local_Order = new Int32();
		linkedParameter = local_Order == null ? PTR_NULL : new Pointer(local_Order);

		invokeStandardVirtualMethod(122, (byte) 2, new Parameter[] {linkedParameter});
		return local_Order;		
	}

	/**
	 * Fills a StringDispatch through slot 172 and returns it as a ComDocumentRange.
	 */
	@Override
	public ComDocumentRange getPane() throws ComException {
		StringDispatch local_Pane;
		Parameter linkedParameter;

        local_Pane = new StringDispatch();
        linkedParameter = local_Pane == null ? PTR_NULL :  new Pointer(local_Pane);

        invokeStandardVirtualMethod(172, (byte) 2, new Parameter[] {linkedParameter});

        return local_Pane;
	}

	@Override
	public Int32 getHeight() throws ComException {
		Int32 local_Height;
		Parameter linkedParameter;

		local_Height = new Int32();
		linkedParameter = local_Height == null ? PTR_NULL : new Pointer(local_Height);

		invokeStandardVirtualMethod(163, (byte) 2, new Parameter[] {linkedParameter});
		return local_Height;		
	}

	/**
	 * Casts a single item to Parameter and sends it through slot 159.
	 */
	@Override
	public void setParagraph(DispatchApplicationInterface lItem) throws ComException {
		Parameter linkedParameter;

		linkedParameter = lItem == null ? PTR_NULL : new Const((Parameter) lItem);
		invokeStandardVirtualMethod(159, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Reads an Int32 from slot 167.
	 */
	@Override
	public Int32 getIndex2() throws ComException {
		Int32 local_Index;
		Parameter linkedParameter;

		local_Index = new Int32();
		linkedParameter = local_Index == null ? PTR_NULL : new Pointer(local_Index);

		invokeStandardVirtualMethod(167, (byte) 2, new Parameter[] {linkedParameter});
		return local_Index;		
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 82.
	 */
	@Override
	public void setComments(BStr bsEventType) throws ComException {
		Parameter linkedParameter;

		linkedParameter = bsEventType == null ? PTR_NULL : new Const(bsEventType);
		invokeStandardVirtualMethod(82, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Reads a flag from slot 21.
	 */
	@Override
	public VariantBool isMarked() throws ComException {
		VariantBool local_Marked;
		Parameter linkedParameter;

		local_Marked = new VariantBool();
		linkedParameter = local_Marked == null ? PTR_NULL : new Pointer(local_Marked);

		invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {linkedParameter});
		return local_Marked;
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 131. setLabelText uses slot 162.
	 */
	@Override
	public void setTag(BStr bsDomain) throws ComException {
		Parameter linkedParameter;

		linkedParameter = bsDomain == null ? PTR_NULL : new Const(bsDomain);
		invokeStandardVirtualMethod(131, (byte) 2, new Parameter[] {linkedParameter});
	}

	@Override
	public void setLabelText(BStr bsDir) throws ComException {
		Parameter linkedParameter;

		linkedParameter = bsDir == null ? PTR_NULL : new Const(bsDir);
		invokeStandardVirtualMethod(162, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Passes both arguments as given to slot 156: the WdViewType first, then the Variant. Neither
	 * argument is checked for null.
	 */
	@Override
	public void attach(WdViewType bsFile, Variant vOptions) throws ComException {
		invokeStandardVirtualMethod(156, (byte) 2, new Parameter[] {bsFile, vOptions});						
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 66.
	 */
	@Override
	public void setOwnerName(BStr bsUserName) throws ComException {
		Parameter linkedParameter;

		linkedParameter = bsUserName == null ? PTR_NULL : new Const(bsUserName);
		invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {linkedParameter});
	}

	@Override
	public Window2 getSelection() throws ComException {
		DocumentDispatch2 local_Selection;
		Parameter linkedParameter;

        local_Selection = new DocumentDispatch2();
        linkedParameter = local_Selection == null ? PTR_NULL :  new Pointer(local_Selection);

        invokeStandardVirtualMethod(145, (byte) 2, new Parameter[] {linkedParameter});

        return local_Selection;
	}

	/**
	 * Reads a flag from slot 126.
	 */
	@Override
	public VariantBool isChecked() throws ComException {
		VariantBool local_Checked;
		Parameter linkedParameter;

		local_Checked = new VariantBool();
		linkedParameter = local_Checked == null ? PTR_NULL : new Pointer(local_Checked);

		invokeStandardVirtualMethod(126, (byte) 2, new Parameter[] {linkedParameter});
		return local_Checked;
	}

	/**
	 * Passes the Date as given to slot 49.
	 */
	@Override
	public void setStartTime(Date local_Expiry) throws ComException {
		invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {local_Expiry});					
	}

	/**
	 * Reads a date from slot 42.
	 */
	@Override
	public Date getLastAccessed() throws ComException {
		Date local_LastAccessed;
		Parameter linkedParameter;

		local_LastAccessed = new Date();
		linkedParameter = local_LastAccessed == null ? PTR_NULL : new Pointer(local_LastAccessed);

		invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {linkedParameter});
		return local_LastAccessed;		
	}

	/**
	 * Reads a string from slot 39.
	 */
	@Override
	public BStr getSubfolder() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Reads an Int32 from slot 165.
	 */
	@Override
	public Int32 getTextLength() throws ComException {
		Int32 local_Length;
		Parameter linkedParameter;

		local_Length = new Int32();
		linkedParameter = local_Length == null ? PTR_NULL : new Pointer(local_Length);

		invokeStandardVirtualMethod(165, (byte) 2, new Parameter[] {linkedParameter});
		return local_Length;		
	}

	@Override
	public BStr getStartTime2() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(130, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Reads a date from slot 48.
	 */
	@Override
	public Date getModified() throws ComException {
		Date local_Modified;
		Parameter linkedParameter;

		local_Modified = new Date();
		linkedParameter = local_Modified == null ? PTR_NULL : new Pointer(local_Modified);

		invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {linkedParameter});
		return local_Modified;		
	}

	/**
	 * Reads a string from slot 27. getPath and getLabel read slots 161 and 25.
	 */
	@Override
	public BStr getMessage() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	@Override
	public BStr getPath() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(161, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	@Override
	public BStr getLabel() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Passes the Variant as given to slot 157. getValue reads from a different slot, 98.
	 */
	@Override
	public void setValue(Variant local_Label) throws ComException {
		invokeStandardVirtualMethod(157, (byte) 2, new Parameter[] {local_Label});					
	}

	/**
	 * Passes the flag by value to slot 68. isVisible reads from slot 85.
	 */
	@Override
	public void setVisible(VariantBool lpw) throws ComException {
		invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] {lpw});			
	}

	/**
	 * Reads a string from slot 81.
	 */
	@Override
	public BStr getText() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(81, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Passes two Variants as given, in order, to slot 154.
	 */
	@Override
	public void setRange2(Variant bAdd, Variant bAddTables) throws ComException {
		invokeStandardVirtualMethod(154, (byte) 2, new Parameter[] {bAdd, bAddTables});				
	}

	/**
	 * Fills a new Variant through slot 98. The caller has to inspect the Variant's type before
	 * reading its value.
	 */
	@Override
	public Variant getValue() throws ComException {
		Variant local_Value;
		Parameter linkedParameter;

		local_Value = new Variant();
		linkedParameter = local_Value == null ? PTR_NULL : new Pointer(local_Value);

		invokeStandardVirtualMethod(98, (byte) 2, new Parameter[] {linkedParameter});
		return local_Value;		
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 105.
	 */
	@Override
	public void setFilter(BStr lId) throws ComException {
		Parameter linkedParameter;

		linkedParameter = lId == null ? PTR_NULL : new Const(lId);
		invokeStandardVirtualMethod(105, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 80.
	 */
	@Override
	public void setFooter(BStr clsid) throws ComException {
		Parameter linkedParameter;

		linkedParameter = clsid == null ? PTR_NULL : new Const(clsid);
		invokeStandardVirtualMethod(80, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Reads an Int32 from slot 71.
	 */
	@Override
	public Int32 getCount() throws ComException {
		Int32 local_Count;
		Parameter linkedParameter;

		local_Count = new Int32();
		linkedParameter = local_Count == null ? PTR_NULL : new Pointer(local_Count);

		invokeStandardVirtualMethod(71, (byte) 2, new Parameter[] {linkedParameter});
		return local_Count;		
	}

	/**
	 * Fills a ComQueryDispatch through slot 160 and returns it as a ComCollection.
	 */
	@Override
	public ComCollection getFootnote() throws ComException {
		ComQueryDispatch local_Footnotes;
		Parameter linkedParameter;

        local_Footnotes = new ComQueryDispatch();
        linkedParameter = local_Footnotes == null ? PTR_NULL :  new Pointer(local_Footnotes);

        invokeStandardVirtualMethod(160, (byte) 2, new Parameter[] {linkedParameter});

        return local_Footnotes;		
	}

	/**
	 * Reads a string from slot 17, the lowest slot used for a string getter in this class.
	 */
	@Override
	public BStr getKeywords() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Passes the Date as given to slot 96.
	 */
	@Override
	public void setExpiry(Date local_Expiry) throws ComException {
		invokeStandardVirtualMethod(96, (byte) 2, new Parameter[] {local_Expiry});					
	}

	/**
	 * Reads a string from slot 100.
	 */
	@Override
	public BStr getAddress() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(100, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Passes the flag by value to slot 74.
	 */
	@Override
	public void setPrintable(VariantBool lpw) throws ComException {
		invokeStandardVirtualMethod(74, (byte) 2, new Parameter[] {lpw});			
	}

	/**
	 * Reads a flag from slot 110.
	 */
	@Override
	public VariantBool isOpen() throws ComException {
		VariantBool local_Isopen;
		Parameter linkedParameter;

		local_Isopen = new VariantBool();
		linkedParameter = local_Isopen == null ? PTR_NULL : new Pointer(local_Isopen);

		invokeStandardVirtualMethod(110, (byte) 2, new Parameter[] {linkedParameter});
		return local_Isopen;
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 64.
	 */
	@Override
	public void setSubjectLine(BStr bsFacetId) throws ComException {
		Parameter linkedParameter;

		linkedParameter = bsFacetId == null ? PTR_NULL : new Const(bsFacetId);
		invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {linkedParameter});
	}

	/**
	 * Sends a string, or PTR_NULL when it is null, to slot 129.
	 */
	@Override
	public void setTitle(BStr bsFormatType) throws ComException {
		Parameter linkedParameter;

		linkedParameter = bsFormatType == null ? PTR_NULL : new Const(bsFormatType);
		invokeStandardVirtualMethod(129, (byte) 2, new Parameter[] {linkedParameter});
	}

	@Override
	public BStr getUrl() throws ComException {
		BStr str;
		Parameter linkedParameter;

		str = new BStr();
		linkedParameter = str == null ? PTR_NULL : new Pointer(str);

		invokeStandardVirtualMethod(116, (byte) 2, new Parameter[] {linkedParameter});

		return str;		
	}

	/**
	 * Passes the flag by value to slot 111.
	 */
	@Override
	public void setItalic(VariantBool lpw) throws ComException {
		invokeStandardVirtualMethod(111, (byte) 2, new Parameter[] {lpw});
	}

	// Both values are decoded once, when the class is loaded
	static {
        PROG_ID = StringDecryptor.decrypt("");
        // IID.create converts the decoded text into the IID that getIID returns. Because this runs
        // in the static initializer, the value is fixed before any instance can be created.
        INTERFACE_IID = IID.create(StringDecryptor.decrypt(""));
    }
}
