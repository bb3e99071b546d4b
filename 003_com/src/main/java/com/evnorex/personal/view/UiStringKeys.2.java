package com.evnorex.personal.view;

/**
 * Each field holds the key under which one UI string is looked up. Only the string value takes
 * part in the lookup, so a field can be renamed freely, but a changed value no longer matches
 * anything stored under the old key. These are compile-time constants, so Java copies their values
 * into every class that reads them. After changing a value, recompile all of those classes, or the
 * ones left as they were will go on using the old key.
 */
public class UiStringKeys {
	//Lookup keys of the UI strings.
	
	public static final String mainMenuViewNormalText = "MAINMENU_VIEW_NORMAL_TEXT";
	public static final String mainMenuViewOutlineText = "MAINMENU_VIEW_OUTLINE_TEXT";
	public static final String mainMenuViewOutlineDescription = "MAINMENU_VIEW_OUTLINE_DESCRIPTION";
	public static final String mainMenuViewExpandedText = "MAINMENU_VIEW_EXPANDED_TEXT";
	public static final String mainMenuViewExpandedDescription = "MAINMENU_VIEW_EXPANDED_DESCRIPTION";
	public static final String mainMenuViewExpandAllText = "MAINMENU_VIEW_EXPAND_ALL_TEXT";
	public static final String mainMenuViewExpandAllDescription = "MAINMENU_VIEW_EXPAND_ALL_DESCRIPTION";
	public static final String mainMenuViewCollapseAllText = "MAINMENU_VIEW_COLLAPSE_ALL_TEXT";
	public static final String mainMenuViewCollapseAllDescription = "MAINMENU_VIEW_COLLAPSE_ALL_DESCRIPTION";
	public static final String mainMenuViewPresentationModeText = "MAINMENU_VIEW_PRESENTATION_MODE_TEXT";
	public static final String mainMenuViewPresentationModeDescription = "MAINMENU_VIEW_PRESENTATION_MODE_DESCRIPTION";
	public static final String mainMenuViewShowToolbarText = "MAINMENU_VIEW_SHOW_TOOLBAR_TEXT";
	public static final String mainMenuViewShowToolbarDescription = "MAINMENU_VIEW_SHOW_TOOLBAR_DESCRIPTION";
	public static final String mainMenuViewSaveExpandedViewText = "MAINMENU_VIEW_SAVE_EXPANDED_VIEW_TEXT";
	public static final String mainMenuViewSaveExpandedViewDescription = "MAINMENU_VIEW_SAVE_EXPANDED_VIEW_DESCRIPTION";
	public static final String mainMenuViewSaveExpandedViewAsText = "MAINMENU_VIEW_SAVE_EXPANDED_VIEW_AS_TEXT";
	public static final String mainMenuViewSaveExpandedViewAsDescription = "MAINMENU_VIEW_SAVE_EXPANDED_VIEW_AS_DESCRIPTION";
	public static final String mainMenuViewLoadExpandedViewText = "MAINMENU_VIEW_LOAD_EXPANDED_VIEW_TEXT";
	public static final String mainMenuViewLoadExpandedViewDescription = "MAINMENU_VIEW_LOAD_EXPANDED_VIEW_DESCRIPTION";
	public static final String mainMenuViewManageSavedViewsText = "MAINMENU_VIEW_MANAGE_SAVED_VIEWS_TEXT";
	public static final String mainMenuViewManageSavedViewsDescription = "MAINMENU_VIEW_MANAGE_SAVED_VIEWS_DESCRIPTION";
	
