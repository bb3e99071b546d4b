package com.evnorex.personal.view;

import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.commons.lang.StringUtils;

/**
 * Obtains localized strings from language string resources bundle. Implements functions to
 * handle mnemonic keys for strings.
 */
public class UiStringKeys {
    /**
     * Builds the single instance. The bundle is loaded for the default locale before any locale
     * change below, so the printed details describe the locale the bundle was picked for.
     */
    private UiStringKeys() {
        Locale locale = Locale.getDefault();

        // Loading the language bundle for the current locale
        bundle = ResourceBundle.getBundle(bundleName, locale);

        // Displaying information for the current locale
        String country = locale.getDisplayCountry();
        String language = locale.getDisplayLanguage();
        String variant = locale.getDisplayVariant();
        // Collects only the non-empty display parts, with "; " placed only between parts that are
        // present. For en_US this prints "Locale: en_US (Country: United States; Language:
        // English)".
        String extendedInfo = "";

        if (country.length() > 0)
            extendedInfo += "Country: " + country;

        if (language.length() > 0) {
            if (extendedInfo.length() > 0)
                extendedInfo += "; ";

            extendedInfo += "Language: " + language;
        }

        if (variant.length() > 0) {
            if (extendedInfo.length() > 0)
                extendedInfo += "; ";

            extendedInfo += "Variant: " + variant;
        }
        // The parenthesised part is left out when country, language and variant are all empty.
        System.out.println("Locale: " + locale + (extendedInfo.length() > 0 ? (" (" + extendedInfo + ")") : ""));

        // Every bundle must define LANGUAGE. Otherwise getString throws here, getInstance throws,
        // instance stays null, and the next getInstance call retries construction.
        System.out.println("Language file: " + bundle.getString("LANGUAGE"));
        System.out.println("Default encoding: " + System.getProperty("file.encoding"));

        // Turkish locales fall back to English as the default locale
        if (locale.toString().startsWith("tr_")) {
            // This runs after getBundle, so this instance keeps its Turkish bundle. Only later
            // lookups of the JVM-wide default locale see English.
            Locale.setDefault(Locale.ENGLISH);
        }
    }

    /**
     * Lazily creates one instance per class loader. The class lock ensures that racing first
     * callers construct and print only once.
     */
    public synchronized static UiStringKeys getInstance() {
        if (instance == null) {
            instance = new UiStringKeys();
        }
        return instance;
    }

    /**
     * Returns the bundle text with its first '&' removed, for example "Save &As" becomes "Save As"
     * and "&File" becomes "File". Blank or whitespace-only text returns null. An unknown key makes
     * getString throw MissingResourceException.
     */
    public String getTextWithoutMnemonic(String key) {
        String text = bundle.getString(key);
        if (text != null && text.trim().length() != 0) {
            int posOfMnenomic = -1;
            // If the text contains "&amp;" anywhere, no '&' is removed at all, even one used
            // elsewhere as a mnemonic marker. Only the first '&' is ever removed, so "A && B"
            // becomes "A & B".
            if ((posOfMnenomic = text.indexOf('&')) >= 0 && text.indexOf("&amp;") < 0) {
                return text.substring(0, posOfMnenomic) + text.substring(posOfMnenomic + 1);
            }
        } else {
            return null;
        }
        return text;
    }
    /**
     * Returns the character after the first '&' as an int, for example 'F' (70) for "&File", or 0
     * when the text has no '&'. Unlike getTextWithoutMnemonic, this does not skip "&amp;" text, so
     * "&amp;" gives 'a'. The case is kept as stored.
     */
    public int getMnemonicKey(String key) {
        String text = bundle.getString(key);
        // findMnemonicIndex returns -1 when there is no '&', so adding 1 turns "none" into 0. Any
        // real '&' gives a position of at least 1.
        int posOfMnenomic = findMnemonicIndex(key) + 1;
        if (posOfMnenomic <= 0) {
            return 0;
        }
        // The '&' must not be the last character of the text, or charAt throws
        // StringIndexOutOfBoundsException.
        return text.charAt(posOfMnenomic);
    }
    /**
     * Returns the index of the first '&' in the raw bundle text, or -1 if there is none. This
     * index counts the '&' itself, so it is one past the mnemonic character's position in the
     * stripped text.
     */
    public int findMnemonicIndex(String key) {
        String text = bundle.getString(key);
        return text.indexOf('&');
    }

