package com.evnorex.personal.view;

import com.evnorex.personal.controller.App;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.lang.StringUtils;

/**
 * Holds the resource key names and a lazily created singleton that reads the "pblang" bundle for
 * the default locale. Each constant's value must match a key in the language files exactly. If it
 * does not, getLabel returns null and the mnemonic methods throw MissingResourceException.
 */
public class UiTextKeys {

	// Language resource keys
	public static final String mainmenuThoughtCreateChildDescription       = "MAINMENU_THOUGHT_CREATE_CHILD_DESCRIPTION";
	public static final String tabCalendar2HoursText                       = "TAB_CALENDAR_2_HOURS_TEXT";
	public static final String dialogAddAttachmentTemplatesButtonText      = "DIALOG_ADD_ATTACHMENT_TEMPLATES_BUTTON_TEXT";
	public static final String dialogRenameReportDescription               = "DIALOG_RENAME_REPORT_DESCRIPTION";

	// Dialog - DialogRegisterPanel
	public static final String dialogRegisterRegisterDirectlyText          = "DIALOG_REGISTER_REGISTER_DIRECTLY_TEXT";
	
	// TelepathyMac
	public static final String telepathyImportErrorMessage                 = "TELEPATHY_IMPORT_ERROR_MESSAGE";
	
	// Undo Redo
	public static final String undoRedoSetLinkLabelText                    = "UNDOREDO_SET_LINK_LABEL_TEXT";
	public static final String undoredoAddEntryText                        = "UNDOREDO_ADD_ENTRY_TEXT";
	public static final String undoredoRemoveEntryText                     = "UNDOREDO_REMOVE_ENTRY_TEXT";
	public static final String undoredoUpdateEntryText                     = "UNDOREDO_UPDATE_ENTRY_TEXT";
	public static final String undoredoInsertReminderText                  = "UNDOREDO_INSERT_REMINDER_TEXT";
	public static final String undoredoDeleteReminderText                  = "UNDOREDO_DELETE_REMINDER_TEXT";
	public static final String undoredoUpdateReminderText                  = "UNDOREDO_UPDATE_REMINDER_TEXT";
	public static final String undoredoAddInternalAttachmentText           = "UNDOREDO_ADD_INTERNAL_ATTACHMENT_TEXT";
	public static final String undoredoRemoveInternalAttachmentText        = "UNDOREDO_REMOVE_INTERNAL_ATTACHMENT_TEXT";
	public static final String undoredoRenameInternalAttachmentText        = "UNDOREDO_RENAME_INTERNAL_ATTACHMENT_TEXT";
	public static final String undoredoAddExternalAttachmentText           = "UNDOREDO_ADD_EXTERNAL_ATTACHMENT_TEXT";
	public static final String undoredoRemoveExternalAttachmentText        = "UNDOREDO_REMOVE_EXTERNAL_ATTACHMENT_TEXT";
	public static final String undoredoRenameExternalAttachmentText        = "UNDOREDO_RENAME_EXTERNAL_ATTACHMENT_TEXT";
	public static final String undoredoAddUrlAttachmentText                = "UNDOREDO_ADD_URL_ATTACHMENT_TEXT";
	public static final String undoredoRemoveUrlAttachmentText             = "UNDOREDO_REMOVE_URL_ATTACHMENT_TEXT";
	public static final String undoredoRenameUrlAttachmentText             = "UNDOREDO_RENAME_URL_ATTACHMENT_TEXT";
	public static final String undoredoChangeUrlAttachmentLocationText     = "UNDOREDO_CHANGE_URL_ATTACHMENT_LOCATION_TEXT";
	public static final String undoredoCopyToTemplatesText                 = "UNDOREDO_COPY_TO_TEMPLATES_TEXT";
	public static final String undoredoMoveFileIntoBrainText               = "UNDOREDO_MOVE_FILE_INTO_BRAIN_TEXT";
	public static final String undoredoMoveFileOutOfBrainText              = "UNDOREDO_MOVE_FILE_OUT_OF_BRAIN_TEXT";
	public static final String undoredoCopyFile1Text                       = "UNDOREDO_COPY_FILE1_TEXT";
	public static final String undoredoCopyFile2Text                       = "UNDOREDO_COPY_FILE2_TEXT";
	public static final String undoredoCopyFile3Text                       = "UNDOREDO_COPY_FILE3_TEXT";
	public static final String undoredoForgetSelection                     = "UNDOREDO_FORGET_SELECTION";
	public static final String undoredoRememberSelection                   = "UNDOREDO_REMEMBER_SELECTION";
	public static final String undoredoDeleteSelection                     = "UNDOREDO_DELETE_SELECTION";
	public static final String undoredoSetSelectionThoughtType             = "UNDOREDO_SET_SELECTION_THOUGHT_TYPE";
	public static final String undoredoSetSelectionPrivate                 = "UNDOREDO_SET_SELECTION_PRIVATE";
	public static final String undoredoSetSelectionPublic                  = "UNDOREDO_SET_SELECTION_PUBLIC";
	public static final String undoredoUnlinkSelection                     = "UNDOREDO_UNLINK_SELECTION";
	public static final String undoredoLinkSelectionAsChildren             = "UNDOREDO_LINK_SELECTION_AS_CHILDREN";
	public static final String undoredoLinkSelectionAsParents              = "UNDOREDO_LINK_SELECTION_AS_PARENTS";
	public static final String undoredoLinkSelectionAsJumps                = "UNDOREDO_LINK_SELECTION_AS_JUMPS";
	public static final String undoredoPasteThoughts                       = "UNDOREDO_PASTE_THOUGHTS";
	public static final String undoredoPasteOutline                        = "UNDOREDO_PASTE_OUTLINE";
	public static final String undoredoInsertTagText            = "UNDOREDO_INSERT_TAG_TEXT";
	public static final String undoredoDeleteTagText            = "UNDOREDO_DELETE_TAG_TEXT";
	public static final String undoredoUpdateTagText            = "UNDOREDO_UPDATE_TAG_TEXT";
	public static final String undoredoSetTagText            = "UNDOREDO_SET_TAG_TEXT";
	public static final String undoredoRemoveTagText            = "UNDOREDO_REMOVE_TAG_TEXT";

