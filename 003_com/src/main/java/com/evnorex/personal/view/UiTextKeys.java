package com.evnorex.personal.view;

// Keys used to look up localized user interface text.
public class UiTextKeys
{
    //- - - - - - - - - - - - UNDO REDO BUFFER TEXT KEYS - - - - - - - - - - - - -

    public static final String undoRedoSetLinkLabelText                           = "UNDOREDO_SET_LINK_LABEL_TEXT";

    //- - - - - - - - - - - - MAINFRAME TEXT KEYS - - - - - - - - - - - - -

    public static final String LANGUAGE                                          = "LANGUAGE";

    /**
     * These are compile-time constants, so Java copies each string into every class that reads it.
     * A changed value reaches those classes only after they are recompiled. The string, not the
     * constant name, is the lookup key: the name can be renamed freely, but the value must stay
     * equal to the key used in the localized text.
     */
    public static final String MAINMENU_FILE_UTILITIES_NEW_BRAIN_GUID_TEXT             = "MAINMENU_FILE_UTILITIES_NEW_BRAIN_GUID_TEXT";
    public static final String MAINMENU_FILE_UTILITIES_NEW_BRAIN_GUID_DESCRIPTION      = "MAINMENU_FILE_UTILITIES_NEW_BRAIN_GUID_DESCRIPTION";

    public static final String DIALOG_STATISTICS_GUID_TEXT = "DIALOG_STATISTICS_GUID_TEXT";
    public static final String DIALOG_CONFIRM_NEW_BRAIN_GUID_DESCRIPTION = "DIALOG_CONFIRM_NEW_BRAIN_GUID_DESCRIPTION";
    public static final String DIALOG_CONFIRM_NEW_BRAIN_GUID_TEXT = "DIALOG_CONFIRM_NEW_BRAIN_GUID_TEXT";

    public static final String DIALOG_NEW_BRAIN_GUID_ASSIGNED_DESCRIPTION = "DIALOG_NEW_BRAIN_GUID_ASSIGNED_DESCRIPTION";


    /**
     * These keys use a TITLE and TEXT pair rather than the TEXT and DESCRIPTION pair the menu keys
     * use. A translation must supply both.
     */
    public static final  String BRAIN_EXISTS_TITLE = "BRAIN_EXISTS_TITLE";
    public static final  String BRAIN_EXISTS_TEXT = "BRAIN_EXISTS_TEXT";

    /**
     * This is a single key with no suffix, so the whole message comes from one localized entry.
     */
    public static  final  String BRAIN_ALREADY_OPEN      = "BRAIN_ALREADY_OPEN";


    /**
     * Every value in this class is distinct. Two constants sharing one value would resolve to the
     * same localized text, so a new key needs a string not already used anywhere here.
     */
    public static final String    MAINMENU_FILE_TEXT                                             = "MAINMENU_FILE_TEXT";

    /**
     * Most menu entries have a _TEXT key and a _DESCRIPTION key. They are separate entries in the
     * localized text, so a translation has to supply both for the entry to be fully localized.
     */
    public static final String    MAINMENU_FILE_NEW_BRAIN_TEXT                                   = "MAINMENU_FILE_NEW_BRAIN_TEXT";
    public static final String    MAINMENU_FILE_NEW_BRAIN_DESCRIPTION                            = "MAINMENU_FILE_NEW_BRAIN_DESCRIPTION";

    public static final String    MAINMENU_FILE_OPEN_BRAIN_TEXT                                  = "MAINMENU_FILE_OPEN_BRAIN_TEXT";
    public static final String    MAINMENU_FILE_OPEN_BRAIN_DESCRIPTION                           = "MAINMENU_FILE_OPEN_BRAIN_DESCRIPTION";

    public static final String    MAINMENU_FILE_RENAME_BRAIN_TEXT                                = "MAINMENU_FILE_RENAME_BRAIN_TEXT";
    public static final String    MAINMENU_FILE_RENAME_BRAIN_DESCRIPTION                         = "MAINMENU_FILE_RENAME_BRAIN_DESCRIPTION";

    public static final String    MAINMENU_FILE_CREATE_BRAINZIP_TEXT                             = "MAINMENU_FILE_CREATE_BRAINZIP_TEXT";
    public static final String    MAINMENU_FILE_CREATE_BRAINZIP_DESCRIPTION                      = "MAINMENU_FILE_CREATE_BRAINZIP_DESCRIPTION";

