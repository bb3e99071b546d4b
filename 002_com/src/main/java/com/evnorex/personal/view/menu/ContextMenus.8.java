package com.evnorex.personal.view.menu;

import com.evnorex.bfc.model.Thought;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.license.LicenseManager;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainWindow2;
import com.evnorex.personal.view.dnd.FileListPanel;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

import unnamed.StringDecryptor;

/**
 * Utility methods used to build the various context menus and menu bar menus.
 */
final public class ContextMenus {
	//
	// UI member data.
	protected static MainWindow2 mainWindow = null;// the main window
	static final int BORDER_WIDTH = 8;
	protected static File dataFile;// the data file
	static boolean active = false;
	private static int itemCount = 0;
	protected static FileListPanel panel;// the file list panel
	protected static EncodedStrings localizer;// localized resources
	static ArrayList<Thought> parents;
	public static final int MAX_LEVEL = 2;// license level limit for the extra tools items


	/**
	 * Sets the active flag.
	 */
	public static void markMenusStale() {
		active = true;
	}

	/**
	 * Build the main menu.
	 */
	public static void buildMainMenu() {
		CommandAction thoughtItem = null;// thought menu item

		CommandAction action;// action for menu items
		setSelection(null);
		JCheckBoxMenuItem item = null;
		// reset menu items and add the thought menu
		mainWindow.menuBar.mainMenu.removeAll();
		thoughtItem = createThoughtMenu(null, true, true);
		CommandAction promptItem = createPromptItem();
		if (thoughtItem != null || promptItem != null) {
			if (thoughtItem != null) {
				mainWindow.menuBar.mainMenu.add(thoughtItem);
			}
			if (promptItem != null) {
				mainWindow.menuBar.mainMenu.add(promptItem);
			}

			mainWindow.menuBar.mainMenu.addSeparator();
		}
		// create a menu for the current view type
		if (MainWindow2.activeView != null) {
			JMenu viewMenu = new JMenu(
					localizer
							.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
			viewMenu.setMnemonic(localizer
					.getMnemonicChar(StringDecryptor.decrypt("")));
			mainWindow.menuBar.mainMenu.add(viewMenu);
			addModeItems(viewMenu);
		}
		JMenu menu = new JMenu(localizer.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		mainWindow.menuBar.mainMenu.add(menu);
		action = new CommandAction(
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 613,
				mainWindow);
		item = new JCheckBoxMenuItem(action);
		item.setSelected(isGraphMode());
		menu.add(item);
		action = CommandAction.create(1, localizer
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 621,
				mainWindow, StringDecryptor.decrypt(""));
		item = new JCheckBoxMenuItem(action);
		item.setSelected(isEditMode());
		action.updateMenuItem(item);
		menu.add(item);
		action = CommandAction.create(1, localizer
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 636,
				mainWindow, StringDecryptor.decrypt(""));
		item = new JCheckBoxMenuItem(action);
		item.setSelected(isPrimaryView()
				&& Launcher.getMainWindow().confirmClose);
		action.updateMenuItem(item);
		menu.add(item);
		action = CommandAction.create(1, localizer
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 615,
				mainWindow, StringDecryptor.decrypt(""));
		item = new JCheckBoxMenuItem(action);
		item.setSelected(isPrimaryView()
				&& !Launcher.getMainWindow().confirmClose);
		action.updateMenuItem(item);
		menu.add(item);
		menu.addSeparator();
		// add the undo and redo menu items
		action = new CommandAction(
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 611,
				mainWindow);
		action.setEnabled(MenuHost.canUndo(-1));
		menu.add(action);
		action = new CommandAction(
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 612,
				mainWindow);
		action.setEnabled(MenuHost.canRedo(-1));
		menu.add(action);
		
		action = new CommandAction(
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 620,
				mainWindow);
		JCheckBoxMenuItem fitem = new JCheckBoxMenuItem(action);
		fitem.setSelected(mainWindow.floatingOpen);
		mainWindow.menuBar.mainMenu.add(fitem);
		
		
		if (Launcher.isModernVersion()) {
			action = new CommandAction(
					localizer
							.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
					null,
					localizer
							.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 639,
					mainWindow, StringDecryptor.decrypt(""));
			fitem = new JCheckBoxMenuItem(action);
			fitem.setSelected(mainWindow.isHistoryMode());
			mainWindow.menuBar.mainMenu.add(fitem);
		}
		action = new CommandAction(
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), null,
				localizer
						.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 602,
				mainWindow, StringDecryptor.decrypt(""));
		fitem = new JCheckBoxMenuItem(action);
		fitem.setSelected(Launcher.getMainWindow().framesHidden());
		mainWindow.menuBar.mainMenu.add(fitem);
		if (!FileDialogs.isSwingPlatform()) {
			action = new CommandAction(
					localizer
							.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
					null,
					localizer
							.getStringWithoutMnemonic(StringDecryptor.decrypt("")), 0, 601,
					mainWindow);
			mainWindow.menuBar.mainMenu.add(action);
		}
	}

	/**
	 * Build the tools menu.
	 */
	public static void buildToolsMenu() {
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

}// end ContextMenus class
