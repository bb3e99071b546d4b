package com.evnorex.personal.view;

// Keys of the localized texts shown in menus and dialogs.
public class UiStringKeys
{
	/**
	 * Every field is a public static final String set from a literal, so each is a compile-time
	 * constant. The compiler copies the value into every class that reads it. After a value
	 * changes, each of those classes must be recompiled, or it goes on using the old key. Values
	 * follow the field name in upper case with words joined by underscores, except where noted
	 * below. No two fields here share a value, and a duplicate would make two labels show the same
	 * text.
	 */
	public static final String mainMenuViewNormalText = "MAINMENU_VIEW_NORMAL_TEXT";
	public static final String dialogPreferencesSaveImagesLocallyText = "DIALOG_PREFERENCES_SAVE_IMAGES_LOCALLY_TEXT";
	public static final String dialogPreferencesClickActiveThoughtToOpenCreateText = "DIALOG_PREFERENCES_CLICK_ACTIVE_THOUGHT_TO_OPEN_CREATE_TEXT";
	public static final String dialogPreferencesLinkFilesOnDragAndDropToPersonalbrainText = "DIALOG_PREFERENCES_LINK_FILES_ON_DRAG_AND_DROP_TO_PERSONALBRAIN_TEXT";
	public static final String dialogPreferencesOnDragAndDropMove = "DIALOG_PREFERENCES_ON_DRAG_AND_DROP_MOVE";
	public static final String dialogPreferencesOnDragAndDropLink = "DIALOG_PREFERENCES_ON_DRAG_AND_DROP_LINK";
	public static final String dialogPreferencesCheckForProgramUpdatesAtStartupText = "DIALOG_PREFERENCES_CHECK_FOR_PROGRAM_UPDATES_AT_STARTUP_TEXT";
	public static final String dialogPreferencesShowJavaUpdateText = "DIALOG_PREFERENCES_SHOW_JAVA_UPDATE_TEXT";
	public static final String dialogPreferencesShowIndexingLibrariesUpdateText = "DIALOG_PREFERENCES_SHOW_INDEXING_LIBRARIES_UPDATE_TEXT";
	public static final String dialogPreferencesPlexText = "DIALOG_PREFERENCES_PLEX_TEXT";
	public static final String dialogPreferencesWallpaperText = "DIALOG_PREFERENCES_WALLPAPER_TEXT";
	public static final String dialogPreferencesWallpaperTooltip = "DIALOG_PREFERENCES_WALLPAPER_TOOLTIP";
	public static final String dialogPreferencesTileWallpaperText = "DIALOG_PREFERENCES_TILE_WALLPAPER_TEXT";
	public static final String dialogPreferencesActiveThoughtIndicatorText = "DIALOG_PREFERENCES_ACTIVE_THOUGHT_INDICATOR_TEXT";
	public static final String dialogPreferencesMouseWheelResizingText = "DIALOG_PREFERENCES_MOUSE_WHEEL_RESIZING_TEXT";
	public static final String dialogPreferencesDrawLinksText = "DIALOG_PREFERENCES_DRAW_LINKS_TEXT";
	public static final String dialogPreferencesThickenHighlightedLinksText = "DIALOG_PREFERENCES_THICKEN_HIGHLIGHTED_LINKS_TEXT";
	public static final String dialogPreferencesShowWelcomeMessage = "DIALOG_PREFERENCES_SHOW_WELCOME_MESSAGE";
	/**
	 * This is a separate key from dialogPreferencesMaxChildThoughtColumns further down. The names
	 * are close, but the values differ, so one cannot replace the other.
	 */
	public static final String dialogPreferencesMaxChildColumns = "DIALOG_PREFERENCES_MAX_CHILD_COLUMNS";
	public static final String dialogPreferencesWindowSettingsText = "DIALOG_PREFERENCES_WINDOW_SETTINGS_TEXT";
	public static final String dialogPreferencesShowMemoryUsageInToolbarText = "DIALOG_PREFERENCES_SHOW_MEMORY_USAGE_IN_TOOLBAR_TEXT";
	public static final String dialogPreferencesThoughtsText = "DIALOG_PREFERENCES_THOUGHTS_TEXT";
	public static final String dialogPreferencesTextShadowsText = "DIALOG_PREFERENCES_TEXT_SHADOWS_TEXT";
	public static final String dialogPreferencesBackgroundsText = "DIALOG_PREFERENCES_BACKGROUNDS_TEXT";
	public static final String dialogPreferencesLoadThumbnailsForLargeImagesText = "DIALOG_PREFERENCES_LOAD_THUMBNAILS_FOR_LARGE_IMAGES_TEXT";
	public static final String dialogPreferencesBackgroundColorsText = "DIALOG_PREFERENCES_BACKGROUND_COLORS_TEXT";
	public static final String dialogPreferencesBackgroundColorsOrText = "DIALOG_PREFERENCES_BACKGROUND_COLORS_OR_TEXT";
	public static final String dialogPreferencesBackgroundColorsRenderText = "DIALOG_PREFERENCES_BACKGROUND_COLORS_RENDER_TEXT";
	public static final String dialogPreferencesBackgroundColorsRenderBackground = "DIALOG_PREFERENCES_BACKGROUND_COLORS_RENDER_BACKGROUND";
	public static final String dialogPreferencesAutomaticallyCapitalizeOnCreationText = "DIALOG_PREFERENCES_AUTOMATICALLY_CAPITALIZE_ON_CREATION_TEXT";
	public static final String dialogPreferencesShowVirtualThoughtsForFoldersText = "DIALOG_PREFERENCES_SHOW_VIRTUAL_THOUGHTS_FOR_FOLDERS_TEXT";
	public static final String dialogPreferencesActivateLastCreatedThoughtText = "DIALOG_PREFERENCES_ACTIVATE_LAST_CREATED_THOUGHT_TEXT";
	public static final String dialogPreferencesHidePinsInPmodeText = "DIALOG_PREFERENCES_HIDE_PINS_IN_PMODE_TEXT";
	public static final String dialogPreferencesFadeDistantsThoughtsText = "DIALOG_PREFERENCES_FADE_DISTANTS_THOUGHTS_TEXT";
	public static final String dialogPreferencesShowNotesIconsText = "DIALOG_PREFERENCES_SHOW_NOTES_ICONS_TEXT";
	public static final String dialogPreferencesArrangeByText = "DIALOG_PREFERENCES_ARRANGE_BY_TEXT";
	public static final String dialogPreferencesNameText = "DIALOG_PREFERENCES_NAME_TEXT";
	public static final String dialogPreferencesTypeText = "DIALOG_PREFERENCES_TYPE_TEXT";
	public static final String dialogPreferencesLastActiveDateText = "DIALOG_PREFERENCES_LAST_ACTIVE_DATE_TEXT";
	public static final String dialogPreferencesLastModifiedDateText = "DIALOG_PREFERENCES_LAST_MODIFIED_DATE_TEXT";
	public static final String dialogPreferencesCreationDateText = "DIALOG_PREFERENCES_CREATION_DATE_TEXT";
	public static final String dialogPreferencesExpandedViewText = "DIALOG_PREFERENCES_EXPANDED_VIEW_TEXT";
	public static final String dialogPreferencesCollapseOnActivateText = "DIALOG_PREFERENCES_COLLAPSE_ON_ACTIVATE_TEXT";
	public static final String dialogPreferencesAutomaticallyRecenterText = "DIALOG_PREFERENCES_AUTOMATICALLY_RECENTER_TEXT";
	public static final String dialogPreferencesShrinkWithDistanceText = "DIALOG_PREFERENCES_SHRINK_WITH_DISTANCE_TEXT";
	public static final String dialogPreferencesHideAllTagsText = "DIALOG_PREFERENCES_HIDE_ALL_TAGS_TEXT";
	public static final String dialogPreferencesEspSyncText = "DIALOG_PREFERENCES_ESP_SYNC_TEXT";
	public static final String dialogPreferencesMonitorClipboardText = "DIALOG_PREFERENCES_MONITOR_CLIPBOARD_TEXT";
	public static final String dialogPreferencesMonitorKeyboardText = "DIALOG_PREFERENCES_MONITOR_KEYBOARD_TEXT";
	public static final String dialogPreferencesIgnoreTextThatIsAllLowercaseText = "DIALOG_PREFERENCES_IGNORE_TEXT_THAT_IS_ALL_LOWERCASE_TEXT";
	public static final String dialogPreferencesCancelIfNotUsedWithinOneMinuteText = "DIALOG_PREFERENCES_CANCEL_IF_NOT_USED_WITHIN_ONE_MINUTE_TEXT";
	public static final String dialogPreferencesActivationText = "DIALOG_PREFERENCES_ACTIVATION_TEXT";
	public static final String dialogPreferencesAutomaticallyActivateText = "DIALOG_PREFERENCES_AUTOMATICALLY_ACTIVATE_TEXT";
	public static final String dialogPreferencesSuggestOnlyText = "DIALOG_PREFERENCES_SUGGEST_ONLY_TEXT";
	public static final String dialogPreferencesSettingsText = "DIALOG_PREFERENCES_SETTINGS_TEXT";
	/**
	 * The numbered keys that follow exist only for 2, 4, 6 and 8. Any other count needs a new key
	 * of its own.
	 */
	public static final String dialogPreferencesMaxChildThoughtColumns = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS";
	/**
	 * Here an underscore splits the digit off, as in COLUMNS_2 through COLUMNS_8. The register
	 * descriptions below join the digit with none, as in DESCRIPTION1. Each pattern must be kept
	 * as written, because a key with or without the underscore is a different string.
	 */
	public static final String dialogPreferencesMaxChildThoughtColumns2 = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS_2";
	public static final String dialogPreferencesMaxChildThoughtColumns4 = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS_4";
	public static final String dialogPreferencesMaxChildThoughtColumns6 = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS_6";
	public static final String dialogPreferencesMaxChildThoughtColumns8 = "DIALOG_PREFERENCES_MAX_CHILD_THOUGHT_COLUMNS_8";
	public static final String dialogPreferencesHotkeyNoneSelected = "DIALOG_PREFERENCES_HOTKEY_NONE_SELECTED";
	public static final String dialogPreferencesHotkeyInstructions = "DIALOG_PREFERENCES_HOTKEY_INSTRUCTIONS";
	public static final String dialogPreferencesHotkeyEnableText = "DIALOG_PREFERENCES_HOTKEY_ENABLE_TEXT";
	public static final String dialogPreferencesHotkeyLetter = "DIALOG_PREFERENCES_HOTKEY_LETTER";
	public static final String dialogPreferencesHotkeyCtrlText = "DIALOG_PREFERENCES_HOTKEY_CTRL_TEXT";
	public static final String dialogPreferencesHotkeyAltText = "DIALOG_PREFERENCES_HOTKEY_ALT_TEXT";
	public static final String dialogPreferencesHotkeyShiftText = "DIALOG_PREFERENCES_HOTKEY_SHIFT_TEXT";
	public static final String dialogPreferencesAlternateMethod = "DIALOG_PREFERENCES_ALTERNATE_METHOD";
	public static final String dialogPreferencesHotkeyMustBeAlphaNumericText = "DIALOG_PREFERENCES_HOTKEY_MUST_BE_ALPHA_NUMERIC_TEXT";

