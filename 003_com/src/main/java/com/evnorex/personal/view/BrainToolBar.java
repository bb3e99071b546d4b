package com.evnorex.personal.view;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.action.BrainToolBarListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Enumeration;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;

/**
 * The BrainToolBar contains a set of toggle buttons that change the state of each other in a Radio type of way.
 * Each toggle button represents a brain. There are also add and remove buttons that allow
 * the user to add and remove brains from the toggle group.
 * <p>
 * The buttons can be retrieved by using <code>getButtonElements()</code>.
 */
public class BrainToolBar implements ItemListener, ActionListener {

	private final static Icon addIcon = new ImageIcon(App.getResPath() + "/buttons/" + "addBrainButton.png");
	private final static Icon removeIcon = new ImageIcon(App.getResPath() + "/buttons/" + "removeBrainButton.png");

	private ButtonGroup brainGroup = null;
	private JButton addButton = new JButton(addIcon);
	private JButton removeButton = new JButton(removeIcon);
	/**
	 * Hidden member of the group. Selecting it clears the visible selection, because a ButtonGroup
	 * cannot otherwise be left with nothing selected.
	 */
	private JToggleButton placeholderToggle = new JToggleButton();
	private BrainButton selectedButton = null;
	BrainToolBarListener listener = null;

	/**
	 * Constructor
	 */
	public BrainToolBar(BrainToolBarListener listener) {
		UiStringKeys languageManager = UiStringKeys.getInstance();
		this.listener = listener;

		// set up add and remove buttons
		addButton.addActionListener(this);
		removeButton.addActionListener(this);
		addButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		addButton.setIconTextGap(1);
		removeButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		removeButton.setIconTextGap(1);
		addButton.setOpaque(false);
		removeButton.setOpaque(false);
		addButton.setToolTipText(languageManager.getTextWithoutMnemonic("MAINTOOLBAR_BUTTON_ADD_BRAINBUTTON_TEXT"));
		removeButton.setToolTipText(
			languageManager.getTextWithoutMnemonic("MAINTOOLBAR_BUTTON_REMOVE_BRAINBUTTON_TEXT"));

		placeholderToggle.setVisible(false);

		brainGroup = new ButtonGroup();
		// The placeholder must be in the group before the brain buttons, so it can be selected
		// when no button matches.
		brainGroup.add(placeholderToggle);
		populateButtons();
	}

	/**
	 * Populates the toolbar with the buttons as they were during
	 * the prior session
	 */
	private void populateButtons() {

		// With no settings object only the placeholder exists, and the add and remove buttons keep
		// their default state.
		if (App.getMainWindow().brainSettings == null) {
			return;
		}

		List brainButtonList = App.getMainWindow().brainSettings.getToggleButtonFiles();

		for (int x = 0; x < brainButtonList.size(); x++) {
			File brainFilePath = (File) brainButtonList.get(x);
			BrainButton newButton = new BrainButton(brainFilePath);
			// The name is the button's position in the settings list.
			newButton.setName(Integer.toString(x));
			newButton.addItemListener(this);
			brainGroup.add(newButton);
		}

		// Find the button of the current brain.
		selectedButton = findButton(App.getBrainPath() == null ? null : new File(App.getBrainPath()));

		// Setup the add/remove buttons
		PhoenixAPI pa = PhoenixAPI.getInstance();
		String brainName = null;
		if (pa.isInitialized()) {
			brainName = pa.getBrainName();
		}
		if (brainName == null) {
			// If no brain is open, no button counts as current, even when a path is known.
			selectedButton = null;
		}

		// Add and remove are mutually exclusive: add is enabled only when the current brain has no
		// button, and remove only when it has one.
		if (selectedButton == null) {
			addButton.setEnabled(true);
			removeButton.setEnabled(false);
			placeholderToggle.setSelected(true);
		} else if (selectedButton != null) {
			addButton.setEnabled(false);
			removeButton.setEnabled(true);
			selectedButton.setSelected(true);
		}
	}


	/**
	 * Returns all buttons of the toggle group.
	 */
	public Enumeration getButtonElements() {
		return brainGroup.getElements();
	}

