package com.evnorex.personal.view;

/**
 * This class contains keys which are used to look up the language specific text resources in the application.
 */
public class UiTextKeys
{
  /**
   * The value string, not the field name, is the key used to look up the text resource. Each field
   * is a compile-time String constant, so the value is copied into every class that reads it. A
   * changed value only takes effect in callers that are recompiled.
   */
  public final static String undoRedoSetLinkLabelText                                     = "UNDOREDO_SET_LINK_LABEL_TEXT";
  public final static String fileActionsFolderCouldNotBeOpenedText                        = "FILE_ACTIONS_FOLDER_COULD_NOT_BE_OPENED_TEXT";
  public final static String fileActionsSameBrainImportMessage                            = "FILE_ACTIONS_SAME_BRAIN_IMPORT_MESSAGE";
  public final static String fileActionsSameBrainImportTitle                               = "FILE_ACTIONS_SAME_BRAIN_IMPORT_TITLE";
  /**
   * The Unix keys prompt for two separate commands, one to browse folders and one to open an
   * attachment. They are separate keys, so each needs its own resource entry.
   */
  public final static String osUnixEnterTheCommandToUseToBrowseFileFoldersText            = "OS_UNIX_ENTER_THE_COMMAND_TO_USE_TO_BROWSE_FILE_FOLDERS_TEXT";

  public final static String osUnixEnterTheCommandToUseToOpenTheAttachmentText            = "OS_UNIX_ENTER_THE_COMMAND_TO_USE_TO_OPEN_THE_ATTACHMENT_TEXT";
  /**
   * The Mac prompt has its own key, separate from the Unix one, so the two texts can differ.
   */
  public final static String osMacEnterTheCommandToUseToOpenTheAttachmentText             = "OS_MAC_ENTER_THE_COMMAND_TO_USE_TO_OPEN_THE_ATTACHMENT_TEXT";
  public final static String firefoxDefaultThoughtNameForImportedBookmarkText             = "FIREFOX_DEFAULT_THOUGHT_NAME_FOR_IMPORTED_BOOKMARK_TEXT";
  public final static String unnamedOutlookContactText                                    = "UNNAMED_OUTLOOK_CONTACT_TEXT";
  public final static String startsPersonalBrainAutomaticallyText                         = "STARTS_PERSONAL_BRAIN_AUTOMATICALLY_TEXT";
  /**
   * Today and Yesterday are separate keys from the weekday names that follow. Each one needs its
   * own entry.
   */
  public final static String dateTimeTodayText                                            = "DATE_TIME_TODAY_TEXT";
  public final static String dateTimeYesterdayText                                        = "DATE_TIME_YESTERDAY_TEXT";
  /**
   * Weekday keys run Sunday through Saturday, seven in all. Declaration order has no effect on the
   * values, so lookups do not depend on where a field sits in this list.
   */
  public final static String dateTimeSundayText                                           = "DATE_TIME_SUNDAY_TEXT";
  public final static String dateTimeMondayText                                           = "DATE_TIME_MONDAY_TEXT";
  public final static String dateTimeTuesdayText                                          = "DATE_TIME_TUESDAY_TEXT";
  public final static String dateTimeWednesdayText                                        = "DATE_TIME_WEDNESDAY_TEXT";
  public final static String dateTimeThursdayText                                         = "DATE_TIME_THURSDAY_TEXT";
  public final static String dateTimeFridayText                                           = "DATE_TIME_FRIDAY_TEXT";
  public final static String dateTimeSaturdayText                                         = "DATE_TIME_SATURDAY_TEXT";
  /**
   * Month keys run January through December, twelve in all. Like the weekdays, each key is
   * independent of its position in the file.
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
   * AM and PM markers are two separate keys, not one key with a parameter.
   */
  public final static String dateTimeAmText                                               = "DATE_TIME_AM_TEXT";
  public final static String dateTimePmText                                               = "DATE_TIME_PM_TEXT";

