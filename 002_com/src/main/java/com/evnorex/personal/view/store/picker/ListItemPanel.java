/*
 * Shows one line of text as a single label inside a panel that a list renderer can return as a
 * cell, passing colour changes on the panel through to the label.
 */
package com.evnorex.personal.view.store.picker;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

final class ListItemPanel extends JPanel {
	private String text;
	private JLabel label;
	
	public ListItemPanel(String text) {
		super();
		
		// A null text becomes the value returned by decrypt, so getText never returns null.
		this.text = (text != null ? text.trim() : StringDecryptor.decrypt(""));
		
		label = new JLabel(this.text);
		setLayout(new BorderLayout());
		add(label, StringDecryptor.decrypt(""));
	}
	
	public String getText() {
		return text;
	}

	@Override
	public void setForeground(Color foregroundColor) {
		super.setForeground(foregroundColor);
		
		// Colour setters can run before the label field is assigned, for example while the
		// superclass constructor installs colours, so the label is checked for null.
		if(label != null) {
			label.setForeground(foregroundColor);
		}
	}
	
	@Override
	public void setBackground(Color backgroundColor) {
		super.setBackground(backgroundColor);
		
		if(label != null) {
			label.setBackground(backgroundColor);
		}
	}
}
