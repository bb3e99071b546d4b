package com.evnorex.personal.view;

// Constant keys for main menu, popup menu, toolbar and tab text.
public class UiTextKeys {

	/**
	 * Each field is a compile-time constant, so javac copies its string into every class that
	 * reads it. Changing a value here without recompiling those classes leaves them with the old
	 * key. Renaming a field changes only the source; the key that reaches a lookup is the string.
	 * Values are all distinct, and two fields sharing one string would always resolve to the same
	 * text.
	 */
	public static final String undoRedoSetLinkLabelText = "UNDOREDO_SET_LINK_LABEL_TEXT";

	public static final String mainmenuThoughtMoveFileOutOfBrainDescription = "MAINMENU_THOUGHT_MOVE_FILE_OUT_OF_BRAIN_DESCRIPTION";
	/**
	 * A field name is its key in camel case, e.g. mainmenuThoughtForgetText holds
	 * "MAINMENU_THOUGHT_FORGET_TEXT". A name ending in Text holds a key ending in _TEXT, and one
	 * ending in Description holds a key ending in _DESCRIPTION, so a search by either spelling
	 * finds the same entry.
	 */
	public static final String mainmenuThoughtForgetText = "MAINMENU_THOUGHT_FORGET_TEXT";
	public static final String mainmenuThoughtForgetDescription = "MAINMENU_THOUGHT_FORGET_DESCRIPTION";
	public static final String mainmenuThoughtRememberText = "MAINMENU_THOUGHT_REMEMBER_TEXT";
	public static final String mainmenuThoughtRememberDescription = "MAINMENU_THOUGHT_REMEMBER_DESCRIPTION";
	public static final String mainmenuThoughtDeleteText = "MAINMENU_THOUGHT_DELETE_TEXT";
	public static final String mainmenuThoughtDeleteDescription = "MAINMENU_THOUGHT_DELETE_DESCRIPTION";
	public static final String mainmenuThoughtRenameText = "MAINMENU_THOUGHT_RENAME_TEXT";
	public static final String mainmenuThoughtRenameDescription = "MAINMENU_THOUGHT_RENAME_DESCRIPTION";
	public static final String mainmenuThoughtPropertiesAttachmentsText = "MAINMENU_THOUGHT_PROPERTIES_ATTACHMENTS_TEXT";
	public static final String mainmenuThoughtPropertiesAttachmentsDescription = "MAINMENU_THOUGHT_PROPERTIES_ATTACHMENTS_DESCRIPTION";
	public static final String mainmenuThoughtPropertiesText = "MAINMENU_THOUGHT_PROPERTIES_TEXT";
	public static final String mainmenuThoughtPropertiesDescription = "MAINMENU_THOUGHT_PROPERTIES_DESCRIPTION";
	/**
	 * The first key of a menu group names the menu itself and has only a _TEXT form. The entries
	 * under it usually come as a text and description pair.
	 */
	public static final String mainmenuViewText = "MAINMENU_VIEW_TEXT";
	public static final String mainmenuViewNormalText = "MAINMENU_VIEW_NORMAL_TEXT";
	public static final String mainmenuViewNormalDescription = "MAINMENU_VIEW_NORMAL_DESCRIPTION";
	public static final String mainmenuViewOutlineText = "MAINMENU_VIEW_OUTLINE_TEXT";
	public static final String mainmenuViewOutlineDescription = "MAINMENU_VIEW_OUTLINE_DESCRIPTION";
	public static final String mainmenuViewNewExpandedText = "MAINMENU_VIEW_NEW_EXPANDED_TEXT";
	public static final String mainmenuViewNewExpandedDescription = "MAINMENU_VIEW_NEW_EXPANDED_DESCRIPTION";
	public static final String mainmenuViewLastExpandedText = "MAINMENU_VIEW_LAST_EXPANDED_TEXT";
	public static final String mainmenuViewLastExpandedDescription = "MAINMENU_VIEW_LAST_EXPANDED_DESCRIPTION";
	public static final String mainmenuViewExpandAllText = "MAINMENU_VIEW_EXPAND_ALL_TEXT";
	public static final String mainmenuViewExpandAllDescription = "MAINMENU_VIEW_EXPAND_ALL_DESCRIPTION";
	public static final String mainmenuViewCollapseAllText = "MAINMENU_VIEW_COLLAPSE_ALL_TEXT";
	public static final String mainmenuViewCollapseAllDescription = "MAINMENU_VIEW_COLLAPSE_ALL_DESCRIPTION";
	public static final String mainmenuViewPresentationModeText = "MAINMENU_VIEW_PRESENTATION_MODE_TEXT";
	public static final String mainmenuViewPresentationModeDescription = "MAINMENU_VIEW_PRESENTATION_MODE_DESCRIPTION";
	public static final String mainmenuViewShowToolbarText = "MAINMENU_VIEW_SHOW_TOOLBAR_TEXT";
	public static final String mainmenuViewShowToolbarDescription = "MAINMENU_VIEW_SHOW_TOOLBAR_DESCRIPTION";
	public static final String mainmenuViewSaveExpandedViewText = "MAINMENU_VIEW_SAVE_EXPANDED_VIEW_TEXT";
	public static final String mainmenuViewSaveExpandedViewDescription = "MAINMENU_VIEW_SAVE_EXPANDED_VIEW_DESCRIPTION";
	public static final String mainmenuViewSaveExpandedViewAsText = "MAINMENU_VIEW_SAVE_EXPANDED_VIEW_AS_TEXT";
	public static final String mainmenuViewSaveExpandedViewAsDescription = "MAINMENU_VIEW_SAVE_EXPANDED_VIEW_AS_DESCRIPTION";
	public static final String mainmenuViewLoadExpandedViewText = "MAINMENU_VIEW_LOAD_EXPANDED_VIEW_TEXT";
	public static final String mainmenuViewLoadExpandedViewDescription = "MAINMENU_VIEW_LOAD_EXPANDED_VIEW_DESCRIPTION";
	public static final String mainmenuViewManageSavedViewsText = "MAINMENU_VIEW_MANAGE_SAVED_VIEWS_TEXT";
	public static final String mainmenuViewManageSavedViewsDescription = "MAINMENU_VIEW_MANAGE_SAVED_VIEWS_DESCRIPTION";

