package com.evnorex.personal.view;

/**
 * Keys used to look up user-facing text, one constant per string. The field names are Java
 * identifiers and the values are the lookup keys, so only the value has to match whatever table
 * resolves it. Because each field is a public static final String set from a literal, it is a
 * compile-time constant. Java copies it into every class that reads it, so changing a value takes
 * effect only after those classes are recompiled too.
 */
public class UiStringKeys {
  /**
   * The value cannot be derived mechanically from the field name. Here "mainMenu" becomes
   * "MAINMENU" with no underscore, while elsewhere a digit may get its own segment ("5_MINUTES")
   * or be joined to a word ("TYPE1", "TEXT1"). Copy the literal exactly when adding or renaming a
   * key.
   */
  public static final String mainMenuViewNormalText = "MAINMENU_VIEW_NORMAL_TEXT";
  public static final String tabPropertiesAttachmentTableTypeColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_TYPE_COLUMN_TEXT";
  public static final String tabPropertiesAttachmentTableModifiedColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_MODIFIED_COLUMN_TEXT";
  public static final String tabPropertiesAttachmentTableLocationColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_LOCATION_COLUMN_TEXT";
  /**
   * This key is separate from tabDetailsSizeFormatText even though the names look alike. Each
   * resolves on its own, so changing the text for one leaves the other as it was.
   */
  public static final String tabPropertiesAttachmentSizeFormatText = "TAB_PROPERTIES_ATTACHMENT_SIZE_FORMAT_TEXT";
  /**
   * This key is likewise separate from tabDetailsSizeKbText and tabSearchKbText.
   */
  public static final String tabPropertiesAttachmentSizeKbText = "TAB_PROPERTIES_ATTACHMENT_SIZE_KB_TEXT";
  public static final String tabPropertiesAttachmentInternalText = "TAB_PROPERTIES_ATTACHMENT_INTERNAL_TEXT";
  public static final String tabTagsText = "TAB_TAGS_TEXT";
  public static final String tabTagsCreateButtonText = "TAB_TAGS_CREATE_BUTTON_TEXT";
  public static final String tabTagsCreateDialogTitle = "TAB_TAGS_CREATE_DIALOG_TITLE";
  public static final String tabTagsCreateDialogDescription = "TAB_TAGS_CREATE_DIALOG_DESCRIPTION";
  public static final String tabTagsPropertiesButtonText = "TAB_TAGS_PROPERTIES_BUTTON_TEXT";
  public static final String tabTagsPropertiesDialogTitle = "TAB_TAGS_PROPERTIES_DIALOG_TITLE";
  public static final String tabTagsPropertiesDialogNameText = "TAB_TAGS_PROPERTIES_DIALOG_NAME_TEXT";
  public static final String tabTagsPropertiesDialogVisibleText = "TAB_TAGS_PROPERTIES_DIALOG_VISIBLE_TEXT";
  public static final String tabTagsPropertiesDialogSetColorText = "TAB_TAGS_PROPERTIES_DIALOG_SET_COLOR_TEXT";
  public static final String tabTagsPropertiesDialogSetTagColorText = "TAB_TAGS_PROPERTIES_DIALOG_SET_TAG_COLOR_TEXT";
  public static final String tabTagsPropertiesDialogRemoveColorText = "TAB_TAGS_PROPERTIES_DIALOG_REMOVE_COLOR_TEXT";
  public static final String tabTagsTagAlreadyExistsText = "TAB_TAGS_TAG_ALREADY_EXISTS_TEXT";
  public static final String tabTagsDeleteButtonText = "TAB_TAGS_DELETE_BUTTON_TEXT";
  /**
   * The confirmation text is split across two keys, TEXT1 and TEXT2, rather than held in one. Both
   * have to exist, and renaming one without the other leaves the pair inconsistent.
   */
  public static final String tabTagsConfirmDeleteText1 = "TAB_TAGS_CONFIRM_DELETE_TEXT1";
  public static final String tabTagsConfirmDeleteText2 = "TAB_TAGS_CONFIRM_DELETE_TEXT2";
  public static final String tabTagsConvertTagToThoughtText = "TAB_TAGS_CONVERT_TAG_TO_THOUGHT_TEXT";
  public static final String tabTagsDeleteTagText = "TAB_TAGS_DELETE_TAG_TEXT";
  public static final String tabTagsConvertThoughtToTagText = "TAB_TAGS_CONVERT_THOUGHT_TO_TAG_TEXT";
  public static final String tabTagsConvertThoughtToTagDescription = "TAB_TAGS_CONVERT_THOUGHT_TO_TAG_DESCRIPTION";
  public static final String tabTagsDeleteThoughtText = "TAB_TAGS_DELETE_THOUGHT_TEXT";
  public static final String tabDetailsText = "TAB_DETAILS_TEXT";
  public static final String tabDetailsModifiedText = "TAB_DETAILS_MODIFIED_TEXT";
  public static final String tabDetailsSizeText = "TAB_DETAILS_SIZE_TEXT";
  public static final String tabDetailsSizeFormatText = "TAB_DETAILS_SIZE_FORMAT_TEXT";
  public static final String tabDetailsSizeKbText = "TAB_DETAILS_SIZE_KB_TEXT";
  public static final String tabDetailsCreatedText = "TAB_DETAILS_CREATED_TEXT";
  public static final String tabDetailsInternalIdText = "TAB_DETAILS_INTERNAL_ID_TEXT";
  public static final String tabDetailsGuidText = "TAB_DETAILS_GUID_TEXT";
  public static final String tabSearchText = "TAB_SEARCH_TEXT";
  public static final String tabSearchLabelText = "TAB_SEARCH_LABEL_TEXT";
  public static final String tabSearchTagsText = "TAB_SEARCH_TAGS_TEXT";
  public static final String tabSearchEventText = "TAB_SEARCH_EVENT_TEXT";
  public static final String tabSearchLowPriorityText = "TAB_SEARCH_LOW_PRIORITY_TEXT";
  public static final String tabSearchNormalPriorityText = "TAB_SEARCH_NORMAL_PRIORITY_TEXT";
  public static final String tabSearchHighPriorityText = "TAB_SEARCH_HIGH_PRIORITY_TEXT";
  public static final String tabSearchLinkLabelText = "TAB_SEARCH_LINK_LABEL_TEXT";
  public static final String tabSearchLastModifiedText = "TAB_SEARCH_LAST_MODIFIED_TEXT";
  public static final String tabSearchDateText = "TAB_SEARCH_DATE_TEXT";
  public static final String tabSearchSizeText = "TAB_SEARCH_SIZE_TEXT";
  public static final String tabSearchBytesText = "TAB_SEARCH_BYTES_TEXT";
  public static final String tabSearchKbText = "TAB_SEARCH_KB_TEXT";
  public static final String tabSearchScoreText = "TAB_SEARCH_SCORE_TEXT";
  public static final String tabSearchAdvancedSearchText = "TAB_SEARCH_ADVANCED_SEARCH_TEXT";
  public static final String tabSearchUnderActiveText = "TAB_SEARCH_UNDER_ACTIVE_TEXT";
  public static final String tabSearchClearResultsText = "TAB_SEARCH_CLEAR_RESULTS_TEXT";
  public static final String tabSearchPreviousPageText = "TAB_SEARCH_PREVIOUS_PAGE_TEXT";
  public static final String tabSearchNextPageText = "TAB_SEARCH_NEXT_PAGE_TEXT";
  public static final String tabSearchPageText = "TAB_SEARCH_PAGE_TEXT";
  public static final String tabSearchToText = "TAB_SEARCH_TO_TEXT";
  public static final String tabSearchOfText = "TAB_SEARCH_OF_TEXT";
  public static final String tabSearchOnlyText = "TAB_SEARCH_ONLY_TEXT";
  public static final String tabSearchInSelectionText = "TAB_SEARCH_IN_SELECTION_TEXT";
  public static final String tabSearchSortText = "TAB_SEARCH_SORT_TEXT";
  public static final String tabSearchRelevanceText = "TAB_SEARCH_RELEVANCE_TEXT";
  public static final String tabSearchDateModifiedText = "TAB_SEARCH_DATE_MODIFIED_TEXT";
  public static final String tabSearchSearchResultsForText = "TAB_SEARCH_SEARCH_RESULTS_FOR_TEXT";
  public static final String tabSearchDidYouMeanText = "TAB_SEARCH_DID_YOU_MEAN_TEXT";
  public static final String tabSearchSkippedTermsText = "TAB_SEARCH_SKIPPED_TERMS_TEXT";
  public static final String tabSearchSynonymTermsText = "TAB_SEARCH_SYNONYM_TERMS_TEXT";
  public static final String tabSearchSimilarTermsText = "TAB_SEARCH_SIMILAR_TERMS_TEXT";
  public static final String tabSearchResultsText = "TAB_SEARCH_RESULTS_TEXT";
  public static final String tabSearchThoughtsText = "TAB_SEARCH_THOUGHTS_TEXT";
  public static final String tabSearchContentText = "TAB_SEARCH_CONTENT_TEXT";
  public static final String tabSearchMacContentText = "TAB_SEARCH_MAC_CONTENT_TEXT";
  public static final String tabSearchCamContentText = "TAB_SEARCH_CAM_CONTENT_TEXT";
  public static final String tabSearchSearchingText = "TAB_SEARCH_SEARCHING_TEXT";
  public static final String tabSearchNoSearchHasBeenRunText = "TAB_SEARCH_NO_SEARCH_HAS_BEEN_RUN_TEXT";
  public static final String tabSearchNoSearchHasBeenRunDescription = "TAB_SEARCH_NO_SEARCH_HAS_BEEN_RUN_DESCRIPTION";
  public static final String tabSearchNoResultsFoundText = "TAB_SEARCH_NO_RESULTS_FOUND_TEXT";
  public static final String tabSearchNoResultsFoundDescription = "TAB_SEARCH_NO_RESULTS_FOUND_DESCRIPTION";
  public static final String tabSearchErrorText = "TAB_SEARCH_ERROR_TEXT";
  public static final String tabSearchWarningText = "TAB_SEARCH_WARNING_TEXT";
  public static final String tabReportsText = "TAB_REPORTS_TEXT";
  public static final String tabReportsTypeAllText = "TAB_REPORTS_TYPE_ALL_TEXT";
  public static final String tabReportsTypeOrphanText = "TAB_REPORTS_TYPE_ORPHAN_TEXT";
  public static final String tabReportsTypeParentlessText = "TAB_REPORTS_TYPE_PARENTLESS_TEXT";
  public static final String tabReportsTypeWithNotesText = "TAB_REPORTS_TYPE_WITH_NOTES_TEXT";
  public static final String tabReportsTypeBrokenUrlText = "TAB_REPORTS_TYPE_BROKEN_URL_TEXT";
  public static final String tabReportsTypePrivateText = "TAB_REPORTS_TYPE_PRIVATE_TEXT";
  public static final String tabReportsTypePublicText = "TAB_REPORTS_TYPE_PUBLIC_TEXT";
  public static final String tabReportsTypeUntypedText = "TAB_REPORTS_TYPE_UNTYPED_TEXT";
  public static final String tabReportsTagAllText = "TAB_REPORTS_TAG_ALL_TEXT";
  public static final String tabReportsAttachmentAllText = "TAB_REPORTS_ATTACHMENT_ALL_TEXT";
  public static final String tabReportsAttachmentNoText = "TAB_REPORTS_ATTACHMENT_NO_TEXT";
  public static final String tabReportsAttachmentAtLeastOneText = "TAB_REPORTS_ATTACHMENT_AT_LEAST_ONE_TEXT";
  public static final String tabReportsAttachmentInternalText = "TAB_REPORTS_ATTACHMENT_INTERNAL_TEXT";
  public static final String tabReportsAttachmentExternalText = "TAB_REPORTS_ATTACHMENT_EXTERNAL_TEXT";
  public static final String tabReportsAttachmentUrlsText = "TAB_REPORTS_ATTACHMENT_URLS_TEXT";
  /**
   * The "1" and "2" here are joined to "TYPE" in the value ("TYPE1", "TYPE2") rather than set off
   * by an underscore.
   */
  public static final String tabReportsAttachmentType1Text = "TAB_REPORTS_ATTACHMENT_TYPE1_TEXT";
  public static final String tabReportsAttachmentType2Text = "TAB_REPORTS_ATTACHMENT_TYPE2_TEXT";
  public static final String tabReportsDateAllText = "TAB_REPORTS_DATE_ALL_TEXT";
  public static final String tabReportsDateActivatedFromText = "TAB_REPORTS_DATE_ACTIVATED_FROM_TEXT";
  public static final String tabReportsDateModifiedFromText = "TAB_REPORTS_DATE_MODIFIED_FROM_TEXT";
  public static final String tabReportsDateCreatedFromText = "TAB_REPORTS_DATE_CREATED_FROM_TEXT";
  public static final String tabReportsDateToText = "TAB_REPORTS_DATE_TO_TEXT";
  public static final String tabReportsSortText = "TAB_REPORTS_SORT_TEXT";
  public static final String tabReportsSortNameText = "TAB_REPORTS_SORT_NAME_TEXT";
  public static final String tabReportsSortDateActivatedText = "TAB_REPORTS_SORT_DATE_ACTIVATED_TEXT";
  public static final String tabReportsSortDateModifiedText = "TAB_REPORTS_SORT_DATE_MODIFIED_TEXT";
  public static final String tabReportsSortDateCreatedText = "TAB_REPORTS_SORT_DATE_CREATED_TEXT";
  public static final String tabReportsSortActivityLevelText = "TAB_REPORTS_SORT_ACTIVITY_LEVEL_TEXT";
  public static final String tabReportsPreviousPageText = "TAB_REPORTS_PREVIOUS_PAGE_TEXT";
  public static final String tabReportsNextPageText = "TAB_REPORTS_NEXT_PAGE_TEXT";
  public static final String tabReportsRefreshReportText = "TAB_REPORTS_REFRESH_REPORT_TEXT";
  public static final String tabReportsThoughtsText = "TAB_REPORTS_THOUGHTS_TEXT";
  public static final String tabReportsThoughtText = "TAB_REPORTS_THOUGHT_TEXT";
  public static final String tabCalendarText = "TAB_CALENDAR_TEXT";
  public static final String tabCalendarEventText = "TAB_CALENDAR_EVENT_TEXT";
  public static final String tabCalendarDateText = "TAB_CALENDAR_DATE_TEXT";
  public static final String tabCalendarTimeText = "TAB_CALENDAR_TIME_TEXT";
  /**
   * Duration labels run 5, 15 and 30 minutes, then 1, 2, 4 and 8 hours, then 1 to 4 days. The
   * wording in each value differs from one key to the next, with "HOURS" plural but "DAY" singular
   * even for 2 to 4. Keep each value exactly as written, since the lookup key is the literal, not
   * the quantity.
   */
  public static final String tabCalendar5MinutesText = "TAB_CALENDAR_5_MINUTES_TEXT";
  public static final String tabCalendar15MinutesText = "TAB_CALENDAR_15_MINUTES_TEXT";
  public static final String tabCalendar30MinutesText = "TAB_CALENDAR_30_MINUTES_TEXT";
  public static final String tabCalendar1HourText = "TAB_CALENDAR_1_HOUR_TEXT";
  public static final String tabCalendar2HoursText = "TAB_CALENDAR_2_HOURS_TEXT";
  public static final String tabCalendar4HoursText = "TAB_CALENDAR_4_HOURS_TEXT";
  public static final String tabCalendar8HoursText = "TAB_CALENDAR_8_HOURS_TEXT";
  public static final String tabCalendar1DayText = "TAB_CALENDAR_1_DAY_TEXT";
  public static final String tabCalendar2DayText = "TAB_CALENDAR_2_DAY_TEXT";
  public static final String tabCalendar3DayText = "TAB_CALENDAR_3_DAY_TEXT";
  public static final String tabCalendar4DayText = "TAB_CALENDAR_4_DAY_TEXT";
  /**
   * The keys from here through the end of the reminder group drop the "_TEXT" suffix that most
   * other keys carry. Don't append it when referring to them.
   */
  public static final String deleteReminder = "DELETE_REMINDER";
  public static final String deleteReminderConfirmation = "DELETE_REMINDER_CONFIRMATION";
  public static final String reminderDismissButton = "REMINDER_DISMISS_BUTTON";
  public static final String reminderDismissButtonAll = "REMINDER_DISMISS_BUTTON_ALL";
  public static final String reminderSnoozeLabel = "REMINDER_SNOOZE_LABEL";
  public static final String reminderSnoozeButton = "REMINDER_SNOOZE_BUTTON";
  public static final String reminderTableColumnThought = "REMINDER_TABLE_COLUMN_THOUGHT";
  public static final String reminderTableColumnEvent = "REMINDER_TABLE_COLUMN_EVENT";
  public static final String reminderTableColumnStatus = "REMINDER_TABLE_COLUMN_STATUS";
  public static final String reminderTableColumnDueDate = "REMINDER_TABLE_COLUMN_DUE_DATE";
  public static final String reminderTableColumnTime = "REMINDER_TABLE_COLUMN_TIME";
  public static final String reminderTitle = "REMINDER_TITLE";
  /**
   * The day and week cases each come in two forms. One key is for exactly one unit ("ONE_DAY",
   * "ONE_WEEK") and a separate "X" key covers any other count, so both must be kept when editing
   * either.
   */
  public static final String reminderDueToday = "REMINDER_DUE_TODAY";
  public static final String reminderOneDayPastDue = "REMINDER_ONE_DAY_PAST_DUE";
  public static final String reminderXDaysPastDue = "REMINDER_X_DAYS_PAST_DUE";
  public static final String reminderOneWeekPastDue = "REMINDER_ONE_WEEK_PAST_DUE";
  public static final String reminderXWeeksPastDue = "REMINDER_X_WEEKS_PAST_DUE";
  public static final String reminderNoTimeEventSelection = "REMINDER_NO_TIME_EVENT_SELECTION";
  public static final String panelNobrainOpeningBrainText = "PANEL_NOBRAIN_OPENING_BRAIN_TEXT";
  public static final String panelNobrainClosingBrainText = "PANEL_NOBRAIN_CLOSING_BRAIN_TEXT";
  public static final String dialogWelcomeWelcomeToText = "DIALOG_WELCOME_WELCOME_TO_TEXT";
  public static final String dialogWelcomeOpenBrainText = "DIALOG_WELCOME_OPEN_BRAIN_TEXT";
  public static final String dialogWelcomeCreateBrainText = "DIALOG_WELCOME_CREATE_BRAIN_TEXT";
  public static final String dialogWelcomeViewHelpText = "DIALOG_WELCOME_VIEW_HELP_TEXT";
  public static final String dialogNewBrainText = "DIALOG_NEW_BRAIN_TEXT";
  public static final String dialogNewBrainLocationText = "DIALOG_NEW_BRAIN_LOCATION_TEXT";
  public static final String dialogNewBrainSelectLocationText = "DIALOG_NEW_BRAIN_SELECT_LOCATION_TEXT";
  /**
   * "PERSONALBRAIN" is a single segment in this value, not split at the word boundary the field
   * name suggests.
   */
  public static final String dialogOpenBrainSelectPersonalbrainFileToOpenText = "DIALOG_OPEN_BRAIN_SELECT_PERSONALBRAIN_FILE_TO_OPEN_TEXT";
  /**
   * Each "_FILTER" key is the text for a file-type filter in an open dialog, distinct from the
   * "_TEXT" key for the same dialog's prompt.
   */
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
  /**
   * "BRAINZIP" is one segment throughout this group, matching "Brainzip" as one word in the field
   * names.
   */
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
  /**
   * Unlike its neighbours, this value has no "_TEXT" suffix.
   */
  public static final String dialogBrainzipCouldNotDeleteExistingBrainFolder = "DIALOG_BRAINZIP_COULD_NOT_DELETE_EXISTING_BRAIN_FOLDER";
  public static final String dialogPrintSettingsText = "DIALOG_PRINT_SETTINGS_TEXT";
  public static final String dialogPrintSettingsDescription = "DIALOG_PRINT_SETTINGS_DESCRIPTION";
  /**
   * The page counts in these ten keys are the squares of 1 through 10: 1, 4, 9, 16, 25, 36, 49,
   * 64, 81, 100. Each is zero-padded to three digits, so the key for 4 is "..._PAGES_004_TEXT" and
   * the one for 100 is "..._PAGES_100_TEXT". A new entry must follow the same padding or it will
   * not match the others' shape.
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
   * The value ends in "X_OF_Y" with no suffix, and field and value both keep the single letters X
   * and Y as written.
   */
  public static final String dialogSelectionThoughtXOfY = "DIALOG_SELECTION_THOUGHT_X_OF_Y";
  public static final String dialogSelectThoughts = "DIALOG_SELECT_THOUGHTS";
  public static final String dialogCopyThoughts = "DIALOG_COPY_THOUGHTS";
  /**
   * The clipboard message is split into three keys, P1 to P3. All three must stay present and keep
   * their numbering.
   */
  public static final String dialogCopyingThoughtsToClipboardP1 = "DIALOG_COPYING_THOUGHTS_TO_CLIPBOARD_P1";
  public static final String dialogCopyingThoughtsToClipboardP2 = "DIALOG_COPYING_THOUGHTS_TO_CLIPBOARD_P2";
  public static final String dialogCopyingThoughtsToClipboardP3 = "DIALOG_COPYING_THOUGHTS_TO_CLIPBOARD_P3";
  public static final String dialogImportSelectFolderToImportText = "DIALOG_IMPORT_SELECT_FOLDER_TO_IMPORT_TEXT";
  public static final String dialogImportSelectPbFileToImportText = "DIALOG_IMPORT_SELECT_PB_FILE_TO_IMPORT_TEXT";
}
