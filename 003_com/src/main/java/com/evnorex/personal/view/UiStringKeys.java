/*
 * Holds the resource-bundle keys for the program's visible text as public static String constants,
 * together with a lazily created singleton that loads the matching bundle and looks texts up by
 * those keys. Callers obtain the instance through getInstance, whose first call runs the
 * constructor: it loads the bundle named by bundleName for the default locale, prints locale,
 * language-file and encoding details, and may reset the default locale for Turkish. The loaded
 * bundle is then shared by the lookup methods, which strip or locate a single '&' mnemonic marker
 * in a stored text. replaceText is a separate helper that swaps a placeholder in any string and
 * never touches the bundle.
 */
package com.evnorex.personal.view;

import java.util.Locale;
import java.util.ResourceBundle;
import org.apache.commons.lang.StringUtils;

// String key constants used for the file, edit, thought, and paste-related menu and dialog texts.
public class UiStringKeys {




    //Main menu and other strings
    public static final String language = "LANGUAGE";
    /**
     * Keys with no menu or dialog prefix are used like every other constant here: they are passed
     * to an instance method such as getTextWithoutMnemonic. The bundle must hold the key string
     * exactly, since ResourceBundle.getString throws MissingResourceException for an unknown key.
     * The LANGUAGE key just above is also read by the constructor through the literal "LANGUAGE",
     * so removing it from the bundle makes construction, and with it getInstance, fail.
     */
    public static final String brainExistsTitle = "BRAIN_EXISTS_TITLE";
    public static final String brainExistsText = "BRAIN_EXISTS_TEXT";
    /**
     * BRAIN_ALREADY_OPEN has neither a _TITLE nor a _TEXT suffix, unlike the two keys above, so it
     * is a single entry and not a third member of that title/text pair.
     */
    public static final String brainAlreadyOpen = "BRAIN_ALREADY_OPEN";

    /**
     * File menu keys are built as MAINMENU_FILE_ plus the item in upper snake case plus _TEXT or
     * _DESCRIPTION, and each item from New Brain to Close Brain has both. The menu title key has
     * no _DESCRIPTION partner. Every field here is static final with a literal value, so it is a
     * compile-time constant: other classes compile the string itself into their own code, and a
     * changed value takes effect there only once those classes are recompiled.
     */
    public static final String mainMenuFileText = "MAINMENU_FILE_TEXT";
    public static final String mainMenuFileNewBrainText = "MAINMENU_FILE_NEW_BRAIN_TEXT";
    public static final String mainMenuFileNewBrainDescription = "MAINMENU_FILE_NEW_BRAIN_DESCRIPTION";
    public static final String mainMenuFileOpenBrainText = "MAINMENU_FILE_OPEN_BRAIN_TEXT";
    public static final String mainMenuFileOpenBrainDescription = "MAINMENU_FILE_OPEN_BRAIN_DESCRIPTION";
    public static final String mainMenuFileRenameBrainText = "MAINMENU_FILE_RENAME_BRAIN_TEXT";
    public static final String mainMenuFileRenameBrainDescription = "MAINMENU_FILE_RENAME_BRAIN_DESCRIPTION";
    /**
     * BRAINZIP is written as one word in the key, matching the field's Brainzip; a bundle entry
     * written as BRAIN_ZIP would not be found by this lookup.
     */
    public static final String mainMenuFileCreateBrainzipText = "MAINMENU_FILE_CREATE_BRAINZIP_TEXT";
    public static final String mainMenuFileCreateBrainzipDescription = "MAINMENU_FILE_CREATE_BRAINZIP_DESCRIPTION";
    public static final String mainMenuFileCloseBrainText = "MAINMENU_FILE_CLOSE_BRAIN_TEXT";
    public static final String mainMenuFileCloseBrainDescription = "MAINMENU_FILE_CLOSE_BRAIN_DESCRIPTION";

    /**
     * Print and Print Setup each have a _TEXT/_DESCRIPTION pair. MAINMENU_FILE_IMPORT_TEXT names
     * the Import submenu itself and has no description; the entries under it all carry the longer
     * MAINMENU_FILE_IMPORT_ prefix followed by the source name.
     */
    public static final String mainMenuFilePrintText = "MAINMENU_FILE_PRINT_TEXT";
    public static final String mainMenuFilePrintDescription = "MAINMENU_FILE_PRINT_DESCRIPTION";
    public static final String mainMenuFilePrintSetupText = "MAINMENU_FILE_PRINT_SETUP_TEXT";
    public static final String mainMenuFilePrintSetupDescription = "MAINMENU_FILE_PRINT_SETUP_DESCRIPTION";
    public static final String mainMenuFileImportText = "MAINMENU_FILE_IMPORT_TEXT";
    public static final String mainMenuFileImportFolderText = "MAINMENU_FILE_IMPORT_FOLDER_TEXT";
    public static final String mainMenuFileImportFolderDescription = "MAINMENU_FILE_IMPORT_FOLDER_DESCRIPTION";
    public static final String mainMenuFileImportIeFavoritesText = "MAINMENU_FILE_IMPORT_IE_FAVORITES_TEXT";
    public static final String mainMenuFileImportIeFavoritesDescription = "MAINMENU_FILE_IMPORT_IE_FAVORITES_DESCRIPTION";
    public static final String mainMenuFileImportFirefoxBookmarksText = "MAINMENU_FILE_IMPORT_FIREFOX_BOOKMARKS_TEXT";
    public static final String mainMenuFileImportFirefoxBookmarksDescription = "MAINMENU_FILE_IMPORT_FIREFOX_BOOKMARKS_DESCRIPTION";
    public static final String mainMenuFileImportPbXmlFileText = "MAINMENU_FILE_IMPORT_PB_XML_FILE_TEXT";
    public static final String mainMenuFileImportPbXmlFileDescription = "MAINMENU_FILE_IMPORT_PB_XML_FILE_DESCRIPTION";

    /**
     * The next import entries sit apart from the first run of Import items but share the
     * MAINMENU_FILE_IMPORT_ prefix; position in this class has no effect on lookup, only the key
     * string does.
     */
    public static final String mainMenuFileImportMindmanagerXmlText = "MAINMENU_FILE_IMPORT_MINDMANAGER_XML_TEXT";
    public static final String mainMenuFileImportMindmanagerXmlDescription = "MAINMENU_FILE_IMPORT_MINDMANAGER_XML_DESCRIPTION";

    public static final String mainMenuFileImportBrnFileText = "MAINMENU_FILE_IMPORT_BRN_FILE_TEXT";
    public static final String mainMenuFileImportBrnFileDescription = "MAINMENU_FILE_IMPORT_BRN_FILE_DESCRIPTION";

    /**
     * Unlike the other menu text keys, this one has no _TEXT suffix, and the field likewise has no
     * Text suffix. Its description partner below keeps the _DESCRIPTION suffix, so the two keys
     * differ by more than their final segment.
     */
    public static final String mainMenuFileImportCancelImport = "MAINMENU_FILE_IMPORT_CANCEL_IMPORT";
    public static final String mainMenuFileImportCancelImportDescription = "MAINMENU_FILE_IMPORT_CANCEL_IMPORT_DESCRIPTION";

    /**
     * MAINMENU_FILE_EXPORT_TEXT is the Export submenu title with no description. Each export entry
     * after it, including Cancel Export, has a matching _TEXT/_DESCRIPTION pair under the
     * MAINMENU_FILE_EXPORT_ prefix.
     */
    public static final String mainMenuFileExportText = "MAINMENU_FILE_EXPORT_TEXT";
    public static final String mainMenuFileExportCancelExportText = "MAINMENU_FILE_EXPORT_CANCEL_EXPORT_TEXT";
    public static final String mainMenuFileExportCancelExportDescription = "MAINMENU_FILE_EXPORT_CANCEL_EXPORT_DESCRIPTION";
    public static final String mainMenuFileExportXmlText = "MAINMENU_FILE_EXPORT_XML_TEXT";
    public static final String mainMenuFileExportXmlDescription = "MAINMENU_FILE_EXPORT_XML_DESCRIPTION";
    public static final String mainMenuFileExportHtmlText = "MAINMENU_FILE_EXPORT_HTML_TEXT";
    public static final String mainMenuFileExportHtmlDescription = "MAINMENU_FILE_EXPORT_HTML_DESCRIPTION";
    public static final String mainMenuFileExportPbXmlText = "MAINMENU_FILE_EXPORT_PB_XML_TEXT";
    public static final String mainMenuFileExportPbXmlDescription = "MAINMENU_FILE_EXPORT_PB_XML_DESCRIPTION";
    public static final String mainMenuFileExportPbaText = "MAINMENU_FILE_EXPORT_PBA_TEXT";
    public static final String mainMenuFileExportPbaDescription = "MAINMENU_FILE_EXPORT_PBA_DESCRIPTION";

    /**
     * Utilities submenu title; it has no description, while each of the eight utility entries that
     * follow, from Statistics to Rebuild Database, has both a _TEXT and a _DESCRIPTION key.
     */
    public static final String mainMenuFileUtilitiesText = "MAINMENU_FILE_UTILITIES_TEXT";

    public static final String mainMenuFileUtilitiesStatisticsText = "MAINMENU_FILE_UTILITIES_STATISTICS_TEXT";
    public static final String mainMenuFileUtilitiesStatisticsDescription = "MAINMENU_FILE_UTILITIES_STATISTICS_DESCRIPTION";
    public static final String mainMenuFileUtilitiesVerifyText = "MAINMENU_FILE_UTILITIES_VERIFY_TEXT";
    public static final String mainMenuFileUtilitiesVerifyDescription = "MAINMENU_FILE_UTILITIES_VERIFY_DESCRIPTION";
    public static final String mainMenuFileUtilitiesRebuildSearchIndexText = "MAINMENU_FILE_UTILITIES_REBUILD_SEARCH_INDEX_TEXT";
    public static final String mainMenuFileUtilitiesRebuildSearchIndexDescription = "MAINMENU_FILE_UTILITIES_REBUILD_SEARCH_INDEX_DESCRIPTION";
    public static final String mainMenuFileUtilitiesRebuildInstantSearchIndexText = "MAINMENU_FILE_UTILITIES_REBUILD_INSTANT_SEARCH_INDEX_TEXT";
    public static final String mainMenuFileUtilitiesRebuildInstantSearchIndexDescription = "MAINMENU_FILE_UTILITIES_REBUILD_INSTANT_SEARCH_INDEX_DESCRIPTION";
    /**
     * WEB_PAGES is two segments in these menu keys; the index dialog keys further down spell the
     * same words as WEBPAGES, so each key has to be used exactly as written.
     */
    public static final String mainMenuFileUtilitiesUpdateWebPagesIndexText = "MAINMENU_FILE_UTILITIES_UPDATE_WEB_PAGES_INDEX_TEXT";
    public static final String mainMenuFileUtilitiesUpdateWebPagesIndexDescription = "MAINMENU_FILE_UTILITIES_UPDATE_WEB_PAGES_INDEX_DESCRIPTION";
    public static final String mainMenuFileUtilitiesRebuildIconCacheText = "MAINMENU_FILE_UTILITIES_REBUILD_ICON_CACHE_TEXT";
    public static final String mainMenuFileUtilitiesRebuildIconCacheDescription = "MAINMENU_FILE_UTILITIES_REBUILD_ICON_CACHE_DESCRIPTION";
    public static final String mainMenuFileUtilitiesClearThoughtActivationsText = "MAINMENU_FILE_UTILITIES_CLEAR_THOUGHT_ACTIVATIONS_TEXT";
    public static final String mainMenuFileUtilitiesClearThoughtActivationsDescription = "MAINMENU_FILE_UTILITIES_CLEAR_THOUGHT_ACTIVATIONS_DESCRIPTION";
    public static final String mainMenuFileUtilitiesRebuildDatabaseText = "MAINMENU_FILE_UTILITIES_REBUILD_DATABASE_TEXT";
    public static final String mainMenuFileUtilitiesRebuildDatabaseDescription = "MAINMENU_FILE_UTILITIES_REBUILD_DATABASE_DESCRIPTION";

    /**
     * The recent-brain entry has only a description key in this class, with no text partner beside
     * it; the Exit entry that follows is an ordinary pair.
     */
    public static final String mainMenuFileOpenRecentBrainDescription = "MAINMENU_FILE_OPEN_RECENT_BRAIN_DESCRIPTION";
    public static final String mainMenuFileExitText = "MAINMENU_FILE_EXIT_TEXT";
    public static final String mainMenuFileExitDescription = "MAINMENU_FILE_EXIT_DESCRIPTION";

    /**
     * Four more import entries, each with a _TEXT/_DESCRIPTION pair under MAINMENU_FILE_IMPORT_;
     * they are declared after Exit but belong with the Import keys by prefix.
     */
    public static final String mainMenuFileImportOpmlXmlText = "MAINMENU_FILE_IMPORT_OPML_XML_TEXT";
    public static final String mainMenuFileImportOpmlXmlDescription = "MAINMENU_FILE_IMPORT_OPML_XML_DESCRIPTION";
    public static final String mainMenuFileImportFreemindXmlText = "MAINMENU_FILE_IMPORT_FREEMIND_XML_TEXT";
    public static final String mainMenuFileImportFreemindXmlDescription = "MAINMENU_FILE_IMPORT_FREEMIND_XML_DESCRIPTION";
    public static final String mainMenuFileImportWordText = "MAINMENU_FILE_IMPORT_WORD_TEXT";
    public static final String mainMenuFileImportWordDescription = "MAINMENU_FILE_IMPORT_WORD_DESCRIPTION";
    public static final String mainMenuFileImportOwlText = "MAINMENU_FILE_IMPORT_OWL_TEXT";
    public static final String mainMenuFileImportOwlDescription = "MAINMENU_FILE_IMPORT_OWL_DESCRIPTION";

    /**
     * Two further utility entries share the MAINMENU_FILE_UTILITIES_ prefix with the group above;
     * Replace Attachment Locations and Restore Database each come as a text/description pair.
     */
    public static final String mainMenuFileUtilitiesReplaceAttachmentLocationsText = "MAINMENU_FILE_UTILITIES_REPLACE_ATTACHMENT_LOCATIONS_TEXT";
    public static final String mainMenuFileUtilitiesReplaceAttachmentLocationsDescription = "MAINMENU_FILE_UTILITIES_REPLACE_ATTACHMENT_LOCATIONS_DESCRIPTION";


    public static final String mainMenuFileUtilitiesRestoreDatabaseText = "MAINMENU_FILE_UTILITIES_RESTORE_DATABASE_TEXT";
    public static final String mainMenuFileUtilitiesRestoreDatabaseDescription = "MAINMENU_FILE_UTILITIES_RESTORE_DATABASE_DESCRIPTION";





    //Brain actions
    public static final String brainActionUnableToWriteToFile = "BRAINACTION_UNABLE_TO_WRITE_TO_FILE";


    /**
     * Keys for the thought editor use the THOUGHT_EDITOR_SWING_ prefix with no _TEXT suffix. OK
     * and Cancel here are separate from the generic BUTTON_OK_TEXT and BUTTON_CANCEL_TEXT keys
     * declared later, so the bundle has to hold both sets.
     */
    public static final String thoughtEditorSwingExistingThoughts = "THOUGHT_EDITOR_SWING_EXISTING_THOUGHTS";
    public static final String thoughtEditorSwingOk = "THOUGHT_EDITOR_SWING_OK";
    public static final String thoughtEditorSwingCancel = "THOUGHT_EDITOR_SWING_CANCEL";



    //Paste thought
    public static final String pasteThoughtLinkToExisting = "PASTE_THOUGHT_LINK_TO_EXISTING";
    /**
     * Each ALWAYS_ key is a separate entry from its one-time counterpart (LINK_TO_EXISTING versus
     * ALWAYS_LINK_TO_EXISTING, CREATE_NEW versus ALWAYS_CREATE_NEW); LINK_TO_EXISTING_IN_OUTLINE
     * is a third, distinct key and not derived from the others.
     */
    public static final String pasteThoughtAlwaysLinkToExisting = "PASTE_THOUGHT_ALWAYS_LINK_TO_EXISTING";
    public static final String pasteThoughtLinkToExistingInOutline = "PASTE_THOUGHT_LINK_TO_EXISTING_IN_OUTLINE";
    public static final String pasteThoughtCreateNew = "PASTE_THOUGHT_CREATE_NEW";
    public static final String pasteThoughtAlwaysCreateNew = "PASTE_THOUGHT_ALWAYS_CREATE_NEW";
    public static final String pasteThoughtCancel = "PASTE_THOUGHT_CANCEL";
    /**
     * The thought-name message is split into MESSAGE1 and MESSAGE2 with a separate _TITLE key;
     * each part is fetched on its own, and any joining of the two is done by the caller, not here.
     */
    public static final String thoughtNameExistsMessage1 = "THOUGHT_NAME_EXISTS_MESSAGE1";
    public static final String thoughtNameExistsMessage2 = "THOUGHT_NAME_EXISTS_MESSAGE2";
    public static final String thoughtNameExistsMessageTitle = "THOUGHT_NAME_EXISTS_MESSAGE_TITLE";
    /**
     * The clipboard-paste message parts are numbered MESSAGE_1 and MESSAGE_2, with an underscore
     * before the digit, while the thought-name keys above use MESSAGE1 with none; a bundle entry
     * must follow each key's own form.
     */
    public static final String pasteClipboardContentsTitle = "PASTE_CLIPBOARD_CONTENTS_TITLE";
    public static final String pasteClipboardContentsUpdate = "PASTE_CLIPBOARD_CONTENTS_UPDATE";
    public static final String pasteClipboardContentsMessage1 = "PASTE_CLIPBOARD_CONTENTS_MESSAGE_1";
    public static final String pasteClipboardContentsMessage2 = "PASTE_CLIPBOARD_CONTENTS_MESSAGE_2";
    /**
     * CONFIRM_PASTE_TITLE and CONFIRM_PASTE_MESSAGE form a title/message pair rather than the
     * _TEXT/_DESCRIPTION pairing used by the menu keys.
     */
    public static final String confirmPasteTitle = "CONFIRM_PASTE_TITLE";
    public static final String confirmPasteMessage = "CONFIRM_PASTE_MESSAGE";

    //Edit
    public static final String mainMenuEditText = "MAINMENU_EDIT_TEXT";

    /**
     * Undo and Redo have numbered descriptions, DESCRIPTION1 and DESCRIPTION2, and no plain
     * _DESCRIPTION key, so code expecting the usual text/description pair must pick one of the two
     * numbered keys. The Edit menu title just above has no description.
     */
    public static final String mainMenuEditUndoText = "MAINMENU_EDIT_UNDO_TEXT";
    public static final String mainMenuEditUndoDescription1 = "MAINMENU_EDIT_UNDO_DESCRIPTION1";
    public static final String mainMenuEditUndoDescription2 = "MAINMENU_EDIT_UNDO_DESCRIPTION2";
    public static final String mainMenuEditRedoText = "MAINMENU_EDIT_REDO_TEXT";
    public static final String mainMenuEditRedoDescription1 = "MAINMENU_EDIT_REDO_DESCRIPTION1";
    public static final String mainMenuEditRedoDescription2 = "MAINMENU_EDIT_REDO_DESCRIPTION2";
    /**
     * Copy, copy-as-text, duplicate and the two selected-thoughts copies each come as a
     * _TEXT/_DESCRIPTION pair; COPY_AS_TEXT_TEXT ends in TEXT twice because the item name itself
     * ends in TEXT.
     */
    public static final String mainMenuEditCopyThoughtText = "MAINMENU_EDIT_COPY_THOUGHT_TEXT";
    public static final String mainMenuEditCopyThoughtDescription = "MAINMENU_EDIT_COPY_THOUGHT_DESCRIPTION";
    public static final String mainMenuEditCopyAsTextText = "MAINMENU_EDIT_COPY_AS_TEXT_TEXT";
    public static final String mainMenuEditCopyAsTextDescription = "MAINMENU_EDIT_COPY_AS_TEXT_DESCRIPTION";
    public static final String mainMenuEditDuplicateThoughtText = "MAINMENU_EDIT_DUPLICATE_THOUGHT_TEXT";
    public static final String mainMenuEditDuplicateThoughtDescription = "MAINMENU_EDIT_DUPLICATE_THOUGHT_DESCRIPTION";
    public static final String mainMenuEditCopySelectedThoughtsText = "MAINMENU_EDIT_COPY_SELECTED_THOUGHTS_TEXT";
    public static final String mainMenuEditCopySelectedThoughtsDescription = "MAINMENU_EDIT_COPY_SELECTED_THOUGHTS_DESCRIPTION";
    public static final String mainMenuEditCopySelectedAsTextText = "MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_TEXT";
    public static final String mainMenuEditCopySelectedAsTextDescription = "MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_DESCRIPTION";
    /**
     * This paste entry is keyed MAINMENU_PASTE_..., without the EDIT_ segment the surrounding Edit
     * keys carry, so it cannot be reached by building an EDIT_ key from its item name.
     */
    public static final String mainMenuPasteClipboardContentsAsThoughtsText = "MAINMENU_PASTE_CLIPBOARD_CONTENTS_AS_THOUGHTS_TEXT";
    public static final String mainMenuPasteClipboardContentsAsThoughtsDescription = "MAINMENU_PASTE_CLIPBOARD_CONTENTS_AS_THOUGHTS_DESCRIPTION";

    /**
     * Selection keys: five Add entries, four Remove entries, then Clear, Forget and Remember, each
     * with a _TEXT and a _DESCRIPTION key under MAINMENU_EDIT_.
     */
    public static final String mainMenuEditAddToSelectionText = "MAINMENU_EDIT_ADD_TO_SELECTION_TEXT";
    public static final String mainMenuEditAddToSelectionDescription = "MAINMENU_EDIT_ADD_TO_SELECTION_DESCRIPTION";
    public static final String mainMenuEditAddPastedToSelectionText = "MAINMENU_EDIT_ADD_PASTED_TO_SELECTION_TEXT";
    public static final String mainMenuEditAddPastedToSelectionDescription = "MAINMENU_EDIT_ADD_PASTED_TO_SELECTION_DESCRIPTION";
    public static final String mainMenuEditAddConnectedToSelectionText = "MAINMENU_EDIT_ADD_CONNECTED_TO_SELECTION_TEXT";
    public static final String mainMenuEditAddConnectedToSelectionDescription = "MAINMENU_EDIT_ADD_CONNECTED_TO_SELECTION_DESCRIPTION";
    public static final String mainMenuEditAddSearchResultsToSelectionText = "MAINMENU_EDIT_ADD_SEARCH_RESULTS_TO_SELECTION_TEXT";
    public static final String mainMenuEditAddSearchResultsToSelectionDescription = "MAINMENU_EDIT_ADD_SEARCH_RESULTS_TO_SELECTION_DESCRIPTION";
    public static final String mainMenuEditAddReportResultsToSelectionText = "MAINMENU_EDIT_ADD_REPORT_RESULTS_TO_SELECTION_TEXT";
    public static final String mainMenuEditAddReportResultsToSelectionDescription = "MAINMENU_EDIT_ADD_REPORT_RESULTS_TO_SELECTION_DESCRIPTION";
    public static final String mainMenuEditRemoveFromSelectionText = "MAINMENU_EDIT_REMOVE_FROM_SELECTION_TEXT";
    public static final String mainMenuEditRemoveFromSelectionDescription = "MAINMENU_EDIT_REMOVE_FROM_SELECTION_DESCRIPTION";
    public static final String mainMenuEditRemovePastedFromSelectionText = "MAINMENU_EDIT_REMOVE_PASTED_FROM_SELECTION_TEXT";
    public static final String mainMenuEditRemovePastedFromSelectionDescription = "MAINMENU_EDIT_REMOVE_PASTED_FROM_SELECTION_DESCRIPTION";
    public static final String mainMenuEditRemoveSearchResultsFromSelectionText = "MAINMENU_EDIT_REMOVE_SEARCH_RESULTS_FROM_SELECTION_TEXT";
    public static final String mainMenuEditRemoveSearchResultsFromSelectionDescription = "MAINMENU_EDIT_REMOVE_SEARCH_RESULTS_FROM_SELECTION_DESCRIPTION";
    public static final String mainMenuEditRemoveReportResultsFromSelectionText = "MAINMENU_EDIT_REMOVE_REPORT_RESULTS_FROM_SELECTION_TEXT";
    public static final String mainMenuEditRemoveReportResultsFromSelectionDescription = "MAINMENU_EDIT_REMOVE_REPORT_RESULTS_FROM_SELECTION_DESCRIPTION";
    public static final String mainMenuEditClearSelectionText = "MAINMENU_EDIT_CLEAR_SELECTION_TEXT";
    public static final String mainMenuEditClearSelectionDescription = "MAINMENU_EDIT_CLEAR_SELECTION_DESCRIPTION";
    public static final String mainMenuEditForgetSelectionText = "MAINMENU_EDIT_FORGET_SELECTION_TEXT";
    public static final String mainMenuEditForgetSelectionDescription = "MAINMENU_EDIT_FORGET_SELECTION_DESCRIPTION";
    public static final String mainMenuEditRememberSelectionText = "MAINMENU_EDIT_REMEMBER_SELECTION_TEXT";
    public static final String mainMenuEditRememberSelectionDescription = "MAINMENU_EDIT_REMEMBER_SELECTION_DESCRIPTION";


    /**
     * Delete, Tags, Unlink and the three Link Selection As entries each have a pair;
     * MAINMENU_EDIT_THOUGHT_TYPE_TEXT has no description key.
     */
    public static final String mainMenuEditDeleteSelectionText = "MAINMENU_EDIT_DELETE_SELECTION_TEXT";
    public static final String mainMenuEditDeleteSelectionDescription = "MAINMENU_EDIT_DELETE_SELECTION_DESCRIPTION";
    public static final String mainMenuEditTagsText = "MAINMENU_EDIT_TAGS_TEXT";
    public static final String mainMenuEditTagsDescription = "MAINMENU_EDIT_TAGS_DESCRIPTION";
    public static final String mainMenuEditThoughtTypeText = "MAINMENU_EDIT_THOUGHT_TYPE_TEXT";
    public static final String mainMenuEditUnlinkSelectionText = "MAINMENU_EDIT_UNLINK_SELECTION_TEXT";
    public static final String mainMenuEditUnlinkSelectionDescription = "MAINMENU_EDIT_UNLINK_SELECTION_DESCRIPTION";
    public static final String mainMenuEditLinkSelectionAsChildText = "MAINMENU_EDIT_LINK_SELECTION_AS_CHILD_TEXT";
    public static final String mainMenuEditLinkSelectionAsChildDescription = "MAINMENU_EDIT_LINK_SELECTION_AS_CHILD_DESCRIPTION";
    public static final String mainMenuEditLinkSelectionAsParentText = "MAINMENU_EDIT_LINK_SELECTION_AS_PARENT_TEXT";
    public static final String mainMenuEditLinkSelectionAsParentDescription = "MAINMENU_EDIT_LINK_SELECTION_AS_PARENT_DESCRIPTION";
    public static final String mainMenuEditLinkSelectionAsJumpText = "MAINMENU_EDIT_LINK_SELECTION_AS_JUMP_TEXT";
    public static final String mainMenuEditLinkSelectionAsJumpDescription = "MAINMENU_EDIT_LINK_SELECTION_AS_JUMP_DESCRIPTION";