	/**
	 * Options menu group; same layout as the View group above, with the menu title first and then
	 * text and description pairs.
	 */
	public static final String mainmenuOptionsText = "MAINMENU_OPTIONS_TEXT";
	public static final String mainmenuOptionsFilterThoughtsText = "MAINMENU_OPTIONS_FILTER_THOUGHTS_TEXT";
	public static final String mainmenuOptionsFilterThoughtsDescription = "MAINMENU_OPTIONS_FILTER_THOUGHTS_DESCRIPTION";
	public static final String mainmenuOptionsWanderText = "MAINMENU_OPTIONS_WANDER_TEXT";
	public static final String mainmenuOptionsWanderDescription = "MAINMENU_OPTIONS_WANDER_DESCRIPTION";
	public static final String mainmenuOptionsInstantSearchText = "MAINMENU_OPTIONS_INSTANT_SEARCH_TEXT";
	public static final String mainmenuOptionsInstantSearchDescription = "MAINMENU_OPTIONS_INSTANT_SEARCH_DESCRIPTION";
	public static final String mainmenuOptionsAdvancedSearchText = "MAINMENU_OPTIONS_ADVANCED_SEARCH_TEXT";
	public static final String mainmenuOptionsAdvancedSearchDescription = "MAINMENU_OPTIONS_ADVANCED_SEARCH_DESCRIPTION";
	public static final String mainmenuOptionsWebSearchText = "MAINMENU_OPTIONS_WEB_SEARCH_TEXT";
	public static final String mainmenuOptionsWebSearchDescription = "MAINMENU_OPTIONS_WEB_SEARCH_DESCRIPTION";
	public static final String mainmenuOptionsForgottenThoughtsText = "MAINMENU_OPTIONS_FORGOTTEN_THOUGHTS_TEXT";
	public static final String mainmenuOptionsForgottenThoughtsDescription = "MAINMENU_OPTIONS_FORGOTTEN_THOUGHTS_DESCRIPTION";
	public static final String mainmenuOptionsSetThemeText = "MAINMENU_OPTIONS_SET_THEME_TEXT";
	/**
	 * The description key here holds TO where the text key does not. Building a description key
	 * from a text key by swapping the suffix would give a key that is not in this class.
	 */
	public static final String mainmenuOptionsSetThemeToDescription = "MAINMENU_OPTIONS_SET_THEME_TO_DESCRIPTION";
	public static final String mainmenuOptionsSaveThemeText = "MAINMENU_OPTIONS_SAVE_THEME_TEXT";
	public static final String mainmenuOptionsSaveThemeDescription = "MAINMENU_OPTIONS_SAVE_THEME_DESCRIPTION";
	public static final String mainmenuOptionsManageSavedThemesText = "MAINMENU_OPTIONS_MANAGE_SAVED_THEMES_TEXT";
	public static final String mainmenuOptionsManageSavedThemesDescription = "MAINMENU_OPTIONS_MANAGE_SAVED_THEMES_DESCRIPTION";
	public static final String mainmenuOptionsSelectWallpaperText = "MAINMENU_OPTIONS_SELECT_WALLPAPER_TEXT";
	public static final String mainmenuOptionsSelectWallpaperDescription = "MAINMENU_OPTIONS_SELECT_WALLPAPER_DESCRIPTION";
	public static final String mainmenuOptionsResetToolsLayoutText = "MAINMENU_OPTIONS_RESET_TOOLS_LAYOUT_TEXT";
	public static final String mainmenuOptionsResetToolsLayoutDescription = "MAINMENU_OPTIONS_RESET_TOOLS_LAYOUT_DESCRIPTION";
	public static final String mainmenuOptionsAdvancedToolsLayoutText = "MAINMENU_OPTIONS_ADVANCED_TOOLS_LAYOUT_TEXT";
	public static final String mainmenuOptionsAdvancedToolsLayoutDescription = "MAINMENU_OPTIONS_ADVANCED_TOOLS_LAYOUT_DESCRIPTION";
	public static final String mainmenuOptionsPreferencesText = "MAINMENU_OPTIONS_PREFERENCES_TEXT";
	public static final String mainmenuOptionsPreferencesDescription = "MAINMENU_OPTIONS_PREFERENCES_DESCRIPTION";
	public static final String mainmenuOptionsSpellcheckText = "MAINMENU_OPTIONS_SPELLCHECK_TEXT";
	public static final String mainmenuOptionsSpellcheckDescription = "MAINMENU_OPTIONS_SPELLCHECK_DESCRIPTION";

