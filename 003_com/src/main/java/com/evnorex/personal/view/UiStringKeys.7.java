package com.evnorex.personal.view;

/**
 * Each field holds a lookup key, not display text. Because every field is a static final String
 * set to a literal, the Java compiler copies the value into each class that uses it. So if a value
 * changes, the classes that read it must be recompiled, or they keep the old key.
 */
public class UiStringKeys
{
    /**
     * Lookups go by the quoted value, not the field name. A field can be renamed freely. Changing
     * a value means any entry stored under the old key has to be renamed to match.
     */
    public static final String mainMenuViewNormalText = "MAINMENU_VIEW_NORMAL_TEXT";

    // Confirm dialogs
    public static final String confirmDialogOutlookContactDroppedText = "CONFIRM_DIALOG_OUTLOOK_CONTACT_DROPPED_TEXT";
    public static final String confirmDialogOutlookContactDroppedDescription = "CONFIRM_DIALOG_OUTLOOK_CONTACT_DROPPED_DESCRIPTION";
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
     * The value writes the number as 4_0 while the field name writes 40. Any entry has to use the
     * value's form, with the underscore.
     */
    public static final String confirmDialogConvert40DatabaseDescription = "CONFIRM_DIALOG_CONVERT_4_0_DATABASE_DESCRIPTION";
    public static final String confirmDialogConvert40DatabaseText = "CONFIRM_DIALOG_CONVERT_4_0_DATABASE_TEXT";
    /**
     * Unlike the pairs around them, these two keys have no Text or Description suffix, so their
     * entries go by exactly these names.
     */
    public static final String confirmDialogDoBackupNow = "CONFIRM_DIALOG_DO_BACKUP_NOW";
    public static final String confirmDialogBackupRecommended = "CONFIRM_DIALOG_BACKUP_RECOMMENDED";

    // Warning dialogs
    public static final String warningDialogDeleteThoughtText = "WARNING_DIALOG_DELETE_THOUGHT_TEXT";
    public static final String warningDialogDeleteThoughtDescription = "WARNING_DIALOG_DELETE_THOUGHT_DESCRIPTION";
    public static final String warningDialogDeleteThoughtsText = "WARNING_DIALOG_DELETE_THOUGHTS_TEXT";
    public static final String warningDialogDeleteThoughtsDescription = "WARNING_DIALOG_DELETE_THOUGHTS_DESCRIPTION";
    public static final String warningDialogForgetThoughtText = "WARNING_DIALOG_FORGET_THOUGHT_TEXT";
    public static final String warningDialogForgetThoughtDescription = "WARNING_DIALOG_FORGET_THOUGHT_DESCRIPTION";
    public static final String warningDialogForgetThoughtsText = "WARNING_DIALOG_FORGET_THOUGHTS_TEXT";
    public static final String warningDialogForgetThoughtsDescription = "WARNING_DIALOG_FORGET_THOUGHTS_DESCRIPTION";

    // Miscellaneous Confirm dialogs
    public static final String confirmDialogPersonalBrainUpdateAvailableText = "CONFIRM_DIALOG_PERSONAL_BRAIN_UPDATE_AVAILABLE_TEXT";
    public static final String confirmDialogPersonalBrainUpdateAvailableDescription = "CONFIRM_DIALOG_PERSONAL_BRAIN_UPDATE_AVAILABLE_DESCRIPTION";

    // Database recreate dialog
    public static final String databaseRecreateDatabaseHasBeenRebuiltDescription = "DATABASE_RECREATE_DATABASE_HAS_BEEN_REBUILT_DESCRIPTION";
    public static final String databaseRecreateRebuildingDatabaseDescription = "DATABASE_RECREATE_REBUILDING_DATABASE_DESCRIPTION";

    // Importer file dialog
    public static final String importerFileConfirmDirectoryImportText = "IMPORTER_FILE_CONFIRM_DIRECTORY_IMPORT_TEXT";
    public static final String importerFileConfirmDirectoryImportDescription = "IMPORTER_FILE_CONFIRM_DIRECTORY_IMPORT_DESCRIPTION";
    public static final String importerFileImportingFoldersAndFilesText = "IMPORTER_FILE_IMPORTING_FOLDERS_AND_FILES_TEXT";
    public static final String importerFileGatheringInformationForFolderImportText = "IMPORTER_FILE_GATHERING_INFORMATION_FOR_FOLDER_IMPORT_TEXT";
    public static final String importerFileImportingStatusText = "IMPORTER_FILE_IMPORTING_STATUS_TEXT";
    public static final String importerFileCannotImportPersonalBrainFoldersText = "IMPORTER_FILE_CANNOT_IMPORT_PERSONAL_BRAIN_FOLDERS_TEXT";

    // Importer xml dialog
    public static final String importerXmlDeleteFileCreatedByThisImportDescription = "IMPORTER_XML_DELETE_FILE_CREATED_BY_THIS_IMPORT_DESCRIPTION";
    public static final String importerXmlImportCanceledDescription = "IMPORTER_XML_IMPORT_CANCELED_DESCRIPTION";
    public static final String importerXmlImportStoppedDescription = "IMPORTER_XML_IMPORT_STOPPED_DESCRIPTION";
    public static final String importerXmlStatusDescription = "IMPORTER_XML_STATUS_DESCRIPTION";