	// Editions
	public static final String editionsNormal                              = "EDITIONS_NORMAL";
	public static final String editionsTrial                               = "EDITIONS_TRIAL";
	public static final String editionsTrial2                              = "EDITIONS_TRIAL2";

	// Start page
	public static String enterYourNameHere                                 = "ENTER_YOUR_NAME_HERE";
	/**
	 * Unlike the surrounding keys, this group and the two groups below are not final, so they can
	 * be reassigned at runtime.
	 */
	public static String welcome1Html                   = "WELCOME1_HTML";
	public static String welcome2Html                   = "WELCOME2_HTML";
	public static String tipsHtml                             = "TIPS_HTML";
	public static String htmlTipPrev                   = "HTML_TIP_PREV";
	public static String htmlTipTip                    = "HTML_TIP_TIP";
	public static String htmlTipNext                   = "HTML_TIP_NEXT";

	// Start page - versions and editions
	public static String htmlNewVersion                   = "HTML_NEW_VERSION";
	public static String htmlEditionFree                = "HTML_EDITION_FREE";
	public static String htmlEditionCore                = "HTML_EDITION_CORE";
	public static String htmlEditionPro                   = "HTML_EDITION_PRO";
	public static String htmlEditionProTrial               = "HTML_EDITION_PRO_TRIAL";
	public static String htmlUpgradeNow                   = "HTML_UPGRADE_NOW";
	public static String htmlLearnMore                       = "HTML_LEARN_MORE";

	// Preferences
	public static String preferenceLandfColor              = "PREFERENCE_LANDF_COLOR";
	public static String preferenceGeneral                 = "PREFERENCE_GENERAL";
	public static String preferenceLandf                   = "PREFERENCE_LANDF";
	public static String preferenceColors                  = "PREFERENCE_COLORS";
	public static String preferenceUserinterface           = "PREFERENCE_USERINTERFACE";
	public static String preferenceChange                    = "PREFERENCE_CHANGE";
	public static String preferenceUsernameProblem         = "PREFERENCE_USERNAME_PROBLEM";
	public static String preferenceUsernameProblem2        = "PREFERENCE_USERNAME_PROBLEM2";
	public static String preferenceEmailProblem            = "PREFERENCE_EMAIL_PROBLEM";
	public static String preferenceInformation             = "PREFERENCE_INFORMATION";
	public static String preferenceAdvanced                = "PREFERENCE_ADVANCED";
	public static String preferenceAccelerators            = "PREFERENCE_ACCELERATORS";