	/**
	 * The blank line above only groups the source. The keys below keep the same DIALOG_PREFERENCES
	 * prefix as those before it.
	 */
	public static final String dialogPreferencesAnimationText = "DIALOG_PREFERENCES_ANIMATION_TEXT";
	public static final String dialogPreferencesFastText = "DIALOG_PREFERENCES_FAST_TEXT";
	public static final String dialogPreferencesSlowText = "DIALOG_PREFERENCES_SLOW_TEXT";
	public static final String dialogPreferencesFontText = "DIALOG_PREFERENCES_FONT_TEXT";
	public static final String dialogPreferencesOpenFolderCommandText = "DIALOG_PREFERENCES_OPEN_FOLDER_COMMAND_TEXT";
	public static final String dialogPreferencesColorsText = "DIALOG_PREFERENCES_COLORS_TEXT";
	public static final String dialogPreferencesColorsThoughtsBackgroundText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_BACKGROUND_TEXT";
	public static final String dialogPreferencesColorsThoughtsSelectionOutlineText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_SELECTION_OUTLINE_TEXT";
	public static final String dialogPreferencesColorsThoughtsTextText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_TEXT_TEXT";
	public static final String dialogPreferencesColorsThoughtsTextForgottenText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_TEXT_FORGOTTEN_TEXT";
	public static final String dialogPreferencesColorsThoughtsTextPrivateText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_TEXT_PRIVATE_TEXT";
	public static final String dialogPreferencesColorsThoughtsTextShadowText = "DIALOG_PREFERENCES_COLORS_THOUGHTS_TEXT_SHADOW_TEXT";
	public static final String dialogPreferencesColorsActiveThoughtOutlineText = "DIALOG_PREFERENCES_COLORS_ACTIVE_THOUGHT_OUTLINE_TEXT";
	public static final String dialogPreferencesColorsActiveThoughtResizingCircleText = "DIALOG_PREFERENCES_COLORS_ACTIVE_THOUGHT_RESIZING_CIRCLE_TEXT";
	public static final String dialogPreferencesColorsActiveThoughtRotatingIndicatorText = "DIALOG_PREFERENCES_COLORS_ACTIVE_THOUGHT_ROTATING_INDICATOR_TEXT";
	public static final String dialogPreferencesColorsBackgroundCenterText = "DIALOG_PREFERENCES_COLORS_BACKGROUND_CENTER_TEXT";
	public static final String dialogPreferencesColorsBackgroundTopAndBottomText = "DIALOG_PREFERENCES_COLORS_BACKGROUND_TOP_AND_BOTTOM_TEXT";
	public static final String dialogPreferencesColorsGatesHighlightedText = "DIALOG_PREFERENCES_COLORS_GATES_HIGHLIGHTED_TEXT";
	public static final String dialogPreferencesColorsGatesNormalText = "DIALOG_PREFERENCES_COLORS_GATES_NORMAL_TEXT";
	public static final String dialogPreferencesColorsHighlightedThoughtsBackgroundText = "DIALOG_PREFERENCES_COLORS_HIGHLIGHTED_THOUGHTS_BACKGROUND_TEXT";
	public static final String dialogPreferencesColorsHighlightedThoughtsOutlineText = "DIALOG_PREFERENCES_COLORS_HIGHLIGHTED_THOUGHTS_OUTLINE_TEXT";
	public static final String dialogPreferencesColorsLinksHighlightedText = "DIALOG_PREFERENCES_COLORS_LINKS_HIGHLIGHTED_TEXT";
	public static final String dialogPreferencesColorsLinksNormalText = "DIALOG_PREFERENCES_COLORS_LINKS_NORMAL_TEXT";
	public static final String dialogPreferencesColorsMessagesBackgroundText = "DIALOG_PREFERENCES_COLORS_MESSAGES_BACKGROUND_TEXT";
	public static final String dialogPreferencesColorsMessagesOutlineText = "DIALOG_PREFERENCES_COLORS_MESSAGES_OUTLINE_TEXT";
	public static final String dialogPreferencesColorsMessagesTextText = "DIALOG_PREFERENCES_COLORS_MESSAGES_TEXT_TEXT";
	public static final String dialogPreferencesColorsScrollbarFillText = "DIALOG_PREFERENCES_COLORS_SCROLLBAR_FILL_TEXT";
	public static final String dialogPreferencesColorsScrollbarHighlightedText = "DIALOG_PREFERENCES_COLORS_SCROLLBAR_HIGHLIGHTED_TEXT";
	public static final String dialogPreferencesColorsScrollbarOutlineText = "DIALOG_PREFERENCES_COLORS_SCROLLBAR_OUTLINE_TEXT";
	public static final String dialogPreferencesSearchText = "DIALOG_PREFERENCES_SEARCH_TEXT";
	public static final String dialogPreferencesMergeResultsText = "DIALOG_PREFERENCES_MERGE_RESULTS_TEXT";
	public static final String dialogPreferencesAvoidDuplicityText = "DIALOG_PREFERENCES_AVOID_DUPLICITY_TEXT";
	public static final String dialogPreferencesIndexFileAttachmentsText = "DIALOG_PREFERENCES_INDEX_FILE_ATTACHMENTS_TEXT";
	public static final String dialogPreferencesIndexUrlAttachmentsText = "DIALOG_PREFERENCES_INDEX_URL_ATTACHMENTS_TEXT";
	public static final String dialogPreferencesResultsPerPageText = "DIALOG_PREFERENCES_RESULTS_PER_PAGE_TEXT";
	public static final String dialogPreferencesSortText = "DIALOG_PREFERENCES_SORT_TEXT";
	public static final String dialogPreferencesRelevanceText = "DIALOG_PREFERENCES_RELEVANCE_TEXT";
	public static final String dialogPreferencesDateModifiedText = "DIALOG_PREFERENCES_DATE_MODIFIED_TEXT";
	public static final String dialogPreferencesMaximumFileSizeText = "DIALOG_PREFERENCES_MAXIMUM_FILE_SIZE_TEXT";
	public static final String dialogPreferencesMaximumFileSizeMb = "DIALOG_PREFERENCES_MAXIMUM_FILE_SIZE_MB";
	public static final String dialogPreferencesRefreshWebPagesIndexText = "DIALOG_PREFERENCES_REFRESH_WEB_PAGES_INDEX_TEXT";
	public static final String dialogPreferencesNeverText = "DIALOG_PREFERENCES_NEVER_TEXT";
	public static final String dialogPreferencesDailyText = "DIALOG_PREFERENCES_DAILY_TEXT";
	public static final String dialogPreferencesWeeklyText = "DIALOG_PREFERENCES_WEEKLY_TEXT";
	public static final String dialogPreferencesMonthlyText = "DIALOG_PREFERENCES_MONTHLY_TEXT";
	public static final String dialogPreferencesFilterUnderActiveUpToText = "DIALOG_PREFERENCES_FILTER_UNDER_ACTIVE_UP_TO_TEXT";
	public static final String dialogPreferencesClicksAwayText = "DIALOG_PREFERENCES_CLICKS_AWAY_TEXT";
	public static final String dialogPreferencesSelectWallpaperText = "DIALOG_PREFERENCES_SELECT_WALLPAPER_TEXT";
	public static final String dialogPreferencesSelectWallpaperFilterText = "DIALOG_PREFERENCES_SELECT_WALLPAPER_FILTER_TEXT";
	public static final String dialogPreferencesCouldNotSavePreferencesToFileText = "DIALOG_PREFERENCES_COULD_NOT_SAVE_PREFERENCES_TO_FILE_TEXT";
	public static final String dialogPreferencesUserinterfaceText = "DIALOG_PREFERENCES_USERINTERFACE_TEXT";