  /**
   * Button Text.
   */
  public final static String buttonAddText                                                = "BUTTON_ADD_TEXT";
  /**
   * This numbered key puts the digit after TEXT (BUTTON_EDIT_TEXT2). Other numbered buttons put it
   * before (BUTTON_BROWSE2_TEXT). These are different strings, so a new numbered variant must
   * match the exact form used in the resources.
   */
  public final static String buttonEditText2                                              = "BUTTON_EDIT_TEXT2";

  public final static String buttonAddNewText                                             = "BUTTON_ADD_NEW_TEXT";
  public final static String buttonBrowse2Text                                            = "BUTTON_BROWSE2_TEXT";
  public final static String buttonCancelText                                             = "BUTTON_CANCEL_TEXT";
  public final static String buttonClearAllText                                           = "BUTTON_CLEAR_ALL_TEXT";
  public final static String buttonCloseText                                              = "BUTTON_CLOSE_TEXT";
  public final static String buttonDeleteText                                             = "BUTTON_DELETE_TEXT";
  public final static String buttonDelete2Text                                            = "BUTTON_DELETE2_TEXT";
  public final static String buttonDeleteFolderText                                       = "BUTTON_DELETE_FOLDER_TEXT";
  /**
   * BUTTON_EDIT_TEXT is a different key from BUTTON_EDIT_TEXT2 above. Each resolves to its own
   * resource entry.
   */
  public final static String buttonEditText                                               = "BUTTON_EDIT_TEXT";

  public final static String buttonNew2Text                                               = "BUTTON_NEW2_TEXT";
  public final static String buttonNextText                                               = "BUTTON_NEXT_TEXT";
  public final static String buttonNoText                                                 = "BUTTON_NO_TEXT";
  public final static String buttonOkText                                                 = "BUTTON_OK_TEXT";
  public final static String buttonPreviousText                                           = "BUTTON_PREVIOUS_TEXT";
  public final static String buttonRefreshText                                            = "BUTTON_REFRESH_TEXT";
  public final static String buttonRememberText                                           = "BUTTON_REMEMBER_TEXT";
  public final static String buttonRemoveColorText                                        = "BUTTON_REMOVE_COLOR_TEXT";
  public final static String buttonRename2Text                                            = "BUTTON_RENAME2_TEXT";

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
  public final static String messagePresentationStarted                                   = "MESSAGE_PRESENTATION_STARTED";
  public final static String messageToolsHidden                                           = "MESSAGE_TOOLS_HIDDEN";
  public final static String messagePastedThoughtsCreatedAndModifiedText                  = "MESSAGE_PASTED_THOUGHTS_CREATED_AND_MODIFIED_TEXT";
  public final static String messageCornerUpdatingInstantSearchText                       = "MESSAGE_CORNER_UPDATING_INSTANT_SEARCH_TEXT";
  public final static String messageCornerDownloadingUrlInformationText                   = "MESSAGE_CORNER_DOWNLOADING_URL_INFORMATION_TEXT";
  public final static String messageCornerDownloadingUrlIconText                          = "MESSAGE_CORNER_DOWNLOADING_URL_ICON_TEXT";
  public final static String messageCornerImportingBookmarksText                          = "MESSAGE_CORNER_IMPORTING_BOOKMARKS_TEXT";
  public final static String messageCornerUpdatingIconsText                               = "MESSAGE_CORNER_UPDATING_ICONS_TEXT";

