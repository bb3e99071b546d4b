/*
 * Builds every menu of the main window from CommandAction entries, each carrying a numeric command
 * id: the file, view, window, tools, help and debug menus on menuBar, the session popup, and
 * context popups for nodes, links, file lists and attachment lists. All state is static, so init
 * must run first to set mainWindow and the localizer; the other builders run whenever a menu is
 * rebuilt. Most builders clear their target with removeAll, then add items conditionally through
 * addMenuItem and addSeparatorIfNeeded, which serve a JMenu, a JPopupMenu or both. Link submenus
 * share a cached node hierarchy that markMenusStale invalidates.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.core.BoardController;
import com.evnorex.model.Link2;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.FileImporter;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.FileRecord;
import com.evnorex.personal.remote.SyncTask;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.filelist.FileListPanel;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JCheckBoxMenuItem;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.ThoughtImporter;
import com.evnorex.common.node.Node2;
import com.evnorex.model.NodeMap;
import com.evnorex.personal.sync.task.TaskHandle;
import com.evnorex.personal.sync.task.TaskManagerHandle;
import com.evnorex.personal.filedialog.FileDialogs;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import javax.swing.JMenuItem;
import com.evnorex.core.TopicNode;
import com.evnorex.core.cache.registry.SpellingRegistry;
import com.evnorex.personal.settings.PresetFiles;
import com.evnorex.personal.view.NodePainter;
import java.awt.Point;
import java.awt.Rectangle;
import javax.swing.JSeparator;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.brainfile.FeatureAvailability;
import com.evnorex.personal.clipboard.ClipboardHandler;
import com.evnorex.personal.shell.input.SystemIntegration;
import java.awt.event.KeyEvent;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.personal.brainfile.TransferState;
import com.evnorex.personal.view.dialogs.RadioChoiceDialog;
import com.evnorex.personal.license.LicenseManager;
import com.evnorex.common.model.FileIndex;
import com.evnorex.personal.license.LicenseGuard;
import com.evnorex.personal.view.BrainCell;
import com.evnorex.personal.view.data.PresetManager;
import com.evnorex.personal.view.dialogs.CellFormat;
import com.evnorex.personal.view.entries.TabEntry;
import java.util.Iterator;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.List;
import unnamed.StringDecoder;

// Menu-building helpers that assemble context, link and prompt menus,
// plus the shared state they read.
public final class ContextMenus {

	public static final int DEFAULT_LIMIT = 5;
	
	/**
	 * buildToolsMenu compares the license level with this: levels 0 and 1 get two extra items, ids
	 * 703 and 704, while level 2 or above does not.
	 */
	public static final int MAX_LEVEL = 2;

	static final int BORDER_WIDTH = 8;

	public static final int TYPE_ACTION = 4;

	public static final int TYPE_FOLDER = 3;

	public static final int TYPE_NONE = 0;

	/**
	 * Starts as null; getExportFile hands it out as is, and no method here assigns it.
	 */
	protected static File dataFile = null;

	/**
	 * Set by init; nearly every builder dereferences it, so calling any builder before init fails
	 * with a NullPointerException.
	 */
	protected static MainFrame mainWindow = null;

	/**
	 * Passed as the first argument of CommandAction.create by buildItems, populateSubmenu,
	 * rebuildMenu and others; elsewhere the literals 0, 1 and 2 fill the same position.
	 */
	public static final int MODE_SINGLE = 1;

	/**
	 * Length cap for recent-file titles in buildMenu(): when the last path separator sits past
	 * position 50, the title keeps its first 47 characters, then a marker, then everything from
	 * that separator on.
	 */
	static final int MAX_ITEMS = 50;
	
	protected static boolean enabled = true;

	/**
	 * Staleness flag for the cached hierarchy: it starts true, markMenusStale sets it, and
	 * buildHierarchy rebuilds only while it is true and clears it, so consecutive link menus reuse
	 * one snapshot until the next refresh.
	 */
	static boolean active = true;

	/**
	 * Next free slot while fillMenuItems writes into its array; being static, it must be reset
	 * before each fill, which buildLinkMenuItems does by pointing it just past its fixed leading
	 * entries.
	 */
	private static int itemCount = 1;
	
	/**
	 * Source of all label, tooltip and mnemonic text; init sets it and MNEMONIC_ENCRYPTED to one
	 * and the same instance.
	 */
	protected static EncodedStrings localizer = null;
	
	/**
	 * Node the latest builder worked on: setSelection writes it, getSelected, getFilePath and
	 * buildMenu(FileListPanel) read it, and buildMainMenu and populatePopup reset it to null.
	 */
	protected static Node2 currentSelection = null;

	/**
	 * The FileListPanel last passed to buildMenu(FileListPanel), kept for getPanel.
	 */
	protected static FileListPanel panel = null;

	/**
	 * Returned by getLabel; no method here assigns it.
	 */
	protected static String label2 = null;

	/**
	 * Returned by getLabel2; no method here assigns it.
	 */
	protected static String label = null;

	/**
	 * Flat snapshot of the facade's node list taken by buildHierarchy; fillMenuItems derives
	 * command ids from each node's position here, and buildLinkMenuItems sizes its array from its
	 * length.
	 */
	static ArrayList<Thought> childThoughts;

	static ArrayList<Thought> thoughts;

	static ArrayList<Thought> otherThoughts;

	/**
	 * Builds the entries of the link popup's selection submenu: two fixed entries, then one per id
	 * of facade.getSelection(), named by getMenuNames and given id 7000 plus their position. The
	 * entry at position index plus one gets an extra mark, index being the one-based position of
	 * the link's type id in the selection. For a selection {12, 40} and a link of type 40,
	 * findMenuIndex returns 2 and position 3, the second record, is marked; a type of 0 or one
	 * outside the selection marks position 1, the second fixed entry.
	 */
	public static CommandAction[] buildItems(Link2 link) {
		// getMenuNames reads the same selection, so names holds selection.length plus two entries,
		// which keeps selection[j - 2] in range in the second loop as long as the selection is the
		// same for both reads.
		Vector names = getMenuNames();

		CommandAction[] items = new CommandAction[names.size()];

		PersonalFacade facade = PersonalFacade.of(mainWindow);
		// index is one-based: 0 means the link's type id is 0 or absent from the selection.
		int index = findMenuIndex(facade.getLinkInfo(link).typeId);

		int size = names.size();

		int[] selection = facade.getSelection();
		CommandAction item;

		// the first two entries are fixed choices; the rest come from the facade's records
		for (int j = 0; j < 2; j++) {
			// Fixed entries get ids 7000 and 7001; record entries continue the same scheme, so the
			// first record gets 7002.
			item = CommandAction.create(MODE_SINGLE, (String) names.get(j), null, null, 0, 7000 + j,
					mainWindow);

			item.putValue(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			if (j == index + 1) {
				item.putValue(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			}

			items[j] = item;
		}

		
		for (int j = 2; j < names.size(); j++) {
			item = CommandAction.create(MODE_SINGLE, (String) names.get(j), null, null, 0, 7000 + j,
					mainWindow);

			item.putValue(StringDecryptor.decrypt(""), String.valueOf(0));
			if (j == index + 1) {
				item.putValue(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			}
			// Entry j maps to selection[j - 2]: with three ids, entries 2, 3 and 4 read the
			// records at positions 0, 1 and 2.
			int id = selection[j - 2];
			FileRecord record = facade.getRecord(id);

			// A record color of 0 counts as unset and falls back to session color 13; any other
			// int is taken as RGB through Color(int), which ignores the alpha byte.
			Color color = (record.color != 0) ? new Color(record.color) : mainWindow.getSessionState().getColor(13);
			// A non-positive width is replaced by ten times session int 7 and written back into
			// the record itself, so later calls find the stored value instead of recomputing it.
			if (record.width <= 0) {
				record.width = 10 * mainWindow.getSessionState().getInt(7);
			}
			item.putValue(StringDecryptor.decrypt(""), color);
			// Integer division by 100 keeps whole units only: width 250 gives 2 and width 99 gives
			// 0.
			item.putValue(StringDecryptor.decrypt(""), record.width / 100);
			items[j] = item;
		}

		return items;
	}
	
	/**
	 * True only when a view manager exists and its mode equals BoardController.modeQuad; with no
	 * manager the check items that use it stay unchecked and rebuildMenu leaves out its preset
	 * items 1200 and 1201.
	 */
	private static boolean isPrimaryView() {
		if (mainWindow.getViewManager() == null) {
			return false;
		}
		
		if (mainWindow.getViewManager().getMode() == BoardController.modeQuad) {
			return true;
		}
		return false;
	}
	
	/**
	 * Each call builds a new facade and returns its node list; buildHierarchy stores this list as
	 * childThoughts.
	 */
	private static ArrayList<Item> getNavigationList() {
		PersonalFacade facade = new PersonalFacade(mainWindow);
		return facade.getNodes();				
	}

	/**
	 * Stops at the first selected item whose id the facade holds as a node; populateMenus enables
	 * its color submenu only when this returns false. An empty selection gives false.
	 */
	private static boolean hasFilteredItems() {
		Item[] items = mainWindow.getViewState().getSelection().getItems();
		PersonalFacade facade = new PersonalFacade(mainWindow);
		for (Item item : items) {
			if (facade.containsNode(item.getId())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Fills the file and attachment section for one node, also used as the nested submenu that
	 * buildMenus adds when createChildMenu is set. A node is eligible (status) when it is not a
	 * directory or is the facade's root; most file items further need attached files from getFiles
	 * or file ids from getFileIds. The order is file items, a separator, link item 412, items 502
	 * and 416, export and import items, then for a non-root node 433, 424 when pinned, the
	 * clipboard item and, while paste is blocked, 214.
	 */
	public static void populateMenu(JMenu menu, JPopupMenu popup,
			Node2 node, short type, boolean pinned) {
		// Both targets are cleared first so that rebuilding the same menu does not stack duplicate
		// entries.
		if (popup != null) {
			popup.removeAll();
		}

		if (menu != null) {
			menu.removeAll();
		}

		// The command actions read their target from currentSelection, so it must be set before
		// the items are built.
		setSelection(node);
		PersonalFacade facade = PersonalFacade.of(mainWindow);
		// Directories other than the facade's root are ineligible for the file items.
		boolean status = !PersonalFacade.isDirectory(node) || facade.isRoot(node);

		CommandAction item = new CommandAction(
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 400, mainWindow, StringDecryptor.decrypt(""));
		boolean hasFiles = false;
		boolean hasFileIds = false;
		// Files and ids are fetched only for an eligible non-null node; otherwise both flags stay
		// false and items 400, 422, 409 and 502 are left out.
		if (status && node != null) {
			File[] files = facade.getFiles(node);
			hasFiles = files != null && files.length > 0;
			int[] ids = facade.getFileIds(node);
			hasFileIds = ids != null && ids.length > 0;
		}

		if (hasFiles || hasFileIds) {
			addMenuItem(menu, popup, item);
		}

		
		if (FileDialogs.isSwingPlatform()) {
			item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer
					.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 422, mainWindow, StringDecryptor.decrypt(""));

			if (hasFiles) {
				addMenuItem(menu, popup, item);
			}
		}

		item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 409, mainWindow, StringDecryptor.decrypt(""));

		if (hasFiles) {
			addMenuItem(menu, popup, item);
		}

		item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 523, mainWindow, StringDecryptor.decrypt(""));

		// Unlike hasFiles, this query skips the eligibility and null checks, so item 523 depends
		// only on what getFiles returns for the node.
		File[] files2 = PersonalFacade.of(mainWindow).getFiles(node);
		if (files2 != null && files2.length > 0) {
			addMenuItem(menu, popup, item);
		}

		
		// A separator follows when either files query found something; with file ids alone, item
		// 400 gets no separator after it.
		if (hasFiles || (files2 != null && files2.length > 0)) {
			addSeparatorIfNeeded(menu, popup);
		}

		
		// Without links, 412 is a plain CommandAction; with links it comes from
		// CommandAction.create with mode 2. Either way it is added only for an eligible node.
		if (hasNoLinks(node)) {
			 item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 412, mainWindow, StringDecryptor.decrypt(""));
		}
		else {
			item = CommandAction.create(2, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
					null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 412, mainWindow, StringDecryptor.decrypt(""));
		}

		if (status) {
			addMenuItem(menu, popup, item);
		}

		item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 502, mainWindow, StringDecryptor.decrypt(""));

		if (hasFiles || hasFileIds) {
			addMenuItem(menu, popup, item);
		}

		// Item 416 is added unconditionally, so this menu always holds at least one entry.
		item = CommandAction.create(MODE_SINGLE, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 416, mainWindow, StringDecryptor.decrypt(""));

		addMenuItem(menu, popup, item);

		 // Items 511, 512 and 521 are built before the test so one block can place them: 511 and
		 // 521 for an exportable node, 512 for an importable one, all behind a single separator.
		 item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
				null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 511, mainWindow, StringDecryptor.decrypt(""));

		CommandAction item4 = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 512, mainWindow, StringDecryptor.decrypt(""));

		CommandAction item3 = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0,
				521, mainWindow, StringDecryptor.decrypt(""));

		
		if (status && node != null
				&& (facade.isExportable(node) || facade.isImportable(node))) {
			addSeparatorIfNeeded(menu, popup);
			if (facade.isExportable(node)) {
				addMenuItem(menu, popup, item);			
				addMenuItem(menu, popup, item3);
			}

			if (facade.isImportable(node)) {
				addMenuItem(menu, popup, item4);
			}
		}

		
		// Root nodes skip this block: other nodes get 433, then 424 behind a separator only when
		// pinned, then the clipboard item from createMenuItem behind another separator when it
		// exists.
		if (!facade.isRoot(node)) {
			item = CommandAction.create(MODE_SINGLE, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
					localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 433, mainWindow, StringDecryptor.decrypt(""));

			addMenuItem(menu, popup, item);
			item = CommandAction.create(2, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
					null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 424, mainWindow, StringDecryptor.decrypt(""));

			if (pinned) {
				addSeparatorIfNeeded(menu, popup);
				addMenuItem(menu, popup, item);
			}

			CommandAction item2;
			// createMenuItem also points the selection and the session's target folder at this
			// node again.
			if ((item2 = createMenuItem(node, true, false)) != null) {
				addSeparatorIfNeeded(menu, popup);
				addMenuItem(menu, popup, item2);
			}
		}

		// Item 214 is built for every node but shown only for a non-root node while
		// ClipboardHandler.isPasteBlocked is true.
		item = CommandAction.create(MODE_SINGLE, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 214, mainWindow, StringDecryptor.decrypt(""));

		if (!facade.isRoot(node)) {
			if (ClipboardHandler.isPasteBlocked()) {
				addMenuItem(menu, popup, item);
			}
		}
	}

	/**
	 * Returns a disabled item with id 411 and no tooltip; populateMenus adds it when neither the
	 * clipboard item nor the prompt item exists, so that section still shows an entry.
	 */
	private static CommandAction createDisabledItem() {
		CommandAction item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0,
				411, mainWindow, StringDecryptor.decrypt(""));
		item.setEnabled(false);
		return item;
	}

	public static File getExportFile() {
		return dataFile;
	}

	/**
	 * Returns the labels for buildItems: two fixed labels, then one per selected record taken from
	 * its folder text. Blank folders get a default label with a running number that counts blank
	 * folders only: folders A, empty and whitespace yield A, the default with 1, and the default
	 * with 2.
	 */
	private static Vector<String> getMenuNames() {
		Vector names = new Vector();
		names.add(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		names.add(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		PersonalFacade facade = PersonalFacade.of(mainWindow);
		int[] selection = facade.getSelection();
		int count = 0;
		for (int i = 0; i < selection.length; i++) {
			FileRecord record = facade.getRecord(selection[i]);

			String title = record.folder;
			// trim makes whitespace-only folder text count as blank as well.
			if (title == null || title.trim().length() == 0) {
				count++;
				title = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + count;
			}

			names.add(title);
		}

		return names;
	}

	public static String getLabel2() {
		return label;
	}

	/**
	 * Fills a link's popup. Two link properties are tested only for presence: the first marks the
	 * link as transient, the second disables item 206. A transient link gets item 206 alone; any
	 * other link also gets a separator, the selection submenu from buildItems, and items 205, 212
	 * and 223.
	 */
	public static void populateSubmenu(JPopupMenu popup, Link2 link) {
		boolean transientLink = link.get(StringDecryptor.decrypt("")) != null;
		boolean disabled = link.get(StringDecryptor.decrypt("")) != null;
		CommandAction item = null;
		// The menu stays null, so addMenuItem and addSeparatorIfNeeded touch the popup only.
		JMenu menu = null;
		popup.removeAll();
		item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 206, mainWindow);
		if (disabled) {
			item.setEnabled(false);
		}

		addMenuItem(menu, popup, item);
		if (!transientLink) {
			addSeparatorIfNeeded(menu, popup);
			// As everywhere in this class, SelectMenu.defaultItems is set to the same array right
			// before a SelectMenu is constructed; the last argument, 3, differs from the 1 and 2
			// used for the color and link submenus.
			CommandAction[] items = (SelectMenu.defaultItems = buildItems(link));
			JMenu comboMenu = new SelectMenu(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), items, false, false,
					3);

			popup.add(comboMenu);
			item = CommandAction.create(MODE_SINGLE, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
					localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 205, mainWindow);

			addMenuItem(menu, popup, item);
			item = CommandAction.create(MODE_SINGLE, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
					localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 212, mainWindow);

			addMenuItem(menu, popup, item);
			item = CommandAction.create(TYPE_NONE, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
					localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 223, mainWindow);

			addMenuItem(menu, popup, item);
		}
	}

	/**
	 * Returns the prompt entry for the current clipboard type, or null. It gives up without a
	 * session, main window or window content, while an import is pending, or while a sync runs.
	 * Type 6 yields item 406 without tooltip; types 2, 4 and 5 yield null; any other type yields
	 * an enabled item 421 when archive2.Entry reports a supported platform, otherwise null.
	 */
	private static CommandAction createPromptItem() {
		if (Launcher.getSession() == null) {
			return null;
		}

		if (Launcher.getMainWindow() == null) {
			return null;
		}
		if (Launcher.getMainWindow().getContent() == null) {
			return null;
		}
		if (FileImporter.isPending()) {
			return null;
		}

		if (SyncTask.isRunning()) {
			return null;
		}

		// The session's target folder is cleared even when a null result follows; populateMenus
		// and buildMainMenu call this after createMenuItem, so the folder that call set is cleared
		// again once the checks above pass.
		Launcher.getSession().setTargetFolder((Node2) null);
		int id;
		if ((id = Launcher.getSession().getClipboardType()) == 0x06) {
			return new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
					null, 0, 406, mainWindow);
		}

		if ((id == 0x05) || (id == 0x04)) {
			return null;
		}

		
		if (id == 0x02) {
			return null;
		}

		if (!com.evnorex.personal.archive2.Entry.isSupportedPlatform()) {
			return null;
		}

		CommandAction menuItem;
		(menuItem = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0,
				421, mainWindow, StringDecryptor.decrypt(""))).setEnabled(true);
		return menuItem;
	}

	/**
	 * Linear search by id equality; returns -1 when absent. fillMenuItems adds 1, so the node at
	 * flat index 0 gets offset 1 and offset 0 stays free for the link menu's fixed entry.
	 */
	private static int indexOfThought(Item item, ArrayList<Item> thoughts) {
		for (int i = 0; i < thoughts.size(); ++i) {
			if (item.getId().equals(thoughts.get(i).getId())) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Rebuilds menuBar.debugMenu from the window's view mode: a check item with id 305, a
	 * separator, five mode check items, another separator, the floating-window item 620 and, on a
	 * modern version, the docked item 639. The check marks copy the state at build time.
	 */
	public static void buildDebugMenu() {
		JMenu menu;
		if ((menu = mainWindow.menuBar.debugMenu) != null) {
			menu.removeAll();
		}
		int currentMode = mainWindow.getViewMode();

		CommandAction item = new CommandAction(
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
						"")),
				null,
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
				    "")),
				0,
				305,
				mainWindow,
				StringDecryptor.decrypt(
				    ""),
				true) {
			// Runnable only in mode -1. Together with the check mark set below, the item is
			// unchecked and runnable in mode -1 without actionMap, and checked and not runnable in
			// any other mode.
			@Override
			public boolean canRun() {				
				if (ContextMenus.mainWindow.getViewMode() == -1) {return true;}
				else {return false;}
			}
		} ;
		JCheckBoxMenuItem checkItem;

		checkItem = new JCheckBoxMenuItem(item);
		checkItem.setSelected((MainFrame.current != null 
			&& MainFrame.current.actionMap)
			|| (currentMode != -1));
		menu.add(checkItem);
		menu.addSeparator();

		// Ids 300 to 304 stand for modes -1, 0, 2, 1 and 3 in that order, each checked when the
		// current mode matches, so at most one of them is checked.
		item = new CommandAction(
		    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
		    		"")),
		    null,
		    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
		    		"")),
		    0,
		    300,
		    mainWindow,
		    StringDecryptor.decrypt(
			    ""),
		    true) {
		    @Override
		    public boolean canRun() {
		    	return true;
		    }
		};

		checkItem = new JCheckBoxMenuItem(item);
		checkItem.setSelected(currentMode == -1);
		menu.add(checkItem);
		
		item = new CommandAction(
			   localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
			     "")),
			   null,
			   localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
			     "")),
			   0,
			   301,
			   mainWindow,
			   StringDecryptor.decrypt(
			    ""),
			   true) {
		    @Override
		    public boolean canRun() {
		    	return true;
		    }
		};

		checkItem = new JCheckBoxMenuItem(item);
		checkItem.setSelected(currentMode == 0);
		menu.add(checkItem);

		item = new CommandAction(
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
						"")),
				null,
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
						"")),
				0,
				302,
				mainWindow,
				StringDecryptor.decrypt(
					""),
				true) {
			    @Override
			    public boolean canRun() {
			    	return true;
			    }
		};

		checkItem = new JCheckBoxMenuItem(item);
		checkItem.setSelected(currentMode == 2);
		menu.add(checkItem);
		
		item = new CommandAction(
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
						"")),

				null,
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
						"")),
				0,
				303,
				mainWindow,
				StringDecryptor.decrypt(
				    ""),
				true) {
			    @Override
			    public boolean canRun() {
			    	return true;
			    }
		};

		checkItem = new JCheckBoxMenuItem(item);
		checkItem.setSelected(currentMode == 1);
		menu.add(checkItem);
		
		item = new CommandAction(
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
						"")),

				null,
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
				0,
				304,
				mainWindow,
				StringDecryptor.decrypt(
				    ""),
				true) {
				    @Override
				    public boolean canRun() {
				    	return true;
				    }
		};


		checkItem = new JCheckBoxMenuItem(item);
		checkItem.setSelected(currentMode == 3);
		menu.add(checkItem);
		
		menu.addSeparator();
		
		item = new CommandAction(
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
				  "")),
				null,
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
				  "")),
				0,
				620,
				mainWindow,
				StringDecryptor.decrypt(
				  ""));
		checkItem = new JCheckBoxMenuItem(item);
		// Item 620 copies mainWindow.floatingOpen into its check mark at build time.
		checkItem.setSelected(mainWindow.floatingOpen);
		menu.add(checkItem);
		
		// Item 639 exists only when Launcher.isModernVersion, checked while the window is docked.
		if (Launcher.isModernVersion()) {
			
			item = new CommandAction(
					localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
							"")),
					null,
					localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(
							"")),
					0,
					639,
					mainWindow,
					StringDecryptor.decrypt(
		    		""));
			checkItem = new JCheckBoxMenuItem(item);
			checkItem.setSelected(mainWindow.isDockedMode());
			menu.add(checkItem);
	        
		}
	}
    /**
     * Parent-to-children map built by buildHierarchy through addChild; its keys are the instances
     * held in childThoughts, and fillMenuItems walks it depth first.
     */
    static HashMap<Thought, ArrayList<Thought>> childMap;

    /**
     * Fills the node command menu and its popup in four stages: task entries (menu only), entry
     * actions, clipboard and prompt items (menu only), and a context section that needs a context
     * node. filteredMode, true when the item view has a selection, switches between alternative
     * item sets throughout. Many items override canRun so their condition is tested again from the
     * live state, while the build-time tests only decide whether they appear.
     */
    public static void populateMenus(JMenu root, JPopupMenu popup, short actionId, Node2 contextNode) {
        String titleSrc;

        CommandAction action = null;
        CommandAction extra = null;

        if (root != null) {
            root.removeAll();
        }

        if (popup != null) {
            popup.removeAll();
        }

        Node2 contextEntity = contextNode;
        TaskManagerHandle taskManagerHandle = TaskManagerHandle.forWindow(mainWindow);
        TaskHandle taskHandle = TaskHandle.forWindow(mainWindow);
        // Caps on entries per task submenu: at most ten each, so ids stay within 1000 to 1009 and
        // 1010 to 1019.
        int fileTasksMax = 10;
        int taskLimit = 10;

        titleSrc = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

        if (root != null) {
            // Without a task manager handle a single disabled item 1000 takes the section's place.
            if (taskManagerHandle == null) {
                action = new CommandAction(titleSrc, null,
                        localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 1000,
                        mainWindow, StringDecryptor.decrypt(""));

                action.setEnabled(false);
                addMenuItem(root, popup, action);
            } else {
                int count = taskManagerHandle.size();

                // Two or more tasks get a submenu of numbered entries; fewer get one item in the
                // else branch.
                if (count >= 2) {
                    JMenu _root;
                    _root = new JMenu(titleSrc);
                    _root.setMnemonic(localizer.getMnemonicChar(StringDecryptor.decrypt("")));
                    Enumeration paths = taskManagerHandle.getTaskPaths();

                    int idx = 0;

                    // hasMoreElements is checked before ++idx, so the counter grows only while
                    // elements remain: with 3 paths the entries get ids 1000, 1001 and 1002, and
                    // with 15 paths idx reaches 11 on the eleventh check and the loop ends after
                    // ten entries.
                    for (Enumeration en = paths; en.hasMoreElements() && ++idx <= fileTasksMax; ) {
                        String element = (String) paths.nextElement();

                        String title = titleSrc + StringDecryptor.decrypt("") + element + StringDecryptor.decrypt("");
                        String toolTip = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

                        // The first entry keeps the plain tooltip; from the second on, the tooltip
                        // has idx substituted in, so entry 2 shows the number 2.
                        if (idx > 1) {
                            toolTip = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                            toolTip = localizer.replace(toolTip, StringDecryptor.decrypt(""), Integer.toString(idx));
                        }

                        action = new CommandAction(title, null,
                                toolTip, 0, 1000 + idx - 1, mainWindow);

                        action.setEnabled(true);
                        _root.add(action);
                    }

                    if (root != null) {
                        root.add(_root);
                    }

                    if (popup != null) {
                        popup.add(_root);
                    }
                } else {
                    // One task or none: a single item 1000, with the handle's label appended to
                    // the title when there is one. Its canRun fetches the handle again and is true
                    // only while one exists and reports itself empty.
                    String fileName = taskManagerHandle.getLabel();
                    if (fileName != null) {
                        titleSrc += StringDecryptor.decrypt("") +
                            fileName + StringDecryptor.decrypt("");
                    }

                    String toolTip = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                    action = new CommandAction(titleSrc, null,
                            toolTip, 0, 1000, mainWindow, StringDecryptor.decrypt(""), true) {
                        @Override
                        public boolean canRun() {
                            if (TaskManagerHandle.forWindow(mainWindow) == null) {
                                return false;
                            }
                            return TaskManagerHandle.forWindow(mainWindow).isEmpty();
                        }
                    };

                    addMenuItem(root, popup, action);
                }
            }

            titleSrc = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

            if (taskHandle == null) {
                action = new CommandAction(titleSrc, null,
                        localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0,
                        1010, mainWindow, StringDecryptor.decrypt(""));

                action.setEnabled(false);
                addMenuItem(root, popup, action);
            } else {
                // Same layout as the task manager block, with ids starting at 1010 and entry
                // labels from listLabels.
                int count = taskHandle.getCount();

                if (count >= 2) {
                    JMenu _root;
                    _root = new JMenu(titleSrc);
                    _root.setMnemonic(localizer.getMnemonicChar(StringDecryptor.decrypt("")));
                    Enumeration labels = taskHandle.listLabels();

                    int idx = 0;

                    for (Enumeration en = labels; en.hasMoreElements() && ++idx <= taskLimit; ) {
                        String element = (String) labels.nextElement();

                        String title = titleSrc + StringDecryptor.decrypt("") + element + StringDecryptor.decrypt("");
                        String toolTip = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

                        if (idx > 1) {
                            toolTip = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                            toolTip = localizer.replace(toolTip, StringDecryptor.decrypt(""), Integer.toString(idx));
                        }

                        action = new CommandAction(title, null,
                                toolTip, 0, 1010 + idx - 1, mainWindow);

                        action.setEnabled(true);
                        _root.add(action);
                    }

                    if (root != null) {
                        root.add(_root);
                    }

                    if (popup != null) {
                        popup.add(_root);
                    }
                } else {
                    String fileName = taskHandle.getLabel();

                    if (fileName != null) {
                        titleSrc += StringDecryptor.decrypt("") + fileName + StringDecryptor.decrypt("");
                    }

                    String toolTip = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                    // The single task item is enabled from isRunning at build time, and canRun
                    // asks isRunning again.
                    action = new CommandAction(titleSrc, null,
                            toolTip, 0, 1010, mainWindow, StringDecryptor.decrypt("")) {
                        @Override
                        public boolean canRun() {
                            return TaskHandle.forWindow(mainWindow).isRunning();
                        }
                    };

                    action.setEnabled(taskHandle.isRunning());
                    addMenuItem(root, popup, action);
                }
            }

            // Closes the task section; with a null root the whole section is skipped, since all
            // task items sit inside this branch.
            addSeparatorIfNeeded(root, popup);
        }

        // Items 401, 431 and 420 test mainWindow's selected node when run, not the context node:
        // 401 and 420 need a non-directory, while 431 also accepts a directory that
        // PersonalFacade.isSpecial reports.
        CommandAction entryCheckAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 401, mainWindow,
                StringDecryptor.decrypt("")) {
            @Override
            public boolean canRun() {
                Node2 nd;

                if (((nd = mainWindow.getSelectedNode()) != null) && ((!PersonalFacade.isDirectory(nd)))) {
                    return true;
                } else {
                    return false;
                }
            }
        };

        CommandAction linkCheckAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 431, mainWindow,
                StringDecryptor.decrypt("")) {
            @Override
            public boolean canRun() {
                Node2 nd;

                if (((nd = mainWindow.getSelectedNode()) != null) &&
                        ((!PersonalFacade.isDirectory(nd) || PersonalFacade.isSpecial(nd)))) {
                    return true;
                } else {
                    return false;
                }
            }
        };

        CommandAction directoryCheckAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 420, mainWindow,
                StringDecryptor.decrypt("")) {
            @Override
            public boolean canRun() {
                Node2 nd;

                if (((nd = mainWindow.getSelectedNode()) != null) && ((!PersonalFacade.isDirectory(nd)))) {
                    return true;
                } else {
                    return false;
                }
            }
        };
        CommandAction newEntryAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 402, mainWindow, StringDecryptor.decrypt(""));
        CommandAction updateAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 419, mainWindow, StringDecryptor.decrypt(""));
        CommandAction deleteAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 427, mainWindow, StringDecryptor.decrypt(""));
        // With a context node, an unfiltered view shows 401, 420 and 431, and a filtered one shows
        // 402, 419 and 427 instead.
        boolean filteredMode = mainWindow.getItemView().getSelection().getItems().length > 0;
        if (contextEntity != null) {
            if (!filteredMode) {
                addMenuItem(root, popup, entryCheckAction);
                addMenuItem(root, popup, directoryCheckAction);
                addMenuItem(root, popup, linkCheckAction);
            } else {
                addMenuItem(root, popup, newEntryAction);
                addMenuItem(root, popup, updateAction);
                addMenuItem(root, popup, deleteAction);
            }
        }

        CommandAction removeFromList = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 429, mainWindow, StringDecryptor.decrypt(""));
        // Menu only: item 429, then the clipboard item and the prompt item, or the disabled
        // placeholder 411 when both are null.
        if (root != null) {
            addMenuItem(root, popup, removeFromList);

            // createMenuItem runs first and sets the session's target folder to the context node;
            // createPromptItem, once its checks pass, clears it again.
            CommandAction incremental = createMenuItem(contextEntity, true, true);
            CommandAction lastOpened = createPromptItem();

            if (incremental != null) {
                addMenuItem(root, popup, incremental);
            }

            if (lastOpened != null) {
                addMenuItem(root, popup, lastOpened);
            }

            if (incremental == null && lastOpened == null) {
                action = createDisabledItem();
                addMenuItem(root, popup, action);
            }
        }

        addSeparatorIfNeeded(root, popup);

        // Scans the item view's selection once: thisNodeExists when some item's node equals the
        // context node, hasFiles when some item's node map holds the decoded key, hasOtherFiles
        // when some item lacks it. With three selected items of which two hold the key, both flags
        // end up true.
        if (contextEntity != null) {
            boolean hasNativeFiles = false;
            boolean thisNodeExists = false;
            boolean hasOtherFiles = false;
            boolean hasFiles = false;
            Item[] files;
            if ((files = (Launcher.getInstance().getItemView().getSelection().getItems())).length > 0) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].contains(contextEntity)) {
                        hasNativeFiles = true;
                    }

                    if (files[i].getNode().equals(contextEntity)) {
                        thisNodeExists = true;
                    }

                    NodeMap nmap = files[i].getNodeMap(StringDecryptor.decrypt(""));
                    boolean hasPosition = false;

                    if ((nmap != null) && (nmap.get(StringDecryptor.decrypt("")) != null)) {
                        hasPosition = true;
                    }

                    if (hasPosition) {
                        hasFiles = true;
                    } else {
                        hasOtherFiles = true;
                    }
                }
            }

            String titleText = null;

            ModelStore store;
            // The context node's display name is placed into several titles below through
            // localizer.replace.
            titleText = (store = new ModelStore(mainWindow.getCommonModel())).getDisplayName(contextEntity);

            titleSrc = localizer.replace(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    StringDecryptor.decrypt(""), titleText);

            action = new CommandAction(titleSrc, null, localizer.
                    getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 801, mainWindow, StringDecryptor.decrypt(""));

            // Exactly one of 801 and 802 is added, depending on whether the context node is
            // already among the selected items' nodes.
            if (!thisNodeExists) {
                addMenuItem(root, popup, action);
            }

            titleSrc = localizer.replace(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), titleText);
            action = new CommandAction(titleSrc, null, localizer.
                    getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 802, mainWindow, StringDecryptor.decrypt(""));

            if (thisNodeExists) {
                addMenuItem(root, popup, action);
            }

            action = new CommandAction(
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.
                    getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 800, mainWindow, StringDecryptor.decrypt(""), true) {
                @Override
                public boolean canRun() {
                    if (mainWindow.getItemView().getSelection().getItems().length > 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };

            // Item 800 appears only in filtered mode; its canRun repeats the same
            // non-empty-selection test.
            if (filteredMode) {
                addMenuItem(root, popup, action);
            }

            addSeparatorIfNeeded(root, popup);

            // Recent nodes are read once here to decide visibility; the canRun overrides of 811
            // and 813 read them again.
            Node2[] nodes = Launcher.getInstance().getRecentNodes();

            action = new CommandAction(
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.
                    getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 811, mainWindow, StringDecryptor.decrypt(""), true) {
                @Override
                public boolean canRun() {
                    Node2[] nodes;
                    if (((nodes = Launcher.getInstance().getRecentNodes()) != null) && (nodes.length > 0)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };

            extra = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    null,
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 813, mainWindow, StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    Node2[] nodes;
                    if (((nodes = Launcher.getInstance().getRecentNodes()) != null) && (nodes.length > 0)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };
            // 811 needs recent nodes, and 813 also needs filtered mode. The pairs that follow, 812
            // with 814 and 815 with 816, repeat this pattern with the reports list model and the
            // importer's touched nodes.
            if ((nodes != null) && (nodes.length > 0)) {
                addMenuItem(root, popup, action);

                if (filteredMode) {
                    addMenuItem(root, popup, extra);
                }
            }

            action = new CommandAction(
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.
                    getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 812, mainWindow, StringDecryptor.decrypt(""), true) {
                @Override
                public boolean canRun() {
                    if ((Launcher.getInstance().getReportsPanel().getThoughtListModel() != null) &&
                            (Launcher.getInstance().getReportsPanel().getThoughtListModel().getSize() > 0)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };

            extra = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    null,
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 814, mainWindow, StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    if (((Launcher.getInstance().getReportsPanel().getThoughtListModel() != null) &&
                            (Launcher.getInstance().getReportsPanel().getThoughtListModel().getSize() > 0)) &&
                            (mainWindow.getItemView().getSelection().getItems().length > 0)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };

            if ((Launcher.getInstance().getReportsPanel().getThoughtListModel() != null) &&
                    (Launcher.getInstance().getReportsPanel().getThoughtListModel().getSize() > 0)) {
                addMenuItem(root, popup, action);

                if (filteredMode) {
                    addMenuItem(root, popup, extra);
                }
            }

            action = new CommandAction(
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    null,
                    localizer.
                    getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 815, mainWindow, StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    if (ThoughtImporter.getTouchedNodes().size() > 0) {
                        return true;
                    }

                    return false;
                }
            };

            extra = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    null,
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 816, mainWindow,
                    StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    if ((ThoughtImporter.getTouchedNodes().size() > 0) &&
                            (mainWindow.getItemView().getSelection().getItems().length > 0)) {
                        return true;
                    }

                    return false;
                }
            };

            if (ThoughtImporter.getTouchedNodes().size() > 0) {
                addMenuItem(root, popup, action);

                if (filteredMode) {
                    addMenuItem(root, popup, extra);
                }
            }

            action = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 810, mainWindow, StringDecryptor.decrypt(""));
            // Item 810 is added unconditionally within the context section.
            addMenuItem(root, popup, action);

            // Item 809 runs only when some selected item's node map holds the same entry that set
            // hasFiles, so its visibility and its runnability rest on one test.
            CommandAction mapLink = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 809, mainWindow,
                StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    Item[] nativeFiles;

                    if (((nativeFiles = (Launcher.getInstance().getItemView().getSelection().getItems())) == null) ||
                            (nativeFiles.length == 0)) {
                        return false;
                    }

                    NodeMap nmap;

                    for (int i = 0; i < nativeFiles.length; i++) {
                        if (((nmap = nativeFiles[i].getNodeMap(StringDecryptor.decrypt(""))) != null) &&
                                (nmap.get(StringDecryptor.decrypt("")) != null)) {
                            return true;
                        }
                    }

                    return false;
                }
            };
            CommandAction mapAdd = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 803, mainWindow, StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    if (mainWindow.getItemView().getSelection().getItems().length > 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };
            CommandAction mapNewEntry = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 804, mainWindow, StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    if (mainWindow.getItemView().getSelection().getItems().length > 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };
            // Item 805 needs a non-empty selection and an active node to run.
            CommandAction mapExisting = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 805, mainWindow, StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    Item[] nativeFiles;

                    if (((nativeFiles = (Launcher.getInstance().getItemView().getSelection().getItems())) == null) ||
                            (nativeFiles.length == 0) || (mainWindow.getActiveNode() == null)) {
                        return false;
                    }

                    // only the first item is checked; the result does not change the answer
                    if (nativeFiles.length > 0) {
                        nativeFiles[0].contains(mainWindow.getActiveNode());
                        return true;
                    }

                    return false;
                }
            };
            // Items 807, 806 and 808 carry the context node's display name in their titles and run
            // only with a non-empty selection.
            CommandAction newEntryWithTitle = new CommandAction(
                localizer.replace(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), titleText),
                null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 807, mainWindow, StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    if (mainWindow.getItemView().getSelection().getItems().length > 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };
            CommandAction newEntryFromSelection = new CommandAction(
                localizer.replace(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    StringDecryptor.decrypt(""), titleText), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 806, mainWindow,
                StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    if (mainWindow.getItemView().getSelection().getItems().length > 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };
            CommandAction newFileFromSelection = new CommandAction(
                localizer.replace(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    StringDecryptor.decrypt(""), titleText), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 808, mainWindow,
                StringDecryptor.decrypt(""),true) {
                @Override
                public boolean canRun() {
                    if (mainWindow.getItemView().getSelection().getItems().length > 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            };

            if (filteredMode) {
                addSeparatorIfNeeded(root, popup);

                if (hasFiles) {
                    addMenuItem(root, popup, mapLink);
                }

                // 803 replaces 804 when every selected item holds the map entry (hasFiles without
                // hasOtherFiles), when actionId is 65, or when MainFrame.current.enabled is false.
                // Example: two selected items that both hold it give 803; one with and one without
                // give 804 unless one of the other two conditions holds.
                if ((!hasOtherFiles && hasFiles) || actionId == 65 || !MainFrame.current.enabled) {
                    addMenuItem(root, popup, mapAdd);
                } else {
                    addMenuItem(root, popup, mapNewEntry);
                }

                CommandAction[] defaultItems2 = null;
                JMenu colorMenu = null;

                // filteredMode is true in this branch, so buildColorMenuItems uses base 4000 and
                // same-color code 222.
                if (((defaultItems2 = buildColorMenuItems(contextEntity, filteredMode, true)) != null) &&
                        ((defaultItems2.length > 0))) {
                    SelectMenu.defaultItems = defaultItems2;
                    colorMenu = new SelectMenu(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                            defaultItems2, true, filteredMode, 1);
                } else {
                    colorMenu = new JMenu(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                    colorMenu.setEnabled(false);
                }

                colorMenu.setMnemonic(localizer.getMnemonicChar(StringDecryptor.decrypt("")));

                // This replaces the enabled state set in either branch above: the submenu is
                // enabled only when no selected item is one of the facade's nodes.
                colorMenu.setEnabled((filteredMode) && (!hasFilteredItems()));

                if (popup != null) {
                    popup.add(colorMenu);
                }

                // Off the Swing platform the submenu goes into the menu directly; on it, a
                // disabled submenu is still added as is, while an enabled one is replaced by a
                // plain item whose action shows the submenu's popup through addMenuItems, anchored
                // on the board's active node.
                if (root != null) {
                    if (!FileDialogs.isSwingPlatform()) {
                        root.add(colorMenu);
                    } else if (!colorMenu.isEnabled()) {
                        root.add(colorMenu);
                    } else {
                        // a plain item opens the submenu's popup on its own
                        JMenu menuRef = colorMenu;
                        JMenuItem mark = new JMenuItem(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                        root.add(mark);
                        mark.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                addMenuItems(menuRef.getPopupMenu());
                            }
                        });
                    }
                }

                // The link submenu uses base 6000 and delete code 218 because filteredMode is
                // true; on the Swing platform the menu always gets a launcher item instead,
                // enabled or not.
                defaultItems2 = buildLinkMenuItems(contextEntity, filteredMode, true);

                SelectMenu.defaultItems = defaultItems2;

                JMenu linkMenu = new SelectMenu(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                        defaultItems2, false, filteredMode, 2);
                linkMenu.setEnabled(filteredMode);

                if (root != null) {
                    if (!FileDialogs.isSwingPlatform()) {
                        root.add(linkMenu);
                    } else {
                        JMenu menuRef = linkMenu;
                        JMenuItem mark = new JMenuItem(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                        root.add(mark);
                        mark.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                addMenuItems(menuRef.getPopupMenu());
                            }
                        });
                    }
                }

                if (popup != null) {
                    popup.add(linkMenu);
                }

                // Items 1100 and 1101 share a submenu that goes to the popup when there is one,
                // otherwise to the menu.
                CommandAction noItemsAction = new CommandAction(
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    null,
                    null, 0, 1100, mainWindow);
                CommandAction canShow = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null,
                    0, 1101, mainWindow);
                JMenu nsub = new JMenu(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                nsub.add(noItemsAction);
                nsub.add(canShow);

                if (popup != null) {
                    popup.add(nsub);
                } else {
                    root.add(nsub);
                }

                addSeparatorIfNeeded(root, popup);
                addMenuItem(root, popup, mapExisting);
                addSeparatorIfNeeded(root, popup);
                addMenuItem(root, popup, newEntryWithTitle);
                addMenuItem(root, popup, newEntryFromSelection);
                addMenuItem(root, popup, newFileFromSelection);
            } else {
                // Unfiltered view: item 1102 when the active node's order index is 0, else 1103,
                // placed after a separator in the menu when there is one, otherwise in the popup.
                CommandAction dsup = null;

                if (mainWindow.getBrain().getItemStore().getOrderIndex(mainWindow.getActiveNode()) == 0) {
                    dsup = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null,
                            0, 1102, mainWindow);
                } else {
                    dsup = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null,
                            0, 1103, mainWindow);
                }

                if (root != null) {
                    root.addSeparator();
                    root.add(dsup);
                } else {
                    popup.addSeparator();
                    popup.add(dsup);
                }
            }
        }
    }

    /**
     * Top-level entries of the hierarchy: buildHierarchy starts from a copy of childThoughts and
     * removes every node it nests under a parent.
     */
    static ArrayList<Thought> parents;

    /**
     * True only in BoardController.modeQuint; false while no view manager exists.
     */
    private static boolean isEditMode() {
        if (mainWindow.getViewManager() == null) {
            return false;
        }
        return mainWindow.getViewManager().getMode() == BoardController.modeQuint;
    }

    //Adds a MenuItem for Command to the menu or popup menu if either is not null.
    private static void addMenuItem(final JMenu menu, final JPopupMenu popup, final CommandAction commandMenuItem) {
        // A null command is skipped, so callers can pass results of createMenuItem or
        // createPromptItem directly. When both targets exist, one action backs two menu items, one
        // in each.
        if (commandMenuItem == null) {
            return;
        }
        if (popup != null) {
            popup.add(commandMenuItem);
        }
        if (menu != null) {
            menu.add(commandMenuItem);
        }
    }

    /**
     * Shows the node popup menu for the given node unless it is already visible.
     */
    public static void showContextMenu(final Node2 nodeID, boolean editMode) {
        // Selects the node on the board, then refills the tree popup unless it is already showing.
        // buildMenus receives key code 65 in edit mode, which equals KeyEvent.VK_A and so rules
        // out item 208 there; otherwise it receives 55. When the board has a link entry for the
        // node, populateSubmenu runs next and starts with popup.removeAll, so the popup then holds
        // the link items only. Nothing here shows the popup.
        JPopupMenu popupMenu = null;
        int menuType = 0;

        Launcher.getMainWindow().getPaletteModel().getBoard().selectNode(nodeID);
        popupMenu = Launcher.getMainWindow().menuBar.treePopup;
        menuType = 1;
        if (!popupMenu.isVisible()) {
            buildMenus(null, popupMenu, menuType, nodeID, editMode ? (short) 65 : (short) 55, true);

            Link2 link = Launcher.getMainWindow().getPaletteModel().getBoard().getEntry(nodeID);
            if (link != null) {
                ContextMenus.populateSubmenu(popupMenu, link);
            }
        }

    }

    /**
     * Writes the hierarchy into commandMenuItems in pre-order, each node followed at once by its
     * descendants, at slot itemCount, which it advances. Ids come from the flat position, not the
     * tree position: id = indent + flat index + 1, so with base 5000 the node at index 3 of
     * childThoughts always gets 5004. The level property records depth, 0 for top-level nodes.
     * Since buildHierarchy places every node either in parents or in exactly one child list, the
     * array receives childThoughts.size() writes.
     */
    private static void fillMenuItems(ArrayList<Item> itemArrayList,
                                      int level, HashMap<Item, ArrayList<Item>> map,
                                      CommandAction[] commandMenuItems,
                                      Node2 cId,
                                      ArrayList<Item> items,
                                      int indent) {
        int index;
        for (index = 0; index < itemArrayList.size(); index++) {
            final Item item = itemArrayList.get(index);
            final CommandAction menuItem = new CommandAction(item.getName(),
                    null, null, 0, indent + indexOfThought(item, items) + 1,
                    mainWindow);
            commandMenuItems[itemCount++] = menuItem;
            menuItem.putValue(StringDecryptor.decrypt(""), NodePainter.getNodeColor(item));
            menuItem.putValue(StringDecryptor.decrypt(""), item);
            menuItem.putValue(StringDecryptor.decrypt(""), String.valueOf(level));
            // The entry for cId, the context node's first parent, gets the selection mark.
            if (item.getNodeId().equals(cId)) {
                menuItem.putValue(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }

            // Nodes without an entry in the map are leaves; recursion descends only into nodes
            // that have children.
            boolean finished =
                    map.get(item) == null;

            if (!finished) {
                fillMenuItems(map.get(item),
                        level + 1, map, commandMenuItems, cId,
                        items,
                        indent);
            }
        }//end for loop through children
    }

    /**
     * Shows a popup near a board node, or in the middle of the window area when the node lies
     * outside it. A null source falls back to the board's active node.
     */
    public static void showAt(JPopupMenu popupMenu, TopicNode source) {
        if (source == null) {
            source = Launcher.getMainWindow().getPaletteModel().getBoard().getActiveNode();
        }

        // Now space is adjusted around the main view window and work area.
        // Start by getting the current location of the origin of the main window
        Point mainWindowOrigin = Launcher.getMainWindow().getLocationOnScreen();
        int margin = 20;
        // The origin moves 1 pixel right and down by the toolbar height plus the 20-pixel margin.
        mainWindowOrigin.translate(1, Launcher.getMainWindow().mainToolbar.getHeight() + margin);

        // Now build a rectangle that represents the space available in the main window.
        Rectangle mainWindowLocation = Launcher.getMainWindow().getSessionState().getBounds(0);
        // The available area keeps the size of session bounds 0 but takes the shifted origin as
        // its corner.
        mainWindowLocation =
                new Rectangle(mainWindowOrigin.x, mainWindowOrigin.y, mainWindowLocation.width, mainWindowLocation.height);
        // Now build a rectangle based on the selected node but translated into screen coordinates
        Rectangle nodeLocation = source.getBounds();
        nodeLocation.translate(mainWindowOrigin.x, mainWindowOrigin.y);
        //If the node is in the frame show the popup menu at the top of the node
        if (!mainWindowLocation.contains(nodeLocation)) {
            // Since the main window does not contain the node, we want to show it in the center of the
            // available view window.

            // First calc the center offset
            int x = mainWindowLocation.width / 2;
            // Coordinates are relative to the main window: with bounds 800 by 600 and a 30-pixel
            // toolbar the popup opens at 400, 350.
            int y = (mainWindowLocation.height / 2) + Launcher.getMainWindow().mainToolbar.getHeight() + margin;
            popupMenu.show(Launcher.getMainWindow(), x, y);
        } else {
            // Since the main window does contain the node, show the menu at the top of node.
            Launcher.getMainWindow().getLocationOnScreen();
            // The popup opens a third of the way across the node, lowered by the toolbar height: a
            // node at 120, 80 that is 90 wide, with a 30-pixel toolbar, gives 150, 110.
            int x = (int) source.getX();
            x += source.getBounds().width / 3;
            int y = (int) source.getY();
            y += Launcher.getMainWindow().mainToolbar.getHeight();
            popupMenu.show(Launcher.getMainWindow(), x, y);
        }

        popupMenu.repaint();
    }

    private static Vector collectThoughtNames() {
        Vector<String> data = new Vector<>();
        data.add(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        final ArrayList<Item> items = PersonalFacade.of(mainWindow).getNodes();
        for (int i = 0; i < items.size(); i++) {
            final Item item = items.get(i);
            data.add(item.getName());
        }
        return data;
    }

    //Rebuilds the view menu of the menu bar.
    public static void buildViewMenu() {
        // Rebuilds menuBar.viewMenu: a display-mode submenu from addModeItems, panel item 602,
        // items 608 and 609, approximate-matching check 605, a language submenu with items 607 and
        // 635 when an event hub exists, item 604, link tooltip check 638, item 618, print-hidden
        // 619, spelling 637, a preset submenu and, off the Swing platform, item 601. Check marks
        // copy the state at build time.
        CommandAction menuAction;
        mainWindow.menuBar.viewMenu.removeAll();

        final JMenu viewMenu = new JMenu(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        viewMenu.setMnemonic(localizer.getMnemonicChar(StringDecryptor.decrypt("")));
        mainWindow.menuBar.viewMenu.add(viewMenu);
        addModeItems(viewMenu);
        menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 602, mainWindow, StringDecryptor.decrypt(""));
        JCheckBoxMenuItem checkBoxMenuItem = new JCheckBoxMenuItem(menuAction);
        checkBoxMenuItem.setSelected(Launcher.getMainWindow().isPanelShown());
        mainWindow.menuBar.viewMenu.add(checkBoxMenuItem);

        mainWindow.menuBar.viewMenu.addSeparator();
        menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 617, mainWindow, StringDecryptor.decrypt(""));
        mainWindow.menuBar.viewMenu.add(menuAction);
        //Remove the last menu component again
        mainWindow.menuBar.viewMenu.remove(mainWindow.menuBar.viewMenu.getMenuComponent(mainWindow.menuBar.viewMenu.getMenuComponentCount() - 1));
        menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 608, mainWindow, StringDecryptor.decrypt(""));
        mainWindow.menuBar.viewMenu.add(menuAction);
        menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 609, mainWindow, StringDecryptor.decrypt(""));
        mainWindow.menuBar.viewMenu.add(menuAction);

        mainWindow.menuBar.viewMenu.addSeparator();
        menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 605, mainWindow, StringDecryptor.decrypt(""));
        checkBoxMenuItem = new JCheckBoxMenuItem(menuAction);
        // The check mark copies MainFrame.current.approximateMatching at build time.
        checkBoxMenuItem.setSelected(MainFrame.current.approximateMatching);
        mainWindow.menuBar.viewMenu.add(checkBoxMenuItem);

        mainWindow.menuBar.viewMenu.addSeparator();
        if (mainWindow.eventHub != null) {
            final JMenu languageMenu = new JMenu(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
            languageMenu.setMnemonic(localizer.getMnemonicChar(StringDecryptor.decrypt("")));
            mainWindow.menuBar.viewMenu.add(languageMenu);
            // Language entries get ids 1300 plus their index with no upper bound here: three names
            // give 1300, 1301 and 1302.
            String[] languageMenuNames = (String[]) com.evnorex.personal.view.documents.DocumentManager.getInstance().listNames().toArray(new String[0]);
            for (int i = 0; i < languageMenuNames.length; i++) {
                menuAction = new CommandAction(languageMenuNames[i],
                        null, localizer.replace(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""),
                        languageMenuNames[i]), 0, 1300 + i, mainWindow);
                languageMenu.add(menuAction);
            }
            menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 607, mainWindow, StringDecryptor.decrypt(""));
            mainWindow.menuBar.viewMenu.add(menuAction);
            menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                    localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 635, mainWindow, StringDecryptor.decrypt(""));
            mainWindow.menuBar.viewMenu.add(menuAction);
        }
        menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 604, mainWindow, StringDecryptor.decrypt(""));
        mainWindow.menuBar.viewMenu.add(menuAction);

        mainWindow.menuBar.viewMenu.addSeparator();
        menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 638, mainWindow, StringDecryptor.decrypt(""));
        checkBoxMenuItem = new JCheckBoxMenuItem(menuAction);
        checkBoxMenuItem.setSelected(MainFrame.current.linkTooltips);
        mainWindow.menuBar.viewMenu.add(checkBoxMenuItem);
        menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 618, mainWindow, StringDecryptor.decrypt(""));
        mainWindow.menuBar.viewMenu.add(menuAction);
        // The print-hidden check mark is set from settings before updateCheckItem receives the
        // menu item.
        menuAction = CommandAction.create(2, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 619, mainWindow, StringDecryptor.decrypt(""));
        JCheckBoxMenuItem check;
        check = new JCheckBoxMenuItem(menuAction);
        check.setSelected(Launcher.getMainWindow().settings.printHidden);
        menuAction.updateCheckItem(check);
        mainWindow.menuBar.viewMenu.add(check);

        mainWindow.menuBar.viewMenu.addSeparator();
        menuAction = CommandAction.create(2, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 637, mainWindow, StringDecryptor.decrypt(""));
        check = new JCheckBoxMenuItem(menuAction);
        check.setSelected(SpellingRegistry.isEnabled());
        menuAction.updateCheckItem(check);
        mainWindow.menuBar.viewMenu.add(check);

        final JMenu pinMenu = new JMenu(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        pinMenu.setMnemonic(localizer.getMnemonicChar(StringDecryptor.decrypt("")));
        mainWindow.menuBar.viewMenu.add(pinMenu);
        // Preset entries get ids 660 plus their index, checked when PresetFiles.presetName(i)
        // equals MainFrame.current.presetName.
        String[] manifestNames = PresetFiles.listPresets();
        for (int i = 0; i < manifestNames.length; i++) {
            menuAction = new CommandAction(manifestNames[i],
                    null, localizer.replace(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), manifestNames[i]), 0,
                    660 + i, mainWindow);
            checkBoxMenuItem = new JCheckBoxMenuItem(menuAction);
            checkBoxMenuItem.setSelected(PresetFiles.presetName(i).equals(MainFrame.current.presetName));
            pinMenu.add(checkBoxMenuItem);
        }

        if (!FileDialogs.isSwingPlatform()) {
            mainWindow.menuBar.viewMenu.addSeparator();
            menuAction = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 601, mainWindow, StringDecryptor.decrypt(""));
            mainWindow.menuBar.viewMenu.add(menuAction);
        }
    }

    /**
     * Depth-first search from n1 through the map's child lists for n2; on a hit it prints both
     * names and node ids to standard error and returns true. buildHierarchy calls it as
     * reportCycle(child, parent) before nesting: if the parent already sits below the child,
     * nesting would close a loop. Example: with B nested under A, a later attempt to nest A under
     * B calls reportCycle(A, B), finds an entry equal to B in A's list and refuses. Since every
     * nesting passes this check, the map stays acyclic and the recursion ends.
     */
    private static boolean reportCycle(final Item n1, Item n2, HashMap<Item, ArrayList<Item>> map) {
        final ArrayList<Item> n2List;
        if ((n2List = map.get(n1)) == null) {
            return false;
        }
        for (int i = 0; i < n2List.size(); i++) {
            final Item child = n2List.get(i);
            if (child.equals(n2)) {
                System.err.println(StringDecryptor.decrypt("") + n1.getName() + StringDecryptor.decrypt("") + n1.getNodeId() + StringDecryptor.decrypt("") +
                        n2.getName() + StringDecryptor.decrypt("") + n2.getNodeId() + StringDecryptor.decrypt(""));
                return true;
            }
            if (reportCycle(child, n2, map)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Given a linear list of items in the target list, find a matching item
     * based on the key.
     */
    private static Item findByName(final Item key, final ArrayList<Item> target) {
        // Matches by node id, not by name, and returns the first hit; a null key returns null.
        // buildHierarchy uses it to swap the parent object from a details record for the instance
        // held in childThoughts, so map keys are the same objects fillMenuItems later looks up.
        if (key == null) {
            return null;
        }
        for (int i = 0; i < target.size(); i++) {
            final Item item = target.get(i);
            if (item.getNodeId().equals(key.getNodeId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Adds a separator if at least one menu option was added.
     */
    private static void addSeparatorIfNeeded(final JMenu menu, final JPopupMenu popupMenu) {
        // Besides needing at least one component, it skips the separator when the last component
        // already is one, so repeated calls between empty sections leave a single separator and an
        // empty menu never starts with one.
        if ((!(popupMenu == null) && (popupMenu.getComponentCount() > 0))) {
            if (!(popupMenu.getComponent(popupMenu.getComponentCount() - 1) instanceof JSeparator)) {
                popupMenu.addSeparator();
            }
        }
        if (!(menu == null) && (menu.getMenuComponentCount() > 0)) {
            if (!(menu.getMenuComponent(menu.getMenuComponentCount() - 1) instanceof JSeparator)) {
                menu.addSeparator();
            }
        }
    }

    // One-based position of the node in the node list, or 0 if it is absent.
    private static int positionInNodes(final Node2 currentNodeID) {
        if (currentNodeID == null) {
            return 0;
        }
        final ArrayList<Item> items = PersonalFacade.of(mainWindow).getNodes();
        for (int i = 0; i < items.size(); i++) {
            final Item item = items.get(i);
            if (item.getNodeId().equals(currentNodeID)) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * True in the single, double and triple board modes; false with no view manager.
     */
    private static boolean isGraphMode() {
        if (mainWindow.getViewManager() == null) {
            return false;
        }
        return ((mainWindow.getViewManager().getMode() == BoardController.modeSingle) ||
                (mainWindow.getViewManager().getMode() == BoardController.modeDouble) ||
                (mainWindow.getViewManager().getMode() == BoardController.modeTriple));
    }
	private static int currentIndex;
	protected static String currentText;

	
  /**	 
   * Rebuilds the file menu with its submenus and the list of recent files.
   */
	public static void buildMenu()
	{
		// Order: items 109 and 110, 136, items 108, 111, 120 and 112, then 106 and 107 gated by
		// license levels 1 and 2, an import submenu, an export submenu, a tools submenu, up to
		// eight recent files and, off the Swing platform, item 100, with separators between the
		// groups.
		CommandAction a;
		mainWindow.menuBar.fileMenu.removeAll();

		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 109, mainWindow, com.evnorex.personal.view.EncodedStrings.decode("")) 
		{
			@Override
			public boolean canRun() { return true; }
		};
		mainWindow.menuBar.fileMenu.add(a);
		
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 110, mainWindow, com.evnorex.personal.view.EncodedStrings.decode("")) 
		{
			@Override
			public boolean canRun() { return true; }
		};
		mainWindow.menuBar.fileMenu.add(a);
		mainWindow.menuBar.fileMenu.addSeparator();
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode(""))  , 
			0, 136, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		mainWindow.menuBar.fileMenu.add(a);
		mainWindow.menuBar.fileMenu.addSeparator();
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 108, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""));
		mainWindow.menuBar.fileMenu.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode(""))  , 
			0, 111, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		mainWindow.menuBar.fileMenu.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode(""))  , 
			0, 120, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		mainWindow.menuBar.fileMenu.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 112, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		mainWindow.menuBar.fileMenu.add(a);
		mainWindow.menuBar.fileMenu.addSeparator();
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			CommandAction.iconFor(1), 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 106, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true)
		{
			@Override
			public boolean canRun() 
			{ 
				// canRun sets the inherited requiredLevel to the level it tests next, then needs
				// that level and loaded settings.
				requiredLevel = 1; 
				if(com.evnorex.personal.license.LicenseGuard.checkLevel(1) &&
					(ContextMenus.mainWindow.getSettings() != null))
				{
					return true;
				} else 
				{
					return false;
				}
			}
		};
		mainWindow.menuBar.fileMenu.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			CommandAction.iconFor(2), 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 107, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true)
		{
			@Override
			public boolean canRun() 
			{ 
				requiredLevel = 2; 
				if(com.evnorex.personal.license.LicenseGuard.checkLevel(2) &&
					(ContextMenus.mainWindow.getSettings() != null))
				{ 
					return true;
				} else
				{
					return false;
				}
			}
		};
		mainWindow.menuBar.fileMenu.add(a);

		mainWindow.menuBar.fileMenu.addSeparator();
		JMenu m;
		m = new JMenu(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")));
		m.setMnemonic(localizer.getMnemonicChar(com.evnorex.personal.view.EncodedStrings.decode("")));
		// Three states: normally the submenu lists items 143 to 139; while an import is pending it
		// holds only item 105; while only a sync runs it stays empty and disabled. A pending
		// import takes precedence when both hold.
		if (!FileImporter.isPending() && !SyncTask.isRunning())
		{
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 143, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""));
			m.add(a);
			m.addSeparator();
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				CommandAction.iconFor(2), 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 119, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true)
			{
				@Override
				public boolean canRun() 
				{ 
					requiredLevel = 2; 
					if(com.evnorex.personal.license.LicenseGuard.checkLevel(2))
					{
						// After the level 2 check, runnability falls back to CommandAction's own
						// canRun.
						return super.canRun(); 
					} else
					{
						return false;
					}
				}
			};
			m.add(a);
			// Item 117 needs the alternate platform and an existing user data path.
			if ((FileDialogs.isAlternatePlatform()) && (new File(com.evnorex.personal.shell.input.SystemIntegration.getUserDataPath()).exists()))
			{
				a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
					localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
					0, 117, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
				m.add(a);
			}
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 132, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
			m.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 129, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
			m.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 125, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""));
			m.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 127, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""));
			m.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 128, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""));
			m.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 130, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""));
			m.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 139, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""));
			m.add(a);
		} else if (FileImporter.isPending())
		{
      a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
        localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
        0, 105, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""))
      {
        @Override
        public boolean canRun() { 
	  		return true; 
	  	} };		
			m.add(a);
		} else if (SyncTask.isRunning())
		{
			m.setEnabled(false);
		}
		
		mainWindow.menuBar.fileMenu.add(m);
		m = new JMenu(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")));
		m.setMnemonic(localizer.getMnemonicChar(com.evnorex.personal.view.EncodedStrings.decode("")));
		// Item 104 and a separator head the second submenu only while
		// FeatureAvailability.isActive; items 161, 102, 101, 133 and 103 run only while it is not,
		// with license level 2 and loaded settings.
		if (FeatureAvailability.isActive())
		{
		  a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
				null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 
				104, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""));
			m.add(a);
			m.addSeparator();
		}
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			CommandAction.iconFor(2),
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			0, 161, mainWindow, 
			com.evnorex.personal.view.EncodedStrings.decode(""), true) 
		{
		  @Override
		  public boolean canRun()
			{
			  requiredLevel = 2;
				if (!com.evnorex.personal.license.LicenseGuard.checkLevel(2)) 
				{
				  return false; 
				} 
				return ((ContextMenus.mainWindow.getSettings() != null) && !FeatureAvailability.isActive());
			}
		};
		m.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			CommandAction.iconFor(2),
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			0, 102, mainWindow, 
			com.evnorex.personal.view.EncodedStrings.decode(""), true) 
		{
		  @Override
		  public boolean canRun()
			{
			  requiredLevel = 2;
				if (!com.evnorex.personal.license.LicenseGuard.checkLevel(2)) 
				{
				  return false; 
				} 
				return ((ContextMenus.mainWindow.getSettings() != null) && !FeatureAvailability.isActive());
			}
		};
		m.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			CommandAction.iconFor(2),
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			0, 101, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true) 
		{
		  @Override
		  public boolean canRun()
			{
			  requiredLevel = 2;
				if (!com.evnorex.personal.license.LicenseGuard.checkLevel(2)) 
				{
				  return false; 
				} 
				return ((ContextMenus.mainWindow.getSettings() != null) && !FeatureAvailability.isActive());
			}
		};
		m.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			CommandAction.iconFor(2),
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			0, 133, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true) 
		{
		  @Override
		  public boolean canRun()
			{
			  requiredLevel = 2;
				if (!com.evnorex.personal.license.LicenseGuard.checkLevel(2)) 
				{
				  return false; 
				} 
				return ((ContextMenus.mainWindow.getSettings() != null) && !FeatureAvailability.isActive());
			}
		};
		m.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			CommandAction.iconFor(2),
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			0, 103, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true) 
		{
		  @Override
		  public boolean canRun()
			{
			  requiredLevel = 2;
				if (!com.evnorex.personal.license.LicenseGuard.checkLevel(2)) 
				{
				  return false; 
				} 
				return ((ContextMenus.mainWindow.getSettings() != null) && !FeatureAvailability.isActive());
			}
		};
		m.add(a);
		mainWindow.menuBar.fileMenu.add(m);
		mainWindow.menuBar.fileMenu.addSeparator();
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")),
			CommandAction.iconFor(2), 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 425, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true)
		{
		  @Override
		  public boolean canRun()
			{
			  requiredLevel = 2;
				if (!com.evnorex.personal.license.LicenseGuard.checkLevel(2)) 
				{
				  return false; 
				} 
				return ((ContextMenus.mainWindow.getSettings() != null) && !FeatureAvailability.isActive());
			}
		} ;
		// m still refers to the second submenu, already placed in the file menu, so item 425
		// appears at its end.
		m.add(a);		

		JMenu tools = new JMenu(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")));
		tools.setMnemonic(localizer.getMnemonicChar(com.evnorex.personal.view.EncodedStrings.decode("")));
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 113, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		tools.add(a);
		// Items 134 and 138 are alternatives chosen by whether NodeIconRenderer.getPulseLevels
		// returns null.
		if (com.evnorex.personal.view.NodeIconRenderer.getPulseLevels() == null)
		{
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 134, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
			tools.add(a);
		} else
		{
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 138, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
			tools.add(a);
		}
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 141, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		tools.add(a);
		tools.addSeparator();
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 135, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		tools.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 126, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true)
		{
			@Override
			public boolean canRun()
			{
				// Items 126 and 147 need loaded settings to run.
				if (ContextMenus.mainWindow.getSettings() != null)
				{
					return true;
				}
				return false;
			}
		};
		tools.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 147, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true)
		{
			@Override
			public boolean canRun()
			{
				if (ContextMenus.mainWindow.getSettings() != null)
				{
					return true;
				}
				return false;
			}
		};
		tools.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 115, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		tools.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 131, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		tools.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 114, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		tools.add(a);
		a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 121, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
		tools.add(a);
		// Five more tools, 123, 116, 140, 142 and 144, follow a separator only when
		// Launcher.isExtended.
		if (Launcher.isExtended())
		{
			tools.addSeparator();
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 123, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
			tools.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 116, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
			tools.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 140, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
			tools.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 142, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
			tools.add(a);
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null, 
				localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
				0, 144, mainWindow, com.evnorex.personal.view.EncodedStrings.decode(""), true);
			tools.add(a);
		}
		mainWindow.menuBar.fileMenu.add(tools);

		// Recent files, at most eight, each with command id 150 + its position
		for(int i = 0; i < 8; i++)
		{
			// The list stops at the first empty title, so an empty slot 2 also hides slots 3 to 7;
			// the separator is added only before the first entry.
			String title = MainFrame.current.getRecentFile(i);
			if ((StringUtils2.isEmpty(title)))
				break;
			if (i == 0)
			{
				mainWindow.menuBar.fileMenu.addSeparator();
			}

			// Two decoded substrings are replaced by FileDialogs.separator, so the lookup below
			// works on the platform separator alone.
			title = StringUtils2.replaceAll(title, com.evnorex.personal.view.EncodedStrings.decode(""), FileDialogs.separator);
			title = StringUtils2.replaceAll(title, com.evnorex.personal.view.EncodedStrings.decode(""), FileDialogs.separator);
			// Drop the last six characters (the file extension)
			title = title.substring(0, title.length() - 6);

			int separatorPos = title.lastIndexOf(FileDialogs.separatorChar);
			// Example: an 80-character title whose last separator is at 60 becomes its first 47
			// characters, the marker, and the 20 characters from position 60 on; a separator at 50
			// or earlier leaves the title whole.
			if(separatorPos > MAX_ITEMS)
			{
				String end = title.substring(separatorPos);
				title = title.substring(0, MAX_ITEMS - 3) + com.evnorex.personal.view.EncodedStrings.decode("") + end;
			}
			a = new CommandAction(title, null, 
			localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			0, 150 + i, mainWindow) 
			{
				@Override
				public boolean canRun() { return true; }
			};
			mainWindow.menuBar.fileMenu.add(a);
		}

		if (!FileDialogs.isSwingPlatform())
		{
			mainWindow.menuBar.fileMenu.addSeparator();
			a = new CommandAction(localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), null,
			  localizer.getStringWithoutMnemonic(com.evnorex.personal.view.EncodedStrings.decode("")), 
			  0, 100,
		    mainWindow, com.evnorex.personal.view.EncodedStrings.decode("")) 
		  {
		    @Override
		    public boolean canRun() { return true; }
		  };
		  mainWindow.menuBar.fileMenu.add(a);
		}
	}
    static final int MIN_VISIBLE_ROWS = 8;
    protected static File lastDirectory;
    private static int selectedIndex;
    protected static String lastPath;
    public static final int MAX_RECENT_ITEMS = 5;
    protected static EncodedStrings MNEMONIC_ENCRYPTED;
    static final int MAX_MENU_ITEMS = 50;

    /**
     Return the file list panel.

     @return the file list panel.
     */
    public static FileListPanel getPanel() {
        return panel;
    }

    /**
     Find the position of a given ID inside the selection.

     @param ID the ID to find.
     @return one plus the index of the ID inside the selection, or 0 if the
     ID is 0 or not selected.
     */
    private static int findMenuIndex(int ID) {
        // ID 0 returns 0 without consulting the facade; with selection {7, 3, 9}, ID 3 returns 2
        // and ID 5 returns 0. buildItems marks position index plus one, so 0 marks its second
        // fixed entry.
        if (ID == 0) {
            return 0;
        }
        int[] theSelection = PersonalFacade.of(mainWindow).getSelection();
        for (int j = 0; j < theSelection.length; j++) {
            if (theSelection[j] == ID) {
                return j + 1;
            }
        }
        return 0;
    }

    /**
     * Fills the node context menu, its popup, or both, and does nothing while
     * mainWindow.menusEnabled is false. A non-directory node (isEncrypted) gets the color and link
     * submenus, the color one only when unlocked (noFiles false), and optionally a nested submenu
     * from populateMenu. Node commands follow, each shown under its own test of directory, lock,
     * system-node, home-node and containment state; items with canRun overrides repeat their test
     * from the live selection.
     */
    public static void buildMenus(final JMenu topMenu, final JPopupMenu contextMenu,
                                  final int nodeID, Node2 selectedItem,
                                  final short triggerKeyCode, boolean createChildMenu) {

        if (!mainWindow.menusEnabled()) {
            return;
        }
        setSelection(selectedItem);

        PersonalFacade model = PersonalFacade.of(mainWindow);
        final ModelStore tempModel = new ModelStore(mainWindow.getCommonModel());

        if (topMenu != null) {
            topMenu.removeAll();
        }
        if (contextMenu != null) {
            contextMenu.removeAll();
        }

        // Both flags keep these defaults for a null node, which thus counts as a non-directory,
        // unlocked node for the later tests while the submenu block is skipped.
        boolean isEncrypted = true;
        boolean noFiles = false;
        if (selectedItem != null) {
            isEncrypted = !PersonalFacade.isDirectory(selectedItem);
            noFiles = model.isLocked(selectedItem);
            if (isEncrypted) {
                if (!noFiles) {
                    CommandAction[] fileItems;
                    JMenu fileColorMenu;
                    // Base 3000 and same-color code 219, since the copy-paste flag is false here.
                    if ((fileItems = buildColorMenuItems(selectedItem, false, true)) != null && fileItems.length > 0) {
                        SelectMenu.defaultItems = fileItems;
                        fileColorMenu = new SelectMenu(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                                                  fileItems, true, false, 1);
                    } else {
                        fileColorMenu = new JMenu(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                        fileColorMenu.setEnabled(false);
                    }
                    fileColorMenu.setMnemonic(
                            MNEMONIC_ENCRYPTED.getMnemonicChar(StringDecryptor.decrypt("")));

                    if (contextMenu != null) {
                        contextMenu.add(fileColorMenu);
                    }

                    if (topMenu != null) {
                        // On the Swing platform an enabled color submenu is replaced in the top
                        // menu by a plain item that shows it as a popup through addMenuItems; the
                        // context menu always receives the submenu itself.
                        if (FileDialogs.isSwingPlatform()) {
                            if (!fileColorMenu.isEnabled()) {
                                topMenu.add(fileColorMenu);
                            } else {
                                // the top menu gets a plain item that opens the submenu as a popup
                                JMenuItem fileColorLauncher = new JMenuItem(
                                        MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                                topMenu.add(fileColorLauncher);
                                final JMenu target = fileColorMenu;
                                fileColorLauncher.addActionListener(new ActionListener() {
                                    @Override
                                    public void actionPerformed(ActionEvent e) {
                                        ContextMenus.addMenuItems(target.getPopupMenu());
                                    }
                                });
                            }
                        } else {
                            topMenu.add(fileColorMenu);
                        }
                    }
                }

                CommandAction[] fileItems;
                // The link submenu uses base 5000 and delete code 217; on the Swing platform the
                // top menu again gets a launcher item instead.
                SelectMenu.defaultItems = fileItems = buildLinkMenuItems(selectedItem, false, true);
                JMenu fileMenu =
                        new SelectMenu(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                                                  fileItems, false, false, 2);
                fileMenu.setMnemonic(
                        MNEMONIC_ENCRYPTED.getMnemonicChar(StringDecryptor.decrypt("")));
                if (contextMenu != null) {
                    contextMenu.add(fileMenu);
                }

                if (topMenu != null) {
                    if (FileDialogs.isSwingPlatform()) {
                        JMenuItem fileMenuLauncher = new JMenuItem(
                                MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                        topMenu.add(fileMenuLauncher);
                        fileMenuLauncher.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                ContextMenus.addMenuItems(fileMenu.getPopupMenu());
                            }
                        });
                    } else {
                        topMenu.add(fileMenu);
                    }
                }

                // The nested submenu goes into both targets; populateMenu fills it with pinned
                // false, so item 424 is left out there.
                if (createChildMenu) {
                    JMenu communitySubMenu = new JMenu(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                    communitySubMenu.setMnemonic(
                            MNEMONIC_ENCRYPTED.getMnemonicChar(StringDecryptor.decrypt("")));

                    populateMenu(communitySubMenu, null, selectedItem, triggerKeyCode, false);

                    if (contextMenu != null) {
                        contextMenu.add(communitySubMenu);
                    }
                    if (topMenu != null) {
                        topMenu.add(communitySubMenu);
                    }
                }

                addSeparatorIfNeeded(topMenu, contextMenu);
            }
        }

        CommandAction addMenuItem =
                new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 200, mainWindow,
                             StringDecryptor.decrypt(""));
        // Item 200 depends on PersonalFacade.isAddBlocked, 201 on the node not being a system
        // node, and 202 on a non-directory, unlocked node.
        if (!PersonalFacade.isAddBlocked(selectedItem)) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }
        addMenuItem =
                new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 201, mainWindow,
                             StringDecryptor.decrypt(""));
        if (!PersonalFacade.isSystemNode(selectedItem)) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }
        addMenuItem =
                new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 202, mainWindow,
                             StringDecryptor.decrypt(""));
        if (isEncrypted && !noFiles) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }
        // Item 206 stays hidden for the home node itself and appears only when collectRelated of
        // the node, with both flags true, contains the home node; canRun repeats this for the
        // current selection.
        addMenuItem =
                new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 206, mainWindow,
                             StringDecryptor.decrypt("")) {
            @Override
            public boolean canRun() {
                Node2 selectedNode = ContextMenus.mainWindow.getCurrentSelection();
                Node2 homeNode = ContextMenus.mainWindow.getSettings().getHomeNode();
                if (selectedNode.equals(homeNode)) {
                    return false;
                } else {
                    return tempModel.collectRelated(selectedNode, true, true).contains(homeNode);
                }
            }
        };
        if (!selectedItem.equals(mainWindow.getSettings().getHomeNode()) &&
            tempModel.collectRelated(selectedItem, true, true).contains(mainWindow.getSettings().getHomeNode())) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }

        // The separator appears only for non-system nodes.
        if (!PersonalFacade.isSystemNode(selectedItem)) {
            addSeparatorIfNeeded(topMenu, contextMenu);
        }
        addMenuItem =
                CommandAction.create(2, MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                                MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                                0, 426, mainWindow, StringDecryptor.decrypt(""));

        // Items 426 and 412 appear only for non-directory nodes; 412 is built with
        // CommandAction.create mode 2 when the node has links and as a plain action when it has
        // none.
        if (isEncrypted) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }

        if (!hasNoLinks(selectedItem)) {
            addMenuItem = CommandAction.create(2, MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                                          MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                                          0, 412, mainWindow, StringDecryptor.decrypt(""));
        } else {
            addMenuItem = new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                                       MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0,
                                       412, mainWindow,
                                       StringDecryptor.decrypt(""));
        }
        if (isEncrypted) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }
        // Non-system nodes get 433, 424 and the clipboard item from createMenuItem, whose call
        // again sets the selection and target folder to this node.
        if (!PersonalFacade.isSystemNode(selectedItem)) {
            addMenuItem =
                    CommandAction.create(1, MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                                    MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                                    0, 433, mainWindow,
                                    StringDecryptor.decrypt(""));
            addMenuItem(topMenu, contextMenu, addMenuItem);
            addMenuItem =
                    CommandAction.create(2, MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                                    MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                                    0, 424, mainWindow,
                                    StringDecryptor.decrypt(""));
            addMenuItem(topMenu, contextMenu, addMenuItem);
            CommandAction linkedFilesItem;
            if ((linkedFilesItem = createMenuItem(selectedItem, true, false)) != null) {
                addMenuItem(topMenu, contextMenu, linkedFilesItem);
            }
        }

        addMenuItem =
                CommandAction.create(1, MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                                MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                                0, 214, mainWindow, StringDecryptor.decrypt(""));
        // Item 214 needs a non-system node and ClipboardHandler.isPasteBlocked.
        if (!PersonalFacade.isSystemNode(selectedItem)) {
            if (ClipboardHandler.isPasteBlocked()) {
                addMenuItem(topMenu, contextMenu, addMenuItem);
            }
        }
        addSeparatorIfNeeded(topMenu, contextMenu);
        addMenuItem =
                new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 401, mainWindow,
                             StringDecryptor.decrypt(""));

        if (!PersonalFacade.isSystemNode(selectedItem)) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }

        addMenuItem =
                new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 431,
                             mainWindow, StringDecryptor.decrypt(""));
        // Items 431 and 420 appear for non-directory nodes and also for system nodes of either
        // kind.
        if (!PersonalFacade.isDirectory(selectedItem) || PersonalFacade.isSystemNode(
                selectedItem)) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }

        addMenuItem =
                new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 420,
                             mainWindow,
                             StringDecryptor.decrypt(""));
        if (!PersonalFacade.isDirectory(selectedItem) || PersonalFacade.isSystemNode(
                selectedItem)) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }

        // Item 403 cannot run during an import or sync, nor without a selected non-directory node;
        // it is shown for unlocked non-system nodes, followed by a separator.
        addMenuItem = new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                                   MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                                   0, 403, mainWindow,
                                   StringDecryptor.decrypt("")) {
            @Override
            public boolean canRun() {
                if (FileImporter.isPending() || SyncTask.isRunning()) {
                    return false;
                } else {
                    Node2 selectedNode = ContextMenus.mainWindow.getCurrentSelection();
                    if (selectedNode == null) {
                        return false;
                    }
                    return !PersonalFacade.isDirectory(selectedNode);
                }
            }
        };
        if (!PersonalFacade.isSystemNode(selectedItem) &&
            !noFiles) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
            addSeparatorIfNeeded(topMenu, contextMenu);
        }
        final CommandAction anothernewItemColor =
                new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 210, mainWindow,
                             StringDecryptor.decrypt(""));
        final CommandAction addLinkedFileItem =
                new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 207, mainWindow,
                             StringDecryptor.decrypt(""));
        final CommandAction newItemLinkedFileItem =
                new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 208, mainWindow,
                             StringDecryptor.decrypt(""));
        final CommandAction openAsAItem =
                new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0,
                             205, mainWindow, StringDecryptor.decrypt(""));
        // currentSelection equals selectedItem here. For a non-directory node with a link from
        // ModelStore.findLink: items 210 and 207; else 208 when autoLink is on, the trigger is not
        // KeyEvent.VK_A (65), the node is unlocked and, on the alternate platform,
        // SystemIntegration.isKeyDown(16L) is false; else 207. Item 205 follows in every
        // non-directory case, including a null node, which skips the link items.
        if (isEncrypted) {
            if (currentSelection != null) {
                boolean hasMasterKey = tempModel.findLink(currentSelection) != null;
                if (hasMasterKey) {
                    addMenuItem(topMenu, contextMenu, anothernewItemColor);
                    addMenuItem(topMenu, contextMenu, addLinkedFileItem);
                } else if (MainFrame.current.autoLink && triggerKeyCode != KeyEvent.VK_A && !noFiles
                        && (!FileDialogs.isAlternatePlatform() || !SystemIntegration.isKeyDown(16L))) {
                    addMenuItem(topMenu, contextMenu, newItemLinkedFileItem);
                } else {
                    addMenuItem(topMenu, contextMenu, addLinkedFileItem);
                }
            }
            addMenuItem(topMenu, contextMenu, openAsAItem);
        }
        addMenuItem =
                new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 204, mainWindow,
                             StringDecryptor.decrypt("")) {
            @Override
            public boolean canRun() {
                return ContextMenus.mainWindow.containsItem(ContextMenus.mainWindow.getCurrentSelection());
            }
        };
        // Exactly one of 204 and 203 appears, depending on mainWindow.containsItem for the node;
        // each canRun repeats the test for the current selection.
        if (mainWindow.containsItem(selectedItem)) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }
        addMenuItem = new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                                   MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 203,
                                   mainWindow, StringDecryptor.decrypt("")) {

            @Override
            public boolean canRun() {
                Node2 currentSelection = ContextMenus.mainWindow.getCurrentSelection();
                return !ContextMenus.mainWindow.containsItem(currentSelection);
            }
        };
        if (!mainWindow.containsItem(selectedItem)) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }
        addMenuItem =
                new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 209, mainWindow,
                             StringDecryptor.decrypt(""));
        // Item 209 needs a non-directory, unlocked node.
        if (isEncrypted && !noFiles) {
            addMenuItem(topMenu, contextMenu, addMenuItem);
        }
        addSeparatorIfNeeded(topMenu, contextMenu);
        // The last group is always present: 220, 432 (runnable only for a selected non-directory)
        // and 213.
        addMenuItem =
                new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 220, mainWindow,
                             StringDecryptor.decrypt(""));
        addMenuItem(topMenu, contextMenu, addMenuItem);
        addMenuItem =
                new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 432, mainWindow,
                             StringDecryptor.decrypt("")) {
            @Override
            public boolean canRun() {
                Node2 currentSelection;
                if ((currentSelection = ContextMenus.mainWindow.getCurrentSelection()) != null
                        && !PersonalFacade.isDirectory(currentSelection)) {
                    return true;
                }
                return false;
            }
        };
        addMenuItem(topMenu, contextMenu, addMenuItem);

        addMenuItem =
                new CommandAction(MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                             MNEMONIC_ENCRYPTED.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 213, mainWindow,
                             StringDecryptor.decrypt(""));
        addMenuItem(topMenu, contextMenu, addMenuItem);
    }

   // Nests each thought under its first parent when that parent is in the list too; the rest stay top level.
   private static void buildHierarchy() {
      // Runs only while the active flag is set and clears it at once, so the cached structure
      // survives until markMenusStale. Example: nodes A, B, C where B's first parent is A and C's
      // is B: i=0 keeps A; i=1 nests B under A and removes it; the list becomes A, C and i=1 nests
      // C under B. parents ends as A and childMap as A to B, B to C, which fillMenuItems lists as
      // A, B, C at levels 0, 1 and 2.
      if (active) {
         active = false;
         // The casts through raw ArrayList change only the compile-time element type; the elements
         // stay the Items the facade returned and are cast back to Item below.
         childThoughts = (ArrayList<Thought>) (ArrayList) getNavigationList();
         parents = new ArrayList();
         parents.addAll(childThoughts);
         PersonalFacade facade = new PersonalFacade(mainWindow);
         childMap = new HashMap();

         for (int i = 0; i < parents.size(); ++i) {
            Item child = (Item)parents.get(i);
            Item parent = null;
            TransferState record;
            // A node without a details record, or whose record has no results, has no parent here.
            if ((record = facade.getDetails(child.getNode())) != null && record.results != null && record.results.length > 0) {
               parent = (Item)record.results[0];
            }

            Item found;
            // The parent must itself be in the node list and must not already sit below the child;
            // otherwise the child stays top level.
            if ((found = findByName(parent, (ArrayList) childThoughts)) != null && !reportCycle(child, parent, (HashMap) childMap)) {
               addChild(found, child, (HashMap) childMap);
               // i-- offsets the removal so the element that shifts into slot i is examined next.
               parents.remove(i--);
            }
         }

         active = false;
      }
   }

   public static String getLabel() {
      return label2;
   }

   /**
    * Rebuilds menuBar.helpMenu: item 137, items 1401, 1400 and 1403, item 1402, and then 145 or
    * 146 depending on Launcher.enabled, both titled with currentName. currentName is the frame's
    * fullScreenFrame text, swapped for other decoded text when it equals a decoded value.
    */
   public static void refreshMenu() {
      JMenu menu;
      if ((menu = mainWindow.menuBar.helpMenu) != null) {
         menu.removeAll();
      }

      String currentName;
      if ((currentName = MainFrame.current.fullScreenFrame).equals(StringDecryptor.decrypt(""))) {
         currentName = StringDecryptor.decrypt("");
      }

      String label;
      // The name is appended to the label only when the label does not already end with a decoded
      // suffix.
      if (!(label = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""))).endsWith(StringDecryptor.decrypt(""))) {
         label = new StringBuilder(String.valueOf(label)).append(StringDecryptor.decrypt("")).append(currentName).append(StringDecryptor.decrypt("")).toString();
      }

      CommandAction item = new CommandAction(label, null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 137, mainWindow, StringDecryptor.decrypt("")) {
         @Override
         public boolean canRun() {
            // Item 137 runs only with loaded settings, FeatureAvailability.isAvailable false,
            // Launcher.enabled true and activeFrameKey false.
            if (ContextMenus.mainWindow.getSettings() != null && !FeatureAvailability.isAvailable()) {
               return Launcher.enabled && !MainFrame.current.activeFrameKey;
            } else {
               return false;
            }
         }
      };
      menu.add(item);
      menu.addSeparator();
      // Computed once and captured by the three overrides below, so they report the location found
      // at build time until the menu is rebuilt.
      boolean bothBrain = isBothBrainLocation();
      item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 1401, mainWindow, StringDecryptor.decrypt("")) {
         @Override
         public boolean canRun() {
            return bothBrain;
         }
      };
      menu.add(item);
      item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 1400, mainWindow, StringDecryptor.decrypt("")) {
         @Override
         public boolean canRun() {
            return bothBrain;
         }
      };
      menu.add(item);
      item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 1403, mainWindow, StringDecryptor.decrypt("")) {
         @Override
         public boolean canRun() {
            return bothBrain;
         }
      };
      menu.add(item);
      menu.addSeparator();
      item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 1402, mainWindow, StringDecryptor.decrypt("")) {
         @Override
         public boolean canRun() {
            return Launcher.enabled;
         }
      };
      menu.add(item);
      // Exactly one of 145 and 146 is added; 145's title also gets a trailing decoded suffix after
      // currentName.
      if (!Launcher.enabled) {
         item = new CommandAction(new StringBuilder(String.valueOf(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")))).append(StringDecryptor.decrypt("")).append(currentName).append(StringDecryptor.decrypt("")).toString(), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 145, mainWindow, StringDecryptor.decrypt("")) {
            @Override
            public boolean canRun() {
               return true;
            }
         };
         menu.add(item);
      } else {
         item = new CommandAction(new StringBuilder(String.valueOf(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")))).append(StringDecryptor.decrypt("")).append(currentName).toString(), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 146, mainWindow, StringDecryptor.decrypt("")) {
            @Override
            public boolean canRun() {
               return true;
            }
         };
         menu.add(item);
      }

   }

   /**
    * Adds five check items, ids 630 to 634, checked when MainFrame.current.displayMode is 0, 5, 1,
    * 2 and 3 respectively, so at most one is checked. The first is created with
    * CommandAction.create mode 0 and no updateCheckItem call; the other four use mode 1 and pass
    * their check item to updateCheckItem.
    */
   private static void addModeItems(JMenu menu) {
      CommandAction command = CommandAction.create(0, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 630, mainWindow, StringDecryptor.decrypt(""));
      JCheckBoxMenuItem checkItem;
      (checkItem = new JCheckBoxMenuItem(command)).setSelected(MainFrame.current.displayMode == 0);
      menu.add(checkItem);
      command = CommandAction.create(1, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 631, mainWindow, StringDecryptor.decrypt(""));
      (checkItem = new JCheckBoxMenuItem(command)).setSelected(MainFrame.current.displayMode == 5);
      command.updateCheckItem(checkItem);
      menu.add(checkItem);
      command = CommandAction.create(1, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 632, mainWindow, StringDecryptor.decrypt(""));
      (checkItem = new JCheckBoxMenuItem(command)).setSelected(MainFrame.current.displayMode == 1);
      command.updateCheckItem(checkItem);
      menu.add(checkItem);
      command = CommandAction.create(1, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 633, mainWindow, StringDecryptor.decrypt(""));
      (checkItem = new JCheckBoxMenuItem(command)).setSelected(MainFrame.current.displayMode == 2);
      command.updateCheckItem(checkItem);
      menu.add(checkItem);
      command = CommandAction.create(1, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 634, mainWindow, StringDecryptor.decrypt(""));
      (checkItem = new JCheckBoxMenuItem(command)).setSelected(MainFrame.current.displayMode == 3);
      command.updateCheckItem(checkItem);
      menu.add(checkItem);
   }

   /**
    * Uses the settings' current thought as context node, or null when no settings are loaded; with
    * null, populateMenus builds only its task and clipboard sections, since its entry and context
    * sections need a node.
    */
   public static void populateMenu(JMenu menu, JPopupMenu popup, short id) {
      Node2 node = null;
      if (Launcher.getMainWindow().getSettings() != null) {
         node = Launcher.getMainWindow().getSettings().getCurrentThought();
      }

      populateMenus(menu, popup, id, node);
   }

   /**
    * Returns null without a selection, else the first attached file's absolute path, or the
    * facade's path for the node when it has no attached files.
    */
   public static String getFilePath() {
      if (currentSelection == null) {
         return null;
      } else {
         String path = null;
         PersonalFacade facade;
         File[] files;
         if ((files = (facade = PersonalFacade.of(mainWindow)).getFiles(currentSelection)).length == 0) {
            path = facade.pathOf(currentSelection);
         } else {
            path = files[0].getAbsolutePath();
         }

         return path;
      }
   }

   /**
    * Builds one action offering the clipboard choices for a node, or null without session, window
    * or settings, or when no choice applies. Type 1 or 5 adds 411; 2 adds 516 unless the node is a
    * directory that ValueHelper.isIntegerRef rejects; 3 adds 411 for a non-file node and always
    * 510; 4 adds 517 for a non-directory; 6 adds 406 when no import or sync runs, with the
    * directory rule of type 2. Item 421 joins on a supported platform unless the type was 2 or 6.
    */
   public static CommandAction createThoughtMenu(Node2 node) {
      Vector items = new Vector();
      if (Launcher.getSession() != null && Launcher.getMainWindow() != null && Launcher.getMainWindow().getSettings() != null) {
         // Both the selection and the session's target folder point at the node before the
         // clipboard type is read.
         setSelection(node);
         Launcher.getSession().setTargetFolder(node);
         CommandAction command = null;
         PersonalFacade.of(mainWindow);
         int baseId = 411;
         int mode = Launcher.getSession().getClipboardType();
         boolean handled = false;
         if (mode == 1) {
            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, baseId, mainWindow);
            items.add(command);
         }

         if (mode == 2) {
            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, 516, mainWindow);
            if (node != null && PersonalFacade.isDirectory(node) && !ValueHelper.isIntegerRef(node)) {
               command = null;
            } else {
               items.add(command);
            }

            handled = true;
         }

         if (mode == 5) {
            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, baseId, mainWindow);
            items.add(command);
         }

         if (mode == 3) {
            command = CommandAction.create(1, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, baseId, mainWindow);
            if (node != null && !PersonalFacade.isFile(node)) {
               items.add(command);
            } else {
               command = null;
            }

            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, 510, mainWindow);
            items.add(command);
         }

         if (mode == 4) {
            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, 517, mainWindow);
            if (node != null && PersonalFacade.isDirectory(node)) {
               command = null;
            } else {
               items.add(command);
            }
         }

         if (mode == 6) {
            if (!FileImporter.isPending() && !SyncTask.isRunning()) {
               if (node != null && PersonalFacade.isDirectory(node) && !ValueHelper.isIntegerRef(node)) {
                  command = null;
               } else {
                  command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, 406, mainWindow);
                  items.add(command);
               }
            } else {
               command = null;
            }

            handled = true;
         }

         if (com.evnorex.personal.archive2.Entry.isSupportedPlatform() && !handled) {
            (command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 421, mainWindow, StringDecryptor.decrypt(""))).setEnabled(true);
            items.add(command);
         }

         if (items.size() == 0) {
            return null;
         } else {
            // Example: type 3 with a non-file folder on a supported platform gives 411, 510 and
            // 421, so the dialog opens; type 1 on an unsupported platform gives 411 alone, which
            // runs at once with a null event.
            Vector choices = items;
            // Runs the only choice directly, otherwise lets the user pick one.
            return new CommandAction(StringDecryptor.decrypt(""), null, StringDecryptor.decrypt(""), 0, 0, mainWindow) {
               @Override
               public void actionPerformed(ActionEvent event) {
                  if (choices.size() == 1) {
                     ((CommandAction)choices.elementAt(0)).actionPerformed(null);
                  } else {
                     RadioChoiceDialog.show(ContextMenus.mainWindow.getFrame(), choices, ContextMenus.mainWindow);
                  }

               }
            };
         }
      } else {
         return null;
      }
   }

   /**
    * Adds nothing: it shows the given popup through showAt, and the null source makes showAt
    * anchor it on the board's active node.
    */
   public static void addMenuItems(JPopupMenu popup) {
      showAt(popup, (TopicNode)null);
   }

   private static void addNumberedItems(JMenu menu, Node2 node, int baseId) {
      int pageSize = 20;
      Vector names = collectThoughtNames();
      TransferState state = null;
      int selectedIndex = 0;
      PersonalFacade facade = PersonalFacade.of(mainWindow);
      if (node != null) {
         state = facade.getDetails(node);
      }

      if (state != null && state.results != null && state.results.length > 0) {
         Item item = (Item)state.results[0];
         selectedIndex = indexOfThought(item, getNavigationList()) + 1;
      }

      CommandAction item = new CommandAction((String)names.get(0), null, null, 0, baseId + 0, mainWindow);
      JCheckBoxMenuItem checkItem = new JCheckBoxMenuItem(item);
      if (state != null && selectedIndex == 0) {
         checkItem.setSelected(true);
      }

      menu.add(checkItem);
      menu.addSeparator();
      if (names.size() <= pageSize + 1) {
         for(int i = 1; i < names.size(); ++i) {
            item = new CommandAction((String)names.get(i), null, null, 0, baseId + i, mainWindow);
            checkItem = new JCheckBoxMenuItem(item);
            if (state != null && i == selectedIndex) {
               checkItem.setSelected(true);
            }

            menu.add(checkItem);
         }

      } else {
         // Longer lists are split into submenus of pageSize entries each.
         int i = 1;

         for(int start = i; i < names.size(); start += pageSize) {
            JMenu group = new JMenu();
            int end;
            if ((end = start + pageSize) > names.size()) {
               end = names.size();
            }

            String first;
            if ((first = (String)names.get(start)).length() > 2) {
               first = first.substring(0, 2);
            }

            String last;
            if ((last = (String)names.get(end - 1)).length() > 2) {
               last = last.substring(0, 2);
            }

            String groupLabel = new StringBuilder(String.valueOf(first.toLowerCase())).append(StringDecryptor.decrypt("")).append(last.toLowerCase()).toString();
            group.setText(groupLabel);

            for(int j = start; j < end; ++j) {
               item = new CommandAction((String)names.get(j), null, null, 0, baseId + j, mainWindow);
               checkItem = new JCheckBoxMenuItem(item);
               if (j == selectedIndex) {
                  checkItem.setSelected(true);
               }

               group.add(checkItem);
            }

            menu.add(group);
            i += pageSize;
         }

      }
   }

   /**
    * Returns the single clipboard-dependent item for a node, or null, after pointing the selection
    * and the session's target folder at the node. Type 1 or 5 gives id 411, or 507 when
    * useSecondary is false; 2 and 4 give 516 and 517 unless the node is a directory that
    * isIntegerRef rejects; 3 gives 510 only when showThird is set; 7 gives 516 without the
    * directory test; any other type gives null. Example: the file-list popup passes false, false,
    * so type 1 yields 507 and type 3 yields null.
    */
   private static CommandAction createMenuItem(Node2 node, boolean useSecondary, boolean showThird) {
      if (Launcher.getSession() != null && Launcher.getMainWindow() != null && Launcher.getMainWindow().getSettings() != null) {
         setSelection(node);
         Launcher.getSession().setTargetFolder(node);
         CommandAction command = null;
         PersonalFacade.of(mainWindow);
         int commandId = 411;
         if (!useSecondary) {
            commandId = 507;
         }

         switch(Launcher.getSession().getClipboardType()) {
         case 1:
            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, commandId, mainWindow);
            break;
         case 2:
            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, 516, mainWindow);
            if (node != null && PersonalFacade.isDirectory(node) && !ValueHelper.isIntegerRef(node)) {
               command = null;
            }
            break;
         case 3:
            if (showThird) {
               command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, 510, mainWindow);
            } else {
               command = null;
            }
            break;
         case 4:
            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, 517, mainWindow);
            if (node != null && PersonalFacade.isDirectory(node) && !ValueHelper.isIntegerRef(node)) {
               command = null;
            }
            break;
         case 5:
            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, commandId, mainWindow);
            break;
         case 7:
            command = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0, 516, mainWindow);
            return command;
         default:
            break;
         }

         return command;
      } else {
         return null;
      }
   }

   public static Node2 getSelected() {
      return currentSelection;
   }
