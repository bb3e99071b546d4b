package com.evnorex.personal.view.dialogs;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * The thought editors and image browsers that are open.
 */
public final class OpenDialogs {

	private OpenDialogs() {
	}

	/**
	 * Closes every open thought editor dialog (the window's own editor stays) and image browser.
	 */
	public static void closeAll() {
		ThoughtEditorPanel.closeAll();
		List<Component> open = new ArrayList<Component>(ImageBrowserDialog.getOpenDialogs());
		for (Component c : open) {
			Window w = (c instanceof Window) ? (Window) c : SwingUtilities.getWindowAncestor(c);
			if (w != null) {
				w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
			}
		}
	}
}