	/**
	 * Window menu group; each auto-hide side has its own pair of keys, so every side can be worded
	 * on its own.
	 */
	public static final String mainmenuWindowText = "MAINMENU_WINDOW_TEXT";
	public static final String mainmenuWindowAlwaysOnTopText = "MAINMENU_WINDOW_ALWAYS_ON_TOP_TEXT";
	public static final String mainmenuWindowAlwaysOnTopDescription = "MAINMENU_WINDOW_ALWAYS_ON_TOP_DESCRIPTION";
	public static final String mainmenuWindowFloatText = "MAINMENU_WINDOW_FLOAT_TEXT";
	public static final String mainmenuWindowFloatDescription = "MAINMENU_WINDOW_FLOAT_DESCRIPTION";
	public static final String mainmenuWindowAutoHideLeftText = "MAINMENU_WINDOW_AUTO_HIDE_LEFT_TEXT";
	public static final String mainmenuWindowAutoHideLeftDescription = "MAINMENU_WINDOW_AUTO_HIDE_LEFT_DESCRIPTION";
	public static final String mainmenuWindowAutoHideRightText = "MAINMENU_WINDOW_AUTO_HIDE_RIGHT_TEXT";
	public static final String mainmenuWindowAutoHideRightDescription = "MAINMENU_WINDOW_AUTO_HIDE_RIGHT_DESCRIPTION";
	public static final String mainmenuWindowAutoHideTopText = "MAINMENU_WINDOW_AUTO_HIDE_TOP_TEXT";
	public static final String mainmenuWindowAutoHideTopDescription = "MAINMENU_WINDOW_AUTO_HIDE_TOP_DESCRIPTION";
	public static final String mainmenuWindowAutoHideBottomText = "MAINMENU_WINDOW_AUTO_HIDE_BOTTOM_TEXT";
	public static final String mainmenuWindowAutoHideBottomDescription = "MAINMENU_WINDOW_AUTO_HIDE_BOTTOM_DESCRIPTION";