  /**
   * Scrolling Message Messages.
   */
  public final static String messageScrollingWelcomeToEvnorexText                        = "MESSAGE_SCROLLING_WELCOME_TO_EVNOREX_TEXT";
  public final static String messageScrollingPrintingInitiatedText                        = "MESSAGE_SCROLLING_PRINTING_INITIATED_TEXT";
  public final static String messageScrollingPrintingErrorOccurredText                    = "MESSAGE_SCROLLING_PRINTING_ERROR_OCCURRED_TEXT";
  public final static String messageScrollingPathResolutionErrorWhileMovingFilesText      = "MESSAGE_SCROLLING_PATH_RESOLUTION_ERROR_WHILE_MOVING_FILES_TEXT";
  public final static String messageScrollingFileNotCopiedText                            = "MESSAGE_SCROLLING_FILE_NOT_COPIED_TEXT";
  public final static String messageScrollingFileNotMovedText                             = "MESSAGE_SCROLLING_FILE_NOT_MOVED_TEXT";
  public final static String messageScrollingFileNotMovedFileMayBeInUseText               = "MESSAGE_SCROLLING_FILE_NOT_MOVED_FILE_MAY_BE_IN_USE_TEXT";
  public final static String messageScrollingFolderNotCopiedText                          = "MESSAGE_SCROLLING_FOLDER_NOT_COPIED_TEXT";
  public final static String messageScrollingFolderNotMovedFilesMayBeInUseText            = "MESSAGE_SCROLLING_FOLDER_NOT_MOVED_FILES_MAY_BE_IN_USE_TEXT";
  public final static String messageScrollingFolderNotDeletedCopyInsteadText              = "MESSAGE_SCROLLING_FOLDER_NOT_DELETED_COPY_INSTEAD_TEXT";
  public final static String messageScrollingNotesSavedText                               = "MESSAGE_SCROLLING_NOTES_SAVED_TEXT";
  public final static String messageScrollingNotesConfigurationFileIsMissingText          = "MESSAGE_SCROLLING_NOTES_CONFIGURATION_FILE_IS_MISSING_TEXT";

  /**
   * Messages Dialogs.
   */
  public final static String messageDialogTooManyThoughtsVisibleToExpandEverythingAgainDescription                         = "MESSAGE_DIALOG_TOO_MANY_THOUGHTS_VISIBLE_TO_EXPAND_EVERYTHING_AGAIN_DESCRIPTION";
  public final static String messageDialogHomeThoughtCannotBeDeletedOrForgottenDescription                                 = "MESSAGE_DIALOG_HOME_THOUGHT_CANNOT_BE_DELETED_OR_FORGOTTEN_DESCRIPTION";
  public final static String messageDialogHomeThoughtCannotBeExcludedFromAnExportDescription                               = "MESSAGE_DIALOG_HOME_THOUGHT_CANNOT_BE_EXCLUDED_FROM_AN_EXPORT_DESCRIPTION";
  public final static String messageDialogSettingThemeErrorDescription                                                     = "MESSAGE_DIALOG_SETTING_THEME_ERROR_DESCRIPTION";
  public final static String messageDialogThemeFileCorruptDescription                                                      = "MESSAGE_DIALOG_THEME_FILE_CORRUPT_DESCRIPTION";
  public final static String messageDialogSettingsCouldNotBeSavedDescription                                               = "MESSAGE_DIALOG_SETTINGS_COULD_NOT_BE_SAVED_DESCRIPTION";
  public final static String messageDialogCouldNotCreateThemeFileDescription                                               = "MESSAGE_DIALOG_COULD_NOT_CREATE_THEME_FILE_DESCRIPTION";
  public final static String messageDialogWallpaperCouldNotBeSavedDescription                                              = "MESSAGE_DIALOG_WALLPAPER_COULD_NOT_BE_SAVED_DESCRIPTION";
  public final static String messageDialogThoughtFolderCouldNotBeCreatedDescription                                        = "MESSAGE_DIALOG_THOUGHT_FOLDER_COULD_NOT_BE_CREATED_DESCRIPTION";
  public final static String messageDialogConversionCannotBeDoneWithoutUpgradingDescription                                = "MESSAGE_DIALOG_CONVERSION_CANNOT_BE_DONE_WITHOUT_UPGRADING_DESCRIPTION";
  /**
   * This _TEXT and _DESCRIPTION pair shares one stem. Renaming one value without the other leaves
   * the pair mismatched in the resources.
   */
  public final static String messageDialogBrainFileDoesNotExistText                                                        = "MESSAGE_DIALOG_BRAIN_FILE_DOES_NOT_EXIST_TEXT";
  public final static String messageDialogBrainFileDoesNotExistDescription                                                 = "MESSAGE_DIALOG_BRAIN_FILE_DOES_NOT_EXIST_DESCRIPTION";
  public final static String messageDialogIndexingDocumentsErrorDescription                                                = "MESSAGE_DIALOG_INDEXING_DOCUMENTS_ERROR_DESCRIPTION";

