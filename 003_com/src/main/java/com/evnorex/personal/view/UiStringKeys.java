package com.evnorex.personal.view;

// String key constants used for the file, edit, thought, and paste-related menu and dialog texts.
public class UiStringKeys {




    //Main menu and other strings
    public static final String language = "LANGUAGE";
    /**
     * Each value is the key itself and is matched by its exact spelling. The field name plays no
     * part at run time, so renaming a field only affects source that uses it, while changing a
     * value makes it a different key. These are compile-time constants, so javac copies each value
     * into every class that reads it. After a value changes, those classes must be recompiled or
     * they keep the old key.
     */
    public static final String brainExistsTitle = "BRAIN_EXISTS_TITLE";
    public static final String brainExistsText = "BRAIN_EXISTS_TEXT";
    public static final String brainAlreadyOpen = "BRAIN_ALREADY_OPEN";

    /**
     * This File key has no _DESCRIPTION partner, unlike most items below it.
     */
    public static final String mainMenuFileText = "MAINMENU_FILE_TEXT";
    public static final String mainMenuFileNewBrainText = "MAINMENU_FILE_NEW_BRAIN_TEXT";
    public static final String mainMenuFileNewBrainDescription = "MAINMENU_FILE_NEW_BRAIN_DESCRIPTION";
    public static final String mainMenuFileOpenBrainText = "MAINMENU_FILE_OPEN_BRAIN_TEXT";
    public static final String mainMenuFileOpenBrainDescription = "MAINMENU_FILE_OPEN_BRAIN_DESCRIPTION";
    public static final String mainMenuFileRenameBrainText = "MAINMENU_FILE_RENAME_BRAIN_TEXT";
    public static final String mainMenuFileRenameBrainDescription = "MAINMENU_FILE_RENAME_BRAIN_DESCRIPTION";
    public static final String mainMenuFileCreateBrainzipText = "MAINMENU_FILE_CREATE_BRAINZIP_TEXT";
    public static final String mainMenuFileCreateBrainzipDescription = "MAINMENU_FILE_CREATE_BRAINZIP_DESCRIPTION";
    public static final String mainMenuFileCloseBrainText = "MAINMENU_FILE_CLOSE_BRAIN_TEXT";
    public static final String mainMenuFileCloseBrainDescription = "MAINMENU_FILE_CLOSE_BRAIN_DESCRIPTION";

    public static final String mainMenuFilePrintText = "MAINMENU_FILE_PRINT_TEXT";
    public static final String mainMenuFilePrintDescription = "MAINMENU_FILE_PRINT_DESCRIPTION";
    public static final String mainMenuFilePrintSetupText = "MAINMENU_FILE_PRINT_SETUP_TEXT";
    public static final String mainMenuFilePrintSetupDescription = "MAINMENU_FILE_PRINT_SETUP_DESCRIPTION";
    /**
     * Like the File key, the Import key has no _DESCRIPTION partner, while each import entry below
     * it has one.
     */
    public static final String mainMenuFileImportText = "MAINMENU_FILE_IMPORT_TEXT";
    public static final String mainMenuFileImportFolderText = "MAINMENU_FILE_IMPORT_FOLDER_TEXT";
    public static final String mainMenuFileImportFolderDescription = "MAINMENU_FILE_IMPORT_FOLDER_DESCRIPTION";
    public static final String mainMenuFileImportIeFavoritesText = "MAINMENU_FILE_IMPORT_IE_FAVORITES_TEXT";
    public static final String mainMenuFileImportIeFavoritesDescription = "MAINMENU_FILE_IMPORT_IE_FAVORITES_DESCRIPTION";
    public static final String mainMenuFileImportFirefoxBookmarksText = "MAINMENU_FILE_IMPORT_FIREFOX_BOOKMARKS_TEXT";
    public static final String mainMenuFileImportFirefoxBookmarksDescription = "MAINMENU_FILE_IMPORT_FIREFOX_BOOKMARKS_DESCRIPTION";
    public static final String mainMenuFileImportPbXmlFileText = "MAINMENU_FILE_IMPORT_PB_XML_FILE_TEXT";
    public static final String mainMenuFileImportPbXmlFileDescription = "MAINMENU_FILE_IMPORT_PB_XML_FILE_DESCRIPTION";