	/**
	 * Menu titles such as this one, mainMenuWindowText and mainMenuHelpText have only a Text key,
	 * while the items under them come in Text and Description pairs.
	 */
	public static final String mainMenuOptionsText = "MAINMENU_OPTIONS_TEXT";
	public static final String mainMenuOptionsFilterThoughtsText = "MAINMENU_OPTIONS_FILTER_THOUGHTS_TEXT";
	public static final String mainMenuOptionsFilterThoughtsDescription = "MAINMENU_OPTIONS_FILTER_THOUGHTS_DESCRIPTION";
	public static final String mainMenuOptionsWanderText = "MAINMENU_OPTIONS_WANDER_TEXT";
	public static final String mainMenuOptionsWanderDescription = "MAINMENU_OPTIONS_WANDER_DESCRIPTION";
	public static final String mainMenuOptionsInstantSearchText = "MAINMENU_OPTIONS_INSTANT_SEARCH_TEXT";
	public static final String mainMenuOptionsInstantSearchDescription = "MAINMENU_OPTIONS_INSTANT_SEARCH_DESCRIPTION";
	public static final String mainMenuOptionsAdvancedSearchText = "MAINMENU_OPTIONS_ADVANCED_SEARCH_TEXT";
	public static final String mainMenuOptionsAdvancedSearchDescription = "MAINMENU_OPTIONS_ADVANCED_SEARCH_DESCRIPTION";
	public static final String mainMenuOptionsWebSearchText = "MAINMENU_OPTIONS_WEB_SEARCH_TEXT";
	public static final String mainMenuOptionsWebSearchDescription = "MAINMENU_OPTIONS_WEB_SEARCH_DESCRIPTION";
	public static final String mainMenuOptionsForgottenThoughtsText = "MAINMENU_OPTIONS_FORGOTTEN_THOUGHTS_TEXT";
	public static final String mainMenuOptionsForgottenThoughtsDescription = "MAINMENU_OPTIONS_FORGOTTEN_THOUGHTS_DESCRIPTION";
	public static final String mainMenuOptionsSetThemeText = "MAINMENU_OPTIONS_SET_THEME_TEXT";
	/**
	 * Unlike the other pairs, this description key adds TO after SET_THEME. Its stem therefore
	 * differs from that of mainMenuOptionsSetThemeText, even though the two belong to the same
	 * item.
	 */
	public static final String mainMenuOptionsSetThemeToDescription = "MAINMENU_OPTIONS_SET_THEME_TO_DESCRIPTION";
	public static final String mainMenuOptionsSaveThemeText = "MAINMENU_OPTIONS_SAVE_THEME_TEXT";
	public static final String mainMenuOptionsSaveThemeDescription = "MAINMENU_OPTIONS_SAVE_THEME_DESCRIPTION";
	public static final String mainMenuOptionsManageSavedThemesText = "MAINMENU_OPTIONS_MANAGE_SAVED_THEMES_TEXT";
	public static final String mainMenuOptionsManageSavedThemesDescription = "MAINMENU_OPTIONS_MANAGE_SAVED_THEMES_DESCRIPTION";
	public static final String mainMenuOptionsSelectWallpaperText = "MAINMENU_OPTIONS_SELECT_WALLPAPER_TEXT";
	public static final String mainMenuOptionsSelectWallpaperDescription = "MAINMENU_OPTIONS_SELECT_WALLPAPER_DESCRIPTION";
	public static final String mainMenuOptionsResetToolsLayoutText = "MAINMENU_OPTIONS_RESET_TOOLS_LAYOUT_TEXT";
	public static final String mainMenuOptionsResetToolsLayoutDescription = "MAINMENU_OPTIONS_RESET_TOOLS_LAYOUT_DESCRIPTION";
	public static final String mainMenuOptionsAdvancedToolsLayoutText = "MAINMENU_OPTIONS_ADVANCED_TOOLS_LAYOUT_TEXT";
	public static final String mainMenuOptionsAdvancedToolsLayoutDescription = "MAINMENU_OPTIONS_ADVANCED_TOOLS_LAYOUT_DESCRIPTION";
	public static final String mainMenuOptionsPreferencesText = "MAINMENU_OPTIONS_PREFERENCES_TEXT";
	public static final String mainMenuOptionsPreferencesDescription = "MAINMENU_OPTIONS_PREFERENCES_DESCRIPTION";
	
