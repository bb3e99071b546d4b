package com.evnorex.personal.breadcrumb;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.SystemColor;

import javax.swing.JPanel;

/**
 * Panel that holds the items and links of a page. It gives its parts their colours and link
 * cursor, and is told when the user selects one of them.
 */
abstract class PageItemPanel extends JPanel
{
	protected static final Color backgroundColor = SystemColor.window;
	protected static final Color textColor = SystemColor.windowText;
	protected static final Color numberColor = SystemColor.textInactiveText;
	protected static final Color highlightColor = SystemColor.textHighlight;
	protected static final Cursor linkCursor = new Cursor(Cursor.HAND_CURSOR);

	/** Called when the item with the given key is clicked. */
	public abstract void itemSelected(String key);

	/** Called when the link with the given key is clicked. */
	public abstract void linkSelected(String key);
}