    //Thought
    public static final String mainMenuThoughtText = "MAINMENU_THOUGHT_TEXT";
    /**
     * The Thought menu's Tags and Thought Type entries have only _TEXT keys, while the Edit menu's
     * Tags entry also has a description; the two menus use distinct keys (MAINMENU_THOUGHT_ versus
     * MAINMENU_EDIT_) for the same item names. Every entry from Create Child to Properties below
     * has both keys.
     */
    public static final String mainMenuThoughtTagsText = "MAINMENU_THOUGHT_TAGS_TEXT";
    public static final String mainMenuThoughtThoughtTypeText = "MAINMENU_THOUGHT_THOUGHT_TYPE_TEXT";
    public static final String mainMenuThoughtCreateChildText = "MAINMENU_THOUGHT_CREATE_CHILD_TEXT";
    public static final String mainMenuThoughtCreateChildDescription = "MAINMENU_THOUGHT_CREATE_CHILD_DESCRIPTION";
    public static final String mainMenuThoughtCreateParentText = "MAINMENU_THOUGHT_CREATE_PARENT_TEXT";
    public static final String mainMenuThoughtCreateParentDescription = "MAINMENU_THOUGHT_CREATE_PARENT_DESCRIPTION";
    public static final String mainMenuThoughtCreateJumpText = "MAINMENU_THOUGHT_CREATE_JUMP_TEXT";
    public static final String mainMenuThoughtCreateJumpDescription = "MAINMENU_THOUGHT_CREATE_JUMP_DESCRIPTION";
    public static final String mainMenuThoughtCreatePinText = "MAINMENU_THOUGHT_CREATE_PIN_TEXT";
    public static final String mainMenuThoughtCreatePinDescription = "MAINMENU_THOUGHT_CREATE_PIN_DESCRIPTION";
    public static final String mainMenuThoughtRemovePinText = "MAINMENU_THOUGHT_REMOVE_PIN_TEXT";
    public static final String mainMenuThoughtRemovePinDescription = "MAINMENU_THOUGHT_REMOVE_PIN_DESCRIPTION";
    public static final String mainMenuThoughtSetHomeText = "MAINMENU_THOUGHT_SET_HOME_TEXT";
    public static final String mainMenuThoughtSetHomeDescription = "MAINMENU_THOUGHT_SET_HOME_DESCRIPTION";
    public static final String mainMenuThoughtAddAttachmentText = "MAINMENU_THOUGHT_ADD_ATTACHMENT_TEXT";
    public static final String mainMenuThoughtAddAttachmentDescription = "MAINMENU_THOUGHT_ADD_ATTACHMENT_DESCRIPTION";
    public static final String mainMenuThoughtMacQuicklookText = "MAINMENU_THOUGHT_MAC_QUICKLOOK_TEXT";
    public static final String mainMenuThoughtMacQuicklookDescription = "MAINMENU_THOUGHT_MAC_QUICKLOOK_DESCRIPTION";
    public static final String mainMenuThoughtOpenAttachmentText = "MAINMENU_THOUGHT_OPEN_ATTACHMENT_TEXT";
    public static final String mainMenuThoughtOpenAttachmentDescription = "MAINMENU_THOUGHT_OPEN_ATTACHMENT_DESCRIPTION";
    public static final String mainMenuThoughtOpenAttachmentWithText = "MAINMENU_THOUGHT_OPEN_ATTACHMENT_WITH_TEXT";
    public static final String mainMenuThoughtOpenAttachmentWithDescription = "MAINMENU_THOUGHT_OPEN_ATTACHMENT_WITH_DESCRIPTION";
    public static final String mainMenuThoughtDeleteAttachmentText = "MAINMENU_THOUGHT_DELETE_ATTACHMENT_TEXT";
    public static final String mainMenuThoughtDeleteAttachmentDescription = "MAINMENU_THOUGHT_DELETE_ATTACHMENT_DESCRIPTION";
    public static final String mainMenuThoughtOpenThoughtFolderText = "MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_TEXT";
    public static final String mainMenuThoughtOpenThoughtFolderDescription = "MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_DESCRIPTION";
    public static final String mainMenuThoughtMoveFileIntoBrainText = "MAINMENU_THOUGHT_MOVE_FILE_INTO_BRAIN_TEXT";
    public static final String mainMenuThoughtMoveFileIntoBrainDescription = "MAINMENU_THOUGHT_MOVE_FILE_INTO_BRAIN_DESCRIPTION";
    public static final String mainMenuThoughtMoveFileOutOfBrainText = "MAINMENU_THOUGHT_MOVE_FILE_OUT_OF_BRAIN_TEXT";
    public static final String mainMenuThoughtMoveFileOutOfBrainDescription = "MAINMENU_THOUGHT_MOVE_FILE_OUT_OF_BRAIN_DESCRIPTION";
    public static final String mainMenuThoughtForgetText = "MAINMENU_THOUGHT_FORGET_TEXT";
    public static final String mainMenuThoughtForgetDescription = "MAINMENU_THOUGHT_FORGET_DESCRIPTION";
    public static final String mainMenuThoughtRememberText = "MAINMENU_THOUGHT_REMEMBER_TEXT";
    public static final String mainMenuThoughtRememberDescription = "MAINMENU_THOUGHT_REMEMBER_DESCRIPTION";
    public static final String mainMenuThoughtDeleteText = "MAINMENU_THOUGHT_DELETE_TEXT";
    public static final String mainMenuThoughtDeleteDescription = "MAINMENU_THOUGHT_DELETE_DESCRIPTION";
    public static final String mainMenuThoughtRenameText = "MAINMENU_THOUGHT_RENAME_TEXT";
    public static final String mainMenuThoughtRenameDescription = "MAINMENU_THOUGHT_RENAME_DESCRIPTION";
    /**
     * PROPERTIES_ATTACHMENTS and PROPERTIES are two separate pairs; the longer key is not derived
     * from the shorter one at lookup time.
     */
    public static final String mainMenuThoughtPropertiesAttachmentsText = "MAINMENU_THOUGHT_PROPERTIES_ATTACHMENTS_TEXT";
    public static final String mainMenuThoughtPropertiesAttachmentsDescription = "MAINMENU_THOUGHT_PROPERTIES_ATTACHMENTS_DESCRIPTION";
    public static final String mainMenuThoughtPropertiesText = "MAINMENU_THOUGHT_PROPERTIES_TEXT";
    public static final String mainMenuThoughtPropertiesDescription = "MAINMENU_THOUGHT_PROPERTIES_DESCRIPTION";


    //View
    public static final String mainMenuViewText = "MAINMENU_VIEW_TEXT";
    /**
     * View menu: each entry after the title has a _TEXT/_DESCRIPTION pair.
     * SAVE_EXPANDED_VIEW_AS_TEXT and SAVE_EXPANDED_VIEW_TEXT differ only by the AS_ segment, so an
     * edit to one key string must not be applied to the other.
     */
    public static final String mainMenuViewNormalText = "MAINMENU_VIEW_NORMAL_TEXT";
    public static final String mainMenuViewNormalDescription = "MAINMENU_VIEW_NORMAL_DESCRIPTION";
	public static final String mainMenuViewOutlineText = "MAINMENU_VIEW_OUTLINE_TEXT";
	public static final String mainMenuViewOutlineDescription = "MAINMENU_VIEW_OUTLINE_DESCRIPTION";
	public static final String mainMenuViewExpandedText = "MAINMENU_VIEW_EXPANDED_TEXT";
	public static final String mainMenuViewExpandedDescription = "MAINMENU_VIEW_EXPANDED_DESCRIPTION";
	public static final String mainMenuViewExpandAllText = "MAINMENU_VIEW_EXPAND_ALL_TEXT";
	public static final String mainMenuViewExpandAllDescription = "MAINMENU_VIEW_EXPAND_ALL_DESCRIPTION";
	public static final String mainMenuViewCollapseAllText = "MAINMENU_VIEW_COLLAPSE_ALL_TEXT";
	public static final String mainMenuViewCollapseAllDescription = "MAINMENU_VIEW_COLLAPSE_ALL_DESCRIPTION";
	public static final String mainMenuViewPresentationModeText = "MAINMENU_VIEW_PRESENTATION_MODE_TEXT";
	public static final String mainMenuViewPresentationModeDescription = "MAINMENU_VIEW_PRESENTATION_MODE_DESCRIPTION";
	public static final String mainMenuViewShowToolbarText = "MAINMENU_VIEW_SHOW_TOOLBAR_TEXT";
	public static final String mainMenuViewShowToolbarDescription = "MAINMENU_VIEW_SHOW_TOOLBAR_DESCRIPTION";
	public static final String mainMenuViewSaveExpandedViewText = "MAINMENU_VIEW_SAVE_EXPANDED_VIEW_TEXT";
	public static final String mainMenuViewSaveExpandedViewDescription = "MAINMENU_VIEW_SAVE_EXPANDED_VIEW_DESCRIPTION";
	public static final String mainMenuViewSaveExpandedViewAsText = "MAINMENU_VIEW_SAVE_EXPANDED_VIEW_AS_TEXT";
	public static final String mainMenuViewSaveExpandedViewAsDescription = "MAINMENU_VIEW_SAVE_EXPANDED_VIEW_AS_DESCRIPTION";
	public static final String mainMenuViewLoadExpandedViewText = "MAINMENU_VIEW_LOAD_EXPANDED_VIEW_TEXT";
	public static final String mainMenuViewLoadExpandedViewDescription = "MAINMENU_VIEW_LOAD_EXPANDED_VIEW_DESCRIPTION";
	public static final String mainMenuViewManageSavedViewsText = "MAINMENU_VIEW_MANAGE_SAVED_VIEWS_TEXT";
	public static final String mainMenuViewManageSavedViewsDescription = "MAINMENU_VIEW_MANAGE_SAVED_VIEWS_DESCRIPTION";
	
	/**
	 * Options menu title with no description; the entries that follow come as _TEXT/_DESCRIPTION
	 * pairs, with one exception for Set Theme noted below.
	 */
	public static final String mainMenuOptionsText = "MAINMENU_OPTIONS_TEXT";
	public static final String mainMenuOptionsFilterThoughtsText = "MAINMENU_OPTIONS_FILTER_THOUGHTS_TEXT";
	public static final String mainMenuOptionsFilterThoughtsDescription = "MAINMENU_OPTIONS_FILTER_THOUGHTS_DESCRIPTION";
	public static final String mainMenuOptionsWanderText = "MAINMENU_OPTIONS_WANDER_TEXT";
	public static final String mainMenuOptionsWanderDescription = "MAINMENU_OPTIONS_WANDER_DESCRIPTION";
	public static final String mainMenuOptionsInstantSearchText = "MAINMENU_OPTIONS_INSTANT_SEARCH_TEXT";
	public static final String mainMenuOptionsInstantSearchDescription = "MAINMENU_OPTIONS_INSTANT_SEARCH_DESCRIPTION";
	public static final String mainMenuOptionsAdvancedSearchText = "MAINMENU_OPTIONS_ADVANCED_SEARCH_TEXT";
	public static final String mainMenuOptionsAdvancedSearchDescription = "MAINMENU_OPTIONS_ADVANCED_SEARCH_DESCRIPTION";
	public static final String mainMenuOptionsWebSearchText = "MAINMENU_OPTIONS_WEB_SEARCH_TEXT";
	public static final String mainMenuOptionsWebSearchDescription = "MAINMENU_OPTIONS_WEB_SEARCH_DESCRIPTION";
	public static final String mainMenuOptionsForgottenThoughtsText = "MAINMENU_OPTIONS_FORGOTTEN_THOUGHTS_TEXT";
	public static final String mainMenuOptionsForgottenThoughtsDescription = "MAINMENU_OPTIONS_FORGOTTEN_THOUGHTS_DESCRIPTION";
	public static final String mainMenuOptionsSetThemeText = "MAINMENU_OPTIONS_SET_THEME_TEXT";
	/**
	 * The Set Theme text key is paired with SET_THEME_TO_DESCRIPTION, which carries a TO_ segment
	 * the text key lacks; both strings must be kept exactly as written for their lookups to
	 * succeed.
	 */
	public static final String mainMenuOptionsSetThemeToDescription = "MAINMENU_OPTIONS_SET_THEME_TO_DESCRIPTION";
	public static final String mainMenuOptionsSaveThemeText = "MAINMENU_OPTIONS_SAVE_THEME_TEXT";
	public static final String mainMenuOptionsSaveThemeDescription = "MAINMENU_OPTIONS_SAVE_THEME_DESCRIPTION";
	public static final String mainMenuOptionsManageSavedThemesText = "MAINMENU_OPTIONS_MANAGE_SAVED_THEMES_TEXT";
	public static final String mainMenuOptionsManageSavedThemesDescription = "MAINMENU_OPTIONS_MANAGE_SAVED_THEMES_DESCRIPTION";
	public static final String mainMenuOptionsSelectWallpaperText = "MAINMENU_OPTIONS_SELECT_WALLPAPER_TEXT";
	public static final String mainMenuOptionsSelectWallpaperDescription = "MAINMENU_OPTIONS_SELECT_WALLPAPER_DESCRIPTION";
	public static final String mainMenuOptionsResetToolsLayoutText = "MAINMENU_OPTIONS_RESET_TOOLS_LAYOUT_TEXT";
	public static final String mainMenuOptionsResetToolsLayoutDescription = "MAINMENU_OPTIONS_RESET_TOOLS_LAYOUT_DESCRIPTION";
	public static final String mainMenuOptionsAdvancedToolsLayoutText = "MAINMENU_OPTIONS_ADVANCED_TOOLS_LAYOUT_TEXT";
	public static final String mainMenuOptionsAdvancedToolsLayoutDescription = "MAINMENU_OPTIONS_ADVANCED_TOOLS_LAYOUT_DESCRIPTION";
	public static final String mainMenuOptionsPreferencesText = "MAINMENU_OPTIONS_PREFERENCES_TEXT";
	public static final String mainMenuOptionsPreferencesDescription = "MAINMENU_OPTIONS_PREFERENCES_DESCRIPTION";
	
	/**
	 * Window menu title followed by six entries, each a _TEXT/_DESCRIPTION pair; the four
	 * auto-hide keys differ only in their LEFT, RIGHT, TOP or BOTTOM segment.
	 */
	public static final String mainMenuWindowText = "MAINMENU_WINDOW_TEXT";
	public static final String mainMenuWindowAlwaysOnTopText = "MAINMENU_WINDOW_ALWAYS_ON_TOP_TEXT";
	public static final String mainMenuWindowAlwaysOnTopDescription = "MAINMENU_WINDOW_ALWAYS_ON_TOP_DESCRIPTION";
	public static final String mainMenuWindowFloatText = "MAINMENU_WINDOW_FLOAT_TEXT";
	public static final String mainMenuWindowFloatDescription = "MAINMENU_WINDOW_FLOAT_DESCRIPTION";
	public static final String mainMenuWindowAutoHideLeftText = "MAINMENU_WINDOW_AUTO_HIDE_LEFT_TEXT";
	public static final String mainMenuWindowAutoHideLeftDescription = "MAINMENU_WINDOW_AUTO_HIDE_LEFT_DESCRIPTION";
	public static final String mainMenuWindowAutoHideRightText = "MAINMENU_WINDOW_AUTO_HIDE_RIGHT_TEXT";
	public static final String mainMenuWindowAutoHideRightDescription = "MAINMENU_WINDOW_AUTO_HIDE_RIGHT_DESCRIPTION";
	public static final String mainMenuWindowAutoHideTopText = "MAINMENU_WINDOW_AUTO_HIDE_TOP_TEXT";
	public static final String mainMenuWindowAutoHideTopDescription = "MAINMENU_WINDOW_AUTO_HIDE_TOP_DESCRIPTION";
	public static final String mainMenuWindowAutoHideBottomText = "MAINMENU_WINDOW_AUTO_HIDE_BOTTOM_TEXT";
	public static final String mainMenuWindowAutoHideBottomDescription = "MAINMENU_WINDOW_AUTO_HIDE_BOTTOM_DESCRIPTION";
	
	/**
	 * Help menu title with no description; each help entry after it has both keys.
	 */
	public static final String mainMenuHelpText = "MAINMENU_HELP_TEXT";
	public static final String mainMenuHelpTipsText = "MAINMENU_HELP_TIPS_TEXT";
	public static final String mainMenuHelpTipsDescription = "MAINMENU_HELP_TIPS_DESCRIPTION";
	public static final String mainMenuHelpGettingStartedText = "MAINMENU_HELP_GETTING_STARTED_TEXT";
	public static final String mainMenuHelpGettingStartedDescription = "MAINMENU_HELP_GETTING_STARTED_DESCRIPTION";
	/**
	 * These two keys do not follow the field names: the key strings name a different item than
	 * Website, so a search for VISIT_WEBSITE in the bundle would miss them. Always go through
	 * these constants rather than building the key from the field name.
	 */
	public static final String mainMenuHelpVisitWebsiteText = "MAINMENU_HELP_VISIT_EVNOREX_TEXT";
	public static final String mainMenuHelpVisitWebsiteDescription = "MAINMENU_HELP_VISIT_EVNOREX_DESCRIPTION";
	/**
	 * Edition-related help entries come as separate pairs: one upgrade entry offers Core or Pro
	 * and another Pro only, and the About entry is split into Free, Core and Pro variants, each
	 * with its own text and description.
	 */
	public static final String mainMenuHelpLearnAboutPersonalBrainEditionsText = "MAINMENU_HELP_LEARN_ABOUT_PERSONAL_BRAIN_EDITIONS_TEXT";
	public static final String mainMenuHelpLearnAboutPersonalBrainEditionsDescription = "MAINMENU_HELP_LEARN_ABOUT_PERSONAL_BRAIN_EDITIONS_DESCRIPTION";
	public static final String mainMenuHelpUpgradeToPersonalBrainCoreOrProEditionText = "MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_CORE_OR_PRO_EDITION_TEXT";
	public static final String mainMenuHelpUpgradeToPersonalBrainCoreOrProEditionDescription = "MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_CORE_OR_PRO_EDITION_DESCRIPTION";
	public static final String mainMenuHelpUpgradeToPersonalBrainProEditionText = "MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_PRO_EDITION_TEXT";
	public static final String mainMenuHelpUpgradeToPersonalBrainProEditionDescription = "MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_PRO_EDITION_DESCRIPTION";
	public static final String mainMenuHelpCheckForUpdatesText = "MAINMENU_HELP_CHECK_FOR_UPDATES_TEXT";
	public static final String mainMenuHelpCheckForUpdatesDescription = "MAINMENU_HELP_CHECK_FOR_UPDATES_DESCRIPTION";
	public static final String mainMenuHelpAboutPersonalBrainFreeEditionText = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_FREE_EDITION_TEXT";
	public static final String mainMenuHelpAboutPersonalBrainFreeEditionDescription = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_FREE_EDITION_DESCRIPTION";
	public static final String mainMenuHelpAboutPersonalBrainCoreEditionText = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_CORE_EDITION_TEXT";
	public static final String mainMenuHelpAboutPersonalBrainCoreEditionDescription = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_CORE_EDITION_DESCRIPTION";
	public static final String mainMenuHelpAboutPersonalBrainProEditionText = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_PRO_EDITION_TEXT";
	public static final String mainMenuHelpAboutPersonalBrainProEditionDescription = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_PRO_EDITION_DESCRIPTION";
	
	/**
	 * Single key with no Text or Description suffix; it is distinct from the preference and
	 * confirm-dialog keys about indexing libraries declared further down.
	 */
	public static final String aboutDialogIndexingLibraries = "ABOUT_DIALOG_INDEXING_LIBRARIES";
	
	/**
	 * Link pop-up menu: Unlink and Link Properties are pairs, while LINK_TYPE_TEXT has no
	 * description key.
	 */
	public static final String popupMenuLinkUnlinkText = "POPUPMENU_LINK_UNLINK_TEXT";
	public static final String popupMenuLinkUnlinkDescription = "POPUPMENU_LINK_UNLINK_DESCRIPTION";
	public static final String popupMenuLinkLinkTypeText = "POPUPMENU_LINK_LINK_TYPE_TEXT";
	public static final String popupMenuLinkLinkPropertiesText = "POPUPMENU_LINK_LINK_PROPERTIES_TEXT";
	public static final String popupMenuLinkLinkPropertiesDescription = "POPUPMENU_LINK_LINK_PROPERTIES_DESCRIPTION";
	
	/**
	 * Arrange submenu title, followed by five sort criteria (name, type, active, modified and
	 * creation date), each with a _TEXT/_DESCRIPTION pair.
	 */
	public static final String popupMenuArrangeText = "POPUPMENU_ARRANGE_TEXT";
	public static final String popupMenuArrangeNameText = "POPUPMENU_ARRANGE_NAME_TEXT";
	public static final String popupMenuArrangeNameDescription = "POPUPMENU_ARRANGE_NAME_DESCRIPTION";
	public static final String popupMenuArrangeTypeText = "POPUPMENU_ARRANGE_TYPE_TEXT";
	public static final String popupMenuArrangeTypeDescription = "POPUPMENU_ARRANGE_TYPE_DESCRIPTION";
	public static final String popupMenuArrangeActiveDateText = "POPUPMENU_ARRANGE_ACTIVE_DATE_TEXT";
	public static final String popupMenuArrangeActiveDateDescription = "POPUPMENU_ARRANGE_ACTIVE_DATE_DESCRIPTION";
	public static final String popupMenuArrangeModifiedDateText = "POPUPMENU_ARRANGE_MODIFIED_DATE_TEXT";
	public static final String popupMenuArrangeModifiedDateDescription = "POPUPMENU_ARRANGE_MODIFIED_DATE_DESCRIPTION";
	public static final String popupMenuArrangeCreationDateText = "POPUPMENU_ARRANGE_CREATION_DATE_TEXT";
	public static final String popupMenuArrangeCreationDateDescription = "POPUPMENU_ARRANGE_CREATION_DATE_DESCRIPTION";
	
	/**
	 * Attachment pop-up menu: every entry in this run has both a _TEXT and a _DESCRIPTION key
	 * under POPUPMENU_ATTACHMENT_.
	 */
	public static final String popupMenuAttachmentOpenText = "POPUPMENU_ATTACHMENT_OPEN_TEXT";
	public static final String popupMenuAttachmentOpenDescription = "POPUPMENU_ATTACHMENT_OPEN_DESCRIPTION";
	public static final String popupMenuAttachmentOpenWithText = "POPUPMENU_ATTACHMENT_OPEN_WITH_TEXT";
	public static final String popupMenuAttachmentOpenWithDescription = "POPUPMENU_ATTACHMENT_OPEN_WITH_DESCRIPTION";
	public static final String popupMenuAttachmentCopyToTemplatesText = "POPUPMENU_ATTACHMENT_COPY_TO_TEMPLATES_TEXT";
	public static final String popupMenuAttachmentCopyToTemplatesDescription = "POPUPMENU_ATTACHMENT_COPY_TO_TEMPLATES_DESCRIPTION";
	public static final String popupMenuAttachmentMoveIntoBrainText = "POPUPMENU_ATTACHMENT_MOVE_INTO_BRAIN_TEXT";
	public static final String popupMenuAttachmentMoveIntoBrainDescription = "POPUPMENU_ATTACHMENT_MOVE_INTO_BRAIN_DESCRIPTION";
	public static final String popupMenuAttachmentMoveOutOfBrainText = "POPUPMENU_ATTACHMENT_MOVE_OUT_OF_BRAIN_TEXT";
	public static final String popupMenuAttachmentMoveOutOfBrainDescription = "POPUPMENU_ATTACHMENT_MOVE_OUT_OF_BRAIN_DESCRIPTION";
	public static final String popupMenuAttachmentOpenParentFolderText = "POPUPMENU_ATTACHMENT_OPEN_PARENT_FOLDER_TEXT";
	public static final String popupMenuAttachmentOpenParentFolderDescription = "POPUPMENU_ATTACHMENT_OPEN_PARENT_FOLDER_DESCRIPTION";
	public static final String popupMenuAttachmentCopyText = "POPUPMENU_ATTACHMENT_COPY_TEXT";
	public static final String popupMenuAttachmentCopyDescription = "POPUPMENU_ATTACHMENT_COPY_DESCRIPTION";
	public static final String popupMenuAttachmentCutText = "POPUPMENU_ATTACHMENT_CUT_TEXT";
	public static final String popupMenuAttachmentCutDescription = "POPUPMENU_ATTACHMENT_CUT_DESCRIPTION";
	public static final String popupMenuAttachmentSetAsWallpaperText = "POPUPMENU_ATTACHMENT_SET_AS_WALLPAPER_TEXT";
	public static final String popupMenuAttachmentSetAsWallpaperDescription = "POPUPMENU_ATTACHMENT_SET_AS_WALLPAPER_DESCRIPTION";
	public static final String popupMenuAttachmentDeleteText = "POPUPMENU_ATTACHMENT_DELETE_TEXT";
	public static final String popupMenuAttachmentDeleteDescription = "POPUPMENU_ATTACHMENT_DELETE_DESCRIPTION";
	public static final String popupMenuAttachmentRenameText = "POPUPMENU_ATTACHMENT_RENAME_TEXT";
	public static final String popupMenuAttachmentRenameDescription = "POPUPMENU_ATTACHMENT_RENAME_DESCRIPTION";
	public static final String popupMenuAttachmentOutlookEmailText = "POPUPMENU_ATTACHMENT_OUTLOOK_EMAIL_TEXT";
	public static final String popupMenuAttachmentOutlookEmailDescription = "POPUPMENU_ATTACHMENT_OUTLOOK_EMAIL_DESCRIPTION";
	public static final String popupMenuAttachmentAppleEmailText = "POPUPMENU_ATTACHMENT_APPLE_EMAIL_TEXT";
	public static final String popupMenuAttachmentAppleEmailDescription = "POPUPMENU_ATTACHMENT_APPLE_EMAIL_DESCRIPTION";
	/**
	 * The URL e-mail and refresh-icon keys are declared text, text, description, description
	 * rather than in adjacent pairs; matching is by key string only, so declaration order has no
	 * effect.
	 */
	public static final String popupMenuAttachmentEmailUrlText = "POPUPMENU_ATTACHMENT_EMAIL_URL_TEXT";
	public static final String popupMenuAttachmentRefreshUrlIconText = "POPUPMENU_ATTACHMENT_REFRESH_URL_ICON_TEXT";
	public static final String popupMenuAttachmentEmailUrlDescription = "POPUPMENU_ATTACHMENT_EMAIL_URL_DESCRIPTION";
	public static final String popupMenuAttachmentRefreshUrlIconDescription = "POPUPMENU_ATTACHMENT_REFRESH_URL_ICON_DESCRIPTION";
	
	/**
	 * Toolbar button keys are _TEXT keys only; none of the MAINTOOLBAR_BUTTON_ entries has a
	 * description key. BRAINBUTTON is written as one word in the key.
	 */
	public static final String mainToolbarButtonBackText = "MAINTOOLBAR_BUTTON_BACK_TEXT";
	public static final String mainToolbarButtonForwardText = "MAINTOOLBAR_BUTTON_FORWARD_TEXT";
	public static final String mainToolbarButtonHomeText = "MAINTOOLBAR_BUTTON_HOME_TEXT";
	public static final String mainToolbarButtonLayoutText = "MAINTOOLBAR_BUTTON_LAYOUT_TEXT";
	public static final String mainToolbarButtonExpandText = "MAINTOOLBAR_BUTTON_EXPAND_TEXT";
	public static final String mainToolbarButtonCollapseText = "MAINTOOLBAR_BUTTON_COLLAPSE_TEXT";
	public static final String mainToolbarButtonFilterText = "MAINTOOLBAR_BUTTON_FILTER_TEXT";
	public static final String mainToolbarButtonSearchText = "MAINTOOLBAR_BUTTON_SEARCH_TEXT";
	public static final String mainToolbarButtonAddBrainbuttonText = "MAINTOOLBAR_BUTTON_ADD_BRAINBUTTON_TEXT";
	public static final String mainToolbarButtonRemoveBrainbuttonText = "MAINTOOLBAR_BUTTON_REMOVE_BRAINBUTTON_TEXT";
	public static final String mainToolbarButtonAboutText = "MAINTOOLBAR_BUTTON_ABOUT_TEXT";
	
	/**
	 * Brain-button context entries keyed MAINTOOLBAR_BRAINBUTTON_, distinct from the
	 * MAINTOOLBAR_BUTTON_ keys above. The unavailable-file removal entry that follows, keyed
	 * MAINTOOLBAR_REMOVE_BRAINBUTTON_..., is the only one nearby with a description partner.
	 */
	public static final String mainToolbarBrainbuttonOpenText = "MAINTOOLBAR_BRAINBUTTON_OPEN_TEXT";
	public static final String mainToolbarBrainbuttonRemoveText = "MAINTOOLBAR_BRAINBUTTON_REMOVE_TEXT";
	public static final String mainToolbarBrainbuttonMoveLeftText = "MAINTOOLBAR_BRAINBUTTON_MOVE_LEFT_TEXT";
	public static final String mainToolbarBrainbuttonMoveRightText = "MAINTOOLBAR_BRAINBUTTON_MOVE_RIGHT_TEXT";
	public static final String mainToolbarRemoveBrainbuttonOfUnavailableBrainFileText = "MAINTOOLBAR_REMOVE_BRAINBUTTON_OF_UNAVAILABLE_BRAIN_FILE_TEXT";
	public static final String mainToolbarRemoveBrainbuttonOfUnavailableBrainFileDescription = "MAINTOOLBAR_REMOVE_BRAINBUTTON_OF_UNAVAILABLE_BRAIN_FILE_DESCRIPTION";
	
	/**
	 * Two separate labels for the memory readout; the numbers themselves are not part of any key
	 * here.
	 */
	public static final String mainToolbarMemoryUsedText = "MAINTOOLBAR_MEMORY_USED_TEXT";
	public static final String mainToolbarMemoryFreeText = "MAINTOOLBAR_MEMORY_FREE_TEXT";
	
	/**
	 * Notes tab keys nest by segment, so TAB_NOTES_MENU_FILE_PRINT_TEXT sits under
	 * TAB_NOTES_MENU_FILE_TEXT. Insert date/time appears twice, once under MENU_INSERT_ and once
	 * under TOOLBAR_, as two separate entries that must both exist.
	 */
	public static final String tabNotesText = "TAB_NOTES_TEXT";
	public static final String tabNotesMenuFileText = "TAB_NOTES_MENU_FILE_TEXT";
	public static final String tabNotesMenuFilePrintText = "TAB_NOTES_MENU_FILE_PRINT_TEXT";
	public static final String tabNotesMenuFileOpenInBrowserText = "TAB_NOTES_MENU_FILE_OPEN_IN_BROWSER_TEXT";
	public static final String tabNotesMenuEditText = "TAB_NOTES_MENU_EDIT_TEXT";
	public static final String tabNotesMenuViewText = "TAB_NOTES_MENU_VIEW_TEXT";
	public static final String tabNotesMenuInsertText = "TAB_NOTES_MENU_INSERT_TEXT";
	public static final String tabNotesMenuInsertDateTimeText = "TAB_NOTES_MENU_INSERT_DATE_TIME_TEXT";
	public static final String tabNotesMenuFormatText = "TAB_NOTES_MENU_FORMAT_TEXT";
	public static final String tabNotesMenuToolsText = "TAB_NOTES_MENU_TOOLS_TEXT";
	public static final String tabNotesMenuToolsCheckSpellingText = "TAB_NOTES_MENU_TOOLS_CHECK_SPELLING_TEXT";
	public static final String tabNotesMenuTableText = "TAB_NOTES_MENU_TABLE_TEXT";
	public static final String tabNotesToolbarInsertDateTimeText = "TAB_NOTES_TOOLBAR_INSERT_DATE_TIME_TEXT";
	
	/**
	 * A single label key without the TAB_ prefix that the surrounding tab keys use.
	 */
	public static final String tagThoughtLabel = "TAG_THOUGHT_LABEL";
	
