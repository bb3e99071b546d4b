/*
 * Holds the user's preferences in memory and moves them to and from an XML file in the user
 * folder. loadPreferences tries the current file, then the backup, then the legacy file, and walks
 * every element of the parsed tree, sending each tag either into a field here or into shared state
 * elsewhere: the BrainContext taken from the main window, the search engine dialog, the attachment
 * column model, the file comparator, the calendar panel and the welcome panel. savePreferences
 * copies the existing file to the backup, then rebuilds the document from those same sources under
 * BrainOptions and SearchOptions and writes it as indented UTF-8. The recent-brain list and the
 * toggle-button list are kept here, and recent paths under the jar folder are stored relative to
 * it when running from removable media. The tag names in load and save must stay matched for a
 * value to survive a round trip.
 */
package com.evnorex.personal.model.settings;

import com.evnorex.bfc.view.BrainContext;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.calendar.CalendarPanel;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.view.dialogs.SearchEngineDialog;
import com.evnorex.personal.view.attachment.AttachmentColumnModel;
import com.evnorex.personal.view.attachment.FileComparator;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiStringKeys;
import com.evnorex.personal.view.WelcomePanel;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.io.FileUtils;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Contains user preferences for the application.
 */

public class UserSettings extends XmlElementWriter implements Cloneable {

	/**
	 * Used only to build the message shown when the preferences file cannot be opened for writing.
	 */
	protected final static UiStringKeys localizer = UiStringKeys.getInstance();

	/**
	 * Caps how many recent brains savePreferences writes, recentBrain0 to recentBrain7; the
	 * in-memory list itself is not trimmed, so addRecentBrain can hold more entries than this.
	 */
	private int maxRecentBrains = 8;
	
	public final static boolean disabledFlag = false;
	
	/**Show empty thought icons.*/
	public boolean showEmptyThoughtIcons	   = false;
	
	/**Whether the user wants to open a thought when clicking the thought, if active.*/
	public boolean openOnClickActive 		   = false;
	
	/**Whether to show the active thought indicator.*/
	public boolean activeThoughtIndicator 	   = true;
	
	/**Whether the tools are updated on mouseover.*/
	public boolean updateToolsOnMouseover 	   = true;
	
	/**Whether images are saved locally.*/
	public boolean saveImagesLocally 		   = true;
	
	/**Use heavyweight components or not.*/
	private boolean heavyweightComponentsUsed  = false;	
	
	/**Whether to show image thumbnails.*/
	public boolean showImageThumbnails		   = true;
	
	/**Automatically capitalize thought names.*/
	public boolean autoCapitalizeNames		   = true;
	
	/**Check for misspelling on the fly.*/
	public boolean backgroundSpellcheck		   = true;
	
	public boolean reservedFlagB			   = false;
	
	/**Whether the main window should always be on top of other windows.*/
	public boolean alwaysOnTop			  	   = false;
	
	/**Whether the toolbar should be shown.*/
	public boolean showToolbar			  	   = true;	
	
	/**Whether to always show the editions dialog at startup.*/
	public boolean showEditionsInfoAtStartup   = true;
	
	/**Show memory consumption info window.*/
	public boolean showMemoryInfo			   = false;
	
	/**Show notes icons.*/
	public boolean showNotesIcons			   = false;
	
	/**Show virtual thoughts.*/
	public boolean showVirtualThoughts		   = false;
	
	/**When a new thought is created, activate it right away.*/
	private boolean activateLastCreatedThought   = false;	

	/**Hide all pin thoughts in perspective mode.*/
	private boolean hidePinsInPMode   = false;
												
	/**Hide all tags.*/
	private boolean hideTags   = false;	

	/**Show welcome tips or not.*/
	private static boolean showWelcomeMessage = false;

	/**Show startup tips or not.*/
	public boolean showTipsAtStartup   = true;
	
	/**Show the first expiry window.*/
	public boolean firstExpiry			  	   = true;	
	
	/**Show the java update window.*/
	public boolean showJavaUpdate			   = true;	
	
	/**Show the libraries update window.*/
	public boolean showLibrariesUpdate		   = true;	
	
	/**Whether to link on file drop.*/
	public boolean linkOnFileDrop			   = true;	

	/**Whether hidden files (and names starting with '.', '~' or '$') are left out of the folder lists.*/
	public boolean hideHiddenFiles			   = true;

	/**Whether forgotten thoughts are shown.*/
	public boolean showForgotten			   = false;

	/**Whether thought names are encoded when they become file names.*/
	public boolean encodeNames				   = false;

	/**Advanced docking mode.*/
	public boolean advancedDockingMode		   = false;
	
	/**Check for newer edition on startup.*/
	public boolean checkForUpdates			   = true;
	
	/**Activate ESP on clipboard.*/
	public boolean espClipboard				   = false;
	
	/**Activate ESP on keyboard.*/
	public boolean espKeyboard				   = false;
	
	/**ESP ignores lowercase keys.*/
	public boolean espIgnoreLowercase		   = true;
	
	/**ESP cancellable when not used.*/
	public boolean espCancelIfNotUsed		   = true;
	
	/**
	 * Stored and restored as a plain integer under the espActivate tag; nothing in this class
	 * interprets its value.
	 */
	public int espActivate					   = 0;	
	
	/**Thought ordering.*/
	public int thoughtOrder					   = 0;

	/**Size of thought names: 0 small, 1 medium, 2 large, 3 extra large, 5 normal.*/
	public int fontSizeMode					   = 5;

	/**Page format chosen in the page setup dialog, for printing the brain; null until chosen.*/
	public java.awt.print.PageFormat pageFormat = null;

	/**Print the brain on a white background instead of the wallpaper.*/
	public boolean forceWhiteBackground		   = true;

	/**Brain opened when the program runs as a screen saver.*/
	public String screenSaverBrain				= "";
	
	/**Settings of the preferences dialog (view.attachment.PreferencesDialog) and the attachment tables.*/
	public boolean screenSaverEnabled		   = false;
	public String screenSaverPath				= "";
	/**Pause between two wander steps, in milliseconds.*/
	public int wanderSleepTime				   = 3000;
	/**
	 * showWanderGhost through highlightRecentThoughts, like screenSaverPath above, are neither
	 * read by loadPreferences nor written by savePreferences, so a load leaves them at their
	 * current values.
	 */
	public boolean showWanderGhost			   = true;
	public boolean openLastBrainAtStartup	   = true;
	public boolean sortInstantResultsByDate	   = false;
	public boolean forgetBeforeDelete		   = false;
	public boolean highlightRecentThoughts	   = true;
	/**Dropping attachment files moves them instead of linking them.*/
	public boolean moveFileEnabled			   = false;
	/**Dropped plain folders attach to the active thought instead of a new child thought (read by
	 * MainWindowDropHandler; no dialog sets it and it is not saved, so it stays off).*/
	public boolean attachFoldersToActiveThought = false;
	/**Asks before copying thoughts to the clipboard.*/
	public boolean dialogCopyingThoughtsToClipboardP3 = true;
	/**Spacing chosen in the preferences, copied to and from the BrainContext.*/
	public double distantThoughtSize			= 1;
	/**
	 * These spacing values default to 1 and, like the two outline spacings below, which default to
	 * 0, are not part of the file handled by loadPreferences and savePreferences.
	 */
	public double activeThoughtSpacing			= 1;
	public double otherThoughtSpacing			= 1;
	public double parentChildRatio				= 1;
	public int outlineActiveSpacing;
	public int outlineOtherSpacing;
	
	/**
	 * Both are pushed to App by applyUserIdentity, after a load with a window and after each
	 * successful save.
	 */
	public String userName 					   = "";
	public String emailAddress				   = "";
	
	/**Last background image loaded.*/
	public String wallpaperPath					= "";
	
	/**Last directory selected for an export.*/
	public String exportFolderPath				= "";

	/**Last directory selected for brainzip export/import.*/
	public String brainZipFolderPath				= "";
	
	/**Last directory where the user selected a file to link to.*/
	public String lastLinkFilePath				= "";
	
	/**Last directory where the user selected a folder to link to.*/
	public String lastLinkFolderPath			= "";

