/*
 * Puts text on a given AWT clipboard and registers itself as owner of whatever it places there.
 */
package com.evnorex.personal.support;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;

final class ClipboardHelper implements ClipboardOwner {

	Clipboard clipboard;

	@Override
	public void lostOwnership(Clipboard clipboard, Transferable contents) {
	}

	public ClipboardHelper(Clipboard clipboard) {
		this.clipboard = clipboard;
	}

	public void copyText(String s) {
		// Passing this as owner means lostOwnership, which does nothing, is called when another
		// copy replaces the contents.
		clipboard.setContents(new PlainTextSelection(s), this);
	}

}