	/**
	 * Properties tab keys, all ending in _TEXT except the confirm-delete-type and create-type
	 * description partners. ICON_HELP_DETAILS1_TEXT and ICON_HELP_DETAILS2_TEXT are two numbered
	 * parts, each fetched separately.
	 */
	public static final String tabPropertiesText = "TAB_PROPERTIES_TEXT";
	public static final String tabPropertiesPrivateText = "TAB_PROPERTIES_PRIVATE_TEXT";
	public static final String tabPropertiesDisplayText = "TAB_PROPERTIES_DISPLAY_TEXT";
	public static final String tabPropertiesSetColorText = "TAB_PROPERTIES_SET_COLOR_TEXT";
	public static final String tabPropertiesSelectColorText = "TAB_PROPERTIES_SELECT_COLOR_TEXT";
	public static final String tabPropertiesRemoveColorText = "TAB_PROPERTIES_REMOVE_COLOR_TEXT";
	public static final String tabPropertiesPasteIconText = "TAB_PROPERTIES_PASTE_ICON_TEXT";
	public static final String tabPropertiesIconHelpText = "TAB_PROPERTIES_ICON_HELP_TEXT";
	public static final String tabPropertiesIconHelpDetails1Text = "TAB_PROPERTIES_ICON_HELP_DETAILS1_TEXT";
	public static final String tabPropertiesIconHelpDetails2Text = "TAB_PROPERTIES_ICON_HELP_DETAILS2_TEXT";
	public static final String tabPropertiesRemoveIconText = "TAB_PROPERTIES_REMOVE_ICON_TEXT";
	public static final String tabPropertiesTypeText = "TAB_PROPERTIES_TYPE_TEXT";
	public static final String tabPropertiesSuperTypeText = "TAB_PROPERTIES_SUPER_TYPE_TEXT";
	public static final String tabPropertiesEditTypeText = "TAB_PROPERTIES_EDIT_TYPE_TEXT";
	public static final String tabPropertiesDeleteTypeText = "TAB_PROPERTIES_DELETE_TYPE_TEXT";
	public static final String tabPropertiesConfirmDeleteTypeText = "TAB_PROPERTIES_CONFIRM_DELETE_TYPE_TEXT";
	public static final String tabPropertiesConfirmDeleteTypeDescription = "TAB_PROPERTIES_CONFIRM_DELETE_TYPE_DESCRIPTION";
	public static final String tabPropertiesNewTypeText = "TAB_PROPERTIES_NEW_TYPE_TEXT";
	public static final String tabPropertiesCreateTypeText = "TAB_PROPERTIES_CREATE_TYPE_TEXT";
	public static final String tabPropertiesCreateTypeDescription = "TAB_PROPERTIES_CREATE_TYPE_DESCRIPTION";
	public static final String tabPropertiesUnnamedTypeText = "TAB_PROPERTIES_UNNAMED_TYPE_TEXT";
	public static final String tabPropertiesLabelText = "TAB_PROPERTIES_LABEL_TEXT";
	public static final String tabPropertiesTagsText = "TAB_PROPERTIES_TAGS_TEXT";
	public static final String tabPropertiesInvalidFolderText = "TAB_PROPERTIES_INVALID_FOLDER_TEXT";
	public static final String tabPropertiesAddAttachmentText = "TAB_PROPERTIES_ADD_ATTACHMENT_TEXT";
	public static final String tabPropertiesSwapNameAndLabelText = "TAB_PROPERTIES_SWAP_NAME_AND_LABEL_TEXT";
	
	/**
	 * Attachment action descriptions for the properties tab. Only Add Attachment also has a _TEXT
	 * key, declared above; the open-folder, open, delete, copy, cut and paste entries have a
	 * description key alone.
	 */
	public static final String tabPropertiesAddAttachmentDescription = "TAB_PROPERTIES_ADD_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesOpenThoughtFolderDescription = "TAB_PROPERTIES_OPEN_THOUGHT_FOLDER_DESCRIPTION";
	public static final String tabPropertiesOpenAttachmentDescription = "TAB_PROPERTIES_OPEN_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesDeleteAttachmentDescription = "TAB_PROPERTIES_DELETE_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesCopyAttachmentDescription = "TAB_PROPERTIES_COPY_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesCutAttachmentDescription = "TAB_PROPERTIES_CUT_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesPasteAttachmentDescription = "TAB_PROPERTIES_PASTE_ATTACHMENT_DESCRIPTION";
	/**
	 * Attachment table column headers, one key per column. The size keys SIZE_FORMAT_TEXT and
	 * SIZE_KB_TEXT are separate from the details tab's own size keys declared below.
	 */
	public static final String tabPropertiesAttachmentTableNameColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_NAME_COLUMN_TEXT";
	public static final String tabPropertiesAttachmentTableSizeColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_SIZE_COLUMN_TEXT";
  public static final String tabPropertiesAttachmentTableTypeColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_TYPE_COLUMN_TEXT";
  public static final String tabPropertiesAttachmentTableModifiedColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_MODIFIED_COLUMN_TEXT";
  public static final String tabPropertiesAttachmentTableLocationColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_LOCATION_COLUMN_TEXT";
  public static final String tabPropertiesAttachmentSizeFormatText = "TAB_PROPERTIES_ATTACHMENT_SIZE_FORMAT_TEXT";
  public static final String tabPropertiesAttachmentSizeKbText = "TAB_PROPERTIES_ATTACHMENT_SIZE_KB_TEXT";
  public static final String tabPropertiesAttachmentInternalText = "TAB_PROPERTIES_ATTACHMENT_INTERNAL_TEXT";
  /**
   * Tags tab: the create dialog has a _TITLE and a _DESCRIPTION, and the properties dialog has a
   * _TITLE plus per-field _TEXT keys. The delete confirmation text is split into TEXT1 and TEXT2.
   */
  public static final String tabTagsText = "TAB_TAGS_TEXT";
  public static final String tabTagsCreateButtonText = "TAB_TAGS_CREATE_BUTTON_TEXT";
  public static final String tabTagsCreateDialogTitle = "TAB_TAGS_CREATE_DIALOG_TITLE";
  public static final String tabTagsCreateDialogDescription = "TAB_TAGS_CREATE_DIALOG_DESCRIPTION";
  public static final String tabTagsPropertiesButtonText = "TAB_TAGS_PROPERTIES_BUTTON_TEXT";
  public static final String tabTagsPropertiesDialogTitle = "TAB_TAGS_PROPERTIES_DIALOG_TITLE";
  public static final String tabTagsPropertiesDialogNameText = "TAB_TAGS_PROPERTIES_DIALOG_NAME_TEXT";
  public static final String tabTagsPropertiesDialogVisibleText = "TAB_TAGS_PROPERTIES_DIALOG_VISIBLE_TEXT";
  public static final String tabTagsPropertiesDialogSetColorText = "TAB_TAGS_PROPERTIES_DIALOG_SET_COLOR_TEXT";
  public static final String tabTagsPropertiesDialogSetTagColorText = "TAB_TAGS_PROPERTIES_DIALOG_SET_TAG_COLOR_TEXT";
  public static final String tabTagsPropertiesDialogRemoveColorText = "TAB_TAGS_PROPERTIES_DIALOG_REMOVE_COLOR_TEXT";
  public static final String tabTagsTagAlreadyExistsText = "TAB_TAGS_TAG_ALREADY_EXISTS_TEXT";
  public static final String tabTagsDeleteButtonText = "TAB_TAGS_DELETE_BUTTON_TEXT";
  public static final String tabTagsConfirmDeleteText1 = "TAB_TAGS_CONFIRM_DELETE_TEXT1";
  public static final String tabTagsConfirmDeleteText2 = "TAB_TAGS_CONFIRM_DELETE_TEXT2";
  /**
   * Conversion and delete keys for tags and thoughts; CONVERT_THOUGHT_TO_TAG is the only one among
   * these four with a description partner.
   */
  public static final String tabTagsConvertTagToThoughtText = "TAB_TAGS_CONVERT_TAG_TO_THOUGHT_TEXT";
  public static final String tabTagsDeleteTagText = "TAB_TAGS_DELETE_TAG_TEXT";
  public static final String tabTagsConvertThoughtToTagText = "TAB_TAGS_CONVERT_THOUGHT_TO_TAG_TEXT";
  public static final String tabTagsConvertThoughtToTagDescription = "TAB_TAGS_CONVERT_THOUGHT_TO_TAG_DESCRIPTION";
  public static final String tabTagsDeleteThoughtText = "TAB_TAGS_DELETE_THOUGHT_TEXT";
  /**
   * Details tab labels, all _TEXT; SIZE_FORMAT_TEXT and SIZE_KB_TEXT here are distinct keys from
   * the attachment table's size keys above.
   */
  public static final String tabDetailsText = "TAB_DETAILS_TEXT";
  public static final String tabDetailsModifiedText = "TAB_DETAILS_MODIFIED_TEXT";
  public static final String tabDetailsSizeText = "TAB_DETAILS_SIZE_TEXT";
  public static final String tabDetailsSizeFormatText = "TAB_DETAILS_SIZE_FORMAT_TEXT";
  public static final String tabDetailsSizeKbText = "TAB_DETAILS_SIZE_KB_TEXT";
  public static final String tabDetailsCreatedText = "TAB_DETAILS_CREATED_TEXT";
  public static final String tabDetailsInternalIdText = "TAB_DETAILS_INTERNAL_ID_TEXT";
  public static final String tabDetailsGuidText = "TAB_DETAILS_GUID_TEXT";
  /**
   * Search tab keys, all ending in _TEXT except the NO_SEARCH_HAS_BEEN_RUN and NO_RESULTS_FOUND
   * description partners. Paging and summary words (PAGE, TO, OF, ONLY) are separate entries, and
   * TAB_SEARCH_OF_TEXT is not the same key as the bare OF key declared later.
   */
  public static final String tabSearchText = "TAB_SEARCH_TEXT";
  public static final String tabSearchLabelText = "TAB_SEARCH_LABEL_TEXT";
  public static final String tabSearchTagsText = "TAB_SEARCH_TAGS_TEXT";
  public static final String tabSearchEventText = "TAB_SEARCH_EVENT_TEXT";
  public static final String tabSearchLowPriorityText = "TAB_SEARCH_LOW_PRIORITY_TEXT";
  public static final String tabSearchNormalPriorityText = "TAB_SEARCH_NORMAL_PRIORITY_TEXT";
  public static final String tabSearchHighPriorityText = "TAB_SEARCH_HIGH_PRIORITY_TEXT";
  public static final String tabSearchLinkLabelText = "TAB_SEARCH_LINK_LABEL_TEXT";
  public static final String tabSearchLastModifiedText = "TAB_SEARCH_LAST_MODIFIED_TEXT";
  public static final String tabSearchDateText = "TAB_SEARCH_DATE_TEXT";
  public static final String tabSearchSizeText = "TAB_SEARCH_SIZE_TEXT";
  public static final String tabSearchBytesText = "TAB_SEARCH_BYTES_TEXT";
  public static final String tabSearchKbText = "TAB_SEARCH_KB_TEXT";
  public static final String tabSearchScoreText = "TAB_SEARCH_SCORE_TEXT";
  public static final String tabSearchAdvancedSearchText = "TAB_SEARCH_ADVANCED_SEARCH_TEXT";
  public static final String tabSearchUnderActiveText = "TAB_SEARCH_UNDER_ACTIVE_TEXT";
  public static final String tabSearchClearResultsText = "TAB_SEARCH_CLEAR_RESULTS_TEXT";
  public static final String tabSearchPreviousPageText = "TAB_SEARCH_PREVIOUS_PAGE_TEXT";
  public static final String tabSearchNextPageText = "TAB_SEARCH_NEXT_PAGE_TEXT";
  public static final String tabSearchPageText = "TAB_SEARCH_PAGE_TEXT";
  public static final String tabSearchToText = "TAB_SEARCH_TO_TEXT";
  public static final String tabSearchOfText = "TAB_SEARCH_OF_TEXT";
  public static final String tabSearchOnlyText = "TAB_SEARCH_ONLY_TEXT";
  public static final String tabSearchInSelectionText = "TAB_SEARCH_IN_SELECTION_TEXT";
  public static final String tabSearchSortText = "TAB_SEARCH_SORT_TEXT";
  public static final String tabSearchRelevanceText = "TAB_SEARCH_RELEVANCE_TEXT";
  public static final String tabSearchDateModifiedText = "TAB_SEARCH_DATE_MODIFIED_TEXT";
  public static final String tabSearchSearchResultsForText = "TAB_SEARCH_SEARCH_RESULTS_FOR_TEXT";
  public static final String tabSearchDidYouMeanText = "TAB_SEARCH_DID_YOU_MEAN_TEXT";
  public static final String tabSearchSkippedTermsText = "TAB_SEARCH_SKIPPED_TERMS_TEXT";
  public static final String tabSearchSynonymTermsText = "TAB_SEARCH_SYNONYM_TERMS_TEXT";
  public static final String tabSearchSimilarTermsText = "TAB_SEARCH_SIMILAR_TERMS_TEXT";
  public static final String tabSearchResultsText = "TAB_SEARCH_RESULTS_TEXT";
  public static final String tabSearchThoughtsText = "TAB_SEARCH_THOUGHTS_TEXT";
  public static final String tabSearchContentText = "TAB_SEARCH_CONTENT_TEXT";
  /**
   * MAC_CONTENT and CAM_CONTENT are different keys whose middle segments differ only in letter
   * order; an entry written under one name will not satisfy a lookup of the other.
   */
  public static final String tabSearchMacContentText = "TAB_SEARCH_MAC_CONTENT_TEXT";
  public static final String tabSearchCamContentText = "TAB_SEARCH_CAM_CONTENT_TEXT";
  public static final String tabSearchSearchingText = "TAB_SEARCH_SEARCHING_TEXT";
  public static final String tabSearchNoSearchHasBeenRunText = "TAB_SEARCH_NO_SEARCH_HAS_BEEN_RUN_TEXT";
  public static final String tabSearchNoSearchHasBeenRunDescription = "TAB_SEARCH_NO_SEARCH_HAS_BEEN_RUN_DESCRIPTION";
  public static final String tabSearchNoResultsFoundText = "TAB_SEARCH_NO_RESULTS_FOUND_TEXT";
  public static final String tabSearchNoResultsFoundDescription = "TAB_SEARCH_NO_RESULTS_FOUND_DESCRIPTION";
  public static final String tabSearchErrorText = "TAB_SEARCH_ERROR_TEXT";
  public static final String tabSearchWarningText = "TAB_SEARCH_WARNING_TEXT";
  /**
   * Reports tab keys fall into TYPE_, TAG_, ATTACHMENT_, DATE_ and SORT_ groups plus paging and
   * refresh words, all ending in _TEXT. THOUGHTS_TEXT and THOUGHT_TEXT are separate plural and
   * singular entries.
   */
  public static final String tabReportsText = "TAB_REPORTS_TEXT";
  public static final String tabReportsTypeAllText = "TAB_REPORTS_TYPE_ALL_TEXT";
  public static final String tabReportsTypeOrphanText = "TAB_REPORTS_TYPE_ORPHAN_TEXT";
  public static final String tabReportsTypeParentlessText = "TAB_REPORTS_TYPE_PARENTLESS_TEXT";
  public static final String tabReportsTypeWithNotesText = "TAB_REPORTS_TYPE_WITH_NOTES_TEXT";
  public static final String tabReportsTypeBrokenUrlText = "TAB_REPORTS_TYPE_BROKEN_URL_TEXT";
  public static final String tabReportsTypePrivateText = "TAB_REPORTS_TYPE_PRIVATE_TEXT";
  public static final String tabReportsTypePublicText = "TAB_REPORTS_TYPE_PUBLIC_TEXT";
  public static final String tabReportsTypeUntypedText = "TAB_REPORTS_TYPE_UNTYPED_TEXT";
  public static final String tabReportsTagAllText = "TAB_REPORTS_TAG_ALL_TEXT";
  public static final String tabReportsAttachmentAllText = "TAB_REPORTS_ATTACHMENT_ALL_TEXT";
  public static final String tabReportsAttachmentNoText = "TAB_REPORTS_ATTACHMENT_NO_TEXT";
  public static final String tabReportsAttachmentAtLeastOneText = "TAB_REPORTS_ATTACHMENT_AT_LEAST_ONE_TEXT";
  public static final String tabReportsAttachmentInternalText = "TAB_REPORTS_ATTACHMENT_INTERNAL_TEXT";
  public static final String tabReportsAttachmentExternalText = "TAB_REPORTS_ATTACHMENT_EXTERNAL_TEXT";
  public static final String tabReportsAttachmentUrlsText = "TAB_REPORTS_ATTACHMENT_URLS_TEXT";
  public static final String tabReportsAttachmentType1Text = "TAB_REPORTS_ATTACHMENT_TYPE1_TEXT";
  public static final String tabReportsAttachmentType2Text = "TAB_REPORTS_ATTACHMENT_TYPE2_TEXT";
  public static final String tabReportsDateAllText = "TAB_REPORTS_DATE_ALL_TEXT";
  public static final String tabReportsDateActivatedFromText = "TAB_REPORTS_DATE_ACTIVATED_FROM_TEXT";
  public static final String tabReportsDateModifiedFromText = "TAB_REPORTS_DATE_MODIFIED_FROM_TEXT";
  public static final String tabReportsDateCreatedFromText = "TAB_REPORTS_DATE_CREATED_FROM_TEXT";
  public static final String tabReportsDateToText = "TAB_REPORTS_DATE_TO_TEXT";
  public static final String tabReportsSortText = "TAB_REPORTS_SORT_TEXT";
  public static final String tabReportsSortNameText = "TAB_REPORTS_SORT_NAME_TEXT";
  public static final String tabReportsSortDateActivatedText = "TAB_REPORTS_SORT_DATE_ACTIVATED_TEXT";
  public static final String tabReportsSortDateModifiedText = "TAB_REPORTS_SORT_DATE_MODIFIED_TEXT";
  public static final String tabReportsSortDateCreatedText = "TAB_REPORTS_SORT_DATE_CREATED_TEXT";
  public static final String tabReportsSortActivityLevelText = "TAB_REPORTS_SORT_ACTIVITY_LEVEL_TEXT";
  public static final String tabReportsPreviousPageText = "TAB_REPORTS_PREVIOUS_PAGE_TEXT";
  public static final String tabReportsNextPageText = "TAB_REPORTS_NEXT_PAGE_TEXT";
  public static final String tabReportsRefreshReportText = "TAB_REPORTS_REFRESH_REPORT_TEXT";
  public static final String tabReportsThoughtsText = "TAB_REPORTS_THOUGHTS_TEXT";
  public static final String tabReportsThoughtText = "TAB_REPORTS_THOUGHT_TEXT";
  /**
   * Calendar tab keys. Duration keys embed the number and unit as segments, for example
   * TAB_CALENDAR_15_MINUTES_TEXT; the day variants keep the singular DAY even after 2, 3 and 4, so
   * a key built with a plural would not match.
   */
  public static final String tabCalendarText = "TAB_CALENDAR_TEXT";
  public static final String tabCalendarEventText = "TAB_CALENDAR_EVENT_TEXT";
  public static final String tabCalendarDateText = "TAB_CALENDAR_DATE_TEXT";
  public static final String tabCalendarTimeText = "TAB_CALENDAR_TIME_TEXT";
  public static final String tabCalendar5MinutesText = "TAB_CALENDAR_5_MINUTES_TEXT";
  public static final String tabCalendar15MinutesText = "TAB_CALENDAR_15_MINUTES_TEXT";
  public static final String tabCalendar30MinutesText = "TAB_CALENDAR_30_MINUTES_TEXT";
  public static final String tabCalendar1HourText = "TAB_CALENDAR_1_HOUR_TEXT";
  public static final String tabCalendar2HoursText = "TAB_CALENDAR_2_HOURS_TEXT";
  public static final String tabCalendar4HoursText = "TAB_CALENDAR_4_HOURS_TEXT";
  public static final String tabCalendar8HoursText = "TAB_CALENDAR_8_HOURS_TEXT";
  public static final String tabCalendar1DayText = "TAB_CALENDAR_1_DAY_TEXT";
  public static final String tabCalendar2DayText = "TAB_CALENDAR_2_DAY_TEXT";
  public static final String tabCalendar3DayText = "TAB_CALENDAR_3_DAY_TEXT";
  public static final String tabCalendar4DayText = "TAB_CALENDAR_4_DAY_TEXT";
  /**
   * Reminder keys carry no _TEXT suffix. Past-due wording is split into ONE_DAY, X_DAYS, ONE_WEEK
   * and X_WEEKS entries, so choosing singular or plural is left to callers; the X belongs to the
   * key string and nothing in this class fills it in.
   */
  public static final String deleteReminder = "DELETE_REMINDER";
  public static final String deleteReminderConfirmation = "DELETE_REMINDER_CONFIRMATION";
  public static final String reminderDismissButton = "REMINDER_DISMISS_BUTTON";
  public static final String reminderDismissButtonAll = "REMINDER_DISMISS_BUTTON_ALL";
  public static final String reminderSnoozeLabel = "REMINDER_SNOOZE_LABEL";
  public static final String reminderSnoozeButton = "REMINDER_SNOOZE_BUTTON";
  public static final String reminderTableColumnThought = "REMINDER_TABLE_COLUMN_THOUGHT";
  public static final String reminderTableColumnEvent = "REMINDER_TABLE_COLUMN_EVENT";
  public static final String reminderTableColumnStatus = "REMINDER_TABLE_COLUMN_STATUS";
  public static final String reminderTableColumnDueDate = "REMINDER_TABLE_COLUMN_DUE_DATE";
  public static final String reminderTableColumnTime = "REMINDER_TABLE_COLUMN_TIME";
  public static final String reminderTitle = "REMINDER_TITLE";
  public static final String reminderDueToday = "REMINDER_DUE_TODAY";
  public static final String reminderOneDayPastDue = "REMINDER_ONE_DAY_PAST_DUE";
  public static final String reminderXDaysPastDue = "REMINDER_X_DAYS_PAST_DUE";
  public static final String reminderOneWeekPastDue = "REMINDER_ONE_WEEK_PAST_DUE";
  public static final String reminderXWeeksPastDue = "REMINDER_X_WEEKS_PAST_DUE";
  public static final String reminderNoTimeEventSelection = "REMINDER_NO_TIME_EVENT_SELECTION";
  /**
   * Status texts for the panel shown while a brain is being opened or closed; NOBRAIN is a single
   * segment in the key.
   */
  public static final String panelNobrainOpeningBrainText = "PANEL_NOBRAIN_OPENING_BRAIN_TEXT";
  public static final String panelNobrainClosingBrainText = "PANEL_NOBRAIN_CLOSING_BRAIN_TEXT";
  /**
   * Welcome dialog keys: a greeting text and one key per choice offered, open a brain, create a
   * brain, and view help.
   */
  public static final String dialogWelcomeWelcomeToText = "DIALOG_WELCOME_WELCOME_TO_TEXT";
  public static final String dialogWelcomeOpenBrainText = "DIALOG_WELCOME_OPEN_BRAIN_TEXT";
  public static final String dialogWelcomeCreateBrainText = "DIALOG_WELCOME_CREATE_BRAIN_TEXT";
  public static final String dialogWelcomeViewHelpText = "DIALOG_WELCOME_VIEW_HELP_TEXT";
  /**
   * New-brain dialog keys; LOCATION_TEXT and SELECT_LOCATION_TEXT are two different entries.
   */
  public static final String dialogNewBrainText = "DIALOG_NEW_BRAIN_TEXT";
  public static final String dialogNewBrainLocationText = "DIALOG_NEW_BRAIN_LOCATION_TEXT";
  public static final String dialogNewBrainSelectLocationText = "DIALOG_NEW_BRAIN_SELECT_LOCATION_TEXT";
  /**
   * File chooser keys: a title text plus _FILTER keys, one per format. Filter keys end in _FILTER
   * with no _TEXT, so they never collide with the similarly named _TEXT keys.
   */
  public static final String dialogOpenBrainSelectPersonalbrainFileToOpenText = "DIALOG_OPEN_BRAIN_SELECT_PERSONALBRAIN_FILE_TO_OPEN_TEXT";
  public static final String dialogOpenBrainSelectPersonalbrainFileToOpenFilter = "DIALOG_OPEN_BRAIN_SELECT_PERSONALBRAIN_FILE_TO_OPEN_FILTER";
  public static final String dialogOpenXmlFileFilter = "DIALOG_OPEN_XML_FILE_FILTER";
  public static final String dialogOpenMindmanagerFileToOpenFilter = "DIALOG_OPEN_MINDMANAGER_FILE_TO_OPEN_FILTER";
  public static final String dialogOpenFreemindFileToOpenFilter = "DIALOG_OPEN_FREEMIND_FILE_TO_OPEN_FILTER";
  public static final String dialogOpenOpmlFileToOpenFilter = "DIALOG_OPEN_OPML_FILE_TO_OPEN_FILTER";
  public static final String dialogOpenWordFileToOpenFilter = "DIALOG_OPEN_WORD_FILE_TO_OPEN_FILTER";
  public static final String dialogOpenOwlFileToOpenFilter = "DIALOG_OPEN_OWL_FILE_TO_OPEN_FILTER";
  /**
   * Brain conversion prompts, each a text/description pair: one to convert and one to open the
   * converted brain.
   */
  public static final String dialogOpenBrainConvertBrainText = "DIALOG_OPEN_BRAIN_CONVERT_BRAIN_TEXT";
  public static final String dialogOpenBrainConvertBrainDescription = "DIALOG_OPEN_BRAIN_CONVERT_BRAIN_DESCRIPTION";
  public static final String dialogOpenBrainOpenConvertedBrainText = "DIALOG_OPEN_BRAIN_OPEN_CONVERTED_BRAIN_TEXT";
  public static final String dialogOpenBrainOpenConvertedBrainDescription = "DIALOG_OPEN_BRAIN_OPEN_CONVERTED_BRAIN_DESCRIPTION";
  /**
   * Rename-brain dialog pair, followed by a failure text that has no description key.
   */
  public static final String dialogRenameBrainText = "DIALOG_RENAME_BRAIN_TEXT";
  public static final String dialogRenameBrainDescription = "DIALOG_RENAME_BRAIN_DESCRIPTION";
  public static final String dialogRenameBrainFileAndFolderCouldNotBeRenamedText = "DIALOG_RENAME_BRAIN_FILE_AND_FOLDER_COULD_NOT_BE_RENAMED_TEXT";
  /**
   * Brainzip dialog keys. Apart from the REPLACE_EXISTING_BRAINZIP and BRAINZIP_CREATED
   * description partners, these are single _TEXT keys, while DIALOG_BRAINZIP_FOLDER and the
   * could-not-delete-existing-folder key carry no suffix at all.
   */
  public static final String dialogBrainzipText = "DIALOG_BRAINZIP_TEXT";
  public static final String dialogBrainzipFolder = "DIALOG_BRAINZIP_FOLDER";
  public static final String dialogBrainzipReplaceExistingBrainzipText = "DIALOG_BRAINZIP_REPLACE_EXISTING_BRAINZIP_TEXT";
  public static final String dialogBrainzipReplaceExistingBrainzipDescription = "DIALOG_BRAINZIP_REPLACE_EXISTING_BRAINZIP_DESCRIPTION";
  public static final String dialogBrainzipCreatingBrainzipText = "DIALOG_BRAINZIP_CREATING_BRAINZIP_TEXT";
  public static final String dialogBrainzipExtractingBrainzipText = "DIALOG_BRAINZIP_EXTRACTING_BRAINZIP_TEXT";
  public static final String dialogBrainzipExtractingFilesText = "DIALOG_BRAINZIP_EXTRACTING_FILES_TEXT";
  public static final String dialogBrainzipErrorExtractingBrainzipText = "DIALOG_BRAINZIP_ERROR_EXTRACTING_BRAINZIP_TEXT";
  public static final String dialogBrainzipTemporaryFolderCouldNotBeDeletedText = "DIALOG_BRAINZIP_TEMPORARY_FOLDER_COULD_NOT_BE_DELETED_TEXT";
  public static final String dialogBrainzipPreparingBrainFilesText = "DIALOG_BRAINZIP_PREPARING_BRAIN_FILES_TEXT";
  public static final String dialogBrainzipBrainNameCouldNotBeFoundText = "DIALOG_BRAINZIP_BRAIN_NAME_COULD_NOT_BE_FOUND_TEXT";
  public static final String dialogBrainzipCurrentlyOpenBrainIsInTheWayText = "DIALOG_BRAINZIP_CURRENTLY_OPEN_BRAIN_IS_IN_THE_WAY_TEXT";
  public static final String dialogBrainzipBrainAlreadyExistsText = "DIALOG_BRAINZIP_BRAIN_ALREADY_EXISTS_TEXT";
  public static final String dialogBrainzipOperationCanceledText = "DIALOG_BRAINZIP_OPERATION_CANCELED_TEXT";
  public static final String dialogBrainzipDeletingExistingBrainText = "DIALOG_BRAINZIP_DELETING_EXISTING_BRAIN_TEXT";
  public static final String dialogBrainzipBrainzipWasNotExtractedText = "DIALOG_BRAINZIP_BRAINZIP_WAS_NOT_EXTRACTED_TEXT";
  public static final String dialogBrainzipRemovingTemporaryFilesText = "DIALOG_BRAINZIP_REMOVING_TEMPORARY_FILES_TEXT";
  /**
   * The key string does not follow the field name: the field names a different folder than the
   * key, which reads ..._ROOT_IS_NOT_INSIDE_THE_BRAIN_FOLDER_TEXT. Bundle entries must use the key
   * as written.
   */
  public static final String dialogBrainzipRootIsNotInsideEvnoRexFolderText = "DIALOG_BRAINZIP_ROOT_IS_NOT_INSIDE_THE_BRAIN_FOLDER_TEXT";
  public static final String dialogBrainzipPreparingDatabaseText = "DIALOG_BRAINZIP_PREPARING_DATABASE_TEXT";
  public static final String dialogBrainzipCreatingListOfFilesText = "DIALOG_BRAINZIP_CREATING_LIST_OF_FILES_TEXT";
  public static final String dialogBrainzipCompressingText = "DIALOG_BRAINZIP_COMPRESSING_TEXT";
  public static final String dialogBrainzipAddingFilesText = "DIALOG_BRAINZIP_ADDING_FILES_TEXT";
  public static final String dialogBrainzipErrorPreparingBrainzipText = "DIALOG_BRAINZIP_ERROR_PREPARING_BRAINZIP_TEXT";
  public static final String dialogBrainzipBrainzipCreatedText = "DIALOG_BRAINZIP_BRAINZIP_CREATED_TEXT";
  public static final String dialogBrainzipBrainzipCreatedDescription = "DIALOG_BRAINZIP_BRAINZIP_CREATED_DESCRIPTION";
  public static final String dialogBrainzipCouldNotOpenFolderText = "DIALOG_BRAINZIP_COULD_NOT_OPEN_FOLDER_TEXT";
  public static final String dialogBrainzipExtractBrainzipToText = "DIALOG_BRAINZIP_EXTRACT_BRAINZIP_TO_TEXT";
  public static final String dialogBrainzipCouldNotDeleteExistingBrainFolder = "DIALOG_BRAINZIP_COULD_NOT_DELETE_EXISTING_BRAIN_FOLDER";
  /**
   * Print settings dialog pair, followed by ten page-count keys. Their numbers are zero-padded to
   * three digits, so the key for four pages is ..._PAGES_004_TEXT; a key built without the padding
   * would not be found.
   */
  public static final String dialogPrintSettingsText = "DIALOG_PRINT_SETTINGS_TEXT";
  public static final String dialogPrintSettingsDescription = "DIALOG_PRINT_SETTINGS_DESCRIPTION";
  public static final String dialogPrintSettingsPages001Text = "DIALOG_PRINT_SETTINGS_PAGES_001_TEXT";
  public static final String dialogPrintSettingsPages004Text = "DIALOG_PRINT_SETTINGS_PAGES_004_TEXT";
  public static final String dialogPrintSettingsPages009Text = "DIALOG_PRINT_SETTINGS_PAGES_009_TEXT";
  public static final String dialogPrintSettingsPages016Text = "DIALOG_PRINT_SETTINGS_PAGES_016_TEXT";
  public static final String dialogPrintSettingsPages025Text = "DIALOG_PRINT_SETTINGS_PAGES_025_TEXT";
  public static final String dialogPrintSettingsPages036Text = "DIALOG_PRINT_SETTINGS_PAGES_036_TEXT";
  public static final String dialogPrintSettingsPages049Text = "DIALOG_PRINT_SETTINGS_PAGES_049_TEXT";
  public static final String dialogPrintSettingsPages064Text = "DIALOG_PRINT_SETTINGS_PAGES_064_TEXT";
  public static final String dialogPrintSettingsPages081Text = "DIALOG_PRINT_SETTINGS_PAGES_081_TEXT";
  public static final String dialogPrintSettingsPages100Text = "DIALOG_PRINT_SETTINGS_PAGES_100_TEXT";
  /**
   * Selection dialog keys without a suffix. X_OF_Y is spelled into the key string, and nothing in
   * this class substitutes values into the text, though replaceText can be applied to a looked-up
   * string.
   */
  public static final String dialogSelectionThoughtXOfY = "DIALOG_SELECTION_THOUGHT_X_OF_Y";
  public static final String dialogSelectThoughts = "DIALOG_SELECT_THOUGHTS";
  public static final String dialogCopyThoughts = "DIALOG_COPY_THOUGHTS";
  /**
   * The copying-to-clipboard message is split into three parts, P1 to P3, each a separate bundle
   * entry.
   */
  public static final String dialogCopyingThoughtsToClipboardP1 = "DIALOG_COPYING_THOUGHTS_TO_CLIPBOARD_P1";
  public static final String dialogCopyingThoughtsToClipboardP2 = "DIALOG_COPYING_THOUGHTS_TO_CLIPBOARD_P2";
  public static final String dialogCopyingThoughtsToClipboardP3 = "DIALOG_COPYING_THOUGHTS_TO_CLIPBOARD_P3";
  /**
   * Import dialog chooser titles; the PB file chooser also has a _FILTER key, declared after a gap
   * but matched by key string only.
   */
  public static final String dialogImportSelectFolderToImportText = "DIALOG_IMPORT_SELECT_FOLDER_TO_IMPORT_TEXT";
  public static final String dialogImportSelectPbFileToImportText = "DIALOG_IMPORT_SELECT_PB_FILE_TO_IMPORT_TEXT";