  public final static String messageDialogTheFileCouldNotBeRenamedDescription                                             = "MESSAGE_DIALOG_THE_FILE_COULD_NOT_BE_RENAMED_DESCRIPTION";
  public final static String messageDialogThisCopyIsAboutToExpireDescription                                               = "MESSAGE_DIALOG_THIS_COPY_IS_ABOUT_TO_EXPIRE_DESCRIPTION";
  public final static String messageDialogThisCopyHasExpiredDescription                                                    = "MESSAGE_DIALOG_THIS_COPY_HAS_EXPIRED_DESCRIPTION";

  /**
   * These keys have been declared for confirm dialog messages.
   */
  public final static String confirmDialogOutlookContactDroppedText                                                        = "CONFIRM_DIALOG_OUTLOOK_CONTACT_DROPPED_TEXT";
  public final static String confirmDialogOutlookContactDroppedDescription                                                 = "CONFIRM_DIALOG_OUTLOOK_CONTACT_DROPPED_DESCRIPTION";
  public final static String confirmDialogContinueToAddLinkToExistingFileText                                              = "CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_FILE_TEXT";
  public final static String confirmDialogContinueToAddLinkToExistingFileDescription                                       = "CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_FILE_DESCRIPTION";

  public final static String confirmDialogContinueToAddLinkToExistingUrlText                                               = "CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_URL_TEXT";
  public final static String confirmDialogContinueToAddLinkToExistingUrlDescription                                        = "CONFIRM_DIALOG_CONTINUE_TO_ADD_LINK_TO_EXISTING_URL_DESCRIPTION";
  public final static String confirmDialogContinueWithModifiedThemeNameText                                                = "CONFIRM_DIALOG_CONTINUE_WITH_MODIFIED_THEME_NAME_TEXT";
  public final static String confirmDialogContinueWithModifiedThemeNameDescription                                         = "CONFIRM_DIALOG_CONTINUE_WITH_MODIFIED_THEME_NAME_DESCRIPTION";
  public final static String confirmDialogActivateThoughtForAGivenAttachmentText                                           = "CONFIRM_DIALOG_ACTIVATE_THOUGHT_FOR_A_GIVEN_ATTACHMENT_TEXT";
  public final static String confirmDialogActivateThoughtForAGivenAttachmentDescription                                    = "CONFIRM_DIALOG_ACTIVATE_THOUGHT_FOR_A_GIVEN_ATTACHMENT_DESCRIPTION";
  public final static String confirmDialogDeleteFolderAttachmentByUnlinkingText                                            = "CONFIRM_DIALOG_DELETE_FOLDER_ATTACHMENT_BY_UNLINKING_TEXT";
  public final static String confirmDialogDeleteFolderAttachmentByUnlinkingDescription                                     = "CONFIRM_DIALOG_DELETE_FOLDER_ATTACHMENT_BY_UNLINKING_DESCRIPTION";
  public final static String confirmDialogJavaUpdateRecommendedText                                                        = "CONFIRM_DIALOG_JAVA_UPDATE_RECOMMENDED_TEXT";
  public final static String confirmDialogJavaUpdateRecommendedDescription                                                 = "CONFIRM_DIALOG_JAVA_UPDATE_RECOMMENDED_DESCRIPTION";
  public final static String confirmDialogIndexingLibrariesUpdateRecommendedText                                           = "CONFIRM_DIALOG_INDEXING_LIBRARIES_UPDATE_RECOMMENDED_TEXT";
  public final static String confirmDialogIndexingLibrariesUpdateRecommendedDescription                                    = "CONFIRM_DIALOG_INDEXING_LIBRARIES_UPDATE_RECOMMENDED_DESCRIPTION";

