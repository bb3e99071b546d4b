package com.evnorex.personal.view;

// String keys for dialog and preference text.
public class UiTextKeys {
	/**
	 * Every field here is a public static final String set from a literal, so it is a compile-time
	 * constant and Java copies its value into each class that reads it. A changed value reaches a
	 * caller only once that caller is recompiled too, while a renamed field breaks callers at
	 * compile time. This is the only key in the class whose value does not start with DIALOG_.
	 */
	public static final String undoRedoSetLinkLabelText = "UNDOREDO_SET_LINK_LABEL_TEXT";

	/**
	 * The string value, not the field name, is what gets looked up. The compiler never checks that
	 * the value exists in any text table, so a misspelt value compiles cleanly. The two attachment
	 * keys differ only in INTO and OUT_OF, which makes a swap easy to miss.
	 */
	public static final String moveFileIntoBrainText = "DIALOG_ATTACHMENT_MOVE_FILE_INTO_BRAIN_TEXT";

	public static final String moveFileOutOfBrainText = "DIALOG_ATTACHMENT_MOVE_FILE_OUT_OF_BRAIN_TEXT";

	/**
	 * Most dialogs here take a pair of keys with one stem, one ending in _TEXT and one in
	 * _DESCRIPTION. A new dialog in this style needs both keys, and the field names follow the
	 * value's words in camel case.
	 */
	public static final String saveExpandedViewText = "DIALOG_SAVE_EXPANDED_VIEW_TEXT";
	public static final String saveExpandedViewDescription = "DIALOG_SAVE_EXPANDED_VIEW_DESCRIPTION";

	public static final String saveExpandedViewAsText = "DIALOG_SAVE_EXPANDED_VIEW_AS_TEXT";
	public static final String saveExpandedViewAsDescription = "DIALOG_SAVE_EXPANDED_VIEW_AS_DESCRIPTION";

	public static final String savedViewsText = "DIALOG_SAVED_VIEWS_TEXT";

	public static final String renameSavedViewText = "DIALOG_RENAME_SAVED_VIEW_TEXT";
	public static final String renameSavedViewDescription = "DIALOG_RENAME_SAVED_VIEW_DESCRIPTION";

	public static final String deleteSavedViewText = "DIALOG_DELETE_SAVED_VIEW_TEXT";
	public static final String deleteSavedViewDescription = "DIALOG_DELETE_SAVED_VIEW_DESCRIPTION";

	/**
	 * viewAlreadyExists and viewAlreadyExists2 make four separate keys. The 2 is part of each
	 * value, so each pair is looked up and edited on its own.
	 */
	public static final String viewAlreadyExistsText = "DIALOG_VIEW_ALREADY_EXISTS_TEXT";
	public static final String viewAlreadyExistsDescription = "DIALOG_VIEW_ALREADY_EXISTS_DESCRIPTION";
	public static final String viewAlreadyExists2Text = "DIALOG_VIEW_ALREADY_EXISTS2_TEXT";
	public static final String viewAlreadyExists2Description = "DIALOG_VIEW_ALREADY_EXISTS2_DESCRIPTION";

	public static final String savedThemesText = "DIALOG_SAVED_THEMES_TEXT";

	public static final String renameSavedThemeText = "DIALOG_RENAME_SAVED_THEME_TEXT";
	public static final String renameSavedThemeDescription = "DIALOG_RENAME_SAVED_THEME_DESCRIPTION";

	public static final String deleteSavedThemeText = "DIALOG_DELETE_SAVED_THEME_TEXT";
	public static final String deleteSavedThemeDescription = "DIALOG_DELETE_SAVED_THEME_DESCRIPTION";

	public static final String themeAlreadyExistsText = "DIALOG_THEME_ALREADY_EXISTS_TEXT";
	public static final String themeAlreadyExistsDescription = "DIALOG_THEME_ALREADY_EXISTS_DESCRIPTION";

	/**
	 * All filter keys share the DIALOG_FILTER_THOUGHTS_ stem. DAYS_TEXT, DAYS_OUT_OF_RANGE_TEXT
	 * and DAYS_INVALID_VALUE_TEXT are three distinct keys, so editing the days label leaves both
	 * messages as they were.
	 */
	public static final String filterThoughtsText = "DIALOG_FILTER_THOUGHTS_TEXT";