    public static final String mainMenuFileImportMindmanagerXmlText = "MAINMENU_FILE_IMPORT_MINDMANAGER_XML_TEXT";
    public static final String mainMenuFileImportMindmanagerXmlDescription = "MAINMENU_FILE_IMPORT_MINDMANAGER_XML_DESCRIPTION";

    public static final String mainMenuFileImportBrnFileText = "MAINMENU_FILE_IMPORT_BRN_FILE_TEXT";
    public static final String mainMenuFileImportBrnFileDescription = "MAINMENU_FILE_IMPORT_BRN_FILE_DESCRIPTION";

    /**
     * This value has no _TEXT suffix, unlike the other item keys, so it cannot be derived from the
     * field name by the usual pattern.
     */
    public static final String mainMenuFileImportCancelImport = "MAINMENU_FILE_IMPORT_CANCEL_IMPORT";
    public static final String mainMenuFileImportCancelImportDescription = "MAINMENU_FILE_IMPORT_CANCEL_IMPORT_DESCRIPTION";

    /**
     * The Export key has no _DESCRIPTION partner, while each export entry below it has one.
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
     * The Utilities key has no _DESCRIPTION partner, while each utility entry below it has one.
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
    public static final String mainMenuFileUtilitiesUpdateWebPagesIndexText = "MAINMENU_FILE_UTILITIES_UPDATE_WEB_PAGES_INDEX_TEXT";
    public static final String mainMenuFileUtilitiesUpdateWebPagesIndexDescription = "MAINMENU_FILE_UTILITIES_UPDATE_WEB_PAGES_INDEX_DESCRIPTION";
    public static final String mainMenuFileUtilitiesRebuildIconCacheText = "MAINMENU_FILE_UTILITIES_REBUILD_ICON_CACHE_TEXT";
    public static final String mainMenuFileUtilitiesRebuildIconCacheDescription = "MAINMENU_FILE_UTILITIES_REBUILD_ICON_CACHE_DESCRIPTION";
    public static final String mainMenuFileUtilitiesClearThoughtActivationsText = "MAINMENU_FILE_UTILITIES_CLEAR_THOUGHT_ACTIVATIONS_TEXT";
    public static final String mainMenuFileUtilitiesClearThoughtActivationsDescription = "MAINMENU_FILE_UTILITIES_CLEAR_THOUGHT_ACTIVATIONS_DESCRIPTION";
    public static final String mainMenuFileUtilitiesRebuildDatabaseText = "MAINMENU_FILE_UTILITIES_REBUILD_DATABASE_TEXT";
    public static final String mainMenuFileUtilitiesRebuildDatabaseDescription = "MAINMENU_FILE_UTILITIES_REBUILD_DATABASE_DESCRIPTION";

    /**
     * Only a description key exists for the recent-brain entries; this class has no matching _TEXT
     * constant for them.
     */
    public static final String mainMenuFileOpenRecentBrainDescription = "MAINMENU_FILE_OPEN_RECENT_BRAIN_DESCRIPTION";
    public static final String mainMenuFileExitText = "MAINMENU_FILE_EXIT_TEXT";
    public static final String mainMenuFileExitDescription = "MAINMENU_FILE_EXIT_DESCRIPTION";

    /**
     * These import keys are listed after Exit but still carry the MAINMENU_FILE_IMPORT_ prefix.
     * The order of fields in this class has no effect on the keys.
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
     * This key and the restore-database pair below keep the MAINMENU_FILE_UTILITIES_ prefix, even
     * though they are listed apart from the other utility keys. The value, not the position,
     * decides the key.
     */
    public static final String mainMenuFileUtilitiesReplaceAttachmentLocationsText = "MAINMENU_FILE_UTILITIES_REPLACE_ATTACHMENT_LOCATIONS_TEXT";
    public static final String mainMenuFileUtilitiesReplaceAttachmentLocationsDescription = "MAINMENU_FILE_UTILITIES_REPLACE_ATTACHMENT_LOCATIONS_DESCRIPTION";