	public static final String dialogTipsText = "DIALOG_TIPS_TEXT";
	public static final String dialogTipsFileNotFoundText = "DIALOG_TIPS_FILE_NOT_FOUND_TEXT";
	public static final String dialogTipsShowAtStartupText = "DIALOG_TIPS_SHOW_AT_STARTUP_TEXT";
	public static final String dialogTipsPersonalbrainTipText = "DIALOG_TIPS_PERSONALBRAIN_TIP_TEXT";
	public static final String dialogTipsPersonalbrainTipOfText = "DIALOG_TIPS_PERSONALBRAIN_TIP_OF_TEXT";
	
	public static final String dialogEditionsText = "DIALOG_EDITIONS_TEXT";
	public static final String dialogEditionsProTrialInformationText = "DIALOG_EDITIONS_PRO_TRIAL_INFORMATION_TEXT";
	public static final String dialogEditionsPersonalBrainEditionsText = "DIALOG_EDITIONS_PERSONAL_BRAIN_EDITIONS_TEXT";
	public static final String dialogEditionsShowThisAtStartupText = "DIALOG_EDITIONS_SHOW_THIS_AT_STARTUP_TEXT";
	public static final String dialogEditionsLearnMoreOnlineText = "DIALOG_EDITIONS_LEARN_MORE_ONLINE_TEXT";
	public static final String dialogEditionsUpgradeNowText = "DIALOG_EDITIONS_UPGRADE_NOW_TEXT";
	