	public static final String filterThoughtsShowThoughtsAndKnowledgeModelText = "DIALOG_FILTER_THOUGHTS_SHOW_THOUGHTS_AND_KNOWLEDGE_MODEL_TEXT";

	public static final String filterThoughtsOnlyShowTheKnowledgeModelText = "DIALOG_FILTER_THOUGHTS_ONLY_SHOW_THE_KNOWLEDGE_MODEL_TEXT";

	public static final String filterThoughtsNormalDisplayText = "DIALOG_FILTER_THOUGHTS_NORMAL_DISPLAY_TEXT";

	public static final String filterThoughtsHideThoughtsNotAccessedWithinText = "DIALOG_FILTER_THOUGHTS_HIDE_THOUGHTS_NOT_ACCESSED_WITHIN_TEXT";

	public static final String filterThoughtsDaysText = "DIALOG_FILTER_THOUGHTS_DAYS_TEXT";

	public static final String filterThoughtsDaysOutOfRangeText = "DIALOG_FILTER_THOUGHTS_DAYS_OUT_OF_RANGE_TEXT";

	public static final String filterThoughtsDaysInvalidValueText = "DIALOG_FILTER_THOUGHTS_DAYS_INVALID_VALUE_TEXT";

	public static final String advancedSearchText = "DIALOG_ADVANCED_SEARCH_TEXT";

	public static final String advancedSearchSearchText = "DIALOG_ADVANCED_SEARCH_SEARCH_TEXT";

	public static final String advancedSearchNamesText = "DIALOG_ADVANCED_SEARCH_NAMES_TEXT";
	public static final String advancedSearchLabelsText = "DIALOG_ADVANCED_SEARCH_LABELS_TEXT";
	public static final String advancedSearchTagsText = "DIALOG_ADVANCED_SEARCH_TAGS_TEXT";
	public static final String advancedSearchNotesText = "DIALOG_ADVANCED_SEARCH_NOTES_TEXT";
	public static final String advancedSearchEventsText = "DIALOG_ADVANCED_SEARCH_EVENTS_TEXT";
	public static final String advancedSearchAttachmentsText = "DIALOG_ADVANCED_SEARCH_ATTACHMENTS_TEXT";

	/**
	 * The four word-matching choices share the DIALOG_ADVANCED_SEARCH_ stem with the field choices
	 * above, so the whole stem must be kept when one is renamed.
	 */
	public static final String advancedSearchAllOfTheWordsText = "DIALOG_ADVANCED_SEARCH_ALL_OF_THE_WORDS_TEXT";
	public static final String advancedSearchExactPhraseText = "DIALOG_ADVANCED_SEARCH_EXACT_PHRASE_TEXT";
	public static final String advancedSearchAtLeastOneOfTheWordsText = "DIALOG_ADVANCED_SEARCH_AT_LEAST_ONE_OF_THE_WORDS_TEXT";
	public static final String advancedSearchWithoutTheWordsText = "DIALOG_ADVANCED_SEARCH_WITHOUT_THE_WORDS_TEXT";

	public static final String advancedSearchThoughtTypeText = "DIALOG_ADVANCED_SEARCH_THOUGHT_TYPE_TEXT";
	public static final String advancedSearchAllTypesText = "DIALOG_ADVANCED_SEARCH_ALL_TYPES_TEXT";

	public static final String advancedSearchModifiedSinceText = "DIALOG_ADVANCED_SEARCH_MODIFIED_SINCE_TEXT";
	public static final String advancedSearchIgnoreDateModifiedText = "DIALOG_ADVANCED_SEARCH_IGNORE_DATE_MODIFIED_TEXT";

