package com.evnorex.personal.view;

/**
 * Keys for user interface element text, grouped by the
 * kind of element they belong to.
 * 
 * <p />
 * 
 * <strong>Naming:</strong>
 * <p />
 * Each constant's value is its own key in upper case,
 * beginning with the type or group of user interface
 * elements it covers, followed by a more specific part.
 */
public class UiTextKeys
{

	/**
	 * Every field is a compile-time constant, so Java copies its value into each class that uses
	 * it. After changing a value, recompile all of those classes, or they keep the old key. The
	 * value is the key, not the field name. Renaming a field changes no key, but editing a value
	 * turns it into a different key. UNDOREDO is a single word here, so this group's prefix is
	 * UNDOREDO_, not UNDO_REDO_.
	 */
	public static final String undoRedoSetLinkLabelText = "UNDOREDO_SET_LINK_LABEL_TEXT";

	public static final String reminderOneMonthPastDue = "REMINDER_ONE_MONTH_PAST_DUE";
	public static final String reminderXMonthsPastDue = "REMINDER_X_MONTHS_PAST_DUE";
	public static final String reminderXYearsPastDue = "REMINDER_X_YEARS_PAST_DUE";

	/**
	 * NOBRAIN is a single word in both the field name and the value.
	 */
	public static final String panelNobrainOpeningBrainText = "PANEL_NOBRAIN_OPENING_BRAIN_TEXT";
	public static final String panelNobrainClosingBrainText = "PANEL_NOBRAIN_CLOSING_BRAIN_TEXT";

	/**
	 * No two fields may share a value, because two equal keys would give two elements the same
	 * text.
	 */
	public static final String dialogWelcomeWelcomeToText = "DIALOG_WELCOME_WELCOME_TO_TEXT";
	public static final String dialogWelcomeOpenBrainText = "DIALOG_WELCOME_OPEN_BRAIN_TEXT";
	public static final String dialogWelcomeCreateBrainText = "DIALOG_WELCOME_CREATE_BRAIN_TEXT";
	public static final String dialogWelcomeViewHelpText = "DIALOG_WELCOME_VIEW_HELP_TEXT";

	public static final String dialogNewBrainText = "DIALOG_NEW_BRAIN_TEXT";
	public static final String dialogNewBrainLocationText = "DIALOG_NEW_BRAIN_LOCATION_TEXT";
	public static final String dialogNewBrainSelectLocationText = "DIALOG_NEW_BRAIN_SELECT_LOCATION_TEXT";

	public static final String dialogOpenBrainSelectPersonalbrainFileToOpenText = "DIALOG_OPEN_BRAIN_SELECT_PERSONALBRAIN_FILE_TO_OPEN_TEXT";
	public static final String dialogOpenBrainSelectPersonalbrainFileToOpenFilter = "DIALOG_OPEN_BRAIN_SELECT_PERSONALBRAIN_FILE_TO_OPEN_FILTER";
	public static final String dialogOpenXmlFileFilter = "DIALOG_OPEN_XML_FILE_FILTER";
	public static final String dialogOpenMindmanagerFileToOpenFilter = "DIALOG_OPEN_MINDMANAGER_FILE_TO_OPEN_FILTER";
	public static final String dialogOpenFreemindFileToOpenFilter = "DIALOG_OPEN_FREEMIND_FILE_TO_OPEN_FILTER";
	public static final String dialogOpenOpmlFileToOpenFilter = "DIALOG_OPEN_OPML_FILE_TO_OPEN_FILTER";
	public static final String dialogOpenWordFileToOpenFilter = "DIALOG_OPEN_WORD_FILE_TO_OPEN_FILTER";
	public static final String dialogOpenOwlFileToOpenFilter = "DIALOG_OPEN_OWL_FILE_TO_OPEN_FILTER";

	public static final String dialogOpenBrainConvertBrainText = "DIALOG_OPEN_BRAIN_CONVERT_BRAIN_TEXT";
	public static final String dialogOpenBrainConvertBrainDescription = "DIALOG_OPEN_BRAIN_CONVERT_BRAIN_DESCRIPTION";
	public static final String dialogOpenBrainOpenConvertedBrainText = "DIALOG_OPEN_BRAIN_OPEN_CONVERTED_BRAIN_TEXT";
	public static final String dialogOpenBrainOpenConvertedBrainDescription = "DIALOG_OPEN_BRAIN_OPEN_CONVERTED_BRAIN_DESCRIPTION";