	public static final String dialogImportSelectPbFileToImportFilter = "DIALOG_IMPORT_SELECT_PB_FILE_TO_IMPORT_FILTER";
	
	/**
	 * Export dialog keys. DIALOG_EXPORT_FOLDER and DIALOG_EXPORT_HTML_NAME have no _TEXT suffix.
	 * The three starting-export keys differ only in EXPORT, EXPORT_PROCESS and EXPORTING_PROCESS
	 * and each needs its own bundle entry.
	 */
	public static final String dialogExportFolder = "DIALOG_EXPORT_FOLDER";
	public static final String dialogExportXmlText = "DIALOG_EXPORT_XML_TEXT";
	public static final String dialogExportHtmlText = "DIALOG_EXPORT_HTML_TEXT";
	public static final String dialogExportHtmlName = "DIALOG_EXPORT_HTML_NAME";
	public static final String dialogExportPbXmlText = "DIALOG_EXPORT_PB_XML_TEXT";
	public static final String dialogExportPbaText = "DIALOG_EXPORT_PBA_TEXT";
	public static final String dialogExportFolderAlreadyExistsText = "DIALOG_EXPORT_FOLDER_ALREADY_EXISTS_TEXT";
	public static final String dialogExportStartingExportText = "DIALOG_EXPORT_STARTING_EXPORT_TEXT";
	public static final String dialogExportStartingExportProcessText = "DIALOG_EXPORT_STARTING_EXPORT_PROCESS_TEXT";
	public static final String dialogExportStartingExportingProcessText = "DIALOG_EXPORT_STARTING_EXPORTING_PROCESS_TEXT";
	public static final String dialogExportErrorCreatingPbaFileText = "DIALOG_EXPORT_ERROR_CREATING_PBA_FILE_TEXT";
	public static final String dialogExportTemplateFileMissingText = "DIALOG_EXPORT_TEMPLATE_FILE_MISSING_TEXT";
	public static final String dialogExportTemplateFileCouldNotBeReadText = "DIALOG_EXPORT_TEMPLATE_FILE_COULD_NOT_BE_READ_TEXT";
	public static final String dialogExportFailedToReadOldExportSettingsText = "DIALOG_EXPORT_FAILED_TO_READ_OLD_EXPORT_SETTINGS_TEXT";
	public static final String dialogExportFailedToWriteNewExportSettingsText = "DIALOG_EXPORT_FAILED_TO_WRITE_NEW_EXPORT_SETTINGS_TEXT";
	public static final String dialogExportCheckingForThoughtsRemovedText = "DIALOG_EXPORT_CHECKING_FOR_THOUGHTS_REMOVED_TEXT";
	public static final String dialogExportDeletingPriorExportText = "DIALOG_EXPORT_DELETING_PRIOR_EXPORT_TEXT";
	public static final String dialogExportFailedToDeletePriorExportText = "DIALOG_EXPORT_FAILED_TO_DELETE_PRIOR_EXPORT_TEXT";
	public static final String dialogExportDeleteAllFilesCreatedText = "DIALOG_EXPORT_DELETE_ALL_FILES_CREATED_TEXT";
	public static final String dialogExportExportCanceledText = "DIALOG_EXPORT_EXPORT_CANCELED_TEXT";
	public static final String dialogExportExportStoppedText = "DIALOG_EXPORT_EXPORT_STOPPED_TEXT";
	public static final String dialogExportExportProgressText = "DIALOG_EXPORT_EXPORT_PROGRESS_TEXT";
	public static final String dialogExportExportCompleteText = "DIALOG_EXPORT_EXPORT_COMPLETE_TEXT";
	public static final String dialogExportCreatingInstantSearchFilesText = "DIALOG_EXPORT_CREATING_INSTANT_SEARCH_FILES_TEXT";

	/**
	 * Statistics dialog labels: a title and one label per counted item, all ending in _TEXT.
	 */
	public static final String dialogStatisticsText = "DIALOG_STATISTICS_TEXT";
	public static final String dialogStatisticsThoughtsText = "DIALOG_STATISTICS_THOUGHTS_TEXT";
	public static final String dialogStatisticsLinksText = "DIALOG_STATISTICS_LINKS_TEXT";
	public static final String dialogStatisticsLinksPerThoughtText = "DIALOG_STATISTICS_LINKS_PER_THOUGHT_TEXT";
	public static final String dialogStatisticsNotesText = "DIALOG_STATISTICS_NOTES_TEXT";
	public static final String dialogStatisticsInternalFileAttachmentsText = "DIALOG_STATISTICS_INTERNAL_FILE_ATTACHMENTS_TEXT";
	public static final String dialogStatisticsExternalFileAttachmentsText = "DIALOG_STATISTICS_EXTERNAL_FILE_ATTACHMENTS_TEXT";
	public static final String dialogStatisticsUrlAttachmentsText = "DIALOG_STATISTICS_URL_ATTACHMENTS_TEXT";
	public static final String dialogStatisticsThoughtTypesText = "DIALOG_STATISTICS_THOUGHT_TYPES_TEXT";
	public static final String dialogStatisticsLinkTypesText = "DIALOG_STATISTICS_LINK_TYPES_TEXT";
	public static final String dialogStatisticsForgottenThoughtsText = "DIALOG_STATISTICS_FORGOTTEN_THOUGHTS_TEXT";
	public static final String dialogStatisticsActivationsText = "DIALOG_STATISTICS_ACTIVATIONS_TEXT";

	/**
	 * Index rebuild and update keys. Rebuild search index, rebuild instant search index and update
	 * webpages index each have a bare _DESCRIPTION key; the incomplete, needed, integrity and lock
	 * cases come as pairs; the updating-progress keys are single _TEXT entries.
	 */
	public static final String dialogIndexRebuildSearchIndexDescription = "DIALOG_INDEX_REBUILD_SEARCH_INDEX_DESCRIPTION";
	public static final String dialogIndexRebuildInstantSearchIndexDescription = "DIALOG_INDEX_REBUILD_INSTANT_SEARCH_INDEX_DESCRIPTION";
	public static final String dialogIndexRebuildIncompleteSearchIndexText = "DIALOG_INDEX_REBUILD_INCOMPLETE_SEARCH_INDEX_TEXT";
	public static final String dialogIndexRebuildIncompleteSearchIndexDescription = "DIALOG_INDEX_REBUILD_INCOMPLETE_SEARCH_INDEX_DESCRIPTION";
	public static final String dialogIndexRebuildSearchIndexNeededText = "DIALOG_INDEX_REBUILD_SEARCH_INDEX_NEEDED_TEXT";
	public static final String dialogIndexRebuildSearchIndexNeededDescription = "DIALOG_INDEX_REBUILD_SEARCH_INDEX_NEEDED_DESCRIPTION";
	public static final String dialogIndexRebuildSearchIndexIntegrityText = "DIALOG_INDEX_REBUILD_SEARCH_INDEX_INTEGRITY_TEXT";
	public static final String dialogIndexRebuildSearchIndexIntegrityDescription = "DIALOG_INDEX_REBUILD_SEARCH_INDEX_INTEGRITY_DESCRIPTION";
	public static final String dialogIndexRebuildSearchIndexLockText = "DIALOG_INDEX_REBUILD_SEARCH_INDEX_LOCK_TEXT";
	public static final String dialogIndexRebuildSearchIndexLockDescription = "DIALOG_INDEX_REBUILD_SEARCH_INDEX_LOCK_DESCRIPTION";
	/**
	 * WEBPAGES is one segment in these keys, while the utility menu keys above spell it WEB_PAGES;
	 * each key must be used as written.
	 */
	public static final String dialogIndexUpdateWebpagesIndexDescription = "DIALOG_INDEX_UPDATE_WEBPAGES_INDEX_DESCRIPTION";
	public static final String dialogIndexUpdateIncompleteWebpagesIndexText = "DIALOG_INDEX_UPDATE_INCOMPLETE_WEBPAGES_INDEX_TEXT";
	public static final String dialogIndexUpdateIncompleteWebpagesIndexDescription = "DIALOG_INDEX_UPDATE_INCOMPLETE_WEBPAGES_INDEX_DESCRIPTION";
	public static final String dialogIndexUpdatingThoughtsIndexText = "DIALOG_INDEX_UPDATING_THOUGHTS_INDEX_TEXT";
	public static final String dialogIndexUpdatingThoughtsIndexProgressText = "DIALOG_INDEX_UPDATING_THOUGHTS_INDEX_PROGRESS_TEXT";
	public static final String dialogIndexUpdatingThoughtsIndexCompleteText = "DIALOG_INDEX_UPDATING_THOUGHTS_INDEX_COMPLETE_TEXT";
	public static final String dialogIndexUpdatingWebpagesIndexText = "DIALOG_INDEX_UPDATING_WEBPAGES_INDEX_TEXT";
	public static final String dialogIndexUpdatingWebpagesIndexProgressText = "DIALOG_INDEX_UPDATING_WEBPAGES_INDEX_PROGRESS_TEXT";
	public static final String dialogIndexUpdatingWebpagesIndexCompleteText = "DIALOG_INDEX_UPDATING_WEBPAGES_INDEX_COMPLETE_TEXT";
	public static final String dialogIndexUpdatingWebpagesIndexEmptyText = "DIALOG_INDEX_UPDATING_WEBPAGES_INDEX_EMPTY_TEXT";
	
	/**
	 * Activity log deletion prompt as a text/description pair.
	 */
	public static final String dialogActivityLogDeleteThoughtActivityLogText = "DIALOG_ACTIVITY_LOG_DELETE_THOUGHT_ACTIVITY_LOG_TEXT";
	public static final String dialogActivityLogDeleteThoughtActivityLogDescription = "DIALOG_ACTIVITY_LOG_DELETE_THOUGHT_ACTIVITY_LOG_DESCRIPTION";
	
	/**
	 * Replace attachment locations dialog: a title plus SEARCH_TEXT, REPLACE_TEXT and
	 * REPLACED_TEXT as three separate entries.
	 */
	public static final String dialogReplaceAttachmentLocationsText = "DIALOG_REPLACE_ATTACHMENT_LOCATIONS_TEXT";
	public static final String dialogReplaceAttachmentLocationsSearchText = "DIALOG_REPLACE_ATTACHMENT_LOCATIONS_SEARCH_TEXT";
	public static final String dialogReplaceAttachmentLocationsReplaceText = "DIALOG_REPLACE_ATTACHMENT_LOCATIONS_REPLACE_TEXT";
	public static final String dialogReplaceAttachmentLocationsReplacedText = "DIALOG_REPLACE_ATTACHMENT_LOCATIONS_REPLACED_TEXT";
	
	public static final String dialogDatabaseRebuildBrainDatabaseText = "DIALOG_DATABASE_REBUILD_BRAIN_DATABASE_TEXT";
	public static final String dialogDatabaseRebuildBrainDatabaseDescription = "DIALOG_DATABASE_REBUILD_BRAIN_DATABASE_DESCRIPTION";
	
	/**
	 * Prompt for a recent-brain entry whose file is unavailable; this pair is distinct from the
	 * toolbar's similar pair declared above.
	 */
	public static final String dialogRecentBrainRemoveRecentBrainOfUnavailableBrainFileText = "DIALOG_RECENT_BRAIN_REMOVE_RECENT_BRAIN_OF_UNAVAILABLE_BRAIN_FILE_TEXT";
	public static final String dialogRecentBrainRemoveRecentBrainOfUnavailableBrainFileDescription = "DIALOG_RECENT_BRAIN_REMOVE_RECENT_BRAIN_OF_UNAVAILABLE_BRAIN_FILE_DESCRIPTION";

	/**
	 * Options shared by the brainzip and export dialogs. The four automatic-opening choices are
	 * separate keys.
	 */
	public static final String dialogBrainzipAndExportOptionsNameText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_NAME_TEXT";
	public static final String dialogBrainzipAndExportOptionsIncludePrivateThoughtsText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_INCLUDE_PRIVATE_THOUGHTS_TEXT";
	public static final String dialogBrainzipAndExportOptionsIncludeNotesText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_INCLUDE_NOTES_TEXT";
	public static final String dialogBrainzipAndExportOptionsIncludeFileAttachmentsText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_INCLUDE_FILE_ATTACHMENTS_TEXT";
	public static final String dialogBrainzipAndExportOptionsIncludeUrlAttachmentsText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_INCLUDE_URL_ATTACHMENTS_TEXT";
	public static final String dialogBrainzipAndExportOptionsOnlyExportTheSelectionText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_ONLY_EXPORT_THE_SELECTION_TEXT";
	public static final String dialogBrainzipAndExportOptionsDoNotOpenAttachmentsAutomaticallyText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_DO_NOT_OPEN_ATTACHMENTS_AUTOMATICALLY_TEXT";
	public static final String dialogBrainzipAndExportOptionsOpenSoleUrlAndWebFriendlyAttachmentsAutomaticallyText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_OPEN_SOLE_URL_AND_WEB_FRIENDLY_ATTACHMENTS_AUTOMATICALLY_TEXT";
	/**
	 * This key spells AUTOMATICALY with one L, unlike the neighbouring keys; the lookup needs
	 * exactly this string, so the bundle entry must use the same spelling.
	 */
	public static final String dialogBrainzipAndExportOptionsOpenSoleUrlAttachmentsAutomaticallyText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_OPEN_SOLE_URL_ATTACHMENTS_AUTOMATICALY_TEXT";
	public static final String dialogBrainzipAndExportOptionsOpenAllSoleAttachmentsAutomaticallyText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_OPEN_ALL_SOLE_ATTACHMENTS_AUTOMATICALLY_TEXT";
	/**
	 * The key contains OUTPUT_FODER, matching the field name's Foder; the bundle entry must be
	 * spelled the same way.
	 */
	public static final String dialogBrainzipAndExportOptionsOutputFoderText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_OUTPUT_FODER_TEXT";
	public static final String dialogBrainzipAndExportOptionsSelectExportLocationText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_SELECT_EXPORT_LOCATION_TEXT";
	
	/**
	 * Crawl dialog keys: add and remove, four direction choices, the exclusion option, and
	 * DO_NOT_EXCEED and CLICKS_AWAY as two separate entries.
	 */
	public static final String dialogCrawlBrainText = "DIALOG_CRAWL_BRAIN_TEXT";
	public static final String dialogCrawlBrainAddToSelectionText = "DIALOG_CRAWL_BRAIN_ADD_TO_SELECTION_TEXT";
	public static final String dialogCrawlBrainRemoveFromSelectionText = "DIALOG_CRAWL_BRAIN_REMOVE_FROM_SELECTION_TEXT";
	public static final String dialogCrawlBrainAllDirectionsText = "DIALOG_CRAWL_BRAIN_ALL_DIRECTIONS_TEXT";
	public static final String dialogCrawlBrainChildwardText = "DIALOG_CRAWL_BRAIN_CHILDWARD_TEXT";
	public static final String dialogCrawlBrainParentwardText = "DIALOG_CRAWL_BRAIN_PARENTWARD_TEXT";
	public static final String dialogCrawlBrainJumpwardText = "DIALOG_CRAWL_BRAIN_JUMPWARD_TEXT";
	public static final String dialogCrawlBrainExcludeThoughtsWithOtherParentsText = "DIALOG_CRAWL_BRAIN_EXCLUDE_THOUGHTS_WITH_OTHER_PARENTS_TEXT";
	public static final String dialogCrawlBrainDoNotExceedText = "DIALOG_CRAWL_BRAIN_DO_NOT_EXCEED_TEXT";
	public static final String dialogCrawlBrainClicksAwayText = "DIALOG_CRAWL_BRAIN_CLICKS_AWAY_TEXT";
	

	/**
	 * Add-attachment dialog: a title pair, button texts, file and folder chooser texts, the URL
	 * prompt pair and two templates-folder pairs numbered FOLDER1 and FOLDER2.
	 */
	public static final String dialogAddAttachmentText = "DIALOG_ADD_ATTACHMENT_TEXT";
	public static final String dialogAddAttachmentDescription = "DIALOG_ADD_ATTACHMENT_DESCRIPTION";
	public static final String dialogAddAttachmentNoTemplatesFoundText = "DIALOG_ADD_ATTACHMENT_NO_TEMPLATES_FOUND_TEXT";
	public static final String dialogAddAttachmentLinkToFileButtonText = "DIALOG_ADD_ATTACHMENT_LINK_TO_FILE_BUTTON_TEXT";
	public static final String dialogAddAttachmentLinkToFolderButtonText = "DIALOG_ADD_ATTACHMENT_LINK_TO_FOLDER_BUTTON_TEXT";
	public static final String dialogAddAttachmentLinkToUrlButtonText = "DIALOG_ADD_ATTACHMENT_LINK_TO_URL_BUTTON_TEXT";
	public static final String dialogAddAttachmentTemplatesButtonText = "DIALOG_ADD_ATTACHMENT_TEMPLATES_BUTTON_TEXT";
	public static final String dialogAddAttachmentSelectFileText = "DIALOG_ADD_ATTACHMENT_SELECT_FILE_TEXT";
	public static final String dialogAddAttachmentSelectFileFilterText = "DIALOG_ADD_ATTACHMENT_SELECT_FILE_FILTER_TEXT";
	public static final String dialogAddAttachmentSelectFileNotExistText = "DIALOG_ADD_ATTACHMENT_SELECT_FILE_NOT_EXIST_TEXT";
	public static final String dialogAddAttachmentSelectFolderText = "DIALOG_ADD_ATTACHMENT_SELECT_FOLDER_TEXT";
	public static final String dialogAddAttachmentSelectFolderNotExistText = "DIALOG_ADD_ATTACHMENT_SELECT_FOLDER_NOT_EXIST_TEXT";
	public static final String dialogAddAttachmentAddUrlText = "DIALOG_ADD_ATTACHMENT_ADD_URL_TEXT";
	public static final String dialogAddAttachmentAddUrlDescription = "DIALOG_ADD_ATTACHMENT_ADD_URL_DESCRIPTION";
	public static final String dialogAddAttachmentOpenTemplatesFolder1Text = "DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER1_TEXT";
	public static final String dialogAddAttachmentOpenTemplatesFolder1Description = "DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER1_DESCRIPTION";
	public static final String dialogAddAttachmentOpenTemplatesFolder2Text = "DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER2_TEXT";
	public static final String dialogAddAttachmentOpenTemplatesFolder2Description = "DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER2_DESCRIPTION";

	/**
	 * Three single _TEXT keys; the move-file ones are distinct from the menu's
	 * MAINMENU_THOUGHT_MOVE_FILE_ keys.
	 */
	public static final String dialogAttachmentSelectAttachmentToOpenText = "DIALOG_ATTACHMENT_SELECT_ATTACHMENT_TO_OPEN_TEXT";
	public static final String dialogAttachmentMoveFileIntoBrainText = "DIALOG_ATTACHMENT_MOVE_FILE_INTO_BRAIN_TEXT";
	public static final String dialogAttachmentMoveFileOutOfBrainText = "DIALOG_ATTACHMENT_MOVE_FILE_OUT_OF_BRAIN_TEXT";

	/**
	 * Saved-view dialog keys; VIEW_ALREADY_EXISTS and VIEW_ALREADY_EXISTS2 are two different
	 * pairs, told apart only by the digit.
	 */
	public static final String dialogSaveExpandedViewText = "DIALOG_SAVE_EXPANDED_VIEW_TEXT";
	public static final String dialogSaveExpandedViewDescription = "DIALOG_SAVE_EXPANDED_VIEW_DESCRIPTION";
	public static final String dialogSaveExpandedViewAsText = "DIALOG_SAVE_EXPANDED_VIEW_AS_TEXT";
	public static final String dialogSaveExpandedViewAsDescription = "DIALOG_SAVE_EXPANDED_VIEW_AS_DESCRIPTION";
	public static final String dialogSavedViewsText = "DIALOG_SAVED_VIEWS_TEXT";
	public static final String dialogRenameSavedViewText = "DIALOG_RENAME_SAVED_VIEW_TEXT";
	public static final String dialogRenameSavedViewDescription = "DIALOG_RENAME_SAVED_VIEW_DESCRIPTION";
	public static final String dialogDeleteSavedViewText = "DIALOG_DELETE_SAVED_VIEW_TEXT";
	public static final String dialogDeleteSavedViewDescription = "DIALOG_DELETE_SAVED_VIEW_DESCRIPTION";
	public static final String dialogViewAlreadyExistsText = "DIALOG_VIEW_ALREADY_EXISTS_TEXT";
	public static final String dialogViewAlreadyExistsDescription = "DIALOG_VIEW_ALREADY_EXISTS_DESCRIPTION";
	public static final String dialogViewAlreadyExists2Text = "DIALOG_VIEW_ALREADY_EXISTS2_TEXT";
	public static final String dialogViewAlreadyExists2Description = "DIALOG_VIEW_ALREADY_EXISTS2_DESCRIPTION";

	/**
	 * Saved-theme dialog keys follow the saved-view layout but have a single THEME_ALREADY_EXISTS
	 * pair.
	 */
	public static final String dialogSavedThemesText = "DIALOG_SAVED_THEMES_TEXT";
	public static final String dialogRenameSavedThemeText = "DIALOG_RENAME_SAVED_THEME_TEXT";
	public static final String dialogRenameSavedThemeDescription = "DIALOG_RENAME_SAVED_THEME_DESCRIPTION";
	public static final String dialogDeleteSavedThemeText = "DIALOG_DELETE_SAVED_THEME_TEXT";
	public static final String dialogDeleteSavedThemeDescription = "DIALOG_DELETE_SAVED_THEME_DESCRIPTION";
	public static final String dialogThemeAlreadyExistsText = "DIALOG_THEME_ALREADY_EXISTS_TEXT";
	public static final String dialogThemeAlreadyExistsDescription = "DIALOG_THEME_ALREADY_EXISTS_DESCRIPTION";

	/**
	 * Filter dialog keys, all ending in _TEXT; DAYS_OUT_OF_RANGE and DAYS_INVALID_VALUE are
	 * separate error texts.
	 */
	public static final String dialogFilterThoughtsText = "DIALOG_FILTER_THOUGHTS_TEXT";
	public static final String dialogFilterThoughtsShowThoughtsAndKnowledgeModelText = "DIALOG_FILTER_THOUGHTS_SHOW_THOUGHTS_AND_KNOWLEDGE_MODEL_TEXT";
	public static final String dialogFilterThoughtsOnlyShowTheKnowledgeModelText = "DIALOG_FILTER_THOUGHTS_ONLY_SHOW_THE_KNOWLEDGE_MODEL_TEXT";
	public static final String dialogFilterThoughtsNormalDisplayText = "DIALOG_FILTER_THOUGHTS_NORMAL_DISPLAY_TEXT";
	public static final String dialogFilterThoughtsHideThoughtsNotAccessedWithinText = "DIALOG_FILTER_THOUGHTS_HIDE_THOUGHTS_NOT_ACCESSED_WITHIN_TEXT";
	public static final String dialogFilterThoughtsDaysText = "DIALOG_FILTER_THOUGHTS_DAYS_TEXT";
	public static final String dialogFilterThoughtsDaysOutOfRangeText = "DIALOG_FILTER_THOUGHTS_DAYS_OUT_OF_RANGE_TEXT";
	public static final String dialogFilterThoughtsDaysInvalidValueText = "DIALOG_FILTER_THOUGHTS_DAYS_INVALID_VALUE_TEXT";

	/**
	 * Advanced search dialog: one label per searched field, four word-matching modes, then type
	 * and date options.
	 */
	public static final String dialogAdvancedSearchText = "DIALOG_ADVANCED_SEARCH_TEXT";
	public static final String dialogAdvancedSearchSearchText = "DIALOG_ADVANCED_SEARCH_SEARCH_TEXT";
	public static final String dialogAdvancedSearchNamesText = "DIALOG_ADVANCED_SEARCH_NAMES_TEXT";
	public static final String dialogAdvancedSearchLabelsText = "DIALOG_ADVANCED_SEARCH_LABELS_TEXT";
	public static final String dialogAdvancedSearchTagsText = "DIALOG_ADVANCED_SEARCH_TAGS_TEXT";
	public static final String dialogAdvancedSearchNotesText = "DIALOG_ADVANCED_SEARCH_NOTES_TEXT";
	public static final String dialogAdvancedSearchEventsText = "DIALOG_ADVANCED_SEARCH_EVENTS_TEXT";
	public static final String dialogAdvancedSearchAttachmentsText = "DIALOG_ADVANCED_SEARCH_ATTACHMENTS_TEXT";
	public static final String dialogAdvancedSearchAllOfTheWordsText = "DIALOG_ADVANCED_SEARCH_ALL_OF_THE_WORDS_TEXT";
	public static final String dialogAdvancedSearchExactPhraseText = "DIALOG_ADVANCED_SEARCH_EXACT_PHRASE_TEXT";
	public static final String dialogAdvancedSearchAtLeastOneOfTheWordsText = "DIALOG_ADVANCED_SEARCH_AT_LEAST_ONE_OF_THE_WORDS_TEXT";
	public static final String dialogAdvancedSearchWithoutTheWordsText = "DIALOG_ADVANCED_SEARCH_WITHOUT_THE_WORDS_TEXT";
	public static final String dialogAdvancedSearchThoughtTypeText = "DIALOG_ADVANCED_SEARCH_THOUGHT_TYPE_TEXT";
	public static final String dialogAdvancedSearchAllTypesText = "DIALOG_ADVANCED_SEARCH_ALL_TYPES_TEXT";
	public static final String dialogAdvancedSearchModifiedSinceText = "DIALOG_ADVANCED_SEARCH_MODIFIED_SINCE_TEXT";
	public static final String dialogAdvancedSearchIgnoreDateModifiedText = "DIALOG_ADVANCED_SEARCH_IGNORE_DATE_MODIFIED_TEXT";

	/**
	 * Privacy selection keys with no suffix.
	 */
	public static final String dialogSelectionPrivacy = "DIALOG_SELECTION_PRIVACY";
	public static final String dialogSelectionPrivate = "DIALOG_SELECTION_PRIVATE";
	public static final String dialogSelectionPublic = "DIALOG_SELECTION_PUBLIC";

	public static final String dialogSearchWebText = "DIALOG_SEARCH_WEB_TEXT";
	public static final String dialogSearchWebSearchEngineText = "DIALOG_SEARCH_WEB_SEARCH_ENGINE_TEXT";

	public static final String dialogSearchEnginesText = "DIALOG_SEARCH_ENGINES_TEXT";
	public static final String dialogSearchEnginesNameText = "DIALOG_SEARCH_ENGINES_NAME_TEXT";
	public static final String dialogSearchEnginesUrlText = "DIALOG_SEARCH_ENGINES_URL_TEXT";

	/**
	 * Forgotten-thoughts dialog, with a sort label and one key per sort choice.
	 */
	public static final String dialogForgottenThoughtsText = "DIALOG_FORGOTTEN_THOUGHTS_TEXT";
	public static final String dialogForgottenThoughtsSortByText = "DIALOG_FORGOTTEN_THOUGHTS_SORT_BY_TEXT";
	public static final String dialogForgottenThoughtsDateForgottenText = "DIALOG_FORGOTTEN_THOUGHTS_DATE_FORGOTTEN_TEXT";
	public static final String dialogForgottenThoughtsNameText = "DIALOG_FORGOTTEN_THOUGHTS_NAME_TEXT";
	public static final String dialogForgottenThoughtsLastActivatedDateText = "DIALOG_FORGOTTEN_THOUGHTS_LAST_ACTIVATED_DATE_TEXT";

	public static final String dialogSaveThemeText = "DIALOG_SAVE_THEME_TEXT";
	public static final String dialogSaveThemeDescription = "DIALOG_SAVE_THEME_DESCRIPTION";