    public static final String    MAINMENU_FILE_CLOSE_BRAIN_TEXT                                 = "MAINMENU_FILE_CLOSE_BRAIN_TEXT";
    public static final String    MAINMENU_FILE_CLOSE_BRAIN_DESCRIPTION                          = "MAINMENU_FILE_CLOSE_BRAIN_DESCRIPTION";

    public static final String    MAINMENU_FILE_PRINT_TEXT                                       = "MAINMENU_FILE_PRINT_TEXT";
    public static final String    MAINMENU_FILE_PRINT_DESCRIPTION                                = "MAINMENU_FILE_PRINT_DESCRIPTION";

    public static final String    MAINMENU_FILE_PRINT_SETUP_TEXT                                 = "MAINMENU_FILE_PRINT_SETUP_TEXT";
    public static final String    MAINMENU_FILE_PRINT_SETUP_DESCRIPTION                          = "MAINMENU_FILE_PRINT_SETUP_DESCRIPTION";

    public static final String    MAINMENU_FILE_IMPORT_TEXT                                      = "MAINMENU_FILE_IMPORT_TEXT";

    public static final String    MAINMENU_FILE_IMPORT_FOLDER_TEXT                               = "MAINMENU_FILE_IMPORT_FOLDER_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_FOLDER_DESCRIPTION                        = "MAINMENU_FILE_IMPORT_FOLDER_DESCRIPTION";

    public static final String    MAINMENU_FILE_IMPORT_IE_FAVORITES_TEXT                         = "MAINMENU_FILE_IMPORT_IE_FAVORITES_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_IE_FAVORITES_DESCRIPTION                  = "MAINMENU_FILE_IMPORT_IE_FAVORITES_DESCRIPTION";

    public static final String    MAINMENU_FILE_IMPORT_FIREFOX_BOOKMARKS_TEXT                    = "MAINMENU_FILE_IMPORT_FIREFOX_BOOKMARKS_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_FIREFOX_BOOKMARKS_DESCRIPTION             = "MAINMENU_FILE_IMPORT_FIREFOX_BOOKMARKS_DESCRIPTION";

    public static final String    MAINMENU_FILE_IMPORT_PB_XML_FILE_TEXT                          = "MAINMENU_FILE_IMPORT_PB_XML_FILE_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_PB_XML_FILE_DESCRIPTION                   = "MAINMENU_FILE_IMPORT_PB_XML_FILE_DESCRIPTION";

    public static final String    MAINMENU_FILE_IMPORT_MINDMANAGER_XML_TEXT                      = "MAINMENU_FILE_IMPORT_MINDMANAGER_XML_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_MINDMANAGER_XML_DESCRIPTION               = "MAINMENU_FILE_IMPORT_MINDMANAGER_XML_DESCRIPTION";

    public static final String    MAINMENU_FILE_IMPORT_BRN_FILE_TEXT                             = "MAINMENU_FILE_IMPORT_BRN_FILE_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_BRN_FILE_DESCRIPTION                      = "MAINMENU_FILE_IMPORT_BRN_FILE_DESCRIPTION";

    /**
     * Unlike its neighbours, this name has no _TEXT suffix. The value matches the name exactly, so
     * search the localized text for the name as written.
     */
    public static final String    MAINMENU_FILE_IMPORT_CANCEL_IMPORT                             = "MAINMENU_FILE_IMPORT_CANCEL_IMPORT";
    public static final String    MAINMENU_FILE_IMPORT_CANCEL_IMPORT_DESCRIPTION                 = "MAINMENU_FILE_IMPORT_CANCEL_IMPORT_DESCRIPTION";

    public static final String    MAINMENU_FILE_EXPORT_TEXT                                      = "MAINMENU_FILE_EXPORT_TEXT";
    /**
     * Cancelling an export has its own keys, separate from the cancel-import pair above, so each
     * can be worded independently.
     */
    public static final String    MAINMENU_FILE_EXPORT_CANCEL_EXPORT_TEXT                        = "MAINMENU_FILE_EXPORT_CANCEL_EXPORT_TEXT";
    public static final String    MAINMENU_FILE_EXPORT_CANCEL_EXPORT_DESCRIPTION                 = "MAINMENU_FILE_EXPORT_CANCEL_EXPORT_DESCRIPTION";
    public static final String    MAINMENU_FILE_EXPORT_XML_TEXT                                  = "MAINMENU_FILE_EXPORT_XML_TEXT";
    public static final String    MAINMENU_FILE_EXPORT_XML_DESCRIPTION                           = "MAINMENU_FILE_EXPORT_XML_DESCRIPTION";
    public static final String    MAINMENU_FILE_EXPORT_HTML_TEXT                                 = "MAINMENU_FILE_EXPORT_HTML_TEXT";
    public static final String    MAINMENU_FILE_EXPORT_HTML_DESCRIPTION                          = "MAINMENU_FILE_EXPORT_HTML_DESCRIPTION";
    public static final String    MAINMENU_FILE_EXPORT_PB_XML_TEXT                               = "MAINMENU_FILE_EXPORT_PB_XML_TEXT";
    public static final String    MAINMENU_FILE_EXPORT_PB_XML_DESCRIPTION                        = "MAINMENU_FILE_EXPORT_PB_XML_DESCRIPTION";
    public static final String    MAINMENU_FILE_EXPORT_PBA_TEXT                                  = "MAINMENU_FILE_EXPORT_PBA_TEXT";
    public static final String    MAINMENU_FILE_EXPORT_PBA_DESCRIPTION                           = "MAINMENU_FILE_EXPORT_PBA_DESCRIPTION";

