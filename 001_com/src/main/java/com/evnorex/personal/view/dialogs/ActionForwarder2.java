/*
 * Forwards each action event it receives to the RecentFileDialog's onOk handler, passing the event
 * through unchanged.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder2 implements ActionListener
{
	private RecentFileDialog dialog;

	ActionForwarder2(RecentFileDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		dialog.onOk(event);
	}

}
