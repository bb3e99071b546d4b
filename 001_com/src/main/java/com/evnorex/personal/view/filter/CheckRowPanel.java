/*
 * Renders one selectable list row as a checkbox beside a text label, with the checkbox holding the
 * row's checked state. Colour and enabled changes go to both children so a renderer can recolour
 * or grey out the whole row. getBounds reports the checkbox's bounds, which CheckListPanel uses to
 * decide whether a click landed on the box.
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

final class CheckRowPanel extends JPanel {

	private String text;
	private JLabel label;
	private JCheckBox checkBox;

	public CheckRowPanel(String text, boolean check) {
		this.text = text;
		checkBox = new JCheckBox();
		label = new JLabel(this.text);
		setChecked(check);
		setLayout(new BorderLayout());
		add(checkBox, StringDecryptor.decryptXorString(""));
		add(label, StringDecryptor.decryptXorString(""));
	}

	/**
	 * The null checks cover calls made by JPanel's constructor before the fields are set.
	 */
	public void setForeground(Color col) {
		super.setForeground(col);
		if (checkBox != null)
			checkBox.setForeground(col);
		if (label != null)
			label.setForeground(col);
	}

	public void setBackground(Color col) {
		super.setBackground(col);
		if (checkBox != null)
			checkBox.setBackground(col);
		if (label != null)
			label.setBackground(col);
	}

	public Rectangle getBounds() {
		return checkBox.getBounds();
	}

	public String getText() {
		return text;
	}

	public boolean isChecked() {
		return checkBox.isSelected();
	}

	public void setEnabled(boolean b) {
		super.setEnabled(b);
		checkBox.setEnabled(b);
		label.setEnabled(b);
	}

	public void setChecked(boolean b) {
		checkBox.setSelected(b);
	}

}
