/*
 * Holds string constants that name entries of the "pblang" language resource bundle, together with
 * one lazily built shared instance that turns those names into display text. The first getInstance
 * call runs the constructor. It rewrites any *.utf-8.properties files in the lang folder as
 * escaped ASCII .properties files, loads the bundle for the default locale, prints locale details,
 * and switches a Turkish default locale to English. After that, getLabel returns the text for a
 * key with its first '&' mnemonic marker removed. getMnemonicChar and getMnemonicIndex report that
 * marker, and replaceText substitutes values into a label. The constants themselves are plain
 * values and can be read without creating the instance.
 */
package com.evnorex.personal.view;

import com.evnorex.personal.controller.App;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import org.apache.commons.lang.StringUtils;

// Keys used to look up localized user interface text.
public class UiTextKeys
{
    //- - - - - - - - - - - - UNDO REDO BUFFER TEXT KEYS - - - - - - - - - - - - -

    public static final String undoRedoSetLinkLabelText                           = "UNDOREDO_SET_LINK_LABEL_TEXT";

    //- - - - - - - - - - - - MAINFRAME TEXT KEYS - - - - - - - - - - - - -

    public static final String LANGUAGE                                          = "LANGUAGE";

    /**
     * For the upper-case constants the value spells the field name exactly, so searching for
     * either finds both the declaration and the matching line in a properties file. Lookups are
     * case-sensitive: getLabel returns null and writes to stderr when the bundle has no entry with
     * exactly this spelling.
     */
    public static final String MAINMENU_FILE_UTILITIES_NEW_BRAIN_GUID_TEXT             = "MAINMENU_FILE_UTILITIES_NEW_BRAIN_GUID_TEXT";
    /**
     * Text and description keys come in pairs here and throughout the menus. Each half is a
     * separate bundle entry, so a translation that supplies only one of them leaves the other
     * lookup returning null from getLabel.
     */
    public static final String MAINMENU_FILE_UTILITIES_NEW_BRAIN_GUID_DESCRIPTION      = "MAINMENU_FILE_UTILITIES_NEW_BRAIN_GUID_DESCRIPTION";

    /**
     * These are compile-time constants (static final with a literal initializer), so javac copies
     * the value into every class that reads them. A changed value only reaches a caller once that
     * caller is recompiled too.
     */
    public static final String DIALOG_STATISTICS_GUID_TEXT = "DIALOG_STATISTICS_GUID_TEXT";
    /**
     * The confirm-new-GUID pair is listed description first and text second. Declaration order has
     * no effect on lookups, which go by the value alone.
     */
    public static final String DIALOG_CONFIRM_NEW_BRAIN_GUID_DESCRIPTION = "DIALOG_CONFIRM_NEW_BRAIN_GUID_DESCRIPTION";
    /**
     * Same prefix as the line above but with the _TEXT suffix. Suffix and prefix are part of the
     * one key string; nothing in this class derives one key from another.
     */
    public static final String DIALOG_CONFIRM_NEW_BRAIN_GUID_TEXT = "DIALOG_CONFIRM_NEW_BRAIN_GUID_TEXT";

    /**
     * This key has no _TEXT partner anywhere in this class, so whatever shows it must take any
     * title from some other key.
     */
    public static final String DIALOG_NEW_BRAIN_GUID_ASSIGNED_DESCRIPTION = "DIALOG_NEW_BRAIN_GUID_ASSIGNED_DESCRIPTION";


    /**
     * Note the _TITLE suffix, where most pairs in this class use _TEXT. The value must keep that
     * suffix, or the lookup misses the bundle entry.
     */
    public static final  String BRAIN_EXISTS_TITLE = "BRAIN_EXISTS_TITLE";
    /**
     * The body half of the pair above. Like every key here, an entry holding only whitespace makes
     * getLabel return null, the same as a missing entry.
     */
    public static final  String BRAIN_EXISTS_TEXT = "BRAIN_EXISTS_TEXT";

    /**
     * A bare key with no _TEXT or _DESCRIPTION suffix. The bundle entry must be named exactly
     * BRAIN_ALREADY_OPEN.
     */
    public static  final  String BRAIN_ALREADY_OPEN      = "BRAIN_ALREADY_OPEN";


    /**
     * A menu heading key. If its bundle value carries an '&', getLabel removes that marker and
     * getMnemonicChar returns the character after it; for "&File" that is 'F', code 70.
     */
    public static final String    MAINMENU_FILE_TEXT                                             = "MAINMENU_FILE_TEXT";

    /**
     * The new-brain menu item's label key. Labels with a mnemonic marker are stored with the '&'
     * in the bundle and only stripped when read through getLabel.
     */
    public static final String    MAINMENU_FILE_NEW_BRAIN_TEXT                                   = "MAINMENU_FILE_NEW_BRAIN_TEXT";
    /**
     * Description half of the new-brain pair. The marker logic is the same for every key, so a
     * stray '&' in a description is stripped by getLabel too, unless the value also contains
     * "&amp;".
     */
    public static final String    MAINMENU_FILE_NEW_BRAIN_DESCRIPTION                            = "MAINMENU_FILE_NEW_BRAIN_DESCRIPTION";

    /**
     * Open-brain menu label key. getMnemonicIndex on this key gives the raw position of '&' in the
     * bundle value, or -1 when the value has none.
     */
    public static final String    MAINMENU_FILE_OPEN_BRAIN_TEXT                                  = "MAINMENU_FILE_OPEN_BRAIN_TEXT";
    /**
     * Description partner of the open-brain label, with the same prefix and a _DESCRIPTION suffix.
     */
    public static final String    MAINMENU_FILE_OPEN_BRAIN_DESCRIPTION                           = "MAINMENU_FILE_OPEN_BRAIN_DESCRIPTION";

    /**
     * Rename-brain label key. It is resolved like every other constant, through
     * getInstance().getLabel with this string.
     */
    public static final String    MAINMENU_FILE_RENAME_BRAIN_TEXT                                = "MAINMENU_FILE_RENAME_BRAIN_TEXT";
    public static final String    MAINMENU_FILE_RENAME_BRAIN_DESCRIPTION                         = "MAINMENU_FILE_RENAME_BRAIN_DESCRIPTION";

    /**
     * The brainzip pair is spelled BRAINZIP as one word, both in the field name and in the value.
     */
    public static final String    MAINMENU_FILE_CREATE_BRAINZIP_TEXT                             = "MAINMENU_FILE_CREATE_BRAINZIP_TEXT";
    public static final String    MAINMENU_FILE_CREATE_BRAINZIP_DESCRIPTION                      = "MAINMENU_FILE_CREATE_BRAINZIP_DESCRIPTION";

    /**
     * Close-brain pair. It differs from the open and rename pairs above only in the verb inside
     * the key.
     */
    public static final String    MAINMENU_FILE_CLOSE_BRAIN_TEXT                                 = "MAINMENU_FILE_CLOSE_BRAIN_TEXT";
    public static final String    MAINMENU_FILE_CLOSE_BRAIN_DESCRIPTION                          = "MAINMENU_FILE_CLOSE_BRAIN_DESCRIPTION";

    /**
     * Print and print-setup keys share the MAINMENU_FILE_PRINT prefix. A key search for one by
     * prefix will also find the other.
     */
    public static final String    MAINMENU_FILE_PRINT_TEXT                                       = "MAINMENU_FILE_PRINT_TEXT";
    public static final String    MAINMENU_FILE_PRINT_DESCRIPTION                                = "MAINMENU_FILE_PRINT_DESCRIPTION";

    /**
     * The print-setup pair. Its values keep the same word order as the field name, with an extra
     * _SETUP segment.
     */
    public static final String    MAINMENU_FILE_PRINT_SETUP_TEXT                                 = "MAINMENU_FILE_PRINT_SETUP_TEXT";
    public static final String    MAINMENU_FILE_PRINT_SETUP_DESCRIPTION                          = "MAINMENU_FILE_PRINT_SETUP_DESCRIPTION";

    /**
     * The import submenu heading has only a _TEXT key; the individual import items below carry
     * both halves.
     */
    public static final String    MAINMENU_FILE_IMPORT_TEXT                                      = "MAINMENU_FILE_IMPORT_TEXT";

    /**
     * Folder-import pair. Each import format in this run uses the MAINMENU_FILE_IMPORT_ prefix
     * followed by the format name.
     */
    public static final String    MAINMENU_FILE_IMPORT_FOLDER_TEXT                               = "MAINMENU_FILE_IMPORT_FOLDER_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_FOLDER_DESCRIPTION                        = "MAINMENU_FILE_IMPORT_FOLDER_DESCRIPTION";

    /**
     * The IE_FAVORITES segment is part of the key exactly as written, so the properties entry must
     * use the same underscores.
     */
    public static final String    MAINMENU_FILE_IMPORT_IE_FAVORITES_TEXT                         = "MAINMENU_FILE_IMPORT_IE_FAVORITES_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_IE_FAVORITES_DESCRIPTION                  = "MAINMENU_FILE_IMPORT_IE_FAVORITES_DESCRIPTION";

    /**
     * Firefox bookmark import pair. Its key text matches the field name letter for letter.
     */
    public static final String    MAINMENU_FILE_IMPORT_FIREFOX_BOOKMARKS_TEXT                    = "MAINMENU_FILE_IMPORT_FIREFOX_BOOKMARKS_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_FIREFOX_BOOKMARKS_DESCRIPTION             = "MAINMENU_FILE_IMPORT_FIREFOX_BOOKMARKS_DESCRIPTION";

    /**
     * PB_XML stays as two segments in the key. There is a separate PB_XML export pair further
     * down, and the two must not be confused.
     */
    public static final String    MAINMENU_FILE_IMPORT_PB_XML_FILE_TEXT                          = "MAINMENU_FILE_IMPORT_PB_XML_FILE_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_PB_XML_FILE_DESCRIPTION                   = "MAINMENU_FILE_IMPORT_PB_XML_FILE_DESCRIPTION";

    /**
     * MindManager XML import pair. The value spells MINDMANAGER as one word.
     */
    public static final String    MAINMENU_FILE_IMPORT_MINDMANAGER_XML_TEXT                      = "MAINMENU_FILE_IMPORT_MINDMANAGER_XML_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_MINDMANAGER_XML_DESCRIPTION               = "MAINMENU_FILE_IMPORT_MINDMANAGER_XML_DESCRIPTION";

    /**
     * BRN file import pair. The BRN file converter keys further down use a different prefix,
     * CONVERTER_BRNFILE_.
     */
    public static final String    MAINMENU_FILE_IMPORT_BRN_FILE_TEXT                             = "MAINMENU_FILE_IMPORT_BRN_FILE_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_BRN_FILE_DESCRIPTION                      = "MAINMENU_FILE_IMPORT_BRN_FILE_DESCRIPTION";

    /**
     * The first half of this cancel pair carries no _TEXT suffix, while its partner on the next
     * line ends in _DESCRIPTION. The bundle must hold both names exactly as given.
     */
    public static final String    MAINMENU_FILE_IMPORT_CANCEL_IMPORT                             = "MAINMENU_FILE_IMPORT_CANCEL_IMPORT";
    public static final String    MAINMENU_FILE_IMPORT_CANCEL_IMPORT_DESCRIPTION                 = "MAINMENU_FILE_IMPORT_CANCEL_IMPORT_DESCRIPTION";

    /**
     * The export submenu heading and its cancel item sit together. The cancel pair here does use
     * the _TEXT suffix, unlike the import cancel key above.
     */
    public static final String    MAINMENU_FILE_EXPORT_TEXT                                      = "MAINMENU_FILE_EXPORT_TEXT";
    public static final String    MAINMENU_FILE_EXPORT_CANCEL_EXPORT_TEXT                        = "MAINMENU_FILE_EXPORT_CANCEL_EXPORT_TEXT";
    public static final String    MAINMENU_FILE_EXPORT_CANCEL_EXPORT_DESCRIPTION                 = "MAINMENU_FILE_EXPORT_CANCEL_EXPORT_DESCRIPTION";
    /**
     * XML export pair. Keys for the XML, HTML, PB_XML and PBA exports differ only in the format
     * segment.
     */
    public static final String    MAINMENU_FILE_EXPORT_XML_TEXT                                  = "MAINMENU_FILE_EXPORT_XML_TEXT";
    public static final String    MAINMENU_FILE_EXPORT_XML_DESCRIPTION                           = "MAINMENU_FILE_EXPORT_XML_DESCRIPTION";
    public static final String    MAINMENU_FILE_EXPORT_HTML_TEXT                                 = "MAINMENU_FILE_EXPORT_HTML_TEXT";
    public static final String    MAINMENU_FILE_EXPORT_HTML_DESCRIPTION                          = "MAINMENU_FILE_EXPORT_HTML_DESCRIPTION";
    public static final String    MAINMENU_FILE_EXPORT_PB_XML_TEXT                               = "MAINMENU_FILE_EXPORT_PB_XML_TEXT";
    public static final String    MAINMENU_FILE_EXPORT_PB_XML_DESCRIPTION                        = "MAINMENU_FILE_EXPORT_PB_XML_DESCRIPTION";
    /**
     * PBA export pair, the last format in this run of export keys.
     */
    public static final String    MAINMENU_FILE_EXPORT_PBA_TEXT                                  = "MAINMENU_FILE_EXPORT_PBA_TEXT";
    public static final String    MAINMENU_FILE_EXPORT_PBA_DESCRIPTION                           = "MAINMENU_FILE_EXPORT_PBA_DESCRIPTION";

    /**
     * Heading key for the utilities submenu. The utility items that follow reuse
     * MAINMENU_FILE_UTILITIES_ as their prefix.
     */
    public static final String    MAINMENU_FILE_UTILITIES_TEXT                                   = "MAINMENU_FILE_UTILITIES_TEXT";

    /**
     * Statistics item pair. The statistics dialog has its own DIALOG_STATISTICS_ keys further
     * down.
     */
    public static final String    MAINMENU_FILE_UTILITIES_STATISTICS_TEXT                        = "MAINMENU_FILE_UTILITIES_STATISTICS_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_STATISTICS_DESCRIPTION                 = "MAINMENU_FILE_UTILITIES_STATISTICS_DESCRIPTION";
    /**
     * MAIN_THOUGHTS item pair, under the utilities prefix.
     */
    public static final String    MAINMENU_FILE_UTILITIES_MAIN_THOUGHTS_TEXT                     = "MAINMENU_FILE_UTILITIES_MAIN_THOUGHTS_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_MAIN_THOUGHTS_DESCRIPTION              = "MAINMENU_FILE_UTILITIES_MAIN_THOUGHTS_DESCRIPTION";

    /**
     * Verify item pair. Like every menu key, it holds the key string, not the displayed words.
     */
    public static final String    MAINMENU_FILE_UTILITIES_VERIFY_TEXT                            = "MAINMENU_FILE_UTILITIES_VERIFY_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_VERIFY_DESCRIPTION                     = "MAINMENU_FILE_UTILITIES_VERIFY_DESCRIPTION";
    /**
     * Search-index rebuild pair. The instant-search rebuild pair on the next lines adds an
     * INSTANT_ segment to the same shape.
     */
    public static final String    MAINMENU_FILE_UTILITIES_REBUILD_SEARCH_INDEX_TEXT              = "MAINMENU_FILE_UTILITIES_REBUILD_SEARCH_INDEX_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_REBUILD_SEARCH_INDEX_DESCRIPTION       = "MAINMENU_FILE_UTILITIES_REBUILD_SEARCH_INDEX_DESCRIPTION";
    /**
     * The longest keys in this group; only the value is looked up, so the field name's length has
     * no effect at run time.
     */
    public static final String    MAINMENU_FILE_UTILITIES_REBUILD_INSTANT_SEARCH_INDEX_TEXT      = "MAINMENU_FILE_UTILITIES_REBUILD_INSTANT_SEARCH_INDEX_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_REBUILD_INSTANT_SEARCH_INDEX_DESCRIPTION = "MAINMENU_FILE_UTILITIES_REBUILD_INSTANT_SEARCH_INDEX_DESCRIPTION";
    /**
     * Update-web-pages-index pair. It has its own dialog keys under DIALOG_INDEX_UPDATE_.
     */
    public static final String    MAINMENU_FILE_UTILITIES_UPDATE_WEB_PAGES_INDEX_TEXT           = "MAINMENU_FILE_UTILITIES_UPDATE_WEB_PAGES_INDEX_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_UPDATE_WEB_PAGES_INDEX_DESCRIPTION    = "MAINMENU_FILE_UTILITIES_UPDATE_WEB_PAGES_INDEX_DESCRIPTION";

    /**
     * Icon-cache rebuild pair, still under the utilities prefix.
     */
    public static final String    MAINMENU_FILE_UTILITIES_REBUILD_ICON_CACHE_TEXT                = "MAINMENU_FILE_UTILITIES_REBUILD_ICON_CACHE_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_REBUILD_ICON_CACHE_DESCRIPTION         = "MAINMENU_FILE_UTILITIES_REBUILD_ICON_CACHE_DESCRIPTION";
    /**
     * Clear-activations pair. Both halves must exist in the bundle for getLabel to return non-null
     * for each.
     */
    public static final String    MAINMENU_FILE_UTILITIES_CLEAR_THOUGHT_ACTIVATIONS_TEXT        = "MAINMENU_FILE_UTILITIES_CLEAR_THOUGHT_ACTIVATIONS_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_CLEAR_THOUGHT_ACTIVATIONS_DESCRIPTION = "MAINMENU_FILE_UTILITIES_CLEAR_THOUGHT_ACTIVATIONS_DESCRIPTION";
    /**
     * Database rebuild menu pair. The matching dialog keys are the dialogDatabaseRebuild*
     * constants later in the class.
     */
    public static final String    MAINMENU_FILE_UTILITIES_REBUILD_DATABASE_TEXT                  = "MAINMENU_FILE_UTILITIES_REBUILD_DATABASE_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_REBUILD_DATABASE_DESCRIPTION           = "MAINMENU_FILE_UTILITIES_REBUILD_DATABASE_DESCRIPTION";
    /**
     * This recent-brain key has only a description half in this class, and it is declared between
     * the utilities and exit keys.
     */
    public static final String    MAINMENU_FILE_OPEN_RECENT_BRAIN_DESCRIPTION                    = "MAINMENU_FILE_OPEN_RECENT_BRAIN_DESCRIPTION";

    /**
     * Exit item pair. A mnemonic in its label is read through getMnemonicChar, which throws
     * MissingResourceException if the key is absent instead of returning a fallback.
     */
    public static final String    MAINMENU_FILE_EXIT_TEXT                                        = "MAINMENU_FILE_EXIT_TEXT";
    public static final String    MAINMENU_FILE_EXIT_DESCRIPTION                                 = "MAINMENU_FILE_EXIT_DESCRIPTION";

    /**
     * OPML import pair, declared apart from the earlier import keys but sharing their
     * MAINMENU_FILE_IMPORT_ prefix.
     */
    public static final String    MAINMENU_FILE_IMPORT_OPML_XML_TEXT                             = "MAINMENU_FILE_IMPORT_OPML_XML_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_OPML_XML_DESCRIPTION                      = "MAINMENU_FILE_IMPORT_OPML_XML_DESCRIPTION";

    /**
     * FreeMind import pair, spelled FREEMIND as one word in the key.
     */
    public static final String    MAINMENU_FILE_IMPORT_FREEMIND_XML_TEXT                         = "MAINMENU_FILE_IMPORT_FREEMIND_XML_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_FREEMIND_XML_DESCRIPTION                  = "MAINMENU_FILE_IMPORT_FREEMIND_XML_DESCRIPTION";

    /**
     * Word import pair under the import prefix.
     */
    public static final String    MAINMENU_FILE_IMPORT_WORD_TEXT                                 = "MAINMENU_FILE_IMPORT_WORD_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_WORD_DESCRIPTION                          = "MAINMENU_FILE_IMPORT_WORD_DESCRIPTION";

    /**
     * OWL import pair. The dialog filter key for this format is dialogOpenOwlFileToOpenFilter.
     */
    public static final String    MAINMENU_FILE_IMPORT_OWL_TEXT                                  = "MAINMENU_FILE_IMPORT_OWL_TEXT";
    public static final String    MAINMENU_FILE_IMPORT_OWL_DESCRIPTION                           = "MAINMENU_FILE_IMPORT_OWL_DESCRIPTION";
    /**
     * Replace-attachment-locations belongs to the utilities prefix, although it is declared among
     * the import keys.
     */
    public static final String    MAINMENU_FILE_UTILITIES_REPLACE_ATTACHMENT_LOCATIONS_TEXT      = "MAINMENU_FILE_UTILITIES_REPLACE_ATTACHMENT_LOCATIONS_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_REPLACE_ATTACHMENT_LOCATIONS_DESCRIPTION = "MAINMENU_FILE_UTILITIES_REPLACE_ATTACHMENT_LOCATIONS_DESCRIPTION";

    /**
     * Restore-database utilities pair, next to the rebuild pair in meaning but declared
     * separately.
     */
    public static final String    MAINMENU_FILE_UTILITIES_RESTORE_DATABASE_TEXT                  = "MAINMENU_FILE_UTILITIES_RESTORE_DATABASE_TEXT";
    public static final String    MAINMENU_FILE_UTILITIES_RESTORE_DATABASE_DESCRIPTION           = "MAINMENU_FILE_UTILITIES_RESTORE_DATABASE_DESCRIPTION";
    /**
     * This key uses a BRAINACTION_ prefix instead of MAINMENU_, so a search by menu prefix will
     * not find it.
     */
    public static final String    BRAINACTION_UNABLE_TO_WRITE_TO_FILE                            = "BRAINACTION_UNABLE_TO_WRITE_TO_FILE";


    //- - - - - - - - - - - - SPELL CHECKING TEXT KEYS - - - - - - - - - - - - -

    public static final String    SPELLING_TEXT_FIELD_NO_SPELLING_SUGGESTIONS                    = "SPELLING_TEXT_FIELD_NO_SPELLING_SUGGESTIONS";
    /**
     * The spelling text-field keys all share SPELLING_TEXT_FIELD_ and have no _TEXT or
     * _DESCRIPTION suffix.
     */
    public static final String    SPELLING_TEXT_FIELD_ADD_TO_DICTIONARY                          = "SPELLING_TEXT_FIELD_ADD_TO_DICTIONARY";
    /**
     * Cut, copy, paste and delete each have their own entry. A translation may put an '&' marker
     * in any of them.
     */
    public static final String    SPELLING_TEXT_FIELD_CUT                                        = "SPELLING_TEXT_FIELD_CUT";
    public static final String    SPELLING_TEXT_FIELD_COPY                                       = "SPELLING_TEXT_FIELD_COPY";
    public static final String    SPELLING_TEXT_FIELD_PASTE                                      = "SPELLING_TEXT_FIELD_PASTE";
    public static final String    SPELLING_TEXT_FIELD_DELETE                                     = "SPELLING_TEXT_FIELD_DELETE";
    public static final String    SPELLING_TEXT_FIELD_SELECT_ALL                                 = "SPELLING_TEXT_FIELD_SELECT_ALL";



    //- - - - - - - - - - - - THOUGHT EDITOR TEXT KEYS - - - - - - - - - - - - -

    public static final String    THOUGHT_EDITOR_SWING_EXISTING_THOUGHTS                         = "THOUGHT_EDITOR_SWING_EXISTING_THOUGHTS";
    /**
     * The thought-editor OK and Cancel keys are separate from the general BUTTON_OK_TEXT and
     * BUTTON_CANCEL_TEXT entries, so they can be translated differently.
     */
    public static final String    THOUGHT_EDITOR_SWING_OK                                        = "THOUGHT_EDITOR_SWING_OK";
    public static final String    THOUGHT_EDITOR_SWING_CANCEL                                    = "THOUGHT_EDITOR_SWING_CANCEL";



    //- - - - - - - - - - - - ADD THOUGHT TEXT KEYS - - - - - - - - - - - - -

    public static final String    PASTE_THOUGHT_LINK_TO_EXISTING                                 = "PASTE_THOUGHT_LINK_TO_EXISTING";
    /**
     * Paste choices: each ALWAYS_ variant is its own entry beside the one-time version.
     */
    public static final String    PASTE_THOUGHT_ALWAYS_LINK_TO_EXISTING                          = "PASTE_THOUGHT_ALWAYS_LINK_TO_EXISTING";
    public static final String    PASTE_THOUGHT_LINK_TO_EXISTING_IN_OUTLINE                      = "PASTE_THOUGHT_LINK_TO_EXISTING_IN_OUTLINE";
    public static final String    PASTE_THOUGHT_CREATE_NEW                                       = "PASTE_THOUGHT_CREATE_NEW";
    public static final String    PASTE_THOUGHT_ALWAYS_CREATE_NEW                                = "PASTE_THOUGHT_ALWAYS_CREATE_NEW";
    /**
     * The cancel choice for the paste prompt. It is separate from the other cancel keys in this
     * class.
     */
    public static final String    PASTE_THOUGHT_CANCEL                                           = "PASTE_THOUGHT_CANCEL";


    /**
     * MESSAGE1 and MESSAGE2 are two separate entries. Joining them is left to the caller, since
     * nothing here combines keys.
     */
    public static final String    THOUGHT_NAME_EXISTS_MESSAGE1                                   = "THOUGHT_NAME_EXISTS_MESSAGE1";

    /**
     * Second half of the name-exists message pair.
     */
    public static final String    THOUGHT_NAME_EXISTS_MESSAGE2                                   = "THOUGHT_NAME_EXISTS_MESSAGE2";

    /**
     * Title key for the same message, with the _TITLE suffix.
     */
    public static final String    THOUGHT_NAME_EXISTS_MESSAGE_TITLE                              = "THOUGHT_NAME_EXISTS_MESSAGE_TITLE";



    //- - - - - - - - - - - - PASTE CLIPBOARD CONTENTS TEXT KEYS - - - - - - - - - - - - -

    public static final String    PASTE_CLIPBOARD_CONTENTS_TITLE                                 = "PASTE_CLIPBOARD_CONTENTS_TITLE";
    /**
     * Paste-clipboard keys: an UPDATE entry and two numbered message entries, each looked up on
     * its own.
     */
    public static final String    PASTE_CLIPBOARD_CONTENTS_UPDATE                                = "PASTE_CLIPBOARD_CONTENTS_UPDATE";
    public static final String    PASTE_CLIPBOARD_CONTENTS_MESSAGE_1                             = "PASTE_CLIPBOARD_CONTENTS_MESSAGE_1";
    /**
     * The numbered suffix _2 here, like _1 above, is part of the key string; no index arithmetic
     * builds these names.
     */
    public static final String    PASTE_CLIPBOARD_CONTENTS_MESSAGE_2                             = "PASTE_CLIPBOARD_CONTENTS_MESSAGE_2";



    //- - - - - - - - - - - - CONFIRM PASTE TEXT KEYS - - - - - - - - - - - - -

    public static final String    CONFIRM_PASTE_TITLE                                            = "CONFIRM_PASTE_TITLE";
    /**
     * Message key for the confirm-paste prompt, paired with CONFIRM_PASTE_TITLE.
     */
    public static final String    CONFIRM_PASTE_MESSAGE                                          = "CONFIRM_PASTE_MESSAGE";



    //- - - - - - - - - - - - MAINFRAME MENU TEXT KEYS - - - - - - - - - - - - -

    public static final String    MAINMENU_EDIT_TEXT                                             = "MAINMENU_EDIT_TEXT";
    /**
     * Undo and redo each have one label key and two numbered description keys. Any choice between
     * DESCRIPTION1 and DESCRIPTION2 is made outside this class.
     */
    public static final String    MAINMENU_EDIT_UNDO_TEXT                                        = "MAINMENU_EDIT_UNDO_TEXT";
    public static final String    MAINMENU_EDIT_UNDO_DESCRIPTION1                                = "MAINMENU_EDIT_UNDO_DESCRIPTION1";
    public static final String    MAINMENU_EDIT_UNDO_DESCRIPTION2                                = "MAINMENU_EDIT_UNDO_DESCRIPTION2";
    /**
     * Redo label key, with its numbered descriptions following on the next two lines.
     */
    public static final String    MAINMENU_EDIT_REDO_TEXT                                        = "MAINMENU_EDIT_REDO_TEXT";
    public static final String    MAINMENU_EDIT_REDO_DESCRIPTION1                                = "MAINMENU_EDIT_REDO_DESCRIPTION1";
    public static final String    MAINMENU_EDIT_REDO_DESCRIPTION2                                = "MAINMENU_EDIT_REDO_DESCRIPTION2";
    /**
     * Copy-thought pair. The copy-as-text pair below differs by the AS_TEXT segment.
     */
    public static final String    MAINMENU_EDIT_COPY_THOUGHT_TEXT                                = "MAINMENU_EDIT_COPY_THOUGHT_TEXT";
    public static final String    MAINMENU_EDIT_COPY_THOUGHT_DESCRIPTION                         = "MAINMENU_EDIT_COPY_THOUGHT_DESCRIPTION";
    public static final String    MAINMENU_EDIT_COPY_AS_TEXT_TEXT                                = "MAINMENU_EDIT_COPY_AS_TEXT_TEXT";
    public static final String    MAINMENU_EDIT_COPY_AS_TEXT_DESCRIPTION                         = "MAINMENU_EDIT_COPY_AS_TEXT_DESCRIPTION";
    /**
     * These two carry a MAINMENU_FILE_EXPORT_ prefix although they are declared among the
     * edit-menu keys; the value, not the position, decides the lookup.
     */
    public static final String    MAINMENU_FILE_EXPORT_FOLDERS_TEXT                              = "MAINMENU_FILE_EXPORT_FOLDERS_TEXT";
    public static final String    MAINMENU_FILE_EXPORT_FOLDERS_DESCRIPTION                       = "MAINMENU_FILE_EXPORT_FOLDERS_DESCRIPTION";
    /**
     * Duplicate-thought pair under the edit prefix.
     */
    public static final String    MAINMENU_EDIT_DUPLICATE_THOUGHT_TEXT                           = "MAINMENU_EDIT_DUPLICATE_THOUGHT_TEXT";
    public static final String    MAINMENU_EDIT_DUPLICATE_THOUGHT_DESCRIPTION                    = "MAINMENU_EDIT_DUPLICATE_THOUGHT_DESCRIPTION";
    /**
     * Copy-selected pair. The next lines add AS_TEXT and AS_TEXT_WITH_NOTES variants.
     */
    public static final String    MAINMENU_EDIT_COPY_SELECTED_THOUGHTS_TEXT                      = "MAINMENU_EDIT_COPY_SELECTED_THOUGHTS_TEXT";
    public static final String    MAINMENU_EDIT_COPY_SELECTED_THOUGHTS_DESCRIPTION               = "MAINMENU_EDIT_COPY_SELECTED_THOUGHTS_DESCRIPTION";
    public static final String    MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_TEXT                       = "MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_TEXT";
    /**
     * The WITH_NOTES variant ends in _WITH_NOTES, not _TEXT, yet it is still a label key. The
     * bundle needs exactly this name.
     */
    public static final String    MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_TEXT_WITH_NOTES            = "MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_TEXT_WITH_NOTES";
    public static final String    MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_DESCRIPTION                = "MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_DESCRIPTION";
    /**
     * The paste-as-thoughts pair uses MAINMENU_PASTE_ with no EDIT segment.
     */
    public static final String    MAINMENU_PASTE_CLIPBOARD_CONTENTS_AS_THOUGHTS_TEXT             = "MAINMENU_PASTE_CLIPBOARD_CONTENTS_AS_THOUGHTS_TEXT";
    public static final String    MAINMENU_PASTE_CLIPBOARD_CONTENTS_AS_THOUGHTS_DESCRIPTION      = "MAINMENU_PASTE_CLIPBOARD_CONTENTS_AS_THOUGHTS_DESCRIPTION";
    /**
     * Selection-building pairs: add, add pasted, add connected, add search results and add report
     * results.
     */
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
    /**
     * Removal pairs mirror the add pairs with REMOVE_..._FROM_ in place of ADD_..._TO_.
     */
    public static final String    MAINMENU_EDIT_REMOVE_FROM_SELECTION_TEXT                       = "MAINMENU_EDIT_REMOVE_FROM_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_REMOVE_FROM_SELECTION_DESCRIPTION                = "MAINMENU_EDIT_REMOVE_FROM_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_REMOVE_PASTED_FROM_SELECTION_TEXT                = "MAINMENU_EDIT_REMOVE_PASTED_FROM_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_REMOVE_PASTED_FROM_SELECTION_DESCRIPTION         = "MAINMENU_EDIT_REMOVE_PASTED_FROM_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_REMOVE_SEARCH_RESULTS_FROM_SELECTION_TEXT        = "MAINMENU_EDIT_REMOVE_SEARCH_RESULTS_FROM_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_REMOVE_SEARCH_RESULTS_FROM_SELECTION_DESCRIPTION = "MAINMENU_EDIT_REMOVE_SEARCH_RESULTS_FROM_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_REMOVE_REPORT_RESULTS_FROM_SELECTION_TEXT        = "MAINMENU_EDIT_REMOVE_REPORT_RESULTS_FROM_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_REMOVE_REPORT_RESULTS_FROM_SELECTION_DESCRIPTION = "MAINMENU_EDIT_REMOVE_REPORT_RESULTS_FROM_SELECTION_DESCRIPTION";
    /**
     * Clear, forget, remember and delete selection pairs follow the same text and description
     * pattern.
     */
    public static final String    MAINMENU_EDIT_CLEAR_SELECTION_TEXT                             = "MAINMENU_EDIT_CLEAR_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_CLEAR_SELECTION_DESCRIPTION                      = "MAINMENU_EDIT_CLEAR_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_FORGET_SELECTION_TEXT                            = "MAINMENU_EDIT_FORGET_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_FORGET_SELECTION_DESCRIPTION                     = "MAINMENU_EDIT_FORGET_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_REMEMBER_SELECTION_TEXT                          = "MAINMENU_EDIT_REMEMBER_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_REMEMBER_SELECTION_DESCRIPTION                   = "MAINMENU_EDIT_REMEMBER_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_DELETE_SELECTION_TEXT                            = "MAINMENU_EDIT_DELETE_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_DELETE_SELECTION_DESCRIPTION                     = "MAINMENU_EDIT_DELETE_SELECTION_DESCRIPTION";
    /**
     * Tags and thought-type entries in the edit menu. The thought-type key has only a text half.
     */
    public static final String    MAINMENU_EDIT_TAGS_TEXT                                        = "MAINMENU_EDIT_TAGS_TEXT";
    public static final String    MAINMENU_EDIT_TAGS_DESCRIPTION                                 = "MAINMENU_EDIT_TAGS_DESCRIPTION";
    public static final String    MAINMENU_EDIT_THOUGHT_TYPE_TEXT                                = "MAINMENU_EDIT_THOUGHT_TYPE_TEXT";
    /**
     * Unlink and link-as-child, parent and jump pairs. Each of them is a distinct bundle entry.
     */
    public static final String    MAINMENU_EDIT_UNLINK_SELECTION_TEXT                            = "MAINMENU_EDIT_UNLINK_SELECTION_TEXT";
    public static final String    MAINMENU_EDIT_UNLINK_SELECTION_DESCRIPTION                     = "MAINMENU_EDIT_UNLINK_SELECTION_DESCRIPTION";
    public static final String    MAINMENU_EDIT_LINK_SELECTION_AS_CHILD_TEXT                     = "MAINMENU_EDIT_LINK_SELECTION_AS_CHILD_TEXT";
    public static final String    MAINMENU_EDIT_LINK_SELECTION_AS_CHILD_DESCRIPTION              = "MAINMENU_EDIT_LINK_SELECTION_AS_CHILD_DESCRIPTION";
    public static final String    MAINMENU_EDIT_LINK_SELECTION_AS_PARENT_TEXT                    = "MAINMENU_EDIT_LINK_SELECTION_AS_PARENT_TEXT";
    public static final String    MAINMENU_EDIT_LINK_SELECTION_AS_PARENT_DESCRIPTION             = "MAINMENU_EDIT_LINK_SELECTION_AS_PARENT_DESCRIPTION";
    public static final String    MAINMENU_EDIT_LINK_SELECTION_AS_JUMP_TEXT                      = "MAINMENU_EDIT_LINK_SELECTION_AS_JUMP_TEXT";
    public static final String    MAINMENU_EDIT_LINK_SELECTION_AS_JUMP_DESCRIPTION               = "MAINMENU_EDIT_LINK_SELECTION_AS_JUMP_DESCRIPTION";