    public static final String    MAINMENU_FILE_UTILITIES_TEXT                                   = "MAINMENU_FILE_UTILITIES_TEXT";

    public static final String    MAINMENU_FILE_UTILITIES_STATISTICS_TEXT                        = "MAINMENU_FILE_UTILITIES_STATISTICS_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_STATISTICS_DESCRIPTION                 = "MAINMENU_FILE_UTILITIES_STATISTICS_DESCRIPTION";
    public static final String    MAINMENU_FILE_UTILITIES_MAIN_THOUGHTS_TEXT                     = "MAINMENU_FILE_UTILITIES_MAIN_THOUGHTS_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_MAIN_THOUGHTS_DESCRIPTION              = "MAINMENU_FILE_UTILITIES_MAIN_THOUGHTS_DESCRIPTION";

    public static final String    MAINMENU_FILE_UTILITIES_VERIFY_TEXT                            = "MAINMENU_FILE_UTILITIES_VERIFY_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_VERIFY_DESCRIPTION                     = "MAINMENU_FILE_UTILITIES_VERIFY_DESCRIPTION";
    public static final String    MAINMENU_FILE_UTILITIES_REBUILD_SEARCH_INDEX_TEXT              = "MAINMENU_FILE_UTILITIES_REBUILD_SEARCH_INDEX_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_REBUILD_SEARCH_INDEX_DESCRIPTION       = "MAINMENU_FILE_UTILITIES_REBUILD_SEARCH_INDEX_DESCRIPTION";
    public static final String    MAINMENU_FILE_UTILITIES_REBUILD_INSTANT_SEARCH_INDEX_TEXT      = "MAINMENU_FILE_UTILITIES_REBUILD_INSTANT_SEARCH_INDEX_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_REBUILD_INSTANT_SEARCH_INDEX_DESCRIPTION = "MAINMENU_FILE_UTILITIES_REBUILD_INSTANT_SEARCH_INDEX_DESCRIPTION";
    public static final String    MAINMENU_FILE_UTILITIES_UPDATE_WEB_PAGES_INDEX_TEXT           = "MAINMENU_FILE_UTILITIES_UPDATE_WEB_PAGES_INDEX_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_UPDATE_WEB_PAGES_INDEX_DESCRIPTION    = "MAINMENU_FILE_UTILITIES_UPDATE_WEB_PAGES_INDEX_DESCRIPTION";

    public static final String    MAINMENU_FILE_UTILITIES_REBUILD_ICON_CACHE_TEXT                = "MAINMENU_FILE_UTILITIES_REBUILD_ICON_CACHE_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_REBUILD_ICON_CACHE_DESCRIPTION         = "MAINMENU_FILE_UTILITIES_REBUILD_ICON_CACHE_DESCRIPTION";
    public static final String    MAINMENU_FILE_UTILITIES_CLEAR_THOUGHT_ACTIVATIONS_TEXT        = "MAINMENU_FILE_UTILITIES_CLEAR_THOUGHT_ACTIVATIONS_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_CLEAR_THOUGHT_ACTIVATIONS_DESCRIPTION = "MAINMENU_FILE_UTILITIES_CLEAR_THOUGHT_ACTIVATIONS_DESCRIPTION";
    public static final String    MAINMENU_FILE_UTILITIES_REBUILD_DATABASE_TEXT                  = "MAINMENU_FILE_UTILITIES_REBUILD_DATABASE_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_REBUILD_DATABASE_DESCRIPTION           = "MAINMENU_FILE_UTILITIES_REBUILD_DATABASE_DESCRIPTION";
    /**
     * The section headings only group the constants for reading. A key placed outside its menu's
     * run, like this one or the export-folder keys among the edit keys, is still found by its
     * string alone, so its position in this file has no effect.
     */
    public static final String    MAINMENU_FILE_OPEN_RECENT_BRAIN_DESCRIPTION                    = "MAINMENU_FILE_OPEN_RECENT_BRAIN_DESCRIPTION";