    // Database recreate dialog
    public static final String databaseRecreateRestoreFromRebuiltBrainDatabaseText = "DATABASE_RECREATE_RESTORE_FROM_REBUILT_BRAIN_DATABASE_TEXT";
    public static final String databaseRecreateRestoreFromRebuiltBrainDatabaseDescription = "DATABASE_RECREATE_RESTORE_FROM_REBUILT_BRAIN_DATABASE_DESCRIPTION";
    public static final String databaseRecreateDiscardingOldBrainDatabaseFailedText = "DATABASE_RECREATE_DISCARDING_OLD_BRAIN_DATABASE_FAILED_TEXT";
    public static final String databaseRecreateDiscardingOldBrainDatabaseFailedDescription = "DATABASE_RECREATE_DISCARDING_OLD_BRAIN_DATABASE_FAILED_DESCRIPTION";

    public static final String brainStoreProEditionRequiredToAddMultipleAttachmentsToASingleThought = "BRAIN_STORE_PRO_EDITION_REQUIRED_TO_ADD_MULTIPLE_ATTACHMENTS_TO_A_SINGLE_THOUGHT";
    /**
     * The value spells BRAINID as one word without an underscore, unlike the field name's Brain
     * and Id. Entries have to match the value.
     */
    public static final String messageDialogRecoveringBrainIdDescription = "MESSAGE_DIALOG_RECOVERING_BRAINID_DESCRIPTION";

    /**
     * These keys also use the DATABASE_RECREATE prefix even though they sit outside both sections
     * marked for that dialog.
     */
    public static final String databaseRecreateClosingNewDatabaseText = "DATABASE_RECREATE_CLOSING_NEW_DATABASE_TEXT";
    public static final String databaseRecreateCommitExecutedOnNewDatabaseText = "DATABASE_RECREATE_COMMIT_EXECUTED_ON_NEW_DATABASE_TEXT";
    public static final String databaseRecreateShutdownExecutedOnNewDatabaseText = "DATABASE_RECREATE_SHUTDOWN_EXECUTED_ON_NEW_DATABASE_TEXT";
    public static final String databaseRecreateNewDatabaseClosedText = "DATABASE_RECREATE_NEW_DATABASE_CLOSED_TEXT";
    public static final String databaseRecreateStatusText = "DATABASE_RECREATE_STATUS_TEXT";

    // database error messages
    public static final String databaseErrorAttemptingRecovery = "DATABASE_ERROR_ATTEMPTING_RECOVERY";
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
     * These keys name choices for preference options. Each choice has its own key, so adding a
     * choice means adding both a field here and an entry for its key.
     */
    public static final String preferencesSearchResultsDisplaySeparatedText = "PREFERENCES_SEARCH_RESULTS_DISPLAY_SEPARATED_TEXT";
    public static final String preferencesSearchResultsDisplayMergedText = "PREFERENCES_SEARCH_RESULTS_DISPLAY_MERGED_TEXT";
    public static final String preferencesSearchResultsSortRelevanceText = "PREFERENCES_SEARCH_RESULTS_SORT_RELEVANCE_TEXT";
    public static final String preferencesSearchResultsSortDateModifiedText = "PREFERENCES_SEARCH_RESULTS_SORT_DATE_MODIFIED_TEXT";
    public static final String preferencesRefreshWebPagesIndexNeverText = "PREFERENCES_REFRESH_WEB_PAGES_INDEX_NEVER_TEXT";
    public static final String preferencesRefreshWebPagesIndexDailyText = "PREFERENCES_REFRESH_WEB_PAGES_INDEX_DAILY_TEXT";
    public static final String preferencesRefreshWebPagesIndexWeeklyText = "PREFERENCES_REFRESH_WEB_PAGES_INDEX_WEEKLY_TEXT";
    /**
     * The value is spelled MONTLY, which differs from the field name. Because lookups go by the
     * value, any entry for this key must use that same spelling.
     */
    public static final String preferencesRefreshWebPagesIndexMonthlyText = "PREFERENCES_REFRESH_WEB_PAGES_INDEX_MONTLY_TEXT";

    // File actions
    public static final String fileActionsImageCouldNotBeSavedDescription = "FILE_ACTIONS_IMAGE_COULD_NOT_BE_SAVED_DESCRIPTION";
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
    public static final String fileActionsMyBrainsText = "FILE_ACTIONS_MY_BRAINS_TEXT";
    public static final String fileActionsSelectAttachmentToDeleteText = "FILE_ACTIONS_SELECT_ATTACHMENT_TO_DELETE_TEXT";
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
    public static final String dialogConverterBrnFileIncludePrivateThoughtsText = "DIALOG_CONVERTER_BRNFILE_INCLUDE_PRIVATE_THOUGHTS_TEXT";
    public static final String dialogConverterBrnFileIncludeForgottenThoughtsText = "DIALOG_CONVERTER_BRNFILE_INCLUDE_FORGOTTEN_THOUGHTS_TEXT";

    /**
     * The converter keys come in pairs for each stage, such as creating thoughts and finishing
     * creating thoughts, plus separate error keys. Each stage therefore needs its started,
     * finished and error entries present.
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
    public static final String connectorFileFoldersText = "CONNECTOR_FILE_FOLDERS_TEXT";
    public static final String connectorFileFilesText = "CONNECTOR_FILE_FILES_TEXT";
    public static final String connectorFileLinksText = "CONNECTOR_FILE_LINKS_TEXT";
    /**
     * The size unit and the size format are separate keys. Changing how a size reads may mean
     * changing the entries for both.
     */
    public static final String connectorFileKbText = "CONNECTOR_FILE_KB_TEXT";
    public static final String connectorFileSizeFormat = "CONNECTOR_FILE_SIZE_FORMAT";

    // Error dialogs
    public static final String errorDialogCannotMoveFileSourceThoughtEqualsToDestThoughtText = "ERROR_DIALOG_CANNOT_MOVE_FILE_SOURCE_THOUGHT_EQUALS_TO_DEST_THOUGHT_TEXT";
}
