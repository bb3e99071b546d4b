/*
 * Builds a dialog in which the user sets how a crawl should change the current selection: add or
 * remove, which directions to follow, whether to exclude thoughts with other parents, and a
 * maximum distance of 1 to 20. The static show method clears the shared result field and makes the
 * dialog visible. actionPerformed fills result only when OK is pressed, so a caller reads null
 * after Cancel or after closing the window, and a CrawlerOptions otherwise.
 */
package com.evnorex.personal.view.attachment;

import com.evnorex.personal.view.dialogs.BaseDialog;
import com.evnorex.personal.model.phoenix.CrawlerOptions;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.widgets.layout.wrap.WrapLayout;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Handles its own button events: the three buttons register this dialog as their listener, while
 * the check boxes and combos are read only when OK is pressed.
 */
public class CrawlBrainDialog extends BaseDialog implements ActionListener {

	JComboBox actionCombo;
	JButton allDirectionsButton;
	JCheckBox childwardBox, parentwardBox, jumpwardBox,
			excludeOtherParentsBox;
	JComboBox distanceCombo;
	JButton okButton, cancelButton;

	/**
	 * Static, so only the outcome of the most recent dialog is kept; actionPerformed writes it and
	 * the caller reads it after show.
	 */
	public static CrawlerOptions result;

	public CrawlBrainDialog(Frame owner) {
		super(owner, UiTextKeys.getInstance().getLabel("DIALOG_CRAWL_BRAIN_TEXT"), true);

		UiTextKeys languageManager = UiTextKeys.getInstance();
		Container content = this.getContentPane();
		JPanel subPanel;

		content
				.setLayout(new WrapLayout(0, false, true));
		this.setResizable(false);

		JPanel controlsPanel = new JPanel(new WrapLayout());
		String[] addSubString = { languageManager.getLabel("DIALOG_CRAWL_BRAIN_ADD_TO_SELECTION_TEXT"),
				languageManager.getLabel("DIALOG_CRAWL_BRAIN_REMOVE_FROM_SELECTION_TEXT") };
		String[] distanceString = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16",
				"17", "18", "19", "20" };

		actionCombo = new JComboBox(addSubString);
		allDirectionsButton = new JButton(languageManager.getLabel("DIALOG_CRAWL_BRAIN_ALL_DIRECTIONS_TEXT"));
		childwardBox = new JCheckBox(languageManager.getLabel("DIALOG_CRAWL_BRAIN_CHILDWARD_TEXT"));
		parentwardBox = new JCheckBox(languageManager.getLabel("DIALOG_CRAWL_BRAIN_PARENTWARD_TEXT"));
		jumpwardBox = new JCheckBox(languageManager.getLabel("DIALOG_CRAWL_BRAIN_JUMPWARD_TEXT"));
		excludeOtherParentsBox = new JCheckBox(
				languageManager.getLabel("DIALOG_CRAWL_BRAIN_EXCLUDE_THOUGHTS_WITH_OTHER_PARENTS_TEXT"));
		distanceCombo = new JComboBox(distanceString);
		okButton = new JButton(languageManager.getLabel("BUTTON_OK_TEXT"));
		cancelButton = new JButton(languageManager.getLabel("BUTTON_CANCEL_TEXT"));

		allDirectionsButton.addActionListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		// Pressing Enter triggers OK, so the current control values are taken just as with a
		// click.
		getRootPane().setDefaultButton(okButton);

		controlsPanel.add(actionCombo);

		controlsPanel.add(allDirectionsButton);
		controlsPanel.add(childwardBox);
		controlsPanel.add(parentwardBox);
		controlsPanel.add(jumpwardBox);
		controlsPanel.add(excludeOtherParentsBox);

		subPanel = new JPanel(new FlowLayout());
		String doNotExceed = languageManager.getLabel("DIALOG_CRAWL_BRAIN_DO_NOT_EXCEED_TEXT");
		String clicksAway = languageManager.getLabel("DIALOG_CRAWL_BRAIN_CLICKS_AWAY_TEXT");
		// A missing label is skipped rather than shown as "null", and the combo still sits between
		// the two label texts.
		if (doNotExceed != null)
			subPanel.add(new JLabel(doNotExceed + " "));
		subPanel.add(distanceCombo);
		if (clicksAway != null)
			subPanel.add(new JLabel(" " + clicksAway));
		controlsPanel.add(subPanel);
		content.add(controlsPanel);
		subPanel = new JPanel(new FlowLayout());
		subPanel.add(okButton);
		subPanel.add(cancelButton);
		content.add(subPanel);

		pack();
		setLocationRelativeTo(owner);
	}

	public static void show(MainFrame owner) {
		result = null;
		CrawlBrainDialog dialog = new CrawlBrainDialog(owner);

		dialog.setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		
			if (e.getSource().equals(cancelButton)) {
				result = null;
				this.dispose();
			}
			if (e.getSource().equals(okButton)) {
				result = new CrawlerOptions();
				// Index 0 is the add entry, so add maps to true and remove, at index 1, maps to
				// false.
				result.addToSelection = actionCombo.getSelectedIndex() == 0;
				result.childward = childwardBox.isSelected();
				result.parentward = parentwardBox.isSelected();
				result.jumpward = jumpwardBox.isSelected();
				result.excludeOtherParents = excludeOtherParentsBox
						.isSelected();
				// Combo entries run from 1 to 20, so index 0 gives a distance of 1 and index 19
				// gives 20.
				result.distance = distanceCombo.getSelectedIndex() + 1;
				this.dispose();
			}
			// Only ticks the three direction boxes; the exclude box and the distance stay as they
			// are, and the dialog stays open.
			if (e.getSource().equals(allDirectionsButton)) {
				childwardBox.setSelected(true);
				parentwardBox.setSelected(true);
				jumpwardBox.setSelected(true);
			}
		
	}
}