	/**
	 * Preferences dialog title and user section; in this group only the user section has a
	 * _DESCRIPTION key.
	 */
	public static final String dialogPreferencesText = "DIALOG_PREFERENCES_TEXT";
	public static final String dialogPreferencesUserText = "DIALOG_PREFERENCES_USER_TEXT";
	public static final String dialogPreferencesUserDescription = "DIALOG_PREFERENCES_USER_DESCRIPTION";
	public static final String dialogPreferencesUserNameText = "DIALOG_PREFERENCES_USER_NAME_TEXT";
	public static final String dialogPreferencesEmailAddressText = "DIALOG_PREFERENCES_EMAIL_ADDRESS_TEXT";

	/**
	 * General option keys. Several lack a _TEXT suffix, among them UPDATE_TOOLS_ON_MOUSEOVER, the
	 * two ON_DRAG_AND_DROP choices, SHOW_WELCOME_MESSAGE, MAX_CHILD_COLUMNS and
	 * BACKGROUND_COLORS_RENDER_BACKGROUND, and their field names drop Text to match.
	 */
	public static final String dialogPreferencesOptionsText = "DIALOG_PREFERENCES_OPTIONS_TEXT";
	public static final String dialogPreferencesGeneralText = "DIALOG_PREFERENCES_GENERAL_TEXT";
	public static final String dialogPreferencesOpenPersonalbrainWhenWindowsStartsText = "DIALOG_PREFERENCES_OPEN_PERSONALBRAIN_WHEN_WINDOWS_STARTS_TEXT";
	public static final String dialogPreferencesUpdateToolsOnMouseover = "DIALOG_PREFERENCES_UPDATE_TOOLS_ON_MOUSEOVER";
	public static final String dialogPreferencesToolsText = "DIALOG_PREFERENCES_TOOLS_TEXT";
	public static final String dialogPreferencesSaveImagesLocallyText = "DIALOG_PREFERENCES_SAVE_IMAGES_LOCALLY_TEXT";
	public static final String dialogPreferencesClickActiveThoughtToOpenCreateText = "DIALOG_PREFERENCES_CLICK_ACTIVE_THOUGHT_TO_OPEN_CREATE_TEXT";
	public static final String dialogPreferencesLinkFilesOnDragAndDropToPersonalbrainText = "DIALOG_PREFERENCES_LINK_FILES_ON_DRAG_AND_DROP_TO_PERSONALBRAIN_TEXT";
	public static final String dialogPreferencesOnDragAndDropMove = "DIALOG_PREFERENCES_ON_DRAG_AND_DROP_MOVE";
	public static final String dialogPreferencesOnDragAndDropLink = "DIALOG_PREFERENCES_ON_DRAG_AND_DROP_LINK";
	public static final String dialogPreferencesCheckForProgramUpdatesAtStartupText = "DIALOG_PREFERENCES_CHECK_FOR_PROGRAM_UPDATES_AT_STARTUP_TEXT";
	public static final String dialogPreferencesShowJavaUpdateText = "DIALOG_PREFERENCES_SHOW_JAVA_UPDATE_TEXT";
	public static final String dialogPreferencesShowIndexingLibrariesUpdateText = "DIALOG_PREFERENCES_SHOW_INDEXING_LIBRARIES_UPDATE_TEXT";
	public static final String dialogPreferencesPlexText = "DIALOG_PREFERENCES_PLEX_TEXT";
	public static final String dialogPreferencesWallpaperText = "DIALOG_PREFERENCES_WALLPAPER_TEXT";
	public static final String dialogPreferencesWallpaperTooltip = "DIALOG_PREFERENCES_WALLPAPER_TOOLTIP";
	public static final String dialogPreferencesTileWallpaperText = "DIALOG_PREFERENCES_TILE_WALLPAPER_TEXT";
	public static final String dialogPreferencesActiveThoughtIndicatorText = "DIALOG_PREFERENCES_ACTIVE_THOUGHT_INDICATOR_TEXT";
	public static final String dialogPreferencesMouseWheelResizingText = "DIALOG_PREFERENCES_MOUSE_WHEEL_RESIZING_TEXT";
	public static final String dialogPreferencesDrawLinksText = "DIALOG_PREFERENCES_DRAW_LINKS_TEXT";
	public static final String dialogPreferencesThickenHighlightedLinksText = "DIALOG_PREFERENCES_THICKEN_HIGHLIGHTED_LINKS_TEXT";
	public static final String dialogPreferencesShowWelcomeMessage = "DIALOG_PREFERENCES_SHOW_WELCOME_MESSAGE";
	/**
	 * MAX_CHILD_COLUMNS here and MAX_CHILD_THOUGHT_COLUMNS further down are different keys and
	 * both need entries.
	 */
	public static final String dialogPreferencesMaxChildColumns = "DIALOG_PREFERENCES_MAX_CHILD_COLUMNS";
	public static final String dialogPreferencesWindowSettingsText = "DIALOG_PREFERENCES_WINDOW_SETTINGS_TEXT";
	public static final String dialogPreferencesShowMemoryUsageInToolbarText = "DIALOG_PREFERENCES_SHOW_MEMORY_USAGE_IN_TOOLBAR_TEXT";
	public static final String dialogPreferencesThoughtsText = "DIALOG_PREFERENCES_THOUGHTS_TEXT";
	public static final String dialogPreferencesTextShadowsText = "DIALOG_PREFERENCES_TEXT_SHADOWS_TEXT";
	public static final String dialogPreferencesBackgroundsText = "DIALOG_PREFERENCES_BACKGROUNDS_TEXT";
	public static final String dialogPreferencesLoadThumbnailsForLargeImagesText = "DIALOG_PREFERENCES_LOAD_THUMBNAILS_FOR_LARGE_IMAGES_TEXT";
	public static final String dialogPreferencesBackgroundColorsText = "DIALOG_PREFERENCES_BACKGROUND_COLORS_TEXT";
	public static final String dialogPreferencesBackgroundColorsOrText = "DIALOG_PREFERENCES_BACKGROUND_COLORS_OR_TEXT";
	public static final String dialogPreferencesBackgroundColorsRenderText = "DIALOG_PREFERENCES_BACKGROUND_COLORS_RENDER_TEXT";
	public static final String dialogPreferencesBackgroundColorsRenderBackground = "DIALOG_PREFERENCES_BACKGROUND_COLORS_RENDER_BACKGROUND";
	public static final String dialogPreferencesAutomaticallyCapitalizeOnCreationText = "DIALOG_PREFERENCES_AUTOMATICALLY_CAPITALIZE_ON_CREATION_TEXT";
	public static final String dialogPreferencesShowVirtualThoughtsForFoldersText = "DIALOG_PREFERENCES_SHOW_VIRTUAL_THOUGHTS_FOR_FOLDERS_TEXT";
	public static final String dialogPreferencesActivateLastCreatedThoughtText = "DIALOG_PREFERENCES_ACTIVATE_LAST_CREATED_THOUGHT_TEXT";
	public static final String dialogPreferencesHidePinsInPmodeText = "DIALOG_PREFERENCES_HIDE_PINS_IN_PMODE_TEXT";
	/**
	 * The key spells DISTANTS as in the field name; the bundle needs this exact form.
	 */
	public static final String dialogPreferencesFadeDistantsThoughtsText = "DIALOG_PREFERENCES_FADE_DISTANTS_THOUGHTS_TEXT";
	public static final String dialogPreferencesShowNotesIconsText = "DIALOG_PREFERENCES_SHOW_NOTES_ICONS_TEXT";
	public static final String dialogPreferencesArrangeByText = "DIALOG_PREFERENCES_ARRANGE_BY_TEXT";
	public static final String dialogPreferencesNameText = "DIALOG_PREFERENCES_NAME_TEXT";
	public static final String dialogPreferencesTypeText = "DIALOG_PREFERENCES_TYPE_TEXT";
	public static final String dialogPreferencesLastActiveDateText = "DIALOG_PREFERENCES_LAST_ACTIVE_DATE_TEXT";
	public static final String dialogPreferencesLastModifiedDateText = "DIALOG_PREFERENCES_LAST_MODIFIED_DATE_TEXT";
	public static final String dialogPreferencesCreationDateText = "DIALOG_PREFERENCES_CREATION_DATE_TEXT";
	public static final String dialogPreferencesExpandedViewText = "DIALOG_PREFERENCES_EXPANDED_VIEW_TEXT";
	public static final String dialogPreferencesCollapseOnActivateText = "DIALOG_PREFERENCES_COLLAPSE_ON_ACTIVATE_TEXT";
	public static final String dialogPreferencesAutomaticallyRecenterText = "DIALOG_PREFERENCES_AUTOMATICALLY_RECENTER_TEXT";
	public static final String dialogPreferencesShrinkWithDistanceText = "DIALOG_PREFERENCES_SHRINK_WITH_DISTANCE_TEXT";
	public static final String dialogPreferencesHideAllTagsText = "DIALOG_PREFERENCES_HIDE_ALL_TAGS_TEXT";
	public static final String dialogPreferencesEspSyncText = "DIALOG_PREFERENCES_ESP_SYNC_TEXT";
	public static final String dialogPreferencesMonitorClipboardText = "DIALOG_PREFERENCES_MONITOR_CLIPBOARD_TEXT";
	public static final String dialogPreferencesMonitorKeyboardText = "DIALOG_PREFERENCES_MONITOR_KEYBOARD_TEXT";
	public static final String dialogPreferencesIgnoreTextThatIsAllLowercaseText = "DIALOG_PREFERENCES_IGNORE_TEXT_THAT_IS_ALL_LOWERCASE_TEXT";
	public static final String dialogPreferencesCancelIfNotUsedWithinOneMinuteText = "DIALOG_PREFERENCES_CANCEL_IF_NOT_USED_WITHIN_ONE_MINUTE_TEXT";
	public static final String dialogPreferencesActivationText = "DIALOG_PREFERENCES_ACTIVATION_TEXT";
	public static final String dialogPreferencesAutomaticallyActivateText = "DIALOG_PREFERENCES_AUTOMATICALLY_ACTIVATE_TEXT";
	public static final String dialogPreferencesSuggestOnlyText = "DIALOG_PREFERENCES_SUGGEST_ONLY_TEXT";
	public static final String dialogPreferencesSettingsText = "DIALOG_PREFERENCES_SETTINGS_TEXT";
	/**
	 * MAX_CHILD_THOUGHT_COLUMNS is one key and the _2, _4, _6 and _8 keys are separate entries;
	 * the digits belong to the key strings and are not computed anywhere here.
	 */
	public static final String dialogPreferencesMaxChildThoughtColumns = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS";
	public static final String dialogPreferencesMaxChildThoughtColumns2 = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS_2";
	public static final String dialogPreferencesMaxChildThoughtColumns4 = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS_4";
	public static final String dialogPreferencesMaxChildThoughtColumns6 = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS_6";
	public static final String dialogPreferencesMaxChildThoughtColumns8 = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS_8";
	/**
	 * From here to the alternate-method key, only ENABLE, CTRL, ALT, SHIFT and
	 * MUST_BE_ALPHA_NUMERIC end in _TEXT; the rest have no suffix.
	 */
	public static final String dialogPreferencesHotkeyNoneSelected = "DIALOG_PREFERENCES_HOTKEY_NONE_SELECTED";
	public static final String dialogPreferencesHotkeyInstructions = "DIALOG_PREFERENCES_HOTKEY_INSTRUCTIONS";
	public static final String dialogPreferencesHotkeyEnableText = "DIALOG_PREFERENCES_HOTKEY_ENABLE_TEXT";
	public static final String dialogPreferencesHotkeyLetter = "DIALOG_PREFERENCES_HOTKEY_LETTER";
	public static final String dialogPreferencesHotkeyCtrlText = "DIALOG_PREFERENCES_HOTKEY_CTRL_TEXT";
	public static final String dialogPreferencesHotkeyAltText = "DIALOG_PREFERENCES_HOTKEY_ALT_TEXT";
	public static final String dialogPreferencesHotkeyShiftText = "DIALOG_PREFERENCES_HOTKEY_SHIFT_TEXT";
	public static final String dialogPreferencesAlternateMethod = "DIALOG_PREFERENCES_ALTERNATE_METHOD";
	public static final String dialogPreferencesHotkeyMustBeAlphaNumericText = "DIALOG_PREFERENCES_HOTKEY_MUST_BE_ALPHA_NUMERIC_TEXT";

	public static final String dialogPreferencesAnimationText = "DIALOG_PREFERENCES_ANIMATION_TEXT";
	public static final String dialogPreferencesFastText = "DIALOG_PREFERENCES_FAST_TEXT";
	public static final String dialogPreferencesSlowText = "DIALOG_PREFERENCES_SLOW_TEXT";
	public static final String dialogPreferencesFontText = "DIALOG_PREFERENCES_FONT_TEXT";
	public static final String dialogPreferencesOpenFolderCommandText = "DIALOG_PREFERENCES_OPEN_FOLDER_COMMAND_TEXT";
	/**
	 * Color preference labels are built as COLORS_ plus the element and its part; TEXT_TEXT
	 * appears where the part itself is Text, as in COLORS_THOUGHTS_TEXT_TEXT.
	 */
	public static final String dialogPreferencesColorsText = "DIALOG_PREFERENCES_COLORS_TEXT";
	public static final String dialogPreferencesColorsThoughtsBackgroundText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_BACKGROUND_TEXT";
	public static final String dialogPreferencesColorsThoughtsSelectionOutlineText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_SELECTION_OUTLINE_TEXT";
	public static final String dialogPreferencesColorsThoughtsTextText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_TEXT_TEXT";
	public static final String dialogPreferencesColorsThoughtsTextForgottenText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_TEXT_FORGOTTEN_TEXT";
	public static final String dialogPreferencesColorsThoughtsTextPrivateText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_TEXT_PRIVATE_TEXT";
	public static final String dialogPreferencesColorsThoughtsTextShadowText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_TEXT_SHADOW_TEXT";
	public static final String dialogPreferencesColorsActiveThoughtOutlineText = "DIALOG_PREFERENCES_COLORS_ACTIVE_THOUGHT_OUTLINE_TEXT";
	public static final String dialogPreferencesColorsActiveThoughtResizingCircleText = "DIALOG_PREFERENCES_COLORS_ACTIVE_THOUGHT_RESIZING_CIRCLE_TEXT";
	public static final String dialogPreferencesColorsActiveThoughtRotatingIndicatorText = "DIALOG_PREFERENCES_COLORS_ACTIVE_THOUGHT_ROTATING_INDICATOR_TEXT";
	public static final String dialogPreferencesColorsBackgroundCenterText = "DIALOG_PREFERENCES_COLORS_BACKGROUND_CENTER_TEXT";
	public static final String dialogPreferencesColorsBackgroundTopAndBottomText = "DIALOG_PREFERENCES_COLORS_BACKGROUND_TOP_AND_BOTTOM_TEXT";
	public static final String dialogPreferencesColorsGatesHighlightedText = "DIALOG_PREFERENCES_COLORS_GATES_HIGHLIGHTED_TEXT";
	public static final String dialogPreferencesColorsGatesNormalText = "DIALOG_PREFERENCES_COLORS_GATES_NORMAL_TEXT";
	public static final String dialogPreferencesColorsHighlightedThoughtsBackgroundText = "DIALOG_PREFERENCES_COLORS_HIGHLIGHTED_THOUGHTS_BACKGROUND_TEXT";
	public static final String dialogPreferencesColorsHighlightedThoughtsOutlineText = "DIALOG_PREFERENCES_COLORS_HIGHLIGHTED_THOUGHTS_OUTLINE_TEXT";
	public static final String dialogPreferencesColorsLinksHighlightedText = "DIALOG_PREFERENCES_COLORS_LINKS_HIGHLIGHTED_TEXT";
	public static final String dialogPreferencesColorsLinksNormalText = "DIALOG_PREFERENCES_COLORS_LINKS_NORMAL_TEXT";
	public static final String dialogPreferencesColorsMessagesBackgroundText = "DIALOG_PREFERENCES_COLORS_MESSAGES_BACKGROUND_TEXT";
	public static final String dialogPreferencesColorsMessagesOutlineText = "DIALOG_PREFERENCES_COLORS_MESSAGES_OUTLINE_TEXT";
	public static final String dialogPreferencesColorsMessagesTextText = "DIALOG_PREFERENCES_COLORS_MESSAGES_TEXT_TEXT";
	public static final String dialogPreferencesColorsScrollbarFillText = "DIALOG_PREFERENCES_COLORS_SCROLLBAR_FILL_TEXT";
	public static final String dialogPreferencesColorsScrollbarHighlightedText = "DIALOG_PREFERENCES_COLORS_SCROLLBAR_HIGHLIGHTED_TEXT";
	public static final String dialogPreferencesColorsScrollbarOutlineText = "DIALOG_PREFERENCES_COLORS_SCROLLBAR_OUTLINE_TEXT";
	/**
	 * Search preference keys; the NEVER, DAILY, WEEKLY and MONTHLY words here are distinct from
	 * the PREFERENCES_REFRESH_WEB_PAGES_INDEX_ keys declared later.
	 */
	public static final String dialogPreferencesSearchText = "DIALOG_PREFERENCES_SEARCH_TEXT";
	public static final String dialogPreferencesMergeResultsText = "DIALOG_PREFERENCES_MERGE_RESULTS_TEXT";
	public static final String dialogPreferencesAvoidDuplicityText = "DIALOG_PREFERENCES_AVOID_DUPLICITY_TEXT";
	public static final String dialogPreferencesIndexFileAttachmentsText = "DIALOG_PREFERENCES_INDEX_FILE_ATTACHMENTS_TEXT";
	public static final String dialogPreferencesIndexUrlAttachmentsText = "DIALOG_PREFERENCES_INDEX_URL_ATTACHMENTS_TEXT";
	public static final String dialogPreferencesResultsPerPageText = "DIALOG_PREFERENCES_RESULTS_PER_PAGE_TEXT";
	public static final String dialogPreferencesSortText = "DIALOG_PREFERENCES_SORT_TEXT";
	public static final String dialogPreferencesRelevanceText = "DIALOG_PREFERENCES_RELEVANCE_TEXT";
	public static final String dialogPreferencesDateModifiedText = "DIALOG_PREFERENCES_DATE_MODIFIED_TEXT";
	public static final String dialogPreferencesMaximumFileSizeText = "DIALOG_PREFERENCES_MAXIMUM_FILE_SIZE_TEXT";
	public static final String dialogPreferencesMaximumFileSizeMb = "DIALOG_PREFERENCES_MAXIMUM_FILE_SIZE_MB";
	public static final String dialogPreferencesRefreshWebPagesIndexText = "DIALOG_PREFERENCES_REFRESH_WEB_PAGES_INDEX_TEXT";
	public static final String dialogPreferencesNeverText = "DIALOG_PREFERENCES_NEVER_TEXT";
	public static final String dialogPreferencesDailyText = "DIALOG_PREFERENCES_DAILY_TEXT";
	public static final String dialogPreferencesWeeklyText = "DIALOG_PREFERENCES_WEEKLY_TEXT";
	public static final String dialogPreferencesMonthlyText = "DIALOG_PREFERENCES_MONTHLY_TEXT";
	public static final String dialogPreferencesFilterUnderActiveUpToText = "DIALOG_PREFERENCES_FILTER_UNDER_ACTIVE_UP_TO_TEXT";
	public static final String dialogPreferencesClicksAwayText = "DIALOG_PREFERENCES_CLICKS_AWAY_TEXT";
	public static final String dialogPreferencesSelectWallpaperText = "DIALOG_PREFERENCES_SELECT_WALLPAPER_TEXT";
	public static final String dialogPreferencesSelectWallpaperFilterText = "DIALOG_PREFERENCES_SELECT_WALLPAPER_FILTER_TEXT";
	/**
	 * This dialog key and PREFERENCES_COULD_NOT_SAVE_PREFERENCES_TO_FILE_TEXT later are two
	 * separate entries.
	 */
	public static final String dialogPreferencesCouldNotSavePreferencesToFileText = "DIALOG_PREFERENCES_COULD_NOT_SAVE_PREFERENCES_TO_FILE_TEXT";
	public static final String dialogPreferencesUserinterfaceText = "DIALOG_PREFERENCES_USERINTERFACE_TEXT";

	/**
	 * Tips dialog keys; TIP_TEXT and TIP_OF_TEXT are separate entries.
	 */
	public static final String dialogTipsText = "DIALOG_TIPS_TEXT";
	public static final String dialogTipsFileNotFoundText = "DIALOG_TIPS_FILE_NOT_FOUND_TEXT";
	public static final String dialogTipsShowAtStartupText = "DIALOG_TIPS_SHOW_AT_STARTUP_TEXT";
	public static final String dialogTipsPersonalbrainTipText = "DIALOG_TIPS_PERSONALBRAIN_TIP_TEXT";
	public static final String dialogTipsPersonalbrainTipOfText = "DIALOG_TIPS_PERSONALBRAIN_TIP_OF_TEXT";
	
	public static final String dialogEditionsText = "DIALOG_EDITIONS_TEXT";
	public static final String dialogEditionsProTrialInformationText = "DIALOG_EDITIONS_PRO_TRIAL_INFORMATION_TEXT";
	public static final String dialogEditionsPersonalBrainEditionsText = "DIALOG_EDITIONS_PERSONAL_BRAIN_EDITIONS_TEXT";
	public static final String dialogEditionsShowThisAtStartupText = "DIALOG_EDITIONS_SHOW_THIS_AT_STARTUP_TEXT";
	public static final String dialogEditionsLearnMoreOnlineText = "DIALOG_EDITIONS_LEARN_MORE_ONLINE_TEXT";
	public static final String dialogEditionsUpgradeNowText = "DIALOG_EDITIONS_UPGRADE_NOW_TEXT";
	
	/**
	 * Registration dialog keys. The long description is split into DESCRIPTION1 to DESCRIPTION3,
	 * and the direct and browser registration options each have two numbered descriptions.
	 */
	public static final String dialogRegisterText = "DIALOG_REGISTER_TEXT";
	public static final String dialogRegisterDescription1 = "DIALOG_REGISTER_DESCRIPTION1";
	public static final String dialogRegisterDescription2 = "DIALOG_REGISTER_DESCRIPTION2";
	public static final String dialogRegisterDescription3 = "DIALOG_REGISTER_DESCRIPTION3";
	public static final String dialogRegisterPurchaseALicenseAndObtainYourSerialNumberText = "DIALOG_REGISTER_PURCHASE_A_LICENSE_AND_OBTAIN_YOUR_SERIAL_NUMBER_TEXT";
	public static final String dialogRegisterOpenThePurchasingWebPageText = "DIALOG_REGISTER_OPEN_THE_PURCHASING_WEB_PAGE_TEXT";
	public static final String dialogRegisterRegisterDirectlyText = "DIALOG_REGISTER_REGISTER_DIRECTLY_TEXT";
	public static final String dialogRegisterRegisterDirectlyDescription1 = "DIALOG_REGISTER_REGISTER_DIRECTLY_DESCRIPTION1";
	public static final String dialogRegisterRegisterDirectlyDescription2 = "DIALOG_REGISTER_REGISTER_DIRECTLY_DESCRIPTION2";
	public static final String dialogRegisterRegisterToText = "DIALOG_REGISTER_REGISTER_TO_TEXT";
	public static final String dialogRegisterEmailText = "DIALOG_REGISTER_EMAIL_TEXT";
	public static final String dialogRegisterSerialNumberText = "DIALOG_REGISTER_SERIAL_NUMBER_TEXT";
	public static final String dialogRegisterInvalidNameOrSerialNumberText = "DIALOG_REGISTER_INVALID_NAME_OR_SERIAL_NUMBER_TEXT";
	public static final String dialogRegisterRegisterUsingMyWebBrowserText = "DIALOG_REGISTER_REGISTER_USING_MY_WEB_BROWSER_TEXT";
	public static final String dialogRegisterRegisterUsingMyWebBrowserDescription1 = "DIALOG_REGISTER_REGISTER_USING_MY_WEB_BROWSER_DESCRIPTION1";
	public static final String dialogRegisterRegisterUsingMyWebBrowserDescription2 = "DIALOG_REGISTER_REGISTER_USING_MY_WEB_BROWSER_DESCRIPTION2";
	public static final String dialogRegisterOpenBrowserText = "DIALOG_REGISTER_OPEN_BROWSER_TEXT";
	public static final String dialogRegisterTheBrowserCouldNotBeOpenedText = "DIALOG_REGISTER_THE_BROWSER_COULD_NOT_BE_OPENED_TEXT";
	public static final String dialogRegisterCouldNotOpenThePageText = "DIALOG_REGISTER_COULD_NOT_OPEN_THE_PAGE_TEXT";
	public static final String dialogRegisterLocateActivationFileText = "DIALOG_REGISTER_LOCATE_ACTIVATION_FILE_TEXT";
	public static final String dialogRegisterSelectActivationFileText = "DIALOG_REGISTER_SELECT_ACTIVATION_FILE_TEXT";
	public static final String dialogRegisterSelectActivationFileFilter = "DIALOG_REGISTER_SELECT_ACTIVATION_FILE_FILTER";
	public static final String dialogRegisterThereWasAnErrorCopyingTheActivationFileText = "DIALOG_REGISTER_THERE_WAS_AN_ERROR_COPYING_THE_ACTIVATION_FILE_TEXT";
	public static final String dialogRegisterAnInvalidActivationFileWasSelectedText = "DIALOG_REGISTER_AN_INVALID_ACTIVATION_FILE_WAS_SELECTED_TEXT";
	public static final String dialogRegisterActivationSuccessfullyCompletedText = "DIALOG_REGISTER_ACTIVATION_SUCCESSFULLY_COMPLETED_TEXT";
	/**
	 * The key string does not follow the field name: it carries an extra name segment before
	 * _SUPPORT_TEXT, so look it up only through this constant.
	 */
	public static final String dialogRegisterGiveTheCodeToSupportText = "DIALOG_REGISTER_GIVE_THE_CODE_TO_EVNOREX_SUPPORT_TEXT";
	public static final String dialogRegisterErrorWhileSavingRegistrationText = "DIALOG_REGISTER_ERROR_WHILE_SAVING_REGISTRATION_TEXT";
	public static final String dialogRegisterAccessRightsErrorText = "DIALOG_REGISTER_ACCESS_RIGHTS_ERROR_TEXT";
	public static final String dialogRegisterRegistrationSucceededText = "DIALOG_REGISTER_REGISTRATION_SUCCEEDED_TEXT";
	public static final String dialogRegisterFailedToConnectToServerText = "DIALOG_REGISTER_FAILED_TO_CONNECT_TO_SERVER_TEXT";
	/**
	 * The key spells ASSISANCE as the field does; the bundle entry must match it.
	 */
	public static final String dialogRegisterForAssisanceEmailOrCallText = "DIALOG_REGISTER_FOR_ASSISANCE_EMAIL_OR_CALL_TEXT";
	public static final String dialogRegisterValidationFailedText = "DIALOG_REGISTER_VALIDATION_FAILED_TEXT";
	
	/**
	 * These two keys are longer than their field names, reading
	 * ..._YOU_ARE_RUNNING_THE_LATEST_..._DESCRIPTION; the field names leave out YOU_ARE and THE.
	 */
	public static final String dialogNoUpdatesAvailableRunningLatestBetaVersionDescription = "DIALOG_NO_UPDATES_AVAILABLE_YOU_ARE_RUNNING_THE_LATEST_BETA_VERSION_DESCRIPTION";
	public static final String dialogNoUpdatesAvailableRunningLatestReleaseVersionDescription = "DIALOG_NO_UPDATES_AVAILABLE_YOU_ARE_RUNNING_THE_LATEST_RELEASE_VERSION_DESCRIPTION";
	public static final String dialogUpgradeRequiredText = "DIALOG_UPGRADE_REQUIRED_TEXT";
	public static final String dialogUpgradeRequiredDescription = "DIALOG_UPGRADE_REQUIRED_DESCRIPTION";
	
	public static final String dialogUpgradeRequiredUpgradeToPersonalbrainCoreToEnableFileAttachmentsText = "DIALOG_UPGRADE_REQUIRED_UPGRADE_TO_PERSONALBRAIN_CORE_TO_ENABLE_FILE_ATTACHMENTS_TEXT";
	public static final String dialogUpgradeRequiredFeatureOnlyAvailableInOtherEditionText = "DIALOG_UPGRADE_REQUIRED_FEATURE_ONLY_AVAILABLE_IN_OTHER_EDITION_TEXT";
	
	/**
	 * Trial keys; EXPIRES_IN_X_DAYS carries the X in its key string only.
	 */
	public static final String dialogTrialProTrialExpiredText = "DIALOG_TRIAL_PRO_TRIAL_EXPIRED_TEXT";
	public static final String dialogTrialProTrialExpiredDescription = "DIALOG_TRIAL_PRO_TRIAL_EXPIRED_DESCRIPTION";
	public static final String dialogTrialProEditionTrialHasExpiredText = "DIALOG_TRIAL_PRO_EDITION_TRIAL_HAS_EXPIRED_TEXT";
	public static final String dialogTrialProEditionTrialCannotBeUsedOnThisBrainText = "DIALOG_TRIAL_PRO_EDITION_TRIAL_CANNOT_BE_USED_ON_THIS_BRAIN_TEXT";
	public static final String dialogTrialProEditionTrialExpiresInXDaysText = "DIALOG_TRIAL_PRO_EDITION_TRIAL_EXPIRES_IN_X_DAYS_TEXT";
	
	/**
	 * REGISTERED_TO_A and REGISTERED_TO_B are two separate parts with no suffix, like
	 * DIALOG_EDITION.
	 */
	public static final String dialogEdition = "DIALOG_EDITION";
	public static final String dialogRegisteredToA = "DIALOG_REGISTERED_TO_A";
	public static final String dialogRegisteredToB = "DIALOG_REGISTERED_TO_B";
	public static final String dialogEarlyBetaWarningDescription = "DIALOG_EARLY_BETA_WARNING_DESCRIPTION";
	public static final String dialogUpgradeRequiredWarning = "DIALOG_UPGRADE_REQUIRED_WARNING";
	
