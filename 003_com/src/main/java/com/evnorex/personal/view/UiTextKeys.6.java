package com.evnorex.personal.view;

/**
 * Constant keys for UI text.
 */
public class UiTextKeys {
    // Undo
    /**
     * Undo key.
     */
    public static final String undoRedoSetLinkLabelText = "UNDOREDO_SET_LINK_LABEL_TEXT";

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
     * Like every key in this class, this is a compile-time constant, so each class that reads it
     * holds the string itself. After a value changes, every class that uses it has to be rebuilt,
     * or it keeps the old key. As with the other unannotated keys below, the value is the field
     * name in upper snake case, which lets a key string be traced back to its field by plain
     * search.
     */
    public static final String importerXmlImportCanceledText = "IMPORTER_XML_IMPORT_CANCELED_TEXT";
    /**
     * Canceled and stopped have separate keys, so the two endings of an XML import can carry
     * different wording.
     */
    public static final String importerXmlImportStoppedText = "IMPORTER_XML_IMPORT_STOPPED_TEXT";
    public static final String importerXmlProgressText = "IMPORTER_XML_PROGRESS_TEXT";

    // BrnFile converter progress
    public static final String converterBrnfileStartingConversionText = "CONVERTER_BRNFILE_STARTING_CONVERSION_TEXT";
    /**
     * The BrnFile converter keys follow the order of the stages their names describe: starting,
     * reading thoughts, links, pins, then notes and attachments, then creating each kind. Field
     * order in this class has no effect when the program runs; it only keeps the stages easy to
     * follow.
     */
    public static final String converterBrnfileReadingThoughtsText = "CONVERTER_BRNFILE_READING_THOUGHTS_TEXT";
    public static final String converterBrnfileReadingLinksText = "CONVERTER_BRNFILE_READING_LINKS_TEXT";
    /**
     * Validating links sits between reading links and reading pins, matching the stage order kept
     * in this block.
     */
    public static final String converterBrnfileValidatingLinksText = "CONVERTER_BRNFILE_VALIDATING_LINKS_TEXT";
    public static final String converterBrnfileReadingPinsText = "CONVERTER_BRNFILE_READING_PINS_TEXT";
    public static final String converterBrnfileReadingNotesAndAttachmentsText = "CONVERTER_BRNFILE_READING_NOTES_AND_ATTACHMENTS_TEXT";
    public static final String converterBrnfileFinishingDataPreparationsText = "CONVERTER_BRNFILE_FINISHING_DATA_PREPARATIONS_TEXT";
    public static final String converterBrnfileBrainLoadedText = "CONVERTER_BRNFILE_BRAIN_LOADED_TEXT";
    /**
     * The four creating keys here pair with error keys further down. Thoughts, links and notes
     * also have a finished key, while attachments have only an error key.
     */
    public static final String converterBrnfileCreatingThoughtsText = "CONVERTER_BRNFILE_CREATING_THOUGHTS_TEXT";
    public static final String converterBrnfileCreatingLinksText = "CONVERTER_BRNFILE_CREATING_LINKS_TEXT";
    public static final String converterBrnfileCreatingNotesText = "CONVERTER_BRNFILE_CREATING_NOTES_TEXT";
    public static final String converterBrnfileCreatingAttachmentsText = "CONVERTER_BRNFILE_CREATING_ATTACHMENTS_TEXT";
    /**
     * The error and finished keys alternate per kind of item (thoughts, links, notes, then
     * attachments), mirroring the creating keys above.
     */
    public static final String converterBrnfileCreatingThoughtsErrorText = "CONVERTER_BRNFILE_CREATING_THOUGHTS_ERROR_TEXT";
    public static final String converterBrnfileFinishedCreatingThoughtsText = "CONVERTER_BRNFILE_FINISHED_CREATING_THOUGHTS_TEXT";
    public static final String converterBrnfileCreatingLinksErrorText = "CONVERTER_BRNFILE_CREATING_LINKS_ERROR_TEXT";
    public static final String converterBrnfileFinishedCreatingLinksText = "CONVERTER_BRNFILE_FINISHED_CREATING_LINKS_TEXT";
    public static final String converterBrnfileCreatingNotesErrorText = "CONVERTER_BRNFILE_CREATING_NOTES_ERROR_TEXT";
    public static final String converterBrnfileFinishedCreatingNotesText = "CONVERTER_BRNFILE_FINISHED_CREATING_NOTES_TEXT";
    public static final String converterBrnfileCreatingAttachmentsErrorText = "CONVERTER_BRNFILE_CREATING_ATTACHMENTS_ERROR_TEXT";
    /**
     * Conversion complete and completed-restart are two distinct keys, so they can be worded and
     * shown apart.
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
     * The Javadoc above pb4ImportTitle belongs to that field only, since a Java doc comment
     * applies to the next declaration alone. These PB4 keys carry no Javadoc and no _TEXT suffix
     * in either name or value.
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
     * The Javadoc above covers xmlImportTitle only. Unlike its neighbours, xmlImportText keeps the
     * _TEXT ending, and its value matches that.
     */
    public static final String xmlImportText = "XML_IMPORT_TEXT";
    public static final String xmlImportLinkingThoughts = "XML_IMPORT_LINKING_THOUGHTS";

