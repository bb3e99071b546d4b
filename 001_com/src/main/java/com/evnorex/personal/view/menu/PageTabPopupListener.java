/*
 * Shows a popup with select, insert, delete and rename items on a page tab button whenever the
 * platform's popup trigger fires. The chosen item is passed to the shared Settings, and then the
 * toolbar controller is asked to refresh. Each listener instance owns its four items and places
 * them into a new popup every time one opens.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.FileButton;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

final public class PageTabPopupListener extends MouseAdapter {
	private JMenuItem deleteItem;

	private JMenuItem renameItem;

	private FileButton pageTab;

	/**
	 * This field is static, so each constructor call replaces it for all instances; every listener
	 * refreshes the controller given to the most recently built one.
	 */
	private static MainToolbar menuController;

	private static final String renameLabel;

	private static final String insertLabel;

	private JMenuItem selectItem;

	private static final String deleteLabel;

	private static final String selectLabel = LocalizedStrings.getInstance().getStringWithoutMnemonic(unnamed.x.d(""));

	private Settings appSettings;

	private JMenuItem insertItem;

	static {
		insertLabel = LocalizedStrings.getInstance().getStringWithoutMnemonic(unnamed.x.d(""));
		deleteLabel = LocalizedStrings.getInstance().getStringWithoutMnemonic(unnamed.x.d(""));
		renameLabel = LocalizedStrings.getInstance().getStringWithoutMnemonic(unnamed.x.d(""));
	}

	/**
	 * Chooses the action by which item fired, using the tab given to the constructor. An unknown
	 * source returns without refreshing.
	 */
	private final class BrainButtonActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == selectItem) {
				pageTab.setSelected(true);
			} else if (e.getSource() == insertItem) {
				appSettings.insertFile(pageTab.getFile());
			} else if (e.getSource() == deleteItem) {
				appSettings.deleteFile(pageTab.getFile());
			} else if (e.getSource() == renameItem) {
				appSettings.renameFile(pageTab.getFile());
			} else {
				return;
			}
			menuController.refreshState();
		}
	}

	/**
	 * Both press and release are checked because platforms differ on which of the two events is
	 * the popup trigger.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		showPopup(e);
	}

	private void showPopup(MouseEvent e) {

		if (!e.isPopupTrigger())
			return;
		FileButton pageTab = (FileButton) e.getSource();
		JPopupMenu menu = new JPopupMenu();

		Point point = e.getPoint();
		// the items are reused for every popup, so their listeners are attached only once
		if (selectItem.getActionListeners().length == 0) {
			selectItem.addActionListener(new BrainButtonActionListener());
			insertItem.addActionListener(new BrainButtonActionListener());
			deleteItem.addActionListener(new BrainButtonActionListener());
			renameItem.addActionListener(new BrainButtonActionListener());
		}

		menu.add(selectItem);
		menu.add(insertItem);
		menu.addSeparator();
		menu.add(deleteItem);

		if (pageTab.getName().equals(unnamed.x.d(""))) {
			deleteItem.setEnabled(false);
		}

		menu.add(renameItem);
		// Disables rename for the tab whose name is the last index; with a count of 4, for
		// example, that is the tab named "3".
		if (pageTab.getName().equals(appSettings.getCount() - 1 + "")) {
			renameItem.setEnabled(false);
		}
		menu.show(pageTab, point.x, point.y);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		showPopup(e);
	}

	PageTabPopupListener(MainToolbar menuController, FileButton pageTab) {

		Launcher.getMainFrame();
		appSettings = MainFrame.appSettings;
		deleteItem = new JMenuItem(deleteLabel);
		renameItem = new JMenuItem(renameLabel);

		this.selectItem = new JMenuItem(selectLabel);
		this.insertItem = new JMenuItem(insertLabel);
		this.menuController = menuController;
		this.pageTab = pageTab;
	}
}
