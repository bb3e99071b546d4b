/*
 * Shows one list entry as a checkbox beside a text label, with the checkbox holding the entry's
 * checked state. Colours set on the panel are passed to both children so a list renderer can
 * colour the whole row, and getBounds reports the checkbox's bounds instead of the panel's.
 */
package com.evnorex.personal.view.filter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

/****************************************************
 * checkbox + label rows for lists
 ********************************************************/

final class CheckItemPanel extends JPanel {

	/**
	 * Entry text; null marks the special entry whose label shows SelectionDialog.confirmText, and
	 * getName returns it as is, so that entry's getName is null.
	 */
	private String text;
	private JLabel label;
	private JCheckBox checkBox;

	public Rectangle getBounds() {
		return checkBox.getBounds();
	}

	public String getName() {
		return text;
	}

	public CheckItemPanel(String nameIn, boolean checked) {
		this.text = nameIn;
		checkBox = new JCheckBox();
		label = new JLabel(this.text != null ? this.text
				: SelectionDialog.confirmText);
		setChecked(checked);
		setLayout(new BorderLayout());
		add(checkBox, StringDecryptor.decryptXorString(""));
		add(label, StringDecryptor.decryptXorString(""));
	}

	public void setChecked(boolean b) {
		checkBox.setSelected(b);
	}

	/**
	 * The null checks matter because JPanel's own constructor can call setBackground and
	 * setForeground before these fields are assigned.
	 */
	public void setBackground(Color col) {
		super.setBackground(col);
		if (checkBox != null)
			checkBox.setBackground(col);
		if (label != null)
			label.setBackground(col);
	}

	public void setForeground(Color col) {
		super.setForeground(col);
		if (checkBox != null)
			checkBox.setForeground(col);
		if (label != null)
			label.setForeground(col);
	}

	public boolean isChecked() {
		return checkBox.isSelected();
	}

}