    public static final String    MAINMENU_FILE_EXIT_TEXT                                        = "MAINMENU_FILE_EXIT_TEXT";
    public static final String    MAINMENU_FILE_EXIT_DESCRIPTION                                 = "MAINMENU_FILE_EXIT_DESCRIPTION";

    public static final String    MAINMENU_FILE_IMPORT_OPML_XML_TEXT                             = "MAINMENU_FILE_IMPORT_OPML_XML_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_OPML_XML_DESCRIPTION                      = "MAINMENU_FILE_IMPORT_OPML_XML_DESCRIPTION";

    public static final String    MAINMENU_FILE_IMPORT_FREEMIND_XML_TEXT                         = "MAINMENU_FILE_IMPORT_FREEMIND_XML_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_FREEMIND_XML_DESCRIPTION                  = "MAINMENU_FILE_IMPORT_FREEMIND_XML_DESCRIPTION";

    public static final String    MAINMENU_FILE_IMPORT_WORD_TEXT                                 = "MAINMENU_FILE_IMPORT_WORD_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_WORD_DESCRIPTION                          = "MAINMENU_FILE_IMPORT_WORD_DESCRIPTION";

    public static final String    MAINMENU_FILE_IMPORT_OWL_TEXT                                  = "MAINMENU_FILE_IMPORT_OWL_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_OWL_DESCRIPTION                           = "MAINMENU_FILE_IMPORT_OWL_DESCRIPTION";
    public static final String    MAINMENU_FILE_UTILITIES_REPLACE_ATTACHMENT_LOCATIONS_TEXT      = "MAINMENU_FILE_UTILITIES_REPLACE_ATTACHMENT_LOCATIONS_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_REPLACE_ATTACHMENT_LOCATIONS_DESCRIPTION = "MAINMENU_FILE_UTILITIES_REPLACE_ATTACHMENT_LOCATIONS_DESCRIPTION";

    public static final String    MAINMENU_FILE_UTILITIES_RESTORE_DATABASE_TEXT                  = "MAINMENU_FILE_UTILITIES_RESTORE_DATABASE_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_RESTORE_DATABASE_DESCRIPTION           = "MAINMENU_FILE_UTILITIES_RESTORE_DATABASE_DESCRIPTION";
    public static final String    BRAINACTION_UNABLE_TO_WRITE_TO_FILE                            = "BRAINACTION_UNABLE_TO_WRITE_TO_FILE";


    //- - - - - - - - - - - - SPELL CHECKING TEXT KEYS - - - - - - - - - - - - -

    public static final String    SPELLING_TEXT_FIELD_NO_SPELLING_SUGGESTIONS                    = "SPELLING_TEXT_FIELD_NO_SPELLING_SUGGESTIONS";
    /**
     * The spelling popup has its own cut, copy, paste and delete keys, apart from the main menu's
     * edit keys. Changing the wording of one set leaves the other unchanged.
     */
    public static final String    SPELLING_TEXT_FIELD_ADD_TO_DICTIONARY                          = "SPELLING_TEXT_FIELD_ADD_TO_DICTIONARY";
    public static final String    SPELLING_TEXT_FIELD_CUT                                        = "SPELLING_TEXT_FIELD_CUT";
    public static final String    SPELLING_TEXT_FIELD_COPY                                       = "SPELLING_TEXT_FIELD_COPY";
    public static final String    SPELLING_TEXT_FIELD_PASTE                                      = "SPELLING_TEXT_FIELD_PASTE";
    public static final String    SPELLING_TEXT_FIELD_DELETE                                     = "SPELLING_TEXT_FIELD_DELETE";
    public static final String    SPELLING_TEXT_FIELD_SELECT_ALL                                 = "SPELLING_TEXT_FIELD_SELECT_ALL";



    //- - - - - - - - - - - - THOUGHT EDITOR TEXT KEYS - - - - - - - - - - - - -

    public static final String    THOUGHT_EDITOR_SWING_EXISTING_THOUGHTS                         = "THOUGHT_EDITOR_SWING_EXISTING_THOUGHTS";
    /**
     * These dialog buttons use keys separate from PASTE_THOUGHT_CANCEL and the other dialogs'
     * buttons. Each button can therefore be worded differently in each place.
     */
    public static final String    THOUGHT_EDITOR_SWING_OK                                        = "THOUGHT_EDITOR_SWING_OK";
    public static final String    THOUGHT_EDITOR_SWING_CANCEL                                    = "THOUGHT_EDITOR_SWING_CANCEL";