	// Search results
	public static String searchResultView             = "SEARCH_RESULT_VIEW";
	public static String searchResultAdd             = "SEARCH_RESULT_ADD";

	// Mac items
	public static final String macAddressBookItem                = "MAC_ADDRESS_BOOK_ITEM";
	public static final String macIcalItem                          = "MAC_ICAL_ITEM";
	public static final String macMailItem                          = "MAC_MAIL_ITEM";
	public static final String macIcal                                = "MAC_ICAL";
	public static final String macMail                                = "MAC_MAIL";
	public static final String macAddressBook                     = "MAC_ADDRESS_BOOK";
	public static final String macUnknownTitle                    = "MAC_UNKNOWN_TITLE";

	public static final String searchResultInternalFile              = "SEARCH_RESULT_INTERNAL_FILE";

	// Reminder dialog
	public static final String doesNotRepeatText					= "DOES_NOT_REPEAT_TEXT";
	public static final String repeatsDailyText						= "REPEATS_DAILY_TEXT";
	public static final String repeatsWeeklyText					= "REPEATS_WEEKLY_TEXT";
	public static final String repeatsMonthlyText					= "REPEATS_MONTHLY_TEXT";
	public static final String repeatsYearlyText					= "REPEATS_YEARLY_TEXT";
	public static final String reminderMinutesText					= "REMINDER_MINUTES_TEXT";
	public static final String reminderHoursText					= "REMINDER_HOURS_TEXT";
	public static final String reminderDaysText					= "REMINDER_DAYS_TEXT";
	public static final String reminderWeeksText					= "REMINDER_WEEKS_TEXT";
	public static final String reminderAllDay						= "REMINDER_ALL_DAY";
	public static final String reminderPrevious						= "REMINDER_PREVIOUS";
	public static final String reminderNext						= "REMINDER_NEXT";
	public static final String setReminder						= "SET_REMINDER";
	public static final String reminderPercentComplete				= "REMINDER_PERCENT_COMPLETE";
	public static final String reminderCancel						= "REMINDER_CANCEL";
	public static final String reminderUpdate						= "REMINDER_UPDATE";
	public static final String reminderMain						= "REMINDER_MAIN";
	public static final String reminderOptions						= "REMINDER_OPTIONS";
	public static final String reminderWhatLabel						= "REMINDER_WHAT_LABEL";
	public static final String reminderWhenLabel						= "REMINDER_WHEN_LABEL";
	public static final String reminderWhereLabel						= "REMINDER_WHERE_LABEL";
	public static final String reminderRepeatsLabel					= "REMINDER_REPEATS_LABEL";
	public static final String reminderDescriptionLabel				= "REMINDER_DESCRIPTION_LABEL";
	public static final String reminderReminderLabel					= "REMINDER_REMINDER_LABEL";
	public static final String reminderPriorityLabel					= "REMINDER_PRIORITY_LABEL";
	public static final String reminderHighPriority					= "REMINDER_HIGH_PRIORITY";
	public static final String reminderNormalPriority					= "REMINDER_NORMAL_PRIORITY";
	public static final String reminderLowPriority					= "REMINDER_LOW_PRIORITY";
	public static final String reminderSaveButton					= "REMINDER_SAVE_BUTTON";
	public static final String reminderTo							= "REMINDER_TO";
	public static final String reminderWeeklyRepeatOn				= "REMINDER_WEEKLY_REPEAT_ON";
	public static final String reminderWeeklySundayInitial			= "REMINDER_WEEKLY_SUNDAY_INITIAL";
	public static final String reminderWeeklyMondayInitial			= "REMINDER_WEEKLY_MONDAY_INITIAL";
	public static final String reminderWeeklyTuesdayInitial			= "REMINDER_WEEKLY_TUESDAY_INITIAL";
	public static final String reminderWeeklyWednesdayInitial		= "REMINDER_WEEKLY_WEDNESDAY_INITIAL";
	public static final String reminderWeeklyThursdayInitial		= "REMINDER_WEEKLY_THURSDAY_INITIAL";
	public static final String reminderWeeklyFridayInitial			= "REMINDER_WEEKLY_FRIDAY_INITIAL";
	public static final String reminderWeeklySaturdayInitial		= "REMINDER_WEEKLY_SATURDAY_INITIAL";
	public static final String reminderMonthlyRepeatBy				= "REMINDER_MONTHLY_REPEAT_BY";
	public static final String reminderMonthlyRepeatByDayOfMonth	= "REMINDER_MONTHLY_REPEAT_BY_DAY_OF_MONTH";
	public static final String reminderMonthlyRepeatByDayOfWeek	= "REMINDER_MONTHLY_REPEAT_BY_DAY_OF_WEEK";
	public static final String reminderRepeatEvery					= "REMINDER_REPEAT_EVERY";
	public static final String reminderRepeatEveryDay				= "REMINDER_REPEAT_EVERY_DAY";
	public static final String reminderRepeatEveryWeek				= "REMINDER_REPEAT_EVERY_WEEK";
	public static final String reminderRepeatEveryMonth			= "REMINDER_REPEAT_EVERY_MONTH";
	public static final String reminderRepeatEveryYear				= "REMINDER_REPEAT_EVERY_YEAR";
	public static final String reminderRangeEnds					= "REMINDER_RANGE_ENDS";
	public static final String reminderRangeNever					= "REMINDER_RANGE_NEVER";
	public static final String reminderRangeUntil					= "REMINDER_RANGE_UNTIL";