    /**
     * The Thought menu heading and its tags and type submenu keys have only text halves.
     */
    public static final String    MAINMENU_THOUGHT_TEXT                                          = "MAINMENU_THOUGHT_TEXT";
    public static final String    MAINMENU_THOUGHT_TAGS_TEXT                                     = "MAINMENU_THOUGHT_TAGS_TEXT";
    public static final String    MAINMENU_THOUGHT_THOUGHT_TYPE_TEXT                             = "MAINMENU_THOUGHT_THOUGHT_TYPE_TEXT";
    public static final String    MAINMENU_THOUGHT_CREATE_CHILD_TEXT                             = "MAINMENU_THOUGHT_CREATE_CHILD_TEXT";
    /**
     * The value here is also held by mainmenuThoughtCreateChildDescription further down. Both
     * fields read the same bundle entry, so changing one value separates them.
     */
    public static final String    MAINMENU_THOUGHT_CREATE_CHILD_DESCRIPTION                      = "MAINMENU_THOUGHT_CREATE_CHILD_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_CREATE_PARENT_TEXT                            = "MAINMENU_THOUGHT_CREATE_PARENT_TEXT";
    public static final String    MAINMENU_THOUGHT_CREATE_PARENT_DESCRIPTION                     = "MAINMENU_THOUGHT_CREATE_PARENT_DESCRIPTION";
    /**
     * Create-jump pair, then pin create and remove pairs. Each key carries its own verb segment.
     */
    public static final String    MAINMENU_THOUGHT_CREATE_JUMP_TEXT                              = "MAINMENU_THOUGHT_CREATE_JUMP_TEXT";
    public static final String    MAINMENU_THOUGHT_CREATE_JUMP_DESCRIPTION                       = "MAINMENU_THOUGHT_CREATE_JUMP_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_CREATE_PIN_TEXT                               = "MAINMENU_THOUGHT_CREATE_PIN_TEXT";
    public static final String    MAINMENU_THOUGHT_CREATE_PIN_DESCRIPTION                        = "MAINMENU_THOUGHT_CREATE_PIN_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_REMOVE_PIN_TEXT                               = "MAINMENU_THOUGHT_REMOVE_PIN_TEXT";
    public static final String    MAINMENU_THOUGHT_REMOVE_PIN_DESCRIPTION                        = "MAINMENU_THOUGHT_REMOVE_PIN_DESCRIPTION";
    /**
     * Set-home pair in the Thought menu.
     */
    public static final String    MAINMENU_THOUGHT_SET_HOME_TEXT                                 = "MAINMENU_THOUGHT_SET_HOME_TEXT";
    public static final String    MAINMENU_THOUGHT_SET_HOME_DESCRIPTION                          = "MAINMENU_THOUGHT_SET_HOME_DESCRIPTION";
    /**
     * Attachment-related items in the Thought menu. The popup menu has its own
     * POPUPMENU_ATTACHMENT_ keys for similar actions.
     */
    public static final String    MAINMENU_THOUGHT_ADD_ATTACHMENT_TEXT                           = "MAINMENU_THOUGHT_ADD_ATTACHMENT_TEXT";
    public static final String    MAINMENU_THOUGHT_ADD_ATTACHMENT_DESCRIPTION                    = "MAINMENU_THOUGHT_ADD_ATTACHMENT_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_CAPTURE_THOUGHT_ICON_TEXT                     = "MAINMENU_THOUGHT_CAPTURE_THOUGHT_ICON_TEXT";
    public static final String    MAINMENU_THOUGHT_CAPTURE_THOUGHT_ICON_DESCRIPTION              = "MAINMENU_THOUGHT_CAPTURE_THOUGHT_ICON_DESCRIPTION";
    /**
     * The MAC_QUICKLOOK pair is keyed like the others and resolved the same way on any platform.
     */
    public static final String    MAINMENU_THOUGHT_MAC_QUICKLOOK_TEXT                            = "MAINMENU_THOUGHT_MAC_QUICKLOOK_TEXT";
    public static final String    MAINMENU_THOUGHT_MAC_QUICKLOOK_DESCRIPTION                     = "MAINMENU_THOUGHT_MAC_QUICKLOOK_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_OPEN_ATTACHMENT_TEXT                          = "MAINMENU_THOUGHT_OPEN_ATTACHMENT_TEXT";
    /**
     * Add-event has only a text key, declared between the open-attachment text and its
     * description.
     */
    public static final String    MAINMENU_THOUGHT_ADD_EVENT_TEXT                          = "MAINMENU_THOUGHT_ADD_EVENT_TEXT";
    /**
     * Description half of the open-attachment pair whose text half is two lines up.
     */
    public static final String    MAINMENU_THOUGHT_OPEN_ATTACHMENT_DESCRIPTION                   = "MAINMENU_THOUGHT_OPEN_ATTACHMENT_DESCRIPTION";
    /**
     * Open-with pair. The popup menu defines a separate open-with pair under POPUPMENU_.
     */
    public static final String    MAINMENU_THOUGHT_OPEN_ATTACHMENT_WITH_TEXT                     = "MAINMENU_THOUGHT_OPEN_ATTACHMENT_WITH_TEXT";
    public static final String    MAINMENU_THOUGHT_OPEN_ATTACHMENT_WITH_DESCRIPTION              = "MAINMENU_THOUGHT_OPEN_ATTACHMENT_WITH_DESCRIPTION";
    /**
     * Delete-attachment pair under the Thought menu prefix.
     */
    public static final String    MAINMENU_THOUGHT_DELETE_ATTACHMENT_TEXT                        = "MAINMENU_THOUGHT_DELETE_ATTACHMENT_TEXT";
    public static final String    MAINMENU_THOUGHT_DELETE_ATTACHMENT_DESCRIPTION                 = "MAINMENU_THOUGHT_DELETE_ATTACHMENT_DESCRIPTION";
    /**
     * Open-thought-folder pair. The properties tab has its own description key for the same
     * action.
     */
    public static final String    MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_TEXT                      = "MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_TEXT";
    public static final String    MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_DESCRIPTION               = "MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_DESCRIPTION";
    /**
     * Move into and out of brain pairs. The out-of-brain description is the first field declared
     * in camelCase below.
     */
    public static final String    MAINMENU_THOUGHT_MOVE_FILE_INTO_BRAIN_TEXT                     = "MAINMENU_THOUGHT_MOVE_FILE_INTO_BRAIN_TEXT";
    public static final String    MAINMENU_THOUGHT_MOVE_FILE_INTO_BRAIN_DESCRIPTION              = "MAINMENU_THOUGHT_MOVE_FILE_INTO_BRAIN_DESCRIPTION";
    public static final String    MAINMENU_THOUGHT_MOVE_FILE_OUT_OF_BRAIN_TEXT                   = "MAINMENU_THOUGHT_MOVE_FILE_OUT_OF_BRAIN_TEXT";
	/**
	 * From here the field names switch to camelCase while the values stay upper case with
	 * underscores. The name is converted, the key is unchanged, and only the value matters at run
	 * time.
	 */
	public static final String mainmenuThoughtMoveFileOutOfBrainDescription = "MAINMENU_THOUGHT_MOVE_FILE_OUT_OF_BRAIN_DESCRIPTION";
	/**
	 * Forget and remember pairs for the Thought menu. The warning dialogs use separate
	 * WARNING_DIALOG_ keys.
	 */
	public static final String mainmenuThoughtForgetText = "MAINMENU_THOUGHT_FORGET_TEXT";
	public static final String mainmenuThoughtForgetDescription = "MAINMENU_THOUGHT_FORGET_DESCRIPTION";
	public static final String mainmenuThoughtRememberText = "MAINMENU_THOUGHT_REMEMBER_TEXT";
	public static final String mainmenuThoughtRememberDescription = "MAINMENU_THOUGHT_REMEMBER_DESCRIPTION";
	/**
	 * Delete and rename pairs, with the same camelCase-to-underscore naming.
	 */
	public static final String mainmenuThoughtDeleteText = "MAINMENU_THOUGHT_DELETE_TEXT";
	public static final String mainmenuThoughtDeleteDescription = "MAINMENU_THOUGHT_DELETE_DESCRIPTION";
	public static final String mainmenuThoughtRenameText = "MAINMENU_THOUGHT_RENAME_TEXT";
	public static final String mainmenuThoughtRenameDescription = "MAINMENU_THOUGHT_RENAME_DESCRIPTION";
	/**
	 * Properties attachments pair. Its value inserts an ATTACHMENTS segment after PROPERTIES.
	 */
	public static final String mainmenuThoughtPropertiesAttachmentsText = "MAINMENU_THOUGHT_PROPERTIES_ATTACHMENTS_TEXT";
	public static final String mainmenuThoughtPropertiesAttachmentsDescription = "MAINMENU_THOUGHT_PROPERTIES_ATTACHMENTS_DESCRIPTION";
	public static final String mainmenuThoughtPropertiesText = "MAINMENU_THOUGHT_PROPERTIES_TEXT";
	public static final String mainmenuThoughtPropertiesDescription = "MAINMENU_THOUGHT_PROPERTIES_DESCRIPTION";
	/**
	 * The View menu heading and its items all begin with MAINMENU_VIEW_.
	 */
	public static final String mainmenuViewText = "MAINMENU_VIEW_TEXT";
	public static final String mainmenuViewNormalText = "MAINMENU_VIEW_NORMAL_TEXT";
	public static final String mainmenuViewNormalDescription = "MAINMENU_VIEW_NORMAL_DESCRIPTION";
	public static final String mainmenuViewOutlineText = "MAINMENU_VIEW_OUTLINE_TEXT";
	public static final String mainmenuViewOutlineDescription = "MAINMENU_VIEW_OUTLINE_DESCRIPTION";
	/**
	 * The new-expanded and last-expanded pairs differ only in the NEW or LAST segment.
	 */
	public static final String mainmenuViewNewExpandedText = "MAINMENU_VIEW_NEW_EXPANDED_TEXT";
	public static final String mainmenuViewNewExpandedDescription = "MAINMENU_VIEW_NEW_EXPANDED_DESCRIPTION";
	public static final String mainmenuViewLastExpandedText = "MAINMENU_VIEW_LAST_EXPANDED_TEXT";
	public static final String mainmenuViewLastExpandedDescription = "MAINMENU_VIEW_LAST_EXPANDED_DESCRIPTION";
	/**
	 * Expand-all and collapse-all pairs.
	 */
	public static final String mainmenuViewExpandAllText = "MAINMENU_VIEW_EXPAND_ALL_TEXT";
	public static final String mainmenuViewExpandAllDescription = "MAINMENU_VIEW_EXPAND_ALL_DESCRIPTION";
	public static final String mainmenuViewCollapseAllText = "MAINMENU_VIEW_COLLAPSE_ALL_TEXT";
	public static final String mainmenuViewCollapseAllDescription = "MAINMENU_VIEW_COLLAPSE_ALL_DESCRIPTION";
	/**
	 * Presentation-mode pair. Its field name drops the underscores that the key keeps.
	 */
	public static final String mainmenuViewPresentationModeText = "MAINMENU_VIEW_PRESENTATION_MODE_TEXT";
	public static final String mainmenuViewPresentationModeDescription = "MAINMENU_VIEW_PRESENTATION_MODE_DESCRIPTION";
	public static final String mainmenuViewShowToolbarText = "MAINMENU_VIEW_SHOW_TOOLBAR_TEXT";
	public static final String mainmenuViewShowToolbarDescription = "MAINMENU_VIEW_SHOW_TOOLBAR_DESCRIPTION";
	/**
	 * Save, save-as and load expanded view pairs. The dialogs they open use
	 * DIALOG_SAVE_EXPANDED_VIEW_ keys.
	 */
	public static final String mainmenuViewSaveExpandedViewText = "MAINMENU_VIEW_SAVE_EXPANDED_VIEW_TEXT";
	public static final String mainmenuViewSaveExpandedViewDescription = "MAINMENU_VIEW_SAVE_EXPANDED_VIEW_DESCRIPTION";
	public static final String mainmenuViewSaveExpandedViewAsText = "MAINMENU_VIEW_SAVE_EXPANDED_VIEW_AS_TEXT";
	public static final String mainmenuViewSaveExpandedViewAsDescription = "MAINMENU_VIEW_SAVE_EXPANDED_VIEW_AS_DESCRIPTION";
	public static final String mainmenuViewLoadExpandedViewText = "MAINMENU_VIEW_LOAD_EXPANDED_VIEW_TEXT";
	public static final String mainmenuViewLoadExpandedViewDescription = "MAINMENU_VIEW_LOAD_EXPANDED_VIEW_DESCRIPTION";
	/**
	 * Manage-saved-views pair, the last View menu item in this class.
	 */
	public static final String mainmenuViewManageSavedViewsText = "MAINMENU_VIEW_MANAGE_SAVED_VIEWS_TEXT";
	public static final String mainmenuViewManageSavedViewsDescription = "MAINMENU_VIEW_MANAGE_SAVED_VIEWS_DESCRIPTION";

	/**
	 * Options menu heading. Its items follow with the MAINMENU_OPTIONS_ prefix.
	 */
	public static final String mainmenuOptionsText = "MAINMENU_OPTIONS_TEXT";
	public static final String mainmenuOptionsFilterThoughtsText = "MAINMENU_OPTIONS_FILTER_THOUGHTS_TEXT";
	public static final String mainmenuOptionsFilterThoughtsDescription = "MAINMENU_OPTIONS_FILTER_THOUGHTS_DESCRIPTION";
	/**
	 * Wander pair. The preferences dialog has a separate wander-animation tab key.
	 */
	public static final String mainmenuOptionsWanderText = "MAINMENU_OPTIONS_WANDER_TEXT";
	public static final String mainmenuOptionsWanderDescription = "MAINMENU_OPTIONS_WANDER_DESCRIPTION";
	/**
	 * Instant, advanced and web search pairs under the Options menu.
	 */
	public static final String mainmenuOptionsInstantSearchText = "MAINMENU_OPTIONS_INSTANT_SEARCH_TEXT";
	public static final String mainmenuOptionsInstantSearchDescription = "MAINMENU_OPTIONS_INSTANT_SEARCH_DESCRIPTION";
	public static final String mainmenuOptionsAdvancedSearchText = "MAINMENU_OPTIONS_ADVANCED_SEARCH_TEXT";
	public static final String mainmenuOptionsAdvancedSearchDescription = "MAINMENU_OPTIONS_ADVANCED_SEARCH_DESCRIPTION";
	public static final String mainmenuOptionsWebSearchText = "MAINMENU_OPTIONS_WEB_SEARCH_TEXT";
	public static final String mainmenuOptionsWebSearchDescription = "MAINMENU_OPTIONS_WEB_SEARCH_DESCRIPTION";
	/**
	 * Forgotten-thoughts pair. The dialog it opens uses DIALOG_FORGOTTEN_THOUGHTS_ keys.
	 */
	public static final String mainmenuOptionsForgottenThoughtsText = "MAINMENU_OPTIONS_FORGOTTEN_THOUGHTS_TEXT";
	public static final String mainmenuOptionsForgottenThoughtsDescription = "MAINMENU_OPTIONS_FORGOTTEN_THOUGHTS_DESCRIPTION";
	public static final String mainmenuOptionsSetThemeText = "MAINMENU_OPTIONS_SET_THEME_TEXT";
	/**
	 * This description's value carries SET_THEME_TO_, a segment the text key on the previous line
	 * lacks.
	 */
	public static final String mainmenuOptionsSetThemeToDescription = "MAINMENU_OPTIONS_SET_THEME_TO_DESCRIPTION";
	/**
	 * Save-theme and manage-themes pairs.
	 */
	public static final String mainmenuOptionsSaveThemeText = "MAINMENU_OPTIONS_SAVE_THEME_TEXT";
	public static final String mainmenuOptionsSaveThemeDescription = "MAINMENU_OPTIONS_SAVE_THEME_DESCRIPTION";
	public static final String mainmenuOptionsManageSavedThemesText = "MAINMENU_OPTIONS_MANAGE_SAVED_THEMES_TEXT";
	public static final String mainmenuOptionsManageSavedThemesDescription = "MAINMENU_OPTIONS_MANAGE_SAVED_THEMES_DESCRIPTION";
	/**
	 * Select-wallpaper pair. The preferences dialog has its own wallpaper keys.
	 */
	public static final String mainmenuOptionsSelectWallpaperText = "MAINMENU_OPTIONS_SELECT_WALLPAPER_TEXT";
	public static final String mainmenuOptionsSelectWallpaperDescription = "MAINMENU_OPTIONS_SELECT_WALLPAPER_DESCRIPTION";
	/**
	 * Reset and advanced tools-layout pairs.
	 */
	public static final String mainmenuOptionsResetToolsLayoutText = "MAINMENU_OPTIONS_RESET_TOOLS_LAYOUT_TEXT";
	public static final String mainmenuOptionsResetToolsLayoutDescription = "MAINMENU_OPTIONS_RESET_TOOLS_LAYOUT_DESCRIPTION";
	public static final String mainmenuOptionsAdvancedToolsLayoutText = "MAINMENU_OPTIONS_ADVANCED_TOOLS_LAYOUT_TEXT";
	public static final String mainmenuOptionsAdvancedToolsLayoutDescription = "MAINMENU_OPTIONS_ADVANCED_TOOLS_LAYOUT_DESCRIPTION";
	/**
	 * Preferences and spellcheck items close the Options menu keys.
	 */
	public static final String mainmenuOptionsPreferencesText = "MAINMENU_OPTIONS_PREFERENCES_TEXT";
	public static final String mainmenuOptionsPreferencesDescription = "MAINMENU_OPTIONS_PREFERENCES_DESCRIPTION";
	public static final String mainmenuOptionsSpellcheckText = "MAINMENU_OPTIONS_SPELLCHECK_TEXT";
	public static final String mainmenuOptionsSpellcheckDescription = "MAINMENU_OPTIONS_SPELLCHECK_DESCRIPTION";

	/**
	 * Window menu heading and always-on-top pair.
	 */
	public static final String mainmenuWindowText = "MAINMENU_WINDOW_TEXT";
	public static final String mainmenuWindowAlwaysOnTopText = "MAINMENU_WINDOW_ALWAYS_ON_TOP_TEXT";
	public static final String mainmenuWindowAlwaysOnTopDescription = "MAINMENU_WINDOW_ALWAYS_ON_TOP_DESCRIPTION";
	/**
	 * Float and four auto-hide pairs, one per edge. Each edge name is part of its key.
	 */
	public static final String mainmenuWindowFloatText = "MAINMENU_WINDOW_FLOAT_TEXT";
	public static final String mainmenuWindowFloatDescription = "MAINMENU_WINDOW_FLOAT_DESCRIPTION";
	public static final String mainmenuWindowAutoHideLeftText = "MAINMENU_WINDOW_AUTO_HIDE_LEFT_TEXT";
	public static final String mainmenuWindowAutoHideLeftDescription = "MAINMENU_WINDOW_AUTO_HIDE_LEFT_DESCRIPTION";
	public static final String mainmenuWindowAutoHideRightText = "MAINMENU_WINDOW_AUTO_HIDE_RIGHT_TEXT";
	public static final String mainmenuWindowAutoHideRightDescription = "MAINMENU_WINDOW_AUTO_HIDE_RIGHT_DESCRIPTION";
	public static final String mainmenuWindowAutoHideTopText = "MAINMENU_WINDOW_AUTO_HIDE_TOP_TEXT";
	public static final String mainmenuWindowAutoHideTopDescription = "MAINMENU_WINDOW_AUTO_HIDE_TOP_DESCRIPTION";
	public static final String mainmenuWindowAutoHideBottomText = "MAINMENU_WINDOW_AUTO_HIDE_BOTTOM_TEXT";
	public static final String mainmenuWindowAutoHideBottomDescription = "MAINMENU_WINDOW_AUTO_HIDE_BOTTOM_DESCRIPTION";

	/**
	 * Help menu heading and tips pair.
	 */
	public static final String mainmenuHelpText = "MAINMENU_HELP_TEXT";
	public static final String mainmenuHelpTipsText = "MAINMENU_HELP_TIPS_TEXT";
	public static final String mainmenuHelpTipsDescription = "MAINMENU_HELP_TIPS_DESCRIPTION";

	/**
	 * Getting-started pair in the Help menu.
	 */
	public static final String mainmenuHelpGettingStartedText = "MAINMENU_HELP_GETTING_STARTED_TEXT";
	public static final String mainmenuHelpGettingStartedDescription = "MAINMENU_HELP_GETTING_STARTED_DESCRIPTION";
	/**
	 * The company name appears inside both the field name and the key. The bundle entry must keep
	 * it exactly.
	 */
	public static final String mainmenuHelpVisitEvnorexText = "MAINMENU_HELP_VISIT_EVNOREX_TEXT";
	public static final String mainmenuHelpVisitEvnorexDescription = "MAINMENU_HELP_VISIT_EVNOREX_DESCRIPTION";

	/**
	 * Editions-information pair in the Help menu.
	 */
	public static final String mainmenuHelpLearnAboutPersonalBrainEditionsText = "MAINMENU_HELP_LEARN_ABOUT_PERSONAL_BRAIN_EDITIONS_TEXT";
	public static final String mainmenuHelpLearnAboutPersonalBrainEditionsDescription = "MAINMENU_HELP_LEARN_ABOUT_PERSONAL_BRAIN_EDITIONS_DESCRIPTION";

	/**
	 * Upgrade pairs, one for the core-or-pro target and one for pro only.
	 */
	public static final String mainmenuHelpUpgradeToPersonalBrainCoreOrProEditionText = "MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_CORE_OR_PRO_EDITION_TEXT";
	public static final String mainmenuHelpUpgradeToPersonalBrainCoreOrProEditionDescription = "MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_CORE_OR_PRO_EDITION_DESCRIPTION";
	public static final String mainmenuHelpUpgradeToPersonalBrainProEditionText = "MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_PRO_EDITION_TEXT";
	public static final String mainmenuHelpUpgradeToPersonalBrainProEditionDescription = "MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_PRO_EDITION_DESCRIPTION";
	/**
	 * Check-for-updates pair.
	 */
	public static final String mainmenuHelpCheckForUpdatesText = "MAINMENU_HELP_CHECK_FOR_UPDATES_TEXT";
	public static final String mainmenuHelpCheckForUpdatesDescription = "MAINMENU_HELP_CHECK_FOR_UPDATES_DESCRIPTION";

	/**
	 * One About pair per edition: free, core and pro. Any choice between them happens outside this
	 * class.
	 */
	public static final String mainmenuHelpAboutPersonalBrainFreeEditionText = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_FREE_EDITION_TEXT";
	public static final String mainmenuHelpAboutPersonalBrainFreeEditionDescription = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_FREE_EDITION_DESCRIPTION";
	public static final String mainmenuHelpAboutPersonalBrainCoreEditionText = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_CORE_EDITION_TEXT";
	public static final String mainmenuHelpAboutPersonalBrainCoreEditionDescription = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_CORE_EDITION_DESCRIPTION";
	public static final String mainmenuHelpAboutPersonalBrainProEditionText = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_PRO_EDITION_TEXT";
	public static final String mainmenuHelpAboutPersonalBrainProEditionDescription = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_PRO_EDITION_DESCRIPTION";
	/**
	 * A single about-dialog key with no suffix.
	 */
	public static final String aboutDialogIndexingLibraries = "ABOUT_DIALOG_INDEXING_LIBRARIES";

	/**
	 * Link popup menu: unlink pair, link-type heading and link-properties pair.
	 */
	public static final String popupmenuLinkUnlinkText = "POPUPMENU_LINK_UNLINK_TEXT";
	public static final String popupmenuLinkUnlinkDescription = "POPUPMENU_LINK_UNLINK_DESCRIPTION";
	public static final String popupmenuLinkLinkTypeText = "POPUPMENU_LINK_LINK_TYPE_TEXT";
	public static final String popupmenuLinkLinkPropertiesText = "POPUPMENU_LINK_LINK_PROPERTIES_TEXT";
	public static final String popupmenuLinkLinkPropertiesDescription = "POPUPMENU_LINK_LINK_PROPERTIES_DESCRIPTION";

	/**
	 * Arrange popup heading followed by one pair per sort field.
	 */
	public static final String popupmenuArrangeText = "POPUPMENU_ARRANGE_TEXT";
	public static final String popupmenuArrangeNameText = "POPUPMENU_ARRANGE_NAME_TEXT";
	public static final String popupmenuArrangeNameDescription = "POPUPMENU_ARRANGE_NAME_DESCRIPTION";
	public static final String popupmenuArrangeTypeText = "POPUPMENU_ARRANGE_TYPE_TEXT";
	public static final String popupmenuArrangeTypeDescription = "POPUPMENU_ARRANGE_TYPE_DESCRIPTION";
	public static final String popupmenuArrangeActiveDateText = "POPUPMENU_ARRANGE_ACTIVE_DATE_TEXT";
	public static final String popupmenuArrangeActiveDateDescription = "POPUPMENU_ARRANGE_ACTIVE_DATE_DESCRIPTION";
	public static final String popupmenuArrangeModifiedDateText = "POPUPMENU_ARRANGE_MODIFIED_DATE_TEXT";
	public static final String popupmenuArrangeModifiedDateDescription = "POPUPMENU_ARRANGE_MODIFIED_DATE_DESCRIPTION";
	public static final String popupmenuArrangeCreationDateText = "POPUPMENU_ARRANGE_CREATION_DATE_TEXT";
	public static final String popupmenuArrangeCreationDateDescription = "POPUPMENU_ARRANGE_CREATION_DATE_DESCRIPTION";

	/**
	 * Attachment popup pairs; each key carries POPUPMENU_ATTACHMENT_ and an action segment.
	 */
	public static final String popupmenuAttachmentOpenText = "POPUPMENU_ATTACHMENT_OPEN_TEXT";
	public static final String popupmenuAttachmentOpenDescription = "POPUPMENU_ATTACHMENT_OPEN_DESCRIPTION";
	public static final String popupmenuAttachmentOpenWithText = "POPUPMENU_ATTACHMENT_OPEN_WITH_TEXT";
	public static final String popupmenuAttachmentOpenWithDescription = "POPUPMENU_ATTACHMENT_OPEN_WITH_DESCRIPTION";
	/**
	 * Copy-to-templates pair. A separate undo key names the same action.
	 */
	public static final String popupmenuAttachmentCopyToTemplatesText = "POPUPMENU_ATTACHMENT_COPY_TO_TEMPLATES_TEXT";
	public static final String popupmenuAttachmentCopyToTemplatesDescription = "POPUPMENU_ATTACHMENT_COPY_TO_TEMPLATES_DESCRIPTION";
	public static final String popupmenuAttachmentMoveIntoBrainText = "POPUPMENU_ATTACHMENT_MOVE_INTO_BRAIN_TEXT";
	public static final String popupmenuAttachmentMoveIntoBrainDescription = "POPUPMENU_ATTACHMENT_MOVE_INTO_BRAIN_DESCRIPTION";
	public static final String popupmenuAttachmentMoveOutOfBrainText = "POPUPMENU_ATTACHMENT_MOVE_OUT_OF_BRAIN_TEXT";
	public static final String popupmenuAttachmentMoveOutOfBrainDescription = "POPUPMENU_ATTACHMENT_MOVE_OUT_OF_BRAIN_DESCRIPTION";
	/**
	 * Open-parent-folder, copy, cut, set-as-wallpaper, delete and rename pairs follow.
	 */
	public static final String popupmenuAttachmentOpenParentFolderText = "POPUPMENU_ATTACHMENT_OPEN_PARENT_FOLDER_TEXT";
	public static final String popupmenuAttachmentOpenParentFolderDescription = "POPUPMENU_ATTACHMENT_OPEN_PARENT_FOLDER_DESCRIPTION";
	public static final String popupmenuAttachmentCopyText = "POPUPMENU_ATTACHMENT_COPY_TEXT";
	public static final String popupmenuAttachmentCopyDescription = "POPUPMENU_ATTACHMENT_COPY_DESCRIPTION";
	public static final String popupmenuAttachmentCutText = "POPUPMENU_ATTACHMENT_CUT_TEXT";
	public static final String popupmenuAttachmentCutDescription = "POPUPMENU_ATTACHMENT_CUT_DESCRIPTION";
	public static final String popupmenuAttachmentSetAsWallpaperText = "POPUPMENU_ATTACHMENT_SET_AS_WALLPAPER_TEXT";
	public static final String popupmenuAttachmentSetAsWallpaperDescription = "POPUPMENU_ATTACHMENT_SET_AS_WALLPAPER_DESCRIPTION";
	public static final String popupmenuAttachmentDeleteText = "POPUPMENU_ATTACHMENT_DELETE_TEXT";
	public static final String popupmenuAttachmentDeleteDescription = "POPUPMENU_ATTACHMENT_DELETE_DESCRIPTION";
	public static final String popupmenuAttachmentRenameText = "POPUPMENU_ATTACHMENT_RENAME_TEXT";
	public static final String popupmenuAttachmentRenameDescription = "POPUPMENU_ATTACHMENT_RENAME_DESCRIPTION";

	/**
	 * Mail-related attachment pairs, one per mail source.
	 */
	public static final String popupmenuAttachmentOutlookEmailText = "POPUPMENU_ATTACHMENT_OUTLOOK_EMAIL_TEXT";
	public static final String popupmenuAttachmentOutlookEmailDescription = "POPUPMENU_ATTACHMENT_OUTLOOK_EMAIL_DESCRIPTION";
	public static final String popupmenuAttachmentAppleEmailText = "POPUPMENU_ATTACHMENT_APPLE_EMAIL_TEXT";
	public static final String popupmenuAttachmentAppleEmailDescription = "POPUPMENU_ATTACHMENT_APPLE_EMAIL_DESCRIPTION";
	/**
	 * Declared as text, text, description, description: the email-URL and refresh-icon pairs are
	 * interleaved, which has no effect on lookups.
	 */
	public static final String popupmenuAttachmentEmailUrlText = "POPUPMENU_ATTACHMENT_EMAIL_URL_TEXT";
	public static final String popupmenuAttachmentRefreshUrlIconText = "POPUPMENU_ATTACHMENT_REFRESH_URL_ICON_TEXT";
	public static final String popupmenuAttachmentEmailUrlDescription = "POPUPMENU_ATTACHMENT_EMAIL_URL_DESCRIPTION";
	public static final String popupmenuAttachmentRefreshUrlIconDescription = "POPUPMENU_ATTACHMENT_REFRESH_URL_ICON_DESCRIPTION";

	/**
	 * Toolbar button keys have only _TEXT halves.
	 */
	public static final String maintoolbarButtonBackText = "MAINTOOLBAR_BUTTON_BACK_TEXT";
	public static final String maintoolbarButtonForwardText = "MAINTOOLBAR_BUTTON_FORWARD_TEXT";
	public static final String maintoolbarButtonHomeText = "MAINTOOLBAR_BUTTON_HOME_TEXT";
	public static final String maintoolbarButtonLayoutText = "MAINTOOLBAR_BUTTON_LAYOUT_TEXT";
	public static final String maintoolbarButtonExpandText = "MAINTOOLBAR_BUTTON_EXPAND_TEXT";
	public static final String maintoolbarButtonCollapseText = "MAINTOOLBAR_BUTTON_COLLAPSE_TEXT";
	public static final String maintoolbarButtonFilterText = "MAINTOOLBAR_BUTTON_FILTER_TEXT";
	public static final String maintoolbarButtonSearchText = "MAINTOOLBAR_BUTTON_SEARCH_TEXT";
	/**
	 * Add and remove brainbutton keys. BRAINBUTTON is a single segment in the value.
	 */
	public static final String maintoolbarButtonAddBrainbuttonText = "MAINTOOLBAR_BUTTON_ADD_BRAINBUTTON_TEXT";
	public static final String maintoolbarButtonRemoveBrainbuttonText = "MAINTOOLBAR_BUTTON_REMOVE_BRAINBUTTON_TEXT";
	public static final String maintoolbarButtonAboutText = "MAINTOOLBAR_BUTTON_ABOUT_TEXT";

	/**
	 * Brainbutton context keys for open, remove and move left or right.
	 */
	public static final String maintoolbarBrainbuttonOpenText = "MAINTOOLBAR_BRAINBUTTON_OPEN_TEXT";
	public static final String maintoolbarBrainbuttonRemoveText = "MAINTOOLBAR_BRAINBUTTON_REMOVE_TEXT";
	public static final String maintoolbarBrainbuttonMoveLeftText = "MAINTOOLBAR_BRAINBUTTON_MOVE_LEFT_TEXT";
	public static final String maintoolbarBrainbuttonMoveRightText = "MAINTOOLBAR_BRAINBUTTON_MOVE_RIGHT_TEXT";
	/**
	 * The unavailable-file removal pair for toolbar buttons. The recent-brain dialog has a
	 * parallel pair.
	 */
	public static final String maintoolbarRemoveBrainbuttonOfUnavailableBrainFileText = "MAINTOOLBAR_REMOVE_BRAINBUTTON_OF_UNAVAILABLE_BRAIN_FILE_TEXT";
	public static final String maintoolbarRemoveBrainbuttonOfUnavailableBrainFileDescription = "MAINTOOLBAR_REMOVE_BRAINBUTTON_OF_UNAVAILABLE_BRAIN_FILE_DESCRIPTION";

	/**
	 * Memory used and free labels for the toolbar.
	 */
	public static final String maintoolbarMemoryUsedText = "MAINTOOLBAR_MEMORY_USED_TEXT";
	public static final String maintoolbarMemoryFreeText = "MAINTOOLBAR_MEMORY_FREE_TEXT";

	/**
	 * Notes tab title key. The notes menus follow under TAB_NOTES_MENU_.
	 */
	public static final String tabNotesText = "TAB_NOTES_TEXT";

	/**
	 * Notes File menu with print and open-in-browser items.
	 */
	public static final String tabNotesMenuFileText = "TAB_NOTES_MENU_FILE_TEXT";
	public static final String tabNotesMenuFilePrintText = "TAB_NOTES_MENU_FILE_PRINT_TEXT";
	public static final String tabNotesMenuFileOpenInBrowserText = "TAB_NOTES_MENU_FILE_OPEN_IN_BROWSER_TEXT";

	/**
	 * Edit, View, Insert, Format, Tools and Table menu headings each have one key.
	 */
	public static final String tabNotesMenuEditText = "TAB_NOTES_MENU_EDIT_TEXT";

	public static final String tabNotesMenuViewText = "TAB_NOTES_MENU_VIEW_TEXT";

	public static final String tabNotesMenuInsertText = "TAB_NOTES_MENU_INSERT_TEXT";
	/**
	 * Insert date and time item. The toolbar has its own key for the same action.
	 */
	public static final String tabNotesMenuInsertDateTimeText = "TAB_NOTES_MENU_INSERT_DATE_TIME_TEXT";

	public static final String tabNotesMenuFormatText = "TAB_NOTES_MENU_FORMAT_TEXT";

	public static final String tabNotesMenuToolsText = "TAB_NOTES_MENU_TOOLS_TEXT";
	/**
	 * Check-spelling item of the notes Tools menu.
	 */
	public static final String tabNotesMenuToolsCheckSpellingText = "TAB_NOTES_MENU_TOOLS_CHECK_SPELLING_TEXT";

	public static final String tabNotesMenuTableText = "TAB_NOTES_MENU_TABLE_TEXT";

	/**
	 * Toolbar insert-date-time key, separate from the menu one.
	 */
	public static final String tabNotesToolbarInsertDateTimeText = "TAB_NOTES_TOOLBAR_INSERT_DATE_TIME_TEXT";

	/**
	 * A single LABEL-suffixed key for tagging a thought.
	 */
	public static final String tagThoughtLabel = "TAG_THOUGHT_LABEL";

	/**
	 * Properties tab keys begin with TAB_PROPERTIES_.
	 */
	public static final String tabPropertiesText = "TAB_PROPERTIES_TEXT";
	public static final String tabPropertiesPrivateText = "TAB_PROPERTIES_PRIVATE_TEXT";
	public static final String tabPropertiesIconText = "TAB_PROPERTIES_ICON_TEXT";
	public static final String tabPropertiesColorText = "TAB_PROPERTIES_COLOR_TEXT";
	/**
	 * Set, select and remove color keys each stand alone.
	 */
	public static final String tabPropertiesSetColorText = "TAB_PROPERTIES_SET_COLOR_TEXT";
	public static final String tabPropertiesSelectColorText = "TAB_PROPERTIES_SELECT_COLOR_TEXT";
	public static final String tabPropertiesRemoveColorText = "TAB_PROPERTIES_REMOVE_COLOR_TEXT";
	/**
	 * Icon help text has two numbered detail entries, DETAILS1 and DETAILS2, that are looked up
	 * separately.
	 */
	public static final String tabPropertiesPasteIconText = "TAB_PROPERTIES_PASTE_ICON_TEXT";
	public static final String tabPropertiesIconHelpText = "TAB_PROPERTIES_ICON_HELP_TEXT";
	public static final String tabPropertiesIconHelpDetails1Text = "TAB_PROPERTIES_ICON_HELP_DETAILS1_TEXT";
	public static final String tabPropertiesIconHelpDetails2Text = "TAB_PROPERTIES_ICON_HELP_DETAILS2_TEXT";
	public static final String tabPropertiesRemoveIconText = "TAB_PROPERTIES_REMOVE_ICON_TEXT";
	/**
	 * Type, super type, edit, delete, confirm-delete and new or create type keys.
	 */
	public static final String tabPropertiesTypeText = "TAB_PROPERTIES_TYPE_TEXT";
	public static final String tabPropertiesSuperTypeText = "TAB_PROPERTIES_SUPER_TYPE_TEXT";
	public static final String tabPropertiesEditTypeText = "TAB_PROPERTIES_EDIT_TYPE_TEXT";
	public static final String tabPropertiesDeleteTypeText = "TAB_PROPERTIES_DELETE_TYPE_TEXT";
	/**
	 * Confirm-delete-type has a text and description pair inside the properties tab group.
	 */
	public static final String tabPropertiesConfirmDeleteTypeText = "TAB_PROPERTIES_CONFIRM_DELETE_TYPE_TEXT";
	public static final String tabPropertiesConfirmDeleteTypeDescription = "TAB_PROPERTIES_CONFIRM_DELETE_TYPE_DESCRIPTION";
	public static final String tabPropertiesNewTypeText = "TAB_PROPERTIES_NEW_TYPE_TEXT";
	public static final String tabPropertiesCreateTypeText = "TAB_PROPERTIES_CREATE_TYPE_TEXT";
	public static final String tabPropertiesCreateTypeDescription = "TAB_PROPERTIES_CREATE_TYPE_DESCRIPTION";
	/**
	 * Unnamed-type label. The link properties dialog has its own unnamed-type key.
	 */
	public static final String tabPropertiesUnnamedTypeText = "TAB_PROPERTIES_UNNAMED_TYPE_TEXT";
	public static final String tabPropertiesLabelText = "TAB_PROPERTIES_LABEL_TEXT";
	public static final String tabPropertiesTagsText = "TAB_PROPERTIES_TAGS_TEXT";
	
	
	// Properties tab keys
	