    public static final String mainMenuFileUtilitiesRestoreDatabaseText = "MAINMENU_FILE_UTILITIES_RESTORE_DATABASE_TEXT";
    public static final String mainMenuFileUtilitiesRestoreDatabaseDescription = "MAINMENU_FILE_UTILITIES_RESTORE_DATABASE_DESCRIPTION";





    //Brain actions
    public static final String brainActionUnableToWriteToFile = "BRAINACTION_UNABLE_TO_WRITE_TO_FILE";


    public static final String thoughtEditorSwingExistingThoughts = "THOUGHT_EDITOR_SWING_EXISTING_THOUGHTS";
    public static final String thoughtEditorSwingOk = "THOUGHT_EDITOR_SWING_OK";
    public static final String thoughtEditorSwingCancel = "THOUGHT_EDITOR_SWING_CANCEL";



    //Paste thought
    public static final String pasteThoughtLinkToExisting = "PASTE_THOUGHT_LINK_TO_EXISTING";
    public static final String pasteThoughtAlwaysLinkToExisting = "PASTE_THOUGHT_ALWAYS_LINK_TO_EXISTING";
    public static final String pasteThoughtLinkToExistingInOutline = "PASTE_THOUGHT_LINK_TO_EXISTING_IN_OUTLINE";
    public static final String pasteThoughtCreateNew = "PASTE_THOUGHT_CREATE_NEW";
    public static final String pasteThoughtAlwaysCreateNew = "PASTE_THOUGHT_ALWAYS_CREATE_NEW";
    public static final String pasteThoughtCancel = "PASTE_THOUGHT_CANCEL";
    /**
     * Two numbered keys for one message. Each is its own entry, and neither contains the other.
     */
    public static final String thoughtNameExistsMessage1 = "THOUGHT_NAME_EXISTS_MESSAGE1";
    public static final String thoughtNameExistsMessage2 = "THOUGHT_NAME_EXISTS_MESSAGE2";
    public static final String thoughtNameExistsMessageTitle = "THOUGHT_NAME_EXISTS_MESSAGE_TITLE";
    public static final String pasteClipboardContentsTitle = "PASTE_CLIPBOARD_CONTENTS_TITLE";
    public static final String pasteClipboardContentsUpdate = "PASTE_CLIPBOARD_CONTENTS_UPDATE";
    /**
     * The value writes MESSAGE_1 with an underscore, while THOUGHT_NAME_EXISTS_MESSAGE1 above has
     * none. Each key must be spelled exactly as its value, not by analogy with its neighbours.
     */
    public static final String pasteClipboardContentsMessage1 = "PASTE_CLIPBOARD_CONTENTS_MESSAGE_1";
    public static final String pasteClipboardContentsMessage2 = "PASTE_CLIPBOARD_CONTENTS_MESSAGE_2";
    public static final String confirmPasteTitle = "CONFIRM_PASTE_TITLE";
    public static final String confirmPasteMessage = "CONFIRM_PASTE_MESSAGE";

    //Edit
    public static final String mainMenuEditText = "MAINMENU_EDIT_TEXT";

