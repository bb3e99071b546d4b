/*
 * Modal dialog with two checkboxes, both ticked at start, and OK and Cancel buttons. `showDialog`
 * builds the dialog and blocks in `setVisible` until a button disposes it. It then returns the
 * static `result`, which `actionPerformed` has just set: null on Cancel, or on OK a string built
 * from fixed pieces chosen by the checkboxes.
 */
package com.evnorex.personal.archive;

import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.EscapeDialog;
import com.evnorex.personal.view.dialogs.layout.DialogLayout;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

public final class OptionsDialog extends EscapeDialog implements ActionListener {
	JCheckBox footerCheckBox;
	JCheckBox headerCheckBox;
	JButton okButton;
	JButton cancelButton;
	/**
	 * Static, so one value is shared by every dialog instance. It is written by `actionPerformed`
	 * and read by `showDialog` after the modal dialog closes.
	 */
	private static String result = null;
	public OptionsDialog(Frame frame, boolean hideCancel) {
		super(frame, EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")), true);
		Container contentPane = getContentPane();
		contentPane.setLayout(new DialogLayout());
		setResizable(false);
		EncodedStrings strings = EncodedStrings.getInstance();
		headerCheckBox = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")), true);
		contentPane.add(headerCheckBox);
		footerCheckBox = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")), true);
		contentPane.add(footerCheckBox);
		JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
		okButton = new JButton(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		cancelButton = new JButton(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		getRootPane().setDefaultButton(okButton);
		// When `isSwingPlatform` is true, Cancel goes left of OK, otherwise right of it. With
		// `hideCancel` it is never added, though it still has a listener.
		if (!hideCancel && FileDialogs.isSwingPlatform()) { 
			bottomPanel.add(cancelButton); 
		}
		bottomPanel.add(okButton);
		if (!hideCancel && !FileDialogs.isSwingPlatform()) { bottomPanel.add(cancelButton); }
		contentPane.add(bottomPanel);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		pack();
		setLocationRelativeTo(frame);
	}
	/**
	 * `setVisible` does not return until the modal dialog is disposed, so `result` already holds
	 * the user's choice.
	 */
	public static String showDialog(MainFrame owner, boolean hideCancel) {
		OptionsDialog dialog = new OptionsDialog(owner.getFrame(), hideCancel);
		dialog.setVisible(true);
		return result;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(cancelButton)) {
			result = null;
			dispose();
		}
		// Pieces are appended in a fixed order: a leading piece, the footer piece if ticked, the
		// header piece if ticked, then a closing piece.
		if (e.getSource().equals(okButton)) { 
			result = StringDecryptor.decrypt("");
			if (footerCheckBox.isSelected()) result += StringDecryptor.decrypt("");
			if (headerCheckBox.isSelected()) result += StringDecryptor.decrypt("");
			result += StringDecryptor.decrypt("");
			dispose();	
		}
	}
}
