package com.evnorex.personal.view;

// Constant keys for UI text in the properties, tags, details, search, reports, calendar and reminder views.
public class UiTextKeys
{
	// Undo/Redo keys
	
	public static final String undoRedoSetLinkLabelText = "UNDOREDO_SET_LINK_LABEL_TEXT";
	
	
	// Properties tab keys
	
	public static final String tabPropertiesInvalidFolderText = "TAB_PROPERTIES_INVALID_FOLDER_TEXT";
	/**
	 * Each constant is a public static final String set from a literal, so Java copies the value
	 * into every class that reads it at compile time. After changing a value, recompile those
	 * classes as well, or they keep looking up the old key.
	 */
	public static final String tabPropertiesAddAttachmentText = "TAB_PROPERTIES_ADD_ATTACHMENT_TEXT";
	/**
	 * The string value is the lookup key, not the field name. Renaming a field changes nothing at
	 * run time. Changing a string means every place that defines text for the old key must use the
	 * new one.
	 */
	public static final String tabPropertiesSwapNameAndLabelText = "TAB_PROPERTIES_SWAP_NAME_AND_LABEL_TEXT";
	public static final String tabPropertiesAddAttachmentDescription = "TAB_PROPERTIES_ADD_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesOpenThoughtFolderDescription = "TAB_PROPERTIES_OPEN_THOUGHT_FOLDER_DESCRIPTION";
	public static final String tabPropertiesOpenAttachmentDescription = "TAB_PROPERTIES_OPEN_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesDeleteAttachmentDescription = "TAB_PROPERTIES_DELETE_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesCopyAttachmentDescription = "TAB_PROPERTIES_COPY_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesCutAttachmentDescription = "TAB_PROPERTIES_CUT_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesPasteAttachmentDescription = "TAB_PROPERTIES_PASTE_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesAttachmentTableNameColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_NAME_COLUMN_TEXT";
	public static final String tabPropertiesAttachmentTableSizeColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_SIZE_COLUMN_TEXT";
	public static final String tabPropertiesAttachmentTableTypeColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_TYPE_COLUMN_TEXT";
	public static final String tabPropertiesAttachmentTableModifiedColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_MODIFIED_COLUMN_TEXT";
	public static final String tabPropertiesAttachmentTableLocationColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_LOCATION_COLUMN_TEXT";
	/**
	 * The attachment size format and KB keys are separate from the details tab pair
	 * (TAB_DETAILS_SIZE_FORMAT_TEXT, TAB_DETAILS_SIZE_KB_TEXT) and from the search tab KB key.
	 * Editing the text for one leaves the others as they were.
	 */
	public static final String tabPropertiesAttachmentSizeFormatText = "TAB_PROPERTIES_ATTACHMENT_SIZE_FORMAT_TEXT";
	public static final String tabPropertiesAttachmentSizeKbText = "TAB_PROPERTIES_ATTACHMENT_SIZE_KB_TEXT";
	/**
	 * TAB_PROPERTIES_ATTACHMENT_INTERNAL_TEXT and TAB_REPORTS_ATTACHMENT_INTERNAL_TEXT are
	 * distinct keys. Each needs its own entry.
	 */
	public static final String tabPropertiesAttachmentInternalText = "TAB_PROPERTIES_ATTACHMENT_INTERNAL_TEXT";
	
	
	// Tags tab keys