	/**Last directory where the user moved a file out of The Brain.*/
	public String lastMoveFileOutPath			= "";
	
	/**Whether the proxy values have been set.*/
	private boolean proxySet  = false;
	/**
	 * The proxy values are stored as text and reach the JVM only through applyProxySettings;
	 * proxyDomain is saved and loaded but not passed on there.
	 */
	private String proxyHost = "";
	private String proxyPort = "";
	private String proxyDomain = "";
	private String proxyUsername = "";
	private String proxyPassword = "";
	
	/**
	 * Kept as text under the linuxFileBrowser tag; nothing in this class reads it otherwise.
	 */
	public String linuxFileBrowser			   = "";	
	
	/**Number of child thought columns.*/
	private int childThoughtColumnsAmount	   = 6;

	/**Hotkey function codes; the hotkey letter follows the first dash.*/
	private String hotKeyFunctions = "trueshiftalt-Z-";	

	/**
	 * Loaded and saved verbatim under alternateMethodString; its content is not parsed in this
	 * class.
	 */
	private String alternateMethodString = "rdp;mwp";	

	/**
	 * Saved and loaded as an int under a tag of the same name.
	 */
	public int filterInactiveMoreThanDays = 30;	

	
	/**
	 * Saved as thoughtsCreated and thoughtsActivated respectively, so the tag names differ from
	 * the field names.
	 */
	public int createdCount = 0;
	public int activationChangeCount = 0;	
	
	/**
	 * The only values loadPreferences accepts for resultsPerPage; any other saved number leaves
	 * the current value, so a saved 30 keeps the default 10.
	 */
	public final static int resultsPerPageSmall = 10;
	public final static int resultsPerPageMedium = 25;
	public final static int resultsPerPageLarge = 50;
	
	/**
	 * Also the literal text written to and accepted from the defaultSort tag, so changing these
	 * strings makes older files fall back to the current sort.
	 */
	public final static String sortRelevance = "Relevance";
	public final static String sortDateModified = "Date modified";
	
	/**
	 * The eight values loadPreferences accepts for maximumFileSize; a saved 2, for example, is
	 * ignored and the default of 5 stays.
	 */
	public final static int fileSizeOption1 = 1;
	public final static int fileSizeOption3 = 3;
	public final static int fileSizeOption5 = 5;
	public final static int fileSizeOption7 = 7;
	public final static int fileSizeOption10 = 10;
	public final static int fileSizeOption15 = 15;
	public final static int fileSizeOption20 = 20;
	public final static int fileSizeOption25 = 25;
	
	/**
	 * Written as text under refreshWebPages and matched exactly on load, so case matters: daily in
	 * lower case is rejected.
	 */
	public final static String refreshNever = "Never";
	public final static String refreshDaily = "Daily";
	public final static String refreshWeekly = "Weekly";
	public final static String refreshMonthly = "Monthly";
	
	/**
	 * The three values accepted for onlyUnderActive on load; anything else keeps the current
	 * value.
	 */
	public final static int activeFilterOption3 = 3;
	public final static int activeFilterOption5 = 5;
	public final static int activeFilterOption7 = 7;
	
	/**Merge file search and thought search results.*/
	public boolean mergeResults = false;
	
	/**
	 * Like the other SearchOptions flags, loaded as true only when the saved text is exactly true.
	 */
	public boolean avoidDuplicity = false;	

	public boolean indexFileAttachments = true;		
	
	public boolean indexUrlAttachments = true;		

	public int resultsPerPage = resultsPerPageSmall;

	/**The most search results kept: 100, 1000 or 10000.*/
	public int maximumResultsSize = 100;
	
	public String defaultSort = sortRelevance;
	
	/**Maximum file size to index.*/
	public int maximumFileSize = fileSizeOption5;	
	
	/**How frequently we should refresh web pages to check for changes.*/
	public String refreshWebPages = refreshNever;	
	
	public int onlyUnderActive = activeFilterOption3;	
	
	/**Include only files modified since this date.*/
	public String modifiedSince = "";	
	
	/**
	 * Tag names shared by the SearchOptions block of savePreferences and the parent-checked
	 * branches of loadPreferences; renaming one makes older files lose that value.
	 */
	private static final String searchOptionsTag = "SearchOptions";
	private static final String mergeResultsTag = "mergeResults";
	private static final String avoidDuplicityTag = "avoidDuplicity";
	private static final String indexFileAttachmentsTag = "indexFileAttachments";
	private static final String indexUrlAttachmentsTag = "indexUrlAttachments";
	private static final String resultsPerPageTag = "resultsPerPage";
	private static final String maximumResultsSizeTag = "maximumResultsSize";
	private static final String defaultSortTag = "defaultSort";
	private static final String maximumFileSizeTag = "maximumFileSize";
	private static final String refreshWebPagesTag = "refreshWebPages";
	private static final String onlyUnderActiveTag = "onlyUnderActive";
	private static final String modifiedSinceTag = "modifiedSince";

	/**
	 * Three candidate files inside App.getUserPath(): the current file, the copy made before each
	 * save, and the older-named file that loadPreferences tries last.
	 */
	public final static String prefsFileName = "EvnoRex5Preferences.xml";
	public final static String prefsBackupFileName = "EvnoRex5Preferences.bak";
	public final static String legacyPrefsFileName = "EvnoRexPreferences.xml";

	/**
	 * Holds paths normalized to forward slashes, some prefixed with relativePathPrefix; index 0 is
	 * what getLastBrain returns.
	 */
	private Vector recentBrains = new Vector();

	/**
	 * Set to construction time and replaced by the saved value on load, except when the legacy
	 * file is the one read.
	 */
	public long creationDate = new Date().getTime();

	/**
	 * Built once from App.getUserPath() when the object is created, so a later change of the user
	 * path does not move these files for this instance.
	 */
	private final String prefsPath = App.getUserPath() + "/" + prefsFileName;	
	private final String prefsBackupPath = App.getUserPath() + "/" + prefsBackupFileName;	
	private final String legacyPrefsPath = App.getUserPath() + "/" + legacyPrefsFileName;	
	
	/**Context settings stored.*/
	private BrainContext contextSettings;
	
	/**
	 * The window whose layout and state are read on save and applied on load; null when built by
	 * main.
	 */
	private MainFrame mainWindow;
	/** Side where the window is docked; -99 when it has never been set. */
	private int windowDockSide = -99;
	/** The X coordinate of the window when it was last docked, if it has never been set default will be -1 */
	private int windowDockXLocation = -1;
	/** The Y coordinate of the window when it was last docked, if it has never been set default will be -1 */
	private int windowDockYLocation = -1;
	
	/** The window position for the main window.*/
	String windowRect = null;

	/** Is the window maximized.*/
	private static boolean mainWindowMaximized = false;

	/** List of brain toggle buttons to show in the toolbar.*/
	private List brainToggleFiles = new ArrayList();	

	/** Clear the brain toggle button list.*/
	private void clearToggleButtons(){
		// Replaces the list rather than emptying it, so a list handed out earlier by
		// getToggleButtonFiles keeps its old entries and is no longer the one saved.
		brainToggleFiles = new ArrayList();		
	}
	
	/** Add a button to the toolbar.*/
	public void addToggleButton(String brainFilePath){
		// Wraps the path without checking that the file exists, and duplicates are allowed.
		File newBrainFile = new File(brainFilePath);
		addToggleButtonFile(newBrainFile);
	}
	
	public void addToggleButtonFile(File newBrainFile){
		// Appends at the end; list order is the order written by savePreferences and restored by
		// loadPreferences.
		brainToggleFiles.add(newBrainFile);
	}	
	
	/** Replace a button in the toolbar.*/
	public void replaceToggleButton(File oldBrainButtonFile, File newBrainButtonFile){
		// The replacement goes to the end of the list, not to the old position; if
		// oldBrainButtonFile is absent nothing is added.
		boolean result = removeToggleButton(oldBrainButtonFile);
		if(result){
			addToggleButtonFile(newBrainButtonFile);		
		}
	}	
	
