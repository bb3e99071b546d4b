/*
 * Lets the user choose how thoughts are filtered and returns the choice as an integer code: 0, 1,
 * 2 or 4, or -1 when nothing is chosen. The constructor reads the current filter state from
 * PhoenixAPI to preselect the matching radio button and to enable the days field only for code 4.
 * show resets result to -1, shows the dialog and returns result. actionPerformed sets result on OK
 * after checking the days value, which it also stores in the user settings.
 */
package com.evnorex.personal.view.attachment;

import com.evnorex.personal.view.dialogs.BaseDialog;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.widgets.layout.wrap.WrapLayout;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class FilterThoughtsDialog extends BaseDialog implements ActionListener {

	// Filter state chosen by the user, -1 if cancelled
	private static int result = -1;
	/**
	 * Filter code read at construction; used only to preselect a radio and to decide whether the
	 * days field starts enabled.
	 */
	private static int filterState;

	JRadioButton showAllRadio;
	JRadioButton knowledgeModelOnlyRadio;
	JRadioButton normalDisplayRadio;
	JRadioButton hideInactiveRadio;

	JButton okButton;
	JButton cancelButton;

	JTextField daysField;

	/**
		Produces a dialog showing filter options for brains.
		@param owner Frame owner of dialog.
	*/
	public FilterThoughtsDialog(MainFrame owner) {
		super(owner, UiTextKeys.getInstance().getLabel("DIALOG_FILTER_THOUGHTS_TEXT"), true);
		filterState = PhoenixAPI.getInstance(owner).getFilterState();
		getContentPane().setLayout(new WrapLayout());
		setResizable(false);

		UiTextKeys languageManager = UiTextKeys.getInstance();
		showAllRadio = new JRadioButton(languageManager.getLabel("DIALOG_FILTER_THOUGHTS_SHOW_THOUGHTS_AND_KNOWLEDGE_MODEL_TEXT"),
				filterState == 0);
		knowledgeModelOnlyRadio = new JRadioButton(languageManager.getLabel("DIALOG_FILTER_THOUGHTS_ONLY_SHOW_THE_KNOWLEDGE_MODEL_TEXT"),
				filterState == 2);
		normalDisplayRadio = new JRadioButton(languageManager.getLabel("DIALOG_FILTER_THOUGHTS_NORMAL_DISPLAY_TEXT"), filterState == 1);
		hideInactiveRadio = new JRadioButton(languageManager.getLabel("DIALOG_FILTER_THOUGHTS_HIDE_THOUGHTS_NOT_ACCESSED_WITHIN_TEXT"),
				filterState == 4);

		okButton = new JButton(languageManager.getLabel("BUTTON_OK_TEXT"));
		cancelButton = new JButton(languageManager.getLabel("BUTTON_CANCEL_TEXT"));
		// Gives OK the same preferred size as Cancel so the two buttons match.
		okButton.setPreferredSize(cancelButton.getPreferredSize());
		getRootPane().setDefaultButton(okButton);

		showAllRadio.addActionListener(this);
		knowledgeModelOnlyRadio.addActionListener(this);
		normalDisplayRadio.addActionListener(this);
		hideInactiveRadio.addActionListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		buttonPanel.add(normalDisplayRadio);
		getContentPane().add(buttonPanel);

		buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		buttonPanel.add(hideInactiveRadio);
		daysField = new JTextField(3);
		// Starts with the stored day count whatever the current filter, so switching to code 4
		// shows the last saved value.
		daysField.setText(new StringBuffer().append(App.getMainWindow().userSettings.filterInactiveMoreThanDays).toString());
		daysField.setEnabled(filterState == 4);
		buttonPanel.add(daysField);
		buttonPanel.add(new JLabel(languageManager.getLabel("DIALOG_FILTER_THOUGHTS_DAYS_TEXT")));
		getContentPane().add(buttonPanel);

		buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		// On macOS, Cancel is placed before OK; elsewhere OK comes first.
		if(OperatingSystem.isMac()) {
		    buttonPanel.add(cancelButton);
		    buttonPanel.add(okButton);
		} else {
		    buttonPanel.add(okButton);
		    buttonPanel.add(cancelButton);
		}	
		
		getContentPane().add(buttonPanel);
		
		this.getRootPane().setDefaultButton(okButton);

		// Grouping makes the radios mutually exclusive; if the stored code is none of 0, 1, 2 or
		// 4, no radio starts selected, and OK with no choice leaves result at -1.
		ButtonGroup group = new ButtonGroup();
		group.add(showAllRadio);
		group.add(knowledgeModelOnlyRadio);
		group.add(normalDisplayRadio);
		group.add(hideInactiveRadio);
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * Also returns -1 if the window is closed without OK or Cancel, since only actionPerformed
	 * changes result after the reset.
	 */
	public static int show(MainFrame owner) {
		result = -1;
		FilterThoughtsDialog dialog = new FilterThoughtsDialog(owner);
		dialog.setVisible(true);
		return result;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(hideInactiveRadio))
			daysField.setEnabled(true);
		else if (e.getSource().equals(okButton)) {

			// The days value is checked only for code 4. For example, "0" or "10000" gives the
			// out-of-range message, and "abc" fails to parse and gives the invalid-value message;
			// either way the method returns early, so the dialog stays open and result is
			// unchanged.
			if (hideInactiveRadio.isSelected()) {
				UiTextKeys languageManager = UiTextKeys.getInstance();
				String days = daysField.getText();
				try {
					int numDays = Integer.parseInt(days);
					if (numDays < 1 || numDays > 9999) {
						App.showMessageDialog(languageManager.getLabel("DIALOG_FILTER_THOUGHTS_DAYS_OUT_OF_RANGE_TEXT"));
						return;
					}
					// Valid days go straight into the main window's user settings; the caller gets
					// back only the filter code.
					App.getMainWindow().userSettings.filterInactiveMoreThanDays = numDays;
				} catch (Exception ex) {
					App.showMessageDialog(languageManager.getLabel("DIALOG_FILTER_THOUGHTS_DAYS_INVALID_VALUE_TEXT"));
					return;
				}
			}

			// The code mapping is not in display order: normal display is 1 and
			// knowledge-model-only is 2.
			if (showAllRadio.isSelected())
				result = 0;
			if (knowledgeModelOnlyRadio.isSelected())
				result = 2;
			if (normalDisplayRadio.isSelected())
				result = 1;
			if (hideInactiveRadio.isSelected())
				result = 4;
			dispose();
		}
		else if (e.getSource().equals(cancelButton)) {
			result = -1;
			dispose();
		}
		else {
			daysField.setEnabled(false);
		}
	}
}