    /**
     * Replaces every occurrence of placeholder in src, for example ("Copy %1", "%1", "Notes")
     * becomes "Copy Notes". If any argument is null, src is returned unchanged, which includes
     * returning null for a null src.
     */
    public String replaceText(String src, String placeholder, String actualValue) {
        if (src != null && placeholder != null && actualValue != null) {
            src = StringUtils.replace(src, placeholder, actualValue);
        }
        return src;
    }


    /**
     * Each constant is a key name that must match an entry in every language bundle exactly, or
     * lookups throw MissingResourceException. These are compile-time constants, so the compiler
     * inlines them into calling classes, and changing a value needs those callers recompiled.
     */
    public static final String mainMenuViewNormalText = "MAINMENU_VIEW_NORMAL_TEXT";
    public static final String tabCalendar2HoursText = "TAB_CALENDAR_2_HOURS_TEXT";
    public static final String telepathyImportErrorMessage = "TELEPATHY_IMPORT_ERROR_MESSAGE";
    public static final String errorMoveFileSourceEqualsDestDescription = "ERROR_DIALOG_CANNOT_MOVE_FILE_SOURCE_THOUGHT_EQUALS_TO_DEST_THOUGHT_DESCRIPTION";
    public static final String errorImageNotRetrievedFromClipboardDescription = "ERROR_DIALOG_IMAGE_NOT_RETRIEVED_FROM_CLIPBOARD_DESCRIPTION";
    public static final String errorFailedCreateTempFileDescription = "ERROR_DIALOG_FAILED_TO_CREATE_TEMPORARY_FILE_NEEDED_FOR_THIS_FUNCTION_DESCRIPTION";
    public static final String errorFailedOpenFileDescription = "ERROR_DIALOG_FAILED_TO_OPEN_THE_FILE_DESCRIPTION";
    public static final String errorCannotCopyFolderSubfolderDescription = "ERROR_DIALOG_CANNOT_COPY_FOLDER_BECAUSE_THE_DESTINATION_IS_A_SUBFOLDER_DESCRIPTION";
    public static final String errorFolderCouldNotBeCopiedDescription = "ERROR_DIALOG_THE_FOLDER_COULD_NOT_BE_COPIED_DESCRIPTION";
    public static final String errorFileCouldNotBeCopiedDescription = "ERROR_DIALOG_THE_FILE_COULD_NOT_BE_COPIED_DESCRIPTION";
    public static final String errorFailedConnectCheckNewVersionDescription = "ERROR_DIALOG_FAILED_TO_CONNECT_TO_EVNOREX_TO_CHECK_FOR_A_NEW_VERSION_DESCRIPTION";
    public static final String errorResponseNotInterpretedDescription = "ERROR_DIALOG_THE_RESPONSE_FROM_EVNOREX_COULD_NOT_BE_INTERPRETED_DESCRIPTION";
    public static final String errorFailedStartOutlookDescription = "ERROR_DIALOG_FAILED_TO_START_OUTLOOK_DESCRIPTION";
    public static final String errorPrintingFailedDescription = "ERROR_DIALOG_PRINTING_FAILED_DESCRIPTION";
    public static final String errorWebBrowserNotLocatedDescription = "ERROR_DIALOG_THE_WEB_BROWSER_COULD_NOT_BE_LOCATED_DESCRIPTION";
    public static final String errorLoadingNotesFileDescription = "ERROR_DIALOG_LOADING_NOTES_FILE_ERROR_DESCRIPTION";
    public static final String errorCreateOrConnectDatabaseDescription = "ERROR_DIALOG_COULD_NOT_CREATE_OR_CONNECT_TO_THE_DATABASE_DESCRIPTION";
    public static final String errorDatabaseInUseDescription = "ERROR_DIALOG_DATABASE_IN_USE_DESCRIPTION";
    public static final String errorBrainCannotBeOpenedDescription = "ERROR_DIALOG_BRAIN_CANNOT_BE_OPENED_WITH_THIS_VERSION_DESCRIPTION";
    public static final String errorOpeningBrainDescription = "ERROR_DIALOG_ERROR_OCURRED_WHILE_TRYING_TO_OPEN_THIS_BRAIN_DESCRIPTION";
    public static final String errorRecoverBrainIdDescription = "ERROR_DIALOG_FAILED_TO_RECOVER_BRAINID_DESCRIPTION";
    public static final String errorProEditionMultipleAttachmentsDescription = "ERROR_DIALOG_PRO_EDITION_REQUIRED_TO_ADD_MULTIPLE_ATTACHMENTS_TO_A_SINGLE_THOUGHT_DESCRIPTION";
    public static final String inputPasteThoughtAlreadyExistsText = "INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_TEXT";
    public static final String inputPasteThoughtAlreadyExistsDescription = "INPUT_DIALOG_PASTE_THOUGHT_ALREADY_EXISTS_DESCRIPTION";
    public static final String inputPasteThoughtTypeAlreadyExistsText = "INPUT_DIALOG_PASTE_THOUGHT_TYPE_ALREADY_EXISTS_TEXT";
    public static final String inputPasteThoughtTypeAlreadyExistsDescription = "INPUT_DIALOG_PASTE_THOUGHT_TYPE_ALREADY_EXISTS_DESCRIPTION";
    public static final String inputPasteTagAlreadyExistsDescription = "INPUT_DIALOG_PASTE_TAG_ALREADY_EXISTS_DESCRIPTION";
    public static final String inputPasteTagAlreadyExistsText = "INPUT_DIALOG_PASTE_TAG_ALREADY_EXISTS_TEXT";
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
    public static final String inputLinkMessage = "INPUT_DIALOG_LINK_MESSAGE";
    public static final String inputLinkTypeMessage = "INPUT_DIALOG_LINK_TYPE_MESSAGE";
    public static final String inputLinkTitle = "INPUT_DIALOG_LINK_TITLE";
    public static final String inputLinkTypeTitle = "INPUT_DIALOG_LINK_TYPE_TITLE";
    public static final String progressBackingUpDatabaseTitle = "PROGRESS_BACKING_UP_DATABASE_TITLE";
    public static final String progressBackingUpDatabaseDescription = "PROGRESS_BACKING_UP_DATABASE_DESCRIPTION";
    public static final String possibleDatabaseCorruptionText = "POSSIBLE_DATABASE_CORRUPTION_TEXT";
    public static final String dbErrorNoSpaceAvailableText = "DB_ERROR_NO_SPACE_AVAILABLE_TEXT";
    public static final String dbErrorNetworkUnavailable = "DB_ERROR_NETWORK_UNAVAILABLE";
    public static final String messageNoBackupExistsText = "MESSAGE_NO_BACKUP_EXISTS_TEXT";
    public static final String messageProceedWithBackupTitle = "MESSAGE_PROCEED_WITH_BACKUP_TITLE";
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
    public static final String messageFixManuallyExtractedBrainZip = "MESSAGE_FIX_MANUALLY_EXTRACTED_BRAINZIP";
    public static final String messageBrainFolderNotFound = "MESSAGE_BRAIN_FOLDER_NOT_FOUND";
    public static final String backupCompleted = "BACKUP_COMPLETED";
    public static final String backupFailed = "BACKUP_FAILED";
    public static final String messageSettingUpContinuousBackupTitle = "MESSAGE_SETTING_UP_CONTINUOUS_BACKUP_TITLE";
    public static final String messageSettingUpContinuousBackupText = "MESSAGE_SETTING_UP_CONTINUOUS_BACKUP_TEXT";
    public static final String messageRestoringContinuousBackupTitle = "MESSAGE_RESTORING_FROM_CONTINUOUS_BACKUP_TITLE";
    public static final String messageRestoringContinuousBackupText = "MESSAGE_RESTORING_FROM_CONTINUOUS_BACKUP_TEXT";
    public static final String messageDoubleUsedEntryIdsFixed = "MESSAGE_DOUBLE_USED_ENTRY_IDS_FIXED_AND_THOUGHTS_SELECTED";
    public static final String undoRedoCannotBeUndoneText = "UNDOREDO_OPERATION_CANNOT_BE_UNDONE_TEXT";
    public static final String undoRedoCannotBeUndoneDescription = "UNDOREDO_OPERATION_CANNOT_BE_UNDONE_DESCRIPTION";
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
    public static final String undoRedoAddEntryText = "UNDOREDO_ADD_ENTRY_TEXT";
    public static final String undoRedoRemoveEntryText = "UNDOREDO_REMOVE_ENTRY_TEXT";
    public static final String undoRedoUpdateEntryText = "UNDOREDO_UPDATE_ENTRY_TEXT";
    public static final String undoRedoInsertReminderText = "UNDOREDO_INSERT_REMINDER_TEXT";
    public static final String undoRedoDeleteReminderText = "UNDOREDO_DELETE_REMINDER_TEXT";
    public static final String undoRedoUpdateReminderText = "UNDOREDO_UPDATE_REMINDER_TEXT";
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
     * The three numbered copy-file keys are separate bundle entries and are looked up by exact
     * name, so each must exist on its own.
     */
    public static final String undoRedoCopyFile1Text = "UNDOREDO_COPY_FILE1_TEXT";
    public static final String undoRedoCopyFile2Text = "UNDOREDO_COPY_FILE2_TEXT";
    public static final String undoRedoCopyFile3Text = "UNDOREDO_COPY_FILE3_TEXT";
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
    public static final String editionsNormal = "EDITIONS_NORMAL";
    public static final String editionsTrial = "EDITIONS_TRIAL";
    public static final String editionsTrial2 = "EDITIONS_TRIAL2";