	/**
	 * Help menu group. The edition-specific entries below each have their own key, so any one can
	 * be changed without touching the others.
	 */
	public static final String mainmenuHelpText = "MAINMENU_HELP_TEXT";
	public static final String mainmenuHelpTipsText = "MAINMENU_HELP_TIPS_TEXT";
	public static final String mainmenuHelpTipsDescription = "MAINMENU_HELP_TIPS_DESCRIPTION";

	public static final String mainmenuHelpGettingStartedText = "MAINMENU_HELP_GETTING_STARTED_TEXT";
	public static final String mainmenuHelpGettingStartedDescription = "MAINMENU_HELP_GETTING_STARTED_DESCRIPTION";
	public static final String mainmenuHelpVisitEvnorexText = "MAINMENU_HELP_VISIT_EVNOREX_TEXT";
	public static final String mainmenuHelpVisitEvnorexDescription = "MAINMENU_HELP_VISIT_EVNOREX_DESCRIPTION";

	public static final String mainmenuHelpLearnAboutPersonalBrainEditionsText = "MAINMENU_HELP_LEARN_ABOUT_PERSONAL_BRAIN_EDITIONS_TEXT";
	public static final String mainmenuHelpLearnAboutPersonalBrainEditionsDescription = "MAINMENU_HELP_LEARN_ABOUT_PERSONAL_BRAIN_EDITIONS_DESCRIPTION";

	public static final String mainmenuHelpUpgradeToPersonalBrainCoreOrProEditionText = "MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_CORE_OR_PRO_EDITION_TEXT";
	public static final String mainmenuHelpUpgradeToPersonalBrainCoreOrProEditionDescription = "MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_CORE_OR_PRO_EDITION_DESCRIPTION";
	public static final String mainmenuHelpUpgradeToPersonalBrainProEditionText = "MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_PRO_EDITION_TEXT";
	public static final String mainmenuHelpUpgradeToPersonalBrainProEditionDescription = "MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_PRO_EDITION_DESCRIPTION";
	public static final String mainmenuHelpCheckForUpdatesText = "MAINMENU_HELP_CHECK_FOR_UPDATES_TEXT";
	public static final String mainmenuHelpCheckForUpdatesDescription = "MAINMENU_HELP_CHECK_FOR_UPDATES_DESCRIPTION";

	public static final String mainmenuHelpAboutPersonalBrainFreeEditionText = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_FREE_EDITION_TEXT";
	public static final String mainmenuHelpAboutPersonalBrainFreeEditionDescription = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_FREE_EDITION_DESCRIPTION";
	public static final String mainmenuHelpAboutPersonalBrainCoreEditionText = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_CORE_EDITION_TEXT";
	public static final String mainmenuHelpAboutPersonalBrainCoreEditionDescription = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_CORE_EDITION_DESCRIPTION";
	public static final String mainmenuHelpAboutPersonalBrainProEditionText = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_PRO_EDITION_TEXT";
	public static final String mainmenuHelpAboutPersonalBrainProEditionDescription = "MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_PRO_EDITION_DESCRIPTION";
	public static final String aboutDialogIndexingLibraries = "ABOUT_DIALOG_INDEXING_LIBRARIES";