	public static final String dialogRegisterText = "DIALOG_REGISTER_TEXT";
	/**
	 * The digit joins the word with no underscore, from DESCRIPTION1 to DESCRIPTION3. The column
	 * keys above differ from this with their _2 to _8 form.
	 */
	public static final String dialogRegisterDescription1 = "DIALOG_REGISTER_DESCRIPTION1";
	public static final String dialogRegisterDescription2 = "DIALOG_REGISTER_DESCRIPTION2";
	public static final String dialogRegisterDescription3 = "DIALOG_REGISTER_DESCRIPTION3";
	public static final String dialogRegisterPurchaseALicenseAndObtainYourSerialNumberText = "DIALOG_REGISTER_PURCHASE_A_LICENSE_AND_OBTAIN_YOUR_SERIAL_NUMBER_TEXT";
	public static final String dialogRegisterOpenThePurchasingWebPageText = "DIALOG_REGISTER_OPEN_THE_PURCHASING_WEB_PAGE_TEXT";
	public static final String dialogRegisterRegisterDirectlyText = "DIALOG_REGISTER_REGISTER_DIRECTLY_TEXT";
	public static final String dialogRegisterRegisterDirectlyDescription1 = "DIALOG_REGISTER_REGISTER_DIRECTLY_DESCRIPTION1";
	public static final String dialogRegisterRegisterDirectlyDescription2 = "DIALOG_REGISTER_REGISTER_DIRECTLY_DESCRIPTION2";
	public static final String dialogRegisterRegisterToText = "DIALOG_REGISTER_REGISTER_TO_TEXT";
	public static final String dialogRegisterEmailText = "DIALOG_REGISTER_EMAIL_TEXT";
	public static final String dialogRegisterSerialNumberText = "DIALOG_REGISTER_SERIAL_NUMBER_TEXT";
	public static final String dialogRegisterInvalidNameOrSerialNumberText = "DIALOG_REGISTER_INVALID_NAME_OR_SERIAL_NUMBER_TEXT";
	public static final String dialogRegisterRegisterUsingMyWebBrowserText = "DIALOG_REGISTER_REGISTER_USING_MY_WEB_BROWSER_TEXT";
	public static final String dialogRegisterRegisterUsingMyWebBrowserDescription1 = "DIALOG_REGISTER_REGISTER_USING_MY_WEB_BROWSER_DESCRIPTION1";
	public static final String dialogRegisterRegisterUsingMyWebBrowserDescription2 = "DIALOG_REGISTER_REGISTER_USING_MY_WEB_BROWSER_DESCRIPTION2";
	public static final String dialogRegisterOpenBrowserText = "DIALOG_REGISTER_OPEN_BROWSER_TEXT";
	public static final String dialogRegisterTheBrowserCouldNotBeOpenedText = "DIALOG_REGISTER_THE_BROWSER_COULD_NOT_BE_OPENED_TEXT";
	public static final String dialogRegisterCouldNotOpenThePageText = "DIALOG_REGISTER_COULD_NOT_OPEN_THE_PAGE_TEXT";
	public static final String dialogRegisterLocateActivationFileText = "DIALOG_REGISTER_LOCATE_ACTIVATION_FILE_TEXT";
	public static final String dialogRegisterSelectActivationFileText = "DIALOG_REGISTER_SELECT_ACTIVATION_FILE_TEXT";
	public static final String dialogRegisterSelectActivationFileFilter = "DIALOG_REGISTER_SELECT_ACTIVATION_FILE_FILTER";
	public static final String dialogRegisterThereWasAnErrorCopyingTheActivationFileText = "DIALOG_REGISTER_THERE_WAS_AN_ERROR_COPYING_THE_ACTIVATION_FILE_TEXT";
	public static final String dialogRegisterAnInvalidActivationFileWasSelectedText = "DIALOG_REGISTER_AN_INVALID_ACTIVATION_FILE_WAS_SELECTED_TEXT";
	public static final String dialogRegisterActivationSuccessfullyCompletedText = "DIALOG_REGISTER_ACTIVATION_SUCCESSFULLY_COMPLETED_TEXT";
	/**
	 * The value holds one more word than the field name, between TO and SUPPORT. Lookups go by the
	 * value, so it must not be rebuilt from the field name. Renaming the field alone leaves the
	 * fetched text unchanged.
	 */
	public static final String dialogRegisterGiveTheCodeToSupportText = "DIALOG_REGISTER_GIVE_THE_CODE_TO_EVNOREX_SUPPORT_TEXT";
	public static final String dialogRegisterErrorWhileSavingRegistrationText = "DIALOG_REGISTER_ERROR_WHILE_SAVING_REGISTRATION_TEXT";
	public static final String dialogRegisterAccessRightsErrorText = "DIALOG_REGISTER_ACCESS_RIGHTS_ERROR_TEXT";
	public static final String dialogRegisterRegistrationSucceededText = "DIALOG_REGISTER_REGISTRATION_SUCCEEDED_TEXT";
	public static final String dialogRegisterFailedToConnectToServerText = "DIALOG_REGISTER_FAILED_TO_CONNECT_TO_SERVER_TEXT";
	/**
	 * Lookups match this value character for character, so its spelling stays exactly as written.
	 * Changing the field name does not require changing the value, and changing the value changes
	 * which text is found.
	 */
	public static final String dialogRegisterForAssisanceEmailOrCallText = "DIALOG_REGISTER_FOR_ASSISANCE_EMAIL_OR_CALL_TEXT";
	public static final String dialogRegisterValidationFailedText = "DIALOG_REGISTER_VALIDATION_FAILED_TEXT";
	
