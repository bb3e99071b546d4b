package com.evnorex.personal.view;

/**
 * Public string constants that act as keys for dialog and menu text.
 * Each constant's value is the key's own name.
 */
public class UiStringKeys {

	/**
	 * Every field here is a compile-time constant, so the Java compiler copies its value into each
	 * class that reads it. After editing a value, recompile every class that uses it. Otherwise
	 * those classes go on looking up the old key.
	 */
	public static final String mainMenuViewNormalText = "MAINMENU_VIEW_NORMAL_TEXT";


	/**
	 * "PB" is kept as written in both the field name and the key.
	 */
	public static final String dialogImportSelectPbFileToImportFilter = "DIALOG_IMPORT_SELECT_PB_FILE_TO_IMPORT_FILTER";
	
	/**
	 * This value and the one for dialogExportHtmlName also have no _TEXT ending, unlike the rest
	 * of the export group.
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
	/**
	 * This key and dialogExportStartingExportProcessText differ only by EXPORTING versus EXPORT.
	 * They are separate keys and cannot stand in for each other.
	 */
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

	/**
	 * Most keys in this group come in pairs that differ only in their _TEXT or _DESCRIPTION
	 * ending. When renaming one half of a pair, keep its shared prefix identical to the other
	 * half.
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
	
	public static final String dialogReplaceAttachmentLocationsText = "DIALOG_REPLACE_ATTACHMENT_LOCATIONS_TEXT";
	public static final String dialogReplaceAttachmentLocationsSearchText = "DIALOG_REPLACE_ATTACHMENT_LOCATIONS_SEARCH_TEXT";
	public static final String dialogReplaceAttachmentLocationsReplaceText = "DIALOG_REPLACE_ATTACHMENT_LOCATIONS_REPLACE_TEXT";
	public static final String dialogReplaceAttachmentLocationsReplacedText = "DIALOG_REPLACE_ATTACHMENT_LOCATIONS_REPLACED_TEXT";
	
	public static final String dialogDatabaseRebuildBrainDatabaseText = "DIALOG_DATABASE_REBUILD_BRAIN_DATABASE_TEXT";
	public static final String dialogDatabaseRebuildBrainDatabaseDescription = "DIALOG_DATABASE_REBUILD_BRAIN_DATABASE_DESCRIPTION";
	
	public static final String dialogRecentBrainRemoveRecentBrainOfUnavailableBrainFileText = "DIALOG_RECENT_BRAIN_REMOVE_RECENT_BRAIN_OF_UNAVAILABLE_BRAIN_FILE_TEXT";
	public static final String dialogRecentBrainRemoveRecentBrainOfUnavailableBrainFileDescription = "DIALOG_RECENT_BRAIN_REMOVE_RECENT_BRAIN_OF_UNAVAILABLE_BRAIN_FILE_DESCRIPTION";

	/**
	 * "BRAINZIP" appears as one word in the key, with no underscore inside it. The field name
	 * spells it as "Brainzip" to match.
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
	 * The literal value is what gets looked up, not the field name. When renaming the field, leave
	 * the value as it is unless the matching text entry is renamed to the same characters.
	 */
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
	 * The digit is part of the key. FOLDER1 and FOLDER2 are distinct keys, each with its own _TEXT
	 * and _DESCRIPTION entry, so all four need text.
	 */
	public static final String dialogAddAttachmentOpenTemplatesFolder1Text = "DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER1_TEXT";
	public static final String dialogAddAttachmentOpenTemplatesFolder1Description = "DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER1_DESCRIPTION";
	public static final String dialogAddAttachmentOpenTemplatesFolder2Text = "DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER2_TEXT";
	public static final String dialogAddAttachmentOpenTemplatesFolder2Description = "DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER2_DESCRIPTION";

	public static final String dialogAttachmentSelectAttachmentToOpenText = "DIALOG_ATTACHMENT_SELECT_ATTACHMENT_TO_OPEN_TEXT";
	public static final String dialogAttachmentMoveFileIntoBrainText = "DIALOG_ATTACHMENT_MOVE_FILE_INTO_BRAIN_TEXT";
	public static final String dialogAttachmentMoveFileOutOfBrainText = "DIALOG_ATTACHMENT_MOVE_FILE_OUT_OF_BRAIN_TEXT";

	public static final String dialogSaveExpandedViewText = "DIALOG_SAVE_EXPANDED_VIEW_TEXT";
	public static final String dialogSaveExpandedViewDescription = "DIALOG_SAVE_EXPANDED_VIEW_DESCRIPTION";
	public static final String dialogSaveExpandedViewAsText = "DIALOG_SAVE_EXPANDED_VIEW_AS_TEXT";
	public static final String dialogSaveExpandedViewAsDescription = "DIALOG_SAVE_EXPANDED_VIEW_AS_DESCRIPTION";
	/**
	 * Saved-view keys differ from the save-expanded-view keys above by their prefix alone. Keep
	 * the two prefixes distinct so the groups do not overlap.
	 */
	public static final String dialogSavedViewsText = "DIALOG_SAVED_VIEWS_TEXT";
	public static final String dialogRenameSavedViewText = "DIALOG_RENAME_SAVED_VIEW_TEXT";
	public static final String dialogRenameSavedViewDescription = "DIALOG_RENAME_SAVED_VIEW_DESCRIPTION";
	public static final String dialogDeleteSavedViewText = "DIALOG_DELETE_SAVED_VIEW_TEXT";
	public static final String dialogDeleteSavedViewDescription = "DIALOG_DELETE_SAVED_VIEW_DESCRIPTION";
	public static final String dialogViewAlreadyExistsText = "DIALOG_VIEW_ALREADY_EXISTS_TEXT";
	public static final String dialogViewAlreadyExistsDescription = "DIALOG_VIEW_ALREADY_EXISTS_DESCRIPTION";
	/**
	 * The "2" makes this a second, separate pair next to dialogViewAlreadyExistsText and
	 * dialogViewAlreadyExistsDescription. Both pairs need their own entries.
	 */
	public static final String dialogViewAlreadyExists2Text = "DIALOG_VIEW_ALREADY_EXISTS2_TEXT";
	public static final String dialogViewAlreadyExists2Description = "DIALOG_VIEW_ALREADY_EXISTS2_DESCRIPTION";