	/** Move a button up in the list.*/
	public void moveToggleButtonUp(File brainFile){
		// Swaps the first entry equal to brainFile with the one before it, so [A, B, C] with B
		// gives [B, A, C]; the first entry, or a file not in the list, leaves the order unchanged.
		// File.equals compares pathnames, not the files they point to.
		for(int x=0; x<brainToggleFiles.size(); x++){
        	File thisFile = (File)brainToggleFiles.get(x);
        	if(thisFile.equals(brainFile)) {
        		//We have found the one we are looking for...
        		if(x==0) break;
        		brainToggleFiles.remove(x);
        		brainToggleFiles.add(x-1, thisFile);
        		break;
        	}
		}
	}		
	
	/** Move a button down in the list.*/
	public void moveToggleButtonDown(File brainFile){
		// Mirror of moveToggleButtonUp: [A, B, C] with B gives [A, C, B], and the last entry stays
		// where it is.
		for(int x=0; x<brainToggleFiles.size(); x++){
        	File thisFile = (File)brainToggleFiles.get(x);
        	if(thisFile.equals(brainFile)) {
        		//We have found the one we are looking for...
        		if(x==brainToggleFiles.size()-1) break;
        		brainToggleFiles.remove(x);
        		brainToggleFiles.add(x+1, thisFile);
        		break;
        	}
		}
	}
	
	/**
	 * Returns the live list, so a caller that changes it changes what savePreferences writes.
	 */
	public List getToggleButtonFiles(){
		return brainToggleFiles;
	}
	
	public int getToggleButtonCount(){
		return brainToggleFiles.size();
	}	
	
	/** Remove a button from the toolbar.*/
	public boolean removeToggleButton(File brainFilePath){
		boolean removed = false;
    	// Stops at the first equal entry, so a path added twice still has one copy left after a
    	// single call.
    	for(int x=0, brainButtonListSize = brainToggleFiles.size(); x<brainButtonListSize; x++) {
        	File currentFile = (File)brainToggleFiles.get(x);
        	if(currentFile.equals(brainFilePath)) {
        		//We have found the one we are looking for...
        		brainToggleFiles.remove(x);
        		removed = true;
        		break;
        	}
    	}
		return removed;
	}
	
	/**
	 * contextSettings is whatever the thought editor's getContext returns; loadPreferences writes
	 * into it and savePreferences reads from it. With a null main both stay null, so context tags
	 * are skipped on load.
	 */
	public UserSettings(MainFrame main){
		super(null);
		mainWindow = main;
		if(main != null){
			contextSettings = main.getThoughtEditor().getContext();
		}
	}
	
	/**
	 * Checks only the current file, not the backup or the legacy one that loadPreferences would
	 * also try.
	 */
	public boolean prefsFileExists(){
		File settingsFile = new File(prefsPath);
		return settingsFile.exists();
	}
	