	public static final String tabTagsText = "TAB_TAGS_TEXT";
	public static final String tabTagsCreateButtonText = "TAB_TAGS_CREATE_BUTTON_TEXT";
	public static final String tabTagsCreateDialogTitle = "TAB_TAGS_CREATE_DIALOG_TITLE";
	public static final String tabTagsCreateDialogDescription = "TAB_TAGS_CREATE_DIALOG_DESCRIPTION";
	public static final String tabTagsPropertiesButtonText = "TAB_TAGS_PROPERTIES_BUTTON_TEXT";
	public static final String tabTagsPropertiesDialogTitle = "TAB_TAGS_PROPERTIES_DIALOG_TITLE";
	public static final String tabTagsPropertiesDialogNameText = "TAB_TAGS_PROPERTIES_DIALOG_NAME_TEXT";
	public static final String tabTagsPropertiesDialogVisibleText = "TAB_TAGS_PROPERTIES_DIALOG_VISIBLE_TEXT";
	public static final String tabTagsPropertiesDialogSetColorText = "TAB_TAGS_PROPERTIES_DIALOG_SET_COLOR_TEXT";
	/**
	 * SET_COLOR_TEXT and SET_TAG_COLOR_TEXT are two different keys in the same dialog. Defining
	 * only one leaves the other without text.
	 */
	public static final String tabTagsPropertiesDialogSetTagColorText = "TAB_TAGS_PROPERTIES_DIALOG_SET_TAG_COLOR_TEXT";
	public static final String tabTagsPropertiesDialogRemoveColorText = "TAB_TAGS_PROPERTIES_DIALOG_REMOVE_COLOR_TEXT";
	public static final String tabTagsTagAlreadyExistsText = "TAB_TAGS_TAG_ALREADY_EXISTS_TEXT";
	public static final String tabTagsDeleteButtonText = "TAB_TAGS_DELETE_BUTTON_TEXT";
	/**
	 * The delete confirmation is split across two keys, TEXT1 and TEXT2. Both must have an entry.
	 */
	public static final String tabTagsConfirmDeleteText1 = "TAB_TAGS_CONFIRM_DELETE_TEXT1";
	public static final String tabTagsConfirmDeleteText2 = "TAB_TAGS_CONFIRM_DELETE_TEXT2";
	public static final String tabTagsConvertTagToThoughtText = "TAB_TAGS_CONVERT_TAG_TO_THOUGHT_TEXT";
	public static final String tabTagsDeleteTagText = "TAB_TAGS_DELETE_TAG_TEXT";
	public static final String tabTagsConvertThoughtToTagText = "TAB_TAGS_CONVERT_THOUGHT_TO_TAG_TEXT";
	public static final String tabTagsConvertThoughtToTagDescription = "TAB_TAGS_CONVERT_THOUGHT_TO_TAG_DESCRIPTION";
	public static final String tabTagsDeleteThoughtText = "TAB_TAGS_DELETE_THOUGHT_TEXT";
	

	// Details Tab Keys
	
	public static final String tabDetailsText = "TAB_DETAILS_TEXT";
	public static final String tabDetailsModifiedText = "TAB_DETAILS_MODIFIED_TEXT";
	public static final String tabDetailsSizeText = "TAB_DETAILS_SIZE_TEXT";
	public static final String tabDetailsSizeFormatText = "TAB_DETAILS_SIZE_FORMAT_TEXT";
	public static final String tabDetailsSizeKbText = "TAB_DETAILS_SIZE_KB_TEXT";
	public static final String tabDetailsCreatedText = "TAB_DETAILS_CREATED_TEXT";
	public static final String tabDetailsInternalIdText = "TAB_DETAILS_INTERNAL_ID_TEXT";
	public static final String tabDetailsGuidText = "TAB_DETAILS_GUID_TEXT";
	
	
	// Search tab keys
	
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
	/**
	 * These two keys and TAB_SEARCH_CONTENT_TEXT differ only in the middle word of the string.
	 * Each must be defined on its own.
	 */
	public static final String tabSearchMacContentText = "TAB_SEARCH_MAC_CONTENT_TEXT";
	public static final String tabSearchCamContentText = "TAB_SEARCH_CAM_CONTENT_TEXT";
	public static final String tabSearchSearchingText = "TAB_SEARCH_SEARCHING_TEXT";
	public static final String tabSearchNoSearchHasBeenRunText = "TAB_SEARCH_NO_SEARCH_HAS_BEEN_RUN_TEXT";
	public static final String tabSearchNoSearchHasBeenRunDescription = "TAB_SEARCH_NO_SEARCH_HAS_BEEN_RUN_DESCRIPTION";
	public static final String tabSearchNoResultsFoundText = "TAB_SEARCH_NO_RESULTS_FOUND_TEXT";
	public static final String tabSearchNoResultsFoundDescription = "TAB_SEARCH_NO_RESULTS_FOUND_DESCRIPTION";
	public static final String tabSearchErrorText = "TAB_SEARCH_ERROR_TEXT";
	public static final String tabSearchWarningText = "TAB_SEARCH_WARNING_TEXT";
	
	
	// Reports tab keys
	
