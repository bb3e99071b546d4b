/*
 * Builds one list row that pairs a check box with an item's title label, and keeps the item so
 * callers can read it back along with its checked state. Color changes are passed on to both
 * children. The reported bounds are those of the check box rather than the whole row.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.model.Item;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

/**
 * A row panel with a check box and the title of an item.
 */
final class ItemRowPanel extends JPanel {

	private Item item;
	private JCheckBox checkBox;
	private JLabel label;

	public Item getItem() {
		return item;
	}

	public boolean isChecked() {
		return checkBox .isSelected();
	}

	public ItemRowPanel(Item iItem, boolean iIsChecked) {
		super();
		item = iItem;
		checkBox = new JCheckBox();
		// A null item is allowed; the label then shows Bookmark.DEFAULT_LABEL instead of a title.
		label = new JLabel(item != null ? item .getTitle() : Bookmark.DEFAULT_LABEL);
		setChecked(iIsChecked);
		setLayout(new BorderLayout());
		add(checkBox, StringDecryptor.decrypt("")); //$NON-NLS-1$
		add(label, StringDecryptor.decrypt("")); //$NON-NLS-1$
	}

	//reports the bounds of the check box
	@Override
	public Rectangle getBounds() {
		// Callers that position or hit-test against this row get the check box's area, which is
		// relative to this panel rather than to the row's parent.
		return checkBox.getBounds();
	}

	@Override
	public void setForeground(Color iColor) {
		super.setForeground(iColor);
		// Swing's UI setup inside super() can call these overrides before the fields are assigned,
		// hence the null checks.
		if (checkBox != null) checkBox .setForeground(iColor);
		if (label != null) label.setForeground(iColor);
	}

	@Override
	public void setBackground(Color iColor) {
		super.setBackground(iColor);
		if (checkBox != null) checkBox .setBackground(iColor);
		if (label != null) label.setBackground(iColor);
	}

	public void setChecked(boolean iIsChecked) {
		checkBox.setSelected(iIsChecked);
	}

}