	public static final String tabPropertiesInvalidFolderText = "TAB_PROPERTIES_INVALID_FOLDER_TEXT";
	/**
	 * Add-attachment and swap name-and-label keys are interleaved, and the add description follows
	 * after swap.
	 */
	public static final String tabPropertiesAddAttachmentText = "TAB_PROPERTIES_ADD_ATTACHMENT_TEXT";
	public static final String tabPropertiesSwapNameAndLabelText = "TAB_PROPERTIES_SWAP_NAME_AND_LABEL_TEXT";
	public static final String tabPropertiesAddAttachmentDescription = "TAB_PROPERTIES_ADD_ATTACHMENT_DESCRIPTION";
	/**
	 * Description keys for attachment actions in the properties tab. They have no text halves
	 * here.
	 */
	public static final String tabPropertiesOpenThoughtFolderDescription = "TAB_PROPERTIES_OPEN_THOUGHT_FOLDER_DESCRIPTION";
	public static final String tabPropertiesOpenAttachmentDescription = "TAB_PROPERTIES_OPEN_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesDeleteAttachmentDescription = "TAB_PROPERTIES_DELETE_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesCopyAttachmentDescription = "TAB_PROPERTIES_COPY_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesCutAttachmentDescription = "TAB_PROPERTIES_CUT_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesPasteAttachmentDescription = "TAB_PROPERTIES_PASTE_ATTACHMENT_DESCRIPTION";
	/**
	 * Attachment table column headers, one key per column.
	 */
	public static final String tabPropertiesAttachmentTableNameColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_NAME_COLUMN_TEXT";
	public static final String tabPropertiesAttachmentTableSizeColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_SIZE_COLUMN_TEXT";
	public static final String tabPropertiesAttachmentTableTypeColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_TYPE_COLUMN_TEXT";
	public static final String tabPropertiesAttachmentTableModifiedColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_MODIFIED_COLUMN_TEXT";
	public static final String tabPropertiesAttachmentTableLocationColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_LOCATION_COLUMN_TEXT";
	/**
	 * Size format and KB unit are separate entries; combining them is left to the caller.
	 */
	public static final String tabPropertiesAttachmentSizeFormatText = "TAB_PROPERTIES_ATTACHMENT_SIZE_FORMAT_TEXT";
	public static final String tabPropertiesAttachmentSizeKbText = "TAB_PROPERTIES_ATTACHMENT_SIZE_KB_TEXT";
	/**
	 * Label key for internal attachments in the properties tab.
	 */
	public static final String tabPropertiesAttachmentInternalText = "TAB_PROPERTIES_ATTACHMENT_INTERNAL_TEXT";
	
	
	// Tags tab keys

	public static final String tabTagsText = "TAB_TAGS_TEXT";
	/**
	 * Tags tab: create button, create dialog title and description.
	 */
	public static final String tabTagsCreateButtonText = "TAB_TAGS_CREATE_BUTTON_TEXT";
	public static final String tabTagsCreateDialogTitle = "TAB_TAGS_CREATE_DIALOG_TITLE";
	public static final String tabTagsCreateDialogDescription = "TAB_TAGS_CREATE_DIALOG_DESCRIPTION";
	/**
	 * Tag properties dialog keys for name, visible, set color, set tag color and remove color.
	 */
	public static final String tabTagsPropertiesButtonText = "TAB_TAGS_PROPERTIES_BUTTON_TEXT";
	public static final String tabTagsPropertiesDialogTitle = "TAB_TAGS_PROPERTIES_DIALOG_TITLE";
	public static final String tabTagsPropertiesDialogNameText = "TAB_TAGS_PROPERTIES_DIALOG_NAME_TEXT";
	public static final String tabTagsPropertiesDialogVisibleText = "TAB_TAGS_PROPERTIES_DIALOG_VISIBLE_TEXT";
	public static final String tabTagsPropertiesDialogSetColorText = "TAB_TAGS_PROPERTIES_DIALOG_SET_COLOR_TEXT";
	public static final String tabTagsPropertiesDialogSetTagColorText = "TAB_TAGS_PROPERTIES_DIALOG_SET_TAG_COLOR_TEXT";
	public static final String tabTagsPropertiesDialogRemoveColorText = "TAB_TAGS_PROPERTIES_DIALOG_REMOVE_COLOR_TEXT";
	/**
	 * Shown when a tag name is already in use.
	 */
	public static final String tabTagsTagAlreadyExistsText = "TAB_TAGS_TAG_ALREADY_EXISTS_TEXT";
	/**
	 * The delete button plus two numbered confirm-delete text entries.
	 */
	public static final String tabTagsDeleteButtonText = "TAB_TAGS_DELETE_BUTTON_TEXT";
	public static final String tabTagsConfirmDeleteText1 = "TAB_TAGS_CONFIRM_DELETE_TEXT1";
	public static final String tabTagsConfirmDeleteText2 = "TAB_TAGS_CONFIRM_DELETE_TEXT2";
	/**
	 * Convert between tag and thought, and delete actions in the tags tab.
	 */
	public static final String tabTagsConvertTagToThoughtText = "TAB_TAGS_CONVERT_TAG_TO_THOUGHT_TEXT";
	public static final String tabTagsDeleteTagText = "TAB_TAGS_DELETE_TAG_TEXT";
	public static final String tabTagsConvertThoughtToTagText = "TAB_TAGS_CONVERT_THOUGHT_TO_TAG_TEXT";
	public static final String tabTagsConvertThoughtToTagDescription = "TAB_TAGS_CONVERT_THOUGHT_TO_TAG_DESCRIPTION";
	public static final String tabTagsDeleteThoughtText = "TAB_TAGS_DELETE_THOUGHT_TEXT";
	

	// Details Tab Keys
	
	public static final String tabDetailsText = "TAB_DETAILS_TEXT";
	/**
	 * Details tab keys: modified, size with its format and KB parts, created, internal id and
	 * GUID.
	 */
	public static final String tabDetailsModifiedText = "TAB_DETAILS_MODIFIED_TEXT";
	public static final String tabDetailsSizeText = "TAB_DETAILS_SIZE_TEXT";
	public static final String tabDetailsSizeFormatText = "TAB_DETAILS_SIZE_FORMAT_TEXT";
	public static final String tabDetailsSizeKbText = "TAB_DETAILS_SIZE_KB_TEXT";
	public static final String tabDetailsCreatedText = "TAB_DETAILS_CREATED_TEXT";
	public static final String tabDetailsInternalIdText = "TAB_DETAILS_INTERNAL_ID_TEXT";
	public static final String tabDetailsGuidText = "TAB_DETAILS_GUID_TEXT";
	
	
	// Search tab keys
	
	public static final String tabSearchText = "TAB_SEARCH_TEXT";
	/**
	 * Search tab labels for label, tags and event fields.
	 */
	public static final String tabSearchLabelText = "TAB_SEARCH_LABEL_TEXT";
	public static final String tabSearchTagsText = "TAB_SEARCH_TAGS_TEXT";
	public static final String tabSearchEventText = "TAB_SEARCH_EVENT_TEXT";
	/**
	 * Three priority level keys for search results.
	 */
	public static final String tabSearchLowPriorityText = "TAB_SEARCH_LOW_PRIORITY_TEXT";
	public static final String tabSearchNormalPriorityText = "TAB_SEARCH_NORMAL_PRIORITY_TEXT";
	public static final String tabSearchHighPriorityText = "TAB_SEARCH_HIGH_PRIORITY_TEXT";
	/**
	 * Link label, last modified, date, size, bytes, KB and score labels.
	 */
	public static final String tabSearchLinkLabelText = "TAB_SEARCH_LINK_LABEL_TEXT";
	public static final String tabSearchLastModifiedText = "TAB_SEARCH_LAST_MODIFIED_TEXT";
	public static final String tabSearchDateText = "TAB_SEARCH_DATE_TEXT";
	public static final String tabSearchSizeText = "TAB_SEARCH_SIZE_TEXT";
	public static final String tabSearchBytesText = "TAB_SEARCH_BYTES_TEXT";
	public static final String tabSearchKbText = "TAB_SEARCH_KB_TEXT";
	public static final String tabSearchScoreText = "TAB_SEARCH_SCORE_TEXT";
	/**
	 * Advanced-search and under-active search tab keys.
	 */
	public static final String tabSearchAdvancedSearchText = "TAB_SEARCH_ADVANCED_SEARCH_TEXT";
	public static final String tabSearchUnderActiveText = "TAB_SEARCH_UNDER_ACTIVE_TEXT";
	/**
	 * Clear-results and page navigation keys.
	 */
	public static final String tabSearchClearResultsText = "TAB_SEARCH_CLEAR_RESULTS_TEXT";
	public static final String tabSearchPreviousPageText = "TAB_SEARCH_PREVIOUS_PAGE_TEXT";
	public static final String tabSearchNextPageText = "TAB_SEARCH_NEXT_PAGE_TEXT";
	/**
	 * Page, to and of are separate fragments; combining them with page numbers happens outside
	 * this class.
	 */
	public static final String tabSearchPageText = "TAB_SEARCH_PAGE_TEXT";
	public static final String tabSearchToText = "TAB_SEARCH_TO_TEXT";
	public static final String tabSearchOfText = "TAB_SEARCH_OF_TEXT";
	/**
	 * Only and in-selection fragments for the search tab.
	 */
	public static final String tabSearchOnlyText = "TAB_SEARCH_ONLY_TEXT";
	public static final String tabSearchInSelectionText = "TAB_SEARCH_IN_SELECTION_TEXT";
	/**
	 * Sort keys; relevance and date modified are the two orders named here.
	 */
	public static final String tabSearchSortText = "TAB_SEARCH_SORT_TEXT";
	public static final String tabSearchRelevanceText = "TAB_SEARCH_RELEVANCE_TEXT";
	public static final String tabSearchDateModifiedText = "TAB_SEARCH_DATE_MODIFIED_TEXT";
	/**
	 * Results heading, did-you-mean, skipped, synonym and similar-terms keys.
	 */
	public static final String tabSearchSearchResultsForText = "TAB_SEARCH_SEARCH_RESULTS_FOR_TEXT";
	public static final String tabSearchDidYouMeanText = "TAB_SEARCH_DID_YOU_MEAN_TEXT";
	public static final String tabSearchSkippedTermsText = "TAB_SEARCH_SKIPPED_TERMS_TEXT";
	public static final String tabSearchSynonymTermsText = "TAB_SEARCH_SYNONYM_TERMS_TEXT";
	public static final String tabSearchSimilarTermsText = "TAB_SEARCH_SIMILAR_TERMS_TEXT";
	/**
	 * Results, thoughts and content labels. Content has MAC and CAM variants on the next lines.
	 */
	public static final String tabSearchResultsText = "TAB_SEARCH_RESULTS_TEXT";
	public static final String tabSearchThoughtsText = "TAB_SEARCH_THOUGHTS_TEXT";
	public static final String tabSearchContentText = "TAB_SEARCH_CONTENT_TEXT";
	public static final String tabSearchMacContentText = "TAB_SEARCH_MAC_CONTENT_TEXT";
	public static final String tabSearchCamContentText = "TAB_SEARCH_CAM_CONTENT_TEXT";
	/**
	 * Searching-state key.
	 */
	public static final String tabSearchSearchingText = "TAB_SEARCH_SEARCHING_TEXT";
	/**
	 * The no-search-run and no-results pairs.
	 */
	public static final String tabSearchNoSearchHasBeenRunText = "TAB_SEARCH_NO_SEARCH_HAS_BEEN_RUN_TEXT";
	public static final String tabSearchNoSearchHasBeenRunDescription = "TAB_SEARCH_NO_SEARCH_HAS_BEEN_RUN_DESCRIPTION";
	public static final String tabSearchNoResultsFoundText = "TAB_SEARCH_NO_RESULTS_FOUND_TEXT";
	public static final String tabSearchNoResultsFoundDescription = "TAB_SEARCH_NO_RESULTS_FOUND_DESCRIPTION";
	/**
	 * Error and warning labels for the search tab.
	 */
	public static final String tabSearchErrorText = "TAB_SEARCH_ERROR_TEXT";
	public static final String tabSearchWarningText = "TAB_SEARCH_WARNING_TEXT";
	
	
	// Reports tab keys
	
	public static final String tabReportsText = "TAB_REPORTS_TEXT";
	/**
	 * Reports tab: the all-thoughts pair.
	 */
	public static final String tabReportsAllText = "TAB_REPORTS_ALL_TEXT";
	public static final String tabReportsAllDescription = "TAB_REPORTS_ALL_DESCRIPTION";
	/**
	 * Types report heading with an untyped pair and a per-type description key.
	 */
	public static final String tabReportsTypesText = "TAB_REPORTS_TYPES_TEXT";
	public static final String tabReportsTypesUntypedText = "TAB_REPORTS_TYPES_UNTYPED_TEXT";
	public static final String tabReportsTypesUntypedDescription = "TAB_REPORTS_TYPES_UNTYPED_DESCRIPTION";
	public static final String tabReportsTypesTypeDescription = "TAB_REPORTS_TYPES_TYPE_DESCRIPTION";
	/**
	 * Tags report heading with an untagged pair and a per-tag description key.
	 */
	public static final String tabReportsTagsText = "TAB_REPORTS_TAGS_TEXT";
	public static final String tabReportsTagsUntaggedText = "TAB_REPORTS_TAGS_UNTAGGED_TEXT";
	public static final String tabReportsTagsUntaggedDescription = "TAB_REPORTS_TAGS_UNTAGGED_DESCRIPTION";
	public static final String tabReportsTagsTagDescription = "TAB_REPORTS_TAGS_TAG_DESCRIPTION";
	/**
	 * Attachment report pairs for none, at least one, internal, external and URL.
	 */
	public static final String tabReportsAttachmentsText = "TAB_REPORTS_ATTACHMENTS_TEXT";
	public static final String tabReportsAttachmentsNoAttachmentsText = "TAB_REPORTS_ATTACHMENTS_NO_ATTACHMENTS_TEXT";
	public static final String tabReportsAttachmentsNoAttachmentsDescription = "TAB_REPORTS_ATTACHMENTS_NO_ATTACHMENTS_DESCRIPTION";
	public static final String tabReportsAttachmentsAtLeastOneAttachmentText = "TAB_REPORTS_ATTACHMENTS_AT_LEAST_ONE_ATTACHMENT_TEXT";
	public static final String tabReportsAttachmentsAtLeastOneAttachmentDescription = "TAB_REPORTS_ATTACHMENTS_AT_LEAST_ONE_ATTACHMENT_DESCRIPTION";
	public static final String tabReportsAttachmentsInternalAttachmentsText = "TAB_REPORTS_ATTACHMENTS_INTERNAL_ATTACHMENTS_TEXT";
	public static final String tabReportsAttachmentsInternalAttachmentsDescription = "TAB_REPORTS_ATTACHMENTS_INTERNAL_ATTACHMENTS_DESCRIPTION";
	public static final String tabReportsAttachmentsExternalAttachmentsText = "TAB_REPORTS_ATTACHMENTS_EXTERNAL_ATTACHMENTS_TEXT";
	public static final String tabReportsAttachmentsExternalAttachmentsDescription = "TAB_REPORTS_ATTACHMENTS_EXTERNAL_ATTACHMENTS_DESCRIPTION";
	public static final String tabReportsAttachmentsUrlAttachmentsText = "TAB_REPORTS_ATTACHMENTS_URL_ATTACHMENTS_TEXT";
	public static final String tabReportsAttachmentsUrlAttachmentsDescription = "TAB_REPORTS_ATTACHMENTS_URL_ATTACHMENTS_DESCRIPTION";
	/**
	 * A per-attachment description key closing the attachment report group.
	 */
	public static final String tabReportsAttachmentsAttachmentDescription = "TAB_REPORTS_ATTACHMENTS_ATTACHMENT_DESCRIPTION";
	/**
	 * Special reports heading with orphan, parentless, public, private, with-notes and broken-URL
	 * pairs.
	 */
	public static final String tabReportsSpecialText = "TAB_REPORTS_SPECIAL_TEXT";
	public static final String tabReportsSpecialOrphanThoughtsText = "TAB_REPORTS_SPECIAL_ORPHAN_THOUGHTS_TEXT";
	public static final String tabReportsSpecialOrphanThoughtsDescription = "TAB_REPORTS_SPECIAL_ORPHAN_THOUGHTS_DESCRIPTION";
	public static final String tabReportsSpecialParentlessThoughtsText = "TAB_REPORTS_SPECIAL_PARENTLESS_THOUGHTS_TEXT";
	public static final String tabReportsSpecialParentlessThoughtsDescription = "TAB_REPORTS_SPECIAL_PARENTLESS_THOUGHTS_DESCRIPTION";
	public static final String tabReportsSpecialPublicThoughtsText = "TAB_REPORTS_SPECIAL_PUBLIC_THOUGHTS_TEXT";
	public static final String tabReportsSpecialPublicThoughtsDescription = "TAB_REPORTS_SPECIAL_PUBLIC_THOUGHTS_DESCRIPTION";
	public static final String tabReportsSpecialPrivateThoughtsText = "TAB_REPORTS_SPECIAL_PRIVATE_THOUGHTS_TEXT";
	public static final String tabReportsSpecialPrivateThoughtsDescription = "TAB_REPORTS_SPECIAL_PRIVATE_THOUGHTS_DESCRIPTION";
	public static final String tabReportsSpecialThoughtsWithNotesText = "TAB_REPORTS_SPECIAL_THOUGHTS_WITH_NOTES_TEXT";
	public static final String tabReportsSpecialThoughtsWithNotesDescription = "TAB_REPORTS_SPECIAL_THOUGHTS_WITH_NOTES_DESCRIPTION";
	public static final String tabReportsSpecialBrokenUrlAttachmentsText = "TAB_REPORTS_SPECIAL_BROKEN_URL_ATTACHMENTS_TEXT";
	public static final String tabReportsSpecialBrokenUrlAttachmentsDescription = "TAB_REPORTS_SPECIAL_BROKEN_URL_ATTACHMENTS_DESCRIPTION";
	/**
	 * Custom report keys: new, update, save, save as, load and manage.
	 */
	public static final String tabReportsCustomText = "TAB_REPORTS_CUSTOM_TEXT";
	public static final String tabReportsCustomCustomReportText = "TAB_REPORTS_CUSTOM_CUSTOM_REPORT_TEXT";
	public static final String tabReportsCustomNewCustomReportDescription = "TAB_REPORTS_CUSTOM_NEW_CUSTOM_REPORT_DESCRIPTION";
	public static final String tabReportsCustomUpdateCustomReportDescription = "TAB_REPORTS_CUSTOM_UPDATE_CUSTOM_REPORT_DESCRIPTION";
	public static final String tabReportsCustomSaveCustomReportText = "TAB_REPORTS_CUSTOM_SAVE_CUSTOM_REPORT_TEXT";
	public static final String tabReportsCustomSaveCustomReportDescription = "TAB_REPORTS_CUSTOM_SAVE_CUSTOM_REPORT_DESCRIPTION";
	public static final String tabReportsCustomSaveCustomReportAsText = "TAB_REPORTS_CUSTOM_SAVE_CUSTOM_REPORT_AS_TEXT";
	public static final String tabReportsCustomSaveCustomReportAsDescription = "TAB_REPORTS_CUSTOM_SAVE_CUSTOM_REPORT_AS_DESCRIPTION";
	public static final String tabReportsCustomLoadCustomReportText = "TAB_REPORTS_CUSTOM_LOAD_CUSTOM_REPORT_TEXT";
	public static final String tabReportsCustomLoadCustomReportDescription = "TAB_REPORTS_CUSTOM_LOAD_CUSTOM_REPORT_DESCRIPTION";
	public static final String tabReportsCustomManageSavedReportsText = "TAB_REPORTS_CUSTOM_MANAGE_SAVED_REPORTS_TEXT";
	public static final String tabReportsCustomManageSavedReportsDescription = "TAB_REPORTS_CUSTOM_MANAGE_SAVED_REPORTS_DESCRIPTION";
	/**
	 * Date filter pairs for all, activated, modified and created, plus a to fragment.
	 */
	public static final String tabReportsDateAllText = "TAB_REPORTS_DATE_ALL_TEXT";
	public static final String tabReportsDateAllDescription = "TAB_REPORTS_DATE_ALL_DESCRIPTION";
	public static final String tabReportsDateActivatedText = "TAB_REPORTS_DATE_ACTIVATED_TEXT";
	public static final String tabReportsDateActivatedDescription = "TAB_REPORTS_DATE_ACTIVATED_DESCRIPTION";
	public static final String tabReportsDateModifiedText = "TAB_REPORTS_DATE_MODIFIED_TEXT";
	public static final String tabReportsDateModifiedDescription = "TAB_REPORTS_DATE_MODIFIED_DESCRIPTION";
	public static final String tabReportsDateCreatedText = "TAB_REPORTS_DATE_CREATED_TEXT";
	public static final String tabReportsDateCreatedDescription = "TAB_REPORTS_DATE_CREATED_DESCRIPTION";
	public static final String tabReportsDateToText = "TAB_REPORTS_DATE_TO_TEXT";
	/**
	 * Sort heading with name, activated, modified, created and activity pairs.
	 */
	public static final String tabReportsSortText = "TAB_REPORTS_SORT_TEXT";
	public static final String tabReportsSortNameText = "TAB_REPORTS_SORT_NAME_TEXT";
	public static final String tabReportsSortNameDescription = "TAB_REPORTS_SORT_NAME_DESCRIPTION";
	public static final String tabReportsSortActivatedText = "TAB_REPORTS_SORT_ACTIVATED_TEXT";
	public static final String tabReportsSortActivatedDescription = "TAB_REPORTS_SORT_ACTIVATED_DESCRIPTION";
	public static final String tabReportsSortModifiedText = "TAB_REPORTS_SORT_MODIFIED_TEXT";
	public static final String tabReportsSortModifiedDescription = "TAB_REPORTS_SORT_MODIFIED_DESCRIPTION";
	public static final String tabReportsSortCreatedText = "TAB_REPORTS_SORT_CREATED_TEXT";
	public static final String tabReportsSortCreatedDescription = "TAB_REPORTS_SORT_CREATED_DESCRIPTION";
	public static final String tabReportsSortActivityText = "TAB_REPORTS_SORT_ACTIVITY_TEXT";
	public static final String tabReportsSortActivityDescription = "TAB_REPORTS_SORT_ACTIVITY_DESCRIPTION";
	/**
	 * Refresh pair and thoughts label for the reports tab.
	 */
	public static final String tabReportsRefreshText = "TAB_REPORTS_REFRESH_TEXT";
	public static final String tabReportsRefreshDescription = "TAB_REPORTS_REFRESH_DESCRIPTION";
	public static final String tabReportsThoughtsText = "TAB_REPORTS_THOUGHTS_TEXT";
	/**
	 * Previous and next page pairs for reports.
	 */
	public static final String tabReportsPreviousPageText = "TAB_REPORTS_PREVIOUS_PAGE_TEXT";
	public static final String tabReportsPreviousPageDescription = "TAB_REPORTS_PREVIOUS_PAGE_DESCRIPTION";
	public static final String tabReportsNextPageText = "TAB_REPORTS_NEXT_PAGE_TEXT";
	public static final String tabReportsNextPageDescription = "TAB_REPORTS_NEXT_PAGE_DESCRIPTION";
	/**
	 * Type filter choices, each a text-only key.
	 */
	public static final String tabReportsTypeAllText = "TAB_REPORTS_TYPE_ALL_TEXT";
	public static final String tabReportsTypeOrphanText = "TAB_REPORTS_TYPE_ORPHAN_TEXT";
	public static final String tabReportsTypeParentlessText = "TAB_REPORTS_TYPE_PARENTLESS_TEXT";
	public static final String tabReportsTypeWithNotesText = "TAB_REPORTS_TYPE_WITH_NOTES_TEXT";
	public static final String tabReportsTypeBrokenUrlText = "TAB_REPORTS_TYPE_BROKEN_URL_TEXT";
	public static final String tabReportsTypePrivateText = "TAB_REPORTS_TYPE_PRIVATE_TEXT";
	public static final String tabReportsTypePublicText = "TAB_REPORTS_TYPE_PUBLIC_TEXT";
	public static final String tabReportsTypeUntypedText = "TAB_REPORTS_TYPE_UNTYPED_TEXT";
	/**
	 * Tag and attachment filter choices. TYPE1 and TYPE2 are numbered entries looked up
	 * separately.
	 */
	public static final String tabReportsTagAllText = "TAB_REPORTS_TAG_ALL_TEXT";
	public static final String tabReportsAttachmentAllText = "TAB_REPORTS_ATTACHMENT_ALL_TEXT";
	public static final String tabReportsAttachmentNoText = "TAB_REPORTS_ATTACHMENT_NO_TEXT";
	public static final String tabReportsAttachmentAtLeastOneText = "TAB_REPORTS_ATTACHMENT_AT_LEAST_ONE_TEXT";
	public static final String tabReportsAttachmentInternalText = "TAB_REPORTS_ATTACHMENT_INTERNAL_TEXT";
	public static final String tabReportsAttachmentExternalText = "TAB_REPORTS_ATTACHMENT_EXTERNAL_TEXT";
	public static final String tabReportsAttachmentUrlsText = "TAB_REPORTS_ATTACHMENT_URLS_TEXT";
	public static final String tabReportsAttachmentType1Text = "TAB_REPORTS_ATTACHMENT_TYPE1_TEXT";
	public static final String tabReportsAttachmentType2Text = "TAB_REPORTS_ATTACHMENT_TYPE2_TEXT";
	/**
	 * Date-from fragments, one per date field.
	 */
	public static final String tabReportsDateActivatedFromText = "TAB_REPORTS_DATE_ACTIVATED_FROM_TEXT";
	public static final String tabReportsDateModifiedFromText = "TAB_REPORTS_DATE_MODIFIED_FROM_TEXT";
	public static final String tabReportsDateCreatedFromText = "TAB_REPORTS_DATE_CREATED_FROM_TEXT";
	/**
	 * Sort-by-date and activity-level labels, separate from the sort pairs above.
	 */
	public static final String tabReportsSortDateActivatedText = "TAB_REPORTS_SORT_DATE_ACTIVATED_TEXT";
	public static final String tabReportsSortDateModifiedText = "TAB_REPORTS_SORT_DATE_MODIFIED_TEXT";
	public static final String tabReportsSortDateCreatedText = "TAB_REPORTS_SORT_DATE_CREATED_TEXT";
	public static final String tabReportsSortActivityLevelText = "TAB_REPORTS_SORT_ACTIVITY_LEVEL_TEXT";
	/**
	 * Refresh-report and singular thought labels.
	 */
	public static final String tabReportsRefreshReportText = "TAB_REPORTS_REFRESH_REPORT_TEXT";
	public static final String tabReportsThoughtText = "TAB_REPORTS_THOUGHT_TEXT";
	
	
	// Calendar Tab Keys
	
	public static final String tabCalendarText = "TAB_CALENDAR_TEXT";
	/**
	 * Calendar tab event, date and time labels.
	 */
	public static final String tabCalendarEventText = "TAB_CALENDAR_EVENT_TEXT";
	public static final String tabCalendarDateText = "TAB_CALENDAR_DATE_TEXT";
	public static final String tabCalendarTimeText = "TAB_CALENDAR_TIME_TEXT";
	/**
	 * Duration choice keys. The number in each key is part of its name; nothing here computes a
	 * duration from it.
	 */
	public static final String tabCalendar5MinutesText = "TAB_CALENDAR_5_MINUTES_TEXT";
	public static final String tabCalendar15MinutesText = "TAB_CALENDAR_15_MINUTES_TEXT";
	public static final String tabCalendar30MinutesText = "TAB_CALENDAR_30_MINUTES_TEXT";
	public static final String tabCalendar1HourText = "TAB_CALENDAR_1_HOUR_TEXT";
	public static final String tabCalendar2HoursText = "TAB_CALENDAR_2_HOURS_TEXT";
	public static final String tabCalendar4HoursText = "TAB_CALENDAR_4_HOURS_TEXT";
	public static final String tabCalendar8HoursText = "TAB_CALENDAR_8_HOURS_TEXT";
	/**
	 * Day-count keys; only 1_DAY uses DAY without a count prefix in the same form as the others.
	 */
	public static final String tabCalendar1DayText = "TAB_CALENDAR_1_DAY_TEXT";
	public static final String tabCalendar2DayText = "TAB_CALENDAR_2_DAY_TEXT";
	public static final String tabCalendar3DayText = "TAB_CALENDAR_3_DAY_TEXT";
	public static final String tabCalendar4DayText = "TAB_CALENDAR_4_DAY_TEXT";
	
	
	// Reminder keys

	public static final String deleteReminder = "DELETE_REMINDER";
	/**
	 * Confirmation key for deleting a reminder; its prompt partner is DELETE_REMINDER.
	 */
	public static final String deleteReminderConfirmation = "DELETE_REMINDER_CONFIRMATION";

	/**
	 * Reminder window button keys for dismiss, dismiss all and snooze, plus the snooze label.
	 */
	public static final String reminderDismissButton = "REMINDER_DISMISS_BUTTON";
	public static final String reminderDismissButtonAll = "REMINDER_DISMISS_BUTTON_ALL";
	public static final String reminderSnoozeLabel = "REMINDER_SNOOZE_LABEL";
	public static final String reminderSnoozeButton = "REMINDER_SNOOZE_BUTTON";

	/**
	 * Reminder table column headers: thought, event, status, due date and time.
	 */
	public static final String reminderTableColumnThought = "REMINDER_TABLE_COLUMN_THOUGHT";
	public static final String reminderTableColumnEvent = "REMINDER_TABLE_COLUMN_EVENT";
	public static final String reminderTableColumnStatus = "REMINDER_TABLE_COLUMN_STATUS";
	public static final String reminderTableColumnDueDate = "REMINDER_TABLE_COLUMN_DUE_DATE";
	public static final String reminderTableColumnTime = "REMINDER_TABLE_COLUMN_TIME";
	
	/**
	 * Reminder window title and due-today text.
	 */
	public static final String reminderTitle = "REMINDER_TITLE";
	public static final String reminderDueToday = "REMINDER_DUE_TODAY";
	/**
	 * Overdue wording comes in one and X forms for days, weeks and months. The years group has
	 * only the X form. Choosing a form and filling in X happen outside this class.
	 */
	public static final String reminderOneDayPastDue = "REMINDER_ONE_DAY_PAST_DUE";
	public static final String reminderXDaysPastDue = "REMINDER_X_DAYS_PAST_DUE";
	public static final String reminderOneWeekPastDue = "REMINDER_ONE_WEEK_PAST_DUE";
	public static final String reminderXWeeksPastDue = "REMINDER_X_WEEKS_PAST_DUE";

	/**
	 * Month forms of the overdue text.
	 */
	public static final String reminderOneMonthPastDue = "REMINDER_ONE_MONTH_PAST_DUE";
	public static final String reminderXMonthsPastDue = "REMINDER_X_MONTHS_PAST_DUE";
	public static final String reminderXYearsPastDue = "REMINDER_X_YEARS_PAST_DUE";

	/**
	 * Opening and closing status texts for the no-brain panel.
	 */
	public static final String panelNobrainOpeningBrainText = "PANEL_NOBRAIN_OPENING_BRAIN_TEXT";
	public static final String panelNobrainClosingBrainText = "PANEL_NOBRAIN_CLOSING_BRAIN_TEXT";

	/**
	 * Welcome dialog keys.
	 */
	public static final String dialogWelcomeWelcomeToText = "DIALOG_WELCOME_WELCOME_TO_TEXT";
	public static final String dialogWelcomeOpenBrainText = "DIALOG_WELCOME_OPEN_BRAIN_TEXT";
	public static final String dialogWelcomeCreateBrainText = "DIALOG_WELCOME_CREATE_BRAIN_TEXT";
	public static final String dialogWelcomeViewHelpText = "DIALOG_WELCOME_VIEW_HELP_TEXT";

	/**
	 * New-brain dialog title, location and select-location keys.
	 */
	public static final String dialogNewBrainText = "DIALOG_NEW_BRAIN_TEXT";
	public static final String dialogNewBrainLocationText = "DIALOG_NEW_BRAIN_LOCATION_TEXT";
	public static final String dialogNewBrainSelectLocationText = "DIALOG_NEW_BRAIN_SELECT_LOCATION_TEXT";

	/**
	 * Open-brain dialog title and file filters, one filter key per import format.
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
	 * Convert-brain and open-converted-brain pairs.
	 */
	public static final String dialogOpenBrainConvertBrainText = "DIALOG_OPEN_BRAIN_CONVERT_BRAIN_TEXT";
	public static final String dialogOpenBrainConvertBrainDescription = "DIALOG_OPEN_BRAIN_CONVERT_BRAIN_DESCRIPTION";
	public static final String dialogOpenBrainOpenConvertedBrainText = "DIALOG_OPEN_BRAIN_OPEN_CONVERTED_BRAIN_TEXT";
	public static final String dialogOpenBrainOpenConvertedBrainDescription = "DIALOG_OPEN_BRAIN_OPEN_CONVERTED_BRAIN_DESCRIPTION";

	/**
	 * Rename-brain dialog pair and a failure text key.
	 */
	public static final String dialogRenameBrainText = "DIALOG_RENAME_BRAIN_TEXT";
	public static final String dialogRenameBrainDescription = "DIALOG_RENAME_BRAIN_DESCRIPTION";
	public static final String dialogRenameBrainFileAndFolderCouldNotBeRenamedText = "DIALOG_RENAME_BRAIN_FILE_AND_FOLDER_COULD_NOT_BE_RENAMED_TEXT";

	/**
	 * Brainzip dialog keys: title, folder, replace prompt and progress steps.
	 */
	public static final String dialogBrainzipText = "DIALOG_BRAINZIP_TEXT";
	public static final String dialogBrainzipFolder = "DIALOG_BRAINZIP_FOLDER";
	public static final String dialogBrainzipReplaceExistingBrainzipText = "DIALOG_BRAINZIP_REPLACE_EXISTING_BRAINZIP_TEXT";
	public static final String dialogBrainzipReplaceExistingBrainzipDescription = "DIALOG_BRAINZIP_REPLACE_EXISTING_BRAINZIP_DESCRIPTION";
	public static final String dialogBrainzipCreatingBrainzipText = "DIALOG_BRAINZIP_CREATING_BRAINZIP_TEXT";
	public static final String dialogBrainzipExtractingBrainzipText = "DIALOG_BRAINZIP_EXTRACTING_BRAINZIP_TEXT";
	public static final String dialogBrainzipExtractingFilesText = "DIALOG_BRAINZIP_EXTRACTING_FILES_TEXT";
	/**
	 * Error, temporary-folder, preparing and name-not-found texts for brainzip handling.
	 */
	public static final String dialogBrainzipErrorExtractingBrainzipText = "DIALOG_BRAINZIP_ERROR_EXTRACTING_BRAINZIP_TEXT";
	public static final String dialogBrainzipTemporaryFolderCouldNotBeDeletedText = "DIALOG_BRAINZIP_TEMPORARY_FOLDER_COULD_NOT_BE_DELETED_TEXT";
	public static final String dialogBrainzipPreparingBrainFilesText = "DIALOG_BRAINZIP_PREPARING_BRAIN_FILES_TEXT";
	public static final String dialogBrainzipBrainNameCouldNotBeFoundText = "DIALOG_BRAINZIP_BRAIN_NAME_COULD_NOT_BE_FOUND_TEXT";
	/**
	 * Brainzip conflict and cancel texts.
	 */
	public static final String dialogBrainzipCurrentlyOpenBrainIsInTheWayText = "DIALOG_BRAINZIP_CURRENTLY_OPEN_BRAIN_IS_IN_THE_WAY_TEXT";
	public static final String dialogBrainzipBrainAlreadyExistsText = "DIALOG_BRAINZIP_BRAIN_ALREADY_EXISTS_TEXT";
	public static final String dialogBrainzipOperationCanceledText = "DIALOG_BRAINZIP_OPERATION_CANCELED_TEXT";
	public static final String dialogBrainzipDeletingExistingBrainText = "DIALOG_BRAINZIP_DELETING_EXISTING_BRAIN_TEXT";
	public static final String dialogBrainzipBrainzipWasNotExtractedText = "DIALOG_BRAINZIP_BRAINZIP_WAS_NOT_EXTRACTED_TEXT";
	public static final String dialogBrainzipRemovingTemporaryFilesText = "DIALOG_BRAINZIP_REMOVING_TEMPORARY_FILES_TEXT";
	/**
	 * The field name and the key differ here: the value reads
	 * ..._ROOT_IS_NOT_INSIDE_THE_BRAIN_FOLDER_TEXT, and that value is what the bundle must
	 * contain.
	 */
	public static final String dialogBrainzipRootIsNotInsideEvnoRexFolderText = "DIALOG_BRAINZIP_ROOT_IS_NOT_INSIDE_THE_BRAIN_FOLDER_TEXT";
	/**
	 * Progress texts for preparing the database, listing, compressing and adding files.
	 */
	public static final String dialogBrainzipPreparingDatabaseText = "DIALOG_BRAINZIP_PREPARING_DATABASE_TEXT";
	public static final String dialogBrainzipCreatingListOfFilesText = "DIALOG_BRAINZIP_CREATING_LIST_OF_FILES_TEXT";
	public static final String dialogBrainzipCompressingText = "DIALOG_BRAINZIP_COMPRESSING_TEXT";
	public static final String dialogBrainzipAddingFilesText = "DIALOG_BRAINZIP_ADDING_FILES_TEXT";
	public static final String dialogBrainzipErrorPreparingBrainzipText = "DIALOG_BRAINZIP_ERROR_PREPARING_BRAINZIP_TEXT";
	/**
	 * Created pair, open-folder failure and extract-to text.
	 */
	public static final String dialogBrainzipBrainzipCreatedText = "DIALOG_BRAINZIP_BRAINZIP_CREATED_TEXT";
	public static final String dialogBrainzipBrainzipCreatedDescription = "DIALOG_BRAINZIP_BRAINZIP_CREATED_DESCRIPTION";
	public static final String dialogBrainzipCouldNotOpenFolderText = "DIALOG_BRAINZIP_COULD_NOT_OPEN_FOLDER_TEXT";
	public static final String dialogBrainzipExtractBrainzipToText = "DIALOG_BRAINZIP_EXTRACT_BRAINZIP_TO_TEXT";
	/**
	 * Key for the failure to delete an existing brain folder, with no _TEXT suffix.
	 */
	public static final String dialogBrainzipCouldNotDeleteExistingBrainFolder = "DIALOG_BRAINZIP_COULD_NOT_DELETE_EXISTING_BRAIN_FOLDER";

