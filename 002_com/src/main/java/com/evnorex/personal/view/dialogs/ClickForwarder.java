/*
 * Forwards every mouse click it receives, unchanged, to the owning FileChooserDialog's
 * onListActivated method.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickForwarder extends MouseAdapter {

	private FileChooserDialog	owner;
	
	ClickForwarder(FileChooserDialog owner) {
		this.owner = owner;
	}
	
	public void mouseClicked(MouseEvent e) {
		owner.onListActivated(e);
	}
}