    //- - - - - - - - - - - - ADD THOUGHT TEXT KEYS - - - - - - - - - - - - -

    public static final String    PASTE_THOUGHT_LINK_TO_EXISTING                                 = "PASTE_THOUGHT_LINK_TO_EXISTING";
    /**
     * The ALWAYS variants are separate choices from the one-time ones beside them. Each needs its
     * own text so the two can be told apart in the dialog.
     */
    public static final String    PASTE_THOUGHT_ALWAYS_LINK_TO_EXISTING                          = "PASTE_THOUGHT_ALWAYS_LINK_TO_EXISTING";
    public static final String    PASTE_THOUGHT_LINK_TO_EXISTING_IN_OUTLINE                      = "PASTE_THOUGHT_LINK_TO_EXISTING_IN_OUTLINE";
    public static final String    PASTE_THOUGHT_CREATE_NEW                                       = "PASTE_THOUGHT_CREATE_NEW";
    public static final String    PASTE_THOUGHT_ALWAYS_CREATE_NEW                                = "PASTE_THOUGHT_ALWAYS_CREATE_NEW";
    public static final String    PASTE_THOUGHT_CANCEL                                           = "PASTE_THOUGHT_CANCEL";


    /**
     * The two message parts are separate keys, and each needs its own entry in the localized text.
     * The title is looked up apart from both.
     */
    public static final String    THOUGHT_NAME_EXISTS_MESSAGE1                                   = "THOUGHT_NAME_EXISTS_MESSAGE1";

    public static final String    THOUGHT_NAME_EXISTS_MESSAGE2                                   = "THOUGHT_NAME_EXISTS_MESSAGE2";

    public static final String    THOUGHT_NAME_EXISTS_MESSAGE_TITLE                              = "THOUGHT_NAME_EXISTS_MESSAGE_TITLE";



    //- - - - - - - - - - - - PASTE CLIPBOARD CONTENTS TEXT KEYS - - - - - - - - - - - - -

    public static final String    PASTE_CLIPBOARD_CONTENTS_TITLE                                 = "PASTE_CLIPBOARD_CONTENTS_TITLE";
    public static final String    PASTE_CLIPBOARD_CONTENTS_UPDATE                                = "PASTE_CLIPBOARD_CONTENTS_UPDATE";
    public static final String    PASTE_CLIPBOARD_CONTENTS_MESSAGE_1                             = "PASTE_CLIPBOARD_CONTENTS_MESSAGE_1";
    public static final String    PASTE_CLIPBOARD_CONTENTS_MESSAGE_2                             = "PASTE_CLIPBOARD_CONTENTS_MESSAGE_2";



    //- - - - - - - - - - - - CONFIRM PASTE TEXT KEYS - - - - - - - - - - - - -

    public static final String    CONFIRM_PASTE_TITLE                                            = "CONFIRM_PASTE_TITLE";
    public static final String    CONFIRM_PASTE_MESSAGE                                          = "CONFIRM_PASTE_MESSAGE";



    //- - - - - - - - - - - - MAINFRAME MENU TEXT KEYS - - - - - - - - - - - - -