// license level limit for the extra tools items


	/** The model changed: the menus are rebuilt when next opened. */
	public static void refresh() {
		markMenusStale();
	}

	/**
	 * Sets the active flag.
	 */
	public static void markMenusStale() {
		// The next buildLinkMenuItems call therefore rebuilds the hierarchy through
		// buildHierarchy.
		active = true;
	}

	/**
	 * Build the main menu.
	 */
	public static void buildMainMenu() {
		// Fills menuBar.sessionPopup after clearing the selection: clipboard and prompt items plus
		// a separator when either exists, a mode submenu while MainFrame.getDynamicSearchManager
		// is non-null, a submenu with board mode checks 613, 621, 636 and 615 and items 611 and
		// 612, then items 620, 639 on a modern version, 602 and, off the Swing platform, 601.
		CommandAction thoughtItem = null;// thought menu item

		CommandAction action;// action for menu items
		setSelection(null);
		JCheckBoxMenuItem item = null;
		// reset menu items and add the thought menu
		mainWindow.menuBar.sessionPopup.removeAll();
		// With a null node the directory exclusions in createMenuItem never apply, and the target
		// folder is set to null.
		thoughtItem = createMenuItem(null, true, true);
		CommandAction promptItem = createPromptItem();
		if (thoughtItem != null || promptItem != null) {
			if (thoughtItem != null) {
				mainWindow.menuBar.sessionPopup.add(thoughtItem);
			}
			if (promptItem != null) {
				mainWindow.menuBar.sessionPopup.add(promptItem);
			}

			mainWindow.menuBar.sessionPopup.addSeparator();
		}
		// create a menu for the current view type
		if (MainFrame.getDynamicSearchManager() != null) {
			JMenu viewMenu = new JMenu(
					localizer
							.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
			viewMenu.setMnemonic(localizer
					.getMnemonicChar(StringDecryptor.decrypt("")));
			mainWindow.menuBar.sessionPopup.add(viewMenu);
			addModeItems(viewMenu);
		}
		JMenu menu = new JMenu(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		mainWindow.menuBar.sessionPopup.add(menu);
		action = new CommandAction(
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 613,
				mainWindow);
		item = new JCheckBoxMenuItem(action);
		// Of 636 and 615 at most one is checked, as both need the quad mode and they split on
		// lastExpanded.
		item.setSelected(isGraphMode());
		menu.add(item);
		action = CommandAction.create(1, localizer
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 621,
				mainWindow, StringDecryptor.decrypt(""));
		item = new JCheckBoxMenuItem(action);
		item.setSelected(isEditMode());
		action.updateCheckItem(item);
		menu.add(item);
		action = CommandAction.create(1, localizer
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 636,
				mainWindow, StringDecryptor.decrypt(""));
		item = new JCheckBoxMenuItem(action);
		item.setSelected(isPrimaryView()
				&& Launcher.getMainWindow().lastExpanded);
		action.updateCheckItem(item);
		menu.add(item);
		action = CommandAction.create(1, localizer
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 615,
				mainWindow, StringDecryptor.decrypt(""));
		item = new JCheckBoxMenuItem(action);
		item.setSelected(isPrimaryView()
				&& !Launcher.getMainWindow().lastExpanded);
		action.updateCheckItem(item);
		menu.add(item);
		menu.addSeparator();
		// add the undo and redo menu items
		action = new CommandAction(
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 611,
				mainWindow);
		// The enabled state is fixed at build time here, whereas rebuildMenu rechecks the same
		// calls in canRun.
		action.setEnabled(MainToolbar.isMemoryEnabled(-1));
		menu.add(action);
		action = new CommandAction(
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 612,
				mainWindow);
		action.setEnabled(MainToolbar.isAccountEnabled(-1));
		menu.add(action);
		
		action = new CommandAction(
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 620,
				mainWindow);
		JCheckBoxMenuItem fitem = new JCheckBoxMenuItem(action);
		fitem.setSelected(mainWindow.floatingOpen);
		mainWindow.menuBar.sessionPopup.add(fitem);
		
		
		if (Launcher.isModernVersion()) {
			action = new CommandAction(
					localizer
							.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
					null,
					localizer
							.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 639,
					mainWindow, StringDecryptor.decrypt(""));
			fitem = new JCheckBoxMenuItem(action);
			fitem.setSelected(mainWindow.isDockedMode());
			mainWindow.menuBar.sessionPopup.add(fitem);
		}
		action = new CommandAction(
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 602,
				mainWindow, StringDecryptor.decrypt(""));
		fitem = new JCheckBoxMenuItem(action);
		fitem.setSelected(Launcher.getMainWindow().framesHidden());
		mainWindow.menuBar.sessionPopup.add(fitem);
		if (!FileDialogs.isSwingPlatform()) {
			action = new CommandAction(
					localizer
							.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
					null,
					localizer
							.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 601,
					mainWindow);
			mainWindow.menuBar.sessionPopup.add(action);
		}
	}

	/**
	 * Build the tools menu.
	 */
	public static void buildToolsMenu() {
		// Does nothing when menuBar.toolsMenu is null. Items 705, 701 and 700 always appear, 703
		// and 704 only below MAX_LEVEL, then 706 and 707, and off the Swing platform one item 702
		// built in a separate branch for each of license levels 0, 1 and 2; any other level adds
		// none.
		JMenu menu = mainWindow.menuBar.toolsMenu;
		if (menu != null) {
			menu.removeAll();
		} else {
			return;
		}
		CommandAction action = new CommandAction(
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 705,
				mainWindow, StringDecryptor.decrypt("")) {
			@Override
			public boolean canRun() {
				return true;
			}
		};
		menu.add(action);
		action = new CommandAction(
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 701,
				mainWindow, StringDecryptor.decrypt("")) {
			@Override
			public boolean canRun() {
				return true;
			}
		};
		menu.add(action);
		action = new CommandAction(
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 700,
				mainWindow, StringDecryptor.decrypt("")) {
			@Override
			public boolean canRun() {
				return true;
			}
		};
		menu.add(action);
		// The license level is read once and used for both tests below.
		int canAccess = LicenseManager.getLicenseLevel();
		if (canAccess < MAX_LEVEL) {
			menu.addSeparator();
			action = new CommandAction(
					localizer
							.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
					null,
					localizer
							.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 703,
					mainWindow, StringDecryptor.decrypt("")) {
				@Override
				public boolean canRun() {
					return true;
				}
			};
			menu.add(action);
			action = new CommandAction(
					localizer
							.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
					null,
					localizer
							.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 704,
					mainWindow, StringDecryptor.decrypt("")) {
				@Override
				public boolean canRun() {
					return true;
				}
			};
			menu.add(action);
		}
		menu.addSeparator();
		action = new CommandAction(
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 706,
				mainWindow, StringDecryptor.decrypt("")) {
			@Override
			public boolean canRun() {
				return true;
			}
		};
		menu.add(action);
		menu.addSeparator();
		action = new CommandAction(
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 707,
				mainWindow, StringDecryptor.decrypt("")) {
			@Override
			public boolean canRun() {
				return true;
			}
		};
		menu.add(action);
		// check the platform
		if (!FileDialogs.isSwingPlatform()) {
			if (canAccess == 0) {
				action = new CommandAction(
						localizer
								.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
						null,
						localizer
								.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 702,
						mainWindow, StringDecryptor.decrypt("")) {
					@Override
					public boolean canRun() {
						return true;
					}
				};
				menu.add(action);
			} else if (canAccess == 1) {
				action = new CommandAction(
						localizer
								.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
						null,
						localizer
								.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 702,
						mainWindow, StringDecryptor.decrypt("")) {
					@Override
					public boolean canRun() {
						return true;
					}
				};
				menu.add(action);
			} else if (canAccess == 2) {
				action = new CommandAction(
						localizer
								.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
						null,
						localizer
								.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 702,
						mainWindow, StringDecryptor.decrypt("")) {
					@Override
					public boolean canRun() {
						return true;
					}
				};
				menu.add(action);
			}
		}
	}
    public static final int NOTES_MENU_ITEMS = 5;
    public static final int MODE_MULTIPLE = 2;
    
    /**
     * Rebuilds the view menu: display modes, close confirmation, back and
     * forward, window options and the preset items.
     */
    public static void rebuildMenu() {
        // Targets menuBar.windowMenu: board mode checks 613, 621, 636 and 615; items 611 and 612
        // whose canRun rechecks the toolbar; off the alternate platform, 620 checked from
        // presentationMode and 639 on a modern version; then the preset items.
        mainWindow.menuBar.windowMenu.removeAll();
        
        CommandAction key;
        
        JCheckBoxMenuItem mi = null;

        key = new CommandAction(localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                null, localizer
                        .getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                '\0', 613, mainWindow, StringDecryptor.decrypt(""));
        mi = new JCheckBoxMenuItem(key);
        mi.setSelected(isGraphMode());
        mainWindow.menuBar.windowMenu.add(mi);

        key = CommandAction.create(MODE_SINGLE, localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor
                        .decrypt("")), '\0',
                621, mainWindow, StringDecryptor.decrypt(""));
        mi = new JCheckBoxMenuItem(key);
        mi.setSelected(isEditMode());
        key.updateCheckItem(mi);
        mainWindow.menuBar.windowMenu.add(mi);

        key = CommandAction.create(MODE_SINGLE, localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer
                        .getStringWithoutMnemonic(StringDecryptor
                                .decrypt("")), '\0',
                636, mainWindow, StringDecryptor.decrypt(""));
        mi = new JCheckBoxMenuItem(key);
        mi.setSelected(isPrimaryView()
                && Launcher.getMainWindow().lastExpanded);
        key.updateCheckItem(mi);
        mainWindow.menuBar.windowMenu.add(mi);

        key = CommandAction.create(MODE_SINGLE, localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor
                        .decrypt("")), '\0',
                615, mainWindow, StringDecryptor.decrypt(""));
        mi = new JCheckBoxMenuItem(key);
        mi.setSelected(isPrimaryView() && !Launcher.getMainWindow().lastExpanded);
        key.updateCheckItem(mi);
        mainWindow.menuBar.windowMenu.add(mi);

        mainWindow.menuBar.windowMenu.addSeparator();

        key = new CommandAction(localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer
                        .getStringWithoutMnemonic(StringDecryptor
                                .decrypt("")), '\0',
                611, mainWindow, StringDecryptor.decrypt(""), true) {
            @Override
            public boolean canRun() {
                return MainToolbar.isMemoryEnabled(-1);
            }
        };
        mainWindow.menuBar.windowMenu.add(key);

        key = new CommandAction(localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer
                        .getStringWithoutMnemonic(StringDecryptor
                                .decrypt("")), '\0',
                612, mainWindow, StringDecryptor.decrypt(""), true) {
            @Override
            public boolean canRun() {
                return MainToolbar.isAccountEnabled(-1);
            }
        };
        mainWindow.menuBar.windowMenu.add(key);

        if (!FileDialogs.isAlternatePlatform()) {
            mainWindow.menuBar.windowMenu.addSeparator();
            key = new CommandAction(
                    localizer
                            .getStringWithoutMnemonic(StringDecryptor
                                    .decrypt("")),
                    null,
                    localizer
                            .getStringWithoutMnemonic(StringDecryptor
                                    .decrypt("")),
                    '\0',
                    620, mainWindow, StringDecryptor.decrypt(""));
            mi = new JCheckBoxMenuItem(key);
            mi.setSelected(mainWindow.presentationMode);
            mainWindow.menuBar.windowMenu.add(mi);

            if(Launcher.isModernVersion()) {
                key = new CommandAction(
                        localizer
                                .getStringWithoutMnemonic(StringDecryptor
                                        .decrypt("")),
                        null,
                        localizer
                                .getStringWithoutMnemonic(StringDecryptor
                                        .decrypt("")),
                        '\0',
                        639, mainWindow, StringDecryptor.decrypt(""));
                final JCheckBoxMenuItem historyMode = new JCheckBoxMenuItem(key);
                historyMode.setSelected(mainWindow.isDockedMode());
                mainWindow.menuBar.windowMenu.add(historyMode);
            }
        }

        mainWindow.menuBar.windowMenu.addSeparator();
        
        final PresetManager manager = PresetManager.getInstance();
        // Preset names and the current preset are read once here; the canRun of 1201 asks
        // PresetManager again.
        Vector presets = manager.listNames();
        String preset = manager.getCurrent();
        String msg = localizer.getStringWithoutMnemonic(StringDecryptor
                .decrypt(""));
        String msg2 = localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt(""));

        // With a current preset, its name is wrapped in decoded text and appended to the title of
        // 1200.
        if (preset != null) {
            msg = msg + StringDecryptor.decrypt("") + preset
                    + StringDecryptor.decrypt("");
        }

        // Items 1200 and 1201 appear only in the quad board mode and recheck it, with license
        // level 1, in canRun; 1201 also needs a current preset.
        key = new CommandAction(msg, CommandAction.iconFor(1), 
                msg2, '\0', 1200, mainWindow, StringDecryptor.decrypt(""), true) {
            @Override
            public boolean canRun() {
                requiredLevel = 1;
                if (!LicenseGuard.checkLevel(1)) {
                    return false;
                }
                return ContextMenus.isPrimaryView();
            }
        };
        if (isPrimaryView()) {
            mainWindow.menuBar.windowMenu.add(key);
        }
        
        msg = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        msg2 = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

        key = new CommandAction(msg, CommandAction.iconFor(1), 
                msg2, '\0', 1201, mainWindow, StringDecryptor.decrypt(""), true) {
            @Override
            public boolean canRun() {
                requiredLevel = 1;
                if (!LicenseGuard.checkLevel(1)) {
                    return false;
                }
                if (!ContextMenus.isPrimaryView()
                        || PresetManager.getInstance().getCurrent() == null) {
                    return false;
                }
                return true;
            }
        };
        if (isPrimaryView()) {
            mainWindow.menuBar.windowMenu.add(key);
        }

        if (presets.size() > 0) {
            JMenu tmp = new JMenu(
                    localizer.getStringWithoutMnemonic(StringDecryptor
                            .decrypt("")));
            tmp.setMnemonic(localizer.getMnemonicChar(StringDecryptor
                    .decrypt("")));

            for (int k = 0; k < presets.size(); k++) {
                String str = (String) presets.get(k);
                msg = str;
                msg2 = StringDecryptor.decrypt("");
                // Preset ids run from 1203 and stop at 1299, so at most 97 presets are listed:
                // with 100 presets, k = 97 gives 1300 and the loop ends.
                int code = 1203 + k;

                // preset commands end at 1299
                if (code > 1299)
                    break;

                key = CommandAction.create(MODE_SINGLE, msg, null,
                        msg2, '\0', code, mainWindow);
                tmp.add(key);
            }
            mainWindow.menuBar.windowMenu.add(tmp);
        } else {
            // Without presets, a placeholder with id 0 whose canRun is always false stands in for
            // the submenu.
            key = new CommandAction(
                    localizer
                            .getStringWithoutMnemonic(StringDecryptor
                                    .decrypt("")), null,
                    localizer.getStringWithoutMnemonic(StringDecryptor
                            .decrypt("")), '\0', 0, mainWindow,
                    StringDecryptor.decrypt("")) {
                @Override
                public boolean canRun() {
                    return false;
                }
            };
            mainWindow.menuBar.windowMenu.add(key);
        }

        msg = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        msg2 = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        
        key = CommandAction.create(MODE_SINGLE, msg, null, msg2, '\0',
                1202, mainWindow, StringDecryptor.decrypt(""));
        
        // Item 1202 is disabled when there are no presets.
        if (presets.size() == 0)
            key.setEnabled(false);
        
        mainWindow.menuBar.windowMenu.add(key);
    }

    /**
     * Sets the main window and builds its menus.
     */
    public static void init(MainFrame win) {
        // mainWindow and the localizer are set before any builder runs, since all three builders
        // below read them; MNEMONIC_ENCRYPTED becomes the same instance as localizer.
        mainWindow = win;
        localizer = EncodedStrings.getInstance();
        MNEMONIC_ENCRYPTED = localizer;
        buildMainMenu();
        buildDebugMenu();
        buildToolsMenu();
    }

    /**
     * Set the current selected Node; can be null if nothing is selected.
     * 
     */
    public static void setSelection(Node2 s) {
        currentSelection = s;
    }

    /**
     * False when Launcher is disabled or the window has no session. Otherwise it scans the bottom
     * panel's known cells for the one whose id equals the window key and answers whether that
     * cell's location is BrainLocation.BOTH; the first match decides, and no match gives false.
     */
    private static boolean isBothBrainLocation() {
        if (!Launcher.enabled || !Launcher.getMainWindow().hasSession()) {
            return false;
        }
        String id = Launcher.getMainWindow().getKey();
        Iterator iterator = Launcher.getMainWindow().bottomPanel.getKnownItems()
                .iterator();
        while (iterator.hasNext()) {
            BrainCell entry = (BrainCell) iterator.next();
            if (entry.getId().equals(id)) {
                if(entry.getBrainLocation() == BrainCell.BrainLocation.BOTH) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }
    
    
    /**
     * Clears the selection and fills the view popup menu with the mode and
     * close confirmation items.
     */
    public static void populatePopup() {
        // The popup gets the same four board mode check items that open rebuildMenu and the
        // submenu of buildMainMenu, checked from the current board mode.
        ContextMenus.setSelection(null);

        JPopupMenu popupMenu;
        JCheckBoxMenuItem mi = null;
        CommandAction key = null;

        popupMenu = mainWindow.menuBar.windowPopup;
        popupMenu.removeAll();

        key = new CommandAction(localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer
                        .getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                '\0', 613, mainWindow, StringDecryptor.decrypt(""));
        mi = new JCheckBoxMenuItem(key);
        mi.setSelected(isGraphMode());
        popupMenu.add(mi);

        key = CommandAction.create(MODE_SINGLE, localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor
                        .decrypt("")), '\0',
                621, mainWindow, StringDecryptor.decrypt(""));
        mi = new JCheckBoxMenuItem(key);
        mi.setSelected(isEditMode());
        key.updateCheckItem(mi);
        popupMenu.add(mi);

        key = CommandAction.create(MODE_SINGLE, localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer
                        .getStringWithoutMnemonic(StringDecryptor
                                .decrypt("")), '\0',
                636, mainWindow, StringDecryptor.decrypt(""));
        mi = new JCheckBoxMenuItem(key);
        mi.setSelected(isPrimaryView()
                && Launcher.getMainWindow().lastExpanded);
        key.updateCheckItem(mi);
        popupMenu.add(mi);

        key = CommandAction.create(MODE_SINGLE, localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                localizer.getStringWithoutMnemonic(StringDecryptor
                        .decrypt("")), '\0',
                615, mainWindow, StringDecryptor.decrypt(""));
        mi = new JCheckBoxMenuItem(key);
        mi.setSelected(isPrimaryView() && !Launcher.getMainWindow().lastExpanded);
        key.updateCheckItem(mi);
        popupMenu.add(mi);
    }

    /**
     * Returns one entry per tab from listSortedTabs, preceded by a same-color entry when
     * includeSameColorItem is set. Tab entries use ids base plus index, base 4000 for the
     * copy-paste variant and 3000 otherwise; the same-color entry gets 219, or 222 for copy-paste.
     * Example: three tabs, same-color entry, no copy-paste give ids 219, 3000, 3001 and 3002. Tabs
     * the node has, or that CellFormat.selectedTabs holds when the node is null, get the selection
     * mark.
     */
    public static CommandAction[] buildColorMenuItems(Node2 aNode, boolean buildCopyPasteMenu,
                                              boolean includeSameColorItem) {
        int k, delta;
        Integer iv;
        Color label4;
        TabEntry pe = null;
        CommandAction key;
        CommandAction res[] = null;
        Vector v, val3;
        int code = 0;
        int base = (buildCopyPasteMenu ? 4000 : 3000);

        // Fallback color from scheme slot 2, used for the same-color entry and for tabs without
        // their own color.
        label4 = mainWindow.getColorScheme().getColor(2);
        PersonalFacade pm = new PersonalFacade(mainWindow);
        v = pm.listSortedTabs();
        // One slot per tab plus one for the optional same-color entry, so every slot is filled.
        res = new CommandAction[v.size()
                + (includeSameColorItem ? 1 : 0)];
        delta = 0;
        if (includeSameColorItem) {
            code = 219;
            if (buildCopyPasteMenu)
                code += 3;
            key = new CommandAction(localizer
                    .getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    null, null, '\0', code, mainWindow, StringDecryptor.decrypt(""));

            // The same-color entry stores the default display value when no node is given,
            // otherwise the facade's resolved item for the node.
            key.putValue(StringDecryptor.decrypt(""),
                    aNode == null ? CellFormat.getDefaultDisplayValue() : pm.resolveItem(
                            aNode, false, false));
            key.putValue(StringDecryptor.decrypt(""), label4);
            res[delta++] = key;
        }
        // With no tabs the array holds at most the same-color entry and is returned as is.
        if (v.size() > 0) {
            int j = 0;
            if (aNode != null)
                val3 = pm.getTabsFor(aNode);
            else
                val3 = CellFormat.selectedTabs;

            for (k = j; k < v.size(); k++) {
                pe = (TabEntry) v.get(k);
                key = new CommandAction(pe.getName(), null, null, '\0', base
                        + k, mainWindow);
                key.putValue(StringDecryptor.decrypt(""),
                        CellFormat.tabMarker);
                iv = pe.getColor();
                if (iv != null)
                    key.putValue(StringDecryptor.decrypt(""),
                            new Color(iv.intValue()));
                else
                    key.putValue(StringDecryptor.decrypt(""),
                            label4);
                if (val3.contains(pe))
                    key.putValue(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""));
                // delta shifts tab entries past the same-color slot: tab k lands at k + 1 when
                // that entry exists.
                res[k + delta] = key;
            }
            return res;
        }
        return res;
    }

    /**
     * True whenever LicenseGuard.checkLevel2 is true, whatever the node. Otherwise true only when
     * the node's file index lists neither file ids nor directory ids, a null array counting as
     * empty. Callers build item 412 as a plain action when this is true and with
     * CommandAction.create mode 2 when it is false.
     */
    public static boolean hasNoLinks(Node2 node) {
        if (LicenseGuard.checkLevel2())
            return true;
        
        FileIndex it = mainWindow.getBrain().getFileIndex().getFileIndex();
        int[] children = it.listFileIds(node);
        int[] dirs = it.getDirectoryIds(node);

        if (children == null)
            children = new int[0];
        if (dirs == null)
            dirs = new int[0];

        if ((children.length + dirs.length) == 0)
            return true;

        return false;
    }

    /**
     * Returns the link submenu entries: an optional delete entry (217, or 218 for copy-paste), a
     * none entry with id base + 0, then every hierarchy node with id base + flat index + 1, base
     * being 6000 for copy-paste and 5000 otherwise. The entry for the node's first parent is
     * marked, and the none entry is marked when there is no parent. Example: four nodes, delete
     * entry, no copy-paste give 217, 5000 and 5001 to 5004 in tree order.
     */
    public static CommandAction[] buildLinkMenuItems(Node2 aNode,
                                             boolean buildCopyPasteMenu, boolean showDeleteItem) {
        CommandAction copyItem, key, items[] = null;
        PersonalFacade facade;
        Node2 idThought;
        // The hierarchy must be current before childThoughts sizes the array below.
        buildHierarchy();
        int code = 0;

        int base = 0;
        facade = new PersonalFacade(mainWindow);
        idThought = null;
        // The reference parent is the first result of the node's details record; with no node, the
        // hovered cell's node is used instead.
        if (aNode != null) {
            TransferState data;
            data = facade.getDetails(aNode);
            if (data != null && data.results != null
                    && data.results.length > 0) {
                idThought = ((Item) data.results[0]).getNode();
            }
        } else if (CellFormat.hovered != null) {
            idThought = CellFormat.hovered.getNode();
        }
        // The size is the node count plus the fixed entries, which matches the writes, since
        // fillMenuItems visits every node once.
        items = new CommandAction[childThoughts.size()
                + (showDeleteItem ? 2 : 1)];

        int delta = 0;
        if (showDeleteItem) {
            code = 217;
            if (buildCopyPasteMenu)
                code++;
            copyItem = new CommandAction(localizer
                    .getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    null, null, '\0', code, mainWindow, StringDecryptor.decrypt(""));
            copyItem.putValue(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            copyItem.putValue(StringDecryptor.decrypt(""),
                    aNode == null ? CellFormat.getDefaultDisplayValue() : facade.resolveItem(
                            aNode, false, false));
            items[0] = copyItem;
            delta++;
        }

        base = buildCopyPasteMenu ? 6000 : 5000;
        key = new CommandAction(localizer
                .getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
                null, '\0', base + 0, mainWindow, StringDecryptor.decrypt(""));
        items[delta] = key;
        key.putValue(StringDecryptor.decrypt(""), String.valueOf(0));
        if (idThought == null) {
            key.putValue(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
        }

        // itemCount points at the slot after the none entry, where fillMenuItems starts writing.
        itemCount = delta + 1;
        fillMenuItems((ArrayList) parents, 0, (HashMap) childMap, items, idThought,
                (ArrayList) childThoughts, base);

        return items;
    }


    /**
     * Adds the child to the list kept for the parent in the map, creating
     * that list when the parent has none yet.
     */
    private static void addChild(final Item parent, final Item child,
                                 final HashMap<Item, ArrayList<Item>> map) {

        ArrayList<Item> children = map.get(parent);

        if (children == null) {
            children = new ArrayList<Item>();
            map.put(parent, children);
        }

        children.add(child);

    }

    /**
     * Builds the context menu for the panel's current selection.
     *
     * @param pnl the panel whose selection the menu is built for
     */
    public static void buildMenu(final FileListPanel pnl) {

        // floatingOpen counts only on the Swing platform; when true it hides item 501 and the
        // trailing link item 412.
        final boolean floatingOpen = mainWindow.floatingOpen
                && FileDialogs.isSwingPlatform();

        String str, tooltip;
        CommandAction item;
        int selectedCount = pnl.getSelectionCount();

        // The panel's folder becomes the selection, so hasNoLinks and createMenuItem below work on
        // the folder, not on the selected rows.
        setSelection(pnl.getFolder());
        panel = pnl;

        final JPopupMenu popupMenu = mainWindow.menuBar.filePopup;

        int i;
        String state;

        popupMenu.removeAll();

        // With no rows selected the popup offers folder-level items: 412, 423 on the Swing
        // platform, 428 when the clipboard holds an image, 416, and the clipboard item from
        // createMenuItem behind a separator.
        if (selectedCount == 0) {
            if (!hasNoLinks(currentSelection)) {
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = CommandAction.create(2, str, null,
                        tooltip, 0, 412, mainWindow,
                        StringDecoder.decode(""));
            } else {
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = new CommandAction(str, null, tooltip, 0,
                        412, mainWindow,
                        StringDecoder.decode(""));
            }
            popupMenu.add(item);
            if (FileDialogs.isSwingPlatform()) {
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = new CommandAction(str, null, tooltip, 0,
                        423, mainWindow,
                        StringDecoder.decode(""));
                popupMenu.add(item);
            }
            final Clipboard clipboard = Toolkit.getDefaultToolkit()
                    .getSystemClipboard();
            // The system clipboard is read at build time; item 428 appears only when its contents
            // support DataFlavor.imageFlavor.
            final Transferable clipboardItem = clipboard.getContents(null);
            if ((clipboardItem != null)
                    && clipboardItem.isDataFlavorSupported(DataFlavor.imageFlavor)) {
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = new CommandAction(str, null, tooltip, 0,
                        428, mainWindow,
                        StringDecoder.decode(""));
                popupMenu.add(item);
            }

            str = localizer.getStringWithoutMnemonic(StringDecoder.decode(""));
            tooltip = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            item = CommandAction.create(1, str, null,
                    tooltip, 0, 416, mainWindow,
                    StringDecoder.decode(""));
            popupMenu.add(item);

            if ((item = createMenuItem(currentSelection, false, false)) != null) {
                popupMenu.addSeparator();
                popupMenu.add(item);
            }

        } else {
            final int[] rows = pnl.getSelectedRows();
            state = pnl.getStatusText();

            // On the alternate platform with one row, the lower-cased path's extension, the text
            // after the last decoded marker or a decoded default when there is none, is looked up
            // with listClassSubkeys; each subkey with both a path and a name becomes an item 519.
            if (FileDialogs.isAlternatePlatform() && selectedCount == 1) {
                final String data = pnl.getPath(rows[0]).toLowerCase();
                final int pos = data.lastIndexOf(StringDecoder.decode(""));
                String ext = StringDecoder.decode("");
                if (pos != -1) {
                    ext = data.substring(pos + 1, data.length());
                }
                final SystemIntegration registry = new SystemIntegration();
                final List<SystemIntegration.RegistryKeyInformation> subkeys = registry
                        .listClassSubkeys(ext);
                if (subkeys != null) {
                    for (int index = 0; index < subkeys.size(); index++) {
                        final SystemIntegration.RegistryKeyInformation key = subkeys
                                .get(index);
                        if (key.getPath() != null && key.getName() != null) {
                            item = new CommandAction(key.getPath(), key.getPath(), 0,
                                    519,
                                    data, key.getName(), mainWindow);
                            popupMenu.add(item);
                        }
                    }
                }
            }

            str = localizer.getStringWithoutMnemonic(StringDecoder.decode(""));
            tooltip = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            item = new CommandAction(str, null, tooltip, 0,
                    500, mainWindow,
                    StringDecoder.decode(""));

            popupMenu.add(item);

            if (FileDialogs.isSwingPlatform()) {
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = new CommandAction(str, null, tooltip, 0,
                        422, mainWindow,
                        StringDecoder.decode(""));
                // Item 422 is disabled for two status values.
                if (state.equals(StringDecoder.decode(""))
                        || state.equals(StringDecoder.decode(""))) {
                    item.setEnabled(false);
                }
                popupMenu.add(item);
            }

            str = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            tooltip = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            item = new CommandAction(str, null, tooltip, 0,
                    501, mainWindow,
                    StringDecoder.decode(""));

            // Item 501 needs exactly one row, one of two statuses and no floating window.
            if (rows.length == 1
                    && (state.equals(StringDecoder.decode("")) || state
                    .equals(StringDecoder.decode("")))
                    && !floatingOpen) {
                popupMenu.add(item);
            }

            str = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            tooltip = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            item = new CommandAction(str, null, tooltip, 0,
                    522, mainWindow,
                    StringDecoder.decode(""));
            if (pnl.hasFileSelected()) {
                popupMenu.add(item);
            }

            // Item 414 appears for three statuses only when no selected path is a directory on
            // disk; the scan stops at the first directory.
            if (state.equals(StringDecoder.decode(""))
                    || state.equals(StringDecoder.decode(""))
                    || state.equals(StringDecoder.decode(""))) {
                boolean isDir = false;
                for (i = 0; i < rows.length; i++) {
                    final File file = new File(pnl.getPath(rows[i]));
                    if (file.isDirectory()) {
                        isDir = true;
                        break;
                    }
                }

                if (!isDir) {
                    str = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    tooltip = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    item = new CommandAction(str, null, tooltip, 0,
                            414, mainWindow,
                            StringDecoder.decode(""));
                    popupMenu.add(item);
                }

            }

            // Folder-level commands need a folder that is not a directory or is the facade's root;
            // one status adds 415, 430 and 417 with singular or plural labels by row count,
            // another adds 418.
            if (!PersonalFacade.isDirectory(currentSelection)
                    || PersonalFacade.of(mainWindow).isRoot(currentSelection)) {

                if (state.equals(StringDecoder.decode(""))) {

                    popupMenu.addSeparator();

                    str = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    if (rows.length > 1) {
                        str = localizer
                                .getStringWithoutMnemonic(StringDecoder.decode(""));
                    }
                    tooltip = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    item = new CommandAction(str, null, tooltip, 0,
                            415, mainWindow,
                            StringDecoder.decode(""));
                    popupMenu.add(item);

                    if (rows.length == 1) {
                        str = localizer
                                .getStringWithoutMnemonic(StringDecoder.decode(""));

                    } else {
                        str = localizer
                                .getStringWithoutMnemonic(StringDecoder.decode(""));
                    }
                    tooltip = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    item = new CommandAction(str, null, tooltip, 0,
                            430,
                            mainWindow,
                            StringDecoder.decode(""));
                    popupMenu.add(item);

                    str = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    tooltip = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    item = new CommandAction(str, null, tooltip, 0,
                            417, mainWindow,
                            StringDecoder.decode(""));
                    popupMenu.add(item);

                } else if (state.equals(StringDecoder.decode(""))) {

                    popupMenu.addSeparator();

                    str = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    if (rows.length > 1) {
                        str = localizer
                                .getStringWithoutMnemonic(StringDecoder.decode(""));
                    }
                    tooltip = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    item = new CommandAction(str, null, tooltip, 0,
                            418,
                            mainWindow);
                    popupMenu.add(item);
                }
            }

            popupMenu.addSeparator();

            str = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            tooltip = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            item = new CommandAction(str, null, tooltip, 0,
                    505, mainWindow,
                    StringDecoder.decode(""));
            popupMenu.add(item);
            str = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            tooltip = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            item = new CommandAction(str, null, tooltip, 0,
                    506, mainWindow,
                    StringDecoder.decode(""));
            popupMenu.add(item);

            item = createMenuItem(currentSelection, false, false);
            if (item != null) {
                popupMenu.add(item);
            }

            // Type-specific
            String type;
            // With one row, item 408 appears when the link type matches and the lower-cased name
            // or path ends with one of five decoded suffixes; the name is checked for two link
            // types, the path for a third.
            if (rows.length == 1) {
                type = pnl.getLink(rows[0]);
                String nm;

                if (type.equals(StringDecoder.decode(""))
                        || type.equals(StringDecoder.decode(""))) {
                    nm = pnl.nameAt(rows[0]).toLowerCase();
                    if (nm.endsWith(StringDecoder.decode("")) || nm.endsWith(StringDecoder.decode(""))
                            || nm.endsWith(StringDecoder.decode("")) || nm.endsWith(StringDecoder.decode(""))
                            || nm.endsWith(StringDecoder.decode(""))) {
                        popupMenu.addSeparator();
                        str = localizer
                                .getStringWithoutMnemonic(StringDecoder.decode(""));
                        tooltip = localizer
                                .getStringWithoutMnemonic(StringDecoder.decode(""));
                        item = new CommandAction(str, null, tooltip, 0,
                                408, mainWindow);
                        popupMenu.add(item);
                    }
                } else if (type.equals(StringDecoder.decode(""))) {
                    String name = pnl.getPath(rows[0]).toLowerCase();
                    if (name.endsWith(StringDecoder.decode("")) || name.endsWith(StringDecoder.decode(""))
                            || name.endsWith(StringDecoder.decode("")) || name.endsWith(StringDecoder.decode(""))
                            || name.endsWith(StringDecoder.decode(""))) {

                        popupMenu.addSeparator();
                        str = localizer
                                .getStringWithoutMnemonic(StringDecoder.decode(""));
                        tooltip = localizer
                                .getStringWithoutMnemonic(StringDecoder.decode(""));
                        item = new CommandAction(str, null, tooltip, 0,
                                408,
                                mainWindow, StringDecoder.decode(""));
                        popupMenu.add(item);
                    }
                }
            }

            // One status adds items 513 and 520 behind a separator.
            if (state.equals(StringDecoder.decode(""))) {
                popupMenu.addSeparator();
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = CommandAction.create(2, str,
                        null, tooltip, 0, 513,
                        mainWindow, StringDecoder.decode(""));
                popupMenu.add(item);
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = new CommandAction(str, null, tooltip, 0,
                        520, mainWindow,
                        StringDecoder.decode(""));
                popupMenu.add(item);
            }
            popupMenu.addSeparator();
            str = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            tooltip = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            item = new CommandAction(str, null, tooltip, 0,
                    518, mainWindow,
                    StringDecoder.decode(""));
            popupMenu.add(item);
            if (rows.length == 1) {
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = new CommandAction(str, null, tooltip, 0,
                        504, mainWindow,
                        StringDecoder.decode(""));
                popupMenu.add(item);
            }

            if (state.equals(StringDecoder.decode(""))
                    || state.equals(StringDecoder.decode(""))
                    || state.equals(StringDecoder.decode(""))) {

                // Item 509 comes from two independent tests, the alternate platform with
                // SystemIntegration.hasBaseKey and the Swing platform, each adding its own
                // separator and item when true.
                if (FileDialogs.isAlternatePlatform()
                        && SystemIntegration.hasBaseKey()) {
                    popupMenu.addSeparator();
                    str = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    if (rows.length > 1) {
                        str = localizer
                                .getStringWithoutMnemonic(StringDecoder.decode(""));
                    }
                    tooltip = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    item = CommandAction.create(2, str,
                            null, tooltip, 0, 509,
                            mainWindow, StringDecoder.decode(""));
                    popupMenu.add(item);
                }

                if (FileDialogs.isSwingPlatform()) {

                    popupMenu.addSeparator();
                    str = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    tooltip = localizer
                            .getStringWithoutMnemonic(StringDecoder.decode(""));
                    item = CommandAction.create(2, str,
                            null, tooltip, 0, 509,
                            mainWindow, StringDecoder.decode(""));
                    popupMenu.add(item);
                }
            }

            popupMenu.addSeparator();
            // The closing group mirrors the empty-selection case: 412 (left out while floating),
            // 428 for an image clipboard, and 416.
            if (!hasNoLinks(currentSelection)) {
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = CommandAction.create(2, str, null,
                        tooltip, 0, 412,
                        mainWindow, StringDecoder.decode(""));
            } else {
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = new CommandAction(str, null, tooltip, 0,
                        412, mainWindow,
                        StringDecoder.decode(""));
            }

            if (!floatingOpen) {
                popupMenu.add(item);
            }

            final Clipboard clipboard = Toolkit.getDefaultToolkit()
                    .getSystemClipboard();

            final Transferable clipboardItem = clipboard.getContents(null);

            if ((clipboardItem != null)
                    && clipboardItem.isDataFlavorSupported(DataFlavor.imageFlavor)) {
                str = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                tooltip = localizer
                        .getStringWithoutMnemonic(StringDecoder.decode(""));
                item = new CommandAction(str, null, tooltip, 0,
                        428,
                        mainWindow,
                        StringDecoder.decode(""));
                popupMenu.add(item);
            }

            str = localizer.getStringWithoutMnemonic(StringDecoder.decode(""));
            tooltip = localizer
                    .getStringWithoutMnemonic(StringDecoder.decode(""));
            item = CommandAction.create(1, str, null,
                    tooltip, 0, 416, mainWindow,
                    StringDecoder.decode(""));
            popupMenu.add(item);
        }
    }

    /**
     * Builds the file popup for the selection of an attachment list in a DragList (the thought's side
     * panel or the ordered list dialog): its items act on that list, as its keys do.
     *
     * @param pnl the list panel whose selection the menu is built for
     */
    public static void buildMenu(final com.evnorex.personal.view.dnd.FileListPanel pnl) {
        // Unlike the other builders, these plain JMenuItems call the panel's methods through
        // listeners instead of dispatching command ids. With a selection the popup holds open or
        // move, copy, cut, paste and remove; without one, paste alone.
        final JPopupMenu popupMenu = pnl.owner.menuBar.filePopup;
        popupMenu.removeAll();
        JMenuItem item;
        if (pnl.fileTable.getSelectedIndex() > -1) {
            item = new JMenuItem(localizer.getStringWithoutMnemonic(StringDecoder.decode("")));
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The first item opens the first selected entry when the panel has a parent
                    // window, and otherwise copies or moves the selection.
                    if (pnl.parentWindow != null) {
                        pnl.openFirstSelected();
                    } else {
                        pnl.copyOrMoveSelected();
                    }
                }
            });
            popupMenu.add(item);
            popupMenu.addSeparator();
            item = new JMenuItem(localizer.getStringWithoutMnemonic(StringDecoder.decode("")));
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    pnl.copySelected();
                }
            });
            popupMenu.add(item);
            item = new JMenuItem(localizer.getStringWithoutMnemonic(StringDecoder.decode("")));
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    pnl.cutSelected();
                }
            });
            popupMenu.add(item);
        }
        item = new JMenuItem(localizer.getStringWithoutMnemonic(StringDecoder.decode("")));
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                pnl.pasteSelected();
            }
        });
        popupMenu.add(item);
        if (pnl.fileTable.getSelectedIndex() > -1) {
            popupMenu.addSeparator();
            item = new JMenuItem(localizer.getStringWithoutMnemonic(StringDecoder.decode("")));
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    pnl.removeSelected();
                }
            });
            popupMenu.add(item);
        }
    }
}
