/*
 * Builds and rebuilds the application's Swing menus and popups (File, Edit, Thought, View,
 * Options, Window, Help, link, attachment and the blank-area popups) from localized labels and the
 * current state of the open brain, the selection, the clipboard, the license and the platform.
 * Each entry is a BrainAction carrying a label, a description, a numeric code and usually its
 * label key. Each builder empties its target before filling it, so it can run again whenever that
 * state changes. All members are static and share the main frame and label source stored by init,
 * which must run before any builder. buildThoughtMenu and buildAttachmentMenu record the thought
 * and panel a popup refers to in static fields that the getters hand back later.
 */
package com.evnorex.personal.view.actions;

import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.core.cache.registry.SpellingRegistry;
import com.evnorex.bfc.view.Plex;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.personal.accelerator.PasteSupport;
import com.evnorex.personal.accelerator.license.EditionInfo;
import com.evnorex.personal.accelerator.license.LicenseState;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.ThoughtXmlPasteParser;
import com.evnorex.personal.model.phoenix.AttachmentActions;
import com.evnorex.personal.model.phoenix.BrainHtmlExporter;
import com.evnorex.personal.model.phoenix.LinkProperties;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.ThoughtFilter;
import com.evnorex.personal.model.phoenix.ThoughtProperties;
import com.evnorex.personal.model.phoenix.undoredo.RedoManager;
import com.evnorex.personal.model.phoenix.undoredo.UndoManager;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.os.windows.WindowsOSHelper;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.PhoenixThoughtRepProperties;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.attachment2.AttachmentPanel;
import com.evnorex.personal.view.brainviews.BrainViewManager;
import com.evnorex.personal.view.Tag;
import com.evnorex.personal.view.tags.menu.actions.ConvertThoughtToTagAction;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Holds no per-instance state; every builder reads and writes the static fields below, so the
 * menus reflect whatever those fields held at the last build.
 */
public class MenuBuilder {
	/**
	 * Set by init and dereferenced by almost every builder through mainMenuBar, so any builder
	 * called before init fails on its first access.
	 */
	protected static MainFrame mainWindow = null;
	/**
	 * Supplies every label, description, mnemonic and placeholder replacement used below; also set
	 * by init.
	 */
	protected static UiTextKeys uiText = null;
	/**
	 * The thought the most recent thought or attachment popup was built for. buildThoughtMenu and
	 * buildAttachmentMenu set it, buildMainPopupMenu and buildViewPopupMenu reset it to null,
	 * setContextThought overwrites it, and getSelectedAttachmentPath reads it, so its value
	 * depends on which popup was built last.
	 */
	protected static Thought contextThought = null;
	/**
	 * The attachment panel whose selection the last attachment popup was built from; only
	 * buildAttachmentMenu assigns it.
	 */
	protected static AttachmentPanel attachmentView = null;
	protected static File selectedFile = null;
	protected static String selectedTextA = null;
	protected static String selectedTextB = null;

	/**
	 * Constants representing the context.
	 */
	public static final int CONTEXT_NONE = 0;
	/**
	 * buildThoughtMenu compares its context only against CONTEXT_NONE; any other value, including
	 * the 1 passed by showKeyNavigatedPopup, adds the copy and duplicate entries.
	 */
	public static final int CONTEXT_FILE = 1;
	public static final int CONTEXT_VIEW = 2;
	public static final int CONTEXT_WINDOW = 3;
	public static final int CONTEXT_HELP = 4;
	public static final int CONTEXT_OPTIONS = 5;

	/**
	 * Call this before using!
	 * 
	 * @param mainFrame
	 *            The main frame of the app
	 */
	public static void init(MainFrame mainFrame){
		// The order matters: mainWindow and uiText must be stored before the three builders run,
		// because each of them reads both fields. The File, Edit, View and Options menus are not
		// built here; they depend on brain state and have their own build calls.
		mainWindow = mainFrame;
		uiText = UiTextKeys.getInstance();
		buildMainPopupMenu();
		buildWindowMenu();
		buildHelpMenu();
	}

	/**
	 * Constructs the File menu.
	 */
	public static void buildFileMenu(){
		// Clearing first lets this method run repeatedly, for example after a brain is opened or
		// closed, without stacking duplicate entries.
		mainWindow.mainMenuBar.fileMenu.removeAll();

		// Each entry follows the same pattern: localized label, no icon, localized description, 0,
		// a numeric code unique to the entry, the main frame and the label key. The
		// openBrainAction variable is reused for the Open entry below.
		BrainAction openBrainAction = new BrainAction(uiText.getLabel("MAINMENU_FILE_NEW_BRAIN_TEXT"), null,
		    uiText.getLabel("MAINMENU_FILE_NEW_BRAIN_DESCRIPTION"), 0, 109,
		    mainWindow, "MAINMENU_FILE_NEW_BRAIN_TEXT");
		mainWindow.mainMenuBar.fileMenu.add(openBrainAction);

		openBrainAction = new BrainAction(uiText.getLabel("MAINMENU_FILE_OPEN_BRAIN_TEXT"), null,
		    uiText.getLabel("MAINMENU_FILE_OPEN_BRAIN_DESCRIPTION"), 0, 110,
		    mainWindow, "MAINMENU_FILE_OPEN_BRAIN_TEXT");
		mainWindow.mainMenuBar.fileMenu.add(openBrainAction);

		mainWindow.mainMenuBar.fileMenu.addSeparator();

		BrainAction brnFileAction = new BrainAction(uiText.getLabel("MAINMENU_FILE_IMPORT_BRN_FILE_TEXT"), null,
		    uiText.getLabel("MAINMENU_FILE_IMPORT_BRN_FILE_DESCRIPTION"), 0,
		    108, mainWindow, "MAINMENU_FILE_IMPORT_BRN_FILE_TEXT");
		mainWindow.mainMenuBar.fileMenu.add(brnFileAction);

		BrainAction renameBrainAction = new BrainAction(uiText.getLabel("MAINMENU_FILE_RENAME_BRAIN_TEXT"),
		    null, uiText.getLabel("MAINMENU_FILE_RENAME_BRAIN_DESCRIPTION"), 0,
		    111, mainWindow, "MAINMENU_FILE_RENAME_BRAIN_TEXT");
		// Rename, zip, close and most entries further down are added but disabled when
		// getCurrentBrainPath() is null, so the menu keeps the same layout whether or not a brain
		// is open.
		if (mainWindow.getCurrentBrainPath() == null)
			renameBrainAction.setEnabled(false);
		mainWindow.mainMenuBar.fileMenu.add(renameBrainAction);

		BrainAction createBrainZip = new BrainAction(uiText.getLabel("MAINMENU_FILE_CREATE_BRAINZIP_TEXT"),
		    null, uiText.getLabel("MAINMENU_FILE_CREATE_BRAINZIP_DESCRIPTION"), 0,
		    120, mainWindow, "MAINMENU_FILE_CREATE_BRAINZIP_TEXT");
		if (mainWindow.getCurrentBrainPath() == null)
			createBrainZip.setEnabled(false);
		mainWindow.mainMenuBar.fileMenu.add(createBrainZip);

		BrainAction closeBrainAction = new BrainAction(uiText.getLabel("MAINMENU_FILE_CLOSE_BRAIN_TEXT"),
		    null, uiText.getLabel("MAINMENU_FILE_CLOSE_BRAIN_DESCRIPTION"), 0,
		    112, mainWindow, "MAINMENU_FILE_CLOSE_BRAIN_TEXT");
		if (mainWindow.getCurrentBrainPath() == null)
			closeBrainAction.setEnabled(false);
		mainWindow.mainMenuBar.fileMenu.add(closeBrainAction);

		mainWindow.mainMenuBar.fileMenu.addSeparator();

		// Print and print setup are built through the BrainAction.createAction factory, whose
		// extra leading argument (1 here, 2 below) is passed exactly as given.
		BrainAction printAction = BrainAction.createAction(1,
		    uiText.getLabel("MAINMENU_FILE_PRINT_TEXT"), null,
		    uiText.getLabel("MAINMENU_FILE_PRINT_DESCRIPTION"), 0, 106,
		    mainWindow, "MAINMENU_FILE_PRINT_TEXT");
		if (mainWindow.getCurrentBrainPath() == null)
			printAction.setEnabled(false);
		mainWindow.mainMenuBar.fileMenu.add(printAction);

		BrainAction printSetup = BrainAction.createAction(2,
		    uiText.getLabel("MAINMENU_FILE_PRINT_SETUP_TEXT"), null,
		    uiText.getLabel("MAINMENU_FILE_PRINT_SETUP_DESCRIPTION"), 0,
		    107, mainWindow, "MAINMENU_FILE_PRINT_SETUP_TEXT");
		if (mainWindow.getCurrentBrainPath() == null)
			printSetup.setEnabled(false);
		mainWindow.mainMenuBar.fileMenu.add(printSetup);

		// Import
		mainWindow.mainMenuBar.fileMenu.addSeparator();
		JMenu importMenu = new JMenu(uiText.getLabel("MAINMENU_FILE_IMPORT_TEXT"));
		// The submenu mnemonic comes from the same label key as its text, so translations keep the
		// two in step.
		importMenu.setMnemonic(uiText.getMnemonicChar("MAINMENU_FILE_IMPORT_TEXT"));

		// -- import folder
		if (!AttachmentActions.isImportInProgress()) {
			// Reached only when no import is running; while one is, the else branch replaces all
			// import sources with a single cancel entry, so no second import can be chosen from
			// this submenu.
			BrainAction impCatsAction = BrainAction.createAction(2,
			    uiText.getLabel("MAINMENU_FILE_IMPORT_FOLDER_TEXT"), null,
			    uiText.getLabel("MAINMENU_FILE_IMPORT_FOLDER_DESCRIPTION"), 0,
			    119, mainWindow, "MAINMENU_FILE_IMPORT_FOLDER_TEXT");
			if (mainWindow.getCurrentBrainPath() == null)
				impCatsAction.setEnabled(false);
			importMenu.add(impCatsAction);

			// -- import internet explorer favorites (windows only)
			if (OperatingSystem.isWindows()) {
				// The favorites entry is listed only on Windows and only when the directory
				// reported by WindowsOSHelper exists on disk.
				File file = new File(WindowsOSHelper.getFavoritesDirectory());
				if (file != null && file.exists()) {
					impCatsAction = new BrainAction(uiText.getLabel("MAINMENU_FILE_IMPORT_IE_FAVORITES_TEXT"), null,
					    uiText.getLabel("MAINMENU_FILE_IMPORT_IE_FAVORITES_DESCRIPTION"), 0,
					    117, mainWindow,
					    "MAINMENU_FILE_IMPORT_IE_FAVORITES_TEXT");
					if (mainWindow.getCurrentBrainPath() == null)
						impCatsAction.setEnabled(false);
					importMenu.add(impCatsAction);
				}
			}
			// -- import firefox bookmarks
			File file = AttachmentActions.getFirefoxBookmarksDir();
			// The bookmarks entry depends on the directory AttachmentActions reports; a null
			// result or a missing directory hides it on every platform.
			if (file != null && file.exists()) {
				impCatsAction = new BrainAction(
				    uiText.getLabel("MAINMENU_FILE_IMPORT_FIREFOX_BOOKMARKS_TEXT"),
				    null,
				    uiText.getLabel("MAINMENU_FILE_IMPORT_FIREFOX_BOOKMARKS_DESCRIPTION"),
				    0,
				    118,
				    mainWindow,
				    "MAINMENU_FILE_IMPORT_FIREFOX_BOOKMARKS_TEXT");
				if (mainWindow.getCurrentBrainPath() == null)
					impCatsAction.setEnabled(false);
				importMenu.add(impCatsAction);
			}

			// Import a Personal Brain XML File
			impCatsAction = new BrainAction(uiText.getLabel("MAINMENU_FILE_IMPORT_PB_XML_FILE_TEXT"), null,
			    uiText.getLabel("MAINMENU_FILE_IMPORT_PB_XML_FILE_DESCRIPTION"), 0,
			    132, mainWindow,
			    "MAINMENU_FILE_IMPORT_PB_XML_FILE_TEXT");
			if (mainWindow.getCurrentBrainPath() == null)
				impCatsAction.setEnabled(false);
			importMenu.add(impCatsAction);

			// -- import word document
			impCatsAction = new BrainAction(uiText.getLabel("MAINMENU_FILE_IMPORT_WORD_TEXT"), null,
			    uiText.getLabel("MAINMENU_FILE_IMPORT_WORD_DESCRIPTION"), 0,
			    129, mainWindow, "MAINMENU_FILE_IMPORT_WORD_TEXT");
			if (mainWindow.getCurrentBrainPath() == null)
				impCatsAction.setEnabled(false);
			importMenu.add(impCatsAction);

			// mind manager import
			impCatsAction = new BrainAction(
			    uiText.getLabel("MAINMENU_FILE_IMPORT_MINDMANAGER_XML_TEXT"),
			    null,
			    uiText.getLabel("MAINMENU_FILE_IMPORT_MINDMANAGER_XML_DESCRIPTION"),
			    0,
			    125,
			    mainWindow,
			    "MAINMENU_FILE_IMPORT_MINDMANAGER_XML_TEXT");
			if (mainWindow.getCurrentBrainPath() == null)
				impCatsAction.setEnabled(false);
			importMenu.add(impCatsAction);

			// opml import
			impCatsAction = new BrainAction(uiText.getLabel("MAINMENU_FILE_IMPORT_OPML_XML_TEXT"), null,
			    uiText.getLabel("MAINMENU_FILE_IMPORT_OPML_XML_DESCRIPTION"), 0,
			    127, mainWindow, "MAINMENU_FILE_IMPORT_OPML_XML_TEXT");
			if (mainWindow.getCurrentBrainPath() == null)
				impCatsAction.setEnabled(false);
			importMenu.add(impCatsAction);

			// free mind import
			impCatsAction = new BrainAction(
			    uiText.getLabel("MAINMENU_FILE_IMPORT_FREEMIND_XML_TEXT"),
			    null,
			    uiText.getLabel("MAINMENU_FILE_IMPORT_FREEMIND_XML_DESCRIPTION"),
			    0,
			    128,
			    mainWindow,
			    "MAINMENU_FILE_IMPORT_FREEMIND_XML_TEXT");
			if (mainWindow.getCurrentBrainPath() == null)
				impCatsAction.setEnabled(false);
			importMenu.add(impCatsAction);

			// OWL import
			impCatsAction = new BrainAction(uiText.getLabel("MAINMENU_FILE_IMPORT_OWL_TEXT"), null,
			    uiText.getLabel("MAINMENU_FILE_IMPORT_OWL_DESCRIPTION"), 0,
			    130, mainWindow, "MAINMENU_FILE_IMPORT_OWL_TEXT");
			if (mainWindow.getCurrentBrainPath() == null)
				impCatsAction.setEnabled(false);
			importMenu.add(impCatsAction);
		} else {
			// While an import is in progress this cancel entry is the submenu's only content, and
			// it stays enabled even when no brain is open.
			BrainAction impCatsAction = new BrainAction(uiText.getLabel("MAINMENU_FILE_IMPORT_CANCEL_IMPORT"), null,
					uiText.getLabel("MAINMENU_FILE_IMPORT_CANCEL_IMPORT_DESCRIPTION"), 0,
					105, mainWindow,
					"MAINMENU_FILE_IMPORT_CANCEL_IMPORT");
			importMenu.add(impCatsAction);
		}

		// The import submenu is always attached; only its contents change with the import state.
		mainWindow.mainMenuBar.fileMenu.add(importMenu);

		// Export
		JMenu exportMenu = new JMenu(uiText.getLabel("MAINMENU_FILE_EXPORT_TEXT"));
		exportMenu.setMnemonic(uiText.getMnemonicChar("MAINMENU_FILE_EXPORT_TEXT"));

		// While an HTML export runs, a cancel entry and a separator head the submenu, and the four
		// export entries below are disabled by the same isExporting() test, so none of them can be
		// chosen until it finishes.
		if (BrainHtmlExporter.isExporting()) {
			BrainAction cancelExport = new BrainAction(
					uiText.getLabel("MAINMENU_FILE_EXPORT_CANCEL_EXPORT_TEXT"),
					null,
					uiText.getLabel("MAINMENU_FILE_EXPORT_CANCEL_EXPORT_DESCRIPTION"),
					0,
					104,
					mainWindow,
					"MAINMENU_FILE_EXPORT_CANCEL_EXPORT_TEXT");
			exportMenu.add(cancelExport);
			exportMenu.addSeparator();
		}

		BrainAction exportPBXML = BrainAction.createAction(2,
		    uiText.getLabel("MAINMENU_FILE_EXPORT_XML_TEXT"), null,
		    uiText.getLabel("MAINMENU_FILE_EXPORT_XML_DESCRIPTION"), 0,
		    102, mainWindow, "MAINMENU_FILE_EXPORT_XML_TEXT");
		if ((mainWindow.getCurrentBrainPath() == null) || BrainHtmlExporter.isExporting()) {
			exportPBXML.setEnabled(false);
		}
		exportMenu.add(exportPBXML);

		BrainAction htmlExport = BrainAction.createAction(2,
		    uiText.getLabel("MAINMENU_FILE_EXPORT_HTML_TEXT"), null,
		    uiText.getLabel("MAINMENU_FILE_EXPORT_HTML_DESCRIPTION"), 0,
		    101, mainWindow, "MAINMENU_FILE_EXPORT_HTML_TEXT");
		if ((mainWindow.getCurrentBrainPath() == null) || BrainHtmlExporter.isExporting()) {
			htmlExport.setEnabled(false);
		}
		exportMenu.add(htmlExport);

		BrainAction exportEvernoteXML = BrainAction.createAction(2,
		    uiText.getLabel("MAINMENU_FILE_EXPORT_PB_XML_TEXT"), null,
		    uiText.getLabel("MAINMENU_FILE_EXPORT_PB_XML_DESCRIPTION"), 0,
		    133, mainWindow, "MAINMENU_FILE_EXPORT_PB_XML_TEXT");
		if ((mainWindow.getCurrentBrainPath() == null) || BrainHtmlExporter.isExporting()) {
			exportEvernoteXML.setEnabled(false);
		}
		exportMenu.add(exportEvernoteXML);

		BrainAction exportBrainZip = BrainAction.createAction(2,
		    uiText.getLabel("MAINMENU_FILE_EXPORT_PBA_TEXT"), null,
		    uiText.getLabel("MAINMENU_FILE_EXPORT_PBA_DESCRIPTION"), 0,
		    103, mainWindow, "MAINMENU_FILE_EXPORT_PBA_TEXT");
		if ((mainWindow.getCurrentBrainPath() == null) || BrainHtmlExporter.isExporting()) {
			exportBrainZip.setEnabled(false);
		}
		exportMenu.add(exportBrainZip);

		mainWindow.mainMenuBar.fileMenu.add(exportMenu);
		mainWindow.mainMenuBar.fileMenu.addSeparator();

		// -- export all thought folders
		BrainAction exportFoldersAction = BrainAction.createAction(2,
		    uiText.getLabel("MAINMENU_FILE_EXPORT_FOLDERS_TEXT"), null,
		    uiText.getLabel("MAINMENU_FILE_EXPORT_FOLDERS_DESCRIPTION"), 0,
		    425, mainWindow, "MAINMENU_FILE_EXPORT_FOLDERS_TEXT");
		// Added after exportMenu was already placed in the File menu; because the same JMenu
		// object is referenced, the entry still appears at the end of the Export submenu. Unlike
		// its siblings it is never disabled.
		exportMenu.add(exportFoldersAction);

		// Utilities
		JMenu utilMenu = new JMenu(uiText.getLabel("MAINMENU_FILE_UTILITIES_TEXT"));
		utilMenu.setMnemonic(uiText.getMnemonicChar("MAINMENU_FILE_UTILITIES_TEXT"));

		BrainAction statisticsAction = new BrainAction(
		    uiText.getLabel("MAINMENU_FILE_UTILITIES_STATISTICS_TEXT"),
		    null,
		    uiText.getLabel("MAINMENU_FILE_UTILITIES_STATISTICS_DESCRIPTION"),
		    0,
		    113,
		    mainWindow,
		    "MAINMENU_FILE_UTILITIES_STATISTICS_TEXT");
		if (mainWindow.getCurrentBrainPath() == null)
			statisticsAction.setEnabled(false);
		utilMenu.add(statisticsAction);

		// Extra utilities appear only when App.isSpecialUser() is true; statisticsAction is reused
		// as a plain holder for those entries.
		if (App.isSpecialUser()) {
			statisticsAction = new BrainAction(
			    uiText.getLabel("MAINMENU_FILE_UTILITIES_MAIN_THOUGHTS_TEXT"),
			    null,
			    uiText.getLabel("MAINMENU_FILE_UTILITIES_MAIN_THOUGHTS_DESCRIPTION"),
			    0,
			    134,
			    mainWindow,
			    "MAINMENU_FILE_UTILITIES_MAIN_THOUGHTS_TEXT");
			if (mainWindow.getCurrentBrainPath() == null)
				statisticsAction.setEnabled(false);
			utilMenu.add(statisticsAction);
		}

		// -- rebuild brain guid
		BrainAction rebuildBrainGUIDAction = new BrainAction(
		    uiText.getLabel("MAINMENU_FILE_UTILITIES_NEW_BRAIN_GUID_TEXT"),
		    null,
		    uiText.getLabel("MAINMENU_FILE_UTILITIES_NEW_BRAIN_GUID_DESCRIPTION"),
		    0,
		    135,
		    mainWindow,
		    "MAINMENU_FILE_UTILITIES_NEW_BRAIN_GUID_TEXT");
		if (mainWindow.getCurrentBrainPath() == null)
			rebuildBrainGUIDAction.setEnabled(false);
		utilMenu.add(rebuildBrainGUIDAction);

		// Separator...
		utilMenu.addSeparator();

		if (App.isSpecialUser()) {
			statisticsAction = new BrainAction(uiText.getLabel("MAINMENU_FILE_UTILITIES_VERIFY_TEXT"), null,
					uiText.getLabel("MAINMENU_FILE_UTILITIES_VERIFY_DESCRIPTION"), 0,
					124, mainWindow,
					"MAINMENU_FILE_UTILITIES_VERIFY_TEXT");
			if (mainWindow.getCurrentBrainPath() == null)
				statisticsAction.setEnabled(false);
			utilMenu.add(statisticsAction);
		}

		// -- rebuild database
		BrainAction rebuilDatabaseAction = new BrainAction(
		    uiText.getLabel("MAINMENU_FILE_UTILITIES_REBUILD_DATABASE_TEXT"),
		    null,
		    uiText.getLabel("MAINMENU_FILE_UTILITIES_REBUILD_DATABASE_DESCRIPTION"),
		    0,
		    123,
		    mainWindow,
		    "MAINMENU_FILE_UTILITIES_REBUILD_DATABASE_TEXT");
		if (mainWindow.getCurrentBrainPath() == null)
			rebuilDatabaseAction.setEnabled(false);
		utilMenu.add(rebuilDatabaseAction);

		// -- update web pages index
		BrainAction rebuildDatabaseUrlAction = new BrainAction(
		    uiText.getLabel("MAINMENU_FILE_UTILITIES_UPDATE_WEB_PAGES_INDEX_TEXT"),
		    null,
		    uiText.getLabel("MAINMENU_FILE_UTILITIES_UPDATE_WEB_PAGES_INDEX_DESCRIPTION"),
		    0,
		    115,
		    mainWindow,
		    "MAINMENU_FILE_UTILITIES_UPDATE_WEB_PAGES_INDEX_TEXT");
		if (mainWindow.getCurrentBrainPath() == null)
			rebuildDatabaseUrlAction.setEnabled(false);
		utilMenu.add(rebuildDatabaseUrlAction);

		BrainAction rebuiltInstantSearchIndexAction = new BrainAction(
		    uiText.getLabel("MAINMENU_FILE_UTILITIES_REBUILD_INSTANT_SEARCH_INDEX_TEXT"),
		    null,
		    uiText.getLabel("MAINMENU_FILE_UTILITIES_REBUILD_INSTANT_SEARCH_INDEX_DESCRIPTION"),
		    0,
		    131,
		    mainWindow,
		    "MAINMENU_FILE_UTILITIES_REBUILD_INSTANT_SEARCH_INDEX_TEXT");
		if (mainWindow.getCurrentBrainPath() == null)
			rebuiltInstantSearchIndexAction.setEnabled(false);
		utilMenu.add(rebuiltInstantSearchIndexAction);

		// -- rebuild search indexes
		BrainAction rebuildSearchIndexAction = new BrainAction(
		    uiText.getLabel("MAINMENU_FILE_UTILITIES_REBUILD_SEARCH_INDEX_TEXT"),
		    null,
		    uiText.getLabel("MAINMENU_FILE_UTILITIES_REBUILD_SEARCH_INDEX_DESCRIPTION"),
		    0,
		    114,
		    mainWindow,
		    "MAINMENU_FILE_UTILITIES_REBUILD_SEARCH_INDEX_TEXT");
		if (mainWindow.getCurrentBrainPath() == null)
			rebuildSearchIndexAction.setEnabled(false);
		utilMenu.add(rebuildSearchIndexAction);

		// -- rebuild icon cache
		BrainAction rebuildIconCache = new BrainAction(
		    uiText.getLabel("MAINMENU_FILE_UTILITIES_REBUILD_ICON_CACHE_TEXT"),
		    null,
		    uiText.getLabel("MAINMENU_FILE_UTILITIES_REBUILD_ICON_CACHE_DESCRIPTION"),
		    0,
		    116,
		    mainWindow,
		    "MAINMENU_FILE_UTILITIES_REBUILD_ICON_CACHE_TEXT");
		if (mainWindow.getCurrentBrainPath() == null)
			rebuildIconCache.setEnabled(false);
		utilMenu.add(rebuildIconCache);

		// clear thought activations
		BrainAction clearActivatedItemsAction = new BrainAction(
		    uiText.getLabel("MAINMENU_FILE_UTILITIES_CLEAR_THOUGHT_ACTIVATIONS_TEXT"),
		    null,
		    uiText.getLabel("MAINMENU_FILE_UTILITIES_CLEAR_THOUGHT_ACTIVATIONS_DESCRIPTION"),
		    0,
		    121,
		    mainWindow,
		    "MAINMENU_FILE_UTILITIES_CLEAR_THOUGHT_ACTIVATIONS_TEXT");
		if (mainWindow.getCurrentBrainPath() == null)
			clearActivatedItemsAction.setEnabled(false);
		utilMenu.add(clearActivatedItemsAction);

		// Replace attachment locations
		BrainAction replaceattachmentLocations = new BrainAction(
				uiText.getLabel("MAINMENU_FILE_UTILITIES_REPLACE_ATTACHMENT_LOCATIONS_TEXT"),
				null,
				uiText.getLabel("MAINMENU_FILE_UTILITIES_REPLACE_ATTACHMENT_LOCATIONS_DESCRIPTION"),
				0,
				126,
				mainWindow,
				"MAINMENU_FILE_UTILITIES_REPLACE_ATTACHMENT_LOCATIONS_TEXT");
		if (mainWindow.getCurrentBrainPath() == null)
			replaceattachmentLocations.setEnabled(false);
		utilMenu.add(replaceattachmentLocations);

		mainWindow.mainMenuBar.fileMenu.add(utilMenu);

		// Recent brains, listed until the first empty path
		String brainPath = null;
		// Recent brains: i counts up from 0 and the loop stops at the first null or empty path
		// from userSettings, so an empty slot ends the list even if later slots hold paths.
		int i = 0;
		while (true) {
			brainPath = MainFrame.userSettings.getRecentBrainPath(i);
			if (!StringUtils2.isEmpty(brainPath)) {
				// The separator is inserted only before the first recent entry, so nothing at all
				// is added when the list is empty.
				if (i == 0)
					mainWindow.mainMenuBar.fileMenu.addSeparator();
			} else {
				break;
			}

			// Both separator styles are mapped to the platform separator for display; on a system
			// using "/", the path "a/b\c" is unchanged by the first call and becomes "a/b/c" after
			// the second.
			brainPath = StringUtils2.replace(brainPath, "/", OperatingSystem.fileSeparator);
			brainPath = StringUtils2.replace(brainPath, "\\", OperatingSystem.fileSeparator);
			// The last six characters are cut off before the path is shown, so a 30-character
			// stored path appears as its first 24 characters.
			brainPath = brainPath.substring(0, brainPath.length() - 6);
			// Codes run 150, 151, 152 and so on in list order, so the third recent brain gets 152;
			// this constructor form takes no label key.
			BrainAction openRecentBrain = new BrainAction(brainPath, null,
			    uiText.getLabel("MAINMENU_FILE_OPEN_RECENT_BRAIN_DESCRIPTION"), 0,
			    150 + i, mainWindow);
			mainWindow.mainMenuBar.fileMenu.add(openRecentBrain);
			i++;
		}

		// On Mac the Exit entry and its separator are left out.
		if (!OperatingSystem.isMac()) {
			mainWindow.mainMenuBar.fileMenu.addSeparator();

			BrainAction exitAppAction = new BrainAction(uiText.getLabel("MAINMENU_FILE_EXIT_TEXT"), null,
					uiText.getLabel("MAINMENU_FILE_EXIT_DESCRIPTION"), 0,
					100, mainWindow, "MAINMENU_FILE_EXIT_TEXT");

			mainWindow.mainMenuBar.fileMenu.add(exitAppAction);
		}
	}