  public final static String confirmDialogAddExistingUrlText                                                               = "CONFIRM_DIALOG_ADD_EXISTING_URL_TEXT";
  public final static String confirmDialogAddExistingUrlDescription                                                        = "CONFIRM_DIALOG_ADD_EXISTING_URL_DESCRIPTION";
  public final static String confirmDialogAddExistingNotesLinkText                                                         = "CONFIRM_DIALOG_ADD_EXISTING_NOTES_LINK_TEXT";
  public final static String confirmDialogAddExistingNotesLinkDescription                                                  = "CONFIRM_DIALOG_ADD_EXISTING_NOTES_LINK_DESCRIPTION";
  public final static String confirmDialogOverwriteExistingImageText                                                       = "CONFIRM_DIALOG_OVERWRITE_EXISTING_IMAGE_TEXT";
  public final static String confirmDialogOverwriteExistingImageDescription                                                = "CONFIRM_DIALOG_OVERWRITE_EXISTING_IMAGE_DESCRIPTION";

  public final static String confirmDialogOverwriteExistingFolderText                                                      = "CONFIRM_DIALOG_OVERWRITE_EXISTING_FOLDER_TEXT";
  public final static String confirmDialogOverwriteExistingFolderDescription                                               = "CONFIRM_DIALOG_OVERWRITE_EXISTING_FOLDER_DESCRIPTION";

  public final static String confirmDialogOverwriteExistingFileText                                                        = "CONFIRM_DIALOG_OVERWRITE_EXISTING_FILE_TEXT";
  public final static String confirmDialogOverwriteExistingFileDescription                                                 = "CONFIRM_DIALOG_OVERWRITE_EXISTING_FILE_DESCRIPTION";

  public final static String confirmDialogConfirmCopyText                                                                  = "CONFIRM_DIALOG_CONFIRM_COPY_TEXT";
  public final static String confirmDialogConfirmCopyDescription                                                           = "CONFIRM_DIALOG_CONFIRM_COPY_DESCRIPTION";
  public final static String confirmDialogConfirmFolderCopyText                                                            = "CONFIRM_DIALOG_CONFIRM_FOLDER_COPY_TEXT";
  public final static String confirmDialogConfirmFolderCopyDescription                                                     = "CONFIRM_DIALOG_CONFIRM_FOLDER_COPY_DESCRIPTION";
  public final static String confirmDialogConfirmFileCopyText                                                              = "CONFIRM_DIALOG_CONFIRM_FILE_COPY_TEXT";
  public final static String confirmDialogConfirmFileCopyDescription                                                       = "CONFIRM_DIALOG_CONFIRM_FILE_COPY_DESCRIPTION";
  /**
   * "Convert40" in the field name becomes CONVERT_4_0 in the value, with the digits split by an
   * underscore. Deriving the value from the field name would give CONVERT40, which is a different
   * key.
   */
  public final static String confirmDialogConvert40DatabaseDescription                                                     = "CONFIRM_DIALOG_CONVERT_4_0_DATABASE_DESCRIPTION";
  public final static String confirmDialogConvert40DatabaseText                                                            = "CONFIRM_DIALOG_CONVERT_4_0_DATABASE_TEXT";
  /**
   * These two confirm keys break the _TEXT/_DESCRIPTION pairing and carry no suffix. Their values
   * are used as they stand.
   */
  public final static String confirmDialogDoBackupNow                                                                      = "CONFIRM_DIALOG_DO_BACKUP_NOW";
  public final static String confirmDialogBackupRecommended                                                                = "CONFIRM_DIALOG_BACKUP_RECOMMENDED";