	public static final String mainMenuWindowText = "MAINMENU_WINDOW_TEXT";
	public static final String mainMenuWindowAlwaysOnTopText = "MAINMENU_WINDOW_ALWAYS_ON_TOP_TEXT";
	public static final String mainMenuWindowAlwaysOnTopDescription = "MAINMENU_WINDOW_ALWAYS_ON_TOP_DESCRIPTION";
	public static final String mainMenuWindowFloatText = "MAINMENU_WINDOW_FLOAT_TEXT";
	public static final String mainMenuWindowFloatDescription = "MAINMENU_WINDOW_FLOAT_DESCRIPTION";
	public static final String mainMenuWindowAutoHideLeftText = "MAINMENU_WINDOW_AUTO_HIDE_LEFT_TEXT";
	public static final String mainMenuWindowAutoHideLeftDescription = "MAINMENU_WINDOW_AUTO_HIDE_LEFT_DESCRIPTION";
	public static final String mainMenuWindowAutoHideRightText = "MAINMENU_WINDOW_AUTO_HIDE_RIGHT_TEXT";
	public static final String mainMenuWindowAutoHideRightDescription = "MAINMENU_WINDOW_AUTO_HIDE_RIGHT_DESCRIPTION";
	public static final String mainMenuWindowAutoHideTopText = "MAINMENU_WINDOW_AUTO_HIDE_TOP_TEXT";
	public static final String mainMenuWindowAutoHideTopDescription = "MAINMENU_WINDOW_AUTO_HIDE_TOP_DESCRIPTION";
	public static final String mainMenuWindowAutoHideBottomText = "MAINMENU_WINDOW_AUTO_HIDE_BOTTOM_TEXT";
	public static final String mainMenuWindowAutoHideBottomDescription = "MAINMENU_WINDOW_AUTO_HIDE_BOTTOM_DESCRIPTION";
	
	public static final String mainMenuHelpText = "MAINMENU_HELP_TEXT";
	public static final String mainMenuHelpTipsText = "MAINMENU_HELP_TIPS_TEXT";
	public static final String mainMenuHelpTipsDescription = "MAINMENU_HELP_TIPS_DESCRIPTION";
	public static final String mainMenuHelpGettingStartedText = "MAINMENU_HELP_GETTING_STARTED_TEXT";
	public static final String mainMenuHelpGettingStartedDescription = "MAINMENU_HELP_GETTING_STARTED_DESCRIPTION";
	/**
	 * This value does not follow the rule of the field name: it names the site by a different word
	 * than "Website". Find this key by its value, since converting the field name gives a key that
	 * does not exist. The Description on the next line breaks the rule in the same way.
	 */
	public static final String mainMenuHelpVisitWebsiteText = "MAINMENU_HELP_VISIT_EVNOREX_TEXT";
	public static final String mainMenuHelpVisitWebsiteDescription = "MAINMENU_HELP_VISIT_EVNOREX_DESCRIPTION";
	public static final String mainMenuHelpLearnAboutPersonalBrainEditionsText = "MAINMENU_HELP_LEARN_ABOUT_PERSONAL_BRAIN_EDITIONS_TEXT";
	public static final String mainMenuHelpLearnAboutPersonalBrainEditionsDescription = "MAINMENU_HELP_LEARN_ABOUT_PERSONAL_BRAIN_EDITIONS_DESCRIPTION";
	/**
	 * This key and the one for the Pro edition alone below are separate keys, so the two upgrade
	 * items can carry different wording.
	 */
	public static final String mainMenuHelpUpgradeToPersonalBrainCoreOrProEditionText = "MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_CORE_OR_PRO_EDITION_TEXT";
	public static final String mainMenuHelpUpgradeToPersonalBrainCoreOrProEditionDescription = "MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_CORE_OR_PRO_EDITION_DESCRIPTION";
	public static final String mainMenuHelpUpgradeToPersonalBrainProEditionText = "MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_PRO_EDITION_TEXT";
	public static final String mainMenuHelpUpgradeToPersonalBrainProEditionDescription = "MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_PRO_EDITION_DESCRIPTION";
	public static final String mainMenuHelpCheckForUpdatesText = "MAINMENU_HELP_CHECK_FOR_UPDATES_TEXT";
	public static final String mainMenuHelpCheckForUpdatesDescription = "MAINMENU_HELP_CHECK_FOR_UPDATES_DESCRIPTION";
	public static final String mainMenuHelpAboutPersonalBrainFreeEditionText = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_FREE_EDITION_TEXT";
	public static final String mainMenuHelpAboutPersonalBrainFreeEditionDescription = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_FREE_EDITION_DESCRIPTION";
	public static final String mainMenuHelpAboutPersonalBrainCoreEditionText = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_CORE_EDITION_TEXT";
	public static final String mainMenuHelpAboutPersonalBrainCoreEditionDescription = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_CORE_EDITION_DESCRIPTION";
	public static final String mainMenuHelpAboutPersonalBrainProEditionText = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_PRO_EDITION_TEXT";
	public static final String mainMenuHelpAboutPersonalBrainProEditionDescription = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_PRO_EDITION_DESCRIPTION";
	
	/**
	 * This key has neither the Text nor the Description suffix.
	 */
	public static final String aboutDialogIndexingLibraries = "ABOUT_DIALOG_INDEXING_LIBRARIES";
	
