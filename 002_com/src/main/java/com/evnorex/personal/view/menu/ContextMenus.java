package com.evnorex.personal.view.menu;

import com.evnorex.bfc.model.Thought;
import com.evnorex.core.BoardController;
import com.evnorex.model.Link2;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.FileImporter;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.FileRecord;
import com.evnorex.personal.remote.SyncTask;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.clipboard.ClipboardHandlerHolder;
import com.evnorex.personal.dialogs.FileDialogsHolder;
import com.evnorex.personal.archive2.ScriptImporter;
import com.evnorex.personal.view.dnd.FileListPanel;
import com.evnorex.personal.view.MainWindow2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

// Menu-building helpers that assemble context, link and prompt menus,
// plus the shared state they read.
public final class ContextMenus {

	public static final int DEFAULT_LIMIT = 5;
	
	public static final int MAX_LEVEL = 2;

	static final int BORDER_WIDTH = 8;

	public static final int TYPE_ACTION = 4;

	public static final int TYPE_FOLDER = 3;

	public static final int TYPE_NONE = 0;

	protected static File dataFile = null;

	protected static MainWindow2 mainWindow = null;

	public static final int MODE_SINGLE = 1;

	static final int MAX_ITEMS = 50;
	
	protected static boolean enabled = true;

	static boolean active = true;

	private static int itemCount = 1;
	
	protected static EncodedStrings localizer = null;
	
	protected static com.evnorex.ids.Node2 currentSelection = null;

	protected static FileListPanel panel = null;

	protected static String label2 = null;

	protected static String label = null;

	static HashMap<Thought, ArrayList<Thought>> childThoughts;

	static ArrayList<Thought> thoughts;

	static ArrayList<Thought> otherThoughts;

	public static CommandAction[] buildItems(Link2 link) {
		Vector names = getMenuNames();

		CommandAction[] items = new CommandAction[names.size()];

		PersonalFacade facade = PersonalFacade.of(mainWindow);
		int index = indexOfType(facade.getLinkInfo(link).typeId);

		int size = names.size();

		int[] selection = facade.getSelection();
		CommandAction item;

		// the first two entries are fixed choices; the rest come from the facade's records
		for (int j = 0; j < 2; j++) {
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
			int id = selection[j - 2];
			FileRecord record = facade.getRecord(id);

			Color color = (record.color != 0) ? new Color(record.color) : mainWindow.getSessionState().getColor(13);
			if (record.width <= 0) {
				record.width = 10 * mainWindow.getSessionState().getInt(7);
			}
			item.putValue(StringDecryptor.decrypt(""), color);
			item.putValue(StringDecryptor.decrypt(""), record.width / 100);
			items[j] = item;
		}

		return items;
	}
	
	private static boolean isPrimaryView() {
		if (mainWindow.getPaletteModel() == null) {
			return false;
		}
		
		if (mainWindow.getPaletteModel().getMode() == BoardController.modeQuad) {
			return true;
		}
		return false;
	}
	
	private static ArrayList<Item> getNavigationList() {
		PersonalFacade facade = new PersonalFacade(mainWindow);
		return facade.getNodes();				
	}

	private static boolean hasFilteredItems() {
		Item[] items = mainWindow.getViewState().getSelectionModel().getSelectedItems();
		PersonalFacade facade = new PersonalFacade(mainWindow);
		for (Item item : items) {
			if (facade.containsNode(item.getId())) {
				return true;
			}
		}

		return false;
	}

	public static void populateMenu(JMenu menu, JPopupMenu popup,
			com.evnorex.ids.Node2 node, short type, boolean pinned) {
		if (popup != null) {
			popup.removeAll();
		}

		if (menu != null) {
			menu.removeAll();
		}

		setSelection(node);
		PersonalFacade facade = PersonalFacade.of(mainWindow);
		boolean status = !PersonalFacade.isDirectory(node) || PersonalFacade.isRoot(node);

		CommandAction item = new CommandAction(
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 400, mainWindow, StringDecryptor.decrypt(""));
		boolean flag = false;
		boolean flag2 = false;
		if (status && node != null) {
			File[] files = facade.getFiles(node);
			flag = files != null && files.length > 0;
			int[] ids = facade.getFileIds(node);
			flag2 = ids != null && ids.length > 0;
		}

		if (flag || flag2) {
			addMenuItem(menu, popup, item);
		}

		
		if (FileDialogsHolder.isSwingPlatform()) {
			item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer
					.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 422, mainWindow, StringDecryptor.decrypt(""));

			if (flag) {
				addMenuItem(menu, popup, item);
			}
		}

		item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 409, mainWindow, StringDecryptor.decrypt(""));

		if (flag) {
			addMenuItem(menu, popup, item);
		}

		item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, localizer
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 523, mainWindow, StringDecryptor.decrypt(""));

		File[] files2 = mainWindow.getDataDir().getAttachmentIndex().findFiles(node);
		if (files2 != null && files2.length > 0) {
			addMenuItem(menu, popup, item);
		}

		
		if (flag || (files2 != null && files2.length > 0)) {
			addSeparatorIfNeeded(menu, popup);
		}

		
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

		if (flag || flag2) {
			addMenuItem(menu, popup, item);
		}

		item = CommandAction.create(MODE_SINGLE, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 416, mainWindow, StringDecryptor.decrypt(""));

		addMenuItem(menu, popup, item);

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

		
		if (!PersonalFacade.isRoot(node)) {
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
			if ((item2 = createMenuItem(node, true, false)) != null) {
				addSeparatorIfNeeded(menu, popup);
				addMenuItem(menu, popup, item2);
			}
		}

		item = CommandAction.create(MODE_SINGLE, localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 214, mainWindow, StringDecryptor.decrypt(""));

		if (!PersonalFacade.isRoot(node)) {
			if (ClipboardHandlerHolder.isPasteBlocked()) {
				addMenuItem(menu, popup, item);
			}
		}
	}

	private static CommandAction createDisabledItem() {
		CommandAction item = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null, null, 0,
				411, mainWindow, StringDecryptor.decrypt(""));
		item.setEnabled(false);
		return item;
	}

	public static File getExportFile() {
		return dataFile;
	}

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

	public static void populateSubmenu(JPopupMenu popup, Link2 link) {
		boolean transientLink = link.get(StringDecryptor.decrypt("")) != null;
		boolean disabled = link.get(StringDecryptor.decrypt("")) != null;
		CommandAction item = null;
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
			CommandAction[] items = (ComboMenu.defaultItems = buildItems(link));
			JMenu comboMenu = new ComboMenu(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), items, false, false,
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

		Launcher.getSession().setNode((com.evnorex.ids.Node2) null);
		int id;
		if ((id = Launcher.getSession().getState()) == 0x06) {
			CommandAction menuItem = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
					null, 0, 406, mainWindow);
			return menuItem;
		}

		if ((id == 0x05) || (id == 0x04)) {
			return null;
		}

		
		if (id == 0x02) {
			return null;
		}

		if (!ScriptImporter.isSupportedPlatform()) {
			return null;
		}

		CommandAction menuItem;
		(menuItem = new CommandAction(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0,
				421, mainWindow, StringDecryptor.decrypt(""))).setEnabled(true);
		return menuItem;
	}

	private static int indexOfThought(Item item, ArrayList<Item> thoughts) {
		for (int i = 0; i < thoughts.size(); ++i) {
			if (item.getId().equals(thoughts.get(i).getId())) {
				return i;
			}
		}
		return -1;
	}

}
