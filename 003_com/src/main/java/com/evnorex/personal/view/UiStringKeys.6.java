package com.evnorex.personal.view;

// Lookup keys of localized UI strings.
public class UiStringKeys {
    /**
     * Each value is a compile-time constant, so javac copies the string into every class that
     * reads the field. After changing a value, recompile those readers, or they keep looking up
     * the old key. The lookup matches the value, not the field name. A field can be renamed
     * freely, but its value must stay equal to the key in the string resources.
     */
    public  static final String mainMenuViewNormalText = "MAINMENU_VIEW_NORMAL_TEXT";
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
    public  static final String thoughtTypeUntypedText = "THOUGHT_TYPE_UNTYPED_TEXT";
    /**
     * This "2" key is separate from thoughtTypeUntypedText. Both are declared side by side, and
     * neither is an alias or fallback for the other, so each needs its own resource entry.
     */
    public  static final String thoughtTypeUntyped2Text = "THOUGHT_TYPE_UNTYPED2_TEXT";
    public  static final String linkTypeUntypedText = "LINK_TYPE_UNTYPED_TEXT";
    /**
     * Like the thought type pair above, the link type keys come as two independent entries, each
     * with its own resource string.
     */
    public  static final String linkTypeUntyped2Text = "LINK_TYPE_UNTYPED2_TEXT";
    public static final String clipboardPasteText = "CLIPBOARD_PASTE_TEXT";
    public static final String clipboardPasteFileText = "CLIPBOARD_PASTE_FILE_TEXT";
    public static final String clipboardPasteUrlText = "CLIPBOARD_PASTE_URL_TEXT";
    public static final String clipboardPasteAttachmentText = "CLIPBOARD_PASTE_ATTACHMENT_TEXT";
    public static final String clipboardPasteIconText = "CLIPBOARD_PASTE_ICON_TEXT";
    public static final String clipboardPasteWallpaperText = "CLIPBOARD_PASTE_WALLPAPER_TEXT";
    public static final String clipboardPasteNotesLinkText = "CLIPBOARD_PASTE_NOTES_LINK_TEXT";
    public static final String clipboardPasteBrainDataText = "CLIPBOARD_PASTE_BRAIN_DATA_TEXT";
    /**
     * The importer XML keys and the XML import keys further down are separate families with
     * different prefixes. Their values differ, so one family cannot be swapped for the other.
     */
    public  static final String importerXmlDeleteFileCreatedByThisImportText = "IMPORTER_XML_DELETE_FILE_CREATED_BY_THIS_IMPORT_TEXT";
    public  static final String importerXmlImportCanceledText = "IMPORTER_XML_IMPORT_CANCELED_TEXT";
    public  static final String importerXmlImportStoppedText = "IMPORTER_XML_IMPORT_STOPPED_TEXT";
    public  static final String importerXmlProgressText = "IMPORTER_XML_PROGRESS_TEXT";
    /**
     * The conversion messages come as one key per stage. Stages that can fail carry a matching
     * ERROR key next to their progress or FINISHED key, and each of these resolves separately.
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
     * The value is "OF", with no _TEXT suffix and not spelled out from the field name. Keep it
     * exactly as is; a value rebuilt from the field name would no longer match its resource key.
     */
    public  static final String ofText = "OF";
    /**
     * The pb4 import keys drop the _TEXT suffix that most other keys carry, so the suffix cannot
     * be added or removed by a pattern applied across this class.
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
     * The telepathy import keys likewise have no _TEXT suffix. Their title and error title are
     * distinct entries.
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
     * The connector file keys are used as separate messages for each failed rename, delete or
     * create outcome. The two COULD_NOT_BE_RENAMED_BECAUSE keys differ only in FOLDER versus FILE,
     * so a mismatch between field and value there would go unnoticed by the compiler.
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
    public  static final String databaseRecreateDatabaseHasBeenRebuiltText = "DATABASE_RECREATE_DATABASE_HAS_BEEN_REBUILT_TEXT";
    public  static final String databaseRecreateRebuildingDatabaseText = "DATABASE_RECREATE_REBUILDING_DATABASE_TEXT";
    public  static final String databaseRecreateProgressText = "DATABASE_RECREATE_PROGRESS_TEXT";
    public  static final String fileCopyOfText = "FILE_COPY_OF_TEXT";
    /**
     * The copy-of key has a second, separately resolved form. Changing one of the two values does
     * not affect the other.
     */
    public  static final String fileCopyOf2Text = "FILE_COPY_OF2_TEXT";
    public  static final String fileActionsImageCouldNotBeSavedText = "FILE_ACTIONS_IMAGE_COULD_NOT_BE_SAVED_TEXT";
    public  static final String fileActionsInvalidTemplateFileText = "FILE_ACTIONS_INVALID_TEMPLATE_FILE_TEXT";
    /**
     * The value spells DOES_NOT_EXISTS and must match the resource key character for character, so
     * its spelling has to stay in step with the resources rather than with the field name.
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
    public static final String fileActionsSameBrainImportMessage = "FILE_ACTIONS_SAME_BRAIN_IMPORT_MESSAGE";
    public static final String fileActionsSameBrainImportTitle = "FILE_ACTIONS_SAME_BRAIN_IMPORT_TITLE";
    /**
     * The Unix and Mac command prompts are separate keys per platform. The Mac entry covers
     * opening an attachment only, while Unix also has one for browsing folders.
     */
    public  static final String osUnixEnterTheCommandToUseToBrowseFileFoldersText = "OS_UNIX_ENTER_THE_COMMAND_TO_USE_TO_BROWSE_FILE_FOLDERS_TEXT";
    public  static final String osUnixEnterTheCommandToUseToOpenTheAttachmentText = "OS_UNIX_ENTER_THE_COMMAND_TO_USE_TO_OPEN_THE_ATTACHMENT_TEXT";
    public  static final String osMacEnterTheCommandToUseToOpenTheAttachmentText = "OS_MAC_ENTER_THE_COMMAND_TO_USE_TO_OPEN_THE_ATTACHMENT_TEXT";
    public  static final String firefoxDefaultThoughtNameForImportedBookmarkText = "FIREFOX_DEFAULT_THOUGHT_NAME_FOR_IMPORTED_BOOKMARK_TEXT";
    public  static final String unnamedOutlookContactText = "UNNAMED_OUTLOOK_CONTACT_TEXT";
    public  static final String startsPersonalBrainAutomaticallyText = "STARTS_PERSONAL_BRAIN_AUTOMATICALLY_TEXT";
    /**
     * Every weekday and month has its own key. This class holds no mapping from a day or month
     * number to these fields, and the declaration order defines no index.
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
    /**
     * The AM and PM markers are looked up as their own keys, apart from the day and month names.
     */
    public  static final String dateTimeAmText = "DATE_TIME_AM_TEXT";
    public  static final String dateTimePmText = "DATE_TIME_PM_TEXT";
    public  static final String buttonAddText = "BUTTON_ADD_TEXT";
    public  static final String buttonAddNewText = "BUTTON_ADD_NEW_TEXT";
    /**
     * Keys ending in 2 are distinct entries, not aliases. Where both forms are declared, as with
     * delete and delete2, each needs its own resource string. A "2" key can also exist here
     * without an unnumbered partner, as with browse, new, rename and set color.
     */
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
    public static final String messageErrorCopyingFile = "MESSAGE_ERROR_COPYING_FILE";
    public static final String messagePresentationStarted = "MESSAGE_PRESENTATION_STARTED";
    public static final String messageToolsHidden = "MESSAGE_TOOLS_HIDDEN";
    public static final String messagePastedThoughtsCreatedAndModifiedText = "MESSAGE_PASTED_THOUGHTS_CREATED_AND_MODIFIED_TEXT";
    public  static final String messageCornerUpdatingInstantSearchText = "MESSAGE_CORNER_UPDATING_INSTANT_SEARCH_TEXT";
    public  static final String messageCornerDownloadingUrlInformationText = "MESSAGE_CORNER_DOWNLOADING_URL_INFORMATION_TEXT";
    public  static final String messageCornerDownloadingUrlIconText = "MESSAGE_CORNER_DOWNLOADING_URL_ICON_TEXT";
    public  static final String messageCornerImportingBookmarksText = "MESSAGE_CORNER_IMPORTING_BOOKMARKS_TEXT";
    public  static final String messageCornerUpdatingIconsText = "MESSAGE_CORNER_UPDATING_ICONS_TEXT";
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
    /**
     * This Text key and the Description key below are declared as two separate entries for the
     * same condition. Each resolves on its own, and neither falls back to the other.
     */
    public  static final String messageDialogBrainFileDoesNotExistText = "MESSAGE_DIALOG_BRAIN_FILE_DOES_NOT_EXIST_TEXT";
    public  static final String messageDialogBrainFileDoesNotExistDescription = "MESSAGE_DIALOG_BRAIN_FILE_DOES_NOT_EXIST_DESCRIPTION";
    public  static final String messageDialogIndexingDocumentsErrorDescription = "MESSAGE_DIALOG_INDEXING_DOCUMENTS_ERROR_DESCRIPTION";
    public  static final String messageDialogTheFileCouldNotBeRenamedDescription = "MESSAGE_DIALOG_THE_FILE_COULD_NOT_BE_RENAMED_DESCRIPTION";
    public  static final String messageDialogThisCopyIsAboutToExpireDescription = "MESSAGE_DIALOG_THIS_COPY_IS_ABOUT_TO_EXPIRE_DESCRIPTION";
    public  static final String messageDialogThisCopyHasExpiredDescription = "MESSAGE_DIALOG_THIS_COPY_HAS_EXPIRED_DESCRIPTION";
}
