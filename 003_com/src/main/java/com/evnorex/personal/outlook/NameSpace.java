/*
 * Exposes one COM dispatch interface, identified by a fixed interface ID, as a Java wrapper with
 * typed getters. Each getter builds an empty result wrapper and passes its address to the native
 * method at a fixed vtable slot. The COM object then fills that wrapper, and the getter returns
 * it. The wrapper itself is either bound to an existing COM object or created from a class ID by
 * one of the constructors. Apart from the cached interface ID it keeps no state of its own, so
 * getters can be called in any order and each call does a fresh native round trip.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.AccountInterface;
import com.evnorex.personal.outlook.api.ApplicationDispatchInterface;
import com.evnorex.personal.outlook.api.ConditionCollectionApi;
import com.evnorex.personal.outlook.api.EnabledInterface;
import com.evnorex.personal.outlook.api.AddressProperty;
import com.evnorex.personal.outlook.api.AddressEntryProperty;
import com.evnorex.personal.outlook.api.ControlInterface2;
import com.evnorex.personal.outlook.api.AddressListProperty;
import com.evnorex.personal.outlook.api.ImportanceProperty;
import com.evnorex.personal.outlook.api.MessageTextProperty;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.Session2;

public class NameSpace extends IDispatchImpl implements ConditionCollectionApi {

    /**
     * GUID text of the interface this wrapper stands for. It is public so other code can name the
     * same interface, and it is parsed once into interfaceId below.
     */
    public static final String INTERFACE_IDENTIFIER = "{000630D8-0000-0000-C000-000000000046}";

    /**
     * Parsed once when the class loads, so getIID returns the same IID object on every call
     * instead of building a new one each time.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Leaves the wrapper unbound to any COM object. The getters below use the same no-argument
     * form for the objects they hand to a native call to be filled.
     */
    public NameSpace() {
    }

    /**
     * Wraps the COM object already held by another wrapper. It is protected, so only subclasses
     * and this package can create a NameSpace this way.
     */
    protected NameSpace(IUnknownImpl that) throws ComException {
        super(that);
    }

    /**
     * Returns the cached ID rather than a new one, so every NameSpace instance reports the
     * identical IID object.
     */
    public IID getIID() {
        return interfaceId;
    }

    /**
     * Wraps any IUnknown, so an interface pointer obtained elsewhere can be used through this
     * interface's methods.
     */
    public NameSpace(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given server context, instead of wrapping
     * one that already exists.
     */
    public NameSpace(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Same as the previous constructor, but also passes an outer unknown, which in COM makes the
     * new object part of an aggregate controlled by that outer object.
     */
    public NameSpace(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 is the first slot after IUnknown's three (0 to 2) and IDispatch's four (3 to 6), and
     * the getters here take slots 7 through 37 in file order. Each number must match the
     * interface's own vtable position, not just a getter's place in this file, or the call reaches
     * a different method.
     */
    public Application getApplication() throws ComException {
        final OutlookApplication outlookApplication = new OutlookApplication();
        // The Pointer passes the address of the fresh wrapper as the out-parameter, and the callee
        // stores the interface it returns there. The object returned on the next line is therefore
        // the one the COM call filled. If the call fails, ComException propagates and the empty
        // wrapper is dropped.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
                outlookApplication == null ? PTR_NULL : new Pointer(outlookApplication)});
        return outlookApplication;
    }

    public ClassProperty getFolder() throws ComException {
        final ClassProperty classProperty = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
                classProperty == null ? PTR_NULL : new Pointer(classProperty)});
        return classProperty;
    }

    public Session getSession() throws ComException {
        final SessionObject sessionObject = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
                sessionObject == null ? PTR_NULL : new Pointer(sessionObject)});
        return sessionObject;
    }

    /**
     * The parent comes back as a plain IDispatchImpl, so only IDispatch methods are available on
     * it without a further interface query.
     */
    public IDispatch getParent() throws ComException {
        final IDispatchImpl dispatch = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
                dispatch == null ? PTR_NULL : new Pointer(dispatch)});
        return dispatch;
    }

    /**
     * The count arrives in an Int32 that the call fills in place, not as a Java int; its value is
     * read from that object after the call.
     */
    public Int32 getCount() throws ComException {
        final Int32 int32 = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
                int32 == null ? PTR_NULL : new Pointer(int32)});
        return int32;
    }

    /**
     * The index goes in before the out-pointer, matching the argument order of slot 12. It is
     * passed through unchanged, so any range check on it is left to the COM side.
     */
    public EnabledInterface getItem(Int32 int32) throws ComException {
        final EnabledDispatch enabledDispatch = new EnabledDispatch();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
                int32,
                enabledDispatch == null ? PTR_NULL : new Pointer(enabledDispatch)});
        return enabledDispatch;
    }

    /**
     * Slots 13, 14 and 16 through 20 all return an EnabledDispatch. Each call builds its own
     * wrapper, so two calls, even to the same slot, never share a result object.
     */
    public EnabledInterface getCc() throws ComException {
        final EnabledDispatch enabledDispatch = new EnabledDispatch();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
                enabledDispatch == null ? PTR_NULL : new Pointer(enabledDispatch)});
        return enabledDispatch;
    }

    public EnabledInterface getHasAttachment() throws ComException {
        final EnabledDispatch hasAttachment = new EnabledDispatch();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
                hasAttachment == null ? PTR_NULL : new Pointer(hasAttachment)});
        return hasAttachment;
    }

    /**
     * Slot 15 fills a RuleImpl, which is returned through its ImportanceProperty type.
     */
    public ImportanceProperty getImportance() throws ComException {
        final RuleImpl ruleImpl = new RuleImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
                ruleImpl == null ? PTR_NULL : new Pointer(ruleImpl)});
        return ruleImpl;
    }

    public EnabledInterface getMeetingInviteOrUpdate() throws ComException {
        final EnabledDispatch enabledDispatch = new EnabledDispatch();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
                enabledDispatch == null ? PTR_NULL : new Pointer(enabledDispatch)});
        return enabledDispatch;
    }

    public EnabledInterface getNotTo() throws ComException {
        final EnabledDispatch enabledDispatch = new EnabledDispatch();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
                enabledDispatch == null ? PTR_NULL : new Pointer(enabledDispatch)});
        return enabledDispatch;
    }

    public EnabledInterface getOnlyToMe() throws ComException {
        final EnabledDispatch getOnlyToMe = new EnabledDispatch();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
                getOnlyToMe == null ? PTR_NULL : new Pointer(getOnlyToMe)});
        return getOnlyToMe;
    }

    public EnabledInterface getToMe() throws ComException {
        final EnabledDispatch enabledDispatch = new EnabledDispatch();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
                enabledDispatch == null ? PTR_NULL : new Pointer(enabledDispatch)});
        return enabledDispatch;
    }

    public EnabledInterface getToOrCc() throws ComException {
        final EnabledDispatch enabledDispatch = new EnabledDispatch();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
                enabledDispatch == null ? PTR_NULL : new Pointer(enabledDispatch)});
        return enabledDispatch;
    }

    /**
     * Slot 21 fills an OutlookRoot, which is exposed to callers as an AccountInterface.
     */
    public AccountInterface getAccount() throws ComException {
        final OutlookRoot rootApi = new OutlookRoot();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
                rootApi == null ? PTR_NULL : new Pointer(rootApi)});
        return rootApi;
    }

    /**
     * Slots 22, 23, 27 and 31 all fill a RuleDispatch2 typed as MessageTextProperty. Only the slot
     * number tells these four getters apart.
     */
    public MessageTextProperty getBody() throws ComException {
        final RuleDispatch2 ruleDispatch2 = new RuleDispatch2();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
                ruleDispatch2 == null ? PTR_NULL : new Pointer(ruleDispatch2)});
        return ruleDispatch2;
    }

    public MessageTextProperty getBodyOrSubject() throws ComException {
        final RuleDispatch2 ruleDispatch2 = new RuleDispatch2();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{
                ruleDispatch2 == null ? PTR_NULL : new Pointer(ruleDispatch2)});
        return ruleDispatch2;
    }

    /**
     * Slot 24 fills a SessionInterfaceImpl, returned as an ApplicationDispatchInterface.
     */
    public ApplicationDispatchInterface getCategory() throws ComException {
        final SessionInterfaceImpl sessionInterface = new SessionInterfaceImpl();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{
                sessionInterface == null ? PTR_NULL : new Pointer(sessionInterface)});
        return sessionInterface;
    }

    /**
     * Slot 25 fills a RuleWrapper, which callers see only through Session2.
     */
    public Session2 getFormName() throws ComException {
        final RuleWrapper ruleWrapper = new RuleWrapper();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{
                ruleWrapper == null ? PTR_NULL : new Pointer(ruleWrapper)});
        return ruleWrapper;
    }

    /**
     * Slots 26 and 32 both fill a RuleCondition typed as AddressProperty, so the two results share
     * one Java type but come from different native methods.
     */
    public AddressProperty getFrom() throws ComException {
        final RuleCondition ruleCondition = new RuleCondition();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
                ruleCondition == null ? PTR_NULL : new Pointer(ruleCondition)});
        return ruleCondition;
    }

    public MessageTextProperty getMessageHeader() throws ComException {
        final RuleDispatch2 ruleDispatch2 = new RuleDispatch2();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{
                ruleDispatch2 == null ? PTR_NULL : new Pointer(ruleDispatch2)});
        return ruleDispatch2;
    }

    /**
     * Slots 28 and 29 both fill a FolderDispatch returned as AddressEntryProperty. As with the
     * other paired getters, only the slot number separates them.
     */
    public AddressEntryProperty getRecipientAddress() throws ComException {
        final FolderDispatch folderDispatch = new FolderDispatch();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
                folderDispatch == null ? PTR_NULL : new Pointer(folderDispatch)});
        return folderDispatch;
    }

    public AddressEntryProperty getSenderAddress() throws ComException {
        final FolderDispatch folderDispatch = new FolderDispatch();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{
                folderDispatch == null ? PTR_NULL : new Pointer(folderDispatch)});
        return folderDispatch;
    }

    /**
     * Slot 30 is the only one here that fills a SearchConditionDispatch, exposed as
     * AddressListProperty.
     */
    public AddressListProperty getSenderInAddressList() throws ComException {
        final SearchConditionDispatch searchConditionDispatch = new SearchConditionDispatch();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{
                searchConditionDispatch == null ? PTR_NULL : new Pointer(searchConditionDispatch)});
        return searchConditionDispatch;
    }

    public MessageTextProperty getSubject() throws ComException {
        final RuleDispatch2 ruleDispatch2 = new RuleDispatch2();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{
                ruleDispatch2 == null ? PTR_NULL : new Pointer(ruleDispatch2)});
        return ruleDispatch2;
    }

    public AddressProperty getSentTo() throws ComException {
        final RuleCondition ruleCondition = new RuleCondition();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{
                ruleCondition == null ? PTR_NULL : new Pointer(ruleCondition)});
        return ruleCondition;
    }

    /**
     * Slots 33 through 36 return to the EnabledDispatch pattern used for slots 13 to 20, with the
     * same out-parameter handling.
     */
    public EnabledInterface getOnLocalMachine() throws ComException {
        final EnabledDispatch enabledDispatch = new EnabledDispatch();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{
                enabledDispatch == null ? PTR_NULL : new Pointer(enabledDispatch)});
        return enabledDispatch;
    }

    public EnabledInterface getOnOtherMachine() throws ComException {
        final EnabledDispatch enabledDispatch = new EnabledDispatch();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{
                enabledDispatch == null ? PTR_NULL : new Pointer(enabledDispatch)});
        return enabledDispatch;
    }

    public EnabledInterface getAnyCategory() throws ComException {
        final EnabledDispatch enabledDispatch = new EnabledDispatch();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{
                enabledDispatch == null ? PTR_NULL : new Pointer(enabledDispatch)});
        return enabledDispatch;
    }

    public EnabledInterface getFromAnyRssFeed() throws ComException {
        final EnabledDispatch enabledDispatch = new EnabledDispatch();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{
                enabledDispatch == null ? PTR_NULL : new Pointer(enabledDispatch)});
        return enabledDispatch;
    }

    /**
     * Slot 37 is the last slot wrapped here and the only one that fills a ControlDispatch2.
     */
    public ControlInterface2 getFromRssFeed() throws ComException {
        final ControlDispatch2 controlDispatch2 = new ControlDispatch2();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{
                controlDispatch2 == null ? PTR_NULL : new Pointer(controlDispatch2)});
        return controlDispatch2;
    }

    /**
     * Builds a new NameSpace around this wrapper through one of the wrapping constructors instead
     * of calling Object.clone. For that reason it declares no CloneNotSupportedException and needs
     * no cast by callers beyond the Object return type.
     */
    public Object clone() {
        return new NameSpace(this);
    }
}