    /**
     * Unlike the keys above, these fields are not final. They are therefore not inlined into
     * callers, and an assignment anywhere changes which key every later reader looks up.
     */
    public static String enterYourNameHere = "ENTER_YOUR_NAME_HERE";
    public static String welcome1Html = "WELCOME1_HTML";
    public static String welcome2Html = "WELCOME2_HTML";
    public static String tipsHtml = "TIPS_HTML";
    public static String htmlTipPrev = "HTML_TIP_PREV";
    public static String htmlTipTip = "HTML_TIP_TIP";
    public static String htmlTipNext = "HTML_TIP_NEXT";
    public static String htmlNewVersion = "HTML_NEW_VERSION";
    public static String htmlEditionFree = "HTML_EDITION_FREE";
    public static String htmlEditionCore = "HTML_EDITION_CORE";
    public static String htmlEditionPro = "HTML_EDITION_PRO";
    public static String htmlEditionProTrial = "HTML_EDITION_PRO_TRIAL";
    public static String htmlUpgradeNow = "HTML_UPGRADE_NOW";
    public static String htmlLearnMore = "HTML_LEARN_MORE";
    public static String preferenceLandfColor = "PREFERENCE_LANDF_COLOR";
    public static String preferenceGeneral = "PREFERENCE_GENERAL";
    public static String preferenceLandf = "PREFERENCE_LANDF";
    public static String preferenceColors = "PREFERENCE_COLORS";
    public static String preferenceUserInterface = "PREFERENCE_USERINTERFACE";
    public static String preferenceChange = "PREFERENCE_CHANGE";
    public static String preferenceUsernameProblem = "PREFERENCE_USERNAME_PROBLEM";
    public static String preferenceUsernameProblem2 = "PREFERENCE_USERNAME_PROBLEM2";
    public static String preferenceEmailProblem = "PREFERENCE_EMAIL_PROBLEM";
    public static String preferenceInformation = "PREFERENCE_INFORMATION";
    public static String searchResultView = "SEARCH_RESULT_VIEW";
    public static String searchResultAdd = "SEARCH_RESULT_ADD";

    public static final String macAddressBookItem = "MAC_ADDRESS_BOOK_ITEM";
    public static final String macIcalItem = "MAC_ICAL_ITEM";
    public static final String macMailItem = "MAC_MAIL_ITEM";
    public static final String macIcal = "MAC_ICAL";
    public static final String macMail = "MAC_MAIL";
    public static final String macAddressBook = "MAC_ADDRESS_BOOK";
    public static final String macUnknownTitle = "MAC_UNKNOWN_TITLE";
    public static final String searchResultInternalFile = "SEARCH_RESULT_INTERNAL_FILE";

    public static final String dialogPreferencesUseHeavyweightComponents = "DIALOG_PREFERENCES_USE_HEAVYWEIGHT_COMPONENTS";

    /**
     * Base name of the language bundles. It is a compile-time constant, so the constructor can use
     * it even though it is declared after the methods.
     */
    private static final String bundleName = "pblang";
    /**
     * Written only inside the synchronized getInstance. It stays null until a construction
     * completes without throwing.
     */
    private static UiStringKeys instance = null;
    /**
     * Fixed when the constructor runs and never reassigned. Later changes to the default locale do
     * not reload it.
     */
    private ResourceBundle bundle;
    
}