	public static final String popupMenuLinkUnlinkText = "POPUPMENU_LINK_UNLINK_TEXT";
	public static final String popupMenuLinkUnlinkDescription = "POPUPMENU_LINK_UNLINK_DESCRIPTION";
	/**
	 * The link type item has only a Text key, unlike the unlink and link properties items around
	 * it.
	 */
	public static final String popupMenuLinkLinkTypeText = "POPUPMENU_LINK_LINK_TYPE_TEXT";
	public static final String popupMenuLinkLinkPropertiesText = "POPUPMENU_LINK_LINK_PROPERTIES_TEXT";
	public static final String popupMenuLinkLinkPropertiesDescription = "POPUPMENU_LINK_LINK_PROPERTIES_DESCRIPTION";
	
	/**
	 * The arrange submenu title has a Text key only. Each sort order below it has its own Text and
	 * Description pair.
	 */
	public static final String popupMenuArrangeText = "POPUPMENU_ARRANGE_TEXT";
	public static final String popupMenuArrangeNameText = "POPUPMENU_ARRANGE_NAME_TEXT";
	public static final String popupMenuArrangeNameDescription = "POPUPMENU_ARRANGE_NAME_DESCRIPTION";
	public static final String popupMenuArrangeTypeText = "POPUPMENU_ARRANGE_TYPE_TEXT";
	public static final String popupMenuArrangeTypeDescription = "POPUPMENU_ARRANGE_TYPE_DESCRIPTION";
	public static final String popupMenuArrangeActiveDateText = "POPUPMENU_ARRANGE_ACTIVE_DATE_TEXT";
	public static final String popupMenuArrangeActiveDateDescription = "POPUPMENU_ARRANGE_ACTIVE_DATE_DESCRIPTION";
	public static final String popupMenuArrangeModifiedDateText = "POPUPMENU_ARRANGE_MODIFIED_DATE_TEXT";
	public static final String popupMenuArrangeModifiedDateDescription = "POPUPMENU_ARRANGE_MODIFIED_DATE_DESCRIPTION";
	public static final String popupMenuArrangeCreationDateText = "POPUPMENU_ARRANGE_CREATION_DATE_TEXT";
	public static final String popupMenuArrangeCreationDateDescription = "POPUPMENU_ARRANGE_CREATION_DATE_DESCRIPTION";
	