	public static final String tabReportsText = "TAB_REPORTS_TEXT";
	public static final String tabReportsAllText = "TAB_REPORTS_ALL_TEXT";
	public static final String tabReportsAllDescription = "TAB_REPORTS_ALL_DESCRIPTION";
	public static final String tabReportsTypesText = "TAB_REPORTS_TYPES_TEXT";
	/**
	 * The plural-named TYPES, TAGS and ATTACHMENTS keys in this block are distinct from the
	 * singular TYPE, TAG and ATTACHMENT keys further down. For example,
	 * TAB_REPORTS_TYPES_UNTYPED_TEXT is not TAB_REPORTS_TYPE_UNTYPED_TEXT, so both need text.
	 */
	public static final String tabReportsTypesUntypedText = "TAB_REPORTS_TYPES_UNTYPED_TEXT";
	public static final String tabReportsTypesUntypedDescription = "TAB_REPORTS_TYPES_UNTYPED_DESCRIPTION";
	public static final String tabReportsTypesTypeDescription = "TAB_REPORTS_TYPES_TYPE_DESCRIPTION";
	public static final String tabReportsTagsText = "TAB_REPORTS_TAGS_TEXT";
	public static final String tabReportsTagsUntaggedText = "TAB_REPORTS_TAGS_UNTAGGED_TEXT";
	public static final String tabReportsTagsUntaggedDescription = "TAB_REPORTS_TAGS_UNTAGGED_DESCRIPTION";
	public static final String tabReportsTagsTagDescription = "TAB_REPORTS_TAGS_TAG_DESCRIPTION";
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
	public static final String tabReportsAttachmentsAttachmentDescription = "TAB_REPORTS_ATTACHMENTS_ATTACHMENT_DESCRIPTION";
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
	public static final String tabReportsCustomText = "TAB_REPORTS_CUSTOM_TEXT";
	/**
	 * The doubled CUSTOM_CUSTOM is part of the key as written and must be matched exactly.
	 */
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
	 * These date keys are distinct from the DATE_*_FROM keys below and from the SORT_DATE_* keys.
	 * TAB_REPORTS_DATE_MODIFIED_TEXT, TAB_REPORTS_DATE_MODIFIED_FROM_TEXT and
	 * TAB_REPORTS_SORT_DATE_MODIFIED_TEXT are three separate entries.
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
	public static final String tabReportsSortText = "TAB_REPORTS_SORT_TEXT";
	public static final String tabReportsSortNameText = "TAB_REPORTS_SORT_NAME_TEXT";
	public static final String tabReportsSortNameDescription = "TAB_REPORTS_SORT_NAME_DESCRIPTION";
	public static final String tabReportsSortActivatedText = "TAB_REPORTS_SORT_ACTIVATED_TEXT";
	public static final String tabReportsSortActivatedDescription = "TAB_REPORTS_SORT_ACTIVATED_DESCRIPTION";
	/**
	 * TAB_REPORTS_SORT_MODIFIED_TEXT and TAB_REPORTS_SORT_DATE_MODIFIED_TEXT are different keys,
	 * and so are the ACTIVITY and ACTIVITY_LEVEL pair. Text set for one does not appear under the
	 * other.
	 */
	public static final String tabReportsSortModifiedText = "TAB_REPORTS_SORT_MODIFIED_TEXT";
	public static final String tabReportsSortModifiedDescription = "TAB_REPORTS_SORT_MODIFIED_DESCRIPTION";
	public static final String tabReportsSortCreatedText = "TAB_REPORTS_SORT_CREATED_TEXT";
	public static final String tabReportsSortCreatedDescription = "TAB_REPORTS_SORT_CREATED_DESCRIPTION";
	public static final String tabReportsSortActivityText = "TAB_REPORTS_SORT_ACTIVITY_TEXT";
	public static final String tabReportsSortActivityDescription = "TAB_REPORTS_SORT_ACTIVITY_DESCRIPTION";
	public static final String tabReportsRefreshText = "TAB_REPORTS_REFRESH_TEXT";
	public static final String tabReportsRefreshDescription = "TAB_REPORTS_REFRESH_DESCRIPTION";
	/**
	 * TAB_REPORTS_THOUGHTS_TEXT and TAB_REPORTS_THOUGHT_TEXT differ by one letter and are separate
	 * keys.
	 */
	public static final String tabReportsThoughtsText = "TAB_REPORTS_THOUGHTS_TEXT";
	public static final String tabReportsPreviousPageText = "TAB_REPORTS_PREVIOUS_PAGE_TEXT";
	public static final String tabReportsPreviousPageDescription = "TAB_REPORTS_PREVIOUS_PAGE_DESCRIPTION";
	public static final String tabReportsNextPageText = "TAB_REPORTS_NEXT_PAGE_TEXT";
	public static final String tabReportsNextPageDescription = "TAB_REPORTS_NEXT_PAGE_DESCRIPTION";
	/**
	 * From here on the keys use singular section words (TYPE, TAG, ATTACHMENT). None of them
	 * repeats a string from the plural-named block above.
	 */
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
	 * The digits are part of the key strings, TYPE1 and TYPE2, with no separator before the
	 * number.
	 */
	public static final String tabReportsAttachmentType1Text = "TAB_REPORTS_ATTACHMENT_TYPE1_TEXT";
	public static final String tabReportsAttachmentType2Text = "TAB_REPORTS_ATTACHMENT_TYPE2_TEXT";
	/**
	 * These FROM keys are separate from the plain DATE_ACTIVATED, DATE_MODIFIED and DATE_CREATED
	 * keys above, each with its own entry.
	 */
	public static final String tabReportsDateActivatedFromText = "TAB_REPORTS_DATE_ACTIVATED_FROM_TEXT";
	public static final String tabReportsDateModifiedFromText = "TAB_REPORTS_DATE_MODIFIED_FROM_TEXT";
	public static final String tabReportsDateCreatedFromText = "TAB_REPORTS_DATE_CREATED_FROM_TEXT";
	public static final String tabReportsSortDateActivatedText = "TAB_REPORTS_SORT_DATE_ACTIVATED_TEXT";
	public static final String tabReportsSortDateModifiedText = "TAB_REPORTS_SORT_DATE_MODIFIED_TEXT";
	public static final String tabReportsSortDateCreatedText = "TAB_REPORTS_SORT_DATE_CREATED_TEXT";
	public static final String tabReportsSortActivityLevelText = "TAB_REPORTS_SORT_ACTIVITY_LEVEL_TEXT";
	/**
	 * TAB_REPORTS_REFRESH_REPORT_TEXT is separate from TAB_REPORTS_REFRESH_TEXT and its
	 * description key.
	 */
	public static final String tabReportsRefreshReportText = "TAB_REPORTS_REFRESH_REPORT_TEXT";
	public static final String tabReportsThoughtText = "TAB_REPORTS_THOUGHT_TEXT";
	
	
	// Calendar Tab Keys
	
