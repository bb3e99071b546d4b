package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * The <code>DocumentAccessor</code> derives from the
 * {@link ApplicationDispatch} interface.
 */
public interface DocumentAccessor extends ApplicationDispatch {
    /** Identifier string of this interface. */
    public static final String lookupName = StringDecryptor.decryptXorString("");

    /**
     * Checks for the given <b>name</b> and <b>value</b>.
     *
     * @param name  input parameter.
     * @param value  input parameter.
     * @return value returned by the method
     * @throws ComException  if the COM call fails
     */
    VariantBool contains(BStr name, BStr value) throws ComException;

    /**
     * Sets the name.
     *
     * @param name  specifies the new name
     * @throws ComException  if the COM call fails
     */
    void setName(BStr name) throws ComException;

    /**
     * Retrieves the range for the given <b>mode</b>.
     *
     * @param mode  input parameter.
     * @return object reference returned by the method
     * @throws ComException  if the COM call fails
     */
    RangeDispatch2 getRange(FormatEnum mode) throws ComException;

    /**
     * Retrieves the range with the given <b>name</b> and <b>index</b>.
     *
     * @param name  input parameter.
     * @param index  input parameter.
     * @return object reference returned by the method
     * @throws ComException  if the COM call fails
     */
    RangeDispatch2 getRangeByName(BStr name, Variant index) throws ComException;

    /**
     * Sets the visibility.
     *
     * @param visible  specifies the new visibility
     * @throws ComException  if the COM call fails
     */
    void setVisible(VariantBool visible) throws ComException;

    /**
     * Retrieves the window.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    WindowDispatch getWindow() throws ComException;

    /**
     * Retrieves the kind.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    ObjectKindEnum getKind() throws ComException;

    /**
     * Refreshes the document.
     *
     * @throws ComException  if the COM call fails
     */
    void refresh() throws ComException;

    /**
     * Retrieves the used range.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    RangeDispatch2 getUsedRange() throws ComException;

    /**
     * Retrieves the selection.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    RangeDispatch2 getSelection() throws ComException;

    /**
     * Retrieves the caption.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    BStr getCaption() throws ComException;

    /**
     * Retrieves the data range.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    RangeDispatch2 getDataRange() throws ComException;

    /**
     * Retrieves the read-only flag.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    VariantBool isReadOnly() throws ComException;

    /**
     * Retrieves the path.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    BStr getPath() throws ComException;

    /**
     * Opens the item at the given <b>path</b>.
     *
     * @param path  input parameter.
     * @param readOnly  input parameter.
     * @return object reference returned by the method
     * @throws ComException  if the COM call fails
     */
    ApplicationInterface2 openItem(BStr path, Variant readOnly) throws ComException;

    /**
     * Retrieves the application.
     *
     * @return value
     * @throws ComException  if the COM call fails
     */
    ApplicationDispatch3 getApplication() throws ComException;

    /**
     * Sets the path.
     *
     * @param path  specifies the new path
     * @throws ComException  if the COM call fails
     */
    void setPath(BStr path) throws ComException;
}