	public static final String popupMenuAttachmentOpenText = "POPUPMENU_ATTACHMENT_OPEN_TEXT";
	public static final String popupMenuAttachmentOpenDescription = "POPUPMENU_ATTACHMENT_OPEN_DESCRIPTION";
	public static final String popupMenuAttachmentOpenWithText = "POPUPMENU_ATTACHMENT_OPEN_WITH_TEXT";
	public static final String popupMenuAttachmentOpenWithDescription = "POPUPMENU_ATTACHMENT_OPEN_WITH_DESCRIPTION";
	public static final String popupMenuAttachmentCopyToTemplatesText = "POPUPMENU_ATTACHMENT_COPY_TO_TEMPLATES_TEXT";
	public static final String popupMenuAttachmentCopyToTemplatesDescription = "POPUPMENU_ATTACHMENT_COPY_TO_TEMPLATES_DESCRIPTION";
	public static final String popupMenuAttachmentMoveIntoBrainText = "POPUPMENU_ATTACHMENT_MOVE_INTO_BRAIN_TEXT";
	public static final String popupMenuAttachmentMoveIntoBrainDescription = "POPUPMENU_ATTACHMENT_MOVE_INTO_BRAIN_DESCRIPTION";
	public static final String popupMenuAttachmentMoveOutOfBrainText = "POPUPMENU_ATTACHMENT_MOVE_OUT_OF_BRAIN_TEXT";
	public static final String popupMenuAttachmentMoveOutOfBrainDescription = "POPUPMENU_ATTACHMENT_MOVE_OUT_OF_BRAIN_DESCRIPTION";
	public static final String popupMenuAttachmentOpenParentFolderText = "POPUPMENU_ATTACHMENT_OPEN_PARENT_FOLDER_TEXT";
	public static final String popupMenuAttachmentOpenParentFolderDescription = "POPUPMENU_ATTACHMENT_OPEN_PARENT_FOLDER_DESCRIPTION";
	public static final String popupMenuAttachmentCopyText = "POPUPMENU_ATTACHMENT_COPY_TEXT";
	public static final String popupMenuAttachmentCopyDescription = "POPUPMENU_ATTACHMENT_COPY_DESCRIPTION";
	public static final String popupMenuAttachmentCutText = "POPUPMENU_ATTACHMENT_CUT_TEXT";
	public static final String popupMenuAttachmentCutDescription = "POPUPMENU_ATTACHMENT_CUT_DESCRIPTION";
	public static final String popupMenuAttachmentSetAsWallpaperText = "POPUPMENU_ATTACHMENT_SET_AS_WALLPAPER_TEXT";
	public static final String popupMenuAttachmentSetAsWallpaperDescription = "POPUPMENU_ATTACHMENT_SET_AS_WALLPAPER_DESCRIPTION";
	public static final String popupMenuAttachmentDeleteText = "POPUPMENU_ATTACHMENT_DELETE_TEXT";
	public static final String popupMenuAttachmentDeleteDescription = "POPUPMENU_ATTACHMENT_DELETE_DESCRIPTION";
	public static final String popupMenuAttachmentRenameText = "POPUPMENU_ATTACHMENT_RENAME_TEXT";
	public static final String popupMenuAttachmentRenameDescription = "POPUPMENU_ATTACHMENT_RENAME_DESCRIPTION";
	public static final String popupMenuAttachmentOutlookEmailText = "POPUPMENU_ATTACHMENT_OUTLOOK_EMAIL_TEXT";
	public static final String popupMenuAttachmentOutlookEmailDescription = "POPUPMENU_ATTACHMENT_OUTLOOK_EMAIL_DESCRIPTION";
	public static final String popupMenuAttachmentAppleEmailText = "POPUPMENU_ATTACHMENT_APPLE_EMAIL_TEXT";
	public static final String popupMenuAttachmentAppleEmailDescription = "POPUPMENU_ATTACHMENT_APPLE_EMAIL_DESCRIPTION";
	/**
	 * The email URL and refresh URL icon keys are interleaved here, with each Text line ahead of
	 * both Descriptions. The order of these declarations has no effect, since each constant stands
	 * alone.
	 */
	public static final String popupMenuAttachmentEmailUrlText = "POPUPMENU_ATTACHMENT_EMAIL_URL_TEXT";
	public static final String popupMenuAttachmentRefreshUrlIconText = "POPUPMENU_ATTACHMENT_REFRESH_URL_ICON_TEXT";
	public static final String popupMenuAttachmentEmailUrlDescription = "POPUPMENU_ATTACHMENT_EMAIL_URL_DESCRIPTION";
	public static final String popupMenuAttachmentRefreshUrlIconDescription = "POPUPMENU_ATTACHMENT_REFRESH_URL_ICON_DESCRIPTION";
	
	/**
	 * Toolbar buttons have Text keys only, with no Description partners.
	 */
	public static final String mainToolbarButtonBackText = "MAINTOOLBAR_BUTTON_BACK_TEXT";
	public static final String mainToolbarButtonForwardText = "MAINTOOLBAR_BUTTON_FORWARD_TEXT";
	public static final String mainToolbarButtonHomeText = "MAINTOOLBAR_BUTTON_HOME_TEXT";
	public static final String mainToolbarButtonLayoutText = "MAINTOOLBAR_BUTTON_LAYOUT_TEXT";
	public static final String mainToolbarButtonExpandText = "MAINTOOLBAR_BUTTON_EXPAND_TEXT";
	public static final String mainToolbarButtonCollapseText = "MAINTOOLBAR_BUTTON_COLLAPSE_TEXT";
	public static final String mainToolbarButtonFilterText = "MAINTOOLBAR_BUTTON_FILTER_TEXT";
	public static final String mainToolbarButtonSearchText = "MAINTOOLBAR_BUTTON_SEARCH_TEXT";
	public static final String mainToolbarButtonAddBrainbuttonText = "MAINTOOLBAR_BUTTON_ADD_BRAINBUTTON_TEXT";
	public static final String mainToolbarButtonRemoveBrainbuttonText = "MAINTOOLBAR_BUTTON_REMOVE_BRAINBUTTON_TEXT";
	public static final String mainToolbarButtonAboutText = "MAINTOOLBAR_BUTTON_ABOUT_TEXT";
	