	/**
	 * Finds the BrainButton that corresponds with the given brain file.
	 *
	 * @param brainFilePath The brain file of the button to find
	 * @return The BrainButton that corresponds with the file, or null.
	 */
	private BrainButton findButton(File brainFilePath) {
		// The placeholder is skipped because it is not a BrainButton. A null file matches no
		// button.
		for (Enumeration e=brainGroup.getElements(); e.hasMoreElements();) {
			Object o = e.nextElement();
			if (!(o instanceof BrainButton)) {
				continue;
			}
			BrainButton btb = (BrainButton) o;
			if (btb.getBrainFile().equals(brainFilePath)) {
				return btb;
			}
		}
		return null;
	}

	/**
	 * Opens the brain of a brain button. If the brain file is not available, the user is asked
	 * whether to remove the button.
	 *
	 * @param brainFileLocationName The brain file of the button.
	 */
	private void removeBrain(File brainFileLocationName) {
		String brainFilePath = brainFileLocationName.getAbsolutePath();
		// A file ending in "_brain" is mapped to the ".brain" file. For example, "/d/Notes_brain"
		// becomes "/d/Notes.brain".
		if (brainFilePath.endsWith("_brain")) {
			int extIndex = brainFilePath.lastIndexOf("_brain");
			brainFilePath = brainFilePath.substring(0, extIndex) + ".brain";
		}
		File brainFile = new File(brainFilePath);
		// If the brain file is missing, the user is asked whether to drop the button. Nothing is
		// opened in that case.
		if (!brainFile.exists()) {
			UiStringKeys lm = UiStringKeys.getInstance();
			String message = lm.replaceText(
				lm.getTextWithoutMnemonic("MAINTOOLBAR_REMOVE_BRAINBUTTON_OF_UNAVAILABLE_BRAIN_FILE_DESCRIPTION"),
				"BRAIN_FILE", brainFile.getAbsolutePath());
			int response = App.showConfirmDialog(
				message, lm.getTextWithoutMnemonic("MAINTOOLBAR_REMOVE_BRAINBUTTON_OF_UNAVAILABLE_BRAIN_FILE_TEXT"),
				JOptionPane.YES_NO_OPTION);
			if (response == JOptionPane.YES_OPTION) {
				// The entry is removed by the original button file, not by the ".brain" path
				// derived above.
				App.getMainWindow().brainSettings.removeToggleButton(brainFileLocationName);
			}
		} else {
			App.getMainWindow().openBrain(brainFilePath);
		}
	}

	public void itemStateChanged(ItemEvent ie) {
		// Those states are ignored.
		if (ie.getStateChange() != ItemEvent.SELECTED) {
			// Deselect events are ignored, because every selection also deselects another button.
			return;
		}

		Object sourceButton = ie.getSource();
		// If the current brain's button was selected, ignore the event.
		if (selectedButton == sourceButton) {
			// Re-selecting the current brain's button does nothing, so the open brain is not
			// reopened.
			return;
		}

		// If one of the brains was selected, open it and notify the listener.
		if (sourceButton instanceof BrainButton) {
			BrainButton btb = (BrainButton) sourceButton;
			removeBrain(btb.getBrainFile());
			// The listener is notified whether the brain was opened or its button was removed.
			listener.brainButtonsChanged();
		}
	}

	/**
	 * Returns the add brain button.
	 *
	 * @return The add brain button.
	 * @see getRemoveButton
	 */
	public JButton getAddButton() {
		return addButton;
	}

	/**
	 * Returns the remove brain button.
	 *
	 * @return The remove brain button.
	 * @see getAddButton
	 */
	public JButton getRemoveButton() {
		return removeButton;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == addButton) {
			// Adds a button for the brain that is open now. The add button is enabled only when
			// that brain has none.
			App.getMainWindow().brainSettings.addToggleButton(App.getBrainPath());
			listener.brainButtonsChanged();
		} else if (e.getSource() == removeButton) {
			// The File is built the same way as in populateButtons, so the entry compares equal to
			// the button found there.
			App.getMainWindow().brainSettings.removeToggleButton(new File(App.getBrainPath()));
			listener.brainButtonsChanged();
		}
	}
}
