package com.evnorex.personal.view.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener implementation that
 * delegates processing to RecentFileDialog.
 */
final class ActionForwarder implements ActionListener {

	private RecentFileDialog target;

	/**
	@param  target listener for button event
	*/
	ActionForwarder(RecentFileDialog target) {
		this.target = target;
	}

	/**
	 * Receives notifications when the button is pushed.
	 *
	 * @param  event  an <code>ActionEvent</code> object
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		target.onOpenFile(event);
	}
}