  /**
   * These keys have been declared for warning dialog messages.
   */
  public final static String warningDialogDeleteThoughtText                                                                = "WARNING_DIALOG_DELETE_THOUGHT_TEXT";
  public final static String warningDialogDeleteThoughtDescription                                                         = "WARNING_DIALOG_DELETE_THOUGHT_DESCRIPTION";

  public final static String warningDialogDeleteThoughtsText                                                               = "WARNING_DIALOG_DELETE_THOUGHTS_TEXT";
  public final static String warningDialogDeleteThoughtsDescription                                                        = "WARNING_DIALOG_DELETE_THOUGHTS_DESCRIPTION";

  /**
   * Forget has its own singular and plural pairs, separate from the delete pairs above.
   */
  public final static String warningDialogForgetThoughtText                                                                = "WARNING_DIALOG_FORGET_THOUGHT_TEXT";
  public final static String warningDialogForgetThoughtDescription                                                         = "WARNING_DIALOG_FORGET_THOUGHT_DESCRIPTION";

  public final static String warningDialogForgetThoughtsText                                                               = "WARNING_DIALOG_FORGET_THOUGHTS_TEXT";
  public final static String warningDialogForgetThoughtsDescription                                                        = "WARNING_DIALOG_FORGET_THOUGHTS_DESCRIPTION";

  /**
   * This pair sits among the warning keys, but its values carry the CONFIRM_DIALOG prefix. The
   * section comments group fields by placement only and do not change the values.
   */
  public final static String confirmDialogPersonalBrainUpdateAvailableText                                                 = "CONFIRM_DIALOG_PERSONAL_BRAIN_UPDATE_AVAILABLE_TEXT";
  public final static String confirmDialogPersonalBrainUpdateAvailableDescription                                          = "CONFIRM_DIALOG_PERSONAL_BRAIN_UPDATE_AVAILABLE_DESCRIPTION";

  /**
   * These keys are for status messages while the database is rebuilt.
   */
  public final static String databaseRecreateDatabaseHasBeenRebuiltDescription                                             = "DATABASE_RECREATE_DATABASE_HAS_BEEN_REBUILT_DESCRIPTION";
  public final static String databaseRecreateRebuildingDatabaseDescription                                                 = "DATABASE_RECREATE_REBUILDING_DATABASE_DESCRIPTION";

  /**
   * These keys are for Importing Files and Folder operation. Prompt the user if he really wants to import several files and folders.
   */
  public final static String importerFileConfirmDirectoryImportText                                                        = "IMPORTER_FILE_CONFIRM_DIRECTORY_IMPORT_TEXT";
  public final static String importerFileConfirmDirectoryImportDescription                                                 = "IMPORTER_FILE_CONFIRM_DIRECTORY_IMPORT_DESCRIPTION";
  public final static String importerFileImportingFoldersAndFilesText                                                      = "IMPORTER_FILE_IMPORTING_FOLDERS_AND_FILES_TEXT";

  /**
   * These keys inform the user on the status of importing folders/files.
   */
  public final static String importerFileGatheringInformationForFolderImportText                                           = "IMPORTER_FILE_GATHERING_INFORMATION_FOR_FOLDER_IMPORT_TEXT";
  public final static String importerFileImportingStatusText                                                               = "IMPORTER_FILE_IMPORTING_STATUS_TEXT";

  /**
   * Error message when importing Personal Brain folders.
   */
  public final static String importerFileCannotImportPersonalBrainFoldersText                                              = "IMPORTER_FILE_CANNOT_IMPORT_PERSONAL_BRAIN_FOLDERS_TEXT";
  /**
   * This XML importer key and the two after it sit under the folder-import error heading. Their
   * values use the IMPORTER_XML prefix, not IMPORTER_FILE.
   */
  public final static String importerXmlDeleteFileCreatedByThisImportDescription                                           = "IMPORTER_XML_DELETE_FILE_CREATED_BY_THIS_IMPORT_DESCRIPTION";