    /**
     * Telepathy import text
     */
    public static final String telepathyImportErrorTitle = "TELEPATHY_IMPORT_ERROR_TITLE";
    /**
     * The Javadoc above documents telepathyImportErrorTitle alone. This message key is its
     * partner, and the keys that follow name single Telepathy import steps.
     */
    public static final String telepathyImportErrorMessage = "TELEPATHY_IMPORT_ERROR_MESSAGE";
    public static final String telepathyImportTitle = "TELEPATHY_IMPORT_TITLE";
    /**
     * The step keys use a small set of verbs (copying, gathering, getting, adding, updating,
     * pasting), and each verb prefix is kept in both name and value.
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
    public static final String telepathyImportGettingReminders = "TELEPATHY_IMPORT_GETTING_REMINDERS";
    public static final String telepathyImportGettingTags = "TELEPATHY_IMPORT_GETTING_TAGS";
    public static final String telepathyImportUpdatingThought = "TELEPATHY_IMPORT_UPDATING_THOUGHT";
    /**
     * Updating indexes is a step key like the ones around it, with no suffix. Do not add _TEXT to
     * the name without changing the value to match, or the name-to-value pattern breaks.
     */
    public static final String telepathyImportUpdatingIndexes = "TELEPATHY_IMPORT_UPDATING_INDEXES";
    public static final String telepathyImportPastingThought = "TELEPATHY_IMPORT_PASTING_THOUGHT";
    public static final String telepathyImportAddingThoughtProperty = "TELEPATHY_IMPORT_ADDING_THOUGHT_PROPERTY";
    public static final String telepathyImportAddingAttachment = "TELEPATHY_IMPORT_ADDING_ATTACHMENT";
    public static final String telepathyImportAddingAttributeData = "TELEPATHY_IMPORT_ADDING_ATTRIBUTE_DATA";
    public static final String telepathyImportAddingReminder = "TELEPATHY_IMPORT_ADDING_REMINDER";
    public static final String telepathyImportAddingLink = "TELEPATHY_IMPORT_ADDING_LINK";
    /**
     * This is the last Telepathy import key. Its value mirrors the field name in upper snake case,
     * like the rest of the block.
     */
    public static final String telepathyImportUpdateIconsAndModifications = "TELEPATHY_IMPORT_UPDATE_ICONS_AND_MODIFICATIONS";