	/**
	 * These are the entries for a single brain button, kept apart from the toolbar button keys
	 * above. The pair that follows is the only one in the toolbar group with a Description.
	 */
	public static final String mainToolbarBrainbuttonOpenText = "MAINTOOLBAR_BRAINBUTTON_OPEN_TEXT";
	public static final String mainToolbarBrainbuttonRemoveText = "MAINTOOLBAR_BRAINBUTTON_REMOVE_TEXT";
	public static final String mainToolbarBrainbuttonMoveLeftText = "MAINTOOLBAR_BRAINBUTTON_MOVE_LEFT_TEXT";
	public static final String mainToolbarBrainbuttonMoveRightText = "MAINTOOLBAR_BRAINBUTTON_MOVE_RIGHT_TEXT";
	public static final String mainToolbarRemoveBrainbuttonOfUnavailableBrainFileText = "MAINTOOLBAR_REMOVE_BRAINBUTTON_OF_UNAVAILABLE_BRAIN_FILE_TEXT";
	public static final String mainToolbarRemoveBrainbuttonOfUnavailableBrainFileDescription = "MAINTOOLBAR_REMOVE_BRAINBUTTON_OF_UNAVAILABLE_BRAIN_FILE_DESCRIPTION";
	
	/**
	 * The used and free memory labels are two separate keys, and neither has a Description.
	 */
	public static final String mainToolbarMemoryUsedText = "MAINTOOLBAR_MEMORY_USED_TEXT";
	public static final String mainToolbarMemoryFreeText = "MAINTOOLBAR_MEMORY_FREE_TEXT";
	
	public static final String tabNotesText = "TAB_NOTES_TEXT";
	public static final String tabNotesMenuFileText = "TAB_NOTES_MENU_FILE_TEXT";
	public static final String tabNotesMenuFilePrintText = "TAB_NOTES_MENU_FILE_PRINT_TEXT";
	public static final String tabNotesMenuFileOpenInBrowserText = "TAB_NOTES_MENU_FILE_OPEN_IN_BROWSER_TEXT";
	public static final String tabNotesMenuEditText = "TAB_NOTES_MENU_EDIT_TEXT";
	public static final String tabNotesMenuViewText = "TAB_NOTES_MENU_VIEW_TEXT";
	public static final String tabNotesMenuInsertText = "TAB_NOTES_MENU_INSERT_TEXT";
	/**
	 * The insert date and time entry in the notes menu uses this key. The toolbar button of the
	 * same name uses a key of its own further down, so the two labels can differ.
	 */
	public static final String tabNotesMenuInsertDateTimeText = "TAB_NOTES_MENU_INSERT_DATE_TIME_TEXT";
	public static final String tabNotesMenuFormatText = "TAB_NOTES_MENU_FORMAT_TEXT";
	public static final String tabNotesMenuToolsText = "TAB_NOTES_MENU_TOOLS_TEXT";
	public static final String tabNotesMenuToolsCheckSpellingText = "TAB_NOTES_MENU_TOOLS_CHECK_SPELLING_TEXT";
	public static final String tabNotesMenuTableText = "TAB_NOTES_MENU_TABLE_TEXT";
	/**
	 * This key is separate from tabNotesMenuInsertDateTimeText. Changing one leaves the other as
	 * it is.
	 */
	public static final String tabNotesToolbarInsertDateTimeText = "TAB_NOTES_TOOLBAR_INSERT_DATE_TIME_TEXT";
	
	/**
	 * This key ends in LABEL, not TEXT or DESCRIPTION.
	 */
	public static final String tagThoughtLabel = "TAG_THOUGHT_LABEL";
	