	/**
	 * Link properties dialog; only the create-link-type and delete-link-type prompts have
	 * description partners.
	 */
	public static final String dialogLinkPropertiesLinkTypeText = "DIALOG_LINK_PROPERTIES_LINK_TYPE_TEXT";
	public static final String dialogLinkPropertiesUnnamedTypeText = "DIALOG_LINK_PROPERTIES_UNNAMED_TYPE_TEXT";
	public static final String dialogLinkPropertiesLabelText = "DIALOG_LINK_PROPERTIES_LABEL_TEXT";
    public static final String dialogLinkPropertiesColorText = "DIALOG_LINK_PROPERTIES_COLOR_TEXT";
    public static final String dialogLinkPropertiesSelectLinkColorText = "DIALOG_LINK_PROPERTIES_SELECT_LINK_COLOR_TEXT";
    public  static final String dialogLinkPropertiesThicknessText = "DIALOG_LINK_PROPERTIES_THICKNESS_TEXT";
    public  static final String dialogLinkPropertiesThicknessDefaultText = "DIALOG_LINK_PROPERTIES_THICKNESS_DEFAULT_TEXT";
    public  static final String dialogLinkPropertiesCreatedText = "DIALOG_LINK_PROPERTIES_CREATED_TEXT";
    public  static final String dialogLinkPropertiesModifiedText = "DIALOG_LINK_PROPERTIES_MODIFIED_TEXT";
    public  static final String dialogLinkPropertiesCreateLinkTypeText = "DIALOG_LINK_PROPERTIES_CREATE_LINK_TYPE_TEXT";
    public  static final String dialogLinkPropertiesCreateLinkTypeDescription = "DIALOG_LINK_PROPERTIES_CREATE_LINK_TYPE_DESCRIPTION";
    public  static final String dialogLinkPropertiesDeleteLinkTypeText = "DIALOG_LINK_PROPERTIES_DELETE_LINK_TYPE_TEXT";
    public  static final String dialogLinkPropertiesDeleteLinkTypeDescription = "DIALOG_LINK_PROPERTIES_DELETE_LINK_TYPE_DESCRIPTION";
    public  static final String dialogProgressContinueInBackgroundText = "DIALOG_PROGRESS_CONTINUE_IN_BACKGROUND_TEXT";
    public  static final String dialogProgressWaitUntilCompleteText = "DIALOG_PROGRESS_WAIT_UNTIL_COMPLETE_TEXT";
    /**
     * Untyped labels for thoughts and for links each come as two entries, the second with a 2
     * before _TEXT.
     */
    public  static final String thoughtTypeUntypedText = "THOUGHT_TYPE_UNTYPED_TEXT";
    public  static final String thoughtTypeUntyped2Text = "THOUGHT_TYPE_UNTYPED2_TEXT";
    public  static final String linkTypeUntypedText = "LINK_TYPE_UNTYPED_TEXT";
    public  static final String linkTypeUntyped2Text = "LINK_TYPE_UNTYPED2_TEXT";
    /**
     * Clipboard paste labels, one per kind of pasted content.
     */
    public static final String clipboardPasteText = "CLIPBOARD_PASTE_TEXT";
    public static final String clipboardPasteFileText = "CLIPBOARD_PASTE_FILE_TEXT";
    public static final String clipboardPasteUrlText = "CLIPBOARD_PASTE_URL_TEXT";
    public static final String clipboardPasteAttachmentText = "CLIPBOARD_PASTE_ATTACHMENT_TEXT";
    public static final String clipboardPasteIconText = "CLIPBOARD_PASTE_ICON_TEXT";
    public static final String clipboardPasteWallpaperText = "CLIPBOARD_PASTE_WALLPAPER_TEXT";
    public static final String clipboardPasteNotesLinkText = "CLIPBOARD_PASTE_NOTES_LINK_TEXT";
    public static final String clipboardPasteBrainDataText = "CLIPBOARD_PASTE_BRAIN_DATA_TEXT";
    /**
     * Import-from-XML status texts. Their description partners are declared much later, and
     * PROGRESS_TEXT has no like-named partner, the later key being STATUS_DESCRIPTION.
     */
    public  static final String importerXmlDeleteFileCreatedByThisImportText = "IMPORTER_XML_DELETE_FILE_CREATED_BY_THIS_IMPORT_TEXT";
    public  static final String importerXmlImportCanceledText = "IMPORTER_XML_IMPORT_CANCELED_TEXT";
    public  static final String importerXmlImportStoppedText = "IMPORTER_XML_IMPORT_STOPPED_TEXT";
    public  static final String importerXmlProgressText = "IMPORTER_XML_PROGRESS_TEXT";
    /**
     * Conversion progress texts keyed CONVERTER_BRNFILE_..._TEXT. The _DESCRIPTION partners are
     * declared further down in fields spelled converterBrnFile with a capital F; both families
     * share the BRNFILE key segment. COMPLETED_RESTART_TEXT has no description partner.
     */
    public  static final String converterBrnfileStartingConversionText = "CONVERTER_BRNFILE_STARTING_CONVERSION_TEXT";
    public  static final String converterBrnfileReadingThoughtsText = "CONVERTER_BRNFILE_READING_THOUGHTS_TEXT";
    public  static final String converterBrnfileReadingLinksText = "CONVERTER_BRNFILE_READING_LINKS_TEXT";
    public  static final String converterBrnfileValidatingLinksText = "CONVERTER_BRNFILE_VALIDATING_LINKS_TEXT";
    public  static final String converterBrnfileReadingPinsText = "CONVERTER_BRNFILE_READING_PINS_TEXT";
    public  static final String converterBrnfileReadingNotesAndAttachmentsText = "CONVERTER_BRNFILE_READING_NOTES_AND_ATTACHMENTS_TEXT";
    public  static final String converterBrnfileFinishingDataPreparationsText = "CONVERTER_BRNFILE_FINISHING_DATA_PREPARATIONS_TEXT";
    public  static final String converterBrnfileBrainLoadedText = "CONVERTER_BRNFILE_BRAIN_LOADED_TEXT";
    public  static final String converterBrnfileCreatingThoughtsText = "CONVERTER_BRNFILE_CREATING_THOUGHTS_TEXT";
    public  static final String converterBrnfileCreatingLinksText = "CONVERTER_BRNFILE_CREATING_LINKS_TEXT";
    public  static final String converterBrnfileCreatingNotesText = "CONVERTER_BRNFILE_CREATING_NOTES_TEXT";
    public  static final String converterBrnfileCreatingAttachmentsText = "CONVERTER_BRNFILE_CREATING_ATTACHMENTS_TEXT";
    public  static final String converterBrnfileCreatingThoughtsErrorText = "CONVERTER_BRNFILE_CREATING_THOUGHTS_ERROR_TEXT";
    public  static final String converterBrnfileFinishedCreatingThoughtsText = "CONVERTER_BRNFILE_FINISHED_CREATING_THOUGHTS_TEXT";
    public  static final String converterBrnfileCreatingLinksErrorText = "CONVERTER_BRNFILE_CREATING_LINKS_ERROR_TEXT";
    public  static final String converterBrnfileFinishedCreatingLinksText = "CONVERTER_BRNFILE_FINISHED_CREATING_LINKS_TEXT";
    public  static final String converterBrnfileCreatingNotesErrorText = "CONVERTER_BRNFILE_CREATING_NOTES_ERROR_TEXT";
    public  static final String converterBrnfileFinishedCreatingNotesText = "CONVERTER_BRNFILE_FINISHED_CREATING_NOTES_TEXT";
    public  static final String converterBrnfileCreatingAttachmentsErrorText = "CONVERTER_BRNFILE_CREATING_ATTACHMENTS_ERROR_TEXT";
    public  static final String converterBrnfileConversionCompleteText = "CONVERTER_BRNFILE_CONVERSION_COMPLETE_TEXT";
    public  static final String converterBrnfileCompletedRestartText = "CONVERTER_BRNFILE_COMPLETED_RESTART_TEXT";
    /**
     * The key is the bare word OF, with no prefix or suffix, and is separate from
     * TAB_SEARCH_OF_TEXT.
     */
    public  static final String ofText = "OF";
    /**
     * Progress keys for importing from another brain, none with a suffix.
     */
    public static final String pb4ImportTitle = "PB4_IMPORT_TITLE";
    public static final String pb4ImportOpeningMergeFromBrain = "PB4_IMPORT_OPENING_MERGE_FROM_BRAIN";
    public static final String pb4ImportGatheringThoughtInformation = "PB4_IMPORT_GATHERING_THOUGHT_INFORMATION";
    public static final String pb4ImportCopyingThoughtsToClipboard = "PB4_IMPORT_COPYING_THOUGHTS_TO_CLIPBOARD";
    public static final String pb4ImportLoadingOriginalBrain = "PB4_IMPORT_LOADING_ORIGINAL_BRAIN";
    public  static final String xmlImportTitle = "XML_IMPORT_TITLE";
    public  static final String xmlImportText = "XML_IMPORT_TEXT";
    public  static final String xmlImportLinkingThoughts = "XML_IMPORT_LINKING_THOUGHTS";
    /**
     * Keys for a second import path: an error title and message, then one progress key per step,
     * none with a suffix.
     */
    public static final String telepathyImportErrorTitle = "TELEPATHY_IMPORT_ERROR_TITLE";
    public static final String telepathyImportErrorMessage = "TELEPATHY_IMPORT_ERROR_MESSAGE";
    public  static final String telepathyImportTitle = "TELEPATHY_IMPORT_TITLE";
    public static final String telepathyImportCopyingThought = "TELEPATHY_IMPORT_COPYING_THOUGHT";
    public static final String telepathyImportCopyingThoughtType = "TELEPATHY_IMPORT_COPYING_THOUGHT_TYPE";
    public static final String telepathyImportGatheringInformation = "TELEPATHY_IMPORT_GATHERING_INFORMATION";
    public static final String telepathyImportCopyingLinkType = "TELEPATHY_IMPORT_COPYING_LINK_TYPE";
    public static final String telepathyImportAttachmentsAndEntries = "TELEPATHY_IMPORT_ATTACHMENTS_AND_ENTRIES";
    public static final String telepathyImportUnableToCreateFile = "TELEPATHY_IMPORT_UNABLE_TO_CREATE_FILE";
    public  static final String telepathyImportGettingLink = "TELEPATHY_IMPORT_GETTING_LINK";
    public  static final String telepathyImportAddingLinkType = "TELEPATHY_IMPORT_ADDING_LINK_TYPE";
    public static final String telepathyImportGettingEntry = "TELEPATHY_IMPORT_GETTING_ENTRY";
    public static final String telepathyImportGettingAttachment = "TELEPATHY_IMPORT_GETTING_ATTACHMENT";
    public static final String telepathyImportGettingReminders = "TELEPATHY_IMPORT_GETTING_REMINDERS";
    public static final String telepathyImportGettingTags = "TELEPATHY_IMPORT_GETTING_TAGS";
    public static final String telepathyImportUpdatingThought = "TELEPATHY_IMPORT_UPDATING_THOUGHT";
    public static final String telepathyImportUpdatingIndexes = "TELEPATHY_IMPORT_UPDATING_INDEXES";
    public static final String telepathyImportPastingThought = "TELEPATHY_IMPORT_PASTING_THOUGHT";
    public static final String telepathyImportAddingThoughtProperty = "TELEPATHY_IMPORT_ADDING_THOUGHT_PROPERTY";
    public static final String telepathyImportAddingAttachment = "TELEPATHY_IMPORT_ADDING_ATTACHMENT";
    public static final String telepathyImportAddingReminder = "TELEPATHY_IMPORT_ADDING_REMINDER";
    public  static final String telepathyImportAddingLink = "TELEPATHY_IMPORT_ADDING_LINK";
    public static final String telepathyImportUpdateIconsAndModifications = "TELEPATHY_IMPORT_UPDATE_ICONS_AND_MODIFICATIONS";
    /**
     * Connector file texts; their description partners follow in the connector file group below,
     * with the same key stem.
     */
    public  static final String connectorFileThoughtAlreadyExistsText = "CONNECTOR_FILE_THOUGHT_ALREADY_EXISTS_TEXT";
    public static final String connectorFileThoughtRenamedToEliminateIllegalFilenameCharactersText = "CONNECTOR_FILE_THOUGHT_RENAMED_TO_ELIMINATE_ILLEGAL_FILENAME_CHARACTERS_TEXT";
    public static final String connectorFileChangeThoughtNameInPreferencesText = "CONNECTOR_FILE_CHANGE_THOUGHT_NAME_IN_PREFERENCES_TEXT";
    public  static final String connectorFileThoughtHasMultipleAttachmentsText = "CONNECTOR_FILE_THOUGHT_HAS_MULTIPLE_ATTACHMENTS_TEXT";
    public static final String connectorFileThoughtCannotBeRenamedText = "CONNECTOR_FILE_THOUGHT_CANNOT_BE_RENAMED_TEXT";
    public static final String connectorFileThoughtCouldNotBeRenamedBecauseFolderCouldNotBeRenamedText = "CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_RENAMED_BECAUSE_FOLDER_COULD_NOT_BE_RENAMED_TEXT";
    public static final String connectorFileThoughtCouldNotBeRenamedBecauseFileCouldNotBeRenamedText = "CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_RENAMED_BECAUSE_FILE_COULD_NOT_BE_RENAMED_TEXT";
    public  static final String connectorFileThoughtCouldNotBeDeletedText = "CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_DELETED_TEXT";
    public  static final String connectorFileConfirmDeleteThoughtText = "CONNECTOR_FILE_CONFIRM_DELETE_THOUGHT_TEXT";
    public  static final String connectorFilePathThoughtConflictText = "CONNECTOR_FILE_PATH_THOUGHT_CONFLICT_TEXT";
    public static final String connectorFileNameThoughtConflictText = "CONNECTOR_FILE_NAME_THOUGHT_CONFLICT_TEXT";
    public  static final String connectorFileShortcutCouldNotBeDeletedText = "CONNECTOR_FILE_SHORTCUT_COULD_NOT_BE_DELETED_TEXT";
    public static final String connectorFilePathNotCreatedUnknownFailureText = "CONNECTOR_FILE_PATH_NOT_CREATED_UNKNOWN_FAILURE_TEXT";
    /**
     * Database rebuild texts; the HAS_BEEN_REBUILT and REBUILDING description partners are in the
     * database recreate group below, while PROGRESS_TEXT has none.
     */
    public  static final String databaseRecreateDatabaseHasBeenRebuiltText = "DATABASE_RECREATE_DATABASE_HAS_BEEN_REBUILT_TEXT";
    public  static final String databaseRecreateRebuildingDatabaseText = "DATABASE_RECREATE_REBUILDING_DATABASE_TEXT";
    public  static final String databaseRecreateProgressText = "DATABASE_RECREATE_PROGRESS_TEXT";
    /**
     * Copy-name keys in two variants, OF_TEXT and OF2_TEXT.
     */
    public  static final String fileCopyOfText = "FILE_COPY_OF_TEXT";
    public  static final String fileCopyOf2Text = "FILE_COPY_OF2_TEXT";
    /**
     * File action texts; several have _DESCRIPTION partners in the file actions group below.
     * MY_BRAINS_FOLDER here and MY_BRAINS_TEXT there are separate keys, not a pair.
     */
    public  static final String fileActionsImageCouldNotBeSavedText = "FILE_ACTIONS_IMAGE_COULD_NOT_BE_SAVED_TEXT";
    public  static final String fileActionsInvalidTemplateFileText = "FILE_ACTIONS_INVALID_TEMPLATE_FILE_TEXT";
    /**
     * The key reads DOES_NOT_EXISTS, as does its description partner; both must be kept as
     * written.
     */
    public  static final String fileActionsFirefoxBookmarksFileDoesNotExistsText = "FILE_ACTIONS_FIREFOX_BOOKMARKS_FILE_DOES_NOT_EXISTS_TEXT";
    public  static final String fileActionsRootDirectoriesCannotBeImportedText = "FILE_ACTIONS_ROOT_DIRECTORIES_CANNOT_BE_IMPORTED_TEXT";
    public  static final String fileActionsConversionOfPb3FilesIsNotFullySupportedWhenNotRunningOnWindowsText = "FILE_ACTIONS_CONVERSION_OF_PB3_FILES_IS_NOT_FULLY_SUPPORTED_WHEN_NOT_RUNNING_ON_WINDOWS_TEXT";
    public  static final String fileActionsMyBrainsFolder = "FILE_ACTIONS_MY_BRAINS_FOLDER";
    public  static final String fileActionsFileCouldNotBeDeletedText = "FILE_ACTIONS_FILE_COULD_NOT_BE_DELETED_TEXT";
    public static final String fileActionsFileCouldNotBeFoundText = "FILE_ACTIONS_FILE_COULD_NOT_BE_FOUND_TEXT";
    public  static final String fileActionsFileAlreadyExistsText = "FILE_ACTIONS_FILE_ALREADY_EXISTS_TEXT";
    public  static final String fileActionsFileCouldNotBeMovedText = "FILE_ACTIONS_FILE_COULD_NOT_BE_MOVED_TEXT";
    public  static final String fileActionsFolderCouldNotBeOpenedText = "FILE_ACTIONS_FOLDER_COULD_NOT_BE_OPENED_TEXT";
    /**
     * Same-brain import keys use MESSAGE and TITLE, declared message first.
     */
    public static final String fileActionsSameBrainImportMessage = "FILE_ACTIONS_SAME_BRAIN_IMPORT_MESSAGE";
    public static final String fileActionsSameBrainImportTitle = "FILE_ACTIONS_SAME_BRAIN_IMPORT_TITLE";
    /**
     * Prompts for the command used to browse folders or open attachments, one per platform and
     * purpose; the Mac key covers attachments only.
     */
    public  static final String osUnixEnterTheCommandToUseToBrowseFileFoldersText = "OS_UNIX_ENTER_THE_COMMAND_TO_USE_TO_BROWSE_FILE_FOLDERS_TEXT";
    public  static final String osUnixEnterTheCommandToUseToOpenTheAttachmentText = "OS_UNIX_ENTER_THE_COMMAND_TO_USE_TO_OPEN_THE_ATTACHMENT_TEXT";
    public  static final String osMacEnterTheCommandToUseToOpenTheAttachmentText = "OS_MAC_ENTER_THE_COMMAND_TO_USE_TO_OPEN_THE_ATTACHMENT_TEXT";
    public  static final String firefoxDefaultThoughtNameForImportedBookmarkText = "FIREFOX_DEFAULT_THOUGHT_NAME_FOR_IMPORTED_BOOKMARK_TEXT";
    public  static final String unnamedOutlookContactText = "UNNAMED_OUTLOOK_CONTACT_TEXT";
    public  static final String startsPersonalBrainAutomaticallyText = "STARTS_PERSONAL_BRAIN_AUTOMATICALLY_TEXT";
    /**
     * Date words: today, yesterday, seven weekday keys from Sunday to Saturday, twelve month keys,
     * then AM and PM, all ending in _TEXT. This class holds no mapping from calendar values to
     * these keys; any such mapping is made by callers.
     */
    public  static final String dateTimeTodayText = "DATE_TIME_TODAY_TEXT";
    public  static final String dateTimeYesterdayText = "DATE_TIME_YESTERDAY_TEXT";
    public  static final String dateTimeSundayText = "DATE_TIME_SUNDAY_TEXT";
    public  static final String dateTimeMondayText = "DATE_TIME_MONDAY_TEXT";
    public  static final String dateTimeTuesdayText = "DATE_TIME_TUESDAY_TEXT";
    public  static final String dateTimeWednesdayText = "DATE_TIME_WEDNESDAY_TEXT";
    public  static final String dateTimeThursdayText = "DATE_TIME_THURSDAY_TEXT";
    public  static final String dateTimeFridayText = "DATE_TIME_FRIDAY_TEXT";
    public  static final String dateTimeSaturdayText = "DATE_TIME_SATURDAY_TEXT";
    public  static final String dateTimeJanuaryText = "DATE_TIME_JANUARY_TEXT";
    public  static final String dateTimeFebruaryText = "DATE_TIME_FEBRUARY_TEXT";
    public  static final String dateTimeMarchText = "DATE_TIME_MARCH_TEXT";
    public  static final String dateTimeAprilText = "DATE_TIME_APRIL_TEXT";
    public  static final String dateTimeMayText = "DATE_TIME_MAY_TEXT";
    public  static final String dateTimeJuneText = "DATE_TIME_JUNE_TEXT";
    public  static final String dateTimeJulyText = "DATE_TIME_JULY_TEXT";
    public  static final String dateTimeAugustText = "DATE_TIME_AUGUST_TEXT";
    public  static final String dateTimeSeptemberText = "DATE_TIME_SEPTEMBER_TEXT";
    public  static final String dateTimeOctoberText = "DATE_TIME_OCTOBER_TEXT";
    public  static final String dateTimeNovemberText = "DATE_TIME_NOVEMBER_TEXT";
    public  static final String dateTimeDecemberText = "DATE_TIME_DECEMBER_TEXT";
    public  static final String dateTimeAmText = "DATE_TIME_AM_TEXT";
    public  static final String dateTimePmText = "DATE_TIME_PM_TEXT";
    /**
     * Generic button labels. Several are numbered variants (BROWSE2, DELETE2, NEW2, RENAME2,
     * SET_COLOR2) that are separate entries; only DELETE has both a plain and a 2 form here.
     */
    public  static final String buttonAddText = "BUTTON_ADD_TEXT";
    public  static final String buttonAddNewText = "BUTTON_ADD_NEW_TEXT";
    public  static final String buttonBrowse2Text = "BUTTON_BROWSE2_TEXT";
    public  static final String buttonCancelText = "BUTTON_CANCEL_TEXT";
    public  static final String buttonClearAllText = "BUTTON_CLEAR_ALL_TEXT";
    public  static final String buttonCloseText = "BUTTON_CLOSE_TEXT";
    public  static final String buttonDeleteText = "BUTTON_DELETE_TEXT";
    public  static final String buttonDelete2Text = "BUTTON_DELETE2_TEXT";
    public  static final String buttonDeleteFolderText = "BUTTON_DELETE_FOLDER_TEXT";
    public  static final String buttonEditText = "BUTTON_EDIT_TEXT";
    public  static final String buttonNew2Text = "BUTTON_NEW2_TEXT";
    public  static final String buttonNextText = "BUTTON_NEXT_TEXT";
    public  static final String buttonNoText = "BUTTON_NO_TEXT";
    public  static final String buttonOkText = "BUTTON_OK_TEXT";
    public  static final String buttonPreviousText = "BUTTON_PREVIOUS_TEXT";
    public  static final String buttonRefreshText = "BUTTON_REFRESH_TEXT";
    public  static final String buttonRememberText = "BUTTON_REMEMBER_TEXT";
    public  static final String buttonRemoveColorText = "BUTTON_REMOVE_COLOR_TEXT";
    public  static final String buttonRename2Text = "BUTTON_RENAME2_TEXT";
    public  static final String buttonResetText = "BUTTON_RESET_TEXT";
    public  static final String buttonSearchText = "BUTTON_SEARCH_TEXT";
    public static final String buttonSelectAllText = "BUTTON_SELECT_ALL_TEXT";
    public static final String buttonSetColor2Text = "BUTTON_SET_COLOR2_TEXT";
    public static final String buttonYesText = "BUTTON_YES_TEXT";
    public static final String buttonYesToAllText = "BUTTON_YES_TO_ALL_TEXT";
    /**
     * General message keys with no _TEXT suffix, except the pasted-thoughts message.
     */
    public static final String messageErrorCopyingFile = "MESSAGE_ERROR_COPYING_FILE";
    public static final String messagePresentationStarted = "MESSAGE_PRESENTATION_STARTED";
    public static final String messageToolsHidden = "MESSAGE_TOOLS_HIDDEN";
    public static final String messagePastedThoughtsCreatedAndModifiedText = "MESSAGE_PASTED_THOUGHTS_CREATED_AND_MODIFIED_TEXT";
    /**
     * Corner messages under MESSAGE_CORNER_, all ending in _TEXT.
     */
    public  static final String messageCornerUpdatingInstantSearchText = "MESSAGE_CORNER_UPDATING_INSTANT_SEARCH_TEXT";
    public  static final String messageCornerDownloadingUrlInformationText = "MESSAGE_CORNER_DOWNLOADING_URL_INFORMATION_TEXT";
    public  static final String messageCornerDownloadingUrlIconText = "MESSAGE_CORNER_DOWNLOADING_URL_ICON_TEXT";
    public  static final String messageCornerImportingBookmarksText = "MESSAGE_CORNER_IMPORTING_BOOKMARKS_TEXT";
    public  static final String messageCornerUpdatingIconsText = "MESSAGE_CORNER_UPDATING_ICONS_TEXT";
    /**
     * Scrolling messages under MESSAGE_SCROLLING_; each file or folder not-copied, not-moved and
     * not-deleted case has its own key.
     */
    public  static final String messageScrollingWelcomeToEvnorexText = "MESSAGE_SCROLLING_WELCOME_TO_EVNOREX_TEXT";
    public  static final String messageScrollingPrintingInitiatedText = "MESSAGE_SCROLLING_PRINTING_INITIATED_TEXT";
    public  static final String messageScrollingPrintingErrorOccurredText = "MESSAGE_SCROLLING_PRINTING_ERROR_OCCURRED_TEXT";
    public  static final String messageScrollingPathResolutionErrorWhileMovingFilesText = "MESSAGE_SCROLLING_PATH_RESOLUTION_ERROR_WHILE_MOVING_FILES_TEXT";
    public  static final String messageScrollingFileNotCopiedText = "MESSAGE_SCROLLING_FILE_NOT_COPIED_TEXT";
    public  static final String messageScrollingFileNotMovedText = "MESSAGE_SCROLLING_FILE_NOT_MOVED_TEXT";
    public  static final String messageScrollingFileNotMovedFileMayBeInUseText = "MESSAGE_SCROLLING_FILE_NOT_MOVED_FILE_MAY_BE_IN_USE_TEXT";
    public  static final String messageScrollingFolderNotCopiedText = "MESSAGE_SCROLLING_FOLDER_NOT_COPIED_TEXT";
    public  static final String messageScrollingFolderNotMovedFilesMayBeInUseText = "MESSAGE_SCROLLING_FOLDER_NOT_MOVED_FILES_MAY_BE_IN_USE_TEXT";
    public  static final String messageScrollingFolderNotDeletedCopyInsteadText = "MESSAGE_SCROLLING_FOLDER_NOT_DELETED_COPY_INSTEAD_TEXT";
    public  static final String messageScrollingNotesSavedText = "MESSAGE_SCROLLING_NOTES_SAVED_TEXT";
    public  static final String messageScrollingNotesConfigurationFileIsMissingText = "MESSAGE_SCROLLING_NOTES_CONFIGURATION_FILE_IS_MISSING_TEXT";
    /**
     * Message dialog keys; only BRAIN_FILE_DOES_NOT_EXIST has both _TEXT and _DESCRIPTION, the
     * others in this run are _DESCRIPTION only.
     */
    public  static final String messageDialogTooManyThoughtsVisibleToExpandEverythingAgainDescription = "MESSAGE_DIALOG_TOO_MANY_THOUGHTS_VISIBLE_TO_EXPAND_EVERYTHING_AGAIN_DESCRIPTION";
    public  static final String messageDialogHomeThoughtCannotBeDeletedOrForgottenDescription = "MESSAGE_DIALOG_HOME_THOUGHT_CANNOT_BE_DELETED_OR_FORGOTTEN_DESCRIPTION";
    public  static final String messageDialogHomeThoughtCannotBeExcludedFromAnExportDescription = "MESSAGE_DIALOG_HOME_THOUGHT_CANNOT_BE_EXCLUDED_FROM_AN_EXPORT_DESCRIPTION";
    public  static final String messageDialogSettingThemeErrorDescription = "MESSAGE_DIALOG_SETTING_THEME_ERROR_DESCRIPTION";
    public  static final String messageDialogThemeFileCorruptDescription = "MESSAGE_DIALOG_THEME_FILE_CORRUPT_DESCRIPTION";
    public  static final String messageDialogSettingsCouldNotBeSavedDescription = "MESSAGE_DIALOG_SETTINGS_COULD_NOT_BE_SAVED_DESCRIPTION";
    public  static final String messageDialogCouldNotCreateThemeFileDescription = "MESSAGE_DIALOG_COULD_NOT_CREATE_THEME_FILE_DESCRIPTION";
    public  static final String messageDialogWallpaperCouldNotBeSavedDescription = "MESSAGE_DIALOG_WALLPAPER_COULD_NOT_BE_SAVED_DESCRIPTION";
    public  static final String messageDialogThoughtFolderCouldNotBeCreatedDescription = "MESSAGE_DIALOG_THOUGHT_FOLDER_COULD_NOT_BE_CREATED_DESCRIPTION";
    public  static final String messageDialogConversionCannotBeDoneWithoutUpgradingDescription = "MESSAGE_DIALOG_CONVERSION_CANNOT_BE_DONE_WITHOUT_UPGRADING_DESCRIPTION";
    public  static final String messageDialogBrainFileDoesNotExistText = "MESSAGE_DIALOG_BRAIN_FILE_DOES_NOT_EXIST_TEXT";
    public  static final String messageDialogBrainFileDoesNotExistDescription = "MESSAGE_DIALOG_BRAIN_FILE_DOES_NOT_EXIST_DESCRIPTION";
    public  static final String messageDialogIndexingDocumentsErrorDescription = "MESSAGE_DIALOG_INDEXING_DOCUMENTS_ERROR_DESCRIPTION";
    public  static final String messageDialogTheFileCouldNotBeRenamedDescription = "MESSAGE_DIALOG_THE_FILE_COULD_NOT_BE_RENAMED_DESCRIPTION";
    public  static final String messageDialogThisCopyIsAboutToExpireDescription = "MESSAGE_DIALOG_THIS_COPY_IS_ABOUT_TO_EXPIRE_DESCRIPTION";
    public  static final String messageDialogThisCopyHasExpiredDescription = "MESSAGE_DIALOG_THIS_COPY_HAS_EXPIRED_DESCRIPTION";