	public static final String tabCalendarText = "TAB_CALENDAR_TEXT";
	public static final String tabCalendarEventText = "TAB_CALENDAR_EVENT_TEXT";
	public static final String tabCalendarDateText = "TAB_CALENDAR_DATE_TEXT";
	public static final String tabCalendarTimeText = "TAB_CALENDAR_TIME_TEXT";
	/**
	 * The numbers in these keys are written as digits joined by underscores, such as
	 * TAB_CALENDAR_5_MINUTES_TEXT. Entries must use the same form, not spelled-out words.
	 */
	public static final String tabCalendar5MinutesText = "TAB_CALENDAR_5_MINUTES_TEXT";
	public static final String tabCalendar15MinutesText = "TAB_CALENDAR_15_MINUTES_TEXT";
	public static final String tabCalendar30MinutesText = "TAB_CALENDAR_30_MINUTES_TEXT";
	public static final String tabCalendar1HourText = "TAB_CALENDAR_1_HOUR_TEXT";
	public static final String tabCalendar2HoursText = "TAB_CALENDAR_2_HOURS_TEXT";
	public static final String tabCalendar4HoursText = "TAB_CALENDAR_4_HOURS_TEXT";
	public static final String tabCalendar8HoursText = "TAB_CALENDAR_8_HOURS_TEXT";
	public static final String tabCalendar1DayText = "TAB_CALENDAR_1_DAY_TEXT";
	/**
	 * Unlike the hour keys, which use HOURS for 2, 4 and 8, the 2 to 4 day keys use singular DAY.
	 * An entry written as TAB_CALENDAR_2_DAYS_TEXT would not match.
	 */
	public static final String tabCalendar2DayText = "TAB_CALENDAR_2_DAY_TEXT";
	public static final String tabCalendar3DayText = "TAB_CALENDAR_3_DAY_TEXT";
	public static final String tabCalendar4DayText = "TAB_CALENDAR_4_DAY_TEXT";
	
	
	// Reminder keys