	public static final String tabPropertiesText = "TAB_PROPERTIES_TEXT";
	public static final String tabPropertiesPrivateText = "TAB_PROPERTIES_PRIVATE_TEXT";
	public static final String tabPropertiesDisplayText = "TAB_PROPERTIES_DISPLAY_TEXT";
	public static final String tabPropertiesSetColorText = "TAB_PROPERTIES_SET_COLOR_TEXT";
	public static final String tabPropertiesSelectColorText = "TAB_PROPERTIES_SELECT_COLOR_TEXT";
	public static final String tabPropertiesRemoveColorText = "TAB_PROPERTIES_REMOVE_COLOR_TEXT";
	public static final String tabPropertiesPasteIconText = "TAB_PROPERTIES_PASTE_ICON_TEXT";
	public static final String tabPropertiesIconHelpText = "TAB_PROPERTIES_ICON_HELP_TEXT";
	/**
	 * The icon help is split over two numbered keys. The digit sits just before the _TEXT suffix,
	 * as in DETAILS1_TEXT, not after it.
	 */
	public static final String tabPropertiesIconHelpDetails1Text = "TAB_PROPERTIES_ICON_HELP_DETAILS1_TEXT";
	public static final String tabPropertiesIconHelpDetails2Text = "TAB_PROPERTIES_ICON_HELP_DETAILS2_TEXT";
	public static final String tabPropertiesRemoveIconText = "TAB_PROPERTIES_REMOVE_ICON_TEXT";
	public static final String tabPropertiesTypeText = "TAB_PROPERTIES_TYPE_TEXT";
	public static final String tabPropertiesSuperTypeText = "TAB_PROPERTIES_SUPER_TYPE_TEXT";
	public static final String tabPropertiesEditTypeText = "TAB_PROPERTIES_EDIT_TYPE_TEXT";
	public static final String tabPropertiesDeleteTypeText = "TAB_PROPERTIES_DELETE_TYPE_TEXT";
	/**
	 * Confirming a type deletion uses a Text and Description pair. The plain delete and edit type
	 * entries above have Text keys only.
	 */
	public static final String tabPropertiesConfirmDeleteTypeText = "TAB_PROPERTIES_CONFIRM_DELETE_TYPE_TEXT";
	public static final String tabPropertiesConfirmDeleteTypeDescription = "TAB_PROPERTIES_CONFIRM_DELETE_TYPE_DESCRIPTION";
	public static final String tabPropertiesNewTypeText = "TAB_PROPERTIES_NEW_TYPE_TEXT";
	/**
	 * Creating a type uses a Text and Description pair. tabPropertiesNewTypeText and
	 * tabPropertiesUnnamedTypeText are separate Text keys with no partner.
	 */
	public static final String tabPropertiesCreateTypeText = "TAB_PROPERTIES_CREATE_TYPE_TEXT";
	public static final String tabPropertiesCreateTypeDescription = "TAB_PROPERTIES_CREATE_TYPE_DESCRIPTION";
	public static final String tabPropertiesUnnamedTypeText = "TAB_PROPERTIES_UNNAMED_TYPE_TEXT";
	public static final String tabPropertiesLabelText = "TAB_PROPERTIES_LABEL_TEXT";
	public static final String tabPropertiesTagsText = "TAB_PROPERTIES_TAGS_TEXT";
	public static final String tabPropertiesInvalidFolderText = "TAB_PROPERTIES_INVALID_FOLDER_TEXT";
	/**
	 * The Description for adding an attachment is declared apart from this key, at the head of the
	 * group below.
	 */
	public static final String tabPropertiesAddAttachmentText = "TAB_PROPERTIES_ADD_ATTACHMENT_TEXT";
	public static final String tabPropertiesSwapNameAndLabelText = "TAB_PROPERTIES_SWAP_NAME_AND_LABEL_TEXT";
	
	/**
	 * Of the attachment actions in this group, only adding has a Text counterpart in this class.
	 * Opening the folder, opening, deleting, copying, cutting and pasting have only these
	 * Description keys.
	 */
	public static final String tabPropertiesAddAttachmentDescription = "TAB_PROPERTIES_ADD_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesOpenThoughtFolderDescription = "TAB_PROPERTIES_OPEN_THOUGHT_FOLDER_DESCRIPTION";
	public static final String tabPropertiesOpenAttachmentDescription = "TAB_PROPERTIES_OPEN_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesDeleteAttachmentDescription = "TAB_PROPERTIES_DELETE_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesCopyAttachmentDescription = "TAB_PROPERTIES_COPY_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesCutAttachmentDescription = "TAB_PROPERTIES_CUT_ATTACHMENT_DESCRIPTION";
	public static final String tabPropertiesPasteAttachmentDescription = "TAB_PROPERTIES_PASTE_ATTACHMENT_DESCRIPTION";
	/**
	 * The attachment table column headers have Text keys only.
	 */
	public static final String tabPropertiesAttachmentTableNameColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_NAME_COLUMN_TEXT";
	public static final String tabPropertiesAttachmentTableSizeColumnText = "TAB_PROPERTIES_ATTACHMENT_TABLE_SIZE_COLUMN_TEXT";
	
}
