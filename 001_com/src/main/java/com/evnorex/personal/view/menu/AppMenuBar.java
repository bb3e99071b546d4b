/*
 * Builds the application's menu bar and its popups, and counts how many of its menus are open so
 * the active editor view can be flagged busy meanwhile. initMenus must run first: it creates the
 * menus and popups, registers this bar as each menu's listener and installs the bar on the main
 * frame, and until then the menu fields are null. Selecting a menu raises the count and calls the
 * ContextMenus builder matching that menu. Deselecting or cancelling lowers the count and, once it
 * reaches zero, clears the busy flag after a short delay.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.LocalizedStrings;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AppMenuBar extends JMenuBar implements MenuListener {

	public JPopupMenu treePopup;

	/**
	 * Number of menus currently selected; while it is above zero isBusy returns true and the
	 * active view stays flagged busy.
	 */
	private int menuDepth = 0;

	public JPopupMenu editPopup;

	public CustomMenu editMenu;

	public CustomMenu pageMenu;

	final static Logger logger = LoggerFactory.getLogger(AppMenuBar.class);

	public JPopupMenu listPopup;

	public JPopupMenu recentPopup;

	public JPopupMenu sessionPopup;

	private MainFrame mainFrame;

	public CustomMenu debugMenu;

	public CustomMenu helpMenu;

	public JPopupMenu filePopup;

	public CustomMenu fileMenu;

	public CustomMenu viewMenu;

	public CustomMenu toolsMenu;

	public JPopupMenu windowPopup;

	public CustomMenu windowMenu;

	/**
	 * A disabled JMenu is not counted, but any other source raises the count before its builder
	 * runs. For the page menu a null config returns right after the increment, so the count stays
	 * raised until the matching deselect or cancel.
	 */
	@Override
	public void menuSelected(MenuEvent evt) {
		JMenu jMenu;
		if (!(evt.getSource() instanceof JMenu) || (jMenu = (JMenu)evt.getSource()).isEnabled()) {
			incrementMenuDepth();
			if (evt.getSource() == pageMenu) {
				if (mainFrame.getConfig() == null) {
					return;
				}
				Node2 config = mainFrame.getConfig().getActiveKey();
				ContextMenus.buildMenus(pageMenu, null, 0, config, (short) 0, true);
			}
			if (evt.getSource() == this.editMenu) {
				ContextMenus.populateMenu(this.editMenu, null, (short) 0);
			}
			if (evt.getSource() == fileMenu) {
				ContextMenus.buildMenu();
			}
			if (evt.getSource() == toolsMenu) {
				ContextMenus.buildToolsMenu();
			}
			if (evt.getSource() == viewMenu) {
				ContextMenus.buildViewMenu();
			}
			if (evt.getSource() == helpMenu) {
				ContextMenus.refreshMenu();
			}
			if (evt.getSource() == windowMenu) {
				ContextMenus.rebuildMenu();
			}
			if (evt.getSource() == debugMenu) {
				ContextMenus.buildDebugMenu();
			}
		}
	}

	/**
	 * Stores the lowercased mnemonic at its offset from 'a', so only slots 0 to 25 are ever
	 * written; for example 'F' becomes 'f' at index 5. Non-letters are skipped. With recursive
	 * set, each item of a JMenu is visited depth first.
	 */
	public void collectMnemonics(JMenuItem item, char[] mnemonics, boolean recursive) {
		char aUpper = (char)item.getMnemonic();
		if (Character.isLetter(aUpper)) {
			aUpper = Character.toLowerCase(aUpper);
			if (aUpper >= 'a' && aUpper <= 'z') {
				mnemonics[aUpper - 'a'] = aUpper;
			}
		}
		if (!recursive) {
			return;
		}
		if (!(item instanceof JMenu)) {
			return;
		}
		JMenu menu = (JMenu)item;
		int i = 0;
		while (i < menu.getItemCount()) {
			collectMnemonics(menu.getItem(i), mnemonics, recursive);
			i++;
		}
	}

	/**
	 * Returns true if any item in the menu is showing, which happens only while its popup is open;
	 * a menu with no items gives false.
	 */
	private boolean isMenuShowing(JMenu menu) {
		int i = 0;
		while (i < menu.getMenuComponentCount()) {
			if (menu.getMenuComponent(i).isShowing()) {
				return true;
			}
			i++;
		}
		return false;
	}

	public AppMenuBar(MainFrame mainFrame) {
		this.mainFrame = mainFrame;
	}

	@Override
	public void menuDeselected(MenuEvent evt) {
		decrementMenuDepth();
	}

	/**
	 * The first flag applies to the edit, view, tools and page menus, the second to the file, help
	 * and window menus; the debug menu is left as it is.
	 */
	public void setMenusEnabled(boolean on, boolean off) {
		this.editMenu.setEnabled(on);
		viewMenu.setEnabled(on);
		toolsMenu.setEnabled(on);
		pageMenu.setEnabled(on);
		fileMenu.setEnabled(off);
		helpMenu.setEnabled(off);
		windowMenu.setEnabled(off);
	}

	public void setAllMenusEnabled(boolean on) {
		fileMenu.setEnabled(on);
		this.editMenu.setEnabled(on);
		pageMenu.setEnabled(on);
		toolsMenu.setEnabled(on);
		viewMenu.setEnabled(on);
		debugMenu.setEnabled(on);
		windowMenu.setEnabled(on);
		helpMenu.setEnabled(on);
	}

	/**
	 * If the count falls below zero, the error is logged with a stack trace, the count is reset to
	 * zero and the busy flag is cleared at once instead of after the delay.
	 */
	public void decrementMenuDepth() {
		this.menuDepth--;
		if (this.menuDepth < 0) {
			logger.error(unnamed.x.d(""), new Exception(unnamed.x.d("")));
			this.menuDepth = 0;
			mainFrame.getEditorPane().getActiveView().busy = false;
		}
		if (this.menuDepth == 0) {
			// clear the busy flag shortly after the last menu closed, unless another one opened meanwhile
			new Timer().schedule(new TimerTask() {
				@Override
				public void run() {
					// Read again here because menuSelected may have raised the count during the
					// 200 ms; this runs on the Timer's own thread, not the Swing event thread.
					if (menuDepth == 0) {
						mainFrame.getEditorPane().getActiveView().busy = false;
					}
				}
			}, 200L);
		}
	}

	/**
	 * Returns a new 256-slot table filled with spaces, with the top-level mnemonics of the file,
	 * edit, page, view, tools, debug and window menus added; recursive is false, so submenu items
	 * are not read. Null menus are skipped, so this also works before initMenus.
	 */
	public char[] buildMnemonicTable() {
		char[] mnemonics = new char['\u0100'];
		Arrays.fill(mnemonics, ' ');
		if (fileMenu != null) {
			collectMnemonics(fileMenu, mnemonics, false);
		}
		if (this.editMenu != null) {
			collectMnemonics(this.editMenu, mnemonics, false);
		}
		if (pageMenu != null) {
			collectMnemonics(pageMenu, mnemonics, false);
		}
		if (viewMenu != null) {
			collectMnemonics(viewMenu, mnemonics, false);
		}
		if (toolsMenu != null) {
			collectMnemonics(toolsMenu, mnemonics, false);
		}
		if (debugMenu != null) {
			collectMnemonics(debugMenu, mnemonics, false);
		}
		if (windowMenu != null) {
			collectMnemonics(windowMenu, mnemonics, false);
		}
		return mnemonics;
	}

	/**
	 * When the action handler reports that the keystroke fired a shortcut, the edit and page menus
	 * held by mainFrame.contentView are rebuilt for the current folder. The keystroke then goes to
	 * the default binding handling in every case.
	 */
	@Override
	protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {

		if (mainFrame.getActionHandler().triggerShortcut(ks)) {
			Node2 config = mainFrame.currentFolder();
			ContextMenus.setSelection(config);
			ContextMenus.populateMenus(mainFrame.contentView.editMenu, null, (short) 0, config);
			ContextMenus.buildMenus(mainFrame.contentView.pageMenu, null, 0, config, (short) 0, true);
		}
		return super.processKeyBinding(ks, e, condition, pressed);
	}

	public char[] getMnemonics() {
		return buildMnemonicTable();
	}

	/** True while one of the menus is open. */
	public boolean isBusy() {
		return this.menuDepth > 0;
	}

	/**
	 * Returns true only when no slot in a freshly built table holds anything other than a space.
	 */
	public boolean hasNoMnemonics() {
		char[] mnemonics = buildMnemonicTable();
		int i = 0;
		while (i < mnemonics.length) {
			if (mnemonics[i] != ' ') {
				return false;
			}
			i++;
		}
		return true;
	}

	@Override
	public void menuCanceled(MenuEvent menuEvent) {
		decrementMenuDepth();
	}

	/**
	 * Needs initMenus to have run, because each popup and menu is dereferenced here.
	 */
	public boolean isAnyMenuShowing() {
		return windowPopup.isShowing() || filePopup.isShowing() || editPopup.isShowing() || treePopup.isShowing()
				|| sessionPopup.isShowing() || recentPopup.isShowing() || listPopup.isShowing() || isMenuShowing(fileMenu)
				|| isMenuShowing(editMenu) || isMenuShowing(pageMenu) || isMenuShowing(toolsMenu)
				|| isMenuShowing(viewMenu) || isMenuShowing(debugMenu) || isMenuShowing(windowMenu)
				|| isMenuShowing(helpMenu);
	}

	public void incrementMenuDepth() {
		this.menuDepth++;
		mainFrame.getEditorPane().getActiveView().busy = true;
	}

	/**
	 * Registering this bar as each menu's listener is what drives the depth count and the builders
	 * in menuSelected. The debug menu is always created, but it is added to the bar only in native
	 * mode, and buildMnemonicTable still reads its mnemonic. The popups are created empty, after
	 * the bar is set on the frame.
	 */
	public void initMenus() {
		LocalizedStrings s = LocalizedStrings.getInstance();
		this.fileMenu = new CustomMenu(s.getStringWithoutMnemonic(unnamed.x.d("")));
		this.fileMenu.addMenuListener(this);
		this.fileMenu.setMnemonic(LocalizedStrings.getInstance().getMnemonicChar(unnamed.x.d("")));
		add(this.fileMenu);
		this.editMenu = new CustomMenu(s.getStringWithoutMnemonic(unnamed.x.d("")));
		this.editMenu.addMenuListener(this);
		this.editMenu.setMnemonic(LocalizedStrings.getInstance().getMnemonicChar(unnamed.x.d("")));
		add(this.editMenu);
		this.pageMenu = new CustomMenu(s.getStringWithoutMnemonic(unnamed.x.d("")));
		this.pageMenu.addMenuListener(this);
		this.pageMenu.setMnemonic(LocalizedStrings.getInstance().getMnemonicChar(unnamed.x.d("")));
		add(this.pageMenu);
		this.viewMenu = new CustomMenu(s.getStringWithoutMnemonic(unnamed.x.d("")));
		this.viewMenu.addMenuListener(this);
		this.viewMenu.setMnemonic(LocalizedStrings.getInstance().getMnemonicChar(unnamed.x.d("")));
		add(this.viewMenu);
		this.toolsMenu = new CustomMenu(s.getStringWithoutMnemonic(unnamed.x.d("")));
		this.toolsMenu.addMenuListener(this);
		this.toolsMenu.setMnemonic(LocalizedStrings.getInstance().getMnemonicChar(unnamed.x.d("")));
		add(this.toolsMenu);
		this.helpMenu = new CustomMenu(s.getStringWithoutMnemonic(unnamed.x.d("")));
		this.helpMenu.addMenuListener(this);
		this.helpMenu.setMnemonic(LocalizedStrings.getInstance().getMnemonicChar(unnamed.x.d("")));
		add(this.helpMenu);
		this.debugMenu = new CustomMenu(s.getStringWithoutMnemonic(unnamed.x.d("")));
		this.debugMenu.addMenuListener(this);
		this.debugMenu.setMnemonic(s.getMnemonicChar(unnamed.x.d("")));
		if (FileDialogs.isNativeMode()) {
			add(this.debugMenu);
		}
		this.windowMenu = new CustomMenu(s.getStringWithoutMnemonic(unnamed.x.d("")));
		this.windowMenu.addMenuListener(this);
		this.windowMenu.setMnemonic(LocalizedStrings.getInstance().getMnemonicChar(unnamed.x.d("")));
		add(this.windowMenu);
		mainFrame.setJMenuBar(this);

		this.windowPopup = new JPopupMenu();
		this.sessionPopup = new JPopupMenu();
		this.editPopup = new JPopupMenu();
		this.filePopup = new JPopupMenu();
		this.treePopup = new JPopupMenu();
		this.listPopup = new JPopupMenu();
		this.recentPopup = new JPopupMenu();
	}
}