	public static final String dialogRenameBrainText = "DIALOG_RENAME_BRAIN_TEXT";
	public static final String dialogRenameBrainDescription = "DIALOG_RENAME_BRAIN_DESCRIPTION";
	public static final String dialogRenameBrainFileAndFolderCouldNotBeRenamedText = "DIALOG_RENAME_BRAIN_FILE_AND_FOLDER_COULD_NOT_BE_RENAMED_TEXT";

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

	public static final String dialogPrintSettingsText = "DIALOG_PRINT_SETTINGS_TEXT";
	public static final String dialogPrintSettingsDescription = "DIALOG_PRINT_SETTINGS_DESCRIPTION";
	/**
	 * The ten counts in these keys are the squares of 1 through 10 (1, 4, 9, 16 ... 100). Each is
	 * padded to three digits, so 9 becomes 009 and 100 takes no padding. A new count needs the
	 * same padding so the keys keep one width and sort in numeric order.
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
	public static final String dialogPrintSettingsWhiteBackground = "DIALOG_PRINT_SETTINGS_WHITE_BACKGROUND";

	/**
	 * This key's group is DIALOG_SELECTION_, while the next key's group is DIALOG_SELECT_. The two
	 * prefixes do not match each other in a search.
	 */
	public static final String dialogSelectionThoughtXOfY = "DIALOG_SELECTION_THOUGHT_X_OF_Y";
	public static final String dialogSelectThoughts = "DIALOG_SELECT_THOUGHTS";

	public static final String dialogCopyThoughts = "DIALOG_COPY_THOUGHTS";
	/**
	 * These three keys share one prefix and differ only in the _P1, _P2 and _P3 suffix. Each is a
	 * key of its own and is looked up separately.
	 */
	public static final String dialogCopyingThoughtsToClipboardP1 = "DIALOG_COPYING_THOUGHTS_TO_CLIPBOARD_P1";
	public static final String dialogCopyingThoughtsToClipboardP2 = "DIALOG_COPYING_THOUGHTS_TO_CLIPBOARD_P2";
	public static final String dialogCopyingThoughtsToClipboardP3 = "DIALOG_COPYING_THOUGHTS_TO_CLIPBOARD_P3";

	public static final String dialogImportSelectFolderToImportText = "DIALOG_IMPORT_SELECT_FOLDER_TO_IMPORT_TEXT";
	public static final String dialogImportSelectPbFileToImportText = "DIALOG_IMPORT_SELECT_PB_FILE_TO_IMPORT_TEXT";
	public static final String dialogImportSelectPbFileToImportFilter = "DIALOG_IMPORT_SELECT_PB_FILE_TO_IMPORT_FILTER";

	/**
	 * Like dialogBrainzipFolder, this key carries no TEXT or DESCRIPTION suffix, unlike most keys
	 * around it.
	 */
	public static final String dialogExportFolder = "DIALOG_EXPORT_FOLDER";
	public static final String dialogExportXmlText = "DIALOG_EXPORT_XML_TEXT";
	public static final String dialogExportHtmlText = "DIALOG_EXPORT_HTML_TEXT";
	public static final String dialogExportHtmlName = "DIALOG_EXPORT_HTML_NAME";
	public static final String dialogExportPbXmlText = "DIALOG_EXPORT_PB_XML_TEXT";
	public static final String dialogExportPbaText = "DIALOG_EXPORT_PBA_TEXT";
	public static final String dialogExportFolderAlreadyExistsText = "DIALOG_EXPORT_FOLDER_ALREADY_EXISTS_TEXT";
	public static final String dialogExportStartingExportText = "DIALOG_EXPORT_STARTING_EXPORT_TEXT";
	/**
	 * These two keys differ only in EXPORT versus EXPORTING. They are separate keys, and each must
	 * keep its own exact value.
	 */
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

	public static final String dialogActivityLogDeleteThoughtActivityLogText = "DIALOG_ACTIVITY_LOG_DELETE_THOUGHT_ACTIVITY_LOG_TEXT";
	public static final String dialogActivityLogDeleteThoughtActivityLogDescription = "DIALOG_ACTIVITY_LOG_DELETE_THOUGHT_ACTIVITY_LOG_DESCRIPTION";

	/**
	 * "final static" means the same as "static final" in the other fields, because modifier order
	 * has no effect in Java.
	 */
	public final static String dialogReplaceAttachmentLocationsText = "DIALOG_REPLACE_ATTACHMENT_LOCATIONS_TEXT";
	public final static String dialogReplaceAttachmentLocationsSearchText = "DIALOG_REPLACE_ATTACHMENT_LOCATIONS_SEARCH_TEXT";
	public final static String dialogReplaceAttachmentLocationsReplaceText = "DIALOG_REPLACE_ATTACHMENT_LOCATIONS_REPLACE_TEXT";