	/**
	 * Returns true after a successful parse and false when no file exists or the fallback fails.
	 * If the current file fails to parse it is deleted and the method calls itself, which then
	 * finds it gone and reads the backup; isBackup is also set for the legacy file, so a broken
	 * backup or legacy file ends with false instead of another retry.
	 */
	public boolean loadPreferences(){
		boolean isBackup = false;
		boolean ignoreCreationDate = false;
		File settingsFile = new File(prefsPath);
		if(!settingsFile.exists()){
			System.out.println("User settings not found at " + prefsPath + "... trying backup file.");
			isBackup = true;
			settingsFile = new File(prefsBackupPath);
			if(!settingsFile.exists()){
				System.out.println("User settings not found at " + prefsPath + "... trying old version file.");
				// The legacy file's creationDate is skipped, so the construction time stays as the
				// creation date.
				ignoreCreationDate = true;
				settingsFile = new File(legacyPrefsPath);
				if(!settingsFile.exists()){
					System.out.println("User settings not found at " + prefsPath + "... failed to load.");
					return false;
				}
			}
		}
    	DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    	try {
    		// Do not resolve external entities referenced by the preferences file.
    		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    	} catch (ParserConfigurationException ex) {
    		// If the parser rejects these features the trace is printed and parsing goes on with
    		// the factory defaults.
    		ex.printStackTrace();
    	}
    	try {    	
	    	DocumentBuilder builder = factory.newDocumentBuilder();
	    	Document xmldoc = builder.parse(settingsFile);
	    	Element root = xmldoc.getDocumentElement();
	    	// getElementsByTagName with * returns every descendant in document order, so children
	    	// of BrainOptions and SearchOptions come in one flat list, and the container tags
	    	// appear in it too.
	    	NodeList nodes = root.getElementsByTagName("*");
	    	// These shared lists are cleared only after the file parsed, so a broken file leaves
	    	// them as they were, and a good one rebuilds them from its searchEngineInfo and
	    	// brainToggleButton entries instead of appending. recentBrains is not cleared here.
	    	SearchEngineDialog.clearEntries();
	    	clearToggleButtons();
	    	for (int i = 0; i < nodes.getLength(); i++){ //Loops over all user prefs entries
				Element e = (Element)nodes.item(i);
				String tagName = e.getTagName();
				if (tagName.equals("BrainContextString")) {
					String num = e.getAttribute("Number");
		    		// The Number attribute is parsed even without a context, so a non-numeric
		    		// value throws into the catch below and is handled like a broken file.
		    		int stringNum = Integer.parseInt(num);
		    		if (contextSettings!=null) contextSettings.setString(stringNum, readText(e));
				} else if (tagName.equals("BrainContextInteger")) {
					String num = e.getAttribute("Number");
		    		int stringNum = Integer.parseInt(num);
		    		if (contextSettings!=null) contextSettings.setInt(stringNum, Integer.parseInt(readText(e)));
				} else if(tagName.equals("webSearchEngine")){
					String webSearchEngine = readText(e);
					SearchEngineDialog.setSelectedName(webSearchEngine);
				} else if(tagName.equals("showEmptyThoughtIcons")){
					showEmptyThoughtIcons = readBoolean(e);
				} else if(tagName.equals("openOnClickActive")){
					openOnClickActive = readBoolean(e);
				} else if(tagName.equals("autoCapitalizeNames")){
					autoCapitalizeNames = readBoolean(e);
				} else if(tagName.equals("backgroundSpellcheck")){
					backgroundSpellcheck = readBoolean(e);
				} else if(tagName.equals("thoughtOrder")){
					thoughtOrder = readInt(e);
				} else if(tagName.equals("tipNumber")){
					WelcomePanel.setTipIndex(readInt(e));					
				} else if(tagName.equals("creationDate") && !ignoreCreationDate){
					creationDate = readLong(e);
				} else if(tagName.equals("updateToolsOnMouseover")){
					updateToolsOnMouseover = readBoolean(e);
				} else if(tagName.equals("saveImagesLocally")){
					saveImagesLocally = readBoolean(e);
				} else if(tagName.equals("heavyweightComponentsUsed")){
					// Set directly rather than through setHeavyweightComponentsUsed, so the
					// window's popup mode is not updated here.
					heavyweightComponentsUsed = readBoolean(e);
				} else if(tagName.equals("activeThoughtIndicator")){
					activeThoughtIndicator = readBoolean(e);
					// The context holds the opposite sense: true here means the indicator is not
					// hidden.
					if (contextSettings != null) {
						contextSettings.setActiveIndicatorHidden(!activeThoughtIndicator);
					}
				} else if(tagName.equals("mouseWheelResizing")){
					if (contextSettings!=null) contextSettings.setMouseWheelResizing(readBoolean(e));
				} else if(tagName.equals("showImageThumbnails")){
					showImageThumbnails = readBoolean(e);					
				} else if(tagName.equals("thoughtShadows")){
					// Each of these tags maps to a fixed BrainContext boolean index;
					// savePreferences reads the same indexes back, so the two lists must change
					// together.
					if (contextSettings!=null) contextSettings.setBoolean(27, readBoolean(e));					
				} else if(tagName.equals("thoughtBackgrounds")){
					if (contextSettings!=null) contextSettings.setBoolean(28, readBoolean(e));					
				} else if(tagName.equals("drawLinks")){
					if (contextSettings!=null) contextSettings.setBoolean(32, readBoolean(e));					
				} else if(tagName.equals("collapseOnActivate")){
					if (contextSettings!=null) contextSettings.setBoolean(33, readBoolean(e));					
				} else if(tagName.equals("expandedViewRecenter")){
					if (contextSettings!=null) contextSettings.setBoolean(34, readBoolean(e));					
				} else if(tagName.equals("thickenHighlightedLinks")){
					if (contextSettings!=null) contextSettings.setBoolean(35, readBoolean(e));					
				} else if(tagName.equals("distantShrink")){
					if (contextSettings!=null) contextSettings.setBoolean(30, readBoolean(e));					
				} else if(tagName.equals("distantFade")){
					if (contextSettings!=null) contextSettings.setBoolean(29, readBoolean(e));					
				} else if(tagName.equals("showToolbar")){
					showToolbar = readBoolean(e);					
				} else if(tagName.equals("showEditionsInfoAtStartup")){
					showEditionsInfoAtStartup = readBoolean(e);					
				} else if(tagName.equals("showMemoryInfo")){
					showMemoryInfo = readBoolean(e);					
				} else if(tagName.equals("showNotesIcons")){
					showNotesIcons = readBoolean(e);					
				} else if(tagName.equals("showVirtualThoughts")){
					showVirtualThoughts = readBoolean(e);					
				} else if(tagName.equals("activateLastCreatedThought")){
					activateLastCreatedThought = readBoolean(e);					
				} else if(tagName.equals("hidePinsInPMode")){
					hidePinsInPMode = readBoolean(e);					
				} else if(tagName.equals("hideTags")){
					hideTags = readBoolean(e);					
				} else if(tagName.equals("showWelcomeMessage")){
					showWelcomeMessage = readBoolean(e);					
				} else if(tagName.equals("showTipsAtStartup")){
					showTipsAtStartup = readBoolean(e);					
				} else if(tagName.equals("brainToggleButton")){
					// Toggle buttons are appended in file order, giving back the order they were
					// saved in.
					addToggleButton(readText(e));
				} else if(tagName.equals("sortByTableColumnIndexNum")){
					FileComparator.setSavedSortColumn(readInt(e));
				} else if(tagName.equals("sortByIsReverseCompare")){
					FileComparator.setSavedReversed(readBoolean(e));
				} else if(tagName.equals("firstExpiry")){
					firstExpiry = readBoolean(e);					
				} else if(tagName.equals("showJavaUpdate")){
					showJavaUpdate = readBoolean(e);					
				} else if(tagName.equals("showLibrariesUpdate")){
					showLibrariesUpdate = readBoolean(e);					
				} else if(tagName.equals("linkOnFileDrop")){
					linkOnFileDrop = readBoolean(e);					
				} else if(tagName.equals("advancedDockingMode")){
					advancedDockingMode = readBoolean(e);					
				} else if(tagName.equals("checkForUpdates")){
					checkForUpdates = readBoolean(e);					
				} else if(tagName.equals("proxySet")){
					proxySet = readBoolean(e);
				} else if(tagName.equals("proxyHost")){
					proxyHost = readText(e);
				} else if(tagName.equals("proxyPort")){
					proxyPort = readText(e);
				} else if(tagName.equals("proxyDomain")){
					proxyDomain = readText(e);
				} else if(tagName.equals("proxyUsername")){
					proxyUsername = readText(e);
				} else if(tagName.equals("proxyPassword")){
					proxyPassword = readText(e);
				} else if(tagName.equals("calendarViewDefaultWidth")){
					CalendarPanel.setLastWidth(readInt(e));					
				} else if(tagName.equals("espClipboard")){
					espClipboard = readBoolean(e);					
				} else if(tagName.equals("espKeyboard")){
					espKeyboard = readBoolean(e);					
				} else if(tagName.equals("espIgnoreLowercase")){
					espIgnoreLowercase = readBoolean(e);					
				} else if(tagName.equals("espCancelIfNotUsed")){
					espCancelIfNotUsed = readBoolean(e);					
				} else if(tagName.equals("espActivate")){
					espActivate = readInt(e);
				} else if(tagName.equals("alwaysOnTop")){
					alwaysOnTop = readBoolean(e);
				} else if(tagName.equals("userName")){
					userName = readText(e);
				} else if(tagName.equals("emailAddress")){
					emailAddress = readText(e);
				} else if(tagName.equals("linuxFileBrowser")){
					linuxFileBrowser = readText(e);
				} else if(tagName.equals("childThoughtColumnsAmount")){
					//If the value is not a plain number, use its first character as the column count.
					try {
						childThoughtColumnsAmount = readInt(e);						
					} catch (Exception ex) {
						// For example, text 4x gives 4. A first character that is not a digit
						// throws again, and that reaches the outer catch like any parse error.
						String tempValue = readText(e);
						childThoughtColumnsAmount = Integer.parseInt(tempValue.substring(0, 1));
                    }
				} else if(tagName.equals("hotKeyFunctions")){
					hotKeyFunctions = readText(e);
				} else if(tagName.equals("alternateMethodString")){
					alternateMethodString = readText(e);
				} else if(tagName.equals("lastWallpaper")){
					wallpaperPath = readText(e);
				} else if(tagName.equals("searchEngineInfo")){
					// Each searchEngineInfo element adds one entry, on top of the list emptied by
					// clearEntries above.
					SearchEngineDialog.addEntry(readText(e));
				} else if(tagName.equals("lastExportPath")){
					exportFolderPath = readText(e);
				} else if(tagName.equals("lastBrainZipPath")){
					brainZipFolderPath = readText(e);
				} else if(tagName.equals("lastLinkFilePath")){
					lastLinkFilePath = readText(e);
				} else if(tagName.equals("lastLinkFolderPath")){
					lastLinkFolderPath = readText(e);
				} else if(tagName.equals("lastMoveFileOutPath")){
					lastMoveFileOutPath = readText(e);
				} else if(tagName.equals("tableColumnNameIndex")){
					AttachmentColumnModel.setNameColumnIndex(readInt(e));
				} else if(tagName.equals("tableColumnSizeIndex")){
					AttachmentColumnModel.setSizeColumnIndex(readInt(e));					
				} else if(tagName.equals("tableColumnTypeIndex")){
					AttachmentColumnModel.setTypeColumnIndex(readInt(e));					
				} else if(tagName.equals("tableColumnDateModifiedIndex")){
					AttachmentColumnModel.setDateModifiedColumnIndex(readInt(e));					
				} else if(tagName.equals("tableColumnLocationIndex")){
					AttachmentColumnModel.setLocationColumnIndex(readInt(e));					
				} else if(tagName.equals("tableColumnNamePreferedSize")){
					AttachmentColumnModel.setNameColumnPreferredSize(readInt(e));					
				} else if(tagName.equals("tableColumnSizePreferedSize")){
					AttachmentColumnModel.setSizeColumnPreferredSize(readInt(e));					
				} else if(tagName.equals("tableColumnTypePreferedSize")){
					AttachmentColumnModel.setTypeColumnPreferredSize(readInt(e));					
				} else if(tagName.equals("tableColumnDateModifiedPreferedSize")){
					AttachmentColumnModel.setDateModifiedColumnPreferredSize(readInt(e));					
				} else if(tagName.equals("tableColumnLocationPreferedSize")){
					AttachmentColumnModel.setLocationColumnPreferredSize(readInt(e));					
				} else if(tagName.equals("lastBrain")){
					// Both lastBrain and each recentBrainN are appended in file order; a path seen
					// again is moved to the end by addRecentBrain. startsWith also matches any
					// other tag beginning with recentBrain.
					addRecentBrain(readText(e), true);	
				} else if(tagName.startsWith("recentBrain")){ //recentBrain0, recentBrain1, etc.
					addRecentBrain(readText(e), true);	
				} else if(tagName.equals("windowDockSide")){
					windowDockSide = readInt(e);					
				} else if(tagName.equals("windowDockSideXLocation")){
					windowDockXLocation = readInt(e);					
				} else if(tagName.equals("windowDockSideYLocation")){
					windowDockYLocation = readInt(e);					
				} else if(tagName.equals("filterInactiveMoreThanDays")){
					filterInactiveMoreThanDays = readInt(e);					
				} else if(tagName.equals("thoughtsActivated")){
					activationChangeCount = readInt(e);					
				} else if(tagName.equals("thoughtsCreated")){
					createdCount = readInt(e);					
				} else if(tagName.equals("windowRect")){
					windowRect = readText(e);					
				} else if(tagName.equals("mainWindowMaximized")){
					mainWindowMaximized = readBoolean(e);					
				} else if(tagName.equals(mergeResultsTag)) {
		    		// Honored only inside SearchOptions; a tag of the same name elsewhere is
		    		// skipped without a message. The text must be exactly true: anything else,
		    		// including True, gives false.
		    		if(e.getParentNode().getNodeName().equals(searchOptionsTag)) {
		    			String merge_results = readText(e);
		    			if(merge_results!=null && merge_results.equals("true")) {
		    				mergeResults = true;
		    			} else {
		    				mergeResults = false;
		    			}
		    		}
				} else if(tagName.equals(avoidDuplicityTag)) {
		    		if(e.getParentNode().getNodeName().equals(searchOptionsTag)) {
		    			String avoid_duplicity = readText(e);
		    			if(avoid_duplicity!=null && avoid_duplicity.equals("true")) {
		    				avoidDuplicity = true;
		    			} else {
		    				avoidDuplicity = false;
		    			}
		    		}
				} else if(tagName.equals(indexFileAttachmentsTag)) {
		    		if(e.getParentNode().getNodeName().equals(searchOptionsTag)) {
		    			String index_file_attachments = readText(e);
		    			if(index_file_attachments!=null && index_file_attachments.equals("true")) {
		    				indexFileAttachments = true;
		    			} else {
		    				indexFileAttachments = false;
		    			}
		    		}
				} else if(tagName.equals(indexUrlAttachmentsTag)) {
		    		if(e.getParentNode().getNodeName().equals(searchOptionsTag)) {
		    			String index_url_attachments = readText(e);
		    			if(index_url_attachments!=null && index_url_attachments.equals("true")) {
		    				indexUrlAttachments = true;
		    			} else {
		    				indexUrlAttachments = false;
		    			}
		    		}
				} else if(tagName.equals(resultsPerPageTag)) {
		    		if(e.getParentNode().getNodeName().equals(searchOptionsTag)) {
		    			int results_per_page = readInt(e);
		    			// Values outside the allowed set are ignored and the current value kept;
		    			// the range checks below follow the same pattern.
		    			if(results_per_page==resultsPerPageSmall || results_per_page==resultsPerPageMedium || results_per_page==resultsPerPageLarge) {
		    				resultsPerPage = results_per_page;
		    			}
		    		}
				} else if(tagName.equals(maximumResultsSizeTag)) {
		    		if(e.getParentNode().getNodeName().equals(searchOptionsTag)) {
		    			int maximum_results = readInt(e);
		    			// Only 100, 1000 and 10000 are accepted.
		    			if(maximum_results==100 || maximum_results==1000 || maximum_results==10000) {
		    				maximumResultsSize = maximum_results;
		    			}
		    		}
				} else if(tagName.equals(defaultSortTag)) {
		    		if(e.getParentNode().getNodeName().equals(searchOptionsTag)) {
		    			String default_sort = readText(e);
		    			if(default_sort!=null && (default_sort.equals(sortRelevance) || default_sort.equals(sortDateModified))) {
		    				defaultSort = default_sort;
		    			}
		    		}
				} else if(tagName.equals(maximumFileSizeTag)) {
		    		if(e.getParentNode().getNodeName().equals(searchOptionsTag)) {
		    			int maximum_file_size = readInt(e);
		    			if(maximum_file_size==fileSizeOption1 || maximum_file_size==fileSizeOption3 || maximum_file_size==fileSizeOption5 || maximum_file_size==fileSizeOption7 || maximum_file_size==fileSizeOption10 || maximum_file_size==fileSizeOption15 || maximum_file_size==fileSizeOption20 || maximum_file_size==fileSizeOption25) {
		    				maximumFileSize = maximum_file_size;
		    			}
		    		}
				} else if(tagName.equals(refreshWebPagesTag)) {
		    		if(e.getParentNode().getNodeName().equals(searchOptionsTag)) {
		    			String refresh_web_pages = readText(e);
		    			// Matched exactly against the four refresh constants.
		    			if(refresh_web_pages!=null && (refresh_web_pages.equals(refreshNever) || refresh_web_pages.equals(refreshDaily) || refresh_web_pages.equals(refreshWeekly) || refresh_web_pages.equals(refreshMonthly))) {
		    				refreshWebPages = refresh_web_pages;
		    			}
		    		}
				} else if(tagName.equals(onlyUnderActiveTag)) {
		    		if(e.getParentNode().getNodeName().equals(searchOptionsTag)) {
		    			int only_under_active = readInt(e);
		    			if(only_under_active==activeFilterOption3 || only_under_active==activeFilterOption5 || only_under_active==activeFilterOption7) {
		    				onlyUnderActive = only_under_active;
		    			}
		    		}
				} else if(tagName.equals(modifiedSinceTag)) {
		    		if(e.getParentNode().getNodeName().equals(searchOptionsTag)) {
		    			String modified_since = readText(e);
		    			// Any text of 8 characters is accepted; its content is not checked here.
		    			if(modified_since!=null && modified_since.length()==8) {
		    				modifiedSince = modified_since;
		    			}
		    		}
				} else if(tagName.equals("BrainOptions") || tagName.equals(searchOptionsTag)) {
					//ignore parent tags
	    		} else {
	    			// Unknown tags are reported and skipped, so a file with extra tags still
	    			// loads.
	    			System.err.println("Unknown tag " + tagName + " encountered in preferences.");
	    		}
	    	}
    	} catch (Exception e) {
    		System.err.println("Exception parsing preferences file: " + settingsFile.getAbsolutePath());
    		e.printStackTrace();
    		if(!isBackup) {
    			System.err.println("Attempting to load from backup file...");
    			// Deleting the broken file makes the recursive call skip it and read the backup.
    			settingsFile.delete();
    			return loadPreferences();
    		}
    		return false;
    	}
    	
    	// Window-related values are applied only when a window exists; without one the fields are
    	// filled but nothing is applied to a window.
    	if(mainWindow!=null){
    		mainWindow.setTopmost(alwaysOnTop);
    		mainWindow.setBrainVisible(showToolbar);
    		applyWindowLayout();
    		applyUserIdentity();
    		mainWindow.setBackgroundSpellcheck(backgroundSpellcheck);
    	}
    	
    	return true;
    	
	}