	public static final String deleteReminder = "DELETE_REMINDER";
	/**
	 * The reminder keys carry no TAB_ prefix and no _TEXT suffix. Copy the strings exactly as
	 * written rather than deriving them from the pattern of the tab sections.
	 */
	public static final String deleteReminderConfirmation = "DELETE_REMINDER_CONFIRMATION";

	/**
	 * The dismiss and dismiss-all buttons have separate keys, REMINDER_DISMISS_BUTTON and
	 * REMINDER_DISMISS_BUTTON_ALL.
	 */
	public static final String reminderDismissButton = "REMINDER_DISMISS_BUTTON";
	public static final String reminderDismissButtonAll = "REMINDER_DISMISS_BUTTON_ALL";
	public static final String reminderSnoozeLabel = "REMINDER_SNOOZE_LABEL";
	public static final String reminderSnoozeButton = "REMINDER_SNOOZE_BUTTON";

	/**
	 * Each reminder table column has its own key, so adding a column needs both a new constant
	 * here and text for it.
	 */
	public static final String reminderTableColumnThought = "REMINDER_TABLE_COLUMN_THOUGHT";
	public static final String reminderTableColumnEvent = "REMINDER_TABLE_COLUMN_EVENT";
	public static final String reminderTableColumnStatus = "REMINDER_TABLE_COLUMN_STATUS";
	public static final String reminderTableColumnDueDate = "REMINDER_TABLE_COLUMN_DUE_DATE";
	public static final String reminderTableColumnTime = "REMINDER_TABLE_COLUMN_TIME";
	
	public static final String reminderTitle = "REMINDER_TITLE";
	public static final String reminderDueToday = "REMINDER_DUE_TODAY";
	/**
	 * Singular and plural cases have separate keys, ONE_DAY against X_DAYS and ONE_WEEK against
	 * X_WEEKS, rather than one shared entry. All four need text.
	 */
	public static final String reminderOneDayPastDue = "REMINDER_ONE_DAY_PAST_DUE";
	public static final String reminderXDaysPastDue = "REMINDER_X_DAYS_PAST_DUE";
	public static final String reminderOneWeekPastDue = "REMINDER_ONE_WEEK_PAST_DUE";
	public static final String reminderXWeeksPastDue = "REMINDER_X_WEEKS_PAST_DUE";
}
