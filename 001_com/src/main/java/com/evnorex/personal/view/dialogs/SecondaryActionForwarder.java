/*
 * Passes each action event it receives to the given RecentFileDialog's onCancel method, serving as
 * an ActionListener for it.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondaryActionForwarder implements ActionListener{

	private RecentFileDialog target;

	SecondaryActionForwarder(RecentFileDialog target) {
		this.target=target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		target.onCancel(e);
	}

}