	/**
	 * Print settings dialog pair.
	 */
	public static final String dialogPrintSettingsText = "DIALOG_PRINT_SETTINGS_TEXT";
	public static final String dialogPrintSettingsDescription = "DIALOG_PRINT_SETTINGS_DESCRIPTION";
	/**
	 * Page-count choice keys. The zero-padded three-digit number is part of each key and must
	 * appear padded the same way in the bundle.
	 */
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
	 * White-background print option key, with no _TEXT suffix.
	 */
	public static final String dialogPrintSettingsWhiteBackground = "DIALOG_PRINT_SETTINGS_WHITE_BACKGROUND";

	/**
	 * The X_OF_Y key and the select-thoughts title for the selection dialog.
	 */
	public static final String dialogSelectionThoughtXOfY = "DIALOG_SELECTION_THOUGHT_X_OF_Y";
	public static final String dialogSelectThoughts = "DIALOG_SELECT_THOUGHTS";

	/**
	 * Copy-thoughts title and three numbered progress parts, P1 to P3, each looked up on its own.
	 */
	public static final String dialogCopyThoughts = "DIALOG_COPY_THOUGHTS";
	public static final String dialogCopyingThoughtsToClipboardP1 = "DIALOG_COPYING_THOUGHTS_TO_CLIPBOARD_P1";
	public static final String dialogCopyingThoughtsToClipboardP2 = "DIALOG_COPYING_THOUGHTS_TO_CLIPBOARD_P2";
	public static final String dialogCopyingThoughtsToClipboardP3 = "DIALOG_COPYING_THOUGHTS_TO_CLIPBOARD_P3";

	/**
	 * Import dialog titles and the PB file filter.
	 */
	public static final String dialogImportSelectFolderToImportText = "DIALOG_IMPORT_SELECT_FOLDER_TO_IMPORT_TEXT";
	public static final String dialogImportSelectPbFileToImportText = "DIALOG_IMPORT_SELECT_PB_FILE_TO_IMPORT_TEXT";
	public static final String dialogImportSelectPbFileToImportFilter = "DIALOG_IMPORT_SELECT_PB_FILE_TO_IMPORT_FILTER";

	/**
	 * Export dialog keys: folder and one title per format.
	 */
	public static final String dialogExportFolder = "DIALOG_EXPORT_FOLDER";
	public static final String dialogExportXmlText = "DIALOG_EXPORT_XML_TEXT";
	public static final String dialogExportHtmlText = "DIALOG_EXPORT_HTML_TEXT";
	/**
	 * HTML export name key, separate from its title.
	 */
	public static final String dialogExportHtmlName = "DIALOG_EXPORT_HTML_NAME";
	public static final String dialogExportPbXmlText = "DIALOG_EXPORT_PB_XML_TEXT";
	public static final String dialogExportPbaText = "DIALOG_EXPORT_PBA_TEXT";
	/**
	 * Export progress and error texts begin here.
	 */
	public static final String dialogExportFolderAlreadyExistsText = "DIALOG_EXPORT_FOLDER_ALREADY_EXISTS_TEXT";
	public static final String dialogExportStartingExportText = "DIALOG_EXPORT_STARTING_EXPORT_TEXT";
	public static final String dialogExportStartingExportProcessText = "DIALOG_EXPORT_STARTING_EXPORT_PROCESS_TEXT";
	public static final String dialogExportStartingExportingProcessText = "DIALOG_EXPORT_STARTING_EXPORTING_PROCESS_TEXT";
	/**
	 * Error texts for the PBA file, template file and export settings.
	 */
	public static final String dialogExportErrorCreatingPbaFileText = "DIALOG_EXPORT_ERROR_CREATING_PBA_FILE_TEXT";
	public static final String dialogExportTemplateFileMissingText = "DIALOG_EXPORT_TEMPLATE_FILE_MISSING_TEXT";
	public static final String dialogExportTemplateFileCouldNotBeReadText = "DIALOG_EXPORT_TEMPLATE_FILE_COULD_NOT_BE_READ_TEXT";
	public static final String dialogExportFailedToReadOldExportSettingsText = "DIALOG_EXPORT_FAILED_TO_READ_OLD_EXPORT_SETTINGS_TEXT";
	public static final String dialogExportFailedToWriteNewExportSettingsText = "DIALOG_EXPORT_FAILED_TO_WRITE_NEW_EXPORT_SETTINGS_TEXT";
	/**
	 * Texts for cleaning up a prior export and for deleting created files.
	 */
	public static final String dialogExportCheckingForThoughtsRemovedText = "DIALOG_EXPORT_CHECKING_FOR_THOUGHTS_REMOVED_TEXT";
	public static final String dialogExportDeletingPriorExportText = "DIALOG_EXPORT_DELETING_PRIOR_EXPORT_TEXT";
	public static final String dialogExportFailedToDeletePriorExportText = "DIALOG_EXPORT_FAILED_TO_DELETE_PRIOR_EXPORT_TEXT";
	public static final String dialogExportDeleteAllFilesCreatedText = "DIALOG_EXPORT_DELETE_ALL_FILES_CREATED_TEXT";
	/**
	 * Canceled, stopped, progress, complete and instant-search status texts for export.
	 */
	public static final String dialogExportExportCanceledText = "DIALOG_EXPORT_EXPORT_CANCELED_TEXT";
	public static final String dialogExportExportStoppedText = "DIALOG_EXPORT_EXPORT_STOPPED_TEXT";
	public static final String dialogExportExportProgressText = "DIALOG_EXPORT_EXPORT_PROGRESS_TEXT";
	public static final String dialogExportExportCompleteText = "DIALOG_EXPORT_EXPORT_COMPLETE_TEXT";
	public static final String dialogExportCreatingInstantSearchFilesText = "DIALOG_EXPORT_CREATING_INSTANT_SEARCH_FILES_TEXT";

	/**
	 * Statistics dialog title and one label per counted item.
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
	/**
	 * Activations label, the last statistics entry.
	 */
	public static final String dialogStatisticsActivationsText = "DIALOG_STATISTICS_ACTIVATIONS_TEXT";

	/**
	 * Index dialog description keys for rebuilding the search and instant search indexes.
	 */
	public static final String dialogIndexRebuildSearchIndexDescription = "DIALOG_INDEX_REBUILD_SEARCH_INDEX_DESCRIPTION";
	public static final String dialogIndexRebuildInstantSearchIndexDescription = "DIALOG_INDEX_REBUILD_INSTANT_SEARCH_INDEX_DESCRIPTION";
	/**
	 * Incomplete, needed, integrity and lock pairs for the search index.
	 */
	public static final String dialogIndexRebuildIncompleteSearchIndexText = "DIALOG_INDEX_REBUILD_INCOMPLETE_SEARCH_INDEX_TEXT";
	public static final String dialogIndexRebuildIncompleteSearchIndexDescription = "DIALOG_INDEX_REBUILD_INCOMPLETE_SEARCH_INDEX_DESCRIPTION";
	public static final String dialogIndexRebuildSearchIndexNeededText = "DIALOG_INDEX_REBUILD_SEARCH_INDEX_NEEDED_TEXT";
	public static final String dialogIndexRebuildSearchIndexNeededDescription = "DIALOG_INDEX_REBUILD_SEARCH_INDEX_NEEDED_DESCRIPTION";
	public static final String dialogIndexRebuildSearchIndexIntegrityText = "DIALOG_INDEX_REBUILD_SEARCH_INDEX_INTEGRITY_TEXT";
	public static final String dialogIndexRebuildSearchIndexIntegrityDescription = "DIALOG_INDEX_REBUILD_SEARCH_INDEX_INTEGRITY_DESCRIPTION";
	public static final String dialogIndexRebuildSearchIndexLockText = "DIALOG_INDEX_REBUILD_SEARCH_INDEX_LOCK_TEXT";
	public static final String dialogIndexRebuildSearchIndexLockDescription = "DIALOG_INDEX_REBUILD_SEARCH_INDEX_LOCK_DESCRIPTION";
	/**
	 * Web pages index update description and incomplete pair.
	 */
	public static final String dialogIndexUpdateWebpagesIndexDescription = "DIALOG_INDEX_UPDATE_WEBPAGES_INDEX_DESCRIPTION";
	public static final String dialogIndexUpdateIncompleteWebpagesIndexText = "DIALOG_INDEX_UPDATE_INCOMPLETE_WEBPAGES_INDEX_TEXT";
	public static final String dialogIndexUpdateIncompleteWebpagesIndexDescription = "DIALOG_INDEX_UPDATE_INCOMPLETE_WEBPAGES_INDEX_DESCRIPTION";

	/**
	 * Progress texts while updating the thoughts and web pages indexes, including an empty case.
	 */
	public static final String dialogIndexUpdatingThoughtsIndexText = "DIALOG_INDEX_UPDATING_THOUGHTS_INDEX_TEXT";
	public static final String dialogIndexUpdatingThoughtsIndexProgressText = "DIALOG_INDEX_UPDATING_THOUGHTS_INDEX_PROGRESS_TEXT";
	public static final String dialogIndexUpdatingThoughtsIndexCompleteText = "DIALOG_INDEX_UPDATING_THOUGHTS_INDEX_COMPLETE_TEXT";
	public static final String dialogIndexUpdatingWebpagesIndexText = "DIALOG_INDEX_UPDATING_WEBPAGES_INDEX_TEXT";
	public static final String dialogIndexUpdatingWebpagesIndexProgressText = "DIALOG_INDEX_UPDATING_WEBPAGES_INDEX_PROGRESS_TEXT";
	public static final String dialogIndexUpdatingWebpagesIndexCompleteText = "DIALOG_INDEX_UPDATING_WEBPAGES_INDEX_COMPLETE_TEXT";
	public static final String dialogIndexUpdatingWebpagesIndexEmptyText = "DIALOG_INDEX_UPDATING_WEBPAGES_INDEX_EMPTY_TEXT";

	/**
	 * Activity log delete pair.
	 */
	public static final String dialogActivityLogDeleteThoughtActivityLogText = "DIALOG_ACTIVITY_LOG_DELETE_THOUGHT_ACTIVITY_LOG_TEXT";
	public static final String dialogActivityLogDeleteThoughtActivityLogDescription = "DIALOG_ACTIVITY_LOG_DELETE_THOUGHT_ACTIVITY_LOG_DESCRIPTION";

	/**
	 * Written as final static rather than static final. The order of modifiers has no effect, and
	 * these are still compile-time constants.
	 */
	public final static String dialogReplaceAttachmentLocationsText = "DIALOG_REPLACE_ATTACHMENT_LOCATIONS_TEXT";
	public final static String dialogReplaceAttachmentLocationsSearchText = "DIALOG_REPLACE_ATTACHMENT_LOCATIONS_SEARCH_TEXT";
	public final static String dialogReplaceAttachmentLocationsReplaceText = "DIALOG_REPLACE_ATTACHMENT_LOCATIONS_REPLACE_TEXT";

	/**
	 * Replaced-count text for the replace-locations dialog.
	 */
	public final static String dialogReplaceAttachmentLocationsReplacedText = "DIALOG_REPLACE_ATTACHMENT_LOCATIONS_REPLACED_TEXT";

	/**
	 * Database rebuild dialog pair.
	 */
	public final static String dialogDatabaseRebuildBrainDatabaseText = "DIALOG_DATABASE_REBUILD_BRAIN_DATABASE_TEXT";
	public final static String dialogDatabaseRebuildBrainDatabaseDescription = "DIALOG_DATABASE_REBUILD_BRAIN_DATABASE_DESCRIPTION";

	/**
	 * Recent-brain removal pair, parallel to the toolbar brainbutton pair.
	 */
	public static final String dialogRecentBrainRemoveRecentBrainOfUnavailableBrainFileText = "DIALOG_RECENT_BRAIN_REMOVE_RECENT_BRAIN_OF_UNAVAILABLE_BRAIN_FILE_TEXT";
	public static final String dialogRecentBrainRemoveRecentBrainOfUnavailableBrainFileDescription = "DIALOG_RECENT_BRAIN_REMOVE_RECENT_BRAIN_OF_UNAVAILABLE_BRAIN_FILE_DESCRIPTION";
	
	/**
	 * Option labels shared by the brainzip and export dialogs, all with
	 * DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_.
	 */
	public static final String dialogBrainzipAndExportOptionsNameText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_NAME_TEXT";
	public static final String dialogBrainzipAndExportOptionsIncludePrivateThoughtsText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_INCLUDE_PRIVATE_THOUGHTS_TEXT";
	public static final String dialogBrainzipAndExportOptionsIncludeNotesText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_INCLUDE_NOTES_TEXT";
	public static final String dialogBrainzipAndExportOptionsIncludeFileAttachmentsText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_INCLUDE_FILE_ATTACHMENTS_TEXT";
	public static final String dialogBrainzipAndExportOptionsIncludeUrlAttachmentsText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_INCLUDE_URL_ATTACHMENTS_TEXT";
	public static final String dialogBrainzipAndExportOptionsOnlyExportTheSelectionText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_ONLY_EXPORT_THE_SELECTION_TEXT";
	/**
	 * Choices for opening attachments automatically; each choice is its own entry.
	 */
	public static final String dialogBrainzipAndExportOptionsDoNotOpenAttachmentsAutomaticallyText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_DO_NOT_OPEN_ATTACHMENTS_AUTOMATICALLY_TEXT";
	public static final String dialogBrainzipAndExportOptionsOpenSoleUrlAndWebFriendlyAttachmentsAutomaticallyText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_OPEN_SOLE_URL_AND_WEB_FRIENDLY_ATTACHMENTS_AUTOMATICALLY_TEXT";
	public static final String dialogBrainzipAndExportOptionsOpenSoleUrlAttachmentsAutomaticallyText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_OPEN_SOLE_URL_ATTACHMENTS_AUTOMATICALY_TEXT";
	public static final String dialogBrainzipAndExportOptionsOpenAllSoleAttachmentsAutomaticallyText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_OPEN_ALL_SOLE_ATTACHMENTS_AUTOMATICALLY_TEXT";
	public static final String dialogBrainzipAndExportOptionsOutputFoderText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_OUTPUT_FODER_TEXT";
	/**
	 * Select-export-location text for the shared options dialog.
	 */
	public static final String dialogBrainzipAndExportOptionsSelectExportLocationText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_SELECT_EXPORT_LOCATION_TEXT";
	/**
	 * Crawl dialog keys: add to or remove from selection, and direction choices.
	 */
	public static final String dialogCrawlBrainText = "DIALOG_CRAWL_BRAIN_TEXT";
	public static final String dialogCrawlBrainAddToSelectionText = "DIALOG_CRAWL_BRAIN_ADD_TO_SELECTION_TEXT";
	public static final String dialogCrawlBrainRemoveFromSelectionText = "DIALOG_CRAWL_BRAIN_REMOVE_FROM_SELECTION_TEXT";
	public static final String dialogCrawlBrainAllDirectionsText = "DIALOG_CRAWL_BRAIN_ALL_DIRECTIONS_TEXT";
	public static final String dialogCrawlBrainChildwardText = "DIALOG_CRAWL_BRAIN_CHILDWARD_TEXT";
	public static final String dialogCrawlBrainParentwardText = "DIALOG_CRAWL_BRAIN_PARENTWARD_TEXT";
	public static final String dialogCrawlBrainJumpwardText = "DIALOG_CRAWL_BRAIN_JUMPWARD_TEXT";
	/**
	 * Exclusion and distance-limit texts for the crawl dialog.
	 */
	public static final String dialogCrawlBrainExcludeThoughtsWithOtherParentsText = "DIALOG_CRAWL_BRAIN_EXCLUDE_THOUGHTS_WITH_OTHER_PARENTS_TEXT";
	public static final String dialogCrawlBrainDoNotExceedText = "DIALOG_CRAWL_BRAIN_DO_NOT_EXCEED_TEXT";
	public static final String dialogCrawlBrainClicksAwayText = "DIALOG_CRAWL_BRAIN_CLICKS_AWAY_TEXT";
	
	/**
	 * Add-attachment dialog pair and no-templates text.
	 */
	public static final String dialogAddAttachmentText = "DIALOG_ADD_ATTACHMENT_TEXT";
	public static final String dialogAddAttachmentDescription = "DIALOG_ADD_ATTACHMENT_DESCRIPTION";
	public static final String dialogAddAttachmentNoTemplatesFoundText = "DIALOG_ADD_ATTACHMENT_NO_TEMPLATES_FOUND_TEXT";
	/**
	 * Link-to file, folder and URL buttons and the templates button.
	 */
	public static final String dialogAddAttachmentLinkToFileButtonText = "DIALOG_ADD_ATTACHMENT_LINK_TO_FILE_BUTTON_TEXT";
	public static final String dialogAddAttachmentLinkToFolderButtonText = "DIALOG_ADD_ATTACHMENT_LINK_TO_FOLDER_BUTTON_TEXT";
	public static final String dialogAddAttachmentLinkToUrlButtonText = "DIALOG_ADD_ATTACHMENT_LINK_TO_URL_BUTTON_TEXT";
	public static final String dialogAddAttachmentTemplatesButtonText = "DIALOG_ADD_ATTACHMENT_TEMPLATES_BUTTON_TEXT";
	/**
	 * File and folder selection texts with their not-exist variants.
	 */
	public static final String dialogAddAttachmentSelectFileText = "DIALOG_ADD_ATTACHMENT_SELECT_FILE_TEXT";
	public static final String dialogAddAttachmentSelectFileFilterText = "DIALOG_ADD_ATTACHMENT_SELECT_FILE_FILTER_TEXT";
	public static final String dialogAddAttachmentSelectFileNotExistText = "DIALOG_ADD_ATTACHMENT_SELECT_FILE_NOT_EXIST_TEXT";
	public static final String dialogAddAttachmentSelectFolderText = "DIALOG_ADD_ATTACHMENT_SELECT_FOLDER_TEXT";
	public static final String dialogAddAttachmentSelectFolderNotExistText = "DIALOG_ADD_ATTACHMENT_SELECT_FOLDER_NOT_EXIST_TEXT";
	/**
	 * Add-URL pair and two numbered open-templates pairs.
	 */
	public static final String dialogAddAttachmentAddUrlText = "DIALOG_ADD_ATTACHMENT_ADD_URL_TEXT";
	public static final String dialogAddAttachmentAddUrlDescription = "DIALOG_ADD_ATTACHMENT_ADD_URL_DESCRIPTION";
	public static final String dialogAddAttachmentOpenTemplatesFolder1Text = "DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER1_TEXT";
	public static final String dialogAddAttachmentOpenTemplatesFolder1Description = "DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER1_DESCRIPTION";
	public static final String dialogAddAttachmentOpenTemplatesFolder2Text = "DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER2_TEXT";
	public static final String dialogAddAttachmentOpenTemplatesFolder2Description = "DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER2_DESCRIPTION";
	/**
	 * Title key for choosing which attachment to open.
	 */
	public static final String dialogAttachmentSelectAttachmentToOpenText = "DIALOG_ATTACHMENT_SELECT_ATTACHMENT_TO_OPEN_TEXT";

	/**
	 * The field name has no dialog prefix, but the key begins with DIALOG_ATTACHMENT_. Searching
	 * by field name will not match the properties entry.
	 */
	public static final String moveFileIntoBrainText = "DIALOG_ATTACHMENT_MOVE_FILE_INTO_BRAIN_TEXT";

	/**
	 * Out-of-brain counterpart, also under DIALOG_ATTACHMENT_.
	 */
	public static final String moveFileOutOfBrainText = "DIALOG_ATTACHMENT_MOVE_FILE_OUT_OF_BRAIN_TEXT";

	/**
	 * Save-expanded-view dialog pairs; the keys carry a DIALOG_ prefix that the field names omit.
	 */
	public static final String saveExpandedViewText = "DIALOG_SAVE_EXPANDED_VIEW_TEXT";
	public static final String saveExpandedViewDescription = "DIALOG_SAVE_EXPANDED_VIEW_DESCRIPTION";

	public static final String saveExpandedViewAsText = "DIALOG_SAVE_EXPANDED_VIEW_AS_TEXT";
	public static final String saveExpandedViewAsDescription = "DIALOG_SAVE_EXPANDED_VIEW_AS_DESCRIPTION";

	/**
	 * Saved views dialog title with rename and delete pairs below.
	 */
	public static final String savedViewsText = "DIALOG_SAVED_VIEWS_TEXT";

	public static final String renameSavedViewText = "DIALOG_RENAME_SAVED_VIEW_TEXT";
	public static final String renameSavedViewDescription = "DIALOG_RENAME_SAVED_VIEW_DESCRIPTION";

	public static final String deleteSavedViewText = "DIALOG_DELETE_SAVED_VIEW_TEXT";
	public static final String deleteSavedViewDescription = "DIALOG_DELETE_SAVED_VIEW_DESCRIPTION";

	/**
	 * Two already-exists pairs, the second numbered 2, both for views.
	 */
	public static final String viewAlreadyExistsText = "DIALOG_VIEW_ALREADY_EXISTS_TEXT";
	public static final String viewAlreadyExistsDescription = "DIALOG_VIEW_ALREADY_EXISTS_DESCRIPTION";
	public static final String viewAlreadyExists2Text = "DIALOG_VIEW_ALREADY_EXISTS2_TEXT";
	public static final String viewAlreadyExists2Description = "DIALOG_VIEW_ALREADY_EXISTS2_DESCRIPTION";

	/**
	 * Saved themes dialog keys, parallel to the saved views keys.
	 */
	public static final String savedThemesText = "DIALOG_SAVED_THEMES_TEXT";

	public static final String renameSavedThemeText = "DIALOG_RENAME_SAVED_THEME_TEXT";
	public static final String renameSavedThemeDescription = "DIALOG_RENAME_SAVED_THEME_DESCRIPTION";

	public static final String deleteSavedThemeText = "DIALOG_DELETE_SAVED_THEME_TEXT";
	public static final String deleteSavedThemeDescription = "DIALOG_DELETE_SAVED_THEME_DESCRIPTION";

	/**
	 * Theme already-exists pair.
	 */
	public static final String themeAlreadyExistsText = "DIALOG_THEME_ALREADY_EXISTS_TEXT";
	public static final String themeAlreadyExistsDescription = "DIALOG_THEME_ALREADY_EXISTS_DESCRIPTION";

	/**
	 * Filter thoughts dialog title and display choices.
	 */
	public static final String filterThoughtsText = "DIALOG_FILTER_THOUGHTS_TEXT";

	public static final String filterThoughtsShowThoughtsAndKnowledgeModelText = "DIALOG_FILTER_THOUGHTS_SHOW_THOUGHTS_AND_KNOWLEDGE_MODEL_TEXT";

	public static final String filterThoughtsOnlyShowTheKnowledgeModelText = "DIALOG_FILTER_THOUGHTS_ONLY_SHOW_THE_KNOWLEDGE_MODEL_TEXT";

	public static final String filterThoughtsNormalDisplayText = "DIALOG_FILTER_THOUGHTS_NORMAL_DISPLAY_TEXT";

	/**
	 * Texts for hiding thoughts by access age, including range and invalid-value messages.
	 */
	public static final String filterThoughtsHideThoughtsNotAccessedWithinText = "DIALOG_FILTER_THOUGHTS_HIDE_THOUGHTS_NOT_ACCESSED_WITHIN_TEXT";

	public static final String filterThoughtsDaysText = "DIALOG_FILTER_THOUGHTS_DAYS_TEXT";

	public static final String filterThoughtsDaysOutOfRangeText = "DIALOG_FILTER_THOUGHTS_DAYS_OUT_OF_RANGE_TEXT";

	public static final String filterThoughtsDaysInvalidValueText = "DIALOG_FILTER_THOUGHTS_DAYS_INVALID_VALUE_TEXT";

	/**
	 * Advanced search dialog title and search label.
	 */
	public static final String advancedSearchText = "DIALOG_ADVANCED_SEARCH_TEXT";

	public static final String advancedSearchSearchText = "DIALOG_ADVANCED_SEARCH_SEARCH_TEXT";

	/**
	 * Field checkbox labels for names, labels, tags, notes, events and attachments.
	 */
	public static final String advancedSearchNamesText = "DIALOG_ADVANCED_SEARCH_NAMES_TEXT";
	public static final String advancedSearchLabelsText = "DIALOG_ADVANCED_SEARCH_LABELS_TEXT";
	public static final String advancedSearchTagsText = "DIALOG_ADVANCED_SEARCH_TAGS_TEXT";
	public static final String advancedSearchNotesText = "DIALOG_ADVANCED_SEARCH_NOTES_TEXT";
	public static final String advancedSearchEventsText = "DIALOG_ADVANCED_SEARCH_EVENTS_TEXT";
	public static final String advancedSearchAttachmentsText = "DIALOG_ADVANCED_SEARCH_ATTACHMENTS_TEXT";

	/**
	 * Word-matching mode labels.
	 */
	public static final String advancedSearchAllOfTheWordsText = "DIALOG_ADVANCED_SEARCH_ALL_OF_THE_WORDS_TEXT";
	public static final String advancedSearchExactPhraseText = "DIALOG_ADVANCED_SEARCH_EXACT_PHRASE_TEXT";
	public static final String advancedSearchAtLeastOneOfTheWordsText = "DIALOG_ADVANCED_SEARCH_AT_LEAST_ONE_OF_THE_WORDS_TEXT";
	public static final String advancedSearchWithoutTheWordsText = "DIALOG_ADVANCED_SEARCH_WITHOUT_THE_WORDS_TEXT";

	/**
	 * Thought type and all-types labels.
	 */
	public static final String advancedSearchThoughtTypeText = "DIALOG_ADVANCED_SEARCH_THOUGHT_TYPE_TEXT";
	public static final String advancedSearchAllTypesText = "DIALOG_ADVANCED_SEARCH_ALL_TYPES_TEXT";

	/**
	 * Modified-since and ignore-date labels.
	 */
	public static final String advancedSearchModifiedSinceText = "DIALOG_ADVANCED_SEARCH_MODIFIED_SINCE_TEXT";
	public static final String advancedSearchIgnoreDateModifiedText = "DIALOG_ADVANCED_SEARCH_IGNORE_DATE_MODIFIED_TEXT";

	/**
	 * Custom report dialog title and a title-and-name variant.
	 */
	public static final String customReportTitle = "DIALOG_CUSTOM_REPORT_TITLE";
	public static final String customReportTitleAndName = "DIALOG_CUSTOM_REPORT_TITLE_AND_NAME";
	/**
	 * Type and tag filters with untyped and untagged choices.
	 */
	public static final String customReportTypesText = "DIALOG_CUSTOM_REPORT_TYPES_TEXT";
	public static final String customReportTypesUntypedText = "DIALOG_CUSTOM_REPORT_TYPES_UNTYPED_TEXT";
	public static final String customReportTagsText = "DIALOG_CUSTOM_REPORT_TAGS_TEXT";
	public static final String customReportTagsUntaggedText = "DIALOG_CUSTOM_REPORT_TAGS_UNTAGGED_TEXT";
	/**
	 * Attachment filter choices, one per attachment kind, plus a specific-type choice.
	 */
	public static final String customReportAttachmentsText = "DIALOG_CUSTOM_REPORT_ATTACHMENTS_TEXT";
	public static final String customReportAttachmentsIgnoreAttachmentsText = "DIALOG_CUSTOM_REPORT_ATTACHMENTS_IGNORE_ATTACHMENTS_TEXT";
	public static final String customReportAttachmentsNoAttachmentsText = "DIALOG_CUSTOM_REPORT_ATTACHMENTS_NO_ATTACHMENTS_TEXT";
	public static final String customReportAttachmentsAtLeastOneAttachmentText = "DIALOG_CUSTOM_REPORT_ATTACHMENTS_AT_LEAST_ONE_ATTACHMENT_TEXT";
	public static final String customReportAttachmentsInternalAttachmentsText = "DIALOG_CUSTOM_REPORT_ATTACHMENTS_INTERNAL_ATTACHMENTS_TEXT";
	public static final String customReportAttachmentsExternalAttachmentsText = "DIALOG_CUSTOM_REPORT_ATTACHMENTS_EXTERNAL_ATTACHMENTS_TEXT";
	public static final String customReportAttachmentsUrlAttachmentsText = "DIALOG_CUSTOM_REPORT_ATTACHMENTS_URL_ATTACHMENTS_TEXT";
	public static final String customReportAttachmentsSpecificAttachmentTypeText = "DIALOG_CUSTOM_REPORT_ATTACHMENTS_SPECIFIC_ATTACHMENT_TYPE_TEXT";

	/**
	 * Saved reports dialog title, then save and save-as pairs.
	 */
	public static final String savedReportsText = "DIALOG_SAVED_REPORTS_TEXT";

	public static final String saveReportText = "DIALOG_SAVE_REPORT_TEXT";
	public static final String saveReportDescription = "DIALOG_SAVE_REPORT_DESCRIPTION";
	public static final String saveReportAsText = "DIALOG_SAVE_REPORT_AS_TEXT";
	public static final String saveReportAsDescription = "DIALOG_SAVE_REPORT_AS_DESCRIPTION";

	/**
	 * Rename-report pair. Only the description's field name carries the dialog prefix, but both
	 * keys start with DIALOG_.
	 */
	public static final String renameReportText = "DIALOG_RENAME_REPORT_TEXT";
	public static final String dialogRenameReportDescription = "DIALOG_RENAME_REPORT_DESCRIPTION";

	/**
	 * Delete-report pair and two numbered already-exists pairs.
	 */
	public static final String deleteReportText = "DIALOG_DELETE_REPORT_TEXT";
	public static final String deleteReportDescription = "DIALOG_DELETE_REPORT_DESCRIPTION";

	public static final String reportAlreadyExistsText = "DIALOG_REPORT_ALREADY_EXISTS_TEXT";
	public static final String reportAlreadyExistsDescription = "DIALOG_REPORT_ALREADY_EXISTS_DESCRIPTION";
	public static final String reportAlreadyExists2Text = "DIALOG_REPORT_ALREADY_EXISTS2_TEXT";
	public static final String reportAlreadyExists2Description = "DIALOG_REPORT_ALREADY_EXISTS2_DESCRIPTION";

	/**
	 * Privacy labels for the selection dialog.
	 */
	public static final String selectionPrivacy = "DIALOG_SELECTION_PRIVACY";

	public static final String selectionPrivate = "DIALOG_SELECTION_PRIVATE";

	public static final String selectionPublic = "DIALOG_SELECTION_PUBLIC";

	/**
	 * Web search dialog and search engine editor keys.
	 */
	public static final String searchWebText = "DIALOG_SEARCH_WEB_TEXT";
	public static final String searchWebSearchEngineText = "DIALOG_SEARCH_WEB_SEARCH_ENGINE_TEXT";

	public static final String searchEnginesText = "DIALOG_SEARCH_ENGINES_TEXT";
	public static final String searchEnginesNameText = "DIALOG_SEARCH_ENGINES_NAME_TEXT";
	public static final String searchEnginesUrlText = "DIALOG_SEARCH_ENGINES_URL_TEXT";

	/**
	 * Forgotten thoughts dialog title and sort choices.
	 */
	public static final String forgottenThoughtsText = "DIALOG_FORGOTTEN_THOUGHTS_TEXT";
	public static final String forgottenThoughtsSortByText = "DIALOG_FORGOTTEN_THOUGHTS_SORT_BY_TEXT";
	public static final String forgottenThoughtsDateForgottenText = "DIALOG_FORGOTTEN_THOUGHTS_DATE_FORGOTTEN_TEXT";
	public static final String forgottenThoughtsNameText = "DIALOG_FORGOTTEN_THOUGHTS_NAME_TEXT";
	public static final String forgottenThoughtsLastActivatedDateText = "DIALOG_FORGOTTEN_THOUGHTS_LAST_ACTIVATED_DATE_TEXT";

	/**
	 * Save-theme dialog pair.
	 */
	public static final String saveThemeText = "DIALOG_SAVE_THEME_TEXT";
	public static final String saveThemeDescription = "DIALOG_SAVE_THEME_DESCRIPTION";

