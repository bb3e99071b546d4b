/*
 * Shows a bold title, a header, a hint and two option check boxes stacked in one left-aligned
 * column, and exposes whether each box is ticked so the rest of the wizard can read the choices.
 */
package com.evnorex.gui.wizard;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import unnamed.StringDecryptor;

/**
 * Options panel 2: choose some more options.
 */

public final class OptionsPanel2 extends BasePanel {
	private JLabel titleLabel;
	private JLabel headerLabel;
	private JLabel hintLabel;
	
	private JCheckBox startupBox;
	private JCheckBox shortcutBox;
	
	/**
	 * Reads the check box each time it is called, so the result reflects the user's latest click
	 * rather than a stored copy.
	 */
	public boolean isShortcutSelected() {
		return shortcutBox.isSelected();
	}
	
	public boolean isStartupSelected() {
		return startupBox.isSelected();
	}
	
	/**
	 * Constructor.
	 */	
	public OptionsPanel2() {
		super();
		
		titleLabel = new JLabel(StringDecryptor.decrypt("")); 
		headerLabel = new JLabel(StringDecryptor.decrypt("")); 
		hintLabel = new JLabel(StringDecryptor.decrypt(""));
		startupBox = new JCheckBox(StringDecryptor.decrypt(""));
		shortcutBox = new JCheckBox(StringDecryptor.decrypt(""));
		// Non-opaque check boxes let the panel's own background show behind them.
		startupBox.setOpaque(false);
		shortcutBox.setOpaque(false);
		
		// Define constraints
		
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(new GridBagLayout());
		
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 0, 0, 0);
		gbc.ipadx = 0;
		gbc.ipady = 0;
		
		titleLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.BOLD, 14));  
		headerLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));  
		hintLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12)); 
		startupBox.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12)); 
		shortcutBox.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12)); 

		// Each row clones the base constraints and changes only gridy, giving rows 1 to 5 in
		// column 0. clone() also copies the Insets object, so the inset changes below affect only
		// that row's copy and not gbc.
		GridBagConstraints gbcHeader = (GridBagConstraints) gbc.clone();
		gbcHeader.gridy = 2;

		GridBagConstraints gbcHintlabel = (GridBagConstraints) gbc.clone();
		gbcHintlabel.gridy = 3;

		GridBagConstraints gbcStartupBox = (GridBagConstraints) gbc.clone();
		gbcStartupBox.gridy = 4;

		GridBagConstraints gbcShortcutButton = (GridBagConstraints) gbc.clone();
		gbcShortcutButton.gridy = 5;


		// The 20-pixel left inset indents both check boxes under the labels, and the top inset of
		// 5 adds a gap above the first box only.
		gbcStartupBox.insets.left = 20;
		gbcStartupBox.insets.top = 5;

		gbcShortcutButton.insets.left = 20;

		add(titleLabel, gbc);
		add(headerLabel, gbcHeader);
		add(hintLabel, gbcHintlabel);
		add(startupBox, gbcStartupBox);
		add(shortcutBox, gbcShortcutButton);
	}
}