    public static final String mainMenuEditUndoText = "MAINMENU_EDIT_UNDO_TEXT";
    /**
     * Undo and redo each have two description keys, DESCRIPTION1 and DESCRIPTION2, with no
     * underscore before the digit. Each is a separate entry that is looked up on its own.
     */
    public static final String mainMenuEditUndoDescription1 = "MAINMENU_EDIT_UNDO_DESCRIPTION1";
    public static final String mainMenuEditUndoDescription2 = "MAINMENU_EDIT_UNDO_DESCRIPTION2";
    public static final String mainMenuEditRedoText = "MAINMENU_EDIT_REDO_TEXT";
    public static final String mainMenuEditRedoDescription1 = "MAINMENU_EDIT_REDO_DESCRIPTION1";
    public static final String mainMenuEditRedoDescription2 = "MAINMENU_EDIT_REDO_DESCRIPTION2";
    public static final String mainMenuEditCopyThoughtText = "MAINMENU_EDIT_COPY_THOUGHT_TEXT";
    public static final String mainMenuEditCopyThoughtDescription = "MAINMENU_EDIT_COPY_THOUGHT_DESCRIPTION";
    /**
     * The value ends in TEXT_TEXT. The first TEXT is part of COPY_AS_TEXT, and the second is the
     * suffix every item key carries.
     */
    public static final String mainMenuEditCopyAsTextText = "MAINMENU_EDIT_COPY_AS_TEXT_TEXT";
    public static final String mainMenuEditCopyAsTextDescription = "MAINMENU_EDIT_COPY_AS_TEXT_DESCRIPTION";
    public static final String mainMenuEditDuplicateThoughtText = "MAINMENU_EDIT_DUPLICATE_THOUGHT_TEXT";
    public static final String mainMenuEditDuplicateThoughtDescription = "MAINMENU_EDIT_DUPLICATE_THOUGHT_DESCRIPTION";
    public static final String mainMenuEditCopySelectedThoughtsText = "MAINMENU_EDIT_COPY_SELECTED_THOUGHTS_TEXT";
    public static final String mainMenuEditCopySelectedThoughtsDescription = "MAINMENU_EDIT_COPY_SELECTED_THOUGHTS_DESCRIPTION";
    /**
     * Same doubled TEXT as the copy-as-text key: COPY_SELECTED_AS_TEXT followed by the _TEXT
     * suffix.
     */
    public static final String mainMenuEditCopySelectedAsTextText = "MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_TEXT";
    public static final String mainMenuEditCopySelectedAsTextDescription = "MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_DESCRIPTION";
    /**
     * Both the field name and the value leave out EDIT, although the constant sits with the Edit
     * keys. Code that builds MAINMENU_EDIT_ names would not find it.
     */
    public static final String mainMenuPasteClipboardContentsAsThoughtsText = "MAINMENU_PASTE_CLIPBOARD_CONTENTS_AS_THOUGHTS_TEXT";
    public static final String mainMenuPasteClipboardContentsAsThoughtsDescription = "MAINMENU_PASTE_CLIPBOARD_CONTENTS_AS_THOUGHTS_DESCRIPTION";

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


    public static final String mainMenuEditDeleteSelectionText = "MAINMENU_EDIT_DELETE_SELECTION_TEXT";
    public static final String mainMenuEditDeleteSelectionDescription = "MAINMENU_EDIT_DELETE_SELECTION_DESCRIPTION";
    /**
     * The Edit menu has its own tags and thought type keys. Their values differ from the Thought
     * menu ones, so changing one text does not change the other.
     */
    public static final String mainMenuEditTagsText = "MAINMENU_EDIT_TAGS_TEXT";
    public static final String mainMenuEditTagsDescription = "MAINMENU_EDIT_TAGS_DESCRIPTION";
    /**
     * Unlike the neighbouring items, this key has no _DESCRIPTION partner.
     */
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
     * Separate from the Edit menu's tags and thought type keys. The values differ, so the two
     * menus are looked up independently.
     */
    public static final String mainMenuThoughtTagsText = "MAINMENU_THOUGHT_TAGS_TEXT";
    public static final String mainMenuThoughtThoughtTypeText = "MAINMENU_THOUGHT_THOUGHT_TYPE_TEXT";
    /**
     * Child, parent and jump creation each pair a _TEXT key with a _DESCRIPTION key. The Edit menu
     * uses separate LINK_SELECTION_AS_ keys for the same three link kinds, so editing one set
     * leaves the other unchanged.
     */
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
    public static final String mainMenuThoughtPropertiesAttachmentsText = "MAINMENU_THOUGHT_PROPERTIES_ATTACHMENTS_TEXT";
    public static final String mainMenuThoughtPropertiesAttachmentsDescription = "MAINMENU_THOUGHT_PROPERTIES_ATTACHMENTS_DESCRIPTION";
    public static final String mainMenuThoughtPropertiesText = "MAINMENU_THOUGHT_PROPERTIES_TEXT";
    public static final String mainMenuThoughtPropertiesDescription = "MAINMENU_THOUGHT_PROPERTIES_DESCRIPTION";


    //View
    public static final String mainMenuViewText = "MAINMENU_VIEW_TEXT";
    public static final String mainMenuViewNormalText = "MAINMENU_VIEW_NORMAL_TEXT";
    public static final String mainMenuViewNormalDescription = "MAINMENU_VIEW_NORMAL_DESCRIPTION";

}