	public static final String dialogPreferencesUseHeavyweightComponents= "DIALOG_PREFERENCES_USE_HEAVYWEIGHT_COMPONENTS";

	// CSS settings
	public static final String dialogCssMenuText					= "DIALOG_CSS_MENU_TEXT";
	public static final String dialogCssSettingExampleText  	    = "DIALOG_CSS_SETTING_EXAMPLE_TEXT";
	public static final String dialogCssSettingPreview			    = "DIALOG_CSS_SETTING_PREVIEW";
	public static final String dialogCssSettingFont			    = "DIALOG_CSS_SETTING_FONT";
	public static final String dialogCssSettingBackgroundColor		= "DIALOG_CSS_SETTING_BACKGROUND_COLOR";
	public static final String dialogCssSettingTextColor			= "DIALOG_CSS_SETTING_TEXT_COLOR";

	// Attachment - screen capture
	public static final String attachmentFileTypeScreenCapture     = "ATTACHMENT_FILE_TYPE_SCREEN_CAPTURE";
	public static final String attachmentImageCaptureFilename		= "ATTACHMENT_IMAGE_CAPTURE_FILENAME";

	public static final String nobrainpanelCheckingForUpdates		= "NOBRAINPANEL_CHECKING_FOR_UPDATES";

	// Events
	public static final String moreEventsMessage                    = "MORE_EVENTS_MESSAGE";
	public static final String moreEventMessage                     = "MORE_EVENT_MESSAGE";
	public static final String moreMessage                     	  = "MORE_MESSAGE";
	public static final String eventMessage				  = "EVENT_MESSAGE";
	public static final String eventsMessage			  = "EVENTS_MESSAGE";

	public static final String linkToParentText                    = "LINK_TO_PARENT_TEXT";

	// Export
	public static final String sourceThoughtsText					= "SOURCE_THOUGHTS_TEXT";
	public static final String selectedThoughtsText					= "SELECTED_THOUGHTS_TEXT";
	public static final String includeForgottenThoughtsText 		= "INCLUDE_FORGOTTEN_THOUGHTS_TEXT";
	public static final String saveThoughtsIntoFilesText			= "SAVE_THOUGHTS_INTO_FILES_TEXT";
	public static final String folderStructureText					= "FOLDER_STRUCTURE_TEXT";
	public static final String hierarchicalText						= "HIERARCHICAL_TEXT";
	public static final String flatText								= "FLAT_TEXT";
	public static final String destinationText						= "DESTINATION_TEXT";
	public static final String okText								= "OK_TEXT";
	public static final String cancelText							= "CANCEL_TEXT";

	public static final String preferenceDialogWanderShowGhost		= "PREFERENCE_DIALOG_WANDER_SHOW_GHOST";