	/**
	 * These two values end in TITLE and TITLE_AND_NAME with no _TEXT suffix. Callers must use each
	 * value exactly as written, because the suffix is part of the key.
	 */
	public static final String customReportTitle = "DIALOG_CUSTOM_REPORT_TITLE";
	public static final String customReportTitleAndName = "DIALOG_CUSTOM_REPORT_TITLE_AND_NAME";
	public static final String customReportTypesText = "DIALOG_CUSTOM_REPORT_TYPES_TEXT";
	public static final String customReportTypesUntypedText = "DIALOG_CUSTOM_REPORT_TYPES_UNTYPED_TEXT";
	public static final String customReportTagsText = "DIALOG_CUSTOM_REPORT_TAGS_TEXT";
	public static final String customReportTagsUntaggedText = "DIALOG_CUSTOM_REPORT_TAGS_UNTAGGED_TEXT";
	public static final String customReportAttachmentsText = "DIALOG_CUSTOM_REPORT_ATTACHMENTS_TEXT";
	public static final String customReportAttachmentsIgnoreAttachmentsText = "DIALOG_CUSTOM_REPORT_ATTACHMENTS_IGNORE_ATTACHMENTS_TEXT";
	public static final String customReportAttachmentsNoAttachmentsText = "DIALOG_CUSTOM_REPORT_ATTACHMENTS_NO_ATTACHMENTS_TEXT";
	public static final String customReportAttachmentsAtLeastOneAttachmentText = "DIALOG_CUSTOM_REPORT_ATTACHMENTS_AT_LEAST_ONE_ATTACHMENT_TEXT";
	public static final String customReportAttachmentsInternalAttachmentsText = "DIALOG_CUSTOM_REPORT_ATTACHMENTS_INTERNAL_ATTACHMENTS_TEXT";
	public static final String customReportAttachmentsExternalAttachmentsText = "DIALOG_CUSTOM_REPORT_ATTACHMENTS_EXTERNAL_ATTACHMENTS_TEXT";
	public static final String customReportAttachmentsUrlAttachmentsText = "DIALOG_CUSTOM_REPORT_ATTACHMENTS_URL_ATTACHMENTS_TEXT";
	public static final String customReportAttachmentsSpecificAttachmentTypeText = "DIALOG_CUSTOM_REPORT_ATTACHMENTS_SPECIFIC_ATTACHMENT_TYPE_TEXT";

	public static final String savedReportsText = "DIALOG_SAVED_REPORTS_TEXT";

	public static final String saveReportText = "DIALOG_SAVE_REPORT_TEXT";
	public static final String saveReportDescription = "DIALOG_SAVE_REPORT_DESCRIPTION";
	public static final String saveReportAsText = "DIALOG_SAVE_REPORT_AS_TEXT";
	public static final String saveReportAsDescription = "DIALOG_SAVE_REPORT_AS_DESCRIPTION";

	public static final String renameReportText = "DIALOG_RENAME_REPORT_TEXT";
	/**
	 * This is the description partner of renameReportText, and both values share the
	 * DIALOG_RENAME_REPORT_ stem. The field names differ in form, so search by the value to find
	 * where the pair is used.
	 */
	public static final String dialogRenameReportDescription = "DIALOG_RENAME_REPORT_DESCRIPTION";

	public static final String deleteReportText = "DIALOG_DELETE_REPORT_TEXT";
	public static final String deleteReportDescription = "DIALOG_DELETE_REPORT_DESCRIPTION";

	public static final String reportAlreadyExistsText = "DIALOG_REPORT_ALREADY_EXISTS_TEXT";
	public static final String reportAlreadyExistsDescription = "DIALOG_REPORT_ALREADY_EXISTS_DESCRIPTION";
	/**
	 * reportAlreadyExists and reportAlreadyExists2 are four separate keys, just like the
	 * saved-view set, and the 2 sits inside each value.
	 */
	public static final String reportAlreadyExists2Text = "DIALOG_REPORT_ALREADY_EXISTS2_TEXT";
	public static final String reportAlreadyExists2Description = "DIALOG_REPORT_ALREADY_EXISTS2_DESCRIPTION";

	/**
	 * The three privacy keys have no _TEXT suffix, and their values hold only the stem and one
	 * word. Adding a suffix later would change the key that callers look up.
	 */
	public static final String selectionPrivacy = "DIALOG_SELECTION_PRIVACY";

	public static final String selectionPrivate = "DIALOG_SELECTION_PRIVATE";

	public static final String selectionPublic = "DIALOG_SELECTION_PUBLIC";