	/**
	 * Preferences dialog keys start here. Fields drop the dialog prefix, but every value keeps
	 * DIALOG_PREFERENCES_.
	 */
	public static final String preferencesText = "DIALOG_PREFERENCES_TEXT";
	public static final String preferencesUserText = "DIALOG_PREFERENCES_USER_TEXT";
	public static final String preferencesUserDescription = "DIALOG_PREFERENCES_USER_DESCRIPTION";
	public static final String preferencesUserNameText = "DIALOG_PREFERENCES_USER_NAME_TEXT";
	public static final String preferencesEmailAddressText = "DIALOG_PREFERENCES_EMAIL_ADDRESS_TEXT";
	public static final String preferencesOptionsText = "DIALOG_PREFERENCES_OPTIONS_TEXT";
	public static final String preferencesGeneralText = "DIALOG_PREFERENCES_GENERAL_TEXT";
	/**
	 * The key writes PERSONALBRAIN as one word, where the field name capitalises it as two.
	 */
	public static final String preferencesOpenPersonalBrainWhenWindowsStartsText = "DIALOG_PREFERENCES_OPEN_PERSONALBRAIN_WHEN_WINDOWS_STARTS_TEXT";
	/**
	 * Some preference keys have no _TEXT suffix. Each value must be copied exactly as written.
	 */
	public static final String preferencesUpdateToolsOnMouseover = "DIALOG_PREFERENCES_UPDATE_TOOLS_ON_MOUSEOVER";
	public static final String preferencesToolsText = "DIALOG_PREFERENCES_TOOLS_TEXT";
	public static final String preferencesSaveImagesLocallyText = "DIALOG_PREFERENCES_SAVE_IMAGES_LOCALLY_TEXT";
	public static final String preferencesClickActiveThoughtToOpenCreateText = "DIALOG_PREFERENCES_CLICK_ACTIVE_THOUGHT_TO_OPEN_CREATE_TEXT";
	public static final String preferencesLinkFilesOnDragAndDropToPersonalBrainText = "DIALOG_PREFERENCES_LINK_FILES_ON_DRAG_AND_DROP_TO_PERSONALBRAIN_TEXT";
	/**
	 * Drag-and-drop move and link choices.
	 */
	public static final String preferencesOnDragAndDropMove = "DIALOG_PREFERENCES_ON_DRAG_AND_DROP_MOVE";
	public static final String preferencesOnDragAndDropLink = "DIALOG_PREFERENCES_ON_DRAG_AND_DROP_LINK";
	/**
	 * Startup update-check options and related notices.
	 */
	public static final String preferencesCheckForProgramUpdatesAtStartupText = "DIALOG_PREFERENCES_CHECK_FOR_PROGRAM_UPDATES_AT_STARTUP_TEXT";
	public static final String preferencesShowJavaUpdateText = "DIALOG_PREFERENCES_SHOW_JAVA_UPDATE_TEXT";
	public static final String preferencesShowIndexingLibrariesUpdateText = "DIALOG_PREFERENCES_SHOW_INDEXING_LIBRARIES_UPDATE_TEXT";
	/**
	 * Plex, wallpaper and tile-wallpaper labels, including a TOOLTIP-suffixed key.
	 */
	public static final String preferencesPlexText = "DIALOG_PREFERENCES_PLEX_TEXT";
	public static final String preferencesWallpaperText = "DIALOG_PREFERENCES_WALLPAPER_TEXT";
	public static final String preferencesWallpaperTooltip = "DIALOG_PREFERENCES_WALLPAPER_TOOLTIP";
	public static final String preferencesTileWallpaperText = "DIALOG_PREFERENCES_TILE_WALLPAPER_TEXT";
	/**
	 * Display options for the active thought, mouse wheel and links.
	 */
	public static final String preferencesActiveThoughtIndicatorText = "DIALOG_PREFERENCES_ACTIVE_THOUGHT_INDICATOR_TEXT";
	public static final String preferencesMouseWheelResizingText = "DIALOG_PREFERENCES_MOUSE_WHEEL_RESIZING_TEXT";
	public static final String preferencesDrawLinksText = "DIALOG_PREFERENCES_DRAW_LINKS_TEXT";
	public static final String preferencesThickenHighlightedLinksText = "DIALOG_PREFERENCES_THICKEN_HIGHLIGHTED_LINKS_TEXT";
	/**
	 * Welcome-message and child-column keys. The separate MAX_CHILD_THOUGHT_COLUMNS keys below are
	 * different entries.
	 */
	public static final String preferencesShowWelcomeMessage = "DIALOG_PREFERENCES_SHOW_WELCOME_MESSAGE";
	public static final String preferencesMaxChildColumns = "DIALOG_PREFERENCES_MAX_CHILD_COLUMNS";
	public static final String preferencesWindowSettingsText = "DIALOG_PREFERENCES_WINDOW_SETTINGS_TEXT";
	public static final String preferencesShowMemoryUsageInToolbarText = "DIALOG_PREFERENCES_SHOW_MEMORY_USAGE_IN_TOOLBAR_TEXT";
	/**
	 * Thoughts, text shadows and backgrounds options.
	 */
	public static final String preferencesThoughtsText = "DIALOG_PREFERENCES_THOUGHTS_TEXT";
	public static final String preferencesTextShadowsText = "DIALOG_PREFERENCES_TEXT_SHADOWS_TEXT";
	public static final String preferencesBackgroundsText = "DIALOG_PREFERENCES_BACKGROUNDS_TEXT";
	public static final String preferencesLoadThumbnailsForLargeImagesText = "DIALOG_PREFERENCES_LOAD_THUMBNAILS_FOR_LARGE_IMAGES_TEXT";
	/**
	 * Background color keys, including OR and two RENDER entries.
	 */
	public static final String preferencesBackgroundColorsText = "DIALOG_PREFERENCES_BACKGROUND_COLORS_TEXT";
	public static final String preferencesBackgroundColorsOrText = "DIALOG_PREFERENCES_BACKGROUND_COLORS_OR_TEXT";
	public static final String preferencesBackgroundColorsRenderText = "DIALOG_PREFERENCES_BACKGROUND_COLORS_RENDER_TEXT";
	public static final String preferencesBackgroundColorsRenderBackground = "DIALOG_PREFERENCES_BACKGROUND_COLORS_RENDER_BACKGROUND";
	/**
	 * Thought creation and display options.
	 */
	public static final String preferencesAutomaticallyCapitalizeOnCreationText = "DIALOG_PREFERENCES_AUTOMATICALLY_CAPITALIZE_ON_CREATION_TEXT";
	public static final String preferencesShowVirtualThoughtsForFoldersText = "DIALOG_PREFERENCES_SHOW_VIRTUAL_THOUGHTS_FOR_FOLDERS_TEXT";
	public static final String preferencesActivateLastCreatedThoughtText = "DIALOG_PREFERENCES_ACTIVATE_LAST_CREATED_THOUGHT_TEXT";
	public static final String preferencesHidePinsInPModeText = "DIALOG_PREFERENCES_HIDE_PINS_IN_PMODE_TEXT";
	public static final String preferencesFadeDistantsThoughtsText = "DIALOG_PREFERENCES_FADE_DISTANTS_THOUGHTS_TEXT";
	public static final String preferencesShowNotesIconsText = "DIALOG_PREFERENCES_SHOW_NOTES_ICONS_TEXT";
	/**
	 * Arrange-by heading and its sort field labels.
	 */
	public static final String preferencesArrangeByText = "DIALOG_PREFERENCES_ARRANGE_BY_TEXT";
	public static final String preferencesNameText = "DIALOG_PREFERENCES_NAME_TEXT";
	public static final String preferencesTypeText = "DIALOG_PREFERENCES_TYPE_TEXT";
	public static final String preferencesLastActiveDateText = "DIALOG_PREFERENCES_LAST_ACTIVE_DATE_TEXT";
	public static final String preferencesLastModifiedDateText = "DIALOG_PREFERENCES_LAST_MODIFIED_DATE_TEXT";
	public static final String preferencesCreationDateText = "DIALOG_PREFERENCES_CREATION_DATE_TEXT";
	/**
	 * Expanded view options.
	 */
	public static final String preferencesExpandedViewText = "DIALOG_PREFERENCES_EXPANDED_VIEW_TEXT";
	public static final String preferencesCollapseOnActivateText = "DIALOG_PREFERENCES_COLLAPSE_ON_ACTIVATE_TEXT";
	public static final String preferencesAutomaticallyRecenterText = "DIALOG_PREFERENCES_AUTOMATICALLY_RECENTER_TEXT";
	public static final String preferencesShrinkWithDistanceText = "DIALOG_PREFERENCES_SHRINK_WITH_DISTANCE_TEXT";
	public static final String preferencesHideAllTagsText = "DIALOG_PREFERENCES_HIDE_ALL_TAGS_TEXT";
	/**
	 * Sync, clipboard and keyboard monitoring options.
	 */
	public static final String preferencesEspSyncText = "DIALOG_PREFERENCES_ESP_SYNC_TEXT";
	public static final String preferencesMonitorClipboardText = "DIALOG_PREFERENCES_MONITOR_CLIPBOARD_TEXT";
	public static final String preferencesMonitorKeyboardText = "DIALOG_PREFERENCES_MONITOR_KEYBOARD_TEXT";
	public static final String preferencesIgnoreTextThatIsAllLowercaseText = "DIALOG_PREFERENCES_IGNORE_TEXT_THAT_IS_ALL_LOWERCASE_TEXT";
	public static final String preferencesCancelIfNotUsedWithinOneMinuteText = "DIALOG_PREFERENCES_CANCEL_IF_NOT_USED_WITHIN_ONE_MINUTE_TEXT";
	/**
	 * Activation heading and choice labels.
	 */
	public static final String preferencesActivationText = "DIALOG_PREFERENCES_ACTIVATION_TEXT";
	public static final String preferencesAutomaticallyActivateText = "DIALOG_PREFERENCES_AUTOMATICALLY_ACTIVATE_TEXT";
	public static final String preferencesSuggestOnlyText = "DIALOG_PREFERENCES_SUGGEST_ONLY_TEXT";
	public static final String preferencesSettingsText = "DIALOG_PREFERENCES_SETTINGS_TEXT";
	/**
	 * Column count choices; the number in each key is part of its name.
	 */
	public static final String preferencesMaxChildThoughtColumns = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS";
	public static final String preferencesMaxChildThoughtColumns2 = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS_2";
	public static final String preferencesMaxChildThoughtColumns4 = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS_4";
	public static final String preferencesMaxChildThoughtColumns6 = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS_6";
	public static final String preferencesMaxChildThoughtColumns8 = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS_8";
	/**
	 * Hotkey setup keys, including modifier labels and a validation message.
	 */
	public static final String preferencesHotkeyNoneSelected = "DIALOG_PREFERENCES_HOTKEY_NONE_SELECTED";
	public static final String preferencesHotkeyInstructions = "DIALOG_PREFERENCES_HOTKEY_INSTRUCTIONS";
	public static final String preferencesHotkeyEnableText = "DIALOG_PREFERENCES_HOTKEY_ENABLE_TEXT";
	public static final String preferencesHotkeyLetter = "DIALOG_PREFERENCES_HOTKEY_LETTER";
	public static final String preferencesHotkeyCtrlText = "DIALOG_PREFERENCES_HOTKEY_CTRL_TEXT";
	public static final String preferencesHotkeyAltText = "DIALOG_PREFERENCES_HOTKEY_ALT_TEXT";
	public static final String preferencesHotkeyShiftText = "DIALOG_PREFERENCES_HOTKEY_SHIFT_TEXT";
	public static final String preferencesAlternateMethod = "DIALOG_PREFERENCES_ALTERNATE_METHOD";
	public static final String preferencesHotkeyMustBeAlphaNumericText = "DIALOG_PREFERENCES_HOTKEY_MUST_BE_ALPHA_NUMERIC_TEXT";
	/**
	 * Animation speed labels.
	 */
	public static final String preferencesAnimationText = "DIALOG_PREFERENCES_ANIMATION_TEXT";
	public static final String preferencesFastText = "DIALOG_PREFERENCES_FAST_TEXT";
	public static final String preferencesSlowText = "DIALOG_PREFERENCES_SLOW_TEXT";
	/**
	 * Font and open-folder command labels.
	 */
	public static final String preferencesFontText = "DIALOG_PREFERENCES_FONT_TEXT";
	public static final String preferencesOpenFolderCommandText = "DIALOG_PREFERENCES_OPEN_FOLDER_COMMAND_TEXT";
	/**
	 * Colors heading followed by one key per color setting.
	 */
	public static final String preferencesColorsText = "DIALOG_PREFERENCES_COLORS_TEXT";
	public static final String preferencesColorsThoughtsBackgroundText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_BACKGROUND_TEXT";
	public static final String preferencesColorsThoughtsSelectionOutlineText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_SELECTION_OUTLINE_TEXT";
	public static final String preferencesColorsThoughtsTextText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_TEXT_TEXT";
	public static final String preferencesColorsThoughtsTextForgottenText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_TEXT_FORGOTTEN_TEXT";
	public static final String preferencesColorsThoughtsTextPrivateText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_TEXT_PRIVATE_TEXT";
	public static final String preferencesColorsThoughtsTextShadowText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_TEXT_SHADOW_TEXT";
	/**
	 * Active-thought color keys.
	 */
	public static final String preferencesColorsActiveThoughtOutlineText = "DIALOG_PREFERENCES_COLORS_ACTIVE_THOUGHT_OUTLINE_TEXT";
	public static final String preferencesColorsActiveThoughtResizingCircleText = "DIALOG_PREFERENCES_COLORS_ACTIVE_THOUGHT_RESIZING_CIRCLE_TEXT";
	public static final String preferencesColorsActiveThoughtRotatingIndicatorText = "DIALOG_PREFERENCES_COLORS_ACTIVE_THOUGHT_ROTATING_INDICATOR_TEXT";
	/**
	 * Background, gate and highlighted-thought color keys.
	 */
	public static final String preferencesColorsBackgroundCenterText = "DIALOG_PREFERENCES_COLORS_BACKGROUND_CENTER_TEXT";
	public static final String preferencesColorsBackgroundTopAndBottomText = "DIALOG_PREFERENCES_COLORS_BACKGROUND_TOP_AND_BOTTOM_TEXT";
	public static final String preferencesColorsGatesHighlightedText = "DIALOG_PREFERENCES_COLORS_GATES_HIGHLIGHTED_TEXT";
	public static final String preferencesColorsGatesNormalText = "DIALOG_PREFERENCES_COLORS_GATES_NORMAL_TEXT";
	public static final String preferencesColorsHighlightedThoughtsBackgroundText = "DIALOG_PREFERENCES_COLORS_HIGHLIGHTED_THOUGHTS_BACKGROUND_TEXT";
	public static final String preferencesColorsHighlightedThoughtsOutlineText = "DIALOG_PREFERENCES_COLORS_HIGHLIGHTED_THOUGHTS_OUTLINE_TEXT";
	/**
	 * Link, message and scrollbar color keys. The scrollbar outline key is declared later with a
	 * javadoc comment.
	 */
	public static final String preferencesColorsLinksHighlightedText = "DIALOG_PREFERENCES_COLORS_LINKS_HIGHLIGHTED_TEXT";
	public static final String preferencesColorsLinksNormalText = "DIALOG_PREFERENCES_COLORS_LINKS_NORMAL_TEXT";
	public static final String preferencesColorsMessagesBackgroundText = "DIALOG_PREFERENCES_COLORS_MESSAGES_BACKGROUND_TEXT";
	public static final String preferencesColorsMessagesOutlineText = "DIALOG_PREFERENCES_COLORS_MESSAGES_OUTLINE_TEXT";
	public static final String preferencesColorsMessagesTextText = "DIALOG_PREFERENCES_COLORS_MESSAGES_TEXT_TEXT";
	public static final String preferencesColorsScrollbarFillText = "DIALOG_PREFERENCES_COLORS_SCROLLBAR_FILL_TEXT";
	public static final String preferencesColorsScrollbarHighlightedText = "DIALOG_PREFERENCES_COLORS_SCROLLBAR_HIGHLIGHTED_TEXT";

    // Preferences dialog
    // Colors panel

    /**
     * Dialog/Preferences/Colors panel/Scrollbar outline text key.
     */
    public static final String dialogPreferencesColorsScrollbarOutlineText =
            "DIALOG_PREFERENCES_COLORS_SCROLLBAR_OUTLINE_TEXT";

    // Searching panel

    /**
     * Dialog/Preferences/Searching panel/Search title text key.
     */
    public static final String dialogPreferencesSearchText = "DIALOG_PREFERENCES_SEARCH_TEXT";
    /**
     * Dialog/Preferences/Searching panel/Merge results text key.
     */
    public static final String dialogPreferencesMergeResultsText = "DIALOG_PREFERENCES_MERGE_RESULTS_TEXT";
    /**
     * Dialog/Preferences/Searching panel/Avoid duplicity text key.
     */
    public static final String dialogPreferencesAvoidDuplicityText = "DIALOG_PREFERENCES_AVOID_DUPLICITY_TEXT";
    /**
     * Dialog/Preferences/Searching panel/Index file attachments text key.
     */
    public static final String dialogPreferencesIndexFileAttachmentsText =
            "DIALOG_PREFERENCES_INDEX_FILE_ATTACHMENTS_TEXT";
    /**
     * Dialog/Preferences/Searching panel/Index URL attachments text key.
     */
    public static final String dialogPreferencesIndexUrlAttachmentsText =
            "DIALOG_PREFERENCES_INDEX_URL_ATTACHMENTS_TEXT";
    /**
     * Dialog/Preferences/Searching panel/Maximum results size text key.
     */
    public static final String dialogPreferencesMaximumResultsSizeText =
            "DIALOG_PREFERENCES_MAXIMUM_RESULTS_SIZE_TEXT";
    /**
     * Dialog/Preferences/Searching panel/Results per page text key.
     */
    public static final String dialogPreferencesResultsPerPageText = "DIALOG_PREFERENCES_RESULTS_PER_PAGE_TEXT";
    /**
     * Dialog/Preferences/Searching panel/Sort text key.
     */
    public static final String dialogPreferencesSortText = "DIALOG_PREFERENCES_SORT_TEXT";
    /**
     * Dialog/Preferences/Searching panel/Sort by relevance text key.
     */
    public static final String dialogPreferencesRelevanceText = "DIALOG_PREFERENCES_RELEVANCE_TEXT";
    /**
     * Dialog/Preferences/Searching panel/Sort by date modified text key.
     */
    public static final String dialogPreferencesDateModifiedText = "DIALOG_PREFERENCES_DATE_MODIFIED_TEXT";
    /**
     * Dialog/Preferences/Searching panel/Maximum file size text key.
     */
    public static final String dialogPreferencesMaximumFileSizeText =
            "DIALOG_PREFERENCES_MAXIMUM_FILE_SIZE_TEXT";
    /**
     * Dialog/Preferences/Searching panel/MB text key.
     */
    public static final String dialogPreferencesMaximumFileSizeMb = "DIALOG_PREFERENCES_MAXIMUM_FILE_SIZE_MB";

    /**
     * Dialog/Preferences/Searching panel/Refresh web pages index text key.
     */
    public static final String dialogPreferencesRefreshWebPagesIndexText =
            "DIALOG_PREFERENCES_REFRESH_WEB_PAGES_INDEX_TEXT";
    /**
     * Dialog/Preferences/Searching panel/...never text key.
     */
    public static final String dialogPreferencesNeverText = "DIALOG_PREFERENCES_NEVER_TEXT";
    /**
     * Dialog/Preferences/Searching panel/...daily text key.
     */
    public static final String dialogPreferencesDailyText = "DIALOG_PREFERENCES_DAILY_TEXT";
    /**
     * Dialog/Preferences/Searching panel/...weekly text key.
     */
    public static final String dialogPreferencesWeeklyText = "DIALOG_PREFERENCES_WEEKLY_TEXT";
    /**
     * Dialog/Preferences/Searching panel/...monthly text key.
     */
    public static final String dialogPreferencesMonthlyText = "DIALOG_PREFERENCES_MONTHLY_TEXT";

    // User Interface panel

    /**
     * Dialog/Preferences/User Interface panel/Filter under active up to text key.
     */
    public static final String dialogPreferencesFilterUnderActiveUpToText =
            "DIALOG_PREFERENCES_FILTER_UNDER_ACTIVE_UP_TO_TEXT";
    /**
     * Dialog/Preferences/User Interface panel/Clicks away text key.
     */
    public static final String dialogPreferencesClicksAwayText = "DIALOG_PREFERENCES_CLICKS_AWAY_TEXT";
    /**
     * Dialog/Preferences/User Interface panel/Select wallpaper text key.
     */
    public static final String dialogPreferencesSelectWallpaperText =
            "DIALOG_PREFERENCES_SELECT_WALLPAPER_TEXT";
    /**
     * Dialog/Preferences/User Interface panel/Select wallpaper filter text key.
     */
    public static final String dialogPreferencesSelectWallpaperFilterText =
            "DIALOG_PREFERENCES_SELECT_WALLPAPER_FILTER_TEXT";
    /**
     * Dialog/Preferences/Could not save preferences to file text key.
     */
    public static final String dialogPreferencesCouldNotSavePreferencesToFileText =
            "DIALOG_PREFERENCES_COULD_NOT_SAVE_PREFERENCES_TO_FILE_TEXT";
    /**
     * Dialog/Preferences/User interface tab text key.
     */
    public static final String dialogPreferencesUserinterfaceText = "DIALOG_PREFERENCES_USERINTERFACE_TEXT";
    /**
     * Dialog/Preferences/Wander animation setup tab text key.
     */
    public static final String dialogPreferencesWanderAnimationSetup = "DIALOG_PREFERENCES_WANDER_ANIMATION_SETUP";
    /**
     * Dialog/Preferences/AdvancedOptions tab text key.
     */
    public static final String dialogPreferencesAdvancedOptions = "DIALOG_PREFERENCES_ADVANCED_OPTIONS";

    // Tips dialog

    /**
     * Dialog/Tips/Tips text key.
     */
    public static final String dialogTipsText = "DIALOG_TIPS_TEXT";
    /**
     * Dialog/Tips/File not found text key.
     */
    public static final String dialogTipsFileNotFoundText = "DIALOG_TIPS_FILE_NOT_FOUND_TEXT";
    /**
     * Dialog/Tips/Show at startup text key.
     */
    public static final String dialogTipsShowAtStartupText = "DIALOG_TIPS_SHOW_AT_STARTUP_TEXT";
    /**
     * Dialog/Tips/Tip text key.
     */
    public static final String dialogTipsPersonalbrainTipText = "DIALOG_TIPS_PERSONALBRAIN_TIP_TEXT";
    /**
     * Dialog/Tips/Tip of text key.
     */
    public static final String dialogTipsPersonalbrainTipOfText = "DIALOG_TIPS_PERSONALBRAIN_TIP_OF_TEXT";

    // Editions dialog

    /**
     * Dialog/Editions/Editions text key.
     */
    public static final String dialogEditionsText = "DIALOG_EDITIONS_TEXT";
    /**
     * Dialog/Editions/PRO Trial information text key.
     */
    public static final String dialogEditionsProTrialInformationText =
            "DIALOG_EDITIONS_PRO_TRIAL_INFORMATION_TEXT";
    /**
     * Dialog/Editions/Editions title text key.
     */
    public static final String dialogEditionsPersonalBrainEditionsText =
            "DIALOG_EDITIONS_PERSONAL_BRAIN_EDITIONS_TEXT";
    /**
     * Dialog/Editions/Show this at startup text key.
     */
    public static final String dialogEditionsShowThisAtStartupText =
            "DIALOG_EDITIONS_SHOW_THIS_AT_STARTUP_TEXT";
    /**
     * Dialog/Editions/Learn more online text key.
     */
    public static final String dialogEditionsLearnMoreOnlineText = "DIALOG_EDITIONS_LEARN_MORE_ONLINE_TEXT";
    /**
     * Dialog/Editions/Upgrade now text key.
     */
    public static final String dialogEditionsUpgradeNowText = "DIALOG_EDITIONS_UPGRADE_NOW_TEXT";

    // Register dialog

    /**
     * Dialog/Register/Register text key.
     */
    public static final String dialogRegisterText = "DIALOG_REGISTER_TEXT";
    /**
     * Dialog/Register/Description first line text key.
     */
    public static final String dialogRegisterDescription1 = "DIALOG_REGISTER_DESCRIPTION1";
    /**
     * Dialog/Register/Description second line text key.
     */
    public static final String dialogRegisterDescription2 = "DIALOG_REGISTER_DESCRIPTION2";
    /**
     * Dialog/Register/Description third line text key.
     */
    public static final String dialogRegisterDescription3 = "DIALOG_REGISTER_DESCRIPTION3";
    /**
     * Dialog/Register/Purchase a license and obtain your serial number text key.
     */
    public static final String dialogRegisterPurchaseALicenseAndObtainYourSerialNumberText =
            "DIALOG_REGISTER_PURCHASE_A_LICENSE_AND_OBTAIN_YOUR_SERIAL_NUMBER_TEXT";
    /**
     * Dialog/Register/Open the purchasing web page text key.
     */
    public static final String dialogRegisterOpenThePurchasingWebPageText =
            "DIALOG_REGISTER_OPEN_THE_PURCHASING_WEB_PAGE_TEXT";
    /**
     * Dialog/Register/Register directly text key.
     */
    public static final String dialogRegisterRegisterDirectlyText =
            "DIALOG_REGISTER_REGISTER_DIRECTLY_TEXT";
    /**
     * Dialog/Register/Register directly description first line text key.
     */
    public static final String dialogRegisterRegisterDirectlyDescription1 =
            "DIALOG_REGISTER_REGISTER_DIRECTLY_DESCRIPTION1";
    /**
     * Dialog/Register/Register directly description second line text key.
     */
    public static final String dialogRegisterRegisterDirectlyDescription2 =
            "DIALOG_REGISTER_REGISTER_DIRECTLY_DESCRIPTION2";
    /**
     * Dialog/Register/Register to text key.
     */
    public static final String dialogRegisterRegisterToText = "DIALOG_REGISTER_REGISTER_TO_TEXT";
    /**
     * Dialog/Register/Email text key.
     */
    public static final String dialogRegisterEmailText = "DIALOG_REGISTER_EMAIL_TEXT";
    /**
     * Dialog/Register/Serial number text key.
     */
    public static final String dialogRegisterSerialNumberText = "DIALOG_REGISTER_SERIAL_NUMBER_TEXT";
    /**
     * Dialog/Register/Invalid name or serial number text key.
     */
    public static final String dialogRegisterInvalidNameOrSerialNumberText =
            "DIALOG_REGISTER_INVALID_NAME_OR_SERIAL_NUMBER_TEXT";
    /**
     * Dialog/Register/Register using my web browser text key.
     */
    public static final String dialogRegisterRegisterUsingMyWebBrowserText =
            "DIALOG_REGISTER_REGISTER_USING_MY_WEB_BROWSER_TEXT";
    /**
     * Dialog/Register/Register using my web browser first description line text key.
     */
    public static final String dialogRegisterRegisterUsingMyWebBrowserDescription1 =
            "DIALOG_REGISTER_REGISTER_USING_MY_WEB_BROWSER_DESCRIPTION1";
    /**
     * Dialog/Register/Register using my web browser second description line text key.
     */
    public static final String dialogRegisterRegisterUsingMyWebBrowserDescription2 =
            "DIALOG_REGISTER_REGISTER_USING_MY_WEB_BROWSER_DESCRIPTION2";
    /**
     * Dialog/Register/Open browser text key.
     */
    public static final String dialogRegisterOpenBrowserText = "DIALOG_REGISTER_OPEN_BROWSER_TEXT";
    /**
     * Dialog/Register/The browser could not be opened text key.
     */
    public static final String dialogRegisterTheBrowserCouldNotBeOpenedText =
            "DIALOG_REGISTER_THE_BROWSER_COULD_NOT_BE_OPENED_TEXT";
    /**
     * Dialog/Register/Could not open the page text key.
     */
    public static final String dialogRegisterCouldNotOpenThePageText =
            "DIALOG_REGISTER_COULD_NOT_OPEN_THE_PAGE_TEXT";
    /**
     * Dialog/Register/Locate activation file text key.
     */
    public static final String dialogRegisterLocateActivationFileText =
            "DIALOG_REGISTER_LOCATE_ACTIVATION_FILE_TEXT";
    /**
     * Dialog/Register/Select activation file text key.
     */
    public static final String dialogRegisterSelectActivationFileText =
            "DIALOG_REGISTER_SELECT_ACTIVATION_FILE_TEXT";
    /**
     * Dialog/Register/Activation file filter text key.
     */
    public static final String dialogRegisterSelectActivationFileFilter =
            "DIALOG_REGISTER_SELECT_ACTIVATION_FILE_FILTER";
    /**
     * Dialog/Register/There was an error copying the activation file text key.
     */
    public static final String dialogRegisterThereWasAnErrorCopyingTheActivationFileText =
            "DIALOG_REGISTER_THERE_WAS_AN_ERROR_COPYING_THE_ACTIVATION_FILE_TEXT";
    /**
     * Dialog/Register/An invalid activation file was selected text key.
     */
    public static final String dialogRegisterAnInvalidActivationFileWasSelectedText =
            "DIALOG_REGISTER_AN_INVALID_ACTIVATION_FILE_WAS_SELECTED_TEXT";
    /**
     * Dialog/Register/Activation successfully completed text key.
     */
    public static final String dialogRegisterActivationSuccessfullyCompletedText =
            "DIALOG_REGISTER_ACTIVATION_SUCCESSFULLY_COMPLETED_TEXT";
    /**
     * Dialog/Register/Give the code to support text key.
     */
    public static final String dialogRegisterGiveTheCodeToEvnorexSupportText =
            "DIALOG_REGISTER_GIVE_THE_CODE_TO_EVNOREX_SUPPORT_TEXT";
    /**
     * Dialog/Register/Error while saving registration text key.
     */
    public static final String dialogRegisterErrorWhileSavingRegistrationText =
            "DIALOG_REGISTER_ERROR_WHILE_SAVING_REGISTRATION_TEXT";
    /**
     * Dialog/Register/Access rights error text key.
     */
    public static final String dialogRegisterAccessRightsErrorText =
            "DIALOG_REGISTER_ACCESS_RIGHTS_ERROR_TEXT";
    /**
     * Dialog/Register/Registration succeeded text key.
     */
    public static final String dialogRegisterRegistrationSucceededText =
            "DIALOG_REGISTER_REGISTRATION_SUCCEEDED_TEXT";
    /**
     * Dialog/Register/Failed to connect to server text key.
     */
    public static final String dialogRegisterFailedToConnectToServerText =
            "DIALOG_REGISTER_FAILED_TO_CONNECT_TO_SERVER_TEXT";
    /**
     * Dialog/Register/For assistance email or call text key.
     */
    public static final String dialogRegisterForAssisanceEmailOrCallText =
            "DIALOG_REGISTER_FOR_ASSISANCE_EMAIL_OR_CALL_TEXT";
    /**
     * Dialog/Register/Validation failed text key.
     */
    public static final String dialogRegisterValidationFailedText =
            "DIALOG_REGISTER_VALIDATION_FAILED_TEXT";

    // No updates available dialog

    /**
     * Dialog/No updates available/You are running the latest beta version description text key.
     */
    public static final String dialogNoUpdatesAvailableYouAreRunningTheLatestBetaVersionDescription =
            "DIALOG_NO_UPDATES_AVAILABLE_YOU_ARE_RUNNING_THE_LATEST_BETA_VERSION_DESCRIPTION";
    /**
     * Dialog/No updates available/You are running the latest release version description text key.
     */
    public static final String dialogNoUpdatesAvailableYouAreRunningTheLatestReleaseVersionDescription =
            "DIALOG_NO_UPDATES_AVAILABLE_YOU_ARE_RUNNING_THE_LATEST_RELEASE_VERSION_DESCRIPTION";

    // Upgrade required dialog

    /**
     * Dialog/Upgrade required/Upgrade required text key.
     */
    public static final String dialogUpgradeRequiredText = "DIALOG_UPGRADE_REQUIRED_TEXT";
    /**
     * Dialog/Upgrade required/Description text key.
     */
    public static final String dialogUpgradeRequiredDescription =
            "DIALOG_UPGRADE_REQUIRED_DESCRIPTION";
    /**
     * Dialog/Upgrade required/Upgrade to Core edition to enable file attachments text key.
     */
    public static final String dialogUpgradeRequiredUpgradeToPersonalbrainCoreToEnableFileAttachmentsText =
            "DIALOG_UPGRADE_REQUIRED_UPGRADE_TO_PERSONALBRAIN_CORE_TO_ENABLE_FILE_ATTACHMENTS_TEXT";
    /**
     * Dialog/Upgrade required/Feature only available in other edition text key.
     */
    public static final String dialogUpgradeRequiredFeatureOnlyAvailableInOtherEditionText =
            "DIALOG_UPGRADE_REQUIRED_FEATURE_ONLY_AVAILABLE_IN_OTHER_EDITION_TEXT";

    // Trial (Pro Edition particularities) dialog

    /**
     * Dialog/Trial (PRO Edition particularities)/Pro trial expired text key.
     */
    public static final String dialogTrialProTrialExpiredText = "DIALOG_TRIAL_PRO_TRIAL_EXPIRED_TEXT";
    /**
     * Dialog/Trial (PRO Edition particularities)/Pro trial expired description text key.
     */
    public static final String dialogTrialProTrialExpiredDescription =
            "DIALOG_TRIAL_PRO_TRIAL_EXPIRED_DESCRIPTION";
    /**
     * Dialog/Trial (PRO Edition particularities)/PRO Edition trial has expired text key.
     */
    public static final String dialogTrialProEditionTrialHasExpiredText =
            "DIALOG_TRIAL_PRO_EDITION_TRIAL_HAS_EXPIRED_TEXT";
    /**
     * Dialog/Trial (PRO Edition particularities)/PRO Edition trial cannot be used on
     * this brain text key.
     */
    public static final String dialogTrialProEditionTrialCannotBeUsedOnThisBrainText =
            "DIALOG_TRIAL_PRO_EDITION_TRIAL_CANNOT_BE_USED_ON_THIS_BRAIN_TEXT";
    /**
     * Dialog/Trial (PRO Edition particularities)/PRO Edition trial expires in X days text key.
     */
    public static final String dialogTrialProEditionTrialExpiresInXDaysText =
            "DIALOG_TRIAL_PRO_EDITION_TRIAL_EXPIRES_IN_X_DAYS_TEXT";

    // Title constants for dialogs
    /**
     * Edition text.
     */
    public static final String dialogEdition = "DIALOG_EDITION";
    /**
     * "Registered to" text, first part.
     */
    public static final String dialogRegisteredToA = "DIALOG_REGISTERED_TO_A";
    /**
     * "Registered to" text, second part.
     */
    public static final String dialogRegisteredToB = "DIALOG_REGISTERED_TO_B";

    // Descriptions for dialogs
    /**
     * Warning for early beta version users.
     */
    public static final String dialogEarlyBetaWarningDescription =
            "DIALOG_EARLY_BETA_WARNING_DESCRIPTION";

    /**
     * Upgrade required warning.
     */
    public static final String dialogUpgradeRequiredWarning = "DIALOG_UPGRADE_REQUIRED_WARNING";

    // LinkProperties dialog

    /**
     * Dialog/Link properties/Link type text key.
     */
    public static final String dialogLinkPropertiesLinkTypeText = "DIALOG_LINK_PROPERTIES_LINK_TYPE_TEXT";
    /**
     * Dialog/Link properties/Unnamed type text key.
     */
    public static final String dialogLinkPropertiesUnnamedTypeText =
            "DIALOG_LINK_PROPERTIES_UNNAMED_TYPE_TEXT";
    /**
     * Dialog/Link properties/Label text key.
     */
    public static final String dialogLinkPropertiesLabelText = "DIALOG_LINK_PROPERTIES_LABEL_TEXT";
    /**
     * Dialog/Link properties/Color text key.
     */
    public static final String dialogLinkPropertiesColorText = "DIALOG_LINK_PROPERTIES_COLOR_TEXT";
    /**
     * Dialog/Link properties/Select link color text key.
     */
    public static final String dialogLinkPropertiesSelectLinkColorText =
            "DIALOG_LINK_PROPERTIES_SELECT_LINK_COLOR_TEXT";
    /**
     * Dialog/Link properties/Thickness text key.
     */
    public static final String dialogLinkPropertiesThicknessText =
            "DIALOG_LINK_PROPERTIES_THICKNESS_TEXT";
    /**
     * Dialog/Link properties/Default thickness text key.
     */
    public static final String dialogLinkPropertiesThicknessDefaultText =
            "DIALOG_LINK_PROPERTIES_THICKNESS_DEFAULT_TEXT";
    /**
     * Dialog/Link properties/Created text key.
     */
    public static final String dialogLinkPropertiesCreatedText =
            "DIALOG_LINK_PROPERTIES_CREATED_TEXT";
    /**
     * Dialog/Link properties/Modified text key.
     */
    public static final String dialogLinkPropertiesModifiedText =
            "DIALOG_LINK_PROPERTIES_MODIFIED_TEXT";

    /**
     * Dialog/Create link type text key.
     */
    public static final String dialogLinkPropertiesCreateLinkTypeText =
            "DIALOG_LINK_PROPERTIES_CREATE_LINK_TYPE_TEXT";
    /**
     * Dialog/Create link type description text key.
     */
    public static final String dialogLinkPropertiesCreateLinkTypeDescription =
            "DIALOG_LINK_PROPERTIES_CREATE_LINK_TYPE_DESCRIPTION";
    /**
     * Dialog/Delete link type text key.
     */
    public static final String dialogLinkPropertiesDeleteLinkTypeText =
            "DIALOG_LINK_PROPERTIES_DELETE_LINK_TYPE_TEXT";
    /**
     * Dialog/Delete link type description text key.
     */
    public static final String dialogLinkPropertiesDeleteLinkTypeDescription =
            "DIALOG_LINK_PROPERTIES_DELETE_LINK_TYPE_DESCRIPTION";

    // Progress dialog

    /**
     * Dialog/Progress/Continue in background text key.
     */
    public static final String dialogProgressContinueInBackgroundText =
            "DIALOG_PROGRESS_CONTINUE_IN_BACKGROUND_TEXT";
    /**
     * Dialog/Progress/Wait until complete text key.
     */
    public static final String dialogProgressWaitUntilCompleteText =
            "DIALOG_PROGRESS_WAIT_UNTIL_COMPLETE_TEXT";

    /**
     * untyped name.
     */
    public static final String thoughtTypeUntypedText = "THOUGHT_TYPE_UNTYPED_TEXT";
    /**
     * untyped name 2.
     */
    public static final String thoughtTypeUntyped2Text = "THOUGHT_TYPE_UNTYPED2_TEXT";
    /**
     * untyped name.
     */
    public static final String linkTypeUntypedText = "LINK_TYPE_UNTYPED_TEXT";
    /**
     * untyped name 2.
     */
    public static final String linkTypeUntyped2Text = "LINK_TYPE_UNTYPED2_TEXT";

    // Clipboard

    /**
     * Clipboard/Paste text key.
     */
    public static final String clipboardPasteText = "CLIPBOARD_PASTE_TEXT";
    /**
     * Clipboard/Paste file text key.
     */
    public static final String clipboardPasteFileText = "CLIPBOARD_PASTE_FILE_TEXT";
    /**
     * Clipboard/Paste URL text key.
     */
    public static final String clipboardPasteUrlText = "CLIPBOARD_PASTE_URL_TEXT";
    /**
     * Clipboard/Paste attachment text key.
     */
    public static final String clipboardPasteAttachmentText = "CLIPBOARD_PASTE_ATTACHMENT_TEXT";
    /**
     * Clipboard/Paste icon text key.
     */
    public static final String clipboardPasteIconText = "CLIPBOARD_PASTE_ICON_TEXT";
    /**
     * Clipboard/Paste wallpaper text key.
     */
    public static final String clipboardPasteWallpaperText = "CLIPBOARD_PASTE_WALLPAPER_TEXT";
    /**
     * Clipboard/Paste notes link text key.
     */
    public static final String clipboardPasteNotesLinkText = "CLIPBOARD_PASTE_NOTES_LINK_TEXT";
    /**
     * Clipboard/Paste brain data text key.
     */
    public static final String clipboardPasteBrainDataText = "CLIPBOARD_PASTE_BRAIN_DATA_TEXT";

    // Importer XML progress
    public static final String importerXmlDeleteFileCreatedByThisImportText = "IMPORTER_XML_DELETE_FILE_CREATED_BY_THIS_IMPORT_TEXT";
    /**
     * Importer XML status keys. The matching _DESCRIPTION keys are declared further down.
     */
    public static final String importerXmlImportCanceledText = "IMPORTER_XML_IMPORT_CANCELED_TEXT";
    public static final String importerXmlImportStoppedText = "IMPORTER_XML_IMPORT_STOPPED_TEXT";
    public static final String importerXmlProgressText = "IMPORTER_XML_PROGRESS_TEXT";

    // BrnFile converter progress
    public static final String converterBrnfileStartingConversionText = "CONVERTER_BRNFILE_STARTING_CONVERSION_TEXT";
    /**
     * BRN file converter step keys. Each has a _DESCRIPTION counterpart declared further down in
     * upper case.
     */
    public static final String converterBrnfileReadingThoughtsText = "CONVERTER_BRNFILE_READING_THOUGHTS_TEXT";
    public static final String converterBrnfileReadingLinksText = "CONVERTER_BRNFILE_READING_LINKS_TEXT";
    public static final String converterBrnfileValidatingLinksText = "CONVERTER_BRNFILE_VALIDATING_LINKS_TEXT";
    public static final String converterBrnfileReadingPinsText = "CONVERTER_BRNFILE_READING_PINS_TEXT";
    public static final String converterBrnfileReadingNotesAndAttachmentsText = "CONVERTER_BRNFILE_READING_NOTES_AND_ATTACHMENTS_TEXT";
    public static final String converterBrnfileFinishingDataPreparationsText = "CONVERTER_BRNFILE_FINISHING_DATA_PREPARATIONS_TEXT";
    /**
     * Brain-loaded and creation-step keys, with error and finished variants below.
     */
    public static final String converterBrnfileBrainLoadedText = "CONVERTER_BRNFILE_BRAIN_LOADED_TEXT";
    public static final String converterBrnfileCreatingThoughtsText = "CONVERTER_BRNFILE_CREATING_THOUGHTS_TEXT";
    public static final String converterBrnfileCreatingLinksText = "CONVERTER_BRNFILE_CREATING_LINKS_TEXT";
    public static final String converterBrnfileCreatingNotesText = "CONVERTER_BRNFILE_CREATING_NOTES_TEXT";
    public static final String converterBrnfileCreatingAttachmentsText = "CONVERTER_BRNFILE_CREATING_ATTACHMENTS_TEXT";
    /**
     * Error and finished texts per creation step.
     */
    public static final String converterBrnfileCreatingThoughtsErrorText = "CONVERTER_BRNFILE_CREATING_THOUGHTS_ERROR_TEXT";
    public static final String converterBrnfileFinishedCreatingThoughtsText = "CONVERTER_BRNFILE_FINISHED_CREATING_THOUGHTS_TEXT";
    public static final String converterBrnfileCreatingLinksErrorText = "CONVERTER_BRNFILE_CREATING_LINKS_ERROR_TEXT";
    public static final String converterBrnfileFinishedCreatingLinksText = "CONVERTER_BRNFILE_FINISHED_CREATING_LINKS_TEXT";
    public static final String converterBrnfileCreatingNotesErrorText = "CONVERTER_BRNFILE_CREATING_NOTES_ERROR_TEXT";
    public static final String converterBrnfileFinishedCreatingNotesText = "CONVERTER_BRNFILE_FINISHED_CREATING_NOTES_TEXT";
    public static final String converterBrnfileCreatingAttachmentsErrorText = "CONVERTER_BRNFILE_CREATING_ATTACHMENTS_ERROR_TEXT";
    /**
     * Conversion complete and completed-restart keys.
     */
    public static final String converterBrnfileConversionCompleteText = "CONVERTER_BRNFILE_CONVERSION_COMPLETE_TEXT";
    public static final String converterBrnfileCompletedRestartText = "CONVERTER_BRNFILE_COMPLETED_RESTART_TEXT";