    public static final String    MAINMENU_EDIT_TEXT                                             = "MAINMENU_EDIT_TEXT";
    public static final String    MAINMENU_EDIT_UNDO_TEXT                                        = "MAINMENU_EDIT_UNDO_TEXT";
    /**
     * Undo has two description keys, and redo below has the same pair. Both strings need a
     * translation, because either one may be requested.
     */
    public static final String    MAINMENU_EDIT_UNDO_DESCRIPTION1                                = "MAINMENU_EDIT_UNDO_DESCRIPTION1";
    public static final String    MAINMENU_EDIT_UNDO_DESCRIPTION2                                = "MAINMENU_EDIT_UNDO_DESCRIPTION2";
    public static final String    MAINMENU_EDIT_REDO_TEXT                                        = "MAINMENU_EDIT_REDO_TEXT";
    public static final String    MAINMENU_EDIT_REDO_DESCRIPTION1                                = "MAINMENU_EDIT_REDO_DESCRIPTION1";
    public static final String    MAINMENU_EDIT_REDO_DESCRIPTION2                                = "MAINMENU_EDIT_REDO_DESCRIPTION2";
    public static final String    MAINMENU_EDIT_COPY_THOUGHT_TEXT                                = "MAINMENU_EDIT_COPY_THOUGHT_TEXT";
    public static final String    MAINMENU_EDIT_COPY_THOUGHT_DESCRIPTION                         = "MAINMENU_EDIT_COPY_THOUGHT_DESCRIPTION";
    public static final String    MAINMENU_EDIT_COPY_AS_TEXT_TEXT                                = "MAINMENU_EDIT_COPY_AS_TEXT_TEXT";
    public static final String    MAINMENU_EDIT_COPY_AS_TEXT_DESCRIPTION                         = "MAINMENU_EDIT_COPY_AS_TEXT_DESCRIPTION";
    public static final String    MAINMENU_FILE_EXPORT_FOLDERS_TEXT                              = "MAINMENU_FILE_EXPORT_FOLDERS_TEXT";
    public static final String    MAINMENU_FILE_EXPORT_FOLDERS_DESCRIPTION                       = "MAINMENU_FILE_EXPORT_FOLDERS_DESCRIPTION";
    public static final String    MAINMENU_EDIT_DUPLICATE_THOUGHT_TEXT                           = "MAINMENU_EDIT_DUPLICATE_THOUGHT_TEXT";
    public static final String    MAINMENU_EDIT_DUPLICATE_THOUGHT_DESCRIPTION                    = "MAINMENU_EDIT_DUPLICATE_THOUGHT_DESCRIPTION";
    public static final String    MAINMENU_EDIT_COPY_SELECTED_THOUGHTS_TEXT                      = "MAINMENU_EDIT_COPY_SELECTED_THOUGHTS_TEXT";
    public static final String    MAINMENU_EDIT_COPY_SELECTED_THOUGHTS_DESCRIPTION               = "MAINMENU_EDIT_COPY_SELECTED_THOUGHTS_DESCRIPTION";
    public static final String    MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_TEXT                       = "MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_TEXT";
    /**
     * This key shares the base name of the key above, but the extra suffix makes it a distinct
     * entry that needs its own text.
     */
    public static final String    MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_TEXT_WITH_NOTES            = "MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_TEXT_WITH_NOTES";
    public static final String    MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_DESCRIPTION                = "MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_DESCRIPTION";
    public static final String    MAINMENU_PASTE_CLIPBOARD_CONTENTS_AS_THOUGHTS_TEXT             = "MAINMENU_PASTE_CLIPBOARD_CONTENTS_AS_THOUGHTS_TEXT";
    public static final String    MAINMENU_PASTE_CLIPBOARD_CONTENTS_AS_THOUGHTS_DESCRIPTION      = "MAINMENU_PASTE_CLIPBOARD_CONTENTS_AS_THOUGHTS_DESCRIPTION";
    public static final String    MAINMENU_EDIT_ADD_TO_SELECTION_TEXT                            = "MAINMENU_EDIT_ADD_TO_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_ADD_TO_SELECTION_DESCRIPTION                     = "MAINMENU_EDIT_ADD_TO_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_ADD_PASTED_TO_SELECTION_TEXT                     = "MAINMENU_EDIT_ADD_PASTED_TO_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_ADD_PASTED_TO_SELECTION_DESCRIPTION              = "MAINMENU_EDIT_ADD_PASTED_TO_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_ADD_CONNECTED_TO_SELECTION_TEXT                  = "MAINMENU_EDIT_ADD_CONNECTED_TO_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_ADD_CONNECTED_TO_SELECTION_DESCRIPTION           = "MAINMENU_EDIT_ADD_CONNECTED_TO_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_ADD_SEARCH_RESULTS_TO_SELECTION_TEXT             = "MAINMENU_EDIT_ADD_SEARCH_RESULTS_TO_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_ADD_SEARCH_RESULTS_TO_SELECTION_DESCRIPTION      = "MAINMENU_EDIT_ADD_SEARCH_RESULTS_TO_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_ADD_REPORT_RESULTS_TO_SELECTION_TEXT             = "MAINMENU_EDIT_ADD_REPORT_RESULTS_TO_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_ADD_REPORT_RESULTS_TO_SELECTION_DESCRIPTION      = "MAINMENU_EDIT_ADD_REPORT_RESULTS_TO_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_REMOVE_FROM_SELECTION_TEXT                       = "MAINMENU_EDIT_REMOVE_FROM_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_REMOVE_FROM_SELECTION_DESCRIPTION                = "MAINMENU_EDIT_REMOVE_FROM_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_REMOVE_PASTED_FROM_SELECTION_TEXT                = "MAINMENU_EDIT_REMOVE_PASTED_FROM_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_REMOVE_PASTED_FROM_SELECTION_DESCRIPTION         = "MAINMENU_EDIT_REMOVE_PASTED_FROM_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_REMOVE_SEARCH_RESULTS_FROM_SELECTION_TEXT        = "MAINMENU_EDIT_REMOVE_SEARCH_RESULTS_FROM_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_REMOVE_SEARCH_RESULTS_FROM_SELECTION_DESCRIPTION = "MAINMENU_EDIT_REMOVE_SEARCH_RESULTS_FROM_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_REMOVE_REPORT_RESULTS_FROM_SELECTION_TEXT        = "MAINMENU_EDIT_REMOVE_REPORT_RESULTS_FROM_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_REMOVE_REPORT_RESULTS_FROM_SELECTION_DESCRIPTION = "MAINMENU_EDIT_REMOVE_REPORT_RESULTS_FROM_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_CLEAR_SELECTION_TEXT                             = "MAINMENU_EDIT_CLEAR_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_CLEAR_SELECTION_DESCRIPTION                      = "MAINMENU_EDIT_CLEAR_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_FORGET_SELECTION_TEXT                            = "MAINMENU_EDIT_FORGET_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_FORGET_SELECTION_DESCRIPTION                     = "MAINMENU_EDIT_FORGET_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_REMEMBER_SELECTION_TEXT                          = "MAINMENU_EDIT_REMEMBER_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_REMEMBER_SELECTION_DESCRIPTION                   = "MAINMENU_EDIT_REMEMBER_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_DELETE_SELECTION_TEXT                            = "MAINMENU_EDIT_DELETE_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_DELETE_SELECTION_DESCRIPTION                     = "MAINMENU_EDIT_DELETE_SELECTION_DESCRIPTION";
    /**
     * Tags and thought type appear under both the Edit and Thought menus with separate keys.
     * Editing one menu's wording leaves the other menu unchanged.
     */
    public static final String    MAINMENU_EDIT_TAGS_TEXT                                        = "MAINMENU_EDIT_TAGS_TEXT";
    public static final String    MAINMENU_EDIT_TAGS_DESCRIPTION                                 = "MAINMENU_EDIT_TAGS_DESCRIPTION";
    public static final String    MAINMENU_EDIT_THOUGHT_TYPE_TEXT                                = "MAINMENU_EDIT_THOUGHT_TYPE_TEXT";
    public static final String    MAINMENU_EDIT_UNLINK_SELECTION_TEXT                            = "MAINMENU_EDIT_UNLINK_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_UNLINK_SELECTION_DESCRIPTION                     = "MAINMENU_EDIT_UNLINK_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_LINK_SELECTION_AS_CHILD_TEXT                     = "MAINMENU_EDIT_LINK_SELECTION_AS_CHILD_TEXT";
    public static final String    MAINMENU_EDIT_LINK_SELECTION_AS_CHILD_DESCRIPTION              = "MAINMENU_EDIT_LINK_SELECTION_AS_CHILD_DESCRIPTION";
    public static final String    MAINMENU_EDIT_LINK_SELECTION_AS_PARENT_TEXT                    = "MAINMENU_EDIT_LINK_SELECTION_AS_PARENT_TEXT";
    public static final String    MAINMENU_EDIT_LINK_SELECTION_AS_PARENT_DESCRIPTION             = "MAINMENU_EDIT_LINK_SELECTION_AS_PARENT_DESCRIPTION";
    public static final String    MAINMENU_EDIT_LINK_SELECTION_AS_JUMP_TEXT                      = "MAINMENU_EDIT_LINK_SELECTION_AS_JUMP_TEXT";
    public static final String    MAINMENU_EDIT_LINK_SELECTION_AS_JUMP_DESCRIPTION               = "MAINMENU_EDIT_LINK_SELECTION_AS_JUMP_DESCRIPTION";

