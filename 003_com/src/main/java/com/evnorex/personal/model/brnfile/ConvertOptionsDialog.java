/*
 * Modal options dialog whose two checkboxes are encoded into a short option string, which the
 * static show method returns. show clears the shared static result, builds the dialog and reads
 * result once setVisible returns. actionPerformed sets result and disposes the dialog. The Cancel
 * button can be hidden, and its place before or after OK depends on the operating system.
 */
package com.evnorex.personal.model.brnfile;

import com.widgets.layout.wrap.WrapLayout;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.dialogs.BaseDialog;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class ConvertOptionsDialog extends BaseDialog implements ActionListener{

	/**
	 * This is static so that show() can read it after the dialog closes. Closing the window
	 * without pressing a button leaves it null.
	 */
	private static String result = null;
	JCheckBox includePrivateCheckBox;
	JCheckBox includeForgottenCheckBox;
	JButton okButton;
	JButton cancelButton;
	
	
	/**
	 * Both checkboxes start checked. With hideCancel true, the Cancel button is never added to the
	 * panel, though it still gets a listener.
	 */
	public ConvertOptionsDialog(Frame owner, boolean hideCancel) {
		super(owner, UiTextKeys.getInstance().getLabel("DIALOG_CONVERTER_BRNFILE_TEXT"), true);
		
		Container content = getContentPane();
		content.setLayout(new WrapLayout());
		setResizable(false);
		
		UiTextKeys languageManager = UiTextKeys.getInstance();
		
		includePrivateCheckBox = new JCheckBox(languageManager.getLabel("DIALOG_CONVERTER_BRNFILE_INCLUDE_PRIVATE_THOUGHTS_TEXT"), true);
		content.add(includePrivateCheckBox);
		
		includeForgottenCheckBox = new JCheckBox(languageManager.getLabel("DIALOG_CONVERTER_BRNFILE_INCLUDE_FORGOTTEN_THOUGHTS_TEXT"), true);
		content.add(includeForgottenCheckBox);
		
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
		okButton = new JButton(languageManager.getLabel("BUTTON_OK_TEXT"));
		cancelButton = new JButton(languageManager.getLabel("BUTTON_CANCEL_TEXT"));
		// Pressing Enter triggers OK, so the keyboard path returns an option string rather than
		// null.
		getRootPane().setDefaultButton(okButton);
		// On Mac, Cancel is added before OK; on other systems it is added after OK, so the two
		// buttons swap sides.
		if (!hideCancel && OperatingSystem.isMac())
			buttonPanel.add(cancelButton);
		buttonPanel.add(okButton);
		if (!hideCancel &&  !OperatingSystem.isMac())
			buttonPanel.add(cancelButton);
		content.add(buttonPanel);
		
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		
		// pack must run before setLocationRelativeTo so that centering over the owner uses the
		// dialog's final size.
		pack();
		setLocationRelativeTo(owner);
	}
	
	public static String show(MainFrame main, boolean hideCancel) {
		// The reset is needed because result is static and outlives earlier dialogs. Without it,
		// closing the window would return the previous call's string.
		result = null;
		ConvertOptionsDialog dialog = new ConvertOptionsDialog(main, hideCancel);
		dialog.setVisible(true);
		
		return result;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Cancel gives the same null as closing the window. Both ifs are tested, but a given
		// source matches at most one button.
		if (e.getSource().equals(cancelButton)) {
			result = null;
			dispose();
		} 
		if (e.getSource().equals(okButton)) {
			
			// Worked example: both boxes checked gives "-FPfSu", and neither checked gives "-fSu".
			// F always comes before P whatever the checkbox order, and "fSu" is always appended.
			result = "-";
			
			if (includeForgottenCheckBox.isSelected()) {
				result += "F";
			}
			if (includePrivateCheckBox.isSelected()) {
				result += "P";
			}
			
			result += "f";
			result += "S";
			result += "u";
			
			dispose();
		}

	}
	
}