	// Plex
	public static final String normalPlexSetupText					= "NORMAL_PLEX_SETUP_TEXT";
	public static final String distantThoughtSizeText				= "DISTANT_THOUGHT_SIZE_TEXT";
	public static final String normalDistanceBetweenActiveText= "NORMAL_DISTANCE_BETWEEN_ACTIVE_TEXT";
	public static final String normalDistanceBetweenOthersText= "NORMAL_DISTANCE_BETWEEN_OTHERS_TEXT";
	public static final String normalParentChildRatio= "NORMAL_PARENT_CHILD_RATIO";
	public static final String outlinePlexSetupText					= "OUTLINE_PLEX_SETUP_TEXT";
	public static final String outlineDistanceBetweenActiveText= "OUTLINE_DISTANCE_BETWEEN_ACTIVE_TEXT";
	public static final String outlineDistanceBetweenOthersText= "OUTLINE_DISTANCE_BETWEEN_OTHERS_TEXT";
	public static final String nearText								= "NEAR_TEXT";
	public static final String farText								= "FAR_TEXT";

	// Screen saver
	public static final String selectBrainText						= "SELECT_BRAIN_TEXT";
	public static final String enablePersonalbrainScreenSaverText	= "ENABLE_PERSONALBRAIN_SCREEN_SAVER_TEXT";
	public static final String setupScreenSaverText					= "SETUP_SCREEN_SAVER_TEXT";
	public static final String filefolderIsTooLongOrDeepText		= "FILEFOLDER_IS_TOO_LONG_OR_DEEP_TEXT";

	public static final String noScreensaverSpecifiedText			= "NO_SCREENSAVER_SPECIFIED_TEXT";

	public static final String eventRemovePreviousTitle			    = "EVENT_REMOVE_PREVIOUS_TITLE";
	public static final String eventRemovePreviousMessage			= "EVENT_REMOVE_PREVIOUS_MESSAGE";

	public static final String pbScreensaverCannotInstallText		= "PB_SCREENSAVER_CANNOT_INSTALL_TEXT";

	public static final String onlyBrainFileIsAcceptedText 			= "ONLY_BRAIN_FILE_IS_ACCEPTED_TEXT";

	// Accelerators
	public static final String theAcceleratorHasBeenTakenBy			= "THE_ACCELERATOR_HAS_BEEN_TAKEN_BY";
	public static final String theAcceleratorHasBeenRemoved			= "THE_ACCELERATOR_HAS_BEEN_REMOVED";
	public static final String singleCharNotRecommended			    = "SINGLE_CHAR_NOT_RECOMMENDED";
	public static final String resetAcceleratorsToDefault		    = "RESET_ACCELERATORS_TO_DEFAULT";
	public static final String exportAccelerators		    		= "EXPORT_ACCELERATORS";
	public static final String askWhetherToOverwriteExistingFile	= "ASK_WHETHER_TO_OVERWRITE_EXISTING_FILE";
	public static final String importAccelerators		    		= "IMPORT_ACCELERATORS";
	public static final String onlyCsvFileIsAccepted		    	= "ONLY_CSV_FILE_IS_ACCEPTED";

	public static final String selectText		    	= "SELECT_TEXT";
	public static final String clearAccelerators		    	= "CLEAR_ACCELERATORS";
	public static final String navigateUp		    	= "NAVIGATE_UP";
	public static final String navigateDown		    	= "NAVIGATE_DOWN";
	public static final String navigateLeft		    	= "NAVIGATE_LEFT";
	public static final String navigateRight		    	= "NAVIGATE_RIGHT";
	public static final String expandCollapseThought		    	= "EXPAND_COLLAPSE_THOUGHT";
	public static final String forgetDeleteThought		    	= "FORGET_DELETE_THOUGHT";

	public static final String theAcceleratorIsUnchangeable		    	= "THE_ACCELERATOR_IS_UNCHANGEABLE";
	public static final String acceleratorsAreInUserFolder		    	= "ACCELERATORS_ARE_IN_USER_FOLDER";

	public static final String toolbarText		    	= "TOOLBAR_TEXT";
	public static final String customText		    	= "CUSTOM_TEXT";
	public static final String defaultText		    	= "DEFAULT_TEXT";

	// Mac main menu
	public static final String aboutCurrentEdition					= "ABOUT_CURRENT_EDITION";
	public static final String focusSearch		    	= "FOCUS_SEARCH";
	public static final String focusNotes		    	= "FOCUS_NOTES";
	public static final String addChild		    	= "ADD_CHILD";
	public static final String personalBrainHotKey		    	= "PERSONAL_BRAIN_HOT_KEY";