	/**
	 * Popup menu keys start with POPUPMENU_ and group by the object the menu is shown for, as
	 * LINK, ARRANGE or ATTACHMENT.
	 */
	public static final String popupmenuLinkUnlinkText = "POPUPMENU_LINK_UNLINK_TEXT";
	public static final String popupmenuLinkUnlinkDescription = "POPUPMENU_LINK_UNLINK_DESCRIPTION";
	public static final String popupmenuLinkLinkTypeText = "POPUPMENU_LINK_LINK_TYPE_TEXT";
	public static final String popupmenuLinkLinkPropertiesText = "POPUPMENU_LINK_LINK_PROPERTIES_TEXT";
	public static final String popupmenuLinkLinkPropertiesDescription = "POPUPMENU_LINK_LINK_PROPERTIES_DESCRIPTION";

	/**
	 * The arrange title has only a _TEXT key; each sort entry under it has a text and a
	 * description.
	 */
	public static final String popupmenuArrangeText = "POPUPMENU_ARRANGE_TEXT";
	public static final String popupmenuArrangeNameText = "POPUPMENU_ARRANGE_NAME_TEXT";
	public static final String popupmenuArrangeNameDescription = "POPUPMENU_ARRANGE_NAME_DESCRIPTION";
	public static final String popupmenuArrangeTypeText = "POPUPMENU_ARRANGE_TYPE_TEXT";
	public static final String popupmenuArrangeTypeDescription = "POPUPMENU_ARRANGE_TYPE_DESCRIPTION";
	public static final String popupmenuArrangeActiveDateText = "POPUPMENU_ARRANGE_ACTIVE_DATE_TEXT";
	public static final String popupmenuArrangeActiveDateDescription = "POPUPMENU_ARRANGE_ACTIVE_DATE_DESCRIPTION";
	public static final String popupmenuArrangeModifiedDateText = "POPUPMENU_ARRANGE_MODIFIED_DATE_TEXT";
	public static final String popupmenuArrangeModifiedDateDescription = "POPUPMENU_ARRANGE_MODIFIED_DATE_DESCRIPTION";
	public static final String popupmenuArrangeCreationDateText = "POPUPMENU_ARRANGE_CREATION_DATE_TEXT";
	public static final String popupmenuArrangeCreationDateDescription = "POPUPMENU_ARRANGE_CREATION_DATE_DESCRIPTION";