	public final static String dialogReplaceAttachmentLocationsReplacedText = "DIALOG_REPLACE_ATTACHMENT_LOCATIONS_REPLACED_TEXT";

	public final static String dialogDatabaseRebuildBrainDatabaseText = "DIALOG_DATABASE_REBUILD_BRAIN_DATABASE_TEXT";
	public final static String dialogDatabaseRebuildBrainDatabaseDescription = "DIALOG_DATABASE_REBUILD_BRAIN_DATABASE_DESCRIPTION";

	public static final String dialogRecentBrainRemoveRecentBrainOfUnavailableBrainFileText = "DIALOG_RECENT_BRAIN_REMOVE_RECENT_BRAIN_OF_UNAVAILABLE_BRAIN_FILE_TEXT";
	public static final String dialogRecentBrainRemoveRecentBrainOfUnavailableBrainFileDescription = "DIALOG_RECENT_BRAIN_REMOVE_RECENT_BRAIN_OF_UNAVAILABLE_BRAIN_FILE_DESCRIPTION";
	
	/**
	 * Keys in this group start with DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_. A prefix search for
	 * DIALOG_BRAINZIP_ therefore also matches these keys, alongside the brainzip group above.
	 */
	public static final String dialogBrainzipAndExportOptionsNameText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_NAME_TEXT";
	public static final String dialogBrainzipAndExportOptionsIncludePrivateThoughtsText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_INCLUDE_PRIVATE_THOUGHTS_TEXT";
	public static final String dialogBrainzipAndExportOptionsIncludeNotesText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_INCLUDE_NOTES_TEXT";
	public static final String dialogBrainzipAndExportOptionsIncludeFileAttachmentsText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_INCLUDE_FILE_ATTACHMENTS_TEXT";
	public static final String dialogBrainzipAndExportOptionsIncludeUrlAttachmentsText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_INCLUDE_URL_ATTACHMENTS_TEXT";
	public static final String dialogBrainzipAndExportOptionsOnlyExportTheSelectionText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_ONLY_EXPORT_THE_SELECTION_TEXT";
	public static final String dialogBrainzipAndExportOptionsDoNotOpenAttachmentsAutomaticallyText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_DO_NOT_OPEN_ATTACHMENTS_AUTOMATICALLY_TEXT";
	public static final String dialogBrainzipAndExportOptionsOpenSoleUrlAndWebFriendlyAttachmentsAutomaticallyText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_OPEN_SOLE_URL_AND_WEB_FRIENDLY_ATTACHMENTS_AUTOMATICALLY_TEXT";
	public static final String dialogBrainzipAndExportOptionsOpenSoleUrlAttachmentsAutomaticallyText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_OPEN_SOLE_URL_ATTACHMENTS_AUTOMATICALY_TEXT";
	public static final String dialogBrainzipAndExportOptionsOpenAllSoleAttachmentsAutomaticallyText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_OPEN_ALL_SOLE_ATTACHMENTS_AUTOMATICALLY_TEXT";
	public static final String dialogBrainzipAndExportOptionsOutputFoderText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_OUTPUT_FODER_TEXT";
	public static final String dialogBrainzipAndExportOptionsSelectExportLocationText = "DIALOG_BRAINZIP_AND_EXPORT_OPTIONS_SELECT_EXPORT_LOCATION_TEXT";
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
	/**
	 * The digit follows FOLDER directly, with no underscore, in both the field name and the value
	 * (FOLDER1, FOLDER2). This is unlike the _P1 style used elsewhere.
	 */
	public static final String dialogAddAttachmentOpenTemplatesFolder1Text = "DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER1_TEXT";
	public static final String dialogAddAttachmentOpenTemplatesFolder1Description = "DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER1_DESCRIPTION";
	public static final String dialogAddAttachmentOpenTemplatesFolder2Text = "DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER2_TEXT";
	public static final String dialogAddAttachmentOpenTemplatesFolder2Description = "DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER2_DESCRIPTION";
	/**
	 * This value starts with DIALOG_ATTACHMENT_, not DIALOG_ADD_ATTACHMENT_ like the group above
	 * it. A search by that group's prefix will not find this key.
	 */
	public static final String dialogAttachmentSelectAttachmentToOpenText = "DIALOG_ATTACHMENT_SELECT_ATTACHMENT_TO_OPEN_TEXT";

}