	public static final String searchWebText = "DIALOG_SEARCH_WEB_TEXT";
	public static final String searchWebSearchEngineText = "DIALOG_SEARCH_WEB_SEARCH_ENGINE_TEXT";

	public static final String searchEnginesText = "DIALOG_SEARCH_ENGINES_TEXT";
	public static final String searchEnginesNameText = "DIALOG_SEARCH_ENGINES_NAME_TEXT";
	public static final String searchEnginesUrlText = "DIALOG_SEARCH_ENGINES_URL_TEXT";

	public static final String forgottenThoughtsText = "DIALOG_FORGOTTEN_THOUGHTS_TEXT";
	public static final String forgottenThoughtsSortByText = "DIALOG_FORGOTTEN_THOUGHTS_SORT_BY_TEXT";
	public static final String forgottenThoughtsDateForgottenText = "DIALOG_FORGOTTEN_THOUGHTS_DATE_FORGOTTEN_TEXT";
	public static final String forgottenThoughtsNameText = "DIALOG_FORGOTTEN_THOUGHTS_NAME_TEXT";
	public static final String forgottenThoughtsLastActivatedDateText = "DIALOG_FORGOTTEN_THOUGHTS_LAST_ACTIVATED_DATE_TEXT";

	public static final String saveThemeText = "DIALOG_SAVE_THEME_TEXT";
	public static final String saveThemeDescription = "DIALOG_SAVE_THEME_DESCRIPTION";