    // Global
    /**
     * Global/Of text.
     */
    public static final String ofText = "OF";
    /**
     * PB4 import text
     */
    public static final String pb4ImportTitle = "PB4_IMPORT_TITLE";
    /**
     * PB4 import progress keys, under the PB4_IMPORT_ prefix.
     */
    public static final String pb4ImportOpeningMergeFromBrain = "PB4_IMPORT_OPENING_MERGE_FROM_BRAIN";
    public static final String pb4ImportGatheringThoughtInformation = "PB4_IMPORT_GATHERING_THOUGHT_INFORMATION";
    public static final String pb4ImportCopyingThoughtsToClipboard = "PB4_IMPORT_COPYING_THOUGHTS_TO_CLIPBOARD";
    public static final String pb4ImportLoadingOriginalBrain = "PB4_IMPORT_LOADING_ORIGINAL_BRAIN";

    /**
     * XML import text
     */
    public static final String xmlImportTitle = "XML_IMPORT_TITLE";
    /**
     * XML import text and linking-thoughts progress keys.
     */
    public static final String xmlImportText = "XML_IMPORT_TEXT";
    public static final String xmlImportLinkingThoughts = "XML_IMPORT_LINKING_THOUGHTS";

    /**
     * Telepathy import text
     */
    public static final String telepathyImportErrorTitle = "TELEPATHY_IMPORT_ERROR_TITLE";
    /**
     * Telepathy import error message and title keys.
     */
    public static final String telepathyImportErrorMessage = "TELEPATHY_IMPORT_ERROR_MESSAGE";
    public static final String telepathyImportTitle = "TELEPATHY_IMPORT_TITLE";
    /**
     * Telepathy import progress keys, one per step.
     */
    public static final String telepathyImportCopyingThought = "TELEPATHY_IMPORT_COPYING_THOUGHT";
    public static final String telepathyImportCopyingThoughtType = "TELEPATHY_IMPORT_COPYING_THOUGHT_TYPE";
    public static final String telepathyImportGatheringInformation = "TELEPATHY_IMPORT_GATHERING_INFORMATION";
    public static final String telepathyImportCopyingLinkType = "TELEPATHY_IMPORT_COPYING_LINK_TYPE";
    public static final String telepathyImportAttachmentsAndEntries = "TELEPATHY_IMPORT_ATTACHMENTS_AND_ENTRIES";
    public static final String telepathyImportUnableToCreateFile = "TELEPATHY_IMPORT_UNABLE_TO_CREATE_FILE";
    public static final String telepathyImportGettingLink = "TELEPATHY_IMPORT_GETTING_LINK";
    public static final String telepathyImportAddingLinkType = "TELEPATHY_IMPORT_ADDING_LINK_TYPE";
    public static final String telepathyImportGettingEntry = "TELEPATHY_IMPORT_GETTING_ENTRY";
    public static final String telepathyImportGettingAttachment = "TELEPATHY_IMPORT_GETTING_ATTACHMENT";
    /**
     * Keys for reminder, tag, update, index and paste steps.
     */
    public static final String telepathyImportGettingReminders = "TELEPATHY_IMPORT_GETTING_REMINDERS";
    public static final String telepathyImportGettingTags = "TELEPATHY_IMPORT_GETTING_TAGS";
    public static final String telepathyImportUpdatingThought = "TELEPATHY_IMPORT_UPDATING_THOUGHT";
    public static final String telepathyImportUpdatingIndexes = "TELEPATHY_IMPORT_UPDATING_INDEXES";
    public static final String telepathyImportPastingThought = "TELEPATHY_IMPORT_PASTING_THOUGHT";
    /**
     * Keys for adding properties, attachments, attribute data, reminders and links.
     */
    public static final String telepathyImportAddingThoughtProperty = "TELEPATHY_IMPORT_ADDING_THOUGHT_PROPERTY";
    public static final String telepathyImportAddingAttachment = "TELEPATHY_IMPORT_ADDING_ATTACHMENT";
    public static final String telepathyImportAddingAttributeData = "TELEPATHY_IMPORT_ADDING_ATTRIBUTE_DATA";
    public static final String telepathyImportAddingReminder = "TELEPATHY_IMPORT_ADDING_REMINDER";
    public static final String telepathyImportAddingLink = "TELEPATHY_IMPORT_ADDING_LINK";
    /**
     * Final icons and modifications step key.
     */
    public static final String telepathyImportUpdateIconsAndModifications = "TELEPATHY_IMPORT_UPDATE_ICONS_AND_MODIFICATIONS";

    // Connector file
    public static final String connectorFileThoughtAlreadyExistsText = "CONNECTOR_FILE_THOUGHT_ALREADY_EXISTS_TEXT";
    /**
     * Connector file message keys. Each has a _DESCRIPTION counterpart among the upper-case
     * constants further down.
     */
    public static final String connectorFileThoughtRenamedToEliminateIllegalFilenameCharactersText = "CONNECTOR_FILE_THOUGHT_RENAMED_TO_ELIMINATE_ILLEGAL_FILENAME_CHARACTERS_TEXT";
    public static final String connectorFileChangeThoughtNameInPreferencesText = "CONNECTOR_FILE_CHANGE_THOUGHT_NAME_IN_PREFERENCES_TEXT";
    public static final String connectorFileThoughtHasMultipleAttachmentsText = "CONNECTOR_FILE_THOUGHT_HAS_MULTIPLE_ATTACHMENTS_TEXT";
    public static final String connectorFileThoughtCannotBeRenamedText = "CONNECTOR_FILE_THOUGHT_CANNOT_BE_RENAMED_TEXT";
    /**
     * Rename-failure keys, split by whether the folder or the file could not be renamed.
     */
    public static final String connectorFileThoughtCouldNotBeRenamedBecauseFolderCouldNotBeRenamedText = "CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_RENAMED_BECAUSE_FOLDER_COULD_NOT_BE_RENAMED_TEXT";
    public static final String connectorFileThoughtCouldNotBeRenamedBecauseFileCouldNotBeRenamedText = "CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_RENAMED_BECAUSE_FILE_COULD_NOT_BE_RENAMED_TEXT";
    /**
     * Delete and conflict keys for the connector file.
     */
    public static final String connectorFileThoughtCouldNotBeDeletedText = "CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_DELETED_TEXT";
    public static final String connectorFileConfirmDeleteThoughtText = "CONNECTOR_FILE_CONFIRM_DELETE_THOUGHT_TEXT";
    public static final String connectorFilePathThoughtConflictText = "CONNECTOR_FILE_PATH_THOUGHT_CONFLICT_TEXT";
    public static final String connectorFileNameThoughtConflictText = "CONNECTOR_FILE_NAME_THOUGHT_CONFLICT_TEXT";
    /**
     * Shortcut and path-creation failure keys.
     */
    public static final String connectorFileShortcutCouldNotBeDeletedText = "CONNECTOR_FILE_SHORTCUT_COULD_NOT_BE_DELETED_TEXT";
    public static final String connectorFilePathNotCreatedUnknownFailureText = "CONNECTOR_FILE_PATH_NOT_CREATED_UNKNOWN_FAILURE_TEXT";

    // Database recreation
    public static final String databaseRecreateDatabaseHasBeenRebuiltText = "DATABASE_RECREATE_DATABASE_HAS_BEEN_REBUILT_TEXT";
    /**
     * Database recreation progress keys.
     */
    public static final String databaseRecreateRebuildingDatabaseText = "DATABASE_RECREATE_REBUILDING_DATABASE_TEXT";
    public static final String databaseRecreateProgressText = "DATABASE_RECREATE_PROGRESS_TEXT";

    // Copy of...
    /**
     * "Copy of" text key.
     */
    public static final String fileCopyOfText = "FILE_COPY_OF_TEXT";
    /**
     * "Copy of" second text key.
     */
    public static final String fileCopyOf2Text = "FILE_COPY_OF2_TEXT";

    // FileActions
    public static final String fileActionsImageCouldNotBeSavedText = "FILE_ACTIONS_IMAGE_COULD_NOT_BE_SAVED_TEXT";
    /**
     * File actions message keys. Several have _DESCRIPTION partners among the upper-case constants
     * further down.
     */
    public static final String fileActionsInvalidTemplateFileText = "FILE_ACTIONS_INVALID_TEMPLATE_FILE_TEXT";
    public static final String fileActionsFirefoxBookmarksFileDoesNotExistsText = "FILE_ACTIONS_FIREFOX_BOOKMARKS_FILE_DOES_NOT_EXISTS_TEXT";
    public static final String fileActionsRootDirectoriesCannotBeImportedText = "FILE_ACTIONS_ROOT_DIRECTORIES_CANNOT_BE_IMPORTED_TEXT";
    public static final String fileActionsConversionOfPb3FilesIsNotFullySupportedWhenNotRunningOnWindowsText = "FILE_ACTIONS_CONVERSION_OF_PB3_FILES_IS_NOT_FULLY_SUPPORTED_WHEN_NOT_RUNNING_ON_WINDOWS_TEXT";
    /**
     * My-brains folder key. FILE_ACTIONS_MY_BRAINS_TEXT, declared further down, is a separate
     * entry.
     */
    public static final String fileActionsMyBrainsFolder = "FILE_ACTIONS_MY_BRAINS_FOLDER";
    /**
     * Could-not-be-deleted, not-found, already-exists and not-moved keys.
     */
    public static final String fileActionsFileCouldNotBeDeletedText = "FILE_ACTIONS_FILE_COULD_NOT_BE_DELETED_TEXT";
    public static final String fileActionsFileCouldNotBeFoundText = "FILE_ACTIONS_FILE_COULD_NOT_BE_FOUND_TEXT";
    public static final String fileActionsFileAlreadyExistsText = "FILE_ACTIONS_FILE_ALREADY_EXISTS_TEXT";
    public static final String fileActionsFileCouldNotBeMovedText = "FILE_ACTIONS_FILE_COULD_NOT_BE_MOVED_TEXT";
  /**
   * Indentation and modifier order change here, but these are still static final compile-time
   * constants.
   */
  public final static String fileActionsFolderCouldNotBeOpenedText                        = "FILE_ACTIONS_FOLDER_COULD_NOT_BE_OPENED_TEXT";
  /**
   * Same-brain import message and title keys.
   */
  public final static String fileActionsSameBrainImportMessage                            = "FILE_ACTIONS_SAME_BRAIN_IMPORT_MESSAGE";
  public final static String fileActionsSameBrainImportTitle                               = "FILE_ACTIONS_SAME_BRAIN_IMPORT_TITLE";
  /**
   * Command prompts for platform-specific folder browsing and attachment opening.
   */
  public final static String osUnixEnterTheCommandToUseToBrowseFileFoldersText            = "OS_UNIX_ENTER_THE_COMMAND_TO_USE_TO_BROWSE_FILE_FOLDERS_TEXT";

  public final static String osUnixEnterTheCommandToUseToOpenTheAttachmentText            = "OS_UNIX_ENTER_THE_COMMAND_TO_USE_TO_OPEN_THE_ATTACHMENT_TEXT";
  public final static String osMacEnterTheCommandToUseToOpenTheAttachmentText             = "OS_MAC_ENTER_THE_COMMAND_TO_USE_TO_OPEN_THE_ATTACHMENT_TEXT";
  /**
   * Default-name keys for imported bookmarks and contacts.
   */
  public final static String firefoxDefaultThoughtNameForImportedBookmarkText             = "FIREFOX_DEFAULT_THOUGHT_NAME_FOR_IMPORTED_BOOKMARK_TEXT";
  public final static String unnamedOutlookContactText                                    = "UNNAMED_OUTLOOK_CONTACT_TEXT";
  /**
   * Startup text key.
   */
  public final static String startsPersonalBrainAutomaticallyText                         = "STARTS_PERSONAL_BRAIN_AUTOMATICALLY_TEXT";
  /**
   * Date and time keys: today, yesterday, weekday names, month names and AM or PM markers, one
   * entry each.
   */
  public final static String dateTimeTodayText                                            = "DATE_TIME_TODAY_TEXT";
  public final static String dateTimeYesterdayText                                        = "DATE_TIME_YESTERDAY_TEXT";
  public final static String dateTimeSundayText                                           = "DATE_TIME_SUNDAY_TEXT";
  public final static String dateTimeMondayText                                           = "DATE_TIME_MONDAY_TEXT";
  public final static String dateTimeTuesdayText                                          = "DATE_TIME_TUESDAY_TEXT";
  public final static String dateTimeWednesdayText                                        = "DATE_TIME_WEDNESDAY_TEXT";
  public final static String dateTimeThursdayText                                         = "DATE_TIME_THURSDAY_TEXT";
  public final static String dateTimeFridayText                                           = "DATE_TIME_FRIDAY_TEXT";
  public final static String dateTimeSaturdayText                                         = "DATE_TIME_SATURDAY_TEXT";
  /**
   * Month name keys, January through December.
   */
  public final static String dateTimeJanuaryText                                          = "DATE_TIME_JANUARY_TEXT";
  public final static String dateTimeFebruaryText                                         = "DATE_TIME_FEBRUARY_TEXT";
  public final static String dateTimeMarchText                                            = "DATE_TIME_MARCH_TEXT";
  public final static String dateTimeAprilText                                            = "DATE_TIME_APRIL_TEXT";
  public final static String dateTimeMayText                                              = "DATE_TIME_MAY_TEXT";
  public final static String dateTimeJuneText                                             = "DATE_TIME_JUNE_TEXT";
  public final static String dateTimeJulyText                                             = "DATE_TIME_JULY_TEXT";
  public final static String dateTimeAugustText                                           = "DATE_TIME_AUGUST_TEXT";
  public final static String dateTimeSeptemberText                                        = "DATE_TIME_SEPTEMBER_TEXT";
  public final static String dateTimeOctoberText                                          = "DATE_TIME_OCTOBER_TEXT";
  public final static String dateTimeNovemberText                                         = "DATE_TIME_NOVEMBER_TEXT";
  public final static String dateTimeDecemberText                                         = "DATE_TIME_DECEMBER_TEXT";
  /**
   * AM and PM marker keys.
   */
  public final static String dateTimeAmText                                               = "DATE_TIME_AM_TEXT";
  public final static String dateTimePmText                                               = "DATE_TIME_PM_TEXT";

  /**
   * Button Text.
   */
  public final static String buttonAddText                                                = "BUTTON_ADD_TEXT";
  /**
   * Edit button key with a 2 suffix on the field but TEXT2 at the end of the value.
   */
  public final static String buttonEditText2                                              = "BUTTON_EDIT_TEXT2";

  /**
   * Button label keys. Numbered variants such as DELETE2 or RENAME2 are separate entries from the
   * plain ones.
   */
  public final static String buttonAddNewText                                             = "BUTTON_ADD_NEW_TEXT";
  public final static String buttonBrowse2Text                                            = "BUTTON_BROWSE2_TEXT";
  public final static String buttonCancelText                                             = "BUTTON_CANCEL_TEXT";
  public final static String buttonClearAllText                                           = "BUTTON_CLEAR_ALL_TEXT";
  public final static String buttonCloseText                                              = "BUTTON_CLOSE_TEXT";
  public final static String buttonDeleteText                                             = "BUTTON_DELETE_TEXT";
  public final static String buttonDelete2Text                                            = "BUTTON_DELETE2_TEXT";
  public final static String buttonDeleteFolderText                                       = "BUTTON_DELETE_FOLDER_TEXT";
  public final static String buttonEditText                                               = "BUTTON_EDIT_TEXT";

  public final static String buttonNew2Text                                               = "BUTTON_NEW2_TEXT";
  /**
   * Next, no, OK and previous buttons. OK_TEXT and CANCEL_TEXT in the export group are different
   * entries.
   */
  public final static String buttonNextText                                               = "BUTTON_NEXT_TEXT";
  public final static String buttonNoText                                                 = "BUTTON_NO_TEXT";
  public final static String buttonOkText                                                 = "BUTTON_OK_TEXT";
  public final static String buttonPreviousText                                           = "BUTTON_PREVIOUS_TEXT";
  public final static String buttonRefreshText                                            = "BUTTON_REFRESH_TEXT";
  public final static String buttonRememberText                                           = "BUTTON_REMEMBER_TEXT";
  public final static String buttonRemoveColorText                                        = "BUTTON_REMOVE_COLOR_TEXT";
  public final static String buttonRename2Text                                            = "BUTTON_RENAME2_TEXT";

  /**
   * Reset, search, select-all, set-color and yes buttons.
   */
  public final static String buttonResetText                                              = "BUTTON_RESET_TEXT";
  public final static String buttonSearchText                                             = "BUTTON_SEARCH_TEXT";
  public final static String buttonSelectAllText                                          = "BUTTON_SELECT_ALL_TEXT";
  public final static String buttonSetColor2Text                                          = "BUTTON_SET_COLOR2_TEXT";
  public final static String buttonYesText                                                = "BUTTON_YES_TEXT";
  public final static String buttonYesToAllText                                           = "BUTTON_YES_TO_ALL_TEXT";

  /**
   * Corner Alert Messages.
   */
  public final static String messageErrorCopyingFile                                      = "MESSAGE_ERROR_COPYING_FILE";
  /**
   * Corner alert keys, each a MESSAGE_ or MESSAGE_CORNER_ entry.
   */
  public final static String messagePresentationStarted                                   = "MESSAGE_PRESENTATION_STARTED";
  public final static String messageToolsHidden                                           = "MESSAGE_TOOLS_HIDDEN";
  public final static String messagePastedThoughtsCreatedAndModifiedText                  = "MESSAGE_PASTED_THOUGHTS_CREATED_AND_MODIFIED_TEXT";
  /**
   * Corner progress messages for search, URL information, icons and bookmarks.
   */
  public final static String messageCornerUpdatingInstantSearchText                       = "MESSAGE_CORNER_UPDATING_INSTANT_SEARCH_TEXT";
  public final static String messageCornerDownloadingUrlInformationText                   = "MESSAGE_CORNER_DOWNLOADING_URL_INFORMATION_TEXT";
  public final static String messageCornerDownloadingUrlIconText                          = "MESSAGE_CORNER_DOWNLOADING_URL_ICON_TEXT";
  public final static String messageCornerImportingBookmarksText                          = "MESSAGE_CORNER_IMPORTING_BOOKMARKS_TEXT";
  public final static String messageCornerUpdatingIconsText                               = "MESSAGE_CORNER_UPDATING_ICONS_TEXT";

  /**
   * Scrolling Message Messages.
   */
  public final static String messageScrollingWelcomeToEvnorexText                        = "MESSAGE_SCROLLING_WELCOME_TO_EVNOREX_TEXT";
  /**
   * Scrolling message keys for printing and file moves.
   */
  public final static String messageScrollingPrintingInitiatedText                        = "MESSAGE_SCROLLING_PRINTING_INITIATED_TEXT";
  public final static String messageScrollingPrintingErrorOccurredText                    = "MESSAGE_SCROLLING_PRINTING_ERROR_OCCURRED_TEXT";
  public final static String messageScrollingPathResolutionErrorWhileMovingFilesText      = "MESSAGE_SCROLLING_PATH_RESOLUTION_ERROR_WHILE_MOVING_FILES_TEXT";
  /**
   * File and folder copy or move failure messages.
   */
  public final static String messageScrollingFileNotCopiedText                            = "MESSAGE_SCROLLING_FILE_NOT_COPIED_TEXT";
  public final static String messageScrollingFileNotMovedText                             = "MESSAGE_SCROLLING_FILE_NOT_MOVED_TEXT";
  public final static String messageScrollingFileNotMovedFileMayBeInUseText               = "MESSAGE_SCROLLING_FILE_NOT_MOVED_FILE_MAY_BE_IN_USE_TEXT";
  public final static String messageScrollingFolderNotCopiedText                          = "MESSAGE_SCROLLING_FOLDER_NOT_COPIED_TEXT";
  public final static String messageScrollingFolderNotMovedFilesMayBeInUseText            = "MESSAGE_SCROLLING_FOLDER_NOT_MOVED_FILES_MAY_BE_IN_USE_TEXT";
  public final static String messageScrollingFolderNotDeletedCopyInsteadText              = "MESSAGE_SCROLLING_FOLDER_NOT_DELETED_COPY_INSTEAD_TEXT";
  /**
   * Notes saved and configuration-missing messages.
   */
  public final static String messageScrollingNotesSavedText                               = "MESSAGE_SCROLLING_NOTES_SAVED_TEXT";
  public final static String messageScrollingNotesConfigurationFileIsMissingText          = "MESSAGE_SCROLLING_NOTES_CONFIGURATION_FILE_IS_MISSING_TEXT";

  /**
   * Messages Dialogs.
   */
  public final static String messageDialogTooManyThoughtsVisibleToExpandEverythingAgainDescription                         = "MESSAGE_DIALOG_TOO_MANY_THOUGHTS_VISIBLE_TO_EXPAND_EVERYTHING_AGAIN_DESCRIPTION";
  /**
   * Message dialog description keys.
   */
  public final static String messageDialogHomeThoughtCannotBeDeletedOrForgottenDescription                                 = "MESSAGE_DIALOG_HOME_THOUGHT_CANNOT_BE_DELETED_OR_FORGOTTEN_DESCRIPTION";
  public final static String messageDialogHomeThoughtCannotBeExcludedFromAnExportDescription                               = "MESSAGE_DIALOG_HOME_THOUGHT_CANNOT_BE_EXCLUDED_FROM_AN_EXPORT_DESCRIPTION";
  public final static String messageDialogSettingThemeErrorDescription                                                     = "MESSAGE_DIALOG_SETTING_THEME_ERROR_DESCRIPTION";
  public final static String messageDialogThemeFileCorruptDescription                                                      = "MESSAGE_DIALOG_THEME_FILE_CORRUPT_DESCRIPTION";
  public final static String messageDialogSettingsCouldNotBeSavedDescription                                               = "MESSAGE_DIALOG_SETTINGS_COULD_NOT_BE_SAVED_DESCRIPTION";
  /**
   * Theme, wallpaper and folder creation failure keys.
   */
  public final static String messageDialogCouldNotCreateThemeFileDescription                                               = "MESSAGE_DIALOG_COULD_NOT_CREATE_THEME_FILE_DESCRIPTION";
  public final static String messageDialogWallpaperCouldNotBeSavedDescription                                              = "MESSAGE_DIALOG_WALLPAPER_COULD_NOT_BE_SAVED_DESCRIPTION";
  public final static String messageDialogThoughtFolderCouldNotBeCreatedDescription                                        = "MESSAGE_DIALOG_THOUGHT_FOLDER_COULD_NOT_BE_CREATED_DESCRIPTION";
  /**
   * Conversion and missing brain file keys; only the missing-file message has both halves.
   */
  public final static String messageDialogConversionCannotBeDoneWithoutUpgradingDescription                                = "MESSAGE_DIALOG_CONVERSION_CANNOT_BE_DONE_WITHOUT_UPGRADING_DESCRIPTION";
  public final static String messageDialogBrainFileDoesNotExistText                                                        = "MESSAGE_DIALOG_BRAIN_FILE_DOES_NOT_EXIST_TEXT";
  public final static String messageDialogBrainFileDoesNotExistDescription                                                 = "MESSAGE_DIALOG_BRAIN_FILE_DOES_NOT_EXIST_DESCRIPTION";
  /**
   * Indexing error description.
   */
  public final static String messageDialogIndexingDocumentsErrorDescription                                                = "MESSAGE_DIALOG_INDEXING_DOCUMENTS_ERROR_DESCRIPTION";

  /**
   * Rename failure and expiry keys.
   */
  public final static String messageDialogTheFileCouldNotBeRenamedDescription                                             = "MESSAGE_DIALOG_THE_FILE_COULD_NOT_BE_RENAMED_DESCRIPTION";
  public final static String messageDialogThisCopyIsAboutToExpireDescription                                               = "MESSAGE_DIALOG_THIS_COPY_IS_ABOUT_TO_EXPIRE_DESCRIPTION";
  public final static String messageDialogThisCopyHasExpiredDescription                                                    = "MESSAGE_DIALOG_THIS_COPY_HAS_EXPIRED_DESCRIPTION";

  /**
   * These keys have been declared for confirm dialog messages.
   */
  public final static String confirmDialogOutlookContactDroppedText                                                        = "CONFIRM_DIALOG_OUTLOOK_CONTACT_DROPPED_TEXT";
  /**
   * Confirm dialog pairs begin here; each key has CONFIRM_DIALOG_ and a topic.
   */
  public final static String confirmDialogOutlookContactDroppedDescription                                                 = "CONFIRM_DIALOG_OUTLOOK_CONTACT_DROPPED_DESCRIPTION";
  public final static String confirmDialogContinueToAddLinkToExistingFileText                                              = "CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_FILE_TEXT";
  public final static String confirmDialogContinueToAddLinkToExistingFileDescription                                       = "CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_FILE_DESCRIPTION";

  /**
   * Pairs for existing URL links and modified theme names.
   */
  public final static String confirmDialogContinueToAddLinkToExistingUrlText                                               = "CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_URL_TEXT";
  public final static String confirmDialogContinueToAddLinkToExistingUrlDescription                                        = "CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_URL_DESCRIPTION";
  public final static String confirmDialogContinueWithModifiedThemeNameText                                                = "CONFIRM_DIALOG_CONTINUE_WITH_MODIFIED_THEME_NAME_TEXT";
  public final static String confirmDialogContinueWithModifiedThemeNameDescription                                         = "CONFIRM_DIALOG_CONTINUE_WITH_MODIFIED_THEME_NAME_DESCRIPTION";
  /**
   * Activate-thought and folder-unlink pairs.
   */
  public final static String confirmDialogActivateThoughtForAGivenAttachmentText                                           = "CONFIRM_DIALOG_ACTIVATE_THOUGHT_FOR_A_GIVEN_ATTACHMENT_TEXT";
  public final static String confirmDialogActivateThoughtForAGivenAttachmentDescription                                    = "CONFIRM_DIALOG_ACTIVATE_THOUGHT_FOR_A_GIVEN_ATTACHMENT_DESCRIPTION";
  public final static String confirmDialogDeleteFolderAttachmentByUnlinkingText                                            = "CONFIRM_DIALOG_DELETE_FOLDER_ATTACHMENT_BY_UNLINKING_TEXT";
  public final static String confirmDialogDeleteFolderAttachmentByUnlinkingDescription                                     = "CONFIRM_DIALOG_DELETE_FOLDER_ATTACHMENT_BY_UNLINKING_DESCRIPTION";
  /**
   * Update-recommended pairs.
   */
  public final static String confirmDialogJavaUpdateRecommendedText                                                        = "CONFIRM_DIALOG_JAVA_UPDATE_RECOMMENDED_TEXT";
  public final static String confirmDialogJavaUpdateRecommendedDescription                                                 = "CONFIRM_DIALOG_JAVA_UPDATE_RECOMMENDED_DESCRIPTION";
  public final static String confirmDialogIndexingLibrariesUpdateRecommendedText                                           = "CONFIRM_DIALOG_INDEXING_LIBRARIES_UPDATE_RECOMMENDED_TEXT";
  public final static String confirmDialogIndexingLibrariesUpdateRecommendedDescription                                    = "CONFIRM_DIALOG_INDEXING_LIBRARIES_UPDATE_RECOMMENDED_DESCRIPTION";

  /**
   * Pairs for existing URL and notes link.
   */
  public final static String confirmDialogAddExistingUrlText                                                               = "CONFIRM_DIALOG_ADD_EXISTING_URL_TEXT";
  public final static String confirmDialogAddExistingUrlDescription                                                        = "CONFIRM_DIALOG_ADD_EXISTING_URL_DESCRIPTION";
  public final static String confirmDialogAddExistingNotesLinkText                                                         = "CONFIRM_DIALOG_ADD_EXISTING_NOTES_LINK_TEXT";
  public final static String confirmDialogAddExistingNotesLinkDescription                                                  = "CONFIRM_DIALOG_ADD_EXISTING_NOTES_LINK_DESCRIPTION";
  /**
   * Overwrite pairs for image, folder and file.
   */
  public final static String confirmDialogOverwriteExistingImageText                                                       = "CONFIRM_DIALOG_OVERWRITE_EXISTING_IMAGE_TEXT";
  public final static String confirmDialogOverwriteExistingImageDescription                                                = "CONFIRM_DIALOG_OVERWRITE_EXISTING_IMAGE_DESCRIPTION";

  public final static String confirmDialogOverwriteExistingFolderText                                                      = "CONFIRM_DIALOG_OVERWRITE_EXISTING_FOLDER_TEXT";
  public final static String confirmDialogOverwriteExistingFolderDescription                                               = "CONFIRM_DIALOG_OVERWRITE_EXISTING_FOLDER_DESCRIPTION";

  public final static String confirmDialogOverwriteExistingFileText                                                        = "CONFIRM_DIALOG_OVERWRITE_EXISTING_FILE_TEXT";
  public final static String confirmDialogOverwriteExistingFileDescription                                                 = "CONFIRM_DIALOG_OVERWRITE_EXISTING_FILE_DESCRIPTION";

  /**
   * Copy confirmation pairs, general and by kind.
   */
  public final static String confirmDialogConfirmCopyText                                                                  = "CONFIRM_DIALOG_CONFIRM_COPY_TEXT";
  public final static String confirmDialogConfirmCopyDescription                                                           = "CONFIRM_DIALOG_CONFIRM_COPY_DESCRIPTION";
  public final static String confirmDialogConfirmFolderCopyText                                                            = "CONFIRM_DIALOG_CONFIRM_FOLDER_COPY_TEXT";
  public final static String confirmDialogConfirmFolderCopyDescription                                                     = "CONFIRM_DIALOG_CONFIRM_FOLDER_COPY_DESCRIPTION";
  public final static String confirmDialogConfirmFileCopyText                                                              = "CONFIRM_DIALOG_CONFIRM_FILE_COPY_TEXT";
  public final static String confirmDialogConfirmFileCopyDescription                                                       = "CONFIRM_DIALOG_CONFIRM_FILE_COPY_DESCRIPTION";
  /**
   * The field writes 40, while the key writes 4_0 with an underscore; the value is what the bundle
   * needs.
   */
  public final static String confirmDialogConvert40DatabaseDescription                                                     = "CONFIRM_DIALOG_CONVERT_4_0_DATABASE_DESCRIPTION";
  public final static String confirmDialogConvert40DatabaseText                                                            = "CONFIRM_DIALOG_CONVERT_4_0_DATABASE_TEXT";
  /**
   * Backup prompt keys with no suffix.
   */
  public final static String confirmDialogDoBackupNow                                                                      = "CONFIRM_DIALOG_DO_BACKUP_NOW";
  public final static String confirmDialogBackupRecommended                                                                = "CONFIRM_DIALOG_BACKUP_RECOMMENDED";

  /**
   * These keys have been declared for warning dialog messages.
   */
  public final static String warningDialogDeleteThoughtText                                                                = "WARNING_DIALOG_DELETE_THOUGHT_TEXT";
  /**
   * Warning dialog pairs for deleting one or more thoughts.
   */
  public final static String warningDialogDeleteThoughtDescription                                                         = "WARNING_DIALOG_DELETE_THOUGHT_DESCRIPTION";

  public final static String warningDialogDeleteThoughtsText                                                               = "WARNING_DIALOG_DELETE_THOUGHTS_TEXT";
  public final static String warningDialogDeleteThoughtsDescription                                                        = "WARNING_DIALOG_DELETE_THOUGHTS_DESCRIPTION";

  /**
   * Forget warning pairs, singular and plural.
   */
  public final static String warningDialogForgetThoughtText                                                                = "WARNING_DIALOG_FORGET_THOUGHT_TEXT";
  public final static String warningDialogForgetThoughtDescription                                                         = "WARNING_DIALOG_FORGET_THOUGHT_DESCRIPTION";

  public final static String warningDialogForgetThoughtsText                                                               = "WARNING_DIALOG_FORGET_THOUGHTS_TEXT";
  public final static String warningDialogForgetThoughtsDescription                                                        = "WARNING_DIALOG_FORGET_THOUGHTS_DESCRIPTION";

  /**
   * Update-available confirm pair.
   */
  public final static String confirmDialogPersonalBrainUpdateAvailableText                                                 = "CONFIRM_DIALOG_PERSONAL_BRAIN_UPDATE_AVAILABLE_TEXT";
  public final static String confirmDialogPersonalBrainUpdateAvailableDescription                                          = "CONFIRM_DIALOG_PERSONAL_BRAIN_UPDATE_AVAILABLE_DESCRIPTION";

  /**
   * These keys are for status messages while the database is rebuilt.
   */
  public final static String databaseRecreateDatabaseHasBeenRebuiltDescription                                             = "DATABASE_RECREATE_DATABASE_HAS_BEEN_REBUILT_DESCRIPTION";
  /**
   * Rebuilding-database description, paired with the _TEXT key declared earlier.
   */
  public final static String databaseRecreateRebuildingDatabaseDescription                                                 = "DATABASE_RECREATE_REBUILDING_DATABASE_DESCRIPTION";

  /**
   * These keys are for Importing Files and Folder operation. Prompt the user if he really wants to import several files and folders.
   */
  public final static String importerFileConfirmDirectoryImportText                                                        = "IMPORTER_FILE_CONFIRM_DIRECTORY_IMPORT_TEXT";
  /**
   * Folder import confirm pair and in-progress text.
   */
  public final static String importerFileConfirmDirectoryImportDescription                                                 = "IMPORTER_FILE_CONFIRM_DIRECTORY_IMPORT_DESCRIPTION";
  public final static String importerFileImportingFoldersAndFilesText                                                      = "IMPORTER_FILE_IMPORTING_FOLDERS_AND_FILES_TEXT";

  /**
   * These keys inform the user on the status of importing folders/files.
   */
  public final static String importerFileGatheringInformationForFolderImportText                                           = "IMPORTER_FILE_GATHERING_INFORMATION_FOR_FOLDER_IMPORT_TEXT";
  /**
   * Import status key, paired with the gathering-information key above.
   */
  public final static String importerFileImportingStatusText                                                               = "IMPORTER_FILE_IMPORTING_STATUS_TEXT";

  /**
   * Error message when importing Personal Brain folders.
   */
  public final static String importerFileCannotImportPersonalBrainFoldersText                                              = "IMPORTER_FILE_CANNOT_IMPORT_PERSONAL_BRAIN_FOLDERS_TEXT";
  /**
   * Description halves for the importer XML keys declared near the converter section.
   */
  public final static String importerXmlDeleteFileCreatedByThisImportDescription                                           = "IMPORTER_XML_DELETE_FILE_CREATED_BY_THIS_IMPORT_DESCRIPTION";

  /**
   * Canceled and stopped descriptions for XML import.
   */
  public final static String importerXmlImportCanceledDescription                                                          = "IMPORTER_XML_IMPORT_CANCELED_DESCRIPTION";
  public final static String importerXmlImportStoppedDescription                                                           = "IMPORTER_XML_IMPORT_STOPPED_DESCRIPTION";
  /**
   * Its _TEXT-style counterpart is named PROGRESS, not STATUS (IMPORTER_XML_PROGRESS_TEXT), so the
   * two do not share a stem.
   */
  public final static String importerXmlStatusDescription                                                                  = "IMPORTER_XML_STATUS_DESCRIPTION";

  /**
   * These keys are for messages while restoring from a rebuilt brain database.
   */
  public final static String databaseRecreateRestoreFromRebuiltBrainDatabaseText                                           = "DATABASE_RECREATE_RESTORE_FROM_REBUILT_BRAIN_DATABASE_TEXT";
  /**
   * Restore and discard-failure pairs for the rebuilt database.
   */
  public final static String databaseRecreateRestoreFromRebuiltBrainDatabaseDescription                                    = "DATABASE_RECREATE_RESTORE_FROM_REBUILT_BRAIN_DATABASE_DESCRIPTION";
  public final static String databaseRecreateDiscardingOldBrainDatabaseFailedText                                          = "DATABASE_RECREATE_DISCARDING_OLD_BRAIN_DATABASE_FAILED_TEXT";
  public final static String databaseRecreateDiscardingOldBrainDatabaseFailedDescription                                   = "DATABASE_RECREATE_DISCARDING_OLD_BRAIN_DATABASE_FAILED_DESCRIPTION";

  /**
   * Distinct from the ERROR_DIALOG_PRO_EDITION_REQUIRED_... key declared later; they are two
   * bundle entries.
   */
  public final static String brainStoreProEditionRequiredToAddMultipleAttachmentsToASingleThought                          = "BRAIN_STORE_PRO_EDITION_REQUIRED_TO_ADD_MULTIPLE_ATTACHMENTS_TO_A_SINGLE_THOUGHT";
  /**
   * Recovering-brainid description key.
   */
  public final static String messageDialogRecoveringBrainidDescription                                                     = "MESSAGE_DIALOG_RECOVERING_BRAINID_DESCRIPTION";

  /**
   * These keys are for status messages while closing the rebuilt database and recovering from database errors.
   */
  public final static String databaseRecreateClosingNewDatabaseText                                                        = "DATABASE_RECREATE_CLOSING_NEW_DATABASE_TEXT";
  /**
   * Status keys for commit, shutdown and close of the new database.
   */
  public final static String databaseRecreateCommitExecutedOnNewDatabaseText                                               = "DATABASE_RECREATE_COMMIT_EXECUTED_ON_NEW_DATABASE_TEXT";
  public final static String databaseRecreateShutdownExecutedOnNewDatabaseText                                             = "DATABASE_RECREATE_SHUTDOWN_EXECUTED_ON_NEW_DATABASE_TEXT";
  public final static String databaseRecreateNewDatabaseClosedText                                                         = "DATABASE_RECREATE_NEW_DATABASE_CLOSED_TEXT";
  public final static String databaseRecreateStatusText                                                                    = "DATABASE_RECREATE_STATUS_TEXT";