	/** Applies the window layout from the user settings, such as the dock side, 
	 * the last docked location, the bounds and the maximized state. */
	public void applyWindowLayout(){
		// -99 and -1 mean never saved. Coordinates are applied only after a dock side, and each
		// only when it was set. Needs a non-null mainWindow. The maximized state is applied last,
		// after dock and bounds, using the location they produced.
		if(windowDockSide != -99){
			mainWindow.setDockPosition(windowDockSide);
			if(windowDockXLocation!=-1) mainWindow.getController().setLeft(windowDockXLocation);
			if(windowDockYLocation!=-1) mainWindow.getController().setTop(windowDockYLocation);
		}
		if(windowRect!=null){
			mainWindow.restoreBounds(windowRect);
		}
		mainWindow.applyMaximized(mainWindowMaximized, mainWindow.getLocation());
	}

	/**Saves user preferences to the preferences file in the user path, keeping a backup copy of the previous file.*/
	public void savePreferences(){
		// The user folder is created if missing, so the backup copy and the new file have
		// somewhere to go.
		File folder = new File(App.getUserPath());
		if(!folder.exists())folder.mkdirs();
		FileWriter fw;
		try{			
			File xmlFile = new File(prefsPath);
			// The copy runs before the FileWriter below opens the file, because opening it
			// truncates the old content.
			if(xmlFile.exists()){
				//Perform a defensive copy
				FileUtils.copyFile(xmlFile, new File(getPrefsBackupPath()));
			}
			if(!xmlFile.exists()) {
				xmlFile.createNewFile();
			}
			fw = new FileWriter(xmlFile, java.nio.charset.StandardCharsets.UTF_8);		
		} catch(Exception e1) {
			// A failure to copy or to open the file shows a localized message naming the file
			// path, and nothing is written by this save.
			String message = localizer.getTextWithoutMnemonic("DIALOG_PREFERENCES_COULD_NOT_SAVE_PREFERENCES_TO_FILE_TEXT");
			message = localizer.replaceText(message, "PREFERENCES_FILE", prefsPath);
			App.showMessageDialog(message);
			e1.printStackTrace();
			return;
		}
		PrintWriter out = new PrintWriter(fw);
    	Document xmldoc = null;
    	DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    	try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			DOMImplementation impl = builder.getDOMImplementation();
			Element e1 = null;
			Node n = null;
			// The root is UserBrainPreferences, holding BrainOptions and then SearchOptions;
			// loadPreferences does not check the root name.
			xmldoc = impl.createDocument(null, "UserBrainPreferences", null);
			Element root = xmldoc.getDocumentElement();
			//Create brain options...
			Element eOptions = xmldoc.createElementNS(null, "BrainOptions");
	        n = xmldoc.createTextNode("");
	        eOptions.appendChild(n);
	        e1 = createBooleanElement(xmldoc, "openOnClickActive", openOnClickActive);
			eOptions.appendChild(e1);            
	        e1 = createBooleanElement(xmldoc, "showEmptyThoughtIcons", showEmptyThoughtIcons);
			eOptions.appendChild(e1);
			e1 = createIntElement(xmldoc, "tableColumnNameIndex", AttachmentColumnModel.getNameColumnIndex());
			eOptions.appendChild(e1);
			e1 = createIntElement(xmldoc, "tableColumnSizeIndex", AttachmentColumnModel.getSizeColumnIndex());
			eOptions.appendChild(e1);
			e1 = createIntElement(xmldoc, "tableColumnTypeIndex", AttachmentColumnModel.getTypeColumnIndex());
			eOptions.appendChild(e1);
			e1 = createIntElement(xmldoc, "tableColumnDateModifiedIndex", AttachmentColumnModel.getDateModifiedColumnIndex());
			eOptions.appendChild(e1);
  			e1 = createIntElement(xmldoc, "tableColumnLocationIndex", AttachmentColumnModel.getLocationColumnIndex());
			eOptions.appendChild(e1);
			e1 = createIntElement(xmldoc, "tableColumnNamePreferedSize", AttachmentColumnModel.getNameColumnPreferredSize());
			eOptions.appendChild(e1);
			e1 = createIntElement(xmldoc, "tableColumnSizePreferedSize", AttachmentColumnModel.getSizeColumnPreferredSize());
			eOptions.appendChild(e1);
			e1 = createIntElement(xmldoc, "tableColumnTypePreferedSize", AttachmentColumnModel.getTypeColumnPreferredSize());
			eOptions.appendChild(e1);
			e1 = createIntElement(xmldoc, "tableColumnDateModifiedPreferedSize", AttachmentColumnModel.getDateModifiedColumnPreferredSize());
			eOptions.appendChild(e1);
			e1 = createIntElement(xmldoc, "tableColumnLocationPreferedSize", AttachmentColumnModel.getLocationColumnPreferredSize());
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "autoCapitalizeNames", autoCapitalizeNames);
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "backgroundSpellcheck", backgroundSpellcheck);
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "activeThoughtIndicator", activeThoughtIndicator);
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "updateToolsOnMouseover", updateToolsOnMouseover);
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "saveImagesLocally", saveImagesLocally);
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "heavyweightComponentsUsed", heavyweightComponentsUsed);
			eOptions.appendChild(e1);
	        // From here on, values are read live from contextSettings and, further down, from
	        // mainWindow, so both must be non-null for the save to finish; an exception lands in
	        // the catch below and the method returns.
	        e1 = createBooleanElement(xmldoc, "mouseWheelResizing", contextSettings.isMouseWheelResizing());
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "showImageThumbnails", showImageThumbnails);
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "thoughtShadows", contextSettings.getBoolean(27));
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "thoughtBackgrounds", contextSettings.getBoolean(28));
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "drawLinks", contextSettings.getBoolean(32));
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "expandedViewRecenter", contextSettings.getBoolean(34));
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "thickenHighlightedLinks", contextSettings.getBoolean(35));
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "collapseOnActivate", contextSettings.getBoolean(33));
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "distantShrink", contextSettings.getBoolean(30));
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "distantFade", contextSettings.getBoolean(29));
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "alwaysOnTop", alwaysOnTop);
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "showToolbar", showToolbar);
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "showEditionsInfoAtStartup", showEditionsInfoAtStartup);
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "showMemoryInfo", showMemoryInfo);
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "showNotesIcons", showNotesIcons);
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "showVirtualThoughts", showVirtualThoughts);
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "activateLastCreatedThought", activateLastCreatedThought);
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "hidePinsInPMode", hidePinsInPMode);
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "hideTags", hideTags);
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "showWelcomeMessage", showWelcomeMessage);
			eOptions.appendChild(e1);
	        e1 = createBooleanElement(xmldoc, "showTipsAtStartup", showTipsAtStartup);
			eOptions.appendChild(e1);
			// Absolute paths are written, so relative File entries come back absolute on the next
			// load.
			List filePath = getToggleButtonFiles();
			for(int x=0; x<filePath.size(); x++){
				File brainFilePath = (File)filePath.get(x);
				e1 = createTextElement(xmldoc, "brainToggleButton", brainFilePath.getAbsolutePath());
				eOptions.appendChild(e1);				
			}
			e1 = createIntElement(xmldoc, "sortByTableColumnIndexNum", FileComparator.getSavedSortColumn());
			eOptions.appendChild(e1);			
			e1 = createBooleanElement(xmldoc, "sortByIsReverseCompare", FileComparator.isSavedReversed());
			eOptions.appendChild(e1);
			e1 = createBooleanElement(xmldoc, "firstExpiry", firstExpiry);
			eOptions.appendChild(e1);
			e1 = createBooleanElement(xmldoc, "showJavaUpdate", showJavaUpdate);
			eOptions.appendChild(e1);
			e1 = createBooleanElement(xmldoc, "showLibrariesUpdate", showLibrariesUpdate);
			eOptions.appendChild(e1);
			e1 = createBooleanElement(xmldoc, "linkOnFileDrop", linkOnFileDrop);
			eOptions.appendChild(e1);
			e1 = createBooleanElement(xmldoc, "advancedDockingMode", advancedDockingMode);
			eOptions.appendChild(e1);
			e1 = createBooleanElement(xmldoc, "checkForUpdates", checkForUpdates);
			eOptions.appendChild(e1);
			e1 = createBooleanElement(xmldoc, "proxySet", proxySet);
			eOptions.appendChild(e1);
			e1 = createTextElement(xmldoc, "proxyHost", proxyHost);
			eOptions.appendChild(e1);
			e1 = createTextElement(xmldoc, "proxyPort", proxyPort);
			eOptions.appendChild(e1);
			e1 = createTextElement(xmldoc, "proxyDomain", proxyDomain);
			eOptions.appendChild(e1);
			e1 = createTextElement(xmldoc, "proxyUsername", proxyUsername);
			eOptions.appendChild(e1);
			e1 = createTextElement(xmldoc, "proxyPassword", proxyPassword);
			eOptions.appendChild(e1);
			e1 = createIntElement(xmldoc, "calendarViewDefaultWidth", CalendarPanel.getLastWidth());
			eOptions.appendChild(e1);
			e1 = createBooleanElement(xmldoc, "espClipboard", espClipboard);
			eOptions.appendChild(e1);
			e1 = createBooleanElement(xmldoc, "espKeyboard", espKeyboard);
			eOptions.appendChild(e1);
			e1 = createBooleanElement(xmldoc, "espIgnoreLowercase", espIgnoreLowercase);
			eOptions.appendChild(e1);
			e1 = createBooleanElement(xmldoc, "espCancelIfNotUsed", espCancelIfNotUsed);
			eOptions.appendChild(e1);
			e1 = createIntElement(xmldoc, "espActivate", espActivate);
			eOptions.appendChild(e1);
	        // Only context slot 1, as an int, and slot 3, as a string, are saved here.
	        e1 = createContextElement(xmldoc, 1, contextSettings.getInt(1));
	        eOptions.appendChild(e1);
	        e1 = createContextElement(xmldoc, 3, contextSettings.getString(3));
	        eOptions.appendChild(e1);
			e1 = createIntElement(xmldoc, "thoughtOrder", thoughtOrder);
			eOptions.appendChild(e1);
			e1 = createIntElement(xmldoc, "tipNumber", WelcomePanel.getTipIndex());
			eOptions.appendChild(e1);
			e1 = createLongElement(xmldoc, "creationDate", creationDate);
			eOptions.appendChild(e1);
			e1 = createIntElement(xmldoc, "filterInactiveMoreThanDays", filterInactiveMoreThanDays);
			eOptions.appendChild(e1);
			e1 = createIntElement(xmldoc, "thoughtsCreated", createdCount);
			eOptions.appendChild(e1);
			e1 = createIntElement(xmldoc, "thoughtsActivated", activationChangeCount);
			eOptions.appendChild(e1);
			// Dock side and coordinates come from the window itself, not from the windowDock
			// fields, so the saved values follow the current layout.
			e1 = createIntElement(xmldoc, "windowDockSide", mainWindow.getDockPosition());
			eOptions.appendChild(e1);
			e1 = createIntElement(xmldoc, "windowDockSideXLocation", mainWindow.getController().getX());
			eOptions.appendChild(e1);
			e1 = createIntElement(xmldoc, "windowDockSideYLocation", mainWindow.getController().getY());
			eOptions.appendChild(e1);
			e1 = createTextElement(xmldoc, "windowRect", mainWindow.getBoundsString());
			eOptions.appendChild(e1);
			e1 = createBooleanElement(xmldoc, "mainWindowMaximized", mainWindow.isMaximized());
			eOptions.appendChild(e1);
			
			
	        e1 = createTextElement(xmldoc, "userName", userName);
			eOptions.appendChild(e1);
	        e1 = createTextElement(xmldoc, "emailAddress", emailAddress);
			eOptions.appendChild(e1);
	        e1 = createTextElement(xmldoc, "linuxFileBrowser", linuxFileBrowser);
			eOptions.appendChild(e1);
	        e1 = createIntElement(xmldoc, "childThoughtColumnsAmount", childThoughtColumnsAmount);
			eOptions.appendChild(e1);
	        e1 = createTextElement(xmldoc, "hotKeyFunctions", hotKeyFunctions);
			eOptions.appendChild(e1);
	        e1 = createTextElement(xmldoc, "alternateMethodString", alternateMethodString);
			eOptions.appendChild(e1);
	        e1 = createTextElement(xmldoc, "lastWallpaper", wallpaperPath);
			eOptions.appendChild(e1);
	        e1 = createTextElement(xmldoc, "lastExportPath", exportFolderPath);
			eOptions.appendChild(e1);
	        e1 = createTextElement(xmldoc, "lastBrainZipPath", brainZipFolderPath);
			eOptions.appendChild(e1);
	        e1 = createTextElement(xmldoc, "lastLinkFilePath", lastLinkFilePath);
			eOptions.appendChild(e1);
	        e1 = createTextElement(xmldoc, "lastLinkFolderPath", lastLinkFolderPath);
			eOptions.appendChild(e1);
	        e1 = createTextElement(xmldoc, "lastMoveFileOutPath", lastMoveFileOutPath);
			eOptions.appendChild(e1);
			// Saved under webSearchEngine; loadPreferences hands this text to
			// SearchEngineDialog.setSelectedName.
			e1 = createTextElement(xmldoc, "webSearchEngine", SearchEngineDialog.bindEscapeKey());
			eOptions.appendChild(e1);
			String[] searchEngineArray = SearchEngineDialog.getEntryStrings();
			for(int x=0; x<searchEngineArray.length; x++){
				e1 = createTextElement(xmldoc, "searchEngineInfo", searchEngineArray[x]);
				eOptions.appendChild(e1);				
			}
			
			// Writes at most maxRecentBrains entries, named recentBrain0 upward, in list order;
			// raw values keep the relative marker, so they are resolved against the jar path only
			// when read.
			for(int i=0; i< recentBrains.size() && i<maxRecentBrains; i++){
		        e1 = createTextElement(xmldoc, "recentBrain" + i, getRawRecentBrain(i));
		        eOptions.appendChild(e1);			
			}
			
			// The SearchOptions children are all created first, then appended in a fixed order;
			// loadPreferences accepts them in any order as long as their parent is SearchOptions.
			Element search_options = xmldoc.createElementNS(null, searchOptionsTag);
			Element merge_results = createBooleanElement(xmldoc, mergeResultsTag, mergeResults);
			Element avoid_duplicity = createBooleanElement(xmldoc, avoidDuplicityTag, avoidDuplicity);
			Element index_file_attachments = createBooleanElement(xmldoc, indexFileAttachmentsTag, indexFileAttachments);
			Element index_url_attachments = createBooleanElement(xmldoc, indexUrlAttachmentsTag, indexUrlAttachments);
			Element results_per_page = createIntElement(xmldoc, resultsPerPageTag, resultsPerPage);
			Element maximum_results = createIntElement(xmldoc, maximumResultsSizeTag, maximumResultsSize);
			Element default_sort = createTextElement(xmldoc, defaultSortTag, defaultSort);
			Element maximum_file_size = createIntElement(xmldoc, maximumFileSizeTag, maximumFileSize);
			Element refresh_web_pages = createTextElement(xmldoc, refreshWebPagesTag, refreshWebPages);
			Element only_under_active = createIntElement(xmldoc, onlyUnderActiveTag, onlyUnderActive);
			Element modified_since = createTextElement(xmldoc, modifiedSinceTag, modifiedSince);
			search_options.appendChild(merge_results);
			search_options.appendChild(avoid_duplicity);
			search_options.appendChild(index_file_attachments);
			search_options.appendChild(index_url_attachments);
			search_options.appendChild(results_per_page);
			search_options.appendChild(maximum_results);
			search_options.appendChild(default_sort);
			search_options.appendChild(maximum_file_size);
			search_options.appendChild(refresh_web_pages);
			search_options.appendChild(only_under_active);
			search_options.appendChild(modified_since);
			
			root.appendChild(eOptions);
			root.appendChild(search_options);
			
			//Serialize as UTF-8 with an indentation of two spaces.
		    DOMSource domSource = new DOMSource(xmldoc);
		    StreamResult streamResult =  new StreamResult(out);
		    TransformerFactory tf = TransformerFactory.newInstance();
		    Transformer serializer = tf.newTransformer();
		    serializer.setOutputProperty(OutputKeys.ENCODING,"UTF-8");
		    serializer.setOutputProperty(OutputKeys.INDENT,"yes");
		    serializer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
		    serializer.setParameter("{http://xml.apache.org/xslt}indent-amount", "2");
		    serializer.transform(domSource, streamResult);
    	} catch (Exception e1) { e1.printStackTrace();
	    	out.close();
	    	try{
	    		fw.close();
	    	}catch(Exception e2) { e2.printStackTrace();}
	    	return;
    	}
	    // The PrintWriter is closed before fw; only a clean close goes on to applyUserIdentity.
	    out.close();
    	try{
    		fw.close();
    	}catch(Exception e1) { e1.printStackTrace();
	    	return;
    	}
    	//Apply user settings;
    	applyUserIdentity();
	}
	
	/**
	 * Copies the two identity fields into App; called at the end of a load with a window and of a
	 * successful save.
	 */
	private void applyUserIdentity() {
		App.setUserName(userName);
		App.setEmailAddress(emailAddress);
	}

	/**
	 * Index 0 is the first entry read on load, or the latest path added with addAtEnd false;
	 * returns an empty string when the list is empty.
	 */
	public String getLastBrain(){
		return getRecentBrain(0);
	}

	public String getLastBrainPath(){
		return getLastBrain();
	}

	public String getRecentBrainPath(int i){
		return getRecentBrain(i);
	}

	/** The number of recent brains. */
	public int count(){
		// Counts every entry in memory, not only the maxRecentBrains that get saved.
		return getRecentBrainCount();
	}

	/** The recent brain path at the given index. */
	public String itemAt(int i){
		return getRecentBrain(i);
	}

	public void saveSettings(){
		savePreferences();
	}

	/** Whether a newly created thought is activated (the activation recorded after its creation). */
	public boolean isDelayedActivation(){
		return getActivateLastCreatedThought();
	}

	/**
	 * Marker put before paths stored relative to App.getJarPath(); getRecentBrain strips it and
	 * resolves the rest.
	 */
	private final String relativePathPrefix = "%RELATIVE_PATH%";
	
	public int getRecentBrainCount() {
		return recentBrains.size();
	}
	
	/**
	 * Returns the recent brain path at the given index. Paths stored relative to the
	 * jar location are resolved against the current jar path.
	 */
	public String getRecentBrain(int i){
		// An index at or past the size gives an empty string rather than an exception.
		if(recentBrains.size()>i){
			String path = (String)recentBrains.elementAt(i);
			// For example, %RELATIVE_PATH%brains/a.brain loses the marker, and brains/a.brain is
			// resolved against the current jar path.
			if(path.startsWith(relativePathPrefix)){
				path = path.substring(relativePathPrefix.length());
				path = FileNameUtils.resolveRelativePath(App.getJarPath(), path);
			}
			return path;
		}
		return "";
	}

	
	
	public void removeRecentBrain(int i) {
		// Indexes at or past the size are ignored.
		if(recentBrains.size()>i){
			recentBrains.remove(i);
		}
	}

	
	/**
	 * Returns the stored form, marker included, so savePreferences writes it back unchanged.
	 */
	private String getRawRecentBrain(int i){
		if(recentBrains.size()>i){
			return (String)recentBrains.elementAt(i);
		}
		return "";
	}
	
	
	public void addRecentBrain(String path, boolean addAtEnd) {	
		// Paths that StringUtils2.isEmpty reports as empty are dropped without a message.
		if(StringUtils2.isEmpty(path)) {
			return;
		}
		// Only when running from removable media and only for paths under the jar folder is the
		// relative form stored, with the marker in front.
		if(App.isRunningFromRemovable() && FileNameUtils.isUnderPath(App.getJarPath(), path)){
			String relPath = FileNameUtils.getRelativePath(App.getJarPath(), path);
			path = relativePathPrefix + relPath;
		}
		// Backslashes become forward slashes before the duplicate check, so C:\b\x and C:/b/x
		// count as one entry.
		path = path.replaceAll("\\\\","/");
		// An existing equal entry is removed first, so the path ends up in the list once, at the
		// end or at the front depending on addAtEnd.
		if(recentBrains.contains(path)){
			recentBrains.remove(path);
		}
		if(addAtEnd){
			recentBrains.add(path);				
		} else {
			recentBrains.insertElementAt(path, 0);
		}
	}
	
	public void applyProxySettings(){
		// Only http.* system properties are set and proxyDomain is not used. When proxySet is off,
		// only http.proxySet becomes false, and any host or port set by an earlier call stays in
		// the system properties.
		if(proxySet){
			System.out.println("Proxy information set");
			System.setProperty("http.proxySet", "true");
			System.setProperty("http.proxyPort", proxyPort);
			System.setProperty("http.proxyHost", proxyHost);
			System.setProperty("http.proxyUserName", proxyUsername);
			System.setProperty("http.proxyPassword", proxyPassword);
		} else {
			try{
				System.setProperty("http.proxySet", "false");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The current preferences file, the first one loadPreferences tries.
	 */
	public String getPrefsPath(){
		return prefsPath;
	}
	
	/**
	 * Target of the copy made in savePreferences before the file is rewritten.
	 */
	public String getPrefsBackupPath(){
		return prefsBackupPath;
	}
	
	public void setChildThoughtColumnsAmount(int childThoughtColumnsAmount){
		this.childThoughtColumnsAmount = childThoughtColumnsAmount;
	}
	
	public int getChildThoughtColumnsAmount(){
		return childThoughtColumnsAmount;
	}

	public String getHotKeyFunctions(){
		return hotKeyFunctions;
	}

	public char getHotKeyChar(){
		try{
			// With the default trueshiftalt-Z-, the split on dashes gives trueshiftalt and Z, so Z
			// is returned. A string with no dash, or with nothing between the first and second
			// dash, throws and falls back to Z.
			String hotKeyLetter = hotKeyFunctions.split("-")[1];
			char hotKeyChar = hotKeyLetter.charAt(0);
			return hotKeyChar;
		} catch (Exception e){
			return 'Z';
		}
	}
	
	public void setHotKeyFunctions(String hotKeyFunctions){
		this.hotKeyFunctions = hotKeyFunctions;
	}
	
	public String getAlternateMethodString(){
		return alternateMethodString;
	}

	public void setAlternateMethodString(String alternateMethodString){
		this.alternateMethodString = alternateMethodString;
	}
	
	public boolean getActivateLastCreatedThought(){
		return activateLastCreatedThought;
	}
	
	public void setActivateLastCreatedThought(boolean activateLastCreatedThought){
		this.activateLastCreatedThought = activateLastCreatedThought;
	}

	public boolean getHidePinsInPMode(){
		return hidePinsInPMode;
	}
	
	public void setHidePinsInPMode(boolean hidePinsInPMode){
		this.hidePinsInPMode = hidePinsInPMode;
	}
	
	public boolean getHideTags(){
		return hideTags;
	}
	
	public void setHideTags(boolean hideTags){
		this.hideTags = hideTags;
	}
	
	/**
	 * Static, so the value is shared by every instance, copies included, even though
	 * loadPreferences and copyFrom write it through an instance.
	 */
	public static boolean getShowWelcomeMessage(){
		return showWelcomeMessage;
	}
	
	public static void setShowWelcomeMessage(boolean showWelcomeMessage){
		UserSettings.showWelcomeMessage = showWelcomeMessage;
	}
	
	public void copyFrom(UserSettings sSettings){
		// getDeclaredFields covers only the fields declared in the runtime class, not those of
		// XmlElementWriter. Values are copied by reference, so recentBrains, brainToggleFiles and
		// contextSettings end up shared with sSettings. An error on one field is printed and the
		// loop moves on.
		Field[] fields = this.getClass().getDeclaredFields();
		// Field.toString lists the modifiers first, for example private final java.lang.String, so
		// the space-wrapped check skips each final field here; static fields that are not final
		// are copied too.
		for(int i=0; i<fields.length; i++){		
			try{
				//Don't do anything for final (constant) values.
				if(fields[i].toString().indexOf(" final ")<0){
					//Transfer all the values.
					fields[i].set(this, fields[i].get(sSettings));
				}
			} catch (IllegalArgumentException e) {
				System.out.println("UserSettings**************" + e.getClass().getName() + "---" + fields[i].getName() + "---" + fields[i].toString());
			} catch (IllegalAccessException e) {
				System.out.println("UserSettings>>>>>>>>>>>>>>" + e.getClass().getName() + "---" + fields[i].getName() + "---" + fields[i].toString());
			}
		}		
	}

	public boolean getHeavyweightComponentsUsed(){
		return heavyweightComponentsUsed;
	}
		
	public void setHeavyweightComponentsUsed(boolean heavyweightComponentsUsed){
		this.heavyweightComponentsUsed = heavyweightComponentsUsed;
		// The popup mode is applied only when a context and a main window both exist, so the
		// setter also works on a settings object with no window.
		if(contextSettings!=null && App.getMainWindow()!=null) {
			App.getMainWindow().applyPopupMode(this.heavyweightComponentsUsed);
		}
	}
	
	/**
	 * Return a copy of the object in memory.
	 */
	public UserSettings copy() {
		// Returns null instead of throwing if cloning is refused.
		try {
			return (UserSettings) clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}	
	
	public static void main(String[] args) {
		// Builds settings with no window, so all context and window steps are skipped, then copies
		// them one way by clone and back the other way by reflection.
		UserSettings settings1 = new UserSettings(null);
		UserSettings settings2 = settings1.copy();
		settings1.copyFrom(settings2);
	}		
	
}