    // Confirm dialogs
    public static final String confirmDialogOutlookContactDroppedText = "CONFIRM_DIALOG_OUTLOOK_CONTACT_DROPPED_TEXT";
    public static final String confirmDialogOutlookContactDroppedDescription = "CONFIRM_DIALOG_OUTLOOK_CONTACT_DROPPED_DESCRIPTION";
    /**
     * Confirm dialog keys come as _TEXT/_DESCRIPTION pairs under CONFIRM_DIALOG_, matched by their
     * shared stem.
     */
    public static final String confirmDialogContinueToAddLinkToExistingFileText = "CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_FILE_TEXT";
    public static final String confirmDialogContinueToAddLinkToExistingFileDescription = "CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_FILE_DESCRIPTION";
    public static final String confirmDialogContinueToAddLinkToExistingUrlText = "CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_URL_TEXT";
    public static final String confirmDialogContinueToAddLinkToExistingUrlDescription = "CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_URL_DESCRIPTION";
    public static final String confirmDialogContinueWithModifiedThemeNameText = "CONFIRM_DIALOG_CONTINUE_WITH_MODIFIED_THEME_NAME_TEXT";
    public static final String confirmDialogContinueWithModifiedThemeNameDescription = "CONFIRM_DIALOG_CONTINUE_WITH_MODIFIED_THEME_NAME_DESCRIPTION";
    public static final String confirmDialogActivateThoughtForAGivenAttachmentText = "CONFIRM_DIALOG_ACTIVATE_THOUGHT_FOR_A_GIVEN_ATTACHMENT_TEXT";
    public static final String confirmDialogActivateThoughtForAGivenAttachmentDescription = "CONFIRM_DIALOG_ACTIVATE_THOUGHT_FOR_A_GIVEN_ATTACHMENT_DESCRIPTION";
    public static final String confirmDialogDeleteFolderAttachmentByUnlinkingText = "CONFIRM_DIALOG_DELETE_FOLDER_ATTACHMENT_BY_UNLINKING_TEXT";
    public static final String confirmDialogDeleteFolderAttachmentByUnlinkingDescription = "CONFIRM_DIALOG_DELETE_FOLDER_ATTACHMENT_BY_UNLINKING_DESCRIPTION";
    public static final String confirmDialogJavaUpdateRecommendedText = "CONFIRM_DIALOG_JAVA_UPDATE_RECOMMENDED_TEXT";
    public static final String confirmDialogJavaUpdateRecommendedDescription = "CONFIRM_DIALOG_JAVA_UPDATE_RECOMMENDED_DESCRIPTION";
    public static final String confirmDialogIndexingLibrariesUpdateRecommendedText = "CONFIRM_DIALOG_INDEXING_LIBRARIES_UPDATE_RECOMMENDED_TEXT";
    public static final String confirmDialogIndexingLibrariesUpdateRecommendedDescription = "CONFIRM_DIALOG_INDEXING_LIBRARIES_UPDATE_RECOMMENDED_DESCRIPTION";
    public static final String confirmDialogAddExistingUrlText = "CONFIRM_DIALOG_ADD_EXISTING_URL_TEXT";
    public static final String confirmDialogAddExistingUrlDescription = "CONFIRM_DIALOG_ADD_EXISTING_URL_DESCRIPTION";
    public static final String confirmDialogAddExistingNotesLinkText = "CONFIRM_DIALOG_ADD_EXISTING_NOTES_LINK_TEXT";
    public static final String confirmDialogAddExistingNotesLinkDescription = "CONFIRM_DIALOG_ADD_EXISTING_NOTES_LINK_DESCRIPTION";
    public static final String confirmDialogOverwriteExistingImageText = "CONFIRM_DIALOG_OVERWRITE_EXISTING_IMAGE_TEXT";
    public static final String confirmDialogOverwriteExistingImageDescription = "CONFIRM_DIALOG_OVERWRITE_EXISTING_IMAGE_DESCRIPTION";
    public static final String confirmDialogOverwriteExistingFolderText = "CONFIRM_DIALOG_OVERWRITE_EXISTING_FOLDER_TEXT";
    public static final String confirmDialogOverwriteExistingFolderDescription = "CONFIRM_DIALOG_OVERWRITE_EXISTING_FOLDER_DESCRIPTION";
    public static final String confirmDialogOverwriteExistingFileText = "CONFIRM_DIALOG_OVERWRITE_EXISTING_FILE_TEXT";
    public static final String confirmDialogOverwriteExistingFileDescription = "CONFIRM_DIALOG_OVERWRITE_EXISTING_FILE_DESCRIPTION";
    public static final String confirmDialogConfirmCopyText = "CONFIRM_DIALOG_CONFIRM_COPY_TEXT";
    public static final String confirmDialogConfirmCopyDescription = "CONFIRM_DIALOG_CONFIRM_COPY_DESCRIPTION";
    public static final String confirmDialogConfirmFolderCopyText = "CONFIRM_DIALOG_CONFIRM_FOLDER_COPY_TEXT";
    public static final String confirmDialogConfirmFolderCopyDescription = "CONFIRM_DIALOG_CONFIRM_FOLDER_COPY_DESCRIPTION";
    public static final String confirmDialogConfirmFileCopyText = "CONFIRM_DIALOG_CONFIRM_FILE_COPY_TEXT";
    public static final String confirmDialogConfirmFileCopyDescription = "CONFIRM_DIALOG_CONFIRM_FILE_COPY_DESCRIPTION";
    /**
     * Declared description first; the key segment is CONVERT_4_0, with an underscore between the
     * digits, while the field writes Convert40.
     */
    public static final String confirmDialogConvert40DatabaseDescription = "CONFIRM_DIALOG_CONVERT_4_0_DATABASE_DESCRIPTION";
    public static final String confirmDialogConvert40DatabaseText = "CONFIRM_DIALOG_CONVERT_4_0_DATABASE_TEXT";
    /**
     * Two single keys with no suffix.
     */
    public static final String confirmDialogDoBackupNow = "CONFIRM_DIALOG_DO_BACKUP_NOW";
    public static final String confirmDialogBackupRecommended = "CONFIRM_DIALOG_BACKUP_RECOMMENDED";

    // Warning dialogs
    public static final String warningDialogDeleteThoughtText = "WARNING_DIALOG_DELETE_THOUGHT_TEXT";
    /**
     * Delete and forget warnings, each in singular and plural forms with its own text/description
     * pair.
     */
    public static final String warningDialogDeleteThoughtDescription = "WARNING_DIALOG_DELETE_THOUGHT_DESCRIPTION";
    public static final String warningDialogDeleteThoughtsText = "WARNING_DIALOG_DELETE_THOUGHTS_TEXT";
    public static final String warningDialogDeleteThoughtsDescription = "WARNING_DIALOG_DELETE_THOUGHTS_DESCRIPTION";
    public static final String warningDialogForgetThoughtText = "WARNING_DIALOG_FORGET_THOUGHT_TEXT";
    public static final String warningDialogForgetThoughtDescription = "WARNING_DIALOG_FORGET_THOUGHT_DESCRIPTION";
    public static final String warningDialogForgetThoughtsText = "WARNING_DIALOG_FORGET_THOUGHTS_TEXT";
    public static final String warningDialogForgetThoughtsDescription = "WARNING_DIALOG_FORGET_THOUGHTS_DESCRIPTION";

    // Miscellaneous Confirm dialogs
    public static final String confirmDialogPersonalBrainUpdateAvailableText = "CONFIRM_DIALOG_PERSONAL_BRAIN_UPDATE_AVAILABLE_TEXT";
    /**
     * Update-available prompt as a text/description pair.
     */
    public static final String confirmDialogPersonalBrainUpdateAvailableDescription = "CONFIRM_DIALOG_PERSONAL_BRAIN_UPDATE_AVAILABLE_DESCRIPTION";

    // Database recreate dialog
    public static final String databaseRecreateDatabaseHasBeenRebuiltDescription = "DATABASE_RECREATE_DATABASE_HAS_BEEN_REBUILT_DESCRIPTION";
    public static final String databaseRecreateRebuildingDatabaseDescription = "DATABASE_RECREATE_REBUILDING_DATABASE_DESCRIPTION";

    // Importer file dialog
    public static final String importerFileConfirmDirectoryImportText = "IMPORTER_FILE_CONFIRM_DIRECTORY_IMPORT_TEXT";
    /**
     * Folder import keys; only CONFIRM_DIRECTORY_IMPORT is a pair, and the three status texts and
     * the personal-brain-folders text are single entries.
     */
    public static final String importerFileConfirmDirectoryImportDescription = "IMPORTER_FILE_CONFIRM_DIRECTORY_IMPORT_DESCRIPTION";
    public static final String importerFileImportingFoldersAndFilesText = "IMPORTER_FILE_IMPORTING_FOLDERS_AND_FILES_TEXT";
    public static final String importerFileGatheringInformationForFolderImportText = "IMPORTER_FILE_GATHERING_INFORMATION_FOR_FOLDER_IMPORT_TEXT";
    public static final String importerFileImportingStatusText = "IMPORTER_FILE_IMPORTING_STATUS_TEXT";
    public static final String importerFileCannotImportPersonalBrainFoldersText = "IMPORTER_FILE_CANNOT_IMPORT_PERSONAL_BRAIN_FOLDERS_TEXT";

    // Importer xml dialog
    public static final String importerXmlDeleteFileCreatedByThisImportDescription = "IMPORTER_XML_DELETE_FILE_CREATED_BY_THIS_IMPORT_DESCRIPTION";
    /**
     * Description partners for the IMPORTER_XML_ texts above; STATUS_DESCRIPTION stands without a
     * STATUS_TEXT key.
     */
    public static final String importerXmlImportCanceledDescription = "IMPORTER_XML_IMPORT_CANCELED_DESCRIPTION";
    public static final String importerXmlImportStoppedDescription = "IMPORTER_XML_IMPORT_STOPPED_DESCRIPTION";
    public static final String importerXmlStatusDescription = "IMPORTER_XML_STATUS_DESCRIPTION";

    // Database recreate dialog
    public static final String databaseRecreateRestoreFromRebuiltBrainDatabaseText = "DATABASE_RECREATE_RESTORE_FROM_REBUILT_BRAIN_DATABASE_TEXT";
    public static final String databaseRecreateRestoreFromRebuiltBrainDatabaseDescription = "DATABASE_RECREATE_RESTORE_FROM_REBUILT_BRAIN_DATABASE_DESCRIPTION";
    public static final String databaseRecreateDiscardingOldBrainDatabaseFailedText = "DATABASE_RECREATE_DISCARDING_OLD_BRAIN_DATABASE_FAILED_TEXT";
    public static final String databaseRecreateDiscardingOldBrainDatabaseFailedDescription = "DATABASE_RECREATE_DISCARDING_OLD_BRAIN_DATABASE_FAILED_DESCRIPTION";

    /**
     * Key without suffix; the ERROR_DIALOG_PRO_EDITION_REQUIRED_... key below is a different
     * entry.
     */
    public static final String brainStoreProEditionRequiredToAddMultipleAttachmentsToASingleThought = "BRAIN_STORE_PRO_EDITION_REQUIRED_TO_ADD_MULTIPLE_ATTACHMENTS_TO_A_SINGLE_THOUGHT";
    /**
     * The key writes BRAINID as one segment, while the field splits it as BrainId.
     */
    public static final String messageDialogRecoveringBrainIdDescription = "MESSAGE_DIALOG_RECOVERING_BRAINID_DESCRIPTION";

    /**
     * Rebuild step texts, each a single entry.
     */
    public static final String databaseRecreateClosingNewDatabaseText = "DATABASE_RECREATE_CLOSING_NEW_DATABASE_TEXT";
    public static final String databaseRecreateCommitExecutedOnNewDatabaseText = "DATABASE_RECREATE_COMMIT_EXECUTED_ON_NEW_DATABASE_TEXT";
    public static final String databaseRecreateShutdownExecutedOnNewDatabaseText = "DATABASE_RECREATE_SHUTDOWN_EXECUTED_ON_NEW_DATABASE_TEXT";
    public static final String databaseRecreateNewDatabaseClosedText = "DATABASE_RECREATE_NEW_DATABASE_CLOSED_TEXT";
    public static final String databaseRecreateStatusText = "DATABASE_RECREATE_STATUS_TEXT";

    // database error messages
    public static final String databaseErrorAttemptingRecovery = "DATABASE_ERROR_ATTEMPTING_RECOVERY";
    /**
     * Database error keys with no suffix; the recovery-failed cases differ only in their final
     * segments.
     */
    public static final String databaseErrorRecoveryFailedGoToBackup = "DATABASE_ERROR_RECOVERY_FAILED_GO_TO_BACKUP";
    public static final String databaseErrorRecoveryFailedNoBackup = "DATABASE_ERROR_RECOVERY_FAILED_NO_BACKUP";
    public static final String databaseErrorRecoveryFailedDatabaseCouldNotBeRecreated = "DATABASE_ERROR_RECOVERY_FAILED_DATABASE_COULD_NOT_BE_RECREATED";
    public static final String databaseErrorRecoveryFailedDatabaseCouldNotBeRestored = "DATABASE_ERROR_RECOVERY_FAILED_DATABASE_COULD_NOT_BE_RESTORED";

    // Instant Search
    public static final String instantSearchTheInstantSearchIndexIsStillBeingPreparedText = "INSTANT_SEARCH_THE_INSTANT_SEARCH_INDEX_IS_STILL_BEING_PREPARED_TEXT";

    ///////////////////////////////////Classes Related Strings///////////////////////////////////
    // Preferences
    public static final String preferencesCouldNotSavePreferencesToFileText = "PREFERENCES_COULD_NOT_SAVE_PREFERENCES_TO_FILE_TEXT";
    /**
     * Preference value labels: SEPARATED and MERGED, RELEVANCE and DATE_MODIFIED, and four refresh
     * frequencies.
     */
    public static final String preferencesSearchResultsDisplaySeparatedText = "PREFERENCES_SEARCH_RESULTS_DISPLAY_SEPARATED_TEXT";
    public static final String preferencesSearchResultsDisplayMergedText = "PREFERENCES_SEARCH_RESULTS_DISPLAY_MERGED_TEXT";
    public static final String preferencesSearchResultsSortRelevanceText = "PREFERENCES_SEARCH_RESULTS_SORT_RELEVANCE_TEXT";
    public static final String preferencesSearchResultsSortDateModifiedText = "PREFERENCES_SEARCH_RESULTS_SORT_DATE_MODIFIED_TEXT";
    public static final String preferencesRefreshWebPagesIndexNeverText = "PREFERENCES_REFRESH_WEB_PAGES_INDEX_NEVER_TEXT";
    public static final String preferencesRefreshWebPagesIndexDailyText = "PREFERENCES_REFRESH_WEB_PAGES_INDEX_DAILY_TEXT";
    public static final String preferencesRefreshWebPagesIndexWeeklyText = "PREFERENCES_REFRESH_WEB_PAGES_INDEX_WEEKLY_TEXT";
    /**
     * The key spells MONTLY, not MONTHLY as the field does; a bundle entry keyed on the field name
     * would not be found.
     */
    public static final String preferencesRefreshWebPagesIndexMonthlyText = "PREFERENCES_REFRESH_WEB_PAGES_INDEX_MONTLY_TEXT";

    // File actions
    public static final String fileActionsImageCouldNotBeSavedDescription = "FILE_ACTIONS_IMAGE_COULD_NOT_BE_SAVED_DESCRIPTION";
    /**
     * File action descriptions and pairs; the _DESCRIPTION-only keys here share their stems with
     * the _TEXT keys in the earlier file action group.
     */
    public static final String fileActionsAddUrlAttachmentText = "FILE_ACTIONS_ADD_URL_ATTACHMENT_TEXT";
    public static final String fileActionsAddUrlAttachmentDescription = "FILE_ACTIONS_ADD_URL_ATTACHMENT_DESCRIPTION";
    public static final String fileActionsAddExistingUrlText = "FILE_ACTIONS_ADD_EXISTING_URL_TEXT";
    public static final String fileActionsAddExistingUrlDescription = "FILE_ACTIONS_ADD_EXISTING_URL_DESCRIPTION";
    public static final String fileActionsAddLinkToExistingFileText = "FILE_ACTIONS_ADD_LINK_TO_EXISTING_FILE_TEXT";
    public static final String fileActionsAddLinkToExistingFileDescription = "FILE_ACTIONS_ADD_LINK_TO_EXISTING_FILE_DESCRIPTION";
    public static final String fileActionsInvalidTemplateFileDescription = "FILE_ACTIONS_INVALID_TEMPLATE_FILE_DESCRIPTION";
    public static final String fileActionsEnterAttachmentNameText = "FILE_ACTIONS_ENTER_ATTACHMENT_NAME_TEXT";
    public static final String fileActionsEnterAttachmentNameDescription = "FILE_ACTIONS_ENTER_ATTACHMENT_NAME_DESCRIPTION";
    public static final String fileActionsContinueWithModifiedNameText = "FILE_ACTIONS_CONTINUE_WITH_MODIFIED_NAME_TEXT";
    public static final String fileActionsContinueWithModifiedNameDescription = "FILE_ACTIONS_CONTINUE_WITH_MODIFIED_NAME_DESCRIPTION";
    public static final String fileActionsNewFileCouldNotBeCreatedText = "FILE_ACTIONS_NEW_FILE_COULD_NOT_BE_CREATED_TEXT";
    public static final String fileActionsRequestedFileDoesNotExistText = "FILE_ACTIONS_REQUESTED_FILE_DOES_NOT_EXIST_TEXT";
    public static final String fileActionsRequestedFileDoesNotExistDescription = "FILE_ACTIONS_REQUESTED_FILE_DOES_NOT_EXIST_DESCRIPTION";
    public static final String fileActionsConvertAndImportFileText = "FILE_ACTIONS_CONVERT_AND_IMPORT_FILE_TEXT";
    public static final String fileActionsConvertAndImportFileDescription = "FILE_ACTIONS_CONVERT_AND_IMPORT_FILE_DESCRIPTION";
    public static final String fileActionsFirefoxBookmarksFileDoesNotExistsDescription = "FILE_ACTIONS_FIREFOX_BOOKMARKS_FILE_DOES_NOT_EXISTS_DESCRIPTION";
    public static final String fileActionsRootDirectoriesCannotBeImportedDescription = "FILE_ACTIONS_ROOT_DIRECTORIES_CANNOT_BE_IMPORTED_DESCRIPTION";
    public static final String fileActionsConversionOfPb3FilesIsNotFullySupportedWhenNotRunningOnWindowsDescription = "FILE_ACTIONS_CONVERSION_OF_PB3_FILES_IS_NOT_FULLY_SUPPORTED_WHEN_NOT_RUNNING_ON_WINDOWS_DESCRIPTION";
    /**
     * MY_BRAINS_TEXT is separate from the earlier MY_BRAINS_FOLDER key.
     */
    public static final String fileActionsMyBrainsText = "FILE_ACTIONS_MY_BRAINS_TEXT";
    public static final String fileActionsSelectAttachmentToDeleteText = "FILE_ACTIONS_SELECT_ATTACHMENT_TO_DELETE_TEXT";
    /**
     * Delete confirmations: the plain, internal-file, link, external-file and URL-link cases each
     * have their own keys, and CONFIRM_DELETE_INTERNAL_EXIST_TEXT has no description.
     */
    public static final String fileActionsConfirmDeleteDescription = "FILE_ACTIONS_CONFIRM_DELETE_DESCRIPTION";
    public static final String fileActionsConfirmDeleteText = "FILE_ACTIONS_CONFIRM_DELETE_TEXT";
    public static final String fileActionsConfirmDeleteInternalExistText = "FILE_ACTIONS_CONFIRM_DELETE_INTERNAL_EXIST_TEXT";
    public static final String fileActionsConfirmDeleteInternalFileText = "FILE_ACTIONS_CONFIRM_DELETE_INTERNAL_FILE_TEXT";
    public static final String fileActionsConfirmDeleteInternalFileDescription = "FILE_ACTIONS_CONFIRM_DELETE_INTERNAL_FILE_DESCRIPTION";
    public static final String fileActionsConfirmRemoveLinkText = "FILE_ACTIONS_CONFIRM_REMOVE_LINK_TEXT";
    public static final String fileActionsConfirmRemoveLinkDescription = "FILE_ACTIONS_CONFIRM_REMOVE_LINK_DESCRIPTION";
    public static final String fileActionsConfirmDeleteExternalFileText = "FILE_ACTIONS_CONFIRM_DELETE_EXTERNAL_FILE_TEXT";
    public static final String fileActionsConfirmDeleteExternalFileDescription = "FILE_ACTIONS_CONFIRM_DELETE_EXTERNAL_FILE_DESCRIPTION";
    public static final String fileActionsFileCouldNotBeDeletedDescription = "FILE_ACTIONS_FILE_COULD_NOT_BE_DELETED_DESCRIPTION";
    public static final String fileActionsConfirmRemoveUrlLinkText = "FILE_ACTIONS_CONFIRM_REMOVE_URL_LINK_TEXT";
    public static final String fileActionsConfirmRemoveUrlLinkDescription = "FILE_ACTIONS_CONFIRM_REMOVE_URL_LINK_DESCRIPTION";
    public static final String fileActionsSelectDestinationText = "FILE_ACTIONS_SELECT_DESTINATION_TEXT";
    public static final String fileActionsFileCouldNotBeFoundDescription = "FILE_ACTIONS_FILE_COULD_NOT_BE_FOUND_DESCRIPTION";
    public static final String fileActionsFileAlreadyExistsDescription = "FILE_ACTIONS_FILE_ALREADY_EXISTS_DESCRIPTION";
    public static final String fileActionsFileCouldNotBeMovedDescription = "FILE_ACTIONS_FILE_COULD_NOT_BE_MOVED_DESCRIPTION";
    public static final String fileActionsFolderCouldNotBeOpenedDescription = "FILE_ACTIONS_FOLDER_COULD_NOT_BE_OPENED_DESCRIPTION";

    // Converter Dialog Texts
    public static final String dialogConverterBrnFileText = "DIALOG_CONVERTER_BRNFILE_TEXT";
    /**
     * Converter dialog keys under DIALOG_CONVERTER_BRNFILE_, distinct from the CONVERTER_BRNFILE_
     * progress keys.
     */
    public static final String dialogConverterBrnFileIncludePrivateThoughtsText = "DIALOG_CONVERTER_BRNFILE_INCLUDE_PRIVATE_THOUGHTS_TEXT";
    public static final String dialogConverterBrnFileIncludeForgottenThoughtsText = "DIALOG_CONVERTER_BRNFILE_INCLUDE_FORGOTTEN_THOUGHTS_TEXT";

    /**
     * Description partners for the CONVERTER_BRNFILE_..._TEXT keys declared earlier; these fields
     * use BrnFile while the earlier ones use Brnfile, but the key segment is BRNFILE in both.
     */
    public static final String converterBrnFileStartingConversionDescription = "CONVERTER_BRNFILE_STARTING_CONVERSION_DESCRIPTION";
    public static final String converterBrnFileReadingThoughtsDescription = "CONVERTER_BRNFILE_READING_THOUGHTS_DESCRIPTION";
    public static final String converterBrnFileReadingLinksDescription = "CONVERTER_BRNFILE_READING_LINKS_DESCRIPTION";
    public static final String converterBrnFileValidatingLinksDescription = "CONVERTER_BRNFILE_VALIDATING_LINKS_DESCRIPTION";
    public static final String converterBrnFileReadingPinsDescription = "CONVERTER_BRNFILE_READING_PINS_DESCRIPTION";
    public static final String converterBrnFileReadingNotesAndAttachmentsDescription = "CONVERTER_BRNFILE_READING_NOTES_AND_ATTACHMENTS_DESCRIPTION";
    public static final String converterBrnFileFinishingDataPreparationsDescription = "CONVERTER_BRNFILE_FINISHING_DATA_PREPARATIONS_DESCRIPTION";
    public static final String converterBrnFileBrainLoadedDescription = "CONVERTER_BRNFILE_BRAIN_LOADED_DESCRIPTION";
    public static final String converterBrnFileCreatingThoughtsDescription = "CONVERTER_BRNFILE_CREATING_THOUGHTS_DESCRIPTION";
    public static final String converterBrnFileCreatingLinksDescription = "CONVERTER_BRNFILE_CREATING_LINKS_DESCRIPTION";
    public static final String converterBrnFileCreatingNotesDescription = "CONVERTER_BRNFILE_CREATING_NOTES_DESCRIPTION";
    public static final String converterBrnFileCreatingAttachmentsDescription = "CONVERTER_BRNFILE_CREATING_ATTACHMENTS_DESCRIPTION";
    public static final String converterBrnFileCreatingThoughtsErrorDescription = "CONVERTER_BRNFILE_CREATING_THOUGHTS_ERROR_DESCRIPTION";
    public static final String converterBrnFileFinishedCreatingThoughtsDescription = "CONVERTER_BRNFILE_FINISHED_CREATING_THOUGHTS_DESCRIPTION";
    public static final String converterBrnFileCreatingLinksErrorDescription = "CONVERTER_BRNFILE_CREATING_LINKS_ERROR_DESCRIPTION";
    public static final String converterBrnFileFinishedCreatingLinksDescription = "CONVERTER_BRNFILE_FINISHED_CREATING_LINKS_DESCRIPTION";
    public static final String converterBrnFileCreatingNotesErrorDescription = "CONVERTER_BRNFILE_CREATING_NOTES_ERROR_DESCRIPTION";
    public static final String converterBrnFileFinishedCreatingNotesDescription = "CONVERTER_BRNFILE_FINISHED_CREATING_NOTES_DESCRIPTION";
    public static final String converterBrnFileCreatingAttachmentsErrorDescription = "CONVERTER_BRNFILE_CREATING_ATTACHMENTS_ERROR_DESCRIPTION";
    public static final String converterBrnFileConversionCompleteDescription = "CONVERTER_BRNFILE_CONVERSION_COMPLETE_DESCRIPTION";

    // Connector File
    public static final String connectorFileThoughtAlreadyExistsDescription = "CONNECTOR_FILE_THOUGHT_ALREADY_EXISTS_DESCRIPTION";
    /**
     * Description partners for the CONNECTOR_FILE_ texts declared earlier; the
     * confirm-delete-shortcut pair is declared in full here.
     */
    public static final String connectorFileThoughtRenamedToEliminateIllegalFilenameCharactersDescription = "CONNECTOR_FILE_THOUGHT_RENAMED_TO_ELIMINATE_ILLEGAL_FILENAME_CHARACTERS_DESCRIPTION";
    public static final String connectorFileChangeThoughtNameInPreferencesDescription = "CONNECTOR_FILE_CHANGE_THOUGHT_NAME_IN_PREFERENCES_DESCRIPTION";
    public static final String connectorFileThoughtHasMultipleAttachmentsDescription = "CONNECTOR_FILE_THOUGHT_HAS_MULTIPLE_ATTACHMENTS_DESCRIPTION";
    public static final String connectorFileThoughtCannotBeRenamedDescription = "CONNECTOR_FILE_THOUGHT_CANNOT_BE_RENAMED_DESCRIPTION";
    public static final String connectorFileThoughtCouldNotBeRenamedBecauseFolderCouldNotBeRenamedDescription = "CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_RENAMED_BECAUSE_FOLDER_COULD_NOT_BE_RENAMED_DESCRIPTION";
    public static final String connectorFileThoughtCouldNotBeRenamedBecauseFileCouldNotBeRenamedDescription = "CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_RENAMED_BECAUSE_FILE_COULD_NOT_BE_RENAMED_DESCRIPTION";
    public static final String connectorFileThoughtCouldNotBeDeletedDescription = "CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_DELETED_DESCRIPTION";
    public static final String connectorFileConfirmDeleteThoughtDescription = "CONNECTOR_FILE_CONFIRM_DELETE_THOUGHT_DESCRIPTION";
    public static final String connectorFilePathThoughtConflictDescription = "CONNECTOR_FILE_PATH_THOUGHT_CONFLICT_DESCRIPTION";
    public static final String connectorFileNameThoughtConflictDescription = "CONNECTOR_FILE_NAME_THOUGHT_CONFLICT_DESCRIPTION";
    public static final String connectorFileConfirmDeleteShortcutText = "CONNECTOR_FILE_CONFIRM_DELETE_SHORTCUT_TEXT";
    public static final String connectorFileConfirmDeleteShortcutDescription = "CONNECTOR_FILE_CONFIRM_DELETE_SHORTCUT_DESCRIPTION";
    public static final String connectorFileShortcutCouldNotBeDeletedDescription = "CONNECTOR_FILE_SHORTCUT_COULD_NOT_BE_DELETED_DESCRIPTION";
    public static final String connectorFilePathNotCreatedUnknownFailureDescription = "CONNECTOR_FILE_PATH_NOT_CREATED_UNKNOWN_FAILURE_DESCRIPTION";
    /**
     * Count and size labels for the file connector, all single keys; SIZE_FORMAT has no _TEXT
     * suffix.
     */
    public static final String connectorFileFoldersText = "CONNECTOR_FILE_FOLDERS_TEXT";
    public static final String connectorFileFilesText = "CONNECTOR_FILE_FILES_TEXT";
    public static final String connectorFileLinksText = "CONNECTOR_FILE_LINKS_TEXT";
    public static final String connectorFileKbText = "CONNECTOR_FILE_KB_TEXT";
    public static final String connectorFileSizeFormat = "CONNECTOR_FILE_SIZE_FORMAT";

    // Error dialogs
    public static final String errorDialogCannotMoveFileSourceThoughtEqualsToDestThoughtText = "ERROR_DIALOG_CANNOT_MOVE_FILE_SOURCE_THOUGHT_EQUALS_TO_DEST_THOUGHT_TEXT";
    /**
     * Private, so instances come only from getInstance.
     */
    private UiStringKeys() {
        // The default locale is read once, and the bundle stays bound to it for the life of the
        // singleton; a later change of the default locale does not reload it. getBundle searches
        // from the most specific candidate, such as pblang_de_DE and then pblang_de, down to the
        // base pblang, and throws MissingResourceException when none exists.
        Locale locale = Locale.getDefault();

        // Loading the language bundle for the current locale
        bundle = ResourceBundle.getBundle(bundleName, locale);

        // Displaying information for the current locale
        String country = locale.getDisplayCountry();
        // This local shadows the static language constant for the rest of the constructor; here it
        // holds the display name, such as English, not the LANGUAGE key.
        String language = locale.getDisplayLanguage();
        String variant = locale.getDisplayVariant();
        // Starts empty so the length checks below can tell whether a part was already written.
        String extendedInfo = "";

        // Country comes first and never needs a separator.
        if (country.length() > 0)
            extendedInfo += "Country: " + country;

        // A separator is added only when Country was written, so a locale with only a language
        // prints just "Language: English".
        if (language.length() > 0) {
            if (extendedInfo.length() > 0)
                extendedInfo += "; ";

            extendedInfo += "Language: " + language;
        }

        // Same rule for the variant: "; " is added only after an earlier part, so no leading
        // separator appears.
        if (variant.length() > 0) {
            if (extendedInfo.length() > 0)
                extendedInfo += "; ";

            extendedInfo += "Variant: " + variant;
        }
        // The parenthesised detail is printed only when at least one part was found. For en_US
        // shown in English the line reads "Locale: en_US (Country: United States; Language:
        // English)", with no variant part because that name is empty.
        System.out.println("Locale: " + locale + (extendedInfo.length() > 0 ? (" (" + extendedInfo + ")") : ""));

        // Reads the LANGUAGE entry by literal, the same key as the language constant; a missing
        // entry throws MissingResourceException and construction fails.
        System.out.println("Language file: " + bundle.getString("LANGUAGE"));
        // System.getProperty returns null when the property is unset, and string concatenation
        // prints that as "null".
        System.out.println("Default encoding: " + System.getProperty("file.encoding"));

        // Turkish locales fall back to English as the default locale
        if (locale.toString().startsWith("tr_")) {
            // Runs after the bundle was loaded, so this instance keeps the Turkish bundle; only
            // code calling Locale.getDefault later sees English. Only locales with a country or
            // variant match the prefix: plain "tr" has the string form "tr" with no underscore and
            // is left alone.
            Locale.setDefault(Locale.ENGLISH);
        }
    }