  /**
   * Recovery flow messages, each a DATABASE_ERROR_ entry.
   */
  public final static String databaseErrorAttemptingRecovery                                                               = "DATABASE_ERROR_ATTEMPTING_RECOVERY";
  public final static String databaseErrorRecoveryFailedGoToBackup                                                         = "DATABASE_ERROR_RECOVERY_FAILED_GO_TO_BACKUP";
  public final static String databaseErrorRecoveryFailedNoBackup                                                           = "DATABASE_ERROR_RECOVERY_FAILED_NO_BACKUP";
  public final static String databaseErrorRecoveryFailedDatabaseCouldNotBeRecreated                                        = "DATABASE_ERROR_RECOVERY_FAILED_DATABASE_COULD_NOT_BE_RECREATED";
  public final static String databaseErrorRecoveryFailedDatabaseCouldNotBeRestored                                         = "DATABASE_ERROR_RECOVERY_FAILED_DATABASE_COULD_NOT_BE_RESTORED";

  /**
   * These keys are used to display messages and information regarding the instant search.
   */
  public final static String instantSearchTheInstantSearchIndexIsStillBeingPreparedText                                    = "INSTANT_SEARCH_THE_INSTANT_SEARCH_INDEX_IS_STILL_BEING_PREPARED_TEXT";

  /**
   * This key is to indicate that preferences currently are unable to be saved to file.
   */
  public final static String preferencesCouldNotSavePreferencesToFileText                                                  = "PREFERENCES_COULD_NOT_SAVE_PREFERENCES_TO_FILE_TEXT";
  /**
   * Search-result display and sort choice keys.
   */
  public final static String preferencesSearchResultsDisplaySeparatedText                                                  = "PREFERENCES_SEARCH_RESULTS_DISPLAY_SEPARATED_TEXT";
  public final static String preferencesSearchResultsDisplayMergedText                                                     = "PREFERENCES_SEARCH_RESULTS_DISPLAY_MERGED_TEXT";
  public final static String preferencesSearchResultsSortRelevanceText                                                     = "PREFERENCES_SEARCH_RESULTS_SORT_RELEVANCE_TEXT";
  public final static String preferencesSearchResultsSortDateModifiedText                                                  = "PREFERENCES_SEARCH_RESULTS_SORT_DATE_MODIFIED_TEXT";

  /**
   * Refresh interval keys for the web pages index. The same spelling must be kept in the bundle.
   */
  public final static String preferencesRefreshWebPagesIndexNeverText                                                      = "PREFERENCES_REFRESH_WEB_PAGES_INDEX_NEVER_TEXT";
  public final static String preferencesRefreshWebPagesIndexDailyText                                                      = "PREFERENCES_REFRESH_WEB_PAGES_INDEX_DAILY_TEXT";
  public final static String preferencesRefreshWebPagesIndexWeeklyText                                                     = "PREFERENCES_REFRESH_WEB_PAGES_INDEX_WEEKLY_TEXT";
  public final static String preferencesRefreshWebPagesIndexMonthlyText                                                    = "PREFERENCES_REFRESH_WEB_PAGES_INDEX_MONTLY_TEXT";

  /**
   * Description halves for several file actions keys, plus add-URL and existing-link pairs.
   */
  public final static String fileActionsImageCouldNotBeSavedDescription                                                    = "FILE_ACTIONS_IMAGE_COULD_NOT_BE_SAVED_DESCRIPTION";
  public final static String fileActionsAddUrlAttachmentText                                                               = "FILE_ACTIONS_ADD_URL_ATTACHMENT_TEXT";
  public final static String fileActionsAddUrlAttachmentDescription                                                        = "FILE_ACTIONS_ADD_URL_ATTACHMENT_DESCRIPTION";
  public final static String fileActionsAddExistingUrlText                                                                 = "FILE_ACTIONS_ADD_EXISTING_URL_TEXT";
  public final static String fileActionsAddExistingUrlDescription                                                          = "FILE_ACTIONS_ADD_EXISTING_URL_DESCRIPTION";
  public final static String fileActionsAddLinkToExistingFileText                                                          = "FILE_ACTIONS_ADD_LINK_TO_EXISTING_FILE_TEXT";
  public final static String fileActionsAddLinkToExistingFileDescription                                                   = "FILE_ACTIONS_ADD_LINK_TO_EXISTING_FILE_DESCRIPTION";
  public final static String fileActionsInvalidTemplateFileDescription                                                     = "FILE_ACTIONS_INVALID_TEMPLATE_FILE_DESCRIPTION";
  /**
   * Attachment name prompt and modified-name pairs.
   */
  public final static String fileActionsEnterAttachmentNameText                                                            = "FILE_ACTIONS_ENTER_ATTACHMENT_NAME_TEXT";
  public final static String fileActionsEnterAttachmentNameDescription                                                     = "FILE_ACTIONS_ENTER_ATTACHMENT_NAME_DESCRIPTION";
  public final static String fileActionsContinueWithModifiedNameText                                                       = "FILE_ACTIONS_CONTINUE_WITH_MODIFIED_NAME_TEXT";
  public final static String fileActionsContinueWithModifiedNameDescription                                                = "FILE_ACTIONS_CONTINUE_WITH_MODIFIED_NAME_DESCRIPTION";
  /**
   * New-file and missing-file keys.
   */
  public final static String fileActionsNewFileCouldNotBeCreatedText                                                       = "FILE_ACTIONS_NEW_FILE_COULD_NOT_BE_CREATED_TEXT";
  public final static String fileActionsMissingFileText                                                                    = "FILE_ACTIONS_MISSING_FILE_TEXT";
  public final static String fileActionsMissingFileDescription                                                             = "FILE_ACTIONS_MISSING_FILE_DESCRIPTION";

	/**
	 * Upper-case field names come back here. Value and name are identical for each of these
	 * constants.
	 */
	public static final String FILE_ACTIONS_MISSING_FILE_LOCATE_MANUALLY="FILE_ACTIONS_MISSING_FILE_LOCATE_MANUALLY";
	public static final String FILE_ACTIONS_MISSING_FILE_SEARCH_AUTOMATICALLY="FILE_ACTIONS_MISSING_FILE_SEARCH_AUTOMATICALLY";
	public static final String FILE_ACTIONS_CONVERT_AND_IMPORT_FILE_TEXT="FILE_ACTIONS_CONVERT_AND_IMPORT_FILE_TEXT";
	public static final String FILE_ACTIONS_CONVERT_AND_IMPORT_FILE_DESCRIPTION="FILE_ACTIONS_CONVERT_AND_IMPORT_FILE_DESCRIPTION";
	/**
	 * Description halves for file actions whose text halves are declared above in camelCase.
	 */
	public static final String FILE_ACTIONS_FIREFOX_BOOKMARKS_FILE_DOES_NOT_EXISTS_DESCRIPTION="FILE_ACTIONS_FIREFOX_BOOKMARKS_FILE_DOES_NOT_EXISTS_DESCRIPTION";
	public static final String FILE_ACTIONS_ROOT_DIRECTORIES_CANNOT_BE_IMPORTED_DESCRIPTION="FILE_ACTIONS_ROOT_DIRECTORIES_CANNOT_BE_IMPORTED_DESCRIPTION";
	public static final String FILE_ACTIONS_CONVERSION_OF_PB3_FILES_IS_NOT_FULLY_SUPPORTED_WHEN_NOT_RUNNING_ON_WINDOWS_DESCRIPTION="FILE_ACTIONS_CONVERSION_OF_PB3_FILES_IS_NOT_FULLY_SUPPORTED_WHEN_NOT_RUNNING_ON_WINDOWS_DESCRIPTION";
	public static final String FILE_ACTIONS_MY_BRAINS_TEXT="FILE_ACTIONS_MY_BRAINS_TEXT";
	/**
	 * Attachment deletion confirm keys for internal and external files and for links.
	 */
	public static final String FILE_ACTIONS_SELECT_ATTACHMENT_TO_DELETE_TEXT="FILE_ACTIONS_SELECT_ATTACHMENT_TO_DELETE_TEXT";
	public static final String FILE_ACTIONS_CONFIRM_DELETE_DESCRIPTION="FILE_ACTIONS_CONFIRM_DELETE_DESCRIPTION";
	public static final String FILE_ACTIONS_CONFIRM_DELETE_TEXT="FILE_ACTIONS_CONFIRM_DELETE_TEXT";
	public static final String FILE_ACTIONS_CONFIRM_DELETE_INTERNAL_EXIST_TEXT="FILE_ACTIONS_CONFIRM_DELETE_INTERNAL_EXIST_TEXT";
	public static final String FILE_ACTIONS_CONFIRM_DELETE_INTERNAL_FILE_TEXT="FILE_ACTIONS_CONFIRM_DELETE_INTERNAL_FILE_TEXT";
	public static final String FILE_ACTIONS_CONFIRM_DELETE_INTERNAL_FILE_DESCRIPTION="FILE_ACTIONS_CONFIRM_DELETE_INTERNAL_FILE_DESCRIPTION";
	public static final String FILE_ACTIONS_CONFIRM_REMOVE_LINK_TEXT="FILE_ACTIONS_CONFIRM_REMOVE_LINK_TEXT";
	public static final String FILE_ACTIONS_CONFIRM_REMOVE_LINK_DESCRIPTION="FILE_ACTIONS_CONFIRM_REMOVE_LINK_DESCRIPTION";
	public static final String FILE_ACTIONS_CONFIRM_DELETE_EXTERNAL_FILE_TEXT="FILE_ACTIONS_CONFIRM_DELETE_EXTERNAL_FILE_TEXT";
	public static final String FILE_ACTIONS_CONFIRM_DELETE_EXTERNAL_FILE_DESCRIPTION="FILE_ACTIONS_CONFIRM_DELETE_EXTERNAL_FILE_DESCRIPTION";
	public static final String FILE_ACTIONS_FILE_COULD_NOT_BE_DELETED_DESCRIPTION="FILE_ACTIONS_FILE_COULD_NOT_BE_DELETED_DESCRIPTION";
	public static final String FILE_ACTIONS_CONFIRM_REMOVE_URL_LINK_TEXT="FILE_ACTIONS_CONFIRM_REMOVE_URL_LINK_TEXT";
	public static final String FILE_ACTIONS_CONFIRM_REMOVE_URL_LINK_DESCRIPTION="FILE_ACTIONS_CONFIRM_REMOVE_URL_LINK_DESCRIPTION";
	/**
	 * Destination selection and further description halves.
	 */
	public static final String FILE_ACTIONS_SELECT_DESTINATION_TEXT="FILE_ACTIONS_SELECT_DESTINATION_TEXT";
	public static final String FILE_ACTIONS_FILE_COULD_NOT_BE_FOUND_DESCRIPTION="FILE_ACTIONS_FILE_COULD_NOT_BE_FOUND_DESCRIPTION";
	public static final String FILE_ACTIONS_FILE_ALREADY_EXISTS_DESCRIPTION="FILE_ACTIONS_FILE_ALREADY_EXISTS_DESCRIPTION";
	public static final String FILE_ACTIONS_FILE_COULD_NOT_BE_MOVED_DESCRIPTION="FILE_ACTIONS_FILE_COULD_NOT_BE_MOVED_DESCRIPTION";
	public static final String FILE_ACTIONS_FOLDER_COULD_NOT_BE_OPENED_DESCRIPTION="FILE_ACTIONS_FOLDER_COULD_NOT_BE_OPENED_DESCRIPTION";

	
	/**
	 * File search dialog keys, from title to result and button labels.
	 */
	public static final String FILE_SEARCH_TEXT="FILE_SEARCH_TEXT";
	public static final String FILE_SEARCH_SEARCHING_FOR_TEXT="FILE_SEARCH_SEARCHING_FOR_TEXT";
	public static final String FILE_SEARCH_SEARCH_COMPLETE_TEXT="FILE_SEARCH_SEARCH_COMPLETE_TEXT";
	public static final String FILE_SEARCH_MATCH_FOUND_TEXT="FILE_SEARCH_MATCH_FOUND_TEXT";
	public static final String FILE_SEARCH_CLOSE_MATCH_FOUND_TEXT="FILE_SEARCH_CLOSE_MATCH_FOUND_TEXT";
	public static final String FILE_SEARCH_FILE_NOT_FOUND_TEXT="FILE_SEARCH_FILE_NOT_FOUND_TEXT";
	public static final String FILE_SEARCH_UPDATE_ATTACHMENT_TEXT="FILE_SEARCH_UPDATE_ATTACHMENT_TEXT";
	public static final String FILE_SEARCH_UPDATE_BUTTON_TEXT="FILE_SEARCH_UPDATE_BUTTON_TEXT";
	public static final String FILE_SEARCH_CONTINUE_BUTTON_TEXT="FILE_SEARCH_CONTINUE_BUTTON_TEXT";
	
	/**
	 * BRN converter dialog title and inclusion options.
	 */
	public static final String DIALOG_CONVERTER_BRNFILE_TEXT="DIALOG_CONVERTER_BRNFILE_TEXT";
	public static final String DIALOG_CONVERTER_BRNFILE_INCLUDE_PRIVATE_THOUGHTS_TEXT="DIALOG_CONVERTER_BRNFILE_INCLUDE_PRIVATE_THOUGHTS_TEXT";
	public static final String DIALOG_CONVERTER_BRNFILE_INCLUDE_FORGOTTEN_THOUGHTS_TEXT="DIALOG_CONVERTER_BRNFILE_INCLUDE_FORGOTTEN_THOUGHTS_TEXT";

	
	/**
	 * Description halves for the converter step keys declared in camelCase above.
	 */
	public static final String CONVERTER_BRNFILE_STARTING_CONVERSION_DESCRIPTION="CONVERTER_BRNFILE_STARTING_CONVERSION_DESCRIPTION";
	public static final String CONVERTER_BRNFILE_READING_THOUGHTS_DESCRIPTION="CONVERTER_BRNFILE_READING_THOUGHTS_DESCRIPTION";
	public static final String CONVERTER_BRNFILE_READING_LINKS_DESCRIPTION="CONVERTER_BRNFILE_READING_LINKS_DESCRIPTION";
	public static final String CONVERTER_BRNFILE_VALIDATING_LINKS_DESCRIPTION="CONVERTER_BRNFILE_VALIDATING_LINKS_DESCRIPTION";
	public static final String CONVERTER_BRNFILE_READING_PINS_DESCRIPTION="CONVERTER_BRNFILE_READING_PINS_DESCRIPTION";
	public static final String CONVERTER_BRNFILE_READING_NOTES_AND_ATTACHMENTS_DESCRIPTION="CONVERTER_BRNFILE_READING_NOTES_AND_ATTACHMENTS_DESCRIPTION";
	public static final String CONVERTER_BRNFILE_FINISHING_DATA_PREPARATIONS_DESCRIPTION="CONVERTER_BRNFILE_FINISHING_DATA_PREPARATIONS_DESCRIPTION";
	public static final String CONVERTER_BRNFILE_BRAIN_LOADED_DESCRIPTION="CONVERTER_BRNFILE_BRAIN_LOADED_DESCRIPTION";

	/**
	 * Creation-step descriptions; error and finished variants follow.
	 */
	public static final String CONVERTER_BRNFILE_CREATING_THOUGHTS_DESCRIPTION="CONVERTER_BRNFILE_CREATING_THOUGHTS_DESCRIPTION";

	public static final String CONVERTER_BRNFILE_CREATING_LINKS_DESCRIPTION="CONVERTER_BRNFILE_CREATING_LINKS_DESCRIPTION";

	public static final String CONVERTER_BRNFILE_CREATING_NOTES_DESCRIPTION="CONVERTER_BRNFILE_CREATING_NOTES_DESCRIPTION";

	public static final String CONVERTER_BRNFILE_CREATING_ATTACHMENTS_DESCRIPTION="CONVERTER_BRNFILE_CREATING_ATTACHMENTS_DESCRIPTION";
	public static final String CONVERTER_BRNFILE_CREATING_THOUGHTS_ERROR_DESCRIPTION="CONVERTER_BRNFILE_CREATING_THOUGHTS_ERROR_DESCRIPTION";
	public static final String CONVERTER_BRNFILE_FINISHED_CREATING_THOUGHTS_DESCRIPTION="CONVERTER_BRNFILE_FINISHED_CREATING_THOUGHTS_DESCRIPTION";
	public static final String CONVERTER_BRNFILE_CREATING_LINKS_ERROR_DESCRIPTION="CONVERTER_BRNFILE_CREATING_LINKS_ERROR_DESCRIPTION";
	public static final String CONVERTER_BRNFILE_FINISHED_CREATING_LINKS_DESCRIPTION="CONVERTER_BRNFILE_FINISHED_CREATING_LINKS_DESCRIPTION";
	public static final String CONVERTER_BRNFILE_CREATING_NOTES_ERROR_DESCRIPTION="CONVERTER_BRNFILE_CREATING_NOTES_ERROR_DESCRIPTION";
	public static final String CONVERTER_BRNFILE_FINISHED_CREATING_NOTES_DESCRIPTION="CONVERTER_BRNFILE_FINISHED_CREATING_NOTES_DESCRIPTION";

	public static final String CONVERTER_BRNFILE_CREATING_ATTACHMENTS_ERROR_DESCRIPTION="CONVERTER_BRNFILE_CREATING_ATTACHMENTS_ERROR_DESCRIPTION";
	public static final String CONVERTER_BRNFILE_CONVERSION_COMPLETE_DESCRIPTION="CONVERTER_BRNFILE_CONVERSION_COMPLETE_DESCRIPTION";

	
	/**
	 * Description halves for the connector file keys above, plus shortcut confirmation.
	 */
	public static final String CONNECTOR_FILE_THOUGHT_ALREADY_EXISTS_DESCRIPTION="CONNECTOR_FILE_THOUGHT_ALREADY_EXISTS_DESCRIPTION";
	public static final String CONNECTOR_FILE_THOUGHT_RENAMED_TO_ELIMINATE_ILLEGAL_FILENAME_CHARACTERS_DESCRIPTION="CONNECTOR_FILE_THOUGHT_RENAMED_TO_ELIMINATE_ILLEGAL_FILENAME_CHARACTERS_DESCRIPTION";
	public static final String CONNECTOR_FILE_CHANGE_THOUGHT_NAME_IN_PREFERENCES_DESCRIPTION="CONNECTOR_FILE_CHANGE_THOUGHT_NAME_IN_PREFERENCES_DESCRIPTION";
	public static final String CONNECTOR_FILE_THOUGHT_HAS_MULTIPLE_ATTACHMENTS_DESCRIPTION="CONNECTOR_FILE_THOUGHT_HAS_MULTIPLE_ATTACHMENTS_DESCRIPTION";
	public static final String CONNECTOR_FILE_THOUGHT_CANNOT_BE_RENAMED_DESCRIPTION="CONNECTOR_FILE_THOUGHT_CANNOT_BE_RENAMED_DESCRIPTION";
	public static final String CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_RENAMED_BECAUSE_FOLDER_COULD_NOT_BE_RENAMED_DESCRIPTION="CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_RENAMED_BECAUSE_FOLDER_COULD_NOT_BE_RENAMED_DESCRIPTION";
	public static final String CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_RENAMED_BECAUSE_FILE_COULD_NOT_BE_RENAMED_DESCRIPTION="CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_RENAMED_BECAUSE_FILE_COULD_NOT_BE_RENAMED_DESCRIPTION";
	public static final String CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_DELETED_DESCRIPTION="CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_DELETED_DESCRIPTION";
	public static final String CONNECTOR_FILE_CONFIRM_DELETE_THOUGHT_DESCRIPTION="CONNECTOR_FILE_CONFIRM_DELETE_THOUGHT_DESCRIPTION";
	public static final String CONNECTOR_FILE_PATH_THOUGHT_CONFLICT_DESCRIPTION="CONNECTOR_FILE_PATH_THOUGHT_CONFLICT_DESCRIPTION";
	public static final String CONNECTOR_FILE_NAME_THOUGHT_CONFLICT_DESCRIPTION="CONNECTOR_FILE_NAME_THOUGHT_CONFLICT_DESCRIPTION";
	public static final String CONNECTOR_FILE_CONFIRM_DELETE_SHORTCUT_TEXT="CONNECTOR_FILE_CONFIRM_DELETE_SHORTCUT_TEXT";
	public static final String CONNECTOR_FILE_CONFIRM_DELETE_SHORTCUT_DESCRIPTION="CONNECTOR_FILE_CONFIRM_DELETE_SHORTCUT_DESCRIPTION";
	public static final String CONNECTOR_FILE_SHORTCUT_COULD_NOT_BE_DELETED_DESCRIPTION="CONNECTOR_FILE_SHORTCUT_COULD_NOT_BE_DELETED_DESCRIPTION";
	public static final String CONNECTOR_FILE_PATH_NOT_CREATED_UNKNOWN_FAILURE_DESCRIPTION="CONNECTOR_FILE_PATH_NOT_CREATED_UNKNOWN_FAILURE_DESCRIPTION";
	/**
	 * Connector file count labels, a KB unit and a size format key.
	 */
	public static final String CONNECTOR_FILE_FOLDERS_TEXT="CONNECTOR_FILE_FOLDERS_TEXT";
	public static final String CONNECTOR_FILE_FILES_TEXT="CONNECTOR_FILE_FILES_TEXT";
	public static final String CONNECTOR_FILE_LINKS_TEXT="CONNECTOR_FILE_LINKS_TEXT";
	public static final String CONNECTOR_FILE_KB_TEXT="CONNECTOR_FILE_KB_TEXT";
	public static final String CONNECTOR_FILE_SIZE_FORMAT="CONNECTOR_FILE_SIZE_FORMAT";
	
	/**
	 * Error dialog keys, mostly description-only.
	 */
	public static final String ERROR_DIALOG_CANNOT_MOVE_FILE_SOURCE_THOUGHT_EQUALS_TO_DEST_THOUGHT_TEXT="ERROR_DIALOG_CANNOT_MOVE_FILE_SOURCE_THOUGHT_EQUALS_TO_DEST_THOUGHT_TEXT";
	public static final String ERROR_DIALOG_CANNOT_MOVE_FILE_SOURCE_THOUGHT_EQUALS_TO_DEST_THOUGHT_DESCRIPTION="ERROR_DIALOG_CANNOT_MOVE_FILE_SOURCE_THOUGHT_EQUALS_TO_DEST_THOUGHT_DESCRIPTION";
	public static final String ERROR_DIALOG_IMAGE_NOT_RETRIEVED_FROM_CLIPBOARD_DESCRIPTION="ERROR_DIALOG_IMAGE_NOT_RETRIEVED_FROM_CLIPBOARD_DESCRIPTION";
	public static final String ERROR_DIALOG_FAILED_TO_CREATE_TEMPORARY_FILE_NEEDED_FOR_THIS_FUNCTION_DESCRIPTION="ERROR_DIALOG_FAILED_TO_CREATE_TEMPORARY_FILE_NEEDED_FOR_THIS_FUNCTION_DESCRIPTION";
	public static final String ERROR_DIALOG_FAILED_TO_OPEN_THE_FILE_DESCRIPTION="ERROR_DIALOG_FAILED_TO_OPEN_THE_FILE_DESCRIPTION";
	public static final String ERROR_DIALOG_CANNOT_COPY_FOLDER_BECAUSE_THE_DESTINATION_IS_A_SUBFOLDER_DESCRIPTION="ERROR_DIALOG_CANNOT_COPY_FOLDER_BECAUSE_THE_DESTINATION_IS_A_SUBFOLDER_DESCRIPTION";
	public static final String ERROR_DIALOG_THE_FOLDER_COULD_NOT_BE_COPIED_DESCRIPTION="ERROR_DIALOG_THE_FOLDER_COULD_NOT_BE_COPIED_DESCRIPTION";
	public static final String ERROR_DIALOG_THE_FILE_COULD_NOT_BE_COPIED_DESCRIPTION="ERROR_DIALOG_THE_FILE_COULD_NOT_BE_COPIED_DESCRIPTION";
	/**
	 * Update-check failure descriptions.
	 */
	public static final String ERROR_DIALOG_FAILED_TO_CONNECT_TO_EVNOREX_TO_CHECK_FOR_A_NEW_VERSION_DESCRIPTION="ERROR_DIALOG_FAILED_TO_CONNECT_TO_EVNOREX_TO_CHECK_FOR_A_NEW_VERSION_DESCRIPTION";
	public static final String ERROR_DIALOG_THE_RESPONSE_FROM_EVNOREX_COULD_NOT_BE_INTERPRETED_DESCRIPTION="ERROR_DIALOG_THE_RESPONSE_FROM_EVNOREX_COULD_NOT_BE_INTERPRETED_DESCRIPTION";

	/**
	 * Outlook start and printing failures.
	 */
	public static final String ERROR_DIALOG_FAILED_TO_START_OUTLOOK_DESCRIPTION="ERROR_DIALOG_FAILED_TO_START_OUTLOOK_DESCRIPTION";
	public static final String ERROR_DIALOG_PRINTING_FAILED_DESCRIPTION="ERROR_DIALOG_PRINTING_FAILED_DESCRIPTION";

	/**
	 * Browser lookup failure.
	 */
	public static final String ERROR_DIALOG_THE_WEB_BROWSER_COULD_NOT_BE_LOCATED_DESCRIPTION="ERROR_DIALOG_THE_WEB_BROWSER_COULD_NOT_BE_LOCATED_DESCRIPTION";

	/**
	 * Notes, database and brain-open failure descriptions.
	 */
	public static final String ERROR_DIALOG_LOADING_NOTES_FILE_ERROR_DESCRIPTION="ERROR_DIALOG_LOADING_NOTES_FILE_ERROR_DESCRIPTION";
	public static final String ERROR_DIALOG_COULD_NOT_CREATE_OR_CONNECT_TO_THE_DATABASE_DESCRIPTION="ERROR_DIALOG_COULD_NOT_CREATE_OR_CONNECT_TO_THE_DATABASE_DESCRIPTION";
	public static final String ERROR_DIALOG_DATABASE_IN_USE_DESCRIPTION="ERROR_DIALOG_DATABASE_IN_USE_DESCRIPTION";
	public static final String ERROR_DIALOG_BRAIN_CANNOT_BE_OPENED_WITH_THIS_VERSION_DESCRIPTION="ERROR_DIALOG_BRAIN_CANNOT_BE_OPENED_WITH_THIS_VERSION_DESCRIPTION";
	public static final String ERROR_DIALOG_ERROR_OCURRED_WHILE_TRYING_TO_OPEN_THIS_BRAIN_DESCRIPTION="ERROR_DIALOG_ERROR_OCURRED_WHILE_TRYING_TO_OPEN_THIS_BRAIN_DESCRIPTION";
	public static final String ERROR_DIALOG_FAILED_TO_RECOVER_BRAINID_DESCRIPTION="ERROR_DIALOG_FAILED_TO_RECOVER_BRAINID_DESCRIPTION";
	/**
	 * Pro-edition requirement error, separate from the BRAIN_STORE_ key above.
	 */
	public static final String ERROR_DIALOG_PRO_EDITION_REQUIRED_TO_ADD_MULTIPLE_ATTACHMENTS_TO_A_SINGLE_THOUGHT_DESCRIPTION="ERROR_DIALOG_PRO_EDITION_REQUIRED_TO_ADD_MULTIPLE_ATTACHMENTS_TO_A_SINGLE_THOUGHT_DESCRIPTION";
	
	/**
	 * Paste conflict prompts for thoughts, thought types and tags.
	 */
	public static final String INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_TEXT="INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_TEXT";
	public static final String INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_DESCRIPTION="INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_DESCRIPTION";
	public static final String INPUT_DIALOG_PASTE_THOUGHT_TYPE_ALREADY_EXISTS_TEXT="INPUT_DIALOG_PASTE_THOUGHT_TYPE_ALREADY_EXISTS_TEXT";
	public static final String INPUT_DIALOG_PASTE_THOUGHT_TYPE_ALREADY_EXISTS_DESCRIPTION="INPUT_DIALOG_PASTE_THOUGHT_TYPE_ALREADY_EXISTS_DESCRIPTION";
	public static final String INPUT_DIALOG_PASTE_TAG_ALREADY_EXISTS_DESCRIPTION="INPUT_DIALOG_PASTE_TAG_ALREADY_EXISTS_DESCRIPTION";
	public static final String INPUT_DIALOG_PASTE_TAG_ALREADY_EXISTS_TEXT="INPUT_DIALOG_PASTE_TAG_ALREADY_EXISTS_TEXT";
	/**
	 * Per-item and always choices for a thought paste conflict.
	 */
	public static final String INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_OVERWRITE_TEXT="INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_OVERWRITE_TEXT";
	public static final String INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_CREATE_COPY_TEXT="INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_CREATE_COPY_TEXT";
	public static final String INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_SKIP_TEXT="INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_SKIP_TEXT";
	public static final String INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_OVERWRITE_TEXT="INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_OVERWRITE_TEXT";
	public static final String INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_CREATE_COPY_TEXT="INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_CREATE_COPY_TEXT";
	public static final String INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_SKIP_TEXT="INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_OPTION_ALWAYS_SKIP_TEXT";
	
	/**
	 * Link paste conflict options, message and title keys.
	 */
	public static final String INPUT_DIALOG_LINK_OPTIONS_OVERWRITE="INPUT_DIALOG_LINK_OPTIONS_OVERWRITE";
	public static final String INPUT_DIALOG_LINK_OPTIONS_SKIP="INPUT_DIALOG_LINK_OPTIONS_SKIP";
	public static final String INPUT_DIALOG_LINK_OPTIONS_ALWAYS_OVERWRITE="INPUT_DIALOG_LINK_OPTIONS_ALWAYS_OVERWRITE";
	public static final String INPUT_DIALOG_LINK_OPTIONS_ALWAYS_SKIP="INPUT_DIALOG_LINK_OPTIONS_ALWAYS_SKIP";
	public static final String INPUT_DIALOG_LINK_MESSAGE="INPUT_DIALOG_LINK_MESSAGE";
	public static final String INPUT_DIALOG_LINK_TYPE_MESSAGE="INPUT_DIALOG_LINK_TYPE_MESSAGE";
	public static final String INPUT_DIALOG_LINK_TITLE="INPUT_DIALOG_LINK_TITLE";
	public static final String INPUT_DIALOG_LINK_TYPE_TITLE="INPUT_DIALOG_LINK_TYPE_TITLE";

	
	/**
	 * Backup progress title and description.
	 */
	public static final String PROGRESS_BACKING_UP_DATABASE_TITLE="PROGRESS_BACKING_UP_DATABASE_TITLE";
	public static final String PROGRESS_BACKING_UP_DATABASE_DESCRIPTION="PROGRESS_BACKING_UP_DATABASE_DESCRIPTION";
	
	/**
	 * Database problem message keys.
	 */
	public static final String POSSIBLE_DATABASE_CORRUPTION_TEXT="POSSIBLE_DATABASE_CORRUPTION_TEXT";
	public static final String DB_ERROR_NO_SPACE_AVAILABLE_TEXT="DB_ERROR_NO_SPACE_AVAILABLE_TEXT";
	public static final String DB_ERROR_NETWORK_UNAVAILABLE="DB_ERROR_NETWORK_UNAVAILABLE";
	/**
	 * Backup prompt and extraction keys.
	 */
	public static final String MESSAGE_NO_BACKUP_EXISTS_TEXT="MESSAGE_NO_BACKUP_EXISTS_TEXT";
	public static final String MESSAGE_PROCEED_WITH_BACKUP_TITLE="MESSAGE_PROCEED_WITH_BACKUP_TITLE";
	public static final String MESSAGE_PROCEED_WITH_BACKUP_TEXT1="MESSAGE_PROCEED_WITH_BACKUP_TEXT1";
	public static final String MESSAGE_PROCEED_WITH_BACKUP_TEXT2="MESSAGE_PROCEED_WITH_BACKUP_TEXT2";
	public static final String MESSAGE_EXTRACTING_BACKUP_TITLE="MESSAGE_EXTRACTING_BACKUP_TITLE";
	public static final String MESSAGE_EXTRACTING_BACKUP_TEXT="MESSAGE_EXTRACTING_BACKUP_TEXT";

	/**
	 * Notes status update title and text.
	 */
	public static final String MESSAGE_UPDATING_NOTES_STATUS_TITLE="MESSAGE_UPDATING_NOTES_STATUS_TITLE";

	public static final String MESSAGE_UPDATING_NOTES_STATUS_TEXT="MESSAGE_UPDATING_NOTES_STATUS_TEXT";

	/**
	 * Database update title and text.
	 */
	public static final String MESSAGE_UPDATING_DATABASE_TITLE="MESSAGE_UPDATING_DATABASE_TITLE";

	public static final String MESSAGE_UPDATING_DATABASE_TEXT="MESSAGE_UPDATING_DATABASE_TEXT";
	/**
	 * Update confirmation title and two text keys; the second ends in _2.
	 */
	public static final String CONFIRM_DIALOG_UPDATE_DATABASE_TITLE="CONFIRM_DIALOG_UPDATE_DATABASE_TITLE";
	public static final String CONFIRM_DIALOG_UPDATE_DATABASE_TEXT="CONFIRM_DIALOG_UPDATE_DATABASE_TEXT";
	public static final String CONFIRM_DIALOG_UPDATE_DATABASE_TEXT_2="CONFIRM_DIALOG_UPDATE_DATABASE_TEXT_2";
	/**
	 * Keys for a brainzip extracted by hand, a missing folder, and backup results.
	 */
	public static final String MESSAGE_FIX_MANUALLY_EXTRACTED_BRAINZIP="MESSAGE_FIX_MANUALLY_EXTRACTED_BRAINZIP";
	public static final String MESSAGE_BRAIN_FOLDER_NOT_FOUND="MESSAGE_BRAIN_FOLDER_NOT_FOUND";
	public static final String BACKUP_COMPLETED="BACKUP_COMPLETED";
	public static final String BACKUP_FAILED="BACKUP_FAILED";
	
	/**
	 * Continuous backup setup and restore keys.
	 */
	public static final String MESSAGE_SETTING_UP_CONTINUOUS_BACKUP_TITLE="MESSAGE_SETTING_UP_CONTINUOUS_BACKUP_TITLE";
	public static final String MESSAGE_SETTING_UP_CONTINUOUS_BACKUP_TEXT="MESSAGE_SETTING_UP_CONTINUOUS_BACKUP_TEXT";
	public static final String MESSAGE_RESTORING_FROM_CONTINUOUS_BACKUP_TITLE="MESSAGE_RESTORING_FROM_CONTINUOUS_BACKUP_TITLE";
	public static final String MESSAGE_RESTORING_FROM_CONTINUOUS_BACKUP_TEXT="MESSAGE_RESTORING_FROM_CONTINUOUS_BACKUP_TEXT";
	
	/**
	 * Message key after duplicate entry IDs are fixed.
	 */
	public static final String MESSAGE_DOUBLE_USED_ENTRY_IDS_FIXED_AND_THOUGHTS_SELECTED="MESSAGE_DOUBLE_USED_ENTRY_IDS_FIXED_AND_THOUGHTS_SELECTED";
	