	public static final String preferencesText = "DIALOG_PREFERENCES_TEXT";
	public static final String preferencesUserText = "DIALOG_PREFERENCES_USER_TEXT";
	public static final String preferencesUserDescription = "DIALOG_PREFERENCES_USER_DESCRIPTION";
	public static final String preferencesUserNameText = "DIALOG_PREFERENCES_USER_NAME_TEXT";
	public static final String preferencesEmailAddressText = "DIALOG_PREFERENCES_EMAIL_ADDRESS_TEXT";
	public static final String preferencesOptionsText = "DIALOG_PREFERENCES_OPTIONS_TEXT";
	public static final String preferencesGeneralText = "DIALOG_PREFERENCES_GENERAL_TEXT";
	/**
	 * PERSONALBRAIN is written as one word in this value and again in the drag-and-drop key below.
	 * Any new key that mentions it has to match that spelling letter for letter.
	 */
	public static final String preferencesOpenPersonalBrainWhenWindowsStartsText = "DIALOG_PREFERENCES_OPEN_PERSONALBRAIN_WHEN_WINDOWS_STARTS_TEXT";
	/**
	 * Several preference keys end without _TEXT, among them this one, the two ON_DRAG_AND_DROP
	 * choices, the welcome-message key and most hotkey keys. The suffix, or its absence, is part
	 * of the value and cannot be added or dropped without changing the lookup.
	 */
	public static final String preferencesUpdateToolsOnMouseover = "DIALOG_PREFERENCES_UPDATE_TOOLS_ON_MOUSEOVER";
	public static final String preferencesToolsText = "DIALOG_PREFERENCES_TOOLS_TEXT";
	public static final String preferencesSaveImagesLocallyText = "DIALOG_PREFERENCES_SAVE_IMAGES_LOCALLY_TEXT";
	public static final String preferencesClickActiveThoughtToOpenCreateText = "DIALOG_PREFERENCES_CLICK_ACTIVE_THOUGHT_TO_OPEN_CREATE_TEXT";
	public static final String preferencesLinkFilesOnDragAndDropToPersonalBrainText = "DIALOG_PREFERENCES_LINK_FILES_ON_DRAG_AND_DROP_TO_PERSONALBRAIN_TEXT";
	public static final String preferencesOnDragAndDropMove = "DIALOG_PREFERENCES_ON_DRAG_AND_DROP_MOVE";
	public static final String preferencesOnDragAndDropLink = "DIALOG_PREFERENCES_ON_DRAG_AND_DROP_LINK";
	public static final String preferencesCheckForProgramUpdatesAtStartupText = "DIALOG_PREFERENCES_CHECK_FOR_PROGRAM_UPDATES_AT_STARTUP_TEXT";
	public static final String preferencesShowJavaUpdateText = "DIALOG_PREFERENCES_SHOW_JAVA_UPDATE_TEXT";
	public static final String preferencesShowIndexingLibrariesUpdateText = "DIALOG_PREFERENCES_SHOW_INDEXING_LIBRARIES_UPDATE_TEXT";
	public static final String preferencesPlexText = "DIALOG_PREFERENCES_PLEX_TEXT";
	public static final String preferencesWallpaperText = "DIALOG_PREFERENCES_WALLPAPER_TEXT";
	public static final String preferencesWallpaperTooltip = "DIALOG_PREFERENCES_WALLPAPER_TOOLTIP";
	public static final String preferencesTileWallpaperText = "DIALOG_PREFERENCES_TILE_WALLPAPER_TEXT";
	public static final String preferencesActiveThoughtIndicatorText = "DIALOG_PREFERENCES_ACTIVE_THOUGHT_INDICATOR_TEXT";
	public static final String preferencesMouseWheelResizingText = "DIALOG_PREFERENCES_MOUSE_WHEEL_RESIZING_TEXT";
	public static final String preferencesDrawLinksText = "DIALOG_PREFERENCES_DRAW_LINKS_TEXT";
	public static final String preferencesThickenHighlightedLinksText = "DIALOG_PREFERENCES_THICKEN_HIGHLIGHTED_LINKS_TEXT";
	public static final String preferencesShowWelcomeMessage = "DIALOG_PREFERENCES_SHOW_WELCOME_MESSAGE";
	/**
	 * preferencesMaxChildColumns and preferencesMaxChildThoughtColumns are two different keys with
	 * different values. Editing the text under one leaves the other unchanged.
	 */
	public static final String preferencesMaxChildColumns = "DIALOG_PREFERENCES_MAX_CHILD_COLUMNS";
	public static final String preferencesWindowSettingsText = "DIALOG_PREFERENCES_WINDOW_SETTINGS_TEXT";
	public static final String preferencesShowMemoryUsageInToolbarText = "DIALOG_PREFERENCES_SHOW_MEMORY_USAGE_IN_TOOLBAR_TEXT";
	public static final String preferencesThoughtsText = "DIALOG_PREFERENCES_THOUGHTS_TEXT";
	public static final String preferencesTextShadowsText = "DIALOG_PREFERENCES_TEXT_SHADOWS_TEXT";
	public static final String preferencesBackgroundsText = "DIALOG_PREFERENCES_BACKGROUNDS_TEXT";
	public static final String preferencesLoadThumbnailsForLargeImagesText = "DIALOG_PREFERENCES_LOAD_THUMBNAILS_FOR_LARGE_IMAGES_TEXT";
	public static final String preferencesBackgroundColorsText = "DIALOG_PREFERENCES_BACKGROUND_COLORS_TEXT";
	public static final String preferencesBackgroundColorsOrText = "DIALOG_PREFERENCES_BACKGROUND_COLORS_OR_TEXT";
	public static final String preferencesBackgroundColorsRenderText = "DIALOG_PREFERENCES_BACKGROUND_COLORS_RENDER_TEXT";
	public static final String preferencesBackgroundColorsRenderBackground = "DIALOG_PREFERENCES_BACKGROUND_COLORS_RENDER_BACKGROUND";
	public static final String preferencesAutomaticallyCapitalizeOnCreationText = "DIALOG_PREFERENCES_AUTOMATICALLY_CAPITALIZE_ON_CREATION_TEXT";
	public static final String preferencesShowVirtualThoughtsForFoldersText = "DIALOG_PREFERENCES_SHOW_VIRTUAL_THOUGHTS_FOR_FOLDERS_TEXT";
	public static final String preferencesActivateLastCreatedThoughtText = "DIALOG_PREFERENCES_ACTIVATE_LAST_CREATED_THOUGHT_TEXT";
	public static final String preferencesHidePinsInPModeText = "DIALOG_PREFERENCES_HIDE_PINS_IN_PMODE_TEXT";
	public static final String preferencesFadeDistantsThoughtsText = "DIALOG_PREFERENCES_FADE_DISTANTS_THOUGHTS_TEXT";
	public static final String preferencesShowNotesIconsText = "DIALOG_PREFERENCES_SHOW_NOTES_ICONS_TEXT";
	public static final String preferencesArrangeByText = "DIALOG_PREFERENCES_ARRANGE_BY_TEXT";
	public static final String preferencesNameText = "DIALOG_PREFERENCES_NAME_TEXT";
	public static final String preferencesTypeText = "DIALOG_PREFERENCES_TYPE_TEXT";
	public static final String preferencesLastActiveDateText = "DIALOG_PREFERENCES_LAST_ACTIVE_DATE_TEXT";
	public static final String preferencesLastModifiedDateText = "DIALOG_PREFERENCES_LAST_MODIFIED_DATE_TEXT";
	public static final String preferencesCreationDateText = "DIALOG_PREFERENCES_CREATION_DATE_TEXT";
	public static final String preferencesExpandedViewText = "DIALOG_PREFERENCES_EXPANDED_VIEW_TEXT";
	public static final String preferencesCollapseOnActivateText = "DIALOG_PREFERENCES_COLLAPSE_ON_ACTIVATE_TEXT";
	public static final String preferencesAutomaticallyRecenterText = "DIALOG_PREFERENCES_AUTOMATICALLY_RECENTER_TEXT";
	public static final String preferencesShrinkWithDistanceText = "DIALOG_PREFERENCES_SHRINK_WITH_DISTANCE_TEXT";
	public static final String preferencesHideAllTagsText = "DIALOG_PREFERENCES_HIDE_ALL_TAGS_TEXT";
	public static final String preferencesEspSyncText = "DIALOG_PREFERENCES_ESP_SYNC_TEXT";
	public static final String preferencesMonitorClipboardText = "DIALOG_PREFERENCES_MONITOR_CLIPBOARD_TEXT";
	public static final String preferencesMonitorKeyboardText = "DIALOG_PREFERENCES_MONITOR_KEYBOARD_TEXT";
	public static final String preferencesIgnoreTextThatIsAllLowercaseText = "DIALOG_PREFERENCES_IGNORE_TEXT_THAT_IS_ALL_LOWERCASE_TEXT";
	public static final String preferencesCancelIfNotUsedWithinOneMinuteText = "DIALOG_PREFERENCES_CANCEL_IF_NOT_USED_WITHIN_ONE_MINUTE_TEXT";
	public static final String preferencesActivationText = "DIALOG_PREFERENCES_ACTIVATION_TEXT";
	public static final String preferencesAutomaticallyActivateText = "DIALOG_PREFERENCES_AUTOMATICALLY_ACTIVATE_TEXT";
	public static final String preferencesSuggestOnlyText = "DIALOG_PREFERENCES_SUGGEST_ONLY_TEXT";
	public static final String preferencesSettingsText = "DIALOG_PREFERENCES_SETTINGS_TEXT";
	public static final String preferencesMaxChildThoughtColumns = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS";
	/**
	 * Each column count on offer has its own key, with the count as the last part of the value.
	 * Offering another count needs another key here and matching text wherever the keys are
	 * resolved.
	 */
	public static final String preferencesMaxChildThoughtColumns2 = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS_2";
	public static final String preferencesMaxChildThoughtColumns4 = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS_4";
	public static final String preferencesMaxChildThoughtColumns6 = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS_6";
	public static final String preferencesMaxChildThoughtColumns8 = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS_8";
	/**
	 * The hotkey keys share the DIALOG_PREFERENCES_HOTKEY_ stem, but preferencesAlternateMethod
	 * does not. Its value lacks HOTKEY even though it sits among them.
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
	public static final String preferencesAnimationText = "DIALOG_PREFERENCES_ANIMATION_TEXT";
	/**
	 * FAST and SLOW are separate keys beside the animation heading key, and each has its own text.
	 */
	public static final String preferencesFastText = "DIALOG_PREFERENCES_FAST_TEXT";
	public static final String preferencesSlowText = "DIALOG_PREFERENCES_SLOW_TEXT";
	public static final String preferencesFontText = "DIALOG_PREFERENCES_FONT_TEXT";
	public static final String preferencesOpenFolderCommandText = "DIALOG_PREFERENCES_OPEN_FOLDER_COMMAND_TEXT";
	public static final String preferencesColorsText = "DIALOG_PREFERENCES_COLORS_TEXT";
	/**
	 * All colour keys share the DIALOG_PREFERENCES_COLORS_ stem, followed by the element and then
	 * the part being coloured. A new colour entry that keeps this order keeps the whole set
	 * grouped together.
	 */
	public static final String preferencesColorsThoughtsBackgroundText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_BACKGROUND_TEXT";
	public static final String preferencesColorsThoughtsSelectionOutlineText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_SELECTION_OUTLINE_TEXT";
	/**
	 * The repeated TEXT_TEXT is part of the key: the stem ends in TEXT and the usual _TEXT suffix
	 * follows it. Dropping either one produces a different key.
	 */
	public static final String preferencesColorsThoughtsTextText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_TEXT_TEXT";
	public static final String preferencesColorsThoughtsTextForgottenText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_TEXT_FORGOTTEN_TEXT";
	public static final String preferencesColorsThoughtsTextPrivateText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_TEXT_PRIVATE_TEXT";
	public static final String preferencesColorsThoughtsTextShadowText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_TEXT_SHADOW_TEXT";
	public static final String preferencesColorsActiveThoughtOutlineText = "DIALOG_PREFERENCES_COLORS_ACTIVE_THOUGHT_OUTLINE_TEXT";
	public static final String preferencesColorsActiveThoughtResizingCircleText = "DIALOG_PREFERENCES_COLORS_ACTIVE_THOUGHT_RESIZING_CIRCLE_TEXT";
	public static final String preferencesColorsActiveThoughtRotatingIndicatorText = "DIALOG_PREFERENCES_COLORS_ACTIVE_THOUGHT_ROTATING_INDICATOR_TEXT";
	public static final String preferencesColorsBackgroundCenterText = "DIALOG_PREFERENCES_COLORS_BACKGROUND_CENTER_TEXT";
	public static final String preferencesColorsBackgroundTopAndBottomText = "DIALOG_PREFERENCES_COLORS_BACKGROUND_TOP_AND_BOTTOM_TEXT";
	public static final String preferencesColorsGatesHighlightedText = "DIALOG_PREFERENCES_COLORS_GATES_HIGHLIGHTED_TEXT";
	public static final String preferencesColorsGatesNormalText = "DIALOG_PREFERENCES_COLORS_GATES_NORMAL_TEXT";
	public static final String preferencesColorsHighlightedThoughtsBackgroundText = "DIALOG_PREFERENCES_COLORS_HIGHLIGHTED_THOUGHTS_BACKGROUND_TEXT";
	public static final String preferencesColorsHighlightedThoughtsOutlineText = "DIALOG_PREFERENCES_COLORS_HIGHLIGHTED_THOUGHTS_OUTLINE_TEXT";
	public static final String preferencesColorsLinksHighlightedText = "DIALOG_PREFERENCES_COLORS_LINKS_HIGHLIGHTED_TEXT";
	public static final String preferencesColorsLinksNormalText = "DIALOG_PREFERENCES_COLORS_LINKS_NORMAL_TEXT";
	public static final String preferencesColorsMessagesBackgroundText = "DIALOG_PREFERENCES_COLORS_MESSAGES_BACKGROUND_TEXT";
	public static final String preferencesColorsMessagesOutlineText = "DIALOG_PREFERENCES_COLORS_MESSAGES_OUTLINE_TEXT";
	/**
	 * This is the same doubled TEXT_TEXT form as the thought text colour key, and it must be kept
	 * whole in the same way.
	 */
	public static final String preferencesColorsMessagesTextText = "DIALOG_PREFERENCES_COLORS_MESSAGES_TEXT_TEXT";
	public static final String preferencesColorsScrollbarFillText = "DIALOG_PREFERENCES_COLORS_SCROLLBAR_FILL_TEXT";
	public static final String preferencesColorsScrollbarHighlightedText = "DIALOG_PREFERENCES_COLORS_SCROLLBAR_HIGHLIGHTED_TEXT";
}