	// Calendar view
	public static final String calendarViewAddEvent		    	= "CALENDAR_VIEW_ADD_EVENT";
	public static final String calendarViewDeleteEvent		    	= "CALENDAR_VIEW_DELETE_EVENT";

	// Calendar window
	public static final String calendarWindowRepeats		    	= "CALENDAR_WINDOW_REPEATS";
	public static final String calendarWindowRepeatsYearly		    	= "CALENDAR_WINDOW_REPEATS_YEARLY";

	public static final String acceleratorInstructions		    	= "ACCELERATOR_INSTRUCTIONS";

	// **********************************************************
	// *************** Create the singleton ************************

	// Base name of the language resource bundle
	private static final String bundleBaseName = "pblang";

	/**
	 * Read and written only inside the synchronized getInstance, which keeps construction to a
	 * single run.
	 */
	private static UiTextKeys instance = null;

	private ResourceBundle bundle;

	/**
	 * Construction does file I/O in the lang folder before the bundle loads, so the first
	 * getInstance call pays that cost.
	 */
	private UiTextKeys() {
		// Convert language files from UTF-8 (if any) to ASCII
		convertLanguageFiles();

		// The locale is captured before the Turkish switch at the end, so the bundle is chosen for
		// the original locale.
		Locale defLocale = Locale.getDefault();
		
		// This runs after the conversion, so a .properties file freshly written from a
		// .utf-8.properties file is the one found. It throws MissingResourceException if no pblang
		// bundle exists at all.
		bundle = ResourceBundle.getBundle(bundleBaseName, defLocale);

		// Write out extra Locale information to the console
		String country = defLocale.getDisplayCountry();
		String language = defLocale.getDisplayLanguage();
		String variant = defLocale.getDisplayVariant();
		// Each part is added only when non-empty, and "; " goes in only between parts, e.g.
		// "Country: Germany; Language: German".
		String localeParms = (country.length() > 0 ? "Country: " + country : "");
		localeParms += (language.length() > 0
				? (localeParms.length() > 0 ? "; " : "") + "Language: " + language : "");
		localeParms += (variant.length() > 0
				? (localeParms.length() > 0 ? "; " : "") + "Variant: " + variant : "");
		System.out.println("Locale: " + defLocale +
				(localeParms.length() > 0 ? " (" + localeParms + ")" : ""));

		// Display which language file was actually loaded
		System.out.println("Language file: " + bundle.getString("LANGUAGE"));

		// Display system default encoding
		System.out.println("Default encoding: " + System.getProperty("file.encoding"));

		// Turkish locales switch the default locale to English
		if (defLocale.toString().startsWith("tr_")) {
			// This runs after getBundle, so the bundle already loaded stays Turkish. Only
			// default-locale calls made after this point see English.
			Locale.setDefault(Locale.ENGLISH);
		}
	}