	/**
	 * The value spells out YOU_ARE_RUNNING_THE, which the field name leaves out. Keep the long
	 * form, since a value shortened to match the name is a different key.
	 */
	public static final String dialogNoUpdatesAvailableRunningLatestBetaVersionDescription = "DIALOG_NO_UPDATES_AVAILABLE_YOU_ARE_RUNNING_THE_LATEST_BETA_VERSION_DESCRIPTION";
	/**
	 * This uses the same long form as the key above, and the two values differ only in BETA versus
	 * RELEASE.
	 */
	public static final String dialogNoUpdatesAvailableRunningLatestReleaseVersionDescription = "DIALOG_NO_UPDATES_AVAILABLE_YOU_ARE_RUNNING_THE_LATEST_RELEASE_VERSION_DESCRIPTION";
	public static final String dialogUpgradeRequiredText = "DIALOG_UPGRADE_REQUIRED_TEXT";
	public static final String dialogUpgradeRequiredDescription = "DIALOG_UPGRADE_REQUIRED_DESCRIPTION";
	
	public static final String dialogUpgradeRequiredUpgradeToPersonalbrainCoreToEnableFileAttachmentsText = "DIALOG_UPGRADE_REQUIRED_UPGRADE_TO_PERSONALBRAIN_CORE_TO_ENABLE_FILE_ATTACHMENTS_TEXT";
	public static final String dialogUpgradeRequiredFeatureOnlyAvailableInOtherEditionText = "DIALOG_UPGRADE_REQUIRED_FEATURE_ONLY_AVAILABLE_IN_OTHER_EDITION_TEXT";
	