	public static final String popupmenuAttachmentOpenText = "POPUPMENU_ATTACHMENT_OPEN_TEXT";
	public static final String popupmenuAttachmentOpenDescription = "POPUPMENU_ATTACHMENT_OPEN_DESCRIPTION";
	public static final String popupmenuAttachmentOpenWithText = "POPUPMENU_ATTACHMENT_OPEN_WITH_TEXT";
	public static final String popupmenuAttachmentOpenWithDescription = "POPUPMENU_ATTACHMENT_OPEN_WITH_DESCRIPTION";
	public static final String popupmenuAttachmentCopyToTemplatesText = "POPUPMENU_ATTACHMENT_COPY_TO_TEMPLATES_TEXT";
	public static final String popupmenuAttachmentCopyToTemplatesDescription = "POPUPMENU_ATTACHMENT_COPY_TO_TEMPLATES_DESCRIPTION";
	public static final String popupmenuAttachmentMoveIntoBrainText = "POPUPMENU_ATTACHMENT_MOVE_INTO_BRAIN_TEXT";
	public static final String popupmenuAttachmentMoveIntoBrainDescription = "POPUPMENU_ATTACHMENT_MOVE_INTO_BRAIN_DESCRIPTION";
	public static final String popupmenuAttachmentMoveOutOfBrainText = "POPUPMENU_ATTACHMENT_MOVE_OUT_OF_BRAIN_TEXT";
	public static final String popupmenuAttachmentMoveOutOfBrainDescription = "POPUPMENU_ATTACHMENT_MOVE_OUT_OF_BRAIN_DESCRIPTION";
	public static final String popupmenuAttachmentOpenParentFolderText = "POPUPMENU_ATTACHMENT_OPEN_PARENT_FOLDER_TEXT";
	public static final String popupmenuAttachmentOpenParentFolderDescription = "POPUPMENU_ATTACHMENT_OPEN_PARENT_FOLDER_DESCRIPTION";
	public static final String popupmenuAttachmentCopyText = "POPUPMENU_ATTACHMENT_COPY_TEXT";
	public static final String popupmenuAttachmentCopyDescription = "POPUPMENU_ATTACHMENT_COPY_DESCRIPTION";
	public static final String popupmenuAttachmentCutText = "POPUPMENU_ATTACHMENT_CUT_TEXT";
	public static final String popupmenuAttachmentCutDescription = "POPUPMENU_ATTACHMENT_CUT_DESCRIPTION";
	public static final String popupmenuAttachmentSetAsWallpaperText = "POPUPMENU_ATTACHMENT_SET_AS_WALLPAPER_TEXT";
	public static final String popupmenuAttachmentSetAsWallpaperDescription = "POPUPMENU_ATTACHMENT_SET_AS_WALLPAPER_DESCRIPTION";
	public static final String popupmenuAttachmentDeleteText = "POPUPMENU_ATTACHMENT_DELETE_TEXT";
	public static final String popupmenuAttachmentDeleteDescription = "POPUPMENU_ATTACHMENT_DELETE_DESCRIPTION";
	public static final String popupmenuAttachmentRenameText = "POPUPMENU_ATTACHMENT_RENAME_TEXT";
	public static final String popupmenuAttachmentRenameDescription = "POPUPMENU_ATTACHMENT_RENAME_DESCRIPTION";

	public static final String popupmenuAttachmentOutlookEmailText = "POPUPMENU_ATTACHMENT_OUTLOOK_EMAIL_TEXT";
	public static final String popupmenuAttachmentOutlookEmailDescription = "POPUPMENU_ATTACHMENT_OUTLOOK_EMAIL_DESCRIPTION";
	public static final String popupmenuAttachmentAppleEmailText = "POPUPMENU_ATTACHMENT_APPLE_EMAIL_TEXT";
	public static final String popupmenuAttachmentAppleEmailDescription = "POPUPMENU_ATTACHMENT_APPLE_EMAIL_DESCRIPTION";
	/**
	 * In this group text and description keys are interleaved. The pairs are EmailUrl and
	 * RefreshUrlIcon, matched by name, not by position.
	 */
	public static final String popupmenuAttachmentEmailUrlText = "POPUPMENU_ATTACHMENT_EMAIL_URL_TEXT";
	public static final String popupmenuAttachmentRefreshUrlIconText = "POPUPMENU_ATTACHMENT_REFRESH_URL_ICON_TEXT";
	public static final String popupmenuAttachmentEmailUrlDescription = "POPUPMENU_ATTACHMENT_EMAIL_URL_DESCRIPTION";
	public static final String popupmenuAttachmentRefreshUrlIconDescription = "POPUPMENU_ATTACHMENT_REFRESH_URL_ICON_DESCRIPTION";