    public static final String    MAINMENU_THOUGHT_TEXT                                          = "MAINMENU_THOUGHT_TEXT";
    public static final String    MAINMENU_THOUGHT_TAGS_TEXT                                     = "MAINMENU_THOUGHT_TAGS_TEXT";
    public static final String    MAINMENU_THOUGHT_THOUGHT_TYPE_TEXT                             = "MAINMENU_THOUGHT_THOUGHT_TYPE_TEXT";
    public static final String    MAINMENU_THOUGHT_CREATE_CHILD_TEXT                             = "MAINMENU_THOUGHT_CREATE_CHILD_TEXT";
    public static final String    MAINMENU_THOUGHT_CREATE_CHILD_DESCRIPTION                      = "MAINMENU_THOUGHT_CREATE_CHILD_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_CREATE_PARENT_TEXT                            = "MAINMENU_THOUGHT_CREATE_PARENT_TEXT";
    public static final String    MAINMENU_THOUGHT_CREATE_PARENT_DESCRIPTION                     = "MAINMENU_THOUGHT_CREATE_PARENT_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_CREATE_JUMP_TEXT                              = "MAINMENU_THOUGHT_CREATE_JUMP_TEXT";
    public static final String    MAINMENU_THOUGHT_CREATE_JUMP_DESCRIPTION                       = "MAINMENU_THOUGHT_CREATE_JUMP_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_CREATE_PIN_TEXT                               = "MAINMENU_THOUGHT_CREATE_PIN_TEXT";
    public static final String    MAINMENU_THOUGHT_CREATE_PIN_DESCRIPTION                        = "MAINMENU_THOUGHT_CREATE_PIN_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_REMOVE_PIN_TEXT                               = "MAINMENU_THOUGHT_REMOVE_PIN_TEXT";
    public static final String    MAINMENU_THOUGHT_REMOVE_PIN_DESCRIPTION                        = "MAINMENU_THOUGHT_REMOVE_PIN_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_SET_HOME_TEXT                                 = "MAINMENU_THOUGHT_SET_HOME_TEXT";
    public static final String    MAINMENU_THOUGHT_SET_HOME_DESCRIPTION                          = "MAINMENU_THOUGHT_SET_HOME_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_ADD_ATTACHMENT_TEXT                           = "MAINMENU_THOUGHT_ADD_ATTACHMENT_TEXT";
    public static final String    MAINMENU_THOUGHT_ADD_ATTACHMENT_DESCRIPTION                    = "MAINMENU_THOUGHT_ADD_ATTACHMENT_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_CAPTURE_THOUGHT_ICON_TEXT                     = "MAINMENU_THOUGHT_CAPTURE_THOUGHT_ICON_TEXT";
    public static final String    MAINMENU_THOUGHT_CAPTURE_THOUGHT_ICON_DESCRIPTION              = "MAINMENU_THOUGHT_CAPTURE_THOUGHT_ICON_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_MAC_QUICKLOOK_TEXT                            = "MAINMENU_THOUGHT_MAC_QUICKLOOK_TEXT";
    public static final String    MAINMENU_THOUGHT_MAC_QUICKLOOK_DESCRIPTION                     = "MAINMENU_THOUGHT_MAC_QUICKLOOK_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_OPEN_ATTACHMENT_TEXT                          = "MAINMENU_THOUGHT_OPEN_ATTACHMENT_TEXT";
    /**
     * This key sits between the open-attachment text and description. The pairing of _TEXT and
     * _DESCRIPTION comes from the names, not from the order of the lines.
     */
    public static final String    MAINMENU_THOUGHT_ADD_EVENT_TEXT                          = "MAINMENU_THOUGHT_ADD_EVENT_TEXT";
    public static final String    MAINMENU_THOUGHT_OPEN_ATTACHMENT_DESCRIPTION                   = "MAINMENU_THOUGHT_OPEN_ATTACHMENT_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_OPEN_ATTACHMENT_WITH_TEXT                     = "MAINMENU_THOUGHT_OPEN_ATTACHMENT_WITH_TEXT";
    public static final String    MAINMENU_THOUGHT_OPEN_ATTACHMENT_WITH_DESCRIPTION              = "MAINMENU_THOUGHT_OPEN_ATTACHMENT_WITH_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_DELETE_ATTACHMENT_TEXT                        = "MAINMENU_THOUGHT_DELETE_ATTACHMENT_TEXT";
    public static final String    MAINMENU_THOUGHT_DELETE_ATTACHMENT_DESCRIPTION                 = "MAINMENU_THOUGHT_DELETE_ATTACHMENT_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_TEXT                      = "MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_TEXT";
    public static final String    MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_DESCRIPTION               = "MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_MOVE_FILE_INTO_BRAIN_TEXT                     = "MAINMENU_THOUGHT_MOVE_FILE_INTO_BRAIN_TEXT";
    public static final String    MAINMENU_THOUGHT_MOVE_FILE_INTO_BRAIN_DESCRIPTION              = "MAINMENU_THOUGHT_MOVE_FILE_INTO_BRAIN_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_MOVE_FILE_OUT_OF_BRAIN_TEXT                   = "MAINMENU_THOUGHT_MOVE_FILE_OUT_OF_BRAIN_TEXT";

}
