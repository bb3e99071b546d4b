package com.evnorex.personal.view.filter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A row of the profile (keyword) list: a check box and the name; the name is the component's name.
 */
final class OptionPanel extends JPanel {

	private JCheckBox checkBox;
	private JLabel label;

	public OptionPanel(String name, boolean checked) {
		super();
		setName(name);
		checkBox = new JCheckBox();
		label = new JLabel(name != null ? name : Bookmark.NO_NAME);
		setChecked(checked);
		setLayout(new BorderLayout());
		add(checkBox, BorderLayout.WEST);
		add(label, BorderLayout.CENTER);
	}

	public boolean isChecked() {
		return checkBox.isSelected();
	}

	public void setChecked(boolean checked) {
		checkBox.setSelected(checked);
	}

	// reports the bounds of the check box
	@Override
	public Rectangle getBounds() {
		return checkBox.getBounds();
	}

	@Override
	public void setForeground(Color color) {
		super.setForeground(color);
		if (checkBox != null) checkBox.setForeground(color);
		if (label != null) label.setForeground(color);
	}

	@Override
	public void setBackground(Color color) {
		super.setBackground(color);
		if (checkBox != null) checkBox.setBackground(color);
		if (label != null) label.setBackground(color);
	}
}