	public static final String dialogSavedThemesText = "DIALOG_SAVED_THEMES_TEXT";
	public static final String dialogRenameSavedThemeText = "DIALOG_RENAME_SAVED_THEME_TEXT";
	public static final String dialogRenameSavedThemeDescription = "DIALOG_RENAME_SAVED_THEME_DESCRIPTION";
	public static final String dialogDeleteSavedThemeText = "DIALOG_DELETE_SAVED_THEME_TEXT";
	public static final String dialogDeleteSavedThemeDescription = "DIALOG_DELETE_SAVED_THEME_DESCRIPTION";
	public static final String dialogThemeAlreadyExistsText = "DIALOG_THEME_ALREADY_EXISTS_TEXT";
	public static final String dialogThemeAlreadyExistsDescription = "DIALOG_THEME_ALREADY_EXISTS_DESCRIPTION";

	public static final String dialogFilterThoughtsText = "DIALOG_FILTER_THOUGHTS_TEXT";
	public static final String dialogFilterThoughtsShowThoughtsAndKnowledgeModelText = "DIALOG_FILTER_THOUGHTS_SHOW_THOUGHTS_AND_KNOWLEDGE_MODEL_TEXT";
	public static final String dialogFilterThoughtsOnlyShowTheKnowledgeModelText = "DIALOG_FILTER_THOUGHTS_ONLY_SHOW_THE_KNOWLEDGE_MODEL_TEXT";
	public static final String dialogFilterThoughtsNormalDisplayText = "DIALOG_FILTER_THOUGHTS_NORMAL_DISPLAY_TEXT";
	public static final String dialogFilterThoughtsHideThoughtsNotAccessedWithinText = "DIALOG_FILTER_THOUGHTS_HIDE_THOUGHTS_NOT_ACCESSED_WITHIN_TEXT";
	public static final String dialogFilterThoughtsDaysText = "DIALOG_FILTER_THOUGHTS_DAYS_TEXT";
	public static final String dialogFilterThoughtsDaysOutOfRangeText = "DIALOG_FILTER_THOUGHTS_DAYS_OUT_OF_RANGE_TEXT";
	public static final String dialogFilterThoughtsDaysInvalidValueText = "DIALOG_FILTER_THOUGHTS_DAYS_INVALID_VALUE_TEXT";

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
	 * These three keys end without _TEXT as well. Keep that form if the values are edited.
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
	 * These keys belong to the forgotten-thoughts dialog. dialogStatisticsForgottenThoughtsText is
	 * a separate key in the statistics group.
	 */
	public static final String dialogForgottenThoughtsText = "DIALOG_FORGOTTEN_THOUGHTS_TEXT";
	public static final String dialogForgottenThoughtsSortByText = "DIALOG_FORGOTTEN_THOUGHTS_SORT_BY_TEXT";
	public static final String dialogForgottenThoughtsDateForgottenText = "DIALOG_FORGOTTEN_THOUGHTS_DATE_FORGOTTEN_TEXT";
	public static final String dialogForgottenThoughtsNameText = "DIALOG_FORGOTTEN_THOUGHTS_NAME_TEXT";
	public static final String dialogForgottenThoughtsLastActivatedDateText = "DIALOG_FORGOTTEN_THOUGHTS_LAST_ACTIVATED_DATE_TEXT";

	public static final String dialogSaveThemeText = "DIALOG_SAVE_THEME_TEXT";
	public static final String dialogSaveThemeDescription = "DIALOG_SAVE_THEME_DESCRIPTION";

	/**
	 * The preferences keys run through both this block and the options block below. All of them
	 * share the DIALOG_PREFERENCES_ prefix.
	 */
	public static final String dialogPreferencesText = "DIALOG_PREFERENCES_TEXT";
	public static final String dialogPreferencesUserText = "DIALOG_PREFERENCES_USER_TEXT";
	public static final String dialogPreferencesUserDescription = "DIALOG_PREFERENCES_USER_DESCRIPTION";
	public static final String dialogPreferencesUserNameText = "DIALOG_PREFERENCES_USER_NAME_TEXT";
	public static final String dialogPreferencesEmailAddressText = "DIALOG_PREFERENCES_EMAIL_ADDRESS_TEXT";

	public static final String dialogPreferencesOptionsText = "DIALOG_PREFERENCES_OPTIONS_TEXT";
	public static final String dialogPreferencesGeneralText = "DIALOG_PREFERENCES_GENERAL_TEXT";
	public static final String dialogPreferencesOpenPersonalbrainWhenWindowsStartsText = "DIALOG_PREFERENCES_OPEN_PERSONALBRAIN_WHEN_WINDOWS_STARTS_TEXT";
	/**
	 * Unlike its neighbours, this key has no _TEXT ending. The literal is used exactly as written,
	 * so adding the ending to the value would point at a different entry.
	 */
	public static final String dialogPreferencesUpdateToolsOnMouseover = "DIALOG_PREFERENCES_UPDATE_TOOLS_ON_MOUSEOVER";
	public static final String dialogPreferencesToolsText = "DIALOG_PREFERENCES_TOOLS_TEXT";
	

}