	/**
	 * Constructs the Edit menu and/or the edit popup.
	 * 
	 * @param editMenu
	 *            The menu to fill, may be null
	 * @param editPopup
	 *            The popup to fill, may be null
	 * @param keyCode
	 *            The event type that triggered the build
	 */
	public static void buildEditMenu(JMenu editMenu, JPopupMenu editPopup, short keyCode){
		// Either target may be null: addAction and addSeparator skip a null target, so the same
		// sequence fills the menu bar's Edit menu, the popup, or both. A keyCode of 65 changes one
		// choice further down, Forget versus Delete.
		BrainAction editAction = null;

		// Let's start from scratch...
		if (editMenu != null)
			editMenu.removeAll();
		if (editPopup != null)
			editPopup.removeAll();

		// Get the active thought...
		Thought activeThought = null;
		// The active thought is read only when a brain is open; otherwise it stays null and every
		// thought and selection section below is skipped, leaving undo, redo and paste.
		if (App.getMainWindow().getCurrentBrainPath() != null)
			activeThought = App.getMainWindow().getActiveThought();

		// get the undo/redo managers...
		UndoManager undoManager = UndoManager.forMainWindow(App.getMainWindow());
		RedoManager redoManager = RedoManager.forMainWindow(App.getMainWindow());
		// Each undo or redo submenu lists at most ten commands.
		int UNDO_MAX_COUNT = 10;
		int REDO_MAX_COUNT = 10;

		// Let's create the Undo menu item...
		// If there are two or more items to undo, create a sub menu listing up
		// to ten of the commands to undo...
		// Else create simple menu item with simple description.
		String itemLabel = uiText.getLabel("MAINMENU_EDIT_UNDO_TEXT");
		// Without an undo manager a single disabled Undo entry keeps its place in the menu.
		if (undoManager == null) {
			String description = uiText.getLabel("MAINMENU_EDIT_UNDO_DESCRIPTION1");
			editAction = new BrainAction(itemLabel, null, description, 0,
					1000, mainWindow, "MAINMENU_EDIT_UNDO_TEXT");
			editAction.setEnabled(false);
			addAction(editMenu, editPopup, editAction);
		} else {
			int undoCount = undoManager.getUndoCount();
			// Two or more pending commands produce a submenu; zero or one produce a single entry
			// whose enabled state follows canUndo().
			if (undoCount >= 2) {
				// Prepare the sub menu label...
				JMenu subMenu = new JMenu(itemLabel);
				subMenu.setMnemonic(uiText.getMnemonicChar("MAINMENU_EDIT_UNDO_TEXT"));

				// Prepare the sub menu labels...
				Enumeration enumeration = undoManager.getUndoCommands();
				int counter = 0;
				// ++counter is evaluated only while the enumeration still has elements, so with 15
				// commands counter reaches 11 and the loop ends after ten entries; with 3 commands
				// the entries get codes 1000, 1001 and 1002.
				while (enumeration.hasMoreElements() && ++counter <= UNDO_MAX_COUNT) {
					String command = (String) enumeration.nextElement();
					String commandItemLabel = itemLabel + " " + '"' + command + '"';
					String description = uiText.getLabel("MAINMENU_EDIT_UNDO_DESCRIPTION1");
					// The first entry keeps DESCRIPTION1; later entries use DESCRIPTION2 with
					// NUMBER_OF_MODIFICATIONS replaced by the entry's position, for example "3"
					// for the third.
					if (counter > 1) {
						description = uiText.getLabel("MAINMENU_EDIT_UNDO_DESCRIPTION2");
						description = uiText.replaceText(description, "NUMBER_OF_MODIFICATIONS",
								Integer.toString(counter));
					}

					// Create the sub menu item...
					editAction = new BrainAction(commandItemLabel, null, description, 0,
							1000 + counter - 1, mainWindow);
					editAction.setEnabled(true);
					subMenu.add(editAction);
				}

				// Add the sub menu to the edit menu...
				if (editMenu != null)
					editMenu.add(subMenu);
				if (editPopup != null)
					editPopup.add(subMenu);
			} else {
				// Prepare the undo command for the simple menu item...
				String command = undoManager.getLastUndoCommand();
				// A null last command leaves the bare Undo label without a quoted command name.
				if (command != null)
					itemLabel += " " + '"' + command + '"';

				// Prepare the label for the simple menu item...
				String description = uiText.getLabel("MAINMENU_EDIT_UNDO_DESCRIPTION1");

				// Let's create the simple menu item...
				editAction = new BrainAction(itemLabel, null, description, 0,
						1000, mainWindow, "MAINMENU_EDIT_UNDO_TEXT");
				editAction.setEnabled(undoManager.canUndo());
				addAction(editMenu, editPopup, editAction);
			}
		}

		// Let's create the Redo menu item...
		// If there are two or more items to redo, create a sub menu listing up
		// to ten of the commands to redo...
		// Else create simple menu item with simple description.
		itemLabel = uiText.getLabel("MAINMENU_EDIT_REDO_TEXT");
		if (redoManager == null) {
			String description = uiText.getLabel("MAINMENU_EDIT_REDO_DESCRIPTION1");
			editAction = new BrainAction(itemLabel, null, description, 0,
					1010, mainWindow, "MAINMENU_EDIT_REDO_TEXT");
			editAction.setEnabled(false);
			addAction(editMenu, editPopup, editAction);
		} else {
			int redoCount = redoManager.getRedoCount();
			// Redo follows the same rules as undo with codes starting at 1010, so the second redo
			// entry gets 1011; this submenu sets no mnemonic.
			if (redoCount >= 2) {
				// Prepare the sub menu label...
				JMenu subMenu = new JMenu(itemLabel);

				// Prepare the sub menu labels...
				Enumeration enumeration = redoManager.getRedoCommands();
				int counter = 0;
				while (enumeration.hasMoreElements() && ++counter <= REDO_MAX_COUNT) {
					String command = (String) enumeration.nextElement();
					String commandItemLabel = itemLabel + ' ' + '"' + command + '"';
					String description = uiText.getLabel("MAINMENU_EDIT_REDO_DESCRIPTION1");
					if (counter > 1) {
						description = uiText.getLabel("MAINMENU_EDIT_REDO_DESCRIPTION2");
						description = uiText.replaceText(description, "NUMBER_OF_MODIFICATIONS",
								Integer.toString(counter));
					}

					// Create the sub menu item...
					editAction = new BrainAction(commandItemLabel, null, description, 0,
							1010 + counter - 1, mainWindow,
							"MAINMENU_EDIT_REDO_TEXT");
					editAction.setEnabled(true);
					subMenu.add(editAction);
				}

				// Add the sub menu to the edit menu...
				if (editMenu != null)
					editMenu.add(subMenu);
				if (editPopup != null)
					editPopup.add(subMenu);
			} else {
				// Prepare the redo command for the simple menu item...
				String command = redoManager.getLastRedoCommand();
				if (command != null)
					itemLabel += " " + '"' + command + '"';

				// Prepare the label for the simple menu item...
				String description = uiText.getLabel("MAINMENU_EDIT_REDO_DESCRIPTION1");

				// Let's create the simple menu item...
				editAction = new BrainAction(itemLabel, null, description, 0,
						1010, mainWindow, "MAINMENU_EDIT_REDO_TEXT");
				editAction.setEnabled(redoManager.canRedo());
				addAction(editMenu, editPopup, editAction);
			}
		}

		addSeparator(editMenu, editPopup);

		// hasSelection reflects the main window's selected thoughts and is independent of which
		// thought is active.
		boolean hasSelection = App.getMainWindow().getSelectedThoughts().length > 0;
		if (activeThought != null) {
			// Foreign thought ids keep the copy entries visible but disabled.
			boolean isNative = !PhoenixAPI.isForeignID(activeThought.getId());

			// no selection --> copy thought
			if (!hasSelection) {
				// Without a selection the two copy entries act on the active thought; with one,
				// the three selection entries below replace them and are always enabled.
				editAction = new BrainAction(uiText.getLabel("MAINMENU_EDIT_COPY_THOUGHT_TEXT"),
						null, uiText.getLabel("MAINMENU_EDIT_COPY_THOUGHT_DESCRIPTION"), 0,
						401, mainWindow,
						"MAINMENU_EDIT_COPY_THOUGHT_TEXT");
				editAction.setEnabled(isNative);
				addAction(editMenu, editPopup, editAction);

				editAction = new BrainAction(
						uiText.getLabel("MAINMENU_EDIT_COPY_AS_TEXT_TEXT"),
						null,
						uiText.getLabel("MAINMENU_EDIT_COPY_AS_TEXT_DESCRIPTION"),
						0,
						420,
						mainWindow,
						"MAINMENU_EDIT_COPY_AS_TEXT_TEXT");
				editAction.setEnabled(isNative);
				addAction(editMenu, editPopup, editAction);
			} else { // selection
				editAction = new BrainAction(
						uiText.getLabel("MAINMENU_EDIT_COPY_SELECTED_THOUGHTS_TEXT"),
						null,
						uiText.getLabel("MAINMENU_EDIT_COPY_SELECTED_THOUGHTS_DESCRIPTION"),
						0,
						402,
						mainWindow,
						"MAINMENU_EDIT_COPY_SELECTED_THOUGHTS_TEXT");
				addAction(editMenu, editPopup, editAction);
				editAction = new BrainAction(
						uiText.getLabel("MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_TEXT"),
						null,
						uiText.getLabel("MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_DESCRIPTION"),
						0,
						419,
						mainWindow,
						"MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_TEXT");
				addAction(editMenu, editPopup, editAction);
				editAction = new BrainAction(
						uiText.getLabel("MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_TEXT_WITH_NOTES"),
						null,
						uiText.getLabel("MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_DESCRIPTION"),
						0,
						427,
						mainWindow,
						"MAINMENU_EDIT_COPY_SELECTED_AS_TEXT_TEXT");
				addAction(editMenu, editPopup, editAction);
			}

		}

		/*
		 * Paste actions (menu only)
		 */
		if (editMenu != null) {
			// Paste entries go into the menu bar only, never into the popup. When neither plain
			// paste nor paste special applies, a disabled placeholder keeps Paste present in the
			// Edit menu.
			editAction = createPasteAction(null, true, true);
			BrainAction spAction = createPasteSpecialAction(null, true, true);
			if (editAction != null) {
				addAction(editMenu, editPopup, editAction);
			}
			if (spAction != null) {
				addAction(editMenu, editPopup, spAction);
			}
			if (editAction == null && spAction == null) {
				editAction = createDisabledPasteAction();
				addAction(editMenu, editPopup, editAction);
			}
		}

		addSeparator(editMenu, editPopup);

		// Disable selection menu items if there is no selection...
		if (activeThought != null) {
			boolean allLinkedToActive = false;
			boolean contains = false;
			boolean foundNormal = false;
			boolean foundForgotten = false;
			Thought[] selectedThoughts = App.getMainWindow().getSelectedThoughts();
			if (selectedThoughts.length > 0) {
				// One pass over the selection sets four flags: allLinkedToActive turns true as
				// soon as any selected thought is linked to the active one, contains when the
				// active thought itself is selected, and foundForgotten or foundNormal when at
				// least one selected thought is, or is not, forgotten.
				for (int i = 0; i < selectedThoughts.length; i++) {
					if (selectedThoughts[i].isLinkedTo(activeThought.getId()))
						allLinkedToActive = true;
					if (selectedThoughts[i].equals(activeThought))
						contains = true;
					// A thought counts as forgotten here when it has a "pDP" property whose "iF"
					// value is non-null; a missing property counts as normal.
					ThoughtProperty tp = selectedThoughts[i].getProperty("pDP");
					boolean isThoughtForgotten = (tp != null && tp.getValue("iF") != null);
					if (isThoughtForgotten) {
						foundForgotten = true;
					} else {
						foundNormal = true;
					}
				}
			}

			// The toggle entry names the active thought by replacing ACTIVE_THOUGHT in its label;
			// it adds the thought when it is not in the selection and removes it when it is.
			if (!contains) {
				editAction = new BrainAction(
						uiText
						.replaceText(
								uiText.getLabel("MAINMENU_EDIT_ADD_TO_SELECTION_TEXT"),
								"ACTIVE_THOUGHT",
								activeThought.getName()),
								null, uiText.getLabel("MAINMENU_EDIT_ADD_TO_SELECTION_DESCRIPTION"), 0,
								801, mainWindow,
								"MAINMENU_EDIT_ADD_TO_SELECTION_TEXT");
				addAction(editMenu, editPopup, editAction);
			} else {
				editAction = new BrainAction(
						uiText
						.replaceText(
								uiText.getLabel("MAINMENU_EDIT_REMOVE_FROM_SELECTION_TEXT"),
								"ACTIVE_THOUGHT",
								activeThought.getName()),
								null,
								uiText.getLabel("MAINMENU_EDIT_REMOVE_FROM_SELECTION_DESCRIPTION"),
								0,
								802,
								mainWindow,
								"MAINMENU_EDIT_REMOVE_FROM_SELECTION_TEXT");
				addAction(editMenu, editPopup, editAction);
			}

			// Clear selection...
			editAction = new BrainAction(

					uiText.getLabel("MAINMENU_EDIT_CLEAR_SELECTION_TEXT"),

					null, uiText.getLabel("MAINMENU_EDIT_CLEAR_SELECTION_DESCRIPTION"), 0,
					800, mainWindow,
					"MAINMENU_EDIT_CLEAR_SELECTION_TEXT");
			// Clear selection stays in the menu but is disabled when nothing is selected.
			editAction.setEnabled(hasSelection);
			addAction(editMenu, editPopup, editAction);

			addSeparator(editMenu, editPopup);
			/*
			 * ============BEGIN================= Special selection actions
			 */

			// Add search results to the selection...
			ThoughtId[] brainOverview = App.getMainWindow().getSelectedIDs();
			// The search-result entries appear only when getSelectedIDs() returns a non-empty
			// array; the remove variant also needs an existing selection to remove from.
			if (brainOverview != null && brainOverview.length > 0) {
				editAction = new BrainAction(
					uiText.getLabel("MAINMENU_EDIT_ADD_SEARCH_RESULTS_TO_SELECTION_TEXT"),
					null, uiText
					    .getLabel("MAINMENU_EDIT_ADD_SEARCH_RESULTS_TO_SELECTION_DESCRIPTION"), 0,
					811, mainWindow,
					"MAINMENU_EDIT_ADD_SEARCH_RESULTS_TO_SELECTION_TEXT");
				addAction(editMenu, editPopup, editAction);
				if (hasSelection) {
					editAction = new BrainAction(
						uiText
						.getLabel("MAINMENU_EDIT_REMOVE_SEARCH_RESULTS_FROM_SELECTION_TEXT"),
						null,
						uiText
						    .getLabel("MAINMENU_EDIT_REMOVE_SEARCH_RESULTS_FROM_SELECTION_DESCRIPTION"),
						0, 813,
						mainWindow, "MAINMENU_EDIT_REMOVE_SEARCH_RESULTS_FROM_SELECTION_TEXT");
					addAction(editMenu, editPopup, editAction);
				}
			}

			// Add report results to the selection...
			if (App.getMainWindow().getReportsPanel().getThoughtListModel() != null
					&& App.getMainWindow().getReportsPanel().getThoughtListModel().getSize() > 0) {
				// The report entries follow the same rule, driven by the reports panel's list
				// model being non-null and non-empty.
				editAction = new BrainAction(
					uiText.getLabel("MAINMENU_EDIT_ADD_REPORT_RESULTS_TO_SELECTION_TEXT"),
					null, uiText
					    .getLabel("MAINMENU_EDIT_ADD_REPORT_RESULTS_TO_SELECTION_DESCRIPTION"), 0,
					812, mainWindow,
					"MAINMENU_EDIT_ADD_REPORT_RESULTS_TO_SELECTION_TEXT");
				addAction(editMenu, editPopup, editAction);
				if (hasSelection) {
					editAction = new BrainAction(
							uiText.getLabel("MAINMENU_EDIT_REMOVE_REPORT_RESULTS_FROM_SELECTION_TEXT"
									),
									null,
									uiText
									    .getLabel("MAINMENU_EDIT_REMOVE_REPORT_RESULTS_FROM_SELECTION_DESCRIPTION"),
									    0, 814,
									    mainWindow, "MAINMENU_EDIT_REMOVE_REPORT_RESULTS_FROM_SELECTION_TEXT");
					addAction(editMenu, editPopup, editAction);
				}
			}

			// Add paste list as selected...
			if (ThoughtXmlPasteParser.getModifiedThoughts().size() > 0) {
				// The pasted-thought entries appear only while
				// ThoughtXmlPasteParser.getModifiedThoughts() holds at least one thought.
				editAction = new BrainAction(

						uiText.getLabel("MAINMENU_EDIT_ADD_PASTED_TO_SELECTION_TEXT"),

						null, uiText.getLabel("MAINMENU_EDIT_ADD_PASTED_TO_SELECTION_DESCRIPTION"), 0,
						815, mainWindow,
						"MAINMENU_EDIT_ADD_PASTED_TO_SELECTION_TEXT");
				addAction(editMenu, editPopup, editAction);
				if (hasSelection) {
					editAction = new BrainAction(
						uiText.getLabel("MAINMENU_EDIT_REMOVE_PASTED_FROM_SELECTION_TEXT"),
						null,
						uiText.getLabel("MAINMENU_EDIT_REMOVE_PASTED_FROM_SELECTION_DESCRIPTION"),
						0, 816, mainWindow,
						"MAINMENU_EDIT_REMOVE_PASTED_FROM_SELECTION_TEXT");
					addAction(editMenu, editPopup, editAction);
				}
			}

			// add thoughts linked to selected to the selection...
			editAction = new BrainAction(
				uiText.getLabel("MAINMENU_EDIT_ADD_CONNECTED_TO_SELECTION_TEXT"),
				null, uiText.getLabel("MAINMENU_EDIT_ADD_CONNECTED_TO_SELECTION_DESCRIPTION"), 0,
				810, mainWindow,
				"MAINMENU_EDIT_ADD_CONNECTED_TO_SELECTION_TEXT");
			addAction(editMenu, editPopup, editAction);

			/*
			 * ============END================= Special selection actions
			 */

			addSeparator(editMenu, editPopup);

			/*
			 * ============BEGIN================= Advanced selection actions
			 */

			// Remember... (only if any foundForgotten) ...
			if (foundForgotten) {
				// Remember appears only when at least one selected thought is forgotten; with no
				// selection foundForgotten stays false, so the entry is absent rather than
				// disabled.
				editAction = new BrainAction(
						uiText.getLabel("MAINMENU_EDIT_REMEMBER_SELECTION_TEXT"),
						null,
						uiText.getLabel("MAINMENU_EDIT_REMEMBER_SELECTION_DESCRIPTION"),
						0,
						809,
						mainWindow,
						"MAINMENU_EDIT_REMEMBER_SELECTION_TEXT");
				editAction.setEnabled(hasSelection);
				addAction(editMenu, editPopup, editAction);
			}

			// Forget... (only if there are any non forgotten)...
			if (foundNormal && keyCode != 65) {
				// Forget is offered when some selected thought is not forgotten and keyCode is not
				// 65; otherwise Delete takes its place. With every selected thought forgotten, or
				// with keyCode 65, the entry is Delete, and with nothing selected a disabled
				// Delete is shown.
				editAction = new BrainAction(
						uiText.getLabel("MAINMENU_EDIT_FORGET_SELECTION_TEXT"),
						null,
						uiText.getLabel("MAINMENU_EDIT_FORGET_SELECTION_DESCRIPTION"),
						0,
						804,
						mainWindow,
						"MAINMENU_EDIT_FORGET_SELECTION_TEXT");
				editAction.setEnabled(hasSelection);
				addAction(editMenu, editPopup, editAction);
			} else {
				editAction = new BrainAction(
						uiText.getLabel("MAINMENU_EDIT_DELETE_SELECTION_TEXT"),
						null,
						uiText.getLabel("MAINMENU_EDIT_DELETE_SELECTION_DESCRIPTION"),
						0,
						803,
						mainWindow,
						"MAINMENU_EDIT_DELETE_SELECTION_TEXT");
				editAction.setEnabled(hasSelection);
				addAction(editMenu, editPopup, editAction);
			}

			// tags menu
			BrainAction[] tagItems = buildTagItems(activeThought.getId(), hasSelection);
			// Tag items here are built for the selection, so their codes start at 4000; a null or
			// empty result gives a disabled plain submenu instead of a BrainActionMenu.
			JMenu tagsMenu;
			if (tagItems != null && tagItems.length > 0) {
				// The static pendingItems field is overwritten on every build and so holds
				// whichever array was assigned last; every BrainActionMenu creation in this class
				// sets it immediately before the constructor call.
				BrainActionMenu.pendingItems = tagItems;
				tagsMenu = new BrainActionMenu(uiText.getLabel("MAINMENU_EDIT_TAGS_TEXT"),
					tagItems, true, hasSelection);
			} else {
				tagsMenu = new JMenu(uiText.getLabel("MAINMENU_EDIT_TAGS_TEXT"));
				tagsMenu.setEnabled(false);
			}
			tagsMenu
			.setMnemonic(uiText.getMnemonicChar("MAINMENU_EDIT_TAGS_TEXT"));
			if (editPopup != null) {
				editPopup.add(tagsMenu);
			}
			if (editMenu != null) {

				// On Mac an enabled tags submenu is not nested in the menu bar; a plain item is
				// added instead, and clicking it shows the submenu's popup next to the active
				// thought through showPopup. A disabled submenu is added directly.
				if (!OperatingSystem.isMac()) {
					editMenu.add(tagsMenu);
				} else {
					if (!tagsMenu.isEnabled()) {
						editMenu.add(tagsMenu);
					} else {
						JMenuItem jm = new JMenuItem(uiText.getLabel("MAINMENU_EDIT_TAGS_TEXT"));
						editMenu.add(jm);
						// Copied into a final local so the anonymous listener can capture it.
						final JMenu fTagsMenu = tagsMenu;
						jm.addActionListener(new ActionListener() {
							@Override
							public void actionPerformed(ActionEvent e) {
								showPopup(fTagsMenu.getPopupMenu());
							}
						});
					}
				}
			}

			// thought type menu
			BrainAction[] typeItemsSel = buildThoughtTypeItems(activeThought.getId(), hasSelection);
			// Type items are built for the selection, so codes start at 2300 instead of 2100.
			// Unlike tags, the type submenu is always a BrainActionMenu because the untyped entry
			// is always present.
			BrainActionMenu.pendingItems = typeItemsSel;
			final JMenu typeMenu = new BrainActionMenu(uiText
					.getLabel("MAINMENU_EDIT_THOUGHT_TYPE_TEXT"), typeItemsSel, false, hasSelection);

			if (editMenu != null) {
				if (!OperatingSystem.isMac()) {
					editMenu.add(typeMenu);
				} else {
					JMenuItem jm = new JMenuItem(uiText
							.getLabel("MAINMENU_EDIT_THOUGHT_TYPE_TEXT"));
					editMenu.add(jm);
					jm.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							showPopup(typeMenu.getPopupMenu());
						}
					});
				}
			}
			if (editPopup != null) {
				editPopup.add(typeMenu);
			}

			// private public
			JMenu privacyMenu = new JMenu(uiText.getLabel("DIALOG_SELECTION_PRIVACY"));
			// The privacy submenu, with codes 2400 and 2401, is added to the popup only, never to
			// the menu bar.
			editAction = new BrainAction(uiText.getLabel("DIALOG_SELECTION_PRIVATE"), null, null, 0,
					2400, mainWindow);
			privacyMenu.add(editAction);
			editAction = new BrainAction(uiText.getLabel("DIALOG_SELECTION_PUBLIC"), null, null, 0,
					2401, mainWindow);
			privacyMenu.add(editAction);
			if (editPopup != null) {
				editPopup.add(privacyMenu);
			}

			addSeparator(editMenu, editPopup);

			// unlink (disable if no links) ...
			editAction = new BrainAction(uiText.getLabel("MAINMENU_EDIT_UNLINK_SELECTION_TEXT"),
					null, uiText.getLabel("MAINMENU_EDIT_UNLINK_SELECTION_DESCRIPTION"), 0,
					805, mainWindow,
					"MAINMENU_EDIT_UNLINK_SELECTION_TEXT");
			// Unlink is enabled as soon as any one selected thought is linked to the active
			// thought.
			editAction.setEnabled(allLinkedToActive);
			addAction(editMenu, editPopup, editAction);

			addSeparator(editMenu, editPopup);
			// link as child...
			editAction = new BrainAction(
					uiText
					.replaceText(
							uiText.getLabel("MAINMENU_EDIT_LINK_SELECTION_AS_CHILD_TEXT"),
							"ACTIVE_THOUGHT",
							activeThought.getName()),
							null, uiText.getLabel("MAINMENU_EDIT_LINK_SELECTION_AS_CHILD_DESCRIPTION"), 0,
							807, mainWindow,
							"MAINMENU_EDIT_LINK_SELECTION_AS_CHILD_TEXT");
			// The three link entries name the active thought through ACTIVE_THOUGHT and are
			// enabled only with a selection; their codes are 807 for child, 806 for parent and 808
			// for jump.
			editAction.setEnabled(hasSelection);
			addAction(editMenu, editPopup, editAction);

			// link as parent...
			editAction = new BrainAction(
					uiText
					.replaceText(
							uiText.getLabel("MAINMENU_EDIT_LINK_SELECTION_AS_PARENT_TEXT"),
							"ACTIVE_THOUGHT",
							activeThought.getName()),
							null, uiText
							.getLabel("MAINMENU_EDIT_LINK_SELECTION_AS_PARENT_DESCRIPTION"), 0,
							806, mainWindow,
							"MAINMENU_EDIT_LINK_SELECTION_AS_PARENT_TEXT");
			editAction.setEnabled(hasSelection);
			addAction(editMenu, editPopup, editAction);

			editAction = new BrainAction(
					uiText
					.replaceText(
							uiText.getLabel("MAINMENU_EDIT_LINK_SELECTION_AS_JUMP_TEXT"),
							"ACTIVE_THOUGHT",
							activeThought.getName()),
							null, uiText.getLabel("MAINMENU_EDIT_LINK_SELECTION_AS_JUMP_DESCRIPTION"), 0,
							808, mainWindow,
							"MAINMENU_EDIT_LINK_SELECTION_AS_JUMP_TEXT");
			editAction.setEnabled(hasSelection);
			addAction(editMenu, editPopup, editAction);

			/*
			 * ============END================= Advanced selection actions
			 */
		}
	}

		
	public static void showKeyNavigatedPopup(){
		// Builds the thought popup for keyboard navigation. The navigated thought comes from the
		// editor context's current rep when that rep has a thought id; otherwise it falls back to
		// the thought returned by the editor model's getY().
		JPopupMenu popup = null;
		int context = CONTEXT_NONE;
		// The key-navigated thought is the current rep of the editor's context.
		ThoughtRep navRep = App.getMainWindow().getThoughtEditor().getContext().getCurrentRep();
		ThoughtId navId = (navRep == null) ? null : navRep.getThoughtId();
		Thought navThought;

		// the key navigated thought, if any
		if (navId != null) {
			navThought = App.getMainWindow().getCurrentBrain().getThought(navId);
		}
		// else the focused thought
		else {
			navThought = App.getMainWindow().getEditorView().getModel().getY();
		}
		// The rep is looked up again in the editor model by thought id and stored as the context's
		// current rep before the menus are built.
		App.getMainWindow().getThoughtEditor().getContext().setCurrentRep(
				App.getMainWindow().getEditorView().getModel().findThoughtRep(navThought.getId()), App.getMainWindow());
		popup = App.getMainWindow().mainMenuBar.thoughtPopup;
		context = 1;

		// Context 1 is not CONTEXT_NONE, so the popup gets copy and duplicate; keyCode 55 is not
		// 65, so Forget stays possible. The popup is filled here but not shown.
		buildThoughtMenu(null, popup, context, navThought, (short) 55);
		// The link handed over is the editor model's link to the navigated thought, fetched by its
		// id.
		buildLinkMenu(popup, App.getMainWindow().getEditorView().getModel().getLinkTo(navThought.getId()));
		return;

	}

	/**
	 * Shows the popup next to the active thought.
	 */
	public static void showPopup(JPopupMenu popup){
		// Passing null makes the two-argument form use the editor model's active rep.
		showPopup(popup, null);
	}

	public static void showPopup(JPopupMenu popup, ThoughtRep activeRep){
		// If null passed we default to active thought
		if (activeRep == null)
			activeRep = App.getMainWindow().getEditorView().getModel().getActiveRep();

		// First, we need to work out where on the screen our app is...
		int TITLE_BAR_HEIGHT = 20;
		// location becomes the editor's top-left corner on screen: a window at (200,100) with a
		// 40-pixel toolbar gives (201,160).
		final Point location = App.getMainWindow().getLocationOnScreen();
		location.translate(1, App.getMainWindow().mainToolbar.getHeight() + TITLE_BAR_HEIGHT);
		final Rectangle displayRect = App.getMainWindow().getThoughtEditor().getBounds();
		// the rectangle for the display area on screen
		Rectangle mainRect = new Rectangle(location.x, location.y, displayRect.width, displayRect.height);

		// The bounds of the active thought on screen
		final Rectangle activeThoughtRect = activeRep.getBounds();
		// The thought's bounds are moved into the same screen space so the containment test
		// compares like with like.
		activeThoughtRect.translate(location.x, location.y);

		// Is the active thought outside the display area?
		if (!mainRect.contains(activeThoughtRect)) // if so, center the popup
		{
			// A thought partly or wholly outside the editor area centres the popup instead: an
			// 800x600 editor with a 40-pixel toolbar shows it at (400, 360) relative to the main
			// window.
			popup.show(App.getMainWindow(), mainRect.width / 2, mainRect.height / 2 + App.getMainWindow().mainToolbar.getHeight() + TITLE_BAR_HEIGHT);
		} else {
			// Position the popup next to the active thought
			App.getMainWindow().getLocationOnScreen();
			// Otherwise the popup opens a third of the way across the thought and one toolbar
			// height lower: a rep at (100,50) that is 90 wide, with a 40-pixel toolbar, gives
			// (130,90).
			popup.show(
					App.getMainWindow(),
					(int) activeRep.getX() + activeRep.getBounds().width / 3,
					(int) activeRep.getY() + App.getMainWindow().mainToolbar.getHeight());
		}

		popup.repaint();
	}

	/**
	 * Constructs the Thought menu and/or the thought popup for the given
	 * thought.
	 */
	public static void buildThoughtMenu(JMenu thoughtMenu, JPopupMenu thoughtPopup, int context,
		    Thought thought,short keyCode){
		// The thought is recorded first so getContextThought and getSelectedAttachmentPath return
		// it while this popup is in use; a null thought is allowed and skips every section that
		// needs an id.
		contextThought = thought;
		PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(mainWindow);		

		// Let's clean up a bit, shall we?
		if (thoughtMenu != null)
			thoughtMenu.removeAll();
		if (thoughtPopup != null)
			thoughtPopup.removeAll();

		// Check if it is Foreign
		ThoughtId thtId = null;

		// isNative stays true for a null thought, so entries gated only on it (Set Home, Rename,
		// enabled Copy) still appear; entries that need an id also test thtId.
		boolean isNative = true;
		if (thought != null) {
			thtId = thought.getId();
			isNative = !PhoenixAPI.isForeignID(thtId);
			// only for native
			if (isNative) {

				// tags menu
				BrainAction[] tagItems = buildTagItems(thtId, false);
				JMenu tagsMenu;
				if (tagItems != null && tagItems.length > 0) {
					BrainActionMenu.pendingItems = tagItems;
					tagsMenu = new BrainActionMenu(uiText.getLabel("MAINMENU_THOUGHT_TAGS_TEXT"),
						tagItems, true, false);
				} else {
					tagsMenu = new JMenu(uiText.getLabel("MAINMENU_THOUGHT_TAGS_TEXT"));
					tagsMenu.setEnabled(false);
				}
				tagsMenu.setMnemonic(uiText.getMnemonicChar("MAINMENU_THOUGHT_TAGS_TEXT"));
				if (thoughtPopup != null) {
					thoughtPopup.add(tagsMenu);
				}
				if (thoughtMenu != null) {
					if (!OperatingSystem.isMac()) {
						thoughtMenu.add(tagsMenu);
					} else {
						if (!tagsMenu.isEnabled()) {
							thoughtMenu.add(tagsMenu);
						} else {
							JMenuItem jm = new JMenuItem(uiText.getLabel("MAINMENU_THOUGHT_TAGS_TEXT"));
							thoughtMenu.add(jm);
							final JMenu fTagsMenu = tagsMenu;
							jm.addActionListener(new ActionListener() {
								@Override
								public void actionPerformed(ActionEvent e) {
									showPopup(fTagsMenu.getPopupMenu());
								}
							});
						}
					}
				}

				// thought type menu
				BrainAction[] typeItems = buildThoughtTypeItems(thtId, false);
				BrainActionMenu.pendingItems = typeItems;
				final JMenu typeMenu = new BrainActionMenu(uiText
						.getLabel("MAINMENU_THOUGHT_THOUGHT_TYPE_TEXT"), typeItems, false, false);
				typeMenu.setMnemonic(uiText.getMnemonicChar("MAINMENU_THOUGHT_THOUGHT_TYPE_TEXT"));
				if (thoughtPopup != null) {
					thoughtPopup.add(typeMenu);
				}
				if (thoughtMenu != null) {
					if (!OperatingSystem.isMac()) {
						thoughtMenu.add(typeMenu);
					} else {
						JMenuItem jm = new JMenuItem(uiText
								.getLabel("MAINMENU_THOUGHT_THOUGHT_TYPE_TEXT"));
						thoughtMenu.add(jm);
						jm.addActionListener(new ActionListener() {
							@Override
							public void actionPerformed(ActionEvent e) {
								showPopup(typeMenu.getPopupMenu());
							}
						});
					}
				}

			}// if native

		}

		/* -------------- Create One ------------------- */
		BrainAction createOneAction = new BrainAction(
		    uiText.getLabel("MAINMENU_THOUGHT_CREATE_CHILD_TEXT"), null,
		    uiText.getLabel("MAINMENU_THOUGHT_CREATE_CHILD_DESCRIPTION"), 0,
		    200, mainWindow,
		    "MAINMENU_THOUGHT_CREATE_CHILD_TEXT");
		// Create child is always present; create parent and create jump are withheld for the tag
		// store id.
		addAction(thoughtMenu, thoughtPopup, createOneAction);
		// Parent and Jump
		if (!PhoenixAPI.isTagStoreID(thtId)) {
			createOneAction = new BrainAction(
			    uiText.getLabel("MAINMENU_THOUGHT_CREATE_PARENT_TEXT"), null,
			    uiText.getLabel("MAINMENU_THOUGHT_CREATE_PARENT_DESCRIPTION"), 0,
			    201, mainWindow,
			    "MAINMENU_THOUGHT_CREATE_PARENT_TEXT");
			addAction(thoughtMenu, thoughtPopup, createOneAction);
			createOneAction = new BrainAction(
			    uiText.getLabel("MAINMENU_THOUGHT_CREATE_JUMP_TEXT"), null,
			    uiText.getLabel("MAINMENU_THOUGHT_CREATE_JUMP_DESCRIPTION"), 0,
			    202, mainWindow,
			    "MAINMENU_THOUGHT_CREATE_JUMP_TEXT");
			addAction(thoughtMenu, thoughtPopup, createOneAction);
		}
		addSeparator(thoughtMenu, thoughtPopup);

		// --------------- Pinning -----------------------------
		BrainAction pinAction;
		// A linear scan of the pin manager's id strings picks between Pin and Unpin by comparing
		// with the thought id's toString(); a null thought never matches and so gets the Pin
		// entry.
		boolean pinExist = false;
		Vector v = mainWindow.getThoughtEditor().getPinManager().getPinIds();
		for (int i = 0; i < v.size(); i++) {
			String pinIdString = (String) v.elementAt(i);
			if (thought != null && pinIdString.equals(thought.getId().toString())) {
				pinExist = true;
				break;
			}
		}

		if (!pinExist) {
			pinAction = new BrainAction(uiText.getLabel("MAINMENU_THOUGHT_CREATE_PIN_TEXT"), null,
					uiText.getLabel("MAINMENU_THOUGHT_CREATE_PIN_DESCRIPTION"), 0,
					203, mainWindow,
					"MAINMENU_THOUGHT_CREATE_PIN_TEXT");
		} else {
			pinAction = new BrainAction(uiText.getLabel("MAINMENU_THOUGHT_REMOVE_PIN_TEXT"), null,
					uiText.getLabel("MAINMENU_THOUGHT_REMOVE_PIN_DESCRIPTION"), 0,
					204, mainWindow,
					"MAINMENU_THOUGHT_REMOVE_PIN_TEXT");
		}
		addAction(thoughtMenu, thoughtPopup, pinAction);

		/* -------------- Set Thought As Home ----------------- */
		if (isNative) {
			BrainAction homeThought = new BrainAction(uiText.getLabel(
					"MAINMENU_THOUGHT_SET_HOME_TEXT"), null, uiText
					.getLabel("MAINMENU_THOUGHT_SET_HOME_DESCRIPTION"), 0,
					209, mainWindow,
					"MAINMENU_THOUGHT_SET_HOME_TEXT");
			addAction(thoughtMenu, thoughtPopup, homeThought);
		}

		// Convert to tag is offered only when the native thought has at least one child; it is
		// added directly to each non-null target rather than through addAction.
		if (thought != null && isNative) {
			try {
				boolean hasChildThoughts = false;
				Enumeration children = phoenixAPI.getChildren(thought.getId());
				if (children != null && children.hasMoreElements()) {
					hasChildThoughts = true;
				}
				if (hasChildThoughts) {
					ConvertThoughtToTagAction convertToTag = new ConvertThoughtToTagAction(
							thought);
					if (thoughtPopup != null) {
						thoughtPopup.add(convertToTag);
					}
					if (thoughtMenu != null) {
						thoughtMenu.add(convertToTag);
					}
				}
			} catch (Exception e) {
				// Any failure while reading children is printed and swallowed so the rest of the
				// menu still builds.
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
		}

		addSeparator(thoughtMenu, thoughtPopup);

		// The add-event entry uses the same label key for its text and its description.
		createOneAction = BrainAction.createAction(2, uiText
		    .getLabel("MAINMENU_THOUGHT_ADD_EVENT_TEXT"), null, uiText
		    .getLabel("MAINMENU_THOUGHT_ADD_EVENT_TEXT"), 0, 426,
		    mainWindow,
		    "MAINMENU_THOUGHT_ADD_EVENT_TEXT");
		addAction(thoughtMenu, thoughtPopup, createOneAction);

		// files starts as an empty array so the later length checks hold when the id block is
		// skipped.
		File[] files = new File[0];

		// The attachment section needs a native thought with an id.
		if (isNative && thtId != null) {
			// -- open attachment

			files = phoenixAPI.getThoughtFiles(thtId);
			// Open, Quick Look (Mac only) and Open With appear only when getThoughtFiles returns
			// at least one file; Delete attachment below follows the same test.
			if (files != null && files.length > 0) {
				createOneAction = new BrainAction(uiText.getLabel("MAINMENU_THOUGHT_OPEN_ATTACHMENT_TEXT"),
						null,
						uiText.getLabel("MAINMENU_THOUGHT_OPEN_ATTACHMENT_DESCRIPTION"),
						0,
						400,
						mainWindow,
						"MAINMENU_THOUGHT_OPEN_ATTACHMENT_TEXT");
				addAction(thoughtMenu, thoughtPopup, createOneAction);

				if (OperatingSystem.isMac()) {
					createOneAction = new BrainAction(
						uiText.getLabel("MAINMENU_THOUGHT_MAC_QUICKLOOK_TEXT"),
						null,
						uiText.getLabel("MAINMENU_THOUGHT_MAC_QUICKLOOK_DESCRIPTION"),
						0,
						423,
						mainWindow,
						"MAINMENU_THOUGHT_MAC_QUICKLOOK_TEXT");
					addAction(thoughtMenu, thoughtPopup, createOneAction);
				}

				createOneAction = new BrainAction(uiText
						.getLabel("MAINMENU_THOUGHT_OPEN_ATTACHMENT_WITH_TEXT"), null, uiText
						.getLabel("MAINMENU_THOUGHT_OPEN_ATTACHMENT_WITH_DESCRIPTION"), 0,
						409, mainWindow,
						"MAINMENU_THOUGHT_OPEN_ATTACHMENT_WITH_TEXT");
				addAction(thoughtMenu, thoughtPopup, createOneAction);
			}

			// Both branches build the same add-attachment entry with code 412. createAction with 2
			// is used when hasNoAttachments is false, that is when the license is limited and the
			// thought already has a file or URL; the plain constructor is used otherwise.
			if (!hasNoAttachments(thought)) {
				createOneAction = BrainAction.createAction(2, uiText
				    .getLabel("MAINMENU_THOUGHT_ADD_ATTACHMENT_TEXT"), null, uiText
				    .getLabel("MAINMENU_THOUGHT_ADD_ATTACHMENT_DESCRIPTION"), 0,
				    412, mainWindow,
				    "MAINMENU_THOUGHT_ADD_ATTACHMENT_TEXT");
			} else {
				createOneAction = new BrainAction(uiText
				    .getLabel("MAINMENU_THOUGHT_ADD_ATTACHMENT_TEXT"), null, uiText
				    .getLabel("MAINMENU_THOUGHT_ADD_ATTACHMENT_DESCRIPTION"), 0,
				    412, mainWindow,
				    "MAINMENU_THOUGHT_ADD_ATTACHMENT_TEXT");
			}
			addAction(thoughtMenu, thoughtPopup, createOneAction);

			createOneAction = BrainAction.createAction(2, uiText
			    .getLabel("MAINMENU_THOUGHT_CAPTURE_THOUGHT_ICON_TEXT"), null, uiText
			    .getLabel("MAINMENU_THOUGHT_CAPTURE_THOUGHT_ICON_DESCRIPTION"), 0,
			    424, mainWindow,
			    "MAINMENU_THOUGHT_CAPTURE_THOUGHT_ICON_TEXT");
			addAction(thoughtMenu, thoughtPopup, createOneAction);

			// Delete attachment closes the section and needs the same non-empty file array as
			// Open.
			if (files != null && files.length > 0) {
				createOneAction = new BrainAction(uiText
						.getLabel("MAINMENU_THOUGHT_DELETE_ATTACHMENT_TEXT"), null, uiText
						.getLabel("MAINMENU_THOUGHT_DELETE_ATTACHMENT_DESCRIPTION"), 0,
						502, mainWindow,
						"MAINMENU_THOUGHT_DELETE_ATTACHMENT_TEXT");
				addAction(thoughtMenu, thoughtPopup, createOneAction);
			}
		}

		// open thought folder (not for the tag store)
		if (!PhoenixAPI.isTagStoreID(thtId)) {
			// Open thought folder is skipped for the tag store id, as are paste, copy and
			// duplicate below.
			createOneAction = BrainAction.createAction(1, uiText
				    .getLabel("MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_TEXT"), null, uiText
				    .getLabel("MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_DESCRIPTION"), 0,
				    416, mainWindow,
				    "MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_TEXT");
			addAction(thoughtMenu, thoughtPopup, createOneAction);
		}

		// This section needs an external or an internal file; each move direction is listed only
		// when that kind of file exists, both may appear together, and separators frame them.
		if (isNative && thtId!=null && (phoenixAPI.hasExternalFile(thtId)||phoenixAPI.hasInternalFile(thtId))) {
			addSeparator(thoughtMenu, thoughtPopup);
			// move file into brain
			if (phoenixAPI.hasExternalFile(thtId)) {
				createOneAction = new BrainAction(uiText
						.getLabel("MAINMENU_THOUGHT_MOVE_FILE_INTO_BRAIN_TEXT"), null, uiText
						.getLabel("MAINMENU_THOUGHT_MOVE_FILE_INTO_BRAIN_DESCRIPTION"), 0,
						511, mainWindow,
						"MAINMENU_THOUGHT_MOVE_FILE_INTO_BRAIN_TEXT");
				addAction(thoughtMenu, thoughtPopup, createOneAction);
			}

			if (phoenixAPI.hasInternalFile(thtId)) {
				createOneAction = new BrainAction(uiText
						.getLabel("MAINMENU_THOUGHT_MOVE_FILE_OUT_OF_BRAIN_TEXT"), null, uiText
						.getLabel("MAINMENU_THOUGHT_MOVE_FILE_OUT_OF_BRAIN_DESCRIPTION"), 0,
						512, mainWindow,
						"MAINMENU_THOUGHT_MOVE_FILE_OUT_OF_BRAIN_TEXT");
				addAction(thoughtMenu, thoughtPopup, createOneAction);
			}

			addSeparator(thoughtMenu, thoughtPopup);
		}

		// paste, copy and duplicate (not for the tag store)
		if (!PhoenixAPI.isTagStoreID(thtId)) {
			// Plain paste only, with isThought true and isBackground false, so an image on the
			// clipboard gives the paste-icon entry. A separator follows only when an entry was
			// added.
			BrainAction pasteAction = createPasteAction(thought, true, false);
			if (pasteAction != null) {
				addAction(thoughtMenu, thoughtPopup, pasteAction);
				addSeparator(thoughtMenu, thoughtPopup);
			}

			// Copy and duplicate
			if (context != CONTEXT_NONE) {
				// Copy and duplicate are skipped for CONTEXT_NONE and disabled, not hidden, for
				// foreign thoughts.
				pasteAction = new BrainAction(uiText.getLabel("MAINMENU_EDIT_COPY_THOUGHT_TEXT"),
						null, uiText.getLabel("MAINMENU_EDIT_COPY_THOUGHT_DESCRIPTION"), 0,
						401, mainWindow,
						"MAINMENU_EDIT_COPY_THOUGHT_TEXT");
				pasteAction.setEnabled(isNative);
				addAction(thoughtMenu, thoughtPopup, pasteAction);

				pasteAction = new BrainAction(uiText.getLabel("MAINMENU_EDIT_DUPLICATE_THOUGHT_TEXT"),
						null, uiText.getLabel("MAINMENU_EDIT_DUPLICATE_THOUGHT_DESCRIPTION"), 0,
						403, mainWindow,
						"MAINMENU_EDIT_DUPLICATE_THOUGHT_TEXT");
				pasteAction.setEnabled(isNative);
				addAction(thoughtMenu, thoughtPopup, pasteAction);
				addSeparator(thoughtMenu, thoughtPopup);
			}
		}

		/* ----------------------- Remember, Forget, Delete, Rename ----------------------- */
		if (isNative) {
			// -- remove and rename options
			if (contextThought != null) {
				// A forgotten thought gets Remember plus Delete. Otherwise forgetBeforeDelete in
				// user settings together with a keyCode other than 65 gives Forget, and any other
				// combination gives Delete; keyCode 65 with forgetBeforeDelete on still yields
				// Delete.
				boolean isForgotten = ThoughtFilter.isForgotten(contextThought);
				if (isForgotten) {
					createOneAction = new BrainAction(uiText
							.getLabel("MAINMENU_THOUGHT_REMEMBER_TEXT"), null, uiText
							.getLabel("MAINMENU_THOUGHT_REMEMBER_DESCRIPTION"), 0,
							210, mainWindow,
							"MAINMENU_THOUGHT_REMEMBER_TEXT");
					addAction(thoughtMenu, thoughtPopup, createOneAction);

					createOneAction = new BrainAction(uiText.getLabel("MAINMENU_THOUGHT_DELETE_TEXT"),
							null, uiText.getLabel("MAINMENU_THOUGHT_DELETE_DESCRIPTION"), 0,
							207, mainWindow,
							"MAINMENU_THOUGHT_DELETE_TEXT");
				} else if (MainFrame.userSettings.forgetBeforeDelete && keyCode != 65) {
					createOneAction = new BrainAction(uiText.getLabel("MAINMENU_THOUGHT_FORGET_TEXT"),
					    null, uiText.getLabel("MAINMENU_THOUGHT_FORGET_DESCRIPTION"), 0,
					    208, mainWindow,
					    "MAINMENU_THOUGHT_FORGET_TEXT");
				} else {
					createOneAction = new BrainAction(uiText.getLabel("MAINMENU_THOUGHT_DELETE_TEXT"),
					    null, uiText.getLabel("MAINMENU_THOUGHT_DELETE_DESCRIPTION"), 0,
					    207, mainWindow,
					    "MAINMENU_THOUGHT_DELETE_TEXT");
				}
				addAction(thoughtMenu, thoughtPopup, createOneAction);
			}

			// -- rename
			createOneAction = new BrainAction(uiText.getLabel("MAINMENU_THOUGHT_RENAME_TEXT"), null,
			    uiText.getLabel("MAINMENU_THOUGHT_RENAME_DESCRIPTION"), 0,
			    205, mainWindow, "MAINMENU_THOUGHT_RENAME_TEXT");
			addAction(thoughtMenu, thoughtPopup, createOneAction);
		}

		// Both branches use code 213; only the label differs, attachment-focused properties for
		// ordinary thoughts and general properties for the tag store.
		if (!PhoenixAPI.isTagStoreID(thtId)) {
			// properties to manage attachments
			createOneAction = new BrainAction(
				uiText.getLabel("MAINMENU_THOUGHT_PROPERTIES_ATTACHMENTS_TEXT"),
				null,
				uiText.getLabel("MAINMENU_THOUGHT_PROPERTIES_ATTACHMENTS_DESCRIPTION"),
				0,
				213,
				mainWindow,
				"MAINMENU_THOUGHT_PROPERTIES_ATTACHMENTS_TEXT");
			addAction(thoughtMenu, thoughtPopup, createOneAction);
		} else {
			createOneAction = new BrainAction(uiText
					.getLabel("MAINMENU_THOUGHT_PROPERTIES_TEXT"), null, uiText
					.getLabel("MAINMENU_THOUGHT_PROPERTIES_DESCRIPTION"), 0,
					213, mainWindow,
					"MAINMENU_THOUGHT_PROPERTIES_TEXT");
			addAction(thoughtMenu, thoughtPopup, createOneAction);
		}
	}
	

	/**
	 * Constructs the View menu.
	 */
	public static void buildViewMenu(){
		// The check marks are taken from the editor's mode at build time, so they show the mode as
		// it was when this method last ran.
		mainWindow.mainMenuBar.viewMenu.removeAll();
		BrainAction editAction = null;
		JCheckBoxMenuItem menuItem = null;

		// Start with one - normal view
		editAction = new BrainAction(uiText.getLabel("MAINMENU_VIEW_NORMAL_TEXT"), null,
		    uiText.getLabel("MAINMENU_VIEW_NORMAL_DESCRIPTION"), 0,
		    613, mainWindow, "MAINMENU_VIEW_NORMAL_TEXT");
		menuItem = new JCheckBoxMenuItem(editAction);
		// isNormalMode accepts three normal modes; with no editor view every mode check returns
		// false and all view entries start unchecked.
		menuItem.setSelected(isNormalMode());
		mainWindow.mainMenuBar.viewMenu.add(menuItem);

		editAction = BrainAction.createAction(1,
		    uiText.getLabel("MAINMENU_VIEW_OUTLINE_TEXT"), null,
		    uiText.getLabel("MAINMENU_VIEW_OUTLINE_DESCRIPTION"), 0,
		    621, mainWindow, "MAINMENU_VIEW_OUTLINE_TEXT");
		menuItem = new JCheckBoxMenuItem(editAction);
		menuItem.setSelected(isOutlineMode());
		editAction.updateCheckBoxMenuItem(menuItem);
		mainWindow.mainMenuBar.viewMenu.add(menuItem);

		editAction = BrainAction.createAction(1,
		    uiText.getLabel("MAINMENU_VIEW_LAST_EXPANDED_TEXT"), null,
		    uiText.getLabel("MAINMENU_VIEW_LAST_EXPANDED_DESCRIPTION"), 0,
		    636, mainWindow,
		    "MAINMENU_VIEW_LAST_EXPANDED_TEXT");
		menuItem = new JCheckBoxMenuItem(editAction);
		// The two expanded entries share MODE_EXPANDED and are told apart by the main window's
		// lastExpanded flag, so at most one of them is checked.
		menuItem.setSelected(isExpandedMode()&&App.getMainWindow().lastExpanded);
		editAction.updateCheckBoxMenuItem(menuItem);
		mainWindow.mainMenuBar.viewMenu.add(menuItem);

		editAction = BrainAction.createAction(1,
		    uiText.getLabel("MAINMENU_VIEW_NEW_EXPANDED_TEXT"), null,
		    uiText.getLabel("MAINMENU_VIEW_NEW_EXPANDED_DESCRIPTION"), 0,
		    615, mainWindow,
		    "MAINMENU_VIEW_NEW_EXPANDED_TEXT");
		menuItem = new JCheckBoxMenuItem(editAction);
		menuItem.setSelected(isExpandedMode()&&!App.getMainWindow().lastExpanded);
		editAction.updateCheckBoxMenuItem(menuItem);
		mainWindow.mainMenuBar.viewMenu.add(menuItem);

		mainWindow.mainMenuBar.viewMenu.addSeparator();

		BrainAction expandAllAction = new BrainAction(uiText.getLabel("MAINMENU_VIEW_EXPAND_ALL_TEXT"),
		    null, uiText.getLabel("MAINMENU_VIEW_EXPAND_ALL_DESCRIPTION"), 0,
		    611, mainWindow, "MAINMENU_VIEW_EXPAND_ALL_TEXT");
		expandAllAction.setEnabled(ExpansionState.canExpand(-1));
		mainWindow.mainMenuBar.viewMenu.add(expandAllAction);

		BrainAction collapseAllAction = new BrainAction(uiText.getLabel("MAINMENU_VIEW_COLLAPSE_ALL_TEXT"),
		    null, uiText.getLabel("MAINMENU_VIEW_COLLAPSE_ALL_DESCRIPTION"), 0,
		    612, mainWindow, "MAINMENU_VIEW_COLLAPSE_ALL_TEXT");
		collapseAllAction.setEnabled(ExpansionState.canCollapse(-1));
		mainWindow.mainMenuBar.viewMenu.add(collapseAllAction);

		mainWindow.mainMenuBar.viewMenu.addSeparator();
		/* ---------------------- Presentation mode ------------------------------------- */
		editAction = new BrainAction(uiText.getLabel("MAINMENU_VIEW_PRESENTATION_MODE_TEXT"), null,
				uiText.getLabel("MAINMENU_VIEW_PRESENTATION_MODE_DESCRIPTION"), 0,
				620, mainWindow,
				"MAINMENU_VIEW_PRESENTATION_MODE_TEXT");
		final JCheckBoxMenuItem pauseMenuItem = new JCheckBoxMenuItem(editAction);
		pauseMenuItem.setSelected(mainWindow.presentationMode);
		mainWindow.mainMenuBar.viewMenu.add(pauseMenuItem);
		mainWindow.mainMenuBar.viewMenu.addSeparator();

		/* --------------Show Tool Bar------------------------------------- */
		editAction = new BrainAction(uiText.getLabel("MAINMENU_VIEW_SHOW_TOOLBAR_TEXT"), null, uiText
				.getLabel("MAINMENU_VIEW_SHOW_TOOLBAR_DESCRIPTION"), 0,
				666, mainWindow,
				"MAINMENU_VIEW_SHOW_TOOLBAR_TEXT");
		final JCheckBoxMenuItem showToolBarMenuItem = new JCheckBoxMenuItem(editAction);
		showToolBarMenuItem.setSelected(MainFrame.userSettings.showToolbar);
		mainWindow.mainMenuBar.viewMenu.add(showToolBarMenuItem);
		
		/* -----------Save and load views in expanded mode------------*/
		boolean savedViewsOption=true;//add/remove option to Save/Load expanded views
		if(savedViewsOption){
		mainWindow.mainMenuBar.viewMenu.addSeparator();

		// The saved-view list and the current view name are read once from BrainViewManager and
		// reused by every entry in this section.
		BrainViewManager manager = BrainViewManager.getInstance();
		Vector views = manager.listViews();
		String currViewName = manager.getCurrentViewName();

		/* ---------------Save Expanded View--------------------------*/
		final String saveExpandedViewText = "MAINMENU_VIEW_SAVE_EXPANDED_VIEW_TEXT";
		String text = uiText.getLabel(saveExpandedViewText);
		String desc = uiText.getLabel("MAINMENU_VIEW_SAVE_EXPANDED_VIEW_DESCRIPTION");
		// When a view is current its name is appended, so the label "Save View" with current view
		// Work becomes "Save View (Work)". Saving is disabled outside expanded mode.
		if (currViewName != null) {
			text += (" (" + currViewName + ")");
		}
		editAction = BrainAction.createAction(1, text, null, desc, 0,
				2500, mainWindow, saveExpandedViewText);
		if (!isExpandedMode())
			editAction.setEnabled(false);
		mainWindow.mainMenuBar.viewMenu.add(editAction);

		/* --------------------Save Expanded View As--------------------------*/
		final String saveExpandedViewAsText = "MAINMENU_VIEW_SAVE_EXPANDED_VIEW_AS_TEXT";
		text = uiText.getLabel(saveExpandedViewAsText);
		desc = uiText.getLabel("MAINMENU_VIEW_SAVE_EXPANDED_VIEW_AS_DESCRIPTION");
		editAction = BrainAction.createAction(1, text, null, desc, 0,
				2501, mainWindow, saveExpandedViewAsText);
		if (isExpandedMode() && currViewName == null) {
		}
		editAction.setEnabled(false);//always disabled
		mainWindow.mainMenuBar.viewMenu.add(editAction);

		/* -------------------Open Expanded View----------------------*/
		final String openExpandedViewText = "MAINMENU_VIEW_LOAD_EXPANDED_VIEW_TEXT";
		// One submenu lists the saved views by name; with none, a disabled entry with code 0 keeps
		// the slot.
		if (views.size() > 0) {
			final JMenu submenu = new JMenu(uiText.getLabel(openExpandedViewText));
			submenu.setMnemonic(uiText.getMnemonicChar(openExpandedViewText));
			for (int i = 0; i < views.size(); i++) {
				String viewName = (String) views.get(i);
				// Codes rise from 2503 by position and the loop stops once a code would exceed
				// 2599, so at most 97 views are listed and the 98th onward are left out.
				int actionID = 2503 + i;
				if (actionID > 2599)
					break;
				editAction = BrainAction.createAction(1, viewName, null, "",
						0, actionID, mainWindow);
				submenu.add(editAction);
			}
			mainWindow.mainMenuBar.viewMenu.add(submenu);
		} else {
			editAction = new BrainAction(uiText.getLabel(openExpandedViewText), null, uiText
					.getLabel("MAINMENU_VIEW_LOAD_EXPANDED_VIEW_DESCRIPTION"), 0, 0, mainWindow,
					openExpandedViewText);
			editAction.setEnabled(false);
			mainWindow.mainMenuBar.viewMenu.add(editAction);
		}

		/* -----------------Manage Saved Views---------------------------------*/
		final String manageSavedViewsText = "MAINMENU_VIEW_MANAGE_SAVED_VIEWS_TEXT";
		text = uiText.getLabel(manageSavedViewsText);
		desc = uiText.getLabel("MAINMENU_VIEW_MANAGE_SAVED_VIEWS_DESCRIPTION");
		editAction = BrainAction.createAction(1, text, null, desc, 0,
				2502, mainWindow, manageSavedViewsText);
		// Manage saved views is disabled when no views are saved.
		if (views.size() == 0)
			editAction.setEnabled(false);
		mainWindow.mainMenuBar.viewMenu.add(editAction);

		}
	}

	/**
	 * Constructs the Options menu.
	 */
	public static void buildOptionsMenu(){
		// The arrange submenu is attached before it is filled; it is the same JMenu object, so the
		// entries still show up inside it.
		mainWindow.mainMenuBar.optionsMenu.removeAll();

		BrainAction editAction = null;
		JCheckBoxMenuItem menuItem = null;

		JMenu arrangeMenu = new JMenu(uiText.getLabel("POPUPMENU_ARRANGE_TEXT"));
		arrangeMenu.setMnemonic(uiText.getMnemonicChar("POPUPMENU_ARRANGE_TEXT"));
		mainWindow.mainMenuBar.optionsMenu.add(arrangeMenu);
		addArrangeItems(arrangeMenu);

		editAction = BrainAction.createAction(2,
		    uiText.getLabel("MAINMENU_OPTIONS_FILTER_THOUGHTS_TEXT"), null,
		    uiText.getLabel("MAINMENU_OPTIONS_FILTER_THOUGHTS_DESCRIPTION"), 0,
		    609, mainWindow,
		    "MAINMENU_OPTIONS_FILTER_THOUGHTS_TEXT");
		menuItem = new JCheckBoxMenuItem(editAction);
		PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(mainWindow);
		// Filter is checked only when the API is initialized and getFilterState() returns anything
		// other than 1.
		menuItem.setSelected((phoenixAPI.isInitialized() && phoenixAPI.getFilterState() != 1));
		editAction.updateCheckBoxMenuItem(menuItem);
		mainWindow.mainMenuBar.optionsMenu.add(menuItem);

		editAction = new BrainAction(uiText.getLabel("MAINMENU_OPTIONS_WANDER_TEXT"), null,
		    uiText.getLabel("MAINMENU_OPTIONS_WANDER_DESCRIPTION"), 0,
		    602, mainWindow, "MAINMENU_OPTIONS_WANDER_TEXT");
		menuItem = new JCheckBoxMenuItem(editAction);
		menuItem.setSelected(App.getMainWindow().isLoading());
		mainWindow.mainMenuBar.optionsMenu.add(menuItem);

		mainWindow.mainMenuBar.optionsMenu.addSeparator();

		editAction = new BrainAction(uiText.getLabel("MAINMENU_OPTIONS_INSTANT_SEARCH_TEXT"), null,
		    uiText.getLabel("MAINMENU_OPTIONS_INSTANT_SEARCH_DESCRIPTION"), 0,
		    617, mainWindow,
		    "MAINMENU_OPTIONS_INSTANT_SEARCH_TEXT");
		mainWindow.mainMenuBar.optionsMenu.add(editAction);
		
		mainWindow.mainMenuBar.optionsMenu.remove(mainWindow.mainMenuBar.optionsMenu
				.getMenuComponent(mainWindow.mainMenuBar.optionsMenu.getMenuComponentCount() - 1));

		editAction = new BrainAction(uiText.getLabel("MAINMENU_OPTIONS_ADVANCED_SEARCH_TEXT"), null,
		    uiText.getLabel("MAINMENU_OPTIONS_ADVANCED_SEARCH_DESCRIPTION"), 0,
		    616, mainWindow,
		    "MAINMENU_OPTIONS_ADVANCED_SEARCH_TEXT");
		mainWindow.mainMenuBar.optionsMenu.add(editAction);

		editAction = new BrainAction(uiText.getLabel("MAINMENU_OPTIONS_WEB_SEARCH_TEXT"), null,
		    uiText.getLabel("MAINMENU_OPTIONS_WEB_SEARCH_DESCRIPTION"), 0,
		    608, mainWindow, "MAINMENU_OPTIONS_WEB_SEARCH_TEXT");
		mainWindow.mainMenuBar.optionsMenu.add(editAction);

		mainWindow.mainMenuBar.optionsMenu.addSeparator();

		editAction = new BrainAction(uiText.getLabel("MAINMENU_OPTIONS_FORGOTTEN_THOUGHTS_TEXT"), null,
		    uiText.getLabel("MAINMENU_OPTIONS_FORGOTTEN_THOUGHTS_DESCRIPTION"), 0,
		    605, mainWindow,
		    "MAINMENU_OPTIONS_FORGOTTEN_THOUGHTS_TEXT");
		final JCheckBoxMenuItem forgottenMenuItem = new JCheckBoxMenuItem(editAction);
		forgottenMenuItem.setSelected(MainFrame.userSettings.showForgotten);
		mainWindow.mainMenuBar.optionsMenu.add(forgottenMenuItem);

		mainWindow.mainMenuBar.optionsMenu.addSeparator();
		// Theme entries need the toolbar controller. Each theme name gets code 2200 plus its
		// index, so the third theme gets 2202, and its description has THEME_NAME replaced by that
		// name. The save and manage theme entries are skipped along with them.
		if (mainWindow.mainToolbarController != null) {
			JMenu themeMenu = new JMenu(uiText.getLabel("MAINMENU_OPTIONS_SET_THEME_TEXT"));
			themeMenu.setMnemonic(uiText.getMnemonicChar("MAINMENU_OPTIONS_SET_THEME_TEXT"));
			mainWindow.mainMenuBar.optionsMenu.add(themeMenu);
			String[] names = mainWindow.mainToolbarController.getThemeNames();
			for (int i = 0; i < names.length; i++) {
				editAction = new BrainAction(names[i], null, uiText.replaceText(uiText.getLabel("MAINMENU_OPTIONS_SET_THEME_TO_DESCRIPTION"),
						"THEME_NAME", names[i]), 0, 2200 + i,
						mainWindow);
				themeMenu.add(editAction);
			}
			editAction = new BrainAction(uiText.getLabel("MAINMENU_OPTIONS_SAVE_THEME_TEXT"), null,
					uiText.getLabel("MAINMENU_OPTIONS_SAVE_THEME_DESCRIPTION"), 0,
					607, mainWindow,
					"MAINMENU_OPTIONS_SAVE_THEME_TEXT");
			mainWindow.mainMenuBar.optionsMenu.add(editAction);

			editAction = new BrainAction(uiText.getLabel("MAINMENU_OPTIONS_MANAGE_SAVED_THEMES_TEXT"),
					null, uiText.getLabel("MAINMENU_OPTIONS_MANAGE_SAVED_THEMES_DESCRIPTION"), 0,
					635, mainWindow,
					"MAINMENU_OPTIONS_MANAGE_SAVED_THEMES_TEXT");
			mainWindow.mainMenuBar.optionsMenu.add(editAction);
		}
		
		editAction = new BrainAction(uiText.getLabel("MAINMENU_OPTIONS_SELECT_WALLPAPER_TEXT"), null,
				  uiText.getLabel("MAINMENU_OPTIONS_SELECT_WALLPAPER_DESCRIPTION"), 0,
				  604, mainWindow,
				  "MAINMENU_OPTIONS_SELECT_WALLPAPER_TEXT");
				mainWindow.mainMenuBar.optionsMenu.add(editAction);
				

		mainWindow.mainMenuBar.optionsMenu.addSeparator();

		editAction = new BrainAction(uiText.getLabel("MAINMENU_OPTIONS_RESET_TOOLS_LAYOUT_TEXT"), null,
		    uiText.getLabel("MAINMENU_OPTIONS_RESET_TOOLS_LAYOUT_DESCRIPTION"), 0,
		    618, mainWindow,
		    "MAINMENU_OPTIONS_RESET_TOOLS_LAYOUT_TEXT");
		mainWindow.mainMenuBar.optionsMenu.add(editAction);

		editAction = BrainAction.createAction(2,
		    uiText.getLabel("MAINMENU_OPTIONS_ADVANCED_TOOLS_LAYOUT_TEXT"), null,
		    uiText.getLabel("MAINMENU_OPTIONS_ADVANCED_TOOLS_LAYOUT_DESCRIPTION"), 0,
		    619, mainWindow,
		    "MAINMENU_OPTIONS_ADVANCED_TOOLS_LAYOUT_TEXT");
		final JCheckBoxMenuItem advancedMenuItem = new JCheckBoxMenuItem(editAction);
		App.getMainWindow();
		advancedMenuItem.setSelected(MainFrame.userSettings.advancedDockingMode);
		editAction.updateCheckBoxMenuItem(advancedMenuItem);
		mainWindow.mainMenuBar.optionsMenu.add(advancedMenuItem);

		editAction = BrainAction.createAction(2,
		    uiText.getLabel("MAINMENU_OPTIONS_SPELLCHECK_TEXT"), null,
		    uiText.getLabel("MAINMENU_OPTIONS_SPELLCHECK_DESCRIPTION"), 0,
		    637, mainWindow,
		    "MAINMENU_OPTIONS_SPELLCHECK_TEXT");
		final JCheckBoxMenuItem spellcheckMenuItem = new JCheckBoxMenuItem(editAction);
		spellcheckMenuItem.setSelected(SpellingRegistry.isEnabled());
		editAction.updateCheckBoxMenuItem(spellcheckMenuItem);
		mainWindow.mainMenuBar.optionsMenu.add(spellcheckMenuItem);

		// Preferences is left out on Mac, here and in the main popup.
		if (!OperatingSystem.isMac()) {
			mainWindow.mainMenuBar.optionsMenu.addSeparator();
			editAction = new BrainAction(uiText.getLabel("MAINMENU_OPTIONS_PREFERENCES_TEXT"), null,
					uiText.getLabel("MAINMENU_OPTIONS_PREFERENCES_DESCRIPTION"), 0,
					601, mainWindow,
					"MAINMENU_OPTIONS_PREFERENCES_TEXT");
			mainWindow.mainMenuBar.optionsMenu.add(editAction);
		}
	}

	/**
	 * Constructs the Window menu (always on top, floating and auto hide).
	 */
	public static void buildWindowMenu(){
		// The Window menu is cleared when present before it is rebuilt.
		JMenu menu = mainWindow.mainMenuBar.windowMenu;
		if (menu != null)
			menu.removeAll();
		BrainAction windowAction;

		// Set at the appropriate position...
		int position = mainWindow.getDockPosition();

		windowAction = new BrainAction(uiText.getLabel("MAINMENU_WINDOW_ALWAYS_ON_TOP_TEXT"), null,
		    uiText.getLabel("MAINMENU_WINDOW_ALWAYS_ON_TOP_DESCRIPTION"), 0,
		    307, mainWindow, "MAINMENU_WINDOW_ALWAYS_ON_TOP_TEXT");
		// The dock position drives the check marks: -1 checks Float, 0 Left, 1 Top, 2 Right and 3
		// Bottom. Always on top shows checked when the user setting is on or whenever the window
		// is docked, and it can only be changed while the window floats.
		JCheckBoxMenuItem alwaysOnTopMenuItem = new JCheckBoxMenuItem(windowAction);
		alwaysOnTopMenuItem
		    .setSelected((MainFrame.userSettings != null && MainFrame.userSettings.alwaysOnTop || position != -1));
		// If docked enable is false...
		alwaysOnTopMenuItem.setEnabled(position == -1);
		menu.add(alwaysOnTopMenuItem);

		menu.addSeparator();

		windowAction = new BrainAction(uiText.getLabel("MAINMENU_WINDOW_FLOAT_TEXT"), null,
		    uiText.getLabel("MAINMENU_WINDOW_FLOAT_DESCRIPTION"), 0, 300,
		    mainWindow, "MAINMENU_WINDOW_FLOAT_TEXT");
		JCheckBoxMenuItem floatingMenuItem = new JCheckBoxMenuItem(windowAction);
		floatingMenuItem.setSelected(position == -1);
		menu.add(floatingMenuItem);

		windowAction = new BrainAction(uiText.getLabel("MAINMENU_WINDOW_AUTO_HIDE_LEFT_TEXT"), null,
		    uiText.getLabel("MAINMENU_WINDOW_AUTO_HIDE_LEFT_DESCRIPTION"), 0,
		    301, mainWindow,
		    "MAINMENU_WINDOW_AUTO_HIDE_LEFT_TEXT");
		JCheckBoxMenuItem autoHideLeftMenuItem = new JCheckBoxMenuItem(windowAction);
		autoHideLeftMenuItem.setSelected(position == 0);
		menu.add(autoHideLeftMenuItem);

		windowAction = new BrainAction(uiText.getLabel("MAINMENU_WINDOW_AUTO_HIDE_RIGHT_TEXT"), null,
		    uiText.getLabel("MAINMENU_WINDOW_AUTO_HIDE_RIGHT_DESCRIPTION"), 0,
		    302, mainWindow,
		    "MAINMENU_WINDOW_AUTO_HIDE_RIGHT_TEXT");
		JCheckBoxMenuItem autoHideRightMenuItem = new JCheckBoxMenuItem(windowAction);
		autoHideRightMenuItem.setSelected(position == 2);
		menu.add(autoHideRightMenuItem);

		windowAction = new BrainAction(uiText.getLabel("MAINMENU_WINDOW_AUTO_HIDE_TOP_TEXT"), null,
		    uiText.getLabel("MAINMENU_WINDOW_AUTO_HIDE_TOP_DESCRIPTION"), 0,
		    303, mainWindow,
		    "MAINMENU_WINDOW_AUTO_HIDE_TOP_TEXT");
		JCheckBoxMenuItem autoHideTopMenuItem = new JCheckBoxMenuItem(windowAction);
		autoHideTopMenuItem.setSelected(position == 1);
		menu.add(autoHideTopMenuItem);

		windowAction = new BrainAction(uiText.getLabel("MAINMENU_WINDOW_AUTO_HIDE_BOTTOM_TEXT"), null,
		    uiText.getLabel("MAINMENU_WINDOW_AUTO_HIDE_BOTTOM_DESCRIPTION"), 0,
		    304, mainWindow,
		    "MAINMENU_WINDOW_AUTO_HIDE_BOTTOM_TEXT");
		JCheckBoxMenuItem autoHideBottomMenuItem = new JCheckBoxMenuItem(windowAction);
		autoHideBottomMenuItem.setSelected(position == 3);
		menu.add(autoHideBottomMenuItem);
	}

	/**
	 * Constructs the Help menu.
	 */
	public static void buildHelpMenu(){
		// The Help menu is cleared when present before it is rebuilt.
		JMenu menu = mainWindow.mainMenuBar.helpMenu;
		if (menu != null)
			menu.removeAll();
		BrainAction helpAction;

		helpAction = new BrainAction(uiText.getLabel("MAINMENU_HELP_TIPS_TEXT"), null,
		    uiText.getLabel("MAINMENU_HELP_TIPS_DESCRIPTION"), 0, 705,
		    mainWindow, "MAINMENU_HELP_TIPS_TEXT");
		menu.add(helpAction);

		helpAction = new BrainAction(uiText.getLabel("MAINMENU_HELP_GETTING_STARTED_TEXT"), null,
		    uiText.getLabel("MAINMENU_HELP_GETTING_STARTED_DESCRIPTION"), 0,
		    701, mainWindow, "MAINMENU_HELP_GETTING_STARTED_TEXT");
		menu.add(helpAction);

		helpAction = new BrainAction(uiText.getLabel("MAINMENU_HELP_VISIT_EVNOREX_TEXT"), null,
		    uiText.getLabel("MAINMENU_HELP_VISIT_EVNOREX_DESCRIPTION"), 0,
		    700, mainWindow, "MAINMENU_HELP_VISIT_EVNOREX_TEXT");
		menu.add(helpAction);

		menu.addSeparator();

		helpAction = new BrainAction(uiText.getLabel("MAINMENU_HELP_LEARN_ABOUT_PERSONAL_BRAIN_EDITIONS_TEXT"), null,
			uiText.getLabel("MAINMENU_HELP_LEARN_ABOUT_PERSONAL_BRAIN_EDITIONS_DESCRIPTION"), 0,
			703, mainWindow, "MAINMENU_HELP_LEARN_ABOUT_PERSONAL_BRAIN_EDITIONS_TEXT");
		menu.add(helpAction);		
		
		// The edition level decides the upgrade entry: below 1 uses the core-or-pro label, exactly
		// 1 uses the pro label, and 2 or more gets no upgrade entry; both labels share code 704.
		int editionLevel = EditionInfo.getEdition();
		if (editionLevel < 2) {
			if (editionLevel < 1) {
				helpAction = new BrainAction(uiText.getLabel("MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_CORE_OR_PRO_EDITION_TEXT"), null,
					uiText.getLabel("MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_CORE_OR_PRO_EDITION_DESCRIPTION"), 0,
					704, mainWindow,
					"MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_CORE_OR_PRO_EDITION_TEXT");
				menu.add(helpAction);				
			} else {
				helpAction = new BrainAction(uiText.getLabel("MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_PRO_EDITION_TEXT"), null,
					uiText.getLabel("MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_PRO_EDITION_DESCRIPTION"), 0,
					704, mainWindow,
					"MAINMENU_HELP_UPGRADE_TO_PERSONAL_BRAIN_PRO_EDITION_TEXT");
				menu.add(helpAction);
			}			
		}		
		
		menu.addSeparator();
		helpAction = new BrainAction(uiText.getLabel("MAINMENU_HELP_CHECK_FOR_UPDATES_TEXT"), null,
				uiText.getLabel("MAINMENU_HELP_CHECK_FOR_UPDATES_DESCRIPTION"), 0,
				706, mainWindow,
				"MAINMENU_HELP_CHECK_FOR_UPDATES_TEXT");
			menu.add(helpAction);
		// Outside Mac an About entry follows, chosen for edition level 0, 1 or 2, all with code
		// 702 and key ABOUT_CURRENT_EDITION; any other level adds neither the entry nor its
		// separator.
		if (!OperatingSystem.isMac()) {
			if (editionLevel == 0) {
				helpAction = new BrainAction(uiText.getLabel("MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_FREE_EDITION_TEXT"), null,
					uiText.getLabel("MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_FREE_EDITION_DESCRIPTION"), 0,
					702, mainWindow, "ABOUT_CURRENT_EDITION");
				menu.addSeparator();
				menu.add(helpAction);
			} else if (editionLevel == 1) {
				helpAction = new BrainAction(uiText.getLabel("MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_CORE_EDITION_TEXT"), null,
					uiText.getLabel("MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_CORE_EDITION_DESCRIPTION"), 0,
					702, mainWindow, "ABOUT_CURRENT_EDITION");
				menu.addSeparator();
				menu.add(helpAction);				
			} else if (editionLevel == 2) {
				helpAction = new BrainAction(uiText.getLabel("MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_PRO_EDITION_TEXT"), null,
					uiText.getLabel("MAINMENU_HELP_ABOUT_PERSONAL_BRAIN_PRO_EDITION_DESCRIPTION"), 0,
					702, mainWindow, "ABOUT_CURRENT_EDITION");
				menu.addSeparator();
				menu.add(helpAction);				
			} 
		}
	}

	/**
	 * Clears linkPopup and fills it with unlink, a link type submenu and link properties for the
	 * given link. A link carrying an "iNU" property gets a disabled unlink, and one carrying "iNT"
	 * stops after unlink with no type or properties entries.
	 */
	public static void buildLinkMenu(JPopupMenu linkPopup, Link link){
		// Create the actions...
		// Disable unlink and link type/properties if necessary...
		boolean noType = (link.getProperty("iNT") != null);
		boolean noUnlink = (link.getProperty("iNU") != null);
		BrainAction linkAction = null;

		// Clean out the old...
		linkPopup.removeAll();

		// Create the links...
		linkAction = new BrainAction(uiText.getLabel("POPUPMENU_LINK_UNLINK_TEXT"), null, uiText
		    .getLabel("POPUPMENU_LINK_UNLINK_DESCRIPTION"), 0, 206,
		    mainWindow);
		if (noUnlink)
			linkAction.setEnabled(false);
		linkPopup.add(linkAction);

		if (noType) {
			return;
		} else {
			linkPopup.addSeparator();

			JMenu linkTypeMenu = new JMenu(uiText.getLabel("POPUPMENU_LINK_LINK_TYPE_TEXT"));
			Vector linkTypeNames = getLinkTypeNames();

			// Determine which type should be selected by default...
			String thoughtType = null;
			PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(mainWindow);
			LinkProperties linkInfo = phoenixAPI.getLinkProperties(link);
			// Index 0 of the names is the untyped label and index k is the k-th custom type, the
			// same numbering getLinkTypeIndex returns; a link whose type id is second in
			// getLinkTypes() checks index 2, whose code is 2002.
			int linkType = getLinkTypeIndex(linkInfo.linkTypeId);

			for (int index = 0; index < linkTypeNames.size(); index++) {
				// The separator splits the untyped entry from the custom types.
				if (index == 1)
					linkTypeMenu.addSeparator();

				thoughtType = (String) linkTypeNames.get(index);
				linkAction = BrainAction.createAction(1, thoughtType, null,
				    null, 0, 2000 + index, mainWindow);

				JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem(linkAction);
				if (index == linkType) {
					menuItem.setSelected(true);
					linkAction.updateCheckBoxMenuItem(menuItem);
				}
				linkTypeMenu.add(menuItem);
			}

			linkPopup.add(linkTypeMenu);

			linkAction = BrainAction.createAction(1, uiText
			    .getLabel("POPUPMENU_LINK_LINK_PROPERTIES_TEXT"), null, uiText
			    .getLabel("POPUPMENU_LINK_LINK_PROPERTIES_DESCRIPTION"), 0,
			    212, mainWindow);
			linkPopup.add(linkAction);
		}
	}

	/**
	 * Constructs the main popup, shown when the user right clicks on a blank
	 * space of the brain view.
	 */
	public static void buildMainPopupMenu(){
		BrainAction editAction = null;
		JCheckBoxMenuItem menuItem = null;
		// The blank-area popup refers to no thought, so contextThought is cleared first.
		contextThought = null;

		// Clean up
		mainWindow.mainMenuBar.mainPopup.removeAll();
		
		// Paste and paste special are tried as a background paste, so an image on the clipboard
		// offers the wallpaper entry; a separator follows only when at least one of them exists.
		editAction = createPasteAction(null, true, true);
		BrainAction spAction = createPasteSpecialAction(null, true, true);
		if ((editAction != null) || (spAction != null)) {
			if (editAction != null)
				mainWindow.mainMenuBar.mainPopup.add(editAction);
			if (spAction != null)
				mainWindow.mainMenuBar.mainPopup.add(spAction);

			mainWindow.mainMenuBar.mainPopup.addSeparator();
		}

		// Onscreen order...
		if (MainFrame.userSettings != null) {
			// The arrange submenu reads userSettings.thoughtOrder, so it is built only when
			// userSettings is non-null.
			JMenu arrangeMenu = new JMenu(uiText.getLabel("POPUPMENU_ARRANGE_TEXT"));
			arrangeMenu.setMnemonic(uiText.getMnemonicChar("POPUPMENU_ARRANGE_TEXT"));
			mainWindow.mainMenuBar.mainPopup.add(arrangeMenu);
			addArrangeItems(arrangeMenu);
		}

		JMenu viewMenu = new JMenu(uiText.getLabel("MAINMENU_VIEW_TEXT"));
		mainWindow.mainMenuBar.mainPopup.add(viewMenu);

		/* ---------------- Normal View ---------------- */
		editAction = new BrainAction(uiText.getLabel("MAINMENU_VIEW_NORMAL_TEXT"), null,
		    uiText.getLabel("MAINMENU_VIEW_NORMAL_DESCRIPTION"), 0,
		    613, mainWindow);
		menuItem = new JCheckBoxMenuItem(editAction);
		menuItem.setSelected(isNormalMode());
		viewMenu.add(menuItem);

		/* ---------------- Outlined View ----------------- */
		editAction = BrainAction.createAction(1,
		    uiText.getLabel("MAINMENU_VIEW_OUTLINE_TEXT"), null,
		    uiText.getLabel("MAINMENU_VIEW_OUTLINE_DESCRIPTION"), 0,
		    621, mainWindow, "MAINMENU_VIEW_OUTLINE_TEXT");
		menuItem = new JCheckBoxMenuItem(editAction);
		menuItem.setSelected(isOutlineMode());
		editAction.updateCheckBoxMenuItem(menuItem);
		viewMenu.add(menuItem);

		/* ---------------- Expanded View Last Thought ----------------- */
		editAction = BrainAction.createAction(1,
		    uiText.getLabel("MAINMENU_VIEW_LAST_EXPANDED_TEXT"), null,
		    uiText.getLabel("MAINMENU_VIEW_LAST_EXPANDED_DESCRIPTION"), 0,
		    636, mainWindow,
		    "MAINMENU_VIEW_LAST_EXPANDED_TEXT");
		menuItem = new JCheckBoxMenuItem(editAction);
		menuItem.setSelected(isExpandedMode()&&App.getMainWindow().lastExpanded);
		editAction.updateCheckBoxMenuItem(menuItem);
		viewMenu.add(menuItem);

		/* ---------------- Expanded View New Thought --------------- */
		editAction = BrainAction.createAction(1,
		    uiText.getLabel("MAINMENU_VIEW_NEW_EXPANDED_TEXT"), null,
		    uiText.getLabel("MAINMENU_VIEW_NEW_EXPANDED_DESCRIPTION"), 0,
		    615, mainWindow,
		    "MAINMENU_VIEW_NEW_EXPANDED_TEXT");
		menuItem = new JCheckBoxMenuItem(editAction);
		menuItem.setSelected(isExpandedMode()&&!App.getMainWindow().lastExpanded);
		editAction.updateCheckBoxMenuItem(menuItem);
		viewMenu.add(menuItem);

		viewMenu.addSeparator();

		// Expand All Thoughts
		editAction = new BrainAction(uiText.getLabel("MAINMENU_VIEW_EXPAND_ALL_TEXT"), null,
		    uiText.getLabel("MAINMENU_VIEW_EXPAND_ALL_DESCRIPTION"), 0,
		    611, mainWindow);
		editAction.setEnabled(ExpansionState.canExpand(-1));
		viewMenu.add(editAction);

		// Collapse All Thoughts
		editAction = new BrainAction(uiText.getLabel("MAINMENU_VIEW_COLLAPSE_ALL_TEXT"), null,
		    uiText.getLabel("MAINMENU_VIEW_COLLAPSE_ALL_DESCRIPTION"), 0,
		    612, mainWindow);
		editAction.setEnabled(ExpansionState.canCollapse(-1));
		viewMenu.add(editAction);

		/*
		 * ================== Presentation mode ===========
		 */
		editAction = new BrainAction(uiText.getLabel("MAINMENU_VIEW_PRESENTATION_MODE_TEXT"), null,
		    uiText.getLabel("MAINMENU_VIEW_PRESENTATION_MODE_DESCRIPTION"), 0,
		    620, mainWindow);

		final JCheckBoxMenuItem pauseMenuItem = new JCheckBoxMenuItem(editAction);
		pauseMenuItem.setSelected(mainWindow.presentationMode);
		mainWindow.mainMenuBar.mainPopup.add(pauseMenuItem);

		/* wander */
		editAction = new BrainAction(uiText.getLabel("MAINMENU_OPTIONS_WANDER_TEXT"), null, uiText
		    .getLabel("MAINMENU_OPTIONS_WANDER_DESCRIPTION"), 0, 602,
		    mainWindow, "MAINMENU_OPTIONS_WANDER_TEXT");
		final JCheckBoxMenuItem wanderMenuItem = new JCheckBoxMenuItem(editAction);
		wanderMenuItem.setSelected(App.getMainWindow().isLoading());
		mainWindow.mainMenuBar.mainPopup.add(wanderMenuItem);

		/* ---------------- Preferences ----------------- */
		if (!OperatingSystem.isMac()) {
			editAction = new BrainAction(uiText.getLabel("MAINMENU_OPTIONS_PREFERENCES_TEXT"), null,
					uiText.getLabel("MAINMENU_OPTIONS_PREFERENCES_DESCRIPTION"), 0,
					601, mainWindow);
			mainWindow.mainMenuBar.mainPopup.add(editAction);
		}
	}

	/**
	 * Adds five check items for thought order, each checked when userSettings.thoughtOrder equals
	 * its value: name 0, type 5, active date 1, modified date 2, creation date 3; codes run 630 to
	 * 634 in that order. userSettings must be non-null.
	 */
	private static void addArrangeItems(JMenu menu){
		BrainAction brnAction = BrainAction.createAction(0, uiText
		    .getLabel("POPUPMENU_ARRANGE_NAME_TEXT"), null, uiText
		    .getLabel("POPUPMENU_ARRANGE_NAME_DESCRIPTION"), 0, 630,
		    mainWindow, "POPUPMENU_ARRANGE_NAME_TEXT");
		JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem(brnAction);
		menuItem.setSelected(MainFrame.userSettings.thoughtOrder == 0);
		menu.add(menuItem);

		brnAction = BrainAction.createAction(1, uiText
			    .getLabel("POPUPMENU_ARRANGE_TYPE_TEXT"), null, uiText
			    .getLabel("POPUPMENU_ARRANGE_TYPE_DESCRIPTION"), 0, 631,
			    mainWindow, "POPUPMENU_ARRANGE_TYPE_TEXT");
			menuItem = new JCheckBoxMenuItem(brnAction);
			menuItem.setSelected(MainFrame.userSettings.thoughtOrder == 5);
			brnAction.updateCheckBoxMenuItem(menuItem);
			menu.add(menuItem);
		
		brnAction = BrainAction.createAction(1, uiText
		    .getLabel("POPUPMENU_ARRANGE_ACTIVE_DATE_TEXT"), null, uiText
		    .getLabel("POPUPMENU_ARRANGE_ACTIVE_DATE_DESCRIPTION"), 0,
		    632, mainWindow,
		    "POPUPMENU_ARRANGE_ACTIVE_DATE_TEXT");
		menuItem = new JCheckBoxMenuItem(brnAction);
		menuItem.setSelected(MainFrame.userSettings.thoughtOrder == 1);
		brnAction.updateCheckBoxMenuItem(menuItem);
		menu.add(menuItem);

		brnAction = BrainAction.createAction(1, uiText
		    .getLabel("POPUPMENU_ARRANGE_MODIFIED_DATE_TEXT"), null, uiText
		    .getLabel("POPUPMENU_ARRANGE_MODIFIED_DATE_DESCRIPTION"), 0,
		    633, mainWindow,
		    "POPUPMENU_ARRANGE_MODIFIED_DATE_TEXT");
		menuItem = new JCheckBoxMenuItem(brnAction);
		menuItem.setSelected(MainFrame.userSettings.thoughtOrder == 2);
		brnAction.updateCheckBoxMenuItem(menuItem);
		menu.add(menuItem);
		brnAction = BrainAction.createAction(1, uiText
		    .getLabel("POPUPMENU_ARRANGE_CREATION_DATE_TEXT"), null, uiText
		    .getLabel("POPUPMENU_ARRANGE_CREATION_DATE_DESCRIPTION"), 0,
		    634, mainWindow,
		    "POPUPMENU_ARRANGE_CREATION_DATE_TEXT");
		menuItem = new JCheckBoxMenuItem(brnAction);
		menuItem.setSelected(MainFrame.userSettings.thoughtOrder == 3);
		brnAction.updateCheckBoxMenuItem(menuItem);
		menu.add(menuItem);
	}

	/**
	 * Convenience method to build the View Pop-up Menu.
	 */
	public static void buildViewPopupMenu(){
		// A smaller popup with only the four mode entries, checked the same way as in the View
		// menu; contextThought is cleared as for the main popup.
		BrainAction editAction = null;
		JCheckBoxMenuItem menuItem = null;
		contextThought = null;

		// Clean out...
		JPopupMenu viewPopup = mainWindow.mainMenuBar.viewPopup;
		viewPopup.removeAll();

		// Normal View
		editAction = new BrainAction(uiText.getLabel("MAINMENU_VIEW_NORMAL_TEXT"), null,
		    uiText.getLabel("MAINMENU_VIEW_NORMAL_DESCRIPTION"), 0,
		    613, mainWindow, "MAINMENU_VIEW_NORMAL_TEXT");
		menuItem = new JCheckBoxMenuItem(editAction);
		menuItem.setSelected(isNormalMode());
		viewPopup.add(menuItem);

		// Outlined View
		editAction = BrainAction.createAction(1, uiText
		    .getLabel("MAINMENU_VIEW_OUTLINE_TEXT"), null, uiText
		    .getLabel("MAINMENU_VIEW_OUTLINE_DESCRIPTION"), 0, 621,
		    mainWindow, "MAINMENU_VIEW_OUTLINE_TEXT");
		menuItem = new JCheckBoxMenuItem(editAction);
		menuItem.setSelected(isOutlineMode());
		editAction.updateCheckBoxMenuItem(menuItem);
		viewPopup.add(menuItem);

		// Expanded views
		editAction = BrainAction.createAction(1, uiText
		    .getLabel("MAINMENU_VIEW_LAST_EXPANDED_TEXT"), null, uiText
		    .getLabel("MAINMENU_VIEW_LAST_EXPANDED_DESCRIPTION"), 0,
		    636, mainWindow,
		    "MAINMENU_VIEW_LAST_EXPANDED_TEXT");
		menuItem = new JCheckBoxMenuItem(editAction);
		menuItem.setSelected(isExpandedMode()&&App.getMainWindow().lastExpanded);
		editAction.updateCheckBoxMenuItem(menuItem);
		viewPopup.add(menuItem);

		editAction = BrainAction.createAction(1, uiText
		    .getLabel("MAINMENU_VIEW_NEW_EXPANDED_TEXT"), null, uiText
		    .getLabel("MAINMENU_VIEW_NEW_EXPANDED_DESCRIPTION"), 0,
		    615, mainWindow,
		    "MAINMENU_VIEW_NEW_EXPANDED_TEXT");
		menuItem = new JCheckBoxMenuItem(editAction);
		menuItem.setSelected(isExpandedMode()&&!App.getMainWindow().lastExpanded);
		editAction.updateCheckBoxMenuItem(menuItem);
		viewPopup.add(menuItem);
	}

	/**
	 * The popup that is displayed when the user right clicks on attachment
	 * links inside the File Viewer
	 */
	public static void buildAttachmentMenu(AttachmentPanel fileView){
		// create the popup menu...
		BrainAction brnAction = null;
		// cnt is the number of selected rows; zero builds the blank-area variant and any other
		// count the selection variant.
		int cnt = fileView.getSelectedCount();

		// set context thought in case menu chooses to 'Add Attachment...'
		contextThought = fileView.getThought();

		// set attachment view...
		attachmentView = fileView;

		// clear old popup
		JPopupMenu popup = mainWindow.mainMenuBar.attachmentPopup;
		popup.removeAll();

		// prepare popup
		if (cnt == 0) {
			// No selection: add attachment, Quick Look on Mac, open folder, and paste when the
			// clipboard offers one. isThought is false here, so plain paste uses code 507 and an
			// image gives no entry.
			if (!hasNoAttachments(contextThought)) {
				brnAction = BrainAction.createAction(2, uiText
				    .getLabel("MAINMENU_THOUGHT_ADD_ATTACHMENT_TEXT"), null, uiText
				    .getLabel("MAINMENU_THOUGHT_ADD_ATTACHMENT_DESCRIPTION"), 0,
				    412, mainWindow,
				    "MAINMENU_THOUGHT_ADD_ATTACHMENT_TEXT");
			} else {
				brnAction = new BrainAction(uiText
				    .getLabel("MAINMENU_THOUGHT_ADD_ATTACHMENT_TEXT"), null, uiText
				    .getLabel("MAINMENU_THOUGHT_ADD_ATTACHMENT_DESCRIPTION"), 0,
				    412, mainWindow,
				    "MAINMENU_THOUGHT_ADD_ATTACHMENT_TEXT");
			}
			popup.add(brnAction);
			if (OperatingSystem.isMac()) {
				brnAction = new BrainAction(uiText
					.getLabel("MAINMENU_THOUGHT_MAC_QUICKLOOK_TEXT"), null, uiText
					.getLabel("MAINMENU_THOUGHT_MAC_QUICKLOOK_DESCRIPTION"), 0,
					423, mainWindow, "MAINMENU_THOUGHT_MAC_QUICKLOOK_TEXT");
				popup.add(brnAction);
			}

			brnAction = BrainAction.createAction(1, uiText
			    .getLabel("MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_TEXT"), null, uiText
			    .getLabel("MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_DESCRIPTION"), 0,
			    416, mainWindow,
			    "MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_TEXT");
			popup.add(brnAction);
			brnAction = createPasteAction(contextThought, false, false);
			if (brnAction != null) {
				popup.addSeparator();
				popup.add(brnAction);
			}
		} else {
			// open with for selection...
			int[] rows = fileView.getSelectedRows();

			// typeStr describes the selection as a whole and drives most choices below, while the
			// wallpaper check reads the first row's own type through getTypeAt.
			String typeStr = fileView.getSelectionType();

			// registered open commands for the file extension (windows only)
			if (OperatingSystem.isWindows() && cnt == 1) {
				// Windows with one row selected: the text after the last dot of the lowercased
				// location is looked up in the registry, so "c:\docs\report.pdf" gives "pdf". Each
				// result with both a name and a command becomes an entry with code 519 carrying
				// the location and command.
				String ext = fileView.getLocationAt(rows[0]).toLowerCase();
				int ix = ext.lastIndexOf(".");
				String xt = "";
				if (ix != -1)
					xt = ext.substring(ix + 1, ext.length());
				WindowsOSHelper osHelp = new WindowsOSHelper();
				List regInfoList = osHelp.getRegistryInformation(xt);
				if (regInfoList != null) {
					for (int x = 0; x < regInfoList.size(); x++) {
						WindowsOSHelper.RegistryInfo info = (WindowsOSHelper.RegistryInfo) regInfoList.get(x);
						if (info.getName() != null && info.getCommand() != null) 	{
							brnAction = new BrainAction(info.getName(),info.getName(),0,519,ext, info.getCommand(), mainWindow);
							popup.add(brnAction);
						}
					}
				}
			}

			// open popup
			brnAction = new BrainAction(uiText.getLabel("POPUPMENU_ATTACHMENT_OPEN_TEXT"), null,
			    uiText.getLabel("POPUPMENU_ATTACHMENT_OPEN_DESCRIPTION"), 0,
			    500, mainWindow, "POPUPMENU_ATTACHMENT_OPEN_TEXT");
			popup.add(brnAction);	

			// quick look popup
			if (OperatingSystem.isMac()) {
				brnAction = new BrainAction(uiText
					.getLabel("MAINMENU_THOUGHT_MAC_QUICKLOOK_TEXT"), null, uiText
					.getLabel("MAINMENU_THOUGHT_MAC_QUICKLOOK_DESCRIPTION"), 0,
					422, mainWindow, "MAINMENU_THOUGHT_MAC_QUICKLOOK_TEXT");
				// Quick Look is listed but disabled for "attachment" and "url" selections.
				if (typeStr.equals("attachment") || typeStr.equals("url")) {
					brnAction.setEnabled(false);
				}
				popup.add(brnAction);			
			}

			// Open With needs exactly one row of an internal or external file.
			if ((rows.length == 1) && (typeStr.equals("internalFile") || typeStr.equals("externalFile"))) {
				// open with ...?
				brnAction = new BrainAction(uiText.getLabel("POPUPMENU_ATTACHMENT_OPEN_WITH_TEXT"),
				    null, uiText.getLabel("POPUPMENU_ATTACHMENT_OPEN_WITH_DESCRIPTION"), 0,
				    501, mainWindow,
				    "POPUPMENU_ATTACHMENT_OPEN_WITH_TEXT");
				popup.add(brnAction);
			}

			// copy to templates ...
			if (typeStr.equals("internalFile") || typeStr.equals("externalFile")
			    || typeStr.equals("file")) {
				// Copy to templates is offered only when no selected location is a directory; the
				// scan stops at the first directory found.
				boolean hasDirectory = false;
				for (int i = 0; i < rows.length; i++) {
					File f = new File(fileView.getLocationAt(rows[i]));
					if (f.isDirectory()) {
						hasDirectory = true;
						break;
					}
				}

				// can't add/copy folders to templates yet...
				if (!hasDirectory) {
					brnAction = new BrainAction(uiText.getLabel(
							"POPUPMENU_ATTACHMENT_COPY_TO_TEMPLATES_TEXT"),
							null, uiText.getLabel("POPUPMENU_ATTACHMENT_COPY_TO_TEMPLATES_DESCRIPTION"), 0,
							414, mainWindow,
							"POPUPMENU_ATTACHMENT_COPY_TO_TEMPLATES_TEXT");
					popup.add(brnAction);
				}
			}

			// move into/ move out of ...
			if (!PhoenixAPI.isForeignID(contextThought.getId())) {
				// For native thoughts, external files can be moved into the brain or have their
				// parent folder opened, and internal files can be moved out; other selection types
				// add nothing here.
				if (typeStr.equals("externalFile")) {
					popup.addSeparator();

					brnAction = new BrainAction(uiText.getLabel(
							"POPUPMENU_ATTACHMENT_MOVE_INTO_BRAIN_TEXT"), null,
							uiText.getLabel("POPUPMENU_ATTACHMENT_MOVE_INTO_BRAIN_DESCRIPTION"), 0,
							415, mainWindow,
							"POPUPMENU_ATTACHMENT_MOVE_INTO_BRAIN_TEXT");
					popup.add(brnAction);

					brnAction = new BrainAction(uiText.getLabel(
							"POPUPMENU_ATTACHMENT_OPEN_PARENT_FOLDER_TEXT"), null,
							uiText.getLabel("POPUPMENU_ATTACHMENT_OPEN_PARENT_FOLDER_DESCRIPTION"), 0,
							417, mainWindow,
							"POPUPMENU_ATTACHMENT_OPEN_PARENT_FOLDER_TEXT");
					popup.add(brnAction);
				} else if (typeStr.equals("internalFile")) {
					popup.addSeparator();

					brnAction = new BrainAction(uiText.getLabel(
							"POPUPMENU_ATTACHMENT_MOVE_OUT_OF_BRAIN_TEXT"), null,
							uiText.getLabel("POPUPMENU_ATTACHMENT_MOVE_OUT_OF_BRAIN_DESCRIPTION"), 0,
							418, mainWindow);
					popup.add(brnAction);
				}
			}

			// all actions
			popup.addSeparator();

			// copy
			brnAction = new BrainAction(uiText.getLabel("POPUPMENU_ATTACHMENT_COPY_TEXT"), null,
			    uiText.getLabel("POPUPMENU_ATTACHMENT_COPY_DESCRIPTION"), 0,
			    505, mainWindow, "POPUPMENU_ATTACHMENT_COPY_TEXT");
			popup.add(brnAction);

			// cut
			brnAction = new BrainAction(uiText.getLabel("POPUPMENU_ATTACHMENT_CUT_TEXT"), null,
			    uiText.getLabel("POPUPMENU_ATTACHMENT_CUT_DESCRIPTION"), 0,
			    506, mainWindow, "POPUPMENU_ATTACHMENT_CUT_TEXT");
			popup.add(brnAction);

			// paste
			brnAction = createPasteAction(contextThought, false, false);
			// The paste entry is added only when the clipboard content suits a non-thought target.
			if (brnAction != null) {
				popup.add(brnAction);
			}
			// set as wallpaper for a single image
			if (rows.length == 1) {
				// Wallpaper is offered for a single row whose name (files) or location (URLs) ends
				// in .jpg, .jpeg, .gif, .bmp or .png after lowercasing, so "Photo.PNG" qualifies.
				String type = fileView.getTypeAt(rows[0]);
				if (type.equals("internalFile") || type.equals("externalFile")) {
					String ext = fileView.getNameAt(rows[0]).toLowerCase();
					if (ext.endsWith(".jpg") || ext.endsWith(".jpeg") || ext.endsWith(".gif")
					    || ext.endsWith(".bmp") || ext.endsWith(".png")) {
						popup.addSeparator();
						brnAction = new BrainAction(uiText.getLabel("POPUPMENU_ATTACHMENT_SET_AS_WALLPAPER_TEXT"),
							    null,
							    uiText.getLabel("POPUPMENU_ATTACHMENT_SET_AS_WALLPAPER_DESCRIPTION"),
						    0, 408, mainWindow);
						popup.add(brnAction);
					}
				
				} else if (type.equals("url")) {
					// Wallpaper Links
					String link = fileView.getLocationAt(rows[0]).toLowerCase();
					if (link.endsWith(".jpg") || link.endsWith(".jpeg") || link.endsWith(".gif")
					    || link.endsWith(".bmp") || link.endsWith(".png")) {
						popup.addSeparator();
						brnAction = new BrainAction(uiText.getLabel(
								"POPUPMENU_ATTACHMENT_SET_AS_WALLPAPER_TEXT"), null,
								uiText.getLabel("POPUPMENU_ATTACHMENT_SET_AS_WALLPAPER_DESCRIPTION"),
						    0, 408, mainWindow,
						    "POPUPMENU_ATTACHMENT_SET_AS_WALLPAPER_TEXT");
						popup.add(brnAction);
					}
				}
			}
			
			// URL selections also get email and refresh-icon entries.
			if(typeStr.equals("url")){
				// email URL
				popup.addSeparator();
				brnAction = BrainAction.createAction(2, uiText
						.getLabel("POPUPMENU_ATTACHMENT_EMAIL_URL_TEXT"), null, uiText
						.getLabel("POPUPMENU_ATTACHMENT_EMAIL_URL_DESCRIPTION"), 0,
						513, mainWindow,
						"POPUPMENU_ATTACHMENT_EMAIL_URL_TEXT");
				popup.add(brnAction);
				
				brnAction = new BrainAction(uiText.getLabel("POPUPMENU_ATTACHMENT_REFRESH_URL_ICON_TEXT"),null,uiText.getLabel("POPUPMENU_ATTACHMENT_REFRESH_URL_ICON_DESCRIPTION"),0,520,mainWindow,"POPUPMENU_ATTACHMENT_REFRESH_URL_ICON_TEXT");
				popup.add(brnAction);
			}
			

			// delete...
			popup.addSeparator();
			brnAction = new BrainAction(uiText.getLabel("POPUPMENU_ATTACHMENT_DELETE_TEXT"), null,
			    uiText.getLabel("POPUPMENU_ATTACHMENT_DELETE_DESCRIPTION"), 0,
			    518, mainWindow,
			    "POPUPMENU_ATTACHMENT_DELETE_TEXT");
			popup.add(brnAction);

			// rename...
			if (rows.length == 1) {
				// Rename requires exactly one selected row.
				brnAction = new BrainAction(uiText.getLabel("POPUPMENU_ATTACHMENT_RENAME_TEXT"), null,
				    uiText.getLabel("POPUPMENU_ATTACHMENT_RENAME_DESCRIPTION"), 0,
				    504, mainWindow,
				    "POPUPMENU_ATTACHMENT_RENAME_TEXT");
				popup.add(brnAction);
			}
			
			// email
			if (typeStr.equals("internalFile") || typeStr.equals("externalFile") || typeStr.equals("file")) {
				// with outlook
				if (OperatingSystem.isWindows() && WindowsOSHelper.isOutlookInstalled()) {
					// The Windows and Mac email entries share code 509 and differ only in label;
					// on Windows the entry also needs WindowsOSHelper's mail client check to pass.
					popup.addSeparator();

					brnAction = BrainAction.createAction(2, uiText
					    .getLabel("POPUPMENU_ATTACHMENT_OUTLOOK_EMAIL_TEXT"), null,
					    uiText.getLabel("POPUPMENU_ATTACHMENT_OUTLOOK_EMAIL_DESCRIPTION"), 0,
					    509, mainWindow,
					    "POPUPMENU_ATTACHMENT_OUTLOOK_EMAIL_TEXT");
					popup.add(brnAction);
				}
				if (OperatingSystem.isMac()) {
					popup.addSeparator();
					brnAction = BrainAction.createAction(2, uiText
						    .getLabel("POPUPMENU_ATTACHMENT_APPLE_EMAIL_TEXT"), null,
						    uiText.getLabel("POPUPMENU_ATTACHMENT_APPLE_EMAIL_DESCRIPTION"), 0,
						    509, mainWindow,
						    "POPUPMENU_ATTACHMENT_APPLE_EMAIL_TEXT");
					popup.add(brnAction);
				}
			}

			popup.addSeparator();

			// add attachment
			if (!hasNoAttachments(contextThought)) {
				// Same rule as in the thought menu: both branches give code 412, and only the
				// construction path depends on hasNoAttachments.
				brnAction = BrainAction.createAction(2, uiText
				    .getLabel("MAINMENU_THOUGHT_ADD_ATTACHMENT_TEXT"), null, uiText
				    .getLabel("MAINMENU_THOUGHT_ADD_ATTACHMENT_DESCRIPTION"), 0,
				    412, mainWindow,
				    "MAINMENU_THOUGHT_ADD_ATTACHMENT_TEXT");
			} else {
				brnAction = new BrainAction(uiText
				    .getLabel("MAINMENU_THOUGHT_ADD_ATTACHMENT_TEXT"), null, uiText
				    .getLabel("MAINMENU_THOUGHT_ADD_ATTACHMENT_DESCRIPTION"), 0,
				    412, mainWindow,
				    "MAINMENU_THOUGHT_ADD_ATTACHMENT_TEXT");
			}
			popup.add(brnAction);

			// open folder
			brnAction = BrainAction.createAction(1, uiText
			    .getLabel("MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_TEXT"), null, uiText
			    .getLabel("MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_DESCRIPTION"), 0,
			    416, mainWindow,
			    "MAINMENU_THOUGHT_OPEN_THOUGHT_FOLDER_TEXT");
			popup.add(brnAction);
		}
	}

	/**
	 * Returns the plain paste entry suited to the clipboard content, or null when nothing fits.
	 * isThought selects code 411 or 507 for file, icon and attachment content, and isBackground
	 * makes an image paste as wallpaper.
	 */
	private static BrainAction createPasteAction(Thought thought, boolean isThought,
	    boolean isBackground){
		// No entry at all without a clipboard manager, a main window or an open brain.
		if (App.getClipboardManager() == null || App.getMainWindow() == null
				|| App.getMainWindow().getCurrentBrainPath() == null)
			return null;

		// The clipboard manager is told the target thought before its type is read, even when the
		// result ends up null.
		App.getClipboardManager().setThought(thought);
		BrainAction action = null;
		PhoenixAPI.getInstance(mainWindow);

		// -- get type and check clipboard for paste support
		int pasteType = 411;
		if (isThought == false) {
			pasteType = 507;
		}

		// Types 1 to 5 are handled here; any other type, including 6, yields null and is left to
		// createPasteSpecialAction.
		switch (App.getClipboardManager().getClipboardType()) {
		case 1: // file
			action = new BrainAction(uiText.getLabel("CLIPBOARD_PASTE_FILE_TEXT"), null, null, 0,
			    pasteType, mainWindow);
			break;

		case 2: // url
			action = new BrainAction(uiText.getLabel("CLIPBOARD_PASTE_URL_TEXT"), null, null, 0,
			    516, mainWindow);
			// URL and notes-link pastes are withheld for foreign thoughts; file and attachment
			// pastes are not checked.
			if (thought != null && PhoenixAPI.isForeignID(thought.getId())) {
				action = null;
			}

			break;

		case 3: // image
			// Thought context without background pastes an icon; background pastes wallpaper;
			// neither, as in the attachment panel, gives nothing. In the icon case thought must be
			// non-null because its id is read.
			if (isThought && !isBackground) {
				action = BrainAction.createAction(1, uiText
				    .getLabel("CLIPBOARD_PASTE_ICON_TEXT"), null, null, 0, pasteType, mainWindow);
				// disable if foreign
				if (PhoenixAPI.isForeignID(thought.getId())) {
					action = null;
				}
			} else if (isBackground) {
				action = new BrainAction(uiText.getLabel("CLIPBOARD_PASTE_WALLPAPER_TEXT"), null,
				    null, 0, 510, mainWindow);
			} else {
				action = null;
			}

			break;

		case 4: // notes link
			action = new BrainAction(uiText.getLabel("CLIPBOARD_PASTE_NOTES_LINK_TEXT"), null, null,
			    0, 517, mainWindow);
			if (thought != null && PhoenixAPI.isForeignID(thought.getId())) {
				action = null;
			}

			break;

		case 5: // attachment
			action = new BrainAction(uiText.getLabel("CLIPBOARD_PASTE_ATTACHMENT_TEXT"), null, null,
			    0, pasteType, mainWindow);
			break;

		default:
			break;
		}

		return action;
	}

	/**
	 * Placeholder used by buildEditMenu when neither paste nor paste special applies; it reuses
	 * code 411 but is always disabled.
	 */
	private static BrainAction createDisabledPasteAction(){
		BrainAction action = new BrainAction(uiText.getLabel("CLIPBOARD_PASTE_TEXT"), null, null, 0,
		    411, mainWindow,
		    "CLIPBOARD_PASTE_TEXT");
		action.setEnabled(false);
		return action;
	}

	/**
	 * Brain data (type 6) pastes with code 406 unless the target thought is foreign; url, notes
	 * link and attachment (2, 4, 5) get nothing, as createPasteAction covers them; any other type,
	 * including 1 and 3, offers paste-as-thoughts with code 421 when PasteSupport is enabled.
	 */
	private static BrainAction createPasteSpecialAction(Thought thought, boolean isThought, boolean isBackground){
		if (App.getClipboardManager() == null || App.getMainWindow() == null
				|| App.getMainWindow().getCurrentBrainPath() == null)
			return null;

		App.getClipboardManager().setThought(thought);
		BrainAction action = null;

		int ctype = App.getClipboardManager().getClipboardType();
		switch (ctype) {
		case 6: // brain data
			action = new BrainAction(uiText.getLabel("CLIPBOARD_PASTE_BRAIN_DATA_TEXT"), null, null,
			    0, 406, mainWindow);
			// disable if foreign
			if (thought != null && PhoenixAPI.isForeignID(thought.getId()))
				action = null;
			break;

		case 5: // attachment
		case 4: // notes link
		case 2: // url
			break;

		default:
			if (PasteSupport.isEnabled()) {
				action = new BrainAction(uiText.getLabel(
						"MAINMENU_PASTE_CLIPBOARD_CONTENTS_AS_THOUGHTS_TEXT"), null,
						uiText.getLabel("MAINMENU_PASTE_CLIPBOARD_CONTENTS_AS_THOUGHTS_DESCRIPTION"),
				    0, 421, mainWindow,
				    "MAINMENU_PASTE_CLIPBOARD_CONTENTS_AS_THOUGHTS_TEXT");
				action.setEnabled(true);
			}
			break;
		}
		return action;
	}

	/**
	 * Adds the action to each non-null target; Swing's add(Action) makes a separate item for each,
	 * both bound to the same action, so enabling or disabling it affects both. A null action is
	 * ignored, which lets callers pass createPasteAction results unchecked.
	 */
	private static void addAction(JMenu menu, JPopupMenu popup, BrainAction action){
		if (action == null)
			return;

		if (popup != null)
			popup.add(action);
		if (menu != null)
			menu.add(action);
	}

	/**
	 * Mirrors addAction so the menu and popup keep the same order of entries and separators.
	 */
	private static void addSeparator(JMenu menu, JPopupMenu popup){
		if (popup != null)
			popup.addSeparator();
		if (menu != null)
			menu.addSeparator();
	}

	/* ======================Convenience functions========================= */
	private static Vector loadThoughtTypes(){
		// Returns the API's type list as is, without the untyped entry that getThoughtTypeNames
		// puts first.
		PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(mainWindow);
		return phoenixAPI.getThoughtTypes();
	}

	private static Vector getThoughtTypeNames(){
		// Position 0 holds the untyped label and position k the name of the k-th type, the same
		// numbering getThoughtTypeIndex returns.
		Vector thtTypes = new Vector();
		thtTypes.add(uiText.getLabel("THOUGHT_TYPE_UNTYPED_TEXT"));

		PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(mainWindow);
		Vector v = phoenixAPI.getThoughtTypes();
		for (int i = 0; i < v.size(); i++) {
			Thought thtType = (Thought) v.get(i);
			thtTypes.add(thtType.getName());
		}
		return thtTypes;
	}

	private static int getThoughtTypeIndex(ThoughtId thtTypeId){
		// Null maps to 0 for untyped; a found id maps to its list position plus one, so the first
		// type returns 1; an id not in the list also returns 0.
		if (thtTypeId == null) {
			return 0;
		}

		// If it's not null, we work out its index...
		PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(mainWindow);
		Vector v = phoenixAPI.getThoughtTypes();
		for (int i = 0; i < v.size(); i++) {
			Thought thtType = (Thought) v.get(i);
			if (thtType.getId().equals(thtTypeId)) {
				return i + 1;
			}
		}

		// We return a 0 if we cannot find the Phoenix Type...
		return 0;
	}

	private static Vector getLinkTypeNames(){
		// Same layout as getThoughtTypeNames: untyped label first, then the label of each id from
		// getLinkTypes() in order, so indexes line up with getLinkTypeIndex.
		Vector linkTypes = new Vector();
		linkTypes.add(uiText.getLabel("LINK_TYPE_UNTYPED_TEXT"));

		// Custom link types
		PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(mainWindow);
		int[] v = phoenixAPI.getLinkTypes();
		for (int i = 0; i < v.length; i++) {
			LinkProperties linkInfo = phoenixAPI.getLinkProperties(v[i]);
			linkTypes.add(linkInfo.label);
		}
		return linkTypes;
	}

	private static int getLinkTypeIndex(int linkType){
		// Type 0 and unknown types both map to 0; otherwise position plus one, so with types [7,
		// 12, 30] the type 30 gives 3.
		if (linkType == 0) {
			return 0;
		}
		PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(mainWindow);
		int[] v = phoenixAPI.getLinkTypes();
		for (int i = 0; i < v.length; i++) {
			if (v[i] == linkType) {
				return i + 1;
			}
		}

		return 0;
	}

	/**
	 * isExpandedMode
	 */
	private static boolean isExpandedMode(){
		// A missing editor view counts as no mode at all, so each of the three mode checks returns
		// false before a view exists.
		if(mainWindow.getEditorView()==null){
			return false;
		}
		if (mainWindow.getEditorView().getMode()==Plex.MODE_EXPANDED)
			return true;
		return false;
	}

	/**
	 * isOutlineMode
	 */
	private static boolean isOutlineMode(){
		if(mainWindow.getEditorView()==null){
			return false;
		}
		if (mainWindow.getEditorView().getMode() == Plex.MODE_OUTLINE)
			return true;
		return false;
	}

	/**
	 * isNormalMode
	 */
	private static boolean isNormalMode(){
		if(mainWindow.getEditorView()==null){
			return false;
		}
		// Three distinct normal modes all count as normal.
		if (mainWindow.getEditorView().getMode()==Plex.MODE_NORMAL_A
				|| mainWindow.getEditorView().getMode()==Plex.MODE_NORMAL_B
				|| mainWindow.getEditorView().getMode()==Plex.MODE_NORMAL_C)
			return true;
		return false;
	}

	/**
	 * Checks to see if save attachment is allowed
	 */
	public static boolean hasNoAttachments(Thought thought){
		// Returns true at once when LicenseState.isUnlimited(); otherwise true only when the
		// thought has no files and no URLs.
		if(LicenseState.isUnlimited()){
			return true;
		}

		int[] fileIds = null;
		int[] urlIds = null;
		PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(mainWindow);
		fileIds = phoenixAPI.getThoughtFilesID(thought.getId());
		urlIds = phoenixAPI.getThoughtURLsID(thought.getId());

		// Null id arrays count as empty, so null files and two URLs give a total of 2 and a result
		// of false.
		if (fileIds == null)
			fileIds = new int[0];

		if (urlIds == null)
			urlIds = new int[0];

		int total = fileIds.length + urlIds.length;

		if (total == 0)
			return true;
		else
			return false;
	}

	/**
	 * Returns the attachment associated with the currently selected attachment
	 * thought
	 */
	public static String getSelectedAttachmentPath(){
		// Returns null when no popup has set a context thought.
		if (contextThought == null)
			return null;

		String attachmentPath = null;

		PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(mainWindow);
		File[] files = phoenixAPI.getThoughtFiles(contextThought.getId());

		// With no files the thought's attachment path is used; with several files only the first
		// one's absolute path is returned.
		if (files.length == 0) {
			// No files - use the attachment path...
			attachmentPath = phoenixAPI.getAttachmentPath(contextThought.getId());
		} else {
			// Use the first file...
			attachmentPath = files[0].getAbsolutePath();
		}

		return attachmentPath;
	}

	/* -------------------------- Some Gets -------------------------------- */
	
	public static AttachmentPanel getAttachmentView(){
		return attachmentView;
	}

	/**
	 * Returns whatever the last popup build or setContextThought stored; it is null after the main
	 * or view popup has been built.
	 */
	public static Thought getContextThought(){
		return contextThought;
	}

	public static void setContextThought(Thought thought){
		contextThought = thought;
	}

	public static File getContextFile(){
		return selectedFile;
	}

	public static String getSelectedTextA(){
		return selectedTextA;
	}

	public static String getSelectedTextB(){
		return selectedTextB;
	}

	/**
	 * Builds type items for one thought or for the selection as a flat array ordered depth-first
	 * through the tree of thought types. Slot 0 is untyped; each item carries LEVEL for its depth,
	 * COLOR, and Default "true" for the current type. Codes are the start value (2100, or 2300 for
	 * a selection) plus the type's list position plus one: types [A, B, C] with C under A give
	 * untyped 2100, A 2101 level 0, C 2103 level 1, B 2102 level 0.
	 */
	public static BrainAction[] buildThoughtTypeItems(ThoughtId thoughtId, boolean isForSelection) {
		Vector thoughtTypes = loadThoughtTypes();
		// One slot per type plus the untyped slot.
		BrainAction[] typeItems = new BrainAction[thoughtTypes.size()+1];
		
		Vector rootThoughtTypes = new Vector();
		// rootThoughtTypes starts with the same references as thoughtTypes; types with a known
		// parent are removed from it, leaving only the roots.
		rootThoughtTypes.addAll(thoughtTypes);
		PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(mainWindow);
		ThoughtProperties thtInfo = null;
		HashMap thoughtChildren = new HashMap();
		// find roots and children based on the parent type
		for (int i = 0; i < rootThoughtTypes.size(); i++) {
			Thought tht = (Thought) rootThoughtTypes.get(i);			
			tht.refresh();
			Thought parentType = null;
			thtInfo = phoenixAPI.getThoughtProperties(tht.getId());
			// A type's parent is the first entry of its own properties' thoughtTypes; a parent
			// missing from the type list leaves the type as a root.
			if (thtInfo != null && thtInfo.thoughtTypes != null && thtInfo.thoughtTypes.length > 0) {
				parentType = thtInfo.thoughtTypes[0];
			}
			Thought parentTypeThought = findType(parentType, thoughtTypes);
			if (parentTypeThought != null) {
				// The map key is the instance from thoughtTypes, the same object addTypeItems
				// later looks up, since rootThoughtTypes holds those same references.
				addChildType(parentTypeThought, tht, thoughtChildren);
				// i-- offsets the removal so the element shifted into position i is checked too;
				// removing index 2 of 5 rechecks index 2, which now holds the old index 3.
				rootThoughtTypes.remove(i--);
			}			
		}
		
		ThoughtId typeID = null;
		if (thoughtId != null) {	
			thtInfo = phoenixAPI.getThoughtProperties(thoughtId);
		}else{		
			thtInfo=null;
		}
		
		// The thought's current type is the first entry of its properties' thoughtTypes; when
		// there is none, typeID stays null and the untyped entry is marked default.
		if (thtInfo != null && thtInfo.thoughtTypes != null && thtInfo.thoughtTypes.length > 0) {
			typeID = thtInfo.thoughtTypes[0].getId();
		}

		int commandInt = isForSelection ? 2300 : 2100;
		BrainAction action = new BrainAction(uiText.getLabel("THOUGHT_TYPE_UNTYPED_TEXT"), null, null, 0, commandInt+0, mainWindow);
		typeItems[0] = action;
		action.putValue("LEVEL", String.valueOf(0));
		action.putValue("COLOR", mainWindow.getThoughtEditor().getContext().getColor(2));
		if (typeID == null) {
			action.putValue("Default", "true");			
		}
		
		// typeIndex is a static cursor shared with addTypeItems and must be reset to 1 before each
		// fill, since slot 0 already holds the untyped entry.
		typeIndex = 1;
		addTypeItems(rootThoughtTypes, 0, thoughtChildren, typeItems, typeID, thoughtTypes, commandInt);
		
		return typeItems;
	}
	/**
	 * Next free slot in the array that addTypeItems is filling.
	 */
	private static int typeIndex = 1;
	private static final String INDENT = "                                      ";
	/**
	 * Writes each type and then, recursively, its children one level deeper into typeItems at
	 * typeIndex. The code uses the type's index in origThoughtTypes, not its tree position, so a
	 * type keeps the same number however it is nested.
	 */
	private static void addTypeItems(Vector thoughtTypes, int level, HashMap thoughtChildren, BrainAction[] typeItems, ThoughtId typeID,
			Vector origThoughtTypes, int commandIntStart) {
		for (int i = 0; i < thoughtTypes.size(); i++) {
			Thought tht = (Thought) thoughtTypes.get(i);			
			BrainAction action = new BrainAction(tht.getName(),
					null, null, 0, commandIntStart + indexOfType(tht, origThoughtTypes)+1, mainWindow);
			typeItems[typeIndex++] = action;
			action.putValue("COLOR", PhoenixThoughtRepProperties.getThoughtColor(tht));			
			action.putValue("THOUGHT", tht);
			action.putValue("LEVEL", String.valueOf(level));
			if (tht.getId().equals(typeID)) {
				action.putValue("Default", "true");
				
			}
			// Children are found under the same Thought instance used as the key in
			// buildThoughtTypeItems.
			if (thoughtChildren.get(tht) != null) {
				addTypeItems((Vector) thoughtChildren.get(tht), level + 1, thoughtChildren, typeItems, typeID, origThoughtTypes, commandIntStart);
			}
		}		
	}
	
	/**
	 * Returns one action per tag in API order, or null when the brain has no tags. Codes are 3000
	 * plus the index for a single thought and 4000 plus the index for a selection, so the fifth
	 * tag for a selection gets 4004. A stored color integer, when present, becomes a
	 * java.awt.Color under COLOR.
	 */
	public static BrainAction[] buildTagItems(ThoughtId thoughtID, boolean isForSelection){
		PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(mainWindow);
		Vector allTags = phoenixAPI.getTags();
		int commandInt = isForSelection ? 4000 : 3000;
		if (allTags.size() > 0) {
			BrainAction[] result = new BrainAction[allTags.size()];
			Vector thoughtTags = phoenixAPI.getTags(thoughtID);
			for (int i = 0; i < allTags.size(); i++) {
				Tag tag = (Tag) allTags.get(i);
				BrainAction action = new BrainAction(tag.getName(), null, null, 0, commandInt + i,
						mainWindow);
				Integer colorInt = tag.getColor();
				if (colorInt != null) {
					action.putValue("COLOR", new Color(colorInt.intValue()));
				}
				// Tags the thought already carries are marked as default. The match relies on the
				// Tag equality Vector.contains uses.
				if (thoughtTags.contains(tag)) {
					action.putValue("Default", "true");
				}
				result[i] = action;
			}
			return result;
		}
		return null;
	}

	/**
	 * Matches by id rather than by object identity; returns -1 when absent, which addTypeItems
	 * would turn into the start value itself.
	 */
	private static int indexOfType(Thought tht, Vector origThoughtTypes) {
		for (int i = 0; i < origThoughtTypes.size(); i++) {
			if (tht.getId().equals(((Thought) origThoughtTypes.get(i)).getId())) {
				return i;				
			}
		}
		return -1;
	}

	/**
	 * Resolves a parent type to the matching instance in the list by id; null input or no match
	 * gives null, which keeps the type as a root.
	 */
	private static Thought findType(Thought parentType, Vector thoughtTypes) {
		if (parentType == null) {
			return null;
		}
		for (int p = 0; p < thoughtTypes.size(); p++) {
			Thought tht = (Thought) thoughtTypes.get(p);
			if (tht.getId().equals(parentType.getId())) {
				return tht;
			}
		}
		return null;
	}

	/**
	 * Appends tht to its parent's child list, creating the list on first use, so siblings keep the
	 * order in which the type list presented them.
	 */
	private static void addChildType(Thought parentThought, Thought tht, HashMap parentHashMap) {
		Vector children = (Vector) parentHashMap.get(parentThought);
		if (children == null) {
			parentHashMap.put(parentThought, children = new Vector());
		}
		children.add(tht);
	}

	/**
	 * Adds check items for the untyped entry and every thought type to typeMenu and checks the
	 * thought's current type; codes are brainAction plus the name's index. Up to 21 names, untyped
	 * plus 20, form one flat list; more are grouped in submenus of at most 20.
	 */
	private static void addTypeItemsTo(JMenu typeMenu, ThoughtId thoughtId, int brainAction) {
		int MAX_ITEM_COUNT = 20;

		Vector thoughtTypes = getThoughtTypeNames();

		ThoughtProperties thtInfo = null;
		// num is the current type's position from getThoughtTypeIndex, where 0 means untyped or
		// not found.
		int num = 0;
		PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(mainWindow);
		if (thoughtId != null) {

			thtInfo = phoenixAPI.getThoughtProperties(thoughtId);
		}

		if (thtInfo != null && thtInfo.thoughtTypes != null && thtInfo.thoughtTypes.length > 0) {
			num = getThoughtTypeIndex(thtInfo.thoughtTypes[0].getId());
		}

		BrainAction action = new BrainAction((String) thoughtTypes.get(0), null, null, 0,
				brainAction + 0, mainWindow);
		JCheckBoxMenuItem checkItem = new JCheckBoxMenuItem(action);
		// Untyped is checked only when properties were found and num is 0.
		if (thtInfo != null && num == 0)
			checkItem.setSelected(true);
		typeMenu.add(checkItem);

		typeMenu.addSeparator();

		if (thoughtTypes.size() <= MAX_ITEM_COUNT + 1) {

			for (int ii = 1; ii < thoughtTypes.size(); ii++) {

				action = new BrainAction((String) thoughtTypes.get(ii), null, null, 0, brainAction
						+ ii, mainWindow);
				checkItem = new JCheckBoxMenuItem(action);
				if (thtInfo != null && ii == num)
					checkItem.setSelected(true);
				typeMenu.add(checkItem);

			}

		} else {

			// split the types into sub menus of at most MAX_ITEM_COUNT entries
			for (int x = 1; x < thoughtTypes.size(); x += MAX_ITEM_COUNT) {

				// Chunks start at 1, 21, 41 and so on; 45 names give chunks 1-20, 21-40 and 41-44.
				JMenu subTypeMenu = new JMenu();

				int counter = x + MAX_ITEM_COUNT;
				if (counter > thoughtTypes.size()) {
					counter = thoughtTypes.size();
				}

				// Each submenu is titled by the first two letters of its first and last names in
				// lower case, so "Apple" to "Grape" gives "ap-gr"; names of two characters or
				// fewer are used whole.
				String startName = (String) thoughtTypes.get(x);
				if (startName.length() > 2) {
					startName = startName.substring(0, 2);
				}

				String endName = (String) thoughtTypes.get(counter - 1);
				if (endName.length() > 2) {
					endName = endName.substring(0, 2);
				}
				String typeMenuName = startName.toLowerCase() + "-" + endName.toLowerCase();
				subTypeMenu.setText(typeMenuName);

				for (int ii = x; ii < counter; ii++) {

					action = new BrainAction((String) thoughtTypes.get(ii), null, null, 0,
							brainAction + ii, mainWindow);
					checkItem = new JCheckBoxMenuItem(action);
					if (ii == num)
						checkItem.setSelected(true);
					subTypeMenu.add(checkItem);

				}

				typeMenu.add(subTypeMenu);

			}
		}

	}
}
