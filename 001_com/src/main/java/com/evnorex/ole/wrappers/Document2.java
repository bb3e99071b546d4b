/*
 * Document2 declares the dispatch interface for a document. It has paired get_/set_ members for
 * text properties, accessors that return other wrapper interfaces, and actions such as Save,
 * Close, Open, Duplicate and InsertText. Text crosses the boundary as BStr and loosely typed
 * arguments as Variant. An implementing class must supply every method, and each may throw
 * ComException when the COM call fails.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.WorksheetDispatch;
import com.evnorex.ole.automation2.ChartType;

public interface Document2 extends IDispatch {
    /**
     * Computed once, when the interface initializes, and shared by every implementation of
     * Document2.
     */
    public static final String INTERFACE_ID = StringDecryptor.decryptXorString("");

        /**
         * get_Application returns an AlignmentType wrapper, while set_Application further down
         * takes a BStr, so reading and writing use different types.
         */
        public AlignmentType get_Application() throws ComException;

        /**
         * Author is write-only here: no get_Author is declared.
         */
        public void set_Author(BStr lpStringParam) throws ComException;

        public BStr get_Path() throws ComException;

        public BStr get_Title() throws ComException;

        public BStr get_Subject() throws ComException;

        public BStr get_Keywords() throws ComException;

        /**
         * Title has both get_Title and set_Title, both using BStr, so a caller can read back what
         * it wrote.
         */
        public void set_Title(BStr lpStringParam) throws ComException;

        public BStr get_Comments() throws ComException;

        public IDispatch get_Parent() throws ComException;

        public WorkbookWrapper3 get_PageSetup() throws ComException;

        public BStr get_HyperlinkBase() throws ComException;

        /**
         * AttachEventsEx takes a raw IUnknown, while AttachEvent takes a Variant; the two are
         * separate methods with different parameter types.
         */
        public void AttachEventsEx(IUnknown a1) throws ComException;

        public void set_Password(BStr lpStringParam) throws ComException;

        public ApplicationDispatchFull get_Tables() throws ComException;

        public BStr get_Sections() throws ComException;

        /**
         * get_Source returns ChartType from the automation2 package rather than a type from this
         * package.
         */
        public ChartType get_Source() throws ComException;

        public BStr get_Styles() throws ComException;

        public BStr get_Archive() throws ComException;

        public BStr get_Content() throws ComException;

        public void set_Content(BStr lpStringParam) throws ComException;

        /**
         * Duplicate returns a Document2, so the result supports the same members as the receiver;
         * Open does the same.
         */
        public Document2 Duplicate() throws ComException;

        /**
         * FormatDate takes a COM Date, an Int32 format code and a Variant of options, and returns
         * the formatted text as a BStr.
         */
        public BStr FormatDate(Date date, Int32 format, Variant options) throws ComException;

        /**
         * Save and Close take no arguments and return nothing, so a failure shows up only as a
         * ComException.
         */
        public void Save() throws ComException;

        public ListsDispatch get_Lists() throws ComException;

        public BStr get_LanguageDetected() throws ComException;

        public void set_Category(BStr lpStringParam) throws ComException;

        public BStr get_Location() throws ComException;

        public void set_Location(BStr lpStringParam) throws ComException;

        public BStr get_Company() throws ComException;

        public void set_Path(BStr lpStringParam) throws ComException;

        /**
         * get_Hyperlinks returns RangeDispatch, whereas get_Tables returns
         * ApplicationDispatchFull; each accessor has its own wrapper type.
         */
        public RangeDispatch get_Hyperlinks() throws ComException;

        public void set_Summary(BStr lpStringParam) throws ComException;

        /**
         * set_Range takes two Variants, while get_Range returns an ApplicationDispatch2, so the
         * setter is not the inverse of the getter in shape.
         */
        public void set_Range(Variant lpVariantParam1, Variant lpVariantParam2) throws ComException;

        public void set_ReadingModeLayoutFrozen(BStr lpStringParam) throws ComException;

        public void set_Lists(BStr lpStringParam) throws ComException;

        public void set_Application(BStr lpStringParam) throws ComException;

        public void set_GrammarChecked(BStr lpStringParam) throws ComException;

        /**
         * Members without the public modifier, such as set_TemplateName, set_ActiveStyle,
         * set_FooterText and set_HeaderText, are still public because they are interface members.
         */
        void set_TemplateName(BStr a1) throws ComException;

        public BStr get_Summary() throws ComException;

        public Document2 Open() throws ComException;

        public ErrorCodeEnum Get_Windows() throws ComException;

        public void set_Filename(BStr lpStringParam) throws ComException;

        public BStr get_Filter() throws ComException;

        public BStr get_Header() throws ComException;

        public void set_ActiveWindow(BStr lpStringParam) throws ComException;

        public void set_Name(BStr lpStringParam) throws ComException;

        public BStr get_Tags() throws ComException;

        public BStr get_Language() throws ComException;

        /**
         * get_Range, get_ActiveRange and RangeByRange all return ApplicationDispatch2.
         */
        public ApplicationDispatch2 get_Range() throws ComException;

        void set_ActiveStyle(BStr a1) throws ComException;

        public void AttachEvent(Variant lpVariantParam) throws ComException;

        public BStr get_Bookmarks() throws ComException;

        public BStr get_XMLNamespaces() throws ComException;

        /**
         * get_XMLSchemaReferences hands back a bare IUnknown, which carries no dispatch methods of
         * its own.
         */
        public IUnknown get_XMLSchemaReferences() throws ComException;

        void set_FooterText(BStr a1) throws ComException;

        void set_HeaderText(BStr a1) throws ComException;

        public BStr Get_Links() throws ComException;

        public BStr get_Count() throws ComException;

        public ApplicationDispatch2 get_ActiveRange() throws ComException;

        /**
         * get_ActiveSheet returns WorksheetDispatch from the automation2 package.
         */
        public WorksheetDispatch get_ActiveSheet() throws ComException;

        /**
         * get_Lists1 returns Document6 and is a separate member from get_Lists, which returns
         * ListsDispatch.
         */
        public Document6 get_Lists1() throws ComException;

        /**
         * AddItems passes any number of IUnknown references in a single call as an array.
         */
        public void AddItems(IUnknown[] a1) throws ComException;

        public BStr get_GrammarChecked() throws ComException;

        public void set_Comment(BStr lpStringParam) throws ComException;

        public BStr get_List() throws ComException;

        public BStr get_Description() throws ComException;

        public void set_Description(BStr lpStringParam) throws ComException;

        public void Close() throws ComException;

        /**
         * The text to insert is passed as a BStr, and nothing is returned.
         */
        public void InsertText(BStr a1) throws ComException;

        public ApplicationDispatch2 RangeByRange() throws ComException;
}