	/**
	 * Main toolbar button keys have only a _TEXT form; none in this block has a description.
	 */
	public static final String maintoolbarButtonBackText = "MAINTOOLBAR_BUTTON_BACK_TEXT";
	public static final String maintoolbarButtonForwardText = "MAINTOOLBAR_BUTTON_FORWARD_TEXT";
	public static final String maintoolbarButtonHomeText = "MAINTOOLBAR_BUTTON_HOME_TEXT";
	public static final String maintoolbarButtonLayoutText = "MAINTOOLBAR_BUTTON_LAYOUT_TEXT";
	public static final String maintoolbarButtonExpandText = "MAINTOOLBAR_BUTTON_EXPAND_TEXT";
	public static final String maintoolbarButtonCollapseText = "MAINTOOLBAR_BUTTON_COLLAPSE_TEXT";
	public static final String maintoolbarButtonFilterText = "MAINTOOLBAR_BUTTON_FILTER_TEXT";
	public static final String maintoolbarButtonSearchText = "MAINTOOLBAR_BUTTON_SEARCH_TEXT";
	public static final String maintoolbarButtonAddBrainbuttonText = "MAINTOOLBAR_BUTTON_ADD_BRAINBUTTON_TEXT";
	public static final String maintoolbarButtonRemoveBrainbuttonText = "MAINTOOLBAR_BUTTON_REMOVE_BRAINBUTTON_TEXT";
	public static final String maintoolbarButtonAboutText = "MAINTOOLBAR_BUTTON_ABOUT_TEXT";

	/**
	 * Keys for entries acting on a single brain button use the BRAINBUTTON part without the
	 * BUTTON_ prefix, unlike the button keys above.
	 */
	public static final String maintoolbarBrainbuttonOpenText = "MAINTOOLBAR_BRAINBUTTON_OPEN_TEXT";
	public static final String maintoolbarBrainbuttonRemoveText = "MAINTOOLBAR_BRAINBUTTON_REMOVE_TEXT";
	public static final String maintoolbarBrainbuttonMoveLeftText = "MAINTOOLBAR_BRAINBUTTON_MOVE_LEFT_TEXT";
	public static final String maintoolbarBrainbuttonMoveRightText = "MAINTOOLBAR_BRAINBUTTON_MOVE_RIGHT_TEXT";
	/**
	 * Unlike the brain button entries above, this entry has a description key as well as a text
	 * key.
	 */
	public static final String maintoolbarRemoveBrainbuttonOfUnavailableBrainFileText = "MAINTOOLBAR_REMOVE_BRAINBUTTON_OF_UNAVAILABLE_BRAIN_FILE_TEXT";
	public static final String maintoolbarRemoveBrainbuttonOfUnavailableBrainFileDescription = "MAINTOOLBAR_REMOVE_BRAINBUTTON_OF_UNAVAILABLE_BRAIN_FILE_DESCRIPTION";

	/**
	 * Used and free memory have separate keys, so each can be worded on its own.
	 */
	public static final String maintoolbarMemoryUsedText = "MAINTOOLBAR_MEMORY_USED_TEXT";
	public static final String maintoolbarMemoryFreeText = "MAINTOOLBAR_MEMORY_FREE_TEXT";

	/**
	 * Keys for the notes tab start with TAB_NOTES_. Its menu titles and the entries under them
	 * have only a _TEXT form.
	 */
	public static final String tabNotesText = "TAB_NOTES_TEXT";

	public static final String tabNotesMenuFileText = "TAB_NOTES_MENU_FILE_TEXT";
	public static final String tabNotesMenuFilePrintText = "TAB_NOTES_MENU_FILE_PRINT_TEXT";
	public static final String tabNotesMenuFileOpenInBrowserText = "TAB_NOTES_MENU_FILE_OPEN_IN_BROWSER_TEXT";

	public static final String tabNotesMenuEditText = "TAB_NOTES_MENU_EDIT_TEXT";

	public static final String tabNotesMenuViewText = "TAB_NOTES_MENU_VIEW_TEXT";

	public static final String tabNotesMenuInsertText = "TAB_NOTES_MENU_INSERT_TEXT";
	public static final String tabNotesMenuInsertDateTimeText = "TAB_NOTES_MENU_INSERT_DATE_TIME_TEXT";

	public static final String tabNotesMenuFormatText = "TAB_NOTES_MENU_FORMAT_TEXT";

	public static final String tabNotesMenuToolsText = "TAB_NOTES_MENU_TOOLS_TEXT";
	public static final String tabNotesMenuToolsCheckSpellingText = "TAB_NOTES_MENU_TOOLS_CHECK_SPELLING_TEXT";

