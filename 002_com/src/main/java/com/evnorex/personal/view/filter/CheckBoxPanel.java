/*
 * A panel that pairs a check box with a text label, so the two look and act as one unit. Colour
 * and enabled changes on the panel are passed down to both children. The checked state is held
 * only by the check box, and the label text is kept for getLabel.
 */
package com.evnorex.personal.view.filter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

final class CheckBoxPanel extends JPanel {
	private String labelText;
	private JCheckBox checkBox;
	private JLabel textLabel;
	
	
	public CheckBoxPanel(final String labelText, boolean checked) {
		super();
		
		this.labelText = labelText;
		
		this.checkBox = new JCheckBox();
		this.textLabel = new JLabel(this.labelText);
		
		// The check box must already exist here, because setChecked writes straight into it.
		setChecked(checked);
		
		setLayout(new BorderLayout());
		add(this.checkBox, StringDecryptor.decrypt("")); //$NON-NLS-1$
		add(this.textLabel, StringDecryptor.decrypt("")); //$NON-NLS-1$
	}
	
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		checkBox.setEnabled(enabled);
		textLabel.setEnabled(enabled);
	}
	
	@Override
	public void setBackground(Color background) {
		super.setBackground(background);
		// The null checks are needed because the Swing look and feel can call setBackground and
		// setForeground from the JPanel constructor, before the child fields are assigned; without
		// them construction would throw a NullPointerException.
		if (checkBox != null) checkBox.setBackground(background);
		if (textLabel != null) textLabel.setBackground(background);
	}
	
	public void setChecked(boolean checked) {
		checkBox.setSelected(checked);
	}
	
	public boolean isChecked() {
		return checkBox.isSelected();
	}
	
	public String getLabel() {
		return labelText;
	}
	
	@Override
	public void setForeground(Color foreground) {
		super.setForeground(foreground);
		if (checkBox != null) checkBox.setForeground(foreground);
		if (textLabel != null) textLabel.setForeground(foreground);
	}
	
	@Override
	public Rectangle getBounds() {
		// Reports the check box's bounds rather than the whole panel's, so any caller hit-testing
		// against this panel gets only the check box area.
		return checkBox.getBounds();
	}
}
