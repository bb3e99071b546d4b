/*
 * A modal dialog with one text field that edits MainFrame.instance.columnCount, a string setting,
 * plus a descriptive label and two buttons. The field starts with the current value. Any button
 * press closes the dialog, and only the OK source stores a non-empty trimmed value and calls
 * saveSettings. The constructor packs and positions the dialog but does not show it.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import unnamed.StringDecryptor;

public final class SettingInputDialog extends BaseDialog
		implements ActionListener {
	private JPanel panel;

	private JTextField pathField;
	private JButton okButton, cancelButton;
	private Messages messages;

	public SettingInputDialog(JFrame parent) {
		super(parent, true);

		messages = Messages.getInstance();
		setTitle(messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));

		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

		pathField = new JTextField(25);
		pathField.setText(MainFrame.instance.columnCount);
		pathField.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			// Selecting everything on focus lets typing replace the old value.
			public void focusGained(FocusEvent e) {
				pathField.selectAll();
			}
		});
		JLabel l = new JLabel(messages.getStringWithoutMnemonic(Messages.SETTING_LABEL) + StringDecryptor.decryptWithCallerKey(""));
		l.setLabelFor(pathField);

		JPanel inputPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		inputPanel.add(Box.createHorizontalStrut(10));
		inputPanel.add(l);
		inputPanel.add(pathField);
		inputPanel.add(Box.createHorizontalStrut(10));

		JLabel label = new JLabel(messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		// Gives the description a fixed 300 by 100 pixel area, whatever its text.
		label.setPreferredSize(new Dimension(300, 100));

		JPanel textPanel = new JPanel();
		textPanel.add(Box.createHorizontalStrut(7));
		textPanel.add(label);

		JPanel checkPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

		okButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		cancelButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));

		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		// In embedded mode cancel comes before OK; otherwise OK comes first, the same rule
		// ListEditDialog uses.
		if (FileDialogs.isEmbeddedMode()) {
			checkPanel.add(cancelButton);
			checkPanel.add(okButton);
		} else {
			checkPanel.add(okButton);
			checkPanel.add(cancelButton);
		}
		
		checkPanel.add(Box.createHorizontalStrut(10));

		panel.add(Box.createVerticalStrut(10));
		panel.add(inputPanel);
		panel.add(textPanel);
		panel.add(checkPanel);
		panel.add(Box.createVerticalStrut(10));

		setContentPane(panel);
		pack();
		setLocationRelativeTo(parent);
	}

	public void actionPerformed(ActionEvent e) {
		// Only the OK button saves; every other source just closes the dialog.
		if (e.getSource().equals(okButton)) {
			String path = pathField.getText().trim();
			// Blank or whitespace-only input leaves the setting unchanged and saves nothing.
			if (path.length() > 0) {
				MainFrame.instance.columnCount = path;
				MainFrame.instance.saveSettings();
			}
		}
		dispose();
	}
}
