package com.evnorex.personal.view.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <code>ForwardingActionListener</code> forwards action events
 * to its parent <code>RecentFileDialog</code>.
 */
final class ForwardingActionListener implements ActionListener {

	/** The parent <code>RecentFileDialog</code>. */
	private RecentFileDialog entries;
	
	/**
	 * Initializes the action listener with the 
	 * specified parent dialog.
	 * @param p The parent recent file dialog.
	 */
	ForwardingActionListener(final RecentFileDialog p) {
		this.entries = p;
	}
	
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		this.entries.onNew(e);
	}
	
}
