/*
 * Shows a modal choice of how thoughts are filtered, preselecting the radio button that matches
 * the filter code read from PhoenixAPI, and returns the user's pick as that same code. showDialog
 * clears the shared static result, builds the dialog and reads the result after setVisible
 * returns. actionPerformed sets the result only on OK or Cancel. The hide-inactive choice also
 * needs a day count, which OK validates and stores in the main window's brain settings before the
 * dialog closes.
 */
package com.evnorex.personal.view.filter;

import com.widgets.layout.column.ColumnLayout;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.dialogs.BaseDialog;
import com.evnorex.personal.platform.BrowserLauncher;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiStringKeys;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class FilterThoughtsDialog extends BaseDialog implements ActionListener {
	/**
	 * Static so the static showDialog can read it after the dialog is disposed; -1 means no
	 * choice, which is also what remains if the window is closed without OK or Cancel.
	 */
	private static int lastResult = -1;

	/**
	 * Filter code read when the dialog is built; it only decides which radio starts selected and
	 * whether the day field starts enabled.
	 */
	private static int state;
	JRadioButton showAllRadio;
	JRadioButton knowledgeOnlyRadio;
	JRadioButton normalRadio;
	JRadioButton hideInactiveRadio;

	JButton okButton;
	JButton cancelButton;

	JTextField daysField;

	/**
	 * 0 if Show All,
	 * 1 if Normal
	 * 2 if show KM Only
	 * 3 if hide inactive
	 *
	 */
	public FilterThoughtsDialog(Frame owner) {
		super(owner, UiStringKeys.getInstance().getTextWithoutMnemonic("DIALOG_FILTER_THOUGHTS_TEXT"), true);

		PhoenixAPI api = PhoenixAPI.getInstance();

		state = api.getFilterState();

		this.getContentPane().setLayout(new ColumnLayout());

		setResizable(false);
		final UiStringKeys languageManager = UiStringKeys.getInstance();

		showAllRadio = new JRadioButton(languageManager.getTextWithoutMnemonic("DIALOG_FILTER_THOUGHTS_SHOW_THOUGHTS_AND_KNOWLEDGE_MODEL_TEXT"),
				state == 0);

		knowledgeOnlyRadio = new JRadioButton(languageManager.getTextWithoutMnemonic("DIALOG_FILTER_THOUGHTS_ONLY_SHOW_THE_KNOWLEDGE_MODEL_TEXT"),
				state == 2);

		normalRadio = new JRadioButton(languageManager.getTextWithoutMnemonic("DIALOG_FILTER_THOUGHTS_NORMAL_DISPLAY_TEXT"),
				state == 1);

		hideInactiveRadio = new JRadioButton(languageManager.getTextWithoutMnemonic("DIALOG_FILTER_THOUGHTS_HIDE_THOUGHTS_NOT_ACCESSED_WITHIN_TEXT"),
				state == 3);

		okButton = new JButton(languageManager.getTextWithoutMnemonic("BUTTON_OK_TEXT"));
		cancelButton = new JButton(languageManager.getTextWithoutMnemonic("BUTTON_CANCEL_TEXT"));

		// Gives OK the Cancel button's preferred size so both buttons have the same width.
		okButton.setPreferredSize(cancelButton.getPreferredSize());
		getRootPane().setDefaultButton(okButton);

		showAllRadio.addActionListener(this);
		knowledgeOnlyRadio.addActionListener(this);
		normalRadio.addActionListener(this);
		hideInactiveRadio.addActionListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(normalRadio);
		this.getContentPane().add(panel);

		panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(hideInactiveRadio);
		daysField = new JTextField(3);
		daysField.setText(""+App.getMainWindow().brainSettings.filterInactiveMoreThanDays);
		daysField.setEnabled(state == 3);
		panel.add(daysField);
		panel.add(new JLabel(languageManager.getTextWithoutMnemonic("DIALOG_FILTER_THOUGHTS_DAYS_TEXT")));
		this.getContentPane().add(panel);

		// Ok and cancel button.
		panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		// When BrowserLauncher reports a Mac, Cancel goes left of OK; otherwise OK comes first.
		if (BrowserLauncher.isMac()) {
			panel.add(cancelButton);
			panel.add(okButton);
		}
		else {
			panel.add(okButton);
			panel.add(cancelButton);
		}

		this.getContentPane().add(panel);
		getRootPane().setDefaultButton(okButton);

		// Grouping makes the radios mutually exclusive, so the OK branch below sets at most one
		// code.
		ButtonGroup group = new ButtonGroup();
		group.add(showAllRadio);
		group.add(knowledgeOnlyRadio);
		group.add(normalRadio);
		group.add(hideInactiveRadio);


		pack();
		setLocationRelativeTo(owner);
	}

	public static int showDialog(MainFrame main) {
		// Reset before showing, so a value left by an earlier dialog is not returned when this one
		// is closed from its title bar.
		lastResult = -1;
		FilterThoughtsDialog dialog = new FilterThoughtsDialog(main);

		dialog.setVisible(true);

		return lastResult;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(hideInactiveRadio)) {
			daysField.setEnabled(true);
		}

		else if (e.getSource().equals(okButton)) {
			if (hideInactiveRadio.isSelected()) {
				final UiStringKeys languageManager = UiStringKeys.getInstance();

				String text = daysField.getText();
				try {
					int num = Integer.parseInt(text);
					// Accepts whole numbers from 1 to 9999: "0" or "10000" get the out-of-range
					// message, while "30" is stored; either message returns early and leaves the
					// dialog open.
					if (num < 1 || num > 9999) {
						App.showMessageDialog(languageManager.getTextWithoutMnemonic("DIALOG_FILTER_THOUGHTS_DAYS_OUT_OF_RANGE_TEXT"));
						return;
					}
					App.getMainWindow().brainSettings.filterInactiveMoreThanDays = num;
				}
				catch (Exception ex) {
					App.showMessageDialog(languageManager.getTextWithoutMnemonic("DIALOG_FILTER_THOUGHTS_DAYS_INVALID_VALUE_TEXT"));
					return;
				}
			}

			if (showAllRadio.isSelected()) {
				lastResult = 0;
			}

			if (knowledgeOnlyRadio.isSelected()) {
				lastResult = 2;
			}

			if (normalRadio.isSelected()) {
				lastResult = 1;
			}

			if (hideInactiveRadio.isSelected()) {
				lastResult = 3;
			}

			this.dispose();

		}
		else if (e.getSource().equals(cancelButton)) {
			lastResult = -1;
			this.dispose();
		}
		else {
			daysField.setEnabled(false);
		}
	}
}