	// Converts every *.utf-8.properties file in the lang folder into an escaped ASCII *.properties file.
	private void convertLanguageFiles() {
		// Looked up relative to the jar location, not the working directory. A missing folder
		// skips conversion entirely.
		File pbLangFolder = new File(App.getJarPath() + "/lang");
		if (pbLangFolder.exists()) {
			File[] files = pbLangFolder.listFiles();
			for (int i=0; i<files.length; i++) {
				String fileName = files[i].getName();
				final String UTF8_EXT = ".utf-8.properties";
				// The suffix match ignores case, and the name is cut by suffix length. For example
				// "pblang_de.utf-8.properties" becomes "pblang_de.properties".
				if (fileName.toLowerCase().endsWith(UTF8_EXT)) {
					try {
						BufferedReader utf8Reader = new BufferedReader(new InputStreamReader(new FileInputStream(files[i]), "UTF-8"));
						StringBuffer sbuf = new StringBuffer();
						char[] buf = new char[10240];
						int count = 0;
						// read returns -1 at end of file. It never returns 0 for a non-empty
						// buffer, so the loop ends only at end of file.
						while ((count = utf8Reader.read(buf)) > 0) {
							sbuf.append(buf, 0, count);
						}
						utf8Reader.close();
						// After escaping, only ASCII remains, which is why the US-ASCII writer
						// below can hold every character.
						String unicodeText = escapeUnicode(sbuf.toString());
						// Remove .utf-8 from file name and add .properties
						String newFileName = fileName.substring(0, fileName.length() - UTF8_EXT.length()) + ".properties";
						File unicodeFile = new File(pbLangFolder, newFileName);
						// An existing converted file is replaced on every start, so hand edits to
						// the plain .properties copy are lost whenever a .utf-8 source sits beside
						// it.
						if (unicodeFile.exists()) unicodeFile.delete();
						BufferedWriter unicodeWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(unicodeFile), "US-ASCII"));
						unicodeWriter.write(unicodeText);
						unicodeWriter.close();
					} catch (IOException e) {
						// A failure affects only this file. The loop goes on with the rest, and
						// the bundle then uses whatever .properties file is already on disk.
						e.printStackTrace();
					}
				}
			}
		}
	}

	// Escapes every non-ASCII character of a String as a four-digit Java unicode escape.
	public static String escapeUnicode(String str) {
        // This is only an initial capacity. Each escaped character grows from one char to six.
        StringBuffer strBuilder = new StringBuffer(str.length() * 2);
		for (int i = 0; i < str.length(); i++) {
			char utf16Char = str.charAt(i);
			// Remove any Byte Order Marks (BOMs)
			if (i == 0 && utf16Char > 127) {
				// Only index 0 is checked. Any character above 127 there is dropped, whether or
				// not it is a byte order mark.
				continue;
			}
				
			if (utf16Char > 127) {
				int ASCIIint = utf16Char;
				strBuilder.append("\\u");

				String hex = Integer.toString(ASCIIint, 16);
				if (hex.length() == 2) {
					hex = "00" + hex;
				} else if (hex.length() == 3) {
					hex = "0" + hex;
				}
				strBuilder.append(hex);
			} else {
				strBuilder.append(utf16Char);
			}
		}
        return strBuilder.toString();
    }

	/**
	 * Lazily creates the one instance. Synchronized so that concurrent first calls do not run the
	 * file conversion twice.
	 */
	public static synchronized UiTextKeys getInstance() {
		if (instance == null) {
			instance = new UiTextKeys();
		}

		return instance;
	}

	/**
	 * Returns the display text with its mnemonic marker removed. Returns null for a missing key or
	 * for a value that is empty or only whitespace, so callers must handle null.
	 */
	public String getLabel(String key) {
		String value = null;
		try {
			value = bundle.getString(key);
		} catch (MissingResourceException mre) {
			System.err.println("Attempted to load missing resource. Message: " + mre.getMessage());
		}
		
		if (value == null || value.trim().length() == 0) {
			return null;
		}

		// Strip the mnemonic marker '&' unless the text contains an "&amp;" entity
		int posOfMnenomic = -1;
		// Only the first '&' is removed, e.g. "&File" gives "File". If "&amp;" appears anywhere in
		// the value, nothing is stripped at all.
		if ((posOfMnenomic = value.indexOf('&')) >= 0 
				&& value.indexOf("&amp;") < 0) {
			return value.substring(0, posOfMnenomic) 
					+ value.substring(posOfMnenomic + 1);
		} else {
			return value;
		}
	}

	/**
	 * Returns the character just after the first '&', or 0 when there is none. Unlike getLabel, a
	 * missing key throws MissingResourceException instead of returning null. A value ending in '&'
	 * makes charAt throw.
	 */
	public int getMnemonicChar(String key) {
		String value = bundle.getString(key);
		// The returned index is -1 when there is no '&', so adding 1 turns "none" into 0 for the
		// check below.
		int posOfMnenomic = getMnemonicIndex(key) + 1;
		if (posOfMnenomic <= 0) {
			return 0;
		} else {
			return value.charAt(posOfMnenomic);
		}
	}

	/**
	 * Index of the first '&' in the raw value. Because removing the '&' shifts the next character
	 * into its place, this is also where the mnemonic sits in the getLabel text. For "&File" the
	 * index is 0, and the label "File" has 'F' at 0. Returns -1 when there is no '&'. A missing
	 * key throws MissingResourceException.
	 */
	public int getMnemonicIndex(String key) {
		String value = bundle.getString(key);
		return value.indexOf('&');
	}

	public String replaceText(String text, String searchText, String replacement) {
		// Any null argument returns text unchanged, including a null text.
		if (text == null || searchText == null || replacement == null) {
			return text;
		}

    	// Replaces every occurrence, not only the first. An empty searchText leaves text
    	// unchanged.
    	return StringUtils.replace(text, searchText, replacement);
    }
}