	public static final String dialogTrialProTrialExpiredText = "DIALOG_TRIAL_PRO_TRIAL_EXPIRED_TEXT";
	public static final String dialogTrialProTrialExpiredDescription = "DIALOG_TRIAL_PRO_TRIAL_EXPIRED_DESCRIPTION";
	public static final String dialogTrialProEditionTrialHasExpiredText = "DIALOG_TRIAL_PRO_EDITION_TRIAL_HAS_EXPIRED_TEXT";
	public static final String dialogTrialProEditionTrialCannotBeUsedOnThisBrainText = "DIALOG_TRIAL_PRO_EDITION_TRIAL_CANNOT_BE_USED_ON_THIS_BRAIN_TEXT";
	public static final String dialogTrialProEditionTrialExpiresInXDaysText = "DIALOG_TRIAL_PRO_EDITION_TRIAL_EXPIRES_IN_X_DAYS_TEXT";
	
	/**
	 * DIALOG_EDITION is singular and distinct from DIALOG_EDITIONS_TEXT above, so the two must not
	 * be merged into one key.
	 */
	public static final String dialogEdition = "DIALOG_EDITION";
	/**
	 * These are two separate keys whose values differ only in the final letter, and one cannot
	 * stand in for the other.
	 */
	public static final String dialogRegisteredToA = "DIALOG_REGISTERED_TO_A";
	public static final String dialogRegisteredToB = "DIALOG_REGISTERED_TO_B";
	public static final String dialogEarlyBetaWarningDescription = "DIALOG_EARLY_BETA_WARNING_DESCRIPTION";
	public static final String dialogUpgradeRequiredWarning = "DIALOG_UPGRADE_REQUIRED_WARNING";
	
	public static final String dialogLinkPropertiesLinkTypeText = "DIALOG_LINK_PROPERTIES_LINK_TYPE_TEXT";
	public static final String dialogLinkPropertiesUnnamedTypeText = "DIALOG_LINK_PROPERTIES_UNNAMED_TYPE_TEXT";
	public static final String dialogLinkPropertiesLabelText = "DIALOG_LINK_PROPERTIES_LABEL_TEXT";
}