  /**
   * Canceled and stopped are separate keys, so each ending has its own text.
   */
  public final static String importerXmlImportCanceledDescription                                                          = "IMPORTER_XML_IMPORT_CANCELED_DESCRIPTION";
  public final static String importerXmlImportStoppedDescription                                                           = "IMPORTER_XML_IMPORT_STOPPED_DESCRIPTION";
  public final static String importerXmlStatusDescription                                                                  = "IMPORTER_XML_STATUS_DESCRIPTION";

  /**
   * These keys are for messages while restoring from a rebuilt brain database.
   */
  public final static String databaseRecreateRestoreFromRebuiltBrainDatabaseText                                           = "DATABASE_RECREATE_RESTORE_FROM_REBUILT_BRAIN_DATABASE_TEXT";
  public final static String databaseRecreateRestoreFromRebuiltBrainDatabaseDescription                                    = "DATABASE_RECREATE_RESTORE_FROM_REBUILT_BRAIN_DATABASE_DESCRIPTION";
  public final static String databaseRecreateDiscardingOldBrainDatabaseFailedText                                          = "DATABASE_RECREATE_DISCARDING_OLD_BRAIN_DATABASE_FAILED_TEXT";
  public final static String databaseRecreateDiscardingOldBrainDatabaseFailedDescription                                   = "DATABASE_RECREATE_DISCARDING_OLD_BRAIN_DATABASE_FAILED_DESCRIPTION";

  /**
   * This key has no _TEXT or _DESCRIPTION suffix and uses the BRAIN_STORE prefix. It is placed
   * between the database-recreate groups without belonging to either.
   */
  public final static String brainStoreProEditionRequiredToAddMultipleAttachmentsToASingleThought                          = "BRAIN_STORE_PRO_EDITION_REQUIRED_TO_ADD_MULTIPLE_ATTACHMENTS_TO_A_SINGLE_THOUGHT";
  /**
   * "Brainid" in the field name becomes BRAINID in the value, written as one word.
   */
  public final static String messageDialogRecoveringBrainidDescription                                                     = "MESSAGE_DIALOG_RECOVERING_BRAINID_DESCRIPTION";

  /**
   * These keys are for status messages while closing the rebuilt database and recovering from database errors.
   */
  public final static String databaseRecreateClosingNewDatabaseText                                                        = "DATABASE_RECREATE_CLOSING_NEW_DATABASE_TEXT";
  public final static String databaseRecreateCommitExecutedOnNewDatabaseText                                               = "DATABASE_RECREATE_COMMIT_EXECUTED_ON_NEW_DATABASE_TEXT";
  public final static String databaseRecreateShutdownExecutedOnNewDatabaseText                                             = "DATABASE_RECREATE_SHUTDOWN_EXECUTED_ON_NEW_DATABASE_TEXT";
  public final static String databaseRecreateNewDatabaseClosedText                                                         = "DATABASE_RECREATE_NEW_DATABASE_CLOSED_TEXT";
  public final static String databaseRecreateStatusText                                                                    = "DATABASE_RECREATE_STATUS_TEXT";

  /**
   * The database-error keys carry no _TEXT or _DESCRIPTION suffix. Each names a different recovery
   * outcome, such as going to a backup, no backup, could not be recreated, or could not be
   * restored.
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
   * Display-mode and sort-order choices each have one key per option: separated or merged, and
   * relevance or date modified.
   */
  public final static String preferencesSearchResultsDisplaySeparatedText                                                  = "PREFERENCES_SEARCH_RESULTS_DISPLAY_SEPARATED_TEXT";
  public final static String preferencesSearchResultsDisplayMergedText                                                     = "PREFERENCES_SEARCH_RESULTS_DISPLAY_MERGED_TEXT";
  public final static String preferencesSearchResultsSortRelevanceText                                                     = "PREFERENCES_SEARCH_RESULTS_SORT_RELEVANCE_TEXT";
  public final static String preferencesSearchResultsSortDateModifiedText                                                  = "PREFERENCES_SEARCH_RESULTS_SORT_DATE_MODIFIED_TEXT";