    // Connector file
    public static final String connectorFileThoughtAlreadyExistsText = "CONNECTOR_FILE_THOUGHT_ALREADY_EXISTS_TEXT";
    /**
     * The connector file keys each name one situation for a thought and its file, folder or
     * shortcut. Close cases get their own keys; for example, a rename failing because of the
     * folder and one failing because of the file are separate messages.
     */
    public static final String connectorFileThoughtRenamedToEliminateIllegalFilenameCharactersText = "CONNECTOR_FILE_THOUGHT_RENAMED_TO_ELIMINATE_ILLEGAL_FILENAME_CHARACTERS_TEXT";
    public static final String connectorFileChangeThoughtNameInPreferencesText = "CONNECTOR_FILE_CHANGE_THOUGHT_NAME_IN_PREFERENCES_TEXT";
    public static final String connectorFileThoughtHasMultipleAttachmentsText = "CONNECTOR_FILE_THOUGHT_HAS_MULTIPLE_ATTACHMENTS_TEXT";
    public static final String connectorFileThoughtCannotBeRenamedText = "CONNECTOR_FILE_THOUGHT_CANNOT_BE_RENAMED_TEXT";
    /**
     * This key and the next differ only in FOLDER versus FILE, so a change to one usually has to
     * be mirrored in the other.
     */
    public static final String connectorFileThoughtCouldNotBeRenamedBecauseFolderCouldNotBeRenamedText = "CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_RENAMED_BECAUSE_FOLDER_COULD_NOT_BE_RENAMED_TEXT";
    public static final String connectorFileThoughtCouldNotBeRenamedBecauseFileCouldNotBeRenamedText = "CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_RENAMED_BECAUSE_FILE_COULD_NOT_BE_RENAMED_TEXT";
    public static final String connectorFileThoughtCouldNotBeDeletedText = "CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_DELETED_TEXT";
    public static final String connectorFileConfirmDeleteThoughtText = "CONNECTOR_FILE_CONFIRM_DELETE_THOUGHT_TEXT";
    /**
     * The path conflict and name conflict are separate keys, so the two kinds of clash between a
     * thought and what it points to can be reported differently.
     */
    public static final String connectorFilePathThoughtConflictText = "CONNECTOR_FILE_PATH_THOUGHT_CONFLICT_TEXT";
    public static final String connectorFileNameThoughtConflictText = "CONNECTOR_FILE_NAME_THOUGHT_CONFLICT_TEXT";
    public static final String connectorFileShortcutCouldNotBeDeletedText = "CONNECTOR_FILE_SHORTCUT_COULD_NOT_BE_DELETED_TEXT";
    /**
     * The unknown failure key for a path that was not created has no more specific companion in
     * this block.
     */
    public static final String connectorFilePathNotCreatedUnknownFailureText = "CONNECTOR_FILE_PATH_NOT_CREATED_UNKNOWN_FAILURE_TEXT";

    // Database recreation
    public static final String databaseRecreateDatabaseHasBeenRebuiltText = "DATABASE_RECREATE_DATABASE_HAS_BEEN_REBUILT_TEXT";
    /**
     * These database recreation keys cover progress while rebuilding and the final
     * has-been-rebuilt notice. Their values mirror the field names, with the DATABASE_RECREATE
     * prefix.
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
     * In the FileActions keys, the value always equals the field name in upper snake case,
     * including wording such as DOES_NOT_EXISTS. Leave any edit to the words in a value out unless
     * the uses of that key change together with it.
     */
    public static final String fileActionsInvalidTemplateFileText = "FILE_ACTIONS_INVALID_TEMPLATE_FILE_TEXT";
    public static final String fileActionsFirefoxBookmarksFileDoesNotExistsText = "FILE_ACTIONS_FIREFOX_BOOKMARKS_FILE_DOES_NOT_EXISTS_TEXT";
    public static final String fileActionsRootDirectoriesCannotBeImportedText = "FILE_ACTIONS_ROOT_DIRECTORIES_CANNOT_BE_IMPORTED_TEXT";
    /**
     * This is the longest key in the block. The value is kept on one line with the field, as in
     * its neighbours, so searching for either finds the other.
     */
    public static final String fileActionsConversionOfPb3FilesIsNotFullySupportedWhenNotRunningOnWindowsText = "FILE_ACTIONS_CONVERSION_OF_PB3_FILES_IS_NOT_FULLY_SUPPORTED_WHEN_NOT_RUNNING_ON_WINDOWS_TEXT";
    /**
     * Unlike its neighbours, this key has no _TEXT suffix in either the name or the value. Code
     * that refers to the key by its string must use it exactly as written here.
     */
    public static final String fileActionsMyBrainsFolder = "FILE_ACTIONS_MY_BRAINS_FOLDER";
    public static final String fileActionsFileCouldNotBeDeletedText = "FILE_ACTIONS_FILE_COULD_NOT_BE_DELETED_TEXT";
    /**
     * Could not be found, already exists and could not be moved are three separate keys, one per
     * file outcome, with no shared fallback key among them.
     */
    public static final String fileActionsFileCouldNotBeFoundText = "FILE_ACTIONS_FILE_COULD_NOT_BE_FOUND_TEXT";
    public static final String fileActionsFileAlreadyExistsText = "FILE_ACTIONS_FILE_ALREADY_EXISTS_TEXT";
    public static final String fileActionsFileCouldNotBeMovedText = "FILE_ACTIONS_FILE_COULD_NOT_BE_MOVED_TEXT";
}