	public static final String tabNotesMenuTableText = "TAB_NOTES_MENU_TABLE_TEXT";

	/**
	 * The toolbar date-time entry has its own key, apart from the menu entry, so menu and toolbar
	 * text can differ.
	 */
	public static final String tabNotesToolbarInsertDateTimeText = "TAB_NOTES_TOOLBAR_INSERT_DATE_TIME_TEXT";

	public static final String tagThoughtLabel = "TAG_THOUGHT_LABEL";

	/**
	 * Keys for the properties tab start with TAB_PROPERTIES_ and, apart from the confirm and
	 * create type entries, have only a _TEXT form.
	 */
	public static final String tabPropertiesText = "TAB_PROPERTIES_TEXT";
	public static final String tabPropertiesPrivateText = "TAB_PROPERTIES_PRIVATE_TEXT";
	public static final String tabPropertiesIconText = "TAB_PROPERTIES_ICON_TEXT";
	public static final String tabPropertiesColorText = "TAB_PROPERTIES_COLOR_TEXT";
	public static final String tabPropertiesSetColorText = "TAB_PROPERTIES_SET_COLOR_TEXT";
	public static final String tabPropertiesSelectColorText = "TAB_PROPERTIES_SELECT_COLOR_TEXT";
	public static final String tabPropertiesRemoveColorText = "TAB_PROPERTIES_REMOVE_COLOR_TEXT";
	public static final String tabPropertiesPasteIconText = "TAB_PROPERTIES_PASTE_ICON_TEXT";
	public static final String tabPropertiesIconHelpText = "TAB_PROPERTIES_ICON_HELP_TEXT";
	/**
	 * The numbered help details are separate keys. The digit follows the word with no underscore,
	 * as DETAILS1, and this has to be matched exactly when writing the key by hand.
	 */
	public static final String tabPropertiesIconHelpDetails1Text = "TAB_PROPERTIES_ICON_HELP_DETAILS1_TEXT";
	public static final String tabPropertiesIconHelpDetails2Text = "TAB_PROPERTIES_ICON_HELP_DETAILS2_TEXT";
	public static final String tabPropertiesRemoveIconText = "TAB_PROPERTIES_REMOVE_ICON_TEXT";
	public static final String tabPropertiesTypeText = "TAB_PROPERTIES_TYPE_TEXT";
	public static final String tabPropertiesSuperTypeText = "TAB_PROPERTIES_SUPER_TYPE_TEXT";
	public static final String tabPropertiesEditTypeText = "TAB_PROPERTIES_EDIT_TYPE_TEXT";
	public static final String tabPropertiesDeleteTypeText = "TAB_PROPERTIES_DELETE_TYPE_TEXT";
	/**
	 * Confirm delete type has a text and a description key, unlike most other entries of this tab.
	 */
	public static final String tabPropertiesConfirmDeleteTypeText = "TAB_PROPERTIES_CONFIRM_DELETE_TYPE_TEXT";
	public static final String tabPropertiesConfirmDeleteTypeDescription = "TAB_PROPERTIES_CONFIRM_DELETE_TYPE_DESCRIPTION";
	public static final String tabPropertiesNewTypeText = "TAB_PROPERTIES_NEW_TYPE_TEXT";
	/**
	 * Create type, like confirm delete type, has a text and a description key.
	 */
	public static final String tabPropertiesCreateTypeText = "TAB_PROPERTIES_CREATE_TYPE_TEXT";
	public static final String tabPropertiesCreateTypeDescription = "TAB_PROPERTIES_CREATE_TYPE_DESCRIPTION";
	public static final String tabPropertiesUnnamedTypeText = "TAB_PROPERTIES_UNNAMED_TYPE_TEXT";
	public static final String tabPropertiesLabelText = "TAB_PROPERTIES_LABEL_TEXT";
	public static final String tabPropertiesTagsText = "TAB_PROPERTIES_TAGS_TEXT";
}