    /**
     * Lazily creates the single instance. Being synchronized on the class, concurrent first calls
     * construct only once, and the constructor's console output appears once.
     */
    public synchronized static UiStringKeys getInstance() {
        // If the constructor throws, for a missing bundle or a missing LANGUAGE entry, instance
        // stays null and the next call tries again.
        if (instance == null) {
            instance = new UiStringKeys();
        }
        return instance;
    }

    /**
     * Looks the key up, then removes the first '&' so the text can be shown without its mnemonic
     * marker.
     */
    public String getTextWithoutMnemonic(String key) {
        // getString throws MissingResourceException for an unknown key instead of returning null.
        String text = bundle.getString(key);
        // Blank text, empty or only whitespace, leads to the null return below rather than the
        // stored string.
        if (text != null && text.trim().length() != 0) {
            // Starting value only; it is overwritten by the assignment inside the condition below
            // before it is used.
            int posOfMnenomic = -1;
            // If the text contains "&amp;" anywhere, no '&' is removed at all, even one used
            // elsewhere as a mnemonic marker. Only the first '&' is ever removed, so "A && B"
            // becomes "A & B".
            if ((posOfMnenomic = text.indexOf('&')) >= 0 && text.indexOf("&amp;") < 0) {
                // Drops only the marker character: "&File" becomes "File" and "Save &As" becomes
                // "Save As".
                return text.substring(0, posOfMnenomic) + text.substring(posOfMnenomic + 1);
            }
        } else {
            // Callers must handle null for blank text, whereas getMnemonicKey gives 0 for a text
            // with no marker.
            return null;
        }
        // Text with no '&' comes back as stored; trim was used only for the blank test, so
        // surrounding spaces remain.
        return text;
    }
    /**
     * Returns the character after the first '&' as an int, for example 'F' (70) for "&File", or 0
     * when the text has no '&'. Unlike getTextWithoutMnemonic, this does not skip "&amp;" text, so
     * "&amp;" gives 'a'. The case is kept as stored.
     */
    public int getMnemonicKey(String key) {
        // The text is fetched here and again inside findMnemonicIndex; both reads return the same
        // bundle value.
        String text = bundle.getString(key);
        // Adding 1 maps the not-found result -1 to 0, and a found '&' at index i to i + 1, the
        // position of the mnemonic character.
        int posOfMnenomic = findMnemonicIndex(key) + 1;
        // Zero only when there is no '&', since a found index is at least 0 and the sum is then at
        // least 1.
        if (posOfMnenomic <= 0) {
            return 0;
        }
        // Precondition: the '&' must not be the last character. For "Save&" the index is 4, the
        // read position 5 equals the length, and charAt throws StringIndexOutOfBoundsException.
        return text.charAt(posOfMnenomic);
    }
    /**
     * Returns the raw index of the first '&' in the stored text, or -1 when there is none; "Save
     * &As" gives 5. No blank check is made, and the '&' of "&amp;" counts like any other.
     */
    public int findMnemonicIndex(String key) {
        String text = bundle.getString(key);
        return text.indexOf('&');
    }

    /**
     * Pure string helper that reads no bundle state: it swaps every occurrence of placeholder in
     * src for actualValue.
     */
    public String replaceText(String src, String placeholder, String actualValue) {
        // Any null argument leaves src unchanged and returned as given, so a null src gives null.
        if (src != null && placeholder != null && actualValue != null) {
            // StringUtils.replace scans left to right and replaces each non-overlapping match, so
            // placeholder "%1" in "%1 of %1" with "3" gives "3 of 3"; an empty placeholder returns
            // src unchanged.
            src = StringUtils.replace(src, placeholder, actualValue);
        }
        return src;
    }
    /**
     * Description partner for the move-file error text declared just above the constructor. The
     * error fields from here on use shortened names, while their keys spell out the full
     * ERROR_DIALOG_..._DESCRIPTION wording, so refer to them by field and never by a key derived
     * from the name.
     */
    public static final String errorMoveFileSourceEqualsDestDescription = "ERROR_DIALOG_CANNOT_MOVE_FILE_SOURCE_THOUGHT_EQUALS_TO_DEST_THOUGHT_DESCRIPTION";
    public static final String errorImageNotRetrievedFromClipboardDescription = "ERROR_DIALOG_IMAGE_NOT_RETRIEVED_FROM_CLIPBOARD_DESCRIPTION";
    public static final String errorFailedCreateTempFileDescription = "ERROR_DIALOG_FAILED_TO_CREATE_TEMPORARY_FILE_NEEDED_FOR_THIS_FUNCTION_DESCRIPTION";
    public static final String errorFailedOpenFileDescription = "ERROR_DIALOG_FAILED_TO_OPEN_THE_FILE_DESCRIPTION";
    public static final String errorCannotCopyFolderSubfolderDescription = "ERROR_DIALOG_CANNOT_COPY_FOLDER_BECAUSE_THE_DESTINATION_IS_A_SUBFOLDER_DESCRIPTION";
    public static final String errorFolderCouldNotBeCopiedDescription = "ERROR_DIALOG_THE_FOLDER_COULD_NOT_BE_COPIED_DESCRIPTION";
    public static final String errorFileCouldNotBeCopiedDescription = "ERROR_DIALOG_THE_FILE_COULD_NOT_BE_COPIED_DESCRIPTION";
    /**
     * The key string does not follow the field name: it names the service contacted between
     * CONNECT_TO_ and _TO_CHECK, so use this constant rather than rebuilding the key.
     */
    public static final String errorFailedConnectCheckNewVersionDescription = "ERROR_DIALOG_FAILED_TO_CONNECT_TO_EVNOREX_TO_CHECK_FOR_A_NEW_VERSION_DESCRIPTION";
    public static final String errorResponseNotInterpretedDescription = "ERROR_DIALOG_THE_RESPONSE_FROM_EVNOREX_COULD_NOT_BE_INTERPRETED_DESCRIPTION";
    public static final String errorFailedStartOutlookDescription = "ERROR_DIALOG_FAILED_TO_START_OUTLOOK_DESCRIPTION";
    public static final String errorPrintingFailedDescription = "ERROR_DIALOG_PRINTING_FAILED_DESCRIPTION";
    public static final String errorWebBrowserNotLocatedDescription = "ERROR_DIALOG_THE_WEB_BROWSER_COULD_NOT_BE_LOCATED_DESCRIPTION";
    public static final String errorLoadingNotesFileDescription = "ERROR_DIALOG_LOADING_NOTES_FILE_ERROR_DESCRIPTION";
    public static final String errorCreateOrConnectDatabaseDescription = "ERROR_DIALOG_COULD_NOT_CREATE_OR_CONNECT_TO_THE_DATABASE_DESCRIPTION";
    public static final String errorDatabaseInUseDescription = "ERROR_DIALOG_DATABASE_IN_USE_DESCRIPTION";
    public static final String errorBrainCannotBeOpenedDescription = "ERROR_DIALOG_BRAIN_CANNOT_BE_OPENED_WITH_THIS_VERSION_DESCRIPTION";
    /**
     * The key writes OCURRED with a single R, a word the shortened field name leaves out; the
     * bundle entry must use that exact spelling.
     */
    public static final String errorOpeningBrainDescription = "ERROR_DIALOG_ERROR_OCURRED_WHILE_TRYING_TO_OPEN_THIS_BRAIN_DESCRIPTION";
    public static final String errorRecoverBrainIdDescription = "ERROR_DIALOG_FAILED_TO_RECOVER_BRAINID_DESCRIPTION";
    /**
     * Distinct from the BRAIN_STORE_PRO_EDITION_REQUIRED_... key declared earlier; both need
     * entries if both are looked up.
     */
    public static final String errorProEditionMultipleAttachmentsDescription = "ERROR_DIALOG_PRO_EDITION_REQUIRED_TO_ADD_MULTIPLE_ATTACHMENTS_TO_A_SINGLE_THOUGHT_DESCRIPTION";
    /**
     * Paste-conflict prompts: the field names drop the DIALOG_ segment that the INPUT_DIALOG_ keys
     * carry. The thought, thought-type and tag cases each have a text/description pair, declared
     * description first for the tag.
     */
    public static final String inputPasteThoughtAlreadyExistsText = "INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_TEXT";
    public static final String inputPasteThoughtAlreadyExistsDescription = "INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_DESCRIPTION";
    public static final String inputPasteThoughtTypeAlreadyExistsText = "INPUT_DIALOG_PASTE_THOUGHT_TYPE_ALREADY_EXISTS_TEXT";
    public static final String inputPasteThoughtTypeAlreadyExistsDescription = "INPUT_DIALOG_PASTE_THOUGHT_TYPE_ALREADY_EXISTS_DESCRIPTION";
    public static final String inputPasteTagAlreadyExistsDescription = "INPUT_DIALOG_PASTE_TAG_ALREADY_EXISTS_DESCRIPTION";
    public static final String inputPasteTagAlreadyExistsText = "INPUT_DIALOG_PASTE_TAG_ALREADY_EXISTS_TEXT";
    /**
     * Option keys in one-time and ALWAYS_ forms: overwrite, create copy and skip for thoughts,
     * keyed under ..._ALREADY_EXISTS_OPTION_ though the field names leave that segment out; the
     * link options offer only overwrite and skip.
     */
    public static final String inputPasteThoughtOptionOverwriteText = "INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_OVERWRITE_TEXT";
    public static final String inputPasteThoughtOptionCreateCopyText = "INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_CREATE_COPY_TEXT";
    public static final String inputPasteThoughtOptionSkipText = "INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_SKIP_TEXT";
    public static final String inputPasteThoughtOptionAlwaysOverwriteText = "INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_OVERWRITE_TEXT";
    public static final String inputPasteThoughtOptionAlwaysCreateCopyText = "INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_CREATE_COPY_TEXT";
    public static final String inputPasteThoughtOptionAlwaysSkipText = "INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_SKIP_TEXT";
    public static final String inputLinkOptionsOverwrite = "INPUT_DIALOG_LINK_OPTIONS_OVERWRITE";
    public static final String inputLinkOptionsSkip = "INPUT_DIALOG_LINK_OPTIONS_SKIP";
    public static final String inputLinkOptionsAlwaysOverwrite = "INPUT_DIALOG_LINK_OPTIONS_ALWAYS_OVERWRITE";
    public static final String inputLinkOptionsAlwaysSkip = "INPUT_DIALOG_LINK_OPTIONS_ALWAYS_SKIP";
    /**
     * Link prompt keys as MESSAGE and TITLE, with separate link and link-type variants.
     */
    public static final String inputLinkMessage = "INPUT_DIALOG_LINK_MESSAGE";
    public static final String inputLinkTypeMessage = "INPUT_DIALOG_LINK_TYPE_MESSAGE";
    public static final String inputLinkTitle = "INPUT_DIALOG_LINK_TITLE";
    public static final String inputLinkTypeTitle = "INPUT_DIALOG_LINK_TYPE_TITLE";
    /**
     * Backup and database-maintenance keys with mixed suffixes (_TITLE, _TEXT, _DESCRIPTION or
     * none); most progress, message and confirm entries pair a _TITLE with a _TEXT or _DESCRIPTION
     * key.
     */
    public static final String progressBackingUpDatabaseTitle = "PROGRESS_BACKING_UP_DATABASE_TITLE";
    public static final String progressBackingUpDatabaseDescription = "PROGRESS_BACKING_UP_DATABASE_DESCRIPTION";
    public static final String possibleDatabaseCorruptionText = "POSSIBLE_DATABASE_CORRUPTION_TEXT";
    public static final String dbErrorNoSpaceAvailableText = "DB_ERROR_NO_SPACE_AVAILABLE_TEXT";
    public static final String dbErrorNetworkUnavailable = "DB_ERROR_NETWORK_UNAVAILABLE";
    public static final String messageNoBackupExistsText = "MESSAGE_NO_BACKUP_EXISTS_TEXT";
    public static final String messageProceedWithBackupTitle = "MESSAGE_PROCEED_WITH_BACKUP_TITLE";
    /**
     * The proceed-with-backup text is split into TEXT1 and TEXT2, fetched separately.
     */
    public static final String messageProceedWithBackupText1 = "MESSAGE_PROCEED_WITH_BACKUP_TEXT1";
    public static final String messageProceedWithBackupText2 = "MESSAGE_PROCEED_WITH_BACKUP_TEXT2";
    public static final String messageExtractingBackupTitle = "MESSAGE_EXTRACTING_BACKUP_TITLE";
    public static final String messageExtractingBackupText = "MESSAGE_EXTRACTING_BACKUP_TEXT";
    public static final String messageUpdatingNotesStatusTitle = "MESSAGE_UPDATING_NOTES_STATUS_TITLE";
    public static final String messageUpdatingNotesStatusText = "MESSAGE_UPDATING_NOTES_STATUS_TEXT";
    public static final String messageUpdatingDatabaseTitle = "MESSAGE_UPDATING_DATABASE_TITLE";
    public static final String messageUpdatingDatabaseText = "MESSAGE_UPDATING_DATABASE_TEXT";
    public static final String confirmDialogUpdateDatabaseTitle = "CONFIRM_DIALOG_UPDATE_DATABASE_TITLE";
    public static final String confirmDialogUpdateDatabaseText = "CONFIRM_DIALOG_UPDATE_DATABASE_TEXT";
    /**
     * BRAINZIP is one segment in this key, as in the dialog keys.
     */
    public static final String messageFixManuallyExtractedBrainZip = "MESSAGE_FIX_MANUALLY_EXTRACTED_BRAINZIP";
    public static final String messageBrainFolderNotFound = "MESSAGE_BRAIN_FOLDER_NOT_FOUND";
    public static final String backupCompleted = "BACKUP_COMPLETED";
    public static final String backupFailed = "BACKUP_FAILED";
    public static final String messageSettingUpContinuousBackupTitle = "MESSAGE_SETTING_UP_CONTINUOUS_BACKUP_TITLE";
    public static final String messageSettingUpContinuousBackupText = "MESSAGE_SETTING_UP_CONTINUOUS_BACKUP_TEXT";
    /**
     * These key strings include RESTORING_FROM_, a segment the field names shorten to
     * RestoringContinuous.
     */
    public static final String messageRestoringContinuousBackupTitle = "MESSAGE_RESTORING_FROM_CONTINUOUS_BACKUP_TITLE";
    public static final String messageRestoringContinuousBackupText = "MESSAGE_RESTORING_FROM_CONTINUOUS_BACKUP_TEXT";
    /**
     * The key continues past the field name with _AND_THOUGHTS_SELECTED.
     */
    public static final String messageDoubleUsedEntryIdsFixed = "MESSAGE_DOUBLE_USED_ENTRY_IDS_FIXED_AND_THOUGHTS_SELECTED";
    /**
     * Undo/redo keys use UNDOREDO as one segment. The cannot-be-undone pair adds OPERATION_ to the
     * key, which the field names leave out.
     */
    public static final String undoRedoCannotBeUndoneText = "UNDOREDO_OPERATION_CANNOT_BE_UNDONE_TEXT";
    public static final String undoRedoCannotBeUndoneDescription = "UNDOREDO_OPERATION_CANNOT_BE_UNDONE_DESCRIPTION";
    /**
     * One label per undoable thought change: create, remove, forget, remember, rename, set and
     * remove for color, icon, type, label and keywords, an icon update, private and public, the
     * name/label switch and the home thought.
     */
    public static final String undoRedoCreateThoughtText = "UNDOREDO_CREATE_THOUGHT_TEXT";
    public static final String undoRedoRemoveThoughtText = "UNDOREDO_REMOVE_THOUGHT_TEXT";
    public static final String undoRedoForgetThoughtText = "UNDOREDO_FORGET_THOUGHT_TEXT";
    public static final String undoRedoRememberThoughtText = "UNDOREDO_REMEMBER_THOUGHT_TEXT";
    public static final String undoRedoRenameThoughtText = "UNDOREDO_RENAME_THOUGHT_TEXT";
    public static final String undoRedoSetThoughtColorText = "UNDOREDO_SET_THOUGHT_COLOR_TEXT";
    public static final String undoRedoRemoveThoughtColorText = "UNDOREDO_REMOVE_THOUGHT_COLOR_TEXT";
    public static final String undoRedoSetThoughtIconText = "UNDOREDO_SET_THOUGHT_ICON_TEXT";
    public static final String undoRedoRemoveThoughtIconText = "UNDOREDO_REMOVE_THOUGHT_ICON_TEXT";
    public static final String undoRedoUpdateThoughtIconText = "UNDOREDO_UPDATE_THOUGHT_ICON_TEXT";
    public static final String undoRedoSetThoughtTypeText = "UNDOREDO_SET_THOUGHT_TYPE_TEXT";
    public static final String undoRedoRemoveThoughtTypeText = "UNDOREDO_REMOVE_THOUGHT_TYPE_TEXT";
    public static final String undoRedoSetThoughtLabelText = "UNDOREDO_SET_THOUGHT_LABEL_TEXT";
    public static final String undoRedoRemoveThoughtLabelText = "UNDOREDO_REMOVE_THOUGHT_LABEL_TEXT";
    public static final String undoRedoSetThoughtKeywordsText = "UNDOREDO_SET_THOUGHT_KEYWORDS_TEXT";
    public static final String undoRedoRemoveThoughtKeywordsText = "UNDOREDO_REMOVE_THOUGHT_KEYWORDS_TEXT";
    public static final String undoRedoSetThoughtPrivateText = "UNDOREDO_SET_THOUGHT_PRIVATE_TEXT";
    public static final String undoRedoSetThoughtPublicText = "UNDOREDO_SET_THOUGHT_PUBLIC_TEXT";
    public static final String undoRedoSwitchThoughtNameAndLabelText = "UNDOREDO_SWITCH_THOUGHT_NAME_AND_LABEL_TEXT";
    public static final String undoRedoSetHomeThoughtText = "UNDOREDO_SET_HOME_THOUGHT_TEXT";
    /**
     * Pin, thought type and link operations; link attributes come as set and remove keys for
     * label, color, thickness and type.
     */
    public static final String undoRedoCreatePinText = "UNDOREDO_CREATE_PIN_TEXT";
    public static final String undoRedoRemovePinText = "UNDOREDO_REMOVE_PIN_TEXT";
    public static final String undoRedoCreateThoughtTypeText = "UNDOREDO_CREATE_THOUGHT_TYPE_TEXT";
    public static final String undoRedoDeleteThoughtTypeText = "UNDOREDO_DELETE_THOUGHT_TYPE_TEXT";
    public static final String undoRedoCreateLinkText = "UNDOREDO_CREATE_LINK_TEXT";
    public static final String undoRedoDeleteLinkText = "UNDOREDO_DELETE_LINK_TEXT";
    public static final String undoRedoSetLinkLabelText = "UNDOREDO_SET_LINK_LABEL_TEXT";
    public static final String undoRedoRemoveLinkLabelText = "UNDOREDO_REMOVE_LINK_LABEL_TEXT";
    public static final String undoRedoSetLinkColorText = "UNDOREDO_SET_LINK_COLOR_TEXT";
    public static final String undoRedoRemoveLinkColorText = "UNDOREDO_REMOVE_LINK_COLOR_TEXT";
    public static final String undoRedoSetLinkThicknessText = "UNDOREDO_SET_LINK_THICKNESS_TEXT";
    public static final String undoRedoRemoveLinkThicknessText = "UNDOREDO_REMOVE_LINK_THICKNESS_TEXT";
    public static final String undoRedoUpdateLinkText = "UNDOREDO_UPDATE_LINK_TEXT";
    public static final String undoRedoSetLinkTypeText = "UNDOREDO_SET_LINK_TYPE_TEXT";
    public static final String undoRedoRemoveLinkTypeText = "UNDOREDO_REMOVE_LINK_TYPE_TEXT";
    public static final String undoRedoCreateLinkTypeText = "UNDOREDO_CREATE_LINK_TYPE_TEXT";
    public static final String undoRedoDeleteLinkTypeText = "UNDOREDO_DELETE_LINK_TYPE_TEXT";
    /**
     * Entry and reminder operations, each with an add or insert, a remove or delete, and an update
     * key.
     */
    public static final String undoRedoAddEntryText = "UNDOREDO_ADD_ENTRY_TEXT";
    public static final String undoRedoRemoveEntryText = "UNDOREDO_REMOVE_ENTRY_TEXT";
    public static final String undoRedoUpdateEntryText = "UNDOREDO_UPDATE_ENTRY_TEXT";
    public static final String undoRedoInsertReminderText = "UNDOREDO_INSERT_REMINDER_TEXT";
    public static final String undoRedoDeleteReminderText = "UNDOREDO_DELETE_REMINDER_TEXT";
    public static final String undoRedoUpdateReminderText = "UNDOREDO_UPDATE_REMINDER_TEXT";
    /**
     * Attachment operations: internal, external and URL attachments each have add, remove and
     * rename keys, and URL attachments also have a location-change key.
     */
    public static final String undoRedoAddInternalAttachmentText = "UNDOREDO_ADD_INTERNAL_ATTACHMENT_TEXT";
    public static final String undoRedoRemoveInternalAttachmentText = "UNDOREDO_REMOVE_INTERNAL_ATTACHMENT_TEXT";
    public static final String undoRedoRenameInternalAttachmentText = "UNDOREDO_RENAME_INTERNAL_ATTACHMENT_TEXT";
    public static final String undoRedoAddExternalAttachmentText = "UNDOREDO_ADD_EXTERNAL_ATTACHMENT_TEXT";
    public static final String undoRedoRemoveExternalAttachmentText = "UNDOREDO_REMOVE_EXTERNAL_ATTACHMENT_TEXT";
    public static final String undoRedoRenameExternalAttachmentText = "UNDOREDO_RENAME_EXTERNAL_ATTACHMENT_TEXT";
    public static final String undoRedoAddUrlAttachmentText = "UNDOREDO_ADD_URL_ATTACHMENT_TEXT";
    public static final String undoRedoRemoveUrlAttachmentText = "UNDOREDO_REMOVE_URL_ATTACHMENT_TEXT";
    public static final String undoRedoRenameUrlAttachmentText = "UNDOREDO_RENAME_URL_ATTACHMENT_TEXT";
    public static final String undoRedoChangeUrlAttachmentLocationText = "UNDOREDO_CHANGE_URL_ATTACHMENT_LOCATION_TEXT";
    public static final String undoRedoCopyToTemplatesText = "UNDOREDO_COPY_TO_TEMPLATES_TEXT";
    public static final String undoRedoMoveFileIntoBrainText = "UNDOREDO_MOVE_FILE_INTO_BRAIN_TEXT";
    public static final String undoRedoMoveFileOutOfBrainText = "UNDOREDO_MOVE_FILE_OUT_OF_BRAIN_TEXT";
    /**
     * File-copy labels numbered 1 to 3, separate entries.
     */
    public static final String undoRedoCopyFile1Text = "UNDOREDO_COPY_FILE1_TEXT";
    public static final String undoRedoCopyFile2Text = "UNDOREDO_COPY_FILE2_TEXT";
    public static final String undoRedoCopyFile3Text = "UNDOREDO_COPY_FILE3_TEXT";
    /**
     * Selection-wide, paste and tag operations; the selection and paste keys have no suffix, while
     * the tag keys end in _TEXT.
     */
    public static final String undoRedoForgetSelection = "UNDOREDO_FORGET_SELECTION";
    public static final String undoRedoRememberSelection = "UNDOREDO_REMEMBER_SELECTION";
    public static final String undoRedoDeleteSelection = "UNDOREDO_DELETE_SELECTION";
    public static final String undoRedoSetSelectionThoughtType = "UNDOREDO_SET_SELECTION_THOUGHT_TYPE";
    public static final String undoRedoSetSelectionPrivate = "UNDOREDO_SET_SELECTION_PRIVATE";
    public static final String undoRedoSetSelectionPublic = "UNDOREDO_SET_SELECTION_PUBLIC";
    public static final String undoRedoUnlinkSelection = "UNDOREDO_UNLINK_SELECTION";
    public static final String undoRedoLinkSelectionAsChildren = "UNDOREDO_LINK_SELECTION_AS_CHILDREN";
    public static final String undoRedoLinkSelectionAsParents = "UNDOREDO_LINK_SELECTION_AS_PARENTS";
    public static final String undoRedoLinkSelectionAsJumps = "UNDOREDO_LINK_SELECTION_AS_JUMPS";
    public static final String undoRedoPasteThoughts = "UNDOREDO_PASTE_THOUGHTS";
    public static final String undoRedoPasteOutline = "UNDOREDO_PASTE_OUTLINE";
    public static final String undoRedoInsertTagText = "UNDOREDO_INSERT_TAG_TEXT";
    public static final String undoRedoDeleteTagText = "UNDOREDO_DELETE_TAG_TEXT";
    public static final String undoRedoUpdateTagText = "UNDOREDO_UPDATE_TAG_TEXT";
    public static final String undoRedoSetTagText = "UNDOREDO_SET_TAG_TEXT";
    public static final String undoRedoRemoveTagText = "UNDOREDO_REMOVE_TAG_TEXT";
    /**
     * Edition wording keys, with TRIAL and TRIAL2 as separate entries.
     */
    public static final String editionsNormal = "EDITIONS_NORMAL";
    public static final String editionsTrial = "EDITIONS_TRIAL";
    public static final String editionsTrial2 = "EDITIONS_TRIAL2";

    /**
     * These fields are static but not final, so unlike the constants above they are not
     * compile-time constants: each use reads the field at run time, and an assignment anywhere
     * changes the key every later reader gets.
     */
    public static String enterYourNameHere = "ENTER_YOUR_NAME_HERE";
    /**
     * WELCOME1_HTML and WELCOME2_HTML are two separate entries, as are the three HTML tip
     * navigation keys.
     */
    public static String welcome1Html = "WELCOME1_HTML";
    public static String welcome2Html = "WELCOME2_HTML";
    public static String tipsHtml = "TIPS_HTML";
    public static String htmlTipPrev = "HTML_TIP_PREV";
    public static String htmlTipTip = "HTML_TIP_TIP";
    public static String htmlTipNext = "HTML_TIP_NEXT";
    /**
     * Edition-specific HTML keys; each edition, including the pro trial, has its own entry.
     */
    public static String htmlNewVersion = "HTML_NEW_VERSION";
    public static String htmlEditionFree = "HTML_EDITION_FREE";
    public static String htmlEditionCore = "HTML_EDITION_CORE";
    public static String htmlEditionPro = "HTML_EDITION_PRO";
    public static String htmlEditionProTrial = "HTML_EDITION_PRO_TRIAL";
    public static String htmlUpgradeNow = "HTML_UPGRADE_NOW";
    public static String htmlLearnMore = "HTML_LEARN_MORE";
    /**
     * Preference section keys; LANDF is a single segment used both alone and in
     * PREFERENCE_LANDF_COLOR.
     */
    public static String preferenceLandfColor = "PREFERENCE_LANDF_COLOR";
    public static String preferenceGeneral = "PREFERENCE_GENERAL";
    public static String preferenceLandf = "PREFERENCE_LANDF";
    public static String preferenceColors = "PREFERENCE_COLORS";
    public static String preferenceUserInterface = "PREFERENCE_USERINTERFACE";
    public static String preferenceChange = "PREFERENCE_CHANGE";
    /**
     * The username problem key has a plain and a 2 variant, and the e-mail problem has one key.
     */
    public static String preferenceUsernameProblem = "PREFERENCE_USERNAME_PROBLEM";
    public static String preferenceUsernameProblem2 = "PREFERENCE_USERNAME_PROBLEM2";
    public static String preferenceEmailProblem = "PREFERENCE_EMAIL_PROBLEM";
    public static String preferenceInformation = "PREFERENCE_INFORMATION";
    public static String searchResultView = "SEARCH_RESULT_VIEW";
    public static String searchResultAdd = "SEARCH_RESULT_ADD";

    /**
     * Platform item keys ending in _ITEM and the matching application name keys are separate
     * entries; UNKNOWN_TITLE has no item partner.
     */
    public static final String macAddressBookItem = "MAC_ADDRESS_BOOK_ITEM";
    public static final String macIcalItem = "MAC_ICAL_ITEM";
    public static final String macMailItem = "MAC_MAIL_ITEM";
    public static final String macIcal = "MAC_ICAL";
    public static final String macMail = "MAC_MAIL";
    public static final String macAddressBook = "MAC_ADDRESS_BOOK";
    public static final String macUnknownTitle = "MAC_UNKNOWN_TITLE";
    /**
     * Search result label keyed SEARCH_RESULT_ like the view and add keys above, but declared
     * final.
     */
    public static final String searchResultInternalFile = "SEARCH_RESULT_INTERNAL_FILE";

    /**
     * A single preference key with no _TEXT suffix.
     */
    public static final String dialogPreferencesUseHeavyweightComponents = "DIALOG_PREFERENCES_USE_HEAVYWEIGHT_COMPONENTS";

    /**
     * Base name passed to ResourceBundle.getBundle; locale variants are found under names that
     * extend it, such as pblang_de. The constructor runs only after class initialization, so
     * declaring this after it is harmless.
     */
    private static final String bundleName = "pblang";
    /**
     * The single instance, created on the first successful getInstance call and read only under
     * that method's class lock.
     */
    private static UiStringKeys instance = null;
    /**
     * Set once by the constructor and read by every bundle lookup method; nothing here reassigns
     * it.
     */
    private ResourceBundle bundle;
}
