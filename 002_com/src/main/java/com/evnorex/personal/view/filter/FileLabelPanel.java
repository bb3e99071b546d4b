package com.evnorex.personal.view.filter;

import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import com.evnorex.common.text.SyncTarget;

/**
 * A row of the list of saved filters: the filter's name, with the path of its file as tool tip.
 */
final class FileLabelPanel extends JLabel {

	public FileLabelPanel(SyncTarget store, String name) {
		super(name);
		setName(name);
		setOpaque(true);
		setBorder(BorderFactory.createEmptyBorder(1, 3, 1, 3));
		File file = ItemStore.findFile(store, name);
		if (file != null) {
			setToolTipText(file.getAbsolutePath());
		}
	}
}