	//---Undo Redo Messages---//
	public static final String UNDOREDO_OPERATION_CANNOT_BE_UNDONE_TEXT="UNDOREDO_OPERATION_CANNOT_BE_UNDONE_TEXT";
	/**
	 * Undo or redo keys start here with the cannot-be-undone pair.
	 */
	public static final String UNDOREDO_OPERATION_CANNOT_BE_UNDONE_DESCRIPTION="UNDOREDO_OPERATION_CANNOT_BE_UNDONE_DESCRIPTION";
	/**
	 * One key per undoable thought change.
	 */
	public static final String UNDOREDO_CREATE_THOUGHT_TEXT="UNDOREDO_CREATE_THOUGHT_TEXT";
	public static final String UNDOREDO_REMOVE_THOUGHT_TEXT="UNDOREDO_REMOVE_THOUGHT_TEXT";
	public static final String UNDOREDO_REMOVE_EVENT_TEXT="UNDOREDO_REMOVE_EVENT_TEXT";
	public static final String UNDOREDO_FORGET_THOUGHT_TEXT="UNDOREDO_FORGET_THOUGHT_TEXT";
	public static final String UNDOREDO_REMEMBER_THOUGHT_TEXT="UNDOREDO_REMEMBER_THOUGHT_TEXT";
	public static final String UNDOREDO_RENAME_THOUGHT_TEXT="UNDOREDO_RENAME_THOUGHT_TEXT";
	public static final String UNDOREDO_SET_THOUGHT_COLOR_TEXT="UNDOREDO_SET_THOUGHT_COLOR_TEXT";
	public static final String UNDOREDO_REMOVE_THOUGHT_COLOR_TEXT="UNDOREDO_REMOVE_THOUGHT_COLOR_TEXT";
	public static final String UNDOREDO_SET_THOUGHT_ICON_TEXT="UNDOREDO_SET_THOUGHT_ICON_TEXT";
	public static final String UNDOREDO_REMOVE_THOUGHT_ICON_TEXT="UNDOREDO_REMOVE_THOUGHT_ICON_TEXT";
	public static final String UNDOREDO_UPDATE_THOUGHT_ICON_TEXT="UNDOREDO_UPDATE_THOUGHT_ICON_TEXT";
	/**
	 * Type, label, keyword and privacy change keys.
	 */
	public static final String UNDOREDO_SET_THOUGHT_TYPE_TEXT="UNDOREDO_SET_THOUGHT_TYPE_TEXT";
	public static final String UNDOREDO_REMOVE_THOUGHT_TYPE_TEXT="UNDOREDO_REMOVE_THOUGHT_TYPE_TEXT";
	public static final String UNDOREDO_SET_THOUGHT_LABEL_TEXT="UNDOREDO_SET_THOUGHT_LABEL_TEXT";
	public static final String UNDOREDO_REMOVE_THOUGHT_LABEL_TEXT="UNDOREDO_REMOVE_THOUGHT_LABEL_TEXT";
	public static final String UNDOREDO_SET_THOUGHT_KEYWORDS_TEXT="UNDOREDO_SET_THOUGHT_KEYWORDS_TEXT";
	public static final String UNDOREDO_REMOVE_THOUGHT_KEYWORDS_TEXT="UNDOREDO_REMOVE_THOUGHT_KEYWORDS_TEXT";
	public static final String UNDOREDO_SET_THOUGHT_PRIVATE_TEXT="UNDOREDO_SET_THOUGHT_PRIVATE_TEXT";
	public static final String UNDOREDO_SET_THOUGHT_PUBLIC_TEXT="UNDOREDO_SET_THOUGHT_PUBLIC_TEXT";
	/**
	 * Name-label switch, home, pin and thought-type keys.
	 */
	public static final String UNDOREDO_SWITCH_THOUGHT_NAME_AND_LABEL_TEXT="UNDOREDO_SWITCH_THOUGHT_NAME_AND_LABEL_TEXT";
	public static final String UNDOREDO_SET_HOME_THOUGHT_TEXT="UNDOREDO_SET_HOME_THOUGHT_TEXT";
	public static final String UNDOREDO_CREATE_PIN_TEXT="UNDOREDO_CREATE_PIN_TEXT";
	public static final String UNDOREDO_REMOVE_PIN_TEXT="UNDOREDO_REMOVE_PIN_TEXT";
	public static final String UNDOREDO_CREATE_THOUGHT_TYPE_TEXT="UNDOREDO_CREATE_THOUGHT_TYPE_TEXT";
	public static final String UNDOREDO_DELETE_THOUGHT_TYPE_TEXT="UNDOREDO_DELETE_THOUGHT_TYPE_TEXT";
	/**
	 * Link change keys.
	 */
	public static final String UNDOREDO_CREATE_LINK_TEXT="UNDOREDO_CREATE_LINK_TEXT";
	public static final String UNDOREDO_DELETE_LINK_TEXT="UNDOREDO_DELETE_LINK_TEXT";
	public static final String UNDOREDO_REMOVE_LINK_LABEL_TEXT="UNDOREDO_REMOVE_LINK_LABEL_TEXT";
	public static final String UNDOREDO_SET_LINK_COLOR_TEXT="UNDOREDO_SET_LINK_COLOR_TEXT";
	public static final String UNDOREDO_REMOVE_LINK_COLOR_TEXT="UNDOREDO_REMOVE_LINK_COLOR_TEXT";
	public static final String UNDOREDO_SET_LINK_THICKNESS_TEXT="UNDOREDO_SET_LINK_THICKNESS_TEXT";
	public static final String UNDOREDO_REMOVE_LINK_THICKNESS_TEXT="UNDOREDO_REMOVE_LINK_THICKNESS_TEXT";
	public static final String UNDOREDO_UPDATE_LINK_TEXT="UNDOREDO_UPDATE_LINK_TEXT";
	/**
	 * Link type keys.
	 */
	public static final String UNDOREDO_SET_LINK_TYPE_TEXT="UNDOREDO_SET_LINK_TYPE_TEXT";
	public static final String UNDOREDO_REMOVE_LINK_TYPE_TEXT="UNDOREDO_REMOVE_LINK_TYPE_TEXT";
	public static final String UNDOREDO_CREATE_LINK_TYPE_TEXT="UNDOREDO_CREATE_LINK_TYPE_TEXT";
	public static final String UNDOREDO_DELETE_LINK_TYPE_TEXT="UNDOREDO_DELETE_LINK_TYPE_TEXT";

	// Language resource keys
	public static final String mainmenuThoughtCreateChildDescription       = "MAINMENU_THOUGHT_CREATE_CHILD_DESCRIPTION";
	/**
	 * Undo keys for entries and reminders.
	 */
	public static final String undoredoAddEntryText                        = "UNDOREDO_ADD_ENTRY_TEXT";
	public static final String undoredoRemoveEntryText                     = "UNDOREDO_REMOVE_ENTRY_TEXT";
	public static final String undoredoUpdateEntryText                     = "UNDOREDO_UPDATE_ENTRY_TEXT";
	public static final String undoredoInsertReminderText                  = "UNDOREDO_INSERT_REMINDER_TEXT";
	public static final String undoredoDeleteReminderText                  = "UNDOREDO_DELETE_REMINDER_TEXT";
	public static final String undoredoUpdateReminderText                  = "UNDOREDO_UPDATE_REMINDER_TEXT";
	/**
	 * Undo keys for internal, external and URL attachments.
	 */
	public static final String undoredoAddInternalAttachmentText           = "UNDOREDO_ADD_INTERNAL_ATTACHMENT_TEXT";
	public static final String undoredoRemoveInternalAttachmentText        = "UNDOREDO_REMOVE_INTERNAL_ATTACHMENT_TEXT";
	public static final String undoredoRenameInternalAttachmentText        = "UNDOREDO_RENAME_INTERNAL_ATTACHMENT_TEXT";
	public static final String undoredoAddExternalAttachmentText           = "UNDOREDO_ADD_EXTERNAL_ATTACHMENT_TEXT";
	public static final String undoredoRemoveExternalAttachmentText        = "UNDOREDO_REMOVE_EXTERNAL_ATTACHMENT_TEXT";
	public static final String undoredoRenameExternalAttachmentText        = "UNDOREDO_RENAME_EXTERNAL_ATTACHMENT_TEXT";
	public static final String undoredoAddUrlAttachmentText                = "UNDOREDO_ADD_URL_ATTACHMENT_TEXT";
	public static final String undoredoRemoveUrlAttachmentText             = "UNDOREDO_REMOVE_URL_ATTACHMENT_TEXT";
	public static final String undoredoRenameUrlAttachmentText             = "UNDOREDO_RENAME_URL_ATTACHMENT_TEXT";
	public static final String undoredoChangeUrlAttachmentLocationText     = "UNDOREDO_CHANGE_URL_ATTACHMENT_LOCATION_TEXT";
	/**
	 * Template copy and move-file keys.
	 */
	public static final String undoredoCopyToTemplatesText                 = "UNDOREDO_COPY_TO_TEMPLATES_TEXT";
	public static final String undoredoMoveFileIntoBrainText               = "UNDOREDO_MOVE_FILE_INTO_BRAIN_TEXT";
	public static final String undoredoMoveFileOutOfBrainText              = "UNDOREDO_MOVE_FILE_OUT_OF_BRAIN_TEXT";
	/**
	 * Three numbered copy-file keys, each a separate entry.
	 */
	public static final String undoredoCopyFile1Text                       = "UNDOREDO_COPY_FILE1_TEXT";
	public static final String undoredoCopyFile2Text                       = "UNDOREDO_COPY_FILE2_TEXT";
	public static final String undoredoCopyFile3Text                       = "UNDOREDO_COPY_FILE3_TEXT";
	/**
	 * Undo keys for selection-wide actions. These have no _TEXT suffix.
	 */
	public static final String undoredoForgetSelection                     = "UNDOREDO_FORGET_SELECTION";
	public static final String undoredoRememberSelection                   = "UNDOREDO_REMEMBER_SELECTION";
	public static final String undoredoDeleteSelection                     = "UNDOREDO_DELETE_SELECTION";
	public static final String undoredoSetSelectionThoughtType             = "UNDOREDO_SET_SELECTION_THOUGHT_TYPE";
	public static final String undoredoSetSelectionPrivate                 = "UNDOREDO_SET_SELECTION_PRIVATE";
	public static final String undoredoSetSelectionPublic                  = "UNDOREDO_SET_SELECTION_PUBLIC";
	public static final String undoredoUnlinkSelection                     = "UNDOREDO_UNLINK_SELECTION";
	/**
	 * Link-selection undo keys in plural form.
	 */
	public static final String undoredoLinkSelectionAsChildren             = "UNDOREDO_LINK_SELECTION_AS_CHILDREN";
	public static final String undoredoLinkSelectionAsParents              = "UNDOREDO_LINK_SELECTION_AS_PARENTS";
	public static final String undoredoLinkSelectionAsJumps                = "UNDOREDO_LINK_SELECTION_AS_JUMPS";
	/**
	 * Paste undo keys.
	 */
	public static final String undoredoPasteThoughts                       = "UNDOREDO_PASTE_THOUGHTS";
	public static final String undoredoPasteOutline                        = "UNDOREDO_PASTE_OUTLINE";
	/**
	 * Tag undo keys.
	 */
	public static final String undoredoInsertTagText            = "UNDOREDO_INSERT_TAG_TEXT";
	public static final String undoredoDeleteTagText            = "UNDOREDO_DELETE_TAG_TEXT";
	public static final String undoredoUpdateTagText            = "UNDOREDO_UPDATE_TAG_TEXT";
	public static final String undoredoSetTagText            = "UNDOREDO_SET_TAG_TEXT";
	public static final String undoredoRemoveTagText            = "UNDOREDO_REMOVE_TAG_TEXT";

	// Editions
	public static final String editionsNormal                              = "EDITIONS_NORMAL";
	/**
	 * Edition labels, with TRIAL and TRIAL2 as two entries.
	 */
	public static final String editionsTrial                               = "EDITIONS_TRIAL";
	public static final String editionsTrial2                              = "EDITIONS_TRIAL2";

	// Start page
	public static String enterYourNameHere                                 = "ENTER_YOUR_NAME_HERE";
	/**
	 * From here the fields lack final. Code anywhere may reassign them, they are not copied into
	 * callers at compile time, and each lookup uses whatever value the field holds then.
	 */
	public static String welcome1Html                   = "WELCOME1_HTML";
	/**
	 * Welcome HTML keys. Only the key strings live here; the HTML content comes from the bundle.
	 */
	public static String welcome2Html                   = "WELCOME2_HTML";
	/**
	 * Tips HTML key and tip navigation keys.
	 */
	public static String tipsHtml                             = "TIPS_HTML";
	public static String htmlTipPrev                   = "HTML_TIP_PREV";
	public static String htmlTipTip                    = "HTML_TIP_TIP";
	public static String htmlTipNext                   = "HTML_TIP_NEXT";

	// Start page - versions and editions
	public static String htmlNewVersion                   = "HTML_NEW_VERSION";
	/**
	 * Edition HTML keys, including the pro trial.
	 */
	public static String htmlEditionFree                = "HTML_EDITION_FREE";
	public static String htmlEditionCore                = "HTML_EDITION_CORE";
	public static String htmlEditionPro                   = "HTML_EDITION_PRO";
	public static String htmlEditionProTrial               = "HTML_EDITION_PRO_TRIAL";
	/**
	 * Upgrade and learn-more HTML keys.
	 */
	public static String htmlUpgradeNow                   = "HTML_UPGRADE_NOW";
	public static String htmlLearnMore                       = "HTML_LEARN_MORE";

	// Preferences
	public static String preferenceLandfColor              = "PREFERENCE_LANDF_COLOR";
	/**
	 * Preference panel keys, also non-final and so open to reassignment.
	 */
	public static String preferenceGeneral                 = "PREFERENCE_GENERAL";
	public static String preferenceLandf                   = "PREFERENCE_LANDF";
	public static String preferenceColors                  = "PREFERENCE_COLORS";
	public static String preferenceUserinterface           = "PREFERENCE_USERINTERFACE";
	/**
	 * Change and problem message keys; USERNAME_PROBLEM has a numbered second entry.
	 */
	public static String preferenceChange                    = "PREFERENCE_CHANGE";
	public static String preferenceUsernameProblem         = "PREFERENCE_USERNAME_PROBLEM";
	public static String preferenceUsernameProblem2        = "PREFERENCE_USERNAME_PROBLEM2";
	public static String preferenceEmailProblem            = "PREFERENCE_EMAIL_PROBLEM";
	/**
	 * Information, advanced and accelerators panel keys.
	 */
	public static String preferenceInformation             = "PREFERENCE_INFORMATION";
	public static String preferenceAdvanced                = "PREFERENCE_ADVANCED";
	public static String preferenceAccelerators            = "PREFERENCE_ACCELERATORS";

	// Search results
	public static String searchResultView             = "SEARCH_RESULT_VIEW";
	/**
	 * Search-result add key, non-final like the one above it.
	 */
	public static String searchResultAdd             = "SEARCH_RESULT_ADD";

	// Mac items
	public static final String macAddressBookItem                = "MAC_ADDRESS_BOOK_ITEM";
	/**
	 * Mac item keys, final again.
	 */
	public static final String macIcalItem                          = "MAC_ICAL_ITEM";
	public static final String macMailItem                          = "MAC_MAIL_ITEM";
	public static final String macIcal                                = "MAC_ICAL";
	public static final String macMail                                = "MAC_MAIL";
	/**
	 * Address book and unknown-title keys.
	 */
	public static final String macAddressBook                     = "MAC_ADDRESS_BOOK";
	public static final String macUnknownTitle                    = "MAC_UNKNOWN_TITLE";

	/**
	 * Internal-file search result key.
	 */
	public static final String searchResultInternalFile              = "SEARCH_RESULT_INTERNAL_FILE";

	// Reminder dialog
	public static final String doesNotRepeatText					= "DOES_NOT_REPEAT_TEXT";
	/**
	 * Reminder repeat choices, one per frequency.
	 */
	public static final String repeatsDailyText						= "REPEATS_DAILY_TEXT";
	public static final String repeatsWeeklyText					= "REPEATS_WEEKLY_TEXT";
	public static final String repeatsMonthlyText					= "REPEATS_MONTHLY_TEXT";
	public static final String repeatsYearlyText					= "REPEATS_YEARLY_TEXT";
	/**
	 * Reminder unit labels.
	 */
	public static final String reminderMinutesText					= "REMINDER_MINUTES_TEXT";
	public static final String reminderHoursText					= "REMINDER_HOURS_TEXT";
	public static final String reminderDaysText					= "REMINDER_DAYS_TEXT";
	public static final String reminderWeeksText					= "REMINDER_WEEKS_TEXT";
	/**
	 * All-day, navigation, set, percent, cancel, update and tab keys.
	 */
	public static final String reminderAllDay						= "REMINDER_ALL_DAY";
	public static final String reminderPrevious						= "REMINDER_PREVIOUS";
	public static final String reminderNext						= "REMINDER_NEXT";
	public static final String setReminder						= "SET_REMINDER";
	public static final String reminderPercentComplete				= "REMINDER_PERCENT_COMPLETE";
	public static final String reminderCancel						= "REMINDER_CANCEL";
	public static final String reminderUpdate						= "REMINDER_UPDATE";
	public static final String reminderMain						= "REMINDER_MAIN";
	public static final String reminderOptions						= "REMINDER_OPTIONS";
	/**
	 * Reminder field labels, each ending in _LABEL.
	 */
	public static final String reminderWhatLabel						= "REMINDER_WHAT_LABEL";
	public static final String reminderWhenLabel						= "REMINDER_WHEN_LABEL";
	public static final String reminderWhereLabel						= "REMINDER_WHERE_LABEL";
	public static final String reminderRepeatsLabel					= "REMINDER_REPEATS_LABEL";
	public static final String reminderDescriptionLabel				= "REMINDER_DESCRIPTION_LABEL";
	public static final String reminderReminderLabel					= "REMINDER_REMINDER_LABEL";
	public static final String reminderPriorityLabel					= "REMINDER_PRIORITY_LABEL";
	/**
	 * Priority labels, separate from the search tab's priority texts.
	 */
	public static final String reminderHighPriority					= "REMINDER_HIGH_PRIORITY";
	public static final String reminderNormalPriority					= "REMINDER_NORMAL_PRIORITY";
	public static final String reminderLowPriority					= "REMINDER_LOW_PRIORITY";
	/**
	 * Save button and to fragment.
	 */
	public static final String reminderSaveButton					= "REMINDER_SAVE_BUTTON";
	public static final String reminderTo							= "REMINDER_TO";
	/**
	 * Weekly repeat label and one initial per weekday, Sunday first.
	 */
	public static final String reminderWeeklyRepeatOn				= "REMINDER_WEEKLY_REPEAT_ON";
	public static final String reminderWeeklySundayInitial			= "REMINDER_WEEKLY_SUNDAY_INITIAL";
	public static final String reminderWeeklyMondayInitial			= "REMINDER_WEEKLY_MONDAY_INITIAL";
	public static final String reminderWeeklyTuesdayInitial			= "REMINDER_WEEKLY_TUESDAY_INITIAL";
	public static final String reminderWeeklyWednesdayInitial		= "REMINDER_WEEKLY_WEDNESDAY_INITIAL";
	public static final String reminderWeeklyThursdayInitial		= "REMINDER_WEEKLY_THURSDAY_INITIAL";
	public static final String reminderWeeklyFridayInitial			= "REMINDER_WEEKLY_FRIDAY_INITIAL";
	public static final String reminderWeeklySaturdayInitial		= "REMINDER_WEEKLY_SATURDAY_INITIAL";
	/**
	 * Monthly repeat choices.
	 */
	public static final String reminderMonthlyRepeatBy				= "REMINDER_MONTHLY_REPEAT_BY";
	public static final String reminderMonthlyRepeatByDayOfMonth	= "REMINDER_MONTHLY_REPEAT_BY_DAY_OF_MONTH";
	public static final String reminderMonthlyRepeatByDayOfWeek	= "REMINDER_MONTHLY_REPEAT_BY_DAY_OF_WEEK";
	/**
	 * Repeat-every labels for each period.
	 */
	public static final String reminderRepeatEvery					= "REMINDER_REPEAT_EVERY";
	public static final String reminderRepeatEveryDay				= "REMINDER_REPEAT_EVERY_DAY";
	public static final String reminderRepeatEveryWeek				= "REMINDER_REPEAT_EVERY_WEEK";
	public static final String reminderRepeatEveryMonth			= "REMINDER_REPEAT_EVERY_MONTH";
	public static final String reminderRepeatEveryYear				= "REMINDER_REPEAT_EVERY_YEAR";
	/**
	 * End-range choices.
	 */
	public static final String reminderRangeEnds					= "REMINDER_RANGE_ENDS";
	public static final String reminderRangeNever					= "REMINDER_RANGE_NEVER";
	public static final String reminderRangeUntil					= "REMINDER_RANGE_UNTIL";

	/**
	 * Heavyweight components preference key, with no _TEXT suffix.
	 */
	public static final String dialogPreferencesUseHeavyweightComponents= "DIALOG_PREFERENCES_USE_HEAVYWEIGHT_COMPONENTS";

	// CSS settings
	public static final String dialogCssMenuText					= "DIALOG_CSS_MENU_TEXT";
	/**
	 * CSS settings dialog keys for example, preview, font and colors.
	 */
	public static final String dialogCssSettingExampleText  	    = "DIALOG_CSS_SETTING_EXAMPLE_TEXT";
	public static final String dialogCssSettingPreview			    = "DIALOG_CSS_SETTING_PREVIEW";
	public static final String dialogCssSettingFont			    = "DIALOG_CSS_SETTING_FONT";
	public static final String dialogCssSettingBackgroundColor		= "DIALOG_CSS_SETTING_BACKGROUND_COLOR";
	public static final String dialogCssSettingTextColor			= "DIALOG_CSS_SETTING_TEXT_COLOR";

	// Attachment - screen capture
	public static final String attachmentFileTypeScreenCapture     = "ATTACHMENT_FILE_TYPE_SCREEN_CAPTURE";
	/**
	 * Screen capture type and filename keys.
	 */
	public static final String attachmentImageCaptureFilename		= "ATTACHMENT_IMAGE_CAPTURE_FILENAME";

	/**
	 * Update-check status key for the no-brain panel.
	 */
	public static final String nobrainpanelCheckingForUpdates		= "NOBRAINPANEL_CHECKING_FOR_UPDATES";

	// Events
	public static final String moreEventsMessage                    = "MORE_EVENTS_MESSAGE";
	/**
	 * Event count messages in singular and plural forms; choosing the form happens outside this
	 * class.
	 */
	public static final String moreEventMessage                     = "MORE_EVENT_MESSAGE";
	public static final String moreMessage                     	  = "MORE_MESSAGE";
	public static final String eventMessage				  = "EVENT_MESSAGE";
	public static final String eventsMessage			  = "EVENTS_MESSAGE";

	/**
	 * Link-to-parent label.
	 */
	public static final String linkToParentText                    = "LINK_TO_PARENT_TEXT";

	// Export
	public static final String sourceThoughtsText					= "SOURCE_THOUGHTS_TEXT";
	/**
	 * Export option labels.
	 */
	public static final String selectedThoughtsText					= "SELECTED_THOUGHTS_TEXT";
	public static final String includeForgottenThoughtsText 		= "INCLUDE_FORGOTTEN_THOUGHTS_TEXT";
	public static final String saveThoughtsIntoFilesText			= "SAVE_THOUGHTS_INTO_FILES_TEXT";
	public static final String folderStructureText					= "FOLDER_STRUCTURE_TEXT";
	public static final String hierarchicalText						= "HIERARCHICAL_TEXT";
	public static final String flatText								= "FLAT_TEXT";
	public static final String destinationText						= "DESTINATION_TEXT";
	/**
	 * These OK and Cancel keys are separate entries from BUTTON_OK_TEXT and BUTTON_CANCEL_TEXT.
	 */
	public static final String okText								= "OK_TEXT";
	public static final String cancelText							= "CANCEL_TEXT";

	/**
	 * Wander ghost preference key.
	 */
	public static final String preferenceDialogWanderShowGhost		= "PREFERENCE_DIALOG_WANDER_SHOW_GHOST";

	// Plex
	public static final String normalPlexSetupText					= "NORMAL_PLEX_SETUP_TEXT";
	/**
	 * Plex setup labels for normal mode.
	 */
	public static final String distantThoughtSizeText				= "DISTANT_THOUGHT_SIZE_TEXT";
	public static final String normalDistanceBetweenActiveText= "NORMAL_DISTANCE_BETWEEN_ACTIVE_TEXT";
	public static final String normalDistanceBetweenOthersText= "NORMAL_DISTANCE_BETWEEN_OTHERS_TEXT";
	public static final String normalParentChildRatio= "NORMAL_PARENT_CHILD_RATIO";
	/**
	 * Plex setup labels for outline mode.
	 */
	public static final String outlinePlexSetupText					= "OUTLINE_PLEX_SETUP_TEXT";
	public static final String outlineDistanceBetweenActiveText= "OUTLINE_DISTANCE_BETWEEN_ACTIVE_TEXT";
	public static final String outlineDistanceBetweenOthersText= "OUTLINE_DISTANCE_BETWEEN_OTHERS_TEXT";
	/**
	 * Near and far end labels.
	 */
	public static final String nearText								= "NEAR_TEXT";
	public static final String farText								= "FAR_TEXT";

	// Screen saver
	public static final String selectBrainText						= "SELECT_BRAIN_TEXT";
	/**
	 * Screen saver labels.
	 */
	public static final String enablePersonalbrainScreenSaverText	= "ENABLE_PERSONALBRAIN_SCREEN_SAVER_TEXT";
	public static final String setupScreenSaverText					= "SETUP_SCREEN_SAVER_TEXT";
	/**
	 * Path length or depth message.
	 */
	public static final String filefolderIsTooLongOrDeepText		= "FILEFOLDER_IS_TOO_LONG_OR_DEEP_TEXT";

	/**
	 * No-screensaver message.
	 */
	public static final String noScreensaverSpecifiedText			= "NO_SCREENSAVER_SPECIFIED_TEXT";

	/**
	 * Title and message keys for removing a previous event.
	 */
	public static final String eventRemovePreviousTitle			    = "EVENT_REMOVE_PREVIOUS_TITLE";
	public static final String eventRemovePreviousMessage			= "EVENT_REMOVE_PREVIOUS_MESSAGE";

	/**
	 * Screen saver install failure.
	 */
	public static final String pbScreensaverCannotInstallText		= "PB_SCREENSAVER_CANNOT_INSTALL_TEXT";

	/**
	 * File type restriction message.
	 */
	public static final String onlyBrainFileIsAcceptedText 			= "ONLY_BRAIN_FILE_IS_ACCEPTED_TEXT";

	// Accelerators
	public static final String theAcceleratorHasBeenTakenBy			= "THE_ACCELERATOR_HAS_BEEN_TAKEN_BY";
	/**
	 * Accelerator conflict and removal messages.
	 */
	public static final String theAcceleratorHasBeenRemoved			= "THE_ACCELERATOR_HAS_BEEN_REMOVED";
	public static final String singleCharNotRecommended			    = "SINGLE_CHAR_NOT_RECOMMENDED";
	/**
	 * Reset, export, overwrite prompt, import and file-type messages.
	 */
	public static final String resetAcceleratorsToDefault		    = "RESET_ACCELERATORS_TO_DEFAULT";
	public static final String exportAccelerators		    		= "EXPORT_ACCELERATORS";
	public static final String askWhetherToOverwriteExistingFile	= "ASK_WHETHER_TO_OVERWRITE_EXISTING_FILE";
	public static final String importAccelerators		    		= "IMPORT_ACCELERATORS";
	public static final String onlyCsvFileIsAccepted		    	= "ONLY_CSV_FILE_IS_ACCEPTED";

	/**
	 * Select, clear and navigation action labels.
	 */
	public static final String selectText		    	= "SELECT_TEXT";
	public static final String clearAccelerators		    	= "CLEAR_ACCELERATORS";
	public static final String navigateUp		    	= "NAVIGATE_UP";
	public static final String navigateDown		    	= "NAVIGATE_DOWN";
	public static final String navigateLeft		    	= "NAVIGATE_LEFT";
	public static final String navigateRight		    	= "NAVIGATE_RIGHT";
	/**
	 * Expand or collapse and forget or delete labels.
	 */
	public static final String expandCollapseThought		    	= "EXPAND_COLLAPSE_THOUGHT";
	public static final String forgetDeleteThought		    	= "FORGET_DELETE_THOUGHT";

	/**
	 * Unchangeable-accelerator and user-folder messages.
	 */
	public static final String theAcceleratorIsUnchangeable		    	= "THE_ACCELERATOR_IS_UNCHANGEABLE";
	public static final String acceleratorsAreInUserFolder		    	= "ACCELERATORS_ARE_IN_USER_FOLDER";

	/**
	 * Toolbar, custom and default labels.
	 */
	public static final String toolbarText		    	= "TOOLBAR_TEXT";
	public static final String customText		    	= "CUSTOM_TEXT";
	public static final String defaultText		    	= "DEFAULT_TEXT";

	// Mac main menu
	public static final String aboutCurrentEdition					= "ABOUT_CURRENT_EDITION";
	/**
	 * Mac menu keys for about, search and notes focus, add-child and hot key.
	 */
	public static final String focusSearch		    	= "FOCUS_SEARCH";
	public static final String focusNotes		    	= "FOCUS_NOTES";
	public static final String addChild		    	= "ADD_CHILD";
	public static final String personalBrainHotKey		    	= "PERSONAL_BRAIN_HOT_KEY";

	// Calendar view
	public static final String calendarViewAddEvent		    	= "CALENDAR_VIEW_ADD_EVENT";
	public static final String calendarViewDeleteEvent		    	= "CALENDAR_VIEW_DELETE_EVENT";

	// Calendar window
	public static final String calendarWindowRepeats		    	= "CALENDAR_WINDOW_REPEATS";
	/**
	 * Calendar window repeat keys.
	 */
	public static final String calendarWindowRepeatsYearly		    	= "CALENDAR_WINDOW_REPEATS_YEARLY";

	/**
	 * Accelerator instructions key.
	 */
	public static final String acceleratorInstructions		    	= "ACCELERATOR_INSTRUCTIONS";

	// **********************************************************
	// *************** Create the singleton ************************

	// Base name of the language resource bundle
	private static final String bundleBaseName = "pblang";

	/**
	 * Stays null until the first getInstance call, then keeps that one object for the life of the
	 * class.
	 */
	private static UiTextKeys instance = null;

	/**
	 * Assigned once in the constructor and only read afterwards. Every lookup method goes through
	 * it.
	 */
	private ResourceBundle bundle;

	/**
	 * The constructor is private, so getInstance is the only way in. It runs the language file
	 * conversion before loading the bundle, so any regenerated .properties files are already on
	 * disk when getBundle searches.
	 */
	private UiTextKeys() {
		// Convert language files from UTF-8 (if any) to ASCII
		convertLanguageFiles();

		// The default locale is read once, and the bundle keeps this choice. A later change of
		// default locale does not reload it.
		Locale defLocale = Locale.getDefault();
		
		// Standard ResourceBundle lookup tries candidates such as pblang_en_US, pblang_en and
		// pblang for en_US. It throws MissingResourceException when none is found, so the
		// constructor fails and instance stays null.
		bundle = ResourceBundle.getBundle(bundleBaseName, defLocale);

		// Write out extra Locale information to the console
		String country = defLocale.getDisplayCountry();
		// An empty display name means that part of the locale is absent, and the checks below omit
		// it.
		String language = defLocale.getDisplayLanguage();
		String variant = defLocale.getDisplayVariant();
		// For en_US this builds "Country: United States"; the language line then appends ";
		// Language: English", and the variant is skipped because it is empty.
		String localeParms = (country.length() > 0 ? "Country: " + country : "");
		// The "; " separator is added only when some earlier part exists, so a locale without a
		// country starts directly with "Language: ".
		localeParms += (language.length() > 0
				? (localeParms.length() > 0 ? "; " : "") + "Language: " + language : "");
		// Same rule for the variant; with all three parts empty nothing is added.
		localeParms += (variant.length() > 0
				? (localeParms.length() > 0 ? "; " : "") + "Variant: " + variant : "");
		// Parentheses appear only when some part was found. The full en_US line is "Locale: en_US
		// (Country: United States; Language: English)".
		System.out.println("Locale: " + defLocale +
				(localeParms.length() > 0 ? " (" + localeParms + ")" : ""));

		// Display which language file was actually loaded
		System.out.println("Language file: " + bundle.getString("LANGUAGE"));

		// Display system default encoding
		System.out.println("Default encoding: " + System.getProperty("file.encoding"));

		// Turkish locales switch the default locale to English
		if (defLocale.toString().startsWith("tr_")) {
			// This runs after the bundle is loaded, so this instance keeps the bundle chosen for
			// the Turkish locale while later locale-sensitive calls see English. A plain "tr"
			// locale has no underscore after the language and does not match.
			Locale.setDefault(Locale.ENGLISH);
		}
	}

	// Converts every *.utf-8.properties file in the lang folder into an escaped ASCII *.properties file.
	private void convertLanguageFiles() {
		// The folder is the lang directory under whatever App.getJarPath returns, built by plain
		// string concatenation with "/lang".
		File pbLangFolder = new File(App.getJarPath() + "/lang");
		// Without the folder the method does nothing, and the bundle is loaded from whatever files
		// already exist.
		if (pbLangFolder.exists()) {
			// Every entry in the folder is examined; only names ending in the UTF-8 suffix are
			// converted.
			File[] files = pbLangFolder.listFiles();
			// Files are handled one at a time. An IOException on one file is printed and the loop
			// moves on to the next.
			for (int i=0; i<files.length; i++) {
				String fileName = files[i].getName();
				// This suffix is 17 characters long, and the new name is cut at that length.
				final String UTF8_EXT = ".utf-8.properties";
				// The match ignores case. toLowerCase uses the default locale, which is still the
				// original one here because the Turkish switch happens later in the constructor.
				if (fileName.toLowerCase().endsWith(UTF8_EXT)) {
					try {
						// The file is decoded explicitly as UTF-8, whatever the platform encoding
						// is.
						BufferedReader utf8Reader = new BufferedReader(new InputStreamReader(new FileInputStream(files[i]), "UTF-8"));
						StringBuffer sbuf = new StringBuffer();
						// The file is read in chunks of up to 10240 characters until read reports
						// no more data.
						char[] buf = new char[10240];
						int count = 0;
						// read returns -1 at end of stream, which ends the loop. Each chunk is
						// appended using only the count actually read.
						while ((count = utf8Reader.read(buf)) > 0) {
							sbuf.append(buf, 0, count);
						}
						// The reader is closed before writing, so the source file is no longer
						// held open when the output is created.
						utf8Reader.close();
						// After escaping, every character is ASCII, so the US-ASCII writer below
						// loses nothing.
						String unicodeText = escapeUnicode(sbuf.toString());
						// Remove .utf-8 from file name and add .properties
						String newFileName = fileName.substring(0, fileName.length() - UTF8_EXT.length()) + ".properties";
						File unicodeFile = new File(pbLangFolder, newFileName);
						// An existing output file is deleted and rewritten, so a regenerated file
						// replaces any older one on every start.
						if (unicodeFile.exists()) unicodeFile.delete();
						// The output is written as US-ASCII, the encoding that escaped properties
						// text needs.
						BufferedWriter unicodeWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(unicodeFile), "US-ASCII"));
						// The whole escaped text is written in one call and then closed.
						unicodeWriter.write(unicodeText);
						unicodeWriter.close();
					} catch (IOException e) {
						// The trace goes to stderr and the file is skipped. Partial output may
						// remain if writing had begun.
						e.printStackTrace();
					}
				}
			}
		}
	}

	// Escapes every non-ASCII character of a String as a four-digit Java unicode escape.
	public static String escapeUnicode(String str) {
        // The buffer starts at twice the input length. A non-ASCII character grows from one
        // character to six, so the buffer may still grow.
        StringBuffer strBuilder = new StringBuffer(str.length() * 2);
		for (int i = 0; i < str.length(); i++) {
			char utf16Char = str.charAt(i);
			// Remove any Byte Order Marks (BOMs)
			if (i == 0 && utf16Char > 127) {
				// The first character is dropped whenever it is above 127, which removes a leading
				// byte order mark but also any other non-ASCII first character.
				continue;
			}
				
			// Characters 0 to 127, including backslashes, pass unchanged, so escapes already
			// present in the input stay as written.
			if (utf16Char > 127) {
				int ASCIIint = utf16Char;
				strBuilder.append("\\u");

				// Base-16 text has two to four digits for values 128 to 65535: 'é' (233) gives
				// "e9", and 256 gives "100".
				String hex = Integer.toString(ASCIIint, 16);
				// Padding brings every escape to four digits: "e9" becomes "00e9" and "100"
				// becomes "0100". Four-digit values such as "20ac" are used as they are.
				if (hex.length() == 2) {
					hex = "00" + hex;
				} else if (hex.length() == 3) {
					hex = "0" + hex;
				}
				strBuilder.append(hex);
			} else {
				// Each half of a surrogate pair is above 127, so a character outside the basic
				// plane becomes two consecutive escapes.
				strBuilder.append(utf16Char);
			}
		}
        // Returns the escaped text; a null argument throws NullPointerException at the first
        // str.length() call.
        return strBuilder.toString();
    }

	/**
	 * Synchronized, so concurrent first calls build only one instance. If the constructor throws,
	 * instance stays null and the next call tries again.
	 */
	public static synchronized UiTextKeys getInstance() {
		// The construction cost (file conversion, bundle load, console output) is paid only on the
		// first call.
		if (instance == null) {
			instance = new UiTextKeys();
		}

		return instance;
	}

	/**
	 * Returns the bundle text for a key, or null when the key is missing or its text is blank.
	 * Callers must handle null.
	 */
	public String getLabel(String key) {
		String value = null;
		try {
			// A missing key throws MissingResourceException, which is caught below so that the
			// method returns null instead.
			value = bundle.getString(key);
		} catch (MissingResourceException mre) {
			// Only a console line records the miss; no fallback text is returned.
			System.err.println("Attempted to load missing resource. Message: " + mre.getMessage());
		}
		
		// trim is used only for the emptiness test. A non-blank value is returned with its
		// surrounding whitespace intact.
		if (value == null || value.trim().length() == 0) {
			return null;
		}

		// Strip the mnemonic marker '&' unless the text contains an "&amp;" entity
		int posOfMnenomic = -1;
		// Only the first '&' is removed, e.g. "&File" gives "File". If "&amp;" appears anywhere in
		// the value, nothing is stripped at all.
		if ((posOfMnenomic = value.indexOf('&')) >= 0 
				&& value.indexOf("&amp;") < 0) {
			// With '&' as the last character, as in "Exit&", the second substring is empty and the
			// result is "Exit".
			return value.substring(0, posOfMnenomic) 
					+ value.substring(posOfMnenomic + 1);
		} else {
			// Returned unchanged when there is no '&', or when "&amp;" appears anywhere in the
			// value.
			return value;
		}
	}

	/**
	 * Returns the character after the first '&' as an int, or 0 when there is none. A missing key
	 * throws MissingResourceException here, unlike getLabel.
	 */
	public int getMnemonicChar(String key) {
		String value = bundle.getString(key);
		// Adding 1 turns a missing marker (-1) into 0, which the check below treats as "no
		// mnemonic".
		int posOfMnenomic = getMnemonicIndex(key) + 1;
		// A '&' at index 0 gives 1, so "&File" passes this check and returns 'F' (70).
		if (posOfMnenomic <= 0) {
			return 0;
		} else {
			// For "Save &As" the marker is at 5, so this reads index 6, 'A' (65). The value must
			// have a character after its '&', or charAt throws StringIndexOutOfBoundsException.
			return value.charAt(posOfMnenomic);
		}
	}

	/**
	 * Gives the raw index of the first '&', or -1. When getLabel strips that '&', this index is
	 * exactly where the mnemonic character sits in the label: "Save &As" gives 5, and 'A' is at 5
	 * in "Save As".
	 */
	public int getMnemonicIndex(String key) {
		String value = bundle.getString(key);
		// No "&amp;" check is made here, so a value containing "&amp;" still reports the position
		// of its first '&'.
		return value.indexOf('&');
	}

	/**
	 * Replaces every occurrence of searchText in text with replacement, for example ("3 of N",
	 * "N", "7") gives "3 of 7".
	 */
	public String replaceText(String text, String searchText, String replacement) {
		// If any argument is null, text comes back unchanged, and that may itself be null.
		if (text == null || searchText == null || replacement == null) {
			return text;
		}

    	// Commons Lang replace returns text unchanged when searchText is empty, and otherwise
    	// replaces all matches from left to right without rescanning inserted text.
    	return StringUtils.replace(text, searchText, replacement);
    }
}