  /**
   * The refresh-interval options have one key each: never, daily, weekly and monthly. Each value
   * must match its resource entry exactly as written.
   */
  public final static String preferencesRefreshWebPagesIndexNeverText                                                      = "PREFERENCES_REFRESH_WEB_PAGES_INDEX_NEVER_TEXT";
  public final static String preferencesRefreshWebPagesIndexDailyText                                                      = "PREFERENCES_REFRESH_WEB_PAGES_INDEX_DAILY_TEXT";
  public final static String preferencesRefreshWebPagesIndexWeeklyText                                                     = "PREFERENCES_REFRESH_WEB_PAGES_INDEX_WEEKLY_TEXT";
  public final static String preferencesRefreshWebPagesIndexMonthlyText                                                    = "PREFERENCES_REFRESH_WEB_PAGES_INDEX_MONTLY_TEXT";

  /**
   * The file-action keys mostly come in _TEXT/_DESCRIPTION pairs. The image-save and
   * invalid-template keys have only a _DESCRIPTION, and the new-file key has only a _TEXT.
   */
  public final static String fileActionsImageCouldNotBeSavedDescription                                                    = "FILE_ACTIONS_IMAGE_COULD_NOT_BE_SAVED_DESCRIPTION";
  public final static String fileActionsAddUrlAttachmentText                                                               = "FILE_ACTIONS_ADD_URL_ATTACHMENT_TEXT";
  public final static String fileActionsAddUrlAttachmentDescription                                                        = "FILE_ACTIONS_ADD_URL_ATTACHMENT_DESCRIPTION";
  public final static String fileActionsAddExistingUrlText                                                                 = "FILE_ACTIONS_ADD_EXISTING_URL_TEXT";
  public final static String fileActionsAddExistingUrlDescription                                                          = "FILE_ACTIONS_ADD_EXISTING_URL_DESCRIPTION";
  public final static String fileActionsAddLinkToExistingFileText                                                          = "FILE_ACTIONS_ADD_LINK_TO_EXISTING_FILE_TEXT";
  public final static String fileActionsAddLinkToExistingFileDescription                                                   = "FILE_ACTIONS_ADD_LINK_TO_EXISTING_FILE_DESCRIPTION";
  public final static String fileActionsInvalidTemplateFileDescription                                                     = "FILE_ACTIONS_INVALID_TEMPLATE_FILE_DESCRIPTION";
  public final static String fileActionsEnterAttachmentNameText                                                            = "FILE_ACTIONS_ENTER_ATTACHMENT_NAME_TEXT";
  public final static String fileActionsEnterAttachmentNameDescription                                                     = "FILE_ACTIONS_ENTER_ATTACHMENT_NAME_DESCRIPTION";
  public final static String fileActionsContinueWithModifiedNameText                                                       = "FILE_ACTIONS_CONTINUE_WITH_MODIFIED_NAME_TEXT";
  public final static String fileActionsContinueWithModifiedNameDescription                                                = "FILE_ACTIONS_CONTINUE_WITH_MODIFIED_NAME_DESCRIPTION";
  public final static String fileActionsNewFileCouldNotBeCreatedText                                                       = "FILE_ACTIONS_NEW_FILE_COULD_NOT_BE_CREATED_TEXT";
  public final static String fileActionsMissingFileText                                                                    = "FILE_ACTIONS_MISSING_FILE_TEXT";
  public final static String fileActionsMissingFileDescription                                                             = "FILE_ACTIONS_MISSING_FILE_DESCRIPTION";

}
